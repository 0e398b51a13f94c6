package com.welmevia.api.exception;

/**
 * The server could not be reached. Not submitted as a crash report.
 */
public class ConnectionException extends ServerException {

    private static final long serialVersionUID = 2316071905337164127L;

    public ConnectionException() {
        super(0, null, "No connection to the server", false);
    }
}
