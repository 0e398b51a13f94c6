/*
 * Concrete binding for the tag-suggestions filter layout, built from several root views and with
 * no variables. The constructor takes the four views from the slot array, stores two as protected
 * fields via the superclass, and tags the rest. It then calls invalidateAll, which sets bit 0x1.
 * executeBindings has nothing to apply and only clears mDirtyFlags under the instance lock, which
 * ends the pending state.
 */
package com.welmevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;
import com.welmevia.ui.item.tags.TagsSuggestionsRow;

public class LayoutFilterByTagsSuggestionsBindingImpl extends LayoutFilterByTagsSuggestionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id lookups fill slots 2 and 3. Slots 0 and 1 hold the untagged View and
        // LinearLayout, which makes 4 slots in all.
        sViewsWithIds.put(R.id.item_editor_tags_icon, 2);
        sViewsWithIds.put(R.id.item_search_tags_suggestions, 3);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public LayoutFilterByTagsSuggestionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Takes an array of roots; roots[0] becomes the binding's root in the private constructor.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private LayoutFilterByTagsSuggestionsBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots 2 and 3 go to the superclass fields; the casts fail if the layout puts other view
        // types there.
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[2]
            , (TagsSuggestionsRow) bindings[3]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // The LinearLayout keeps the fixed tag "heapIgnore" instead of having its tag cleared like
        // mboundView0.
        this.mboundView1.setTag("heapIgnore");
        setRootTag(roots);
        // Starts the only bind pass this layout needs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this pass does, so afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
