package esign;

import java.util.ArrayList;

/**
 * A figure that holds child figures in order.
 */
public class ContainerFigure extends Figure {

    public final ArrayList children = new ArrayList();

    public void addChild(Figure child, int index) {
        // index runs from 0 to the child count; beyond that add throws.
        children.add(index, child);
    }

    public void removeChild(Figure child) {
        // Removes only the first equal occurrence.
        children.remove(child);
    }
}
