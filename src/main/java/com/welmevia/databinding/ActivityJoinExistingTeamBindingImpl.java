/*
 * Binds activity_join_existing_team: it maps four EditText fields for the parent class and keeps
 * two MaterialButtons plus the LinearLayout root for itself. In the first executeBindings pass,
 * each button gets a click listener that carries a source id (1 or 2). A click runs
 * _internalCallbackOnClick, which reads the current mClickHandler and dispatches to
 * onCreateAccountClick or onGoogleSignUpClick. The dirty flags are shared state guarded by
 * synchronized(this): 0x1 marks a handler change and 0x2 marks the one-time listener wiring.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityJoinExistingTeamBindingImpl extends ActivityJoinExistingTeamBinding implements com.welmevia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 take the ids listed here. The buttons in slots 5 and 6 have no entry, so
        // mapBindings finds them through their binding tags.
        sViewsWithIds.put(com.welmevia.R.id.join_team_email, 1);
        sViewsWithIds.put(com.welmevia.R.id.join_team_full_name, 2);
        sViewsWithIds.put(com.welmevia.R.id.join_team_invitation_link, 3);
        sViewsWithIds.put(com.welmevia.R.id.join_team_password, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView5;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityJoinExistingTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are needed: the root at 0, the four EditTexts at 1 to 4 and the two buttons
        // at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityJoinExistingTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on each bound view after lookup.
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.google.android.material.button.MaterialButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.button.MaterialButton) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root for later lookup.
        setRootTag(root);
        // Source id 1 is routed to onCreateAccountClick in _internalCallbackOnClick. The listeners
        // are created before invalidateAll so that they exist when the first bind attaches them.
        mCallback1 = new com.welmevia.generated.callback.OnClickListener(this, 1);
        // Source id 2 is routed to onGoogleSignUpClick.
        mCallback2 = new com.welmevia.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the flag that triggers attaching the listeners. The clickHandler
                // flag 0x1 is not needed here because clicks read mClickHandler directly.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the clickHandler id is accepted. Any other id returns false and stores nothing.
        if (com.welmevia.BR.clickHandler == variableId) {
            setClickHandler((com.welmevia.ui.account.JoinTeamClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable com.welmevia.ui.account.JoinTeamClickHandler ClickHandler) {
        // The field is written outside the lock. Clicks read it when they happen, so a new handler
        // takes effect without rewiring the buttons.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // ORs in 0x1 to keep any pending 0x2. For example, setting the handler right after
            // invalidateAll gives 0x2 | 0x1 = 0x3, and the next pass still attaches the listeners.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the clickHandler property, then schedules a rebind.
        notifyPropertyChanged(com.welmevia.BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags under the lock, so a concurrent setter's bit lands in the
            // next pass.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView5.setOnClickListener(mCallback1);
            // Reached only when 0x2 is set. For example, flags of 0x1 from setClickHandler give
            // 0x1 & 0x2 = 0 and skip the rewiring, while 0x3 attaches both listeners.
            this.mboundView6.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An unknown sourceId matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // Copies the field into a local so the null check and the call use the same
                // handler even if another thread replaces it.
                com.welmevia.ui.account.JoinTeamClickHandler clickHandler = mClickHandler;
                // With no handler set, the click is ignored.
                if (clickHandler != null) {
                    clickHandler.onCreateAccountClick();
                }
                break;
            }
            case 2: {
                // Same local copy and null guard as case 1, so the call never runs on null.
                com.welmevia.ui.account.JoinTeamClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onGoogleSignUpClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
