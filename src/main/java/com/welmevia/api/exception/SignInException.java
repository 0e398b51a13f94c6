/*
 * Extends Throwable directly, not Exception, carrying only the given message.
 */
package com.welmevia.api.exception;

public class SignInException extends Throwable {

    public SignInException(String message) {
        super(message);
    }

}
