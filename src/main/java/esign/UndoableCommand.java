package esign;

/**
 * An edit that a command carries out and that can be undone and redone. label is the
 * name shown for it.
 */
public abstract class UndoableCommand extends NamedUndoableEdit {

    public String label;

    public UndoableCommand() {
        this(null);
    }

    public UndoableCommand(String label) {
        super(label);
        // Kept so getPresentationName returns it; the no-arg constructor leaves it null.
        this.label = label;
    }

    public String getPresentationName() {
        return label;
    }

    public boolean canExecute() {
        return true;
    }

    public boolean canUndo() {
        return true;
    }

    public boolean canRedo() {
        // Redo follows canUndo, so overriding canUndo changes both.
        return canUndo();
    }

    /** Carries the edit out for the first time; by default it does nothing. */
    public void execute() {
    }
}
