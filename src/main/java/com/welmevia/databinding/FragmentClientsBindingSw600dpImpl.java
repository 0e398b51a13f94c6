/*
 * Concrete binding for the sw600dp variant of fragment_clients, whose root is a LinearLayout and
 * which does provide the app bar, toolbar and sorting dropdown that the default variant leaves
 * null. mapBindings fills a 12-entry array: slot 0 is the root, slot 1 is a FrameLayout hosting
 * two included layouts in slots 2 and 3, and slots 4 to 11 are views found by id, including the
 * swipe-refresh layout that is the root in the default variant. The constructor casts the slots
 * into the base fields, links the nested bindings, keeps the two untagged containers in private
 * fields and then invalidates everything. Dirty-flag handling and delegation to the nested
 * bindings follow the same rules as the default variant.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevia.R;

public class FragmentClientsBindingSw600dpImpl extends FragmentClientsBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Must match the 12 passed to mapBindings, since slot 11 is the highest one used.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
    // Same include arrangement as the default variant: the includes are nested in slot 1, and
    // their bindings occupy slots 2 and 3 in empty-state then loading order.
    sIncludes.setIncludes(1, 
        new String[] {"include_clients_empty_state", "include_clients_loading_placeholder"},
        new int[] {2, 3},
        new int[] {R.layout.include_clients_empty_state, R.layout.include_clients_loading_placeholder});
    // Eight id lookups fill slots 4 to 11; here the swipe-refresh view is found by id at slot 7
    // rather than being the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.clients_appbar, 4);
    sViewsWithIds.put(R.id.clients_toolbar, 5);
    sViewsWithIds.put(R.id.clients_sorting_dropdown, 6);
    sViewsWithIds.put(R.id.clients_swipe_refresh, 7);
    sViewsWithIds.put(R.id.clients_root, 8);
    sViewsWithIds.put(R.id.clients_list, 9);
    sViewsWithIds.put(R.id.clients_empty_search_stub, 10);
    sViewsWithIds.put(R.id.clients_fast_scroller, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.FrameLayout mboundView1;

  public FragmentClientsBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The resulting array feeds the private constructor, which casts every slot by position.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentClientsBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Positions follow the base constructor: for example bindings[4] becomes clientsAppbar and
    // bindings[6] becomes clientsSortingDropdown, so reordering either list silently mismatches
    // views and types.
    super(bindingComponent, root, 2
        , (com.welmevia.widget.DividerAppBarLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[10]
        , (com.welmevia.databinding.IncludeClientsEmptyStateBinding) bindings[2]
        , (com.welmevia.widget.recycler.FastScroller) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (com.welmevia.databinding.IncludeClientsLoadingPlaceholderBinding) bindings[3]
        , (android.widget.RelativeLayout) bindings[8]
        , (com.welmevia.ui.project.list.ProjectSortingDropdownView) bindings[6]
        , (com.welmevia.widget.swiperefresh.ChildScrollableSwipeRefreshLayout) bindings[7]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
        );
    // Links both nested bindings so their rebind requests pass through this binding.
    setContainedBinding(this.clientsEmptyState);
    setContainedBinding(this.clientsLoadingState);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // After mapBindings has consumed the binding tags, the root receives a fixed string tag.
    this.mboundView0.setTag("heapIgnore");
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    // Drops the mapped binding tag from the include container.
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Schedules the first complete binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4L is the full-rebind bit; assigning it discards the all-ones starting value.
        mDirtyFlags = 0x4L;
    }
    clientsEmptyState.invalidateAll();
    clientsLoadingState.invalidateAll();
    // requestRebind schedules executeBindings instead of running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Dirty when this object's flags are non-zero or when either nested binding has pending work.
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
    // Both nested bindings share the owner set on this binding.
    super.setLifecycleOwner(lifecycleOwner);
    clientsEmptyState.setLifecycleOwner(lifecycleOwner);
    clientsLoadingState.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Case 0 is the loading placeholder and case 1 is the empty state, matching the local field
    // count of 2.
    switch (localFieldId) {
      case 0 :
        return onChangeClientsLoadingState((com.welmevia.databinding.IncludeClientsLoadingPlaceholderBinding) object, fieldId);
      case 1 :
        return onChangeClientsEmptyState((com.welmevia.databinding.IncludeClientsEmptyStateBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeClientsLoadingState(com.welmevia.databinding.IncludeClientsLoadingPlaceholderBinding ClientsLoadingState, int fieldId) {
    // Only fieldId 0, a whole-object change, marks bit 0x1.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeClientsEmptyState(com.welmevia.databinding.IncludeClientsEmptyStateBinding ClientsEmptyState, int fieldId) {
    // Only fieldId 0 marks bit 0x2; other ids return false.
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
        // Flags are reset under the lock before the nested bindings execute.
        mDirtyFlags = 0;
    }
    executeBindingsOn(clientsEmptyState);
    executeBindingsOn(clientsLoadingState);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id and ignores the value, because the layout has no variables.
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
