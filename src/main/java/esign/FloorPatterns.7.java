package esign;

/**
 * Pattern builders for plank and tile floors. Each method returns a fresh PatternDefinition with
 * its own templates and shapes, so callers can change one without touching another.
 */
public final class FloorPatterns {
    /**
     * Entries keep their positions, including the null at index 4, so any caller that indexes into
     * this array must allow for null.
     */
    public static final PatternType[] patternTypes = {
            new PatternType("herringbone", 1),
            new PatternType("double_herringbone", 2),
            new PatternType("tripple_herringbone", 3),
            new PatternType("irregular"),
            null,
            new PatternType("regular_1_2"),
            new PatternType("regular_1_3"),
            new PatternType("regular_1_4"),
            new PatternType("boxed"),
            new PatternType("ladder_2", 1),
    };

    /**
     * Plank cell based on l/9. It holds four clipped 2:1 pieces and one square, with a repeat cell
     * of 3*l2 by 3*l2.
     */
    public static PatternDefinition createPlankLayoutShortRows(String key) {
        PatternDefinition patternDefinition = new PatternDefinition();
        patternDefinition.key = key;
        patternDefinition.type = "objectflor";

        // a = l/9+l/9

        double l = 0.914;

        // With l = 0.914, l2 is about 0.1016 and a is about 0.2031. The cell side 3*l2 comes to
        // 0.3047, exactly l/3. The shape uses l2 rather than the nominal 0.102 width so the cell
        // closes without a gap.
        double l2 = l / 9;
        double a = 2 * l2;

        // elements
        ElementTemplate plankLong = new ElementTemplate();
        plankLong.length = 0.914;
        plankLong.width = 0.102;
        plankLong.setExpression("length==0.914 && width==0.102");

        // Clip rectangle a by l2, two plank widths long. The areas add up: four pieces of a*l2 =
        // 2*l2² plus the l2*l2 square at element4 give 9*l2², the size of the cell spanned by
        // pointB and pointC.
        double[] points = {0, 0, a, a};
        double[] points2 = {0, l2, l2, 0};
        PolygonShape shape = new PolygonShape();
        shape.setPoints(points, points2);

        PatternElement element1 = new PatternElement();
        element1.template = plankLong;
        element1.shape = shape;
        element1.clipped = true;
        element1.position = new Vector2(0, 0);
        // All elements share the same pointB and pointC, so they tile together as one cell. Change
        // those vectors together.
        element1.pointB = new Vector2(a + l2, 0);
        element1.pointC = new Vector2(0, l2 + a);
        patternDefinition.addElement(element1);

        PatternElement element1b = new PatternElement();
        element1b.template = plankLong;
        element1b.visible = false;
        element1b.shape = shape;
        element1b.clipped = true;
        // Offsets are whole multiples of l2, so every piece lands on the same l2 grid. Changing
        // one position alone leaves a gap or an overlap in the cell.
        element1b.position = new Vector2(a, 2 * l2);
        element1b.pointB = new Vector2(a + l2, 0);
        element1b.pointC = new Vector2(0, l2 + a);
        patternDefinition.addElement(element1b);

        PatternElement element2 = new PatternElement();
        element2.template = plankLong;
        element2.visible = false;
        element2.shape = shape;
        element2.clipped = true;
        element2.rotation = Math.PI / 2;
        element2.position = new Vector2(a, 2 * l2);
        element2.pointB = new Vector2(a + l2, 0);
        element2.pointC = new Vector2(0, l2 + a);
        patternDefinition.addElement(element2);

        PatternElement element3 = new PatternElement();
        element3.template = plankLong;
        element3.visible = false;
        element3.clipped = true;
        element3.shape = shape;
        element3.rotation = Math.PI / 2;
        element3.position = new Vector2(a + 2 * l2, 3 * l2);
        element3.pointB = new Vector2(a + l2, 0);
        element3.pointC = new Vector2(0, l2 + a);
        patternDefinition.addElement(element3);

        ElementTemplate plankShort = new ElementTemplate();
        plankShort.length = 0.102;
        plankShort.width = 0.102;
        plankShort.setExpression("length==0.102 && width==0.102");

        // Not clipped. A 0.102 square fills the l2 by l2 hole at (0, l2), about 0.1016, so it
        // overhangs by about half a millimetre.
        PatternElement element4 = new PatternElement();
        element4.template = plankShort;
        element4.position = new Vector2(0, l2);
        element4.pointB = new Vector2(a + l2, 0);
        element4.pointC = new Vector2(0, l2 + a);
        patternDefinition.addElement(element4);

        return patternDefinition;
    }

    /**
     * Same layout as createPlankLayoutShortRows, scaled to 0.152-wide planks. Keep the two in step
     * when changing either.
     */
    public static PatternDefinition createPlankLayoutWideRows(String key) {
        PatternDefinition patternDefinition = new PatternDefinition();
        patternDefinition.key = key;
        patternDefinition.type = "objectflor";

        // a = l/6+l/6

        double l = 0.914;

        // l2 = 0.914/6, about 0.1523, and a is about 0.3047. The cell side 3*l2 is about 0.457,
        // i.e. l/2.
        double l2 = l / 6;
        double a = 2 * l2;

        // elements
        ElementTemplate plankLong = new ElementTemplate();
        plankLong.length = 0.914;
        plankLong.width = 0.152;
        plankLong.setExpression("length==0.914 && width==0.152");

        double[] points = {0, 0, a, a};
        double[] points2 = {0, l2, l2, 0};
        PolygonShape shape = new PolygonShape();
        shape.setPoints(points, points2);

        PatternElement element1 = new PatternElement();
        element1.template = plankLong;
        element1.shape = shape;
        element1.clipped = true;
        element1.position = new Vector2(0, 0);
        element1.pointB = new Vector2(a + l2, 0);
        element1.pointC = new Vector2(0, l2 + a);
        patternDefinition.addElement(element1);

        PatternElement element1b = new PatternElement();
        element1b.template = plankLong;
        element1b.visible = false;
        element1b.shape = shape;
        element1b.clipped = true;
        element1b.position = new Vector2(a, 2 * l2);
        element1b.pointB = new Vector2(a + l2, 0);
        element1b.pointC = new Vector2(0, l2 + a);
        patternDefinition.addElement(element1b);

        PatternElement element2 = new PatternElement();
        element2.template = plankLong;
        element2.visible = false;
        element2.shape = shape;
        element2.rotation = Math.PI / 2;
        element2.clipped = true;
        element2.position = new Vector2(a, 2 * l2);
        element2.pointB = new Vector2(a + l2, 0);
        element2.pointC = new Vector2(0, l2 + a);
        patternDefinition.addElement(element2);

        PatternElement element3 = new PatternElement();
        element3.template = plankLong;
        element3.visible = false;
        element3.shape = shape;
        element3.rotation = Math.PI / 2;
        element3.clipped = true;
        element3.position = new Vector2(a + 2 * l2, 3 * l2);
        element3.pointB = new Vector2(a + l2, 0);
        element3.pointC = new Vector2(0, l2 + a);
        patternDefinition.addElement(element3);

        ElementTemplate plankShort = new ElementTemplate();
        plankShort.length = 0.152;
        plankShort.width = 0.152;
        plankShort.setExpression("length==0.152 && width==0.152");

        PatternElement element4 = new PatternElement();
        element4.template = plankShort;
        element4.position = new Vector2(0, l2);
        element4.pointB = new Vector2(a + l2, 0);
        element4.pointC = new Vector2(0, l2 + a);
        patternDefinition.addElement(element4);

        return patternDefinition;
    }

    /**
     * Offset plank cell with sides a + 2*b = 5*b. It holds eight clipped a-by-b pieces, four lying
     * and four turned, plus one square.
     */
    public static PatternDefinition createPlankLayoutOffset(String key) {
        PatternDefinition pattern = new PatternDefinition();
        pattern.key = key;
        pattern.type = "objectflor";

        double l = 0.914;

        // With l = 0.914, b is about 0.1016 and a is about 0.3047, so a = 3*b and the cell side is
        // about 0.508. Area check: 8 * 3*b² + b² = 25*b², matching 5*b by 5*b.
        double b = l / 9;
        double a = l / 3;

        double[] points = {0, 0, a, a};
        double[] points2 = {0, b, b, 0};
        PolygonShape shape = new PolygonShape();
        shape.setPoints(points, points2);

        // elements
        ElementTemplate plankLong = new ElementTemplate();
        plankLong.length = 0.914;
        plankLong.width = 0.102;
        plankLong.setExpression("length==0.914 && width==0.102");

        PatternElement element1 = new PatternElement();
        element1.template = plankLong;
        element1.shape = shape;
        element1.clipped = true;
        element1.position = new Vector2(0, 0);
        element1.pointB = new Vector2(a + 2 * b, 0);
        element1.pointC = new Vector2(0, a + 2 * b);
        pattern.addElement(element1);

        PatternElement element1b = new PatternElement();
        element1b.template = plankLong;
        element1b.visible = false;
        element1b.shape = shape;
        element1b.clipped = true;
        element1b.position = new Vector2(0, b);
        element1b.pointB = new Vector2(a + 2 * b, 0);
        element1b.pointC = new Vector2(0, a + 2 * b);
        pattern.addElement(element1b);

        PatternElement element2 = new PatternElement();
        element2.template = plankLong;
        element2.visible = false;
        element2.shape = shape;
        element2.clipped = true;
        // The a - b offset and the rows at 3*b and 4*b place this pair just left of the turned
        // pieces at x = a and x = a + b.
        element2.position = new Vector2(a - b, 3 * b);
        element2.pointB = new Vector2(a + 2 * b, 0);
        element2.pointC = new Vector2(0, a + 2 * b);
        pattern.addElement(element2);

        PatternElement element2b = new PatternElement();
        element2b.template = plankLong;
        element2b.visible = false;
        element2b.shape = shape;
        element2b.clipped = true;
        element2b.position = new Vector2(a - b, 4 * b);
        element2b.pointB = new Vector2(a + 2 * b, 0);
        element2b.pointC = new Vector2(0, a + 2 * b);
        pattern.addElement(element2b);

        PatternElement element3 = new PatternElement();
        element3.template = plankLong;
        element3.visible = false;
        element3.shape = shape;
        element3.rotation = Math.PI / 2;
        element3.clipped = true;
        element3.position = new Vector2(a, 3 * b);
        element3.pointB = new Vector2(a + 2 * b, 0);
        element3.pointC = new Vector2(0, a + 2 * b);
        pattern.addElement(element3);

        PatternElement element4 = new PatternElement();
        element4.template = plankLong;
        element4.visible = false;
        element4.shape = shape;
        element4.rotation = Math.PI / 2;
        element4.clipped = true;
        element4.position = new Vector2(a + b, 3 * b);
        element4.pointB = new Vector2(a + 2 * b, 0);
        element4.pointC = new Vector2(0, a + 2 * b);
        pattern.addElement(element4);

        PatternElement element5 = new PatternElement();
        element5.template = plankLong;
        element5.visible = false;
        element5.shape = shape;
        element5.rotation = Math.PI / 2;
        element5.clipped = true;
        element5.position = new Vector2(0, 0);
        element5.pointB = new Vector2(a + 2 * b, 0);
        element5.pointC = new Vector2(0, a + 2 * b);
        pattern.addElement(element5);

        PatternElement element5b = new PatternElement();
        element5b.template = plankLong;
        element5b.visible = false;
        element5b.shape = shape;
        element5b.rotation = Math.PI / 2;
        element5b.clipped = true;
        element5b.position = new Vector2(b, 0);
        element5b.pointB = new Vector2(a + 2 * b, 0);
        element5b.pointC = new Vector2(0, a + 2 * b);
        pattern.addElement(element5b);

        ElementTemplate plankShort = new ElementTemplate();
        plankShort.length = 0.102;
        plankShort.width = 0.102;
        plankShort.setExpression("length==0.102 && width==0.102");

        // The square at (2*b, 2*b) closes the b by b hole left by the eight long pieces.
        PatternElement element6 = new PatternElement();
        element6.template = plankShort;
        element6.position = new Vector2(2 * b, 2 * b);
        element6.pointB = new Vector2(a + 2 * b, 0);
        element6.pointC = new Vector2(0, a + 2 * b);
        pattern.addElement(element6);

        return pattern;
    }

    /**
     * Same layout as createPlankLayoutOffset, with b = l/6 and a = l/2. Here a = 3*b as well, so
     * the geometry holds and only the scale changes.
     */
    public static PatternDefinition createPlankLayoutOffsetWide(String key) {
        PatternDefinition pattern = new PatternDefinition();
        pattern.key = key;
        pattern.type = "objectflor";

        double l = 0.914;

        // b is about 0.1523 and a = 0.457, giving a cell side a + 2*b of about 0.762.
        double b = l / 6;
        double a = l / 2;

        double[] points = {0, 0, a, a};
        double[] points2 = {0, b, b, 0};
        PolygonShape shape = new PolygonShape();
        shape.setPoints(points, points2);

        // elements
        ElementTemplate plankLong = new ElementTemplate();
        plankLong.length = 0.914;
        plankLong.width = 0.152;
        plankLong.setExpression("length==0.914 && width==0.152");

        PatternElement element1 = new PatternElement();
        element1.template = plankLong;
        element1.shape = shape;
        element1.clipped = true;
        element1.position = new Vector2(0, 0);
        element1.pointB = new Vector2(a + 2 * b, 0);
        element1.pointC = new Vector2(0, a + 2 * b);
        pattern.addElement(element1);

        PatternElement element1b = new PatternElement();
        element1b.template = plankLong;
        element1b.visible = false;
        element1b.shape = shape;
        element1b.clipped = true;
        element1b.position = new Vector2(0, b);
        element1b.pointB = new Vector2(a + 2 * b, 0);
        element1b.pointC = new Vector2(0, a + 2 * b);
        pattern.addElement(element1b);

        PatternElement element2 = new PatternElement();
        element2.template = plankLong;
        element2.visible = false;
        element2.shape = shape;
        element2.clipped = true;
        element2.position = new Vector2(a - b, 3 * b);
        element2.pointB = new Vector2(a + 2 * b, 0);
        element2.pointC = new Vector2(0, a + 2 * b);
        pattern.addElement(element2);

        PatternElement element2b = new PatternElement();
        element2b.template = plankLong;
        element2b.visible = false;
        element2b.shape = shape;
        element2b.clipped = true;
        element2b.position = new Vector2(a - b, 4 * b);
        element2b.pointB = new Vector2(a + 2 * b, 0);
        element2b.pointC = new Vector2(0, a + 2 * b);
        pattern.addElement(element2b);

        PatternElement element3 = new PatternElement();
        element3.template = plankLong;
        element3.visible = false;
        element3.shape = shape;
        element3.rotation = Math.PI / 2;
        element3.clipped = true;
        element3.position = new Vector2(a, 3 * b);
        element3.pointB = new Vector2(a + 2 * b, 0);
        element3.pointC = new Vector2(0, a + 2 * b);
        pattern.addElement(element3);

        PatternElement element4 = new PatternElement();
        element4.template = plankLong;
        element4.visible = false;
        element4.shape = shape;
        element4.rotation = Math.PI / 2;
        element4.clipped = true;
        element4.position = new Vector2(a + b, 3 * b);
        element4.pointB = new Vector2(a + 2 * b, 0);
        element4.pointC = new Vector2(0, a + 2 * b);
        pattern.addElement(element4);

        PatternElement element5 = new PatternElement();
        element5.template = plankLong;
        element5.visible = false;
        element5.shape = shape;
        element5.rotation = Math.PI / 2;
        element5.clipped = true;
        element5.position = new Vector2(0, 0);
        element5.pointB = new Vector2(a + 2 * b, 0);
        element5.pointC = new Vector2(0, a + 2 * b);
        pattern.addElement(element5);

        PatternElement element5b = new PatternElement();
        element5b.template = plankLong;
        element5b.visible = false;
        element5b.shape = shape;
        element5b.rotation = Math.PI / 2;
        element5b.clipped = true;
        element5b.position = new Vector2(b, 0);
        element5b.pointB = new Vector2(a + 2 * b, 0);
        element5b.pointC = new Vector2(0, a + 2 * b);
        pattern.addElement(element5b);

        ElementTemplate plankShort = new ElementTemplate();
        plankShort.length = 0.152;
        plankShort.width = 0.152;
        plankShort.setExpression("length==0.152 && width==0.152");

        PatternElement element6 = new PatternElement();
        element6.template = plankShort;
        element6.position = new Vector2(2 * b, 2 * b);
        element6.pointB = new Vector2(a + 2 * b, 0);
        element6.pointC = new Vector2(0, a + 2 * b);
        pattern.addElement(element6);

        return pattern;
    }

    /**
     * Tile cell with pointB = (3*0.305 + 2*0.152, 0) = (1.219, 0) and pointC = (0.305, 0.305).
     * Each row therefore shifts one tile to the right.
     */
    public static PatternDefinition createTileLayout305(String key) {
        PatternDefinition patternDefinition = new PatternDefinition();
        patternDefinition.key = key;
        patternDefinition.type = "objectflor";

        double l_3 = 0.305;
        double l_6 = 0.152;
        // Area check: two 0.305 squares plus four 0.305 by 0.152 strips give about 0.3715. That
        // matches the cell's 1.219 * 0.305 = 0.3718 only because l_6 is about l_3/2.
        double shapeLength = 0.305;

        // elements
        ElementTemplate tile1 = new ElementTemplate();
        tile1.length = 0.305;
        tile1.width = 0.305;
        // Must stay consistent with the equality test in its expression. Unlike the plank layouts,
        // both tile templates set unconstrained.
        tile1.unconstrained = true;
        tile1.setExpression("length==0.305 && width==0.305");

        PatternElement element1 = new PatternElement();
        element1.template = tile1;
        element1.position = new Vector2(0, 0);
        element1.pointB = new Vector2(3 * l_3 + 2 * l_6, 0);
        element1.pointC = new Vector2(l_3, l_3);
        patternDefinition.addElement(element1);

        PatternElement element2 = new PatternElement();
        element2.template = tile1;
        element2.visible = false;
        // The negative y puts this tile half a tile below the row, between the strips.
        element2.position = new Vector2(l_3 + l_6, -l_6);
        element2.pointB = new Vector2(3 * l_3 + 2 * l_6, 0);
        element2.pointC = new Vector2(l_3, l_3);
        patternDefinition.addElement(element2);

        ElementTemplate tile2 = new ElementTemplate();
        tile2.length = 0.305;
        tile2.width = 0.152;
        // The only template here that matches with >= rather than ==, so it also matches larger
        // stock. The clip shape keeps each piece at shapeLength by l_6.
        tile2.setExpression("length>=0.305 && width>=0.152");

        double[] points = {0, 0, shapeLength, shapeLength};
        double[] points2 = {0, l_6, l_6, 0};
        PolygonShape shape = new PolygonShape();
        shape.setPoints(points, points2);

        PatternElement element3 = new PatternElement();
        element3.template = tile2;
        element3.shape = shape;
        element3.clipped = true;
        // (2*l_3 + 2*l_6, 0) = (0.914, 0), the last 0.305 of the 1.219-wide row.
        element3.position = new Vector2(2*l_3 + 2*l_6, 0);
        element3.pointB = new Vector2(3 * l_3 + 2 * l_6, 0);
        element3.pointC = new Vector2(l_3, l_3);
        patternDefinition.addElement(element3);

        PatternElement element3b = new PatternElement();
        element3b.template = tile2;
        element3b.visible = false;
        element3b.shape = shape;
        element3b.clipped = true;
        element3b.position = new Vector2(l_3 + l_6, l_6);
        element3b.pointB = new Vector2(3 * l_3 + 2 * l_6, 0);
        element3b.pointC = new Vector2(l_3, l_3);
        patternDefinition.addElement(element3b);

        PatternElement element4 = new PatternElement();
        element4.template = tile2;
        element4.visible = false;
        element4.shape = shape;
        element4.rotation = Math.PI / 2;
        element4.clipped = true;
        // y = l_6 - shapeLength = -0.153, so this turned strip starts below the origin, inside the
        // previous row of cells.
        element4.position = new Vector2(l_3 + l_6, l_6 - shapeLength);
        element4.pointB = new Vector2(3 * l_3 + 2 * l_6, 0);
        element4.pointC = new Vector2(l_3, l_3);
        patternDefinition.addElement(element4);

        PatternElement element5 = new PatternElement();
        element5.template = tile2;
        element5.visible = false;
        element5.shape = shape;
        element5.rotation = Math.PI / 2;
        element5.clipped = true;
        element5.position = new Vector2(0, 2*l_6 - shapeLength);
        element5.pointB = new Vector2(3 * l_3 + 2 * l_6, 0);
        element5.pointC = new Vector2(l_3, l_3);
        patternDefinition.addElement(element5);

        return patternDefinition;
    }

    /**
     * Diagonal stagger. Each plank is cut to half its length and turned 45 degrees. Two pieces, at
     * 45 and 135 degrees, fill a cell of 0.5*length*sqrt(2) by width*sqrt(2).
     */
    public final PatternDefinition createDiagonalPlankLayout(String key) {
        PatternDefinition pattern = new PatternDefinition();
        pattern.key = key;
        pattern.type = "objectflor";
        pattern.mirrored = false;

        // elements
        ElementTemplate plank = new ElementTemplate();
        plank.length = 0.914;
        plank.width = 0.152;
        // Matches both plank widths. The 0.152 set here only gives the defaults used by the
        // evaluate calls below.
        plank.setExpression("length==0.914 && (width==0.102 || width==0.152)");

        PatternElement element1 = new PatternElement();
        element1.template = plank;

        // setStaggerPolygon evaluates "length" and "width" on the element, so it runs after the
        // template is assigned.
        setStaggerPolygon(element1, true);

        element1.rotation = Math.PI / 4;
        element1.clipped = true;
        // At 45 degrees, a piece of length/2 spans (length/2)*sqrt(2)/2 ... no:
        // 0.5*length*sqrt(2), about 0.646 for 0.914, along x. Its width spans width*sqrt(2), about
        // 0.215 for 0.152, along y.
        element1.pointB = new Vector2(element1.evaluate("0.5*length*sqrt(2)"), 0);
        // Area check: 0.646 * 0.215 is about 0.139, and two pieces of 0.457 * 0.152 also give
        // about 0.139.
        element1.pointC = new Vector2(0, element1.evaluate("width*sqrt(2)"));
        pattern.addElement(element1);

        PatternElement element2 = new PatternElement();
        element2.template = plank;
        element2.visible = false;
        setStaggerPolygon(element2, true);

        element2.rotation = 3 * Math.PI / 4;
        element2.clipped = true;
        element2.pointB = new Vector2(element2.evaluate("0.5*length*sqrt(2)"), 0);
        element2.pointC = new Vector2(0, element2.evaluate("width*sqrt(2)"));
        pattern.addElement(element2);

        return pattern;
    }

    // Clips the element to a rectangle of half (or a third) of its length and its full width.
    private static void setStaggerPolygon(PatternElement element, boolean square) {
        String expression1 = "length/" + (square ? "2" : "3");
        double[] points = {0, 0, element.evaluate(expression1), element.evaluate(expression1)};
        double[] points2 = {0, element.evaluate("width"), element.evaluate("width"), 0};
        PolygonShape shape = new PolygonShape();
        shape.setPoints(points, points2);
        element.shape = shape;
    }

    /**
     * Narrow variant of createDiagonalPlankLayout. Planks are cut to a third of their length, not
     * half, and only the 0.102 width matches.
     */
    public final PatternDefinition createDiagonalPlankLayoutNarrow(String key) {
        PatternDefinition pattern = new PatternDefinition();
        pattern.key = key;
        pattern.type = "objectflor";
        pattern.mirrored = false;

        // elements
        ElementTemplate plank = new ElementTemplate();
        plank.length = 0.914;
        plank.width = 0.102;
        plank.setExpression("length==0.914 && width==0.102");

        PatternElement element1 = new PatternElement();
        element1.template = plank;

        setStaggerPolygon(element1, false);

        element1.rotation = Math.PI / 4;
        element1.clipped = true;
        // length/3*sqrt(2) is about 0.431 for 0.914, and width*sqrt(2) is about 0.144. The cell
        // area of about 0.062 equals two pieces of 0.305 * 0.102.
        element1.pointB = new Vector2(element1.evaluate("length/3*sqrt(2)"), 0);
        element1.pointC = new Vector2(0, element1.evaluate("width*sqrt(2)"));
        pattern.addElement(element1);

        PatternElement element2 = new PatternElement();
        element2.template = plank;
        element2.visible = false;
        setStaggerPolygon(element2, false);

        element2.rotation = 3 * Math.PI / 4;
        element2.clipped = true;
        element2.pointB = new Vector2(element2.evaluate("length/3*sqrt(2)"), 0);
        element2.pointC = new Vector2(0, element2.evaluate("width*sqrt(2)"));
        pattern.addElement(element2);

        return pattern;
    }

    /**
     * Square tile with one corner cut off by a triangular key piece. The cell is one tile, spanned
     * by its own length and width.
     */
    public static PatternDefinition createCornerCutLayout(String key) {
        PatternDefinition pattern = new PatternDefinition();
        pattern.key = key;
        pattern.type = "objectflor";

        // elements
        ElementTemplate plank = new ElementTemplate();
        plank.length = 0.305;
        plank.width = 0.305;
        plank.unconstrained = true;
        // Only the length is tested. The 0.305 defaults fix pointB and pointC at the time this
        // method evaluates them.
        plank.setExpression("length==0.305 || length==0.457");

        PatternElement element1 = new PatternElement();
        element1.template = plank;
        element1.position = new Vector2(0, 0);
        element1.pointB = new Vector2(element1.evaluate("length"), 0);
        element1.pointC = new Vector2(0, element1.evaluate("width"));
        pattern.addElement(element1);

        ElementTemplate plank2 = new ElementTemplate();
        plank2.length = 0.152;
        plank2.width = 0.152;
        plank2.unconstrained = true;
        // Limits the key piece to at most half of e0.length, so it never reaches past the middle
        // of the tile edge.
        plank2.setExpression("length<=0.5*e0.length");

        PatternElement element2 = new PatternElement();
        element2.template = plank2;
        // The triangle has corners at (0,0), (length,width) and (length,0), a right triangle with
        // its right angle at (length,0).
        double[] points = {0, element2.evaluate("length"), element2.evaluate("length")};
        double[] points2 = {0, element2.evaluate("width"), 0};
        PolygonShape shape = new PolygonShape();
        shape.setPoints(points, points2);
        element2.shape = shape;
        element2.clipped = true;
        // e0.length - length places the triangle flush with the right end of the tile. With 0.152
        // and 0.305 it starts at x = 0.153.
        element2.position = new Vector2(element2.evaluate("e0.length-length"), 0);
        element2.pointB = new Vector2(element2.evaluate("e0.length"), 0);
        element2.pointC = new Vector2(0, element2.evaluate("e0.width"));
        pattern.addElement(element2);

        return pattern;
    }

    /**
     * Like createCornerCutLayout, with a second, smaller triangle on the opposite corner. The key
     * piece is 0.102 here instead of 0.152.
     */
    public static PatternDefinition createCornerCutLayoutTwoCorners(String key) {
        PatternDefinition pattern = new PatternDefinition();
        pattern.key = key;
        pattern.name = "57. Fliesenverlegung mit zwei abgeschnittenen Ecken und Dreieckschl\u00fcsselsteinen";
        pattern.type = "objectflor";

        // elements
        ElementTemplate plank = new ElementTemplate();
        plank.length = 0.305;
        plank.width = 0.305;
        plank.unconstrained = true;
        plank.setExpression("length==0.305 || length==0.457");

        PatternElement element1 = new PatternElement();
        element1.template = plank;
        element1.position = new Vector2(0, 0);
        element1.pointB = new Vector2(element1.evaluate("length"), 0);
        element1.pointC = new Vector2(0, element1.evaluate("width"));
        pattern.addElement(element1);

        ElementTemplate plank2 = new ElementTemplate();
        plank2.length = 0.102;
        plank2.width = 0.102;
        plank2.unconstrained = true;
        plank2.setExpression("length<=0.5*e0.length");

        PatternElement element2 = new PatternElement();
        element2.template = plank2;
        double[] points = {0, element2.evaluate("length"), element2.evaluate("length")};
        double[] points2 = {0, element2.evaluate("width"), 0};
        PolygonShape shape = new PolygonShape();
        shape.setPoints(points, points2);
        element2.shape = shape;
        element2.clipped = true;
        element2.position = new Vector2(element2.evaluate("e0.length-length"), 0);
        element2.pointB = new Vector2(element2.evaluate("e0.length"), 0);
        element2.pointC = new Vector2(0, element2.evaluate("e0.width"));
        pattern.addElement(element2);

        // A separate PolygonShape with the same points as element2. Sharing one shape instance is
        // avoided here, though the plank layouts above do share.
        PatternElement element3 = new PatternElement();
        element3.template = plank2;
        element3.visible = false;
        double[] points3 = {0, element3.evaluate("length"), element3.evaluate("length")};
        double[] points4 = {0, element3.evaluate("width"), 0};
        PolygonShape shape2 = new PolygonShape();
        shape2.setPoints(points3, points4);
        element3.shape = shape2;
        // A half turn makes the triangle cut the corner opposite element2. The position is shifted
        // by the triangle's own length and by e0.width to bring it back inside the cell.
        element3.rotation = Math.PI;
        element3.clipped = true;
        element3.position = element3.evaluatePoint("length", "e0.width");
        element3.pointB = new Vector2(element3.evaluate("e0.length"), 0);
        element3.pointC = new Vector2(0, element3.evaluate("e0.width"));
        pattern.addElement(element3);

        return pattern;
    }

}
