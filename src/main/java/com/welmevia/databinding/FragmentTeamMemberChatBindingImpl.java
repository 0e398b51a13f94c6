/*
 * Binds the team member chat fragment layout by locating each view once through static maps,
 * placing them in the superclass fields, and passing invalidation, lifecycle and rebind work on to
 * the two included child bindings. All state is one dirty bitmask, read and written while
 * synchronized on the instance. Changes in a child set a bit through onFieldChange, and
 * invalidateAll sets the full-refresh bit. executeBindings clears the mask before it runs the
 * children's pending bindings.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTeamMemberChatBindingImpl extends FragmentTeamMemberChatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has nine slots: 0 is the root, 1 is the frame that holds both includes, 2 and
        // 3 are the included layouts, and 4 to 8 are views found by id. mapBindings is given the
        // same count, so this size, the constructor's count and both maps must change together.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"include_chat_empty_state", "include_chat_loading_placeholder"},
            new int[] {2, 3},
            new int[] {com.welmevia.R.layout.include_chat_empty_state,
                com.welmevia.R.layout.include_chat_loading_placeholder});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the array slot that receives its view. The private constructor reads
        // slots 4 to 8 back with casts that must match these entries.
        sViewsWithIds.put(com.welmevia.R.id.team_member_chat_list, 4);
        sViewsWithIds.put(com.welmevia.R.id.team_member_chat_message_container, 5);
        sViewsWithIds.put(com.welmevia.R.id.team_member_chat_message, 6);
        sViewsWithIds.put(com.welmevia.R.id.team_member_chat_send, 7);
        sViewsWithIds.put(com.welmevia.R.id.team_member_chat_message_status, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentTeamMemberChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTeamMemberChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. It matches the two localFieldId cases in
        // onFieldChange, one for each included binding.
        super(bindingComponent, root, 2
            , (com.welmevia.databinding.IncludeChatEmptyStateBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.welmevia.databinding.IncludeChatLoadingPlaceholderBinding) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag("heapIgnore");
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // After mapping, the frame's tag is reset to null, while the root keeps the literal tag
        // "heapIgnore".
        this.mboundView1.setTag(null);
        // Registering both includes as contained bindings ties them to this binding's rebind and
        // lifecycle handling.
        setContainedBinding(this.teamMemberChatEmptyState);
        setContainedBinding(this.teamMemberChatLoadingContainer);
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones, and it replaces
        // that value with 0x4 so only the full-refresh bit is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit reserved for a full refresh. Because it is nonzero,
                // hasPendingBindings reports true until executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        teamMemberChatEmptyState.invalidateAll();
        teamMemberChatLoadingContainer.invalidateAll();
        // The children are invalidated outside the lock. requestRebind then asks the library to
        // run executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first, under the lock. The children are queried
            // only when this mask is zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (teamMemberChatEmptyState.hasPendingBindings()) {
            return true;
        }
        if (teamMemberChatLoadingContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        teamMemberChatEmptyState.setLifecycleOwner(lifecycleOwner);
        teamMemberChatLoadingContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the loading placeholder and 1 is the empty state. Any other id is
        // ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTeamMemberChatLoadingContainer((com.welmevia.databinding.IncludeChatLoadingPlaceholderBinding) object, fieldId);
            case 1 :
                return onChangeTeamMemberChatEmptyState((com.welmevia.databinding.IncludeChatEmptyStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTeamMemberChatLoadingContainer(com.welmevia.databinding.IncludeChatLoadingPlaceholderBinding TeamMemberChatLoadingContainer, int fieldId) {
        // Only a fieldId of 0 marks this binding dirty, by setting bit 0x1. Other field ids return
        // false and leave the mask unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTeamMemberChatEmptyState(com.welmevia.databinding.IncludeChatEmptyStateBinding TeamMemberChatEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the children run, so a change that arrives while they
            // bind sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(teamMemberChatEmptyState);
        executeBindingsOn(teamMemberChatLoadingContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): teamMemberChatLoadingContainer
        flag 1 (0x2L): teamMemberChatEmptyState
        flag 2 (0x4L): null
    flag mapping end*/
}
