package esign;

import com.esign.util.MessageResources;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

//{{{ FloorPatterns
/**
	Provides the built-in floor-pattern types and creates pattern
	definitions from them.
*/

final public class FloorPatterns
{
	//{{{ patternTypes

	public static final PatternType[] patternTypes =
	{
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

	//}}}

	public static FloorPatterns defaultPattern;
	
	
	//{{{ patternIndex(key) method

	/**
		Returns the index of the built-in pattern type with the specified
		key, or else the index the expression evaluator gives for it.
	*/
	public static int patternIndex(String key)
	{
		// A null key skips the table and goes straight to ExpressionEvaluator.typeIndex. Keys are
		// compared with String.equals, so the match is exact and case-sensitive, and the lowest
		// matching slot wins.
		if (key != null)
		{
			for (int index = 0; index < patternTypes.length; index++)
			{
				PatternType type = patternTypes[index];
				// The null test skips the empty slot at index 4. The result is the position in
				// patternTypes, not a value stored in the type, so "boxed" gives 8 and "ladder_2"
				// gives 9; reordering or inserting entries changes the index that every caller
				// sees.
				if (type != null && key.equals(type.key))
					return index;
			}
		}
		// Keys missing from the table, and a null key, get whatever index the evaluator assigns;
		// this method adds no range check of its own on that value.
		return ExpressionEvaluator.typeIndex(key);
	}
	
	
	/**
	 * Appends the token key to tokens once or more for the type at index and returns that type's
	 * own key rather than the token. Table types take their count from repeats: "herringbone"
	 * (repeats 1) turns an empty list into [key, key], and "double_herringbone" (repeats 2) into
	 * [key, null, key]. Indices outside the table, and the empty slot 4, go to
	 * ExpressionEvaluator.typeKey instead.
	 */
	public static String appendPatternKey(int index, String key, ArrayList tokens)
	{
		// The bounds test sends negative and too-large indices to the evaluator path instead of
		// letting them throw ArrayIndexOutOfBoundsException; the null slot at 4 ends up on that
		// path as well.
		PatternType type = (index >= 0 && index < FloorPatterns.patternTypes.length) ?
								FloorPatterns.patternTypes[index] : null;
		if (type != null)
		{
			tokens.add(key);
			// A type whose repeats is zero or less puts the key into the list only once; the
			// two-copy form with placeholders applies only when repeats is positive.
			if (type.repeats > 0)
			{
				// Writes repeats minus one null placeholders between the two copies of the key.
				// Repeats 3 ("tripple_herringbone") gives [key, null, null, key], so the second
				// copy lands repeats positions after the first; repeats 1 writes no placeholder at
				// all.
				for (int count = type.repeats - 1; count > 0; count--)
					tokens.add(null);
				tokens.add(key);
			}
			return type.key;
		}
		// When the evaluator has no key for the index it returns null. Then nothing is appended
		// and null is returned, so a caller can tell an unknown index from the null result alone.
		String typeKey = ExpressionEvaluator.typeKey(index);
		if (typeKey != null)
			tokens.add(key);
		return typeKey;
	}


	
	//}}}

	//{{{ createPattern(key, image) method

	/**
		Creates a single-element pattern definition with the specified key
		and image, shaped according to the type index derived from the key.
	*/
	public static PatternDefinition createPattern(String key, String image)
		   
	{
		PatternDefinition pattern = new PatternDefinition();
		pattern.key = key;
		// Every definition from this method is in the "esign" family and keeps the caller's image
		// reference exactly as passed.
		pattern.family = "esign";
		pattern.image = image;
		// Keys that the evaluator does not accept as simple clear flag 1 on the new definition;
		// for simple keys that flag stays as PatternDefinition sets it.
		if (!ExpressionEvaluator.isSimpleKey(key))
			pattern.setFlag(1, false);
		
		// The type comes only from ExpressionEvaluator.typeIndex, not from patternIndex, so the
		// patternTypes table is not consulted when shaping this element.
		int type = ExpressionEvaluator.typeIndex(key);

		PatternElement element = new PatternElement();
		// Type 4 gets a 0.64 by 0.32 element. Every other index, including negative ones and the
		// types the switches below do not name, gets 0.49 by 0.07.
		if(type == 4) {
			element.setLength(.64);
			element.setWidth(.32);
		} else {
			element.setLength(.49);
			element.setWidth(.07);
		}
		// Sides and offsets are cleared first so that only the flags set here and in the switch
		// remain; side 0 and corner 0 are set whatever the type.
		element.clearSides();
		element.resetOffsets();
		element.setSide(0, true);
		element.setCorner(0, true);

		// Types 0, 1 and 2 add only side 3. Case 4 has no break, so it also runs the default
		// branch and ends with corner 1 plus sides 1 and 3. Type 3, types 5 and above, and
		// negative values take only the default branch, sides 1 and 3.
		switch (type)
		{
			case 0:
			case 1:
			case 2:
				element.setSide(3, true);
				break;
				
			case 4:
				element.setCorner(1, true);
				
			default:
				element.setSide(1, true);
				element.setSide(3, true);
				break;
		}
		
		// Only types 8 and 9 are mirrored. All others get an explicit setMirrored(false), so the
		// result does not rely on PatternElement's initial mirrored state.
		switch (type)
		{
			case 8:
			case 9:
				element.setMirrored(true);
				break;
				
			default:
				element.setMirrored(false);
				break;
		}
		// The definition holds exactly one element, so the whole layout follows from this
		// element's size and the side, corner and mirror flags set above.
		pattern.addElement(element);

		return pattern;
	}

	//}}}

	
	//{{{ validateAll(elements) method

	public final boolean validateAll(ElementContainer container, PatternValidator validator, ValidationContext parentContext, MessageResources resources)
	{
		// Uses &= rather than &&, so every element is still validated after one fails; the result
		// is true only when every validator returned true. Main elements are checked with level 0
		// and the container's other elements with level 1. An empty container returns true. This
		// is an instance method, so a FloorPatterns object is needed to call it.
		boolean success = true;
		int count = container.getCount();
		for (int index = 0; index < count; index++)
			success &= validateElement(container.getElement(index), 0, validator, parentContext, resources);
		count = container.getOtherCount();
		for (int index = 0; index < count; index++)
			success &= validateElement(container.getOtherElement(index), 1, validator, parentContext, resources);
		
		return success;
	}

	//}}}

	//{{{ validateElement(element) method

	private static boolean validateElement(PatternItem item, int level, PatternValidator validator, ValidationContext parentContext, MessageResources resources)
	{
		// Items without an ElementList count as valid and are skipped. Otherwise PatternValidator
		// picks a validator for this particular list through validatorFor, and that validator's
		// verdict is returned unchanged.
		boolean success = true;
		ElementList list = item.list;
		if (list != null)
			success &= validator.validatorFor(list).validate(list, level, parentContext, resources);
		return success;
	}

	//}}}

	
	//{{{ maxElementExtent(list) method

	private static double maxElementExtent(ElementList list)
	{
		// Returns the largest single dimension among the elements: the greater of length and width
		// for each, then the greatest of those. Elements of 0.49 by 0.07 and 0.25 by 0.125 give
		// 0.49. A template with no elements gives 0.
		double extent = 0.;
		// The count comes from the template's element list while the sizes are read through
		// list.element(i), so both must hold the same number of elements.
		int count = list.template.elements.size();
		for(int i = 0; i < count; i++) {
			double margin = 0.0;
			if(list.element(i).getLength() > list.element(i).getWidth()) {
				margin = list.element(i).getLength();
			} else {
				margin = list.element(i).getWidth();
			}
			extent = (extent > margin) ? extent : margin;
		}
		return extent;
	}

	//}}}

	//{{{ applyPattern(validator, pattern) method

	/**
		Resolves the overlaps of the elements of the specified pattern
		definition inside a bounding shape and stores whether that succeeded.
		Patterns with a fixed shape count as resolved; an unresolved template
		returns false.
	*/
	public final boolean applyPattern(PatternValidator validator, PatternDefinition pattern)
	{
		// A separate ElementList is built from the definition and passed to
		// PatternValidator.checkList before its template fields are read below.
		ElementList small = new ElementList();
		small.setDefinition(pattern);
		PatternValidator.checkList(small);
		
		//if the pattern has a fixed shape, do not proceed
		if(small.template.fixedShape != null){
			// Definitions with a fixed shape, such as those from createBoxedPattern2 ("boxed") or
			// createIrregularPattern2 ("irregular"), are marked resolved and returned at once,
			// without any overlap work.
			pattern.resolved = true;
			return true;
		}
		
		//do not proceed if unresolved
		if(!small.template.resolved) {
			// An unresolved template returns false and leaves pattern.resolved as it was, so a
			// definition built with resolved = false stays false.
			return false;
		}
		
		// If the context or element check fails the method returns true without resolving and
		// without touching pattern.resolved, so a true result on its own does not show that
		// overlaps were resolved.
		if(!pattern.checkContext(null) || !pattern.checkElements(small.element(), null))
			return true;

		// Worked example: a largest element dimension of 0.49 gives margin and extent of 0.98, so
		// the bounding square runs from -0.98 to 0.98 on both axes. That makes it 1.96 on a side,
		// four times the biggest element dimension.
		double maxExtent = maxElementExtent(small);
		double margin = maxExtent * 2;	// half the width of our bounding shape
		double extent = maxExtent * 2;	// half the height of our bounding shape
		// The corners run bottom-left, top-left, top-right, bottom-right. The same shape object is
		// handed to both the evaluator and the resolver below, so both work against one boundary.
		PolygonShape shape = PolygonShape.createShape(new double[][] {
				{ -margin, -extent },
				{ -margin,  extent },
				{  margin,  extent },
				{  margin, -extent }});

		// A new evaluator is made on each call to hold the bounding shape, so no boundary carries
		// over from one call to the next.
		ExpressionEvaluator evaluator = new ExpressionEvaluator();
		evaluator.shape = shape;
		evaluator.closed = true;
		evaluator.setReferenceSegment(1);
		OverlapResolver resolver = new OverlapResolver(null, evaluator);
		resolver.setShape(shape);

		// The resolver works on a copy of the list; the loop below writes each copied element back
		// into the definition.
		ElementList large = new ElementList();
		small.copyTo(large);

		ArrayList items = large.template.elements;
		// One overlap list per template element, indexed in the same way as the template, the copy
		// and the definition.
		ArrayList[] overlaps = new ArrayList[items.size()];

		for (int index = 0; index < overlaps.length; index++)
		{
			PatternElement bigElement = (PatternElement) items.get(index);
			PatternElement smallElement = pattern.element(index);

			// Each definition element is overwritten from its copy before overlaps are collected,
			// so the definition must have at least as many elements as the template and they must
			// line up by index.
			smallElement.copyFrom(bigElement);
			overlaps[index] = resolver.collectOverlaps(pattern, bigElement, large.element(index), index);
		}

		// The resolver's overall verdict is stored in pattern.resolved and also returned, so on
		// this path the flag and the return value always agree.
		boolean result = resolver.resolveAll(overlaps);

		pattern.resolved = result;
		return result;
	}

	//}}}

	//{{{ renderPreviewImage(pattern, file) method

	/**
		Creates a preview image for the specified pattern and saves it
		as a PNG file beside the specified file.
	*/
	public static boolean renderPreviewImage(PatternValidator validator, PatternDefinition pattern, File imageFile)
	{
		// The preview uses its own ElementList built from the definition. If checkList rejects it,
		// the method returns false before anything is drawn, no file is written and pattern.image
		// is left alone.
		ElementList list = new ElementList();
		list.setDefinition(pattern);
		if (!PatternValidator.checkList(list))
			return false;

		PatternRenderer renderer = new PatternRenderer();
		// The 1.816 by 0.908 drawing size has the same 2:1 ratio as the 80 by 40 image created
		// below.
		renderer.setSize(1.816, 0.908);
		renderer.setElements(list);
		renderer.alignment = PatternRenderer.ALIGN_DEFAULT;
		renderer.drawOutline = false;
		renderer.style = PatternRenderer.STYLE_DEFAULT;
		renderer.colors = PatternRenderer.PALETTE_DEFAULT;
		
		// The scale is derived from the list's own content once the list is attached, so each
		// pattern gets a scale that suits its own size.
		renderer.scale = PatternRenderer.computeScale(list);
		renderer.setLabels(false);

		// A new TYPE_INT_ARGB image starts with every pixel fully transparent, so any area the
		// renderer does not paint stays transparent in the saved PNG.
		BufferedImage image = new BufferedImage(80, 40, BufferedImage.TYPE_INT_ARGB);
		renderer.draw(image);

		// Only the part after the last dot is swapped: "floor.pat" becomes "floor.png", "a.b.c"
		// becomes "a.b.png", "floor" with no dot becomes "floor.png", and ".hidden", whose only
		// dot is at index 0, becomes just ".png".
		String fileName = imageFile.getName();
		int index;
		if ((index = fileName.lastIndexOf('.')) != -1)
			fileName = fileName.substring(0, index) + ".png";
		else
			fileName += ".png";
		// The preview goes into the same directory as the given file. When getParent returns null,
		// the two-argument File constructor treats the name as a plain relative path.
		imageFile = new File(imageFile.getParent(), fileName);
		
		try
		{
			// ImageIO.write discards the contents of any existing file of that name.
			ImageIO.write(image, "png", imageFile);
		} 
		catch (IOException e)
		{
			// An IOException makes the method report false and leaves pattern.image unchanged.
			return false;
		}

		// Only after the write does the definition's image switch to the new file's path, in the
		// same relative or absolute form as the file that was passed in.
		pattern.image = imageFile.getPath();
		return true;
	}

	//}}}

	

	

	

	//{{{ validateDefinition method

	public static void validateDefinition(PatternDefinition pattern)
	{
		// Checks each element and throws AssertionError with an explicit throw, so the checks run
		// whether or not the JVM has assertions enabled. A definition with no elements passes
		// untouched.
		int elementCount	= pattern.elementCount();
		Vector2 p1;
		Vector2 p2;
		


		// Walking from the last element down means that, when several elements are bad, the error
		// thrown is for the one with the highest index.
		for(int i = elementCount - 1;  i >= 0; i--)		// iterate backwards
		{
			PatternElement pe = pattern.element(i);
			// Length and width must both be strictly positive; unlike the offset checks below,
			// this rule also applies to fixed-shape definitions.
			if(pe.length() <= 0.0D || pe.width() <= 0.0D)
				throw new AssertionError("PatternDefinition must have a valid size");
			p1 = pe.p1;
			// A zero x in p1 or a zero y in p2 is accepted only when the definition has a fixed
			// shape, and both offsets are read unconditionally. For createDiagonalPattern p1.x is
			// 0.49*sqrt(2), about 0.693, and p2.y is 0.1*sqrt(2), about 0.141, so both pass.
			if(p1.x == 0.0D && pattern.fixedShape == null)
				throw new AssertionError("PatternElement must have a valid x value for offset P1");
			p2 = pe.p2;
			if(p2.y == 0.0D && pattern.fixedShape == null)
				throw new AssertionError("PatternElement must have a valid y value for offset P2");
			// A tailored element must carry a shape, which is why the builders give their tailored
			// elements one, either directly or through a setPolygon or set...Outline helper.
			if(pe.tailored && pe.shape == null) {
				throw new AssertionError("PatternElement must have a shape in order to be tailored");
			} 
		}
	}

	//}}}

	//{{{ createSimplePattern(type) method

	
	/**
		Creates a pattern of two fixed-aspect elements, the second one
		shifted back by one length.
	*/
	public static PatternDefinition createSimplePattern(String key)
												 
	{
		// Length and width are equal, so with fixedAspect set below the element stays square.
		double width = 0.3050; 
		double length = 0.3050;
		
		PatternDefinition pattern = new PatternDefinition();
		pattern.key = key;
		pattern.family = "esign";

	
		
		SizeConstraint constraint;
		
		// One SizeConstraint object is attached to both elements below, so any change made to it
		// through either element shows up in both.
		constraint = new SizeConstraint();
		constraint.length = length;
		constraint.width = width;
		constraint.fixedAspect = true;
		
	
		
		PatternElement element = new PatternElement();
		
		// The constraint is attached before the evaluate calls. Taking length as 0.305, p1 is
		// (0.61, 0), two squares along, and p2 is (0.305, 0.305), so each row is shifted one
		// square. The cell, 0.61 by 0.305, holds exactly the two 0.093 squares.
		element.constraint = constraint;
		element.origin = new Vector2(0.,0.);
		element.p1 = new Vector2(element.evaluate("2*length"), 0.);
		element.p2 = element.evaluatePoint("length", "width");
		pattern.addElement(element);
		element = new PatternElement();
		
	
		
		element.constraint = constraint;
		// The second square starts one length to the left, at -0.305, so with the 0.61 step in p1
		// the two elements alternate along a row.
		element.origin = new Vector2(element.evaluate("-length"), 0.);
		element.p1 = new Vector2(element.evaluate("2*length"), 0.);
		element.p2 = element.evaluatePoint("length", "width");
		pattern.addElement(element);
		
		return pattern;
		
	}

	//}}}
	
	//{{{ createPerpendicularPattern(type) method

	
	/**
		Creates a pattern of two fixed-aspect elements, the second one
		rotated by 90 degrees.
	*/
	public static PatternDefinition createPerpendicularPattern(String key)
												 
	{
		double width = 0.3050; 
		double length = 0.3050;
		
		PatternDefinition pattern = new PatternDefinition();
		pattern.key = key;
		pattern.family = "esign";

	
		
		SizeConstraint constraint;
		
		constraint = new SizeConstraint();
		constraint.length = length;
		constraint.width = width;
		constraint.fixedAspect = true;
		// The side flags are set on the shared constraint, so both elements, including the rotated
		// one, end up with only side 0 set.
		constraint.clearSides();
		constraint.setSide(0, true);
		
	
		
		PatternElement element = new PatternElement();
		
		element.constraint = constraint;
		element.origin = new Vector2(0.,0.);
		element.p1 = new Vector2(element.evaluate("2*length"), 0.);
		element.p2 = element.evaluatePoint("length", "width");
		pattern.addElement(element);
		element = new PatternElement();
		
	
		
		element.constraint = constraint;
		// This rotated element is made visible explicitly and, unlike the first element, gets no
		// origin.
		element.visible = true;
		element.rotation = Math.PI/2;
		// Both elements use the same offsets, (0.61, 0) and (0.305, 0.305) when length is 0.305,
		// so the two squares repeat together.
		element.p1 = new Vector2(element.evaluate("2*length"), 0.);
		element.p2 = element.evaluatePoint("length", "width");
		pattern.addElement(element);
		
		return pattern;
		
	}

	//}}}


	//{{{ createDiagonalPattern(type) method

	
	/**
		Creates a pattern of two elements rotated by 45 and 135 degrees.
	*/
	public static PatternDefinition createDiagonalPattern(String key)
												 
	{
		
		PatternDefinition pattern = new PatternDefinition();
		pattern.key = key;
		pattern.family = "esign";

	
		// resolved starts false; applyPattern is what later sets it from the overlap result.
		pattern.resolved = false;

		
		PatternElement element = new PatternElement();
		
		
		// The size goes onto the element's own constraint through setLength and setWidth instead
		// of a shared SizeConstraint, so each of the two elements carries a separate constraint.
		element.setLength(.49);
		element.setWidth(.1);
		// The first element keeps sides 0, 1 and 3; the second one, below, keeps sides 0, 2 and 3.
		element.clearSides();
		element.setSide(1, true);
		element.setSide(3, true);
		element.setSide(0, true);
		element.rotation = Math.PI/4;
		// With length 0.49, p1 is about (0.693, 0); with width 0.1, p2 is about (0, 0.141). The
		// cell they span, about 0.098, equals the two 0.049 element areas.
		element.p1 = new Vector2(element.evaluate("length*sqrt(2)"), 0.);
		element.p2 = new Vector2(0., element.evaluate("width*sqrt(2)"));
		pattern.addElement(element);
		
		element = new PatternElement();
		
	
		
		element.setLength(.49);
		element.setWidth(.1);
		// Ties this element's size to e0. It is set on the element's own constraint after setLength
		// and setWidth.
		element.constraint.setMatchCondition("length==e0.length && width==e0.width");
		element.clearSides();
		element.setSide(2, true);
		element.setSide(3, true);
		element.setSide(0, true);
		// A 3*PI/4 turn sets this element at right angles to the first one, which lies at PI/4.
		element.rotation = (3*Math.PI)/4;
		element.p1 = new Vector2(element.evaluate("length*sqrt(2)"), 0.);
		element.p2 = new Vector2(0., element.evaluate("width*sqrt(2)"));
		pattern.addElement(element);
		
		return pattern;
		
	}



	//}}}


	//{{{ createHerringbonePattern2(type) method

	
	/**
		Creates a herringbone pattern with two elements in each direction,
		one of them hidden.
	*/
	public static PatternDefinition createHerringbonePattern2(String key)
												 
	{
		
		PatternDefinition pattern = new PatternDefinition();
		pattern.key = key;
		pattern.family = "esign";

	
		pattern.resolved = false;
		// This constraint, with sides 0, 1 and 3, is shared by the two PI/4 elements; constraint1
		// below, with sides 0, 2 and 3, serves the two 3*PI/4 elements.
		SizeConstraint constraint = new SizeConstraint();
		constraint.length = 0.49;
		constraint.width =0.1;
		constraint.clearSides();
		constraint.setSide(1, true);
		constraint.setSide(3, true);
		constraint.setSide(0, true);
		
		PatternElement element = new PatternElement();
		
		element.constraint = constraint;
		element.rotation = Math.PI/4;
		element.p1 = new Vector2(element.evaluate("length*sqrt(2)"), 0.);
		// p2 is twice width*sqrt(2), about 0.283 for width 0.1, which leaves room for two strips
		// in each direction. The cell, about 0.693 by 0.283, has area 0.196, exactly four 0.049
		// strips.
		element.p2 = new Vector2(0., element.evaluate("2*width*sqrt(2)"));
		pattern.addElement(element);
		
		element = new PatternElement();
		element.constraint = constraint;
		// The second strip in this direction is hidden. It starts width*cos(PI/4), about 0.0707,
		// along both axes from the first strip.
		element.visible = false;
		element.rotation = Math.PI/4;
		element.origin = element.evaluatePoint("width*cos(pi/4)","width*cos(pi/4)");
		element.p1 = new Vector2(element.evaluate("length*sqrt(2)"), 0.);
		element.p2 = new Vector2(0., element.evaluate("2*width*sqrt(2)"));
		pattern.addElement(element);
		
		SizeConstraint constraint1 = new SizeConstraint();
		constraint1.length = 0.49;
		constraint1.width =0.1;
		constraint1.clearSides();
		constraint1.setSide(2, true);
		constraint1.setSide(3, true);
		constraint1.setSide(0, true);
		// The match condition ties the length and width of both 3*PI/4 elements to e0's, so all
		// four strips stay the same size.
		constraint1.setMatchCondition("length==e0.length && width==e0.width");
		

		element = new PatternElement();
		element.constraint = constraint1;
		element.rotation = (3*Math.PI)/4;
		// The origin is about (0.0707, 0.212) for width 0.1: one step of width*cos(PI/4) across
		// and three up.
		element.origin = element.evaluatePoint("width*cos(pi/4)","3*width*cos(pi/4)");
		element.p1 = new Vector2(element.evaluate("length*sqrt(2)"), 0.);
		element.p2 = new Vector2(0., element.evaluate("2*width*sqrt(2)"));
		pattern.addElement(element);
		element = new PatternElement();	
		element.constraint = constraint1;
		element.visible = false;
		element.rotation = (3*Math.PI)/4;
		// The hidden partner sits four steps of width*cos(PI/4) up the y axis, about 0.283, with x
		// at 0.
		element.origin = new Vector2(0., element.evaluate("4*width*cos(pi/4)"));
		element.p1 = new Vector2(element.evaluate("length*sqrt(2)"), 0.);
		element.p2 = new Vector2(0., element.evaluate("2*width*sqrt(2)"));
		pattern.addElement(element);
		
		return pattern;
		
	}



	//}}}

	//{{{ createDoubleHerringbonePattern method

	
	/**
		Creates a herringbone pattern with three elements in each direction,
		two of them hidden.
	*/
	public static PatternDefinition createDoubleHerringbonePattern(String key)
												 
	{
		
		PatternDefinition pattern = new PatternDefinition();
		pattern.key = key;
		pattern.family = "esign";

	
		pattern.resolved = false;
		SizeConstraint constraint = new SizeConstraint();
		constraint.length = 0.49;
		constraint.width =0.1;
		constraint.clearSides();
		constraint.setSide(1, true);
		constraint.setSide(3, true);
		constraint.setSide(0, true);
		
		PatternElement element = new PatternElement();
		
		element.constraint = constraint;
		element.rotation = Math.PI/4;
		element.p1 = new Vector2(element.evaluate("length*sqrt(2)"), 0.);
		// p2 is three times width*sqrt(2), about 0.424, since each direction now holds three
		// strips. The cell area, about 0.294, equals six 0.049 strips.
		element.p2 = new Vector2(0., element.evaluate("3*width*sqrt(2)"));
		pattern.addElement(element);
		element = new PatternElement();
		element.constraint = constraint;
		element.visible = false;
		element.rotation = Math.PI/4;
		// The two hidden partners start one and two steps of width*cos(PI/4), about 0.0707 and
		// 0.141, along the diagonal from the first strip.
		element.origin = element.evaluatePoint("width*cos(pi/4)","width*cos(pi/4)");
		element.p1 = new Vector2(element.evaluate("length*sqrt(2)"), 0.);
		element.p2 = new Vector2(0., element.evaluate("3*width*sqrt(2)"));
		pattern.addElement(element);
		element = new PatternElement();
		element.constraint = constraint;
		element.visible = false;
		element.rotation = Math.PI/4;
		element.origin = element.evaluatePoint("2*width*cos(pi/4)","2*width*cos(pi/4)");
		element.p1 = new Vector2(element.evaluate("length*sqrt(2)"), 0.);
		element.p2 = new Vector2(0., element.evaluate("3*width*sqrt(2)"));
		pattern.addElement(element);
		
		SizeConstraint constraint1 = new SizeConstraint();
		constraint1.length = 0.49;
		constraint1.width =0.1;
		constraint1.clearSides();
		constraint1.setSide(2, true);
		constraint1.setSide(3, true);
		constraint1.setSide(0, true);
		// The three 3*PI/4 strips share constraint1, whose match condition ties their size to e0.
		constraint1.setMatchCondition("length==e0.length && width==e0.width");
		

		element = new PatternElement();
		element.constraint = constraint1;
		element.rotation = (3*Math.PI)/4;
		// The origins in this group are (2,4), (1,5) and (0,6) steps of width*cos(PI/4), about
		// (0.141, 0.283), (0.0707, 0.354) and (0, 0.424).
		element.origin = element.evaluatePoint("2*width*cos(pi/4)","4*width*cos(pi/4)");
		element.p1 = new Vector2(element.evaluate("length*sqrt(2)"), 0.);
		element.p2 = new Vector2(0., element.evaluate("3*width*sqrt(2)"));
		pattern.addElement(element);
		element = new PatternElement();	
		element.constraint = constraint1;
		element.visible = false;
		element.rotation = (3*Math.PI)/4;
		element.origin = element.evaluatePoint("width*cos(pi/4)", "5*width*cos(pi/4)");
		element.p1 = new Vector2(element.evaluate("length*sqrt(2)"), 0.);
		element.p2 = new Vector2(0., element.evaluate("3*width*sqrt(2)"));
		pattern.addElement(element);
		element = new PatternElement();	
		element.constraint = constraint1;
		element.visible = false;
		element.rotation = (3*Math.PI)/4;
		element.origin = new Vector2(0.,element.evaluate("6*width*cos(pi/4)"));
		element.p1 = new Vector2(element.evaluate("length*sqrt(2)"), 0.);
		element.p2 = new Vector2(0., element.evaluate("3*width*sqrt(2)"));
		pattern.addElement(element);
		return pattern;
		
	}



	//}}}

	//{{{ createIrregularPattern2(type) method

	/**
		Creates an irregular pattern of a single element.
	*/
	public static PatternDefinition createIrregularPattern2(String key)
												 
	{
		PatternDefinition pattern = new PatternDefinition();
		pattern.key = key;
		// The fixed shape makes applyPattern mark the definition resolved without overlap work,
		// and lets validateDefinition accept a zero p1.x or p2.y.
		pattern.fixedShape = "irregular";
		pattern.family = "esign";
		pattern.resolved = false;

		
		PatternElement element = new PatternElement();
		// The irregular flag goes onto the element's own constraint before its size is set through
		// setLength and setWidth.
		element.constraint.irregular = true;
		element.setLength(.49);
		element.setWidth(.07);
		element.origin = new Vector2(0., 0.);
		element.p1 = new Vector2(element.evaluate("length"), 0.);
		// p1 is (0.49, 0) and p2 is (0, 0.07) for a 0.49 by 0.07 strip, so rows stack straight up
		// with no sideways shift.
		element.p2 = element.evaluatePoint("0", "width");
		pattern.addElement(element);
		
		
		return pattern;
		
	}



	//}}}


	//{{{ createStripePattern method

	
	/**
		Creates a pattern of elements laid in straight, unshifted rows.
	*/
	public static PatternDefinition createStripePattern(String key)
												 
	{
		
		PatternDefinition pattern = new PatternDefinition();
		pattern.key = key;
		pattern.family = "esign";


		PatternElement element = new PatternElement();
		element.setLength(.49);
		element.setWidth(.07);
		element.origin = new Vector2(0., 0.);
		element.p1 = new Vector2(element.evaluate("length"), 0.);
		// With 0.49 by 0.07 the offsets are (0.49, 0) and (0, 0.07): strips run end to end and
		// rows line up exactly.
		element.p2 = new Vector2(0., element.evaluate("width"));
		pattern.addElement(element);
			
		return pattern;
		
	}



	//}}}


	//{{{ createHalfBrickPattern method

	
	/**
		Creates a pattern of rows shifted by half the element length.
	*/
	public static PatternDefinition createHalfBrickPattern(String key)
												 
	{
		
		PatternDefinition pattern = new PatternDefinition();
		pattern.key = key;
		pattern.family = "esign";


		PatternElement element = new PatternElement();
		element.setLength(.49);
		element.setWidth(.07);
		element.origin = new Vector2(0., 0.);
		element.p1 = new Vector2(element.evaluate("length"), 0.);
		// p2 is (length/2, width), (0.245, 0.07) here, so each row starts half a strip further
		// along than the row below.
		element.p2 = element.evaluatePoint("length/2", "width");
		pattern.addElement(element);
			
		return pattern;
		
	}



	//}}}


	//{{{ createThirdBrickPattern method

	
	/**
		Creates a pattern of rows shifted by a third of the element length.
	*/
	public static PatternDefinition createThirdBrickPattern(String key)
												 
	{
		
		PatternDefinition pattern = new PatternDefinition();
		pattern.key = key;
		pattern.family = "esign";


		PatternElement element = new PatternElement();
		element.setLength(.49);
		element.setWidth(.07);
		element.origin = new Vector2(0., 0.);
		element.p1 = new Vector2(element.evaluate("length"), 0.);
		// p2 is (0.163, 0.07): each row moves a third of 0.49 along.
		element.p2 = element.evaluatePoint("length/3", "width");
		pattern.addElement(element);
			
		return pattern;
		
	}



	//}}}
	

	//{{{ createQuarterBrickPattern(type) method

	
	/**
		Creates a pattern of rows shifted by a quarter of the element length.
	*/
	public static PatternDefinition createQuarterBrickPattern(String key)
												 
	{
		
		PatternDefinition pattern = new PatternDefinition();
		pattern.key = key;
		pattern.family = "esign";


		PatternElement element = new PatternElement();
		element.setLength(.49);
		element.setWidth(.07);
		element.origin = new Vector2(0., 0.);
		element.p1 = new Vector2(element.evaluate("length"), 0.);
		// p2 is (0.1225, 0.07): each row moves a quarter of 0.49 along, so the pattern repeats
		// every four rows.
		element.p2 = element.evaluatePoint("length/4", "width");
		pattern.addElement(element);
			
		return pattern;
		
	}



	//}}}

	//{{{ createLadderPattern2 method

	
	/**
		Creates a ladder pattern of one element and one element rotated
		by 90 degrees.
	*/
	public static PatternDefinition createLadderPattern2(String key)
												 
	{
		
		PatternDefinition pattern = new PatternDefinition();

		pattern.key = key;
		pattern.family = "esign";


		PatternElement element = new PatternElement();
		element.setLength(.49);
		element.setWidth(.07);
		element.clearSides();
		element.setSide(1, true);
		element.setSide(3, true);
		element.setSide(0, true);
		// The long strip starts e1.width along, 0.07 here, which leaves a gap at the left for the
		// rotated piece.
		element.origin = new Vector2(element.evaluate("e1.width"), 0.);
		
		// p1 is length plus e1.width, 0.49+0.07 = 0.56, so each step along covers one strip and
		// one crosswise piece.
		element.p1 = new Vector2(element.evaluate("length+e1.width"), 0.);
		
		element.p2 = new Vector2(0., element.evaluate("width"));
		pattern.addElement(element);
		
		element = new PatternElement();
		
		element.setLength(.49);
		element.setWidth(.07);
		element.clearSides();
		element.setSide(1, true);
		element.setSide(3, true);
		element.setSide(0, true);
		// This piece is turned a quarter and starts at the origin, in the gap that the first strip
		// leaves.
		element.rotation = Math.PI/2;
		
		element.origin = new Vector2(0., 0.);
		
		// The same 0.56 step as the first strip keeps both elements in one repeat. p2 of (0, 0.49)
		// repeats the crosswise piece every length, while the flat strip repeats every width.
		element.p1 = new Vector2(element.evaluate("e0.length+width"), 0.);
		
		element.p2 = new Vector2(0., element.evaluate("length"));
		pattern.addElement(element);
		
			
		return pattern;
		
	}



	//}}}

	//{{{ createTripleLadderPattern method

	
	/**
		Creates a ladder pattern of one element and two smaller elements
		rotated by 90 degrees.
	*/
	public static PatternDefinition createTripleLadderPattern(String key)
												 
	{
		
		PatternDefinition pattern = new PatternDefinition();

		pattern.key = key;
		pattern.family = "esign";


		PatternElement element = new PatternElement();
		element.setLength(.49);
		element.setWidth(.07);
		element.clearSides();
		element.setSide(1, true);
		element.setSide(3, true);
		element.setSide(0, true);
		// The long strip starts after both crosswise pieces, at e1.width+e2.width, which is 0.25
		// for two 0.125 widths.
		element.origin = new Vector2(element.evaluate("e1.width+e2.width"), 0.);
		
		// p1 adds the strip length and both crosswise widths: 0.49+0.125+0.125 = 0.74.
		element.p1 = new Vector2(element.evaluate("length+e1.width+e2.width"), 0.);
		
		element.p2 = new Vector2(0., element.evaluate("width"));
		pattern.addElement(element);
		
		// One 0.25 by 0.125 constraint object is shared by both crosswise pieces, so they always
		// have the same size.
		SizeConstraint constraint1 = new SizeConstraint();
		constraint1.length = 0.25;
		constraint1.width =0.125;
		constraint1.clearSides();
		constraint1.setSide(1, true);
		constraint1.setSide(3, true);
		constraint1.setSide(0, true);
		
		
		element = new PatternElement();
		element.constraint = constraint1;
		element.rotation = Math.PI/2;
		element.origin = new Vector2(0., 0.);
		
		element.p1 = new Vector2(element.evaluate("e0.length+e1.width+e2.width"), 0.);
		
		element.p2 = new Vector2(0., element.evaluate("length"));
		pattern.addElement(element);
		
		element = new PatternElement();
		element.constraint = constraint1;
		element.rotation = Math.PI/2;
		// The second crosswise piece sits one width to the right and half a length down, at
		// (0.125, -0.125), so the pair is staggered.
		element.origin = element.evaluatePoint("e1.width","-length/2");
		
		element.p1 = new Vector2(element.evaluate("e0.length+e1.width+e2.width"), 0.);
		
		element.p2 = new Vector2(0., element.evaluate("length"));
		pattern.addElement(element);
			
		return pattern;
		
	}

	//}}}

	
	//{{{ createBoxedPattern2(type) method

	/**
		Creates a "boxed" pattern.
	*/
	public static PatternDefinition createBoxedPattern2(String key)
												
	{
		PatternDefinition pattern = new PatternDefinition();
		pattern.key = key;
		pattern.family = "esign";
		// With a fixed shape, applyPattern marks this definition resolved straight away.
		pattern.fixedShape = "boxed";
		
		SizeConstraint constraint = new SizeConstraint();
		constraint.length = 0.25;
		constraint.width =0.125;
		// The constraint is bounded and shared by both elements, so they always have the same
		// size.
		constraint.bounded = true;
		constraint.clearSides();
		constraint.setSide(1, true);
		constraint.setSide(3, true);
		constraint.setSide(0, true);
				
		PatternElement element = new PatternElement();
		element.constraint = constraint;

		// No origin, p1 or p2 is assigned to either element here.
		pattern.addElement(element);
		
		element = new PatternElement();
		element.constraint = constraint;
		// (PI/4)*2 is a quarter turn, so the second element lies at right angles to the first.
		element.rotation = (Math.PI / 4) * 2;
		
		pattern.addElement(element);
		

			
		return pattern;
		
	}



	//}}}

	//{{{ createOffsetPattern method

	/**
		Creates a pattern whose third element is tailored to a polygon
		made from an offset shape.
	*/
	public final PatternDefinition createOffsetPattern(String key)
	{
		PatternDefinition pattern = new PatternDefinition();
		pattern.key = key;
		pattern.family = "esign";
			
		SizeConstraint constraint;
		constraint = new SizeConstraint();
		constraint.length = 0.56;
		constraint.width = 0.14;
		
		PatternElement element = new PatternElement();
		element.constraint = constraint;
		element.origin = new Vector2(0., 0.);
		// p1 is e0.length+e2.width, 0.56+0.14 = 0.70: one long strip plus the crosswise piece. p2
		// is (0.35, 0.28): half of p1 along and two strip widths up.
		element.p1 = new Vector2(element.evaluate("e0.length+e2.width"), 0.);
		element.p2 = element.evaluatePoint("0.5*(e0.length+e2.width)", "2*e0.width");
		pattern.addElement(element);

		element = new PatternElement();
		element.constraint = constraint;
		element.visible = false;
		// The hidden second strip sits one e0.width up, forming the upper of the two rows that p2
		// spans.
		element.origin = new Vector2(0., element.evaluate("e0.width"));
		element.p1 = new Vector2(element.evaluate("e0.length+e2.width"), 0.);
		element.p2 = element.evaluatePoint("0.5*(e0.length+e2.width)", "2*e0.width");
		pattern.addElement(element);

		constraint = new SizeConstraint();
		constraint.length = 0.28;
		constraint.width = 0.14;
		// The condition asks the crosswise piece to be at least as long as the two rows it
		// crosses: 0.28 >= 2*0.14 holds at the initial sizes.
		constraint.setCondition("length>=2*e0.width");
		
		element = new PatternElement();
		element.constraint = constraint;
		// The outline is 2*e0.width long and width high, 0.28 by 0.14, so the tailored piece is
		// cut to the height of two rows.
		setPolygonFromOffset(element, "2*e0.width");
		element.tailored = true;
		element.rotation = (3*Math.PI)/2;
		// The origin x is e0.length+width, 0.70. The cell, 0.70 by 0.28, has area 0.196, which
		// equals two 0.0784 strips plus one 0.0392 piece.
		element.origin = new Vector2(element.evaluate("e0.length+width"), 0.);
		element.p1 = new Vector2(element.evaluate("e0.length+e2.width"), 0.);
		element.p2 = element.evaluatePoint("0.5*(e0.length+e2.width)", "2*e0.width");
		pattern.addElement(element);

		return pattern;
	}

	//}}}

	

	//{{{ createAlbersPattern(type) method

	/**
		Creates an "Albers" pattern.
	*/
	public static PatternDefinition createAlbersPattern(String key)
												 
	{
		PatternDefinition pattern = new PatternDefinition();
		pattern.key = key;
		// This definition is in the "Albers" family, unlike the "esign" builders above.
		pattern.family = "Albers";
		pattern.fixedShape = "irregular";
		pattern.resolved = false;

		SizeConstraint constraint;
		
		constraint = new SizeConstraint();
		constraint.length = 0.45;
		constraint.width = 0.15;
		// All three elements carry the same width condition but start at different widths, 0.15,
		// 0.13 and 0.11, each one taken from the condition's list.
		constraint.setCondition("width==0.09 || width==0.110 || width==0.130 || width==0.150 || width==0.170");
		constraint.irregular = true;
		
		PatternElement element = new PatternElement();
		element.constraint = constraint;
		element.origin = new Vector2(0., 0.);
		// p1 is one length, 0.45. p2 moves a third of a length, 0.15, and rises by the sum of the
		// three widths, 0.39, so each band of three strips is shifted against the next.
		element.p1 = element.evaluatePoint("length", "0");
		element.p2 = element.evaluatePoint("length/3", "e0.width+e1.width+e2.width");
		pattern.addElement(element);
		
		constraint = new SizeConstraint();
		constraint.length = 0.45;
		constraint.width = 0.13;
		constraint.setCondition("width==0.09 || width==0.110 || width==0.130 || width==0.150 || width==0.170");
		constraint.irregular = true;
		
		element = new PatternElement();
		element.constraint = constraint;
		// The origin (length/5, e0.width), (0.09, 0.15), stacks this strip on the first one and
		// moves it 0.09 along.
		element.origin = element.evaluatePoint("length/5","e0.width");
		element.p1 = element.evaluatePoint("length", "0");
		element.p2 = element.evaluatePoint("length/3", "e0.width+e1.width+e2.width");
		pattern.addElement(element);

		constraint = new SizeConstraint();
		constraint.length = 0.45;
		constraint.width = 0.11;
		constraint.setCondition("width==0.09 || width==0.110 || width==0.130 || width==0.150 || width==0.170");
		constraint.irregular = true;
		
		element = new PatternElement();
		element.constraint = constraint;
		// (length/4, e0.width+e1.width) is (0.1125, 0.28) with the initial widths.
		element.origin = element.evaluatePoint("length/4","e0.width+e1.width");
		element.p1 = element.evaluatePoint("length", "0");
		element.p2 = element.evaluatePoint("length/3", "e0.width+e1.width+e2.width");
		pattern.addElement(element);

		return pattern;
	}

	//}}}

;

    /**
     * Builds the same three-strip layout as createAlbersPattern, with starting widths 0.15, 0.13
     * and 0.11 and the same origins and offsets; only the width list in the conditions differs.
     */
    public static PatternDefinition createLargeIrregular(String key){
        PatternDefinition definition;
        SizeConstraint template;
        PatternElement element;

        definition = new PatternDefinition();
        definition.key = key;
        definition.family = "Albers";
        definition.fixedShape = "irregular";
        definition.resolved = false;

        // Each element gets its own template object. This lets width step down per element
        // (0.15, 0.13, 0.11) while the width condition stays identical.
        template = new SizeConstraint();
        template.length = 0.45;
        template.width = 0.15;
        // Here the accepted widths are 0.138, 0.160 and 0.182.
        template.setCondition("width==0.138 || width==0.160 || width==0.182");
        template.irregular = true;

        element = new PatternElement();
        element.constraint = template;
        element.origin = new Vector2(0,0);
        element.p1 = element.evaluatePoint("length","0");
        // p2 rises by the three widths, 0.39 at the starting sizes, and moves length/3 along.
        element.p2 = element.evaluatePoint("length/3","e0.width+e1.width+e2.width");
        definition.addElement(element);

        template = new SizeConstraint();
        template.length = 0.45;
        template.width = 0.13;
        template.setCondition("width==0.138 || width==0.160 || width==0.182");
        template.irregular = true;

        element = new PatternElement();
        element.constraint = template;
        element.origin = element.evaluatePoint("length/5","e0.width");
        element.p1 = element.evaluatePoint("length","0");
        element.p2 = element.evaluatePoint("length/3","e0.width+e1.width+e2.width");
        definition.addElement(element);

        template = new SizeConstraint();
        template.length = 0.45;
        template.width = 0.11;
        template.setCondition("width==0.138 || width==0.160 || width==0.182");
        template.irregular = true;

        element = new PatternElement();
        element.constraint = template;
        element.origin = element.evaluatePoint("length/4","e0.width+e1.width");
        element.p1 = element.evaluatePoint("length","0");
        element.p2 = element.evaluatePoint("length/3","e0.width+e1.width+e2.width");
        definition.addElement(element);

        return definition;
    }

    /**
     * Same three-strip layout as createAlbersPattern, with a six-value width list.
     */
    public static PatternDefinition createSmallIrregular(String key){
        PatternDefinition definition;
        SizeConstraint template;
        PatternElement element;

        definition = new PatternDefinition();
        definition.key = key;
        definition.family = "Albers";
        definition.fixedShape = "irregular";
        definition.resolved = false;

        template = new SizeConstraint();
        template.length = 0.45;
        template.width = 0.15;
        // The accepted widths run from 0.080 to 0.180 in steps of 0.020.
        template.setCondition("width==0.080 || width==0.100 || width==0.120 || width==0.140 || width==0.160 || width==0.180");
        template.irregular = true;

        element = new PatternElement();
        element.constraint = template;
        element.origin = new Vector2(0,0);
        element.p1 = element.evaluatePoint("length","0");
        element.p2 = element.evaluatePoint("length/3","e0.width+e1.width+e2.width");
        definition.addElement(element);

        template = new SizeConstraint();
        template.length = 0.45;
        template.width = 0.13;
        template.setCondition("width==0.080 || width==0.100 || width==0.120 || width==0.140 || width==0.160 || width==0.180");
        template.irregular = true;

        element = new PatternElement();
        element.constraint = template;
        element.origin = element.evaluatePoint("length/5","e0.width");
        element.p1 = element.evaluatePoint("length","0");
        element.p2 = element.evaluatePoint("length/3","e0.width+e1.width+e2.width");
        definition.addElement(element);

        template = new SizeConstraint();
        template.length = 0.45;
        template.width = 0.11;
        template.setCondition("width==0.080 || width==0.100 || width==0.120 || width==0.140 || width==0.160 || width==0.180");
        template.irregular = true;

        element = new PatternElement();
        element.constraint = template;
        element.origin = element.evaluatePoint("length/4","e0.width+e1.width");
        element.p1 = element.evaluatePoint("length","0");
        element.p2 = element.evaluatePoint("length/3","e0.width+e1.width+e2.width");
        definition.addElement(element);


        return definition;
    }

    /**
     * Four strips instead of three: the p2 rise is the sum of four widths, 0.15+0.13+0.11+0.09 =
     * 0.48, and the fourth strip rests on the first three.
     */
    public static PatternDefinition createMediumIrregular(String key){
        PatternDefinition definition;
        SizeConstraint template;
        PatternElement element;

        definition = new PatternDefinition();
        definition.key = key;
        definition.family = "Albers";
        definition.fixedShape = "irregular";
        definition.resolved = false;

        template = new SizeConstraint();
        template.length = 0.45;
        template.width = 0.15;
        template.setCondition("width==0.09 || width==0.110 || width==0.130 || width==0.150 || width==0.170");
        template.irregular = true;

        element = new PatternElement();
        element.constraint = template;
        element.origin = new Vector2(0,0);
        element.p1 = element.evaluatePoint("length","0");
        element.p2 = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width");
        definition.addElement(element);

        template = new SizeConstraint();
        template.length = 0.45;
        template.width = 0.13;
        template.setCondition("width==0.09 || width==0.110 || width==0.130 || width==0.150 || width==0.170");
        template.irregular = true;

        element = new PatternElement();
        element.constraint = template;
        element.origin = element.evaluatePoint("length/5","e0.width");
        element.p1 = element.evaluatePoint("length","0");
        element.p2 = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width");
        definition.addElement(element);

        template = new SizeConstraint();
        template.length = 0.45;
        template.width = 0.11;
        template.setCondition("width==0.09 || width==0.110 || width==0.130 || width==0.150 || width==0.170");
        template.irregular = true;

        element = new PatternElement();
        element.constraint = template;
        element.origin = element.evaluatePoint("length/4","e0.width+e1.width");
        element.p1 = element.evaluatePoint("length","0");
        element.p2 = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width");
        definition.addElement(element);

        template = new SizeConstraint();
        template.length = 0.45;
        template.width = 0.09;
        template.setCondition("width==0.09 || width==0.110 || width==0.130 || width==0.150 || width==0.170");
        template.irregular = true;

        element = new PatternElement();
        element.constraint = template;
        // The fourth strip's origin is (0.15, 0.39): a third of 0.45 along, above the first three
        // strips.
        element.origin = element.evaluatePoint("length/3","e0.width+e1.width+e2.width");
        element.p1 = element.evaluatePoint("length","0");
        element.p2 = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width");
        definition.addElement(element);

        return definition;
    }

    /**
     * Same four-strip layout as createMediumIrregular, with the six-value width list from
     * createSmallIrregular.
     */
    public static PatternDefinition createSmallIrregularWide(String key){
        PatternDefinition definition;
        SizeConstraint template;
        PatternElement element;

        definition = new PatternDefinition();
        definition.key = key;
        definition.family = "Albers";
        definition.fixedShape = "irregular";
        definition.resolved = false;

        template = new SizeConstraint();
        template.length = 0.45;
        template.width = 0.15;
        template.setCondition("width==0.080 || width==0.100 || width==0.120 || width==0.140 || width==0.160 || width==0.180");
        template.irregular = true;

        element = new PatternElement();
        element.constraint = template;
        element.origin = new Vector2(0,0);
        element.p1 = element.evaluatePoint("length","0");
        element.p2 = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width");
        definition.addElement(element);

        template = new SizeConstraint();
        template.length = 0.45;
        template.width = 0.13;
        template.setCondition("width==0.080 || width==0.100 || width==0.120 || width==0.140 || width==0.160 || width==0.180");
        template.irregular = true;

        element = new PatternElement();
        element.constraint = template;
        element.origin = element.evaluatePoint("length/5","e0.width");
        element.p1 = element.evaluatePoint("length","0");
        element.p2 = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width");
        definition.addElement(element);

        template = new SizeConstraint();
        template.length = 0.45;
        template.width = 0.11;
        template.setCondition("width==0.080 || width==0.100 || width==0.120 || width==0.140 || width==0.160 || width==0.180");
        template.irregular = true;

        element = new PatternElement();
        element.constraint = template;
        element.origin = element.evaluatePoint("length/4","e0.width+e1.width");
        element.p1 = element.evaluatePoint("length","0");
        element.p2 = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width");
        definition.addElement(element);

        template = new SizeConstraint();
        template.length = 0.45;
        template.width = 0.09;
        template.setCondition("width==0.080 || width==0.100 || width==0.120 || width==0.140 || width==0.160 || width==0.180");
        template.irregular = true;

        element = new PatternElement();
        element.constraint = template;
        element.origin = element.evaluatePoint("length/3","e0.width+e1.width+e2.width");
        element.p1 = element.evaluatePoint("length","0");
        element.p2 = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width");
        definition.addElement(element);

        return definition;
    }

    /**
     * Five strips; p2 rises 0.15+0.13+0.12+0.11+0.09 = 0.60 and moves length/3 along.
     */
    public static PatternDefinition createMediumIrregularWide(String key){
        PatternDefinition definition;
        SizeConstraint template;
        PatternElement element;

        definition = new PatternDefinition();
        definition.key = key;
        definition.family = "Albers";
        definition.fixedShape = "irregular";
        definition.resolved = false;

        template = new SizeConstraint();
        template.length = 0.45;
        template.width = 0.15;
        template.setCondition("width==0.09 || width==0.110 || width==0.130 || width==0.150 || width==0.170");
        template.irregular = true;

        element = new PatternElement();
        element.constraint = template;
        element.origin = new Vector2(0,0);
        element.p1 = element.evaluatePoint("length","0");
        element.p2 = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width+e4.width");
        definition.addElement(element);

        template = new SizeConstraint();
        template.length = 0.45;
        template.width = 0.13;
        template.setCondition("width==0.09 || width==0.110 || width==0.130 || width==0.150 || width==0.170");
        template.irregular = true;

        element = new PatternElement();
        element.constraint = template;
        element.origin = element.evaluatePoint("length/5","e0.width");
        element.p1 = element.evaluatePoint("length","0");
        element.p2 = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width+e4.width");
        definition.addElement(element);

        template = new SizeConstraint();
        template.length = 0.45;
        template.width = 0.12;
        template.setCondition("width==0.09 || width==0.110 || width==0.130 || width==0.150 || width==0.170");
        template.irregular = true;

        element = new PatternElement();
        element.constraint = template;
        element.origin = element.evaluatePoint("length/4","e0.width+e1.width");
        element.p1 = element.evaluatePoint("length","0");
        element.p2 = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width+e4.width");
        definition.addElement(element);

        template = new SizeConstraint();
        template.length = 0.45;
        template.width = 0.11;
        template.setCondition("width==0.09 || width==0.110 || width==0.130 || width==0.150 || width==0.170");
        template.irregular = true;

        element = new PatternElement();
        element.constraint = template;
        // The fourth strip starts length/4 along like the third, at (0.1125, 0.40) with the
        // starting widths 0.15, 0.13 and 0.12 below it.
        element.origin = element.evaluatePoint("length/4","e0.width+e1.width+e2.width");
        element.p1 = element.evaluatePoint("length","0");
        element.p2 = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width+e4.width");
        definition.addElement(element);

        template = new SizeConstraint();
        template.length = 0.45;
        template.width = 0.09;
        template.setCondition("width==0.09 || width==0.110 || width==0.130 || width==0.150 || width==0.170");
        template.irregular = true;

        element = new PatternElement();
        element.constraint = template;
        // The top strip starts at (0.15, 0.51): a third of a length along, above four strips.
        element.origin = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width");
        element.p1 = element.evaluatePoint("length","0");
        element.p2 = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width+e4.width");
        definition.addElement(element);

        return definition;
    }

    /**
     * Same five-strip layout as createMediumIrregularWide, with the six-value width list.
     */
    public static PatternDefinition createSmallIrregularWideFive(String key){
        PatternDefinition definition;
        SizeConstraint template;
        PatternElement element;

        definition = new PatternDefinition();
        definition.key = key;
        definition.family = "Albers";
        definition.fixedShape = "irregular";
        definition.resolved = false;

        template = new SizeConstraint();
        template.length = 0.45;
        template.width = 0.15;
        template.setCondition("width==0.080 || width==0.100 || width==0.120 || width==0.140 || width==0.160 || width==0.180");
        template.irregular = true;

        element = new PatternElement();
        element.constraint = template;
        element.origin = new Vector2(0,0);
        element.p1 = element.evaluatePoint("length","0");
        element.p2 = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width+e4.width");
        definition.addElement(element);

        template = new SizeConstraint();
        template.length = 0.45;
        template.width = 0.13;
        template.setCondition("width==0.080 || width==0.100 || width==0.120 || width==0.140 || width==0.160 || width==0.180");
        template.irregular = true;

        element = new PatternElement();
        element.constraint = template;
        element.origin = element.evaluatePoint("length/5","e0.width");
        element.p1 = element.evaluatePoint("length","0");
        element.p2 = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width+e4.width");
        definition.addElement(element);

        template = new SizeConstraint();
        template.length = 0.45;
        template.width = 0.12;
        template.setCondition("width==0.080 || width==0.100 || width==0.120 || width==0.140 || width==0.160 || width==0.180");
        template.irregular = true;

        element = new PatternElement();
        element.constraint = template;
        element.origin = element.evaluatePoint("length/4","e0.width+e1.width");
        element.p1 = element.evaluatePoint("length","0");
        element.p2 = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width+e4.width");
        definition.addElement(element);

        template = new SizeConstraint();
        template.length = 0.45;
        template.width = 0.11;
        template.setCondition("width==0.080 || width==0.100 || width==0.120 || width==0.140 || width==0.160 || width==0.180");
        template.irregular = true;

        element = new PatternElement();
        element.constraint = template;
        element.origin = element.evaluatePoint("length/4","e0.width+e1.width+e2.width");
        element.p1 = element.evaluatePoint("length","0");
        element.p2 = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width+e4.width");
        definition.addElement(element);

        template = new SizeConstraint();
        template.length = 0.45;
        template.width = 0.09;
        template.setCondition("width==0.080 || width==0.100 || width==0.120 || width==0.140 || width==0.160 || width==0.180");
        template.irregular = true;

        element = new PatternElement();
        element.constraint = template;
        element.origin = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width");
        element.p1 = element.evaluatePoint("length","0");
        element.p2 = element.evaluatePoint("length/3","e0.width+e1.width+e2.width+e3.width+e4.width");
        definition.addElement(element);

        return definition;
    }

    /**
     * Builds two stacked strips and two crosswise pieces cut to two strip widths, all four on one
     * shared constraint.
     */
    public final PatternDefinition createBoxedOutline(String key){
        PatternDefinition definition;
        SizeConstraint template;
        PatternElement element;

        definition = new PatternDefinition();
        definition.key = key;
        definition.family = "Albers";
        definition.resolved = false;

        template = new SizeConstraint();
        template.length = 0.45;
        template.width = 0.16;
        template.setCondition("width==0.09 || width==0.11 || width==0.12 || width==0.13 || width==0.15");

        element = new PatternElement();
        element.constraint = template;
        // p1 is e0.length plus twice e2.width: 0.45+0.32 = 0.77 at the starting size. p2 is
        // (0.385, 0.32).
        element.p1 = element.evaluatePoint("e0.length+2*e2.width","0");
        element.p2 = element.evaluatePoint("0.5*(e0.length+2*e2.width)","2*e0.width");
        definition.addElement(element);

        element = new PatternElement();
        element.constraint = template;
        element.visible = false;
        element.origin = element.evaluatePoint("0","e0.width");
        element.p1 = element.evaluatePoint("e0.length+2*e2.width","0");
        element.p2 = element.evaluatePoint("0.5*(e0.length+2*e2.width)","2*e0.width");
        definition.addElement(element);

        element = new PatternElement();
        element.constraint = template;
        element.visible = false;
        // The outline is e0.width high and 2*e0.width long, 0.16 by 0.32.
        setPolygonFromExpressions(element,"e0.width"," 2*e0.width");
        element.rotation = 3*Math.PI/2;
        // The two crosswise pieces start at e0.length+width and e0.length+2*width, 0.61 and 0.77.
        // The cell area, 0.77*0.32 = 0.2464, equals two 0.072 strips plus two 0.0512 cut pieces.
        element.origin = element.evaluatePoint("e0.length+width","0");
        element.p1 = element.evaluatePoint("e0.length+2*e2.width","0");
        element.p2 = element.evaluatePoint("0.5*(e0.length+2*e2.width)","2*e0.width");
        definition.addElement(element);

        element = new PatternElement();
        element.constraint = template;
        element.visible = false;
        setPolygonFromExpressions(element,"e0.width"," 2*e0.width");
        element.rotation = 3*Math.PI/2;
        element.origin = element.evaluatePoint("e0.length+2*width","0");
        element.p1 = element.evaluatePoint("e0.length+2*e2.width","0");
        element.p2 = element.evaluatePoint("0.5*(e0.length+2*e2.width)","2*e0.width");
        definition.addElement(element);

        return definition;
    }

    /**
     * Builds two slanted pieces, the visible one at PI/6; the outline corners cut each end back by
     * width/tan(pi/3).
     */
    public final PatternDefinition createHexagonalCorner(String key){
        PatternDefinition definition;
        SizeConstraint template;
        PatternElement element;

        definition = new PatternDefinition();
        definition.key = key;
        definition.family = "Albers";
        definition.resolved = false;

        template = new SizeConstraint();
        template.length = 0.45;
        template.width = 0.16;
        template.setCondition("width==0.071 || width==0.08 || width==0.09 || width==0.120 || width==0.140");

        element = new PatternElement();
        element.constraint = template;
        element.rotation = Math.PI/6;
        // With width 0.16 the origin is (-0.08, about -0.139).
        element.origin = element.evaluatePoint("-width*cos(pi/3)","-width*cos(pi/6)");
        // width/tan(pi/3) is about 0.0924, so p1 is 2*(0.45-0.0924)*sin(pi/3), about 0.619, and p2
        // is (0, 0.0924/sin(pi/6)), about (0, 0.185).
        element.p1 = element.evaluatePoint("2*((length-(width/tan(pi/3)))*sin(pi/3))","0");
        element.p2 = element.evaluatePoint("0","(width/tan(pi/3))/sin(pi/6)");
        element.tailored = true;
        // The corners are about (0.0924, 0), (0, 0.16), (0.358, 0.16) and (0.45, 0): a
        // parallelogram with base 0.358 and height 0.16, about 0.0572 in area. Two such pieces
        // make about 0.1144, the same as the 0.619 by 0.185 cell.
        setPolygonFromPoints(element,
                element.evaluatePoint("width/tan(pi/3)","0"),
                element.evaluatePoint("0","width"),
                element.evaluatePoint("length - width/tan(pi/3)","width"),
                element.evaluatePoint("length","0"));
        definition.addElement(element);

        element = new PatternElement();
        element.visible = false;
        element.tailored = true;
        element.constraint = template;
        // slightly below 5*pi/6
        element.rotation = 2.6179834060159823;
        element.p1 = element.evaluatePoint("2*((length-(width/tan(pi/3)))*sin(pi/3))","0");
        element.p2 = element.evaluatePoint("0","(width/tan(pi/3))/sin(pi/6)");
        // The second outline leans the other way, with corners (0, 0), (0.0924, 0.16), (0.45,
        // 0.16) and (0.358, 0), and has the same area.
        setPolygonFromPoints(element, new Vector2(0,0),
                element.evaluatePoint("width/tan(pi/3)","width"),
                element.evaluatePoint("length","width"),
                element.evaluatePoint("length - width/tan(pi/3)","0"));
        definition.addElement(element);

        return definition;
    }

    /**
     * Like createHexagonalCorner, but at PI/4 and 3*PI/4 with the ends cut at 45 degrees, so the
     * cut length is width itself.
     */
    public final PatternDefinition createSquareCorner(String key){
        PatternDefinition definition;
        SizeConstraint template;
        PatternElement element;

        definition = new PatternDefinition();
        definition.key = key;
        definition.family = "Albers";
        definition.resolved = false;

        template = new SizeConstraint();
        template.length = 0.45;
        template.width = 0.16;
        template.setCondition("width==0.071 || width==0.08 || width==0.09 || width==0.120 || width==0.140");

        element = new PatternElement();
        element.constraint = template;
        element.tailored = true;
        element.rotation = Math.PI/4;
        element.origin = element.evaluatePoint("-width*cos(pi/4)","-width*cos(pi/4)");
        // With length 0.45 and width 0.16, p1 is 2*(0.29*sin(pi/4)), about 0.410, and p2 is (0,
        // 0.16/sin(pi/4)), about (0, 0.226).
        element.p1 = element.evaluatePoint("2*((length-width)*sin(pi/4))","0");
        element.p2 = element.evaluatePoint("0","width/sin(pi/4)");
        // The outline is a parallelogram with base 0.29 and height 0.16, area 0.0464. Two of them,
        // about 0.0928, match the 0.410 by 0.226 cell.
        setPolygonFromPoints(element,
                element.evaluatePoint("width","0"),
                element.evaluatePoint("0","width"),
                element.evaluatePoint("length - width","width"),
                element.evaluatePoint("length","0"));
        definition.addElement(element);

        element = new PatternElement();
        element.visible = false;
        element.tailored = true;
        element.constraint = template;
        element.rotation = 3*Math.PI/4;
        element.p1 = element.evaluatePoint("2*((length-width)*sin(pi/4))","0");
        element.p2 = element.evaluatePoint("0","width/sin(pi/4)");
        setPolygonFromPoints(element, new Vector2(0,0),
                element.evaluatePoint("width","width"),
                element.evaluatePoint("length","width"),
                element.evaluatePoint("length - width","0"));

        definition.addElement(element);

        return definition;
    }

    public static PatternDefinition createJasoPattern(String key){
        PatternDefinition definition;
        SizeConstraint template;
        PatternElement element;


        definition = new PatternDefinition();
        definition.key = key;
        definition.family = "Jaso";

        // board and longSide are used as numbers for the offsets and, through string
        // concatenation, inside the condition text.
        double board = 0.14;
        double longSide = 0.56;

        template = new SizeConstraint();
        template.length = longSide;
        template.width = board;
        // Concatenating the doubles gives "length==0.56 && width==0.14", so only those exact sizes
        // pass.
        template.setCondition("length=="+longSide+" && width=="+board);

        element = new PatternElement();
        element.constraint = template;
        element.origin = new Vector2(0,board);
        // p1 is longSide plus two boards, 0.84; p2 is (0.42, 0.42). The origin is one board up.
        element.p1 = new Vector2(longSide+board*2,0);
        element.p2 = new Vector2(longSide-board,board*3);
        definition.addElement(element);

        element = new PatternElement();
        element.constraint = template;
        element.visible = true;
        element.origin = new Vector2(0,2*board);
        element.p1 = new Vector2(longSide+board*2,0);
        element.p2 = new Vector2(longSide-board,board*3);
        definition.addElement(element);

        element = new PatternElement();
        element.constraint = template;
        element.visible = true;
        // The third and fourth strips are turned a quarter and start one and two boards along at y
        // 0.14. Their p2 is (0.42, 0.42), three boards in each direction.
        element.rotation = Math.PI/2;
        element.origin = new Vector2(board,board);
        element.p1 = new Vector2(longSide+board*2,0);
        element.p2 = new Vector2(board*3,board*3);
        definition.addElement(element);

        element = new PatternElement();
        element.constraint = template;
        element.visible = true;
        element.rotation = Math.PI/2;
        element.origin = new Vector2(board*2,board);
        element.p1 = new Vector2(longSide+board*2,0);
        element.p2 = new Vector2(board*3,board*3);
        definition.addElement(element);


        // The fifth element is a fixed-aspect 0.14 square, accepted only at length 0.14.
        template = new SizeConstraint();
        template.length = board;
        template.width = board;
        template.fixedAspect = true;
        template.setCondition("length=="+board);

        element = new PatternElement();
        element.constraint = template;
        element.origin = new Vector2(0,0);
        // The square uses offsets (0.42, 0) and (0.42, 0.42), three boards.
        element.p1 = new Vector2(board*3,0);
        element.p2 = new Vector2(board*3,board*3);
        definition.addElement(element);

        return definition;
    }

    /**
     * Builds two elements: a 0.28 by 0.14 strip and a quarter-turned strip whose size comes from
     * setLength and setWidth.
     */
    public static PatternDefinition createJasoSimple(String key){
        PatternDefinition definition;
        SizeConstraint template;
        PatternElement element;


        definition = new PatternDefinition();
        definition.key = key;
        definition.family = "Jaso";

        template = new SizeConstraint();
        template.length = 0.28;
        template.width = 0.14;

        element = new PatternElement();
        element.constraint = template;
        // The origin moves right by e1.width, and p1 adds the same amount to the strip's own
        // length.
        element.origin = new Vector2(element.evaluate("e1.width"),0);
        element.p1 = new Vector2(element.evaluate("length+e1.width"),0);
        element.p2 = new Vector2(0,element.evaluate("width"));
        definition.addElement(element);

        template = new SizeConstraint();
        template.length = 0.28;
        template.width = 0.14;

        // this element gets its own length and width instead of a template
        element = new PatternElement();
        element.setLength(0.56);
        element.setWidth(0.07);
        element.rotation = Math.PI/2;
        element.origin = new Vector2(0,0);
        // The rotated strip steps by e0.length+width along x and by its own length up y.
        element.p1 = new Vector2(element.evaluate("e0.length+width"),0);
        element.p2 = new Vector2(0,element.evaluate("length"));
        definition.addElement(element);

        return definition;
    }


// Builders for the Jaso, heuga, esign and objectflor floor pattern definitions,
// with their element layouts and size rules.
;

	// ------------------------------------------------------------------------
	// Jaso
	// ------------------------------------------------------------------------

	public static PatternDefinition buildJasoHerringbone(final String key)
	{
		// Builds four 0.28 by 0.14 strips, two flat and two turned, plus a 0.14 square, all with
		// the same offsets; the G and D labels mark each element.
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.family = "Jaso";
		// r is one board width and s one strip length; every element uses p1 (r+s, 0) and p2 (r+s,
		// r+s), which are (0.42, 0) and (0.42, 0.42).
		final double r = 0.14;
		final double s = 0.28;

		// A0
		SizeConstraint elementA0 = new SizeConstraint();
		elementA0.length = 0.28;
		elementA0.width = r;
		// Only the exact 0.28 by 0.14 size passes.
		elementA0.setCondition("length==0.280 && width==0.140");

		PatternElement o;

		o = new PatternElement();			// G0
		o.constraint = elementA0;
		// G0 starts one board along the x axis.
		o.origin = new Vector2(r, 0);
		o.p1 = new Vector2(r+s, 0);
		o.p2 = new Vector2(r+s, r+s);
		pd.addElement(o);

		o = new PatternElement();			// D0
		o.constraint = elementA0;
		// D0 starts at (0, 0.28), one strip length up.
		o.origin = new Vector2(0, s);
		o.p1 = new Vector2(r+s, 0);
		o.p2 = new Vector2(r+s, r+s);
		pd.addElement(o);

		o = new PatternElement();			// D1
		o.constraint = elementA0;
		o.rotation = Math.PI / 2; // 90 grader
		// The two turned strips start at (0, -0.14) and (0.28, 0).
		o.origin = new Vector2(0, -r);
		o.p1 = new Vector2(r+s, 0);
		o.p2 = new Vector2(r+s, r+s);
		pd.addElement(o);

		o = new PatternElement();			// D2
		o.constraint = elementA0;
		o.rotation = Math.PI / 2; // 90 grader
		o.origin = new Vector2(2.0*r, 0);
		o.p1 = new Vector2(r+s, 0);
		o.p2 = new Vector2(r+s, r+s);
        pd.addElement(o);

		SizeConstraint elementB0 = new SizeConstraint();

		elementB0.length = 1.0 * r;
		elementB0.width = r;
		// B0 is a 0.14 square that only passes at that exact size; G1 fills (0.14, 0.14). Four
		// 0.0392 strips plus this 0.0196 square make 0.1764, the area of the 0.42 by 0.42 cell.
		elementB0.setCondition("length==0.140 && width==0.140");

		o = new PatternElement();			// G1
		o.constraint = elementB0;
		o.origin = new Vector2(r,r);
		o.p1 = new Vector2(r+s, 0);
		o.p2 = new Vector2(r+s, r+s);
        pd.addElement(o);

    	return pd;
	}

	/**
	 * Same layout as createOffsetPattern, but both constraints require exact sizes and the
	 * crosspiece has no length rule.
	 */
	public final PatternDefinition buildJasoHalfRow(String key) {
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.family = "Jaso";

		SizeConstraint elementA0 = new SizeConstraint();
		elementA0.length = 0.56;
		elementA0.width = 0.14;
		elementA0.setCondition("length==0.560 && width==0.140");

		PatternElement o;

		o = new PatternElement();			// G0
		o.constraint = elementA0;
		o.origin = new Vector2(0.0, 0.0);
		// p1 is 0.70 and p2 (0.35, 0.28) with 0.56 by 0.14 strips and a 0.14-wide crosspiece.
		o.p1 = new Vector2(o.evaluate("e0.length+e2.width"), 0.0);
		o.p2 = o.evaluatePoint("0.5*(e0.length+e2.width)", "2*e0.width");
		pd.addElement(o);

		o = new PatternElement();			// G1
		o.constraint = elementA0;
		o.visible = false;
		o.origin = new Vector2(0.0, o.evaluate("e0.width"));
		o.p1 = new Vector2(o.evaluate("e0.length+e2.width"), 0.0);
		o.p2 = o.evaluatePoint("0.5*(e0.length+e2.width)", "2*e0.width");
		pd.addElement(o);

		SizeConstraint elementB0 = new SizeConstraint();
		elementB0.length = 0.28;
		elementB0.width = 0.14;
		elementB0.setCondition("length==0.280 && width==0.140");

		o = new PatternElement();			// R0
		o.constraint = elementB0;
		// The crosspiece is cut to 2*e0.width, 0.28, the same length its exact condition allows.
		setPolygonFromOffset(o, "2*e0.width");
		o.rotation = 3.0 * Math.PI / 2; // 270 grader
		o.origin = new Vector2(o.evaluate("e0.length+width"), 0.0);
		o.p1 = new Vector2(o.evaluate("e0.length+e2.width"), 0.0);
		o.p2 = o.evaluatePoint("0.5*(e0.length+e2.width)", "2*e0.width");
		pd.addElement(o);

		return pd;
	}

	/**
	 * Builds two stacked 0.56 strips and two quarter-turned 0.28 pieces cut to e0.width by
	 * 2*e0.width.
	 */
	public final PatternDefinition buildJasoOffsetRow(String key) {
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.family = "Jaso";
		pd.resolved = false;

		SizeConstraint elementA0 = new SizeConstraint();
		elementA0.length = 0.56;
		elementA0.width = 0.14;
		elementA0.setCondition("width==0.140 && length==0.560 ");

		PatternElement o;

		o = new PatternElement();			// G0
		o.constraint = elementA0;
		// p1 is e0.length plus two crosspiece widths, 0.56+0.28 = 0.84, and p2 is (0.42, 0.28).
		// The cell area, 0.2352, equals two 0.0784 strips plus two 0.0392 pieces.
		o.p1 = o.evaluatePoint("e0.length+2*e2.width", "0");
		o.p2 = o.evaluatePoint("0.5*(e0.length+2*e2.width)", "2*e0.width");
		pd.addElement(o);

		o = new PatternElement();			// G1
		o.constraint = elementA0;
		o.visible = false;
		o.origin = o.evaluatePoint("0", "e0.width");
		o.p1 = o.evaluatePoint("e0.length+2*e2.width", "0");
		o.p2 = o.evaluatePoint("0.5*(e0.length+2*e2.width)", "2*e0.width");
		pd.addElement(o);

		SizeConstraint elementB0 = new SizeConstraint();
		elementB0.length = 0.28;
		elementB0.width = 0.14;
		elementB0.setCondition("width==0.140 && length==0.280 ");

		o = new PatternElement();			// R0
		o.constraint = elementB0;
		setPolygonFromExpressions(o, "e0.width", " 2*e0.width");
		o.rotation = 3.0 * Math.PI / 2; // 270 grader
		// The crosspieces sit at e0.length+width and e0.length+2*width, 0.70 and 0.84.
		o.origin = o.evaluatePoint("e0.length+width", "0");
		o.p1 = o.evaluatePoint("e0.length+2*e2.width", "0");
		o.p2 = o.evaluatePoint("0.5*(e0.length+2*e2.width)", "2*e0.width");
		pd.addElement(o);

		o = new PatternElement();			// R1
		o.constraint = elementB0;
		o.visible = false;
		setPolygonFromExpressions(o, "e0.width", " 2*e0.width");
		o.rotation = 3.0 * Math.PI / 2; // 270 grader
		o.origin = o.evaluatePoint("e0.length+2*width", "0");
		o.p1 = o.evaluatePoint("e0.length+2*e2.width", "0");
		o.p2 = o.evaluatePoint("0.5*(e0.length+2*e2.width)", "2*e0.width");
		pd.addElement(o);

		return pd;
	}

	/**
	 * Builds four long strips in two pairs and four cut crosspieces, all on one cell of 0.84 by
	 * 0.56.
	 */
	public final PatternDefinition buildJasoStepped(String key) {
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.family = "Jaso";
		pd.resolved = false;

		SizeConstraint elementA0 = new SizeConstraint();
		elementA0.length = 0.56;
		elementA0.width = 0.14;
		elementA0.setCondition("width==0.140 && length==0.560 ");

		PatternElement o;

		o = new PatternElement();			// G0
		o.constraint = elementA0;
		// The lower pair, G0 and G1, starts 2*e2.width (0.28) along; the upper pair, G2 and G3,
		// starts at x 0, so the pairs are offset against each other.
		o.origin = o.evaluatePoint("2*e2.width", "0");
		o.p1 = o.evaluatePoint("e0.length+2*e2.width", "0");
		// p2 goes straight up four strip widths, 0.56, with no sideways shift. The cell area,
		// 0.84*0.56 = 0.4704, equals four 0.0784 strips plus four 0.0392 pieces.
		o.p2 = o.evaluatePoint("0", "4*e0.width");
		pd.addElement(o);

		o = new PatternElement();			// G1
		o.constraint = elementA0;
		o.visible = false;
		o.origin = o.evaluatePoint("2*e2.width", "e0.width");
		o.p1 = o.evaluatePoint("e0.length+2*e2.width", "0");
		o.p2 = o.evaluatePoint("0", "4*e0.width");
		pd.addElement(o);

		o = new PatternElement();			// G2
		o.constraint = elementA0;
		o.visible = false;
		o.origin = o.evaluatePoint("0", "2*e0.width");
		o.p1 = o.evaluatePoint("e0.length+2*e2.width", "0");
		o.p2 = o.evaluatePoint("0", "4*e0.width");
		pd.addElement(o);

		o = new PatternElement();			// G3
		o.constraint = elementA0;
		o.visible = false;
		o.origin = o.evaluatePoint("0", "3*e0.width");
		o.p1 = o.evaluatePoint("e0.length+2*e2.width", "0");
		o.p2 = o.evaluatePoint("0", "4*e0.width");
		pd.addElement(o);

		SizeConstraint elementB0 = new SizeConstraint();
		elementB0.length = 0.28;
		elementB0.width = 0.14;
		elementB0.setCondition("width==0.140 && length==0.280 ");

		o = new PatternElement();			// R0
		o.constraint = elementB0;
		setPolygonFromExpressions(o, "e0.width", " 2*e0.width");
		o.rotation = 3.0 * Math.PI / 2; // 270 grader
		// R0 and R1 stand at x width and 2*width, 0.14 and 0.28, left of the lower pair. R2 and R3
		// sit at e0.length+width and e0.length+2*width, two strip widths up, right of the upper
		// pair.
		o.origin = o.evaluatePoint("width", "0");
		o.p1 = o.evaluatePoint("e0.length+2*e2.width", "0");
		o.p2 = o.evaluatePoint("0", "4*e0.width");
		pd.addElement(o);

		o = new PatternElement();			// R1
		o.constraint = elementB0;
		o.visible = false;
		setPolygonFromExpressions(o, "e0.width", " 2*e0.width");
		o.rotation = 3.0 * Math.PI / 2; // 270 grader
		o.origin = o.evaluatePoint("2*width", "0");
		o.p1 = o.evaluatePoint("e0.length+2*e2.width", "0");
		o.p2 = o.evaluatePoint("0", "4*e0.width");
		pd.addElement(o);

		o = new PatternElement();			// R2
		o.constraint = elementB0;
		o.visible = false;
		setPolygonFromExpressions(o, "e0.width", " 2*e0.width");
		o.rotation = 3.0 * Math.PI / 2; // 270 grader
		o.origin = o.evaluatePoint("e0.length+width", "2*e0.width");
		o.p1 = o.evaluatePoint("e0.length+2*e2.width", "0");
		o.p2 = o.evaluatePoint("0", "4*e0.width");
		pd.addElement(o);

		o = new PatternElement();			// R3
		o.constraint = elementB0;
		o.visible = false;
		setPolygonFromExpressions(o, "e0.width", " 2*e0.width");
		o.rotation = 3.0 * Math.PI / 2; // 270 grader
		o.origin = o.evaluatePoint("e0.length+2*width", "2*e0.width");
		o.p1 = o.evaluatePoint("e0.length+2*e2.width", "0");
		o.p2 = o.evaluatePoint("0", "4*e0.width");
		pd.addElement(o);

		return pd;
	}

	// ------------------------------------------------------------------------
	// Heuga
	// ------------------------------------------------------------------------

	public static PatternDefinition buildMonolithic(String key)
	{
		// Builds one 0.5 by 0.5 tile on a plain grid with no condition.
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		// The heuga builders set a display name on the definition as well as the key.
		pd.name = "Monolithic";
		pd.family = "heuga";
		// l and w are equal, so the single tile repeats on a square grid: p1 (0.5, 0), p2 (0,
		// 0.5).
		final double l = 0.5;
		final double w = 0.5;

		// A0
		SizeConstraint e = new SizeConstraint();
		e.length = l;
		e.width = w;

		PatternElement o = new PatternElement();
		o.constraint = e;
		o.origin = new Vector2(0,0);
		o.p1 = new Vector2(o.evaluate("length"), 0);
		o.p2 = new Vector2(0, o.evaluate("width"));
		pd.addElement(o);

    	return pd;
	}

	/**
	 * Builds two square tiles, the second turned a quarter.
	 */
	public static PatternDefinition buildQuarterTurn(String key)
	{
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.name = "Quarter Turn";
		pd.family = "heuga";
		final double l = 0.5;
		final double w = 0.5;

		// A0
		SizeConstraint e = new SizeConstraint();
		e.length = l;
		e.width = w;
		// fixedAspect keeps the shared tile square.
		e.fixedAspect = true;

		PatternElement o = new PatternElement();
		o.constraint = e;
		o.origin = new Vector2(0,0);
		// p1 (1.0, 0) spans two tiles, and p2 (0.5, 0.5) moves the next row one tile along, so
		// turned and flat tiles alternate in both directions.
		o.p1 = new Vector2(o.evaluate("2*length"), 0);
		o.p2 = o.evaluatePoint("length", "length");
		pd.addElement(o);

		o = new PatternElement();
		o.constraint = e;
		// The turned tile is given no origin.
		o.rotation = Math.PI/2;
		o.p1 = new Vector2(o.evaluate("2*length"), 0);
		o.p2 = o.evaluatePoint("length", "length");
		pd.addElement(o);

    	return pd;
	}

	/**
	 * Builds two tiles offset by half a width against each other.
	 */
	public static PatternDefinition buildAshlar(String key)
	{
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.name = "Ashlar";
		pd.family = "heuga";
		final double l = 0.5;
		final double w = 0.5;

		// A0
		SizeConstraint e = new SizeConstraint();
		e.length = l;
		e.width = w;

		PatternElement o = new PatternElement();
		o.constraint = e;
		o.origin = new Vector2(0,0);
		// The offsets are p1 (1.0, 0) and p2 (1.0, 0.5); the 0.5 cell holds both 0.25 tiles.
		o.p1 = new Vector2(o.evaluate("2*length"), 0);
		o.p2 = o.evaluatePoint("2*length", "width");
		pd.addElement(o);

		o = new PatternElement();
		o.constraint = e;
		// The second tile starts at (-0.5, -0.25): one length back and half a width down.
		o.origin = o.evaluatePoint("-length","-width/2");
		o.p1 = new Vector2(o.evaluate("2*length"), 0);
		o.p2 = o.evaluatePoint("2*length", "width");
		pd.addElement(o);

    	return pd;
	}

	/**
	 * Builds one tile, turned a quarter, with rows shifted against each other.
	 */
	public static PatternDefinition buildBrick(String key)
	{
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.name = "Brick";
		pd.family = "heuga";
		final double l = 0.5;
		final double w = 0.5;

		// A0
		SizeConstraint e = new SizeConstraint();
		e.length = l;
		e.width = w;

		PatternElement o = new PatternElement();
		o.constraint = e;
		// p2 (-0.25, 0.5) moves each row back by half a width.
		o.rotation = Math.PI/2;
		o.origin = new Vector2(0,0);
		o.p1 = new Vector2(o.evaluate("width"), 0);
		o.p2 = o.evaluatePoint("-width/2", "length");
		pd.addElement(o);

    	return pd;
	}

	/**
	 * Builds two square tiles, the second turned a quarter, set side by side.
	 */
	public static PatternDefinition buildNonDirectional(String key)
	{
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.name = "Non-directional";
		pd.family = "heuga";
		final double l = 0.5;
		final double w = 0.5;

		// A0
		SizeConstraint e = new SizeConstraint();
		e.length = l;
		e.width = w;
		e.fixedAspect = true;

		PatternElement o = new PatternElement();
		o.constraint = e;
		o.origin = new Vector2(0,0);
		o.p1 = new Vector2(o.evaluate("2*length"), 0);
		o.p2 = new Vector2(0, o.evaluate("length"));
		pd.addElement(o);

		o = new PatternElement();
		o.constraint = e;
		o.rotation = Math.PI/2;
		// The turned tile starts one length along at (0.5, 0). With p1 (1.0, 0) and p2 (0, 0.5),
		// flat and turned tiles alternate along a row and the rows stack straight up.
		o.origin = new Vector2(o.evaluate("length"), 0);
		o.p1 = new Vector2(o.evaluate("2*length"), 0);
		o.p2 = new Vector2(0, o.evaluate("length"));
		pd.addElement(o);

    	return pd;
	}

	// ------------------------------------------------------------------------
	// Esign
	// ------------------------------------------------------------------------

	public static PatternDefinition buildOldGerman(String key)
	{
	        // Builds two 0.49 by 0.07 strips, one turned a quarter, in the "esign" family.
	        PatternDefinition pd = new PatternDefinition();
			pd.key = key;
	        // The image reference is set directly here instead of being passed in as with
	        // createPattern.
	        pd.image = "old_german_1";
			pd.family = "esign";

	        PatternElement e = new PatternElement();
	        e.setLength(0.49);
	        e.setWidth(0.07);
	        e.clearSides();
	        // Each element has its sides cleared and offsets reset before sides 0, 1 and 3 are
	        // set; no origin, p1 or p2 is assigned.
	        e.resetOffsets();
	        e.setSide(1, true);
	        e.setSide(3, true);
	        e.setSide(0, true);
	        // The first strip is turned a quarter and the second lies flat.
	        e.rotation = Math.PI/2;
	        pd.addElement(e);

	        e = new PatternElement();
	        e.setLength(0.49);
	        e.setWidth(0.07);
	        e.clearSides();
	        e.resetOffsets();
	        e.setSide(1, true);
	        e.setSide(3, true);
	        e.setSide(0, true);
	        pd.addElement(e);

	        return pd;
	}

	// ------------------------------------------------------------------------
	// Objectflor
	// ------------------------------------------------------------------------

	public static PatternDefinition buildObjectflorHalfBrick(String key)
	{
		// Builds one plank per row, each row shifted half a plank.
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.family = "objectflor";

		// A0
		SizeConstraint e = new SizeConstraint();
		e.length = 0.914;
		e.width = 0.102;
		// The condition accepts two 0.914 sizes, 0.102 and 0.152 wide, plus a longer third pair;
		// the starting size is the first.
		e.setCondition("(length==0.914 && (width==0.102 || width==0.152)) || (length==01.219 && width==0.203)");

		PatternElement o = new PatternElement();
		o.constraint = e;
		o.origin = new Vector2(0,0);
		o.p1 = new Vector2(o.evaluate("length"), 0);
		// p2 (0.457, 0.102): each row starts half a plank along.
		o.p2 = o.evaluatePoint("length/2", "width");
		pd.addElement(o);

    	return pd;
	}

	/**
	 * Builds one plank per row, shifted a third of a plank.
	 */
	public static PatternDefinition buildObjectflorThirdBrick(String key)
	{
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.family = "objectflor";

		// A0
		SizeConstraint e = new SizeConstraint();
		e.length = 0.914;
		e.width = 0.102;
		e.setCondition("(length==0.914 && (width==0.102 || width==0.152)) || (length==01.219 && width==0.203)");

		PatternElement o = new PatternElement();
		o.constraint = e;
		o.origin = new Vector2(0,0);
		o.p1 = new Vector2(o.evaluate("length"), 0);
		// p2 is (0.305, 0.102) at length 0.914.
		o.p2 = o.evaluatePoint("length/3", "width");
		pd.addElement(o);

    	return pd;
	}

	/**
	 * Builds one plank per row, shifted a quarter of a plank.
	 */
	public static PatternDefinition buildObjectflorQuarterBrick(String key)
	{
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.family = "objectflor";

		// A0
		SizeConstraint e = new SizeConstraint();
		e.length = 0.914;
		e.width = 0.102;
		e.setCondition("(length==0.914 && (width==0.102 || width==0.152)) || (length==01.219 && width==0.203)");

		PatternElement o = new PatternElement();
		o.constraint = e;
		o.origin = new Vector2(0,0);
		o.p1 = new Vector2(o.evaluate("length"), 0);
		// p2 is (0.2285, 0.102), so the pattern repeats every four rows.
		o.p2 = o.evaluatePoint("length/4", "width");
		pd.addElement(o);

    	return pd;
	}

	/**
	 * Builds one tile on a straight grid.
	 */
	public static PatternDefinition buildObjectflorSquares(String key)
	{
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.family = "objectflor";

		// A0
		SizeConstraint e = new SizeConstraint();
		e.length = 0.305;
		e.width = 0.305;
		// Width from 0.305 to 0.457 inclusive, and length equal to the width or twice it; 0.305 by
		// 0.305 and 0.61 by 0.305 both pass.
		e.setCondition("width>=0.305 && width<=0.457 && (length==width || length==2*width)");

		PatternElement o = new PatternElement();
		o.constraint = e;
		o.origin = new Vector2(0,0);
		o.p1 = new Vector2(o.evaluate("length"), 0);
		o.p2 = new Vector2(0, o.evaluate("width"));
		pd.addElement(o);

    	return pd;
	}

	/**
	 * Builds one square tile per row, shifted half a tile.
	 */
	public static PatternDefinition buildObjectflorStaggered(String key)
	{
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.family = "objectflor";

		// A0
		SizeConstraint t = new SizeConstraint();
		t.length = 0.305;
		t.width = 0.305;
		t.fixedAspect = true;
		// fixedAspect together with the width range accepts square tiles from 0.305 to 0.457.
		t.setCondition("width>=0.305 && width<=0.457");

		PatternElement o = new PatternElement();
		o.constraint = t;
		o.origin = new Vector2(0,0);
		o.p1 = new Vector2(o.evaluate("length"), 0);
		// p2 (0.1525, 0.305): each row shifts half a tile.
		o.p2 = o.evaluatePoint("0.5*length", "width");
		pd.addElement(o);

    	return pd;
	}

	/**
	 * Builds one 2:1 tile per row, shifted half a tile.
	 */
	public static PatternDefinition buildObjectflorLongStaggered(String key)
	{
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.family = "objectflor";

		// A0
		SizeConstraint t = new SizeConstraint();
		t.length = 0.610;
		t.width = 0.305;
		// length==2*width lets the starting 0.610 by 0.305 tile pass; p2 (0.305, 0.305) shifts
		// each row by half the tile.
		t.setCondition("width>=0.305 && width<=0.457 && length==2*width");

		PatternElement o = new PatternElement();
		o.constraint = t;
		o.origin = new Vector2(0,0);
		o.p1 = new Vector2(o.evaluate("length"), 0);
		o.p2 = o.evaluatePoint("0.5*length", "width");
		pd.addElement(o);

    	return pd;
	}

	/**
	 * Builds two square tiles per row.
	 */
	public static PatternDefinition buildObjectflorTwoRows(String key)
	{
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.family = "objectflor";

		// A0
		SizeConstraint t = new SizeConstraint();
		t.length = 0.305;
		t.width = 0.305;
		t.fixedAspect = true;
		t.setCondition("width>=0.305 && width<=0.457");

		PatternElement o = new PatternElement();
		o.constraint = t;
		o.origin = new Vector2(0,0);
		// p1 (0.61, 0) and p2 (0.305, 0.305): each row moves one tile along.
		o.p1 = new Vector2(o.evaluate("2*length"), 0);
		o.p2 = o.evaluatePoint("length", "width");
		pd.addElement(o);

		o = new PatternElement();
		o.constraint = t;
		o.origin = new Vector2(o.evaluate("length"),0);
		o.p1 = new Vector2(o.evaluate("2*length"), 0);
		o.p2 = o.evaluatePoint("length", "width");
		pd.addElement(o);

    	return pd;
	}

	/**
	 * Builds three square tiles: two alternating on one row and a hidden third filling the row
	 * above.
	 */
	public static PatternDefinition buildObjectflorTwoByTwo(String key)
	{
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.family = "objectflor";

		// A0
		SizeConstraint t = new SizeConstraint();
		t.length = 0.305;
		t.width = 0.305;
		t.fixedAspect = true;
		t.setCondition("width>=0.305 && width<=0.457");

		PatternElement o = new PatternElement();
		o.constraint = t;
		o.origin = new Vector2(0,0);
		o.p1 = new Vector2(o.evaluate("2*length"), 0);
		// The first two tiles alternate along a 0.61 repeat, and p2 (0, 0.61) skips a row, which
		// the hidden third tile fills. The 0.372 cell holds the first two tiles once and the third
		// twice.
		o.p2 = new Vector2(0, o.evaluate("2*length"));
		pd.addElement(o);

		SizeConstraint tPlus = new SizeConstraint();
		tPlus.length = 0.305;
		tPlus.width = 0.305;
		tPlus.fixedAspect = true;
		tPlus.setCondition("width>=0.305 && width<=0.457");
		// tPlus adds a match condition, width==e0.width, so the other tiles follow the first
		// tile's size.
		tPlus.setMatchCondition("width==e0.width");

		o = new PatternElement();
		o.constraint = tPlus;
		o.origin = new Vector2(o.evaluate("length"),0);
		o.p1 = new Vector2(o.evaluate("2*length"), 0);
		o.p2 = new Vector2(0, o.evaluate("2*length"));
		pd.addElement(o);

		o = new PatternElement();
		o.constraint = tPlus; o.visible=false;
		o.origin = new Vector2(0,o.evaluate("length"));
		// The hidden tile repeats every length along its row, p1 (0.305, 0), at y one length up.
		o.p1 = new Vector2(o.evaluate("length"), 0);
		o.p2 = new Vector2(0, o.evaluate("2*length"));
		pd.addElement(o);

    	return pd;
	}

	/**
	 * Builds seven square tiles whose offsets differ, from every tile to every fourth, giving a
	 * four-row repeat.
	 */
	public static PatternDefinition buildObjectflorQuadStep(String key)
	{
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.family = "objectflor";

		// A0
		SizeConstraint t = new SizeConstraint();
		t.length = 0.305;
		t.width = 0.305;
		t.fixedAspect = true;
		t.setCondition("width>=0.305 && width<=0.457");

		PatternElement o = new PatternElement();
		o.constraint = t;
		o.origin = new Vector2(0,0);
		o.p1 = new Vector2(o.evaluate("length"), 0);
		// e0 repeats every tile along the bottom row, p1 (0.305, 0), but only every fourth row, p2
		// (0, 1.22).
		o.p2 = new Vector2(0, o.evaluate("4*length"));
		pd.addElement(o);

		o = new PatternElement();
		o.constraint = t; o.visible=false;
		o.origin = new Vector2(0,o.evaluate("length"));
		// Row one holds four tiles at x 0, 1, 2 and 3 lengths, each repeating every four tiles
		// with p2 (0, 0.61), two rows up.
		o.p1 = new Vector2(o.evaluate("4*length"), 0);
		o.p2 = new Vector2(0, o.evaluate("2*length"));
		pd.addElement(o);

		SizeConstraint tPlus = new SizeConstraint();
		tPlus.length = 0.305;
		tPlus.width = 0.305;
		tPlus.fixedAspect = true;
		tPlus.setCondition("width>=0.305 && width<=0.457");
		tPlus.setMatchCondition("width==e0.width");

		o = new PatternElement();
		o.constraint = tPlus;
		o.origin = o.evaluatePoint("length", "length");
		o.p1 = new Vector2(o.evaluate("4*length"), 0);
		o.p2 = new Vector2(0, o.evaluate("2*length"));
		pd.addElement(o);

		o = new PatternElement();
		o.constraint = tPlus; o.visible=false;
		o.origin = o.evaluatePoint("2*length", "length");
		o.p1 = new Vector2(o.evaluate("4*length"), 0);
		o.p2 = new Vector2(0, o.evaluate("2*length"));
		pd.addElement(o);

		o = new PatternElement();
		o.constraint = tPlus; o.visible=false;
		o.origin = o.evaluatePoint("3*length", "length");
		o.p1 = new Vector2(o.evaluate("4*length"), 0);
		o.p2 = new Vector2(0, o.evaluate("2*length"));
		pd.addElement(o);

		o = new PatternElement();
		o.constraint = t; o.visible=false;
		// Row two holds two tiles at x 0 and one length, each repeating every two tiles, p1 (0.61,
		// 0), and every four rows, p2 (0, 1.22).
		o.origin = new Vector2(0,o.evaluate("2*length"));
		o.p1 = new Vector2(o.evaluate("2*length"), 0);
		o.p2 = new Vector2(0, o.evaluate("4*length"));
		pd.addElement(o);

		o = new PatternElement();
		o.constraint = tPlus; o.visible=false;
		o.origin = o.evaluatePoint("length", "2*length");
		o.p1 = new Vector2(o.evaluate("2*length"), 0);
		o.p2 = new Vector2(0, o.evaluate("4*length"));
		pd.addElement(o);

    	return pd;
	}

	/**
	 * Builds three tiles in a row.
	 */
	public static PatternDefinition buildObjectflorThirdStep(String key)
	{
		PatternDefinition pd = new PatternDefinition();
		pd.key = key;
		pd.family = "objectflor";

		// A0
		SizeConstraint t = new SizeConstraint();
		t.length = 0.305;
		t.width = 0.305;
		t.fixedAspect = true;
		t.setCondition("width>=0.305 && width<=0.457");

		PatternElement o = new PatternElement();
		o.constraint = t;
		o.origin = new Vector2(0,0);
		// The tiles sit at x 0, length and 2*length and repeat every three tiles; p2 (0.61, 0.305)
		// moves each row two tiles along.
		o.p1 = new Vector2(o.evaluate("3*length"), 0);
		o.p2 = o.evaluatePoint("2*length", "length");
		pd.addElement(o);

		o = new PatternElement();
		o.constraint = t; o.visible=false;
		o.origin = new Vector2(o.evaluate("length"),0);
		o.p1 = new Vector2(o.evaluate("3*length"), 0);
		o.p2 = o.evaluatePoint("2*length", "length");
		pd.addElement(o);

		SizeConstraint tPlus = new SizeConstraint();
		tPlus.length = 0.305;
		tPlus.width = 0.305;
		tPlus.fixedAspect = true;
		tPlus.setCondition("width>=0.305 && width<=0.457");
		tPlus.setMatchCondition("width==e0.width");

		o = new PatternElement();
		o.constraint = tPlus;
		o.origin = new Vector2(o.evaluate("2*length"),0);
		o.p1 = new Vector2(o.evaluate("3*length"), 0);
		o.p2 = o.evaluatePoint("2*length", "length");
		pd.addElement(o);

    	return pd;
	}

;

    /**
     * Builds a 3 by 3 block of square tiles that repeats every 3*length, 0.915, in both
     * directions.
     */
    public static PatternDefinition createHerringbonePattern(String key) {
        PatternDefinition tmpl = new PatternDefinition();
        tmpl.key = key;
        tmpl.family = "objectflor";
        SizeConstraint sc;
        SizeConstraint sc2;
        PatternElement layer;
        sc = new SizeConstraint();
        sc.length = 0.305;
        sc.width = 0.305;
        sc.fixedAspect = true;
        sc.setCondition("width>=0.305 && width<=0.457");
        layer = new PatternElement();
        layer.constraint = sc;
        layer.origin = new Vector2(0, 0);
        layer.p1 = new Vector2(layer.evaluate("3*length"), 0);
        // All nine tiles share p1 (0.915, 0) and p2 (0, 0.915), so each appears once per block;
        // nine 0.093 tiles fill the 0.837 block.
        layer.p2 = new Vector2(0, layer.evaluate("3*length"));
        tmpl.addElement(layer);
        sc2 = new SizeConstraint();
        sc2.length = 0.305;
        sc2.width = 0.305;
        sc2.fixedAspect = true;
        sc2.setCondition("width>=0.305 && width<=0.457");
        // sc2 is a separate object with the same size and condition plus width==e0.width, so the
        // tiles on it follow the first tile's width.
        sc2.setMatchCondition("width==e0.width");
        layer = new PatternElement();
        layer.constraint = sc2;
        // Block positions in lengths: sc at (0,0), (1,1), (2,1), (1,2) and (2,2); sc2 at (1,0),
        // (2,0), (0,1) and (0,2).
        layer.origin = new Vector2(layer.evaluate("length"), 0);
        layer.p1 = new Vector2(layer.evaluate("3*length"), 0);
        layer.p2 = new Vector2(0, layer.evaluate("3*length"));
        tmpl.addElement(layer);
        layer = new PatternElement();
        layer.constraint = sc2;
        layer.visible = false;
        layer.origin = new Vector2(layer.evaluate("2*length"), 0);
        layer.p1 = new Vector2(layer.evaluate("3*length"), 0);
        layer.p2 = new Vector2(0, layer.evaluate("3*length"));
        tmpl.addElement(layer);
        layer = new PatternElement();
        layer.constraint = sc2;
        layer.visible = false;
        layer.origin = new Vector2(0, layer.evaluate("length"));
        layer.p1 = new Vector2(layer.evaluate("3*length"), 0);
        layer.p2 = new Vector2(0, layer.evaluate("3*length"));
        tmpl.addElement(layer);
        layer = new PatternElement();
        layer.constraint = sc;
        layer.visible = false;
        layer.origin = layer.evaluatePoint("length", "length");
        layer.p1 = new Vector2(layer.evaluate("3*length"), 0);
        layer.p2 = new Vector2(0, layer.evaluate("3*length"));
        tmpl.addElement(layer);
        layer = new PatternElement();
        layer.constraint = sc;
        layer.visible = false;
        layer.origin = layer.evaluatePoint("2*length", "length");
        layer.p1 = new Vector2(layer.evaluate("3*length"), 0);
        layer.p2 = new Vector2(0, layer.evaluate("3*length"));
        tmpl.addElement(layer);
        layer = new PatternElement();
        layer.constraint = sc2;
        layer.visible = false;
        layer.origin = new Vector2(0, layer.evaluate("2*length"));
        layer.p1 = new Vector2(layer.evaluate("3*length"), 0);
        layer.p2 = new Vector2(0, layer.evaluate("3*length"));
        tmpl.addElement(layer);
        layer = new PatternElement();
        layer.constraint = sc;
        layer.visible = false;
        layer.origin = layer.evaluatePoint("length", "2*length");
        layer.p1 = new Vector2(layer.evaluate("3*length"), 0);
        layer.p2 = new Vector2(0, layer.evaluate("3*length"));
        tmpl.addElement(layer);
        layer = new PatternElement();
        layer.constraint = sc;
        layer.visible = false;
        layer.origin = layer.evaluatePoint("2*length", "2*length");
        layer.p1 = new Vector2(layer.evaluate("3*length"), 0);
        layer.p2 = new Vector2(0, layer.evaluate("3*length"));
        tmpl.addElement(layer);
        return tmpl;
    }

    /**
     * Builds a three-row block: row zero is one tile repeated every length, and rows one and two
     * each hold three tiles at 0, length and 2*length.
     */
    public static PatternDefinition createRegularPattern(String key) {
        PatternDefinition tmpl = new PatternDefinition();
        tmpl.key = key;
        tmpl.family = "objectflor";
        SizeConstraint sc;
        SizeConstraint sc2;
        PatternElement layer;
        sc = new SizeConstraint();
        sc.length = 0.305;
        sc.width = 0.305;
        sc.fixedAspect = true;
        sc.setCondition("width>=0.305 && width<=0.457");
        layer = new PatternElement();
        layer.constraint = sc;
        layer.origin = new Vector2(0, 0);
        layer.p1 = new Vector2(layer.evaluate("length"), 0);
        // The first tile repeats every tile along x, p1 (0.305, 0), and every three rows, p2 (0,
        // 0.915).
        layer.p2 = new Vector2(0, layer.evaluate("3*length"));
        tmpl.addElement(layer);
        layer = new PatternElement();
        layer.constraint = sc;
        layer.visible = false;
        layer.origin = new Vector2(0, layer.evaluate("length"));
        layer.p1 = new Vector2(layer.evaluate("3*length"), 0);
        layer.p2 = new Vector2(0, layer.evaluate("3*length"));
        tmpl.addElement(layer);
        sc2 = new SizeConstraint();
        sc2.length = 0.305;
        sc2.width = 0.305;
        sc2.fixedAspect = true;
        sc2.setCondition("width>=0.305 && width<=0.457");
        // The sc2 tiles, at (1,1), (2,1), (1,2) and (2,2) in lengths, follow e0's width through
        // the match condition.
        sc2.setMatchCondition("width==e0.width");
        layer = new PatternElement();
        layer.constraint = sc2;
        layer.origin = layer.evaluatePoint("length", "length");
        layer.p1 = new Vector2(layer.evaluate("3*length"), 0);
        layer.p2 = new Vector2(0, layer.evaluate("3*length"));
        tmpl.addElement(layer);
        layer = new PatternElement();
        layer.constraint = sc2;
        layer.visible = false;
        layer.origin = layer.evaluatePoint("2*length", "length");
        layer.p1 = new Vector2(layer.evaluate("3*length"), 0);
        layer.p2 = new Vector2(0, layer.evaluate("3*length"));
        tmpl.addElement(layer);
        layer = new PatternElement();
        layer.constraint = sc;
        layer.visible = false;
        layer.origin = new Vector2(0, layer.evaluate("2*length"));
        layer.p1 = new Vector2(layer.evaluate("3*length"), 0);
        layer.p2 = new Vector2(0, layer.evaluate("3*length"));
        tmpl.addElement(layer);
        layer = new PatternElement();
        layer.constraint = sc2;
        layer.visible = false;
        layer.origin = layer.evaluatePoint("length", "2*length");
        layer.p1 = new Vector2(layer.evaluate("3*length"), 0);
        layer.p2 = new Vector2(0, layer.evaluate("3*length"));
        tmpl.addElement(layer);
        layer = new PatternElement();
        layer.constraint = sc2;
        layer.visible = false;
        layer.origin = layer.evaluatePoint("2*length", "2*length");
        layer.p1 = new Vector2(layer.evaluate("3*length"), 0);
        layer.p2 = new Vector2(0, layer.evaluate("3*length"));
        tmpl.addElement(layer);
        return tmpl;
    }

    /**
     * Builds three tiles in a row at 0, length and 2*length.
     */
    public static PatternDefinition createStaggeredPattern(String key) {
        PatternDefinition tmpl = new PatternDefinition();
        tmpl.key = key;
        tmpl.family = "objectflor";
        SizeConstraint sc;
        PatternElement layer;
        sc = new SizeConstraint();
        sc.length = 0.305;
        sc.width = 0.305;
        sc.fixedAspect = true;
        sc.setCondition("width>=0.305 && width<=0.457");
        layer = new PatternElement();
        layer.constraint = sc;
        layer.origin = new Vector2(0, 0);
        layer.p1 = new Vector2(layer.evaluate("3*length"), 0);
        // p2 (0.4575, 0.305) moves each row one and a half tiles along.
        layer.p2 = layer.evaluatePoint("1.5*length", "length");
        tmpl.addElement(layer);
        layer = new PatternElement();
        layer.constraint = sc;
        layer.visible = false;
        layer.origin = new Vector2(layer.evaluate("length"), 0);
        layer.p1 = new Vector2(layer.evaluate("3*length"), 0);
        layer.p2 = layer.evaluatePoint("1.5*length", "length");
        tmpl.addElement(layer);
        sc = new SizeConstraint();
        sc.length = 0.305;
        sc.width = 0.305;
        sc.fixedAspect = true;
        sc.setCondition("width>=0.305 && width<=0.457");
        // Only the third tile gets the width==e0.width match; the second shares the first tile's
        // constraint object.
        sc.setMatchCondition("width==e0.width");
        layer = new PatternElement();
        layer.constraint = sc;
        layer.origin = new Vector2(layer.evaluate("2*length"), 0);
        layer.p1 = new Vector2(layer.evaluate("3*length"), 0);
        layer.p2 = layer.evaluatePoint("1.5*length", "length");
        tmpl.addElement(layer);
        return tmpl;
    }

    /**
     * Builds three plank rows, each one width above the last and each with its own start and row
     * shift.
     */
    public static PatternDefinition createPlankHerringbonePattern(String key) {
        PatternDefinition tmpl = new PatternDefinition();
        tmpl.key = key;
        tmpl.family = "objectflor";
        SizeConstraint sc;
        PatternElement layer;
        sc = new SizeConstraint();
        sc.length = 0.914;
        sc.width = 0.102;
        sc.setCondition(
                "(length==0.914 && (width==0.102 || width==0.152)) || (length==01.219 && width==0.203)");
        layer = new PatternElement();
        layer.constraint = sc;
        layer.origin = new Vector2(layer.evaluate("-0.5*length"), 0);
        layer.p1 = new Vector2(layer.evaluate("length"), 0);
        // Row zero starts half a plank back, at -0.457, with p2 (0.457, 0.306).
        layer.p2 = layer.evaluatePoint("0.5*length", "3*width");
        tmpl.addElement(layer);
        layer = new PatternElement();
        layer.constraint = sc;
        layer.visible = false;
        layer.origin = layer.evaluatePoint("-0.8*length", "width");
        layer.p1 = new Vector2(layer.evaluate("length"), 0);
        // Row one starts 0.8 of a plank back, about -0.731, one width up, with p2 (0.305, 0.306).
        layer.p2 = layer.evaluatePoint("length/3", "3*width");
        tmpl.addElement(layer);
        sc = new SizeConstraint();
        sc.length = 0.914;
        sc.width = 0.102;
        sc.setCondition(
                "length==0.914 && (width==0.102 || width==0.152)");
        // Row two's constraint matches e0 in length and width and accepts only the two 0.914
        // sizes.
        sc.setMatchCondition("length==e0.length && width==e0.width");
        layer = new PatternElement();
        layer.constraint = sc;
        layer.origin = layer.evaluatePoint("-0.2*length", "2*width");
        layer.p1 = new Vector2(layer.evaluate("length"), 0);
        // Row two starts at (-0.183, 0.204) with p2 (0.183, 0.306).
        layer.p2 = layer.evaluatePoint("0.2*length", "3*width");
        tmpl.addElement(layer);
        return tmpl;
    }

    /**
     * Builds two plank rows and a 0.005-high strip above each pair of rows.
     */
    public final PatternDefinition createPlankTrimPattern(String key) {
        PatternDefinition tmpl = new PatternDefinition();
        tmpl.key = key;
        tmpl.family = "objectflor";
        SizeConstraint sc;
        PatternElement layer;
        sc = new SizeConstraint();
        sc.length = 0.914;
        sc.width = 0.102;
        sc.setCondition(
                "(length==0.914 && (width==0.102 || width==0.152)) || (length==01.219 && width==0.203)");
        layer = new PatternElement();
        layer.constraint = sc;
        layer.origin = new Vector2(0, 0);
        layer.p1 = new Vector2(layer.evaluate("e0.length"), 0);
        // p1 is (0.914, 0). p2 rises two plank widths plus the strip width, 0.204+0.005 = 0.209,
        // and moves half a plank along.
        layer.p2 = layer.evaluatePoint("0.5*e0.length", "2*e0.width+e2.width");
        tmpl.addElement(layer);
        layer = new PatternElement();
        layer.constraint = sc;
        layer.visible = false;
        // The hidden second row starts half a plank back and one width up.
        layer.origin = layer.evaluatePoint("-0.5*e0.length", "e0.width");
        layer.p1 = new Vector2(layer.evaluate("e0.length"), 0);
        layer.p2 = layer.evaluatePoint("0.5*e0.length", "2*e0.width+e2.width");
        tmpl.addElement(layer);
        sc = new SizeConstraint();
        sc.length = 1;
        sc.width = 0.005;
        sc.setCondition("width==0.005");
        layer = new PatternElement();
        layer.constraint = sc;
        // The strip's outline is 1 long and 0.005 high, and its condition accepts only width
        // 0.005.
        setPolygonFromValues(layer, 0.005, 1);
        // The strip lies above the two rows, at y 0.204.
        layer.origin = new Vector2(0, layer.evaluate("2*e0.width"));
        layer.p1 = new Vector2(layer.evaluate("e0.length"), 0);
        layer.p2 = layer.evaluatePoint("0.5*e0.length", "2*e0.width+e2.width");
        tmpl.addElement(layer);
        return tmpl;
    }

    /**
     * Builds a square tile with a 0.005 joint strip above it and a hidden joint strip to its
     * right.
     */
    public final PatternDefinition createSquareBondPattern(String key) {
        PatternDefinition tmpl = new PatternDefinition();
        tmpl.key = key;
        tmpl.family = "objectflor";
        PatternElement layer;
        SizeConstraint sc;
        sc = new SizeConstraint();
        sc.length = 0.305;
        sc.width = 0.305;
        sc.setCondition("width>=0.152 && width<=0.457 && (length==width || length==2*width)");
        layer = new PatternElement();
        layer.constraint = sc;
        layer.origin = new Vector2(0, 0);
        // p1 and p2 both step one tile plus one joint: 0.305+0.005 = 0.31.
        layer.p1 = new Vector2(layer.evaluate("e0.length+e1.width"), 0);
        layer.p2 = new Vector2(0, layer.evaluate("e0.width+e1.width"));
        tmpl.addElement(layer);
        sc = new SizeConstraint();
        sc.length = 1;
        sc.width = 0.005;
        sc.setCondition("width==0.005");
        layer = new PatternElement();
        layer.constraint = sc;
        // The strip outline is 1 long and 0.005 high; the strip sits on the tile's top edge at y
        // e0.width.
        setPolygonFromValues(layer, 0.005, 1);
        layer.origin = new Vector2(0, layer.evaluate("e0.width"));
        layer.p1 = new Vector2(layer.evaluate("length"), 0);
        layer.p2 = new Vector2(0, layer.evaluate("e0.width+e1.width"));
        tmpl.addElement(layer);
        layer = new PatternElement();
        layer.constraint = sc;
        layer.visible = false;
        // This strip's outline is e0.width long, 0.305, by 0.005 high, and the strip starts at
        // e0.length+width, 0.31.
        setPolygonFromOffset(layer, "e0.width");
        layer.rotation = 4.71238898038469;
        layer.origin = new Vector2(layer.evaluate("e0.length+width"), 0);
        layer.p1 = new Vector2(layer.evaluate("e0.length+e1.width"), 0);
        layer.p2 = new Vector2(0, layer.evaluate("e0.width+e1.width"));
        tmpl.addElement(layer);
        return tmpl;
    }

    /**
     * Same three pieces as createSquareBondPattern, but with a row shift.
     */
    public final PatternDefinition createOffsetSquarePattern(String key) {
        PatternDefinition tmpl = new PatternDefinition();
        tmpl.key = key;
        tmpl.family = "objectflor";
        PatternElement layer;
        SizeConstraint sc;
        sc = new SizeConstraint();
        sc.length = 0.305;
        sc.width = 0.305;
        sc.setCondition("width>=0.152 && width<=0.457 && (length==width || length==2*width)");
        layer = new PatternElement();
        layer.constraint = sc;
        layer.origin = new Vector2(0, 0);
        layer.p1 = new Vector2(layer.evaluate("e0.length+e1.width"), 0);
        // p2 (0.155, 0.31) moves each row half of one tile plus joint.
        layer.p2 = layer.evaluatePoint("0.5*(e0.length+e1.width)", "e0.width+e1.width");
        tmpl.addElement(layer);
        sc = new SizeConstraint();
        sc.length = 1;
        sc.width = 0.005;
        sc.setCondition("width==0.005");
        layer = new PatternElement();
        layer.constraint = sc;
        setPolygonFromValues(layer, 0.005, 1);
        layer.origin = new Vector2(0, layer.evaluate("e0.width"));
        layer.p1 = new Vector2(layer.evaluate("length"), 0);
        layer.p2 = new Vector2(0, layer.evaluate("e0.width+e1.width"));
        tmpl.addElement(layer);
        layer = new PatternElement();
        layer.constraint = sc;
        layer.visible = false;
        setPolygonFromOffset(layer, "e0.width");
        layer.rotation = 4.71238898038469;
        layer.origin = new Vector2(layer.evaluate("e0.length+width"), 0);
        layer.p1 = new Vector2(layer.evaluate("e0.length+e1.width"), 0);
        layer.p2 = layer.evaluatePoint("0.5*(e0.length+e1.width)", "e0.width+e1.width");
        tmpl.addElement(layer);
        return tmpl;
    }

    /**
     * Builds a row of tiles and a row of planks, both using p2 (0, e0.width+e1.width), which is
     * 0.407 with a 0.305 tile and a 0.102 plank.
     */
    public static PatternDefinition createDoubleRowPattern(String key) {
        PatternDefinition tmpl = new PatternDefinition();
        tmpl.key = key;
        tmpl.family = "objectflor";
        SizeConstraint sc;
        PatternElement layer;
        sc = new SizeConstraint();
        sc.length = 0.305;
        sc.width = 0.305;
        sc.setCondition("width>=0.152 && width<=0.457 && (length==width || length==2*width)");
        layer = new PatternElement();
        layer.constraint = sc;
        layer.origin = new Vector2(0, 0);
        // The tile repeats every tile length along, 0.305.
        layer.p1 = new Vector2(layer.evaluate("e0.length"), 0);
        layer.p2 = new Vector2(0, layer.evaluate("e0.width+e1.width"));
        tmpl.addElement(layer);
        sc = new SizeConstraint();
        sc.length = 0.914;
        sc.width = 0.102;
        sc.setCondition("length==0.914 && (width==0.102 || width==0.152)");
        layer = new PatternElement();
        layer.constraint = sc;
        // The plank row starts half a plank back, at -0.457, on top of the tiles, and repeats
        // every plank length, e1.length.
        layer.origin = layer.evaluatePoint("-length/2", "e0.width");
        layer.p1 = new Vector2(layer.evaluate("e1.length"), 0);
        layer.p2 = new Vector2(0, layer.evaluate("e0.width+e1.width"));
        tmpl.addElement(layer);
        return tmpl;
    }

    public final PatternDefinition createSpacedPattern(String key) {
        PatternDefinition tmpl = new PatternDefinition();
        tmpl.key = key;
        tmpl.family = "objectflor";
        PatternElement layer;
        SizeConstraint sc;
        // gap is kept as text so it can be joined into the expressions; 0.100 separates each pair
        // of rows.
        String gap = "0.100";
        sc = new SizeConstraint();
        sc.length = 0.305;
        sc.width = 0.305;
        sc.setCondition("width>=0.152 && width<=0.457 && (length==width || length==2*width)");
        layer = new PatternElement();
        layer.constraint = sc;
        layer.origin = new Vector2(0, 0);
        layer.p1 = new Vector2(layer.evaluate("e0.length"), 0);
        // p2 is (0, 0.405): one tile plus the 0.1 band.
        layer.p2 = new Vector2(0, layer.evaluate("e0.width+" + gap));
        tmpl.addElement(layer);
        sc = new SizeConstraint();
        sc.length = 0.305;
        sc.width = 0.305;
        sc.fixedAspect = true;
        sc.setCondition("width>=0.305 && width<=0.457");
        layer = new PatternElement();
        layer.constraint = sc;
        // The second tile is cut to its full length by gap high, 0.305 by 0.1, so it fills the
        // band.
        setTrimPolygonToWidth(layer, gap);
        layer.mirrored = true;
        // The band piece starts half a length back, at -0.1525, on top of the tiles.
        layer.origin = layer.evaluatePoint("-length/2", "e0.width");
        layer.p1 = new Vector2(layer.evaluate("length"), 0);
        layer.p2 = new Vector2(0, layer.evaluate("e0.width+" + gap));
        tmpl.addElement(layer);
        return tmpl;
    }

    /**
     * Gives the element a four-corner rectangle from (0,0) to (length, width), where width is an
     * expression evaluated on the element, so a number string such as "0.100" also works.
     */
    private static void setTrimPolygonToWidth(PatternElement layer, String width) {
        double[] xpoints = { 0, 0, layer.evaluate("length"), layer.evaluate("length") };
        double[] ypoints = { 0, layer.evaluate(width), layer.evaluate(width), 0 };
        PolygonShape poly = new PolygonShape();
        poly.setPoints(xpoints, ypoints);
        layer.shape = poly;
    }

    /**
     * Builds a large square with a small square next to it.
     */
    public static PatternDefinition createHalfBrickTilePattern(String key) {
        PatternDefinition tmpl = new PatternDefinition();
        tmpl.key = key;
        tmpl.family = "objectflor";
        SizeConstraint sc;
        PatternElement layer;
        sc = new SizeConstraint();
        sc.length = 0.305;
        sc.width = 0.305;
        sc.fixedAspect = true;
        sc.setCondition("width>=0.152 && width<=0.457");
        layer = new PatternElement();
        layer.constraint = sc;
        layer.origin = new Vector2(0, 0);
        // p1 is (e0.length+e1.length, e0.length-e1.length) = (0.407, 0.203) and p2 is (e1.length,
        // e0.length) = (0.102, 0.305). Their cell has area 0.407*0.305 - 0.203*0.102 = 0.1034, the
        // same as the two tiles, 0.0930 + 0.0104.
        layer.p1 = layer.evaluatePoint("e0.length+e1.length", "e0.length-e1.length");
        layer.p2 = layer.evaluatePoint("e1.length", "e0.length");
        tmpl.addElement(layer);
        sc = new SizeConstraint();
        sc.length = 0.102;
        sc.width = 0.102;
        sc.fixedAspect = true;
        // The small tile may be at most half the large one: 0.102 <= 0.1525.
        sc.setMatchCondition("length<=0.5*e0.length");
        layer = new PatternElement();
        layer.constraint = sc;
        // The small tile sits on top of the large one, at (0, 0.305).
        layer.origin = new Vector2(0, layer.evaluate("e0.length"));
        layer.p1 = layer.evaluatePoint("e0.length+e1.length", "e0.length-e1.length");
        layer.p2 = layer.evaluatePoint("e1.length", "e0.length");
        tmpl.addElement(layer);
        return tmpl;
    }

    /**
     * Builds a 0.305 tile and a 0.152 tile, each with an exact-length condition.
     */
    public static PatternDefinition createTileOffsetPattern(String key) {
        PatternDefinition tmpl = new PatternDefinition();
        tmpl.key = key;
        tmpl.family = "objectflor";
        PatternElement layer;
        SizeConstraint sc;
        double length = 0.305;
        double width = 0.305;
        sc = new SizeConstraint();
        sc.length = length;
        sc.width = width;
        sc.fixedAspect = true;
        // Concatenation gives "length==0.305".
        sc.setCondition("length==" + length);
        layer = new PatternElement();
        layer.constraint = sc;
        layer.origin = new Vector2(-length, -length);
        // p1 is three widths less half a width, 0.7625; p2 is (0.305, 0.1525).
        layer.p1 = new Vector2(width * 3 - width / 2, 0);
        layer.p2 = new Vector2(width, length / 2);
        tmpl.addElement(layer);
        sc = new SizeConstraint();
        sc.length = 0.152;
        sc.width = 0.152;
        sc.fixedAspect = true;
        sc.setCondition("length==0.152");
        layer = new PatternElement();
        layer.constraint = sc;
        // The small tile sits at (-0.1525, 0); its p1 of 2.5 widths is also 0.7625.
        layer.origin = new Vector2(-length / 2, 0);
        layer.p1 = new Vector2(width * 2 + width / 2, 0);
        layer.p2 = new Vector2(width, length / 2);
        tmpl.addElement(layer);
        return tmpl;
    }

    /**
     * Builds a large square with two small squares stacked next to it.
     */
    public static PatternDefinition createRunningBondPattern(String key) {
        PatternDefinition tmpl = new PatternDefinition();
        tmpl.key = key;
        tmpl.family = "objectflor";
        PatternElement layer;
        SizeConstraint sc;
        sc = new SizeConstraint();
        sc.length = 0.305;
        sc.width = 0.305;
        sc.fixedAspect = true;
        sc.setCondition("width>=0.305 && width<=0.457");
        layer = new PatternElement();
        layer.constraint = sc;
        layer.origin = new Vector2(0, 0);
        // p1 is (0.305, 0.204) and p2 (0.203, 0.509). The cell area, 0.305*0.509 - 0.204*0.203 =
        // 0.1138, equals one 0.093 tile plus two 0.0104 tiles.
        layer.p1 = layer.evaluatePoint("e0.length", "2*e1.length");
        layer.p2 = layer.evaluatePoint("e0.length-e1.length", "e0.length+2*e1.length");
        tmpl.addElement(layer);
        sc = new SizeConstraint();
        sc.length = 0.102;
        sc.width = 0.102;
        sc.fixedAspect = true;
        // This bound is strict, so a piece of exactly half of e0.length fails here, although
        // createHalfBrickTilePattern accepts it.
        sc.setMatchCondition("length<0.5*e0.length");
        layer = new PatternElement();
        layer.constraint = sc;
        // The two small tiles sit at x e0.length, at y 0 and at y e1.length.
        layer.origin = new Vector2(layer.evaluate("e0.length"), 0);
        layer.p1 = layer.evaluatePoint("e0.length", "2*e1.length");
        layer.p2 = layer.evaluatePoint("e0.length-e1.length", "e0.length+2*e1.length");
        tmpl.addElement(layer);
        layer = new PatternElement();
        layer.constraint = sc;
        layer.origin = layer.evaluatePoint("e0.length", "e1.length");
        layer.p1 = layer.evaluatePoint("e0.length", "2*e1.length");
        layer.p2 = layer.evaluatePoint("e0.length-e1.length", "e0.length+2*e1.length");
        tmpl.addElement(layer);
        return tmpl;
    }

    /**
     * Builds the same large tile as createTileOffsetPattern plus two small tiles on a wider
     * repeat.
     */
    public static PatternDefinition createStepPattern(String key) {
        PatternDefinition tmpl = new PatternDefinition();
        tmpl.key = key;
        tmpl.family = "objectflor";
        PatternElement layer;
        SizeConstraint sc;
        double length = 0.305;
        double width = 0.305;
        sc = new SizeConstraint();
        sc.length = length;
        sc.width = width;
        sc.fixedAspect = true;
        sc.setCondition("length==" + length);
        layer = new PatternElement();
        layer.constraint = sc;
        layer.origin = new Vector2(-length, -length);
        layer.p1 = new Vector2(width * 3 - width / 2, 0);
        layer.p2 = new Vector2(width, length / 2);
        tmpl.addElement(layer);
        sc = new SizeConstraint();
        sc.length = 0.152;
        sc.width = 0.152;
        sc.fixedAspect = true;
        sc.setCondition("length==0.152");
        layer = new PatternElement();
        layer.constraint = sc;
        // Both small tiles use p1 of five widths, 1.525, and sit at (0.61, 0) and (-0.1525, 0);
        // the large tile keeps 0.7625.
        layer.origin = new Vector2(length * 2, 0);
        layer.p1 = new Vector2(width * 5, 0);
        layer.p2 = new Vector2(width, length / 2);
        tmpl.addElement(layer);
        layer = new PatternElement();
        layer.constraint = sc;
        layer.origin = new Vector2(-length / 2, 0);
        layer.p1 = new Vector2(width * 5, 0);
        layer.p2 = new Vector2(width, length / 2);
        tmpl.addElement(layer);
        return tmpl;
    }

    /**
     * spacing is a 0.005 joint and trim 0.07625. The tile, a 0.076 corner square and two joint
     * strips all use p1 (0.31, 0.08125) and p2 (0.22875, 0.39125).
     */
    public static PatternDefinition createFramedPattern(String key) {
        PatternDefinition tmpl = new PatternDefinition();
        tmpl.key = key;
        tmpl.family = "objectflor";
        PatternElement layer;
        SizeConstraint sc;
        double length = 0.305;
        double width = 0.305;
        double spacing = 0.005;
        double trim = 0.07625;
        sc = new SizeConstraint();
        sc.length = length;
        sc.width = width;
        sc.fixedAspect = true;
        sc.setCondition("length==" + length);
        layer = new PatternElement();
        layer.constraint = sc;
        layer.origin = new Vector2(-width - trim - spacing, -length);
        layer.p1 = new Vector2(width + spacing, trim + spacing);
        // p2's y is the width plus trim plus two joints: 0.305+0.07625+0.01 = 0.39125.
        layer.p2 = new Vector2(width - trim, width + trim + spacing * 2);
        tmpl.addElement(layer);
        sc = new SizeConstraint();
        sc.length = 0.076;
        sc.width = 0.076;
        sc.fixedAspect = true;
        sc.setCondition("length==0.076");
        layer = new PatternElement();
        layer.constraint = sc;
        layer.origin = new Vector2(-trim, -length);
        layer.p1 = new Vector2(width + spacing, trim + spacing);
        layer.p2 = new Vector2(width - trim, width + trim + spacing * 2);
        tmpl.addElement(layer);
        sc = new SizeConstraint();
        sc.length = 0.076;
        sc.width = 0.076;
        // The joint condition is built as "length>=0.076 && width==0.005".
        sc.setCondition("length>=0.076 && width==" + spacing);
        layer = new PatternElement();
        layer.constraint = sc;
        // The joint outline is width+spacing+trim long, 0.38625, and spacing high. The same
        // PolygonShape object is set on both joint elements.
        double[] xpoints = { 0, 0, width + spacing + trim, width + spacing + trim };
        double[] ypoints = { 0, spacing, spacing, 0 };
        PolygonShape poly = new PolygonShape();
        poly.setPoints(xpoints, ypoints);
        layer.shape = poly;
        layer.origin = new Vector2(-width - trim - spacing, -length - spacing);
        layer.p1 = new Vector2(width + spacing, trim + spacing);
        layer.p2 = new Vector2(width - trim, width + trim + spacing * 2);
        tmpl.addElement(layer);
        layer = new PatternElement();
        layer.constraint = sc;
        layer.visible = false;
        layer.rotation = 4.71238898038469;
        layer.shape = poly;
        layer.origin = new Vector2(-trim, -length);
        layer.p1 = new Vector2(width + spacing, trim + spacing);
        layer.p2 = new Vector2(width - trim, width + trim + spacing * 2);
        tmpl.addElement(layer);
        return tmpl;
    }

;
    /**
     * Builds a plank and a square of the same width laid end to end; the square follows e0 through
     * width==e0.width.
     */
    public static PatternDefinition buildObjectFlorPlank(String str) {
        PatternDefinition pd = new PatternDefinition();
        pd.key = str;
        pd.family = "objectflor";
        SizeConstraint t = new SizeConstraint();
        t.length = 0.914d;
        t.width = 0.102d;
        t.setCondition("(length==0.914 && (width==0.102 || width==0.152)) || (length==01.219 && width==0.203)");
        PatternElement e0 = new PatternElement();
        e0.constraint = t;
        e0.origin = new Vector2(0.0d, 0.0d);
        // p1 is (1.016, 0) and p2 (-0.102, 0.102), so each row moves back one square. The cell,
        // 1.016*0.102 = 0.1036, equals the 0.0932 plank plus the 0.0104 square.
        e0.p1 = new Vector2(e0.evaluate("e0.length+e1.length"), 0.0d);
        e0.p2 = e0.evaluatePoint("-e1.length", "e0.width");
        pd.addElement(e0);
        SizeConstraint t2 = new SizeConstraint();
        t2.length = 0.102d;
        t2.width = 0.102d;
        t2.fixedAspect = true;
        t2.setMatchCondition("width==e0.width");
        PatternElement e1 = new PatternElement();
        e1.constraint = t2;
        // The square starts at the plank's end, x 0.914.
        e1.origin = new Vector2(e1.evaluate("e0.length"), 0.0d);
        e1.p1 = new Vector2(e1.evaluate("e0.length+e1.length"), 0.0d);
        e1.p2 = e1.evaluatePoint("-e1.length", "e0.width");
        pd.addElement(e1);
        return pd;
    }
    /**
     * Builds two planks end to end, a hidden plank in the next row and a quarter-turned, mirrored
     * square at the end, in family "lopark".
     */
    public final PatternDefinition buildLoparkPlankPair(String str) {
        PatternDefinition pd = new PatternDefinition();
        pd.key = str;
        pd.family = "lopark";
        SizeConstraint t0 = new SizeConstraint();
        t0.length = 0.914d;
        t0.width = 0.102d;
        t0.setCondition("(length==0.490) && (width==0.070)");
        PatternElement e0 = new PatternElement();
        e0.constraint = t0;
        e0.origin = new Vector2(0.0d, 0.0d);
        // p1 is two plank lengths plus width, 2*0.914+0.102 = 1.93 at the starting size; p2 is
        // (0.965, 0.204).
        e0.p1 = new Vector2(e0.evaluate("2*e0.length+width"), 0.0d);
        e0.p2 = e0.evaluatePoint("e0.length+0.5*width", "2*e0.width");
        pd.addElement(e0);
        PatternElement e1 = new PatternElement();
        e1.constraint = t0;
        e1.visible = false;
        e1.origin = new Vector2(e1.evaluate("e0.length"), 0.0d);
        e1.p1 = new Vector2(e1.evaluate("2*e0.length+width"), 0.0d);
        e1.p2 = e1.evaluatePoint("e0.length+0.5*width", "2*e0.width");
        pd.addElement(e1);
        PatternElement e2 = new PatternElement();
        e2.constraint = t0;
        e2.visible = false;
        // The hidden third plank starts half a plank back and one width up; its p1 is one plank
        // length and its p2 (0, 0.204).
        e2.origin = e2.evaluatePoint("-0.5*e0.length", "width");
        e2.p1 = new Vector2(e2.evaluate("length"), 0.0d);
        e2.p2 = e2.evaluatePoint("0", "2*e0.width");
        pd.addElement(e2);
        SizeConstraint t3 = new SizeConstraint();
        t3.length = 0.102d;
        t3.width = 0.102d;
        t3.fixedAspect = true;
        t3.setMatchCondition("width==e0.width");
        PatternElement e3 = new PatternElement();
        e3.constraint = t3;
        e3.mirrored = true;
        // The square's outline is width by width, evaluated from its own constraint.
        setPolygonFromValues(e3, e3.evaluate("width"), e3.evaluate("width"));
        // The origin is a new Vector2 copied from the evaluated point (2*e0.length, width).
        e3.origin = new Vector2(e3.evaluatePoint("2*e0.length", "width"));
        e3.rotation = 1.5707963267948966d;
        e3.p1 = new Vector2(e3.evaluate("2*e0.length+width"), 0.0d);
        e3.p2 = e3.evaluatePoint("0.5*(2*e0.length+width)", "2*e0.width");
        pd.addElement(e3);
        return pd;
    }
    /**
     * Builds a plank and a quarter-turned square at its end.
     */
    public final PatternDefinition buildLoparkPlankSimple(String str) {
        PatternDefinition pd = new PatternDefinition();
        pd.key = str;
        pd.family = "lopark";
        SizeConstraint t0 = new SizeConstraint();
        t0.length = 0.914d;
        t0.width = 0.102d;
        t0.setCondition("(length==0.490) && (width==0.070)");
        PatternElement e0 = new PatternElement();
        e0.constraint = t0;
        e0.origin = new Vector2(0.0d, 0.0d);
        // p1 is e0.length+width, 1.016, and p2 is (0.508, 0.102). The cell area, 0.1036, equals
        // the plank plus the square.
        e0.p1 = new Vector2(e0.evaluate("e0.length+width"), 0.0d);
        e0.p2 = e0.evaluatePoint("0.5*(e0.length+width)", "e0.width");
        pd.addElement(e0);
        SizeConstraint t3 = new SizeConstraint();
        t3.length = 0.102d;
        t3.width = 0.102d;
        t3.fixedAspect = true;
        t3.setMatchCondition("width==e0.width");
        PatternElement e1 = new PatternElement();
        e1.constraint = t3;
        setPolygonFromValues(e1, e1.evaluate("width"), e1.evaluate("width"));
        e1.rotation = 1.5707963267948966d;
        e1.origin = new Vector2(e1.evaluatePoint("e0.length", "width"));
        e1.p1 = new Vector2(e1.evaluate("e0.length+width"), 0.0d);
        e1.p2 = e1.evaluatePoint("0.5*(e0.length+width)", "e0.width");
        pd.addElement(e1);
        return pd;
    }
    /**
     * Builds two 0.102 squares, the second turned a quarter; the first constraint has no
     * condition.
     */
    public static PatternDefinition buildLoparkSquare(String str) {
        PatternDefinition pd = new PatternDefinition();
        pd.key = str;
        pd.family = "lopark";
        SizeConstraint t = new SizeConstraint();
        t.length = 0.102d;
        t.width = 0.102d;
        t.fixedAspect = true;
        PatternElement e0 = new PatternElement();
        e0.constraint = t;
        e0.origin = new Vector2(0.0d, 0.0d);
        // p1 (0.204, 0) and p2 (0.102, 0.102): the cell area of 0.0208 holds the two squares.
        e0.p1 = new Vector2(e0.evaluate("2*e0.length"), 0.0d);
        e0.p2 = e0.evaluatePoint("e0.length", "e0.width");
        pd.addElement(e0);
        SizeConstraint t2 = new SizeConstraint();
        t2.length = 0.102d;
        t2.width = 0.102d;
        t2.setMatchCondition("width==e0.width");
        t2.fixedAspect = true;
        PatternElement e1 = new PatternElement();
        e1.constraint = t2;
        e1.rotation = 1.5707963267948966d;
        // The turned square starts at (length, width), which is (0.102, 0.102).
        e1.origin = new Vector2(e1.evaluatePoint("length", "width"));
        e1.p1 = new Vector2(e1.evaluate("2*length"), 0.0d);
        e1.p2 = e1.evaluatePoint("length", "width");
        pd.addElement(e1);
        return pd;
    }
    /**
     * Builds two plank rows and two turned squares stacked at the plank ends.
     */
    public static PatternDefinition buildLoparkThreeRows(String str) {
        PatternDefinition pd = new PatternDefinition();
        pd.key = str;
        pd.family = "lopark";
        SizeConstraint t0 = new SizeConstraint();
        t0.length = 0.914d;
        t0.width = 0.102d;
        t0.setCondition("(length==0.490) && (width==0.070)");
        PatternElement e0 = new PatternElement();
        e0.constraint = t0;
        e0.origin = new Vector2(0.0d, 0.0d);
        // p1 is 1.016 and p2 (0.508, 0.204). The cell, 0.2073, equals two planks (0.1864) plus two
        // squares (0.0208).
        e0.p1 = new Vector2(e0.evaluate("e0.length+e2.width"), 0.0d);
        e0.p2 = e0.evaluatePoint("0.5*(e0.length+e2.width)", "2*e0.width");
        pd.addElement(e0);
        PatternElement e1 = new PatternElement();
        e1.constraint = t0;
        e1.visible = false;
        e1.origin = new Vector2(0.0d, e1.evaluate("e0.width"));
        e1.p1 = new Vector2(e1.evaluate("e0.length+e2.width"), 0.0d);
        e1.p2 = e1.evaluatePoint("0.5*(e0.length+e2.width)", "2*e0.width");
        pd.addElement(e1);
        SizeConstraint t12 = new SizeConstraint();
        t12.length = 0.102d;
        t12.width = 0.102d;
        t12.fixedAspect = true;
        // Each square's match condition asks its length to equal e0.width, so it spans exactly one
        // plank row.
        t12.setMatchCondition("length==e0.width");
        PatternElement e2 = new PatternElement();
        e2.constraint = t12;
        e2.rotation = 1.5707963267948966d;
        e2.origin = new Vector2(e2.evaluatePoint("e0.length", "width"));
        e2.p1 = new Vector2(e2.evaluate("e0.length+e2.width"), 0.0d);
        e2.p2 = e2.evaluatePoint("0.5*(e0.length+e2.width)", "2*e0.width");
        pd.addElement(e2);
        SizeConstraint t3 = new SizeConstraint();
        t3.length = 0.102d;
        t3.width = 0.102d;
        t3.fixedAspect = true;
        t3.setMatchCondition("length==e0.width");
        PatternElement e3 = new PatternElement();
        e3.constraint = t3;
        e3.rotation = 1.5707963267948966d;
        e3.origin = e3.evaluatePoint("e0.length", "2*e0.width");
        e3.p1 = new Vector2(e3.evaluate("e0.length+e2.width"), 0.0d);
        e3.p2 = e3.evaluatePoint("0.5*(e0.length+e2.width)", "2*e0.width");
        pd.addElement(e3);
        return pd;
    }
    /**
     * Builds one row of plank plus square and a hidden plank row shifted half a plank; the two
     * rows use different p1.
     */
    public static PatternDefinition buildObjectFlorBrickRows(String str) {
        PatternDefinition pd = new PatternDefinition();
        pd.key = str;
        pd.family = "objectflor";
        SizeConstraint t0 = new SizeConstraint();
        t0.length = 0.914d;
        t0.width = 0.102d;
        t0.setCondition("(length==0.914 && (width==0.102 || width==0.152)) || (length==01.219 && width==0.203)");
        PatternElement e0 = new PatternElement();
        e0.constraint = t0;
        e0.origin = new Vector2(0.0d, 0.0d);
        // p1 is e0.length+e2.length, 1.016, and p2 is (0.508, 0.204).
        e0.p1 = new Vector2(e0.evaluate("e0.length+e2.length"), 0.0d);
        e0.p2 = e0.evaluatePoint("0.5*(e0.length+e2.length)", "2*e0.width");
        pd.addElement(e0);
        PatternElement e1 = new PatternElement();
        e1.constraint = t0;
        e1.visible = false;
        // The hidden row starts at (-0.457, 0.102) with p1 0.914 and p2 (0.457, 0.204).
        e1.origin = e1.evaluatePoint("-0.5*e0.length", "width");
        e1.p1 = new Vector2(e1.evaluate("length"), 0.0d);
        e1.p2 = e1.evaluatePoint("0.5*e0.length", "2*e0.width");
        pd.addElement(e1);
        SizeConstraint t2 = new SizeConstraint();
        t2.length = 0.102d;
        t2.width = 0.102d;
        t2.fixedAspect = true;
        t2.setMatchCondition("width==e0.width");
        PatternElement e2 = new PatternElement();
        e2.constraint = t2;
        e2.origin = new Vector2(e2.evaluate("e0.length"), 0.0d);
        e2.p1 = new Vector2(e2.evaluate("e0.length+e2.length"), 0.0d);
        e2.p2 = e2.evaluatePoint("0.5*(e0.length+e2.length)", "2*e0.width");
        pd.addElement(e2);
        return pd;
    }
    /**
     * Builds a tile and a 0.102-wide piece cut from a second tile; the 0.102 gap is a literal in
     * every expression.
     */
    public final PatternDefinition buildObjectFlorSquare(String str) {
        PatternDefinition pd = new PatternDefinition();
        pd.key = str;
        pd.family = "objectflor";
        SizeConstraint t0 = new SizeConstraint();
        t0.length = 0.305d;
        t0.width = 0.305d;
        t0.setCondition("width>=0.152 && width<=0.457 && (length==width || length==2*width)");
        PatternElement e0 = new PatternElement();
        e0.constraint = t0;
        e0.origin = new Vector2(0.0d, 0.0d);
        // p1 is 0.407 and p2 (0.2035, 0.305). The cell area, 0.124, equals the 0.093 tile plus the
        // 0.031 piece.
        e0.p1 = new Vector2(e0.evaluate("e0.length+0.102"), 0.0d);
        e0.p2 = e0.evaluatePoint("0.5*(e0.length+0.102)", "e0.width");
        pd.addElement(e0);
        SizeConstraint t2 = new SizeConstraint();
        t2.length = 0.102d;
        t2.width = 0.305d;
        t2.setCondition("width>=0.152 && width<=0.457 && (length==width || length==2*width)");
        t2.setMatchCondition("width==e0.width");
        PatternElement e1 = new PatternElement();
        e1.constraint = t2;
        // The second element's outline is 0.102 long and as high as its width.
        setTrimPolygon(e1, "0.102");
        e1.mirrored = true;
        e1.origin = new Vector2(e1.evaluate("e0.length"), 0.0d);
        e1.p1 = new Vector2(e1.evaluate("e0.length+0.102"), 0.0d);
        e1.p2 = e1.evaluatePoint("0.5*(e0.length+0.102)", "e0.width");
        pd.addElement(e1);
        return pd;
    }
    // Rectangle as long as the given expression and as high as the element's width.
    private static void setTrimPolygon(PatternElement pe, String str) {
        // The length expression is evaluated separately for each right-hand corner. The corners
        // run (0,0), (0,width), (len,width), (len,0).
        double[] xs = new double[]{0.0d, 0.0d, pe.evaluate(str), pe.evaluate(str)};
        double[] ys = new double[]{0.0d, pe.evaluate("width"), pe.evaluate("width"), 0.0d};
        PolygonShape shape = new PolygonShape();
        shape.setPoints(xs, ys);
        pe.shape = shape;
    }
    /**
     * Turns the two numbers into text by concatenation, so 0.005 becomes "0.005" and an int 1
     * becomes "1", and then evaluates them. The first argument is the height and the second the
     * length.
     */
    private void setPolygonFromValues(PatternElement pe, double height, double length) {
        setPolygonFromExpressions(pe, "" + height, "" + length);
    }
    // Rectangle whose height and length are given as expressions.
    private static void setPolygonFromExpressions(PatternElement pe, String height, String length) {
        // The corners run (0,0), (0,height), (length,height), (length,0). Callers pass the height
        // first, so setPolygonFromValues(e, 0.12, 0.48) gives a rectangle 0.48 long and 0.12 high.
        double[] xs = new double[]{0.0d, 0.0d, pe.evaluate(length), pe.evaluate(length)};
        double[] ys = new double[]{0.0d, pe.evaluate(height), pe.evaluate(height), 0.0d};
        PolygonShape shape = new PolygonShape();
        shape.setPoints(xs, ys);
        pe.shape = shape;
    }
    /**
     * Trims the element to a rectangle as long as the offset expression and as wide as the
     * element, e.g. a strip turned across two stacked rows is cut to "2*e0.width".
     */
    private static void setPolygonFromOffset(PatternElement pe, String offset) {
        setPolygonFromExpressions(pe, "width", offset);
    }
    /**
     * Takes four points that are already evaluated, in outline order, and copies their
     * coordinates; nothing is evaluated here.
     */
    private static void setPolygonFromPoints(PatternElement element, Vector2 v1, Vector2 v2, Vector2 v3, Vector2 v4) {
        double[] xs = new double[]{v1.x, v2.x, v3.x, v4.x};
        double[] ys = new double[]{v1.y, v2.y, v3.y, v4.y};
        PolygonShape shape = new PolygonShape();
        shape.setPoints(xs, ys);
        element.shape = shape;
    }
    /**
     * Builds two plank rows and one plank laid across both, cut to 2*e0.width and mirrored.
     */
    public final PatternDefinition buildObjectFlorCorner(String name) {
        PatternDefinition pd = new PatternDefinition();
        pd.key = name;
        pd.family = "objectflor";
        SizeConstraint et0 = new SizeConstraint();
        et0.length = 0.914d;
        et0.width = 0.102d;
        et0.setCondition("(length==0.914 && (width==0.102 || width==0.152)) || (length==01.219 && width==0.203)");

        PatternElement e0 = new PatternElement();
        e0.constraint = et0;
        e0.origin = new Vector2(0., 0.);
        e0.p1 = new Vector2(e0.evaluate("e0.length+e2.width"), 0.);
        // p1 is 1.016 and p2 (0.508, 0.204); the cell, 0.2073, equals two planks plus the 0.204 by
        // 0.102 cut piece.
        e0.p2 = e0.evaluatePoint("0.5*(e0.length+e2.width)", "2*e0.width");
        pd.addElement(e0);

        PatternElement e1 = new PatternElement();
        e1.constraint = et0;
        e1.visible = false;
        e1.origin = new Vector2(0., e1.evaluate("e0.width"));
        e1.p1 = new Vector2(e1.evaluate("e0.length+e2.width"), 0.);
        e1.p2 = e1.evaluatePoint("0.5*(e0.length+e2.width)", "2*e0.width");
        pd.addElement(e1);

        SizeConstraint et2 = new SizeConstraint();
        et2.length = 0.914d;
        et2.width = 0.102d;
        // The crosspiece constraint has only a match condition, which ties it to e0's length and
        // width.
        et2.setMatchCondition("length==e0.length && width==e0.width");

        PatternElement e2 = new PatternElement();
        e2.constraint = et2;
        setTrimPolygon(e2, "2*e0.width");
        e2.rotation = (Math.PI * 3d) / 2d;
        e2.mirrored = true;
        // The crosspiece starts at e0.length+width, 1.016.
        e2.origin = new Vector2(e2.evaluate("e0.length+width"), 0.);
        e2.p1 = new Vector2(e2.evaluate("e0.length+e2.width"), 0.);
        e2.p2 = e2.evaluatePoint("0.5*(e0.length+e2.width)", "2*e0.width");
        pd.addElement(e2);

        return pd;
    }
    /**
     * Builds three plank rows and one crosspiece cut to 3*e0.width; only the 0.914 sizes pass.
     */
    public final PatternDefinition buildObjectFlorTriple(String name) {
        PatternDefinition pd = new PatternDefinition();
        pd.key = name;
        pd.family = "objectflor";
        SizeConstraint et0 = new SizeConstraint();
        et0.length = 0.914d;
        et0.width = 0.102d;
        et0.setCondition("length==0.914 && (width==0.102 || width==0.152)");

        PatternElement e0 = new PatternElement();
        e0.constraint = et0;
        e0.origin = new Vector2(0., 0.);
        e0.p1 = new Vector2(e0.evaluate("e0.length+e3.width"), 0.);
        // p2 rises three widths, 0.306. The cell, 1.016*0.306, equals three planks plus the 0.306
        // by 0.102 cut piece.
        e0.p2 = e0.evaluatePoint("0.5*(e0.length+e3.width)", "3*e0.width");
        pd.addElement(e0);

        PatternElement e1 = new PatternElement();
        e1.constraint = et0;
        e1.visible = false;
        e1.origin = new Vector2(0., e1.evaluate("e0.width"));
        e1.p1 = new Vector2(e1.evaluate("e0.length+e3.width"), 0.);
        e1.p2 = e1.evaluatePoint("0.5*(e0.length+e3.width)", "3*e0.width");
        pd.addElement(e1);

        PatternElement e2 = new PatternElement();
        e2.constraint = et0;
        e2.visible = false;
        e2.origin = new Vector2(0., e2.evaluate("e0.width+e1.width"));
        e2.p1 = new Vector2(e2.evaluate("e0.length+e3.width"), 0.);
        e2.p2 = e2.evaluatePoint("0.5*(e0.length+e3.width)", "3*e0.width");
        pd.addElement(e2);

        SizeConstraint et3 = new SizeConstraint();
        et3.length = 0.914d;
        et3.width = 0.102d;
        et3.setMatchCondition("length==e0.length && width==e0.width");

        PatternElement e3 = new PatternElement();
        e3.constraint = et3;
        setTrimPolygon(e3, "3*e0.width");
        e3.rotation = (Math.PI * 3d) / 2d;
        e3.mirrored = true;
        e3.origin = new Vector2(e3.evaluate("e0.length+width"), 0.);
        e3.p1 = new Vector2(e3.evaluate("e0.length+e3.width"), 0.);
        e3.p2 = e3.evaluatePoint("0.5*(e0.length+e3.width)", "3*e0.width");
        pd.addElement(e3);

        return pd;
    }
    /**
     * Builds a 0.305 tile framed by two planks cut to 2*e0.length+width, one of them turned back a
     * quarter.
     */
    public final PatternDefinition buildObjectFlorFrame(String name) {
        PatternDefinition pd = new PatternDefinition();
        pd.key = name;
        pd.family = "objectflor";
        SizeConstraint et0 = new SizeConstraint();
        et0.length = 0.305d;
        et0.width = 0.305d;
        et0.setCondition("length==0.305 && width==0.305");
        PatternElement e0 = new PatternElement();
        e0.constraint = et0;
        e0.origin = new Vector2(0., 0.);
        // p1 (0.407, 0) and p2 (0, 0.407) with a 0.102 plank.
        e0.p1 = new Vector2(e0.evaluate("length+e1.width"), 0.);
        e0.p2 = new Vector2(0., e0.evaluate("width+e2.width"));
        pd.addElement(e0);

        SizeConstraint et1 = new SizeConstraint();
        et1.length = 0.914d;
        et1.width = 0.102d;
        et1.setCondition("(length==0.914 && (width==0.102 || width==0.152)) || (length==01.219 && width==0.203)");

        PatternElement e1 = new PatternElement();
        e1.constraint = et1;
        setPolygonWide(e1);
        e1.rotation = -Math.PI / 2.;
        e1.mirrored = true;
        // The turned plank starts at (0.407, -0.814), with p1 (0.814, 0) and p2 (0.407, 0.407) at
        // the starting sizes.
        e1.origin = e1.evaluatePoint("e0.length+width", "-2*e0.width-2*width");
        e1.p1 = new Vector2(e1.evaluate("2*e0.length+2*e1.width"), 0.);
        e1.p2 = e1.evaluatePoint("e0.length+e1.width", "e0.width+e2.width");
        pd.addElement(e1);

        PatternElement e2 = new PatternElement();
        e2.constraint = et1;
        setPolygonWide(e2);
        e2.mirrored = true;
        e2.origin = new Vector2(0., e2.evaluate("-width"));
        e2.p1 = new Vector2(e2.evaluate("2*e0.length+2*e1.width"), 0.);
        e2.p2 = e2.evaluatePoint("e0.length+e1.width", "e0.width+e2.width");
        pd.addElement(e2);

        return pd;
    }
    /**
     * Makes a rectangle 2*e0.length+width long and width high, 0.712 by 0.102 for a 0.305 tile and
     * a 0.102 plank.
     */
    private static void setPolygonWide(PatternElement element) {
        String length = "2*e0.length+width";
        double[] xs = new double[]{0.0d, 0.0d, element.evaluate(length), element.evaluate(length)};
        double[] ys = new double[]{0.0d, element.evaluate("width"), element.evaluate("width"), 0.0d};
        PolygonShape shape = new PolygonShape();
        shape.setPoints(xs, ys);
        element.shape = shape;
    }
    /**
     * Builds a square tile cut down to 0.5*(e1.length-e1.width) and two planks.
     */
    public final PatternDefinition buildSquare457(String key) {
        PatternDefinition pd = new PatternDefinition();
        pd.key = key;
        pd.family = "objectflor";
        SizeConstraint t0 = new SizeConstraint();
        t0.length = 0.457d;
        t0.width = 0.457d;
        t0.setCondition("length==0.457 && width==0.457");
        PatternElement e0 = new PatternElement();
        e0.constraint = t0;
        setPolygonDiagonal(e0);
        e0.mirrored = true;
        e0.origin = new Vector2(0.0d, 0.0d);
        // The tile's offsets are half of plank length plus width, 0.508.
        e0.p1 = new Vector2(e0.evaluate("0.5*(e1.length+e1.width)"), 0.0d);
        e0.p2 = new Vector2(0.0d, e0.evaluate("0.5*(e1.length+e1.width)"));
        pd.addElement(e0);
        SizeConstraint t2 = new SizeConstraint();
        t2.length = 0.914d;
        t2.width = 0.102d;
        t2.setCondition("(length==0.914 && (width==0.102 || width==0.152)) || (length==01.219 && width==0.203)");
        PatternElement e1 = new PatternElement();
        e1.constraint = t2;
        e1.rotation = -1.5707963267948966d;
        e1.origin = e1.evaluatePoint("0.5*(length+width)", "-length-width");
        // The planks repeat at twice that, 1.016; the turned plank starts at (0.508, -1.016).
        e1.p1 = new Vector2(e1.evaluate("e1.length+e1.width"), 0.0d);
        e1.p2 = e1.evaluatePoint("0.5*(e1.length+e1.width)", "0.5*(e1.length+e1.width)");
        pd.addElement(e1);
        PatternElement e2 = new PatternElement();
        e2.constraint = t2;
        e2.origin = new Vector2(0.0d, e2.evaluate("-width"));
        e2.p1 = new Vector2(e2.evaluate("e1.length+e1.width"), 0.0d);
        e2.p2 = e2.evaluatePoint("0.5*(e1.length+e1.width)", "0.5*(e1.length+e1.width)");
        pd.addElement(e2);
        return pd;
    }
    /**
     * Makes a square outline of side 0.5*(e1.length-e1.width), 0.406 for a 0.914 by 0.102 plank.
     */
    private static void setPolygonDiagonal(PatternElement element) {
        String side = "0.5*(e1.length-e1.width)";
        double[] xs = new double[]{0.0d, 0.0d, element.evaluate(side), element.evaluate(side)};
        double[] ys = new double[]{0.0d, element.evaluate(side), element.evaluate(side), 0.0d};
        PolygonShape shape = new PolygonShape();
        shape.setPoints(xs, ys);
        element.shape = shape;
    }
    /**
     * Builds four squares in a 2 by 2 block, two planks cut to 2*e0.length and a small corner
     * square; the block steps 2*length+e6.length.
     */
    public final PatternDefinition buildLongStrip(String key) {
        PatternDefinition pd = new PatternDefinition();
        pd.key = key;
        pd.family = "objectflor";
        SizeConstraint t6 = new SizeConstraint();
        t6.length = 0.305d;
        t6.width = 0.305d;
        t6.fixedAspect = true;
        t6.setCondition("length==0.305 || length==0.457");

        PatternElement e0 = new PatternElement();
        e0.constraint = t6;
        e0.origin = e0.evaluatePoint("e6.length", "e6.length");
        // The step is 0.61+0.102 = 0.712 at the starting sizes.
        e0.p1 = new Vector2(e0.evaluate("2*length+e6.length"), 0.0d);
        e0.p2 = new Vector2(0.0d, e0.evaluate("2*length+e6.length"));
        pd.addElement(e0);

        PatternElement e1 = new PatternElement();
        e1.constraint = t6;
        e1.visible = false;
        e1.origin = e1.evaluatePoint("e6.length+length", "e6.length");
        e1.p1 = new Vector2(e1.evaluate("2*length+e6.length"), 0.0d);
        e1.p2 = new Vector2(0.0d, e1.evaluate("2*length+e6.length"));
        pd.addElement(e1);

        PatternElement e2 = new PatternElement();
        e2.constraint = t6;
        e2.visible = false;
        e2.origin = e2.evaluatePoint("e6.length", "e6.length+length");
        e2.p1 = new Vector2(e2.evaluate("2*length+e6.length"), 0.0d);
        e2.p2 = new Vector2(0.0d, e2.evaluate("2*length+e6.length"));
        pd.addElement(e2);

        PatternElement e3 = new PatternElement();
        e3.constraint = t6;
        e3.visible = false;
        e3.origin = e3.evaluatePoint("e6.length+length", "e6.length+length");
        e3.p1 = new Vector2(e3.evaluate("2*length+e6.length"), 0.0d);
        e3.p2 = new Vector2(0.0d, e3.evaluate("2*length+e6.length"));
        pd.addElement(e3);

        SizeConstraint t7 = new SizeConstraint();
        t7.length = 0.914d;
        t7.width = 0.102d;
        t7.setCondition("length==0.914 && (width==0.102 || width==0.152)");
        // Three plank widths must come within 0.002 of e0.width: 3*0.102 = 0.306 against 0.305,
        // and 3*0.152 = 0.456 against 0.457, both differ by 0.001.
        t7.setMatchCondition("abs(width*3-e0.width)<=0.002");

        PatternElement e4 = new PatternElement();
        e4.constraint = t7;
        setPolygonLong(e4);
        e4.mirrored = true;
        e4.origin = new Vector2(e4.evaluate("e6.length"), 0.0d);
        e4.p1 = new Vector2(e4.evaluate("2*e0.length+e6.length"), 0.0d);
        e4.p2 = new Vector2(0.0d, e4.evaluate("2*e0.length+e6.length"));
        pd.addElement(e4);

        PatternElement e5 = new PatternElement();
        e5.constraint = t7;
        e5.visible = false;
        setPolygonLong(e5);
        e5.mirrored = true;
        e5.rotation = Math.PI / 2d;
        e5.origin = new Vector2(0.0d, 0.0d);
        e5.p1 = new Vector2(e5.evaluate("2*e0.length+e6.length"), 0.0d);
        e5.p2 = new Vector2(0.0d, e5.evaluate("2*e0.length+e6.length"));
        pd.addElement(e5);

        SizeConstraint t8 = new SizeConstraint();
        t8.length = 0.102d;
        t8.width = 0.102d;
        t8.fixedAspect = true;
        t8.setCondition("length==0.102 || length==0.152");
        // The corner square follows e4's width.
        t8.setMatchCondition("width==e4.width");

        PatternElement e6 = new PatternElement();
        e6.constraint = t8;
        // The cell, 0.712 squared (about 0.507), equals four 0.093 tiles, two 0.0622 cut planks
        // and one 0.0104 square.
        e6.origin = new Vector2(0.0d, 0.0d);
        e6.p1 = new Vector2(e6.evaluate("2*e0.length+e6.length"), 0.0d);
        e6.p2 = new Vector2(0.0d, e6.evaluate("2*e0.length+e6.length"));
        pd.addElement(e6);

        return pd;
    }
    /**
     * Makes a rectangle 2*e0.length long, 0.61, and width high.
     */
    private static void setPolygonLong(PatternElement element) {
        String length = "2*e0.length";
        double[] xs = new double[]{0.0d, 0.0d, element.evaluate(length), element.evaluate(length)};
        double[] ys = new double[]{0.0d, element.evaluate("width"), element.evaluate("width"), 0.0d};
        PolygonShape shape = new PolygonShape();
        shape.setPoints(xs, ys);
        element.shape = shape;
    }




    /**
     * Builds a tile, two planks cut to the tile length and a small corner square, on a step of
     * length+e3.length, 0.407.
     */
    public final PatternDefinition createRectangleFixture(String key) {
        PatternDefinition def = new PatternDefinition();
        def.key = key;
        def.family = "objectflor";

        SizeConstraint st_left = new SizeConstraint();
        st_left.length = 0.305;
        st_left.width = 0.305;
        st_left.fixedAspect = true;
        st_left.setCondition("length==0.305 || length==0.457");

        PatternElement target = new PatternElement();
        target.constraint = st_left;
        target.origin = target.evaluatePoint("e3.length", "e3.length");
        // The cell, 0.407 squared (about 0.1656), equals 0.093 + 2*0.0311 + 0.0104.
        target.p1 = new Vector2(target.evaluate("length+e3.length"), 0.0);
        target.p2 = new Vector2(0.0, target.evaluate("length+e3.length"));
        def.addElement(target);

        SizeConstraint st_middle = new SizeConstraint();
        st_middle.length = 0.914;
        st_middle.width = 0.102;
        st_middle.setCondition("length==0.914 && (width==0.102 || width==0.152)");

        PatternElement panel = new PatternElement();
        panel.constraint = st_middle;
        // The plank outline is e0.length long and width high, so it matches one side of the tile.
        applyFloorOutline(panel);
        panel.tailored = true;
        panel.origin = new Vector2(panel.evaluate("e3.length"), 0.0);
        panel.p1 = new Vector2(panel.evaluate("e0.length+e3.length"), 0.0);
        panel.p2 = new Vector2(0.0, panel.evaluate("e0.length+e3.length"));
        def.addElement(panel);

        PatternElement hidden_reference = new PatternElement();
        hidden_reference.constraint = st_middle;
        hidden_reference.visible = false;
        applyFloorOutline(hidden_reference);
        hidden_reference.tailored = true;
        hidden_reference.rotation = Math.PI / 2.0;
        hidden_reference.origin = new Vector2(0.0, 0.0);
        hidden_reference.p1 = new Vector2(hidden_reference.evaluate("e0.length+e3.length"), 0.0);
        hidden_reference.p2 = new Vector2(0.0, hidden_reference.evaluate("e0.length+e3.length"));
        def.addElement(hidden_reference);

        SizeConstraint st_right = new SizeConstraint();
        st_right.length = 0.102;
        st_right.width = 0.102;
        st_right.fixedAspect = true;
        st_right.setCondition("length==0.102 || length==0.152");
        // The corner square must match e1's width.
        st_right.setMatchCondition("width==e1.width");

        PatternElement frame = new PatternElement();
        frame.constraint = st_right;
        frame.origin = new Vector2(0.0, 0.0);
        frame.p1 = new Vector2(frame.evaluate("e0.length+e3.length"), 0.0);
        frame.p2 = new Vector2(0.0, frame.evaluate("e0.length+e3.length"));
        def.addElement(frame);

        return def;
    }

    /**
     * Makes the same rectangle as setTrimPolygon, with e0.length as the length.
     */
    private static void applyFloorOutline(PatternElement element) {
        double[] x = {0.0, 0.0, element.evaluate("e0.length"), element.evaluate("e0.length")};
        double[] y = {0.0, element.evaluate("width"), element.evaluate("width"), 0.0};
        PolygonShape outline = new PolygonShape();
        outline.setPoints(x, y);
        element.shape = outline;
    }

    /**
     * Builds a tile with a small square turned 45 degrees at its left edge, one per tile.
     */
    public static PatternDefinition createDiagonalSwingSymbol(String key) {
        PatternDefinition def = new PatternDefinition();
        def.key = key;
        def.family = "objectflor";

        SizeConstraint cornerTemplate = new SizeConstraint();
        cornerTemplate.length = 0.305;
        cornerTemplate.width = 0.305;
        cornerTemplate.setCondition("width>=0.152 && width<=0.457 && (length==width || length==2*width)");

        PatternElement corner = new PatternElement();
        corner.constraint = cornerTemplate;
        corner.p1 = new Vector2(corner.evaluate("length"), 0.0);
        corner.p2 = new Vector2(0.0, corner.evaluate("width"));
        def.addElement(corner);

        SizeConstraint diagonalTemplate = new SizeConstraint();
        diagonalTemplate.length = 0.102;
        diagonalTemplate.width = 0.102;
        diagonalTemplate.fixedAspect = true;
        // Double.toString(0.5*Math.sqrt(2.0)) puts 0.7071067811865476 into the text. The condition
        // asks half the square's diagonal to be less than half the tile in both directions:
        // 0.102*0.7071 ≈ 0.072 < 0.1525.
        String diagonalShort = "length*" + Double.toString(0.5 * Math.sqrt( 2.0)) + "<0.5*e0.length &&"
                + "length*" + Double.toString(0.5 * Math.sqrt( 2.0)) + "<0.5*e0.width";
        diagonalTemplate.setMatchCondition(diagonalShort);

        PatternElement diagonal = new PatternElement();
        diagonal.constraint = diagonalTemplate;
        diagonal.rotation = Math.PI / 4.0;
        // The origin x is minus half the square's diagonal, about -0.072.
        diagonal.origin = new Vector2(diagonal.evaluate("-length*0.5*sqrt(2)"), 0.0);
        diagonal.p1 = new Vector2(diagonal.evaluate("e0.length"), 0.0);
        diagonal.p2 = new Vector2(0.0, diagonal.evaluate("e0.width"));
        def.addElement(diagonal);

        return def;
    }

    /**
     * Builds two turned squares per 2 by 2 block of tiles, at the block origin and at (e0.length,
     * e0.width).
     */
    public static PatternDefinition createDoubleDiagonalSymbol(String key) {
        PatternDefinition def = new PatternDefinition();
        def.key = key;
        def.family = "objectflor";

        SizeConstraint st_0 = new SizeConstraint();
        st_0.length = 0.305;
        st_0.width = 0.305;
        st_0.setCondition("width>=0.152 && width<=0.457 && (length==width || length==2*width)");

        PatternElement target = new PatternElement();
        target.constraint = st_0;
        target.p1 = new Vector2(target.evaluate("length"), 0.0);
        target.p2 = new Vector2(0.0, target.evaluate("width"));
        def.addElement(target);

        SizeConstraint st_1 = new SizeConstraint();
        st_1.length = 0.102;
        st_1.width = 0.102;
        st_1.fixedAspect = true;
        String subst = "length*" + Double.toString(0.5 * Math.sqrt( 2.0)) + "<0.5*e0.length &&"
                + "length*" + Double.toString(0.5 * Math.sqrt( 2.0)) + "<0.5*e0.width";
        st_1.setMatchCondition(subst);

        PatternElement panel_top = new PatternElement();
        panel_top.constraint = st_1;
        panel_top.rotation = Math.PI / 4.0;
        panel_top.origin = new Vector2(panel_top.evaluate("-length*0.5*sqrt(2)"), 0.0);
        panel_top.p1 = new Vector2(panel_top.evaluate("2*e0.length"), 0.0);
        panel_top.p2 = new Vector2(0.0, panel_top.evaluate("2*e0.width"));
        def.addElement(panel_top);

        PatternElement panel_left = new PatternElement();
        panel_left.constraint = st_1;
        panel_left.rotation = Math.PI / 4.0;
        // The second turned square starts at about (0.305-0.072, 0.305).
        panel_left.origin = panel_left.evaluatePoint("e0.length-length*0.5*sqrt(2)", "e0.width");
        panel_left.p1 = new Vector2(panel_left.evaluate("2*e0.length"), 0.0);
        panel_left.p2 = new Vector2(0.0, panel_left.evaluate("2*e0.width"));
        def.addElement(panel_left);

        return def;
    }

    /**
     * Builds one turned square per 2 by 2 block, on the same size rule as
     * createDiagonalSwingSymbol.
     */
    public static PatternDefinition createDiagonalSymbol(String key) {
        PatternDefinition def = new PatternDefinition();
        def.key = key;
        def.family = "objectflor";

        SizeConstraint st_0 = new SizeConstraint();
        st_0.length = 0.305;
        st_0.width = 0.305;
        st_0.setCondition("width>=0.152 && width<=0.457 && (length==width || length==2*width)");

        PatternElement target = new PatternElement();
        target.constraint = st_0;
        target.p1 = new Vector2(target.evaluate("length"), 0.0);
        target.p2 = new Vector2(0.0, target.evaluate("width"));
        def.addElement(target);

        SizeConstraint st_fillerLine = new SizeConstraint();
        st_fillerLine.length = 0.102;
        st_fillerLine.width = 0.102;
        st_fillerLine.fixedAspect = true;
        String subst = "length*" + Double.toString(0.5 * Math.sqrt( 2.0)) + "<0.5*e0.length &&"
                + "length*" + Double.toString(0.5 * Math.sqrt( 2.0)) + "<0.5*e0.width";
        st_fillerLine.setMatchCondition( subst);

        PatternElement diagonal = new PatternElement();
        diagonal.constraint = st_fillerLine;
        diagonal.rotation = Math.PI / 4.0;
        diagonal.origin = new Vector2( diagonal.evaluate("-length*0.5*sqrt(2)"), 0.0);
        diagonal.p1 = new Vector2( diagonal.evaluate( "2*e0.length"), 0.0);
        diagonal.p2 = new Vector2( 0.0, diagonal.evaluate( "2*e0.width"));
        def.addElement( diagonal);

        return def;
    }

    /**
     * Builds a tile of length at least 0.152 with one turned square about half its size.
     */
    public static PatternDefinition createNarrowDiagonalSymbol(String key) {
        PatternDefinition def = new PatternDefinition();
        def.key = key;
        def.family = "objectflor";

        SizeConstraint st_0 = new SizeConstraint();
        st_0.length = 0.305;
        st_0.width = 0.305;
        st_0.fixedAspect = true;
        st_0.setCondition("length>=0.152");

        PatternElement target = new PatternElement();
        target.constraint = st_0;
        target.p1 = new Vector2(target.evaluate("length"), 0.0);
        target.p2 = new Vector2(0.0, target.evaluate("width"));
        def.addElement(target);

        SizeConstraint st_diagonal = new SizeConstraint();
        st_diagonal.length = 0.152;
        st_diagonal.width = 0.152;
        st_diagonal.fixedAspect = true;
        // The square must be about half the tile: abs(2*0.152 - 0.305) = 0.001 < 0.05.
        st_diagonal.setMatchCondition("abs(2*width-e0.width)<0.05");

        PatternElement diagonal = new PatternElement();
        diagonal.constraint = st_diagonal;
        diagonal.rotation = Math.PI / 4.0;
        diagonal.origin = new Vector2(diagonal.evaluate("-length*0.5*sqrt(2)"), 0.0);
        diagonal.p1 = new Vector2(diagonal.evaluate("e0.length"), 0.0);
        diagonal.p2 = new Vector2(0.0, diagonal.evaluate("e0.width"));
        def.addElement(diagonal);

        return def;
    }

    /**
     * Builds two notched tiles, the second three quarters along and half a width down.
     */
    public final PatternDefinition createSlantedHalfSymbol(String key) {
        PatternDefinition def = new PatternDefinition();
        def.key = key;
        def.family = "objectflor";
        def.resolved = false;

        SizeConstraint st_half = new SizeConstraint();
        st_half.length = 0.305;
        st_half.width = 0.305;
        // Only square tiles from 0.305 to 0.457 pass.
        st_half.setCondition("width>=0.305 && width<=0.457 && length==width");
        st_half.fixedAspect = true;

        PatternElement panel_bottom = new PatternElement();
        panel_bottom.constraint = st_half;
        applyOctagonOutline(panel_bottom);
        panel_bottom.tailored = true;
        panel_bottom.origin = new Vector2(0.0, 0.0);
        // p1 is length + 0.75*e1.length, about 0.534, and p2 is (0.0763, 0.305).
        panel_bottom.p1 = new Vector2(panel_bottom.evaluate("length+0.75*e1.length"), 0.0);
        panel_bottom.p2 = panel_bottom.evaluatePoint("0.25*length", "width");
        def.addElement(panel_bottom);

        PatternElement panel_top = new PatternElement();
        panel_top.constraint = st_half;
        applyOctagonOutline(panel_top);
        panel_top.tailored = true;
        // The second tile starts at about (0.229, -0.1525).
        panel_top.origin = panel_top.evaluatePoint("0.75*e0.length", "-width/2");
        panel_top.p1 = new Vector2(panel_top.evaluate("0.75*e0.length+length"), 0.0);
        panel_top.p2 = panel_top.evaluatePoint("0.25*length", "width");
        def.addElement(panel_top);

        return def;
    }

    /**
     * Eight corners make a rectangle with a quarter-length by quarter-width notch cut from the
     * top-left and bottom-right; the area left is 0.875 of the full rectangle.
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
        outline.setPoints(x, y);
        element.shape = outline;
    }

    /**
     * Builds a tile with a small square at its lower-left corner, (-length, -width), repeating on
     * a 2 by 2 block.
     */
    public static PatternDefinition createCornerBracketSymbol(String key) {
        PatternDefinition def = new PatternDefinition();
        def.key = key;
        def.family = "objectflor";

        SizeConstraint st_0 = new SizeConstraint();
        st_0.length = 0.305;
        st_0.width = 0.305;
        st_0.setCondition("width>=0.305 && width<=0.457 && (length==width || length==2*width)");

        PatternElement target = new PatternElement();
        target.constraint = st_0;
        target.p1 = new Vector2(target.evaluate("length"), 0.0);
        target.p2 = new Vector2(0.0, target.evaluate("width"));
        def.addElement(target);

        SizeConstraint st_middle = new SizeConstraint();
        st_middle.length = 0.102;
        st_middle.width = 0.102;
        st_middle.fixedAspect = true;
        st_middle.setMatchCondition("length<=0.5*e0.length && length<=0.5*e0.width");

        PatternElement frame = new PatternElement();
        frame.constraint = st_middle;
        // The square must be at most half the tile in both directions.
        frame.origin = frame.evaluatePoint("-length", "-width");
        frame.p1 = new Vector2(frame.evaluate("2*e0.length"), 0.0);
        frame.p2 = new Vector2(0.0, frame.evaluate("2*e0.width"));
        def.addElement(frame);

        return def;
    }

    /**
     * Same tile and square as createCornerBracketSymbol, repeating once per tile instead of per 2
     * by 2 block.
     */
    public static PatternDefinition createCornerBracketSymbolSimple(String key) {
        PatternDefinition def = new PatternDefinition();
        def.key = key;
        def.family = "objectflor";

        SizeConstraint st_0 = new SizeConstraint();
        st_0.length = 0.305;
        st_0.width = 0.305;
        st_0.setCondition("width>=0.305 && width<=0.457 && (length==width || length==2*width)");

        PatternElement target = new PatternElement();
        target.constraint = st_0;
        target.p1 = new Vector2(target.evaluate("length"), 0.0);
        target.p2 = new Vector2(0.0, target.evaluate("width"));
        def.addElement(target);

        SizeConstraint st_middle = new SizeConstraint();
        st_middle.length = 0.102;
        st_middle.width = 0.102;
        st_middle.fixedAspect = true;
        st_middle.setMatchCondition("length<=0.5*e0.length && length<=0.5*e0.width");

        PatternElement frame = new PatternElement();
        frame.constraint = st_middle;
        frame.origin = frame.evaluatePoint("-length", "-width");
        frame.p1 = new Vector2(frame.evaluate("e0.length"), 0.0);
        frame.p2 = new Vector2(0.0, frame.evaluate("e0.width"));
        def.addElement(frame);

        return def;
    }

    /**
     * Builds four small squares around the inner corners of a 2 by 2 block; three are hidden.
     */
    public static PatternDefinition createCornerBracketSetSymbol(String key) {
        PatternDefinition def = new PatternDefinition();
        def.key = key;
        def.family = "objectflor";

        SizeConstraint st_0 = new SizeConstraint();
        st_0.length = 0.305;
        st_0.width = 0.305;
        st_0.setCondition("width>=0.305 && width<=0.457 && (length==width || length==2*width)");

        PatternElement target = new PatternElement();
        target.constraint = st_0;
        target.p1 = new Vector2(target.evaluate("length"), 0.0);
        target.p2 = new Vector2(0.0, target.evaluate("width"));
        def.addElement(target);

        SizeConstraint element_size = new SizeConstraint();
        element_size.length = 0.102;
        element_size.width = 0.102;
        element_size.fixedAspect = true;
        element_size.setMatchCondition("length<=0.5*e0.length && length<=0.5*e0.width");

        PatternElement frame_top_left = new PatternElement();
        frame_top_left.constraint = element_size;
        // The squares sit at (e0.length-length, e0.width-width), (e0.length, e0.width),
        // (2*e0.length, 2*e0.width-width) and (2*e0.length-length, 2*e0.width).
        frame_top_left.origin = frame_top_left.evaluatePoint("e0.length-length", "e0.width-width");
        frame_top_left.p1 = new Vector2(frame_top_left.evaluate("2*e0.length"), 0.0);
        frame_top_left.p2 = new Vector2(0.0, frame_top_left.evaluate("2*e0.width"));
        def.addElement(frame_top_left);

        PatternElement frame_top_right = new PatternElement();
        frame_top_right.constraint = element_size;
        frame_top_right.visible = false;
        frame_top_right.origin = frame_top_right.evaluatePoint("e0.length", "e0.width");
        frame_top_right.p1 = new Vector2(frame_top_right.evaluate("2*e0.length"), 0.0);
        frame_top_right.p2 = new Vector2(0.0, frame_top_right.evaluate("2*e0.width"));
        def.addElement(frame_top_right);

        PatternElement frame_bottom_right = new PatternElement();
        frame_bottom_right.constraint = element_size;
        frame_bottom_right.visible = false;
        frame_bottom_right.origin = frame_bottom_right.evaluatePoint("2*e0.length", "2*e0.width-width");
        frame_bottom_right.p1 = new Vector2(frame_bottom_right.evaluate("2*e0.length"), 0.0);
        frame_bottom_right.p2 = new Vector2(0.0, frame_bottom_right.evaluate("2*e0.width"));
        def.addElement(frame_bottom_right);

        PatternElement frame_bottom_left = new PatternElement();
        frame_bottom_left.constraint = element_size;
        frame_bottom_left.visible = false;
        frame_bottom_left.origin = frame_bottom_left.evaluatePoint("2*e0.length-length", "2*e0.width");
        frame_bottom_left.p1 = new Vector2(frame_bottom_left.evaluate("2*e0.length"), 0.0);
        frame_bottom_left.p2 = new Vector2(0.0, frame_bottom_left.evaluate("2*e0.width"));
        def.addElement(frame_bottom_left);

        return def;
    }

    /**
     * Builds two tailored pieces cut to module_length by width from the 0.914 by 0.102 panel, laid
     * end to end; both use one outline object.
     */
    public static PatternDefinition createPanelSymbolA(String key) {
        PatternDefinition def = new PatternDefinition();
        def.key = key;
        def.family = "objectflor";

        double length = 0.914;
        double width = 0.102;
        double module_length = 0.30133333333333334;

        SizeConstraint st_panel = new SizeConstraint();
        st_panel.length = length;
        st_panel.width = width;
        st_panel.setCondition("length==0.914 && width==0.102");

        PatternElement panel_A = new PatternElement();
        panel_A.constraint = st_panel;
        PolygonShape panel_A_outline = new PolygonShape();
        {
            double[] x = {0, 0, module_length, module_length};
            double[] y = {0, width, width, 0};
            panel_A_outline.setPoints(x, y);
        }
        panel_A.shape = panel_A_outline;
        panel_A.tailored = true;
        panel_A.origin = new Vector2(0.0, 0.0);
        // p1 is two pieces long and p2 (module_length/2, width) shifts each row half a piece; the
        // cell area, 2*module_length*width, equals the two pieces.
        panel_A.p1 = new Vector2(2.0 * module_length, 0.0);
        panel_A.p2 = new Vector2(module_length / 2.0, width);
        def.addElement(panel_A);

        PatternElement panel_A2 = new PatternElement();
        panel_A2.constraint = st_panel;
        panel_A2.shape = panel_A_outline;
        panel_A2.tailored = true;
        panel_A2.origin = new Vector2(module_length, 0.0);
        panel_A2.p1 = new Vector2(2.0 * module_length, 0.0);
        panel_A2.p2 = new Vector2(module_length / 2.0, width);
        def.addElement(panel_A2);

        return def;
    }

    /**
     * Same as createPanelSymbolA for the 0.152-wide panel.
     */
    public static PatternDefinition createPanelSymbolB(String key) {
        PatternDefinition def = new PatternDefinition();
        def.key = key;
        def.family = "objectflor";

        double length = 0.914;
        double width = 0.152;
        double module_length = 0.30133333333333334;

        SizeConstraint st_panel = new SizeConstraint();
        st_panel.length = length;
        st_panel.width = width;
        st_panel.setCondition("length==0.914 && width==0.152");

        PatternElement panel_B = new PatternElement();
        panel_B.constraint = st_panel;
        PolygonShape panel_B_outline = new PolygonShape();
        {
            double[] x = {0, 0, module_length, module_length};
            double[] y = {0, width, width, 0};
            panel_B_outline.setPoints(x, y);
        }
        panel_B.shape = panel_B_outline;
        panel_B.tailored = true;
        panel_B.origin = new Vector2(0.0, 0.0);
        panel_B.p1 = new Vector2(2.0 * module_length, 0.0);
        panel_B.p2 = new Vector2(module_length / 2.0, width);
        def.addElement(panel_B);

        PatternElement panel_B2 = new PatternElement();
        panel_B2.constraint = st_panel;
        panel_B2.shape = panel_B_outline;
        panel_B2.tailored = true;
        panel_B2.origin = new Vector2(module_length, 0.0);
        panel_B2.p1 = new Vector2(2.0 * module_length, 0.0);
        panel_B2.p2 = new Vector2(module_length / 2.0, width);
        def.addElement(panel_B2);

        return def;
    }

    /**
     * Builds six 0.305 by 0.102 pieces, three flat and three turned, on a (0.814, 0)/(0.407,
     * 0.407) repeat, plus two pieces and a corner square on a 0.407 grid.
     */
    public static PatternDefinition createStripedPanelSymbol(String key) {
        PatternDefinition def = new PatternDefinition();
        def.key = key;
        def.family = "objectflor";

        double big_length = 0.305;
        double small_length = 0.102;

        SizeConstraint st_small_square = new SizeConstraint();
        st_small_square.length = 0.914;
        st_small_square.width = 0.102;
        st_small_square.setCondition("length==0.914 && width==0.102");
        PolygonShape small_square = new PolygonShape();
        {
            double[] x = {0, 0, big_length, big_length};
            double[] y = {0, small_length, small_length, 0};
            small_square.setPoints(x, y);
        }

        // Pattern aus 6 separaten Einzelkacheln:
        PatternElement panel_0 = new PatternElement();
        panel_0.constraint = st_small_square;
        panel_0.shape = small_square;
        panel_0.tailored = true;
        panel_0.origin = new Vector2( small_length, small_length);
        // p1 is 2*0.305+2*0.102 = 0.814; p2 is (0.407, 0.407).
        panel_0.p1 = new Vector2( 2.0*big_length+2.0*small_length, 0.0);
        panel_0.p2 = new Vector2( big_length+small_length, big_length+small_length);
        def.addElement( panel_0);

        PatternElement panel_1 = new PatternElement();
        panel_1.constraint = st_small_square;
        panel_1.visible = false;
        panel_1.shape = small_square;
        panel_1.tailored = true;
        panel_1.origin = new Vector2( small_length, 2.0*small_length);
        panel_1.p1 = new Vector2( 2.0*big_length+2.0*small_length, 0.0);
        panel_1.p2 = new Vector2( big_length+small_length, big_length+small_length);
        def.addElement( panel_1);

        PatternElement panel_2 = new PatternElement();
        panel_2.constraint = st_small_square;
        panel_2.visible = false;
        panel_2.shape = small_square;
        panel_2.tailored = true;
        panel_2.origin = new Vector2( small_length, 3.0*small_length);
        panel_2.p1 = new Vector2( 2.0*big_length+2.0*small_length, 0.0);
        panel_2.p2 = new Vector2( big_length+small_length, big_length+small_length);
        def.addElement( panel_2);

        PatternElement panel_3 = new PatternElement();
        panel_3.constraint = st_small_square;
        panel_3.visible = false;
        panel_3.shape = small_square;
        panel_3.tailored = true;
        panel_3.rotation = Math.PI / 2.0;
        // The turned pieces start at x 2*big+3*small, +4*small and +5*small: 0.916, 1.018 and
        // 1.12.
        panel_3.origin = new Vector2( 2.0*big_length + 3.0*small_length, 0.0);
        panel_3.p1 = new Vector2( 2.0*big_length+2.0*small_length, 0.0);
        panel_3.p2 = new Vector2( big_length+small_length, big_length+small_length);
        def.addElement( panel_3);

        PatternElement panel_4 = new PatternElement();
        panel_4.constraint = st_small_square;
        panel_4.visible = false;
        panel_4.shape = small_square;
        panel_4.tailored = true;
        panel_4.rotation = Math.PI / 2.0;
        panel_4.origin = new Vector2( 2.0*big_length + 4.0*small_length, 0.0);
        panel_4.p1 = new Vector2( 2.0*big_length+2.0*small_length, 0.0);
        panel_4.p2 = new Vector2( big_length+small_length, big_length+small_length);
        def.addElement( panel_4);

        PatternElement panel_5 = new PatternElement();
        panel_5.constraint = st_small_square;
        panel_5.visible = false;
        panel_5.shape = small_square;
        panel_5.rotation = Math.PI / 2.0;
        panel_5.tailored = true;
        panel_5.origin = new Vector2( 2.0*big_length + 5.0*small_length, 0.0);
        panel_5.p1 = new Vector2( 2.0*big_length+2.0*small_length, 0.0);
        panel_5.p2 = new Vector2( big_length+small_length, big_length+small_length);
        def.addElement( panel_5);

        SizeConstraint st_rectangle_vertical = new SizeConstraint();
        st_rectangle_vertical.length = 0.914;
        st_rectangle_vertical.width = 0.102;
        st_rectangle_vertical.setCondition(" length==0.914 && width==0.102");
        PatternElement vertical = new PatternElement();
        vertical.constraint = st_rectangle_vertical;
        vertical.shape = small_square;
        vertical.tailored = true;
        vertical.origin = new Vector2( small_length, 0.0);
        // These two pieces and the square step big+small, 0.407, in both directions.
        vertical.p1 = new Vector2( big_length + small_length, 0.0);
        vertical.p2 = new Vector2( 0.0, big_length + small_length);
        def.addElement( vertical);

        PatternElement vertical_copy = new PatternElement();
        vertical_copy.constraint = st_rectangle_vertical;
        vertical_copy.visible = false;
        vertical_copy.shape = small_square;
        vertical_copy.tailored = true;
        vertical_copy.rotation = Math.PI / 2.0;
        vertical_copy.p1 = new Vector2( big_length + small_length, 0.0);
        vertical_copy.p2 = new Vector2( 0.0, big_length + small_length);
        def.addElement( vertical_copy);

        SizeConstraint st_intersection = new SizeConstraint();
        st_intersection.length = 0.102;
        st_intersection.width = 0.102;
        // The corner square accepts only 0.102 by 0.102.
        st_intersection.setCondition("length==0.102 && width==0.102");
        PatternElement middle = new PatternElement();
        middle.constraint = st_intersection;
        middle.origin = new Vector2( 0.0, 0.0);
        middle.p1 = new Vector2( big_length + small_length, 0.0);
        middle.p2 = new Vector2( 0.0, big_length + small_length);
        def.addElement( middle);

        return def;
    }

    /**
     * Builds six strips on a two-module repeat.
     */
    public static PatternDefinition createGridPanelSymbol(String key) {
        PatternDefinition def = new PatternDefinition();
        def.key = key;
        def.family = "objectflor";

        double big_length = 0.914;
        // small is a ninth and module a third of 0.914, so three small strips fill a module
        // square: 3*0.1016 = 0.3047.
        double small_length = big_length / 9.0;
        double module_length = big_length / 3.0;

        SizeConstraint st_big = new SizeConstraint();
        st_big.length = big_length;
        st_big.width = 0.102;
        st_big.setCondition("length==0.914 && width==0.102");
        PolygonShape s_A = new PolygonShape();
        {
            double[] x = {0, 0, module_length, module_length};
            double[] y = {0, small_length, small_length, 0};
            s_A.setPoints(x, y);
        }

        PatternElement panelA = new PatternElement();
        panelA.constraint = st_big;
        panelA.shape = s_A;
        panelA.tailored = true;
        panelA.origin = new Vector2( 0.0, 0.0);
        // p1 is (2*module, 0) and p2 (module, module); the cell area, 2*module squared, equals six
        // pieces of module*small.
        panelA.p1 = new Vector2( 2.0*module_length, 0.0);
        panelA.p2 = new Vector2( module_length, module_length);
        def.addElement( panelA);

        PatternElement panelA1 = new PatternElement();
        panelA1.constraint = st_big;
        panelA1.visible = false;
        panelA1.shape = s_A;
        panelA1.tailored = true;
        panelA1.origin = new Vector2( 0.0, small_length);
        panelA1.p1 = new Vector2( 2.0*module_length, 0.0);
        panelA1.p2 = new Vector2( module_length, module_length);
        def.addElement( panelA1);

        PatternElement panelA2 = new PatternElement();
        panelA2.constraint = st_big;
        panelA2.visible = false;
        panelA2.shape = s_A;
        panelA2.tailored = true;
        panelA2.origin = new Vector2( 0.0, 2.0*small_length);
        panelA2.p1 = new Vector2( 2.0*module_length, 0.0);
        panelA2.p2 = new Vector2( module_length, module_length);
        def.addElement( panelA2);

        PatternElement panelA3 = new PatternElement();
        panelA3.constraint = st_big;
        panelA3.visible = false;
        panelA3.shape = s_A;
        panelA3.tailored = true;
        // The three turned strips sit at x 2*module, +small and +2*small.
        panelA3.rotation = Math.PI / 2.0;
        panelA3.origin = new Vector2( 2.0*module_length, 0.0);
        panelA3.p1 = new Vector2( 2.0*module_length, 0.0);
        panelA3.p2 = new Vector2(module_length, module_length);
        def.addElement( panelA3);

        PatternElement panelA4 = new PatternElement();
        panelA4.constraint = st_big;
        panelA4.visible = false;
        panelA4.shape = s_A;
        panelA4.tailored = true;
        panelA4.rotation = Math.PI / 2.0;
        panelA4.origin = new Vector2( 2.0*module_length + small_length, 0.0);
        panelA4.p1 = new Vector2( 2.0*module_length, 0.0);
        panelA4.p2 = new Vector2(module_length, module_length);
        def.addElement( panelA4);

        PatternElement panelA5 = new PatternElement();
        panelA5.constraint = st_big;
        panelA5.visible = false;
        panelA5.shape = s_A;
        panelA5.tailored = true;
        panelA5.rotation = Math.PI / 2.0;
        panelA5.origin = new Vector2( 2.0*module_length + 2.0*small_length, 0.0);
        panelA5.p1 = new Vector2( 2.0*module_length, 0.0);
        panelA5.p2 = new Vector2(module_length, module_length);
        def.addElement( panelA5);

        return def;
    }


;

    public static PatternDefinition createPlankLayoutShortRows(String key) {
        PatternDefinition patternDefinition = new PatternDefinition();
        patternDefinition.key = key;
        patternDefinition.family = "objectflor";

        // a = l/9+l/9

        double l = 0.914;

        // l2 = 0.914/9 ≈ 0.1016 and a = 2*l2 ≈ 0.2031; each cut piece is a by l2.
        double l2 = l / 9;
        double a = 2 * l2;

        // elements
        SizeConstraint plankLong = new SizeConstraint();
        plankLong.length = 0.914;
        plankLong.width = 0.102;
        plankLong.setCondition("length==0.914 && width==0.102");

        double[] points = {0, 0, a, a};
        double[] points2 = {0, l2, l2, 0};
        PolygonShape shape = new PolygonShape();
        shape.setPoints(points, points2);

        PatternElement element1 = new PatternElement();
        element1.constraint = plankLong;
        element1.shape = shape;
        element1.tailored = true;
        element1.origin = new Vector2(0, 0);
        // Both offsets are a+l2 ≈ 0.3047, a third of a plank.
        element1.p1 = new Vector2(a + l2, 0);
        element1.p2 = new Vector2(0, l2 + a);
        patternDefinition.addElement(element1);

        PatternElement element1b = new PatternElement();
        element1b.constraint = plankLong;
        element1b.visible = false;
        element1b.shape = shape;
        element1b.tailored = true;
        element1b.origin = new Vector2(a, 2 * l2);
        element1b.p1 = new Vector2(a + l2, 0);
        element1b.p2 = new Vector2(0, l2 + a);
        patternDefinition.addElement(element1b);

        PatternElement element2 = new PatternElement();
        element2.constraint = plankLong;
        element2.visible = false;
        element2.shape = shape;
        element2.tailored = true;
        element2.rotation = Math.PI / 2;
        element2.origin = new Vector2(a, 2 * l2);
        element2.p1 = new Vector2(a + l2, 0);
        element2.p2 = new Vector2(0, l2 + a);
        patternDefinition.addElement(element2);

        PatternElement element3 = new PatternElement();
        element3.constraint = plankLong;
        element3.visible = false;
        element3.tailored = true;
        element3.shape = shape;
        element3.rotation = Math.PI / 2;
        element3.origin = new Vector2(a + 2 * l2, 3 * l2);
        element3.p1 = new Vector2(a + l2, 0);
        element3.p2 = new Vector2(0, l2 + a);
        patternDefinition.addElement(element3);

        SizeConstraint plankShort = new SizeConstraint();
        plankShort.length = 0.102;
        plankShort.width = 0.102;
        plankShort.setCondition("length==0.102 && width==0.102");

        PatternElement element4 = new PatternElement();
        element4.constraint = plankShort;
        // The 0.102 square sits at (0, l2), beside the two flat pieces.
        element4.origin = new Vector2(0, l2);
        element4.p1 = new Vector2(a + l2, 0);
        element4.p2 = new Vector2(0, l2 + a);
        patternDefinition.addElement(element4);

        return patternDefinition;
    }

    public static PatternDefinition createPlankLayoutWideRows(String key) {
        PatternDefinition patternDefinition = new PatternDefinition();
        patternDefinition.key = key;
        patternDefinition.family = "objectflor";

        // a = l/6+l/6

        double l = 0.914;

        // Same layout as createPlankLayoutShortRows with sixths of 0.914: l2 ≈ 0.1523, a ≈ 0.3047,
        // and a step of about 0.457, for the 0.152 plank.
        double l2 = l / 6;
        double a = 2 * l2;

        // elements
        SizeConstraint plankLong = new SizeConstraint();
        plankLong.length = 0.914;
        plankLong.width = 0.152;
        plankLong.setCondition("length==0.914 && width==0.152");

        double[] points = {0, 0, a, a};
        double[] points2 = {0, l2, l2, 0};
        PolygonShape shape = new PolygonShape();
        shape.setPoints(points, points2);

        PatternElement element1 = new PatternElement();
        element1.constraint = plankLong;
        element1.shape = shape;
        element1.tailored = true;
        element1.origin = new Vector2(0, 0);
        element1.p1 = new Vector2(a + l2, 0);
        element1.p2 = new Vector2(0, l2 + a);
        patternDefinition.addElement(element1);

        PatternElement element1b = new PatternElement();
        element1b.constraint = plankLong;
        element1b.visible = false;
        element1b.shape = shape;
        element1b.tailored = true;
        element1b.origin = new Vector2(a, 2 * l2);
        element1b.p1 = new Vector2(a + l2, 0);
        element1b.p2 = new Vector2(0, l2 + a);
        patternDefinition.addElement(element1b);

        PatternElement element2 = new PatternElement();
        element2.constraint = plankLong;
        element2.visible = false;
        element2.shape = shape;
        element2.rotation = Math.PI / 2;
        element2.tailored = true;
        element2.origin = new Vector2(a, 2 * l2);
        element2.p1 = new Vector2(a + l2, 0);
        element2.p2 = new Vector2(0, l2 + a);
        patternDefinition.addElement(element2);

        PatternElement element3 = new PatternElement();
        element3.constraint = plankLong;
        element3.visible = false;
        element3.shape = shape;
        element3.rotation = Math.PI / 2;
        element3.tailored = true;
        element3.origin = new Vector2(a + 2 * l2, 3 * l2);
        element3.p1 = new Vector2(a + l2, 0);
        element3.p2 = new Vector2(0, l2 + a);
        patternDefinition.addElement(element3);

        SizeConstraint plankShort = new SizeConstraint();
        plankShort.length = 0.152;
        plankShort.width = 0.152;
        plankShort.setCondition("length==0.152 && width==0.152");

        PatternElement element4 = new PatternElement();
        element4.constraint = plankShort;
        element4.origin = new Vector2(0, l2);
        element4.p1 = new Vector2(a + l2, 0);
        element4.p2 = new Vector2(0, l2 + a);
        patternDefinition.addElement(element4);

        return patternDefinition;
    }

    public static PatternDefinition createPlankLayoutOffset(String key) {
        PatternDefinition pattern = new PatternDefinition();
        pattern.key = key;
        pattern.family = "objectflor";

        double l = 0.914;

        // b is a ninth and a a third of 0.914, about 0.1016 and 0.3047.
        double b = l / 9;
        double a = l / 3;

        double[] points = {0, 0, a, a};
        double[] points2 = {0, b, b, 0};
        PolygonShape shape = new PolygonShape();
        shape.setPoints(points, points2);

        // elements
        SizeConstraint plankLong = new SizeConstraint();
        plankLong.length = 0.914;
        plankLong.width = 0.102;
        plankLong.setCondition("length==0.914 && width==0.102");

        PatternElement element1 = new PatternElement();
        element1.constraint = plankLong;
        element1.shape = shape;
        element1.tailored = true;
        element1.origin = new Vector2(0, 0);
        element1.p1 = new Vector2(a + 2 * b, 0);
        element1.p2 = new Vector2(0, a + 2 * b);
        // Eight a by b pieces and a 0.102 square share a square repeat of a+2b ≈ 0.508; 8*0.031 +
        // 0.0104 ≈ 0.258, which equals 0.508 squared.
        pattern.addElement(element1);

        PatternElement element1b = new PatternElement();
        element1b.constraint = plankLong;
        element1b.visible = false;
        element1b.shape = shape;
        element1b.tailored = true;
        element1b.origin = new Vector2(0, b);
        element1b.p1 = new Vector2(a + 2 * b, 0);
        element1b.p2 = new Vector2(0, a + 2 * b);
        pattern.addElement(element1b);

        PatternElement element2 = new PatternElement();
        element2.constraint = plankLong;
        element2.visible = false;
        element2.shape = shape;
        element2.tailored = true;
        // The second pair of flat pieces starts at (a-b, 3b) and (a-b, 4b).
        element2.origin = new Vector2(a - b, 3 * b);
        element2.p1 = new Vector2(a + 2 * b, 0);
        element2.p2 = new Vector2(0, a + 2 * b);
        pattern.addElement(element2);

        PatternElement element2b = new PatternElement();
        element2b.constraint = plankLong;
        element2b.visible = false;
        element2b.shape = shape;
        element2b.tailored = true;
        element2b.origin = new Vector2(a - b, 4 * b);
        element2b.p1 = new Vector2(a + 2 * b, 0);
        element2b.p2 = new Vector2(0, a + 2 * b);
        pattern.addElement(element2b);

        PatternElement element3 = new PatternElement();
        element3.constraint = plankLong;
        element3.visible = false;
        element3.shape = shape;
        element3.rotation = Math.PI / 2;
        element3.tailored = true;
        // The turned pieces start at (a, 3b), (a+b, 3b), (0, 0) and (b, 0).
        element3.origin = new Vector2(a, 3 * b);
        element3.p1 = new Vector2(a + 2 * b, 0);
        element3.p2 = new Vector2(0, a + 2 * b);
        pattern.addElement(element3);

        PatternElement element4 = new PatternElement();
        element4.constraint = plankLong;
        element4.visible = false;
        element4.shape = shape;
        element4.rotation = Math.PI / 2;
        element4.tailored = true;
        element4.origin = new Vector2(a + b, 3 * b);
        element4.p1 = new Vector2(a + 2 * b, 0);
        element4.p2 = new Vector2(0, a + 2 * b);
        pattern.addElement(element4);

        PatternElement element5 = new PatternElement();
        element5.constraint = plankLong;
        element5.visible = false;
        element5.shape = shape;
        element5.rotation = Math.PI / 2;
        element5.tailored = true;
        element5.origin = new Vector2(0, 0);
        element5.p1 = new Vector2(a + 2 * b, 0);
        element5.p2 = new Vector2(0, a + 2 * b);
        pattern.addElement(element5);

        PatternElement element5b = new PatternElement();
        element5b.constraint = plankLong;
        element5b.visible = false;
        element5b.shape = shape;
        element5b.rotation = Math.PI / 2;
        element5b.tailored = true;
        element5b.origin = new Vector2(b, 0);
        element5b.p1 = new Vector2(a + 2 * b, 0);
        element5b.p2 = new Vector2(0, a + 2 * b);
        pattern.addElement(element5b);

        SizeConstraint plankShort = new SizeConstraint();
        plankShort.length = 0.102;
        plankShort.width = 0.102;
        plankShort.setCondition("length==0.102 && width==0.102");

        PatternElement element6 = new PatternElement();
        element6.constraint = plankShort;
        // The square sits at (2b, 2b).
        element6.origin = new Vector2(2 * b, 2 * b);
        element6.p1 = new Vector2(a + 2 * b, 0);
        element6.p2 = new Vector2(0, a + 2 * b);
        pattern.addElement(element6);

        return pattern;
    }

    public static PatternDefinition createPlankLayoutOffsetWide(String key) {
        PatternDefinition pattern = new PatternDefinition();
        pattern.key = key;
        pattern.family = "objectflor";

        double l = 0.914;

        // Same layout as createPlankLayoutOffset with b a sixth and a a half of 0.914: b ≈ 0.1523,
        // a = 0.457, step ≈ 0.762, for the 0.152 plank and square.
        double b = l / 6;
        double a = l / 2;

        double[] points = {0, 0, a, a};
        double[] points2 = {0, b, b, 0};
        PolygonShape shape = new PolygonShape();
        shape.setPoints(points, points2);

        // elements
        SizeConstraint plankLong = new SizeConstraint();
        plankLong.length = 0.914;
        plankLong.width = 0.152;
        plankLong.setCondition("length==0.914 && width==0.152");

        PatternElement element1 = new PatternElement();
        element1.constraint = plankLong;
        element1.shape = shape;
        element1.tailored = true;
        element1.origin = new Vector2(0, 0);
        element1.p1 = new Vector2(a + 2 * b, 0);
        element1.p2 = new Vector2(0, a + 2 * b);
        pattern.addElement(element1);

        PatternElement element1b = new PatternElement();
        element1b.constraint = plankLong;
        element1b.visible = false;
        element1b.shape = shape;
        element1b.tailored = true;
        element1b.origin = new Vector2(0, b);
        element1b.p1 = new Vector2(a + 2 * b, 0);
        element1b.p2 = new Vector2(0, a + 2 * b);
        pattern.addElement(element1b);

        PatternElement element2 = new PatternElement();
        element2.constraint = plankLong;
        element2.visible = false;
        element2.shape = shape;
        element2.tailored = true;
        element2.origin = new Vector2(a - b, 3 * b);
        element2.p1 = new Vector2(a + 2 * b, 0);
        element2.p2 = new Vector2(0, a + 2 * b);
        pattern.addElement(element2);

        PatternElement element2b = new PatternElement();
        element2b.constraint = plankLong;
        element2b.visible = false;
        element2b.shape = shape;
        element2b.tailored = true;
        element2b.origin = new Vector2(a - b, 4 * b);
        element2b.p1 = new Vector2(a + 2 * b, 0);
        element2b.p2 = new Vector2(0, a + 2 * b);
        pattern.addElement(element2b);

        PatternElement element3 = new PatternElement();
        element3.constraint = plankLong;
        element3.visible = false;
        element3.shape = shape;
        element3.rotation = Math.PI / 2;
        element3.tailored = true;
        element3.origin = new Vector2(a, 3 * b);
        element3.p1 = new Vector2(a + 2 * b, 0);
        element3.p2 = new Vector2(0, a + 2 * b);
        pattern.addElement(element3);

        PatternElement element4 = new PatternElement();
        element4.constraint = plankLong;
        element4.visible = false;
        element4.shape = shape;
        element4.rotation = Math.PI / 2;
        element4.tailored = true;
        element4.origin = new Vector2(a + b, 3 * b);
        element4.p1 = new Vector2(a + 2 * b, 0);
        element4.p2 = new Vector2(0, a + 2 * b);
        pattern.addElement(element4);

        PatternElement element5 = new PatternElement();
        element5.constraint = plankLong;
        element5.visible = false;
        element5.shape = shape;
        element5.rotation = Math.PI / 2;
        element5.tailored = true;
        element5.origin = new Vector2(0, 0);
        element5.p1 = new Vector2(a + 2 * b, 0);
        element5.p2 = new Vector2(0, a + 2 * b);
        pattern.addElement(element5);

        PatternElement element5b = new PatternElement();
        element5b.constraint = plankLong;
        element5b.visible = false;
        element5b.shape = shape;
        element5b.rotation = Math.PI / 2;
        element5b.tailored = true;
        element5b.origin = new Vector2(b, 0);
        element5b.p1 = new Vector2(a + 2 * b, 0);
        element5b.p2 = new Vector2(0, a + 2 * b);
        pattern.addElement(element5b);

        SizeConstraint plankShort = new SizeConstraint();
        plankShort.length = 0.152;
        plankShort.width = 0.152;
        plankShort.setCondition("length==0.152 && width==0.152");

        PatternElement element6 = new PatternElement();
        element6.constraint = plankShort;
        element6.origin = new Vector2(2 * b, 2 * b);
        element6.p1 = new Vector2(a + 2 * b, 0);
        element6.p2 = new Vector2(0, a + 2 * b);
        pattern.addElement(element6);

        return pattern;
    }

    /**
     * Builds two whole tiles and four half tiles of 0.305 by 0.152.
     */
    public static PatternDefinition createTileLayout305(String key) {
        PatternDefinition patternDefinition = new PatternDefinition();
        patternDefinition.key = key;
        patternDefinition.family = "objectflor";

        double l_3 = 0.305;
        double l_6 = 0.152;
        double shapeLength = 0.305;

        // elements
        SizeConstraint tile1 = new SizeConstraint();
        tile1.length = 0.305;
        tile1.width = 0.305;
        tile1.fixedAspect = true;
        tile1.setCondition("length==0.305 && width==0.305");

        PatternElement element1 = new PatternElement();
        element1.constraint = tile1;
        element1.origin = new Vector2(0, 0);
        // p1 is 3*0.305+2*0.152 = 1.219 and p2 (0.305, 0.305).
        element1.p1 = new Vector2(3 * l_3 + 2 * l_6, 0);
        element1.p2 = new Vector2(l_3, l_3);
        patternDefinition.addElement(element1);

        PatternElement element2 = new PatternElement();
        element2.constraint = tile1;
        element2.visible = false;
        // The hidden tile starts at (0.457, -0.152).
        element2.origin = new Vector2(l_3 + l_6, -l_6);
        element2.p1 = new Vector2(3 * l_3 + 2 * l_6, 0);
        element2.p2 = new Vector2(l_3, l_3);
        patternDefinition.addElement(element2);

        SizeConstraint tile2 = new SizeConstraint();
        tile2.length = 0.305;
        tile2.width = 0.152;
        // The half tiles accept length >= 0.305 and width >= 0.152 and are cut to 0.305 by 0.152.
        tile2.setCondition("length>=0.305 && width>=0.152");

        double[] points = {0, 0, shapeLength, shapeLength};
        double[] points2 = {0, l_6, l_6, 0};
        PolygonShape shape = new PolygonShape();
        shape.setPoints(points, points2);

        PatternElement element3 = new PatternElement();
        element3.constraint = tile2;
        element3.shape = shape;
        element3.tailored = true;
        element3.origin = new Vector2(2*l_3 + 2*l_6, 0);
        element3.p1 = new Vector2(3 * l_3 + 2 * l_6, 0);
        element3.p2 = new Vector2(l_3, l_3);
        patternDefinition.addElement(element3);

        PatternElement element3b = new PatternElement();
        element3b.constraint = tile2;
        element3b.visible = false;
        element3b.shape = shape;
        element3b.tailored = true;
        element3b.origin = new Vector2(l_3 + l_6, l_6);
        element3b.p1 = new Vector2(3 * l_3 + 2 * l_6, 0);
        element3b.p2 = new Vector2(l_3, l_3);
        patternDefinition.addElement(element3b);

        PatternElement element4 = new PatternElement();
        element4.constraint = tile2;
        element4.visible = false;
        element4.shape = shape;
        element4.rotation = Math.PI / 2;
        element4.tailored = true;
        // The turned halves start at (0.457, -0.153) and (0, -0.001).
        element4.origin = new Vector2(l_3 + l_6, l_6 - shapeLength);
        element4.p1 = new Vector2(3 * l_3 + 2 * l_6, 0);
        element4.p2 = new Vector2(l_3, l_3);
        patternDefinition.addElement(element4);

        PatternElement element5 = new PatternElement();
        element5.constraint = tile2;
        element5.visible = false;
        element5.shape = shape;
        element5.rotation = Math.PI / 2;
        element5.tailored = true;
        element5.origin = new Vector2(0, 2*l_6 - shapeLength);
        element5.p1 = new Vector2(3 * l_3 + 2 * l_6, 0);
        element5.p2 = new Vector2(l_3, l_3);
        patternDefinition.addElement(element5);

        return patternDefinition;
    }

    /**
     * Builds two half-plank pieces at PI/4 and 3*PI/4; the 0.152 plank is the starting size.
     */
    public final PatternDefinition createDiagonalPlankLayout(String key) {
        PatternDefinition pattern = new PatternDefinition();
        pattern.key = key;
        pattern.family = "objectflor";
        pattern.resolved = false;

        // elements
        SizeConstraint plank = new SizeConstraint();
        plank.length = 0.914;
        plank.width = 0.152;
        plank.setCondition("length==0.914 && (width==0.102 || width==0.152)");

        PatternElement element1 = new PatternElement();
        element1.constraint = plank;

        // Passing true cuts the piece to half the plank length.
        setStaggerPolygon(element1, true);

        element1.rotation = Math.PI / 4;
        element1.tailored = true;
        // p1 is 0.5*length*sqrt(2), about 0.646, and p2 is width*sqrt(2), about 0.215. The cell
        // area equals length*width, about 0.139, the same as two half planks.
        element1.p1 = new Vector2(element1.evaluate("0.5*length*sqrt(2)"), 0);
        element1.p2 = new Vector2(0, element1.evaluate("width*sqrt(2)"));
        pattern.addElement(element1);

        PatternElement element2 = new PatternElement();
        element2.constraint = plank;
        element2.visible = false;
        setStaggerPolygon(element2, true);

        element2.rotation = 3 * Math.PI / 4;
        element2.tailored = true;
        element2.p1 = new Vector2(element2.evaluate("0.5*length*sqrt(2)"), 0);
        element2.p2 = new Vector2(0, element2.evaluate("width*sqrt(2)"));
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
     * Builds the same two diagonal pieces as createDiagonalPlankLayout, cut to a third of a 0.102
     * plank.
     */
    public final PatternDefinition createDiagonalPlankLayoutNarrow(String key) {
        PatternDefinition pattern = new PatternDefinition();
        pattern.key = key;
        pattern.family = "objectflor";
        pattern.resolved = false;

        // elements
        SizeConstraint plank = new SizeConstraint();
        plank.length = 0.914;
        plank.width = 0.102;
        plank.setCondition("length==0.914 && width==0.102");

        PatternElement element1 = new PatternElement();
        element1.constraint = plank;

        setStaggerPolygon(element1, false);

        element1.rotation = Math.PI / 4;
        element1.tailored = true;
        element1.p1 = new Vector2(element1.evaluate("length/3*sqrt(2)"), 0);
        element1.p2 = new Vector2(0, element1.evaluate("width*sqrt(2)"));
        pattern.addElement(element1);

        PatternElement element2 = new PatternElement();
        element2.constraint = plank;
        element2.visible = false;
        setStaggerPolygon(element2, false);

        element2.rotation = 3 * Math.PI / 4;
        element2.tailored = true;
        element2.p1 = new Vector2(element2.evaluate("length/3*sqrt(2)"), 0);
        element2.p2 = new Vector2(0, element2.evaluate("width*sqrt(2)"));
        pattern.addElement(element2);

        return pattern;
    }

    public static PatternDefinition createCornerCutLayout(String key) {
        PatternDefinition pattern = new PatternDefinition();
        pattern.key = key;
        pattern.family = "objectflor";

        // elements
        SizeConstraint plank = new SizeConstraint();
        plank.length = 0.305;
        plank.width = 0.305;
        plank.fixedAspect = true;
        plank.setCondition("length==0.305 || length==0.457");

        PatternElement element1 = new PatternElement();
        element1.constraint = plank;
        element1.origin = new Vector2(0, 0);
        element1.p1 = new Vector2(element1.evaluate("length"), 0);
        element1.p2 = new Vector2(0, element1.evaluate("width"));
        pattern.addElement(element1);

        SizeConstraint plank2 = new SizeConstraint();
        plank2.length = 0.152;
        plank2.width = 0.152;
        plank2.fixedAspect = true;
        plank2.setCondition("length<=0.5*e0.length");

        PatternElement element2 = new PatternElement();
        element2.constraint = plank2;
        double[] points = {0, element2.evaluate("length"), element2.evaluate("length")};
        double[] points2 = {0, element2.evaluate("width"), 0};
        PolygonShape shape = new PolygonShape();
        shape.setPoints(points, points2);
        element2.shape = shape;
        element2.tailored = true;
        element2.origin = new Vector2(element2.evaluate("e0.length-length"), 0);
        element2.p1 = new Vector2(element2.evaluate("e0.length"), 0);
        element2.p2 = new Vector2(0, element2.evaluate("e0.width"));
        pattern.addElement(element2);

        return pattern;
    }

    public static PatternDefinition createCornerCutLayoutTwoCorners(String key) {
        PatternDefinition pattern = new PatternDefinition();
        pattern.key = key;
        pattern.name = "57. Fliesenverlegung mit zwei abgeschnittenen Ecken und Dreieckschl\u00fcsselsteinen";
        pattern.family = "objectflor";

        // elements
        SizeConstraint plank = new SizeConstraint();
        plank.length = 0.305;
        plank.width = 0.305;
        plank.fixedAspect = true;
        plank.setCondition("length==0.305 || length==0.457");

        PatternElement element1 = new PatternElement();
        element1.constraint = plank;
        element1.origin = new Vector2(0, 0);
        element1.p1 = new Vector2(element1.evaluate("length"), 0);
        element1.p2 = new Vector2(0, element1.evaluate("width"));
        pattern.addElement(element1);

        SizeConstraint plank2 = new SizeConstraint();
        plank2.length = 0.102;
        plank2.width = 0.102;
        plank2.fixedAspect = true;
        plank2.setCondition("length<=0.5*e0.length");

        PatternElement element2 = new PatternElement();
        element2.constraint = plank2;
        double[] points = {0, element2.evaluate("length"), element2.evaluate("length")};
        double[] points2 = {0, element2.evaluate("width"), 0};
        PolygonShape shape = new PolygonShape();
        shape.setPoints(points, points2);
        element2.shape = shape;
        element2.tailored = true;
        element2.origin = new Vector2(element2.evaluate("e0.length-length"), 0);
        element2.p1 = new Vector2(element2.evaluate("e0.length"), 0);
        element2.p2 = new Vector2(0, element2.evaluate("e0.width"));
        pattern.addElement(element2);

        PatternElement element3 = new PatternElement();
        element3.constraint = plank2;
        element3.visible = false;
        double[] points3 = {0, element3.evaluate("length"), element3.evaluate("length")};
        double[] points4 = {0, element3.evaluate("width"), 0};
        PolygonShape shape2 = new PolygonShape();
        shape2.setPoints(points3, points4);
        element3.shape = shape2;
        element3.rotation = Math.PI;
        element3.tailored = true;
        element3.origin = element3.evaluatePoint("length", "e0.width");
        element3.p1 = new Vector2(element3.evaluate("e0.length"), 0);
        element3.p2 = new Vector2(0, element3.evaluate("e0.width"));
        pattern.addElement(element3);

        return pattern;
    }


;

    // Triangle outline spanned by the element's evaluated length and width.
    private static void setOutline(PatternElement element) {
        double[] x = new double[]{0, element.evaluate("length"), element.evaluate("length")};
        double[] y = new double[]{0, element.evaluate("width"), 0};
        PolygonShape p = new PolygonShape();
        p.setPoints(x, y);
        element.shape = p;
    }

    public final PatternDefinition createObjectFloor(String key) {
        double lengthX = 0.61 / 2;
        double radius = 0.61 / 2;
        PatternDefinition definition = new PatternDefinition();
        definition.key = key;
        definition.family = "objectflor";
        definition.resolved = false;

        SizeConstraint t1 = new SizeConstraint();
        t1.length = lengthX;
        t1.width = radius;
        t1.fixedAspect = true;

        PatternElement element1 = new PatternElement();
        element1.constraint = t1;
        setOutline(element1);
        element1.rotation = 0.7853981633974483;
        element1.tailored = true;
        element1.origin = new Vector2(0, element1.evaluate("length*sqrt(2)"));
        element1.p1 = new Vector2(element1.evaluate("2*length*sqrt(2)"), 0);
        element1.p2 = element1.evaluatePoint("length*sqrt(2)", "length*sqrt(2)");
        definition.addElement(element1);

        PatternElement element2 = new PatternElement();
        element2.constraint = t1;
        element2.visible = false;
        setOutline(element2);
        element2.rotation = 2.356194490192345;
        element2.tailored = true;
        element2.origin = new Vector2(element2.evaluate("length*sqrt(2)"), 0);
        element2.p1 = new Vector2(element2.evaluate("2*length*sqrt(2)"), 0);
        element2.p2 = element2.evaluatePoint("length*sqrt(2)", "length*sqrt(2)");
        definition.addElement(element2);

        PatternElement element3 = new PatternElement();
        element3.constraint = t1;
        element3.visible = false;
        setOutline(element3);
        element3.rotation = 3.9269908169872414;
        element3.tailored = true;
        element3.origin = new Vector2(element3.evaluate("length*sqrt(2)"), 0);
        element3.p1 = new Vector2(element3.evaluate("2*length*sqrt(2)"), 0);
        element3.p2 = element3.evaluatePoint("length*sqrt(2)", "length*sqrt(2)");
        definition.addElement(element3);

        PatternElement element4 = new PatternElement();
        element4.constraint = t1;
        element4.visible = false;
        setOutline(element4);
        element4.rotation = 5.497787143782138;
        element4.tailored = true;
        element4.origin = new Vector2(0, element4.evaluate("-length*sqrt(2)"));
        element4.p1 = new Vector2(element4.evaluate("2*length*sqrt(2)"), 0);
        element4.p2 = element4.evaluatePoint("length*sqrt(2)", "length*sqrt(2)");
        definition.addElement(element4);

        SizeConstraint t2 = new SizeConstraint();
        t2.length = lengthX;
        t2.width = radius;
        t2.fixedAspect = true;
        t2.setMatchCondition("length==e0.length");


        PatternElement element5 = new PatternElement();
        element5.constraint = t2;
        setOutline(element5);
        element5.rotation = 2.356194490192345;
        element5.tailored = true;
        element5.origin = element5.evaluatePoint("length*sqrt(2)", "length*sqrt(2)");
        element5.p1 = new Vector2(element5.evaluate("2*length*sqrt(2)"), 0);
        element5.p2 = element5.evaluatePoint("length*sqrt(2)", "length*sqrt(2)");
        definition.addElement(element5);


        PatternElement element6 = new PatternElement();
        element6.constraint = t2;
        element6.visible = false;
        setOutline(element6);
        element6.rotation = 3.9269908169872414;
        element6.tailored = true;
        element6.origin = element6.evaluatePoint("length*sqrt(2)" ,"-length*sqrt(2)");
        element6.p1 = new Vector2(element6.evaluate("2*length*sqrt(2)"), 0);
        element6.p2 = element6.evaluatePoint("length*sqrt(2)", "length*sqrt(2)");
        definition.addElement(element6);


        PatternElement element7 = new PatternElement();
        element7.constraint = t2;
        element7.visible = false;
        setOutline(element7);
        element7.rotation = 5.497787143782138;
        element7.origin = new Vector2(0, 0);
        element7.tailored = true;
        element7.p1 = new Vector2(element7.evaluate("2*length*sqrt(2)"), 0);
        element7.p2 = element7.evaluatePoint("length*sqrt(2)", "length*sqrt(2)");
        definition.addElement(element7);


        PatternElement element8 = new PatternElement();
        element8.constraint = t2;
        element8.visible = false;
        setOutline(element8);
        element8.rotation = 0.7853981633974483;
        element8.origin = new Vector2(0, 0);
        element8.tailored = true;
        element8.p1 = new Vector2(element8.evaluate("2*length*sqrt(2)"), 0);
        element8.p2 = element8.evaluatePoint("length*sqrt(2)", "length*sqrt(2)");
        definition.addElement(element8);


        return definition;
    }

    public final PatternDefinition createBoxedTileLayout(String key) {
        double gap = 0.005;

        PatternDefinition definition = new PatternDefinition();
        definition.key = key;
        definition.family = "objectflor";
        definition.resolved = false;

        SizeConstraint t1 = new SizeConstraint();
        t1.length = 0.929;
        t1.width = 0.929;
        t1.setCondition("length==0.929 && width==0.929");

        PatternElement element1 = new PatternElement();
        element1.constraint = t1;
        setPolygonFromExpressions(element1, "0.305", "0.457");
        element1.origin = new Vector2(0.005, 0);
        element1.p1 = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element1.p2 = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element1);

        PatternElement element2 = new PatternElement();
        element2.constraint = t1;
        element2.visible = false;
        setPolygonFromExpressions(element2, "0.305", "0.152");
        element2.tailored = true;
        element2.origin = new Vector2(0.457 + 2.0 * gap, 0);
        element2.p1 = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element2.p2 = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element2);

        PatternElement element3 = new PatternElement();
        element3.constraint = t1;
        element3.visible = false;
        setPolygonFromExpressions(element3, "0.152", "0.305");
        element3.tailored = true;
        element3.origin = new Vector2(-0.305, 0);
        element3.p1 = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element3.p2 = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element3);

        PatternElement element4 = new PatternElement();
        element4.constraint = t1;
        element4.visible = false;
        setPolygonFromExpressions(element4, "0.305", "0.305");
        element4.tailored = true;
        element4.origin = new Vector2(-0.305, 0.157);
        element4.p1 = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element4.p2 = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element4);

        PatternElement element5 = new PatternElement();
        element5.constraint = t1;
        element5.visible = false;
        setPolygonFromExpressions(element5, "0.457", "0.152");
        element5.tailored = true;
        element5.origin = new Vector2(-0.305, 0.457 + 2.0 * gap);
        element5.p1 = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element5.p2 = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element5);

        PatternElement element6 = new PatternElement();
        element6.constraint = t1;
        element6.visible = false;
        setPolygonFromExpressions(element6, "0.457", "0.305");
        element6.tailored = true;
        element6.origin = new Vector2(-0.148, 0.457 + 2.0 * gap);
        element6.p1 = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element6.p2 = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element6);

        PatternElement element7 = new PatternElement();
        element7.constraint = t1;
        element7.visible = false;
        setPolygonFromExpressions(element7, "0.457", "0.457");
        element7.tailored = true;
        element7.origin = new Vector2(0.152 + 2.0 * gap, 0.31);
        element7.p1 = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element7.p2 = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element7);

        PatternElement element8 = new PatternElement();
        element8.constraint = t1;
        element8.visible = false;
        setPolygonFromExpressions(element8, "0.152", "0.457");
        element8.tailored = true;
        element8.origin = new Vector2(0.152 + 2.0 * gap, 0.772);
        element8.p1 = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element8.p2 = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element8);

        PatternElement element9 = new PatternElement();
        element9.constraint = t1;
        element9.visible = false;
        setPolygonFromExpressions(element9, "0.152", "0.152");
        element9.tailored = true;
        element9.origin = new Vector2(0.005, 0.31);
        element9.p1 = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element9.p2 = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element9);

        // thin joint strips between the tiles
        SizeConstraint t2 = new SizeConstraint();
        t2.length = 1.0;
        t2.width = 0.005;
        t2.setCondition("width==" + 0.005);

        PatternElement element10 = new PatternElement();
        setPolygonFromExpressions(element10, "0.005", "0.924");
        element10.constraint = t2;
        element10.origin = new Vector2(-0.305, -0.005);
        element10.p1 = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element10.p2 = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element10);

        PatternElement element11 = new PatternElement();
        setPolygonFromExpressions(element11, "0.929", "0.005");
        element11.constraint = t2;
        element11.visible = false;
        element11.origin = new Vector2(-0.310, 0);
        element11.p1 = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element11.p2 = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element11);

        PatternElement element12 = new PatternElement();
        setPolygonFromExpressions(element12, "0.005", "0.305");
        element12.constraint = t2;
        element12.visible = false;
        element12.origin = new Vector2(-0.305, 0.152);
        element12.p1 = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element12.p2 = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element12);

        PatternElement element13 = new PatternElement();
        setPolygonFromExpressions(element13, "0.005", "0.462");
        element13.constraint = t2;
        element13.visible = false;
        element13.origin = new Vector2(-0.305, 0.462);
        element13.p1 = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element13.p2 = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element13);

        PatternElement element14 = new PatternElement();
        setPolygonFromExpressions(element14, "0.005", "0.614");
        element14.constraint = t2;
        element14.visible = false;
        element14.origin = new Vector2(0.005, 0.305);
        element14.p1 = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element14.p2 = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element14);

        PatternElement element15 = new PatternElement();
        setPolygonFromExpressions(element15, "0.005", "0.457");
        element15.constraint = t2;
        element15.visible = false;
        element15.origin = new Vector2(0.162, 0.767);
        element15.p1 = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element15.p2 = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element15);

        PatternElement element16 = new PatternElement();
        setPolygonFromExpressions(element16, "0.462", "0.005");
        element16.constraint = t2;
        element16.visible = false;
        element16.p1 = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element16.p2 = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element16);

        PatternElement element17 = new PatternElement();
        setPolygonFromExpressions(element17, "0.457", "0.005");
        element17.constraint = t2;
        element17.visible = false;
        element17.origin = new Vector2(-0.153, 0.467);
        element17.p1 = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element17.p2 = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element17);

        PatternElement element18 = new PatternElement();
        setPolygonFromExpressions(element18, "0.614", "0.005");
        element18.constraint = t2;
        element18.visible = false;
        element18.origin = new Vector2(0.157, 0.31);
        element18.p1 = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element18.p2 = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element18);

        PatternElement element19 = new PatternElement();
        setPolygonFromExpressions(element19, "0.305", "0.005");
        element19.constraint = t2;
        element19.visible = false;
        element19.origin = new Vector2(0.457 + gap, 0);
        element19.p1 = new Vector2(0.919 + 2.0 * gap, 0.457 + gap);
        element19.p2 = new Vector2(0, 0.919 + 2.0 * gap);
        definition.addElement(element19);

        return definition;
    }

    public final PatternDefinition createNaturoKork(String key) {
        double lengthX = 0.3;
        double radius = 0.15;
        PatternDefinition definition = new PatternDefinition();
        definition.key = key;
        definition.family = "NaturoKork";
        definition.resolved = false;

        SizeConstraint t1 = new SizeConstraint();
        t1.length = 0.3;
        t1.width = 0.15;
        t1.setCondition("length>=0.3 && width>=0.15");

        PatternElement element1 = new PatternElement();
        element1.constraint = t1;
        setPolygonFromValues(element1, radius, lengthX);
        element1.rotation = 0.7853981633974483;
        element1.tailored = true;
        element1.p1 = new Vector2(lengthX * Math.sqrt(2), 0);
        element1.p2 = new Vector2(0, radius * Math.sqrt(2));
        definition.addElement(element1);

        PatternElement element3 = new PatternElement();
        element3.constraint = t1;
        setPolygonFromValues(element3, radius, lengthX);
        element3.tailored = true;
        element3.visible = false;
        element3.rotation = 2.356194490192345;
        element3.p1 = new Vector2(lengthX * Math.sqrt(2), 0);
        element3.p2 = new Vector2(0, radius * Math.sqrt(2));
        definition.addElement(element3);
        return definition;
    }

    public final PatternDefinition createTileVariant(int id, String key, double l1, double l2) {
        PatternDefinition definition = new PatternDefinition();
        definition.key = key;
        definition.family = "NaturoKork";


        SizeConstraint t1 = new SizeConstraint();
        t1.length = l1;
        t1.width = l1;
        t1.setCondition("width>=" + l1 + " && length>=" + l1);

        double lengthX = l1;
        double radius = l1;

        PatternElement element1 = new PatternElement();
        setPolygonFromExpressions(element1, "" + l1, "" + l1);
        element1.constraint = t1;
        element1.tailored = true;
        element1.p1 = new Vector2(lengthX, 0);
        element1.p2 = new Vector2(0, radius);
        definition.addElement(element1);

        switch (id) {
            case 1:
            case 4: {
                SizeConstraint t2 = new SizeConstraint();
                t2.length = l2;
                t2.width = l2;
                t2.setCondition("width>=" + l2 + " && length>=" + l2);


                PatternElement element2 = new PatternElement();
                element2.tailored = true;
                element2.constraint = t2;
                setPolygonFromValues(element2, l2, l2);
                element2.rotation = 0.7853981633974483;
                element2.origin = new Vector2(-l2 * 0.5 * Math.sqrt(2.0), 0);
                element2.p1 = new Vector2(lengthX, 0);
                element2.p2 = new Vector2(0, radius);
                definition.addElement(element2);
                break;
            }
            case 2:{
                SizeConstraint t2 = new SizeConstraint();
                t2.length = l2;
                t2.width = l2;
                t2.setCondition("width>=" + l2 + " && length>=" + l2);

                PatternElement element2 = new PatternElement();
                element2.constraint = t2;
                setPolygonFromValues(element2, l2, l2);
                element2.rotation = 0.7853981633974483;
                element2.tailored = true;
                element2.origin = new Vector2(-l2 * 0.5 * Math.sqrt(2.0), 0);
                element2.p1 = new Vector2(lengthX * 2, 0);
                element2.p2 = new Vector2(0, radius * 2);
                definition.addElement(element2);

                SizeConstraint t3 = new SizeConstraint();
                t3.length = l2;
                t3.width = l2;
                t3.setCondition("width>=" + l2 + " && length>=" + l2);

                PatternElement element3 = new PatternElement();
                element3.constraint = t3;
                setPolygonFromValues(element3, l2, l2);
                element3.rotation = 0.7853981633974483;
                element3.tailored = true;
                element3.origin = new Vector2(-l2 * 0.5 * Math.sqrt(2.0), 0);
                element3.p1 = new Vector2(lengthX * 2, 0);
                element3.p2 = new Vector2(0, radius * 2);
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
        definition.family = "NaturoKork";
        definition.resolved = false;

        SizeConstraint t1 = new SizeConstraint();
        t1.length = lengthX;
        t1.width = lengthY;
        t1.setCondition("length>=" + size + "&& width>=" + size);

        PatternElement element1 = new PatternElement();
        setPolygonFromValues(element1, lengthX, lengthY);
        element1.tailored = true;
        element1.constraint = t1;
        element1.origin = new Vector2(0, 0);
        element1.p1 = new Vector2(lengthX + radius, lengthY - radius);
        element1.p2 = new Vector2(radius, lengthY);
        definition.addElement(element1);


        SizeConstraint t2 = new SizeConstraint();
        t2.length = radius;
        t2.width = radius2;
        t2.setCondition("length>=" + radius + " && width>=" + radius2);

        PatternElement element2 = new PatternElement();
        element2.tailored = true;
        element2.constraint = t2;
        setPolygonFromValues(element2, radius, radius2);
        element2.origin = new Vector2(-radius, 0);
        element2.p1 = new Vector2(lengthY * 2 + radius2, 0);
        element2.p2 = new Vector2(lengthY, radius);

        element2.origin = new Vector2(0, lengthY);
        element2.p1 = new Vector2(lengthX + radius, lengthY - radius);
        element2.p2 = new Vector2(radius, lengthY);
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
        definition.family = "NaturoKork";

        definition.resolved = false;

        SizeConstraint t1 = new SizeConstraint();
        t1.length = lengthX;
        t1.width = lengthY;
        t1.setCondition("length>=" + size + "&& width>=" + height);

        PatternElement element1 = new PatternElement();
        setPolygonFromValues(element1, lengthY, lengthX);
        element1.constraint = t1;
        element1.tailored = true;
        element1.origin = new Vector2(0, 0);
        element1.p1 = new Vector2(lengthX + radius, lengthY - radius);
        element1.p2 = new Vector2(radius, lengthY);
        definition.addElement(element1);


        SizeConstraint t2 = new SizeConstraint();
        t2.length = radius;
        t2.width = radius2;
        t2.setCondition("length>=" + radius + " && width>=" + radius2);


        PatternElement element2 = new PatternElement();
        element2.constraint = t2;
        setPolygonFromValues(element2, radius, radius2);
        element2.tailored = true;
        element2.origin = new Vector2(-radius, 0);
        element2.p1 = new Vector2(lengthY * 2 + radius2, 0);
        element2.p2 = new Vector2(lengthY, radius);

        element2.origin = new Vector2(0, lengthY);
        element2.p1 = new Vector2(lengthX + radius, lengthY - radius);
        element2.p2 = new Vector2(radius, lengthY);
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
        definition.family = "NaturoKork";


        SizeConstraint t1 = new SizeConstraint();
        t1.length = lengthX;
        t1.width = lengthY;
        t1.setCondition("length>=" + size + " && width>=" + size);

        PatternElement element1 = new PatternElement();
        setPolygonFromValues(element1, lengthX, lengthY);
        element1.constraint = t1;
        element1.tailored = true;
        element1.origin = new Vector2(radius, radius);
        element1.p1 = new Vector2(lengthX + radius, 0);
        element1.p2 = new Vector2(0, lengthY + radius);
        definition.addElement(element1);


        SizeConstraint t2 = new SizeConstraint();
        t2.length = lengthX;
        t2.width = radius2;
        t2.setCondition("length>=" + size + " && width>=" + radius2);

        PatternElement element2 = new PatternElement();
        element2.constraint = t2;
        setPolygonFromValues(element2, radius2, lengthX);
        element2.tailored = true;
        element2.origin = new Vector2(radius, 0);
        element2.p1 = new Vector2(lengthX + radius, 0);
        element2.p2 = new Vector2(0, lengthY + radius);
        definition.addElement(element2);


        PatternElement element3 = new PatternElement();
        element3.constraint = t2;
        element3.visible = false;
        setPolygonFromValues(element3, radius2, lengthX);
        element3.tailored = true;
        element3.rotation = 1.5707963267948966;
        element3.origin = new Vector2(0, 0);
        element3.p1 = new Vector2(lengthX + radius, 0);
        element3.p2 = new Vector2(0, lengthY + radius);
        definition.addElement(element3);

        SizeConstraint t3 = new SizeConstraint();
        t3.length = radius;
        t3.width = radius;
        t3.setCondition("length>=" + radius + " && width>=" + radius);
        PatternElement element4 = new PatternElement();
        element4.constraint = t3;
        setPolygonFromValues(element4, radius, radius);
        element4.tailored = true;
        element4.origin = new Vector2(0, 0);
        element4.p1 = new Vector2(lengthX + radius, 0);
        element4.p2 = new Vector2(0, lengthY + radius);
        definition.addElement(element4);
        return definition;
    }

    public final PatternDefinition createKorkEdge(String key, double size) {
        double lengthX = size;
        double lengthY = size;
        double radius = 0.1;
        PatternDefinition definition = new PatternDefinition();
        definition.key = key;
        definition.family = "NaturoKork";
        definition.resolved = false;

        SizeConstraint t1 = new SizeConstraint();
        t1.length = lengthX;
        t1.width = lengthY;
        t1.setCondition("length>=" + size + "&& width>=" + size);

        PatternElement element1;
        setPolygonFromValues(element1 = new PatternElement(), lengthX, lengthY);
        element1.constraint = t1;
        element1.tailored = true;
        element1.origin = new Vector2(radius, radius);
        element1.p1 = new Vector2(lengthX + radius, 0);
        element1.p2 = new Vector2(0, lengthY + radius);
        definition.addElement(element1);


        SizeConstraint t2 = new SizeConstraint();
        t2.length = lengthX;
        t2.width = 0.100;
        t2.setCondition("length>=" + size + " && width>=0.100");
        PatternElement element2;
        setPolygonFromValues(element2 = new PatternElement(), 0.100, lengthX);
        element2.constraint = t2;
        element2.tailored = true;
        element2.origin = new Vector2(radius, 0);
        element2.p1 = new Vector2(lengthX + radius, 0);
        element2.p2 = new Vector2(0, lengthY + radius);
        definition.addElement(element2);


        SizeConstraint t3 = new SizeConstraint();
        t3.length = 0.900;
        t3.width = 0.100;
        t3.setCondition("length>=0.900 && width>=0.100");
        PatternElement element3;
        setPolygonFromValues(element3=new PatternElement(), 0.100, 0.900);
        element3.constraint = t3;
        element3.tailored = true;
        element3.rotation = 1.5707963267948966;
        element3.origin = new Vector2(0, 0);
        element3.p1 = new Vector2(lengthX + radius, 0);
        element3.p2 = new Vector2(0, 0.900);
        definition.addElement(element3);

        return definition;
    }


/**
 * Pattern types and pattern definitions.
 */
;

    public final PatternDefinition createHerringbone(String pattern) {
        PatternDefinition definition = new PatternDefinition();
        definition.key = pattern;
        definition.family = "NaturoKork";
        definition.resolved = false;
        double l = 0.55, w = 0.1;

        // one horizontal element
        SizeConstraint t = new SizeConstraint();
        t.length = l;
        t.width = w;
        t.setCondition("length>=0.450 && width>=0.100");

        PatternElement e = new PatternElement();
        e.constraint = t;
        setTrapezoidOutline(e, l, w);
        e.tailored = true;
        e.origin = new Vector2(w,0.);
        e.p1 = new Vector2(l-w, l-w);
        e.p2 = new Vector2(-w, l);
        definition.addElement(e);

        // one vertical element
        t = new SizeConstraint();
        t.length = l;
        t.width = w;
        t.setCondition("length>=0.450 && width>=0.100");

        e = new PatternElement();
        e.tailored = true;
        setMirroredTrapezoidOutline(e, l, w);
        e.constraint = t;
        e.visible = false;
        e.rotation = Math.PI / 2.;
        e.origin = new Vector2(w,w);
        e.p1 = new Vector2(l-w, l-w);
        e.p2 = new Vector2(-w, l);
        definition.addElement(e);

        // one square element
        t = new SizeConstraint();
        t.length = 0.45;
        t.width = 0.45;
        t.setCondition("length>=0.450 && width>=0.450");

        e = new PatternElement();
        setPolygonFromValues(e, 0.45, 0.45);
        e.constraint = t;
        e.tailored = true;
        e.origin = new Vector2(l+2*w,-l);
        e.p1 = new Vector2(l-w, l-w);
        e.p2 = new Vector2(-w, l);
        definition.addElement(e);
        return definition;
    }

    public final PatternDefinition createRegularHalf(String pattern) {
        double l = 0.55, w = 0.1;
        PatternDefinition definition = new PatternDefinition();
        definition.key = pattern;
        definition.family = "NaturoKork";
        definition.resolved = false;
        // one horizontal element
        SizeConstraint t = new SizeConstraint();
        t.length = l;
        t.width = w;
        t.setCondition("length>=0.550 && width>=0.100");

        PatternElement e = new PatternElement();
        e.constraint = t;
        e.tailored = true;
        setChamferOutline(e, l, w);
        e.p1 = new Vector2(l, 0.);
        e.p2 = new Vector2(0., l);
        definition.addElement(e);

        // one rotated element
        t = new SizeConstraint();
        t.length = l;
        t.width = w;
        t.setCondition("length>=0.550 && width>=0.100");

        e = new PatternElement();
        e.rotation = Math.PI / 2.;
        e.constraint = t;
        e.visible = false;
        e.tailored = true;
        setChamferOutline(e, l, w);
        e.origin = new Vector2(-w/2.,w/2.);
        e.p1 = new Vector2(l, 0.);
        e.p2 = new Vector2(0., l);
        definition.addElement(e);

        // one square element
        t = new SizeConstraint();
        t.length = 0.45;
        t.width = 0.45;
        t.setCondition("length>=0.450 && width>=0.450");

        e = new PatternElement();
        setPolygonFromValues(e, 0.45, 0.45);
        e.tailored = true;
        e.constraint = t;
        e.origin = new Vector2(w/2.,w);
        e.p1 = new Vector2(0.45+w, 0.);
        e.p2 = new Vector2(0., 0.45+w);
        definition.addElement(e);
        return definition;
    }

    public final PatternDefinition createStaggeredStrip(String pattern) {
        // generates a strip of long and short tiles,
        // staggered by half
        PatternDefinition definition = new PatternDefinition();
        definition.key = pattern;
        definition.family = "NaturoKork";

        // one long element
        SizeConstraint t = new SizeConstraint();
        t.length = 0.6;
        t.width = 0.12;
        t.setCondition("length==0.6 && width==0.120");

        PatternElement e = new PatternElement();
        e.constraint = t;
        e.origin = new Vector2(0,0.);
        e.p1 = new Vector2(0.72, 0.);
        e.p2 = new Vector2(0.36, 0.12);
        definition.addElement(e);

        // one short element
        t = new SizeConstraint();
        t.length = 0.24;
        t.width = 0.12;
        t.setCondition("length==0.6 && width==0.120");

        e = new PatternElement();
        e.constraint = t;
        e.tailored = true;
        setPolygonFromValues(e, 0.12, 0.12);
        e.rotation = 3*Math.PI/2;
        e.origin = new Vector2(0.72, 0.);
        e.p1 = new Vector2(0.72, 0.);
        e.p2 = new Vector2(0.36, 0.12);
        definition.addElement(e);
        return definition;
    }

    public final PatternDefinition createNotchedStrip(String pattern) {
        // generates a strip of long tiles
        // separated by a notch (slot)
        double notch = 0.02;
        PatternDefinition definition = new PatternDefinition();
        definition.key = pattern;
        definition.family = "NaturoKork";

        // one long element
        SizeConstraint t = new SizeConstraint();
        t.length = 0.6;
        t.width = 0.12;
        t.setCondition("length==0.600 && width==0.120");

        PatternElement e = new PatternElement();
        e.constraint = t;
        e.origin = new Vector2(0,0.);
        e.p1 = new Vector2(0.6, 0.);
        e.p2 = new Vector2(0., 0.12+notch);
        definition.addElement(e);

        // one notch element
        t = new SizeConstraint();
        t.length = 0.6;
        t.width = notch;
        t.setCondition("length==0.600 && width==0.120");

        e = new PatternElement();
        e.constraint = t;
        setPolygonFromValues(e, notch, 0.6);
        e.tailored = true;
        e.origin = new Vector2(0.3, 0.12);
        e.p1 = new Vector2(0.6, 0.);
        e.p2 = new Vector2(0., 0.12+notch);
        definition.addElement(e);
        return definition;
    }

    public final PatternDefinition createBoxedPattern(String pattern) {
        // generates a square surrounded by tiles cross-aligned
        PatternDefinition definition = new PatternDefinition();
        definition.family = "NaturoKork";
        definition.key = pattern;

        // one long element
        SizeConstraint t = new SizeConstraint();
        t.length = 0.6;
        t.width = 0.12;
        t.setCondition("length==0.600 && width==0.120");

        PatternElement e = new PatternElement();
        e.constraint = t;
        e.origin = new Vector2(0,0.);
        e.p1 = new Vector2(0.6, 0.);
        e.p2 = new Vector2(0., 0.6);
        definition.addElement(e);

        // one height bar
        t = new SizeConstraint();
        t.length = 0.6;
        t.width = 0.12;
        t.setCondition("length==0.600 && width==0.120");

        e = new PatternElement();
        setPolygonFromValues(e, 0.12, 0.48);
        e.constraint = t;
        e.tailored = true;
        e.rotation = Math.PI / 2.;
        e.origin = new Vector2(0.24,0.);
        e.p1 = new Vector2(0.6, 0.);
        e.p2 = new Vector2(0., 0.6);
        definition.addElement(e);

        // one square element
        t = new SizeConstraint();
        t.length = 0.48;
        t.width = 0.48;
        t.setCondition("length>=0.480 && width>=0.480");

        e = new PatternElement();
        setPolygonFromValues(e, 0.48, 0.48);
        e.constraint = t;
        e.tailored = true;
        e.origin = new Vector2(-0.24,0.12);
        e.p1 = new Vector2(0.6, 0.);
        e.p2 = new Vector2(0., 0.6);
        definition.addElement(e);
        return definition;
    }

    public static PatternDefinition createSquareTile(String pattern, double angle) {
        // generates a square to be used in square pattern,
        // and parallelograms wrt. skew angle.
        PatternDefinition definition = new PatternDefinition();
        definition.key = pattern;
        definition.family = "NaturoKork";

        // one square element
        SizeConstraint t = new SizeConstraint();
        double size = 0.305;
        t.length = size;
        t.width = size;
        t.setCondition("length==0.305 && width==0.305");

        PatternElement e = new PatternElement();
        e.constraint = t;
        e.origin = new Vector2(0, 0);
        e.p1 = new Vector2(size, 0.);
        e.p2 = new Vector2(angle*size, size);
        definition.addElement(e);
        return definition;
    }

    public final PatternDefinition createLadderPattern(String pattern) {
        // generates a strip of parallel ladders
        PatternDefinition definition = new PatternDefinition();
        definition.key = pattern;
        definition.family = "NaturoKork";

        // one long element
        SizeConstraint t = new SizeConstraint();
        t.length = 0.6;
        t.width = 0.12;
        t.setCondition("length==0.6 && width==0.120");

        PatternElement e = new PatternElement();
        e.constraint = t;
        e.origin = new Vector2(0.12,0.);
        e.p1 = new Vector2(0.72, 0.);
        e.p2 = new Vector2(0., 0.12);
        definition.addElement(e);

        // one width bar
        t = new SizeConstraint();
        t.length = 0.6;
        t.width = 0.12;
        t.setCondition("length==0.6 && width==0.120");

        e = new PatternElement();
        e.constraint = t;
        e.setLength(0.6);
        e.setWidth(0.12);
        setPolygonFromValues(e, 0.12, 0.12);
        e.tailored = true;
        e.constraint = t;
        e.rotation = Math.PI / 2.;
        e.origin = new Vector2(0.,0.);
        e.p1 = new Vector2(0.72, 0.);
        e.p2 = new Vector2(0., 0.12);
        definition.addElement(e);
        return definition;
    }

    public final PatternDefinition createIrregularPattern(String pattern) {
        // generates an irregular pattern; no rotation is possible, only translation
        PatternDefinition definition = new PatternDefinition();
        definition.key = pattern;
        definition.family = "NaturoKork";
        definition.fixedShape = "irregular";
        definition.resolved = false;

        // make the horizontal rectangles
        SizeConstraint t = new SizeConstraint();
        t.length = 0.6;
        t.width = 0.12;
        t.setCondition("length==0.6 && width==0.120");
        t.irregular = true;

        PatternElement e = new PatternElement();
        e.constraint = t;
        e.origin = new Vector2(0.,0.);
        e.p1 = new Vector2(0.6, 0.);
        e.p2 = new Vector2(0.2, 0.14);
        definition.addElement(e);

        // then one single vertical as border
        t = new SizeConstraint();
        t.length = 0.6;
        t.width = 0.02;
        t.setCondition("length==0.6 && width==0.12");
        t.irregular = true;
        e = new PatternElement();
        setPolygonFromValues(e, 0.02, 0.6);
        e.tailored = true;
        e.constraint = t;
        e.origin = new Vector2(0.12,0.12);
        e.p1 = new Vector2(0.6, 0.);
        e.p2 = new Vector2(0.2, 0.14);
        definition.addElement(e);
        return definition;
    }

    public static PatternDefinition createRegularQuarter(String pattern) {
        // generates a tiling using horizontal and vertical 1:2 rectangles
        PatternDefinition definition = new PatternDefinition();
        definition.family = "NaturoKork";
        definition.key= pattern;

        // one horizontal element
        SizeConstraint t = new SizeConstraint();
        t.length = 0.6;
        t.width = 0.3;
        t.setCondition("length==0.6 && width==0.3");

        PatternElement e = new PatternElement();
        e.constraint = t;
        e.origin = new Vector2(0,0.);
        e.p1 = new Vector2(0.3+0.6, 0.);
        e.p2 = new Vector2(0.0, 0.3);
        definition.addElement(e);

        // one vertical element
        e = new PatternElement();
        e.constraint = t;
        e.origin = new Vector2(0.6,0.);
        e.rotation = Math.PI / 2.;
        e.p1 = new Vector2(0.3+0.6, 0.);
        e.p2 = new Vector2(0.0, 0.6);
        definition.addElement(e);
        return definition;
    }

    public final PatternDefinition createRegularThird(String pattern) {
        // generates a tiling using 1:2 rectangles and
        // triangles, each one half of a rectangle.
        PatternDefinition definition = new PatternDefinition();
        definition.family = "NaturoKork";
        definition.key = pattern;

        // one horizontal element
        SizeConstraint t = new SizeConstraint();
        t.length = 0.6;
        t.width = 0.3;
        t.setCondition("length==0.6 && width==0.3");

        PatternElement e = new PatternElement();
        e.constraint = t;
        e.origin = new Vector2(0,0.);
        e.p1 = new Vector2(0.6+0.6, 0.);
        e.p2 = new Vector2(0.6, 0.3);
        definition.addElement(e);

        // one triangle
        e = new PatternElement();
        e.constraint = t;
        setTriangleOutline(e, 0.6, 0.3);
        e.tailored = true;
        e.origin = new Vector2(0.6, 0.);
        e.p1 = new Vector2(0.6+0.6, 0.);
        e.p2 = new Vector2(0.6, 0.3);
        definition.addElement(e);

        // another triangle
        e = new PatternElement();
        e.constraint = t;
        setTriangleOutline(e, 0.6, 0.3);
        e.tailored = true;
        e.rotation = Math.PI;
        e.origin = new Vector2(0.6,0.);
        e.p1 = new Vector2(0.6+0.6, 0.);
        e.p2 = new Vector2(0.6, 0.3);
        definition.addElement(e);
        return definition;
    }

    public final PatternDefinition createTripleHerringbone(String pattern) {
        // generates a tiling using 1:2 rectangles, trapezoids
        // and triangles.
        PatternDefinition definition = new PatternDefinition();
        definition.family = "NaturoKork";
        definition.key = pattern;
        double l = 0.6;
        double w = 0.3;

        // one horizontal element
        SizeConstraint t = new SizeConstraint();
        t.length = l;
        t.width = w;
        t.setCondition("length==0.6 && width==0.3");

        PatternElement e = new PatternElement();
        e.constraint = t;
        e.origin = new Vector2(0,0.);
        e.p1 = new Vector2(l+l, 0.);
        e.p2 = new Vector2(l, w);
        definition.addElement(e);

        // one trapezoid
        e = new PatternElement();
        e.constraint = t;
        double xc[] = new double[] {0,l,l,l/2};
        double yc[] = new double[] {0,0,w,w};
        PolygonShape poly = new PolygonShape();
        poly.setPoints(xc,yc);
        e.shape = poly;
        e.tailored = true;
        e.origin = new Vector2(l,0.);
        e.p1 = new Vector2(l+l, 0.);
        e.p2 = new Vector2(l, w);
        definition.addElement(e);

        // one triangle
        e = new PatternElement();
        e.constraint = t;
        setTriangleOutline(e, w, w);
        e.origin = new Vector2(l,w);
        e.tailored = true;
        e.rotation = Math.PI / 2.;
        e.p1 = new Vector2(l+l, 0.);
        e.p2 = new Vector2(l, w);
        definition.addElement(e);
        return definition;
    }

    public final PatternDefinition createDoubleHerringbone(String pattern) {
        // generates a tiling using 1:2 rectangles and
        // triangles.
        PatternDefinition definition = new PatternDefinition();
        definition.family = "NaturoKork";
        definition.key = pattern;
        double l = 0.6;
        double w = 0.3;

        // one horizontal element
        SizeConstraint t = new SizeConstraint();
        t.length = l;
        t.width = w;
        t.setCondition("length==0.6 && width==0.3");

        PatternElement e = new PatternElement();
        e.constraint = t;
        e.origin = new Vector2(0,0.f);
        e.p1 = new Vector2(l+w, 0.);
        e.p2 = new Vector2(w, w);
        definition.addElement(e);

        // one triangle
        e = new PatternElement();
        e.tailored = true;
        e.constraint = t;
        setTriangleOutline(e, w, w);
        e.origin = new Vector2(l, w);
        e.rotation = Math.PI / 2.;
        e.p1 = new Vector2(l+w, 0.);
        e.p2 = new Vector2(w, w);
        definition.addElement(e);

        // another triangle
        e = new PatternElement();
        e.constraint = t;
        setTriangleOutline(e, w, w);
        e.origin = new Vector2(0.f,0.);
        e.tailored = true;
        e.rotation = -Math.PI / 2.;
        e.p1 = new Vector2(l+w, 0.);
        e.p2 = new Vector2(w, w);
        definition.addElement(e);
        return definition;
    }

    public final PatternDefinition createBoxedLadder(String pattern) {
        PatternDefinition definition = new PatternDefinition();
        definition.family = "NaturoKork";
        definition.key = pattern;
        double l = 0.6;
        double w = 0.3;

        // one horizontal element
        SizeConstraint t = new SizeConstraint();
        t.length = l;
        t.width = w;
        t.setCondition("length==0.6 && width==0.3");

        PatternElement e = new PatternElement();
        e.constraint = t;
        e.origin = new Vector2(0,0.f);
        e.p1 = new Vector2(l+w, 0.);
        e.p2 = new Vector2(0.,2*w);
        definition.addElement(e);
        e = new PatternElement();
        e.constraint = t;
        e.origin = new Vector2(w,w);
        e.p1 = new Vector2(l+w, 0.);
        e.p2 = new Vector2(0, 2*w);
        definition.addElement(e);

        // one triangle
        t = new SizeConstraint();
        t.length = l;
        t.width = w;
        t.setCondition("length>=0.3 && width==0.3");

        e = new PatternElement();
        e.constraint = t;
        e.tailored = true;
        setTriangleOutline(e, w, w);
        e.origin = new Vector2(l, w);
        e.rotation = Math.PI / 2.;
        e.p1 = new Vector2(l+w, 0.f);
        e.p2 = new Vector2(0., 2*w);
        definition.addElement(e);

        // another triangle
        e = new PatternElement();
        e.constraint = t;
        setTriangleOutline(e, w, w);
        e.tailored = true;
        e.origin = new Vector2(0.,2*w);
        e.rotation = Math.PI / 2.;
        e.p1 = new Vector2(l+w, 0.f);
        e.p2 = new Vector2(0, 2*w);
        definition.addElement(e);

        // another triangle
        e = new PatternElement();
        e.constraint = t;
        setTriangleOutline(e, w, w);
        e.tailored = true;
        e.origin = new Vector2(0.f,0.);
        e.rotation = -Math.PI / 2.;
        e.p1 = new Vector2(l+w, 0.);
        e.p2 = new Vector2(0, 2*w);
        definition.addElement(e);

        // another triangle
        e = new PatternElement();
        e.constraint = t;
        setTriangleOutline(e, w, w);
        e.tailored = true;
        e.origin = new Vector2(w,w);
        e.rotation = -Math.PI / 2.;
        e.p1 = new Vector2(l+w, 0.);
        e.p2 = new Vector2(0., 2*w);
        definition.addElement(e);
        return definition;
    }

    public final PatternDefinition createRotatedTile(String pattern, double l, double w) {
        // generates six-sided step shapes filling the plane
        PatternDefinition definition = new PatternDefinition();
        definition.family = "NaturoKork";
        definition.key = pattern;
        double r = Math.sqrt(l/2.*(l/2.) - l/4.*(l/4.));

        // one stair
        SizeConstraint t = new SizeConstraint();
        t.length = l;
        t.width = r;
        t.setCondition("length>=0.6 && width>="+w);

        PatternElement e = new PatternElement();
        e.tailored = true;
        e.constraint = t;
        setStepOutline(e, l, r);
        e.origin = new Vector2(0,0.f);
        e.p1 = new Vector2(l/2.+l/4., r);
        e.p2 = new Vector2(0., 2*r);
        definition.addElement(e);
        return definition;
    }

    public final PatternDefinition createRhombusPattern(String pattern) {
        PatternDefinition definition = new PatternDefinition();
        definition.family = "NaturoKork";
        definition.key = pattern;
        double l = 0.623;
        double r = Math.sqrt(l/2.*(l/2.) - l/4.*(l/4.));

        // one six-sided element and one rhombus
        SizeConstraint t = new SizeConstraint();
        t.length = l;
        t.width = r;
        t.setCondition("length>="+l+" && width>="+0.3);

        PatternElement e;
        e = new PatternElement();
        e.constraint = t;
        setStepOutline(e, l, r);
        e.tailored = true;
        e.origin = new Vector2(l/4.,-r);
        e.p1 = new Vector2(l, 0.);
        e.p2 = new Vector2(0., 2*r);
        definition.addElement(e);

        e = new PatternElement();
        e.constraint = t;
        setZigzagOutline(e, l, r);
        e.tailored = true;
        e.origin = new Vector2(0,0.f);
        e.p1 = new Vector2(l, 0.);
        e.p2 = new Vector2(0., 2*r);
        definition.addElement(e);
        return definition;
    }

    private static void setZigzagOutline(PatternElement element, double l, double w) {
        // generates a rhombus-like four-sided polygon
        double xc[] = new double[] {0,l/4.,l/2.,l/4.};
        double yc[] = new double[] {w,0,w,2.*w};
        PolygonShape poly = new PolygonShape();
        poly.setPoints(xc,yc);
        element.shape = poly;
    }        
        
    private static void setStepOutline(PatternElement element, double l, double w) {
        // generates a six-sided polygon with pointed left and right ends
        double xc[] = new double[] {0,l/4.,3*l/4.,l,3*l/4.,l/4.};
        double yc[] = new double[] {w,0,0,w,2.*w,2.*w};
        PolygonShape poly = new PolygonShape();
        poly.setPoints(xc,yc);
        element.shape = poly;
    }    
        
    private static void setTriangleOutline(PatternElement element, double l, double w) {
        // generates a shape such as one half of a rectangle
        double xc[] = new double[] {0,l,0};
        double yc[] = new double[] {0,0,w};
        PolygonShape poly = new PolygonShape();
        poly.setPoints(xc,yc);
        element.shape = poly;
    }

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
        poly.setPoints(xc,yc);
        element.shape = poly;
    }

    private static void setTrapezoidOutline(PatternElement element, double l, double w) {
        // generates a shape such as a trapezoidal that can be horizontally aligned
        // o - - -
        //    -  o
        //  -    
        //o       
        double xc[] = new double[] {0,w,l,l-w};
        double yc[] = new double[] {w,0,0,w};
        PolygonShape poly = new PolygonShape();
        poly.setPoints(xc,yc);
        element.shape = poly;
    }
    
    private static void setMirroredTrapezoidOutline(PatternElement element, double l, double w) {
        // generates a shape such as a trapezoidal that can be horizontally aligned
        // o       
        //  -    
        //    -  o
        // - - -
        double xc[] = new double[] {0,l-w,l,w};
        double yc[] = new double[] {0,0,w,w};
        PolygonShape poly = new PolygonShape();
        poly.setPoints(xc,yc);
        element.shape = poly;
    }

}
//}}}
