/*
 * Concrete binding for the client row. It gathers the root and the row's seven ID-mapped views
 * into an array and passes them into the parent's typed fields. It then keeps a single dirty flag;
 * with no variables declared, a rebind only clears that flag.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemClientBindingImpl extends ListItemClientBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 of the bindings array holds the root RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welmevia.R.id.li_c_icon_progress_holder, 1);
        sViewsWithIds.put(com.welmevia.R.id.client_list_item_icon, 2);
        sViewsWithIds.put(com.welmevia.R.id.client_list_item_title, 3);
        sViewsWithIds.put(com.welmevia.R.id.client_list_item_priority_icon, 4);
        sViewsWithIds.put(com.welmevia.R.id.client_list_item_priority, 5);
        sViewsWithIds.put(com.welmevia.R.id.client_list_item_items_count_hit_area, 6);
        sViewsWithIds.put(com.welmevia.R.id.client_list_item_items_count, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemClientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemClientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's parameter order, not slot order. client_list_item_title
        // maps to 3, so bindings[3] is the sixth argument, and slot 1, the progress holder, comes
        // last.
        super(bindingComponent, root, 0
            , (com.welmevia.widget.ClientIconView) bindings[2]
            , (com.welmevia.widget.ItemCounterView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the initial rebind is requested only after every field and the root tag
        // are set.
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
        // With no variables declared, every ID is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; after this, hasPendingBindings reports false until invalidateAll
        // runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
