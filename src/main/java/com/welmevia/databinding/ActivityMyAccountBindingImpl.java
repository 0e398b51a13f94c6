/*
 * Binds a UserAccountViewModel to the account views of activity_my_account and sends clicks on one
 * frame to the view model. setViewModel stores the model, sets flag 0x2 and requests a rebind.
 * executeBindings then takes the pending flags under the lock, reads each value from the model
 * once, and writes the values to the views. The constructor maps 15 view slots, resets their tags,
 * creates the click callback, and calls invalidateAll so that the first pass attaches the
 * listener.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevia.R;
import com.welmevia.helper.BindingHelper;

public class ActivityMyAccountBindingImpl extends ActivityMyAccountBinding implements com.welmevia.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 8 to 14 of the bindings array; mapBindings fills slots 0 to 7
        // from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fake_focus, 8);
        sViewsWithIds.put(R.id.user_account_avatar, 9);
        sViewsWithIds.put(R.id.user_account_name_label, 10);
        sViewsWithIds.put(R.id.user_account_email_label, 11);
        sViewsWithIds.put(R.id.user_account_login_label, 12);
        sViewsWithIds.put(R.id.user_account_type_label, 13);
        sViewsWithIds.put(R.id.policy_button, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    /**
     * Maps all 15 slots under root, then hands the array to the private constructor, which casts
     * each slot to its view type.
     */
    public ActivityMyAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMyAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are watched. The slot
        // numbers must agree with sViewsWithIds and the layout tags; a mismatch hands a view of
        // the wrong type to a cast, which throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.welmevia.ui.userprofile.ProfileAvatarImage) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Resets the tag that mapBindings matched on. The frame in slot 1 and the three edit
        // fields get the string "heapIgnore" instead of null.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag("heapIgnore");
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.userAccountEmail.setTag("heapIgnore");
        this.userAccountLoginId.setTag("heapIgnore");
        this.userAccountName.setTag("heapIgnore");
        this.userAccountType.setTag(null);
        // Stores this binding on the root view so that later bind calls can find it.
        setRootTag(root);
        // listeners
        mCallback11 = new com.welmevia.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 2 is set. Because 0x4 & 0x6 = 0x4 is nonzero, the pass still reads and
                // writes every view-model value as well as attaching the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any flag bit is set, that is, between a setter or invalidateAll and
        // the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the numeric ids 37 and 77. Any other id leaves state untouched and returns
        // false. A value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        // 37: prefsViewModel, 77: viewModel
        if (37 == variableId) {
            setPrefsViewModel((com.welmevia.ui.settings.UserPreferencesViewModel) variable);
        }
        else if (77 == variableId) {
            setViewModel((com.welmevia.ui.userprofile.UserAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPrefsViewModel(@Nullable com.welmevia.ui.settings.UserPreferencesViewModel PrefsViewModel) {
        // Only stores the reference; no flag bit is set and no rebind is requested here.
        this.mPrefsViewModel = PrefsViewModel;
    }
    public void setViewModel(@Nullable com.welmevia.ui.userprofile.UserAccountViewModel ViewModel) {
        // Sets flag 1 (0x2), announces property 77 to listeners, and schedules a pass. Null is
        // accepted, and the next pass then writes the default values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so no field change ever requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during the pass sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelEmailColor = 0;
        java.lang.String viewModelAccountType = null;
        java.lang.String viewModelEmail = null;
        com.welmevia.ui.userprofile.UserAccountViewModel viewModel = mViewModel;
        boolean viewModelIsAvatarExist = false;
        java.lang.String viewModelLogin = null;
        boolean viewModelIsEmailNotConfirmed = false;
        boolean viewModelIsEmailConfirmed = false;
        java.lang.String viewModelName = null;

        // Mask 0x6 matches a new model (0x2) or a full invalidation (0x4); for example, flags 0x2
        // give 0x2 & 0x6 = 0x2, so the values are read. With a null model the defaults stay: null
        // strings, color 0, and false for both booleans, which makes the not-confirmed value true.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                    // read viewModel.accountType
                    viewModelAccountType = viewModel.getAccountType();
                    // read viewModel.login
                    viewModelLogin = viewModel.getLogin();
                    // read viewModel.emailColor
                    viewModelEmailColor = viewModel.getEmailColor();
                    // read viewModel.avatarExists
                    viewModelIsAvatarExist = viewModel.isAvatarExists();
                    // read viewModel.emailConfirmed
                    viewModelIsEmailConfirmed = viewModel.isEmailConfirmed();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }


                // read !emailConfirmed
                viewModelIsEmailNotConfirmed = !viewModelIsEmailConfirmed;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full invalidation, since the callback reads mViewModel at click
            // time and so needs no update when the model changes.
            this.mboundView1.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The slot-2 text follows avatarExists, and the slot-5 layout follows the negated
            // emailConfirmed, both through BindingHelper.convertBooleanToVisibility.
            this.mboundView2.setVisibility(BindingHelper.convertBooleanToVisibility(viewModelIsAvatarExist));
            this.mboundView5.setVisibility(BindingHelper.convertBooleanToVisibility(viewModelIsEmailNotConfirmed));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userAccountEmail, viewModelEmail);
            this.userAccountEmail.setTextColor(viewModelEmailColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userAccountLoginId, viewModelLogin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userAccountName, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userAccountType, viewModelAccountType);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.welmevia.ui.userprofile.UserAccountViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read once into a local, so the null check and the call use the same
        // reference even if setViewModel runs in between. sourceId is not checked because callback
        // 1 is the only one.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onUserAvatarClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): prefsViewModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
