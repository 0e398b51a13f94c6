/*
 * Concrete floating-menu binding that sends three button clicks to the current callback. The
 * constructor creates three click wrappers with source ids 1 to 3, and each routes back into
 * _internalCallbackOnClick. executeBindings attaches the wrappers only on a full refresh. Because
 * clicks read mCallback when they happen, replacing the callback does not require attaching the
 * listeners again.
 */
package com.welmevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevia.generated.callback.OnClickListener;
import com.welmevia.ui.item.itemview.ItemViewFloatingMenuActionCallback;
import com.welmevia.widget.fab.FloatingActionButton;
import com.welmevia.widget.fab.FloatingActionMenu;

public class LayoutItemViewFloatingMenuBindingImpl extends LayoutItemViewFloatingMenuBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Source ids: mCallback6 is 1 (new-task button), mCallback7 is 2 (new-file button) and
     * mCallback8 is 3 (log-time button).
     */
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback6;
    /**
     * Bit 1 means the callback changed and bit 2 means a full refresh; access is guarded by this.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutItemViewFloatingMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutItemViewFloatingMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the menu itself, which is also the root. Slots 1, 2 and 3 are the new-task,
        // new-file and log-time buttons.
        super(bindingComponent, root, 0, (FloatingActionButton) bindings[3], (FloatingActionMenu) bindings[0], (FloatingActionButton) bindings[2], (FloatingActionButton) bindings[1]);
        this.mDirtyFlags = -1;
        // Each of the four views gets the tag "heapIgnore", not null.
        this.fabItemViewLogTime.setTag("heapIgnore");
        this.fabItemViewMenu.setTag("heapIgnore");
        this.fabItemViewNewFile.setTag("heapIgnore");
        this.fabItemViewNewTask.setTag("heapIgnore");
        setRootTag(root);
        // The listener fields are final and must be assigned before invalidateAll schedules the
        // pass that attaches them.
        this.mCallback7 = new OnClickListener(this, 2);
        this.mCallback8 = new OnClickListener(this, 3);
        this.mCallback6 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 2 makes the next pass attach all three listeners.
            this.mDirtyFlags = 2;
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
        // Only variable id 6, the callback, is handled; any other id returns false.
        if (6 != variableId) {
            return false;
        }
        setCallback((ItemViewFloatingMenuActionCallback) variable);
        return true;
    }

    public void setCallback(@Nullable ItemViewFloatingMenuActionCallback Callback) {
        this.mCallback = Callback;
        synchronized (this) {
            // executeBindings never tests bit 1, so this pass changes no views; the new callback
            // is picked up on the next click.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: after setCallback alone the flags are 1, and 1&2 is 0, so the listeners are not
        // set again. After construction the flags are 2, so all three are attached.
        if ((dirtyFlags & 2) != 0) {
            this.fabItemViewLogTime.setOnClickListener(this.mCallback8);
            this.fabItemViewNewFile.setOnClickListener(this.mCallback7);
            this.fabItemViewNewTask.setOnClickListener(this.mCallback6);
        }
    }

    /**
     * sourceId comes from the wrapper that received the click. A null callback drops the click,
     * and ids other than 1 to 3 do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean callbackArg_1 = false;
        if (sourceId == 1) {
            ItemViewFloatingMenuActionCallback callback = this.mCallback;
            if (callback != null) {
                callbackArg_1 = true;
            }
            if (callbackArg_1) {
                callback.onAddSubtaskClicked();
            }
        } else if (sourceId == 2) {
            ItemViewFloatingMenuActionCallback callback2 = this.mCallback;
            if (callback2 != null) {
                callbackArg_1 = true;
            }
            if (callbackArg_1) {
                callback2.onAttachDocumentClicked();
            }
        } else if (sourceId == 3) {
            ItemViewFloatingMenuActionCallback callback3 = this.mCallback;
            if (callback3 != null) {
                callbackArg_1 = true;
            }
            if (callbackArg_1) {
                callback3.onLogTimeClicked();
            }
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
