package esign;

import com.esign.generic_client.B3DClient;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * A modal dialog that shows its pages one at a time, with Back, Next, Finish and Cancel.
 * The pages keep what the user chose in properties. auxiliaryComponent stands beside the
 * buttons; a page may hide it.
 */
public class Wizard extends JDialog {

    public final Hashtable properties = new Hashtable();
    public final JComponent auxiliaryComponent = new JPanel();
    public final JButton back = new JButton(B3DClient.getString("Wizard.back"));
    public final JButton next = new JButton(B3DClient.getString("Wizard.next"));
    public final JButton finish = new JButton(B3DClient.getString("Wizard.finish"));
    public final JButton cancel = new JButton(B3DClient.getString("Wizard.cancel"));
    /** Whether the wizard was closed with Finish. */
    public boolean finished;

    private final ArrayList pages = new ArrayList();
    private final JPanel cards = new JPanel(new CardLayout());
    /**
     * -1 until the first page is shown.
     */
    private int current = -1;

    public Wizard(Frame owner, String title) {
        super(owner, title, true);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(back);
        buttons.add(next);
        buttons.add(finish);
        buttons.add(cancel);
        JPanel bar = new JPanel(new BorderLayout());
        bar.add(auxiliaryComponent, BorderLayout.WEST);
        bar.add(buttons, BorderLayout.EAST);
        getContentPane().add(cards, BorderLayout.CENTER);
        getContentPane().add(bar, BorderLayout.SOUTH);
        back.addActionListener(e -> showPage(current - 1));
        next.addActionListener(e -> showPage(current + 1));
        finish.addActionListener(e -> close(true));
        cancel.addActionListener(e -> close(false));
    }

    public void addPage(WizardPage page) {
        page.wizard = this;
        page.setup();
        // The card is named by the page's index, which is the name showPage selects it by.
        cards.add(page.getComponent(), Integer.toString(pages.size()));
        pages.add(page);
    }

    /** Leaves the current page and shows the page at index. */
    public void showPage(int index) {
        // Before the first page current is -1, so there is nothing to deactivate.
        if (current >= 0)
            page(current).deactivate();
        current = index;
        ((CardLayout) cards.getLayout()).show(cards, Integer.toString(index));
        page(index).activate();
        // Back and Next are disabled at the ends, which keeps the indexes their buttons pass
        // within range.
        back.setEnabled(index > 0);
        next.setEnabled(index < pages.size() - 1);
    }

    /** Shows the first page and waits until the wizard is closed. */
    public void open() {
        showPage(0);
        pack();
        setLocationRelativeTo(getOwner());
        // The dialog is modal, so this call blocks until close disposes it.
        setVisible(true);
    }

    private WizardPage page(int index) {
        return (WizardPage) pages.get(index);
    }

    private void close(boolean finished) {
        // Finish and Cancel also deactivate the page, so it can undo what activate changed, just
        // as when another page is shown.
        page(current).deactivate();
        this.finished = finished;
        dispose();
    }
}
