package com.welmevia.data.repository.criteria;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * A query yielding a list of results, empty when nothing matches.
 */
public interface ListQuery<T> {
    @NonNull
    List<T> query();
}
