package esign;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A node of an index tree: the keys stored in it, and for each key its child keys.
 * A stored key matches a query key that is equal to it.
 */
public final class Node {

    private final ArrayList keys = new ArrayList();
    private final HashMap children = new HashMap();

    /** Stores the key and links it under its parent keys. */
    public void add(Key key) {
        // A key is appended even when already stored, so a key added twice matches twice.
        keys.add(key);
        for (Key child = key; child.parent != null; child = child.parent) {
            List list = (List) children.computeIfAbsent(child.parent, k -> new ArrayList());
            // Each parent links a given child only once, however often it is added.
            if (!list.contains(child))
                list.add(child);
        }
    }

    public int countMatches(Key key) {
        return matches(key).size();
    }

    /** The stored keys that match, from index from to index to, both included. */
    public Key[] getMatches(Key key, int from, int to) {
        return range(matches(key), from, to);
    }

    public int countChildren(Key key) {
        List list = (List) children.get(key);
        // An unknown key has no children.
        return list == null ? 0 : list.size();
    }

    /** The child keys of the key, from index from to index to, both included. */
    public Key[] getChildren(Key key, int from, int to) {
        List list = (List) children.get(key);
        return range(list == null ? new ArrayList() : list, from, to);
    }

    private List matches(Key key) {
        ArrayList found = new ArrayList();
        // Every stored key is scanned on each call, once for the count and again for the keys.
        for (Object stored : keys)
            if (stored.equals(key))
                found.add(stored);
        return found;
    }

    private static Key[] range(List list, int from, int to) {
        // to is inclusive. For 3 matches, pass 0 and 2; a to past the end throws.
        return (Key[]) list.subList(from, to + 1).toArray(new Key[0]);
    }
}
