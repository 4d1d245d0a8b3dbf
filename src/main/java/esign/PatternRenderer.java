package esign;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

/**
 * Draws a pattern, its visible elements laid along their steps, into an image that shows
 * an area of the given size in metres.
 */
public final class PatternRenderer {

    /** The pattern's origin at the lower left corner of the area; any other value centres it. */
    public static final int ALIGN_DEFAULT = 0;
    /** Filled tiles with their joints; any other style draws the joints alone. */
    public static final int STYLE_DEFAULT = 0;
    /** Background, joints, then one colour for each element in turn. */
    public static final Color[] PALETTE_DEFAULT = {
        new Color(0xF4, 0xEE, 0xE0), new Color(0x5A, 0x3C, 0x1E),
        new Color(0xC8, 0x96, 0x5A), new Color(0xB0, 0x7A, 0x42), new Color(0xD8, 0xAE, 0x74) };

    /** A pattern whose largest element is longer than this is drawn smaller. */
    private static final double LARGEST_AT_FULL_SCALE = 0.454;

    public int alignment = ALIGN_DEFAULT;
    public boolean drawOutline;
    public int style = STYLE_DEFAULT;
    public Color[] colors = PALETTE_DEFAULT;
    public double scale = 1.0;

    private double width = 1.0;
    private double height = 1.0;
    private ElementList list;
    private boolean labels;

    public final void setSize(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public final void setElements(ElementList list) {
        this.list = list;
    }

    public final void setLabels(boolean labels) {
        this.labels = labels;
    }

    /**
     * 1, or less for a pattern whose largest element is too long to show twice over the
     * height of the preview.
     */
    public static double computeScale(ElementList list) {
        double largest = 0.;
        for (int i = 0; i < list.element().length; i++)
            largest = Math.max(largest, Math.max(list.element(i).getLength(), list.element(i).getWidth()));
        // Example: a largest side of 0.908 gives 0.5. An empty list gives 1.0.
        return largest > LARGEST_AT_FULL_SCALE ? LARGEST_AT_FULL_SCALE / largest : 1.0;
    }

    public final void draw(BufferedImage image) {
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // colors[0] is the background, colors[1] the joints. At least three entries are needed,
        // since with two the modulo below divides by zero.
        g.setColor(colors[0]);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());

        // World metres to pixels, y up.
        double perMetre = image.getWidth() * scale / width;
        double shownWidth = width / scale, shownHeight = height / scale;
        // Flips y so that y grows upward from the bottom edge of the image.
        AffineTransform world = new AffineTransform(perMetre, 0, 0, -perMetre, 0, image.getHeight());
        if (alignment != ALIGN_DEFAULT)
            world.translate(shownWidth / 2, shownHeight / 2);
        // The shown area in pattern coordinates, matching the translate above.
        double[] box = alignment != ALIGN_DEFAULT
                ? new double[] { -shownWidth / 2, -shownHeight / 2, shownWidth / 2, shownHeight / 2 }
                : new double[] { 0., 0., shownWidth, shownHeight };
        // Tiles are transformed before drawing, not the graphics, so this stroke stays one pixel
        // wide at any scale.
        g.setStroke(new BasicStroke(1f));

        PatternDefinition template = list.template;
        for (int k = 0; k < template.elementCount(); k++) {
            PatternElement element = template.element(k);
            if (!element.visible)
                continue;
            // Shapes come from the template, sizes from the list by the same index, so the list
            // needs a size for each template element.
            double length = list.element(k).getLength(), breadth = list.element(k).getWidth();
            int[] range = OverlapResolver.latticeRange(element, box, Math.max(length, breadth));
            // Fills cycle from colors[2]: with five colours, element 3 uses colors[2] again.
            Color fill = colors[2 + k % (colors.length - 2)];
            for (int i = range[0]; i <= range[1]; i++) {
                for (int j = range[2]; j <= range[3]; j++) {
                    double x = element.origin.x + i * element.p1.x + j * element.p2.x;
                    double y = element.origin.y + i * element.p1.y + j * element.p2.y;
                    Path2D tile = OverlapResolver.tile(element, length, breadth, x, y, 0.);
                    tile.transform(world);
                    if (style == STYLE_DEFAULT) {
                        g.setColor(fill);
                        g.fill(tile);
                    }
                    // Joints are drawn after the fill so they stay on top; other styles draw only
                    // these.
                    g.setColor(colors[1]);
                    g.draw(tile);
                }
            }
            if (labels) {
                // The label sits at the centre of the tile at the element's origin.
                Rectangle2D at = OverlapResolver.tile(element, length, breadth, element.origin.x, element.origin.y, 0.)
                        .createTransformedShape(world).getBounds2D();
                g.setColor(colors[1]);
                g.drawString(Integer.toString(k), (float) at.getCenterX(), (float) at.getCenterY());
            }
        }
        if (drawOutline) {
            g.setColor(colors[1]);
            // The -1 keeps the right and bottom lines inside the image.
            g.drawRect(0, 0, image.getWidth() - 1, image.getHeight() - 1);
        }
        g.dispose();
    }
}
