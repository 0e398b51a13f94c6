/*
 * Binds the activity_subscription layout, which declares no variables or expressions, so the
 * binding only finds its views. The public constructor has mapBindings walk root into a ten-slot
 * array guided by sViewsWithIds. The private constructor casts slots 1 to 9 into the parent's
 * constructor and keeps the root LinearLayout from slot 0, then invalidateAll schedules a pass.
 * mDirtyFlags, read and written under the object's lock, is the only state the binding keeps.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySubscriptionBindingImpl extends ActivitySubscriptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 9 in the order the private constructor casts them, so renumbering
        // one means moving its cast too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welmevia.R.id.sub_active_plan, 1);
        sViewsWithIds.put(com.welmevia.R.id.sub_active_plan_container, 2);
        sViewsWithIds.put(com.welmevia.R.id.sub_active_plan_image, 3);
        sViewsWithIds.put(com.welmevia.R.id.sub_manage_button, 4);
        sViewsWithIds.put(com.welmevia.R.id.sub_not_managed_label, 5);
        sViewsWithIds.put(com.welmevia.R.id.sub_renew_date, 6);
        sViewsWithIds.put(com.welmevia.R.id.sub_renew_date_container, 7);
        sViewsWithIds.put(com.welmevia.R.id.sub_renew_date_image, 8);
        sViewsWithIds.put(com.welmevia.R.id.sub_terminate_button, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables

    public ActivitySubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 and the nine views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix each view's type. The layout must use a TextView for sub_active_plan, a
        // MaterialButton for sub_manage_button, a Button for sub_terminate_button and so on, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so that the pass it schedules finds every field set.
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
        // Only the local flags are checked, because this binding contains no nested bindings.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing but invalidateAll can mark the binding dirty after
        // construction.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
