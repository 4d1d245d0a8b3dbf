package esign;

/**
 * A point in whole pixels.
 */
public final class Location {

    /**
     * The fields are mutable, so a shared Location changes for all holders. Figure copies it both
     * ways.
     */
    public int x;
    public int y;

    public Location(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
