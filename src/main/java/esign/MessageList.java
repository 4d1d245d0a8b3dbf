package esign;

import java.util.ArrayList;

/**
 * Messages collected while a document was read, one text each.
 */
public class MessageList {

    /**
     * Public, kept in the order added, and open to direct change.
     */
    public final ArrayList messages = new ArrayList();

    public void add(String message) {
        messages.add(message);
    }
}
