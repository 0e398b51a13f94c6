package com.welmevia.data.serialization.base;

import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Restores a model from the Parcelable its Wrapper made.
 */
public interface Unwrapper<T> {
    T unwrap(@NonNull Parcelable parcelable);
}
