package esign;

import java.util.ArrayList;

/**
 * A floor-pattern definition: its key, family and image, and its elements in the order
 * of addElement (element N is "eN" in expressions).
 */
public final class PatternDefinition {

    /**
     * The definition created last. Elements created after it evaluate their expressions
     * against it, which is how a builder's elements find the definition being built.
     */
    static PatternDefinition building;

    public String key;
    public String name;
    public String family;
    public String image;
    public String fixedShape;
    public boolean resolved;
    /**
     * All flags start on. Because 1 << index uses only the low five bits of index, index 32 sets
     * the same flag as index 0.
     */
    public int flags = ~0;
    public ArrayList elements = new ArrayList();

    /** Expressions that named an element not added yet: {element, expression}. */
    private final ArrayList deferred = new ArrayList();
    /**
     * The bits of a quiet NaN. Defer ORs a 1-based count into the low bits, and the result is
     * still a NaN, so checkContext sees it as unresolved. The third deferred expression is
     * 0x7ff8000000000003.
     */
    private static final long DEFERRED_NAN = 0x7ff8000000000000L;

    public PatternDefinition() {
        // Elements created from now on capture this definition, so it must be constructed before
        // its elements.
        building = this;
    }

    public final void setFlag(int index, boolean on) {
        if (on)
            flags |= 1 << index;
        else
            flags &= ~(1 << index);
    }

    public final void addElement(PatternElement element) {
        elements.add(element);
        // Each new element may be the last one a pending expression waited for.
        resolveDeferred();
    }

    public final PatternElement element(int index) {
        return (PatternElement) elements.get(index);
    }

    public final int elementCount() {
        return elements.size();
    }

    /**
     * Checks that the definition can be laid: it has elements and none of their points
     * waits for an element that was never added. Reports into the context when given.
     */
    public final boolean checkContext(ValidationContext context) {
        // A definition without elements is invalid.
        boolean valid = elementCount() > 0;
        for (int i = 0; i < elementCount(); i++) {
            PatternElement element = element(i);
            // A deferred value is a NaN, so any point still waiting fails here.
            for (Vector2 point : new Vector2[] { element.origin, element.p1, element.p2 })
                valid &= !Double.isNaN(point.x) && !Double.isNaN(point.y);
        }
        if (!valid && context != null)
            context.add(0, "Pattern " + key + " has no elements or an unresolved expression");
        return valid;
    }

    /**
     * Checks that there is one positive size for each element.
     */
    public final boolean checkElements(ElementList.Size[] sizes, ValidationContext context) {
        // Null sizes or a count different from the element count is invalid. The loop stops at the
        // first size that is not positive.
        boolean valid = sizes != null && sizes.length == elementCount();
        for (int i = 0; valid && i < sizes.length; i++)
            valid = sizes[i].length > 0 && sizes[i].width > 0;
        if (!valid && context != null)
            context.add(0, "Pattern " + key + " has no valid size for each element");
        return valid;
    }

    final PatternElement elementOrNull(int index) {
        // Out of range gives null, which valueOf turns into NotYetAdded.
        return index >= 0 && index < elements.size() ? element(index) : null;
    }

    //{{{ values that wait for later elements

    /** Thrown while an expression names an element that is not added yet. */
    static final class NotYetAdded extends RuntimeException {
        NotYetAdded() {
            // No message, cause, suppression or stack trace, since it is thrown only to signal
            // waiting and is cheap this way.
            super(null, null, false, false);
        }
    }

    /**
     * Returns a NaN that carries the number of the deferred expression; addElement puts
     * the value in its place once every element the expression names is there.
     */
    final double defer(PatternElement element, String expression) {
        deferred.add(new Object[] { element, expression });
        // Size after the add gives numbers from 1, so no tag equals the plain NaN bits.
        return Double.longBitsToDouble(DEFERRED_NAN | deferred.size());
    }

    private void resolveDeferred() {
        for (int i = 0; i < deferred.size(); i++) {
            Object[] entry = (Object[]) deferred.get(i);
            // Resolved entries are nulled, not removed, so the numbers in the other tags keep
            // matching their positions.
            if (entry == null)
                continue;
            PatternElement owner = (PatternElement) entry[0];
            double value;
            try {
                // Evaluated as the owner would, so its own length, width and eN names apply.
                value = ExpressionEvaluator.evaluate((String) entry[1], owner::valueOf);
            } catch (NotYetAdded e) {
                // Still waiting; the next addElement tries again.
                continue;
            }
            deferred.set(i, null);
            // i + 1 matches the 1-based number defer put into the tag.
            long tag = DEFERRED_NAN | (i + 1);
            // The owner may not be in elements yet, so it is replaced on its own.
            replace(owner, tag, value);
            // Another element may carry the same tag, for example after copyFrom.
            for (int j = 0; j < elements.size(); j++)
                replace(element(j), tag, value);
        }
    }

    private static void replace(PatternElement element, long tag, double value) {
        for (Vector2 point : new Vector2[] { element.origin, element.p1, element.p2 }) {
            if (point == null)
                continue;
            // Raw bits are compared because NaN never equals NaN with ==, and the tag lives in the
            // payload.
            if (Double.doubleToRawLongBits(point.x) == tag)
                point.x = value;
            if (Double.doubleToRawLongBits(point.y) == tag)
                point.y = value;
        }
        if (element.shape != null) {
            replace(element.shape.xs, tag, value);
            replace(element.shape.ys, tag, value);
        }
    }

    private static void replace(double[] values, long tag, double value) {
        for (int i = 0; values != null && i < values.length; i++)
            if (Double.doubleToRawLongBits(values[i]) == tag)
                values[i] = value;
    }

    //}}}
}
