/*
 * Binds a three-view avatar layout, built from several root views, to one boolean, avatarExists.
 * When it is true the rounded avatar image is shown; when false the hint text and the plain image
 * are shown instead. setAvatarExists stores the value, sets dirty bit 0x1 and asks for a rebind,
 * while invalidateAll sets bit 0x2. executeBindings then takes and clears those bits under the
 * instance lock and applies visibility if either bit was set. mDirtyFlags is shared between
 * setters and the rebind pass, so every read or write of it is inside synchronized(this).
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutCurrentUserAvatarImageBindingImpl extends LayoutCurrentUserAvatarImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;

    public LayoutCurrentUserAvatarImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Asks mapBindings for 3 slots, matching indices 0 to 2 read by the private constructor
        // below.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private LayoutCurrentUserAvatarImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // The avatar image gets the fixed tag "heapIgnore" instead of null, so unlike the other
        // bound views its tag is left set.
        this.currentUserAvatarImage.setTag("heapIgnore");
        this.currentUserAvatarSelectImageHint.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(roots);
        // Forces a first pass even if setAvatarExists is never called, in which case avatarExists
        // keeps its default of false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is replaced; 0x2 alone still
                // passes the 0x3 mask in executeBindings.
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
        // Only variable id 5 is accepted. The cast unboxes, so a null or non-Boolean value throws
        // instead of returning false.
        if (5 == variableId) {
            setAvatarExists((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvatarExists(boolean AvatarExists) {
        this.mAvatarExists = AvatarExists;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under the same id 5 that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean avatarExists = false;
        boolean avatarExistsNot = false;

        avatarExists = mAvatarExists;
        // Mask 0x3 covers both the setter bit and the invalidateAll bit. After invalidateAll the
        // flags are 0x2, and 0x2 & 0x3 = 2, so the branch runs.
        if ((dirtyFlags & 0x3L) != 0) {

                avatarExistsNot = !avatarExists;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // For avatarExists = true, the avatar image gets convertBooleanToVisibility(true),
            // while the hint and mboundView1 get the result for false. A false value swaps the two
            // groups.
            this.currentUserAvatarImage.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(avatarExists));
            this.currentUserAvatarSelectImageHint.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(avatarExistsNot));
            this.mboundView1.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(avatarExistsNot));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): avatarExists
        flag 1 (0x2L): null
    flag mapping end*/
}
