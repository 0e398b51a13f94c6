/*
 * Presenter contract: start work, restore state from a bundle, and save state into one.
 */
package com.welmevia.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

public interface BasePresenter {
    void start();
    void onRestoreState(@Nullable Bundle savedInstanceState);

    @Nullable
    Bundle onSaveState(@Nullable Bundle outSavedInstanceState);
}
