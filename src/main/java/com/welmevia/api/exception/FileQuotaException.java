/*
 * Checked exception with no fields, message or declared constructors.
 */
package com.welmevia.api.exception;

public class FileQuotaException extends Exception {
}
