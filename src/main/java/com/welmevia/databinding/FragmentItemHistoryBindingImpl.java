/*
 * Connects the fragment_item_history views to two ObservableFloat alpha values and to the included
 * loading placeholder binding. The constructor maps the inflated hierarchy into a 20-slot array,
 * hands the slots to the parent constructor, then calls invalidateAll. Setters and change
 * callbacks only set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits, reads each alpha, applies it to the matching
 * views and then runs the included binding. Bit 0x1 tracks the include, 0x2 the description alpha,
 * 0x4 the header alpha and 0x8 a full invalidation.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmevia.BR;

public class FragmentItemHistoryBindingImpl extends FragmentItemHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the FrameLayout, contains the include_history_loading_placeholder layout, whose
        // binding lands in slot 5; 20 is the same slot count later passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"include_history_loading_placeholder"},
            new int[] {5},
            new int[] {com.welmevia.R.layout.include_history_loading_placeholder});
        // These views are located by resource id rather than by binding tag; each id maps to its
        // slot in the bindings array, which covers slots 6 through 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welmevia.R.id.guide_peek_height, 6);
        sViewsWithIds.put(com.welmevia.R.id.item_history_swipe_refresh, 7);
        sViewsWithIds.put(com.welmevia.R.id.item_history_list, 8);
        sViewsWithIds.put(com.welmevia.R.id.item_history_empty_container, 9);
        sViewsWithIds.put(com.welmevia.R.id.item_history_empty_image, 10);
        sViewsWithIds.put(com.welmevia.R.id.item_history_empty_text_hint, 11);
        sViewsWithIds.put(com.welmevia.R.id.history_header_shadow, 12);
        sViewsWithIds.put(com.welmevia.R.id.history_last_comment_sender_icon, 13);
        sViewsWithIds.put(com.welmevia.R.id.history_last_comment_header, 14);
        sViewsWithIds.put(com.welmevia.R.id.history_last_comment_sender_name, 15);
        sViewsWithIds.put(com.welmevia.R.id.history_last_comment_date, 16);
        sViewsWithIds.put(com.welmevia.R.id.history_last_comment_sender_message, 17);
        sViewsWithIds.put(com.welmevia.R.id.history_expand, 18);
        sViewsWithIds.put(com.welmevia.R.id.history_collapse_arrow, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * mboundView1 and mboundView4 have no public field; mboundView4 is the TextView whose alpha
     * follows the header alpha.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // dirty flag, all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and fills the slot array, which the private constructor then
     * unpacks by index.
     */
    public FragmentItemHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentItemHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local observable fields, matching ids 0 (the include), 1
        // (description alpha) and 2 (header alpha) in onFieldChange; slot 0 is the root
        // ConstraintLayout.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.welmevia.databinding.IncludeHistoryLoadingPlaceholderBinding) bindings[5]
            , (com.welmevia.widget.swiperefresh.AppSwipeRefreshLayout) bindings[7]
            );
        // Clears the tags these views carried so they could be located while mapping.
        this.historyLastCommentContainer.setTag(null);
        this.historyLastCommentStub.setTag(null);
        this.historySheet.setTag("heapIgnore");
        // Links the included binding to this one as its container.
        setContainedBinding(this.itemHistoryLoadingContainer);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The field initializer sets every bit, but invalidateAll replaces that value with 0x8
        // before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks in executeBindings (0xa and 0xc), so a full
                // invalidation reapplies both alphas; the included binding is invalidated
                // separately just below.
                mDirtyFlags = 0x8L;
        }
        itemHistoryLoadingContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if any local bit is set or if the included binding still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemHistoryLoadingContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 and 29 are the same ids these setters pass to notifyPropertyChanged; any other id
        // returns false, which tells the caller the variable is not part of this layout.
        if (19 == variableId) {
            setDescriptionAlpha((androidx.databinding.ObservableFloat) variable);
        }
        else if (29 == variableId) {
            setHeaderAlpha((androidx.databinding.ObservableFloat) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDescriptionAlpha(@Nullable androidx.databinding.ObservableFloat DescriptionAlpha) {
        // Moves the local field 1 listener from the previous ObservableFloat to this one, so later
        // set() calls on it arrive in onFieldChange; passing null just removes the listener.
        updateRegistration(1, DescriptionAlpha);
        this.mDescriptionAlpha = DescriptionAlpha;
        // Sets bit 0x2 before requesting the rebind, so executeBindings treats the description as
        // changed.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setHeaderAlpha(@Nullable androidx.databinding.ObservableFloat HeaderAlpha) {
        // Same steps as the description setter, using local field 2 and bit 0x4.
        updateRegistration(2, HeaderAlpha);
        this.mHeaderAlpha = HeaderAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included binding observes with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        itemHistoryLoadingContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot returns false,
        // meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItemHistoryLoadingContainer((com.welmevia.databinding.IncludeHistoryLoadingPlaceholderBinding) object, fieldId);
            case 1 :
                return onChangeDescriptionAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 2 :
                return onChangeHeaderAlpha((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemHistoryLoadingContainer(com.welmevia.databinding.IncludeHistoryLoadingPlaceholderBinding ItemHistoryLoadingContainer, int fieldId) {
        switch (fieldId) {
            // Only the whole-object notification marks the include dirty; any other field id
            // returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDescriptionAlpha(androidx.databinding.ObservableFloat DescriptionAlpha, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHeaderAlpha(androidx.databinding.ObservableFloat HeaderAlpha, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay 0.0f when the observable is null, so a null alpha makes the matching
        // views fully transparent.
        float descriptionAlphaFloatGet = 0.0f;
        androidx.databinding.ObservableFloat descriptionAlpha = mDescriptionAlpha;
        float headerAlphaFloatGet = 0.0f;
        androidx.databinding.ObservableFloat headerAlpha = mHeaderAlpha;

        // 0xa is the description bit 0x2 plus the full-invalidate bit 0x8. For example, after only
        // setDescriptionAlpha the flags are 0x2, so this branch runs and the 0xc header branch is
        // skipped.
        if ((dirtyFlags & 0xaL) != 0) {



                if (descriptionAlpha != null) {
                    // read descriptionAlpha.get()
                    descriptionAlphaFloatGet = descriptionAlpha.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                if (headerAlpha != null) {
                    // read headerAlpha.get()
                    headerAlphaFloatGet = headerAlpha.get();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // View.setAlpha exists only from API level 11, hence the guard.
            if (getBuildSdkInt() >= 11) {
                this.historyLastCommentContainer.setAlpha(descriptionAlphaFloatGet);
                this.historyLastCommentStub.setAlpha(descriptionAlphaFloatGet);
            }
        }
        // The header alpha reaches only mboundView4.
        if ((dirtyFlags & 0xcL) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.mboundView4.setAlpha(headerAlphaFloatGet);
            }
        }
        // The included binding runs on every pass, whichever bits were set.
        executeBindingsOn(itemHistoryLoadingContainer);
    }
}
