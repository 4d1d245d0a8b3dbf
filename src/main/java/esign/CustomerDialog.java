package esign;

/**
 * Adds or edits a customer.
 */
public class CustomerDialog extends ItemDialog {

    /** Kept for the dialog's owner; the dialog itself reads no other records. */
    public final DaoProvider daoProvider;

    public CustomerDialog(HostWindow host, DaoProvider daoProvider) {
        // A new, empty customer is edited when none is given.
        this(host, daoProvider, new Customer());
    }

    public CustomerDialog(HostWindow host, DaoProvider daoProvider, Customer item) {
        super(host, "CustomerDialog.title", item);
        this.daoProvider = daoProvider;
    }

    public Customer getResult() {
        // The cast holds because the dialog was built with a Customer.
        return (Customer) result();
    }
}
