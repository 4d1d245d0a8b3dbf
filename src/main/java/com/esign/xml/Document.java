package com.esign.xml;

import java.util.Hashtable;

/**
 * An XML document of the client: its elements by id.
 */
public class Document {

    public final Hashtable elements = new Hashtable();

    /** Registers the element under its id; an element without id is not registered. */
    public void register(String id, Object element) {
        // An element registered under an existing id replaces the earlier one.
        if (id != null)
            elements.put(id, element);
    }
}
