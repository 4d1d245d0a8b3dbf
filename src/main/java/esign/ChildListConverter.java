/*
 * Converts Item objects to and from XML with XStream, delegating the per-field work to
 * ConverterBase. Marshalling hands the whole item to marshalFields, and unmarshalling builds a new
 * Item and passes each child element, by name, to unmarshalField.
 */
package esign;

import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.thoughtworks.xstream.mapper.Mapper;

/**
 *  ChildListConverter converts Item objects to and from XML using the
 *  field handling shared by ConverterBase.
 *
 */

public final class ChildListConverter extends ConverterBase {

// Constructor ------------------------------------------------------------------------------
    public ChildListConverter(Mapper mapper) {
        super(mapper);
    }

// Interface Methods (Converter) -----------------------------------------------------
    public final boolean canConvert(Class type) {
        // The match is on the exact class, so subclasses of Item are not claimed.
        return (type.equals(Item.class));
    }

    public final void marshal(Object object, final HierarchicalStreamWriter writer,
                              final MarshallingContext context) {
        Item item = (Item) object;
        marshalFields(item, writer, context);
    }

    public final Object unmarshal(HierarchicalStreamReader reader,
                                  UnmarshallingContext context) {
        Item item = new Item();
        String element;

        // The paired moveDown and moveUp leave the reader at the parent after each child, whatever
        // unmarshalField reads.
        while (reader.hasMoreChildren()) {
            reader.moveDown();
            element = reader.getNodeName();
            unmarshalField(item, element, reader, context);
            reader.moveUp();
        }
        return item;
    }

}
