/*
 * Holds a ground polygon and paints it. setPoints turns the two coordinate rows into a closed path
 * and stores it as the element's shape. paint then fills that shape and outlines it, skipping
 * whichever color is null, and draws nothing until a shape exists.
 */
package esign;

import com.esign.xml.Document;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

/**
 * The polygon a camera overlay draws on the ground of a scene: points as rows of x and
 * y (the ground's z), a fill and an outline.
 */
public class GroundGrid extends SvgElement {

    public double lineWidth;
    public Color lineColor;
    public Color fillColor;
    public double[][] points = new double[2][0];

    public GroundGrid(String id, Document doc) {
        super(id, doc);
    }

    public void setLineWidth(double lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineColor(Color lineColor) {
        this.lineColor = lineColor;
    }

    public void setFillColor(Color fillColor) {
        this.fillColor = fillColor;
    }

    public void setPoints(double[][] points) {
        this.points = points;
        Path2D.Double path = new Path2D.Double();
        // Row 0 holds the xs and row 1 the ys, paired by index, so row 1 must be at least as long
        // as row 0; for three points the path is a move, two edges and a closing edge back to the
        // first point.
        for (int i = 0; i < points[0].length; i++) {
            if (i == 0)
                path.moveTo(points[0][i], points[1][i]);
            else
                path.lineTo(points[0][i], points[1][i]);
        }
        path.closePath();
        shape = path;
    }

    public void paint(Painter g, boolean showHidden) {
        if (shape == null)
            return;
        Graphics2D graphics = g.graphics;
        // The fill goes first so that the outline is drawn over its edge.
        if (fillColor != null) {
            graphics.setColor(fillColor);
            graphics.fill(shape);
        }
        if (lineColor != null) {
            graphics.setColor(lineColor);
            graphics.setStroke(new BasicStroke((float) lineWidth));
            graphics.draw(shape);
        }
    }
}
