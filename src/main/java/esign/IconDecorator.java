/*
 * Wraps a text field in a panel that shows the icon in a label at the left, with the field filling
 * the rest.
 */
package esign;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Puts an icon at the left end of a text field, inside its border.
 */
public final class IconDecorator {

    private IconDecorator() {
    }

    public static JComponent decorate(JTextField field, Icon icon) {
        JPanel panel = new JPanel(new BorderLayout(2, 0));
        panel.setBackground(field.getBackground());
        // The field's border moves to the panel and the field gets none, so one border surrounds
        // both the icon and the text.
        panel.setBorder(field.getBorder());
        field.setBorder(BorderFactory.createEmptyBorder());
        JLabel label = new JLabel(icon);
        label.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 0));
        panel.add(label, BorderLayout.WEST);
        panel.add(field, BorderLayout.CENTER);
        return panel;
    }
}
