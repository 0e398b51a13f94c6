/*
 * Concrete binding for the tag search controls. Six non-root views get indices 1 to 6 in a static
 * table, mapBindings fills a seven-slot array with the root at slot 0, and the private constructor
 * casts each slot into the parent's fields. No expressions are bound, so the dirty flag only marks
 * a requested rebind, and executeBindings resets it.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevia.R;

public class IncludeSearchWithTagsControlsBindingImpl extends IncludeSearchWithTagsControlsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The indices here must match the casts in the private constructor. Slot 0 is the root, so
        // mapBindings is told the array has 7 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_with_tags_scroll_view, 1);
        sViewsWithIds.put(R.id.search_with_tags_inputs_direct_parent, 2);
        sViewsWithIds.put(R.id.search_with_tags_tag_list, 3);
        sViewsWithIds.put(R.id.search_with_tags_input, 4);
        sViewsWithIds.put(R.id.search_with_tags_click_handler, 5);
        sViewsWithIds.put(R.id.search_with_tags_close_button, 6);
    }

    public IncludeSearchWithTagsControlsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncludeSearchWithTagsControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing observable is watched, which is consistent with
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (com.welmevia.ui.item.search.SearchLinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.HorizontalScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the root view's tag before setRootTag stores this binding on the root.
        // invalidateAll then queues the first binding pass.
        this.searchWithTagsRootParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used. hasPendingBindings reports true while it is set, and
                // it stays set until executeBindings runs.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view updates are needed, so a binding pass only zeroes the flag, which clears the
        // pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
