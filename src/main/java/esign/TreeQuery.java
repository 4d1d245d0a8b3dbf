package esign;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 *  TreeQuery collects the keys of an index tree that match a given key
 *  and looks up the results stored for them.
 *
 */

public final class TreeQuery {

    // Instance Data ---------------------------------------------------------------------
    public Index index;
    public Comparator comparator; // if exists, sort returned list

    // Constructors ----------------------------------------------------------------------

    /**
     *  Creates a query from the specified index.
     */
    public TreeQuery(Index index) {
        this.index = index;
    }

    // Public Methods --------------------------------------------------------------------

    /**
     *  Collects all keys of the index tree that match the given key.
     *  Returns an empty set if there were no hits.
     */
    public final HashSet collectIds(Key key) {
        // The set collapses keys found more than once into one hit. Its iteration order is
        // unspecified, so results come back in no set order unless a comparator is given.
        HashSet hits = new HashSet();
        collectRecursive(index.getRoot(), key, hits);
        return hits;
    }

    /**
     *  Looks up the results for all keys matching the given key,
     *  sorted by the comparator if one is set.
     */
    public final List findItems(Key key) {
        HashSet ids       = collectIds(key);
        Lookup lookup    = index.getLookup();
        // The array holds exactly one slot per collected key.
        Result[] result   = new Result[ids.size()];
        int i             = 0;
        Iterator it       = ids.iterator();
        while (it.hasNext()) {
            result[i] = lookup.get((Key) it.next());
            i += 1;
        }
        if (comparator != null) { // optionally sort based on compare result
            // Arrays.sort is stable for objects, so entries that compare equal keep their
            // iteration order.
            Arrays.sort(result, comparator);
        }
        // Arrays.asList gives a fixed-size list over the array, so add and remove throw
        // UnsupportedOperationException.
        return Arrays.asList(result);
    }

    // Private Methods -------------------------------------------------------------------
    /**
     *  Adds the keys of the node that match the given key, then
     *  recurses for each child key of the node.
     */
    private void collectRecursive(Node node, Key key, HashSet hits) {
        int matchCount = node.countMatches(key);

        if (matchCount > 0) {
            // The range is inclusive, 0 to matchCount - 1, which covers all matches.
            Key[] okeys = node.getMatches(key, 0, matchCount - 1);
            int olen    = okeys.length;
            for (int i = olen - 1; i >= 0; i--) {
                hits.add(okeys[i]);
            }
        }

        // Recurse
        int childNum = node.countChildren(key);
        if (childNum > 0) {
            // Same inclusive range, covering all childNum children.
            Key[] children = node.getChildren(key, 0, childNum - 1);
            for (int i = 0; i < childNum; i++) {
                collectRecursive(node, children[i], hits);
            }
        }
    }

}
