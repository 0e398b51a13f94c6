/*
 * Concrete binding for the tags container, whose root is the FlexboxLayout itself. No ids are
 * mapped, so mapBindings returns a one-slot array with just the root. The constructor passes it to
 * the superclass, clears its plain tag, registers the binding on the root and marks it dirty. No
 * variables or observed fields exist, so the flag only shows whether a rebind is pending.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutTagsContainerBindingImpl extends LayoutTagsContainerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No ids to map; slot 0 for the root is the only entry.
        sViewsWithIds = null;
    }

    /**
     * All bits set at creation, so a new binding reports pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutTagsContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LayoutTagsContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                           View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.google.android.flexbox.FlexboxLayout) bindings[0]);
        // Clears the plain tag after mapping; setRootTag then records the binding on the same
        // view.
        this.tagsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including -1, counts as pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero fields are observed, so no change ever schedules a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any id.
        return true;
    }
}
