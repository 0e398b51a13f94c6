/*
 * Concrete binding for the space list item, whose whole layout is the single Space view that also
 * serves as root. There are no mapped ids, so mapBindings fills a one-slot array holding just that
 * root. The constructor passes it to the superclass and marks everything dirty. No variables or
 * observed fields exist, so the flag only reports whether a rebind is pending.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutSpaceListItemBindingImpl extends LayoutSpaceListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Null here because no child ids need mapping; only the root goes into slot 0.
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set so the binding reads as pending until bindings first execute.
     */
    private long mDirtyFlags = -1L;

    public LayoutSpaceListItemBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LayoutSpaceListItemBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.legacy.widget.Space) bindings[0]);
        // Clears the view's plain tag once mapping is done; the link back to this binding is set
        // separately by setRootTag.
        this.spaceListItemSpace.setTag(null);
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
            // Non-zero, including the initial -1, means a rebind is still pending.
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
        // The super call passes 0 observed fields, so there is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and ignored.
        return true;
    }
}
