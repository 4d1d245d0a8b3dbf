package esign;

/**
 * A built-in floor-pattern type: its key, and how often the key repeats in a
 * pattern's key list (see FloorPatterns.appendPatternKey).
 */
public final class PatternType {

    public final String key;
    /**
     * 0 when the type is created from its key alone.
     */
    public final int repeats;

    public PatternType(String key) {
        this(key, 0);
    }

    public PatternType(String key, int repeats) {
        this.key = key;
        this.repeats = repeats;
    }
}
