package esign;

/**
 * Only `patternTypes` and the `create...` builders are exposed, and the builders keep no state.
 * Each call returns a new `PatternDefinition`, so callers may change the result without touching
 * later calls.
 */
public final class FloorPatterns {

    /**
     * The entries are positional, and slot 4 holds null. Any loop or index lookup over this array
     * has to handle a null entry.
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
            new PatternType("ladder_2",1)
    };

    // Triangle outline spanned by the element's evaluated length and width.
    private static void setOutline(PatternElement element) {
        // The vertices are (0,0), (L,W) and (L,0): a right triangle with its right angle at (L,0).
        // With L = W, as in the object floor, the hypotenuse runs at 45 degrees.
        double[] x = new double[]{0, element.evaluate("length"), element.evaluate("length")};
        double[] y = new double[]{0, element.evaluate("width"), 0};
        PolygonShape p = new PolygonShape();
        p.setPoints(x, y);
        element.outline = p;
    }

    public final PatternDefinition createObjectFloor(String key) {
        double lengthX = 0.61 / 2;
        double radius = 0.61 / 2;
        PatternDefinition definition = new PatternDefinition();
        definition.key = key;
        definition.category = "objectflor";
        definition.adjustable = false;

        ElementTemplate t1 = new ElementTemplate();
        t1.length = lengthX;
        t1.width = radius;
        t1.fixedProportions = true;

        PatternElement element1 = new PatternElement();
        element1.template = t1;
        // `element1` gets its template before `setOutline` runs, because `setOutline` evaluates
        // "length" and "width" on the element.
        setOutline(element1);
        // The four quarter-turn angles used here are pi/4, 3pi/4, 5pi/4 and 7pi/4. Each of the
        // four `t1` elements turns the same triangle to a different one of them.
        element1.angle = 0.7853981633974483;
        element1.repeated = true;
        // With length = 0.305, length*sqrt(2) is about 0.4313. So `repeatU` is about (0.8627, 0)
        // and `repeatV` about (0.4313, 0.4313), giving a diamond lattice of cell area about 0.372.
        element1.offset = new Vector2(0, element1.evaluate("length*sqrt(2)"));
        element1.repeatU = new Vector2(element1.evaluate("2*length*sqrt(2)"), 0);
        element1.repeatV = element1.evaluatePoint("length*sqrt(2)", "length*sqrt(2)");
        definition.addElement(element1);

        PatternElement element2 = new PatternElement();
        element2.template = t1;
        element2.visible = false;
        setOutline(element2);
        element2.angle = 2.356194490192345;
        element2.repeated = true;
        element2.offset = new Vector2(element2.evaluate("length*sqrt(2)"), 0);
        element2.repeatU = new Vector2(element2.evaluate("2*length*sqrt(2)"), 0);
        element2.repeatV = element2.evaluatePoint("length*sqrt(2)", "length*sqrt(2)");
        definition.addElement(element2);

        PatternElement element3 = new PatternElement();
        element3.template = t1;
        element3.visible = false;
        setOutline(element3);
        element3.angle = 3.9269908169872414;
        element3.repeated = true;
        element3.offset = new Vector2(element3.evaluate("length*sqrt(2)"), 0);
        element3.repeatU = new Vector2(element3.evaluate("2*length*sqrt(2)"), 0);
        element3.repeatV = element3.evaluatePoint("length*sqrt(2)", "length*sqrt(2)");
        definition.addElement(element3);

        PatternElement element4 = new PatternElement();
        element4.template = t1;
        element4.visible = false;
        setOutline(element4);
        element4.angle = 5.497787143782138;
        element4.repeated = true;
        element4.offset = new Vector2(0, element4.evaluate("-length*sqrt(2)"));
        element4.repeatU = new Vector2(element4.evaluate("2*length*sqrt(2)"), 0);
        element4.repeatV = element4.evaluatePoint("length*sqrt(2)", "length*sqrt(2)");
        definition.addElement(element4);

        ElementTemplate t2 = new ElementTemplate();
        t2.length = lengthX;
        t2.width = radius;
        t2.fixedProportions = true;
        // The link condition ties the second triangle group's length to `e0`'s length, so both
        // groups keep the same size.
        t2.setLinkCondition("length==e0.length");


        PatternElement element5 = new PatternElement();
        element5.template = t2;
        setOutline(element5);
        element5.angle = 2.356194490192345;
        element5.repeated = true;
        // The `t2` group uses the same lattice as the `t1` group. Only the offsets differ,
        // shifting the four triangles by (L*sqrt(2), +/-L*sqrt(2)) or by zero.
        element5.offset = element5.evaluatePoint("length*sqrt(2)", "length*sqrt(2)");
        element5.repeatU = new Vector2(element5.evaluate("2*length*sqrt(2)"), 0);
        element5.repeatV = element5.evaluatePoint("length*sqrt(2)", "length*sqrt(2)");
        definition.addElement(element5);


        PatternElement element6 = new PatternElement();
        element6.template = t2;
        element6.visible = false;
        setOutline(element6);
        element6.angle = 3.9269908169872414;
        element6.repeated = true;
        element6.offset = element6.evaluatePoint("length*sqrt(2)" ,"-length*sqrt(2)");
        element6.repeatU = new Vector2(element6.evaluate("2*length*sqrt(2)"), 0);
        element6.repeatV = element6.evaluatePoint("length*sqrt(2)", "length*sqrt(2)");
        definition.addElement(element6);


        PatternElement element7 = new PatternElement();
        element7.template = t2;
        element7.visible = false;
        setOutline(element7);
        element7.angle = 5.497787143782138;
        element7.offset = new Vector2(0, 0);
        element7.repeated = true;
        element7.repeatU = new Vector2(element7.evaluate("2*length*sqrt(2)"), 0);
        element7.repeatV = element7.evaluatePoint("length*sqrt(2)", "length*sqrt(2)");
        definition.addElement(element7);


        PatternElement element8 = new PatternElement();
        element8.template = t2;
        element8.visible = false;
        setOutline(element8);
        element8.angle = 0.7853981633974483;
        element8.offset = new Vector2(0, 0);
        element8.repeated = true;
        element8.repeatU = new Vector2(element8.evaluate("2*length*sqrt(2)"), 0);
        element8.repeatV = element8.evaluatePoint("length*sqrt(2)", "length*sqrt(2)");
        definition.addElement(element8);


        return definition;
    }

    public final PatternDefinition createBoxedTileLayout(String key) {
        double gap = 0.005;

        PatternDefinition definition = new PatternDefinition();
        definition.key = key;
        definition.category = "objectflor";
        definition.adjustable = false;

        ElementTemplate t1 = new ElementTemplate();
        t1.length = 0.929;
        t1.width = 0.929;
        t1.setSizeCondition("length==0.929 && width==0.929");

        PatternElement element1 = new PatternElement();
        element1.template = t1;
        setPolygonFromExpressions(element1, "0.305", "0.457");
        element1.offset = new Vector2(0.005, 0);
        // gap = 0.005, so `repeatU` = (0.929, 0.462) and `repeatV` = (0, 0.929). Each column of
        // 0.929 cells is shifted up by 0.462, and 0.929 equals the template size in the size
        // condition.
        element1.repeatU = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element1.repeatV = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element1);

        PatternElement element2 = new PatternElement();
        element2.template = t1;
        element2.visible = false;
        setPolygonFromExpressions(element2, "0.305", "0.152");
        element2.repeated = true;
        element2.offset = new Vector2(0.457 + 2.0 * gap, 0);
        element2.repeatU = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element2.repeatV = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element2);

        PatternElement element3 = new PatternElement();
        element3.template = t1;
        element3.visible = false;
        setPolygonFromExpressions(element3, "0.152", "0.305");
        element3.repeated = true;
        element3.offset = new Vector2(-0.305, 0);
        element3.repeatU = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element3.repeatV = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element3);

        PatternElement element4 = new PatternElement();
        element4.template = t1;
        element4.visible = false;
        setPolygonFromExpressions(element4, "0.305", "0.305");
        element4.repeated = true;
        // The y offset of 0.157 is the 0.152 tile plus one 0.005 gap. Most offsets here are sums
        // of the tile sizes 0.152, 0.305 and 0.457 plus one or two gaps.
        element4.offset = new Vector2(-0.305, 0.157);
        element4.repeatU = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element4.repeatV = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element4);

        PatternElement element5 = new PatternElement();
        element5.template = t1;
        element5.visible = false;
        setPolygonFromExpressions(element5, "0.457", "0.152");
        element5.repeated = true;
        element5.offset = new Vector2(-0.305, 0.457 + 2.0 * gap);
        element5.repeatU = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element5.repeatV = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element5);

        PatternElement element6 = new PatternElement();
        element6.template = t1;
        element6.visible = false;
        setPolygonFromExpressions(element6, "0.457", "0.305");
        element6.repeated = true;
        element6.offset = new Vector2(-0.148, 0.457 + 2.0 * gap);
        element6.repeatU = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element6.repeatV = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element6);

        PatternElement element7 = new PatternElement();
        element7.template = t1;
        element7.visible = false;
        setPolygonFromExpressions(element7, "0.457", "0.457");
        element7.repeated = true;
        element7.offset = new Vector2(0.152 + 2.0 * gap, 0.31);
        element7.repeatU = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element7.repeatV = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element7);

        PatternElement element8 = new PatternElement();
        element8.template = t1;
        element8.visible = false;
        setPolygonFromExpressions(element8, "0.152", "0.457");
        element8.repeated = true;
        // 0.772 = 0.31 + 0.457 + 0.005. This places the tile above `element7` with one gap between
        // them.
        element8.offset = new Vector2(0.152 + 2.0 * gap, 0.772);
        element8.repeatU = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element8.repeatV = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element8);

        PatternElement element9 = new PatternElement();
        element9.template = t1;
        element9.visible = false;
        setPolygonFromExpressions(element9, "0.152", "0.152");
        element9.repeated = true;
        element9.offset = new Vector2(0.005, 0.31);
        element9.repeatU = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element9.repeatV = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element9);

        // thin joint strips between the tiles
        ElementTemplate t2 = new ElementTemplate();
        t2.length = 1.0;
        t2.width = 0.005;
        // Java prints 0.005 as "0.005", so this condition reads "width==0.005".
        t2.setSizeCondition("width==" + 0.005);

        PatternElement element10 = new PatternElement();
        setPolygonFromExpressions(element10, "0.005", "0.924");
        element10.template = t2;
        element10.offset = new Vector2(-0.305, -0.005);
        element10.repeatU = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element10.repeatV = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element10);

        PatternElement element11 = new PatternElement();
        setPolygonFromExpressions(element11, "0.929", "0.005");
        element11.template = t2;
        element11.visible = false;
        element11.offset = new Vector2(-0.310, 0);
        element11.repeatU = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element11.repeatV = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element11);

        PatternElement element12 = new PatternElement();
        setPolygonFromExpressions(element12, "0.005", "0.305");
        element12.template = t2;
        element12.visible = false;
        element12.offset = new Vector2(-0.305, 0.152);
        element12.repeatU = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element12.repeatV = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element12);

        PatternElement element13 = new PatternElement();
        setPolygonFromExpressions(element13, "0.005", "0.462");
        element13.template = t2;
        element13.visible = false;
        element13.offset = new Vector2(-0.305, 0.462);
        element13.repeatU = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element13.repeatV = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element13);

        PatternElement element14 = new PatternElement();
        setPolygonFromExpressions(element14, "0.005", "0.614");
        element14.template = t2;
        element14.visible = false;
        element14.offset = new Vector2(0.005, 0.305);
        element14.repeatU = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element14.repeatV = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element14);

        PatternElement element15 = new PatternElement();
        setPolygonFromExpressions(element15, "0.005", "0.457");
        element15.template = t2;
        element15.visible = false;
        element15.offset = new Vector2(0.162, 0.767);
        element15.repeatU = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element15.repeatV = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element15);

        PatternElement element16 = new PatternElement();
        setPolygonFromExpressions(element16, "0.462", "0.005");
        element16.template = t2;
        element16.visible = false;
        element16.repeatU = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element16.repeatV = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element16);

        PatternElement element17 = new PatternElement();
        setPolygonFromExpressions(element17, "0.457", "0.005");
        element17.template = t2;
        element17.visible = false;
        element17.offset = new Vector2(-0.153, 0.467);
        element17.repeatU = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element17.repeatV = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element17);

        PatternElement element18 = new PatternElement();
        setPolygonFromExpressions(element18, "0.614", "0.005");
        element18.template = t2;
        element18.visible = false;
        element18.offset = new Vector2(0.157, 0.31);
        element18.repeatU = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element18.repeatV = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element18);

        PatternElement element19 = new PatternElement();
        setPolygonFromExpressions(element19, "0.305", "0.005");
        element19.template = t2;
        element19.visible = false;
        element19.offset = new Vector2(0.457 + gap, 0);
        element19.repeatU = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element19.repeatV = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element19);

        return definition;
    }

    public final PatternDefinition createNaturoKork(String key) {
        double lengthX = 0.3;
        double radius = 0.15;
        PatternDefinition definition = new PatternDefinition();
        definition.key = key;
        definition.category = "NaturoKork";
        definition.adjustable = false;

        ElementTemplate t1 = new ElementTemplate();
        t1.length = 0.3;
        t1.width = 0.15;
        t1.setSizeCondition("length>=0.3 && width>=0.15");

        PatternElement element1 = new PatternElement();
        element1.template = t1;
        setPolygonFromValues(element1, radius, lengthX);
        element1.angle = 0.7853981633974483;
        element1.repeated = true;
        // The 45-degree turn sets the lattice pitch to side*sqrt(2). With the defaults that is
        // about 0.4243 along x and 0.2121 along y.
        element1.repeatU = new Vector2(lengthX * Math.sqrt(2), 0);
        element1.repeatV = new Vector2(0, radius * Math.sqrt(2));
        definition.addElement(element1);

        PatternElement element3 = new PatternElement();
        element3.template = t1;
        setPolygonFromValues(element3, radius, lengthX);
        element3.repeated = true;
        element3.visible = false;
        // This second copy is turned 3pi/4, a quarter turn from `element1`, on the same lattice.
        element3.angle = 2.356194490192345;
        element3.repeatU = new Vector2(lengthX * Math.sqrt(2), 0);
        element3.repeatV = new Vector2(0, radius * Math.sqrt(2));
        definition.addElement(element3);
        return definition;
    }

    /**
     * `id` picks the insert layout. Ids 1 and 4 add one turned l2 square per l1 cell. Id 2 adds
     * two turned l2 squares on a doubled lattice. Any other id gives only the plain l1 grid.
     */
    public final PatternDefinition createTileVariant(int id, String key, double l1, double l2) {
        PatternDefinition definition = new PatternDefinition();
        definition.key = key;
        definition.category = "NaturoKork";


        ElementTemplate t1 = new ElementTemplate();
        t1.length = l1;
        t1.width = l1;
        // The numbers are joined with `Double.toString`, which uses E notation below 0.001 or from
        // 1e7 up (for example "1.0E-4"). The condition text then takes that form.
        t1.setSizeCondition("width>=" + l1 + " && length>=" + l1);

        double lengthX = l1;
        double radius = l1;

        PatternElement element1 = new PatternElement();
        setPolygonFromExpressions(element1, "" + l1, "" + l1);
        element1.template = t1;
        element1.repeated = true;
        // The plain grid has pitch l1 on both axes, so the squares touch with no joint.
        element1.repeatU = new Vector2(lengthX, 0);
        element1.repeatV = new Vector2(0, radius);
        definition.addElement(element1);

        switch (id) {
            case 1:
            case 4: {
                ElementTemplate t2 = new ElementTemplate();
                t2.length = l2;
                t2.width = l2;
                t2.setSizeCondition("width>=" + l2 + " && length>=" + l2);


                PatternElement element2 = new PatternElement();
                element2.repeated = true;
                element2.template = t2;
                setPolygonFromValues(element2, l2, l2);
                element2.angle = 0.7853981633974483;
                // The x offset is minus half the diagonal of the turned l2 square, l2*sqrt(2)/2.
                // For l2 = 0.1 that is about -0.0707.
                element2.offset = new Vector2(-l2 * 0.5 * Math.sqrt(2.0), 0);
                element2.repeatU = new Vector2(lengthX, 0);
                element2.repeatV = new Vector2(0, radius);
                definition.addElement(element2);
                break;
            }
            case 2:{
                ElementTemplate t2 = new ElementTemplate();
                t2.length = l2;
                t2.width = l2;
                t2.setSizeCondition("width>=" + l2 + " && length>=" + l2);

                PatternElement element2 = new PatternElement();
                element2.template = t2;
                setPolygonFromValues(element2, l2, l2);
                element2.angle = 0.7853981633974483;
                element2.repeated = true;
                element2.offset = new Vector2(-l2 * 0.5 * Math.sqrt(2.0), 0);
                // Doubling both `repeat` vectors places an insert in every second cell on each
                // axis, one in four grid cells.
                element2.repeatU = new Vector2(lengthX * 2, 0);
                element2.repeatV = new Vector2(0, radius * 2);
                definition.addElement(element2);

                ElementTemplate t3 = new ElementTemplate();
                t3.length = l2;
                t3.width = l2;
                t3.setSizeCondition("width>=" + l2 + " && length>=" + l2);

                PatternElement element3 = new PatternElement();
                element3.template = t3;
                setPolygonFromValues(element3, l2, l2);
                element3.angle = 0.7853981633974483;
                element3.repeated = true;
                element3.offset = new Vector2(-l2 * 0.5 * Math.sqrt(2.0), 0);
                element3.repeatU = new Vector2(lengthX * 2, 0);
                element3.repeatV = new Vector2(0, radius * 2);
                definition.addElement(element3);

            }

        }
        return definition;
    }

    public final PatternDefinition createKorkSquare(String key, double size) {
        double lengthX = size;
        double lengthY = size;
        double radius = 0.1;
        double radius2 = 0.1;

        PatternDefinition definition = new PatternDefinition();
        definition.key = key;
        definition.category = "NaturoKork";
        definition.adjustable = false;

        ElementTemplate t1 = new ElementTemplate();
        t1.length = lengthX;
        t1.width = lengthY;
        t1.setSizeCondition("length>=" + size + "&& width>=" + size);

        PatternElement element1 = new PatternElement();
        setPolygonFromValues(element1, lengthX, lengthY);
        element1.repeated = true;
        element1.template = t1;
        element1.offset = new Vector2(0, 0);
        // Lattice for a square of side s next to a 0.1 filler square. The cell area is (s+0.1)*s -
        // (s-0.1)*0.1 = s*s + 0.01, exactly one big tile plus one filler. For s=0.3: U=(0.4,0.2),
        // V=(0.1,0.3), area 0.10.
        element1.repeatU = new Vector2(lengthX + radius, lengthY - radius);
        element1.repeatV = new Vector2(radius, lengthY);
        definition.addElement(element1);


        ElementTemplate t2 = new ElementTemplate();
        t2.length = radius;
        t2.width = radius2;
        t2.setSizeCondition("length>=" + radius + " && width>=" + radius2);

        PatternElement element2 = new PatternElement();
        element2.repeated = true;
        element2.template = t2;
        setPolygonFromValues(element2, radius, radius2);
        element2.offset = new Vector2(-radius, 0);
        element2.repeatU = new Vector2(lengthY * 2 + radius2, 0);
        element2.repeatV = new Vector2(lengthY, radius);

        // These are the values that `element2` keeps. It shares `element1`'s lattice and starts at
        // (0, s), on top of the big tile.
        element2.offset = new Vector2(0, lengthY);
        element2.repeatU = new Vector2(lengthX + radius, lengthY - radius);
        element2.repeatV = new Vector2(radius, lengthY);
        definition.addElement(element2);
        return definition;
    }

    public final PatternDefinition createKorkRectangle(String key, double size, double height) {
        double lengthX = size;
        double lengthY = height;

        double radius = 0.1;
        double radius2 = 0.1;

        PatternDefinition definition = new PatternDefinition();
        definition.key = key;
        definition.category = "NaturoKork";

        definition.adjustable = false;

        ElementTemplate t1 = new ElementTemplate();
        t1.length = lengthX;
        t1.width = lengthY;
        t1.setSizeCondition("length>=" + size + "&& width>=" + height);

        PatternElement element1 = new PatternElement();
        setPolygonFromValues(element1, lengthY, lengthX);
        element1.template = t1;
        element1.repeated = true;
        element1.offset = new Vector2(0, 0);
        // Same lattice as the square version, with Y as the tile height. The cell area is
        // (X+0.1)*Y - (Y-0.1)*0.1 = X*Y + 0.01, one rectangle plus one 0.1 filler per cell. For
        // X=0.4, Y=0.2 the area is 0.09.
        element1.repeatU = new Vector2(lengthX + radius, lengthY - radius);
        element1.repeatV = new Vector2(radius, lengthY);
        definition.addElement(element1);


        ElementTemplate t2 = new ElementTemplate();
        t2.length = radius;
        t2.width = radius2;
        t2.setSizeCondition("length>=" + radius + " && width>=" + radius2);


        PatternElement element2 = new PatternElement();
        element2.template = t2;
        setPolygonFromValues(element2, radius, radius2);
        element2.repeated = true;
        element2.offset = new Vector2(-radius, 0);
        element2.repeatU = new Vector2(lengthY * 2 + radius2, 0);
        element2.repeatV = new Vector2(lengthY, radius);

        // These are the values that `element2` keeps. It uses the same lattice as the rectangle,
        // starting at (0, Y).
        element2.offset = new Vector2(0, lengthY);
        element2.repeatU = new Vector2(lengthX + radius, lengthY - radius);
        element2.repeatV = new Vector2(radius, lengthY);
        definition.addElement(element2);
        return definition;
    }

    public final PatternDefinition createKorkBorder(String key, double size) {
        double lengthX = size;
        double lengthY = size;

        double radius = 0.1;
        double radius2 = 0.1;

        PatternDefinition definition = new PatternDefinition();
        definition.key = key;
        definition.category = "NaturoKork";


        ElementTemplate t1 = new ElementTemplate();
        t1.length = lengthX;
        t1.width = lengthY;
        t1.setSizeCondition("length>=" + size + " && width>=" + size);

        PatternElement element1 = new PatternElement();
        setPolygonFromValues(element1, lengthX, lengthY);
        element1.template = t1;
        element1.repeated = true;
        // The square lattice has pitch s+0.1. Each cell holds the tile at (0.1, 0.1), a horizontal
        // strip along y=0, a vertical strip along x=0 and a 0.1 corner square. The area is
        // (s+0.1)^2 = s*s + 2*0.1*s + 0.01.
        element1.offset = new Vector2(radius, radius);
        element1.repeatU = new Vector2(lengthX + radius, 0);
        element1.repeatV = new Vector2(0, lengthY + radius);
        definition.addElement(element1);


        ElementTemplate t2 = new ElementTemplate();
        t2.length = lengthX;
        t2.width = radius2;
        t2.setSizeCondition("length>=" + size + " && width>=" + radius2);

        PatternElement element2 = new PatternElement();
        element2.template = t2;
        setPolygonFromValues(element2, radius2, lengthX);
        element2.repeated = true;
        element2.offset = new Vector2(radius, 0);
        element2.repeatU = new Vector2(lengthX + radius, 0);
        element2.repeatV = new Vector2(0, lengthY + radius);
        definition.addElement(element2);


        PatternElement element3 = new PatternElement();
        element3.template = t2;
        element3.visible = false;
        setPolygonFromValues(element3, radius2, lengthX);
        element3.repeated = true;
        // A quarter turn (pi/2) makes this copy of the 0.1-by-s strip the vertical joint on the
        // left of the tile.
        element3.angle = 1.5707963267948966;
        element3.offset = new Vector2(0, 0);
        element3.repeatU = new Vector2(lengthX + radius, 0);
        element3.repeatV = new Vector2(0, lengthY + radius);
        definition.addElement(element3);

        ElementTemplate t3 = new ElementTemplate();
        t3.length = radius;
        t3.width = radius;
        t3.setSizeCondition("length>=" + radius + " && width>=" + radius);
        PatternElement element4 = new PatternElement();
        element4.template = t3;
        setPolygonFromValues(element4, radius, radius);
        element4.repeated = true;
        element4.offset = new Vector2(0, 0);
        element4.repeatU = new Vector2(lengthX + radius, 0);
        element4.repeatV = new Vector2(0, lengthY + radius);
        definition.addElement(element4);
        return definition;
    }

    public final PatternDefinition createKorkEdge(String key, double size) {
        double lengthX = size;
        double lengthY = size;
        double radius = 0.1;
        PatternDefinition definition = new PatternDefinition();
        definition.key = key;
        definition.category = "NaturoKork";
        definition.adjustable = false;

        ElementTemplate t1 = new ElementTemplate();
        t1.length = lengthX;
        t1.width = lengthY;
        t1.setSizeCondition("length>=" + size + "&& width>=" + size);

        PatternElement element1;
        setPolygonFromValues(element1 = new PatternElement(), lengthX, lengthY);
        element1.template = t1;
        element1.repeated = true;
        // Same pitch-(s+0.1) lattice as the border pattern, with the tile inset by 0.1 on both
        // axes.
        element1.offset = new Vector2(radius, radius);
        element1.repeatU = new Vector2(lengthX + radius, 0);
        element1.repeatV = new Vector2(0, lengthY + radius);
        definition.addElement(element1);


        ElementTemplate t2 = new ElementTemplate();
        t2.length = lengthX;
        t2.width = 0.100;
        t2.setSizeCondition("length>=" + size + " && width>=0.100");
        PatternElement element2;
        setPolygonFromValues(element2 = new PatternElement(), 0.100, lengthX);
        element2.template = t2;
        element2.repeated = true;
        element2.offset = new Vector2(radius, 0);
        element2.repeatU = new Vector2(lengthX + radius, 0);
        element2.repeatV = new Vector2(0, lengthY + radius);
        definition.addElement(element2);


        ElementTemplate t3 = new ElementTemplate();
        t3.length = 0.900;
        t3.width = 0.100;
        // This strip is a fixed 0.900 long whatever `size` is, and its size condition is fixed to
        // match.
        t3.setSizeCondition("length>=0.900 && width>=0.100");
        PatternElement element3;
        setPolygonFromValues(element3=new PatternElement(), 0.100, 0.900);
        element3.template = t3;
        element3.repeated = true;
        element3.angle = 1.5707963267948966;
        element3.offset = new Vector2(0, 0);
        element3.repeatU = new Vector2(lengthX + radius, 0);
        element3.repeatV = new Vector2(0, 0.900);
        definition.addElement(element3);

        return definition;
    }
}
