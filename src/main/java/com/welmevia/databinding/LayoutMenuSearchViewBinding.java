/*
 * Wraps the search-view layout. Its root is itself the SearchView, so binding needs no child
 * lookups: inflate builds the layout and passes it to bind, which only null-checks the root and
 * casts it.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;

public final class LayoutMenuSearchViewBinding implements ViewBinding {

    @NonNull
    private final SearchView rootView;

    private LayoutMenuSearchViewBinding(@NonNull SearchView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public SearchView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMenuSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMenuSearchViewBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards. If attachToParent is true,
        // parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.layout_menu_search_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMenuSearchViewBinding bind(@NonNull View rootView) {
        // The annotation does not stop a null at runtime, hence the explicit check. A root that is
        // not a SearchView fails with a ClassCastException on the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutMenuSearchViewBinding((SearchView) rootView);
    }
}
