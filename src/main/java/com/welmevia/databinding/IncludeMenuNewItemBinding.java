/*
 * Abstract data binding for the new-item menu layout, exposing five floating action buttons: new
 * event, file, note, project and task. Every static inflate and bind overload ends in
 * inflateInternal or bind with the include_menu_new_item layout id, and those without a component
 * argument use DataBindingUtil's default component. A subclass resolves the five buttons and
 * passes them to the constructor.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;
import com.welmevia.widget.fab.FloatingActionButton;

public abstract class IncludeMenuNewItemBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton inMniButtonNewEvent;

    @NonNull
    public final FloatingActionButton inMniButtonNewFile;

    @NonNull
    public final FloatingActionButton inMniButtonNewNote;

    @NonNull
    public final FloatingActionButton inMniButtonNewProject;

    @NonNull
    public final FloatingActionButton inMniButtonNewTask;

    /**
     * The buttons arrive already cast by the subclass; the fields are final, so they stay fixed
     * for the life of the binding.
     */
    protected IncludeMenuNewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FloatingActionButton inMniButtonNewEvent, FloatingActionButton inMniButtonNewFile,
        FloatingActionButton inMniButtonNewNote, FloatingActionButton inMniButtonNewProject,
        FloatingActionButton inMniButtonNewTask) {
        // _localFieldCount is the number of observable fields the base class tracks for change
        // callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.inMniButtonNewEvent = inMniButtonNewEvent;
        this.inMniButtonNewFile = inMniButtonNewFile;
        this.inMniButtonNewNote = inMniButtonNewNote;
        this.inMniButtonNewProject = inMniButtonNewProject;
        this.inMniButtonNewTask = inMniButtonNewTask;
    }

    @NonNull
    public static IncludeMenuNewItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated layout to root; false only uses root, when it is
        // non-null, for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeMenuNewItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id with the given component and casts the binding
        // it returns to this type.
        return ViewDataBinding.<IncludeMenuNewItemBinding>inflateInternal(inflater, R.layout.include_menu_new_item, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeMenuNewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the inflated views come back unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeMenuNewItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<IncludeMenuNewItemBinding>inflateInternal(inflater, R.layout.include_menu_new_item, null, false, component);
    }

    public static IncludeMenuNewItemBinding bind(@NonNull View view) {
        // Wraps views already inflated from this layout instead of inflating new ones, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeMenuNewItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up the binding for this layout id; the result is cast to this type.
        return (IncludeMenuNewItemBinding)bind(component, view, R.layout.include_menu_new_item);
    }
}
