package esign;

import com.esign.util.MessageResources;

/**
 * Checks the sizes of an element list against the conditions of its elements'
 * constraints. In the conditions "length" and "width" are the element's chosen size
 * and "eN.length" / "eN.width" the size chosen for element N.
 */
public class PatternValidator {

    /**
     * Checks every element's size, records on the template whether it is resolved and
     * answers whether the list is valid.
     */
    public static boolean checkList(ElementList list) {
        return check(list, 0, null, null);
    }

    /** The validator for the list: this one checks lists of every kind. */
    public PatternValidator validatorFor(ElementList list) {
        return this;
    }

    /**
     * Checks the list like checkList and puts a message for each failed condition into
     * the context.
     */
    public boolean validate(ElementList list, int level, ValidationContext context, MessageResources resources) {
        return check(list, level, context, resources);
    }

    private static boolean check(ElementList list, int level, ValidationContext context, MessageResources resources) {
        boolean valid = true;
        PatternDefinition template = list.template;
        // The list needs a size for each template element.
        for (int index = 0; index < template.elementCount(); index++) {
            SizeConstraint constraint = template.element(index).constraint;
            ElementList.Size size = list.element(index);
            // Names resolve against this element's chosen size and the other sizes of the same
            // list.
            ExpressionEvaluator.Variables variables = name -> valueOf(list, size, name);
            // Both conditions are checked and each failure is reported on its own; a null
            // condition counts as met.
            for (String condition : new String[] { constraint.condition, constraint.matchCondition }) {
                if (condition == null || ExpressionEvaluator.check(condition, variables))
                    continue;
                valid = false;
                if (context != null)
                    context.add(level, resources.getMessage("PatternValidator.condition",
                            template.key, Integer.valueOf(index), condition));
            }
        }
        // Stored on the shared template, so the latest check of any list using it decides the
        // value.
        template.resolved = valid;
        return valid;
    }

    private static double valueOf(ElementList list, ElementList.Size size, String name) {
        // An index outside the list yields null.
        return ExpressionEvaluator.sizeValue(name, size.length, size.width, index -> index >= 0 && index < list.element().length
                ? new double[] { list.element(index).length, list.element(index).width } : null);
    }
}
