/*
 * Concrete binding for the project sorting dropdown, whose root is a CardView. A static table
 * places the priority, title and end-date ids in slots 1 to 3. mapBindings fills a four-slot array
 * from the view tree, and the private constructor hands the three TextViews to the superclass in
 * its parameter order. No variables are kept, so the dirty flag only tracks a pending rebind.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevia.R;

public class LayoutProjectSortingDropdownBindingImpl extends LayoutProjectSortingDropdownBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    private final androidx.cardview.widget.CardView rootCardView;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is taken by the root, so three ids need an array of size 4.
        sViewsWithIds.put(R.id.menu_sort_priority, 1);
        sViewsWithIds.put(R.id.menu_sort_title, 2);
        sViewsWithIds.put(R.id.menu_sort_end_date, 3);
    }

    /**
     * All bits set at creation, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LayoutProjectSortingDropdownBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutProjectSortingDropdownBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is end date, priority, title, which takes slots 3, 1 and 2 from the
        // table above.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
        rootCardView = (androidx.cardview.widget.CardView) bindings[0];
        // Fixed tag string on the root card; setRootTag next attaches this binding to root.
        rootCardView.setTag("heapIgnore");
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
            // Any non-zero value, including the initial -1, counts as pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing is the only work done: the layout has no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing it.
        return true;
    }
}
