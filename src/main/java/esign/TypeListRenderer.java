package esign;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows an item of a MasterDetailPanel's list by its name: a sales rep (type 1) or a
 * customer (type 3) as "last name, first name", a building project (type 2) by its name.
 */
public class TypeListRenderer extends DefaultListCellRenderer {

    /** The type of the list (see MasterDetailPanel); the name follows the item's class. */
    public TypeListRenderer(int type) {
    }

    /**
     * The name is passed instead of the item, so the default renderer shows it rather than the
     * item's toString.
     */
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        return super.getListCellRendererComponent(list, nameOf(value), index, isSelected, cellHasFocus);
    }

    /** The name an item is shown by. */
    public static String nameOf(Object value) {
        if (value instanceof SalesRepresentative)
            return name(((SalesRepresentative) value).lastName, ((SalesRepresentative) value).firstName);
        if (value instanceof Customer)
            return name(((Customer) value).lastName, ((Customer) value).firstName);
        if (value instanceof BuildingProject)
            return ((BuildingProject) value).name;
        // Any other item is shown by toString; null is shown as an empty string.
        return value == null ? "" : value.toString();
    }

    private static String name(String last, String first) {
        // With no first name, the last name alone is shown, without a comma; both null give an
        // empty string.
        if (first == null || first.length() == 0)
            return last == null ? "" : last;
        // E.g. last "L" and first "F" give "L, F"; a null last name gives ", F".
        return (last == null ? "" : last) + ", " + first;
    }
}
