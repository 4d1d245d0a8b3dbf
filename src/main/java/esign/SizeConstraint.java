package esign;

/**
 * The nominal size of a pattern element and the conditions its chosen size must meet.
 * condition is checked on the element's own size, matchCondition ties it to other
 * elements (e.g. "width==e0.width"). Several elements may share one constraint.
 */
public final class SizeConstraint {

    public double length;
    public double width;
    public boolean fixedAspect;
    public boolean irregular;
    public boolean bounded;
    public String condition;
    public String matchCondition;
    /**
     * Four flags each, indexed 0 to 3; setSide and setCorner throw ArrayIndexOutOfBoundsException
     * outside that range.
     */
    public final boolean[] sides = new boolean[4];
    public final boolean[] corners = new boolean[4];

    public final void setCondition(String condition) {
        this.condition = condition;
    }

    public final void setMatchCondition(String matchCondition) {
        this.matchCondition = matchCondition;
    }

    /**
     * Resets the sides only; corners keep their flags.
     */
    public final void clearSides() {
        for (int i = 0; i < sides.length; i++)
            sides[i] = false;
    }

    public final void setSide(int index, boolean on) {
        sides[index] = on;
    }

    public final void setCorner(int index, boolean on) {
        corners[index] = on;
    }
}
