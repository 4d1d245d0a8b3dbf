package esign;

import java.awt.Dimension;

/**
 * A figure of a drawing, placed at a location with a size.
 */
public class Figure {

    private Location location = new Location(0, 0);
    private Dimension size = new Dimension();

    /**
     * Getters and setters copy, so a caller never shares the figure's Location or Dimension. A
     * null setter argument throws.
     */
    public Location getLocation() {
        return new Location(location.x, location.y);
    }

    public void setLocation(Location location) {
        this.location = new Location(location.x, location.y);
    }

    public Dimension getSize() {
        return new Dimension(size);
    }

    public void setSize(Dimension size) {
        this.size = new Dimension(size);
    }
}
