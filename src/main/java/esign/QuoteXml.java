/*
 * Reads and writes quote documents as XML through one XStream, built by create when the class
 * loads and shared by read and write; write always encodes as UTF-8.
 */
package esign;

import com.thoughtworks.xstream.XStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Reads and writes quote files: the one XStream set up for quotes, with its aliases and
 * DocumentConverter and ChildListConverter registered.
 */
public final class QuoteXml {

    private static final XStream xstream = create();

    private QuoteXml() {
    }

    /** An XStream for the client's own types, with the quote aliases. */
    static XStream create() {
        XStream xstream = new XStream();
        // Only classes in the esign package may be read; XStream's type permissions reject any
        // other class named in a file.
        xstream.allowTypesByWildcard(new String[] { "esign.*" });
        // Elements that match no field are skipped instead of failing the read.
        xstream.ignoreUnknownElements();
        xstream.alias("quote", Document2.class);
        xstream.alias("section", Section.class);
        xstream.alias("item", Item.class);
        xstream.alias("customer", Customer.class);
        xstream.alias("buildingProject", BuildingProject.class);
        xstream.alias("salesRepresentative", SalesRepresentative.class);
        xstream.registerConverter(new DocumentConverter());
        // Given this XStream's mapper, so it resolves element names through the aliases set above.
        xstream.registerConverter(new ChildListConverter(xstream.getMapper()));
        return xstream;
    }

    public static Document2 read(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            // The cast throws ClassCastException if the file's root element is not a quote.
            return (Document2) xstream.fromXML(in);
        }
    }

    public static void write(Document2 quote, File file) throws IOException {
        // Closing the writer at the end of the try block also flushes what toXML wrote.
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            xstream.toXML(quote, out);
        }
    }
}
