package esign;

import java.awt.BorderLayout;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JList;
import javax.swing.JTextArea;

/**
 * Shows the fields of the item selected in a list, in a scroll pane, and follows the
 * selection.
 */
public class ListScrollHolder extends JPanel {

    private final JTextArea text = new JTextArea();

    public ListScrollHolder(JList list) {
        super(new BorderLayout());
        text.setEditable(false);
        add(new JScrollPane(text), BorderLayout.CENTER);
        // This runs on every selection event, adjusting ones included. No selection gives null and
        // clears the text.
        list.addListSelectionListener(e -> show(list.getSelectedValue()));
    }

    /** Shows the item's fields, one "name: value" a line; nothing for no item. */
    public void show(Object item) {
        StringBuilder b = new StringBuilder();
        if (item != null) {
            for (Field field : item.getClass().getFields()) {
                try {
                    Object value = field.get(item);
                    // Only public, non-static String fields with a non-empty value are listed,
                    // each labelled by the "Field." key of its name.
                    if (!Modifier.isStatic(field.getModifiers()) && field.getType() == String.class && value != null && !value.equals(""))
                        b.append(com.esign.util.ApplicationConfig.getLocalizedString("Field." + field.getName())).append(": ").append(value).append('\n');
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        text.setText(b.toString());
        // Moves the view back to the first line after the text is replaced.
        text.setCaretPosition(0);
    }
}
