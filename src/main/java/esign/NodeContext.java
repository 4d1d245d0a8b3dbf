package esign;

/**
 * The nodes of an X3D scene that a navigator moves: the viewpoint it is bound to.
 */
public class NodeContext {

    /**
     * Navigator reads this viewpoint and its description once, when it is constructed.
     */
    public final Viewpoint viewpoint;

    public NodeContext(Viewpoint viewpoint) {
        this.viewpoint = viewpoint;
    }
}
