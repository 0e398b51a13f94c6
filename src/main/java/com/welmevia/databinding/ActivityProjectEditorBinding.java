/*
 * Gives typed access to the views of the project editor layout and to three observable booleans
 * that drive its display. A concrete subclass supplies the variable setters and the code that
 * pushes values to the views. The static inflate and bind methods return that subclass through
 * ViewDataBinding, always for R.layout.activity_project_editor. The getters only read the
 * protected fields, which the subclass setters assign.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.button.MaterialButton;
import com.welmevia.R;
import com.welmevia.widget.ClientIconView;
import com.welmevia.widget.slidingpanel.SlidingUpPanelLayout;

public abstract class ActivityProjectEditorBinding extends ViewDataBinding {
    /**
     * Each view field is final and is assigned once in the constructor. Callers can therefore hold
     * references to them for as long as the binding lives.
     */
    @NonNull
    public final TextView projectEditorClient;
    @NonNull
    public final ClientIconView projectEditorClientIcon;
    @NonNull
    public final TableRow projectEditorClientRow;
    @NonNull
    public final ImageButton projectEditorClose;
    @NonNull
    public final TextView projectEditorColor;
    @NonNull
    public final TableRow projectEditorColorRow;
    @NonNull
    public final RelativeLayout projectEditorContainer;
    @NonNull
    public final TextView projectEditorDescription;
    @NonNull
    public final TableRow projectEditorDescriptionRow;
    @NonNull
    public final TextView projectEditorEndDate;
    @NonNull
    public final TableRow projectEditorEndDateRow;
    @NonNull
    public final FrameLayout projectEditorFadeContainer;
    @NonNull
    public final View projectEditorFakeFocus;
    @NonNull
    public final View projectEditorHeaderShadow;
    @NonNull
    public final FrameLayout projectEditorPermissionsContainer;
    @NonNull
    public final View projectEditorPermissionsSeparator;
    @NonNull
    public final MaterialButton projectEditorSave;
    @NonNull
    public final ScrollView projectEditorScrollView;
    @NonNull
    public final SlidingUpPanelLayout projectEditorSlidingLayout;
    @NonNull
    public final TextView projectEditorStartDate;
    @NonNull
    public final TableRow projectEditorStartDateRow;
    @NonNull
    public final EditText projectEditorTitle;
    @NonNull
    public final TableRow projectEditorTitleRow;
    @NonNull
    public final FrameLayout projectEditorToolbar;
    @NonNull
    public final TextView projectEditorToolbarTitle;
    /**
     * The icon view is reached through this proxy rather than directly, because the proxy holds
     * the ViewStub until it is inflated.
     */
    @NonNull
    public final ViewStubProxy projectStubEditorIcon;
    @NonNull
    public final FrameLayout projectTitleContainer;
    /**
     * Protected so the subclass setter can store the value the getter returns; it may be null, and
     * nothing here gives it a default.
     */
    @Bindable
    protected ObservableBoolean mSavingAllowed;
    /**
     * Follows the same rule as mSavingAllowed: the subclass setter writes it and getIsClientMode
     * reads it.
     */
    @Bindable
    protected ObservableBoolean mIsClientMode;
    /**
     * Follows the same rule as the two fields above; null is allowed.
     */
    @Bindable
    protected ObservableBoolean mClientEditingAvailable;

    /**
     * The order of the view parameters has to match the positional casts in the subclass
     * constructor. _localFieldCount is the number of observable slots the superclass reserves; the
     * subclass passes 3, one per ObservableBoolean.
     */
    protected ActivityProjectEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView projectEditorClient, ClientIconView projectEditorClientIcon,
            TableRow projectEditorClientRow, ImageButton projectEditorClose,
            TextView projectEditorColor, TableRow projectEditorColorRow,
            RelativeLayout projectEditorContainer, TextView projectEditorDescription,
            TableRow projectEditorDescriptionRow, TextView projectEditorEndDate,
            TableRow projectEditorEndDateRow, FrameLayout projectEditorFadeContainer,
            View projectEditorFakeFocus, View projectEditorHeaderShadow,
            FrameLayout projectEditorPermissionsContainer, View projectEditorPermissionsSeparator,
            MaterialButton projectEditorSave, ScrollView projectEditorScrollView,
            SlidingUpPanelLayout projectEditorSlidingLayout, TextView projectEditorStartDate,
            TableRow projectEditorStartDateRow, EditText projectEditorTitle,
            TableRow projectEditorTitleRow, FrameLayout projectEditorToolbar,
            TextView projectEditorToolbarTitle, ViewStubProxy projectStubEditorIcon,
            FrameLayout projectTitleContainer) {
        // The superclass is set up before any view is stored, so the binding's internal state
        // exists before the fields are filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.projectEditorClient = projectEditorClient;
        this.projectEditorClientIcon = projectEditorClientIcon;
        this.projectEditorClientRow = projectEditorClientRow;
        this.projectEditorClose = projectEditorClose;
        this.projectEditorColor = projectEditorColor;
        this.projectEditorColorRow = projectEditorColorRow;
        this.projectEditorContainer = projectEditorContainer;
        this.projectEditorDescription = projectEditorDescription;
        this.projectEditorDescriptionRow = projectEditorDescriptionRow;
        this.projectEditorEndDate = projectEditorEndDate;
        this.projectEditorEndDateRow = projectEditorEndDateRow;
        this.projectEditorFadeContainer = projectEditorFadeContainer;
        this.projectEditorFakeFocus = projectEditorFakeFocus;
        this.projectEditorHeaderShadow = projectEditorHeaderShadow;
        this.projectEditorPermissionsContainer = projectEditorPermissionsContainer;
        this.projectEditorPermissionsSeparator = projectEditorPermissionsSeparator;
        this.projectEditorSave = projectEditorSave;
        this.projectEditorScrollView = projectEditorScrollView;
        this.projectEditorSlidingLayout = projectEditorSlidingLayout;
        this.projectEditorStartDate = projectEditorStartDate;
        this.projectEditorStartDateRow = projectEditorStartDateRow;
        this.projectEditorTitle = projectEditorTitle;
        this.projectEditorTitleRow = projectEditorTitleRow;
        this.projectEditorToolbar = projectEditorToolbar;
        this.projectEditorToolbarTitle = projectEditorToolbarTitle;
        this.projectStubEditorIcon = projectStubEditorIcon;
        this.projectTitleContainer = projectTitleContainer;
    }

    /**
     * The implementation also listens to the observable and schedules a rebind. Assigning
     * mSavingAllowed directly would skip both, so the views would not update.
     */
    public abstract void setSavingAllowed(@Nullable ObservableBoolean savingAllowed);

    /**
     * Returns whatever the setter last stored, or null if no setter has run yet.
     */
    @Nullable
    public ObservableBoolean getSavingAllowed() {
        return mSavingAllowed;
    }

    /**
     * Must be implemented like setSavingAllowed, with its own observable slot and dirty bit.
     */
    public abstract void setIsClientMode(@Nullable ObservableBoolean isClientMode);

    @Nullable
    public ObservableBoolean getIsClientMode() {
        return mIsClientMode;
    }

    /**
     * Must be implemented the same way, so that changes to the observable later refresh the client
     * row.
     */
    public abstract void setClientEditingAvailable(@Nullable ObservableBoolean clientEditingAvailable);

    @Nullable
    public ObservableBoolean getClientEditingAvailable() {
        return mClientEditingAvailable;
    }

    /**
     * Uses the app-wide default component, so callers need not pass one.
     */
    @NonNull
    public static ActivityProjectEditorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload; when attachToRoot is true the inflated tree is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_project_editor, root, attachToRoot, component)
     */
    @Deprecated
    @NonNull
    public static ActivityProjectEditorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds the binding for it; the returned object
        // is the concrete subclass.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_project_editor, root,
                attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must attach the root view itself, for example
     * through setContentView.
     */
    @NonNull
    public static ActivityProjectEditorBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the overload that takes a component, passing the default one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_project_editor, null, false, component)
     */
    @Deprecated
    @NonNull
    public static ActivityProjectEditorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot set to false means the layout parameters of the top-level
        // view are not resolved against any parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_project_editor, null, false, component);
    }

    /**
     * The view must be the root of an already inflated activity_project_editor tree; binding any
     * other view does not produce this type.
     */
    public static ActivityProjectEditorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ActivityProjectEditorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on ViewDataBinding.bind resolving the layout id to this binding class.
        return (ActivityProjectEditorBinding) ViewDataBinding.bind(component, view, R.layout.activity_project_editor);
    }
}
