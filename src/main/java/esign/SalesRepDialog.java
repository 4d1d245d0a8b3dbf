/*
 * Edits a sales representative in an item dialog; without an item it starts from a new one, and
 * getResult casts the result.
 */
package esign;

/**
 * Adds or edits a sales representative.
 */
public class SalesRepDialog extends ItemDialog {

    public SalesRepDialog(HostWindow host) {
        this(host, new SalesRepresentative());
    }

    public SalesRepDialog(HostWindow host, SalesRepresentative item) {
        super(host, "SalesRepDialog.title", item);
    }

    public SalesRepresentative getResult() {
        return (SalesRepresentative) result();
    }
}
