/*
 * Converts Document2 objects to and from XML with XStream. Marshalling writes id and creationDate
 * as attributes, then the customer, project and representative as nested nodes when present, then
 * text nodes for the totals and text sections, and last the sections list. Unmarshalling reads the
 * same attributes and dispatches each child element by name, so the order of children in the input
 * does not matter.
 */
package esign;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import java.util.ArrayList;

/**
 *  DocumentConverter converts Document2 objects to and from XML.
 *
 */

public final class DocumentConverter implements Converter {

// Interface Methods (Converter) -----------------------------------------------------
    public final boolean canConvert(Class type) {
        // The match is on the exact class, so subclasses are not converted here.
        return(type.equals(Document2.class));
    }

    public final void marshal(Object object, final HierarchicalStreamWriter writer,
                              final MarshallingContext context) {

        Document2 document = (Document2) object;

        // Attributes are written before any child node, so they sit on the document element
        // itself.
        if (document.id != null) {
            writer.addAttribute("id", document.id);
        }

        if (document.creationDate != null) {
            // The date is stored as epoch milliseconds and read back with Long.parseLong.
            writer.addAttribute("creationDate", Long.toString(document.creationDate.getTime()));
        }

        if (document.customer != null) {
            writer.startNode("customer");
            context.convertAnother(document.customer);
            writer.endNode();
        }

        if (document.buildingProject != null) {
            writer.startNode("buildingProject");
            context.convertAnother(document.buildingProject);
            writer.endNode();
        }

        if (document.salesRepresentative != null) {
            writer.startNode("salesRepresentative");
            context.convertAnother(document.salesRepresentative);
            writer.endNode();
        }
        // Null values and empty strings are left out; BigDecimal totals are written through
        // toString.
        writeTextNode(writer, "subTotal", document.subTotal);
        writeTextNode(writer, "grandTotal", document.grandTotal);

        writeTextNode(writer, "firstTextSection", document.firstTextSection);
        writeTextNode(writer, "lastTextSection", document.lastTextSection);

        // Unlike the optional nodes above, the sections node is always written.
        writer.startNode("sections");
        context.convertAnother(document.sections);
        writer.endNode();
    }

// Private Methods -------------------------------------------------------------------
    private static void writeTextNode(final HierarchicalStreamWriter writer,
                                      final String name, final Object value) {

        // An empty string counts as absent, so no node is written for it.
        String S = null; // translated toString of value
        if (value instanceof String) {
            S = (String) value;
            if (S == null || S.length() == 0) {
                S = null;
            }
        } else if (value != null) {
            S = value.toString();
        }

        if (S != null) {
            writer.startNode(name);
            writer.setValue(S);
            writer.endNode();
        }
    }
///////////////////////////////////////////////////////////////////////////////////////////

    public final Object unmarshal(final HierarchicalStreamReader reader,
                                  final UnmarshallingContext context) {
        final Document2 document = new Document2();

        String id = reader.getAttribute("id");
        if(id != null) document.id = id;

        String S = reader.getAttribute("creationDate");
        // A creationDate that is not a number throws NumberFormatException.
        if(S != null) document.creationDate = new java.util.Date(Long.parseLong(S));

        String element;
        while (reader.hasMoreChildren()) {
            reader.moveDown();
            element = reader.getNodeName();

            // Element names that match no branch are skipped by the moveUp below.
            if (element.equals("customer")) {
                document.customer = (Customer)
                                     context.convertAnother(null, Customer.class);
            }
            else if (element.equals("buildingProject")) {
                document.buildingProject = (BuildingProject)
                                            context.convertAnother(null, BuildingProject.class);
            }
            else if (element.equals("salesRepresentative")) {
                document.salesRepresentative = (SalesRepresentative)
                                                context.convertAnother(null, SalesRepresentative.class);
            }
            else if (element.equals("subTotal")) {
                S = reader.getValue();
                if (S != null) {
                    // Text that is not a number makes the BigDecimal constructor throw
                    // NumberFormatException.
                    document.subTotal = new java.math.BigDecimal(S);
                }
            }
            else if (element.equals("grandTotal")) {
                S = reader.getValue();
                if (S != null) {
                    document.grandTotal = new java.math.BigDecimal(S);
                }
            }
            else if (element.equals("firstTextSection")) {
                S = reader.getValue();
                document.firstTextSection = S;
            }
            else if (element.equals("lastTextSection")) {
                S = reader.getValue();
                document.lastTextSection = S;
            }
            else if (element.equals("sections")) {
                // Sections are added one by one through addSection rather than assigning the
                // decoded list.
                ArrayList list = (ArrayList) context.convertAnother(null, ArrayList.class);
                for (int i = 0; i < list.size(); i++) {
                    document.addSection((Section) list.get(i));
                }
            }

            reader.moveUp();
        }
        return document;
    }

}
