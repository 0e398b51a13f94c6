/*
 * Invite-contact binding with the same slot mapping and behaviour as
 * ActivityInviteContactBindingImpl. Construction casts each of the eight mapped slots to its
 * field, then marks the binding dirty and requests a rebind. The model is only stored, field
 * changes are ignored, and executeBindings just clears the dirty flags, so no view is changed from
 * the model.
 */
package com.welmevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.welmevia.R;
import com.welmevia.ui.team.invite.InviteContactViewModel;
import com.welmevia.widget.slidingpanel.SlidingUpPanelLayout;

public class ActivityInviteContactBindingLandImpl extends ActivityInviteContactBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so ids start at 1; ac_invite_toolbar maps to 4, read
        // back as bindings[4] for acInviteToolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ac_invite_fade_container, 1);
        sViewsWithIds.put(R.id.ac_invite_container, 2);
        sViewsWithIds.put(R.id.ac_invite_root_container, 3);
        sViewsWithIds.put(R.id.ac_invite_toolbar, 4);
        sViewsWithIds.put(R.id.ac_invite_tabs_tabs, 5);
        sViewsWithIds.put(R.id.ac_invite_fake_focus, 6);
        sViewsWithIds.put(R.id.ac_invite_pager, 7);
    }

    public ActivityInviteContactBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityInviteContactBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked; the root in slot 0 becomes acInviteSlidingLayout
        // through the SlidingUpPanelLayout cast.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (FrameLayout) bindings[1]
            , (View) bindings[6]
            , (ViewPager) bindings[7]
            , (CoordinatorLayout) bindings[3]
            , (com.welmevia.widget.slidingpanel.SlidingUpPanelLayout) bindings[0]
            , (TabLayout) bindings[5]
            , (MaterialToolbar) bindings[4]
            );
        this.acInviteSlidingLayout.setTag(null);
        this.setRootTag(root);
        // The all-ones initializer has run by now; invalidateAll replaces it with the single bit
        // 0x2 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 77 is handled; any other id leaves the binding unchanged and the method
        // returns false.
        if (77 == variableId) {
            setViewModel((InviteContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InviteContactViewModel ViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind, so a new model
        // triggers no view update.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
