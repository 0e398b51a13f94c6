/*
 * Abstract binding for the projects empty-state layout, exposing a create-project button, an
 * image, a hint text and the state container, which is typed only as View. Every static inflate
 * and bind overload ends in inflateInternal or bind with the include_projects_empty_state layout
 * id, and those without a component argument use DataBindingUtil's default component. A subclass
 * resolves the four views and passes them to the constructor.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.welmevia.R;

public abstract class IncludeProjectsEmptyStateBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton projectsEmptyCreateProject;

    @NonNull
    public final ImageView projectsEmptyImage;

    /**
     * Typed as plain View, so callers get only View methods, such as visibility, without a cast.
     */
    @NonNull
    public final View projectsEmptyStateContainer;

    @NonNull
    public final TextView projectsEmptyTextHint;

    /**
     * Views arrive already cast by the subclass; _localFieldCount is the number of observable
     * fields the base class tracks.
     */
    protected IncludeProjectsEmptyStateBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialButton projectsEmptyCreateProject, ImageView projectsEmptyImage,
        View projectsEmptyStateContainer, TextView projectsEmptyTextHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.projectsEmptyCreateProject = projectsEmptyCreateProject;
        this.projectsEmptyImage = projectsEmptyImage;
        this.projectsEmptyStateContainer = projectsEmptyStateContainer;
        this.projectsEmptyTextHint = projectsEmptyTextHint;
    }

    @NonNull
    public static IncludeProjectsEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root; when it is false, a
        // non-null root only provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeProjectsEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id with the given component and casts the binding
        // it returns to this type.
        return ViewDataBinding.<IncludeProjectsEmptyStateBinding>inflateInternal(inflater, R.layout.include_projects_empty_state, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeProjectsEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated layout is returned unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeProjectsEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attach false means no parent layout parameters are applied to the
        // root.
        return ViewDataBinding.<IncludeProjectsEmptyStateBinding>inflateInternal(inflater, R.layout.include_projects_empty_state, null, false, component);
    }

    public static IncludeProjectsEmptyStateBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeProjectsEmptyStateBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The base bind resolves the binding for this layout id, and the result is cast to this
        // type.
        return (IncludeProjectsEmptyStateBinding)bind(component, view, R.layout.include_projects_empty_state);
    }
}
