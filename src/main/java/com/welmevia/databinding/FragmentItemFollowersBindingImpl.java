/*
 * Binds the followers screen to an ItemFollowersViewModel by handing the model's
 * participantsAdapter to BindingHelper.bindFastAdapter for the participants RecyclerView. Only
 * whole-model changes are observed: setViewModel and a fieldId 0 notification set bit 0x1, and
 * invalidateAll sets 0x2. executeBindings reapplies the adapter whenever either of these bits is
 * set.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentItemFollowersBindingImpl extends FragmentItemFollowersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is kept by id alone, so mapBindings needs only two slots: the root FrameLayout
        // in slot 0 and the RecyclerView in slot 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentItemFollowersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentItemFollowersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.itemParticipantsList.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag("heapIgnore");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything as stale and lies inside the 0x3 mask, so the next pass
                // rebinds the adapter.
                mDirtyFlags = 0x2L;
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
        // viewModel
        if (77 == variableId) {
            setViewModel((com.welmevia.ui.item.followers.ItemFollowersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welmevia.ui.item.followers.ItemFollowersViewModel ViewModel) {
        // Registers this binding as a listener on the new model in observable slot 0, so the
        // model's notifications arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.welmevia.ui.item.followers.ItemFollowersViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.welmevia.ui.item.followers.ItemFollowersViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A notification for a single named property returns false. A model that swaps its
        // participantsAdapter therefore reaches the list only by reporting fieldId 0 or by being
        // set again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags inside one lock keeps a change that lands mid-pass
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<com.welmevia.ui.item.followers.ItemFollowersMultiselectUiItem> viewModelParticipantsAdapter = null;
        com.welmevia.ui.item.followers.ItemFollowersViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no model the adapter stays null, and null is what bindFastAdapter receives.
                if (viewModel != null) {
                    // read viewModel.participantsAdapter
                    viewModelParticipantsAdapter = viewModel.getParticipantsAdapter();
                }


        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.welmevia.helper.BindingHelper.bindFastAdapter(this.itemParticipantsList, viewModelParticipantsAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
