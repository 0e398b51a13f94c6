/*
 * Binds the history loading placeholder layout, which is a shimmer root around a linear list of
 * six placeholder rows that switch between left and right row layouts. mapBindings finds eight
 * views by tag, and the private constructor gives the shimmer root to the superclass. It keeps the
 * list and the six row bindings here. Nothing is bound to data, so the remaining methods only set,
 * test and clear one dirty flag.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IncludeHistoryLoadingPlaceholderBindingImpl extends IncludeHistoryLoadingPlaceholderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Begins at -1 so the binding reads as dirty until the constructor's invalidateAll sets 0x1.
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout listContainer;
    @Nullable
    private final com.welmevia.databinding.ListItemHistoryPlaceholderLeftBinding itemPlaceholder1;
    @Nullable
    private final com.welmevia.databinding.ListItemHistoryPlaceholderRightBinding itemPlaceholder2;
    @Nullable
    private final com.welmevia.databinding.ListItemHistoryPlaceholderLeftBinding itemPlaceholder3;
    @Nullable
    private final com.welmevia.databinding.ListItemHistoryPlaceholderLeftBinding itemPlaceholder4;
    @Nullable
    private final com.welmevia.databinding.ListItemHistoryPlaceholderRightBinding itemPlaceholder5;
    @Nullable
    private final com.welmevia.databinding.ListItemHistoryPlaceholderLeftBinding itemPlaceholder6;

    public IncludeHistoryLoadingPlaceholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the shimmer root, 1 is the list, and 2 to 7 are the six rows. Because
        // sViewsWithIds is null, the slots are filled from binding tags only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncludeHistoryLoadingPlaceholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            );
        // Clears the binding tags on the root and the list after they are captured.
        this.itemListLoadingPlaceholderContainer.setTag(null);
        this.listContainer = (android.widget.LinearLayout) bindings[1];
        this.listContainer.setTag(null);
        // Each row is wrapped only when its slot holds a view, and the row binding class must
        // match that row's layout. Slots 3 and 6 take the right-hand row binding, and slots 2, 4,
        // 5 and 7 take the left-hand one. Using the wrong class for a slot would bind the view to
        // the wrong layout.
        this.itemPlaceholder1 = bindings[2] != null ? com.welmevia.databinding.ListItemHistoryPlaceholderLeftBinding.bind((android.view.View) bindings[2]) : null;
        this.itemPlaceholder2 = bindings[3] != null ? com.welmevia.databinding.ListItemHistoryPlaceholderRightBinding.bind((android.view.View) bindings[3]) : null;
        this.itemPlaceholder3 = bindings[4] != null ? com.welmevia.databinding.ListItemHistoryPlaceholderLeftBinding.bind((android.view.View) bindings[4]) : null;
        this.itemPlaceholder4 = bindings[5] != null ? com.welmevia.databinding.ListItemHistoryPlaceholderLeftBinding.bind((android.view.View) bindings[5]) : null;
        this.itemPlaceholder5 = bindings[6] != null ? com.welmevia.databinding.ListItemHistoryPlaceholderRightBinding.bind((android.view.View) bindings[6]) : null;
        this.itemPlaceholder6 = bindings[7] != null ? com.welmevia.databinding.ListItemHistoryPlaceholderLeftBinding.bind((android.view.View) bindings[7]) : null;
        setRootTag(root);
        // Flags the binding dirty and schedules a rebind, which in this class only resets the
        // flag.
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
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // There are no variable fields, so every id is accepted and nothing is kept.
            return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Finishes a rebind by clearing the flag; no view depends on bound data.
            mDirtyFlags = 0;
        }
    }
}
