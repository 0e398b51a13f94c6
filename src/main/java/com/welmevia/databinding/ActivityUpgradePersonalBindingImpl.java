/*
 * Implements the upgrade-personal binding. The constructor maps the inflated views into a 20-slot
 * array, passes them to the abstract parent, creates one click callback and schedules a first
 * bind. Two dirty bits drive rebinding: 0x2 from invalidateAll makes executeBindings attach the
 * click callback to the subscribe button, and 0x1 from setViewModel only records a model change. A
 * click travels from the button through the callback into _internalCallbackOnClick, which forwards
 * to whatever view model is set at that moment, so replacing the model needs no listener change.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;
import com.welmevia.generated.callback.OnClickListener;

public class ActivityUpgradePersonalBindingImpl extends ActivityUpgradePersonalBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 2 through 19 of the bindings array. Slot 0 (the root frame) and
     * slot 1 (the subscribe button) are not listed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.up_ac_billing_container, 2);
        sViewsWithIds.put(R.id.up_ac_toolbar, 3);
        sViewsWithIds.put(R.id.up_ac_welmevia_image, 4);
        sViewsWithIds.put(R.id.up_ac_features_container, 5);
        sViewsWithIds.put(R.id.up_ac_features_image_1, 6);
        sViewsWithIds.put(R.id.up_ac_features_text_1, 7);
        sViewsWithIds.put(R.id.up_ac_features_image_2, 8);
        sViewsWithIds.put(R.id.up_ac_features_text_2, 9);
        sViewsWithIds.put(R.id.up_ac_features_image_3, 10);
        sViewsWithIds.put(R.id.up_ac_features_text_3, 11);
        sViewsWithIds.put(R.id.up_ac_billing_type_selector_group, 12);
        sViewsWithIds.put(R.id.up_ac_monthly_selector, 13);
        sViewsWithIds.put(R.id.up_ac_annual_selector, 14);
        sViewsWithIds.put(R.id.up_ac_loading_progress, 15);
        sViewsWithIds.put(R.id.up_ac_footer_container, 16);
        sViewsWithIds.put(R.id.up_ac_subscribe_container, 17);
        sViewsWithIds.put(R.id.up_ac_subscribe_progress, 18);
        sViewsWithIds.put(R.id.up_ac_subscribe_text, 19);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityUpgradePersonalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivityUpgradePersonalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // the annual selector is passed first but comes from slot 14.
        super(bindingComponent, root, 0
                , (android.widget.RadioButton) bindings[14]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.RadioGroup) bindings[12]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ProgressBar) bindings[15]
                , (android.widget.RadioButton) bindings[13]
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.ProgressBar) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag("heapIgnore");
        this.upAcSubscribeButton.setTag("heapIgnore");
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        // Must run after mCallback4 exists, because the bind it schedules installs that callback
        // on the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped. executeBindings acts only on
            // 0x2, so the result is the same.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 77 is accepted. Any other id returns false so the caller knows nothing
        // was set, and a wrong object type for 77 throws ClassCastException.
        if (77 == variableId) {
            setViewModel((com.welmevia.ui.upgradeaccount.UpgradeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // With a local field count of 0 nothing is observed, so every call returns false.
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(@Nullable com.welmevia.ui.upgradeaccount.UpgradeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // For example, flags of 0x2 still pending become 0x3. executeBindings reacts only to
            // the 0x2 bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so flags set during the bind stay for the next
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.upAcSubscribeButton.setOnClickListener(mCallback4);
        }
    }

    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.welmevia.ui.upgradeaccount.UpgradeViewModel viewModel = mViewModel;


        // Reading mViewModel once into a local keeps the null check and the call on the same
        // object, even if setViewModel runs in between.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onChangePlanRequested();
        }
    }
}
