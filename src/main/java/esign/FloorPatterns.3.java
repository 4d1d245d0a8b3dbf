package esign;

// Builders for the Jaso, heuga, esign and objectflor floor pattern definitions,
// with their element layouts and size rules.
public final class FloorPatterns {

	/**
	 * Entries are positional and index 4 is null, so any loop over this array must skip null;
	 * removing that slot would shift the index of every later entry.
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

	// ------------------------------------------------------------------------
	// Jaso
	// ------------------------------------------------------------------------

	public static PatternDefinition buildJasoHerringbone(final String key)
	{
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.manufacturer = "Jaso";
		// With r = 0.14 and s = 0.28 the repeat step is r+s = 0.42, so every element shares
		// endPoint (0.42, 0) and cornerPoint (0.42, 0.42).
		final double r = 0.14;
		final double s = 0.28;

		// A0
		ElementTemplate elementA0 = new ElementTemplate();
		elementA0.length = 0.28;
		elementA0.width = r;
		// The size condition repeats the template's own literals (0.28 by 0.14), so the default
		// size satisfies it; change both together or the template fails its own condition.
		elementA0.setCondition("length==0.280 && width==0.140");

		PatternElement o;

		o = new PatternElement();			// G0
		o.template = elementA0;
		o.origin = new Vector2(r, 0);
		o.endPoint = new Vector2(r+s, 0);
		o.cornerPoint = new Vector2(r+s, r+s);
		pd.addElement(o);

		o = new PatternElement();			// D0
		o.template = elementA0;
		o.origin = new Vector2(0, s);
		o.endPoint = new Vector2(r+s, 0);
		o.cornerPoint = new Vector2(r+s, r+s);
		pd.addElement(o);

		o = new PatternElement();			// D1
		o.template = elementA0;
		o.angle = Math.PI / 2; // 90 grader
		o.origin = new Vector2(0, -r);
		o.endPoint = new Vector2(r+s, 0);
		o.cornerPoint = new Vector2(r+s, r+s);
		pd.addElement(o);

		o = new PatternElement();			// D2
		o.template = elementA0;
		o.angle = Math.PI / 2; // 90 grader
		o.origin = new Vector2(2.0*r, 0);
		o.endPoint = new Vector2(r+s, 0);
		o.cornerPoint = new Vector2(r+s, r+s);
        pd.addElement(o);

		ElementTemplate elementB0 = new ElementTemplate();

		// 1.0*r makes this a 0.14 by 0.14 square, which matches the "length==0.140" condition
		// below.
		elementB0.length = 1.0 * r;
		elementB0.width = r;
		elementB0.setCondition("length==0.140 && width==0.140");

		o = new PatternElement();			// G1
		o.template = elementB0;
		o.origin = new Vector2(r,r);
		o.endPoint = new Vector2(r+s, 0);
		o.cornerPoint = new Vector2(r+s, r+s);
        pd.addElement(o);

    	return pd;
	}

	/**
	 * Unlike most builders here this is an instance method, so callers need a FloorPatterns
	 * instance to reach it.
	 */
	public final PatternDefinition buildJasoHalfRow(String key) {
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.manufacturer = "Jaso";

		ElementTemplate elementA0 = new ElementTemplate();
		elementA0.length = 0.56;
		elementA0.width = 0.14;
		elementA0.setCondition("length==0.560 && width==0.140");

		PatternElement o;

		// In every builder here the template is assigned before the first evaluate call on the
		// element; keep that order when adding elements.
		o = new PatternElement();			// G0
		o.template = elementA0;
		o.origin = new Vector2(0.0, 0.0);
		// If e0.length is 0.56 and e2.width is 0.14, endPoint x is 0.70 and cornerPoint is (0.35,
		// 0.28), so the next row starts half a step over.
		o.endPoint = new Vector2(o.evaluate("e0.length+e2.width"), 0.0);
		o.cornerPoint = o.evaluate("0.5*(e0.length+e2.width)", "2*e0.width");
		pd.addElement(o);

		o = new PatternElement();			// G1
		o.template = elementA0;
		o.visible = false;
		o.origin = new Vector2(0.0, o.evaluate("e0.width"));
		o.endPoint = new Vector2(o.evaluate("e0.length+e2.width"), 0.0);
		o.cornerPoint = o.evaluate("0.5*(e0.length+e2.width)", "2*e0.width");
		pd.addElement(o);

		ElementTemplate elementB0 = new ElementTemplate();
		elementB0.length = 0.28;
		elementB0.width = 0.14;
		elementB0.setCondition("length==0.280 && width==0.140");

		o = new PatternElement();			// R0
		o.template = elementB0;
		setPolygonFromOffset(o, "2*e0.width");
		o.angle = 3.0 * Math.PI / 2; // 270 grader
		o.origin = new Vector2(o.evaluate("e0.length+width"), 0.0);
		o.endPoint = new Vector2(o.evaluate("e0.length+e2.width"), 0.0);
		o.cornerPoint = o.evaluate("0.5*(e0.length+e2.width)", "2*e0.width");
		pd.addElement(o);

		return pd;
	}

	public final PatternDefinition buildJasoOffsetRow(String key) {
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.manufacturer = "Jaso";
		pd.repeatable = false;

		ElementTemplate elementA0 = new ElementTemplate();
		elementA0.length = 0.56;
		elementA0.width = 0.14;
		elementA0.setCondition("width==0.140 && length==0.560 ");

		PatternElement o;

		o = new PatternElement();			// G0
		o.template = elementA0;
		// If e0.length is 0.56 and e2.width is 0.14, the row repeats every 0.84, leaving room for
		// the two turned short pieces R0 and R1.
		o.endPoint = o.evaluate("e0.length+2*e2.width", "0");
		o.cornerPoint = o.evaluate("0.5*(e0.length+2*e2.width)", "2*e0.width");
		pd.addElement(o);

		o = new PatternElement();			// G1
		o.template = elementA0;
		o.visible = false;
		o.origin = o.evaluate("0", "e0.width");
		o.endPoint = o.evaluate("e0.length+2*e2.width", "0");
		o.cornerPoint = o.evaluate("0.5*(e0.length+2*e2.width)", "2*e0.width");
		pd.addElement(o);

		ElementTemplate elementB0 = new ElementTemplate();
		elementB0.length = 0.28;
		elementB0.width = 0.14;
		elementB0.setCondition("width==0.140 && length==0.280 ");

		o = new PatternElement();			// R0
		o.template = elementB0;
		setPolygonFromExpressions(o, "e0.width", " 2*e0.width");
		o.angle = 3.0 * Math.PI / 2; // 270 grader
		// R0 and R1 sit side by side after the long piece: x = 0.56+0.14 = 0.70 and 0.56+0.28 =
		// 0.84 with the default sizes.
		o.origin = o.evaluate("e0.length+width", "0");
		o.endPoint = o.evaluate("e0.length+2*e2.width", "0");
		o.cornerPoint = o.evaluate("0.5*(e0.length+2*e2.width)", "2*e0.width");
		pd.addElement(o);

		o = new PatternElement();			// R1
		o.template = elementB0;
		o.visible = false;
		setPolygonFromExpressions(o, "e0.width", " 2*e0.width");
		o.angle = 3.0 * Math.PI / 2; // 270 grader
		o.origin = o.evaluate("e0.length+2*width", "0");
		o.endPoint = o.evaluate("e0.length+2*e2.width", "0");
		o.cornerPoint = o.evaluate("0.5*(e0.length+2*e2.width)", "2*e0.width");
		pd.addElement(o);

		return pd;
	}

	public final PatternDefinition buildJasoStepped(String key) {
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.manufacturer = "Jaso";
		pd.repeatable = false;

		ElementTemplate elementA0 = new ElementTemplate();
		elementA0.length = 0.56;
		elementA0.width = 0.14;
		elementA0.setCondition("width==0.140 && length==0.560 ");

		PatternElement o;

		o = new PatternElement();			// G0
		o.template = elementA0;
		// Rows 0 and 1 start 2*e2.width (0.28) to the right and rows 2 and 3 start at 0; the
		// turned short pieces fill the gap on the opposite side of each pair.
		o.origin = o.evaluate("2*e2.width", "0");
		o.endPoint = o.evaluate("e0.length+2*e2.width", "0");
		// cornerPoint (0, 4*e0.width) stacks four rows before the layout repeats, 0.56 with the
		// default width.
		o.cornerPoint = o.evaluate("0", "4*e0.width");
		pd.addElement(o);

		o = new PatternElement();			// G1
		o.template = elementA0;
		o.visible = false;
		o.origin = o.evaluate("2*e2.width", "e0.width");
		o.endPoint = o.evaluate("e0.length+2*e2.width", "0");
		o.cornerPoint = o.evaluate("0", "4*e0.width");
		pd.addElement(o);

		o = new PatternElement();			// G2
		o.template = elementA0;
		o.visible = false;
		o.origin = o.evaluate("0", "2*e0.width");
		o.endPoint = o.evaluate("e0.length+2*e2.width", "0");
		o.cornerPoint = o.evaluate("0", "4*e0.width");
		pd.addElement(o);

		o = new PatternElement();			// G3
		o.template = elementA0;
		o.visible = false;
		o.origin = o.evaluate("0", "3*e0.width");
		o.endPoint = o.evaluate("e0.length+2*e2.width", "0");
		o.cornerPoint = o.evaluate("0", "4*e0.width");
		pd.addElement(o);

		ElementTemplate elementB0 = new ElementTemplate();
		elementB0.length = 0.28;
		elementB0.width = 0.14;
		elementB0.setCondition("width==0.140 && length==0.280 ");

		o = new PatternElement();			// R0
		o.template = elementB0;
		setPolygonFromExpressions(o, "e0.width", " 2*e0.width");
		o.angle = 3.0 * Math.PI / 2; // 270 grader
		o.origin = o.evaluate("width", "0");
		o.endPoint = o.evaluate("e0.length+2*e2.width", "0");
		o.cornerPoint = o.evaluate("0", "4*e0.width");
		pd.addElement(o);

		o = new PatternElement();			// R1
		o.template = elementB0;
		o.visible = false;
		setPolygonFromExpressions(o, "e0.width", " 2*e0.width");
		o.angle = 3.0 * Math.PI / 2; // 270 grader
		o.origin = o.evaluate("2*width", "0");
		o.endPoint = o.evaluate("e0.length+2*e2.width", "0");
		o.cornerPoint = o.evaluate("0", "4*e0.width");
		pd.addElement(o);

		o = new PatternElement();			// R2
		o.template = elementB0;
		o.visible = false;
		setPolygonFromExpressions(o, "e0.width", " 2*e0.width");
		o.angle = 3.0 * Math.PI / 2; // 270 grader
		// R2 and R3 fill the gap left at the end of rows 2 and 3, at y = 2*e0.width (0.28).
		o.origin = o.evaluate("e0.length+width", "2*e0.width");
		o.endPoint = o.evaluate("e0.length+2*e2.width", "0");
		o.cornerPoint = o.evaluate("0", "4*e0.width");
		pd.addElement(o);

		o = new PatternElement();			// R3
		o.template = elementB0;
		o.visible = false;
		setPolygonFromExpressions(o, "e0.width", " 2*e0.width");
		o.angle = 3.0 * Math.PI / 2; // 270 grader
		o.origin = o.evaluate("e0.length+2*width", "2*e0.width");
		o.endPoint = o.evaluate("e0.length+2*e2.width", "0");
		o.cornerPoint = o.evaluate("0", "4*e0.width");
		pd.addElement(o);

		return pd;
	}

	// ------------------------------------------------------------------------
	// Heuga
	// ------------------------------------------------------------------------

	public static PatternDefinition buildMonolithic(String key)
	{
		// The heuga builders set no size condition; the template is fixed at 0.5 by 0.5.
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.name = "Monolithic";
		pd.manufacturer = "heuga";
		final double l = 0.5;
		final double w = 0.5;

		// A0
		ElementTemplate e = new ElementTemplate();
		e.length = l;
		e.width = w;

		PatternElement o = new PatternElement();
		o.template = e;
		o.origin = new Vector2(0,0);
		o.endPoint = new Vector2(o.evaluate("length"), 0);
		o.cornerPoint = new Vector2(0, o.evaluate("width"));
		pd.addElement(o);

    	return pd;
	}

	public static PatternDefinition buildQuarterTurn(String key)
	{
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.name = "Quarter Turn";
		pd.manufacturer = "heuga";
		final double l = 0.5;
		final double w = 0.5;

		// A0
		ElementTemplate e = new ElementTemplate();
		e.length = l;
		e.width = w;
		e.alternate = true;

		PatternElement o = new PatternElement();
		o.template = e;
		o.origin = new Vector2(0,0);
		// endPoint 2*length = 1.0 and cornerPoint (0.5, 0.5) give a two-tile repeat whose next row
		// shifts by one tile.
		o.endPoint = new Vector2(o.evaluate("2*length"), 0);
		o.cornerPoint = o.evaluate("length", "length");
		pd.addElement(o);

		o = new PatternElement();
		o.template = e;
		// The second tile is the same template turned 90 degrees; no origin is assigned to it
		// here.
		o.angle = Math.PI/2;
		o.endPoint = new Vector2(o.evaluate("2*length"), 0);
		o.cornerPoint = o.evaluate("length", "length");
		pd.addElement(o);

    	return pd;
	}

	public static PatternDefinition buildAshlar(String key)
	{
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.name = "Ashlar";
		pd.manufacturer = "heuga";
		final double l = 0.5;
		final double w = 0.5;

		// A0
		ElementTemplate e = new ElementTemplate();
		e.length = l;
		e.width = w;

		PatternElement o = new PatternElement();
		o.template = e;
		o.origin = new Vector2(0,0);
		o.endPoint = new Vector2(o.evaluate("2*length"), 0);
		o.cornerPoint = o.evaluate("2*length", "width");
		pd.addElement(o);

		o = new PatternElement();
		o.template = e;
		// The second tile sits one tile left and half a tile down, at (-0.5, -0.25), which gives
		// the half-height offset between columns.
		o.origin = o.evaluate("-length","-width/2");
		o.endPoint = new Vector2(o.evaluate("2*length"), 0);
		o.cornerPoint = o.evaluate("2*length", "width");
		pd.addElement(o);

    	return pd;
	}

	public static PatternDefinition buildBrick(String key)
	{
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.name = "Brick";
		pd.manufacturer = "heuga";
		final double l = 0.5;
		final double w = 0.5;

		// A0
		ElementTemplate e = new ElementTemplate();
		e.length = l;
		e.width = w;

		PatternElement o = new PatternElement();
		o.template = e;
		o.angle = Math.PI/2;
		o.origin = new Vector2(0,0);
		o.endPoint = new Vector2(o.evaluate("width"), 0);
		// cornerPoint x of -width/2 (-0.25) moves each next row back by half a tile.
		o.cornerPoint = o.evaluate("-width/2", "length");
		pd.addElement(o);

    	return pd;
	}

	public static PatternDefinition buildNonDirectional(String key)
	{
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.name = "Non-directional";
		pd.manufacturer = "heuga";
		final double l = 0.5;
		final double w = 0.5;

		// A0
		ElementTemplate e = new ElementTemplate();
		e.length = l;
		e.width = w;
		e.alternate = true;

		PatternElement o = new PatternElement();
		o.template = e;
		o.origin = new Vector2(0,0);
		o.endPoint = new Vector2(o.evaluate("2*length"), 0);
		o.cornerPoint = new Vector2(0, o.evaluate("length"));
		pd.addElement(o);

		o = new PatternElement();
		o.template = e;
		o.angle = Math.PI/2;
		// The second tile starts one tile to the right at (0.5, 0) and is turned 90 degrees, so
		// neighbouring tiles alternate direction.
		o.origin = new Vector2(o.evaluate("length"), 0);
		o.endPoint = new Vector2(o.evaluate("2*length"), 0);
		o.cornerPoint = new Vector2(0, o.evaluate("length"));
		pd.addElement(o);

    	return pd;
	}

	// ------------------------------------------------------------------------
	// Esign
	// ------------------------------------------------------------------------

	public static PatternDefinition buildOldGerman(String key)
	{
	        PatternDefinition pd = new PatternDefinition();
			pd.key = key;
	        pd.imageName = "old_german_1";
			pd.manufacturer = "esign";

	        // Both elements get the same width, gap and edges; only the first is turned 90
	        // degrees.
	        PatternElement e = new PatternElement();
	        e.setWidth(0.49);
	        e.setGap(0.07);
	        e.finish();
	        e.setEdge(1, true);
	        e.setEdge(3, true);
	        e.setEdge(0, true);
	        e.angle = Math.PI/2;
	        pd.addElement(e);

	        e = new PatternElement();
	        e.setWidth(0.49);
	        e.setGap(0.07);
	        e.finish();
	        e.setEdge(1, true);
	        e.setEdge(3, true);
	        e.setEdge(0, true);
	        pd.addElement(e);

	        return pd;
	}

	// ------------------------------------------------------------------------
	// Objectflor
	// ------------------------------------------------------------------------

	public static PatternDefinition buildObjectflorHalfBrick(String key)
	{
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.manufacturer = "objectflor";

		// A0
		ElementTemplate e = new ElementTemplate();
		e.length = 0.914;
		e.width = 0.102;
		// The allowed sizes are 0.914 long with width 0.102 or 0.152, or the second listed length
		// with width 0.203.
		e.setCondition("(length==0.914 && (width==0.102 || width==0.152)) || (length==01.219 && width==0.203)");

		PatternElement o = new PatternElement();
		o.template = e;
		o.origin = new Vector2(0,0);
		o.endPoint = new Vector2(o.evaluate("length"), 0);
		// Each row shifts by half a plank: 0.914/2 = 0.457 with the default length.
		o.cornerPoint = o.evaluate("length/2", "width");
		pd.addElement(o);

    	return pd;
	}

	public static PatternDefinition buildObjectflorThirdBrick(String key)
	{
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.manufacturer = "objectflor";

		// A0
		ElementTemplate e = new ElementTemplate();
		e.length = 0.914;
		e.width = 0.102;
		e.setCondition("(length==0.914 && (width==0.102 || width==0.152)) || (length==01.219 && width==0.203)");

		PatternElement o = new PatternElement();
		o.template = e;
		o.origin = new Vector2(0,0);
		o.endPoint = new Vector2(o.evaluate("length"), 0);
		// Each row shifts by a third of a plank, about 0.305 with the default length.
		o.cornerPoint = o.evaluate("length/3", "width");
		pd.addElement(o);

    	return pd;
	}

	public static PatternDefinition buildObjectflorQuarterBrick(String key)
	{
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.manufacturer = "objectflor";

		// A0
		ElementTemplate e = new ElementTemplate();
		e.length = 0.914;
		e.width = 0.102;
		e.setCondition("(length==0.914 && (width==0.102 || width==0.152)) || (length==01.219 && width==0.203)");

		PatternElement o = new PatternElement();
		o.template = e;
		o.origin = new Vector2(0,0);
		o.endPoint = new Vector2(o.evaluate("length"), 0);
		// Each row shifts by a quarter of a plank, about 0.229 with the default length.
		o.cornerPoint = o.evaluate("length/4", "width");
		pd.addElement(o);

    	return pd;
	}

	public static PatternDefinition buildObjectflorSquares(String key)
	{
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.manufacturer = "objectflor";

		// A0
		ElementTemplate e = new ElementTemplate();
		e.length = 0.305;
		e.width = 0.305;
		// Widths run from 0.305 to 0.457, and length must equal width or twice it, e.g. 0.305 or
		// 0.610 for a 0.305 width.
		e.setCondition("width>=0.305 && width<=0.457 && (length==width || length==2*width)");

		PatternElement o = new PatternElement();
		o.template = e;
		o.origin = new Vector2(0,0);
		o.endPoint = new Vector2(o.evaluate("length"), 0);
		o.cornerPoint = new Vector2(0, o.evaluate("width"));
		pd.addElement(o);

    	return pd;
	}

	public static PatternDefinition buildObjectflorStaggered(String key)
	{
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.manufacturer = "objectflor";

		// A0
		ElementTemplate t = new ElementTemplate();
		t.length = 0.305;
		t.width = 0.305;
		t.alternate = true;
		t.setCondition("width>=0.305 && width<=0.457");

		PatternElement o = new PatternElement();
		o.template = t;
		o.origin = new Vector2(0,0);
		o.endPoint = new Vector2(o.evaluate("length"), 0);
		// Each row shifts by half a tile, 0.1525 for the default 0.305 tile.
		o.cornerPoint = o.evaluate("0.5*length", "width");
		pd.addElement(o);

    	return pd;
	}

	public static PatternDefinition buildObjectflorLongStaggered(String key)
	{
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.manufacturer = "objectflor";

		// A0
		ElementTemplate t = new ElementTemplate();
		t.length = 0.610;
		t.width = 0.305;
		// The default 0.610 by 0.305 satisfies length==2*width; a new default size must keep that
		// ratio.
		t.setCondition("width>=0.305 && width<=0.457 && length==2*width");

		PatternElement o = new PatternElement();
		o.template = t;
		o.origin = new Vector2(0,0);
		o.endPoint = new Vector2(o.evaluate("length"), 0);
		o.cornerPoint = o.evaluate("0.5*length", "width");
		pd.addElement(o);

    	return pd;
	}

	public static PatternDefinition buildObjectflorTwoRows(String key)
	{
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.manufacturer = "objectflor";

		// A0
		ElementTemplate t = new ElementTemplate();
		t.length = 0.305;
		t.width = 0.305;
		t.alternate = true;
		t.setCondition("width>=0.305 && width<=0.457");

		PatternElement o = new PatternElement();
		o.template = t;
		o.origin = new Vector2(0,0);
		o.endPoint = new Vector2(o.evaluate("2*length"), 0);
		// A repeat of two tiles, 0.61 with the defaults, and the next row shifts by one tile.
		o.cornerPoint = o.evaluate("length", "width");
		pd.addElement(o);

		o = new PatternElement();
		o.template = t;
		o.origin = new Vector2(o.evaluate("length"),0);
		o.endPoint = new Vector2(o.evaluate("2*length"), 0);
		o.cornerPoint = o.evaluate("length", "width");
		pd.addElement(o);

    	return pd;
	}

	public static PatternDefinition buildObjectflorTwoByTwo(String key)
	{
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.manufacturer = "objectflor";

		// A0
		ElementTemplate t = new ElementTemplate();
		t.length = 0.305;
		t.width = 0.305;
		t.alternate = true;
		t.setCondition("width>=0.305 && width<=0.457");

		PatternElement o = new PatternElement();
		o.template = t;
		o.origin = new Vector2(0,0);
		o.endPoint = new Vector2(o.evaluate("2*length"), 0);
		// The repeat cell is a 2*length square, 0.61 by 0.61 with the defaults, filled by this
		// tile and the two tPlus tiles.
		o.cornerPoint = new Vector2(0, o.evaluate("2*length"));
		pd.addElement(o);

		ElementTemplate tPlus = new ElementTemplate();
		tPlus.length = 0.305;
		tPlus.width = 0.305;
		tPlus.alternate = true;
		tPlus.setCondition("width>=0.305 && width<=0.457");
		// The extra condition ties this template's width to e0.width, so the two templates cannot
		// end up with different widths even though their own ranges are the same.
		tPlus.setExtraCondition("width==e0.width");

		o = new PatternElement();
		o.template = tPlus;
		o.origin = new Vector2(o.evaluate("length"),0);
		o.endPoint = new Vector2(o.evaluate("2*length"), 0);
		o.cornerPoint = new Vector2(0, o.evaluate("2*length"));
		pd.addElement(o);

		o = new PatternElement();
		o.template = tPlus; o.visible=false;
		o.origin = new Vector2(0,o.evaluate("length"));
		// This hidden tile uses a one-tile endPoint instead of the 2*length used by the other two.
		o.endPoint = new Vector2(o.evaluate("length"), 0);
		o.cornerPoint = new Vector2(0, o.evaluate("2*length"));
		pd.addElement(o);

    	return pd;
	}

	public static PatternDefinition buildObjectflorQuadStep(String key)
	{
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.manufacturer = "objectflor";

		// A0
		ElementTemplate t = new ElementTemplate();
		t.length = 0.305;
		t.width = 0.305;
		t.alternate = true;
		t.setCondition("width>=0.305 && width<=0.457");

		PatternElement o = new PatternElement();
		o.template = t;
		o.origin = new Vector2(0,0);
		o.endPoint = new Vector2(o.evaluate("length"), 0);
		// The first tile repeats one length across and four lengths up, 1.22 with the defaults;
		// the other pieces use their own endPoint and cornerPoint values.
		o.cornerPoint = new Vector2(0, o.evaluate("4*length"));
		pd.addElement(o);

		o = new PatternElement();
		o.template = t; o.visible=false;
		o.origin = new Vector2(0,o.evaluate("length"));
		o.endPoint = new Vector2(o.evaluate("4*length"), 0);
		o.cornerPoint = new Vector2(0, o.evaluate("2*length"));
		pd.addElement(o);

		ElementTemplate tPlus = new ElementTemplate();
		tPlus.length = 0.305;
		tPlus.width = 0.305;
		tPlus.alternate = true;
		tPlus.setCondition("width>=0.305 && width<=0.457");
		// Same width tie to e0.width as in the two-by-two pattern; every tPlus piece in this
		// layout must match it.
		tPlus.setExtraCondition("width==e0.width");

		o = new PatternElement();
		o.template = tPlus;
		o.origin = o.evaluate("length", "length");
		o.endPoint = new Vector2(o.evaluate("4*length"), 0);
		o.cornerPoint = new Vector2(0, o.evaluate("2*length"));
		pd.addElement(o);

		o = new PatternElement();
		o.template = tPlus; o.visible=false;
		o.origin = o.evaluate("2*length", "length");
		o.endPoint = new Vector2(o.evaluate("4*length"), 0);
		o.cornerPoint = new Vector2(0, o.evaluate("2*length"));
		pd.addElement(o);

		o = new PatternElement();
		o.template = tPlus; o.visible=false;
		o.origin = o.evaluate("3*length", "length");
		o.endPoint = new Vector2(o.evaluate("4*length"), 0);
		o.cornerPoint = new Vector2(0, o.evaluate("2*length"));
		pd.addElement(o);

		o = new PatternElement();
		o.template = t; o.visible=false;
		o.origin = new Vector2(0,o.evaluate("2*length"));
		o.endPoint = new Vector2(o.evaluate("2*length"), 0);
		o.cornerPoint = new Vector2(0, o.evaluate("4*length"));
		pd.addElement(o);

		o = new PatternElement();
		o.template = tPlus; o.visible=false;
		o.origin = o.evaluate("length", "2*length");
		o.endPoint = new Vector2(o.evaluate("2*length"), 0);
		o.cornerPoint = new Vector2(0, o.evaluate("4*length"));
		pd.addElement(o);

    	return pd;
	}

	public static PatternDefinition buildObjectflorThirdStep(String key)
	{
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.manufacturer = "objectflor";

		// A0
		ElementTemplate t = new ElementTemplate();
		t.length = 0.305;
		t.width = 0.305;
		t.alternate = true;
		t.setCondition("width>=0.305 && width<=0.457");

		PatternElement o = new PatternElement();
		o.template = t;
		o.origin = new Vector2(0,0);
		// endPoint 3*length = 0.915 and cornerPoint (0.61, 0.305) make each row shift by two
		// tiles.
		o.endPoint = new Vector2(o.evaluate("3*length"), 0);
		o.cornerPoint = o.evaluate("2*length", "length");
		pd.addElement(o);

		o = new PatternElement();
		o.template = t; o.visible=false;
		o.origin = new Vector2(o.evaluate("length"),0);
		o.endPoint = new Vector2(o.evaluate("3*length"), 0);
		o.cornerPoint = o.evaluate("2*length", "length");
		pd.addElement(o);

		ElementTemplate tPlus = new ElementTemplate();
		tPlus.length = 0.305;
		tPlus.width = 0.305;
		tPlus.alternate = true;
		tPlus.setCondition("width>=0.305 && width<=0.457");
		// Same width tie to e0.width; only the third piece uses tPlus.
		tPlus.setExtraCondition("width==e0.width");

		o = new PatternElement();
		o.template = tPlus;
		o.origin = new Vector2(o.evaluate("2*length"),0);
		o.endPoint = new Vector2(o.evaluate("3*length"), 0);
		o.cornerPoint = o.evaluate("2*length", "length");
		pd.addElement(o);

    	return pd;
	}

}
