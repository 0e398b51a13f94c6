/*
 * Invite-contact binding with the same eight-slot mapping and behaviour as
 * ActivityInviteContactBindingImpl: each mapped slot is cast to its typed field, and the binding
 * marks itself dirty and requests a rebind. The model is just stored, field changes are ignored,
 * and executeBindings only resets the dirty flags, so views stay as inflated.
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

public class ActivityInviteContactBindingSw600dpLandImpl extends ActivityInviteContactBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root keeps slot 0 and each id takes a later one; ac_invite_fake_focus maps to 6,
        // read back as bindings[6] for acInviteFakeFocus.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ac_invite_fade_container, 1);
        sViewsWithIds.put(R.id.ac_invite_container, 2);
        sViewsWithIds.put(R.id.ac_invite_root_container, 3);
        sViewsWithIds.put(R.id.ac_invite_toolbar, 4);
        sViewsWithIds.put(R.id.ac_invite_tabs_tabs, 5);
        sViewsWithIds.put(R.id.ac_invite_fake_focus, 6);
        sViewsWithIds.put(R.id.ac_invite_pager, 7);
    }

    public ActivityInviteContactBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityInviteContactBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked; the root in slot 0 is cast to SlidingUpPanelLayout
        // and stored as acInviteSlidingLayout.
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
        // By this point the initializer has set every dirty bit; invalidateAll leaves only bit 0x2
        // and schedules a rebind.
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
        // Only id 77 is accepted; for any other id the method returns false without touching
        // state.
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
        // Keeps the reference only: no dirty bit is set and no rebind is requested, so no view
        // reflects a new model.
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
