package esign;

/**
 * The quotes of a customer: id, date, buildingProject, salesRepresentative, grand total.
 */
public class CustomerTableFormat extends QuoteTableFormat {

    public CustomerTableFormat() {
        // The two columns between date and grand total, named as Document2 fields.
        super("buildingProject", "salesRepresentative");
    }
}
