package com.esign.util;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * The client's settings (settings.properties on the class path, read at start; a system
 * property of the same name overrides a value) and its strings (the strings bundle).
 */
public final class ApplicationConfig {

    /** Loads the client's resources from the class path. */
    public static final ClassLoader resourceLoader = ApplicationConfig.class.getClassLoader();

    private static final Properties settings = new Properties();
    /**
     * Loaded when the class is first used; a missing strings bundle makes class initialisation
     * fail.
     */
    private static final ResourceBundle strings = ResourceBundle.getBundle("strings");

    static {
        // Without a settings file the settings stay empty, and getProperty falls back to system
        // properties or null.
        try (InputStream in = resourceLoader.getResourceAsStream("settings.properties")) {
            if (in != null)
                settings.load(in);
        } catch (IOException e) {
            // A read error is only logged, and start goes on.
            Log.error("Settings could not be read: " + e);
        }
    }

    private ApplicationConfig() {
    }

    /** The setting, or null when there is none. */
    public static String getProperty(String key) {
        // The system property wins; the file's value is only the default.
        return System.getProperty(key, settings.getProperty(key));
    }

    /** The string of the key in the strings bundle; the key itself when it has none. */
    public static String getLocalizedString(String key) {
        try {
            return strings.getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }

    public static DecimalFormatSymbols getDecimalFormatSymbols() {
        // Follows the default locale at each call, so separators match the user's locale.
        return DecimalFormatSymbols.getInstance(Locale.getDefault());
    }
}
