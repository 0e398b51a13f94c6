/*
 * Binds the permission names row to an ItemPermissionsRowViewModel: the hasPermissionsBesidesOwn
 * flag picks a shared or private icon and sets the title's visibility, and a tap anywhere on the
 * root layout calls onPermissionsClicked. Model changes set bits in mDirtyFlags under the instance
 * lock and request a rebind. executeBindings consumes those bits and refreshes only the affected
 * views. The description view is located by id and never bound, so it keeps whatever the layout
 * gives it.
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

public class FragmentItemPermissionNamesRowBindingImpl extends FragmentItemPermissionNamesRowBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the description is mapped by id, into slot 3 of the bindings array; its tag is not
     * cleared because it has no bound expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_permissions_description, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public FragmentItemPermissionNamesRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots, read below as 0 root layout, 1 icon, 2 title and 3
        // description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentItemPermissionNamesRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.itemPermissionsIcon.setTag(null);
        this.itemPermissionsTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag("heapIgnore");
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches both masks in executeBindings, so this one bit forces a
                // complete pass including the listener.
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
        // Re-registers observation on the new model before storing it; null leaves nothing
        // observed and binds as if the flag were false.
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
        // A whole-object change (0) sets 0x1 and a hasPermissionsBesidesOwn change (26) sets 0x2,
        // and both trigger the same icon and title update; other ids return false and schedule
        // nothing.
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
        long dirtyFlags = 0;
        // Taking and zeroing the flags together lets a change during this pass queue another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welmevia.ui.item.permissions.ItemPermissionsRowViewModel viewModel = mViewModel;
        boolean viewModelGetHasPermissionsBesidesOwn = false;
        android.graphics.drawable.Drawable viewModelIconJavaLangObjectNullItemPermissionsIconAndroidGraphicsDrawableDrawableItemPermissionsIconAndroidContentContextGetDrawableViewModelIconDrawableItemPermissionsIconAndroidContentContextGetDrawableViewModelIconDrawable = null;

        if ((dirtyFlags & 0x7L) != 0) {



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
            // The title is shown by the flag itself and the icon is swapped alongside it; there is
            // no inverse view here as in the avatars row.
            this.itemPermissionsTitle.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelGetHasPermissionsBesidesOwn));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener sits on the whole root layout, so the full row is the tap target.
            this.mboundView0.setOnClickListener(mCallback15);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.welmevia.ui.item.permissions.ItemPermissionsRowViewModel viewModel = mViewModel;



        // A local copy guards against the model being cleared between the null check and the call;
        // a tap with no model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onPermissionsClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
