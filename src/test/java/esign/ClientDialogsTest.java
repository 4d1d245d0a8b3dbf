/*
 * Checks the texts of the client's error dialogs and the behaviour of a generate page inside a
 * Wizard. Each dialog case runs a call on a side thread and polls the open windows until a dialog
 * shows. It then reads the dialog's title and message on the event thread, hides the dialog, and
 * compares the text. texts flattens labels, buttons and first-column table cells into lines. A
 * client is created once beforehand, since the wizard takes its frame and button texts from it.
 */
package esign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.esign.generic_client.B3DClient;
import com.esign.xml.DocumentVersionException;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.apache.commons.httpclient.StatusLine;
import org.junit.BeforeClass;
import org.junit.Test;

public class ClientDialogsTest {

    /**
     * Runs once before all tests, building the client on the event thread as Swing requires.
     */
    @BeforeClass
    public static void client() throws Exception {
        SwingUtilities.invokeAndWait(() -> new B3DClient());
    }

    /** The texts of the labels, buttons and table cells under the component. */
    static String texts(Component c) {
        StringBuilder b = new StringBuilder();
        if (c instanceof JLabel)
            b.append(((JLabel) c).getText()).append('\n');
        if (c instanceof AbstractButton)
            b.append(((AbstractButton) c).getText()).append('\n');
        // Only column 0 of a table is read, one line per row.
        if (c instanceof JTable) {
            JTable table = (JTable) c;
            for (int r = 0; r < table.getRowCount(); r++) {
                // a cell narrower than its text shows it cut, marked here by "…"
                boolean cut = table.getCellRect(r, 0, false).width
                        < table.prepareRenderer(table.getCellRenderer(r, 0), r, 0).getPreferredSize().width;
                b.append(table.getValueAt(r, 0)).append(cut ? "…" : "").append('\n');
            }
        }
        // Children follow their parent's own text, depth first, in the order they were added, so
        // the result reads top to bottom.
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents())
                b.append(texts(child));
        return b.toString();
    }

    /** Runs the call, waits for its modal dialog, closes it and returns what it showed. */
    static String shown(Runnable call) throws Exception {
        // The call blocks while its modal dialog is up, so it runs on its own thread while this
        // one polls.
        Thread t = new Thread(call);
        t.start();
        // Polls every 10 ms up to 500 times, about five seconds, before failing with no dialog.
        for (int i = 0; i < 500; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    String[] text = new String[1];
                    // Reads and hides the dialog on the event thread; hiding it ends the modal
                    // wait so the side thread can finish.
                    SwingUtilities.invokeAndWait(() -> {
                        JOptionPane pane = (JOptionPane) findPane(((JDialog) w).getContentPane());
                        Object message = pane.getMessage();
                        // For example, title Error and a plain string message give "Error\n"
                        // followed by that string.
                        text[0] = ((JDialog) w).getTitle() + "\n"
                                + (message instanceof JComponent ? texts((JComponent) message) : message);
                        w.setVisible(false);
                    });
                    // Waits up to five seconds for the call to return before handing back the
                    // text.
                    t.join(5000);
                    return text[0];
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no dialog");
    }

    /**
     * Depth-first search for the first JOptionPane under c, or null if there is none.
     */
    static Component findPane(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof JOptionPane)
                return child;
            if (child instanceof Container && findPane((Container) child) != null)
                return findPane((Container) child);
        }
        return null;
    }

    @Test
    public void eachErrorDialogShowsItsText() throws Exception {
        // Only the file name floor.xml, not the plans directory, is expected in the texts.
        File file = new File("plans", "floor.xml");
        assertEquals("Error\nThe file floor.xml could not be loaded: disk full",
                shown(() -> ErrorDialogs.showLoadError(file, new IOException("disk full"))));
        // A null cause still yields the sentence, with nothing after the colon.
        assertEquals("Error\nThe file floor.xml could not be saved: ",
                shown(() -> ErrorDialogs.showSaveError(file, null)));
        // The cases differ only in the first version against 2.0 and 3.0: 1.2 is reported too old,
        // 3.1 newer, and 2.5, between them, as not a supported type.
        assertTrue(shown(() -> ErrorDialogs.showVersionError(file, new DocumentVersionException("1.2", "2.0", "3.0")))
                .contains("floor.xml has the format version 1.2, which is too old"));
        assertTrue(shown(() -> ErrorDialogs.showVersionError(file, new DocumentVersionException("3.1", "2.0", "3.0")))
                .contains("version 3.1, which is newer"));
        assertTrue(shown(() -> ErrorDialogs.showVersionError(file, new DocumentVersionException("2.5", "2.0", "3.0")))
                .contains("floor.xml is not a document of a supported type"));
        assertTrue(shown(() -> ErrorDialogs.showNoOptiAufmassError(file)).contains("floor.xml is not a measurement"));
    }

    @Test
    public void httpErrorsNameHostFileAndStatus() throws Exception {
        // Only the host plans.example and the last path segment floor.xml are expected in the
        // messages.
        String url = "http://plans.example/shop/floor.xml";
        StatusLine notFound = new StatusLine("HTTP/1.1 404 Not Found");
        StatusLine serverError = new StatusLine("HTTP/1.1 500 Internal Server Error");
        // 404 reads as not found on the server and 500 as the server unable to deliver; both end
        // with the code and reason phrase.
        assertEquals("Error\nThe file floor.xml was not found on the server plans.example (status 404: Not Found).",
                shown(() -> ErrorDialogs.showHttpStatusError(url, notFound)));
        assertEquals("Error\nThe server plans.example could not deliver the file floor.xml (status 500: Internal Server Error).",
                shown(() -> ErrorDialogs.showHttpStatusError(url, serverError)));
        assertEquals("Error\nNo connection to the server plans.example for the file floor.xml: plans.example",
                shown(() -> ErrorDialogs.showHttpIoError(url, new UnknownHostException("plans.example"))));
        // Both SocketExceptions get different sentences depending only on their message.
        assertTrue(shown(() -> ErrorDialogs.showHttpIoError(url, new SocketException("Connection reset")))
                .contains("broke off while loading the file floor.xml: Connection reset"));
        assertTrue(shown(() -> ErrorDialogs.showHttpIoError(url, new SocketException("Broken pipe")))
                .contains("could not be read from the server plans.example: Broken pipe"));
    }

    @Test
    public void messageTableDialogShowsTheMessagesAndTheComment() throws Exception {
        MessageList messages = new MessageList();
        messages.add("Room 2 has no floor area");
        messages.add("Pattern herringbone-3 is unknown");
        messages.add("Skirting length set to 0");
        String text = shown(() -> ErrorDialogs.showTableDialog(null, "Check these items:", messages, "The plan was saved anyway.", "Warning", JOptionPane.WARNING_MESSAGE));
        // The messages sit one per line between the lead text and the comment, so a cut marker
        // from a narrow column would break the match.
        assertTrue(text, text.startsWith("Warning\nCheck these items:\nRoom 2 has no floor area\nPattern herringbone-3 is unknown\nSkirting length set to 0\n"));
        assertTrue(text, text.endsWith("The plan was saved anyway.\n"));
    }

    @Test
    public void generatePageKeepsItsChoiceInTheWizard() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            Wizard wizard = new Wizard(B3DClient.instance.frame, "Plan");
            GenerateWizardPage page = new GenerateWizardPage();
            wizard.addPage(page);
            // A second plain page lets the test leave the generate page and come back.
            wizard.addPage(new WizardPage() {
                public JComponent createPanel() {
                    return new JLabel("size");
                }
            });
            assertTrue(texts(page.getComponent()).startsWith("Generate\nChoose whether"));
            // Activating the page sets Generate to TRUE, checks the box and hides the auxiliary
            // component.
            wizard.showPage(0);
            assertEquals(Boolean.TRUE, wizard.properties.get("Generate"));
            assertTrue(page.generateCheckBox.isSelected());
            assertFalse(wizard.auxiliaryComponent.isVisible());
            page.generateCheckBox.doClick();
            assertEquals(Boolean.FALSE, wizard.properties.get("Generate"));
            // Leaving the page deactivates it, which shows the auxiliary component again.
            wizard.showPage(1);
            assertTrue(wizard.auxiliaryComponent.isVisible());
            wizard.showPage(0);
            // Coming back keeps the cleared choice instead of resetting it.
            assertFalse(page.generateCheckBox.isSelected());
            // Cancel deactivates the current page before disposing, so the auxiliary component is
            // visible and finished stays false.
            wizard.cancel.doClick();
            assertTrue(wizard.auxiliaryComponent.isVisible());
            assertFalse(wizard.finished);
        });
    }
}
