/*
 * Binds a list-row layout with no data variables. The constructor collects the row's views by ID
 * into a fixed array and hands them to the parent binding's typed fields. After that, only a
 * single dirty flag is tracked, so a rebind just clears that flag and writes nothing to the views.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemArchiveProjectBindingImpl extends ListItemArchiveProjectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the bindings array; slot 0 is kept for the root
        // LinearLayout, so the mapped slots run from 1 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welmevia.R.id.li_i_swipe, 1);
        sViewsWithIds.put(com.welmevia.R.id.swipe_list_back, 2);
        sViewsWithIds.put(com.welmevia.R.id.li_i_restore, 3);
        sViewsWithIds.put(com.welmevia.R.id.li_i_restore_copy, 4);
        sViewsWithIds.put(com.welmevia.R.id.li_i_delete, 5);
        sViewsWithIds.put(com.welmevia.R.id.swipe_list_front, 6);
        sViewsWithIds.put(com.welmevia.R.id.li_p_icon_progress_holder, 7);
        sViewsWithIds.put(com.welmevia.R.id.project_list_item_icon, 8);
        sViewsWithIds.put(com.welmevia.R.id.project_list_item_title, 9);
        sViewsWithIds.put(com.welmevia.R.id.project_list_item_date, 10);
        sViewsWithIds.put(com.welmevia.R.id.li_i_divider, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemArchiveProjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 is the root plus the 11 mapped IDs, and mapBindings fills each slot
        // with the view whose ID maps to it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListItemArchiveProjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed by slot, not in ID order: li_i_delete maps to 5, so bindings[5] becomes
        // the first TextView argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.daimajia.swipe.SwipeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (com.welmevia.widget.ProjectIconView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root so it can be
        // found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run by this point, so this replaces the all-ones
        // starting flag with 0x1 and schedules the first rebind.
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
            // A nonzero flag means a rebind is still pending; executeBindings is the only method
            // here that resets it to 0.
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
        synchronized(this) {
            // No view is touched; clearing the flag under the lock is what lets hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
