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
     * Anchors the menu to the FAB with the given id, aligned to the bottom edge of the FAB and to
     * the bottom-end corner of the screen.
     */
    public CoordinatorLayout.LayoutParams buildCoordinatorLayoutParams(@IdRes int fabId) {
        CoordinatorLayout.LayoutParams result = new CoordinatorLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        result.gravity = Gravity.BOTTOM | GravityCompat.END;

        result.setAnchorId(fabId);
        result.anchorGravity = Gravity.BOTTOM;

        return result;
    }

}
