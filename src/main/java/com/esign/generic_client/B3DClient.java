package com.esign.generic_client;

import com.esign.util.ApplicationConfig;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * The client: its main window and its strings and icons.
 */
public class B3DClient {

    /** The running client. */
    public static B3DClient instance;

    /** The client's main window. */
    public JFrame frame;

    public B3DClient() {
        instance = this;
        frame = new JFrame("esign");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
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
