/*
 * Binds the logout-action layout, whose root is a FrameLayout holding a logout LinearLayout and a
 * cancel TextView. A static table gives the logout id slot 1 and the cancel id slot 2. The public
 * constructor has mapBindings fill a three-slot array from the view tree, and the private
 * constructor passes those views to the superclass. No variables or observed fields are held, so
 * the dirty flag only records whether a rebind is pending.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevia.R;

public class LayoutLogoutActionBindingImpl extends LayoutLogoutActionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    private final android.widget.FrameLayout rootFrameLayout;

    static {
        sIncludes = null;
        // Slot 0 is the root, so two mapped ids plus the root give the array size of 3 passed to
        // mapBindings below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_profile_logout_action_logout, 1);
        sViewsWithIds.put(R.id.user_profile_logout_action_cancel, 2);
    }

    /**
     * Starts at -1, with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutLogoutActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutLogoutActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers match the static table: slot 2 is the cancel TextView and slot 1 is the
        // logout LinearLayout.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.widget.LinearLayout) bindings[1]);
        rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        rootFrameLayout.setTag("heapIgnore");
        // Links the root view to this binding so that a later lookup on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings clears the flag.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the field count passed to super is 0, so no
        // change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any id.
        return true;
    }
}
