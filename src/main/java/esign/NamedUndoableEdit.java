/*
 * Undoable edit whose presentation name is a public field, so getPresentationName returns whatever
 * name is currently set.
 */
package esign;

import javax.swing.undo.AbstractUndoableEdit;

public class NamedUndoableEdit extends AbstractUndoableEdit {
    
    public String presentationName;
    
    public NamedUndoableEdit(String presentationName) {
       super();
       this.presentationName = presentationName;
    }
    
    public String getPresentationName() {
       return presentationName;
    }
}
