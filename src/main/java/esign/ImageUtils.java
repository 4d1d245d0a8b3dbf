package esign;

import java.awt.Image;
import java.awt.MediaTracker;

import javax.swing.JPanel;

/**
 * Helpers for AWT images.
 */
public final class ImageUtils {

    private static final MediaTracker TRACKER = new MediaTracker(new JPanel());

    private ImageUtils() {
    }

    /** Waits until the image has loaded or failed to load. */
    public static void waitForImage(Image image) {
        // All calls share ID 0. The lock keeps one caller from waiting on, or removing, another
        // caller's image.
        synchronized (TRACKER) {
            TRACKER.addImage(image, 0);
            try {
                TRACKER.waitForID(0);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            TRACKER.removeImage(image, 0);
        }
    }
}
