package esign;

public final class FloorPatterns {

    /**
     * Entries are looked up by array position, so index 4 holds null and readers must check for
     * it. Deleting or reordering an entry shifts every later index.
     */
    public static final PatternType[] patternTypes = {
            new PatternType("herringbone", 1),
            new PatternType("double_herringbone", 2),
            new PatternType("tripple_herringbone", 3),
            new PatternType("irregular"),
            null, // no pattern type at this index
            new PatternType("regular_1_2"),
            new PatternType("regular_1_3"),
            new PatternType("regular_1_4"),
            new PatternType("boxed"),
            new PatternType("ladder_2", 1)
    };

    /**
     * Builds nine layers whose origins form a 3×3 grid in steps of length. All of them repeat with
     * period 3*length on both axes, which is 0.915 for length 0.305. Only the first two layers are
     * left visible.
     */
    public static PatternTemplate createHerringbonePattern(String key) {
        PatternTemplate tmpl = new PatternTemplate();
        tmpl.key = key;
        tmpl.category = "objectflor";
        SizeConstraint sc;
        SizeConstraint sc2;
        PatternLayer layer;
        sc = new SizeConstraint();
        sc.nominalLength = 0.305;
        sc.nominalWidth = 0.305;
        sc.rotatable = true;
        sc.setCondition("width>=0.305 && width<=0.457");
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.origin = new Vec2(0, 0);
        layer.pointB = new Vec2(layer.evaluate("3*length"), 0);
        layer.pointC = new Vec2(0, layer.evaluate("3*length"));
        tmpl.addLayer(layer);
        sc2 = new SizeConstraint();
        sc2.nominalLength = 0.305;
        sc2.nominalWidth = 0.305;
        sc2.rotatable = true;
        sc2.setCondition("width>=0.305 && width<=0.457");
        // This ties the width to e0.width. sc2 is one object shared by four layers, so changing it
        // changes all of them.
        sc2.setPrevCondition("width==e0.width");
        layer = new PatternLayer();
        layer.constraint = sc2;
        layer.origin = new Vec2(layer.evaluate("length"), 0);
        layer.pointB = new Vec2(layer.evaluate("3*length"), 0);
        layer.pointC = new Vec2(0, layer.evaluate("3*length"));
        tmpl.addLayer(layer);
        layer = new PatternLayer();
        layer.constraint = sc2;
        layer.visible = false;
        layer.origin = new Vec2(layer.evaluate("2*length"), 0);
        layer.pointB = new Vec2(layer.evaluate("3*length"), 0);
        layer.pointC = new Vec2(0, layer.evaluate("3*length"));
        tmpl.addLayer(layer);
        layer = new PatternLayer();
        layer.constraint = sc2;
        layer.visible = false;
        layer.origin = new Vec2(0, layer.evaluate("length"));
        layer.pointB = new Vec2(layer.evaluate("3*length"), 0);
        layer.pointC = new Vec2(0, layer.evaluate("3*length"));
        tmpl.addLayer(layer);
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.visible = false;
        layer.origin = layer.evaluate("length", "length");
        layer.pointB = new Vec2(layer.evaluate("3*length"), 0);
        layer.pointC = new Vec2(0, layer.evaluate("3*length"));
        tmpl.addLayer(layer);
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.visible = false;
        layer.origin = layer.evaluate("2*length", "length");
        layer.pointB = new Vec2(layer.evaluate("3*length"), 0);
        layer.pointC = new Vec2(0, layer.evaluate("3*length"));
        tmpl.addLayer(layer);
        layer = new PatternLayer();
        layer.constraint = sc2;
        layer.visible = false;
        layer.origin = new Vec2(0, layer.evaluate("2*length"));
        layer.pointB = new Vec2(layer.evaluate("3*length"), 0);
        layer.pointC = new Vec2(0, layer.evaluate("3*length"));
        tmpl.addLayer(layer);
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.visible = false;
        layer.origin = layer.evaluate("length", "2*length");
        layer.pointB = new Vec2(layer.evaluate("3*length"), 0);
        layer.pointC = new Vec2(0, layer.evaluate("3*length"));
        tmpl.addLayer(layer);
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.visible = false;
        layer.origin = layer.evaluate("2*length", "2*length");
        layer.pointB = new Vec2(layer.evaluate("3*length"), 0);
        layer.pointC = new Vec2(0, layer.evaluate("3*length"));
        tmpl.addLayer(layer);
        return tmpl;
    }

    /**
     * Uses the same 3×3 grid of origins as createHerringbonePattern, with a different mix of sc
     * and sc2. Only the first and third layers are not set invisible.
     */
    public static PatternTemplate createRegularPattern(String key) {
        PatternTemplate tmpl = new PatternTemplate();
        tmpl.key = key;
        tmpl.category = "objectflor";
        SizeConstraint sc;
        SizeConstraint sc2;
        PatternLayer layer;
        sc = new SizeConstraint();
        sc.nominalLength = 0.305;
        sc.nominalWidth = 0.305;
        sc.rotatable = true;
        sc.setCondition("width>=0.305 && width<=0.457");
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.origin = new Vec2(0, 0);
        // Unlike every other layer in this builder, pointB here is (length, 0), not (3*length, 0),
        // so this layer repeats along x every length.
        layer.pointB = new Vec2(layer.evaluate("length"), 0);
        layer.pointC = new Vec2(0, layer.evaluate("3*length"));
        tmpl.addLayer(layer);
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.visible = false;
        layer.origin = new Vec2(0, layer.evaluate("length"));
        layer.pointB = new Vec2(layer.evaluate("3*length"), 0);
        layer.pointC = new Vec2(0, layer.evaluate("3*length"));
        tmpl.addLayer(layer);
        sc2 = new SizeConstraint();
        sc2.nominalLength = 0.305;
        sc2.nominalWidth = 0.305;
        sc2.rotatable = true;
        sc2.setCondition("width>=0.305 && width<=0.457");
        sc2.setPrevCondition("width==e0.width");
        layer = new PatternLayer();
        layer.constraint = sc2;
        layer.origin = layer.evaluate("length", "length");
        layer.pointB = new Vec2(layer.evaluate("3*length"), 0);
        layer.pointC = new Vec2(0, layer.evaluate("3*length"));
        tmpl.addLayer(layer);
        layer = new PatternLayer();
        layer.constraint = sc2;
        layer.visible = false;
        layer.origin = layer.evaluate("2*length", "length");
        layer.pointB = new Vec2(layer.evaluate("3*length"), 0);
        layer.pointC = new Vec2(0, layer.evaluate("3*length"));
        tmpl.addLayer(layer);
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.visible = false;
        layer.origin = new Vec2(0, layer.evaluate("2*length"));
        layer.pointB = new Vec2(layer.evaluate("3*length"), 0);
        layer.pointC = new Vec2(0, layer.evaluate("3*length"));
        tmpl.addLayer(layer);
        layer = new PatternLayer();
        layer.constraint = sc2;
        layer.visible = false;
        layer.origin = layer.evaluate("length", "2*length");
        layer.pointB = new Vec2(layer.evaluate("3*length"), 0);
        layer.pointC = new Vec2(0, layer.evaluate("3*length"));
        tmpl.addLayer(layer);
        layer = new PatternLayer();
        layer.constraint = sc2;
        layer.visible = false;
        layer.origin = layer.evaluate("2*length", "2*length");
        layer.pointB = new Vec2(layer.evaluate("3*length"), 0);
        layer.pointC = new Vec2(0, layer.evaluate("3*length"));
        tmpl.addLayer(layer);
        return tmpl;
    }

    /**
     * Three layers at x = 0, length and 2*length share pointB (3*length, 0) and pointC
     * (1.5*length, length). Since 1.5 is half of 3, each row shifts by half a period. For length
     * 0.305, pointB is 0.915 and pointC is (0.4575, 0.305).
     */
    public static PatternTemplate createStaggeredPattern(String key) {
        PatternTemplate tmpl = new PatternTemplate();
        tmpl.key = key;
        tmpl.category = "objectflor";
        SizeConstraint sc;
        PatternLayer layer;
        sc = new SizeConstraint();
        sc.nominalLength = 0.305;
        sc.nominalWidth = 0.305;
        sc.rotatable = true;
        sc.setCondition("width>=0.305 && width<=0.457");
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.origin = new Vec2(0, 0);
        layer.pointB = new Vec2(layer.evaluate("3*length"), 0);
        layer.pointC = layer.evaluate("1.5*length", "length");
        tmpl.addLayer(layer);
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.visible = false;
        layer.origin = new Vec2(layer.evaluate("length"), 0);
        layer.pointB = new Vec2(layer.evaluate("3*length"), 0);
        layer.pointC = layer.evaluate("1.5*length", "length");
        tmpl.addLayer(layer);
        // sc is replaced rather than edited, so the two layers above keep a constraint without the
        // e0 width tie.
        sc = new SizeConstraint();
        sc.nominalLength = 0.305;
        sc.nominalWidth = 0.305;
        sc.rotatable = true;
        sc.setCondition("width>=0.305 && width<=0.457");
        sc.setPrevCondition("width==e0.width");
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.origin = new Vec2(layer.evaluate("2*length"), 0);
        layer.pointB = new Vec2(layer.evaluate("3*length"), 0);
        layer.pointC = layer.evaluate("1.5*length", "length");
        tmpl.addLayer(layer);
        return tmpl;
    }

    /**
     * Plank layers are offset by -0.5, -0.8 and -0.2 of length in x and stacked one width apart in
     * y, all repeating along x every length. For 0.914 × 0.102 the first origin is (-0.457, 0) and
     * its pointC is (0.457, 0.306).
     */
    public static PatternTemplate createPlankHerringbonePattern(String key) {
        PatternTemplate tmpl = new PatternTemplate();
        tmpl.key = key;
        tmpl.category = "objectflor";
        SizeConstraint sc;
        PatternLayer layer;
        sc = new SizeConstraint();
        sc.nominalLength = 0.914;
        sc.nominalWidth = 0.102;
        sc.setCondition(
                "(length==0.914 && (width==0.102 || width==0.152)) || (length==01.219 && width==0.203)");
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.origin = new Vec2(layer.evaluate("-0.5*length"), 0);
        layer.pointB = new Vec2(layer.evaluate("length"), 0);
        layer.pointC = layer.evaluate("0.5*length", "3*width");
        tmpl.addLayer(layer);
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.visible = false;
        layer.origin = layer.evaluate("-0.8*length", "width");
        layer.pointB = new Vec2(layer.evaluate("length"), 0);
        layer.pointC = layer.evaluate("length/3", "3*width");
        tmpl.addLayer(layer);
        // The third layer accepts only the 0.914-long sizes and must match e0 in both length and
        // width. So the 1.219 × 0.203 size that the first two layers allow is rejected here.
        sc = new SizeConstraint();
        sc.nominalLength = 0.914;
        sc.nominalWidth = 0.102;
        sc.setCondition(
                "length==0.914 && (width==0.102 || width==0.152)");
        sc.setPrevCondition("length==e0.length && width==e0.width");
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.origin = layer.evaluate("-0.2*length", "2*width");
        layer.pointB = new Vec2(layer.evaluate("length"), 0);
        layer.pointC = layer.evaluate("0.2*length", "3*width");
        tmpl.addLayer(layer);
        return tmpl;
    }

    /**
     * This is an instance method, as are the other final builders, so callers need a FloorPatterns
     * object. Static code cannot reach them directly.
     */
    public final PatternTemplate createPlankTrimPattern(String key) {
        PatternTemplate tmpl = new PatternTemplate();
        tmpl.key = key;
        tmpl.category = "objectflor";
        SizeConstraint sc;
        PatternLayer layer;
        sc = new SizeConstraint();
        sc.nominalLength = 0.914;
        sc.nominalWidth = 0.102;
        sc.setCondition(
                "(length==0.914 && (width==0.102 || width==0.152)) || (length==01.219 && width==0.203)");
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.origin = new Vec2(0, 0);
        layer.pointB = new Vec2(layer.evaluate("e0.length"), 0);
        // For an e0 of 0.914 × 0.102 and an e2.width of 0.005, pointC is (0.457, 0.209): two plank
        // widths plus one strip per repeat.
        layer.pointC = layer.evaluate("0.5*e0.length", "2*e0.width+e2.width");
        tmpl.addLayer(layer);
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.visible = false;
        layer.origin = layer.evaluate("-0.5*e0.length", "e0.width");
        layer.pointB = new Vec2(layer.evaluate("e0.length"), 0);
        layer.pointC = layer.evaluate("0.5*e0.length", "2*e0.width+e2.width");
        tmpl.addLayer(layer);
        sc = new SizeConstraint();
        sc.nominalLength = 1;
        sc.nominalWidth = 0.005;
        sc.setCondition("width==0.005");
        layer = new PatternLayer();
        layer.constraint = sc;
        setPolygonFromValues(layer, 0.005, 1);
        layer.origin = new Vec2(0, layer.evaluate("2*e0.width"));
        layer.pointB = new Vec2(layer.evaluate("e0.length"), 0);
        layer.pointC = layer.evaluate("0.5*e0.length", "2*e0.width+e2.width");
        tmpl.addLayer(layer);
        return tmpl;
    }

    /**
     * The repeat is e0.length+e1.width wide and e0.width+e1.width tall, one tile plus one strip
     * each way. For a 0.305 tile and a 0.005 strip that is 0.31 by 0.31.
     */
    public final PatternTemplate createSquareBondPattern(String key) {
        PatternTemplate tmpl = new PatternTemplate();
        tmpl.key = key;
        tmpl.category = "objectflor";
        PatternLayer layer;
        SizeConstraint sc;
        sc = new SizeConstraint();
        sc.nominalLength = 0.305;
        sc.nominalWidth = 0.305;
        sc.setCondition("width>=0.152 && width<=0.457 && (length==width || length==2*width)");
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.origin = new Vec2(0, 0);
        layer.pointB = new Vec2(layer.evaluate("e0.length+e1.width"), 0);
        layer.pointC = new Vec2(0, layer.evaluate("e0.width+e1.width"));
        tmpl.addLayer(layer);
        sc = new SizeConstraint();
        sc.nominalLength = 1;
        sc.nominalWidth = 0.005;
        sc.setCondition("width==0.005");
        layer = new PatternLayer();
        layer.constraint = sc;
        setPolygonFromValues(layer, 0.005, 1);
        layer.origin = new Vec2(0, layer.evaluate("e0.width"));
        layer.pointB = new Vec2(layer.evaluate("length"), 0);
        layer.pointC = new Vec2(0, layer.evaluate("e0.width+e1.width"));
        tmpl.addLayer(layer);
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.visible = false;
        setPolygonFromOffset(layer, "e0.width");
        // 4.71238898038469 is 3π/2, which is 270 degrees in radians. Every rotated strip layer in
        // this class uses the same value, so they change together.
        layer.rotation = 4.71238898038469;
        // Unprefixed width is this strip layer's own value, so with the sizes above the origin x
        // is 0.305 + 0.005 = 0.31.
        layer.origin = new Vec2(layer.evaluate("e0.length+width"), 0);
        layer.pointB = new Vec2(layer.evaluate("e0.length+e1.width"), 0);
        layer.pointC = new Vec2(0, layer.evaluate("e0.width+e1.width"));
        tmpl.addLayer(layer);
        return tmpl;
    }

    /**
     * The layers match createSquareBondPattern except for pointC, whose x is half the repeat
     * width. Each row therefore shifts by half a tile plus strip, which is 0.155 for a 0.305 tile
     * and a 0.005 strip.
     */
    public final PatternTemplate createOffsetSquarePattern(String key) {
        PatternTemplate tmpl = new PatternTemplate();
        tmpl.key = key;
        tmpl.category = "objectflor";
        PatternLayer layer;
        SizeConstraint sc;
        sc = new SizeConstraint();
        sc.nominalLength = 0.305;
        sc.nominalWidth = 0.305;
        sc.setCondition("width>=0.152 && width<=0.457 && (length==width || length==2*width)");
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.origin = new Vec2(0, 0);
        layer.pointB = new Vec2(layer.evaluate("e0.length+e1.width"), 0);
        layer.pointC = layer.evaluate("0.5*(e0.length+e1.width)", "e0.width+e1.width");
        tmpl.addLayer(layer);
        sc = new SizeConstraint();
        sc.nominalLength = 1;
        sc.nominalWidth = 0.005;
        sc.setCondition("width==0.005");
        layer = new PatternLayer();
        layer.constraint = sc;
        setPolygonFromValues(layer, 0.005, 1);
        layer.origin = new Vec2(0, layer.evaluate("e0.width"));
        layer.pointB = new Vec2(layer.evaluate("length"), 0);
        layer.pointC = new Vec2(0, layer.evaluate("e0.width+e1.width"));
        tmpl.addLayer(layer);
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.visible = false;
        setPolygonFromOffset(layer, "e0.width");
        layer.rotation = 4.71238898038469;
        layer.origin = new Vec2(layer.evaluate("e0.length+width"), 0);
        layer.pointB = new Vec2(layer.evaluate("e0.length+e1.width"), 0);
        layer.pointC = layer.evaluate("0.5*(e0.length+e1.width)", "e0.width+e1.width");
        tmpl.addLayer(layer);
        return tmpl;
    }

    public static PatternTemplate createDoubleRowPattern(String key) {
        PatternTemplate tmpl = new PatternTemplate();
        tmpl.key = key;
        tmpl.category = "objectflor";
        SizeConstraint sc;
        PatternLayer layer;
        sc = new SizeConstraint();
        sc.nominalLength = 0.305;
        sc.nominalWidth = 0.305;
        sc.setCondition("width>=0.152 && width<=0.457 && (length==width || length==2*width)");
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.origin = new Vec2(0, 0);
        layer.pointB = new Vec2(layer.evaluate("e0.length"), 0);
        layer.pointC = new Vec2(0, layer.evaluate("e0.width+e1.width"));
        tmpl.addLayer(layer);
        sc = new SizeConstraint();
        sc.nominalLength = 0.914;
        sc.nominalWidth = 0.102;
        sc.setCondition("length==0.914 && (width==0.102 || width==0.152)");
        layer = new PatternLayer();
        layer.constraint = sc;
        // The plank starts half its own length to the left, at -0.457 for a 0.914 plank.
        layer.origin = layer.evaluate("-length/2", "e0.width");
        // pointB uses e1.length while the tile layer uses e0.length, so the two rows repeat along
        // x independently. Both rows repeat every e0.width+e1.width in y.
        layer.pointB = new Vec2(layer.evaluate("e1.length"), 0);
        layer.pointC = new Vec2(0, layer.evaluate("e0.width+e1.width"));
        tmpl.addLayer(layer);
        return tmpl;
    }

    /**
     * gap is spliced into expressions as text, for example "e0.width+0.100", so it must stay a
     * valid number literal.
     */
    public final PatternTemplate createSpacedPattern(String key) {
        PatternTemplate tmpl = new PatternTemplate();
        tmpl.key = key;
        tmpl.category = "objectflor";
        PatternLayer layer;
        SizeConstraint sc;
        String gap = "0.100";
        sc = new SizeConstraint();
        sc.nominalLength = 0.305;
        sc.nominalWidth = 0.305;
        sc.setCondition("width>=0.152 && width<=0.457 && (length==width || length==2*width)");
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.origin = new Vec2(0, 0);
        layer.pointB = new Vec2(layer.evaluate("e0.length"), 0);
        layer.pointC = new Vec2(0, layer.evaluate("e0.width+" + gap));
        tmpl.addLayer(layer);
        sc = new SizeConstraint();
        sc.nominalLength = 0.305;
        sc.nominalWidth = 0.305;
        sc.rotatable = true;
        sc.setCondition("width>=0.305 && width<=0.457");
        layer = new PatternLayer();
        layer.constraint = sc;
        // The outline spans this layer's own length by gap, not e0's size.
        setTrimPolygon(layer, gap);
        layer.mirrored = true;
        layer.origin = layer.evaluate("-length/2", "e0.width");
        layer.pointB = new Vec2(layer.evaluate("length"), 0);
        layer.pointC = new Vec2(0, layer.evaluate("e0.width+" + gap));
        tmpl.addLayer(layer);
        return tmpl;
    }

    /**
     * Builds a rectangle with corners (0,0), (0,w), (L,w), (L,0), where L is the layer's evaluated
     * length and w the evaluated width expression. The width argument is an expression string, not
     * a number.
     */
    private static void setTrimPolygon(PatternLayer layer, String width) {
        double[] xpoints = { 0, 0, layer.evaluate("length"), layer.evaluate("length") };
        double[] ypoints = { 0, layer.evaluate(width), layer.evaluate(width), 0 };
        Polygon poly = new Polygon();
        poly.setPoints(xpoints, ypoints);
        layer.outline = poly;
    }

    public static PatternTemplate createHalfBrickPattern(String key) {
        PatternTemplate tmpl = new PatternTemplate();
        tmpl.key = key;
        tmpl.category = "objectflor";
        SizeConstraint sc;
        PatternLayer layer;
        sc = new SizeConstraint();
        sc.nominalLength = 0.305;
        sc.nominalWidth = 0.305;
        sc.rotatable = true;
        sc.setCondition("width>=0.152 && width<=0.457");
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.origin = new Vec2(0, 0);
        // With e0.length 0.305 and e1.length 0.102, pointB is (0.407, 0.203) and pointC is (0.102,
        // 0.305). The lattice is skewed, not rectangular.
        layer.pointB = layer.evaluate("e0.length+e1.length", "e0.length-e1.length");
        layer.pointC = layer.evaluate("e1.length", "e0.length");
        tmpl.addLayer(layer);
        sc = new SizeConstraint();
        sc.nominalLength = 0.102;
        sc.nominalWidth = 0.102;
        sc.rotatable = true;
        // The small piece has no condition of its own; it is bounded only against e0. A piece of
        // exactly half of e0.length is still allowed here.
        sc.setPrevCondition("length<=0.5*e0.length");
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.origin = new Vec2(0, layer.evaluate("e0.length"));
        layer.pointB = layer.evaluate("e0.length+e1.length", "e0.length-e1.length");
        layer.pointC = layer.evaluate("e1.length", "e0.length");
        tmpl.addLayer(layer);
        return tmpl;
    }

    public static PatternTemplate createTileOffsetPattern(String key) {
        PatternTemplate tmpl = new PatternTemplate();
        tmpl.key = key;
        tmpl.category = "objectflor";
        PatternLayer layer;
        SizeConstraint sc;
        // length and width are both 0.305, and the vectors below mix them freely. Giving them
        // different values changes which axis each term scales.
        double length = 0.305;
        double width = 0.305;
        sc = new SizeConstraint();
        sc.nominalLength = length;
        sc.nominalWidth = width;
        sc.rotatable = true;
        // Double.toString makes this "length==0.305", so the condition follows the local value.
        sc.setCondition("length==" + length);
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.origin = new Vec2(-length, -length);
        // 3*0.305 - 0.1525 = 0.7625. The second layer's 2*0.305 + 0.1525 gives the same 0.7625, so
        // both layers share one period.
        layer.pointB = new Vec2(width * 3 - width / 2, 0);
        layer.pointC = new Vec2(width, length / 2);
        tmpl.addLayer(layer);
        sc = new SizeConstraint();
        sc.nominalLength = 0.152;
        sc.nominalWidth = 0.152;
        sc.rotatable = true;
        sc.setCondition("length==0.152");
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.origin = new Vec2(-length / 2, 0);
        layer.pointB = new Vec2(width * 2 + width / 2, 0);
        layer.pointC = new Vec2(width, length / 2);
        tmpl.addLayer(layer);
        return tmpl;
    }

    public static PatternTemplate createRunningBondPattern(String key) {
        PatternTemplate tmpl = new PatternTemplate();
        tmpl.key = key;
        tmpl.category = "objectflor";
        PatternLayer layer;
        SizeConstraint sc;
        sc = new SizeConstraint();
        sc.nominalLength = 0.305;
        sc.nominalWidth = 0.305;
        sc.rotatable = true;
        sc.setCondition("width>=0.305 && width<=0.457");
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.origin = new Vec2(0, 0);
        // With e0.length 0.305 and e1.length 0.102, pointB is (0.305, 0.204) and pointC is (0.203,
        // 0.509).
        layer.pointB = layer.evaluate("e0.length", "2*e1.length");
        layer.pointC = layer.evaluate("e0.length-e1.length", "e0.length+2*e1.length");
        tmpl.addLayer(layer);
        sc = new SizeConstraint();
        sc.nominalLength = 0.102;
        sc.nominalWidth = 0.102;
        sc.rotatable = true;
        // This bound is strict, so a piece of exactly half of e0.length fails here, although
        // createHalfBrickPattern accepts it.
        sc.setPrevCondition("length<0.5*e0.length");
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.origin = new Vec2(layer.evaluate("e0.length"), 0);
        layer.pointB = layer.evaluate("e0.length", "2*e1.length");
        layer.pointC = layer.evaluate("e0.length-e1.length", "e0.length+2*e1.length");
        tmpl.addLayer(layer);
        // This layer reuses sc, so both small-piece layers share one constraint object.
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.origin = layer.evaluate("e0.length", "e1.length");
        layer.pointB = layer.evaluate("e0.length", "2*e1.length");
        layer.pointC = layer.evaluate("e0.length-e1.length", "e0.length+2*e1.length");
        tmpl.addLayer(layer);
        return tmpl;
    }

    public static PatternTemplate createStepPattern(String key) {
        PatternTemplate tmpl = new PatternTemplate();
        tmpl.key = key;
        tmpl.category = "objectflor";
        PatternLayer layer;
        SizeConstraint sc;
        double length = 0.305;
        double width = 0.305;
        sc = new SizeConstraint();
        sc.nominalLength = length;
        sc.nominalWidth = width;
        sc.rotatable = true;
        sc.setCondition("length==" + length);
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.origin = new Vec2(-length, -length);
        layer.pointB = new Vec2(width * 3 - width / 2, 0);
        layer.pointC = new Vec2(width, length / 2);
        tmpl.addLayer(layer);
        sc = new SizeConstraint();
        sc.nominalLength = 0.152;
        sc.nominalWidth = 0.152;
        sc.rotatable = true;
        sc.setCondition("length==0.152");
        layer = new PatternLayer();
        layer.constraint = sc;
        // This layer starts at 2*0.305 = 0.61.
        layer.origin = new Vec2(length * 2, 0);
        // Both small-tile layers repeat every 1.525 along x, twice the large tile's 0.7625.
        layer.pointB = new Vec2(width * 5, 0);
        layer.pointC = new Vec2(width, length / 2);
        tmpl.addLayer(layer);
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.origin = new Vec2(-length / 2, 0);
        layer.pointB = new Vec2(width * 5, 0);
        layer.pointC = new Vec2(width, length / 2);
        tmpl.addLayer(layer);
        return tmpl;
    }

    public static PatternTemplate createFramedPattern(String key) {
        PatternTemplate tmpl = new PatternTemplate();
        tmpl.key = key;
        tmpl.category = "objectflor";
        PatternLayer layer;
        SizeConstraint sc;
        double length = 0.305;
        double width = 0.305;
        double spacing = 0.005;
        double trim = 0.07625;
        sc = new SizeConstraint();
        sc.nominalLength = length;
        sc.nominalWidth = width;
        sc.rotatable = true;
        sc.setCondition("length==" + length);
        layer = new PatternLayer();
        layer.constraint = sc;
        // With the values above, the origin is (-0.38625, -0.305), pointB is (0.31, 0.08125) and
        // pointC is (0.22875, 0.39125). All four layers share this pointB and pointC.
        layer.origin = new Vec2(-width - trim - spacing, -length);
        layer.pointB = new Vec2(width + spacing, trim + spacing);
        layer.pointC = new Vec2(width - trim, width + trim + spacing * 2);
        tmpl.addLayer(layer);
        sc = new SizeConstraint();
        sc.nominalLength = 0.076;
        sc.nominalWidth = 0.076;
        sc.rotatable = true;
        sc.setCondition("length==0.076");
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.origin = new Vec2(-trim, -length);
        layer.pointB = new Vec2(width + spacing, trim + spacing);
        layer.pointC = new Vec2(width - trim, width + trim + spacing * 2);
        tmpl.addLayer(layer);
        sc = new SizeConstraint();
        sc.nominalLength = 0.076;
        sc.nominalWidth = 0.076;
        // This constraint accepts length 0.076 or more with width equal to spacing. Both strip
        // layers below share it and the same poly object, so editing either one affects both.
        sc.setCondition("length>=0.076 && width==" + spacing);
        layer = new PatternLayer();
        layer.constraint = sc;
        // The strip is width+spacing+trim = 0.38625 long, which matches the x distance from the
        // first origin back to 0. Its height is spacing, 0.005.
        double[] xpoints = { 0, 0, width + spacing + trim, width + spacing + trim };
        double[] ypoints = { 0, spacing, spacing, 0 };
        Polygon poly = new Polygon();
        poly.setPoints(xpoints, ypoints);
        layer.outline = poly;
        layer.origin = new Vec2(-width - trim - spacing, -length - spacing);
        layer.pointB = new Vec2(width + spacing, trim + spacing);
        layer.pointC = new Vec2(width - trim, width + trim + spacing * 2);
        tmpl.addLayer(layer);
        layer = new PatternLayer();
        layer.constraint = sc;
        layer.visible = false;
        layer.rotation = 4.71238898038469;
        layer.outline = poly;
        layer.origin = new Vec2(-trim, -length);
        layer.pointB = new Vec2(width + spacing, trim + spacing);
        layer.pointC = new Vec2(width - trim, width + trim + spacing * 2);
        tmpl.addLayer(layer);
        return tmpl;
    }
}
