/*
 * Undoable removal of child from parent. Both public fields must be set before execute, which
 * records the child's index and location so that undo can put it back in the same place.
 */
package esign;

public final class RemoveChildEdit extends UndoableCommand {
    
    public ContainerFigure parent;
    public Figure child;
    private Location previousLocation;
    private int index;
    
    public RemoveChildEdit() {
        super("orphan child");
    }
    
    
    public final void execute() {
        // Captured before removal, because afterwards the child has no index in the list.
        index = parent.children.indexOf(child);
        previousLocation = child.getLocation();
        parent.removeChild(child);
    }
    
    public final void redo() {
        parent.removeChild(child);
    }
    
    public final void undo() {
        child.setLocation(previousLocation);
        parent.addChild(child, index);
    }
}
