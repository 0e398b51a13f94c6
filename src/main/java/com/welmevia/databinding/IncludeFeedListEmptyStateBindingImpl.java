/*
 * Builds the feed list empty-state binding. Its RelativeLayout root doubles as the superclass
 * field feedListEmptyStateContainer, so this class keeps no separate root field. mapBindings fills
 * a three-slot array: slot 0 is the root, and the image and hint are found by id. The binding
 * observes nothing, so its only state is a dirty flag that construction sets and executeBindings
 * clears.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;

public class IncludeFeedListEmptyStateBindingImpl extends IncludeFeedListEmptyStateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the image id to slot 1 and the hint text id to slot 2. The root always takes slot
        // 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feed_list_empty_image, 1);
        sViewsWithIds.put(R.id.feed_list_empty_text_hint, 2);
    }
    private long mDirtyFlags = -1L;

    public IncludeFeedListEmptyStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeFeedListEmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as the container argument, between the image in slot 1 and the hint in
        // slot 2, to match the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // The container is the root view, so this clears the root's binding tag.
        this.feedListEmptyStateContainer.setTag(null);
        setRootTag(root);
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
            // True from construction until executeBindings first runs.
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
            return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the dirty flag without updating any view, because the layout has no bound
            // expressions.
            mDirtyFlags = 0;
        }
    }
}
