/*
 * Wraps the project-icon layout, whose root is a single ProjectIconView, so the binding holds only
 * that root. inflate creates the view and passes it to bind. bind rejects a null root and casts it
 * to ProjectIconView.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;
import com.welmevia.widget.ProjectIconView;

public final class LayoutProjectIconBinding implements ViewBinding {

    @NonNull
    private final ProjectIconView rootView;

    private LayoutProjectIconBinding(@NonNull ProjectIconView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ProjectIconView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProjectIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProjectIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached with parent used for layout params; a true attachToParent needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_project_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProjectIconBinding bind(@NonNull View rootView) {
        // Null is rejected here rather than at the cast, so the message names the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other view type throws a ClassCastException.
        return new LayoutProjectIconBinding((ProjectIconView) rootView);
    }
}
