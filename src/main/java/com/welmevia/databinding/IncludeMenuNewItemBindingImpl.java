/*
 * Concrete new-item menu binding for a layout whose top level is several root views, passed as an
 * array instead of a single root. mapBindings fills five slots from those roots, and the
 * constructor moves them into the button fields. With no variables or observed fields, the binding
 * only tags each button, records a pending rebind in mDirtyFlags and clears it in executeBindings.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeMenuNewItemBindingImpl extends IncludeMenuNewItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table and no includes; each button is taken from the slot mapBindings assigns it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public IncludeMenuNewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Five slots, one per button.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private IncludeMenuNewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the base root. The slot order differs from the field order: slot 0 is
        // the task button, 1 event, 2 note, 3 file and 4 project.
        super(bindingComponent, roots[0], 0
            , (com.welmevia.widget.fab.FloatingActionButton) bindings[1]
            , (com.welmevia.widget.fab.FloatingActionButton) bindings[3]
            , (com.welmevia.widget.fab.FloatingActionButton) bindings[2]
            , (com.welmevia.widget.fab.FloatingActionButton) bindings[4]
            , (com.welmevia.widget.fab.FloatingActionButton) bindings[0]
            );
        this.inMniButtonNewEvent.setTag("heapIgnore");
        this.inMniButtonNewFile.setTag("heapIgnore");
        this.inMniButtonNewNote.setTag("heapIgnore");
        this.inMniButtonNewProject.setTag("heapIgnore");
        this.inMniButtonNewTask.setTag("heapIgnore");
        // The array form of setRootTag registers this binding on every root view, not only
        // roots[0].
        setRootTag(roots);
        // Sets flag 0x1 and requests a rebind, so executeBindings runs once after construction.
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
        // No observed fields exist, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the rebind does.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
