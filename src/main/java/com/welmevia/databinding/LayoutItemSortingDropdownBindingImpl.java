/*
 * Concrete binding for the sorting dropdown, which has no variables. It maps a CardView root and
 * five option views by id, then runs a single empty binding pass to clear its dirty flag.
 */
package com.welmevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;

public class LayoutItemSortingDropdownBindingImpl extends LayoutItemSortingDropdownBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 5 hold the option views; slot 0 is left for the root card.
        sparseIntArray.put(R.id.menu_sort_priority, 1);
        sViewsWithIds.put(R.id.menu_sort_title, 2);
        sViewsWithIds.put(R.id.menu_sort_start_date, 3);
        sViewsWithIds.put(R.id.menu_sort_end_date, 4);
        sViewsWithIds.put(R.id.menu_sort_modified, 5);
    }

    public LayoutItemSortingDropdownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutItemSortingDropdownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: slot 4 holds menu_sort_end_date and becomes the first argument, which matches
        // the base constructor's first parameter, menuSortEndDate2.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (CardView) bindings[0];
        // The root tag is set to "heapIgnore" rather than cleared.
        this.mboundView0.setTag("heapIgnore");
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single "first pass pending" bit.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Has no variables, yet returns true for every id.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag only; no view is changed.
            this.mDirtyFlags = 0;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
