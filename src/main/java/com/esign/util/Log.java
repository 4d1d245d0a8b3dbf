package com.esign.util;

/**
 * The client's log: messages go to standard error.
 */
public final class Log {

    private Log() {
    }

    public static void error(String message) {
        // The prefix tells errors apart from other lines on standard error.
        System.err.println("ERROR: " + message);
    }
}
