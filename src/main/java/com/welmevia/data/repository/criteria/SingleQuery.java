/*
 * Query contract that returns at most one result, or null.
 */
package com.welmevia.data.repository.criteria;

import androidx.annotation.Nullable;

public interface SingleQuery<T> {

    @Nullable
    T query();
}
