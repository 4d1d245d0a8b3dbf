package esign;

import ca.odell.glazedlists.BasicEventList;
import ca.odell.glazedlists.EventList;
import ca.odell.glazedlists.SortedList;

import com.esign.util.ApplicationConfig;

import java.awt.BorderLayout;
import java.io.File;
import java.text.MessageFormat;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;

/**
 * The client's main window: a MasterDetailPanel for the sales reps, the customers and
 * the building projects, over the quotes of the quote folder, and below them the quote
 * that was opened or the item that was chosen. It parents the panels' dialogs.
 */
public class HostWindow extends JFrame implements DetailHost, ListHost {

    private final File quoteFolder;
    private final EventList quotes = new BasicEventList();
    private final JTabbedPane tabs = new JTabbedPane();
    /**
     * A single space keeps the label's height while nothing is shown.
     */
    private final JLabel detail = new JLabel(" ");

    public HostWindow(DaoProvider daoProvider, File quoteFolder) {
        super(ApplicationConfig.getLocalizedString("HostWindow.title"));
        this.quoteFolder = quoteFolder;
        // The quotes are read before the panels are built, so the panels see them at once. All
        // three panels share one sorted view.
        readQuotes();
        // A null comparator leaves the quotes in the order they were read.
        SortedList sortedQuotes = new SortedList(quotes, null);
        // The number picks the owner a panel filters by: 1 sales rep, 3 customer, 2 building
        // project, as in ListSelectionFilter.
        tabs.addTab(ApplicationConfig.getLocalizedString("HostWindow.tab.salesReps"), new MasterDetailPanel(this, daoProvider, 1, sortedQuotes, true));
        tabs.addTab(ApplicationConfig.getLocalizedString("HostWindow.tab.customers"), new MasterDetailPanel(this, daoProvider, 3, sortedQuotes, true));
        tabs.addTab(ApplicationConfig.getLocalizedString("HostWindow.tab.projects"), new MasterDetailPanel(this, daoProvider, 2, sortedQuotes, true));
        detail.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
        getContentPane().add(tabs, BorderLayout.CENTER);
        getContentPane().add(detail, BorderLayout.SOUTH);
        setSize(900, 600);
    }

    /** Reads every .xml file of the quote folder; a file that cannot be read is reported. */
    private void readQuotes() {
        // Clearing first makes a reload replace the quotes rather than add to them.
        quotes.clear();
        File[] files = quoteFolder.listFiles((dir, name) -> name.endsWith(".xml"));
        // listFiles gives null when the folder is missing or cannot be listed. The list then stays
        // empty.
        if (files == null)
            return;
        // Sorted by path, so the quotes come in a fixed order.
        Arrays.sort(files);
        for (File file : files) {
            try {
                quotes.add(QuoteXml.read(file));
            } catch (Exception e) {
                ErrorDialogs.showLoadError(file, e);
            }
        }
    }

    /** Reloads the quotes the panels show. */
    public void refreshView() {
        readQuotes();
    }

    /** Shows the quote's id, customer, building project, sales rep and grand total. */
    public void openDocument(Document2 document) {
        detail.setText(MessageFormat.format(ApplicationConfig.getLocalizedString("HostWindow.quote"),
                document.id, TypeListRenderer.nameOf(document.customer), TypeListRenderer.nameOf(document.buildingProject),
                TypeListRenderer.nameOf(document.salesRepresentative), document.grandTotal));
    }

    /** Shows the name of the item selected in the panel of the current tab. */
    public void showSelectedItem() {
        // Every tab holds a MasterDetailPanel, so this cast holds.
        Object item = ((MasterDetailPanel) tabs.getSelectedComponent()).getSelectedItem();
        detail.setText(MessageFormat.format(ApplicationConfig.getLocalizedString("HostWindow.item"), TypeListRenderer.nameOf(item)));
    }
}
