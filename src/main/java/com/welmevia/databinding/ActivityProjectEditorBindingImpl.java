/*
 * Binds the project editor views to three ObservableBoolean variables, using a bit set of pending
 * changes. A setter call or a change on a registered observable sets one dirty bit and requests a
 * rebind. executeBindings takes and clears those bits under the object lock. It then recomputes
 * only the affected groups: save button visibility, client-mode hint and rows, and client row
 * visibility. Last, it runs any binding owned by the inflated icon stub. Bit 0x8 forces every
 * group, and invalidateAll sets it.
 */
package com.welmevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.button.MaterialButton;
import com.welmevia.R;
import com.welmevia.widget.ClientIconView;
import com.welmevia.widget.slidingpanel.SlidingUpPanelLayout;

public class ActivityProjectEditorBindingImpl extends ActivityProjectEditorBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final View mboundView4;
    @NonNull
    private final View mboundView6;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x8, the
     * bit that forces a full pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.project_editor_fade_container, 8);
        sViewsWithIds.put(R.id.project_editor_container, 9);
        sViewsWithIds.put(R.id.project_editor_toolbar, 10);
        sViewsWithIds.put(R.id.project_editor_toolbar_title, 11);
        sViewsWithIds.put(R.id.project_editor_close, 12);
        sViewsWithIds.put(R.id.project_editor_scroll_view, 13);
        sViewsWithIds.put(R.id.project_editor_fake_focus, 14);
        sViewsWithIds.put(R.id.project_editor_title_row, 15);
        sViewsWithIds.put(R.id.project_stub_editor_icon, 16);
        sViewsWithIds.put(R.id.project_title_container, 17);
        sViewsWithIds.put(R.id.project_editor_title, 18);
        sViewsWithIds.put(R.id.project_editor_description_row, 19);
        sViewsWithIds.put(R.id.project_editor_start_date, 20);
        sViewsWithIds.put(R.id.project_editor_end_date, 21);
        sViewsWithIds.put(R.id.project_editor_permissions_container, 22);
        sViewsWithIds.put(R.id.project_editor_permissions_separator, 23);
        sViewsWithIds.put(R.id.project_editor_color_row, 24);
        sViewsWithIds.put(R.id.project_editor_color, 25);
        sViewsWithIds.put(R.id.project_editor_client_icon, 26);
        sViewsWithIds.put(R.id.project_editor_client, 27);
        sViewsWithIds.put(R.id.project_editor_header_shadow, 28);
    }

    public ActivityProjectEditorBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 29 is the size of the bindings array, positions 0 to 28, and must cover the highest
        // index used in sViewsWithIds.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ActivityProjectEditorBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each argument is cast from a fixed array position, for example 0 to the sliding layout,
        // 1 to the save button, 18 to the title. Changing the layout order without updating these
        // indices would cause ClassCastExceptions or misplaced views.
        super(bindingComponent, root, 3, (TextView) bindings[27], (ClientIconView) bindings[26],
                (TableRow) bindings[7], (ImageButton) bindings[12], (TextView) bindings[25],
                (TableRow) bindings[24], (RelativeLayout) bindings[9], (TextView) bindings[2],
                (TableRow) bindings[19], (TextView) bindings[21],
                (TableRow) bindings[5],
                (FrameLayout) bindings[8], (View) bindings[14], (View) bindings[28],
                (FrameLayout) bindings[22], (View) bindings[23], (MaterialButton) bindings[1],
                (ScrollView) bindings[13], (SlidingUpPanelLayout) bindings[0],
                (TextView) bindings[20],
                (TableRow) bindings[3], (EditText) bindings[18], (TableRow) bindings[15],
                (FrameLayout) bindings[10], (TextView) bindings[11],
                new ViewStubProxy((ViewStub) bindings[16]),
                (FrameLayout) bindings[17]);
        this.mboundView4 = (View) bindings[4];
        // Clears the tag of each view found without an id entry, so that later code can reuse the
        // tag.
        this.mboundView4.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        // Three rows get a fixed string tag instead of null.
        this.projectEditorClientRow.setTag("heapIgnore");
        this.projectEditorDescription.setTag(null);
        this.projectEditorEndDateRow.setTag("heapIgnore");
        this.projectEditorSave.setTag(null);
        this.projectEditorSlidingLayout.setTag(null);
        this.projectEditorStartDateRow.setTag("heapIgnore");
        // Links the stub proxy to this binding so that a binding created when the stub inflates
        // can be reached through getBinding.
        this.projectStubEditorIcon.setContainingBinding(this);
        // Tags the root so that a later bind call on the same root view can find this binding.
        setRootTag(root);
        // Schedules the first pass with every group dirty, so the views show the defaults for null
        // variables before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, because 0x8 alone already selects every group in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x8 from invalidateAll, counts as pending until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 42, 31 and 10 match the notifyPropertyChanged ids the setters use. A value of
        // the wrong type throws ClassCastException at the cast.
        if (42 == variableId) {
            setSavingAllowed((ObservableBoolean) variable);
        }
        else if (31 == variableId) {
            setIsClientMode((ObservableBoolean) variable);
        }
        else if (10 == variableId) {
            setClientEditingAvailable((ObservableBoolean) variable);
        }
        else {
            // An unknown id leaves every variable untouched and returns false, so callers can tell
            // the binding lacks that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSavingAllowed(@Nullable ObservableBoolean SavingAllowed) {
        // Moves listener slot 0 to the new observable, so later changes reach onFieldChange with
        // localFieldId 0. Passing null just stops listening.
        updateRegistration(0, SavingAllowed);
        this.mSavingAllowed = SavingAllowed;
        synchronized(this) {
            // Bit 0x1 alone selects the save button group, since 0x1 & 0x9 is nonzero but 0x1 &
            // 0xa and 0x1 & 0xc are zero.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself; the rebind is requested separately on the
        // next line.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setIsClientMode(@Nullable ObservableBoolean IsClientMode) {
        updateRegistration(1, IsClientMode);
        this.mIsClientMode = IsClientMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setClientEditingAvailable(@Nullable ObservableBoolean ClientEditingAvailable) {
        updateRegistration(2, ClientEditingAvailable);
        this.mClientEditingAvailable = ClientEditingAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for savingAllowed, 1 for
        // isClientMode, 2 for clientEditingAvailable.
        switch (localFieldId) {
            case 0 :
                return onChangeSavingAllowed((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIsClientMode((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeClientEditingAvailable((ObservableBoolean) object, fieldId);
        }
        // Returning false means no rebind is requested for that change.
        return false;
    }
    private boolean onChangeSavingAllowed(ObservableBoolean SavingAllowed, int fieldId) {
        // An ObservableBoolean reports its changes with field id 0, so any other id is ignored and
        // nothing is marked dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsClientMode(ObservableBoolean IsClientMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClientEditingAvailable(ObservableBoolean ClientEditingAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them as one step under the lock. A change that arrives while
        // views are being updated then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read into locals once, so a setter running concurrently cannot change
        // them partway through this pass.
        ObservableBoolean savingAllowed = mSavingAllowed;
        boolean savingAllowedValue = false;
        boolean isClientMode = false;
        String projectEditorDescriptionAndroidStringHintDescriptionProjectEditorDescriptionAndroidStringHintClientDetails = null;
        boolean clientEditingAvailable = false;
        ObservableBoolean isClientMode1 = mIsClientMode;
        ObservableBoolean clientEditingAvailable1 = mClientEditingAvailable;
        int projectEditorSaveVisibleGone = 0;
        int projectEditorClientRowVisibleGone = 0;
        int boolIsClientModeViewVISIBLEViewGONE = 0;

        // The mask 0x9 is savingAllowed's bit plus the full-pass bit.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null observable leaves the value false, so the save button ends up GONE.
                if (savingAllowed != null) {
                    // read savingAllowed.get()
                    savingAllowedValue = savingAllowed.get();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(savingAllowedValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                    // read savingAllowed ? View.VISIBLE : View.GONE
                    projectEditorSaveVisibleGone = ((savingAllowedValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // The mask 0xa covers isClientMode or a full pass. Example: if only setIsClientMode ran,
        // the dirty flags are 0x2, so this block and the apply block at 500 run, and the other two
        // groups are skipped.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null observable isClientMode stays false, giving the description hint and
                // visible date rows.
                if (isClientMode1 != null) {
                    // read isClientMode.get()
                    isClientMode = isClientMode1.get();
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(isClientMode) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                // read isClientMode.get() ? @string/hint_client_details : @string/hint_description
                projectEditorDescriptionAndroidStringHintDescriptionProjectEditorDescriptionAndroidStringHintClientDetails = projectEditorDescription.getResources().getString(isClientMode ? R.string.hint_client_details : R.string.hint_description);


                // read isClientMode.get() ? View.GONE : View.VISIBLE
                boolIsClientModeViewVISIBLEViewGONE = ((isClientMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The mask 0xc is clientEditingAvailable's bit plus the full-pass bit; a null observable
        // leaves the client row GONE.
        if ((dirtyFlags & 0xcL) != 0) {



                if (clientEditingAvailable1 != null) {
                    // read clientEditingAvailable.get()
                    clientEditingAvailable = clientEditingAvailable1.get();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(clientEditingAvailable) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                    // read clientEditingAvailable ? View.VISIBLE : View.GONE
                    projectEditorClientRowVisibleGone = ((clientEditingAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Applies one shared visibility to both date rows and both unnamed views: GONE in client
        // mode, VISIBLE otherwise. The hint changes under the same mask.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView4.setVisibility(boolIsClientModeViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(boolIsClientModeViewVISIBLEViewGONE);
            this.projectEditorDescription.setHint(projectEditorDescriptionAndroidStringHintDescriptionProjectEditorDescriptionAndroidStringHintClientDetails);
            this.projectEditorEndDateRow.setVisibility(boolIsClientModeViewVISIBLEViewGONE);
            this.projectEditorStartDateRow.setVisibility(boolIsClientModeViewVISIBLEViewGONE);
        }
        // Runs only when its own bit or the full-pass bit is set, so other changes do not touch
        // the client row.
        if ((dirtyFlags & 0xcL) != 0) {

            this.projectEditorClientRow.setVisibility(projectEditorClientRowVisibleGone);
        }
        // The save button is updated last; the order of these apply blocks does not matter, since
        // each touches different views.
        if ((dirtyFlags & 0x9L) != 0) {

            this.projectEditorSave.setVisibility(projectEditorSaveVisibleGone);
        }
        // getBinding is null until the stub is inflated, and only then does its binding get its
        // pending values applied here.
        if (projectStubEditorIcon.getBinding() != null) {
            executeBindingsOn(projectStubEditorIcon.getBinding());
        }
    }
}
