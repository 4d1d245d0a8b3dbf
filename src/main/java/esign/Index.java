package esign;

/**
 * An index: a tree of keys and the result stored for each key.
 */
public final class Index {

    private final Node root = new Node();
    private final Lookup lookup = new Lookup();

    /**
     * A key put twice is stored twice in the tree, while the lookup keeps only the last value.
     */
    public void put(Key key, Object value) {
        root.add(key);
        lookup.put(key, new Result(key, value));
    }

    public Node getRoot() {
        return root;
    }

    public Lookup getLookup() {
        return lookup;
    }
}
