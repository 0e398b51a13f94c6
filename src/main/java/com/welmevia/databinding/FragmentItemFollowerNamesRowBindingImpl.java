/*
 * Keeps one follower-names row layout in sync with an ItemFollowersRowViewModel. The title text
 * switches between two string resources on shouldShowEmptyStab, and the description's visibility
 * follows shouldShowParticipants. setViewModel registers the model as observable slot 0, so its
 * property notifications reach onFieldChange, which only sets dirty bits. executeBindings then
 * takes and clears those bits under the object lock and refreshes only the views whose bits are
 * set. Bit 0x8 marks a full invalidation and falls inside every mask, so the first pass after
 * construction writes every bound view.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;

public class FragmentItemFollowerNamesRowBindingImpl extends FragmentItemFollowerNamesRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The permissions icon has no binding expression, but it is given slot 3 so mapBindings
        // still finds it and hands it to the base constructor.
        sViewsWithIds.put(R.id.item_permissions_icon, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentItemFollowerNamesRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots from the inflated tree: 0 is the root LinearLayout, 1 the
        // title, 2 the description and 3 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentItemFollowerNamesRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.itemParticipantNamesDescription.setTag(null);
        this.itemParticipantNamesTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag("heapIgnore");
        setRootTag(root);
        // Replaces the all-ones initial flags with the single full-invalidation bit, so the first
        // executeBindings recomputes both the title and the description.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            // 77 is the variable id of viewModel, and a value of another type throws
            // ClassCastException here; any other id returns false, telling the caller this layout
            // has no such variable.
            setViewModel((com.welmevia.ui.item.followers.ItemFollowersRowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welmevia.ui.item.followers.ItemFollowersRowViewModel ViewModel) {
        // Moves the change listener to this model in slot 0 before the field is stored, so later
        // notifications come from the current model only.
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
                return onChangeViewModel((com.welmevia.ui.item.followers.ItemFollowersRowViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.welmevia.ui.item.followers.ItemFollowersRowViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // shouldShowEmptyStab
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // shouldShowParticipants
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other property id leaves the flags untouched, so changes to properties this layout
        // does not read cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under one lock, so a change that arrives during
            // this pass sets fresh bits and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetShouldShowEmptyStabItemParticipantNamesTitleAndroidStringItemFollowersRowCaptionViewModelGetShouldShowEmptyStabItemParticipantNamesTitleAndroidStringItemFollowersRowNoFollowers = null;
        boolean viewModelGetShouldShowParticipants = false;
        com.welmevia.ui.item.followers.ItemFollowersRowViewModel viewModel = mViewModel;
        boolean viewModelGetShouldShowEmptyStab = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb covers bits 0, 1 and 3: a new model, a shouldShowEmptyStab change or a full
            // invalidation. A lone shouldShowParticipants change sets 0x4, and 0x4 & 0xb is 0, so
            // the title is left alone.
            if ((dirtyFlags & 0xbL) != 0) {

                // With no model the flag stays false, so the title falls back to the caption
                // string and the description gets the visibility returned for false.
                if (viewModel != null) {
                    // read viewModel.shouldShowEmptyStab
                    viewModelGetShouldShowEmptyStab = viewModel.getShouldShowEmptyStab();
                }
                if(viewModelGetShouldShowEmptyStab) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // 0xd covers bits 0, 2 and 3, the ones that can change shouldShowParticipants.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.shouldShowParticipants
                    viewModelGetShouldShowParticipants = viewModel.getShouldShowParticipants();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

                // read viewModel.shouldShowEmptyStab ? @string/item_followers_row_no_followers : @string/item_followers_row_caption
                viewModelGetShouldShowEmptyStabItemParticipantNamesTitleAndroidStringItemFollowersRowCaptionViewModelGetShouldShowEmptyStabItemParticipantNamesTitleAndroidStringItemFollowersRowNoFollowers = ((viewModelGetShouldShowEmptyStab) ? (itemParticipantNamesTitle.getResources().getString(R.string.item_followers_row_no_followers)) : (itemParticipantNamesTitle.getResources().getString(R.string.item_followers_row_caption)));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.itemParticipantNamesDescription.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelGetShouldShowParticipants));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemParticipantNamesTitle, viewModelGetShouldShowEmptyStabItemParticipantNamesTitleAndroidStringItemFollowersRowCaptionViewModelGetShouldShowEmptyStabItemParticipantNamesTitleAndroidStringItemFollowersRowNoFollowers);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.shouldShowEmptyStab
        flag 2 (0x4L): viewModel.shouldShowParticipants
        flag 3 (0x8L): null
    flag mapping end*/
}
