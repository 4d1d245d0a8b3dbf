package esign;

/**
 * The handle a figure is dragged by; its type names the operation, e.g. "move" or "resize".
 */
public class Manipulator {

    /**
     * Any object, public and changeable after construction.
     */
    public Object type;

    public Manipulator(Object type) {
        this.type = type;
    }
}
