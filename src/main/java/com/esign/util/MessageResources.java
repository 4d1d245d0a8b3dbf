package com.esign.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Words messages from a resource bundle, filling their MessageFormat placeholders.
 */
public final class MessageResources {

    private final ResourceBundle bundle;

    public MessageResources(ResourceBundle bundle) {
        this.bundle = bundle;
    }

    public final String getMessage(String key, Object... arguments) {
        // A missing key throws MissingResourceException; {0}, {1} take the arguments in order, and
        // a literal single quote must be doubled.
        return MessageFormat.format(bundle.getString(key), arguments);
    }
}
