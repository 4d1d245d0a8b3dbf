package esign;

/**
 * Pattern types and pattern definitions.
 */
public final class FloorPatterns {

    /**
     * Available pattern types. The key is a Resources key.
     */
    public final static PatternType[] patternTypes = new PatternType[] {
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

    public final PatternDefinition createHerringbone(String pattern) {
        PatternDefinition definition = new PatternDefinition();
        definition.key = pattern;
        definition.brand = "NaturoKork";
        definition.rotatable = false;
        double l = 0.55, w = 0.1;

        // one horizontal element
        ElementTemplate t = new ElementTemplate();
        t.length = l;
        t.width = w;
        t.setConstraint("length>=0.450 && width>=0.100");

        PatternElement e = new PatternElement();
        e.template = t;
        setTrapezoidOutline(e, l, w);
        e.solid = true;
        e.position = new Vector2(w,0.);
        // The axes (0.45,0.45) and (-0.1,0.55) span an area of 0.2925. That is exactly two 0.45 by
        // 0.1 slanted bars (0.045 each) plus the 0.45 square (0.2025), so l and w must change
        // together with the square size.
        e.axisX = new Vector2(l-w, l-w);
        e.axisY = new Vector2(-w, l);
        definition.addElement(e);

        // one vertical element
        t = new ElementTemplate();
        t.length = l;
        t.width = w;
        t.setConstraint("length>=0.450 && width>=0.100");

        e = new PatternElement();
        e.solid = true;
        setMirroredTrapezoidOutline(e, l, w);
        e.template = t;
        // Hidden, yet it still takes its 0.045 share of the cell in the area sum above.
        e.visible = false;
        e.rotation = Math.PI / 2.;
        e.position = new Vector2(w,w);
        e.axisX = new Vector2(l-w, l-w);
        e.axisY = new Vector2(-w, l);
        definition.addElement(e);

        // one square element
        t = new ElementTemplate();
        t.length = 0.45;
        t.width = 0.45;
        t.setConstraint("length>=0.450 && width>=0.450");

        e = new PatternElement();
        // The square side 0.45 equals l-w, the edge length of each slanted bar.
        setPolygonFromValues(e, 0.45, 0.45);
        e.template = t;
        e.solid = true;
        e.position = new Vector2(l+2*w,-l);
        e.axisX = new Vector2(l-w, l-w);
        e.axisY = new Vector2(-w, l);
        definition.addElement(e);
        return definition;
    }

    public final PatternDefinition createRegularHalf(String pattern) {
        double l = 0.55, w = 0.1;
        PatternDefinition definition = new PatternDefinition();
        definition.key = pattern;
        definition.brand = "NaturoKork";
        definition.rotatable = false;
        // one horizontal element
        ElementTemplate t = new ElementTemplate();
        t.length = l;
        t.width = w;
        t.setConstraint("length>=0.550 && width>=0.100");

        PatternElement e = new PatternElement();
        e.template = t;
        e.solid = true;
        setChamferOutline(e, l, w);
        // The l by l cell (0.3025) is filled by two chamfered bars (0.05 each) and the square of
        // side l-w=0.45 (0.2025).
        e.axisX = new Vector2(l, 0.);
        e.axisY = new Vector2(0., l);
        definition.addElement(e);

        // one rotated element
        t = new ElementTemplate();
        t.length = l;
        t.width = w;
        t.setConstraint("length>=0.550 && width>=0.100");

        e = new PatternElement();
        e.rotation = Math.PI / 2.;
        e.template = t;
        e.visible = false;
        e.solid = true;
        setChamferOutline(e, l, w);
        e.position = new Vector2(-w/2.,w/2.);
        e.axisX = new Vector2(l, 0.);
        e.axisY = new Vector2(0., l);
        definition.addElement(e);

        // one square element
        t = new ElementTemplate();
        t.length = 0.45;
        t.width = 0.45;
        t.setConstraint("length>=0.450 && width>=0.450");

        e = new PatternElement();
        setPolygonFromValues(e, 0.45, 0.45);
        e.solid = true;
        e.template = t;
        e.position = new Vector2(w/2.,w);
        e.axisX = new Vector2(0.45+w, 0.);
        e.axisY = new Vector2(0., 0.45+w);
        definition.addElement(e);
        return definition;
    }

    public final PatternDefinition createStaggeredStrip(String pattern) {
        // generates a strip of long and short tiles,
        // staggered by half
        PatternDefinition definition = new PatternDefinition();
        definition.key = pattern;
        definition.brand = "NaturoKork";

        // one long element
        ElementTemplate t = new ElementTemplate();
        t.length = 0.6;
        t.width = 0.12;
        t.setConstraint("length==0.6 && width==0.120");

        PatternElement e = new PatternElement();
        e.template = t;
        e.position = new Vector2(0,0.);
        // Rows repeat every 0.72, the 0.6 tile plus the 0.12 square. Each next row shifts by 0.36,
        // half a period, which gives the stagger. The areas 0.072+0.0144 match the cell
        // 0.72*0.12=0.0864.
        e.axisX = new Vector2(0.72, 0.);
        e.axisY = new Vector2(0.36, 0.12);
        definition.addElement(e);

        // one short element
        t = new ElementTemplate();
        t.length = 0.24;
        t.width = 0.12;
        t.setConstraint("length==0.6 && width==0.120");

        e = new PatternElement();
        e.template = t;
        e.solid = true;
        setPolygonFromValues(e, 0.12, 0.12);
        e.rotation = 3*Math.PI/2;
        e.position = new Vector2(0.72, 0.);
        e.axisX = new Vector2(0.72, 0.);
        e.axisY = new Vector2(0.36, 0.12);
        definition.addElement(e);
        return definition;
    }

    public final PatternDefinition createNotchedStrip(String pattern) {
        // generates a strip of long tiles
        // separated by a notch (slot)
        double notch = 0.02;
        PatternDefinition definition = new PatternDefinition();
        definition.key = pattern;
        definition.brand = "NaturoKork";

        // one long element
        ElementTemplate t = new ElementTemplate();
        t.length = 0.6;
        t.width = 0.12;
        t.setConstraint("length==0.600 && width==0.120");

        PatternElement e = new PatternElement();
        e.template = t;
        e.position = new Vector2(0,0.);
        e.axisX = new Vector2(0.6, 0.);
        // The row height 0.14 is the 0.12 tile plus the 0.02 notch.
        e.axisY = new Vector2(0., 0.12+notch);
        definition.addElement(e);

        // one notch element
        t = new ElementTemplate();
        t.length = 0.6;
        t.width = notch;
        t.setConstraint("length==0.600 && width==0.120");

        e = new PatternElement();
        e.template = t;
        setPolygonFromValues(e, notch, 0.6);
        e.solid = true;
        // The notch starts at x 0.3, halfway along the tile, and lies along the tile's edge at y
        // 0.12.
        e.position = new Vector2(0.3, 0.12);
        e.axisX = new Vector2(0.6, 0.);
        e.axisY = new Vector2(0., 0.12+notch);
        definition.addElement(e);
        return definition;
    }

    public final PatternDefinition createBoxedPattern(String pattern) {
        // generates a square surrounded by tiles cross-aligned
        PatternDefinition definition = new PatternDefinition();
        definition.brand = "NaturoKork";
        definition.key = pattern;

        // one long element
        ElementTemplate t = new ElementTemplate();
        t.length = 0.6;
        t.width = 0.12;
        t.setConstraint("length==0.600 && width==0.120");

        PatternElement e = new PatternElement();
        e.template = t;
        e.position = new Vector2(0,0.);
        // The 0.6 by 0.6 cell (0.36) holds the 0.6 by 0.12 tile (0.072), the 0.12 by 0.48 bar
        // (0.0576) and the 0.48 square (0.2304). The value 0.48 is 0.6-0.12.
        e.axisX = new Vector2(0.6, 0.);
        e.axisY = new Vector2(0., 0.6);
        definition.addElement(e);

        // one height bar
        t = new ElementTemplate();
        t.length = 0.6;
        t.width = 0.12;
        t.setConstraint("length==0.600 && width==0.120");

        e = new PatternElement();
        setPolygonFromValues(e, 0.12, 0.48);
        e.template = t;
        e.solid = true;
        e.rotation = Math.PI / 2.;
        e.position = new Vector2(0.24,0.);
        e.axisX = new Vector2(0.6, 0.);
        e.axisY = new Vector2(0., 0.6);
        definition.addElement(e);

        // one square element
        t = new ElementTemplate();
        t.length = 0.48;
        t.width = 0.48;
        t.setConstraint("length>=0.480 && width>=0.480");

        e = new PatternElement();
        setPolygonFromValues(e, 0.48, 0.48);
        e.template = t;
        e.solid = true;
        e.position = new Vector2(-0.24,0.12);
        e.axisX = new Vector2(0.6, 0.);
        e.axisY = new Vector2(0., 0.6);
        definition.addElement(e);
        return definition;
    }

    public static PatternDefinition createSquareTile(String pattern, double angle) {
        // generates a square to be used in square pattern,
        // and parallelograms wrt. skew angle.
        PatternDefinition definition = new PatternDefinition();
        definition.key = pattern;
        definition.brand = "NaturoKork";

        // one square element
        ElementTemplate t = new ElementTemplate();
        double size = 0.305;
        t.length = size;
        t.width = size;
        t.setConstraint("length==0.305 && width==0.305");

        PatternElement e = new PatternElement();
        e.template = t;
        e.position = new Vector2(0, 0);
        e.axisX = new Vector2(size, 0.);
        // angle acts as a shear ratio, not in radians: each row shifts right by angle*size. An
        // angle of 0 gives a plain square grid, and 0.5 shifts each row by 0.1525.
        e.axisY = new Vector2(angle*size, size);
        definition.addElement(e);
        return definition;
    }

    public final PatternDefinition createLadderPattern(String pattern) {
        // generates a strip of parallel ladders
        PatternDefinition definition = new PatternDefinition();
        definition.key = pattern;
        definition.brand = "NaturoKork";

        // one long element
        ElementTemplate t = new ElementTemplate();
        t.length = 0.6;
        t.width = 0.12;
        t.setConstraint("length==0.6 && width==0.120");

        PatternElement e = new PatternElement();
        e.template = t;
        e.position = new Vector2(0.12,0.);
        // The period 0.72 is the 0.6 tile plus the 0.12 bar placed at x 0 in front of it, which is
        // why the long tile starts at x 0.12.
        e.axisX = new Vector2(0.72, 0.);
        e.axisY = new Vector2(0., 0.12);
        definition.addElement(e);

        // one width bar
        t = new ElementTemplate();
        t.length = 0.6;
        t.width = 0.12;
        t.setConstraint("length==0.6 && width==0.120");

        e = new PatternElement();
        e.template = t;
        e.setLength(0.6);
        e.setWidth(0.12);
        setPolygonFromValues(e, 0.12, 0.12);
        e.solid = true;
        e.template = t;
        e.rotation = Math.PI / 2.;
        e.position = new Vector2(0.,0.);
        e.axisX = new Vector2(0.72, 0.);
        e.axisY = new Vector2(0., 0.12);
        definition.addElement(e);
        return definition;
    }

    public final PatternDefinition createIrregularPattern(String pattern) {
        // generates an irregular pattern; no rotation is possible, only translation
        PatternDefinition definition = new PatternDefinition();
        definition.key = pattern;
        definition.brand = "NaturoKork";
        definition.kind = "irregular";
        definition.rotatable = false;

        // make the horizontal rectangles
        ElementTemplate t = new ElementTemplate();
        t.length = 0.6;
        t.width = 0.12;
        t.setConstraint("length==0.6 && width==0.120");
        t.irregular = true;

        PatternElement e = new PatternElement();
        e.template = t;
        e.position = new Vector2(0.,0.);
        e.axisX = new Vector2(0.6, 0.);
        // Each row is 0.14 high, the 0.12 tile plus the 0.02 border, and shifts by 0.2, a third of
        // the tile length, so joints line up again every three rows. The cell area 0.084 equals
        // 0.072 + 0.012.
        e.axisY = new Vector2(0.2, 0.14);
        definition.addElement(e);

        // then one single vertical as border
        t = new ElementTemplate();
        t.length = 0.6;
        t.width = 0.02;
        t.setConstraint("length==0.6 && width==0.12");
        t.irregular = true;
        e = new PatternElement();
        setPolygonFromValues(e, 0.02, 0.6);
        e.solid = true;
        e.template = t;
        e.position = new Vector2(0.12,0.12);
        e.axisX = new Vector2(0.6, 0.);
        e.axisY = new Vector2(0.2, 0.14);
        definition.addElement(e);
        return definition;
    }

    public static PatternDefinition createRegularQuarter(String pattern) {
        // generates a tiling using horizontal and vertical 1:2 rectangles
        PatternDefinition definition = new PatternDefinition();
        definition.brand = "NaturoKork";
        definition.key= pattern;

        // one horizontal element
        ElementTemplate t = new ElementTemplate();
        t.length = 0.6;
        t.width = 0.3;
        t.setConstraint("length==0.6 && width==0.3");

        PatternElement e = new PatternElement();
        e.template = t;
        e.position = new Vector2(0,0.);
        // Both elements share the template t and the horizontal period 0.9 (0.6+0.3). They stack
        // on different vertical periods: the horizontal tiles every 0.3, their width, and the
        // vertical ones every 0.6, their length.
        e.axisX = new Vector2(0.3+0.6, 0.);
        e.axisY = new Vector2(0.0, 0.3);
        definition.addElement(e);

        // one vertical element
        e = new PatternElement();
        e.template = t;
        e.position = new Vector2(0.6,0.);
        e.rotation = Math.PI / 2.;
        e.axisX = new Vector2(0.3+0.6, 0.);
        e.axisY = new Vector2(0.0, 0.6);
        definition.addElement(e);
        return definition;
    }

    public final PatternDefinition createRegularThird(String pattern) {
        // generates a tiling using 1:2 rectangles and
        // triangles, each one half of a rectangle.
        PatternDefinition definition = new PatternDefinition();
        definition.brand = "NaturoKork";
        definition.key = pattern;

        // one horizontal element
        ElementTemplate t = new ElementTemplate();
        t.length = 0.6;
        t.width = 0.3;
        t.setConstraint("length==0.6 && width==0.3");

        PatternElement e = new PatternElement();
        e.template = t;
        e.position = new Vector2(0,0.);
        // The cell area 1.2*0.3=0.36 is the 0.18 rectangle plus two triangles of 0.09, each half
        // of the same 0.6 by 0.3 rectangle.
        e.axisX = new Vector2(0.6+0.6, 0.);
        e.axisY = new Vector2(0.6, 0.3);
        definition.addElement(e);

        // one triangle
        e = new PatternElement();
        e.template = t;
        setTriangleOutline(e, 0.6, 0.3);
        e.solid = true;
        e.position = new Vector2(0.6, 0.);
        e.axisX = new Vector2(0.6+0.6, 0.);
        e.axisY = new Vector2(0.6, 0.3);
        definition.addElement(e);

        // another triangle
        e = new PatternElement();
        e.template = t;
        setTriangleOutline(e, 0.6, 0.3);
        e.solid = true;
        // This triangle differs from the previous one only by this half turn.
        e.rotation = Math.PI;
        e.position = new Vector2(0.6,0.);
        e.axisX = new Vector2(0.6+0.6, 0.);
        e.axisY = new Vector2(0.6, 0.3);
        definition.addElement(e);
        return definition;
    }

    public final PatternDefinition createTripleHerringbone(String pattern) {
        // generates a tiling using 1:2 rectangles, trapezoids
        // and triangles.
        PatternDefinition definition = new PatternDefinition();
        definition.brand = "NaturoKork";
        definition.key = pattern;
        double l = 0.6;
        double w = 0.3;

        // one horizontal element
        ElementTemplate t = new ElementTemplate();
        t.length = l;
        t.width = w;
        t.setConstraint("length==0.6 && width==0.3");

        PatternElement e = new PatternElement();
        e.template = t;
        e.position = new Vector2(0,0.);
        // The 1.2 by 0.3 cell (0.36) holds the rectangle (0.18), the trapezoid ((0.6+0.3)/2*0.3 =
        // 0.135) and the triangle (0.045).
        e.axisX = new Vector2(l+l, 0.);
        e.axisY = new Vector2(l, w);
        definition.addElement(e);

        // one trapezoid
        e = new PatternElement();
        e.template = t;
        // The bottom edge runs the full length l and the top edge runs from l/2 to l, so only the
        // left side slopes.
        double xc[] = new double[] {0,l,l,l/2};
        double yc[] = new double[] {0,0,w,w};
        PolygonShape poly = new PolygonShape();
        poly.setCoordinates(xc,yc);
        e.polygon = poly;
        e.solid = true;
        e.position = new Vector2(l,0.);
        e.axisX = new Vector2(l+l, 0.);
        e.axisY = new Vector2(l, w);
        definition.addElement(e);

        // one triangle
        e = new PatternElement();
        e.template = t;
        setTriangleOutline(e, w, w);
        e.position = new Vector2(l,w);
        e.solid = true;
        e.rotation = Math.PI / 2.;
        e.axisX = new Vector2(l+l, 0.);
        e.axisY = new Vector2(l, w);
        definition.addElement(e);
        return definition;
    }

    public final PatternDefinition createDoubleHerringbone(String pattern) {
        // generates a tiling using 1:2 rectangles and
        // triangles.
        PatternDefinition definition = new PatternDefinition();
        definition.brand = "NaturoKork";
        definition.key = pattern;
        double l = 0.6;
        double w = 0.3;

        // one horizontal element
        ElementTemplate t = new ElementTemplate();
        t.length = l;
        t.width = w;
        t.setConstraint("length==0.6 && width==0.3");

        PatternElement e = new PatternElement();
        e.template = t;
        e.position = new Vector2(0,0.f);
        // The cell spanned by (0.9,0) and (0.3,0.3) has an area of 0.27: the 0.18 rectangle plus
        // two right triangles with legs of 0.3 (0.045 each).
        e.axisX = new Vector2(l+w, 0.);
        e.axisY = new Vector2(w, w);
        definition.addElement(e);

        // one triangle
        e = new PatternElement();
        e.solid = true;
        e.template = t;
        setTriangleOutline(e, w, w);
        e.position = new Vector2(l, w);
        e.rotation = Math.PI / 2.;
        e.axisX = new Vector2(l+w, 0.);
        e.axisY = new Vector2(w, w);
        definition.addElement(e);

        // another triangle
        e = new PatternElement();
        e.template = t;
        setTriangleOutline(e, w, w);
        e.position = new Vector2(0.f,0.);
        e.solid = true;
        e.rotation = -Math.PI / 2.;
        e.axisX = new Vector2(l+w, 0.);
        e.axisY = new Vector2(w, w);
        definition.addElement(e);
        return definition;
    }

    public final PatternDefinition createBoxedLadder(String pattern) {
        PatternDefinition definition = new PatternDefinition();
        definition.brand = "NaturoKork";
        definition.key = pattern;
        double l = 0.6;
        double w = 0.3;

        // one horizontal element
        ElementTemplate t = new ElementTemplate();
        t.length = l;
        t.width = w;
        t.setConstraint("length==0.6 && width==0.3");

        PatternElement e = new PatternElement();
        e.template = t;
        e.position = new Vector2(0,0.f);
        e.axisX = new Vector2(l+w, 0.);
        // The 0.9 by 0.6 cell (0.54) holds two 0.6 by 0.3 rectangles (0.36) and four triangles of
        // 0.045 (0.18).
        e.axisY = new Vector2(0.,2*w);
        definition.addElement(e);
        e = new PatternElement();
        e.template = t;
        // The second rectangle is offset by (w,w), so alternate rows shift by 0.3.
        e.position = new Vector2(w,w);
        e.axisX = new Vector2(l+w, 0.);
        e.axisY = new Vector2(0, 2*w);
        definition.addElement(e);

        // one triangle
        t = new ElementTemplate();
        t.length = l;
        t.width = w;
        // All four triangles below share this template.
        t.setConstraint("length>=0.3 && width==0.3");

        e = new PatternElement();
        e.template = t;
        e.solid = true;
        setTriangleOutline(e, w, w);
        e.position = new Vector2(l, w);
        e.rotation = Math.PI / 2.;
        e.axisX = new Vector2(l+w, 0.f);
        e.axisY = new Vector2(0., 2*w);
        definition.addElement(e);

        // another triangle
        e = new PatternElement();
        e.template = t;
        setTriangleOutline(e, w, w);
        e.solid = true;
        e.position = new Vector2(0.,2*w);
        e.rotation = Math.PI / 2.;
        e.axisX = new Vector2(l+w, 0.f);
        e.axisY = new Vector2(0, 2*w);
        definition.addElement(e);

        // another triangle
        e = new PatternElement();
        e.template = t;
        setTriangleOutline(e, w, w);
        e.solid = true;
        e.position = new Vector2(0.f,0.);
        e.rotation = -Math.PI / 2.;
        e.axisX = new Vector2(l+w, 0.);
        e.axisY = new Vector2(0, 2*w);
        definition.addElement(e);

        // another triangle
        e = new PatternElement();
        e.template = t;
        setTriangleOutline(e, w, w);
        e.solid = true;
        e.position = new Vector2(w,w);
        e.rotation = -Math.PI / 2.;
        e.axisX = new Vector2(l+w, 0.);
        e.axisY = new Vector2(0., 2*w);
        definition.addElement(e);
        return definition;
    }

    public final PatternDefinition createRotatedTile(String pattern, double l, double w) {
        // generates six-sided step shapes filling the plane
        PatternDefinition definition = new PatternDefinition();
        definition.brand = "NaturoKork";
        definition.key = pattern;
        // r makes the slanted sides of the step outline as long as its flat sides (l/2), so the
        // tile is a regular hexagon of width l and height 2r. Here r = l*sqrt(3)/4, so l=0.6 gives
        // r≈0.2598.
        double r = Math.sqrt(l/2.*(l/2.) - l/4.*(l/4.));

        // one stair
        ElementTemplate t = new ElementTemplate();
        t.length = l;
        t.width = r;
        // The parameter w appears only in this constraint text. The tile width itself is r, which
        // depends on l alone.
        t.setConstraint("length>=0.6 && width>="+w);

        PatternElement e = new PatternElement();
        e.solid = true;
        e.template = t;
        setStepOutline(e, l, r);
        e.position = new Vector2(0,0.f);
        // Each next column shifts by three quarters of the width and by half the height, so
        // neighbouring hexagons share edges. The cell area 3l/4*2r equals the hexagon area: for
        // l=0.6 that is 0.45*0.5196≈0.2338.
        e.axisX = new Vector2(l/2.+l/4., r);
        e.axisY = new Vector2(0., 2*r);
        definition.addElement(e);
        return definition;
    }

    public final PatternDefinition createRhombusPattern(String pattern) {
        PatternDefinition definition = new PatternDefinition();
        definition.brand = "NaturoKork";
        definition.key = pattern;
        double l = 0.623;
        // Same derivation as the step tile: l=0.623 gives r≈0.2698, so the row height 2r is about
        // 0.5395.
        double r = Math.sqrt(l/2.*(l/2.) - l/4.*(l/4.));

        // one six-sided element and one rhombus
        ElementTemplate t = new ElementTemplate();
        t.length = l;
        t.width = r;
        // The bound is built by string concatenation and reads "length>=0.623 && width>=0.3".
        t.setConstraint("length>="+l+" && width>="+0.3);

        PatternElement e;
        e = new PatternElement();
        e.template = t;
        setStepOutline(e, l, r);
        e.solid = true;
        // With this offset, one hexagon edge coincides with the rhombus edge from (l/4,0) to
        // (l/2,r).
        e.position = new Vector2(l/4.,-r);
        // One hexagon (3*sqrt(3)*l*l/8, about 0.252) and one rhombus (sqrt(3)*l*l/8, about 0.084)
        // fill the l by 2r cell (about 0.336) exactly.
        e.axisX = new Vector2(l, 0.);
        e.axisY = new Vector2(0., 2*r);
        definition.addElement(e);

        e = new PatternElement();
        e.template = t;
        setZigzagOutline(e, l, r);
        e.solid = true;
        e.position = new Vector2(0,0.f);
        e.axisX = new Vector2(l, 0.);
        e.axisY = new Vector2(0., 2*r);
        definition.addElement(e);
        return definition;
    }

    /**
     * Rhombus of width l/2 and height 2w. Its four sides have length l/2 only when w is the
     * derived r, which is what lets it meet the step outline edge to edge.
     */
    private static void setZigzagOutline(PatternElement element, double l, double w) {
        // generates a rhombus-like four-sided polygon
        double xc[] = new double[] {0,l/4.,l/2.,l/4.};
        double yc[] = new double[] {w,0,w,2.*w};
        PolygonShape poly = new PolygonShape();
        poly.setCoordinates(xc,yc);
        element.polygon = poly;
    }        
        
    /**
     * Vertices start at the left point and run round the shape. With w = sqrt(3)*l/4 all six sides
     * have length l/2, and the flat edges span x from l/4 to 3l/4.
     */
    private static void setStepOutline(PatternElement element, double l, double w) {
        // generates a six-sided polygon with pointed left and right ends
        double xc[] = new double[] {0,l/4.,3*l/4.,l,3*l/4.,l/4.};
        double yc[] = new double[] {w,0,0,w,2.*w,2.*w};
        PolygonShape poly = new PolygonShape();
        poly.setCoordinates(xc,yc);
        element.polygon = poly;
    }    
        
    /**
     * Right triangle with legs l and w meeting at the origin; its area is l*w/2, half of the l by
     * w rectangle.
     */
    private static void setTriangleOutline(PatternElement element, double l, double w) {
        // generates a shape such as one half of a rectangle
        double xc[] = new double[] {0,l,0};
        double yc[] = new double[] {0,0,w};
        PolygonShape poly = new PolygonShape();
        poly.setCoordinates(xc,yc);
        element.polygon = poly;
    }

    /**
     * Each corner is cut by a right triangle with legs w/2, so the area is l*w - w*w/2. For 0.55
     * by 0.1 that is 0.05.
     */
    private static void setChamferOutline(PatternElement element, double l, double w) {
        /* Generates a shape like the following
         *          x--------x
         *        x            x
         *      x                x
         *    x                    x
         *  x                        x
         *  
         * */
        double xc[] = new double[] {0, w/2, l-w/2, l, l-w/2, w/2};
        double yc[] = new double[] {w/2, 0, 0, w/2, w, w};
        PolygonShape poly = new PolygonShape();
        poly.setCoordinates(xc,yc);
        element.polygon = poly;
    }

    /**
     * Both horizontal edges have length l-w and are offset by w, so the slanted ends lie at 45
     * degrees and the area is (l-w)*w.
     */
    private static void setTrapezoidOutline(PatternElement element, double l, double w) {
        // generates a shape such as a trapezoidal that can be horizontally aligned
        // o - - -
        //    -  o
        //  -    
        //o       
        double xc[] = new double[] {0,w,l,l-w};
        double yc[] = new double[] {w,0,0,w};
        PolygonShape poly = new PolygonShape();
        poly.setCoordinates(xc,yc);
        element.polygon = poly;
    }
    
    /**
     * Mirror image of the shape above, flipped across its long axis, with the same edge lengths
     * and area.
     */
    private static void setMirroredTrapezoidOutline(PatternElement element, double l, double w) {
        // generates a shape such as a trapezoidal that can be horizontally aligned
        // o       
        //  -    
        //    -  o
        // - - -
        double xc[] = new double[] {0,l-w,l,w};
        double yc[] = new double[] {0,0,w,w};
        PolygonShape poly = new PolygonShape();
        poly.setCoordinates(xc,yc);
        element.polygon = poly;
    }
}
