/*
 * Server error that carries an application status code alongside the HTTP code and method name,
 * built either from raw values or from a parsed ApiError body.
 */
package com.welmevia.api.exception;

import androidx.annotation.NonNull;

import com.welmevia.api.ApiErrorCodes;
import com.welmevia.api.json.ApiError;

public class ApiException extends ServerException {

    private static final long serialVersionUID = 7601508675189111141L;

    private final int code;

    public ApiException(String apiMethodName, int httpCode, int code, String message) {
        super(httpCode, apiMethodName, message);
        this.code = code;
    }

    public ApiException(String apiMethodName, int httpCode, @NonNull ApiError apiError) {
        // Reads status and message through ApiError's getters, so a missing message becomes an
        // empty string here.
        this(apiMethodName, httpCode, apiError.getStatus(), apiError.getMessage());
    }

    public long getApiStatusCode() {
        return code;
    }

    /**
     * Passes this status code to ApiErrorCodes.INSTANCE.isErrorHandledByApp and returns its
     * answer.
     */
    public boolean isHandledByApp() {
        return ApiErrorCodes.INSTANCE.isErrorHandledByApp(code);
    }

    @Override
    public String toString() {
        return getMessage();
    }
}
