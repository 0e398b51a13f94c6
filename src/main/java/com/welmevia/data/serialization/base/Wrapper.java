package com.welmevia.data.serialization.base;

import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Turns a model into a Parcelable, e.g. for an Intent extra.
 */
public interface Wrapper<T> {
    @NonNull
    Parcelable wrap(@NonNull T model);
}
