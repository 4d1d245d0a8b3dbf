package esign;

/**
 * The quotes of a building project: id, date, customer, salesRepresentative, grand total.
 */
public class BuildingProjectTableFormat extends QuoteTableFormat {

    public BuildingProjectTableFormat() {
        // The two columns between date and grand total, named as Document2 fields.
        super("customer", "salesRepresentative");
    }
}
