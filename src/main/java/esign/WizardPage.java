package esign;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A page of a wizard: a header with title, description and icon over the panel the page
 * creates. The wizard calls setup once, then activate when it shows the page and
 * deactivate when it leaves it.
 */
public abstract class WizardPage {

    public Wizard wizard;
    /**
     * Its content is set by setHeader, which may be called before or after getComponent, since the
     * same panel is reused.
     */
    private final JPanel header = new JPanel(new BorderLayout());
    private JComponent component;

    public void setup() {
    }

    public void activate() {
    }

    public void deactivate() {
    }

    public void setHeader(String title, String description, ImageIcon icon, int height) {
        // Rebuilds the header, so a second call replaces the earlier title, description and icon.
        header.removeAll();
        JLabel titleLabel = new JLabel(title);
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD));
        JPanel text = new JPanel(new BorderLayout());
        text.setOpaque(false);
        text.add(titleLabel, BorderLayout.NORTH);
        text.add(new JLabel(description), BorderLayout.CENTER);
        header.add(text, BorderLayout.CENTER);
        if (icon != null)
            header.add(new JLabel(icon), BorderLayout.EAST);
        header.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        // Keeps the width the header prefers and fixes only its height.
        header.setPreferredSize(new Dimension(header.getPreferredSize().width, height));
    }

    public abstract JComponent createPanel();

    /** The header over the page's panel, created on first use. */
    public JComponent getComponent() {
        // Built once: createPanel runs only on the first call, and later calls return the same
        // component.
        if (component == null) {
            component = new JPanel(new BorderLayout());
            component.add(header, BorderLayout.NORTH);
            component.add(createPanel(), BorderLayout.CENTER);
        }
        return component;
    }
}
