/*
 * Contract for showing an error message over an activity; the second overload also takes a
 * nullable callback that implementations can notify through userGetIt.
 */
package com.welmevia.ui.informing.error;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ErrorInformer {
    interface OnUserGetItCallback {
        void userGetIt();
    }

    void showErrorInfo(@NonNull Activity activity, @NonNull String message);

    void showErrorInfo(@NonNull Activity activity, @NonNull String message, @Nullable OnUserGetItCallback callback);
}
