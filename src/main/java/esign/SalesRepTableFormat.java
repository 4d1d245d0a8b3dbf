package esign;

/**
 * The quotes of a sales rep: id, date, customer, buildingProject, grand total.
 */
public class SalesRepTableFormat extends QuoteTableFormat {

    public SalesRepTableFormat() {
        // The two columns between date and grand total, in this order.
        super("customer", "buildingProject");
    }
}
