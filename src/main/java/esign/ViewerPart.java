package esign;

import javax.swing.JComponent;

/**
 * A viewer: the component that shows a drawing, inside a scrolled viewport.
 */
public class ViewerPart {

    public final JComponent control;

    public ViewerPart(JComponent control) {
        this.control = control;
    }

    public String toString() {
        // Uses the component's name, which prints as null when none was set.
        return "ViewerPart(" + control.getName() + ")";
    }
}
