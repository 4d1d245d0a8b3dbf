package esign;

public final class FloorPatterns {
    /**
     * Index 4 holds null, so code that walks or indexes this array must handle a null entry.
     * Entries are looked up by position, so inserting or reordering shifts every later index.
     */
    public static final PatternType[] patternTypes = new PatternType[]{
            new PatternType("herringbone", 1),
            new PatternType("double_herringbone", 2),
            new PatternType("tripple_herringbone", 3),
            new PatternType("irregular"),
            null,
            new PatternType("regular_1_2"),
            new PatternType("regular_1_3"),
            new PatternType("regular_1_4"),
            new PatternType("boxed"),
            new PatternType("ladder_2", 1), };
    /**
     * Two-piece plank pattern. The long plank e0 is followed along x by the square e1. At nominal
     * sizes the pattern repeats every 0.914+0.102 = 1.016 along x, and each next row shifts by
     * (-0.102, 0.102).
     */
    public static PatternDefinition buildObjectFlorPlank(String str) {
        PatternDefinition pd = new PatternDefinition();
        pd.key = str;
        pd.family = "objectflor";
        ElementTemplate t = new ElementTemplate();
        t.nominalLength = 0.914d;
        t.nominalWidth = 0.102d;
        t.setSizeCondition("(length==0.914 && (width==0.102 || width==0.152)) || (length==01.219 && width==0.203)");
        PatternElement e0 = new PatternElement();
        e0.template = t;
        e0.origin = new Vector2(0.0d, 0.0d);
        // The eN names in these expressions follow the order of the addElement calls below. e0's
        // axes already name e1, which is added after it.
        e0.xAxis = new Vector2(e0.evaluate("e0.length+e1.length"), 0.0d);
        e0.yAxis = e0.evaluatePoint("-e1.length", "e0.width");
        pd.addElement(e0);
        ElementTemplate t2 = new ElementTemplate();
        t2.nominalLength = 0.102d;
        t2.nominalWidth = 0.102d;
        t2.mirrored = true;
        // Only a square of the same width as e0 may sit next to it, so both pieces share one row
        // height.
        t2.setNeighbourCondition("width==e0.width");
        PatternElement e1 = new PatternElement();
        e1.template = t2;
        e1.origin = new Vector2(e1.evaluate("e0.length"), 0.0d);
        e1.xAxis = new Vector2(e1.evaluate("e0.length+e1.length"), 0.0d);
        e1.yAxis = e1.evaluatePoint("-e1.length", "e0.width");
        pd.addElement(e1);
        return pd;
    }
    /**
     * Four elements in this pattern: the visible plank e0, two hidden copies e1 and e2, and a
     * square turned a quarter turn. At nominal sizes the pattern repeats every 2*0.914+0.102 =
     * 1.93 along x and every 2*0.102 = 0.204 along y, with an x shift of 0.914+0.051 = 0.965 per
     * row.
     */
    public final PatternDefinition buildLoparkPlankPair(String str) {
        PatternDefinition pd = new PatternDefinition();
        pd.key = str;
        pd.family = "lopark";
        ElementTemplate t0 = new ElementTemplate();
        t0.nominalLength = 0.914d;
        t0.nominalWidth = 0.102d;
        t0.setSizeCondition("(length==0.490) && (width==0.070)");
        PatternElement e0 = new PatternElement();
        e0.template = t0;
        e0.origin = new Vector2(0.0d, 0.0d);
        e0.xAxis = new Vector2(e0.evaluate("2*e0.length+width"), 0.0d);
        e0.yAxis = e0.evaluatePoint("e0.length+0.5*width", "2*e0.width");
        pd.addElement(e0);
        PatternElement e1 = new PatternElement();
        e1.template = t0;
        e1.visible = false;
        e1.origin = new Vector2(e1.evaluate("e0.length"), 0.0d);
        e1.xAxis = new Vector2(e1.evaluate("2*e0.length+width"), 0.0d);
        e1.yAxis = e1.evaluatePoint("e0.length+0.5*width", "2*e0.width");
        pd.addElement(e1);
        PatternElement e2 = new PatternElement();
        e2.template = t0;
        e2.visible = false;
        // This copy is shifted back half a plank length and up one width, so the second row is
        // offset like brickwork. Its x repeat is a single plank length.
        e2.origin = e2.evaluatePoint("-0.5*e0.length", "width");
        e2.xAxis = new Vector2(e2.evaluate("length"), 0.0d);
        e2.yAxis = e2.evaluatePoint("0", "2*e0.width");
        pd.addElement(e2);
        ElementTemplate t3 = new ElementTemplate();
        t3.nominalLength = 0.102d;
        t3.nominalWidth = 0.102d;
        t3.mirrored = true;
        t3.setNeighbourCondition("width==e0.width");
        PatternElement e3 = new PatternElement();
        e3.template = t3;
        e3.flipped = true;
        // The square's polygon is built from its own width on both sides. It is rebuilt before the
        // origin is set, which follows the same set-polygon-first order used in the other
        // builders.
        setPolygonFromValues(e3, e3.evaluate("width"), e3.evaluate("width"));
        e3.origin = new Vector2(e3.evaluatePoint("2*e0.length", "width"));
        // A quarter turn (pi/2). The square stands upright at the end of the plank pair, at x =
        // 2*e0.length.
        e3.angle = 1.5707963267948966d;
        e3.xAxis = new Vector2(e3.evaluate("2*e0.length+width"), 0.0d);
        e3.yAxis = e3.evaluatePoint("0.5*(2*e0.length+width)", "2*e0.width");
        pd.addElement(e3);
        return pd;
    }
    /**
     * Plank plus one turned square per row. The nominal x repeat is 0.914+0.102 = 1.016, and each
     * row shifts by half of that (0.508) and one plank width.
     */
    public final PatternDefinition buildLoparkPlankSimple(String str) {
        PatternDefinition pd = new PatternDefinition();
        pd.key = str;
        pd.family = "lopark";
        ElementTemplate t0 = new ElementTemplate();
        t0.nominalLength = 0.914d;
        t0.nominalWidth = 0.102d;
        t0.setSizeCondition("(length==0.490) && (width==0.070)");
        PatternElement e0 = new PatternElement();
        e0.template = t0;
        e0.origin = new Vector2(0.0d, 0.0d);
        e0.xAxis = new Vector2(e0.evaluate("e0.length+width"), 0.0d);
        e0.yAxis = e0.evaluatePoint("0.5*(e0.length+width)", "e0.width");
        pd.addElement(e0);
        ElementTemplate t3 = new ElementTemplate();
        t3.nominalLength = 0.102d;
        t3.nominalWidth = 0.102d;
        t3.mirrored = true;
        t3.setNeighbourCondition("width==e0.width");
        PatternElement e1 = new PatternElement();
        e1.template = t3;
        setPolygonFromValues(e1, e1.evaluate("width"), e1.evaluate("width"));
        e1.angle = 1.5707963267948966d;
        e1.origin = new Vector2(e1.evaluatePoint("e0.length", "width"));
        e1.xAxis = new Vector2(e1.evaluate("e0.length+width"), 0.0d);
        e1.yAxis = e1.evaluatePoint("0.5*(e0.length+width)", "e0.width");
        pd.addElement(e1);
        return pd;
    }
    /**
     * Two mirrored squares, the second turned a quarter turn. At 0.102 nominal the x repeat is
     * 0.204 and each row shifts by (0.102, 0.102).
     */
    public static PatternDefinition buildLoparkSquare(String str) {
        PatternDefinition pd = new PatternDefinition();
        pd.key = str;
        pd.family = "lopark";
        ElementTemplate t = new ElementTemplate();
        t.nominalLength = 0.102d;
        t.nominalWidth = 0.102d;
        t.mirrored = true;
        PatternElement e0 = new PatternElement();
        e0.template = t;
        e0.origin = new Vector2(0.0d, 0.0d);
        e0.xAxis = new Vector2(e0.evaluate("2*e0.length"), 0.0d);
        e0.yAxis = e0.evaluatePoint("e0.length", "e0.width");
        pd.addElement(e0);
        ElementTemplate t2 = new ElementTemplate();
        t2.nominalLength = 0.102d;
        t2.nominalWidth = 0.102d;
        t2.setNeighbourCondition("width==e0.width");
        t2.mirrored = true;
        PatternElement e1 = new PatternElement();
        e1.template = t2;
        e1.angle = 1.5707963267948966d;
        // Here "length" and "width" are e1's own sizes, not e0's. This relies on the neighbour
        // condition keeping the widths equal.
        e1.origin = new Vector2(e1.evaluatePoint("length", "width"));
        e1.xAxis = new Vector2(e1.evaluate("2*length"), 0.0d);
        e1.yAxis = e1.evaluatePoint("length", "width");
        pd.addElement(e1);
        return pd;
    }
    /**
     * Two plank rows (e0 plus the hidden e1 one width above), each closed by a turned square, e2
     * and e3. The nominal repeat is 1.016 along x and 0.204 along y, with a 0.508 x shift per row.
     */
    public static PatternDefinition buildLoparkThreeRows(String str) {
        PatternDefinition pd = new PatternDefinition();
        pd.key = str;
        pd.family = "lopark";
        ElementTemplate t0 = new ElementTemplate();
        t0.nominalLength = 0.914d;
        t0.nominalWidth = 0.102d;
        t0.setSizeCondition("(length==0.490) && (width==0.070)");
        PatternElement e0 = new PatternElement();
        e0.template = t0;
        e0.origin = new Vector2(0.0d, 0.0d);
        e0.xAxis = new Vector2(e0.evaluate("e0.length+e2.width"), 0.0d);
        e0.yAxis = e0.evaluatePoint("0.5*(e0.length+e2.width)", "2*e0.width");
        pd.addElement(e0);
        PatternElement e1 = new PatternElement();
        e1.template = t0;
        e1.visible = false;
        e1.origin = new Vector2(0.0d, e1.evaluate("e0.width"));
        e1.xAxis = new Vector2(e1.evaluate("e0.length+e2.width"), 0.0d);
        e1.yAxis = e1.evaluatePoint("0.5*(e0.length+e2.width)", "2*e0.width");
        pd.addElement(e1);
        ElementTemplate t12 = new ElementTemplate();
        t12.nominalLength = 0.102d;
        t12.nominalWidth = 0.102d;
        t12.mirrored = true;
        // The squares here are matched on length rather than width. Once turned, a square's length
        // runs along y and must equal the plank width.
        t12.setNeighbourCondition("length==e0.width");
        PatternElement e2 = new PatternElement();
        e2.template = t12;
        e2.angle = 1.5707963267948966d;
        e2.origin = new Vector2(e2.evaluatePoint("e0.length", "width"));
        e2.xAxis = new Vector2(e2.evaluate("e0.length+e2.width"), 0.0d);
        e2.yAxis = e2.evaluatePoint("0.5*(e0.length+e2.width)", "2*e0.width");
        pd.addElement(e2);
        ElementTemplate t3 = new ElementTemplate();
        t3.nominalLength = 0.102d;
        t3.nominalWidth = 0.102d;
        t3.mirrored = true;
        t3.setNeighbourCondition("length==e0.width");
        PatternElement e3 = new PatternElement();
        e3.template = t3;
        e3.angle = 1.5707963267948966d;
        e3.origin = e3.evaluatePoint("e0.length", "2*e0.width");
        e3.xAxis = new Vector2(e3.evaluate("e0.length+e2.width"), 0.0d);
        e3.yAxis = e3.evaluatePoint("0.5*(e0.length+e2.width)", "2*e0.width");
        pd.addElement(e3);
        return pd;
    }
    /**
     * Bricklaid rows: e0 and the square e2 form one row. The hidden e1 starts half a plank back
     * and one width up, so joints fall midway. The row pitch is 2*width.
     */
    public static PatternDefinition buildObjectFlorBrickRows(String str) {
        PatternDefinition pd = new PatternDefinition();
        pd.key = str;
        pd.family = "objectflor";
        ElementTemplate t0 = new ElementTemplate();
        t0.nominalLength = 0.914d;
        t0.nominalWidth = 0.102d;
        t0.setSizeCondition("(length==0.914 && (width==0.102 || width==0.152)) || (length==01.219 && width==0.203)");
        PatternElement e0 = new PatternElement();
        e0.template = t0;
        e0.origin = new Vector2(0.0d, 0.0d);
        e0.xAxis = new Vector2(e0.evaluate("e0.length+e2.length"), 0.0d);
        e0.yAxis = e0.evaluatePoint("0.5*(e0.length+e2.length)", "2*e0.width");
        pd.addElement(e0);
        PatternElement e1 = new PatternElement();
        e1.template = t0;
        e1.visible = false;
        e1.origin = e1.evaluatePoint("-0.5*e0.length", "width");
        e1.xAxis = new Vector2(e1.evaluate("length"), 0.0d);
        e1.yAxis = e1.evaluatePoint("0.5*e0.length", "2*e0.width");
        pd.addElement(e1);
        ElementTemplate t2 = new ElementTemplate();
        t2.nominalLength = 0.102d;
        t2.nominalWidth = 0.102d;
        t2.mirrored = true;
        t2.setNeighbourCondition("width==e0.width");
        PatternElement e2 = new PatternElement();
        e2.template = t2;
        e2.origin = new Vector2(e2.evaluate("e0.length"), 0.0d);
        e2.xAxis = new Vector2(e2.evaluate("e0.length+e2.length"), 0.0d);
        e2.yAxis = e2.evaluatePoint("0.5*(e0.length+e2.length)", "2*e0.width");
        pd.addElement(e2);
        return pd;
    }
    /**
     * A tile e0 followed by a strip e1 trimmed to 0.102. The 0.102 in both axes must stay equal to
     * the trim in setTrimPolygon, or gaps or overlaps appear. At nominal sizes the x repeat is
     * 0.305+0.102 = 0.407.
     */
    public final PatternDefinition buildObjectFlorSquare(String str) {
        PatternDefinition pd = new PatternDefinition();
        pd.key = str;
        pd.family = "objectflor";
        ElementTemplate t0 = new ElementTemplate();
        t0.nominalLength = 0.305d;
        t0.nominalWidth = 0.305d;
        // Widths run from 0.152 to 0.457. Length is either equal to width (square) or twice width.
        // The strip template below uses the same rule.
        t0.setSizeCondition("width>=0.152 && width<=0.457 && (length==width || length==2*width)");
        PatternElement e0 = new PatternElement();
        e0.template = t0;
        e0.origin = new Vector2(0.0d, 0.0d);
        e0.xAxis = new Vector2(e0.evaluate("e0.length+0.102"), 0.0d);
        e0.yAxis = e0.evaluatePoint("0.5*(e0.length+0.102)", "e0.width");
        pd.addElement(e0);
        ElementTemplate t2 = new ElementTemplate();
        t2.nominalLength = 0.102d;
        t2.nominalWidth = 0.305d;
        t2.setSizeCondition("width>=0.152 && width<=0.457 && (length==width || length==2*width)");
        t2.setNeighbourCondition("width==e0.width");
        PatternElement e1 = new PatternElement();
        e1.template = t2;
        setTrimPolygon(e1, "0.102");
        e1.flipped = true;
        e1.origin = new Vector2(e1.evaluate("e0.length"), 0.0d);
        e1.xAxis = new Vector2(e1.evaluate("e0.length+0.102"), 0.0d);
        e1.yAxis = e1.evaluatePoint("0.5*(e0.length+0.102)", "e0.width");
        pd.addElement(e1);
        return pd;
    }
    // Rectangle as long as the given expression and as high as the element's width.
    private static void setTrimPolygon(PatternElement pe, String str) {
        double[] xs = new double[]{0.0d, 0.0d, pe.evaluate(str), pe.evaluate(str)};
        double[] ys = new double[]{0.0d, pe.evaluate("width"), pe.evaluate("width"), 0.0d};
        PolygonShape shape = new PolygonShape();
        shape.setVertices(xs, ys);
        pe.polygon = shape;
    }
    /**
     * The numbers are turned into text and parsed again as expressions. Height becomes the y
     * extent and length the x extent.
     */
    private void setPolygonFromValues(PatternElement pe, double height, double length) {
        setPolygonFromExpressions(pe, "" + height, "" + length);
    }
    // Rectangle whose height and length are given as expressions.
    private static void setPolygonFromExpressions(PatternElement pe, String height, String length) {
        double[] xs = new double[]{0.0d, 0.0d, pe.evaluate(length), pe.evaluate(length)};
        double[] ys = new double[]{0.0d, pe.evaluate(height), pe.evaluate(height), 0.0d};
        PolygonShape shape = new PolygonShape();
        shape.setVertices(xs, ys);
        pe.polygon = shape;
    }
    private static void setPolygonFromPoints(PatternElement element, Vector2 v1, Vector2 v2, Vector2 v3, Vector2 v4) {
        double[] xs = new double[]{v1.x, v2.x, v3.x, v4.x};
        double[] ys = new double[]{v1.y, v2.y, v3.y, v4.y};
        PolygonShape shape = new PolygonShape();
        shape.setVertices(xs, ys);
        element.polygon = shape;
    }
    /**
     * The plank rows e0 and e1 are closed by a plank e2 turned three quarters (3*pi/2) and trimmed
     * to 2*e0.width = 0.204. This makes the end piece exactly as long as the two rows are high.
     * The nominal x repeat is 0.914+0.102 = 1.016.
     */
    public final PatternDefinition buildObjectFlorCorner(String name) {
        PatternDefinition pd = new PatternDefinition();
        pd.key = name;
        pd.family = "objectflor";
        ElementTemplate et0 = new ElementTemplate();
        et0.nominalLength = 0.914d;
        et0.nominalWidth = 0.102d;
        et0.setSizeCondition("(length==0.914 && (width==0.102 || width==0.152)) || (length==01.219 && width==0.203)");

        PatternElement e0 = new PatternElement();
        e0.template = et0;
        e0.origin = new Vector2(0., 0.);
        e0.xAxis = new Vector2(e0.evaluate("e0.length+e2.width"), 0.);
        e0.yAxis = e0.evaluatePoint("0.5*(e0.length+e2.width)", "2*e0.width");
        pd.addElement(e0);

        PatternElement e1 = new PatternElement();
        e1.template = et0;
        e1.visible = false;
        e1.origin = new Vector2(0., e1.evaluate("e0.width"));
        e1.xAxis = new Vector2(e1.evaluate("e0.length+e2.width"), 0.);
        e1.yAxis = e1.evaluatePoint("0.5*(e0.length+e2.width)", "2*e0.width");
        pd.addElement(e1);

        ElementTemplate et2 = new ElementTemplate();
        et2.nominalLength = 0.914d;
        et2.nominalWidth = 0.102d;
        // The end piece must match the row planks in both length and width, so its trim of
        // 2*e0.width lines up with two rows.
        et2.setNeighbourCondition("length==e0.length && width==e0.width");

        PatternElement e2 = new PatternElement();
        e2.template = et2;
        setTrimPolygon(e2, "2*e0.width");
        e2.angle = (Math.PI * 3d) / 2d;
        e2.flipped = true;
        e2.origin = new Vector2(e2.evaluate("e0.length+width"), 0.);
        e2.xAxis = new Vector2(e2.evaluate("e0.length+e2.width"), 0.);
        e2.yAxis = e2.evaluatePoint("0.5*(e0.length+e2.width)", "2*e0.width");
        pd.addElement(e2);

        return pd;
    }
    /**
     * Same as the corner layout but with three rows. The end plank is trimmed to 3*0.102 = 0.306,
     * matching the y repeat of 3*e0.width.
     */
    public final PatternDefinition buildObjectFlorTriple(String name) {
        PatternDefinition pd = new PatternDefinition();
        pd.key = name;
        pd.family = "objectflor";
        ElementTemplate et0 = new ElementTemplate();
        et0.nominalLength = 0.914d;
        et0.nominalWidth = 0.102d;
        // Only 0.914 planks are accepted here.
        et0.setSizeCondition("length==0.914 && (width==0.102 || width==0.152)");

        PatternElement e0 = new PatternElement();
        e0.template = et0;
        e0.origin = new Vector2(0., 0.);
        e0.xAxis = new Vector2(e0.evaluate("e0.length+e3.width"), 0.);
        e0.yAxis = e0.evaluatePoint("0.5*(e0.length+e3.width)", "3*e0.width");
        pd.addElement(e0);

        PatternElement e1 = new PatternElement();
        e1.template = et0;
        e1.visible = false;
        e1.origin = new Vector2(0., e1.evaluate("e0.width"));
        e1.xAxis = new Vector2(e1.evaluate("e0.length+e3.width"), 0.);
        e1.yAxis = e1.evaluatePoint("0.5*(e0.length+e3.width)", "3*e0.width");
        pd.addElement(e1);

        PatternElement e2 = new PatternElement();
        e2.template = et0;
        e2.visible = false;
        e2.origin = new Vector2(0., e2.evaluate("e0.width+e1.width"));
        e2.xAxis = new Vector2(e2.evaluate("e0.length+e3.width"), 0.);
        e2.yAxis = e2.evaluatePoint("0.5*(e0.length+e3.width)", "3*e0.width");
        pd.addElement(e2);

        ElementTemplate et3 = new ElementTemplate();
        et3.nominalLength = 0.914d;
        et3.nominalWidth = 0.102d;
        et3.setNeighbourCondition("length==e0.length && width==e0.width");

        PatternElement e3 = new PatternElement();
        e3.template = et3;
        setTrimPolygon(e3, "3*e0.width");
        e3.angle = (Math.PI * 3d) / 2d;
        e3.flipped = true;
        e3.origin = new Vector2(e3.evaluate("e0.length+width"), 0.);
        e3.xAxis = new Vector2(e3.evaluate("e0.length+e3.width"), 0.);
        e3.yAxis = e3.evaluatePoint("0.5*(e0.length+e3.width)", "3*e0.width");
        pd.addElement(e3);

        return pd;
    }
    /**
     * A 0.305 tile framed by two planks, each cut to 2*e0.length+width (0.712 at nominal). The x
     * and y repeat is 0.305+0.102 = 0.407.
     */
    public final PatternDefinition buildObjectFlorFrame(String name) {
        PatternDefinition pd = new PatternDefinition();
        pd.key = name;
        pd.family = "objectflor";
        ElementTemplate et0 = new ElementTemplate();
        et0.nominalLength = 0.305d;
        et0.nominalWidth = 0.305d;
        et0.setSizeCondition("length==0.305 && width==0.305");
        PatternElement e0 = new PatternElement();
        e0.template = et0;
        e0.origin = new Vector2(0., 0.);
        e0.xAxis = new Vector2(e0.evaluate("length+e1.width"), 0.);
        e0.yAxis = new Vector2(0., e0.evaluate("width+e2.width"));
        pd.addElement(e0);

        ElementTemplate et1 = new ElementTemplate();
        et1.nominalLength = 0.914d;
        et1.nominalWidth = 0.102d;
        et1.setSizeCondition("(length==0.914 && (width==0.102 || width==0.152)) || (length==01.219 && width==0.203)");

        PatternElement e1 = new PatternElement();
        e1.template = et1;
        setPolygonWide(e1);
        e1.angle = -Math.PI / 2.;
        e1.flipped = true;
        // Rotated by -pi/2, so the origin sits below the tile. At nominal sizes this is (0.407,
        // -0.814).
        e1.origin = e1.evaluatePoint("e0.length+width", "-2*e0.width-2*width");
        e1.xAxis = new Vector2(e1.evaluate("2*e0.length+2*e1.width"), 0.);
        e1.yAxis = e1.evaluatePoint("e0.length+e1.width", "e0.width+e2.width");
        pd.addElement(e1);

        PatternElement e2 = new PatternElement();
        e2.template = et1;
        setPolygonWide(e2);
        e2.flipped = true;
        // Placed one plank width below the tile, so its top edge touches the tile's bottom.
        e2.origin = new Vector2(0., e2.evaluate("-width"));
        e2.xAxis = new Vector2(e2.evaluate("2*e0.length+2*e1.width"), 0.);
        e2.yAxis = e2.evaluatePoint("e0.length+e1.width", "e0.width+e2.width");
        pd.addElement(e2);

        return pd;
    }
    private static void setPolygonWide(PatternElement element) {
        String length = "2*e0.length+width";
        double[] xs = new double[]{0.0d, 0.0d, element.evaluate(length), element.evaluate(length)};
        double[] ys = new double[]{0.0d, element.evaluate("width"), element.evaluate("width"), 0.0d};
        PolygonShape shape = new PolygonShape();
        shape.setVertices(xs, ys);
        element.polygon = shape;
    }
    /**
     * Tile e0 is cut to a square of side 0.5*(0.914-0.102) = 0.406. The planks e1 and e2 frame it,
     * one turned a quarter turn. The nominal repeat is 0.5*(0.914+0.102) = 0.508 in both
     * directions, so the layout depends on e1's sizes, not on the 0.457 tile.
     */
    public final PatternDefinition buildSquare457(String key) {
        PatternDefinition pd = new PatternDefinition();
        pd.key = key;
        pd.family = "objectflor";
        ElementTemplate t0 = new ElementTemplate();
        t0.nominalLength = 0.457d;
        t0.nominalWidth = 0.457d;
        t0.setSizeCondition("length==0.457 && width==0.457");
        PatternElement e0 = new PatternElement();
        e0.template = t0;
        setPolygonDiagonal(e0);
        e0.flipped = true;
        e0.origin = new Vector2(0.0d, 0.0d);
        e0.xAxis = new Vector2(e0.evaluate("0.5*(e1.length+e1.width)"), 0.0d);
        e0.yAxis = new Vector2(0.0d, e0.evaluate("0.5*(e1.length+e1.width)"));
        pd.addElement(e0);
        ElementTemplate t2 = new ElementTemplate();
        t2.nominalLength = 0.914d;
        t2.nominalWidth = 0.102d;
        t2.setSizeCondition("(length==0.914 && (width==0.102 || width==0.152)) || (length==01.219 && width==0.203)");
        PatternElement e1 = new PatternElement();
        e1.template = t2;
        e1.angle = -1.5707963267948966d;
        e1.origin = e1.evaluatePoint("0.5*(length+width)", "-length-width");
        e1.xAxis = new Vector2(e1.evaluate("e1.length+e1.width"), 0.0d);
        e1.yAxis = e1.evaluatePoint("0.5*(e1.length+e1.width)", "0.5*(e1.length+e1.width)");
        pd.addElement(e1);
        PatternElement e2 = new PatternElement();
        e2.template = t2;
        e2.origin = new Vector2(0.0d, e2.evaluate("-width"));
        e2.xAxis = new Vector2(e2.evaluate("e1.length+e1.width"), 0.0d);
        e2.yAxis = e2.evaluatePoint("0.5*(e1.length+e1.width)", "0.5*(e1.length+e1.width)");
        pd.addElement(e2);
        return pd;
    }
    /**
     * The side comes from e1's sizes only, so a change to the plank template resizes the tile cut.
     */
    private static void setPolygonDiagonal(PatternElement element) {
        String side = "0.5*(e1.length-e1.width)";
        double[] xs = new double[]{0.0d, 0.0d, element.evaluate(side), element.evaluate(side)};
        double[] ys = new double[]{0.0d, element.evaluate(side), element.evaluate(side), 0.0d};
        PolygonShape shape = new PolygonShape();
        shape.setVertices(xs, ys);
        element.polygon = shape;
    }
    /**
     * Four tiles in a 2x2 block (only e0 visible), framed by two strips and a corner square e6.
     * Every offset and the 2*length+e6.length repeat (2*0.305+0.102 = 0.712 at nominal) use e6,
     * which is added last.
     */
    public final PatternDefinition buildLongStrip(String key) {
        PatternDefinition pd = new PatternDefinition();
        pd.key = key;
        pd.family = "objectflor";
        ElementTemplate t6 = new ElementTemplate();
        t6.nominalLength = 0.305d;
        t6.nominalWidth = 0.305d;
        t6.mirrored = true;
        t6.setSizeCondition("length==0.305 || length==0.457");

        PatternElement e0 = new PatternElement();
        e0.template = t6;
        e0.origin = e0.evaluatePoint("e6.length", "e6.length");
        e0.xAxis = new Vector2(e0.evaluate("2*length+e6.length"), 0.0d);
        e0.yAxis = new Vector2(0.0d, e0.evaluate("2*length+e6.length"));
        pd.addElement(e0);

        PatternElement e1 = new PatternElement();
        e1.template = t6;
        e1.visible = false;
        e1.origin = e1.evaluatePoint("e6.length+length", "e6.length");
        e1.xAxis = new Vector2(e1.evaluate("2*length+e6.length"), 0.0d);
        e1.yAxis = new Vector2(0.0d, e1.evaluate("2*length+e6.length"));
        pd.addElement(e1);

        PatternElement e2 = new PatternElement();
        e2.template = t6;
        e2.visible = false;
        e2.origin = e2.evaluatePoint("e6.length", "e6.length+length");
        e2.xAxis = new Vector2(e2.evaluate("2*length+e6.length"), 0.0d);
        e2.yAxis = new Vector2(0.0d, e2.evaluate("2*length+e6.length"));
        pd.addElement(e2);

        PatternElement e3 = new PatternElement();
        e3.template = t6;
        e3.visible = false;
        e3.origin = e3.evaluatePoint("e6.length+length", "e6.length+length");
        e3.xAxis = new Vector2(e3.evaluate("2*length+e6.length"), 0.0d);
        e3.yAxis = new Vector2(0.0d, e3.evaluate("2*length+e6.length"));
        pd.addElement(e3);

        ElementTemplate t7 = new ElementTemplate();
        t7.nominalLength = 0.914d;
        t7.nominalWidth = 0.102d;
        t7.setSizeCondition("length==0.914 && (width==0.102 || width==0.152)");
        // Three strip widths must match one tile width within 0.002. For example, 3*0.102 = 0.306
        // is within 0.001 of 0.305, so it passes.
        t7.setNeighbourCondition("abs(width*3-e0.width)<=0.002");

        PatternElement e4 = new PatternElement();
        e4.template = t7;
        setPolygonLong(e4);
        e4.flipped = true;
        e4.origin = new Vector2(e4.evaluate("e6.length"), 0.0d);
        e4.xAxis = new Vector2(e4.evaluate("2*e0.length+e6.length"), 0.0d);
        e4.yAxis = new Vector2(0.0d, e4.evaluate("2*e0.length+e6.length"));
        pd.addElement(e4);

        PatternElement e5 = new PatternElement();
        e5.template = t7;
        e5.visible = false;
        setPolygonLong(e5);
        e5.flipped = true;
        // A quarter turn makes this strip run along y, the other side of the tile block.
        e5.angle = Math.PI / 2d;
        e5.origin = new Vector2(0.0d, 0.0d);
        e5.xAxis = new Vector2(e5.evaluate("2*e0.length+e6.length"), 0.0d);
        e5.yAxis = new Vector2(0.0d, e5.evaluate("2*e0.length+e6.length"));
        pd.addElement(e5);

        ElementTemplate t8 = new ElementTemplate();
        t8.nominalLength = 0.102d;
        t8.nominalWidth = 0.102d;
        t8.mirrored = true;
        t8.setSizeCondition("length==0.102 || length==0.152");
        // The corner square must be as wide as the strips so both arms meet flush.
        t8.setNeighbourCondition("width==e4.width");

        PatternElement e6 = new PatternElement();
        e6.template = t8;
        e6.origin = new Vector2(0.0d, 0.0d);
        e6.xAxis = new Vector2(e6.evaluate("2*e0.length+e6.length"), 0.0d);
        e6.yAxis = new Vector2(0.0d, e6.evaluate("2*e0.length+e6.length"));
        pd.addElement(e6);

        return pd;
    }
    /**
     * The strip is cut to two tile lengths (2*0.305 = 0.61 at nominal), which is shorter than the
     * 0.914 plank.
     */
    private static void setPolygonLong(PatternElement element) {
        String length = "2*e0.length";
        double[] xs = new double[]{0.0d, 0.0d, element.evaluate(length), element.evaluate(length)};
        double[] ys = new double[]{0.0d, element.evaluate("width"), element.evaluate("width"), 0.0d};
        PolygonShape shape = new PolygonShape();
        shape.setVertices(xs, ys);
        element.polygon = shape;
    }
}
