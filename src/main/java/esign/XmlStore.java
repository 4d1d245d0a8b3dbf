package esign;

import com.thoughtworks.xstream.XStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Records of one kind kept in an XML file, each known by its int field id. Every change
 * is written to the file at once. Base of the client's DAOs.
 */
abstract class XmlStore {

    private static final XStream xstream = QuoteXml.create();
    private final File file;
    private final ArrayList records;

    XmlStore(File file) {
        this.file = file;
        // A missing file starts an empty store; nothing is written until the first change.
        this.records = file.exists() ? load(file) : new ArrayList();
    }

    private static ArrayList load(File file) {
        try (InputStream in = new FileInputStream(file)) {
            // The file must hold an ArrayList at its root; any other type fails the cast with
            // ClassCastException.
            return (ArrayList) xstream.fromXML(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void save() {
        // Creates missing folders first. getAbsoluteFile gives a parent even for a bare file name.
        file.getAbsoluteFile().getParentFile().mkdirs();
        // Rewrites the whole file with every record on each change.
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            xstream.toXML(records, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** All records, in the order they were added. */
    public List getAll() {
        // A copy, so changing the returned list leaves the store unchanged.
        return new ArrayList(records);
    }

    /** Adds the record under a new id, one more than the largest so far. */
    void addRecord(Object record) {
        // Ids start at 1 and are never taken from deleted records below the maximum. E.g. ids 1, 2
        // and 5 give 6; deleting 6 lets the next add reuse it.
        int id = 0;
        for (Object r : records)
            id = Math.max(id, idOf(r));
        setId(record, id + 1);
        records.add(record);
        save();
    }

    /** Replaces the record with the same id. */
    void updateRecord(Object record) {
        // An id that matches nothing replaces nothing, but the file is still saved.
        for (int i = 0; i < records.size(); i++)
            if (idOf(records.get(i)) == idOf(record))
                records.set(i, record);
        save();
    }

    void deleteRecord(Object record) {
        records.removeIf(r -> idOf(r) == idOf(record));
        save();
    }

    private static int idOf(Object record) {
        try {
            // Needs a public int field named id; any record without one throws
            // IllegalArgumentException.
            return record.getClass().getField("id").getInt(record);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static void setId(Object record, int id) {
        try {
            Field field = record.getClass().getField("id");
            field.setInt(record, id);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
