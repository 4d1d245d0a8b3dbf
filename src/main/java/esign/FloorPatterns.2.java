package esign;

public final class FloorPatterns {
    /**
     * Index 4 holds null, so code that reads this array by position gets null there and has to
     * check before use. Entries are positional: inserting or removing one shifts every later
     * index.
     */
    public static final PatternType[] patternTypes = new PatternType[]{new PatternType("herringbone",1), new PatternType("double_herringbone",2), new PatternType("tripple_herringbone",3),new PatternType("irregular"),null,new PatternType("regular_1_2"),new PatternType("regular_1_3"),new PatternType("regular_1_4"),
            new PatternType("boxed"),new PatternType("ladder_2",1)};

    /**
     * Builds three elements from one fixed width list. Element k starts at y = the summed widths
     * of e0..e(k-1), so each element begins where the previous one ends. Every element's third
     * point has y = e0.width+e1.width+e2.width, one term per element, so adding an element means
     * extending that sum in all of them. Example: with length 0.45 and widths 0.138, 0.160, 0.182,
     * element 1 starts at (0.09, 0.138), element 2 at (0.1125, 0.298), and third is (0.15, 0.48).
     */
    public static PatternDefinition createLargeIrregular(String key){
        PatternDefinition definition;
        ElementTemplate template;
        PatternElement element;

        definition = new PatternDefinition();
        definition.key = key;
        definition.family = "Albers";
        definition.variant = "irregular";
        definition.symmetric = false;

        // Each element gets its own template object. This lets minWidth step down per element
        // (0.15, 0.13, 0.11) while the width condition stays identical.
        template = new ElementTemplate();
        template.maxLength = 0.45;
        template.minWidth = 0.15;
        template.setCondition("width==0.138 || width==0.160 || width==0.182");
        template.strict = true;

        element = new PatternElement();
        element.template = template;
        element.origin = new Vector2(0,0);
        element.second = element.evaluatePoint("length","0");
        element.third = element.evaluatePoint("length/3","e0.width+e1.width+e2.width");
        definition.addElement(element);

        template = new ElementTemplate();
        template.maxLength = 0.45;
        template.minWidth = 0.13;
        template.setCondition("width==0.138 || width==0.160 || width==0.182");
        template.strict = true;

        element = new PatternElement();
        element.template = template;
        // Staggered by length/5 in x and stacked directly on e0.
        element.origin = element.evaluatePoint("length/5","e0.width");
        element.second = element.evaluatePoint("length","0");
        element.third = element.evaluatePoint("length/3","e0.width+e1.width+e2.width");
        definition.addElement(element);

        template = new ElementTemplate();
        template.maxLength = 0.45;
        template.minWidth = 0.11;
        template.setCondition("width==0.138 || width==0.160 || width==0.182");
        template.strict = true;

        element = new PatternElement();
        element.template = template;
        // Staggered by length/4 and stacked on e0 and e1.
        element.origin = element.evaluatePoint("length/4","e0.width+e1.width");
        element.second = element.evaluatePoint("length","0");
        element.third = element.evaluatePoint("length/3","e0.width+e1.width+e2.width");
        definition.addElement(element);

        return definition;
    }

    /**
     * Same three-element layout as createLargeIrregular, but with six allowed widths from 0.080 to
     * 0.180.
     */
    public static PatternDefinition createSmallIrregular(String key){
        PatternDefinition definition;
        ElementTemplate template;
        PatternElement element;

        definition = new PatternDefinition();
        definition.key = key;
        definition.family = "Albers";
        definition.variant = "irregular";
        definition.symmetric = false;

        template = new ElementTemplate();
        template.maxLength = 0.45;
        template.minWidth = 0.15;
        template.setCondition("width==0.080 || width==0.100 || width==0.120 || width==0.140 || width==0.160 || width==0.180");
        template.strict = true;

        element = new PatternElement();
        element.template = template;
        element.origin = new Vector2(0,0);
        element.second = element.evaluatePoint("length","0");
        element.third = element.evaluatePoint("length/3","e0.width+e1.width+e2.width");
        definition.addElement(element);

        template = new ElementTemplate();
        template.maxLength = 0.45;
        template.minWidth = 0.13;
        template.setCondition("width==0.080 || width==0.100 || width==0.120 || width==0.140 || width==0.160 || width==0.180");
        template.strict = true;

        element = new PatternElement();
        element.template = template;
        element.origin = element.evaluatePoint("length/5","e0.width");
        element.second = element.evaluatePoint("length","0");
        element.third = element.evaluatePoint("length/3","e0.width+e1.width+e2.width");
        definition.addElement(element);

        template = new ElementTemplate();
        template.maxLength = 0.45;
        template.minWidth = 0.11;
        template.setCondition("width==0.080 || width==0.100 || width==0.120 || width==0.140 || width==0.160 || width==0.180");
        template.strict = true;

        element = new PatternElement();
        element.template = template;
        element.origin = element.evaluatePoint("length/4","e0.width+e1.width");
        element.second = element.evaluatePoint("length","0");
        element.third = element.evaluatePoint("length/3","e0.width+e1.width+e2.width");
        definition.addElement(element);


        return definition;
    }

    /**
     * Four elements, so the third point's y sums e0..e3. Element 3 starts at length/3 on top of
     * the first three widths.
     */
    public static PatternDefinition createMediumIrregular(String key){
        PatternDefinition definition;
        ElementTemplate template;
        PatternElement element;

        definition = new PatternDefinition();
        definition.key = key;
        definition.family = "Albers";
        definition.variant = "irregular";
        definition.symmetric = false;

        template = new ElementTemplate();
        template.maxLength = 0.45;
        template.minWidth = 0.15;
        template.setCondition("width==0.09 || width==0.110 || width==0.130 || width==0.150 || width==0.170");
        template.strict = true;

        element = new PatternElement();
        element.template = template;
        element.origin = new Vector2(0,0);
        element.second = element.evaluatePoint("length","0");
        element.third = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width");
        definition.addElement(element);

        template = new ElementTemplate();
        template.maxLength = 0.45;
        template.minWidth = 0.13;
        template.setCondition("width==0.09 || width==0.110 || width==0.130 || width==0.150 || width==0.170");
        template.strict = true;

        element = new PatternElement();
        element.template = template;
        element.origin = element.evaluatePoint("length/5","e0.width");
        element.second = element.evaluatePoint("length","0");
        element.third = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width");
        definition.addElement(element);

        template = new ElementTemplate();
        template.maxLength = 0.45;
        template.minWidth = 0.11;
        template.setCondition("width==0.09 || width==0.110 || width==0.130 || width==0.150 || width==0.170");
        template.strict = true;

        element = new PatternElement();
        element.template = template;
        element.origin = element.evaluatePoint("length/4","e0.width+e1.width");
        element.second = element.evaluatePoint("length","0");
        element.third = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width");
        definition.addElement(element);

        template = new ElementTemplate();
        template.maxLength = 0.45;
        template.minWidth = 0.09;
        template.setCondition("width==0.09 || width==0.110 || width==0.130 || width==0.150 || width==0.170");
        template.strict = true;

        element = new PatternElement();
        element.template = template;
        element.origin = element.evaluatePoint("length/3","e0.width+e1.width+e2.width");
        element.second = element.evaluatePoint("length","0");
        element.third = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width");
        definition.addElement(element);

        return definition;
    }

    /**
     * Same four-element layout as createMediumIrregular, using the six-width list of
     * createSmallIrregular.
     */
    public static PatternDefinition createSmallIrregularWide(String key){
        PatternDefinition definition;
        ElementTemplate template;
        PatternElement element;

        definition = new PatternDefinition();
        definition.key = key;
        definition.family = "Albers";
        definition.variant = "irregular";
        definition.symmetric = false;

        template = new ElementTemplate();
        template.maxLength = 0.45;
        template.minWidth = 0.15;
        template.setCondition("width==0.080 || width==0.100 || width==0.120 || width==0.140 || width==0.160 || width==0.180");
        template.strict = true;

        element = new PatternElement();
        element.template = template;
        element.origin = new Vector2(0,0);
        element.second = element.evaluatePoint("length","0");
        element.third = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width");
        definition.addElement(element);

        template = new ElementTemplate();
        template.maxLength = 0.45;
        template.minWidth = 0.13;
        template.setCondition("width==0.080 || width==0.100 || width==0.120 || width==0.140 || width==0.160 || width==0.180");
        template.strict = true;

        element = new PatternElement();
        element.template = template;
        element.origin = element.evaluatePoint("length/5","e0.width");
        element.second = element.evaluatePoint("length","0");
        element.third = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width");
        definition.addElement(element);

        template = new ElementTemplate();
        template.maxLength = 0.45;
        template.minWidth = 0.11;
        template.setCondition("width==0.080 || width==0.100 || width==0.120 || width==0.140 || width==0.160 || width==0.180");
        template.strict = true;

        element = new PatternElement();
        element.template = template;
        element.origin = element.evaluatePoint("length/4","e0.width+e1.width");
        element.second = element.evaluatePoint("length","0");
        element.third = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width");
        definition.addElement(element);

        template = new ElementTemplate();
        template.maxLength = 0.45;
        template.minWidth = 0.09;
        template.setCondition("width==0.080 || width==0.100 || width==0.120 || width==0.140 || width==0.160 || width==0.180");
        template.strict = true;

        element = new PatternElement();
        element.template = template;
        element.origin = element.evaluatePoint("length/3","e0.width+e1.width+e2.width");
        element.second = element.evaluatePoint("length","0");
        element.third = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width");
        definition.addElement(element);

        return definition;
    }

    /**
     * Five elements, and the third point's y sums e0..e4. Elements 2 and 3 both start at length/4
     * in x and differ only by one more width in y.
     */
    public static PatternDefinition createMediumIrregularWide(String key){
        PatternDefinition definition;
        ElementTemplate template;
        PatternElement element;

        definition = new PatternDefinition();
        definition.key = key;
        definition.family = "Albers";
        definition.variant = "irregular";
        definition.symmetric = false;

        template = new ElementTemplate();
        template.maxLength = 0.45;
        template.minWidth = 0.15;
        template.setCondition("width==0.09 || width==0.110 || width==0.130 || width==0.150 || width==0.170");
        template.strict = true;

        element = new PatternElement();
        element.template = template;
        element.origin = new Vector2(0,0);
        element.second = element.evaluatePoint("length","0");
        element.third = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width+e4.width");
        definition.addElement(element);

        template = new ElementTemplate();
        template.maxLength = 0.45;
        template.minWidth = 0.13;
        template.setCondition("width==0.09 || width==0.110 || width==0.130 || width==0.150 || width==0.170");
        template.strict = true;

        element = new PatternElement();
        element.template = template;
        element.origin = element.evaluatePoint("length/5","e0.width");
        element.second = element.evaluatePoint("length","0");
        element.third = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width+e4.width");
        definition.addElement(element);

        template = new ElementTemplate();
        template.maxLength = 0.45;
        template.minWidth = 0.12;
        template.setCondition("width==0.09 || width==0.110 || width==0.130 || width==0.150 || width==0.170");
        template.strict = true;

        element = new PatternElement();
        element.template = template;
        element.origin = element.evaluatePoint("length/4","e0.width+e1.width");
        element.second = element.evaluatePoint("length","0");
        element.third = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width+e4.width");
        definition.addElement(element);

        template = new ElementTemplate();
        template.maxLength = 0.45;
        template.minWidth = 0.11;
        template.setCondition("width==0.09 || width==0.110 || width==0.130 || width==0.150 || width==0.170");
        template.strict = true;

        element = new PatternElement();
        element.template = template;
        element.origin = element.evaluatePoint("length/4","e0.width+e1.width+e2.width");
        element.second = element.evaluatePoint("length","0");
        element.third = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width+e4.width");
        definition.addElement(element);

        template = new ElementTemplate();
        template.maxLength = 0.45;
        template.minWidth = 0.09;
        template.setCondition("width==0.09 || width==0.110 || width==0.130 || width==0.150 || width==0.170");
        template.strict = true;

        element = new PatternElement();
        element.template = template;
        element.origin = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width");
        element.second = element.evaluatePoint("length","0");
        element.third = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width+e4.width");
        definition.addElement(element);

        return definition;
    }

    /**
     * Same five-element layout as createMediumIrregularWide, using the six-width list of
     * createSmallIrregular.
     */
    public static PatternDefinition createSmallIrregularWideFive(String key){
        PatternDefinition definition;
        ElementTemplate template;
        PatternElement element;

        definition = new PatternDefinition();
        definition.key = key;
        definition.family = "Albers";
        definition.variant = "irregular";
        definition.symmetric = false;

        template = new ElementTemplate();
        template.maxLength = 0.45;
        template.minWidth = 0.15;
        template.setCondition("width==0.080 || width==0.100 || width==0.120 || width==0.140 || width==0.160 || width==0.180");
        template.strict = true;

        element = new PatternElement();
        element.template = template;
        element.origin = new Vector2(0,0);
        element.second = element.evaluatePoint("length","0");
        element.third = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width+e4.width");
        definition.addElement(element);

        template = new ElementTemplate();
        template.maxLength = 0.45;
        template.minWidth = 0.13;
        template.setCondition("width==0.080 || width==0.100 || width==0.120 || width==0.140 || width==0.160 || width==0.180");
        template.strict = true;

        element = new PatternElement();
        element.template = template;
        element.origin = element.evaluatePoint("length/5","e0.width");
        element.second = element.evaluatePoint("length","0");
        element.third = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width+e4.width");
        definition.addElement(element);

        template = new ElementTemplate();
        template.maxLength = 0.45;
        template.minWidth = 0.12;
        template.setCondition("width==0.080 || width==0.100 || width==0.120 || width==0.140 || width==0.160 || width==0.180");
        template.strict = true;

        element = new PatternElement();
        element.template = template;
        element.origin = element.evaluatePoint("length/4","e0.width+e1.width");
        element.second = element.evaluatePoint("length","0");
        element.third = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width+e4.width");
        definition.addElement(element);

        template = new ElementTemplate();
        template.maxLength = 0.45;
        template.minWidth = 0.11;
        template.setCondition("width==0.080 || width==0.100 || width==0.120 || width==0.140 || width==0.160 || width==0.180");
        template.strict = true;

        element = new PatternElement();
        element.template = template;
        element.origin = element.evaluatePoint("length/4","e0.width+e1.width+e2.width");
        element.second = element.evaluatePoint("length","0");
        element.third = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width+e4.width");
        definition.addElement(element);

        template = new ElementTemplate();
        template.maxLength = 0.45;
        template.minWidth = 0.09;
        template.setCondition("width==0.080 || width==0.100 || width==0.120 || width==0.140 || width==0.160 || width==0.180");
        template.strict = true;

        element = new PatternElement();
        element.template = template;
        element.origin = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width");
        element.second = element.evaluatePoint("length","0");
        element.third = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width+e4.width");
        definition.addElement(element);

        return definition;
    }

    public final PatternDefinition createBoxedOutline(String key){
        PatternDefinition definition;
        ElementTemplate template;
        PatternElement element;

        definition = new PatternDefinition();
        definition.key = key;
        definition.family = "Albers";
        definition.symmetric = false;

        // One template object is shared by all four elements, so any field changed on it applies
        // to every element of this definition.
        template = new ElementTemplate();
        template.maxLength = 0.45;
        template.minWidth = 0.16;
        template.setCondition("width==0.09 || width==0.11 || width==0.12 || width==0.13 || width==0.15");

        element = new PatternElement();
        element.template = template;
        // Example: with e0.length 0.45 and e2.width 0.09, second is (0.63, 0). Third is (0.315,
        // 2*e0.width), half of that x and two widths of e0 up.
        element.second = element.evaluatePoint("e0.length+2*e2.width","0");
        element.third = element.evaluatePoint("0.5*(e0.length+2*e2.width)","2*e0.width");
        definition.addElement(element);

        element = new PatternElement();
        element.template = template;
        element.visible = false;
        // Placed directly on top of e0, offset by e0.width.
        element.origin = element.evaluatePoint("0","e0.width");
        element.second = element.evaluatePoint("e0.length+2*e2.width","0");
        element.third = element.evaluatePoint("0.5*(e0.length+2*e2.width)","2*e0.width");
        definition.addElement(element);

        element = new PatternElement();
        element.template = template;
        element.visible = false;
        setPolygonFromExpressions(element,"e0.width"," 2*e0.width");
        // Elements 2 and 3 are turned by 3*pi/2 and start right after e0's length. Their x origins
        // differ by one width.
        element.rotation = 3*Math.PI/2;
        element.origin = element.evaluatePoint("e0.length+width","0");
        element.second = element.evaluatePoint("e0.length+2*e2.width","0");
        element.third = element.evaluatePoint("0.5*(e0.length+2*e2.width)","2*e0.width");
        definition.addElement(element);

        element = new PatternElement();
        element.template = template;
        element.visible = false;
        setPolygonFromExpressions(element,"e0.width"," 2*e0.width");
        element.rotation = 3*Math.PI/2;
        element.origin = element.evaluatePoint("e0.length+2*width","0");
        element.second = element.evaluatePoint("e0.length+2*e2.width","0");
        element.third = element.evaluatePoint("0.5*(e0.length+2*e2.width)","2*e0.width");
        definition.addElement(element);

        return definition;
    }

    /**
     * Two elements turned by pi/6 and about 5*pi/6, each a four-point polygon whose end edges
     * slant by width/tan(pi/3).
     */
    public final PatternDefinition createHexagonalCorner(String key){
        PatternDefinition definition;
        ElementTemplate template;
        PatternElement element;

        definition = new PatternDefinition();
        definition.key = key;
        definition.family = "Albers";
        definition.symmetric = false;

        template = new ElementTemplate();
        template.maxLength = 0.45;
        template.minWidth = 0.16;
        template.setCondition("width==0.071 || width==0.08 || width==0.09 || width==0.120 || width==0.140");

        element = new PatternElement();
        element.template = template;
        element.rotation = Math.PI/6;
        element.origin = element.evaluatePoint("-width*cos(pi/3)","-width*cos(pi/6)");
        // width/tan(pi/3) is about 0.577*width. With length 0.45 and width 0.09 that is about
        // 0.052, so second x = 2*(0.45-0.052)*sin(pi/3), about 0.689. Third y = 0.052/sin(pi/6),
        // about 0.104.
        element.second = element.evaluatePoint("2*((length-(width/tan(pi/3)))*sin(pi/3))","0");
        element.third = element.evaluatePoint("0","(width/tan(pi/3))/sin(pi/6)");
        element.closed = true;
        // Point order is bottom-inner, top-left, top-inner, bottom-right. The second element lists
        // the mirrored points in the same order.
        setPolygonFromPoints(element,
                element.evaluatePoint("width/tan(pi/3)","0"),
                element.evaluatePoint("0","width"),
                element.evaluatePoint("length - width/tan(pi/3)","width"),
                element.evaluatePoint("length","0"));
        definition.addElement(element);

        // Hidden mirror of the first element, with its polygon slanting the other way. Its
        // rotation literal is about 1.05e-5 rad below 5*pi/6 (2.6179938779914944), so writing
        // 5*Math.PI/6 there would change the stored angle.
        element = new PatternElement();
        element.visible = false;
        element.closed = true;
        element.template = template;
        // slightly below 5*pi/6
        element.rotation = 2.6179834060159823;
        element.second = element.evaluatePoint("2*((length-(width/tan(pi/3)))*sin(pi/3))","0");
        element.third = element.evaluatePoint("0","(width/tan(pi/3))/sin(pi/6)");
        setPolygonFromPoints(element, new Vector2(0,0),
                element.evaluatePoint("width/tan(pi/3)","width"),
                element.evaluatePoint("length","width"),
                element.evaluatePoint("length - width/tan(pi/3)","0"));
        definition.addElement(element);

        return definition;
    }

    /**
     * Same construction as createHexagonalCorner, with 45-degree ends: the slant is width itself
     * instead of width/tan(pi/3).
     */
    public final PatternDefinition createSquareCorner(String key){
        PatternDefinition definition;
        ElementTemplate template;
        PatternElement element;

        definition = new PatternDefinition();
        definition.key = key;
        definition.family = "Albers";
        definition.symmetric = false;

        template = new ElementTemplate();
        template.maxLength = 0.45;
        template.minWidth = 0.16;
        template.setCondition("width==0.071 || width==0.08 || width==0.09 || width==0.120 || width==0.140");

        element = new PatternElement();
        element.template = template;
        element.closed = true;
        element.rotation = Math.PI/4;
        element.origin = element.evaluatePoint("-width*cos(pi/4)","-width*cos(pi/4)");
        // With length 0.45 and width 0.09, second x = 2*0.36*sin(pi/4), about 0.509, and third y =
        // 0.09/sin(pi/4), about 0.127.
        element.second = element.evaluatePoint("2*((length-width)*sin(pi/4))","0");
        element.third = element.evaluatePoint("0","width/sin(pi/4)");
        setPolygonFromPoints(element,
                element.evaluatePoint("width","0"),
                element.evaluatePoint("0","width"),
                element.evaluatePoint("length - width","width"),
                element.evaluatePoint("length","0"));
        definition.addElement(element);

        element = new PatternElement();
        element.visible = false;
        element.closed = true;
        element.template = template;
        // 3*pi/4 is a quarter turn from the first element's pi/4. Its polygon mirrors the first
        // one's slant.
        element.rotation = 3*Math.PI/4;
        element.second = element.evaluatePoint("2*((length-width)*sin(pi/4))","0");
        element.third = element.evaluatePoint("0","width/sin(pi/4)");
        setPolygonFromPoints(element, new Vector2(0,0),
                element.evaluatePoint("width","width"),
                element.evaluatePoint("length","width"),
                element.evaluatePoint("length - width","0"));

        definition.addElement(element);

        return definition;
    }

    public static PatternDefinition createJasoPattern(String key){
        PatternDefinition definition;
        ElementTemplate template;
        PatternElement element;


        definition = new PatternDefinition();
        definition.key = key;
        definition.family = "Jaso";

        // longSide is four boards. The horizontal elements use third = (longSide-board, 3*board)
        // and the others use (3*board, 3*board). These match only while longSide == 4*board, so
        // change the two values together.
        double board = 0.14;
        double longSide = 0.56;

        template = new ElementTemplate();
        template.maxLength = longSide;
        template.minWidth = board;
        // String concatenation of the doubles gives "length==0.56 && width==0.14", so the
        // condition always follows the two locals above.
        template.setCondition("length=="+longSide+" && width=="+board);

        element = new PatternElement();
        element.template = template;
        // The two horizontal elements sit one board apart, at y = board and y = 2*board.
        element.origin = new Vector2(0,board);
        // Example: 0.56 + 2*0.14 = 0.84 for every element, including the square piece.
        element.second = new Vector2(longSide+board*2,0);
        element.third = new Vector2(longSide-board,board*3);
        definition.addElement(element);

        element = new PatternElement();
        element.template = template;
        element.visible = true;
        element.origin = new Vector2(0,2*board);
        element.second = new Vector2(longSide+board*2,0);
        element.third = new Vector2(longSide-board,board*3);
        definition.addElement(element);

        element = new PatternElement();
        element.template = template;
        element.visible = true;
        element.rotation = Math.PI/2;
        // The two elements turned by pi/2 start at x = board and x = 2*board, both at y = board.
        element.origin = new Vector2(board,board);
        element.second = new Vector2(longSide+board*2,0);
        element.third = new Vector2(board*3,board*3);
        definition.addElement(element);

        element = new PatternElement();
        element.template = template;
        element.visible = true;
        element.rotation = Math.PI/2;
        element.origin = new Vector2(board*2,board);
        element.second = new Vector2(longSide+board*2,0);
        element.third = new Vector2(board*3,board*3);
        definition.addElement(element);


        // The square piece's template sets lengthOnly and tests only length == 0.14. It is the
        // only element placed at (0,0).
        template = new ElementTemplate();
        template.maxLength = board;
        template.minWidth = board;
        template.lengthOnly = true;
        template.setCondition("length=="+board);

        element = new PatternElement();
        element.template = template;
        element.origin = new Vector2(0,0);
        element.second = new Vector2(board*3,0);
        element.third = new Vector2(board*3,board*3);
        definition.addElement(element);

        return definition;
    }

    /**
     * Element 0 takes its size from the template. Element 1 sets its own length and width instead.
     */
    public static PatternDefinition createJasoSimple(String key){
        PatternDefinition definition;
        ElementTemplate template;
        PatternElement element;


        definition = new PatternDefinition();
        definition.key = key;
        definition.family = "Jaso";

        template = new ElementTemplate();
        template.maxLength = 0.28;
        template.minWidth = 0.14;

        element = new PatternElement();
        element.template = template;
        element.origin = new Vector2(element.evaluate("e1.width"),0);
        element.second = new Vector2(element.evaluate("length+e1.width"),0);
        element.third = new Vector2(0,element.evaluate("width"));
        definition.addElement(element);

        template = new ElementTemplate();
        template.maxLength = 0.28;
        template.minWidth = 0.14;

        // this element gets its own length and width instead of a template
        element = new PatternElement();
        // These setters run before the evaluate calls below, which read length and width.
        element.setLength(0.56);
        element.setWidth(0.07);
        element.rotation = Math.PI/2;
        element.origin = new Vector2(0,0);
        element.second = new Vector2(element.evaluate("e0.length+width"),0);
        element.third = new Vector2(0,element.evaluate("length"));
        definition.addElement(element);

        return definition;
    }
}
