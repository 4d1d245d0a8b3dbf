package esign;

import java.util.HashMap;

/**
 * The results of an index by key.
 */
public final class Lookup {

    private final HashMap results = new HashMap();

    public void put(Key key, Result result) {
        results.put(key, result);
    }

    /**
     * Returns null for a key never put. Keys with equal paths find the same result.
     */
    public Result get(Key key) {
        return (Result) results.get(key);
    }
}
