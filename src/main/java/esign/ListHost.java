package esign;

/**
 * A window that shows the item selected in a MasterDetailPanel's list.
 */
public interface ListHost {

    /**
     * This takes no argument. HostWindow reads the selection from its current tab's panel.
     */
    void showSelectedItem();
}
