/*
 * Unchecked exception that carries a message, a cause or both; as a RuntimeException it needs no
 * throws clause.
 */
package com.welmevia.ui.account;

public class InvalidGrantException extends RuntimeException {

  public InvalidGrantException(String detailMessage) {
    super(detailMessage);
  }

  public InvalidGrantException(String detailMessage, Throwable throwable) {
    super(detailMessage, throwable);
  }

  public InvalidGrantException(Throwable throwable) {
    super(throwable);
  }
}
