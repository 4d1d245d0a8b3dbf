/*
 * Undoable move or resize of one figure: the constructor fixes the target bounds, execute records
 * the current location and size and applies the new ones, and undo and redo switch between the
 * two. undo needs execute to have run first, because the saved bounds are only captured there.
 */
package esign;

public final class MoveResizeEdit extends UndoableCommand {
    
    private final Figure target;
    private final Bounds newBounds;
    private Bounds savedBounds;
    private Object operationType;
    
    /**
     * A null manipulator leaves operationType null, which canExecute always allows.
     */
    public MoveResizeEdit(Figure target, Manipulator selManip, Bounds newBounds) {
        if(target == null || newBounds == null)
            throw new IllegalArgumentException();
        
        this.target = target;
        if(selManip != null)
            operationType = selManip.type;
        else
            operationType = null;
        // A separate Bounds object is kept so the edit does not depend on the caller's instance.
        this.newBounds = new Bounds(newBounds);
        label = "move / resize";
    }
    
    public final boolean canExecute() {
        if(operationType == null)
            return true;
        
        // With a manipulator, only the four move and resize types may run; any other type is
        // refused.
        if(! "move".equals(operationType) &&
        	! "move children".equals(operationType) && 
            ! "resize".equals(operationType) &&
            ! "resize children".equals(operationType))
            return false;
        
        return true;
    }
    
    public final void execute() {
        savedBounds = new Bounds(target.getLocation(), target.getSize());
        redo();
    }
    
    public final void redo() {
        target.setSize(newBounds.getSize());
        target.setLocation(newBounds.getLocation());
    }
    
    public final void undo() {
        target.setSize(savedBounds.getSize());
        target.setLocation(savedBounds.getLocation());
    }
}
