/*
 * Concrete invite-contact binding: construction maps the inflated tree into an eight-slot array
 * and casts each slot to its typed field, then marks itself dirty and requests a rebind. Field
 * changes are ignored and executeBindings only clears the dirty flags, so no view is updated from
 * the model here.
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

public class ActivityInviteContactBindingImpl extends ActivityInviteContactBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives each view id a slot, leaving slot 0 for the root; ac_invite_pager maps to 7, so
        // bindings[7] becomes acInvitePager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ac_invite_fade_container, 1);
        sViewsWithIds.put(R.id.ac_invite_container, 2);
        sViewsWithIds.put(R.id.ac_invite_root_container, 3);
        sViewsWithIds.put(R.id.ac_invite_toolbar, 4);
        sViewsWithIds.put(R.id.ac_invite_tabs_tabs, 5);
        sViewsWithIds.put(R.id.ac_invite_fake_focus, 6);
        sViewsWithIds.put(R.id.ac_invite_pager, 7);
    }

    public ActivityInviteContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityInviteContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked; slot 0 holds the root, cast to
        // SlidingUpPanelLayout as acInviteSlidingLayout.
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
        // Field initializers have already set every dirty bit; invalidateAll narrows them to the
        // single bit 0x2 and schedules a rebind.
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
        // 77 is the only accepted variable id; any other id changes nothing and returns false.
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
        // Only stores the reference; no dirty bit is set and no rebind is requested, so nothing
        // reacts to a new model.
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
