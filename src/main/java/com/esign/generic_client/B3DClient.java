package com.esign.generic_client;

import com.esign.util.ApplicationConfig;

import esign.DaoProvider;
import esign.HostWindow;

import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * The client: its main window and its strings and icons.
 */
public class B3DClient {

    /** The running client. */
    public static B3DClient instance;

    /** The client's main window. */
    public JFrame frame;

    public B3DClient() {
        // The last client constructed becomes instance; main constructs exactly one.
        instance = this;
    }

    /**
     * Starts the client: its window manages the sales reps, customers and building
     * projects of the data folder and shows the quotes of the quote folder (both named
     * in the settings).
     */
    public static void main(String[] args) {
        // Built on the event dispatch thread, as Swing requires for creating and showing
        // components.
        SwingUtilities.invokeLater(() -> {
            B3DClient client = new B3DClient();
            // A missing setting makes getProperty return null, and new File(null) throws a
            // NullPointerException.
            File dataFolder = new File(ApplicationConfig.getProperty("client.dataFolder"));
            File quoteFolder = new File(ApplicationConfig.getProperty("client.quoteFolder"));
            client.frame = new HostWindow(new DaoProvider(dataFolder), quoteFolder);
            // Closing the main window ends the whole program.
            client.frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            client.frame.setVisible(true);
        });
    }

    /** The string of the key in the client's strings bundle. */
    public static String getString(String key) {
        return ApplicationConfig.getLocalizedString(key);
    }

    /** The icon at the class path name, or null when there is none. */
    public ImageIcon getIcon(String name) {
        java.net.URL url = ApplicationConfig.resourceLoader.getResource(name);
        return url == null ? null : new ImageIcon(url);
    }
}
