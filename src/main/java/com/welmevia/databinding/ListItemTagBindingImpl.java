/*
 * Concrete binding for list_item_tag that copies the tag string into the included include_tag
 * binding as its title. State lives in mDirtyFlags, guarded by synchronized(this): setTag sets
 * 0x2, invalidateAll sets 0x4, and a whole-object change in the included binding sets 0x1.
 * executeBindings takes a snapshot of the flags, clears them, forwards the tag when 0x2 or 0x4 is
 * set, and then runs the child's own pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also reach into includeTag.
 */
package com.welmevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welmevia.R;

public class ListItemTagBindingImpl extends ListItemTagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two binding slots. Root slot 0 contains the include_tag layout, whose binding is placed
        // at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_tag"},
            new int[] {1},
            new int[] {R.layout.include_tag});
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ListItemTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of length 2, with the root FrameLayout at index 0 and the
        // included binding at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the included binding is watched as local field 0, which
        // onFieldChange routes to onChangeIncludeTag.
        super(bindingComponent, root, 1
            , (com.welmevia.databinding.IncludeTagBinding) bindings[1]
            );
        setContainedBinding(this.includeTag);

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes the current tag, null at
        // first, into the child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because the 0x4 "all" bit alone makes
                // executeBindings forward the tag: 0x4 & 0x6 is non-zero.
                mDirtyFlags = 0x4L;
        }
        includeTag.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has dirty bits or the included binding has work of its own.
        if (includeTag.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 69 is the id of the "tag" variable
        if (69 == variableId) {
            // The cast throws ClassCastException if variable is not a String. A null value is
            // accepted and clears the tag.
            setTag((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTag(@Nullable String Tag) {
        this.mTag = Tag;
        synchronized(this) {
            // OR keeps bits already pending from other sources.
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 69 are told before the rebind is requested.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding shares the same lifecycle owner.
        includeTag.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTag((com.welmevia.databinding.IncludeTagBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTag(com.welmevia.databinding.IncludeTagBinding IncludeTag, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true records the change. Any other field id returns false and is
                    // ignored.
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
            // Copying and clearing under the lock means a setTag that runs during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String tag = mTag;
        // 0x6 is the tag bit 0x2 plus the all bit 0x4. A change that only came from includeTag
        // (dirtyFlags 0x1) gives 0x1 & 0x6 = 0, so setTagTitle is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.includeTag.setTagTitle(tag);
        }
        // Runs whatever the child has pending, whatever this binding's flags are.
        executeBindingsOn(includeTag);
    }
    /**
     * All bits start set, and the constructor's invalidateAll then replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTag
        flag 1 (0x2L): tag
        flag 2 (0x4L): null
    flag mapping end*/
}
