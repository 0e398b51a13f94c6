/*
 * Binds one permissions row to an ItemPermissionsRowViewModel: the model's
 * hasPermissionsBesidesOwn flag picks a shared or private icon and sets the visibility of the
 * avatar list, a text view and a spacer, while taps on an inner frame go to onPermissionsClicked.
 * Setters and observed property changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the instance lock, and updates only the
 * views the bits cover. The constructor must end with invalidateAll so that the first pass binds
 * everything, the click listener included.
 */
package com.welmevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;
import com.welmevia.generated.callback.OnClickListener;

/**
 * Acts as the listener behind mCallback21, so a tap on the inner frame arrives in
 * _internalCallbackOnClick.
 */
public class FragmentItemPermissionAvatarsRowBindingImpl extends FragmentItemPermissionAvatarsRowBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.legacy.widget.Space mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;

    public FragmentItemPermissionAvatarsRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array, which the constructor below reads as 0 root frame, 1
        // icon, 2 text, 3 spacer, 4 avatar list and 5 clickable frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentItemPermissionAvatarsRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observed object, the view model at local id 0, which
        // matches updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.welmevia.ui.item.itemview.followers.NonClickableRecyclerView) bindings[4]
            );
        this.itemPermissionsIcon.setTag(null);
        this.itemPermissionsRowAvatarsList.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag("heapIgnore");
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.legacy.widget.Space) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag("heapIgnore");
        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already falls inside both masks (0x7
                // and 0x4) that executeBindings checks, so earlier bits add nothing.
                mDirtyFlags = 0x4L;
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
        // Returns false for any id but the viewModel id, so callers can tell the variable is not
        // part of this layout; a value of the wrong type fails the cast.
        boolean variableSet = true;
        // 77: viewModel
        if (77 == variableId) {
            setViewModel((com.welmevia.ui.item.permissions.ItemPermissionsRowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welmevia.ui.item.permissions.ItemPermissionsRowViewModel ViewModel) {
        // Moves observation from the old model to the new one before storing it, so later property
        // changes of the new model reach onFieldChange; passing null just drops the observation.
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
                return onChangeViewModel((com.welmevia.ui.item.permissions.ItemPermissionsRowViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.welmevia.ui.item.permissions.ItemPermissionsRowViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole object reported a change and is treated like a new model (bit
        // 0x1), and 26 sets bit 0x2. Both fall in mask 0x7, so either one reruns the same view
        // updates, while any other property returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 26: hasPermissionsBesidesOwn
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock means a change that arrives during this pass
        // sets fresh bits and forces another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelGetHasPermissionsBesidesOwn = false;
        android.graphics.drawable.Drawable viewModelIconJavaLangObjectNullItemPermissionsIconAndroidGraphicsDrawableDrawableItemPermissionsIconAndroidContentContextGetDrawableViewModelIconDrawableItemPermissionsIconAndroidContentContextGetDrawableViewModelIconDrawable = null;
        com.welmevia.ui.item.permissions.ItemPermissionsRowViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no model the flag stays false, which gives the same views as a model whose
                // flag is false.
                if (viewModel != null) {
                    // read viewModel.hasPermissionsBesidesOwn
                    viewModelGetHasPermissionsBesidesOwn = viewModel.getHasPermissionsBesidesOwn();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelGetHasPermissionsBesidesOwn) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read viewModel.hasPermissionsBesidesOwn ? @drawable/ic_permission_shared : @drawable/ic_permission_private
                viewModelIconJavaLangObjectNullItemPermissionsIconAndroidGraphicsDrawableDrawableItemPermissionsIconAndroidContentContextGetDrawableViewModelIconDrawableItemPermissionsIconAndroidContentContextGetDrawableViewModelIconDrawable = ((viewModelGetHasPermissionsBesidesOwn) ? (AppCompatResources.getDrawable(itemPermissionsIcon.getContext(), R.drawable.ic_permission_shared)) : (AppCompatResources.getDrawable(itemPermissionsIcon.getContext(), R.drawable.ic_permission_private)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.welmevia.helper.BindingHelper.bindImageViaSupportLibrary(this.itemPermissionsIcon, viewModelIconJavaLangObjectNullItemPermissionsIconAndroidGraphicsDrawableDrawableItemPermissionsIconAndroidContentContextGetDrawableViewModelIconDrawableItemPermissionsIconAndroidContentContextGetDrawableViewModelIconDrawable);
            // The avatar list and spacer follow the flag and the text view gets its negation, so
            // the text view is always in the opposite state: with the flag true, the list and
            // spacer get the true visibility and the text the false one.
            this.itemPermissionsRowAvatarsList.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelGetHasPermissionsBesidesOwn));
            this.mboundView2.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(!viewModelGetHasPermissionsBesidesOwn));
            this.mboundView3.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelGetHasPermissionsBesidesOwn));
        }
        // Only invalidateAll sets 0x4, so the listener is attached on the first pass or after a
        // full invalidation, never on a plain model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView5.setOnClickListener(mCallback21);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.welmevia.ui.item.permissions.ItemPermissionsRowViewModel viewModel = mViewModel;



        // mViewModel is read once into a local so that a concurrent setViewModel(null) cannot null
        // it between the check and the call; with no model the tap is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onPermissionsClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
