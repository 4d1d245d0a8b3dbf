package esign;

/**
 * Builds pattern definitions for the "objectflor" family. Each method fills a fresh
 * PatternDefinition whose elements repeat on a lattice spanned by lengthAxis and widthAxis.
 * Expressions like e0.length read the size of a sibling element.
 */
public final class FloorPatterns {

    public final PatternDefinition createRectangleFixture(String key) {
        PatternDefinition def = new PatternDefinition();
        def.key = key;
        def.family = "objectflor";

        ElementTemplate st_left = new ElementTemplate();
        st_left.nominalLength = 0.305;
        st_left.nominalWidth = 0.305;
        st_left.flexible = true;
        st_left.setSizeExpression("length==0.305 || length==0.457");

        // The expressions in this method name siblings e0 to e3. These line up with the addElement
        // order below (target, panel, hidden_reference, frame), so inserting or reordering
        // elements changes what each name reads.
        PatternElement target = new PatternElement();
        target.sizeTemplate = st_left;
        // The target is offset by one frame length on both axes. Its period is its own length plus
        // the frame length. With 0.305 and 0.102 it sits at (0.102, 0.102) and repeats every
        // 0.407; with 0.457 and 0.152 it repeats every 0.609.
        target.position = target.evaluate("e3.length", "e3.length");
        target.lengthAxis = new Vector2(target.evaluate("length+e3.length"), 0.0);
        target.widthAxis = new Vector2(0.0, target.evaluate("length+e3.length"));
        def.addElement(target);

        ElementTemplate st_middle = new ElementTemplate();
        st_middle.nominalLength = 0.914;
        st_middle.nominalWidth = 0.102;
        st_middle.setSizeExpression("length==0.914 && (width==0.102 || width==0.152)");

        PatternElement panel = new PatternElement();
        panel.sizeTemplate = st_middle;
        applyFloorOutline(panel);
        panel.closed = true;
        // The strip starts just past the frame square and uses the same 0.407 period as target and
        // frame. Together they tile the floor without gaps.
        panel.position = new Vector2(panel.evaluate("e3.length"), 0.0);
        panel.lengthAxis = new Vector2(panel.evaluate("e0.length+e3.length"), 0.0);
        panel.widthAxis = new Vector2(0.0, panel.evaluate("e0.length+e3.length"));
        def.addElement(panel);

        PatternElement hidden_reference = new PatternElement();
        hidden_reference.sizeTemplate = st_middle;
        hidden_reference.visible = false;
        applyFloorOutline(hidden_reference);
        hidden_reference.closed = true;
        // A quarter turn lays the same strip along the width axis at the origin. It is kept in the
        // lattice with visible set to false.
        hidden_reference.rotation = Math.PI / 2.0;
        hidden_reference.position = new Vector2(0.0, 0.0);
        hidden_reference.lengthAxis = new Vector2(hidden_reference.evaluate("e0.length+e3.length"), 0.0);
        hidden_reference.widthAxis = new Vector2(0.0, hidden_reference.evaluate("e0.length+e3.length"));
        def.addElement(hidden_reference);

        ElementTemplate st_right = new ElementTemplate();
        st_right.nominalLength = 0.102;
        st_right.nominalWidth = 0.102;
        st_right.flexible = true;
        st_right.setSizeExpression("length==0.102 || length==0.152");
        // The frame square takes the width of e1, the strip. The strip width is 0.102 or 0.152,
        // the same choices this template allows for length.
        st_right.setConstraintExpression("width==e1.width");

        PatternElement frame = new PatternElement();
        frame.sizeTemplate = st_right;
        frame.position = new Vector2(0.0, 0.0);
        frame.lengthAxis = new Vector2(frame.evaluate("e0.length+e3.length"), 0.0);
        frame.widthAxis = new Vector2(0.0, frame.evaluate("e0.length+e3.length"));
        def.addElement(frame);

        return def;
    }

    /**
     * Draws a closed rectangle from (0,0) to (e0.length, width). Its drawn length follows element
     * 0, not this element's own 0.914 nominal length. With a 0.305 target the strip becomes 0.305
     * × 0.102 and fills exactly the gap between two frame squares.
     */
    private static void applyFloorOutline(PatternElement element) {
        double[] x = {0.0, 0.0, element.evaluate("e0.length"), element.evaluate("e0.length")};
        double[] y = {0.0, element.evaluate("width"), element.evaluate("width"), 0.0};
        PolygonShape outline = new PolygonShape();
        outline.setVertices(x, y);
        element.outline = outline;
    }

    public static PatternDefinition createDiagonalSwingSymbol(String key) {
        PatternDefinition def = new PatternDefinition();
        def.key = key;
        def.family = "objectflor";

        ElementTemplate cornerTemplate = new ElementTemplate();
        cornerTemplate.nominalLength = 0.305;
        cornerTemplate.nominalWidth = 0.305;
        // Width from 0.152 to 0.457, and the shape is either square or exactly twice as long as
        // wide. The == tests need exact values.
        cornerTemplate.setSizeExpression("width>=0.152 && width<=0.457 && (length==width || length==2*width)");

        PatternElement corner = new PatternElement();
        corner.sizeTemplate = cornerTemplate;
        corner.lengthAxis = new Vector2(corner.evaluate("length"), 0.0);
        corner.widthAxis = new Vector2(0.0, corner.evaluate("width"));
        def.addElement(corner);

        ElementTemplate diagonalTemplate = new ElementTemplate();
        diagonalTemplate.nominalLength = 0.102;
        diagonalTemplate.nominalWidth = 0.102;
        diagonalTemplate.flexible = true;
        // 0.5·sqrt(2) is cos 45°, so length·0.7071 is the run of the rotated stroke along each
        // axis. That run must stay under half the target on both sides. For a 0.305 square this
        // gives length below about 0.2157.
        String diagonalShort = "length*" + Double.toString(0.5 * Math.sqrt( 2.0)) + "<0.5*e0.length &&"
                + "length*" + Double.toString(0.5 * Math.sqrt( 2.0)) + "<0.5*e0.width";
        diagonalTemplate.setConstraintExpression(diagonalShort);

        PatternElement diagonal = new PatternElement();
        diagonal.sizeTemplate = diagonalTemplate;
        diagonal.rotation = Math.PI / 4.0;
        // Starts the stroke one full run to the left, so the rotated line ends at the lattice
        // point. A 0.102 stroke starts at x ≈ -0.0721.
        diagonal.position = new Vector2(diagonal.evaluate("-length*0.5*sqrt(2)"), 0.0);
        diagonal.lengthAxis = new Vector2(diagonal.evaluate("e0.length"), 0.0);
        diagonal.widthAxis = new Vector2(0.0, diagonal.evaluate("e0.width"));
        def.addElement(diagonal);

        return def;
    }

    public static PatternDefinition createDoubleDiagonalSymbol(String key) {
        PatternDefinition def = new PatternDefinition();
        def.key = key;
        def.family = "objectflor";

        ElementTemplate st_0 = new ElementTemplate();
        st_0.nominalLength = 0.305;
        st_0.nominalWidth = 0.305;
        st_0.setSizeExpression("width>=0.152 && width<=0.457 && (length==width || length==2*width)");

        PatternElement target = new PatternElement();
        target.sizeTemplate = st_0;
        target.lengthAxis = new Vector2(target.evaluate("length"), 0.0);
        target.widthAxis = new Vector2(0.0, target.evaluate("width"));
        def.addElement(target);

        ElementTemplate st_1 = new ElementTemplate();
        st_1.nominalLength = 0.102;
        st_1.nominalWidth = 0.102;
        st_1.flexible = true;
        String subst = "length*" + Double.toString(0.5 * Math.sqrt( 2.0)) + "<0.5*e0.length &&"
                + "length*" + Double.toString(0.5 * Math.sqrt( 2.0)) + "<0.5*e0.width";
        st_1.setConstraintExpression(subst);

        PatternElement panel_top = new PatternElement();
        panel_top.sizeTemplate = st_1;
        panel_top.rotation = Math.PI / 4.0;
        panel_top.position = new Vector2(panel_top.evaluate("-length*0.5*sqrt(2)"), 0.0);
        // The doubled axes place one stroke per 2 × 2 block of targets. At 0.305 the period is
        // 0.61.
        panel_top.lengthAxis = new Vector2(panel_top.evaluate("2*e0.length"), 0.0);
        panel_top.widthAxis = new Vector2(0.0, panel_top.evaluate("2*e0.width"));
        def.addElement(panel_top);

        PatternElement panel_left = new PatternElement();
        panel_left.sizeTemplate = st_1;
        panel_left.rotation = Math.PI / 4.0;
        // The second stroke goes in the diagonally opposite cell of the same block, shifted by
        // (e0.length, e0.width). At 0.305 with a 0.102 stroke it starts at (0.2329, 0.305).
        panel_left.position = panel_left.evaluate("e0.length-length*0.5*sqrt(2)", "e0.width");
        panel_left.lengthAxis = new Vector2(panel_left.evaluate("2*e0.length"), 0.0);
        panel_left.widthAxis = new Vector2(0.0, panel_left.evaluate("2*e0.width"));
        def.addElement(panel_left);

        return def;
    }

    public static PatternDefinition createDiagonalSymbol(String key) {
        PatternDefinition def = new PatternDefinition();
        def.key = key;
        def.family = "objectflor";

        ElementTemplate st_0 = new ElementTemplate();
        st_0.nominalLength = 0.305;
        st_0.nominalWidth = 0.305;
        st_0.setSizeExpression("width>=0.152 && width<=0.457 && (length==width || length==2*width)");

        PatternElement target = new PatternElement();
        target.sizeTemplate = st_0;
        target.lengthAxis = new Vector2(target.evaluate("length"), 0.0);
        target.widthAxis = new Vector2(0.0, target.evaluate("width"));
        def.addElement(target);

        ElementTemplate st_fillerLine = new ElementTemplate();
        st_fillerLine.nominalLength = 0.102;
        st_fillerLine.nominalWidth = 0.102;
        st_fillerLine.flexible = true;
        String subst = "length*" + Double.toString(0.5 * Math.sqrt( 2.0)) + "<0.5*e0.length &&"
                + "length*" + Double.toString(0.5 * Math.sqrt( 2.0)) + "<0.5*e0.width";
        st_fillerLine.setConstraintExpression( subst);

        PatternElement diagonal = new PatternElement();
        diagonal.sizeTemplate = st_fillerLine;
        diagonal.rotation = Math.PI / 4.0;
        diagonal.position = new Vector2( diagonal.evaluate("-length*0.5*sqrt(2)"), 0.0);
        // Same doubled period as the double-diagonal symbol but with only one stroke, so three of
        // every four target cells stay empty.
        diagonal.lengthAxis = new Vector2( diagonal.evaluate( "2*e0.length"), 0.0);
        diagonal.widthAxis = new Vector2( 0.0, diagonal.evaluate( "2*e0.width"));
        def.addElement( diagonal);

        return def;
    }

    public static PatternDefinition createNarrowDiagonalSymbol(String key) {
        PatternDefinition def = new PatternDefinition();
        def.key = key;
        def.family = "objectflor";

        ElementTemplate st_0 = new ElementTemplate();
        st_0.nominalLength = 0.305;
        st_0.nominalWidth = 0.305;
        st_0.flexible = true;
        // Only a lower bound on length is set; width is not limited here.
        st_0.setSizeExpression("length>=0.152");

        PatternElement target = new PatternElement();
        target.sizeTemplate = st_0;
        target.lengthAxis = new Vector2(target.evaluate("length"), 0.0);
        target.widthAxis = new Vector2(0.0, target.evaluate("width"));
        def.addElement(target);

        ElementTemplate st_diagonal = new ElementTemplate();
        st_diagonal.nominalLength = 0.152;
        st_diagonal.nominalWidth = 0.152;
        st_diagonal.flexible = true;
        // The stroke must be about half the target's width, within 0.05. A 0.305-wide target
        // allows 0.1275 to 0.1775, and the 0.152 nominal fits.
        st_diagonal.setConstraintExpression("abs(2*width-e0.width)<0.05");

        PatternElement diagonal = new PatternElement();
        diagonal.sizeTemplate = st_diagonal;
        diagonal.rotation = Math.PI / 4.0;
        diagonal.position = new Vector2(diagonal.evaluate("-length*0.5*sqrt(2)"), 0.0);
        diagonal.lengthAxis = new Vector2(diagonal.evaluate("e0.length"), 0.0);
        diagonal.widthAxis = new Vector2(0.0, diagonal.evaluate("e0.width"));
        def.addElement(diagonal);

        return def;
    }

    public final PatternDefinition createSlantedHalfSymbol(String key) {
        PatternDefinition def = new PatternDefinition();
        def.key = key;
        def.family = "objectflor";
        def.stackable = false;

        ElementTemplate st_half = new ElementTemplate();
        st_half.nominalLength = 0.305;
        st_half.nominalWidth = 0.305;
        // Only squares between 0.305 and 0.457 are accepted, since the notches and offsets assume
        // length equals width.
        st_half.setSizeExpression("width>=0.305 && width<=0.457 && length==width");
        st_half.flexible = true;

        PatternElement panel_bottom = new PatternElement();
        panel_bottom.sizeTemplate = st_half;
        applyOctagonOutline(panel_bottom);
        panel_bottom.closed = true;
        panel_bottom.position = new Vector2(0.0, 0.0);
        // The period is own length plus 0.75 of the partner's length, which both read from the
        // same template. At 0.305 that is 0.53375, with rows stepped by (0.07625, 0.305).
        panel_bottom.lengthAxis = new Vector2(panel_bottom.evaluate("length+0.75*e1.length"), 0.0);
        panel_bottom.widthAxis = panel_bottom.evaluate("0.25*length", "width");
        def.addElement(panel_bottom);

        PatternElement panel_top = new PatternElement();
        panel_top.sizeTemplate = st_half;
        applyOctagonOutline(panel_top);
        panel_top.closed = true;
        // Moves the second piece 0.75·e0.length along and half a width down so its notches meet
        // those of the first piece. At 0.305 it sits at (0.22875, -0.1525).
        panel_top.position = panel_top.evaluate("0.75*e0.length", "-width/2");
        panel_top.lengthAxis = new Vector2(panel_top.evaluate("0.75*e0.length+length"), 0.0);
        panel_top.widthAxis = panel_top.evaluate("0.25*length", "width");
        def.addElement(panel_top);

        return def;
    }

    /**
     * Walks eight corners in order: up the left edge to 0.75·width, in to 0.25·length, up to full
     * width, across, down to 0.25·width, in to 0.75·length, then down to 0. This notches a
     * quarter-by-quarter block out of the top-left and bottom-right corners. At 0.305 square each
     * notch is 0.07625 on a side.
     */
    private static void applyOctagonOutline(PatternElement element) {
        double[] x = {
                0.0,
                0.0,
                element.evaluate("0.25*length"),
                element.evaluate("0.25*length"),
                element.evaluate("length"),
                element.evaluate("length"),
                element.evaluate("0.75*length"),
                element.evaluate("0.75*length")
        };
        double[] y = {
                0.0,
                element.evaluate("0.75*width"),
                element.evaluate("0.75*width"),
                element.evaluate("width"),
                element.evaluate("width"),
                element.evaluate("0.25*width"),
                element.evaluate("0.25*width"),
                0.0
        };
        PolygonShape outline = new PolygonShape();
        outline.setVertices(x, y);
        element.outline = outline;
    }

    public static PatternDefinition createCornerBracketSymbol(String key) {
        PatternDefinition def = new PatternDefinition();
        def.key = key;
        def.family = "objectflor";

        ElementTemplate st_0 = new ElementTemplate();
        st_0.nominalLength = 0.305;
        st_0.nominalWidth = 0.305;
        st_0.setSizeExpression("width>=0.305 && width<=0.457 && (length==width || length==2*width)");

        PatternElement target = new PatternElement();
        target.sizeTemplate = st_0;
        target.lengthAxis = new Vector2(target.evaluate("length"), 0.0);
        target.widthAxis = new Vector2(0.0, target.evaluate("width"));
        def.addElement(target);

        ElementTemplate st_middle = new ElementTemplate();
        st_middle.nominalLength = 0.102;
        st_middle.nominalWidth = 0.102;
        st_middle.flexible = true;
        // The bracket's length may be at most half the target's shorter side. A 0.305 target
        // allows up to 0.1525.
        st_middle.setConstraintExpression("length<=0.5*e0.length && length<=0.5*e0.width");

        PatternElement frame = new PatternElement();
        frame.sizeTemplate = st_middle;
        // Offsets by minus the bracket's own size, so its far corner touches the lattice point.
        frame.position = frame.evaluate("-length", "-width");
        // A period of twice the target puts a bracket at every second target corner. The simple
        // variant below uses a period of one target for every corner.
        frame.lengthAxis = new Vector2(frame.evaluate("2*e0.length"), 0.0);
        frame.widthAxis = new Vector2(0.0, frame.evaluate("2*e0.width"));
        def.addElement(frame);

        return def;
    }

    public static PatternDefinition createCornerBracketSymbolSimple(String key) {
        PatternDefinition def = new PatternDefinition();
        def.key = key;
        def.family = "objectflor";

        ElementTemplate st_0 = new ElementTemplate();
        st_0.nominalLength = 0.305;
        st_0.nominalWidth = 0.305;
        st_0.setSizeExpression("width>=0.305 && width<=0.457 && (length==width || length==2*width)");

        PatternElement target = new PatternElement();
        target.sizeTemplate = st_0;
        target.lengthAxis = new Vector2(target.evaluate("length"), 0.0);
        target.widthAxis = new Vector2(0.0, target.evaluate("width"));
        def.addElement(target);

        ElementTemplate st_middle = new ElementTemplate();
        st_middle.nominalLength = 0.102;
        st_middle.nominalWidth = 0.102;
        st_middle.flexible = true;
        st_middle.setConstraintExpression("length<=0.5*e0.length && length<=0.5*e0.width");

        PatternElement frame = new PatternElement();
        frame.sizeTemplate = st_middle;
        frame.position = frame.evaluate("-length", "-width");
        frame.lengthAxis = new Vector2(frame.evaluate("e0.length"), 0.0);
        frame.widthAxis = new Vector2(0.0, frame.evaluate("e0.width"));
        def.addElement(frame);

        return def;
    }

    public static PatternDefinition createCornerBracketSetSymbol(String key) {
        PatternDefinition def = new PatternDefinition();
        def.key = key;
        def.family = "objectflor";

        ElementTemplate st_0 = new ElementTemplate();
        st_0.nominalLength = 0.305;
        st_0.nominalWidth = 0.305;
        st_0.setSizeExpression("width>=0.305 && width<=0.457 && (length==width || length==2*width)");

        PatternElement target = new PatternElement();
        target.sizeTemplate = st_0;
        target.lengthAxis = new Vector2(target.evaluate("length"), 0.0);
        target.widthAxis = new Vector2(0.0, target.evaluate("width"));
        def.addElement(target);

        ElementTemplate element_size = new ElementTemplate();
        element_size.nominalLength = 0.102;
        element_size.nominalWidth = 0.102;
        element_size.flexible = true;
        element_size.setConstraintExpression("length<=0.5*e0.length && length<=0.5*e0.width");

        // Four brackets share a period of twice the target. With a 0.305 target and 0.102 bracket
        // they start at (0.203, 0.203), (0.305, 0.305), (0.61, 0.508) and (0.508, 0.61). The first
        // two meet at the centre point and the last two at the next cell's origin. Only this first
        // one is visible.
        PatternElement frame_top_left = new PatternElement();
        frame_top_left.sizeTemplate = element_size;
        frame_top_left.position = frame_top_left.evaluate("e0.length-length", "e0.width-width");
        frame_top_left.lengthAxis = new Vector2(frame_top_left.evaluate("2*e0.length"), 0.0);
        frame_top_left.widthAxis = new Vector2(0.0, frame_top_left.evaluate("2*e0.width"));
        def.addElement(frame_top_left);

        PatternElement frame_top_right = new PatternElement();
        frame_top_right.sizeTemplate = element_size;
        frame_top_right.visible = false;
        frame_top_right.position = frame_top_right.evaluate("e0.length", "e0.width");
        frame_top_right.lengthAxis = new Vector2(frame_top_right.evaluate("2*e0.length"), 0.0);
        frame_top_right.widthAxis = new Vector2(0.0, frame_top_right.evaluate("2*e0.width"));
        def.addElement(frame_top_right);

        PatternElement frame_bottom_right = new PatternElement();
        frame_bottom_right.sizeTemplate = element_size;
        frame_bottom_right.visible = false;
        frame_bottom_right.position = frame_bottom_right.evaluate("2*e0.length", "2*e0.width-width");
        frame_bottom_right.lengthAxis = new Vector2(frame_bottom_right.evaluate("2*e0.length"), 0.0);
        frame_bottom_right.widthAxis = new Vector2(0.0, frame_bottom_right.evaluate("2*e0.width"));
        def.addElement(frame_bottom_right);

        PatternElement frame_bottom_left = new PatternElement();
        frame_bottom_left.sizeTemplate = element_size;
        frame_bottom_left.visible = false;
        frame_bottom_left.position = frame_bottom_left.evaluate("2*e0.length-length", "2*e0.width");
        frame_bottom_left.lengthAxis = new Vector2(frame_bottom_left.evaluate("2*e0.length"), 0.0);
        frame_bottom_left.widthAxis = new Vector2(0.0, frame_bottom_left.evaluate("2*e0.width"));
        def.addElement(frame_bottom_left);

        return def;
    }

    public static PatternDefinition createPanelSymbolA(String key) {
        PatternDefinition def = new PatternDefinition();
        def.key = key;
        def.family = "objectflor";

        double length = 0.914;
        double width = 0.102;
        // With this value the row period is 2·module_length ≈ 0.6027. Each next row shifts by
        // module_length/2 ≈ 0.1507 and rises by the 0.102 width.
        double module_length = 0.30133333333333334;

        ElementTemplate st_panel = new ElementTemplate();
        st_panel.nominalLength = length;
        st_panel.nominalWidth = width;
        st_panel.setSizeExpression("length==0.914 && width==0.102");

        PatternElement panel_A = new PatternElement();
        panel_A.sizeTemplate = st_panel;
        PolygonShape panel_A_outline = new PolygonShape();
        {
            double[] x = {0, 0, module_length, module_length};
            double[] y = {0, width, width, 0};
            panel_A_outline.setVertices(x, y);
        }
        panel_A.outline = panel_A_outline;
        panel_A.closed = true;
        panel_A.position = new Vector2(0.0, 0.0);
        panel_A.lengthAxis = new Vector2(2.0 * module_length, 0.0);
        panel_A.widthAxis = new Vector2(module_length / 2.0, width);
        def.addElement(panel_A);

        PatternElement panel_A2 = new PatternElement();
        panel_A2.sizeTemplate = st_panel;
        // This is the same PolygonShape instance as panel_A. Changing its vertices later alters
        // both elements.
        panel_A2.outline = panel_A_outline;
        panel_A2.closed = true;
        // The second strip starts one module along, so two strips fill each 0.6027 row period end
        // to end.
        panel_A2.position = new Vector2(module_length, 0.0);
        panel_A2.lengthAxis = new Vector2(2.0 * module_length, 0.0);
        panel_A2.widthAxis = new Vector2(module_length / 2.0, width);
        def.addElement(panel_A2);

        return def;
    }

    /**
     * Same layout as createPanelSymbolA with a 0.152 width, so rows rise by 0.152 instead of
     * 0.102.
     */
    public static PatternDefinition createPanelSymbolB(String key) {
        PatternDefinition def = new PatternDefinition();
        def.key = key;
        def.family = "objectflor";

        double length = 0.914;
        double width = 0.152;
        double module_length = 0.30133333333333334;

        ElementTemplate st_panel = new ElementTemplate();
        st_panel.nominalLength = length;
        st_panel.nominalWidth = width;
        st_panel.setSizeExpression("length==0.914 && width==0.152");

        PatternElement panel_B = new PatternElement();
        panel_B.sizeTemplate = st_panel;
        PolygonShape panel_B_outline = new PolygonShape();
        {
            double[] x = {0, 0, module_length, module_length};
            double[] y = {0, width, width, 0};
            panel_B_outline.setVertices(x, y);
        }
        panel_B.outline = panel_B_outline;
        panel_B.closed = true;
        panel_B.position = new Vector2(0.0, 0.0);
        panel_B.lengthAxis = new Vector2(2.0 * module_length, 0.0);
        panel_B.widthAxis = new Vector2(module_length / 2.0, width);
        def.addElement(panel_B);

        PatternElement panel_B2 = new PatternElement();
        panel_B2.sizeTemplate = st_panel;
        panel_B2.outline = panel_B_outline;
        panel_B2.closed = true;
        panel_B2.position = new Vector2(module_length, 0.0);
        panel_B2.lengthAxis = new Vector2(2.0 * module_length, 0.0);
        panel_B2.widthAxis = new Vector2(module_length / 2.0, width);
        def.addElement(panel_B2);

        return def;
    }

    public static PatternDefinition createStripedPanelSymbol(String key) {
        PatternDefinition def = new PatternDefinition();
        def.key = key;
        def.family = "objectflor";

        double big_length = 0.305;
        double small_length = 0.102;

        ElementTemplate st_small_square = new ElementTemplate();
        st_small_square.nominalLength = 0.914;
        st_small_square.nominalWidth = 0.102;
        st_small_square.setSizeExpression("length==0.914 && width==0.102");
        // One outline, 0.305 × 0.102, is shared by every strip element below. A change here
        // reaches all of them.
        PolygonShape small_square = new PolygonShape();
        {
            double[] x = {0, 0, big_length, big_length};
            double[] y = {0, small_length, small_length, 0};
            small_square.setVertices(x, y);
        }

        // Pattern aus 6 separaten Einzelkacheln:
        PatternElement panel_0 = new PatternElement();
        panel_0.sizeTemplate = st_small_square;
        panel_0.outline = small_square;
        panel_0.closed = true;
        // Three flat strips are stacked at y = 0.102, 0.204 and 0.306 inside a lattice of (0.814,
        // 0) and (0.407, 0.407).
        panel_0.position = new Vector2( small_length, small_length);
        panel_0.lengthAxis = new Vector2( 2.0*big_length+2.0*small_length, 0.0);
        panel_0.widthAxis = new Vector2( big_length+small_length, big_length+small_length);
        def.addElement( panel_0);

        PatternElement panel_1 = new PatternElement();
        panel_1.sizeTemplate = st_small_square;
        panel_1.visible = false;
        panel_1.outline = small_square;
        panel_1.closed = true;
        panel_1.position = new Vector2( small_length, 2.0*small_length);
        panel_1.lengthAxis = new Vector2( 2.0*big_length+2.0*small_length, 0.0);
        panel_1.widthAxis = new Vector2( big_length+small_length, big_length+small_length);
        def.addElement( panel_1);

        PatternElement panel_2 = new PatternElement();
        panel_2.sizeTemplate = st_small_square;
        panel_2.visible = false;
        panel_2.outline = small_square;
        panel_2.closed = true;
        panel_2.position = new Vector2( small_length, 3.0*small_length);
        panel_2.lengthAxis = new Vector2( 2.0*big_length+2.0*small_length, 0.0);
        panel_2.widthAxis = new Vector2( big_length+small_length, big_length+small_length);
        def.addElement( panel_2);

        PatternElement panel_3 = new PatternElement();
        panel_3.sizeTemplate = st_small_square;
        panel_3.visible = false;
        panel_3.outline = small_square;
        panel_3.closed = true;
        panel_3.rotation = Math.PI / 2.0;
        // The quarter-turned trio sits at x = 0.916, 1.018 and 1.12, each one strip width apart.
        panel_3.position = new Vector2( 2.0*big_length + 3.0*small_length, 0.0);
        panel_3.lengthAxis = new Vector2( 2.0*big_length+2.0*small_length, 0.0);
        panel_3.widthAxis = new Vector2( big_length+small_length, big_length+small_length);
        def.addElement( panel_3);

        PatternElement panel_4 = new PatternElement();
        panel_4.sizeTemplate = st_small_square;
        panel_4.visible = false;
        panel_4.outline = small_square;
        panel_4.closed = true;
        panel_4.rotation = Math.PI / 2.0;
        panel_4.position = new Vector2( 2.0*big_length + 4.0*small_length, 0.0);
        panel_4.lengthAxis = new Vector2( 2.0*big_length+2.0*small_length, 0.0);
        panel_4.widthAxis = new Vector2( big_length+small_length, big_length+small_length);
        def.addElement( panel_4);

        PatternElement panel_5 = new PatternElement();
        panel_5.sizeTemplate = st_small_square;
        panel_5.visible = false;
        panel_5.outline = small_square;
        panel_5.rotation = Math.PI / 2.0;
        panel_5.closed = true;
        panel_5.position = new Vector2( 2.0*big_length + 5.0*small_length, 0.0);
        panel_5.lengthAxis = new Vector2( 2.0*big_length+2.0*small_length, 0.0);
        panel_5.widthAxis = new Vector2( big_length+small_length, big_length+small_length);
        def.addElement( panel_5);

        ElementTemplate st_rectangle_vertical = new ElementTemplate();
        st_rectangle_vertical.nominalLength = 0.914;
        st_rectangle_vertical.nominalWidth = 0.102;
        st_rectangle_vertical.setSizeExpression(" length==0.914 && width==0.102");
        PatternElement vertical = new PatternElement();
        vertical.sizeTemplate = st_rectangle_vertical;
        vertical.outline = small_square;
        vertical.closed = true;
        vertical.position = new Vector2( small_length, 0.0);
        // The cross strips and the intersection square repeat on a plain 0.407 square grid.
        vertical.lengthAxis = new Vector2( big_length + small_length, 0.0);
        vertical.widthAxis = new Vector2( 0.0, big_length + small_length);
        def.addElement( vertical);

        PatternElement vertical_copy = new PatternElement();
        vertical_copy.sizeTemplate = st_rectangle_vertical;
        vertical_copy.visible = false;
        vertical_copy.outline = small_square;
        vertical_copy.closed = true;
        vertical_copy.rotation = Math.PI / 2.0;
        vertical_copy.lengthAxis = new Vector2( big_length + small_length, 0.0);
        vertical_copy.widthAxis = new Vector2( 0.0, big_length + small_length);
        def.addElement( vertical_copy);

        ElementTemplate st_intersection = new ElementTemplate();
        st_intersection.nominalLength = 0.102;
        st_intersection.nominalWidth = 0.102;
        st_intersection.setSizeExpression("length==0.102 && width==0.102");
        PatternElement middle = new PatternElement();
        middle.sizeTemplate = st_intersection;
        middle.position = new Vector2( 0.0, 0.0);
        middle.lengthAxis = new Vector2( big_length + small_length, 0.0);
        middle.widthAxis = new Vector2( 0.0, big_length + small_length);
        def.addElement( middle);

        return def;
    }

    public static PatternDefinition createGridPanelSymbol(String key) {
        PatternDefinition def = new PatternDefinition();
        def.key = key;
        def.family = "objectflor";

        double big_length = 0.914;
        // small_length is one ninth and module_length one third of 0.914, so three strips fill one
        // module exactly. That gives 3 × 0.10156 = 0.30467.
        double small_length = big_length / 9.0;
        double module_length = big_length / 3.0;

        ElementTemplate st_big = new ElementTemplate();
        st_big.nominalLength = big_length;
        st_big.nominalWidth = 0.102;
        st_big.setSizeExpression("length==0.914 && width==0.102");
        PolygonShape s_A = new PolygonShape();
        {
            double[] x = {0, 0, module_length, module_length};
            double[] y = {0, small_length, small_length, 0};
            s_A.setVertices(x, y);
        }

        PatternElement panelA = new PatternElement();
        panelA.sizeTemplate = st_big;
        panelA.outline = s_A;
        panelA.closed = true;
        panelA.position = new Vector2( 0.0, 0.0);
        // Lattice steps are (0.6093, 0) and (0.3047, 0.3047), so each next row shifts by one
        // module.
        panelA.lengthAxis = new Vector2( 2.0*module_length, 0.0);
        panelA.widthAxis = new Vector2( module_length, module_length);
        def.addElement( panelA);

        PatternElement panelA1 = new PatternElement();
        panelA1.sizeTemplate = st_big;
        panelA1.visible = false;
        panelA1.outline = s_A;
        panelA1.closed = true;
        // The three flat strips stack at y = 0, 0.1016 and 0.2031.
        panelA1.position = new Vector2( 0.0, small_length);
        panelA1.lengthAxis = new Vector2( 2.0*module_length, 0.0);
        panelA1.widthAxis = new Vector2( module_length, module_length);
        def.addElement( panelA1);

        PatternElement panelA2 = new PatternElement();
        panelA2.sizeTemplate = st_big;
        panelA2.visible = false;
        panelA2.outline = s_A;
        panelA2.closed = true;
        panelA2.position = new Vector2( 0.0, 2.0*small_length);
        panelA2.lengthAxis = new Vector2( 2.0*module_length, 0.0);
        panelA2.widthAxis = new Vector2( module_length, module_length);
        def.addElement( panelA2);

        PatternElement panelA3 = new PatternElement();
        panelA3.sizeTemplate = st_big;
        panelA3.visible = false;
        panelA3.outline = s_A;
        panelA3.closed = true;
        panelA3.rotation = Math.PI / 2.0;
        // The quarter-turned strips start at x = 0.6093, 0.7109 and 0.8124, one strip width apart.
        panelA3.position = new Vector2( 2.0*module_length, 0.0);
        panelA3.lengthAxis = new Vector2( 2.0*module_length, 0.0);
        panelA3.widthAxis = new Vector2(module_length, module_length);
        def.addElement( panelA3);

        PatternElement panelA4 = new PatternElement();
        panelA4.sizeTemplate = st_big;
        panelA4.visible = false;
        panelA4.outline = s_A;
        panelA4.closed = true;
        panelA4.rotation = Math.PI / 2.0;
        panelA4.position = new Vector2( 2.0*module_length + small_length, 0.0);
        panelA4.lengthAxis = new Vector2( 2.0*module_length, 0.0);
        panelA4.widthAxis = new Vector2(module_length, module_length);
        def.addElement( panelA4);

        PatternElement panelA5 = new PatternElement();
        panelA5.sizeTemplate = st_big;
        panelA5.visible = false;
        panelA5.outline = s_A;
        panelA5.closed = true;
        panelA5.rotation = Math.PI / 2.0;
        panelA5.position = new Vector2( 2.0*module_length + 2.0*small_length, 0.0);
        panelA5.lengthAxis = new Vector2( 2.0*module_length, 0.0);
        panelA5.widthAxis = new Vector2(module_length, module_length);
        def.addElement( panelA5);

        return def;
    }
}
