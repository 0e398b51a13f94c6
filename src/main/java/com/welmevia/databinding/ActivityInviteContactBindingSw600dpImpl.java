/*
 * Invite-contact binding that maps the inflated tree into eight slots, as
 * ActivityInviteContactBindingImpl does, and casts each slot to its typed field. Construction ends
 * by marking the binding dirty and requesting a rebind. Field changes are ignored and
 * executeBindings only clears the dirty flags, so the model never reaches a view here.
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

public class ActivityInviteContactBindingSw600dpImpl extends ActivityInviteContactBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets a fixed slot after the root's slot 0; ac_invite_tabs_tabs maps to 5, which
        // becomes acInviteTabsTabs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ac_invite_fade_container, 1);
        sViewsWithIds.put(R.id.ac_invite_container, 2);
        sViewsWithIds.put(R.id.ac_invite_root_container, 3);
        sViewsWithIds.put(R.id.ac_invite_toolbar, 4);
        sViewsWithIds.put(R.id.ac_invite_tabs_tabs, 5);
        sViewsWithIds.put(R.id.ac_invite_fake_focus, 6);
        sViewsWithIds.put(R.id.ac_invite_pager, 7);
    }

    public ActivityInviteContactBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityInviteContactBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero tells the base class no observable fields are tracked; slot 0 is the root, cast
        // to SlidingUpPanelLayout.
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
        // Runs after the field initializer has set all dirty bits; invalidateAll reduces them to
        // bit 0x2 and asks for a rebind.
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
        // Variable id 77 is the only one accepted; any other id returns false and leaves the model
        // as it was.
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
        // Only the reference is kept; with no dirty bit or rebind request, setting a model updates
        // no view.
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
