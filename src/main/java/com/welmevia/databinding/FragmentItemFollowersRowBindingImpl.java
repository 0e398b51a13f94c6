/*
 * Keeps a followers row layout in sync with an ItemFollowersRowViewModel. shouldShowParticipants
 * drives the visibility of the avatars list and the Space together, and shouldShowEmptyStab drives
 * the empty-state TextView. Each model notification in slot 0 sets one dirty bit. executeBindings
 * clears the flags under the lock and updates only the views whose mask matches. Bit 0x8 from
 * invalidateAll matches both masks, so the first pass after construction sets every visibility.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentItemFollowersRowBindingImpl extends FragmentItemFollowersRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Space mboundView2;

    public FragmentItemFollowersRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots from the inflated tree: 0 is the root LinearLayout, 1 the empty-state
        // TextView, 2 the Space and 3 the avatars list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentItemFollowersRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.welmevia.ui.item.itemview.followers.NonClickableRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.itemParticipantsRowAvatarsList.setTag(null);
        this.itemParticipantsRowEmpty.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag("heapIgnore");
        // The Space has no public field, yet its visibility is bound, so it is held privately
        // here.
        this.mboundView2 = (android.widget.Space) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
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
            setViewModel((com.welmevia.ui.item.followers.ItemFollowersRowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welmevia.ui.item.followers.ItemFollowersRowViewModel ViewModel) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelGetShouldShowEmptyStab = false;
        boolean viewModelGetShouldShowParticipants = false;
        com.welmevia.ui.item.followers.ItemFollowersRowViewModel viewModel = mViewModel;

        // 0xf is the union of all four bits; 0xb selects bits 0, 1 and 3, and 0xd selects bits 0,
        // 2 and 3. A shouldShowEmptyStab notification sets 0x2, and 0x2 & 0xd is 0, so only the
        // empty-state view is touched.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                // A null model leaves both flags false, so all three views get the visibility
                // convertBooleanToVisibility returns for false.
                if (viewModel != null) {
                    // read viewModel.shouldShowEmptyStab
                    viewModelGetShouldShowEmptyStab = viewModel.getShouldShowEmptyStab();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.shouldShowParticipants
                    viewModelGetShouldShowParticipants = viewModel.getShouldShowParticipants();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            this.itemParticipantsRowAvatarsList.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelGetShouldShowParticipants));
            this.mboundView2.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelGetShouldShowParticipants));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.itemParticipantsRowEmpty.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelGetShouldShowEmptyStab));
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
