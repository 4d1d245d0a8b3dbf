/*
 * Swing icon that fills a fixed width-by-height rectangle with one color; color is public, so a
 * change takes effect at the next paint.
 */
package esign;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;

public final class ColorIcon implements Icon {
    
    private Dimension size;
    public Color color;
    
    
    public ColorIcon(Color color, int width, int height) {
        this.size = new Dimension(width, height);
        this.color = color;
    }
    
    
    public final int getIconHeight() {
        return size.height;
    }
    
    public final int getIconWidth() {
        return size.width;
    }
    
    public final void paintIcon(Component c, Graphics g, int x, int y) {
        // The previous Graphics color is restored afterwards so the caller's later drawing is
        // unaffected.
        Color oldColor = g.getColor();
        g.setColor(color);
        g.fillRect(x, y, size.width, size.height);
        g.setColor(oldColor);
    }
}
