package com.welmevia.ui.item.fab;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;

public abstract class CreateItemFloatingMenuFactory {

    @NonNull
    public abstract CreateItemFloatingMenu buildFloatingMenu(@NonNull Context context);

    /**
     * Anchors the menu to the bottom-end corner of the view with the given id (the list it floats
     * over), inside the bottom-end corner of the screen.
     */
    public CoordinatorLayout.LayoutParams buildCoordinatorLayoutParams(@IdRes int anchorId) {
        CoordinatorLayout.LayoutParams result = new CoordinatorLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        result.gravity = Gravity.BOTTOM | GravityCompat.END;

        result.setAnchorId(anchorId);
        result.anchorGravity = Gravity.BOTTOM | GravityCompat.END;

        return result;
    }

}
