package esign;

/**
 * The same inset on every side.
 */
public final class Margin {

    /**
     * One width for all four sides; nothing here bounds it.
     */
    public final int width;

    public Margin(int width) {
        this.width = width;
    }
}
