package esign;

/**
 * One element (tile, plank) of a pattern definition: its size constraint, its origin,
 * the steps p1 and p2 by which it repeats, its rotation and an optional shape.
 *
 * Expressions name the element's own "length" and "width" (set by setLength and setWidth,
 * else the constraint's length and width) and "eN.length" / "eN.width" of element N
 * of the definition that was being built when this element was created. A value that
 * names an element not added yet is filled in by PatternDefinition.addElement once it is.
 */
public final class PatternElement {

    public SizeConstraint constraint = new SizeConstraint();
    public Vector2 origin = new Vector2(0., 0.);
    public Vector2 p1 = new Vector2(0., 0.);
    public Vector2 p2 = new Vector2(0., 0.);
    public double rotation;
    public boolean visible = true;
    public boolean tailored;
    public boolean mirrored;
    public PolygonShape shape;

    /**
     * NaN means unset: length() then falls back to the constraint, and setLength(Double.NaN)
     * restores that.
     */
    private double length = Double.NaN;
    private double width = Double.NaN;
    /**
     * Taken once at construction. It is null when no definition was created before, and then no eN
     * resolver is passed.
     */
    final PatternDefinition definition = PatternDefinition.building;

    /** Sets the length. */
    public final void setLength(double length) {
        this.length = length;
    }

    /** Sets the width. */
    public final void setWidth(double width) {
        this.width = width;
    }

    /** The length. */
    public final double length() {
        return Double.isNaN(length) ? constraint.length : length;
    }

    /** The width. */
    public final double width() {
        return Double.isNaN(width) ? constraint.width : width;
    }

    public final void clearSides() {
        constraint.clearSides();
    }

    public final void setSide(int index, boolean on) {
        constraint.setSide(index, on);
    }

    public final void setCorner(int index, boolean on) {
        constraint.setCorner(index, on);
    }

    public final void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    /**
     * Places the element at the origin with a step of its length along x and its width
     * along y.
     */
    public final void resetOffsets() {
        origin = new Vector2(0., 0.);
        // Uses the sizes at the time of the call; a later setLength leaves the steps as they are.
        p1 = new Vector2(length(), 0.);
        p2 = new Vector2(0., width());
    }

    /**
     * Takes every value of the other element; the points are copied, the constraint and
     * the shape are shared.
     */
    public final void copyFrom(PatternElement that) {
        // The constraint is shared, so setSide or setCorner on either element changes both.
        constraint = that.constraint;
        origin = new Vector2(that.origin);
        p1 = new Vector2(that.p1);
        p2 = new Vector2(that.p2);
        rotation = that.rotation;
        visible = that.visible;
        tailored = that.tailored;
        mirrored = that.mirrored;
        shape = that.shape;
        // Raw fields are copied, so an unset NaN keeps falling back to the shared constraint.
        length = that.length;
        width = that.width;
    }

    public final double evaluate(String expression) {
        try {
            return ExpressionEvaluator.evaluate(expression, this::valueOf);
        } catch (PatternDefinition.NotYetAdded e) {
            // The tagged NaN is only filled in if the caller stores it in origin, p1, p2 or the
            // shape.
            return definition.defer(this, expression);
        }
    }

    public final Vector2 evaluatePoint(String x, String y) {
        return new Vector2(evaluate(x), evaluate(y));
    }

    /** The value of a name of this element's expressions. */
    final double valueOf(String name) {
        return ExpressionEvaluator.sizeValue(name, length(), width(), definition == null ? null : index -> {
            PatternElement other = definition.elementOrNull(index);
            // An element not added yet makes evaluate defer the expression.
            if (other == null)
                throw new PatternDefinition.NotYetAdded();
            return new double[] { other.length(), other.width() };
        });
    }
}
