/*
 * Server error that keeps an extra API code, held as a long, next to the HTTP code and method name
 * stored by ServerException.
 */
package com.welmevia.api.exception;

public class AuthenticationException extends ServerException {

    private static final long serialVersionUID = -5931122127490852632L;
    private final long apiCode;

    public AuthenticationException(long apiCode, int httpCode, String apiMethodName, String message) {
        super(httpCode, apiMethodName, message);
        this.apiCode = apiCode;
    }

    public long getApiCode() {
        return apiCode;
    }
}
