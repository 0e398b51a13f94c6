/*
 * Unchecked exception that wraps the cause of a failed REST call.
 */
package com.welmevia.data.dao;

public class RestCallException extends RuntimeException {

    private static final long serialVersionUID = -4930305573145498379L;

    public RestCallException(Throwable cause) {
        super(cause);
    }
}
