package com.welmevia.ui.base;

import android.os.Bundle;

/**
 * View model driven by its view: started and stopped with it, and saving its state into the view's
 * bundle.
 */
public interface BaseViewModel {
    void start();

    void stop();

    Bundle onSaveState(Bundle outState);

    void onRestoreState(Bundle savedState);
}
