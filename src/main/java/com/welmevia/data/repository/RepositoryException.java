/*
 * Unchecked exception that the contact queries throw in place of a database SQLException, keeping
 * the original as its cause.
 */
package com.welmevia.data.repository;

public class RepositoryException extends RuntimeException {

    public RepositoryException(String detailMessage) {
        super(detailMessage);
    }

    public RepositoryException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public RepositoryException(Throwable throwable) {
        super(throwable);
    }
}
