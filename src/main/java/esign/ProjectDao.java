package esign;

import java.io.File;

/**
 * The building projects, kept in an XML file.
 */
public class ProjectDao extends XmlStore {

    public ProjectDao(File file) {
        super(file);
    }

    /**
     * Typed front for addRecord, so only building projects go into this store.
     */
    public void add(BuildingProject item) {
        addRecord(item);
    }

    public void update(BuildingProject item) {
        updateRecord(item);
    }

    public void delete(BuildingProject item) {
        deleteRecord(item);
    }
}
