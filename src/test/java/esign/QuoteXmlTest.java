/*
 * Round-trip tests for QuoteXml. In the first test, a quote built by quote() is written to a
 * temporary file, read back and compared field by field, down to one item of the second section.
 * The second test edits the written XML text directly. It checks that an empty text is not
 * written, that unknown elements are skipped on reading, and that an unparsable creationDate
 * surfaces as a NumberFormatException somewhere in the cause chain.
 */
package esign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;

import org.junit.Test;

public class QuoteXmlTest {

    /**
     * id 7, position 2 and selected are fixed, so the read-back test can check fields not taken
     * from the arguments.
     */
    static Item item(String code, String price, String quantity) {
        Item item = new Item();
        item.id = 7;
        item.code = code;
        item.name = "Oak " + code;
        item.unitPrice = new BigDecimal(price);
        item.quantity = new BigDecimal(quantity);
        item.unit = "m2";
        item.position = 2;
        item.selected = true;
        return item;
    }

    /**
     * Two sections of two items each; prices are BigDecimals built from strings, so scales such as
     * 12.50 and 119.60 are kept and compared exactly after reading.
     */
    static Document2 quote() {
        Document2 quote = new Document2();
        quote.id = "Q-17";
        // 1500 ms after the epoch; the second test relies on it being written as the exact
        // attribute text creationDate="1500".
        quote.creationDate = new Date(1500);
        quote.customer = new Customer();
        quote.customer.id = 3;
        quote.customer.lastName = "Berger";
        quote.buildingProject = new BuildingProject();
        quote.buildingProject.name = "School";
        quote.salesRepresentative = new SalesRepresentative();
        quote.salesRepresentative.firstName = "Ada";
        quote.subTotal = new BigDecimal("100.50");
        quote.grandTotal = new BigDecimal("119.60");
        quote.firstTextSection = "Dear customer";
        quote.lastTextSection = "Kind regards";
        for (int s = 0; s < 2; s++) {
            Section section = new Section();
            section.title = "Room " + s;
            section.items.add(item("A" + s, "12.50", "3"));
            section.items.add(item("B" + s, "4", "1.5"));
            quote.addSection(section);
        }
        return quote;
    }

    @Test
    public void aQuoteIsWrittenAndReadBackWhole() throws Exception {
        File file = Files.createTempFile("quote", ".xml").toFile();
        QuoteXml.write(quote(), file);
        Document2 read = QuoteXml.read(file);
        assertEquals("Q-17", read.id);
        assertEquals(1500, read.creationDate.getTime());
        assertEquals(3, read.customer.id);
        assertEquals("Berger", read.customer.lastName);
        assertEquals("School", read.buildingProject.name);
        assertEquals("Ada", read.salesRepresentative.firstName);
        // BigDecimal.equals also compares scale, so this checks that 100.50 is not read back as
        // 100.5.
        assertEquals(new BigDecimal("100.50"), read.subTotal);
        assertEquals(new BigDecimal("119.60"), read.grandTotal);
        assertEquals("Dear customer", read.firstTextSection);
        assertEquals("Kind regards", read.lastTextSection);
        assertEquals(2, read.sections.size());
        // The section and item lists are read through casts to Section and Item.
        Section room = (Section) read.sections.get(1);
        assertEquals("Room 1", room.title);
        Item item = (Item) room.items.get(0);
        assertEquals("A1", item.code);
        assertEquals(7, item.id);
        assertEquals(2, item.position);
        assertEquals(true, item.selected);
        // 12.50 × 3 = 37.50, which shows that both unitPrice and quantity survive the round trip.
        assertEquals(new BigDecimal("37.50"), item.computeTotal());
        // discount was never set, and reading must leave it null.
        assertNull(item.discount);
    }

    @Test
    public void unknownElementsArePassedOverAndTextsOnlyWrittenWhenSet() throws Exception {
        Document2 quote = quote();
        // An empty first text counts as unset: no firstTextSection element is written, and reading
        // gives null rather than an empty string.
        quote.firstTextSection = "";
        File file = Files.createTempFile("quote", ".xml").toFile();
        QuoteXml.write(quote, file);
        String xml = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertFalse(xml.contains("firstTextSection"));
        // Inserts unknown elements before subTotal at quote level and before code inside item A0;
        // the asserts below check that the values after them are still read.
        xml = xml.replace("<subTotal>", "<discountCode>X</discountCode><subTotal>")
                 .replace("<code>A0</code>", "<colour>red</colour><code>A0</code>");
        Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        Document2 read = QuoteXml.read(file);
        assertNull(read.firstTextSection);
        assertEquals(new BigDecimal("100.50"), read.subTotal);
        assertEquals("A0", ((Item) ((Section) read.sections.get(0)).items.get(0)).code);

        // Only the attribute value changes; if creationDate were not written as exactly this text,
        // the replace would do nothing and fail() would be reached.
        Files.write(file.toPath(), xml.replace("creationDate=\"1500\"", "creationDate=\"today\"").getBytes(StandardCharsets.UTF_8));
        try {
            QuoteXml.read(file);
            fail();
        } catch (RuntimeException e) {
            // The reader may wrap the parse failure, so the loop walks the causes until it meets a
            // NumberFormatException or the end of the chain.
            Throwable cause = e;
            while (cause.getCause() != null && !(cause instanceof NumberFormatException))
                cause = cause.getCause();
            assertEquals(NumberFormatException.class, cause.getClass());
        }
    }
}
