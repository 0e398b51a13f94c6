/*
 * Concrete binding for layout_tags_suggestions that maps six view slots, forwards lifecycle and
 * invalidation to the included tag binding, and paints that tag with a fixed background and text
 * color. Two dirty bits drive it. Bit 0x2, set by invalidateAll, makes executeBindings apply the
 * drawable and color. Bit 0x1 is set when the included binding reports a change. executeBindings
 * always finishes by running the child's pending bindings.
 */
package com.welmevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevia.R;

public class LayoutTagsSuggestionsBindingImpl extends LayoutTagsSuggestionsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are six slots in all: 0 is the root FrameLayout, 1 is the LinearLayout that holds the
    // include, 2 is the include_tag binding, and 3 to 5 are the views found by id below.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, 
            new String[] {"include_tag"},
            new int[] {2},
            new int[] {R.layout.include_tag});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tags_suggestions_list, 3);
    sViewsWithIds.put(R.id.tags_suggestions_create_new_tag, 4);
    sViewsWithIds.put(R.id.tags_suggestions_create_tag_click_handler, 5);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  private long mDirtyFlags = -1L;

  public LayoutTagsSuggestionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LayoutTagsSuggestionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is reserved, and onFieldChange treats local field 0 as the included tag
    // binding.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[4]
        , (android.view.View) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.welmevia.databinding.IncludeTagBinding) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setContainedBinding(this.tagsSuggestionsNewTagName);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so its own bindings rerun in the same pass.
    tagsSuggestionsNewTagName.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding also counts as pending here.
    if (tagsSuggestionsNewTagName.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    tagsSuggestionsNewTagName.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTagsSuggestionsNewTagName((com.welmevia.databinding.IncludeTagBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTagsSuggestionsNewTagName(IncludeTagBinding TagsSuggestionsNewTagName, int fieldId) {
    // field id 0 stands for a change of the whole included binding
    if (fieldId == 0) {
      synchronized(this) {
              // Only bit 0x1 is set, and executeBindings reacts to 0x2, so a child change alone
              // does not reapply the background and color.
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // For example, after the constructor's invalidateAll the flags are 0x2, and 0x2 & 0x2 is
    // nonzero, so both resources are applied. After only a child change the flags are 0x1, and 0x1
    // & 0x2 is 0, so this block is skipped.
    if ((dirtyFlags & 0x2L) != 0) {
      this.tagsSuggestionsNewTagName.setTagBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.tag_background));
      this.tagsSuggestionsNewTagName.setTagTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), R.color.color_tag_text));
    }
    executeBindingsOn(tagsSuggestionsNewTagName);
  }
}
