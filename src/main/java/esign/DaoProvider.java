package esign;

import com.esign.util.ApplicationConfig;

import java.io.File;

/**
 * The client's DAOs, each keeping its records in a file of the data folder; the files
 * are named in the settings.
 */
public class DaoProvider {

    private final SalesRepDao salesRepDao;
    private final CustomerDao customerDao;
    private final ProjectDao projectDao;

    /**
     * Each file name comes from the settings; when one is missing, getProperty gives null and new
     * File(parent, null) throws a NullPointerException.
     */
    public DaoProvider(File dataFolder) {
        salesRepDao = new SalesRepDao(new File(dataFolder, ApplicationConfig.getProperty("client.salesRepsFile")));
        customerDao = new CustomerDao(new File(dataFolder, ApplicationConfig.getProperty("client.customersFile")));
        projectDao = new ProjectDao(new File(dataFolder, ApplicationConfig.getProperty("client.projectsFile")));
    }

    /**
     * One DAO of each kind for the provider's lifetime; all callers share them.
     */
    public SalesRepDao getSalesRepDao() {
        return salesRepDao;
    }

    public CustomerDao getCustomerDao() {
        return customerDao;
    }

    public ProjectDao getProjectDao() {
        return projectDao;
    }
}
