/*
 * Concrete side navigation binding: the root view is the navigation view at slot 0, and the footer
 * view, found by id at slot 1, is wrapped in its own footer binding. There are no variables or
 * observed fields, so the single dirty flag records only that an initial or requested rebind is
 * pending, and executeBindings simply clears it.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevia.R;

public class IncludeMainSideNavigationBindingImpl extends IncludeMainSideNavigationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the footer needs an id lookup, because the root always fills slot 0.
        sViewsWithIds.put(R.id.main_drawer_footer, 1);
    }

    public IncludeMainSideNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the footer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IncludeMainSideNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // When slot 1 holds no view, the footer binding passed up is null; otherwise
        // LayoutNavigationViewFooterBinding.bind wraps it.
        super(bindingComponent, root, 0
            , bindings[1] != null ? com.welmevia.databinding.LayoutNavigationViewFooterBinding.bind((android.view.View) bindings[1]) : null
            , (com.welmevia.ui.root.sidemenu.RootNavigationView) bindings[0]
            );
        this.mainDrawerNavigation.setTag("heapIgnore");
        setRootTag(root);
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
        // With no observed fields, every change report is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
