/*
 * Concrete binding for fragment_edit_permissions. mapBindings fills a 5-entry array: slot 0 is the
 * root FrameLayout, slot 1 is the private-sharing LinearLayout containing one included item body
 * in slot 2, and slots 3 and 4 are the list and add button found by id. The constructor casts the
 * slots into the base fields, links the nested binding and calls invalidateAll. Bit 0x1 of
 * mDirtyFlags tracks the nested binding and 0x2 forces a full pass, and executeBindings clears the
 * flags and forwards to the nested binding, because the layout has no variables.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevia.R;

public class FragmentEditPermissionsBindingImpl extends FragmentEditPermissionsBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Must equal the 5 passed to mapBindings, since slot 4 is the highest one used.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    // The include sits inside slot 1, the LinearLayout that becomes edPrPrivateSharing, and its
    // binding goes to slot 2.
    sIncludes.setIncludes(1, 
        new String[] {"include_edit_permission_item_body"},
        new int[] {2},
        new int[] {R.layout.include_edit_permission_item_body});
    // R.id.ed_pr_permission_list maps to slot 3 and R.id.ed_pr_add_permissions to slot 4, which
    // the constructor casts to RecyclerView and FloatingActionButton.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ed_pr_permission_list, 3);
    sViewsWithIds.put(R.id.ed_pr_add_permissions, 4);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentEditPermissionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentEditPermissionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count and matches the single case in onFieldChange.
    super(bindingComponent, root, 1
        , (com.welmevia.widget.fab.FloatingActionButton) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (com.welmevia.databinding.IncludeEditPermissionItemBodyBinding) bindings[2]
        );
    // Clears the binding tag that mapBindings used to locate this container.
    this.edPrPrivateSharing.setTag(null);
    setContainedBinding(this.edPrPrivateSharingBodyContainer);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The root's binding tag has already been read, so a fixed string tag replaces it.
    this.mboundView0.setTag("heapIgnore");
    setRootTag(root);
    // Forces a complete first pass, including the nested binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-rebind bit, replacing the all-ones starting value.
        mDirtyFlags = 0x2L;
    }
    edPrPrivateSharingBodyContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending when this binding's flags are non-zero or the nested binding still has work.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (edPrPrivateSharingBodyContainer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The nested binding gets the same lifecycle owner.
    edPrPrivateSharingBodyContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the nested item body, is observed; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeEdPrPrivateSharingBodyContainer((com.welmevia.databinding.IncludeEditPermissionItemBodyBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEdPrPrivateSharingBodyContainer(com.welmevia.databinding.IncludeEditPermissionItemBodyBinding EdPrPrivateSharingBodyContainer, int fieldId) {
    // fieldId 0 signals a whole-object change and sets bit 0x1; other ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are cleared first; there are no local expressions, so only the nested binding
    // executes.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(edPrPrivateSharingBodyContainer);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and discards the value.
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): edPrPrivateSharingBodyContainer
      flag 1 (0x2L): null
    flag mapping end*/
}
