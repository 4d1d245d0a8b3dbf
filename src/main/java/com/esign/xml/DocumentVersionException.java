package com.esign.xml;

/**
 * A document whose format version this client cannot read: older than the oldest or
 * newer than the newest version it knows. Versions are dotted numbers such as "2.1".
 */
public class DocumentVersionException extends Exception {

    public final String version;
    private final String oldest;
    private final String newest;

    public DocumentVersionException(String version, String oldest, String newest) {
        super("Unsupported document version " + version);
        this.version = version;
        this.oldest = oldest;
        this.newest = newest;
    }

    public boolean isTooOld() {
        return compare(version, oldest) < 0;
    }

    public boolean isTooNew() {
        return compare(version, newest) > 0;
    }

    private static int compare(String a, String b) {
        // Compared part by part as numbers, so 2.10 is newer than 2.9; a missing part counts as 0,
        // making 2 equal to 2.0.
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // A part that is not a number throws NumberFormatException.
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q)
                return Integer.compare(p, q);
        }
        return 0;
    }
}
