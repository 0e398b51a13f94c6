/*
 * Drives a row of two icons, a priority image and a star, from three variables: star visibility,
 * priority visibility and the priority drawable. Each setter stores its value, sets its own dirty
 * bit, notifies listeners and asks for a rebind. executeBindings then takes a snapshot of the
 * flags and clears them, and updates only the views whose bits are set. invalidateAll sets a
 * separate bit that forces all three updates.
 */
package com.welmevia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevia.helper.BindingHelper;

public class LayoutItemIconsBindingImpl extends LayoutItemIconsBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Dirty bits, read and written only under the lock on this: 1 is star visibility, 2 is
     * priority visibility, 4 is the priority icon and 8 is a full refresh.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutItemIconsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a three-slot array of views; the private constructor reads slot 0 as the root
        // LinearLayout, slot 1 as the priority image and slot 2 as the star image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutItemIconsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2]);
        // Starts with every bit set; invalidateAll replaces this with 8 straight away.
        this.mDirtyFlags = -1;
        this.itemIconPriority.setTag(null);
        this.itemIconStar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 8 rather than OR-ing it in. Bit 8 is part of every mask in executeBindings
            // (9, 10 and 12), so the next pass refreshes all three views.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 65, 39 and 38 route to the three setters, and any other id returns false. A null
        // value for either visibility id throws NullPointerException when the Boolean is unboxed
        // into the boolean parameter.
        if (65 == variableId) {
            setStarVisibility((Boolean) variable);
        } else if (39 == variableId) {
            setPriorityVisibility((Boolean) variable);
        } else if (38 != variableId) {
            return false;
        } else {
            setPriorityIcon((Drawable) variable);
        }
        return true;
    }

    public void setStarVisibility(boolean StarVisibility) {
        this.mStarVisibility = StarVisibility;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    public void setPriorityVisibility(boolean PriorityVisibility) {
        this.mPriorityVisibility = PriorityVisibility;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public void setPriorityIcon(@Nullable Drawable PriorityIcon) {
        this.mPriorityIcon = PriorityIcon;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            long dirtyFlags2 = this.mDirtyFlags;
            // The flags are read and reset inside one lock. A setter that runs after this point
            // sets its bit again and requests another pass, so no change is lost.
            this.mDirtyFlags = 0;
            dirtyFlags = dirtyFlags2;
        }
        boolean starVisibility = this.mStarVisibility;
        boolean priorityVisibility = this.mPriorityVisibility;
        Drawable priorityIcon = this.mPriorityIcon;
        // Example: after only setPriorityIcon the flags are 4. Then 4&9 is 0, 4&12 is 4 and 4&10
        // is 0, so only the priority drawable is rebound.
        long j = 9 & dirtyFlags;
        long j2 = dirtyFlags & 12;
        if ((dirtyFlags & 10) != 0) {
            this.itemIconPriority.setVisibility(BindingHelper.convertBooleanToVisibility(priorityVisibility));
        }
        if (j2 != 0) {
            BindingHelper.bindImageViaSupportLibrary(this.itemIconPriority, priorityIcon);
        }
        if (j != 0) {
            this.itemIconStar.setVisibility(BindingHelper.convertBooleanToVisibility(starVisibility));
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
