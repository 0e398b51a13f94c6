/*
 * Checked exception carrying an HTTP status code, an API method name and a submitToServer flag,
 * all fixed at construction. Each constructor chains into the five-argument one. The two without a
 * flag parameter that do not take a Throwable argument, and the (int, String, String, Throwable)
 * one, pass true. Only the constructors taking a boolean can set submitToServer to false.
 */
package com.welmevia.api.exception;

public class ServerException extends Exception {

    private static final long serialVersionUID = -7293622417377812667L;

    private final int httpCode;
    private final String apiMethodName;
    private final boolean submitToServer;

    public ServerException(int httpCode, String apiMethodName, String message) {
        this(httpCode, apiMethodName, message, true);
    }

    public ServerException(int httpCode, String apiMethodName, String message, boolean submitToServer) {
        this(httpCode, apiMethodName, message, null, submitToServer);
    }

    /**
     * Uses the cause's message as its own; a null t throws NullPointerException at t.getMessage().
     */
    public ServerException(int httpCode, String apiMethodName, Throwable t) {
        this(httpCode, apiMethodName, t.getMessage(), t);
    }

    public ServerException(int httpCode, String apiMethodName, String message, Throwable cause) {
        this(httpCode, apiMethodName, message, cause, true);
    }

    public ServerException(int httpCode, String apiMethodName, String message, Throwable cause, boolean submitToServer) {
        // Message and cause go to Exception; the three extra fields are final and have no setters.
        super(message, cause);
        this.httpCode = httpCode;
        this.apiMethodName = apiMethodName;
        this.submitToServer = submitToServer;
    }

    public boolean submitToServer() {
        return submitToServer;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getApiMethodName() {
        return apiMethodName;
    }

}
