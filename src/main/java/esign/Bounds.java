package esign;

import java.awt.Dimension;

/**
 * A rectangle in whole pixels. shrink changes this rectangle and returns it.
 */
public final class Bounds implements Translatable {

    /** One rectangle to fill and reuse, e.g. for a viewport's client area. */
    public static final Bounds SHARED = new Bounds();

    /**
     * Bits that getPosition ORs together, e.g. NORTH | WEST = 0x9 for a point above and to the
     * left.
     */
    public static final int NORTH = 0x1;
    public static final int SOUTH = 0x4;
    public static final int WEST = 0x8;
    public static final int EAST = 0x10;

    /**
     * The right and bottom edges, x + width and y + height, lie outside the rectangle.
     */
    public int x, y, width, height;

    public Bounds() {
    }

    public Bounds(Bounds that) {
        setBounds(that.x, that.y, that.width, that.height);
    }

    public Bounds(Location location, Dimension size) {
        setBounds(location.x, location.y, size.width, size.height);
    }

    public void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Location getLocation() {
        return new Location(x, y);
    }

    public Dimension getSize() {
        return new Dimension(width, height);
    }

    public boolean contains(Location p) {
        return p.x >= x && p.y >= y && p.x < x + width && p.y < y + height;
    }

    public Bounds shrink(Margin margin) {
        // Every side moves in by margin.width, e.g. x 0 and width 100 with margin 5 become x 5 and
        // width 90; width and height can turn negative.
        x += margin.width;
        y += margin.width;
        width -= 2 * margin.width;
        height -= 2 * margin.width;
        return this;
    }

    public void translate(int dx, int dy) {
        x += dx;
        y += dy;
    }

    /**
     * The sides the point lies beyond, as NORTH, SOUTH, WEST and EAST bits; 0 inside.
     */
    public int getPosition(Location p) {
        // A point lies beyond at most one of NORTH and SOUTH, and at most one of WEST and EAST.
        int position = 0;
        if (p.y < y)
            position |= NORTH;
        else if (p.y >= y + height)
            position |= SOUTH;
        if (p.x < x)
            position |= WEST;
        else if (p.x >= x + width)
            position |= EAST;
        return position;
    }
}
