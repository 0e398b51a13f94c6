/*
 * Binds a small header layout of three views to an observable view model: the user name is copied
 * into a TextView and clicks on the avatar are forwarded to the model. Changes from the model and
 * calls to setViewModel or invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads and clears those bits under the object lock and applies only the view
 * updates they call for.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so that the click listener built in the constructor can call
 * back into _internalCallbackOnClick on this binding.
 */
public class FragmentNavigationHeaderBindingImpl extends FragmentNavigationHeaderBinding implements com.welmevia.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null because this layout has no included layouts and no views that
     * have ids but no binding expressions.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public FragmentNavigationHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's bound views into an array with 3 slots, which the
        // private constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentNavigationHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves one observable slot, slot 0, which setViewModel uses for
        // the view model.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (com.welmevia.ui.userprofile.ProfileAvatarImage) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.navigationHeaderContainer.setTag(null);
        // Unlike the other two views, the avatar keeps a string tag rather than having its tag
        // cleared.
        this.navigationHeaderUserAvatar.setTag("heapIgnore");
        this.navigationHeaderUsername.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.welmevia.generated.callback.OnClickListener(this, 1);
        // The first pass runs with only bit 0x4 set, which attaches the click listener and also
        // sets the name, because 0x4 falls inside the 0x7 mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending 0x1 or 0x2 bits are dropped, but
                // 0x4 still passes the 0x7 test, so the name is still refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no contained bindings, so the flags alone decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 77 is accepted; any other id returns false and changes nothing.
        if (77 == variableId) {
            setViewModel((com.welmevia.ui.root.sidemenu.NavigationHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.welmevia.ui.root.sidemenu.NavigationHeaderViewModel ViewModel) {
        // Registers the new model in observable slot 0, so its change events arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 77 that setVariable accepts.
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.welmevia.ui.root.sidemenu.NavigationHeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.welmevia.ui.root.sidemenu.NavigationHeaderViewModel ViewModel, int fieldId) {
        // Field id 0 sets bit 0x1 and field id 15 sets bit 0x2; both bits fall inside the 0x7
        // mask, so either one causes the name to be read again. Other ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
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
        // Taking a copy and clearing the flags together means a change that arrives during this
        // pass sets new bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCurrentUserName = null;
        com.welmevia.ui.root.sidemenu.NavigationHeaderViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model the name stays null, and the TextView is given null text.
                if (viewModel != null) {
                    // read viewModel.currentUserName
                    viewModelCurrentUserName = viewModel.getCurrentUserName();
                }
        }
        // The listener is attached only on a full invalidation (bit 0x4), because it reads
        // mViewModel when a click happens rather than when it is bound.
        if ((dirtyFlags & 0x4L) != 0) {

            this.navigationHeaderUserAvatar.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.navigationHeaderUsername, viewModelCurrentUserName);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time; if none is set, the click does nothing.
        com.welmevia.ui.root.sidemenu.NavigationHeaderViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onUserAvatarClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.currentUserName
        flag 2 (0x4L): null
    flag mapping end*/
}
