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
		if (key != null)
		{
			for (int index = 0; index < patternTypes.length; index++)
			{
				PatternType type = patternTypes[index];
				// Skips the null slot at index 4, so no key maps to it.
				if (type != null && key.equals(type.key))
					return index;
			}
		}
		// Unknown keys, and a null key, are passed to the evaluator.
		return ExpressionEvaluator.typeIndex(key);
	}
	
	
	public static String appendPatternKey(int index, String key, ArrayList tokens)
	{
		// Out-of-range indexes are treated like the null slot instead of throwing.
		PatternType type = (index >= 0 && index < FloorPatterns.patternTypes.length) ?
								FloorPatterns.patternTypes[index] : null;
		if (type != null)
		{
			tokens.add(key);
			if (type.repeats > 0)
			{
				// For repeats n the output is the key, then n-1 nulls, then the key again. For
				// example, 2 gives key, null, key; 1 gives key, key; and 0 gives the key once.
				for (int count = type.repeats - 1; count > 0; count--)
					tokens.add(null);
				tokens.add(key);
			}
			return type.key;
		}
		// An index out of range, or the null slot at 4, falls back to the evaluator. The key is
		// added only when the evaluator knows a type key, and null is returned otherwise.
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
		pattern.family = "esign";
		pattern.image = image;
		if (!ExpressionEvaluator.isSimpleKey(key))
			pattern.setFlag(1, false);
		
		int type = ExpressionEvaluator.typeIndex(key);

		PatternElement element = new PatternElement();
		// Type 4 gets a larger default size than every other type.
		if(type == 4) {
			element.setWidth(.64);
			element.setHeight(.32);
		} else {
			element.setWidth(.49);
			element.setHeight(.07);
		}
		element.clearSides();
		element.resetOffsets();
		element.setSide(0, true);
		element.setCorner(0, true);

		switch (type)
		{
			case 0:
			case 1:
			case 2:
				element.setSide(3, true);
				break;
				
			// Falls through on purpose: type 4 also gets corner 1 and then sides 1 and 3 from the
			// default branch. Adding a break here would leave it with side 0 only.
			case 4:
				element.setCorner(1, true);
				
			default:
				element.setSide(1, true);
				element.setSide(3, true);
				break;
		}
		
		switch (type)
		{
			case 8:
			case 9:
				// Only types 8 and 9 are mirrored.
				element.setMirrored(true);
				break;
				
			default:
				element.setMirrored(false);
				break;
		}
		pattern.addElement(element);

		return pattern;
	}

	//}}}

	
	//{{{ validateAll(elements) method

	public final boolean validateAll(ElementContainer container, PatternValidator validator, ValidationContext parentContext, MessageResources resources)
	{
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
		boolean success = true;
		ElementList list = item.list;
		// An element without a list counts as valid.
		if (list != null)
			success &= validator.validatorFor(list).validate(list, level, parentContext, resources);
		return success;
	}

	//}}}

	
	//{{{ maxElementExtent(list) method

	private static double maxElementExtent(ElementList list)
	{
		// An empty list gives 0.
		double extent = 0.;
		int count = list.template.elements.size();
		for(int i = 0; i < count; i++) {
			double margin = 0.0;
			// Each element contributes whichever is larger, its length or its width.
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
		ElementList small = new ElementList();
		small.setDefinition(pattern);
		// The result is ignored here. Only the template's state decides whether to go on.
		PatternValidator.checkList(small);
		
		//if the pattern has a fixed shape, do not proceed
		if(small.template.fixedShape != null){
			pattern.resolved = true;
			return true;
		}
		
		//do not proceed if unresolved
		if(!small.template.resolved) {
			return false;
		}
		
		// When either check fails this returns true and leaves pattern.resolved as it was.
		if(!pattern.checkContext(null) || !pattern.checkElements(small.element(), null))
			return true;

		double maxExtent = maxElementExtent(small);
		// Each half-size is twice the largest element extent, so the box is four extents wide. For
		// example, an extent of 0.49 gives a square from -0.98 to 0.98 on both axes.
		double margin = maxExtent * 2;	// half the width of our bounding shape
		double extent = maxExtent * 2;	// half the height of our bounding shape
		PolygonShape shape = PolygonShape.createShape(new double[][] {
				{ -margin, -extent },
				{ -margin,  extent },
				{  margin,  extent },
				{  margin, -extent }});

		ExpressionEvaluator evaluator = new ExpressionEvaluator();
		evaluator.shape = shape;
		evaluator.closed = true;
		evaluator.setReferenceSegment(1);
		OverlapResolver resolver = new OverlapResolver(null, evaluator);
		resolver.setShape(shape);

		ElementList large = new ElementList();
		small.copyTo(large);

		ArrayList items = large.template.elements;
		ArrayList[] overlaps = new ArrayList[items.size()];

		for (int index = 0; index < overlaps.length; index++)
		{
			PatternElement bigElement = (PatternElement) items.get(index);
			PatternElement smallElement = pattern.element(index);

			// Each pattern element is overwritten with its copied counterpart before overlaps are
			// collected. The loop runs over the copied list, so the pattern needs at least that
			// many elements.
			smallElement.copyFrom(bigElement);
			overlaps[index] = resolver.collectOverlaps(pattern, bigElement, large.element(index), index);
		}

		// The pattern's resolved flag reflects only this outcome.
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
		ElementList list = new ElementList();
		list.setDefinition(pattern);
		// Without a valid list, no file is written and the pattern is left unchanged.
		if (!PatternValidator.checkList(list))
			return false;

		PatternRenderer renderer = new PatternRenderer();
		// A 2:1 area to match the 80x40 image.
		renderer.setSize(1.816, 0.908);
		renderer.setElements(list);
		renderer.alignment = PatternRenderer.ALIGN_DEFAULT;
		renderer.drawOutline = false;
		renderer.style = PatternRenderer.STYLE_DEFAULT;
		renderer.colors = PatternRenderer.PALETTE_DEFAULT;
		
		renderer.scale = PatternRenderer.computeScale(list);
		renderer.setLabels(false);

		BufferedImage image = new BufferedImage(80, 40, BufferedImage.TYPE_INT_ARGB);
		renderer.draw(image);

		File tip = imageFile;
		String fileName = tip.getName();
		int index;
		// Only the last extension is replaced: "a.b.xml" becomes "a.b.png", and "floor" becomes
		// "floor.png". A name like ".x" has its dot at 0 and becomes ".png".
		if ((index = fileName.lastIndexOf('.')) != -1)
			fileName = fileName.substring(0, index) + ".png";
		else
			fileName += ".png";
		// With no parent directory, File(null, name) resolves the name against the current
		// directory.
		imageFile = new File(imageFile.getParent(), fileName);
		
		try
		{
			ImageIO.write(image, "png", imageFile);
		} 
		catch (IOException e)
		{
			return false;
		}

		// The image path is recorded only after a successful write. On IOException the pattern
		// keeps its old image.
		pattern.image = imageFile.getPath();
		return true;
	}

	//}}}

	

	

	

	//{{{ validateDefinition method

	public static void validateDefinition(PatternDefinition pattern)
	{
		int elementCount	= pattern.elementCount();
		Vector2 p1;
		Vector2 p2;
		


		// Walking backwards means the error reported is that of the last invalid element. An empty
		// pattern passes.
		for(int i = elementCount - 1;  i >= 0; i--)		// iterate backwards
		{
			PatternElement pe = pattern.element(i);
			if(pe.width() <= 0.0D || pe.height() <= 0.0D)
				throw new AssertionError("PatternDefinition must have a valid size");
			p1 = pe.p1;
			// A zero step along x or y is allowed only when the pattern has a fixed shape.
			if(p1.x == 0.0D && pattern.fixedShape == null)
				throw new AssertionError("PatternElement must have a valid x value for offset P1");
			p2 = pe.p2;
			if(p2.y == 0.0D && pattern.fixedShape == null)
				throw new AssertionError("PatternElement must have a valid y value for offset P2");
			// A tailored element must carry a shape. This is why createOffsetPattern sets a
			// polygon before marking its third element tailored.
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
		// Equal width and length make this a square with a fixed aspect ratio.
		double width = 0.3050; 
		double length = 0.3050;
		
		PatternDefinition pattern = new PatternDefinition();
		pattern.key = key;
		pattern.family = "esign";

	
		
		SizeConstraint constraint;
		
		constraint = new SizeConstraint();
		constraint.minWidth = width;
		constraint.minHeight = length;
		constraint.fixedAspect = true;
		
	
		
		PatternElement element = new PatternElement();
		
		element.constraint = constraint;
		element.origin = new Vector2(0.,0.);
		element.p1 = new Vector2(element.evaluate("2*length"), 0.);
		element.p2 = element.evaluatePoint("length", "width");
		pattern.addElement(element);
		element = new PatternElement();
		
	
		
		// Both elements share one constraint object, so a change to it applies to both.
		element.constraint = constraint;
		// With origins at 0 and -length and a step of 2*length, the two equal elements fill a row
		// without gaps.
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
		constraint.minWidth = width;
		constraint.minHeight = length;
		constraint.fixedAspect = true;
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
		element.visible = true;
		// No origin is set for the rotated element, unlike the first one.
		element.rotation = Math.PI/2;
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

	
		pattern.resolved = false;

		
		PatternElement element = new PatternElement();
		
		
		element.setWidth(.49);
		element.setHeight(.1);
		element.clearSides();
		element.setSide(1, true);
		element.setSide(3, true);
		element.setSide(0, true);
		element.rotation = Math.PI/4;
		// For example, a length of 0.49 gives a step of about 0.693.
		element.p1 = new Vector2(element.evaluate("length*sqrt(2)"), 0.);
		element.p2 = new Vector2(0., element.evaluate("width*sqrt(2)"));
		pattern.addElement(element);
		
		element = new PatternElement();
		
	
		
		element.setWidth(.49);
		element.setHeight(.1);
		// Ties this element's size to e0. It is set on the element's own constraint after setWidth
		// and setHeight.
		element.constraint.setMatchCondition("length==e0.length && width==e0.width");
		element.clearSides();
		element.setSide(2, true);
		element.setSide(3, true);
		element.setSide(0, true);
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
		SizeConstraint constraint = new SizeConstraint();
		constraint.minWidth = 0.49;
		constraint.minHeight =0.1;
		constraint.clearSides();
		constraint.setSide(1, true);
		constraint.setSide(3, true);
		constraint.setSide(0, true);
		
		PatternElement element = new PatternElement();
		
		element.constraint = constraint;
		element.rotation = Math.PI/4;
		element.p1 = new Vector2(element.evaluate("length*sqrt(2)"), 0.);
		// Two elements per direction give a doubled vertical step. For example, a width of 0.1
		// gives about 0.283.
		element.p2 = new Vector2(0., element.evaluate("2*width*sqrt(2)"));
		pattern.addElement(element);
		
		element = new PatternElement();
		element.constraint = constraint;
		element.visible = false;
		element.rotation = Math.PI/4;
		// The hidden element is offset by one width*cos(pi/4), about 0.0707 for a width of 0.1.
		element.origin = element.evaluatePoint("width*cos(pi/4)","width*cos(pi/4)");
		element.p1 = new Vector2(element.evaluate("length*sqrt(2)"), 0.);
		element.p2 = new Vector2(0., element.evaluate("2*width*sqrt(2)"));
		pattern.addElement(element);
		
		SizeConstraint constraint1 = new SizeConstraint();
		constraint1.minWidth = 0.49;
		constraint1.minHeight =0.1;
		constraint1.clearSides();
		constraint1.setSide(2, true);
		constraint1.setSide(3, true);
		constraint1.setSide(0, true);
		// Elements in the second direction must match e0's length and width.
		constraint1.setMatchCondition("length==e0.length && width==e0.width");
		

		element = new PatternElement();
		element.constraint = constraint1;
		element.rotation = (3*Math.PI)/4;
		element.origin = element.evaluatePoint("width*cos(pi/4)","3*width*cos(pi/4)");
		element.p1 = new Vector2(element.evaluate("length*sqrt(2)"), 0.);
		element.p2 = new Vector2(0., element.evaluate("2*width*sqrt(2)"));
		pattern.addElement(element);
		element = new PatternElement();	
		element.constraint = constraint1;
		element.visible = false;
		element.rotation = (3*Math.PI)/4;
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
		constraint.minWidth = 0.49;
		constraint.minHeight =0.1;
		constraint.clearSides();
		constraint.setSide(1, true);
		constraint.setSide(3, true);
		constraint.setSide(0, true);
		
		PatternElement element = new PatternElement();
		
		element.constraint = constraint;
		element.rotation = Math.PI/4;
		element.p1 = new Vector2(element.evaluate("length*sqrt(2)"), 0.);
		// Three elements per direction give a tripled vertical step, about 0.424 for a width of
		// 0.1.
		element.p2 = new Vector2(0., element.evaluate("3*width*sqrt(2)"));
		pattern.addElement(element);
		element = new PatternElement();
		element.constraint = constraint;
		element.visible = false;
		element.rotation = Math.PI/4;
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
		constraint1.minWidth = 0.49;
		constraint1.minHeight =0.1;
		constraint1.clearSides();
		constraint1.setSide(2, true);
		constraint1.setSide(3, true);
		constraint1.setSide(0, true);
		constraint1.setMatchCondition("length==e0.length && width==e0.width");
		

		element = new PatternElement();
		element.constraint = constraint1;
		element.rotation = (3*Math.PI)/4;
		// Origins in this direction step by width*cos(pi/4): 2 and 4, then 1 and 5, then 0 and 6
		// units.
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
		// A fixed shape makes applyPattern treat this pattern as resolved.
		pattern.fixedShape = "irregular";
		pattern.family = "esign";
		pattern.resolved = false;

		
		PatternElement element = new PatternElement();
		element.constraint.irregular = true;
		element.setWidth(.49);
		element.setHeight(.07);
		element.origin = new Vector2(0., 0.);
		element.p1 = new Vector2(element.evaluate("length"), 0.);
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
		element.setWidth(.49);
		element.setHeight(.07);
		element.origin = new Vector2(0., 0.);
		element.p1 = new Vector2(element.evaluate("length"), 0.);
		// There is no x component, so rows stack directly with no shift.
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
		element.setWidth(.49);
		element.setHeight(.07);
		element.origin = new Vector2(0., 0.);
		element.p1 = new Vector2(element.evaluate("length"), 0.);
		// For a length of 0.49 each row shifts by 0.245.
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
		element.setWidth(.49);
		element.setHeight(.07);
		element.origin = new Vector2(0., 0.);
		element.p1 = new Vector2(element.evaluate("length"), 0.);
		// For a length of 0.49 each row shifts by about 0.163.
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
		element.setWidth(.49);
		element.setHeight(.07);
		element.origin = new Vector2(0., 0.);
		element.p1 = new Vector2(element.evaluate("length"), 0.);
		// For a length of 0.49 each row shifts by 0.1225.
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
		element.setWidth(.49);
		element.setHeight(.07);
		element.clearSides();
		element.setSide(1, true);
		element.setSide(3, true);
		element.setSide(0, true);
		// Shifted right by e1's width to leave room for the element rotated by 90 degrees at the
		// origin.
		element.origin = new Vector2(element.evaluate("e1.width"), 0.);
		
		// Both elements must step by the same amount: here length plus e1.width, and for e1
		// e0.length plus its own width. For example, 0.49 + 0.07 = 0.56.
		element.p1 = new Vector2(element.evaluate("length+e1.width"), 0.);
		
		element.p2 = new Vector2(0., element.evaluate("width"));
		pattern.addElement(element);
		
		element = new PatternElement();
		
		element.setWidth(.49);
		element.setHeight(.07);
		element.clearSides();
		element.setSide(1, true);
		element.setSide(3, true);
		element.setSide(0, true);
		element.rotation = Math.PI/2;
		
		element.origin = new Vector2(0., 0.);
		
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
		element.setWidth(.49);
		element.setHeight(.07);
		element.clearSides();
		element.setSide(1, true);
		element.setSide(3, true);
		element.setSide(0, true);
		element.origin = new Vector2(element.evaluate("e1.width+e2.width"), 0.);
		
		// All three elements step by e0.length + e1.width + e2.width. Changing one sum without the
		// others breaks the repeat.
		element.p1 = new Vector2(element.evaluate("length+e1.width+e2.width"), 0.);
		
		element.p2 = new Vector2(0., element.evaluate("width"));
		pattern.addElement(element);
		
		SizeConstraint constraint1 = new SizeConstraint();
		constraint1.minWidth = 0.25;
		constraint1.minHeight =0.125;
		constraint1.clearSides();
		constraint1.setSide(1, true);
		constraint1.setSide(3, true);
		constraint1.setSide(0, true);
		
		
		element = new PatternElement();
		// e1 and e2 share this constraint object, so changing it affects both.
		element.constraint = constraint1;
		element.rotation = Math.PI/2;
		element.origin = new Vector2(0., 0.);
		
		element.p1 = new Vector2(element.evaluate("e0.length+e1.width+e2.width"), 0.);
		
		element.p2 = new Vector2(0., element.evaluate("length"));
		pattern.addElement(element);
		
		element = new PatternElement();
		element.constraint = constraint1;
		element.rotation = Math.PI/2;
		// Sits one e1 width to the right and half its own length lower than e1.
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
		// With a fixed shape, applyPattern returns early and validateDefinition skips the step
		// checks.
		pattern.fixedShape = "boxed";
		
		SizeConstraint constraint = new SizeConstraint();
		constraint.minWidth = 0.25;
		constraint.minHeight =0.125;
		constraint.bounded = true;
		constraint.clearSides();
		constraint.setSide(1, true);
		constraint.setSide(3, true);
		constraint.setSide(0, true);
				
		PatternElement element = new PatternElement();;
		// Both elements share this bounded constraint.
		element.constraint = constraint;

		pattern.addElement(element);
		
		element = new PatternElement();;
		element.constraint = constraint;
		// Equal to a rotation of 90 degrees.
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
		constraint.minWidth = 0.56;
		constraint.minHeight = 0.14;
		
		PatternElement element = new PatternElement();
		element.constraint = constraint;
		element.origin = new Vector2(0., 0.);
		// All three elements share this step, and each row is shifted by half a step. Rows are
		// 2*e0.width tall because e0 and the hidden e1 are stacked.
		element.p1 = new Vector2(element.evaluate("e0.length+e2.width"), 0.);
		element.p2 = element.evaluatePoint("0.5*(e0.length+e2.width)", "2*e0.width");
		pattern.addElement(element);

		element = new PatternElement();
		element.constraint = constraint;
		element.visible = false;
		element.origin = new Vector2(0., element.evaluate("e0.width"));
		element.p1 = new Vector2(element.evaluate("e0.length+e2.width"), 0.);
		element.p2 = element.evaluatePoint("0.5*(e0.length+e2.width)", "2*e0.width");
		pattern.addElement(element);

		// A new object; the first two elements keep sharing the earlier constraint.
		constraint = new SizeConstraint();
		constraint.minWidth = 0.28;
		constraint.minHeight = 0.14;
		// The rotated third element spans both stacked rows, which are 2*e0.width tall.
		constraint.setCondition("length>=2*e0.width");
		
		element = new PatternElement();
		element.constraint = constraint;
		setPolygonFromOffset(element, "2*e0.width");
		element.tailored = true;
		element.rotation = (3*Math.PI)/2;
		element.origin = new Vector2(element.evaluate("e0.length+width"), 0.);
		element.p1 = new Vector2(element.evaluate("e0.length+e2.width"), 0.);
		element.p2 = element.evaluatePoint("0.5*(e0.length+e2.width)", "2*e0.width");
		pattern.addElement(element);

		return pattern;
	}

	//}}}

	

	//{{{ setPolygonFromOffset(element, offset) method

	/**
		Trims the element to a rectangle as long as the offset expression and as wide as
		the element, e.g. a strip turned across two stacked rows is cut to "2*e0.width".
	*/
	private static void setPolygonFromOffset(PatternElement element, String offset)
	{
		double[] xs = new double[]{0.0d, 0.0d, element.evaluate(offset), element.evaluate(offset)};
		double[] ys = new double[]{0.0d, element.evaluate("width"), element.evaluate("width"), 0.0d};
		PolygonShape shape = new PolygonShape();
		shape.setPoints(xs, ys);
		element.shape = shape;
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
		pattern.family = "Albers";
		// A fixed shape makes applyPattern return true at once and lets validateDefinition accept
		// zero steps.
		pattern.fixedShape = "irregular";
		pattern.resolved = false;

		SizeConstraint constraint;
		
		constraint = new SizeConstraint();
		constraint.minWidth = 0.45;
		constraint.minHeight = 0.15;
		// Widths are limited to these five discrete values.
		constraint.setCondition("width==0.09 || width==0.110 || width==0.130 || width==0.150 || width==0.170");
		constraint.irregular = true;
		
		PatternElement element = new PatternElement();
		element.constraint = constraint;
		element.origin = new Vector2(0., 0.);
		element.p1 = element.evaluatePoint("length", "0");
		// Three rows make one repeat, so the vertical step is the sum of the three widths. For
		// example, widths 0.09, 0.11 and 0.13 give 0.33.
		element.p2 = element.evaluatePoint("length/3", "e0.width+e1.width+e2.width");
		pattern.addElement(element);
		
		constraint = new SizeConstraint();
		constraint.minWidth = 0.45;
		constraint.minHeight = 0.13;
		constraint.setCondition("width==0.09 || width==0.110 || width==0.130 || width==0.150 || width==0.170");
		constraint.irregular = true;
		
		element = new PatternElement();
		element.constraint = constraint;
		// Starts on top of row e0, and e2 starts on top of e0 plus e1. The x offsets use each
		// element's own length.
		element.origin = element.evaluatePoint("length/5","e0.width");
		element.p1 = element.evaluatePoint("length", "0");
		element.p2 = element.evaluatePoint("length/3", "e0.width+e1.width+e2.width");
		pattern.addElement(element);

		constraint = new SizeConstraint();
		constraint.minWidth = 0.45;
		constraint.minHeight = 0.11;
		constraint.setCondition("width==0.09 || width==0.110 || width==0.130 || width==0.150 || width==0.170");
		constraint.irregular = true;
		
		element = new PatternElement();
		element.constraint = constraint;
		element.origin = element.evaluatePoint("length/4","e0.width+e1.width");
		element.p1 = element.evaluatePoint("length", "0");
		element.p2 = element.evaluatePoint("length/3", "e0.width+e1.width+e2.width");
		pattern.addElement(element);

		return pattern;
	}

	//}}}
	
}
//}}}
