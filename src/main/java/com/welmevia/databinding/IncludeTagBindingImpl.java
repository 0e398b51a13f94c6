/*
 * Concrete tag binding that records in a bit mask which of its three variables changed, then
 * applies only those to the TextView on the next binding pass. Each setter stores its value, sets
 * its own bit, notifies listeners and requests a rebind. executeBindings takes and clears the mask
 * under the lock, then tests it against masks that combine each variable's bit with the
 * invalidate-all bit 0x8. setVariable maps the numeric ids to the same setters.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeTagBindingImpl extends IncludeTagBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is used: the two-slot array holds the FrameLayout root in slot 0 and the
        // TextView in slot 1.
        sViewsWithIds = null;
    }

    public IncludeTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IncludeTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Both views' tags are cleared before setRootTag stores this binding on the root.
        this.tagName.setTag(null);
        this.tagView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. Every mask in executeBindings includes it, so a
                // full pass reapplies the title, text color and background.
                mDirtyFlags = 0x8L;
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
        // Ids 72, 71 and 70 must equal the ids each setter passes to notifyPropertyChanged. An
        // unknown id changes nothing and returns false.
        if (72 == variableId) {
            setTagTitle((String) variable);
        }
        else if (71 == variableId) {
            // Unboxes the argument, so for this id a null or non-Integer variable throws instead
            // of returning false.
            setTagTextColor((int) variable);
        }
        else if (70 == variableId) {
            setTagBackground((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTagTitle(@Nullable String TagTitle) {
        this.mTagTitle = TagTitle;
        synchronized(this) {
            // 0x1 marks the title. ORing keeps bits set by other setters before the pending rebind
            // runs, so several changes are applied in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setTagBackground(@Nullable android.graphics.drawable.Drawable TagBackground) {
        this.mTagBackground = TagBackground;
        synchronized(this) {
            // 0x4 marks the background and is tested through the 0xc mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setTagTextColor(int TagTextColor) {
        this.mTagTextColor = TagTextColor;
        synchronized(this) {
            // 0x2 marks the text color and is tested through the 0xa mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass sets a
        // fresh bit and requests another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tagTitle = mTagTitle;
        int tagTextColor = mTagTextColor;
        android.graphics.drawable.Drawable tagBackground = mTagBackground;

        // Worked example: after only setTagTitle the mask is 0x1. Both 0x1 & 0xc and 0x1 & 0xa are
        // 0, so only setText runs. After invalidateAll the mask is 0x8, which matches 0xc, 0x9 and
        // 0xa, so all three are applied. The background goes on tagName, not on the tagView frame.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tagName, tagBackground);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagName, tagTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The int is written directly as a color, so the default 0 is a fully transparent
            // color.
            this.tagName.setTextColor(tagTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
