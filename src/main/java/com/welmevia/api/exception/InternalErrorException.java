/*
 * Extends Throwable directly, not Exception, carrying only a message.
 */
package com.welmevia.api.exception;

public class InternalErrorException extends Throwable {
    public InternalErrorException(String s) {
        super(s);
    }
}
