package esign;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

/**
 * A quote: who it is for, its sections of items, its totals and the texts before and
 * after the sections. QuoteXml reads and writes it.
 */
public class Document2 {

    public String id;
    public Date creationDate;
    public Customer customer;
    public BuildingProject buildingProject;
    public SalesRepresentative salesRepresentative;
    /**
     * The totals are stored here, not computed from the sections.
     */
    public BigDecimal subTotal;
    public BigDecimal grandTotal;
    public String firstTextSection;
    public String lastTextSection;
    /**
     * Holds Section objects in quote order; addSection appends.
     */
    public ArrayList sections = new ArrayList();

    public void addSection(Section section) {
        sections.add(section);
    }
}
