/*
 * Keeps customers in the XML file given at construction; each method hands its customer to the
 * matching XmlStore record call.
 */
package esign;

import java.io.File;

/**
 * The customers, kept in an XML file.
 */
public class CustomerDao extends XmlStore {

    public CustomerDao(File file) {
        super(file);
    }

    public void add(Customer item) {
        addRecord(item);
    }

    public void update(Customer item) {
        updateRecord(item);
    }

    public void delete(Customer item) {
        deleteRecord(item);
    }
}
