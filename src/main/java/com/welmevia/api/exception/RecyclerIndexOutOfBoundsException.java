package com.welmevia.api.exception;

/**
 * Reported to analytics when a list adapter meets an index out of its bounds; where names the operation.
 */
public class RecyclerIndexOutOfBoundsException extends Exception {

    private static final long serialVersionUID = -1394877263501826344L;

    public RecyclerIndexOutOfBoundsException(String where, String message) {
        super(where + ": " + message);
    }
}
