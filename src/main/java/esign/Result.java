package esign;

/**
 * What an index stores for a key.
 */
public final class Result {

    public final Key key;
    /**
     * Both fields are final, but the contents of the value can still change.
     */
    public final Object value;

    public Result(Key key, Object value) {
        this.key = key;
        this.value = value;
    }
}
