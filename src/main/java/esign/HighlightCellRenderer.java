package esign;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Renders a cell through another renderer and gives every other unselected row the
 * highlight background, and the highlight foreground when one is given.
 */
public class HighlightCellRenderer implements TableCellRenderer {

    private final Color background;
    private final Color foreground;
    private final TableCellRenderer renderer;

    public HighlightCellRenderer(Color background, Color foreground, TableCellRenderer renderer) {
        this.background = background;
        this.foreground = foreground;
        this.renderer = renderer;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        Component c = renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Selected cells keep the colors the wrapped renderer gave them.
        if (!isSelected) {
            // Odd view rows (the second, fourth and so on) get the highlight.
            boolean highlighted = row % 2 == 1;
            // Other rows are reset to the table's colors. A renderer may hand back one component
            // for every cell, which would otherwise keep the last cell's colors.
            c.setBackground(highlighted ? background : table.getBackground());
            c.setForeground(highlighted && foreground != null ? foreground : table.getForeground());
        }
        return c;
    }
}
