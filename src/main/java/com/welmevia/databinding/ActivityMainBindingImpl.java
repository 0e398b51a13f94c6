/*
 * Binds activity_main, whose DrawerLayout root holds an included side-navigation layout with its
 * own binding. mapBindings fills a three-slot array, using sIncludes to build the nested binding
 * in slot 2, and the constructor links that binding as contained. From then on this binding relays
 * invalidation, pending checks, the lifecycle owner and binding passes to the nested one.
 * mDirtyFlags keeps bit 0x1 for changes the nested binding reports and bit 0x2 for a full
 * invalidation.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The include sits directly inside the view at slot 0, the root, and its binding is stored
        // at slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"include_main_side_navigation"},
            new int[] {2},
            new int[] {com.welmevia.R.layout.include_main_side_navigation});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welmevia.R.id.main_tab_container, 1);
    }
    // views
    // variables

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root DrawerLayout comes from slot 0 and fills a public field itself, so no private
        // root view is kept.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.welmevia.databinding.IncludeMainSideNavigationBinding) bindings[2]
            );
        // Makes the nested binding's rebind requests go through this binding.
        setContainedBinding(this.mainSideNavigation);
        this.mainDrawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // A full invalidation also invalidates the nested binding, so its views are rebound too.
        mainSideNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the nested binding counts as pending here, even when this
        // binding's own flags are clear.
        if (mainSideNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the nested binding observes with the same lifecycle.
        mainSideNavigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainSideNavigation((com.welmevia.databinding.IncludeMainSideNavigationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainSideNavigation(com.welmevia.databinding.IncludeMainSideNavigationBinding MainSideNavigation, int fieldId) {
        // Only a change of the whole nested object (BR._all) sets 0x1 and returns true so that a
        // rebind follows. A change to a single property returns false.
        if (fieldId == com.welmevia.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work in this pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(mainSideNavigation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainSideNavigation
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
