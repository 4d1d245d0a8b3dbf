package esign;

/**
 * A key of an index tree: a name under a parent key. Keys with the same path are equal.
 */
public final class Key {

    public final Key parent;
    public final String name;

    public Key(Key parent, String name) {
        this.parent = parent;
        this.name = name;
    }

    /**
     * The path is built anew on each call by walking up the parents.
     */
    public String path() {
        return parent == null ? name : parent.path() + "/" + name;
    }

    /**
     * Keys are equal by path alone, so a root key "a/b" equals key "b" under "a".
     */
    public boolean equals(Object o) {
        return o instanceof Key && ((Key) o).path().equals(path());
    }

    public int hashCode() {
        return path().hashCode();
    }

    public String toString() {
        return path();
    }
}
