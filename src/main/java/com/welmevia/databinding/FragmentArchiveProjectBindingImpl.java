/*
 * Binds fragment_archive_project in a single pass: mapBindings uses the static include table and
 * the id-to-slot map to fill a 19-entry array, and the private constructor casts each slot into
 * the parent's typed fields. After construction, every refresh call is forwarded to the two
 * included bindings, the empty-state and loading placeholders. As a result they invalidate, report
 * pending work, execute and follow the lifecycle together with this binding. mDirtyFlags records
 * what needs rebinding: bit 0 for the loading include, bit 1 for the empty-state include, and bit
 * 3 (8L) set by invalidateAll.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevia.R;

public class FragmentArchiveProjectBindingImpl extends FragmentArchiveProjectBinding {

  /**
   * Slot 1, the list container, holds two included layouts whose bindings land in slots 2 and 3.
   * The size of 19 must match the count passed to mapBindings.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(1, 
            new String[] {"include_item_list_empty_state", "include_items_loading_placeholder"},
            new int[] {2, 3},
            new int[] {R.layout.include_item_list_empty_state, R.layout.include_items_loading_placeholder});
    // Maps each view id to its slot in the bindings array, covering slots 4 to 18. For example,
    // project_items_list lands in slot 17, which the constructor casts to RecyclerView.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.project_items_toolbar, 4);
    sViewsWithIds.put(R.id.project_items_sorting_dropdown, 5);
    sViewsWithIds.put(R.id.project_items_coordinator, 6);
    sViewsWithIds.put(R.id.project_items_app_bar, 7);
    sViewsWithIds.put(R.id.project_items_constraint, 8);
    sViewsWithIds.put(R.id.project_items_color_strip, 9);
    sViewsWithIds.put(R.id.project_items_header, 10);
    sViewsWithIds.put(R.id.project_items_title, 11);
    sViewsWithIds.put(R.id.project_items_description, 12);
    sViewsWithIds.put(R.id.project_items_date, 13);
    sViewsWithIds.put(R.id.project_items_completed_percentage_container, 14);
    sViewsWithIds.put(R.id.project_items_completed_percentage, 15);
    sViewsWithIds.put(R.id.project_items_swipe_refresh, 16);
    sViewsWithIds.put(R.id.project_items_list, 17);
    sViewsWithIds.put(R.id.project_items_fast_scroller, 18);
  }

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows the flags to 8L.
   */
  private long mDirtyFlags = -1L;

  /**
   * mapBindings walks root once and returns the 19-slot array that the private constructor
   * consumes.
   */
  public FragmentArchiveProjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private FragmentArchiveProjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 matches the two cases in onFieldChange. The slot order must follow the parent
    // constructor's parameter order, for example slot 7 goes to the app bar and slot 0 to
    // projectItemsContentContainer.
    super(bindingComponent, root, 2
        , (com.google.android.material.appbar.AppBarLayout) bindings[7]
        , (android.view.View) bindings[9]
        , (com.github.lzyzsd.circleprogress.DonutProgress) bindings[15]
        , (android.widget.FrameLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (com.welmevia.databinding.IncludeItemListEmptyStateBinding) bindings[2]
        , (com.welmevia.widget.recycler.FastScroller) bindings[18]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (com.welmevia.databinding.IncludeItemsLoadingPlaceholderBinding) bindings[3]
        , (com.welmevia.ui.item.base.ItemSortingDropdownView) bindings[5]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[16]
        , (android.widget.TextView) bindings[11]
        , (com.welmevia.widget.DividerToolbar) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        );
    // Overwrites the tags these two views carried in the inflated layout: the content container
    // gets the string heapIgnore and the list container's tag is cleared.
    this.projectItemsContentContainer.setTag("heapIgnore");
    // Links each include to this binding as its container. This must happen before invalidateAll
    // below, which calls into both includes.
    setContainedBinding(this.projectItemsEmptyState);
    setContainedBinding(this.projectItemsLoadingState);
    this.projectsItemsListContainer.setTag(null);
    // Associates root with this binding so that a later bind on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Overwrites the flags rather than ORing into them, so bits 0 and 1 are dropped. The includes
    // are invalidated directly on the next lines instead.
    synchronized(this) {
      mDirtyFlags = 8L;
    }
    projectItemsEmptyState.invalidateAll();
    projectItemsLoadingState.invalidateAll();
    requestRebind();
  }

  /**
   * Returns true if this binding or either include still has work. For example, flags at 0 with a
   * dirty loading include still yield true.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Only the flag read is locked; the include checks run outside the lock.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (projectItemsEmptyState.hasPendingBindings()) {
      return true;
    }
    if (projectItemsLoadingState.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Only variable id 77 is recognised and routed to setViewModel. Any other id returns false, so
   * the caller knows the variable was not applied.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (77 == variableId) {
      setViewModel((com.welmevia.ui.archive.ArchiveProjectViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the reference without setting a dirty flag or requesting a rebind; executeBindings does
   * not read it.
   */
  public void setViewModel(@Nullable com.welmevia.ui.archive.ArchiveProjectViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  /**
   * The includes get the same owner, so their observers follow the same lifecycle as this binding.
   */
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    projectItemsEmptyState.setLifecycleOwner(lifecycleOwner);
    projectItemsLoadingState.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * localFieldId 0 is the loading include and 1 is the empty-state include. Any other id returns
   * false, meaning nothing changed.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeProjectItemsLoadingState((com.welmevia.databinding.IncludeItemsLoadingPlaceholderBinding) object, fieldId);
      case 1 :
        return onChangeProjectItemsEmptyState((com.welmevia.databinding.IncludeItemListEmptyStateBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProjectItemsLoadingState(com.welmevia.databinding.IncludeItemsLoadingPlaceholderBinding ProjectItemsLoadingState, int fieldId) {
    // 0 means every field of the included binding changed
    if (fieldId == 0) {
      synchronized(this) {
          // Sets bit 0 for the loading include; returning true tells the caller a rebind is
          // needed.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProjectItemsEmptyState(com.welmevia.databinding.IncludeItemListEmptyStateBinding ProjectItemsEmptyState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Sets bit 1 for the empty-state include, kept separate from bit 0 so the two sources
          // stay distinct.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Clears all flags before running the includes, so a change that arrives during execution sets a
   * fresh bit and is not lost. The empty-state include runs before the loading include.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(projectItemsEmptyState);
    executeBindingsOn(projectItemsLoadingState);
  }
}
