package esign;

import java.util.ArrayList;

/**
 * Collects the messages of a validation, each with its level.
 */
public final class ValidationContext {

    public final ArrayList messages = new ArrayList();
    public final ArrayList levels = new ArrayList();

    /**
     * Both lists grow together, so levels at index i belongs to messages at index i.
     */
    public final void add(int level, String message) {
        levels.add(Integer.valueOf(level));
        messages.add(message);
    }
}
