/*
 * Gives XStream converters a field mapping by reflection: marshalFields writes each non-static,
 * non-transient, non-null field in the class chain as a child node named through the mapper, and
 * unmarshalField maps one element name back to a field and stores the converted value.
 */
package esign;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.thoughtworks.xstream.mapper.Mapper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Writes an object's fields as child elements, one for each field that is not null, and
 * reads a child element back into the field of its name.
 */
public abstract class ConverterBase implements Converter {

    public final Mapper mapper;

    protected ConverterBase(Mapper mapper) {
        this.mapper = mapper;
    }

    protected void marshalFields(Object object, HierarchicalStreamWriter writer, MarshallingContext context) {
        // Walks from the concrete class upward so inherited fields are written too; Object is the
        // stop.
        for (Class type = object.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Static and transient fields are not part of the object's written form.
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0)
                    continue;
                Object value = get(field, object);
                // A null field writes no element, so reading gives it no value and it keeps what
                // it had.
                if (value == null)
                    continue;
                writer.startNode(mapper.serializedMember(type, field.getName()));
                context.convertAnother(value);
                writer.endNode();
            }
        }
    }

    /** Reads the current element into the field of its name; an unknown name is passed over. */
    protected void unmarshalField(Object object, String element, HierarchicalStreamReader reader, UnmarshallingContext context) {
        // The first class up the chain that declares the mapped name takes the value; if none
        // does, the element is dropped without error.
        for (Class type = object.getClass(); type != Object.class; type = type.getSuperclass()) {
            Field field;
            try {
                field = type.getDeclaredField(mapper.realMember(type, element));
            } catch (NoSuchFieldException e) {
                continue;
            }
            set(field, object, context.convertAnother(object, boxed(field.getType())));
            return;
        }
    }

    /**
     * Primitive field types become their wrapper classes for convertAnother; only int, boolean,
     * long and double are mapped.
     */
    private static Class boxed(Class type) {
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        return type;
    }

    private static Object get(Field field, Object object) {
        try {
            // setAccessible lets private fields be read; an access failure is rethrown unchecked.
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.setAccessible(true);
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
