/*
 * Concrete binding for the default fragment_clients layout, which has no app bar, toolbar or
 * sorting dropdown. Static tables tell mapBindings which slot of an 8-entry array each view fills:
 * slot 0 is the root swipe-refresh view, slot 1 is a FrameLayout holding two included layouts
 * placed in slots 2 and 3, and slots 4 to 7 are views found by id. The constructor casts those
 * slots into the base fields, links the nested bindings, then calls invalidateAll to schedule the
 * first pass. mDirtyFlags records which nested binding changed plus one full-rebind bit, and
 * executeBindings clears it and forwards work to the nested bindings, because this layout has no
 * variables of its own.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevia.R;

public class FragmentClientsBindingImpl extends FragmentClientsBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Sized to the total slot count; it must equal the 8 passed to mapBindings, which is the
    // highest slot used, 7, plus one.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    // The includes live inside the view at slot 1, and their binding objects go to slots 2 and 3,
    // which the constructor casts to IncludeClientsEmptyStateBinding and
    // IncludeClientsLoadingPlaceholderBinding in that order.
    sIncludes.setIncludes(1, 
        new String[] {"include_clients_empty_state", "include_clients_loading_placeholder"},
        new int[] {2, 3},
        new int[] {R.layout.include_clients_empty_state, R.layout.include_clients_loading_placeholder});
    // Views located by android:id rather than by binding tags; for example R.id.clients_list lands
    // in slot 5 and becomes clientsList.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.clients_root, 4);
    sViewsWithIds.put(R.id.clients_list, 5);
    sViewsWithIds.put(R.id.clients_empty_search_stub, 6);
    sViewsWithIds.put(R.id.clients_fast_scroller, 7);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView1;

  public FragmentClientsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree once and fills an Object[8] using the two static tables.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentClientsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the local field count, matching cases 0 and 1 in onFieldChange; the three nulls are
    // the views that this layout variant lacks.
    super(bindingComponent, root, 2
        , (com.welmevia.widget.DividerAppBarLayout) null
        , (android.widget.FrameLayout) bindings[6]
        , (com.welmevia.databinding.IncludeClientsEmptyStateBinding) bindings[2]
        , (com.welmevia.widget.recycler.FastScroller) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.welmevia.databinding.IncludeClientsLoadingPlaceholderBinding) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (com.welmevia.ui.project.list.ProjectSortingDropdownView) null
        , (com.welmevia.widget.swiperefresh.ChildScrollableSwipeRefreshLayout) bindings[0]
        , (com.google.android.material.appbar.MaterialToolbar) null
        );
    // Linking each nested binding to this one routes its rebind requests through this binding.
    setContainedBinding(this.clientsEmptyState);
    setContainedBinding(this.clientsLoadingState);
    // mapBindings has already read the root's binding tag, so the root's plain tag can be replaced
    // with this fixed string.
    this.clientsSwipeRefresh.setTag("heapIgnore");
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    // Clears the binding tag on the slot 1 container once it has been mapped.
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executePendingBindings call runs a complete pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR replaces the all-ones initial value with only flag 2, the
        // full-rebind bit that has no field behind it.
        mDirtyFlags = 0x4L;
    }
    // The nested bindings are invalidated as well, so their views are redrawn in the same pass.
    clientsEmptyState.invalidateAll();
    clientsLoadingState.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work if this binding or either nested binding is dirty; the flag read is
    // locked because onFieldChange writes it.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (clientsEmptyState.hasPendingBindings()) {
        return true;
    }
    if (clientsLoadingState.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The same owner is forwarded to both nested bindings so they observe with one lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    clientsEmptyState.setLifecycleOwner(lifecycleOwner);
    clientsLoadingState.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field ids follow registration order: 0 is the loading placeholder and 1 is the
    // empty state; any other id returns false and triggers no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeClientsLoadingState((com.welmevia.databinding.IncludeClientsLoadingPlaceholderBinding) object, fieldId);
      case 1 :
        return onChangeClientsEmptyState((com.welmevia.databinding.IncludeClientsEmptyStateBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeClientsLoadingState(com.welmevia.databinding.IncludeClientsLoadingPlaceholderBinding ClientsLoadingState, int fieldId) {
    // fieldId 0 means the whole nested object changed, which sets bit 0x1; other field ids are
    // ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeClientsEmptyState(com.welmevia.databinding.IncludeClientsEmptyStateBinding ClientsEmptyState, int fieldId) {
    // Same rule as above but sets bit 0x2 for the empty-state binding.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The flags are cleared before nested execution, because this layout has no expressions of
        // its own that read them.
        mDirtyFlags = 0;
    }
    executeBindingsOn(clientsEmptyState);
    executeBindingsOn(clientsLoadingState);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id without storing anything, since the layout declares no variables.
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clientsLoadingState
      flag 1 (0x2L): clientsEmptyState
      flag 2 (0x4L): null
    flag mapping end*/
}
