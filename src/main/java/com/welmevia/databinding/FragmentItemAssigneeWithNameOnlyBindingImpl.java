/*
 * Binds an ItemAssigneeViewModel to a layout with a root LinearLayout and a single name TextView,
 * and sends root clicks to onSelectAssigneeClicked. setViewModel and the observer callback in
 * onFieldChange set bits in mDirtyFlags. executeBindings takes and clears those bits under the
 * lock, rereads only the name and color getters whose bits are set, and writes the text and text
 * color. Bit 0x8, set by invalidateAll, forces every value to be rebound and is the only trigger
 * for attaching the click listener.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentItemAssigneeWithNameOnlyBindingImpl extends FragmentItemAssigneeWithNameOnlyBinding implements com.welmevia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no extra views with ids are mapped, so the bindings array holds
        // only the two tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public FragmentItemAssigneeWithNameOnlyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 2 slots: 0 is the root LinearLayout and 1 is the name TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentItemAssigneeWithNameOnlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used only by the view model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.itemAssigneeCurrentName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root layout carries the literal tag "heapIgnore" rather than a cleared tag.
        this.mboundView0.setTag("heapIgnore");
        setRootTag(root);
        // listeners
        mCallback26 = new com.welmevia.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones initial flags with only 0x8 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside every mask in executeBindings (0xf, 0xb, 0xd, 0x8), so one
                // invalidation rereads both values and reattaches the listener.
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
            // Id 77 is the only variable accepted; any other id returns false and changes nothing.
            setViewModel((com.welmevia.ui.item.assignee.ItemAssigneeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * set view model item
     * @param ViewModel
     */
    public void setViewModel(@Nullable com.welmevia.ui.item.assignee.ItemAssigneeViewModel ViewModel) {
        // Moves observation in slot 0 to the new view model; passing null stops observing the old
        // one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in both the name and color masks, so swapping view models rereads both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.welmevia.ui.item.assignee.ItemAssigneeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.welmevia.ui.item.assignee.ItemAssigneeViewModel ViewModel, int fieldId) {
        // Maps property ids to bits: 0 (whole object) sets 0x1, 1 (color) sets 0x4 and 13 (name)
        // sets 0x2; other ids return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // assigneeNameColor
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // currentAssigneeName
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change during this pass lands in fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelAssigneeNameColor = 0;
        java.lang.String viewModelCurrentAssigneeName = null;

        com.welmevia.ui.item.assignee.ItemAssigneeViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb covers viewModel, name and full invalidation; a color-only change (0x4) gives
            // 0x4 & 0xb = 0, so the name is left alone.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentAssigneeName
                        viewModelCurrentAssigneeName = viewModel.getCurrentAssigneeName();
                    }
            }
            // 0xd covers viewModel, color and full invalidation; the getter's value is used as a
            // color resource id and resolved with the root's context, so the view receives a
            // resolved color int.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.assigneeNameColor
                        viewModelAssigneeNameColor = viewModel.getAssigneeNameColor();
                    }


                    // read androidx.core.content.ContextCompat.getColor(getRoot().getContext(), viewModel.getAssigneeNameColor())
                    viewModelAssigneeNameColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), viewModelAssigneeNameColor);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // Without a view model, the null name is still written.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAssigneeCurrentName, viewModelCurrentAssigneeName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.itemAssigneeCurrentName.setTextColor(viewModelAssigneeNameColor);
        }
        // Only bit 0x8 attaches the listener, and only invalidateAll sets that bit.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback26);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.welmevia.ui.item.assignee.ItemAssigneeViewModel viewModel = mViewModel;



        // Reading mViewModel once keeps the check and the call on the same object; sourceId is
        // ignored, and a click with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSelectAssigneeClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.currentAssigneeName
        flag 2 (0x4L): viewModel.assigneeNameColor
        flag 3 (0x8L): null
    flag mapping end*/

}
