/*
 * Builds a modal form by reflection, with one labelled text field for each public non-static
 * String field of the item. The constructor keeps each edited Field and its text field at the same
 * index in two parallel lists. open shows the dialog and blocks until it closes. hasBeenCanceled
 * then tells whether OK closed it, and result gives a copy of the item carrying the trimmed
 * entries.
 */
package esign;

import com.esign.util.ApplicationConfig;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A modal dialog that edits a copy of an item: a field for each of its text fields, OK
 * and Cancel. Base of the dialogs for sales reps, customers and building projects.
 */
abstract class ItemDialog extends JDialog {

    private final Object item;
    private final ArrayList fields = new ArrayList();
    private final ArrayList textFields = new ArrayList();
    /**
     * Only the OK button clears this flag, so closing with Cancel or the window's close box counts
     * as canceled.
     */
    private boolean canceled = true;

    ItemDialog(HostWindow host, String titleKey, Object item) {
        super(host, ApplicationConfig.getLocalizedString(titleKey), true);
        this.item = item;
        JPanel form = new JPanel(new GridLayout(0, 2, 5, 5));
        form.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // getFields yields only public fields, inherited ones included, so other fields never get
        // a text field.
        for (Field field : item.getClass().getFields()) {
            if (field.getType() != String.class || Modifier.isStatic(field.getModifiers()))
                continue;
            JTextField text = new JTextField((String) get(field), 20);
            text.setName(field.getName());
            JLabel label = new JLabel(ApplicationConfig.getLocalizedString("Field." + field.getName()));
            label.setLabelFor(text);
            form.add(label);
            form.add(text);
            fields.add(field);
            textFields.add(text);
        }
        JButton ok = new JButton(ApplicationConfig.getLocalizedString("Dialog.ok"));
        JButton cancel = new JButton(ApplicationConfig.getLocalizedString("Dialog.cancel"));
        ok.addActionListener(e -> {
            canceled = false;
            setVisible(false);
        });
        cancel.addActionListener(e -> setVisible(false));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        getRootPane().setDefaultButton(ok);
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(host);
    }

    /** Shows the dialog and waits until it is closed. */
    public void open() {
        // The flag is reset here so that an OK from an earlier opening does not carry over into
        // this one.
        canceled = true;
        setVisible(true);
    }

    public boolean hasBeenCanceled() {
        return canceled;
    }

    /** A copy of the item with what was entered. */
    Object result() {
        try {
            // The item's class needs a public no-argument constructor; otherwise the reflective
            // failure is rethrown as an IllegalStateException.
            Object copy = item.getClass().getConstructor().newInstance();
            // The non-String fields are copied by reference, so the copy shares those values with
            // the item.
            for (Field field : item.getClass().getFields())
                if (!Modifier.isStatic(field.getModifiers()))
                    field.set(copy, field.get(item));
            // Each edited field gets the trimmed text entered for it, so "  Smith " is stored as
            // "Smith", and a field left blank is stored as an empty string.
            for (int i = 0; i < fields.size(); i++) {
                ((Field) fields.get(i)).set(copy, ((JTextField) textFields.get(i)).getText().trim());
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object get(Field field) {
        try {
            return field.get(item);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
