package esign;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;

/**
 * Paints the elements of a scene onto a Graphics2D, in the scene's coordinates.
 */
public class Painter {

    public final Graphics2D graphics;

    public Painter(Graphics2D graphics) {
        this.graphics = graphics;
    }

    /** Draws the image scaled into the rectangle at (x, y); a null image draws nothing. */
    public void drawImage(Image image, double x, double y, double width, double height) {
        // getWidth(null) is -1 while the size is unknown; zero or -1 would make the scale below
        // infinite or negative.
        if (image == null || image.getWidth(null) <= 0 || image.getHeight(null) <= 0)
            return;
        AffineTransform at = AffineTransform.getTranslateInstance(x, y);
        // Scaling after the translate maps image pixels into the rectangle: a 200-pixel image
        // drawn 0.5 wide scales by 0.0025.
        at.scale(width / image.getWidth(null), height / image.getHeight(null));
        graphics.drawImage(image, at, null);
    }
}
