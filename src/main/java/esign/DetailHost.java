package esign;

import java.awt.Color;

/**
 * A window that shows the details behind a MasterDetailPanel: it opens quotes and
 * reloads what its panels show.
 */
public interface DetailHost {

    /** The background of every other row of the quote tables. */
    Color HIGHLIGHT = new Color(0xEE, 0xF2, 0xFA);

    /**
     * Reloads what the window's panels show after records change.
     */
    void refreshView();

    void openDocument(Document2 document);
}
