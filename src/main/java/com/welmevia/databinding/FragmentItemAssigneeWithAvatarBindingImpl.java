/*
 * Binds an ItemAssigneeViewModel to a layout whose root LinearLayout holds an included avatar row
 * binding and a name TextView, and sends root clicks to the view model's onSelectAssigneeClicked.
 * Changes arrive through setViewModel or through observer callbacks in onFieldChange. Each one ORs
 * a bit into mDirtyFlags, and a rebind is then requested. executeBindings later takes and clears
 * those bits under the lock, calls only the view-model getters whose bits are set, and writes the
 * name text, name color, avatar visibility and bitmap. The included avatar binding is invalidated,
 * given the lifecycle owner and rebound together with this one.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevia.R;

/**
 * Implements the click-callback listener interface so the shared listener object can route root
 * clicks back to _internalCallbackOnClick.
 */
public class FragmentItemAssigneeWithAvatarBindingImpl extends FragmentItemAssigneeWithAvatarBinding implements com.welmevia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots are mapped: index 0 is the root layout, 1 is the name TextView and 2
        // is the included avatar row; setIncludes places the layout_contact_avatar_row include
        // inside slot 0 at index 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_contact_avatar_row"},
            new int[] {2},
            new int[] {R.layout.layout_contact_avatar_row});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentItemAssigneeWithAvatarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns an array of 3 views or bindings, in the
        // index order set up by sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentItemAssigneeWithAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 gives two observable slots: 0 for the included avatar binding
        // and 1 for the view model, matching the switch in onFieldChange.
        super(bindingComponent, root, 2
            , (com.welmevia.databinding.LayoutContactAvatarRowBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Makes this binding the container of the included avatar row, so the row's rebinds are
        // driven from here.
        setContainedBinding(this.itemAssigneeCurrentAvatar);
        // Clears the name view's tag now that the view is held in its field.
        this.itemAssigneeCurrentName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root layout carries the literal tag "heapIgnore" instead of a cleared tag.
        this.mboundView0.setTag("heapIgnore");
        // Links this binding to the root view so later bind or lookup calls on the same view can
        // find it.
        setRootTag(root);
        // listeners
        mCallback5 = new com.welmevia.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with only the 0x20 flag and schedules
        // the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set, but it is inside every mask in executeBindings (0x3e,
                // 0x26, 0x32, 0x2a, 0x20), so the next pass rereads every value and reattaches the
                // click listener.
                mDirtyFlags = 0x20L;
        }
        // Invalidates the included avatar binding as well, so both rebind in the same pass.
        itemAssigneeCurrentAvatar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included avatar binding counts as pending here, even when this
        // binding's own flags are clear.
        if (itemAssigneeCurrentAvatar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (77 == variableId) {
            // Id 77 is the only variable this binding accepts; a value of the wrong type fails the
            // cast with ClassCastException.
            setViewModel((com.welmevia.ui.item.assignee.ItemAssigneeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that this layout has no variable with the given id.
            return variableSet;
    }

    /**
     * set view model item
     * @param ViewModel
     */
    public void setViewModel(@Nullable com.welmevia.ui.item.assignee.ItemAssigneeViewModel ViewModel) {
        // Moves observation in local slot 1 to the new view model so its property changes reach
        // onFieldChange; passing null just stops observing the old one.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in the name, avatar and color masks, so a new view model causes all three
            // values to be reread.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding itself that its viewModel variable changed.
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemAssigneeCurrentAvatar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the included avatar binding registered in the constructor.
                return onChangeItemAssigneeCurrentAvatar((com.welmevia.databinding.LayoutContactAvatarRowBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.welmevia.ui.item.assignee.ItemAssigneeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemAssigneeCurrentAvatar(com.welmevia.databinding.LayoutContactAvatarRowBinding ItemAssigneeCurrentAvatar, int fieldId) {
        // Field id 0 means the whole object changed. Bit 0x1 is in none of the executeBindings
        // masks, so it only marks work as pending, and the child is still rebound by the
        // unconditional executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.welmevia.ui.item.assignee.ItemAssigneeViewModel ViewModel, int fieldId) {
        // Each recognised property id sets one bit: 0 (whole view model) sets 0x2, 1 (color) sets
        // 0x8, 13 (name) sets 0x4 and 12 (avatar) sets 0x10. Any other id returns false, and no
        // rebind is asked for.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // assigneeNameColor
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // currentAssigneeName
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // currentAssigneeAvatar
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelAssigneeNameColor = 0;
        java.lang.String viewModelCurrentAssigneeName = null;
        int viewModelCurrentAssigneeAvatarViewVISIBLEViewGONE = 0;

        com.welmevia.ui.item.assignee.ItemAssigneeViewModel viewModel = mViewModel;
        android.graphics.Bitmap viewModelCurrentAssigneeAvatar = null;
        boolean viewModelCurrentAssigneeAvatarViewGONEViewVISIBLE = false;

        // 0x3e covers bits 0x2 through 0x20, that is, any view-model change or a full
        // invalidation; with none of them set, no getter is called.
        if ((dirtyFlags & 0x3eL) != 0) {


            // 0x26 covers viewModel, currentAssigneeName and full invalidation; for example, a
            // color-only change (0x8) gives 0x8 & 0x26 = 0, so the name is not reread.
            if ((dirtyFlags & 0x26L) != 0) {

                    // With no view model the name stays null, and that null is still written to
                    // the TextView.
                    if (viewModel != null) {
                        // read viewModel.currentAssigneeName
                        viewModelCurrentAssigneeName = viewModel.getCurrentAssigneeName();
                    }
            }
            // 0x32 covers viewModel, currentAssigneeAvatar and full invalidation; whether an
            // avatar exists also decides visibility, so both values are computed together.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentAssigneeAvatar
                        viewModelCurrentAssigneeAvatar = viewModel.getCurrentAssigneeAvatar();
                    }


                    // read viewModel.getCurrentAssigneeAvatar() != null
                    viewModelCurrentAssigneeAvatarViewGONEViewVISIBLE = viewModelCurrentAssigneeAvatar != null;
                if((dirtyFlags & 0x32L) != 0) {
                    // A non-null bitmap shows the avatar row (VISIBLE); a null one, including the
                    // case with no view model, removes the row from layout (GONE).
                    if(viewModelCurrentAssigneeAvatarViewGONEViewVISIBLE) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.getCurrentAssigneeAvatar() != null ? View.VISIBLE : View.GONE
                    viewModelCurrentAssigneeAvatarViewVISIBLEViewGONE = ((viewModelCurrentAssigneeAvatarViewGONEViewVISIBLE) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x2a covers viewModel, assigneeNameColor and full invalidation; the getter's value
            // is treated as a color resource id and resolved against the root view's context.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.assigneeNameColor
                        viewModelAssigneeNameColor = viewModel.getAssigneeNameColor();
                    }


                    // read androidx.core.content.ContextCompat.getColor(getRoot().getContext(), viewModel.getAssigneeNameColor())
                    viewModelAssigneeNameColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), viewModelAssigneeNameColor);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // Visibility is set on the included row's root before its bitmap is passed in.
            this.itemAssigneeCurrentAvatar.getRoot().setVisibility(viewModelCurrentAssigneeAvatarViewVISIBLEViewGONE);
            this.itemAssigneeCurrentAvatar.setAvatar(viewModelCurrentAssigneeAvatar);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAssigneeCurrentName, viewModelCurrentAssigneeName);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.itemAssigneeCurrentName.setTextColor(viewModelAssigneeNameColor);
        }
        // The click listener is attached only on a full invalidation, because bit 0x20 is set only
        // by invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView0.setOnClickListener(mCallback5);
        }
        // Runs the included avatar binding's pending work in this same pass, whatever the flags
        // were.
        executeBindingsOn(itemAssigneeCurrentAvatar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.welmevia.ui.item.assignee.ItemAssigneeViewModel viewModel = mViewModel;



        // The view model is read once into a local, so the null check and the call see the same
        // object; sourceId is not checked, and a click while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSelectAssigneeClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemAssigneeCurrentAvatar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.currentAssigneeName
        flag 3 (0x8L): viewModel.assigneeNameColor
        flag 4 (0x10L): viewModel.currentAssigneeAvatar
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.getCurrentAssigneeAvatar() != null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.getCurrentAssigneeAvatar() != null ? View.VISIBLE : View.GONE
    flag mapping end*/

}
