package esign;

import ca.odell.glazedlists.matchers.AbstractMatcherEditor;
import ca.odell.glazedlists.matchers.Matcher;

import javax.swing.JList;

/**
 * Keeps the quotes whose sales rep (type 1), customer (type 3) or building project
 * (type 2) is the item selected in the list, by id, and filters anew when the selection
 * changes. With nothing selected no quote is kept.
 */
public class ListSelectionFilter extends AbstractMatcherEditor {

    private final JList list;
    private final int type;

    public ListSelectionFilter(JList list, int type) {
        this.list = list;
        this.type = type;
        list.addListSelectionListener(e -> {
            // Events are skipped while the selection is still adjusting, so a drag filters only
            // once.
            if (!e.getValueIsAdjusting())
                refilter();
        });
        // Filters at the start, so the first state already matches the selection.
        refilter();
    }

    private void refilter() {
        Object selected = list.getSelectedValue();
        fireChanged(new Matcher() {
            public boolean matches(Object item) {
                Object owner = ownerOf((Document2) item);
                // Owners are compared by class and id, not by reference, so an equal copy matches.
                // Quotes without that owner never match.
                return selected != null && owner != null && owner.getClass() == selected.getClass() && idOf(owner) == idOf(selected);
            }
        });
    }

    private Object ownerOf(Document2 document) {
        if (type == 1)
            return document.salesRepresentative;
        if (type == 3)
            return document.customer;
        // Any type other than 1 and 3 reads the building project.
        return document.buildingProject;
    }

    private static int idOf(Object item) {
        if (item instanceof SalesRepresentative)
            return ((SalesRepresentative) item).id;
        if (item instanceof Customer)
            return ((Customer) item).id;
        return ((BuildingProject) item).id;
    }
}
