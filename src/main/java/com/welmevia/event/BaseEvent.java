package com.welmevia.event;

import androidx.annotation.Nullable;

/**
 * Result event of a background task: either a success or the exception it failed with.
 */
public class BaseEvent {

    @Nullable
    private final Exception exception;

    public BaseEvent() {
        this(null);
    }

    public BaseEvent(@Nullable Exception exception) {
        this.exception = exception;
    }

    public boolean hasError() {
        return exception != null;
    }

    @Nullable
    public Exception getException() {
        return exception;
    }
}
