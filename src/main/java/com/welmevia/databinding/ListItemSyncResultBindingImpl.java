/*
 * Concrete sync-result binding. It maps four views by index, gives the time text to the parent's
 * field, and keeps the root, a Space and a second TextView itself. Setters store a value, set its
 * dirty bit and request a rebind. executeBindings then takes and clears the bits under the lock
 * and updates only the views whose inputs changed. The failed flag drives the visibility of the
 * Space and the second text through BindingHelper; the time goes into the time text.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevia.helper.BindingHelper;

public class ListItemSyncResultBindingImpl extends ListItemSyncResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id table, mapBindings fills the four slots from the layout alone: 0 is the root,
        // 1 the time text, 2 the Space and 3 the other text.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.legacy.widget.Space mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ListItemSyncResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListItemSyncResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] becomes syncResultsItemTime in the parent class.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.legacy.widget.Space) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Tags on all four views are cleared once the views are captured.
        this.syncResultsItemTime.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is the bit tested by both masks in executeBindings (0x6 and 0x5), so a full
                // invalidate refreshes the text and both visibilities.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 68 sets the time and 32 the failed flag; any other id returns false, so the
        // caller learns it was not accepted. A null value for id 32 throws when the Boolean is
        // unboxed.
        if (68 == variableId) {
            setSyncTime((java.lang.CharSequence) variable);
        }
        else if (32 == variableId) {
            setIsFailedSync((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSyncTime(@Nullable java.lang.CharSequence SyncTime) {
        // The field is written before the flag is set, so the rebind reads the new value.
        this.mSyncTime = SyncTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 68, then requestRebind schedules executeBindings.
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setIsFailedSync(boolean IsFailedSync) {
        this.mIsFailedSync = IsFailedSync;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter running after this point sets its
            // bit again and gets its own rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence syncTime = mSyncTime;
        boolean isFailedSync = mIsFailedSync;

        // 0x6 covers the failed-flag bit 0x2 and the invalidate bit 0x4. After setIsFailedSync
        // alone, dirtyFlags is 0x2: 0x2 & 0x6 is nonzero, so both visibilities update, while 0x2 &
        // 0x5 is 0, so the text is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setVisibility(BindingHelper.convertBooleanToVisibility(isFailedSync));
            this.mboundView3.setVisibility(BindingHelper.convertBooleanToVisibility(isFailedSync));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs when bit 0x1 (time set) or 0x4 (invalidate) is present; for 0x5 & 0x1 the
            // result is 1, so the text updates.
            TextViewBindingAdapter.setText(this.syncResultsItemTime, syncTime);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is zero, so there are no observed fields and every change is
        // ignored.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): syncTime
        flag 1 (0x2L): isFailedSync
        flag 2 (0x4L): null
    flag mapping end*/
}
