package esign;

import com.esign.xml.Document;

import java.awt.Shape;
import java.util.Hashtable;

/**
 * An element of an SVG scene: its id, the document it belongs to and its shape.
 */
public abstract class SvgElement {

    public String id;
    public Document ownerDocument;
    public Shape shape;

    public SvgElement() {
    }

    /**
     * With a document given, the element is registered under id at once; with null it is not
     * registered.
     */
    public SvgElement(String id, Document doc) {
        this.id = id;
        this.ownerDocument = doc;
        if (doc != null)
            doc.register(id, this);
    }

    /**
     * Reads the attributes every element has: its id.
     */
    public boolean parseAttributes(Hashtable attrs) {
        // A missing id keeps the current one and skips registration; the result is true either
        // way.
        String temp = (String) attrs.get("id");
        if (temp != null) {
            id = temp;
            if (ownerDocument != null)
                ownerDocument.register(id, this);
        }
        return true;
    }

    public abstract void paint(Painter g, boolean showHidden);
}
