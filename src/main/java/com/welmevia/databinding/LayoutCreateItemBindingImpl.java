/*
 * Concrete create item binding with no variables of its own; its work is to wire the included new
 * item menu in as a child binding. The static block tells mapBindings which slot each view fills:
 * the include goes to slot 2 inside the view at slot 1, and the views with ids go to slots 3 to 5,
 * with the root ConstraintLayout at slot 0. Invalidation, pending checks, the lifecycle owner and
 * rebinding are each forwarded to the child. A full change reported by the child sets dirty bit
 * 0x1.
 */
package com.welmevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welmevia.R;
import com.welmevia.widget.fab.FloatingActionMenu;

public class LayoutCreateItemBindingImpl extends LayoutCreateItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots match the 6 passed to mapBindings; the include is registered under slot 1, the
    // view that contains it.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, 
        new String[] {"include_menu_new_item"},
        new int[] {2},
        new int[] {R.layout.include_menu_new_item});
    sViewsWithIds = new SparseIntArray();
    // Maps each view id to its slot in the bindings array; the constructor's casts rely on these
    // indexes.
    sViewsWithIds.put(R.id.fab_new_item_hint, 3);
    sViewsWithIds.put(R.id.fab_new_item_hint_pointer, 4);
    sViewsWithIds.put(R.id.transition_fab_new_item, 5);
  }
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout mboundView0;

  public LayoutCreateItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LayoutCreateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the local field count: the child binding is observed as local field 0, which
    // onFieldChange handles.
    super(bindingComponent, root, 1
        , (FloatingActionMenu) bindings[1]
        , (IncludeMenuNewItemBinding) bindings[2]
        , (TextView) bindings[3]
        , (ImageView) bindings[4]
        , (View) bindings[5]
        );
    this.fabNewItem.setTag("heapIgnore");
    // Registers the include as a child so its rebinds run together with this binding's.
    setContainedBinding(this.fabNewItemButtons);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full invalidation, while 0x1 is left for a change reported by the child.
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated as well, so a full refresh also reaches the menu buttons.
    fabNewItemButtons.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A child with unbound changes counts as pending for this binding even when this binding's own
    // flags are zero.
    if (fabNewItemButtons.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner down keeps the child on the same lifecycle owner as this binding.
    fabNewItemButtons.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    // No variable is declared, yet true is returned for every id.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFabNewItemButtons((IncludeMenuNewItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFabNewItemButtons(IncludeMenuNewItemBinding FabNewItemButtons, int fieldId) {
    // field id 0 means all properties changed
    if (fieldId == 0) {
      synchronized(this) {
          // OR keeps the other bits, and returning true reports that the change was handled.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // A change to a single property of the child is ignored here, as nothing in this layout reads
    // it.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the child's pending bindings as part of this pass, whatever this binding's flags were.
    executeBindingsOn(fabNewItemButtons);
  }
}
