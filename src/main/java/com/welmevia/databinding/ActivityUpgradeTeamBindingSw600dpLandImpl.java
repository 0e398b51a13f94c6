package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevia.R;

/**
 * Binding for the "sw600dp-land" variant of the team upgrade layout. It has the same slots as the default
 * variant and binds only the subscribe button's click, which goes to the view model.
 */
public class ActivityUpgradeTeamBindingSw600dpLandImpl extends ActivityUpgradeTeamBinding implements com.welmevia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each layout id to its slot in the bindings array. The casts in the private
        // constructor depend on these slots. Slot 0 is the root and slot 1 the subscribe button;
        // neither is listed here.
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.up_ac_selector_container, 12);
        sViewsWithIds.put(R.id.up_ac_license_dropdown, 13);
        sViewsWithIds.put(R.id.up_ac_billing_type_selector_group, 14);
        sViewsWithIds.put(R.id.up_ac_monthly_selector, 15);
        sViewsWithIds.put(R.id.up_ac_annual_selector, 16);
        sViewsWithIds.put(R.id.up_ac_loading_progress, 17);
        sViewsWithIds.put(R.id.up_ac_footer_container, 18);
        sViewsWithIds.put(R.id.up_ac_subscribe_container, 19);
        sViewsWithIds.put(R.id.up_ac_subscribe_progress, 20);
        sViewsWithIds.put(R.id.up_ac_subscribe_text, 21);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityUpgradeTeamBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count: the highest slot, 21, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityUpgradeTeamBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RadioButton) bindings[16]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.RadioGroup) bindings[14]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.ImageView) bindings[4]
                , (com.welmevia.ui.upgradeaccount.LicenseDropdownMenu) bindings[13]
                , (android.widget.ProgressBar) bindings[17]
                , (android.widget.RadioButton) bindings[15]
                , (android.widget.LinearLayout) bindings[12]
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.ProgressBar) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag("heapIgnore");
        this.upAcSubscribeButton.setTag("heapIgnore");
        setRootTag(root);
        // listeners
        mCallback20 = new com.welmevia.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2 so the first binding pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 triggers work in executeBindings. Overwriting a pending 0x1 bit
            // therefore loses nothing.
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
        // Only variable id 77 is accepted. Any other id returns false.
        if (77 == variableId) {
            setViewModel((com.welmevia.ui.upgradeaccount.UpgradeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welmevia.ui.upgradeaccount.UpgradeViewModel ViewModel) {
        // Bit 0x1 changes no view, because no view reads the model. The click handler reads the
        // model only when a click happens.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so a change made during the pass sets new bits and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.upAcSubscribeButton.setOnClickListener(mCallback20);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.welmevia.ui.upgradeaccount.UpgradeViewModel viewModel = mViewModel;


        // The field is read once into a local, so a concurrent setViewModel(null) cannot land
        // between the check and the call. A click with no model does nothing, and sourceId is
        // ignored because only callback 1 exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onChangePlanRequested();
        }
    }
    // Listeners
    @Nullable
    private final View.OnClickListener mCallback20;
    // dirty flag
    private long mDirtyFlags = -1L;
}
