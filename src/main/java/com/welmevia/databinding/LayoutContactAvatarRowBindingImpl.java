/*
 * Concrete avatar row binding that pushes the avatar bitmap into the RoundedImageView through
 * BindingHelper.bindBitmapViaXml. It keeps two dirty bits: 0x1 marks a new avatar from setAvatar
 * and 0x2 marks a full invalidation. executeBindings takes and clears both bits under the lock,
 * and rebinds the image if either is set.
 */
package com.welmevia.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevia.helper.BindingHelper;
import com.makeramen.roundedimageview.RoundedImageView;

public class LayoutContactAvatarRowBindingImpl extends LayoutContactAvatarRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * -1 sets every bit, so hasPendingBindings is true until the constructor's invalidateAll
   * replaces the flags with 0x2.
   */
  private long mDirtyFlags = -1L;

  public LayoutContactAvatarRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private LayoutContactAvatarRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RoundedImageView) bindings[0]
        );
    this.contactAvatar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone forces the image rebind, because executeBindings tests the mask 0x3.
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
        // 4 is the binding id of the avatar variable
        if (4 == variableId) {
            // null is accepted, but a value that is not a Bitmap throws ClassCastException here.
            setAvatar((Bitmap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
  }

  @Override
  public void setAvatar(@Nullable Bitmap Avatar) {
    this.mAvatar = Avatar;
    synchronized(this) {
        // OR keeps any pending invalidation bit, so an avatar set right after construction leaves
        // both 0x2 and 0x1 set.
        mDirtyFlags |= 0x1L;
    }
    // Observers of property id 4 are notified before the rebind is requested.
    notifyPropertyChanged(4);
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
        // Copying and clearing in one synchronized block means a concurrent setAvatar either lands
        // before the copy or sets a fresh bit that triggers another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Bitmap avatar = mAvatar;
    // Example: flags 0x1 give 0x1 & 0x3 = 1, which is nonzero, so the bitmap is bound even when it
    // is null.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingHelper.bindBitmapViaXml(this.contactAvatar, avatar);
    }
  }
}
