/*
 * Concrete new-subitem menu binding for a layout with several top-level root views. mapBindings
 * fills two slots from the roots: slot 0 is the subtask button and slot 1 the attachment button.
 * Nothing is observed, so the dirty flag only tracks a pending rebind, which executeBindings
 * clears.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeMenuNewSubitemBindingImpl extends IncludeMenuNewSubitemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public IncludeMenuNewSubitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two slots, one per button, with no includes and no id lookups.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private IncludeMenuNewSubitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots are swapped relative to the field order: the attachment button comes from slot 1
        // and the subtask button from slot 0.
        super(bindingComponent, roots[0], 0
            , (com.welmevia.widget.fab.FloatingActionButton) bindings[1]
            , (com.welmevia.widget.fab.FloatingActionButton) bindings[0]
            );
        this.createSubitemsButtonNewAttachment.setTag("heapIgnore");
        this.createSubitemsButtonNewSubtask.setTag("heapIgnore");
        // Registers this binding on each root in the array.
        setRootTag(roots);
        // Marks flag 0x1 so the first rebind pass runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change report triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag completes the rebind, since no expressions exist.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
