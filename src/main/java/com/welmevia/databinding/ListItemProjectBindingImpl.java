/*
 * Concrete binding for the project row. It maps the layout's views into an eleven-slot array,
 * hands slots 1 to 10 to the parent constructor as the named fields, and keeps slot 0 as the root
 * RelativeLayout. No bindable variables exist, so a rebind only clears the dirty flag and never
 * writes to a view.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;

public class ListItemProjectBindingImpl extends ListItemProjectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the array that mapBindings fills. Slot
        // numbers must match the indices read in the private constructor; for example,
        // project_list_item_title goes to slot 4, which becomes the title argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.li_p_icon_progress_holder, 1);
        sViewsWithIds.put(R.id.project_list_item_icon, 2);
        sViewsWithIds.put(R.id.project_list_item_progress, 3);
        sViewsWithIds.put(R.id.project_list_item_title, 4);
        sViewsWithIds.put(R.id.project_list_item_priority_icon, 5);
        sViewsWithIds.put(R.id.project_list_item_priority, 6);
        sViewsWithIds.put(R.id.project_list_item_date, 7);
        sViewsWithIds.put(R.id.project_list_item_items_count_hit_area, 8);
        sViewsWithIds.put(R.id.project_list_item_items_count, 9);
        sViewsWithIds.put(R.id.project_list_item_divider, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemProjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: slot 0 for the root plus slots 1 to 10 for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ListItemProjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed local fields, consistent with onFieldChange ignoring every
        // change. Arguments follow the parent constructor's order, not slot order, so bindings[7],
        // the date, comes second.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[10]
            , (com.welmevia.widget.ProjectIconView) bindings[2]
            , (com.welmevia.widget.ItemCounterView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.github.lzyzsd.circleprogress.DonutProgress) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // invalidateAll replaces the all-ones initial flags with 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized(this) {
            // Having no view expressions, executing only resets the flags to zero, after which
            // hasPendingBindings is false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
