package esign;

/**
 * Adds or edits a building project.
 */
public class ProjectDialog extends ItemDialog {

    /** Kept for the dialog's owner; the dialog itself reads no other records. */
    public final DaoProvider daoProvider;

    public ProjectDialog(HostWindow host, DaoProvider daoProvider) {
        // Starts from a new, empty project, so the dialog adds one rather than editing an existing
        // one.
        this(host, daoProvider, new BuildingProject());
    }

    public ProjectDialog(HostWindow host, DaoProvider daoProvider, BuildingProject item) {
        super(host, "ProjectDialog.title", item);
        this.daoProvider = daoProvider;
    }

    public BuildingProject getResult() {
        return (BuildingProject) result();
    }
}
