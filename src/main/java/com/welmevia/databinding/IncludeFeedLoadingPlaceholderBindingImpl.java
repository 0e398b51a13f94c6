/*
 * Binds the feed loading placeholder layout, which is a shimmer root around a linear list of three
 * feed placeholder rows. mapBindings collects five slots by tag and passes them to the private
 * constructor. That constructor gives the shimmer root to the superclass and wraps each row view
 * found in its own row binding. No variables exist, so the methods below only set and clear a
 * single dirty flag.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IncludeFeedLoadingPlaceholderBindingImpl extends IncludeFeedLoadingPlaceholderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Set to -1 so the binding is dirty before invalidateAll runs. After construction it holds 0x1
     * until executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout listContainer;
    @Nullable
    private final com.welmevia.databinding.ListItemFeedPlaceholderBinding itemPlaceholder1;
    @Nullable
    private final com.welmevia.databinding.ListItemFeedPlaceholderBinding itemPlaceholder2;
    @Nullable
    private final com.welmevia.databinding.ListItemFeedPlaceholderBinding itemPlaceholder3;

    public IncludeFeedLoadingPlaceholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots are 0 for the shimmer root, 1 for the list and 2 to 4 for the rows. With
        // sViewsWithIds null, every slot comes from the binding tags on the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeFeedLoadingPlaceholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            );
        // Removes the lookup tags from the root and the list once both views are captured.
        this.activityFeedLoadingPlaceholderContainer.setTag(null);
        this.listContainer = (android.widget.LinearLayout) bindings[1];
        this.listContainer.setTag(null);
        // Each row binding is created only when its slot holds a view. An empty slot gives a null
        // field rather than an exception.
        this.itemPlaceholder1 = bindings[2] != null ? com.welmevia.databinding.ListItemFeedPlaceholderBinding.bind((android.view.View) bindings[2]) : null;
        this.itemPlaceholder2 = bindings[3] != null ? com.welmevia.databinding.ListItemFeedPlaceholderBinding.bind((android.view.View) bindings[3]) : null;
        this.itemPlaceholder3 = bindings[4] != null ? com.welmevia.databinding.ListItemFeedPlaceholderBinding.bind((android.view.View) bindings[4]) : null;
        setRootTag(root);
        // Sets the flag to 0x1 and schedules a rebind that will only clear it again.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // The binding has no variable fields, so every id is reported as handled and nothing
            // is stored.
            return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Marks bindings as done; there are no views to update.
            mDirtyFlags = 0;
        }
    }
}
