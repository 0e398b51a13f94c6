/*
 * Binds a followers list to the adapter exposed by ItemFollowersViewModel, inside a
 * RoundedTopFrameLayout root. setViewModel registers the model as local field 0, sets flag 0x1 and
 * requests a rebind. A whole-model change notification sets the same flag through onFieldChange.
 * executeBindings then reads getParticipantsAdapter and passes the result, null included, to
 * BindingHelper.bindFastAdapter with the RecyclerView.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityItemFollowersBindingSw600dpImpl extends ActivityItemFollowersBinding {

    /**
     * There are no includes and no id-only views, so mapBindings finds both views by their binding
     * tags: slot 0 holds the rounded root and slot 1 holds the list.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.welmevia.widget.RoundedTopFrameLayout mboundView0;

    public ActivityItemFollowersBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityItemFollowersBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, used for the view model.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.itemParticipantsList.setTag(null);
        this.mboundView0 = (com.welmevia.widget.RoundedTopFrameLayout) bindings[0];
        // The root keeps a plain string tag instead of a cleared one.
        this.mboundView0.setTag("heapIgnore");
        setRootTag(root);
        // Schedules the first pass with flag 0x2, so the list is bound to a null adapter even
        // before any model is set.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2. Because executeBindings masks with 0x3, this re-reads and
     * rebinds the adapter just as a model change does.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True only while flags remain that executeBindings has not yet applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 77 is handled, and it goes to setViewModel; every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (77 == variableId) {
            setViewModel((com.welmevia.ui.item.followers.ItemFollowersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the change listener from the previous model to this one, so later notifications from
     * the old model no longer mark this binding dirty.
     */
    @Override
    public void setViewModel(@Nullable com.welmevia.ui.item.followers.ItemFollowersViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    /**
     * Only slot 0 exists; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.welmevia.ui.item.followers.ItemFollowersViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole model, sets flag 0x1. Changes reported for single
     * property ids are ignored.
     */
    private boolean onChangeViewModel(com.welmevia.ui.item.followers.ItemFollowersViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so changes that arrive mid-pass are kept for the
     * next pass. Example: after invalidateAll, dirtyFlags is 0x2 and 0x2 & 0x3 is nonzero, so the
     * adapter is read from any current model and bound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welmevia.ui.item.followers.ItemFollowersViewModel viewModel = mViewModel;
        com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<com.welmevia.ui.item.followers.ItemFollowersMultiselectUiItem> adapter = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With no model, adapter stays null and bindFastAdapter is still called, with null.
            if (viewModel != null) {
                // read viewModel.participantsAdapter
                adapter = viewModel.getParticipantsAdapter();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.welmevia.helper.BindingHelper.bindFastAdapter(this.itemParticipantsList, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
