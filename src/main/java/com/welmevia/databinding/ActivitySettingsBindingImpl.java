/*
 * Binds the settings screen's views to two ObservableBoolean flags and a UserPreferencesViewModel,
 * and sends two row clicks to that view model. Setters and observable callbacks only OR bits into
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed. Clicks come back through
 * _internalCallbackOnClick, keyed by the source id each listener was built with.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevia.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding implements com.welmevia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // View ids map to fixed slots 8 through 23 of the 24-entry bindings array; slots 0 to 7
        // are not listed here, and the private constructor reads them directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_account_dark_theme_label, 8);
        sViewsWithIds.put(R.id.user_account_dark_theme_switch, 9);
        sViewsWithIds.put(R.id.user_account_complete_confirmation_label, 10);
        sViewsWithIds.put(R.id.user_account_complete_confirmation_switch, 11);
        sViewsWithIds.put(R.id.user_account_complete_parent_with_subitems_label, 12);
        sViewsWithIds.put(R.id.user_account_complete_parent_with_subitems_switch, 13);
        sViewsWithIds.put(R.id.user_account_display_numeric_task_code_label, 14);
        sViewsWithIds.put(R.id.user_account_display_numeric_task_code_switch, 15);
        sViewsWithIds.put(R.id.user_account_display_task_priority, 16);
        sViewsWithIds.put(R.id.user_account_display_task_priority_switch, 17);
        sViewsWithIds.put(R.id.user_sharing_prefs_row, 18);
        sViewsWithIds.put(R.id.user_account_default_static_sharing_title, 19);
        sViewsWithIds.put(R.id.user_account_use_static_predefined_sharing_choice, 20);
        sViewsWithIds.put(R.id.user_account_use_last_used_sharing_choice, 21);
        sViewsWithIds.put(R.id.user_account_sync_results_label, 22);
        sViewsWithIds.put(R.id.user_account_sync_results, 23);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final com.welmevia.databinding.ListItemTaskTemplateBinding mboundView21;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    // dirty flag: 0x1 changeThemeAllowed, 0x2 changePriorityDisplayingAllowed, 0x4 viewModel, 0x8 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings resolves all 24 slots from root before delegating, so the private constructor
     * only casts and stores entries; a view of the wrong type in a slot fails there with
     * ClassCastException.
     */
    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable registration slots, matching ids 0 and 1 used by
        // updateRegistration and onFieldChange. The views follow in parameter order, not slot
        // order (10, 11, 12, 13, 8, 9, ...).
        super(bindingComponent, root, 2
            , (me.grantland.widget.AutofitTextView) bindings[10]
            , (android.widget.Switch) bindings[11]
            , (me.grantland.widget.AutofitTextView) bindings[12]
            , (android.widget.Switch) bindings[13]
            , (me.grantland.widget.AutofitTextView) bindings[8]
            , (android.widget.Switch) bindings[9]
            , (me.grantland.widget.AutofitTextView) bindings[19]
            , (me.grantland.widget.AutofitTextView) bindings[14]
            , (android.widget.Switch) bindings[15]
            , (me.grantland.widget.AutofitTextView) bindings[16]
            , (android.widget.Switch) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Slot 7 may be empty, in which case mboundView21 stays null and any use of it must check
        // for null.
        this.mboundView21 = bindings[7] != null ? com.welmevia.databinding.ListItemTaskTemplateBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag("heapIgnore");
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag("heapIgnore");
        // Attaches this binding to the root view so DataBindingUtil.getBinding on that root
        // returns it.
        setRootTag(root);
        // listeners
        mCallback27 = new com.welmevia.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 are the cases _internalCallbackOnClick switches on, so an id changed
        // here must change there too.
        mCallback28 = new com.welmevia.generated.callback.OnClickListener(this, 2);
        // Invalidate rebind
        invalidateAll();
    }

    /**
     * Overwrites every pending bit, including the all-ones initial value, with 0x8 alone. That is
     * enough because executeBindings treats 0x8 as a full refresh: it falls inside both the 0x9
     * and 0xa masks and also gates listener wiring. The constructor calls this, so the first bind
     * is always a full one.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Stays true while any bit is unconsumed, even a view-model-only 0x4 that updates no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 8, 7 and 77 go to the typed setters; any other id returns false and changes nothing. A
     * wrong object type throws ClassCastException at the cast, while null passes through.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setChangeThemeAllowed((androidx.databinding.ObservableBoolean) variable);
        }
        else if (7 == variableId) {
            setChangePriorityDisplayingAllowed((androidx.databinding.ObservableBoolean) variable);
        }
        else if (77 == variableId) {
            setViewModel((com.welmevia.ui.settings.UserPreferencesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration slot 0 moves the change listener from the old observable to the new one,
     * or drops it for null, so later set() calls reach onFieldChange case 0. The view changes only
     * when executeBindings runs.
     */
    @Override
    public void setChangeThemeAllowed(@Nullable androidx.databinding.ObservableBoolean ChangeThemeAllowed) {
        updateRegistration(0, ChangeThemeAllowed);
        this.mChangeThemeAllowed = ChangeThemeAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Same as the theme setter but on registration slot 1 and bit 0x2.
     */
    @Override
    public void setChangePriorityDisplayingAllowed(@Nullable androidx.databinding.ObservableBoolean ChangePriorityDisplayingAllowed) {
        updateRegistration(1, ChangePriorityDisplayingAllowed);
        this.mChangePriorityDisplayingAllowed = ChangePriorityDisplayingAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * The view model is not observed, only read at click time, so bit 0x4 changes no view and a
     * new view model takes effect on the next click.
     */
    @Override
    public void setViewModel(@Nullable com.welmevia.ui.settings.UserPreferencesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration. Returning true schedules a rebind; an
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChangeThemeAllowed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeChangePriorityDisplayingAllowed((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChangeThemeAllowed(androidx.databinding.ObservableBoolean ChangeThemeAllowed, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableBoolean reports from set(). Any other
        // id is ignored, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChangePriorityDisplayingAllowed(androidx.databinding.ObservableBoolean ChangePriorityDisplayingAllowed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and zeroing the flags in one locked step means changes that arrive during the pass
     * set fresh bits and schedule another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean changeThemeAllowed = mChangeThemeAllowed;
        int changeThemeAllowedViewVISIBLEGONE = 0;
        int changePriorityDisplayingAllowedViewVISIBLEGONE = 0;
        boolean changePriorityDisplayingAllowedGet = false;
        boolean changeThemeAllowedGet = false;
        androidx.databinding.ObservableBoolean changePriorityDisplayingAllowed = mChangePriorityDisplayingAllowed;

        // Mask 0x9 is a theme change or a full bind. Example: after invalidateAll the flags are
        // 0x8, and 0x8 & 0x9 = 0x8, so the row is refreshed although bit 0x1 is clear. A null
        // observable leaves changeThemeAllowedGet false, which gives View.GONE.
        if ((dirtyFlags & 0x9L) != 0) {


                if (changeThemeAllowed != null) {
                    // read changeThemeAllowed.get()
                    changeThemeAllowedGet = changeThemeAllowed.get();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(changeThemeAllowedGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read changeThemeAllowed.get() ? View.VISIBLE : View.GONE
                changeThemeAllowedViewVISIBLEGONE = ((changeThemeAllowedGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0xa is a priority change or a full bind. True gives View.VISIBLE to both
        // mboundView3 and mboundView4; false or a null observable gives View.GONE.
        if ((dirtyFlags & 0xaL) != 0) {


                if (changePriorityDisplayingAllowed != null) {
                    // read changePriorityDisplayingAllowed.get()
                    changePriorityDisplayingAllowedGet = changePriorityDisplayingAllowed.get();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(changePriorityDisplayingAllowedGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read changePriorityDisplayingAllowed.get() ? View.VISIBLE : View.GONE
                changePriorityDisplayingAllowedViewVISIBLEGONE = ((changePriorityDisplayingAllowedGet) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

                this.mboundView1.setVisibility(changeThemeAllowedViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView3.setVisibility(changePriorityDisplayingAllowedViewVISIBLEGONE);
            this.mboundView4.setVisibility(changePriorityDisplayingAllowedViewVISIBLEGONE);
        }
        // Listeners never change, so they are attached only on a full bind; a view-model swap
        // alone leaves them untouched.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView5.setOnClickListener(mCallback27);
            this.mboundView6.setOnClickListener(mCallback28);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.welmevia.ui.settings.UserPreferencesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source 1 is the listener on mboundView5 and source 2 the one on mboundView6. viewModel
        // was copied to a local, so a concurrent setViewModel cannot null it between the check and
        // the call. With no view model set, a click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.onStaticDefaultPreferencesEditRequested();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCloudSyncClicked();
                }
                break;
            }
        }
    }
}
