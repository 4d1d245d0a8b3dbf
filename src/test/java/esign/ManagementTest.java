/*
 * Drives the HostWindow's three master-detail tabs end to end through the Swing event thread. For
 * sales representatives, customers and building projects it adds two entries through the Add
 * dialog, edits one and filters the list. For the sales rep with id 1 it then lists the two quotes
 * written as XML to a temporary folder, opens one by double-click, and deletes the rep after a
 * confirmation that counts the affected quotes. A fresh DaoProvider on the same data folder must
 * then see what was stored. Test-thread waits happen outside onEdt so the event thread stays free
 * to show and close dialogs.
 */
package esign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ManagementTest {

    /**
     * Runs call on the event thread and waits; any Exception thrown there is stored and rethrown
     * in the test thread.
     */
    static <T> T onEdt(Callable<T> call) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(call.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        if (failure.get() != null)
            throw failure.get();
        return result.get();
    }

    /**
     * Depth-first walk over the whole component tree, so the order follows container nesting.
     */
    static <T extends Component> List<T> all(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c))
                found.add(type.cast(c));
            if (c instanceof Container)
                found.addAll(all((Container) c, type));
        }
        return found;
    }

    /**
     * Only showing buttons count, so those on hidden tabs are skipped.
     */
    static AbstractButton button(Container root, String text) {
        for (AbstractButton b : all(root, AbstractButton.class))
            if (text.equals(b.getText()) && b.isShowing())
                return b;
        throw new AssertionError("no button " + text);
    }

    static JDialog dialog() throws Exception {
        // Polls 500 times at 10 ms, about five seconds, for any showing dialog.
        for (int i = 0; i < 500; i++) {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing())
                    return (JDialog) w;
            Thread.sleep(10);
        }
        throw new AssertionError("no dialog");
    }

    /** Clicks the button later on the EDT, fills the dialog it opens and clicks OK. */
    static void fillDialog(AbstractButton opener, String... fieldsAndValues) throws Exception {
        // doClick opens a modal dialog that blocks until closed, so it is queued with invokeLater
        // instead of run here.
        SwingUtilities.invokeLater(opener::doClick);
        JDialog dialog = dialog();
        onEdt(() -> {
            for (int i = 0; i < fieldsAndValues.length; i += 2)
                for (JTextField f : all(dialog.getContentPane(), JTextField.class))
                    if (f.getName().equals(fieldsAndValues[i]))
                        f.setText(fieldsAndValues[i + 1]);
            button(dialog.getContentPane(), "OK").doClick();
            return null;
        });
        // Waits until OK has closed the dialog, then a little longer for the list to update.
        while (dialog.isShowing())
            Thread.sleep(10);
        Thread.sleep(50);
    }

    static void writeQuote(File folder, String id, int owner) throws Exception {
        Document2 quote = new Document2();
        quote.id = id;
        quote.creationDate = new java.util.Date(0);
        quote.salesRepresentative = new SalesRepresentative();
        quote.salesRepresentative.id = owner;
        quote.salesRepresentative.lastName = "Meyer";
        quote.grandTotal = new BigDecimal("250.00");
        QuoteXml.write(quote, new File(folder, id + ".xml"));
    }

    @Test
    public void manageSalesRepsCustomersAndProjects() throws Exception {
        File data = Files.createTempDirectory("data").toFile();
        File quotes = Files.createTempDirectory("quotes").toFile();
        writeQuote(quotes, "Q1", 1);
        writeQuote(quotes, "Q2", 1);
        writeQuote(quotes, "Q3", 2);
        HostWindow window = onEdt(() -> {
            // A B3DClient is constructed so that its instance exists; the window is then set as
            // its frame.
            new com.esign.generic_client.B3DClient();
            HostWindow w = new HostWindow(new DaoProvider(data), quotes);
            com.esign.generic_client.B3DClient.instance.frame = w;
            w.setVisible(true);
            return w;
        });
        Container root = window.getContentPane();
        String[] tabs = { "Sales representatives", "Customers", "Building projects" };
        String[] nameFields = { "lastName", "lastName", "name" };
        for (int tab = 0; tab < 3; tab++) {
            int index = tab;
            MasterDetailPanel panel = onEdt(() -> {
                javax.swing.JTabbedPane pane = all(root, javax.swing.JTabbedPane.class).get(0);
                pane.setSelectedIndex(index);
                return (MasterDetailPanel) pane.getSelectedComponent();
            });
            JList list = all(panel, JList.class).get(0);
            // The note field is filled only for the first entry; that "first" is what the customer
            // check after the restart reads.
            fillDialog(button(panel, "Add"), nameFields[tab], "Meyer", "note", "first");
            fillDialog(button(panel, "Add"), nameFields[tab], "Adler");
            assertEquals(2, (int) onEdt(() -> list.getModel().getSize()));
            // The list is sorted by name, so Adler comes before Meyer.
            assertEquals("Adler", onEdt(() -> TypeListRenderer.nameOf(list.getModel().getElementAt(0))));

            // edit the selected item
            onEdt(() -> { list.setSelectedIndex(1); return null; });
            fillDialog(button(panel, "Edit"), nameFields[tab], "Meyer-Lenz");
            assertEquals("Meyer-Lenz", onEdt(() -> TypeListRenderer.nameOf(list.getSelectedValue())));

            // filter
            JTextField filter = all(panel, JTextField.class).get(0);
            onEdt(() -> { filter.setText("adl"); return null; });
            // "adl" matches Adler regardless of case.
            assertEquals(1, (int) onEdt(() -> list.getModel().getSize()));
            onEdt(() -> { filter.setText(""); return null; });
            assertEquals(2, (int) onEdt(() -> list.getModel().getSize()));
        }

        // the quotes of the selected sales rep, and a double-click opens one
        MasterDetailPanel reps = onEdt(() -> {
            javax.swing.JTabbedPane pane = all(root, javax.swing.JTabbedPane.class).get(0);
            pane.setSelectedIndex(0);
            return (MasterDetailPanel) pane.getSelectedComponent();
        });
        JList list = all(reps, JList.class).get(0);
        JTable table = all(reps, JTable.class).get(0);
        // Meyer-Lenz was added first and so has id 1, the owner of Q1 and Q2.
        onEdt(() -> { list.setSelectedIndex(1); return null; });            // Meyer-Lenz, id 1
        assertEquals(2, (int) onEdt(table::getRowCount));
        onEdt(() -> {
            Rectangle cell = table.getCellRect(1, 0, true);
            for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED })
                table.dispatchEvent(new MouseEvent(table, id, 0, InputEvent.BUTTON1_DOWN_MASK, cell.x + 2, cell.y + 2, 2, false, MouseEvent.BUTTON1));
            return null;
        });
        // The detail text is read from the last JLabel in the window.
        String detail = onEdt(() -> all(root, JLabel.class).get(all(root, JLabel.class).size() - 1).getText());
        assertTrue(detail, detail.startsWith("Quote Q2: customer , building project , sales representative Meyer"));
        assertTrue(detail, detail.endsWith("250"));

        // delete asks first and counts the affected quotes
        SwingUtilities.invokeLater(button(reps, "Delete")::doClick);
        JDialog confirm = dialog();
        JOptionPane pane = all(confirm.getContentPane(), JOptionPane.class).get(0);
        assertTrue(pane.getMessage().toString(), pane.getMessage().toString().contains("Meyer-Lenz?\nQuotes of this sales representative keep the name.\n2 quotes are affected."));
        onEdt(() -> { button(confirm.getContentPane(), "Yes").doClick(); return null; });
        while (confirm.isShowing())
            Thread.sleep(10);
        Thread.sleep(50);
        assertEquals(1, (int) onEdt(() -> list.getModel().getSize()));

        // what was added is still there after a restart
        DaoProvider restarted = new DaoProvider(data);
        assertEquals(1, restarted.getSalesRepDao().getAll().size());
        assertEquals("Adler", ((SalesRepresentative) restarted.getSalesRepDao().getAll().get(0)).lastName);
        assertEquals(2, restarted.getCustomerDao().getAll().size());
        // The first stored customer is the one added with the note "first".
        assertEquals("first", ((Customer) restarted.getCustomerDao().getAll().get(0)).note);
        assertEquals(2, restarted.getProjectDao().getAll().size());
        onEdt(() -> { window.dispose(); return null; });
    }
}
