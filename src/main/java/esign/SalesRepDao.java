/*
 * Stores sales representatives in an XML file, passing each add, update and delete straight to the
 * matching XmlStore record method.
 */
package esign;

import java.io.File;

/**
 * The sales representatives, kept in an XML file.
 */
public class SalesRepDao extends XmlStore {

    public SalesRepDao(File file) {
        super(file);
    }

    public void add(SalesRepresentative item) {
        addRecord(item);
    }

    public void update(SalesRepresentative item) {
        updateRecord(item);
    }

    public void delete(SalesRepresentative item) {
        deleteRecord(item);
    }
}
