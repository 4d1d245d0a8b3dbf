/*
 * Single shared command that answers false to both canExecute and canUndo.
 */
package esign;

public final class NoOpEdit extends UndoableCommand {
    
    public static final NoOpEdit INSTANCE = new NoOpEdit();
    
    private NoOpEdit() {
    }
    
    public final boolean canExecute() {
        return false;
    }
    
    public final boolean canUndo() {
        return false;
    }
}
