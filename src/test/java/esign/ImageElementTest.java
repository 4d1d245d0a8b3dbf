/*
 * Tests ImageElement's attribute parsing and painting. The file named by xlink:href is resolved
 * beside the scene's url, whether that url is a plain path or a file URI, then loaded and painted
 * into the element's bounds. A missing file is reported on System.err and leaves href null.
 */
package esign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Hashtable;

import javax.imageio.ImageIO;

import org.junit.Test;

public class ImageElementTest {

    /**
     * Builds attributes from alternating name and value arguments; an odd count fails with
     * ArrayIndexOutOfBoundsException.
     */
    static Hashtable attributes(String... pairs) {
        Hashtable attrs = new Hashtable();
        for (int i = 0; i < pairs.length; i += 2)
            attrs.put(pairs[i], pairs[i + 1]);
        return attrs;
    }

    @Test
    public void loadsTheImageBesideTheSceneAndPaintsItAtItsBounds() throws Exception {
        File dir = Files.createTempDirectory("scene").toFile();
        BufferedImage red = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 4; x++)
            for (int y = 0; y < 3; y++)
                red.setRGB(x, y, Color.RED.getRGB());
        ImageIO.write(red, "png", new File(dir, "tile.png"));
        Scene scene = new Scene();
        scene.url = new File(dir, "floor.svg").getPath();

        ImageElement element = new ImageElement("img", scene);
        // parseAttributes also registers the element in scene.elements under its id.
        assertTrue(element.parseAttributes(attributes("x", "10", "y", "5", "width", "20", "height", "8", "xlink:href", "tile.png")));
        assertEquals("tile.png", element.href);
        assertEquals(10, element.bounds.x, 0);
        assertEquals(20, element.bounds.width, 0);
        assertEquals(element, scene.elements.get("img"));

        BufferedImage canvas = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        element.paint(new Painter(canvas.createGraphics()), false);
        // Bounds span x 10 to 30 and y 5 to 13, so (15, 8) and (29, 12) fall inside the scaled 4
        // by 3 red image, while (31, 8) and (15, 14) keep the canvas's black.
        assertEquals(Color.RED.getRGB(), canvas.getRGB(15, 8));
        assertEquals(Color.RED.getRGB(), canvas.getRGB(29, 12));
        assertEquals(Color.BLACK.getRGB(), canvas.getRGB(31, 8));
        assertEquals(Color.BLACK.getRGB(), canvas.getRGB(15, 14));

        // Negative sizes are ignored and the earlier 20 by 8 bounds stay.
        element.parseAttributes(attributes("width", "-3", "height", "-1"));
        assertEquals(20, element.bounds.width, 0);
        assertEquals(8, element.bounds.height, 0);

        scene.url = new File(dir, "floor.svg").toURI().toString();             // file:/.../floor.svg
        ImageElement fromUrl = new ImageElement("img2", scene);
        fromUrl.parseAttributes(attributes("xlink:href", "tile.png"));
        // With a file URI as the scene url, href becomes the image's absolute URI rather than the
        // relative name.
        assertEquals(new File(dir, "tile.png").toURI().toString(), fromUrl.href);
        assertEquals(4, fromUrl.image.getWidth(null));
    }

    @Test
    public void aMissingImageLogsAnErrorAndLeavesHrefUnset() throws Exception {
        Scene scene = new Scene();
        scene.url = Files.createTempDirectory("scene").resolve("floor.svg").toString();
        ImageElement element = new ImageElement("img", scene);
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // System.err is swapped to capture the log and restored in finally even if parsing throws.
        System.setErr(new PrintStream(log, true));
        try {
            element.parseAttributes(attributes("xlink:href", "missing.png"));
        } finally {
            System.setErr(err);
        }
        assertNull(element.href);
        assertTrue(log.toString(), log.toString().contains("missing.png not found"));
    }
}
