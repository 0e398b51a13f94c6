/*
 * Binds a group header row: it inflates list_item_items_group, finds the counter and the title by
 * id, and keeps the LinearLayout root. The root is exposed both through getRoot and through
 * liIGrRoot. A missing id ends the search and throws NullPointerException with that view's
 * resource name.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;
import com.welmevia.widget.ItemCounterView;

public final class ListItemItemsGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ItemCounterView liIGrCount;

    @NonNull
    public final LinearLayout liIGrRoot;

    @NonNull
    public final TextView liIGrTitle;

    private ListItemItemsGroupBinding(@NonNull LinearLayout rootView,
            @NonNull ItemCounterView liIGrCount, @NonNull LinearLayout liIGrRoot,
            @NonNull TextView liIGrTitle) {
        this.rootView = rootView;
        this.liIGrCount = liIGrCount;
        this.liIGrRoot = liIGrRoot;
        this.liIGrTitle = liIGrTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemItemsGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemItemsGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand. A true attachToParent with a null parent throws
        // in addView.
        View root = inflater.inflate(R.layout.list_item_items_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemItemsGroupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.li_i_gr_count;
            ItemCounterView liIGrCount = rootView.findViewById(id);
            if (liIGrCount == null) {
                break missingId;
            }

            // The root view itself is the group's root layout
            LinearLayout liIGrRoot = (LinearLayout) rootView;

            // id is reassigned before this search, so if the title is missing, the error names the
            // title and not the counter.
            id = R.id.li_i_gr_title;
            TextView liIGrTitle = rootView.findViewById(id);
            if (liIGrTitle == null) {
                break missingId;
            }

            // rootView is passed twice, so liIGrRoot and getRoot() return the same object. A root
            // that is not a LinearLayout fails with ClassCastException.
            return new ListItemItemsGroupBinding((LinearLayout) rootView, liIGrCount, liIGrRoot,
                    liIGrTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
