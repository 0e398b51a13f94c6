/*
 * Binds three ObservableBoolean variables to the visibility of the save button, the date rows, the
 * client row and two unnamed views, and to the hint of the description field. Each setter moves
 * the change listener to the new observable, sets that variable's dirty bit and requests a rebind.
 * A set() on a registered observable reaches onFieldChange, which sets the same bit.
 * executeBindings copies and clears the bits under the object lock, recomputes only the groups
 * whose bit is set and then applies them. Bit 3 has no variable: invalidateAll sets it alone so
 * that every group runs.
 */
package com.welmevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.welmevia.R;

public class ActivityProjectEditorBindingSw600dpImpl extends ActivityProjectEditorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the view IDs of views that take no expression to slots 8–28 of the bindings array;
     * slots 0–7 are absent here and are exactly the views whose tags the constructor resets below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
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
    /**
     * Views that have no ID and are reached only through their binding slots; executeBindings
     * shows and hides them together with the date rows.
     */
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView6;

    public ActivityProjectEditorBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the number of slots, 0 through 28, which matches the highest index that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityProjectEditorBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable slots, 0 to 2, that updateRegistration uses in the
        // three setters; the casts must match the view types in the layout at each slot index.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[27]
            , (com.welmevia.widget.ClientIconView) bindings[26]
            , (android.widget.TableRow) bindings[7]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TableRow) bindings[24]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TableRow) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TableRow) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[28]
            , (android.widget.FrameLayout) bindings[22]
            , (android.view.View) bindings[23]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.ScrollView) bindings[13]
            , (com.welmevia.widget.slidingpanel.SlidingUpPanelLayout) bindings[0]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TableRow) bindings[3]
            , (android.widget.EditText) bindings[18]
            , (android.widget.TableRow) bindings[15]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , new ViewStubProxy((android.view.ViewStub) bindings[16])
            , (android.widget.FrameLayout) bindings[17]
            );
        this.mboundView4 = (android.view.View) bindings[4];
        // The binding-lookup tag is cleared once the view has been mapped; the three rows below
        // get the string "heapIgnore" in its place instead of null.
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.projectEditorClientRow.setTag("heapIgnore");
        this.projectEditorDescription.setTag(null);
        this.projectEditorEndDateRow.setTag("heapIgnore");
        this.projectEditorSave.setTag(null);
        this.projectEditorSlidingLayout.setTag(null);
        this.projectEditorStartDateRow.setTag("heapIgnore");
        // Giving the stub proxy this binding as its container lets a binding inflated from the
        // stub be run at the end of executeBindings.
        this.projectStubEditorIcon.setContainingBinding(this);
        setRootTag(root);
        // Forces the first executeBindings to apply every group, even before any variable has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set, yet each mask in executeBindings (0x9, 0xa, 0xc) includes bit
                // 3, so all three groups are recomputed with whatever variables are present.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Looks only at this binding's own bits and not at a binding inflated from the icon stub.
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
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSavingAllowed(@Nullable ObservableBoolean SavingAllowed) {
        // Slot 0 must match case 0 in onFieldChange, because later set() calls on this observable
        // arrive with that slot as localFieldId. Passing null leaves no observable registered in
        // the slot.
        updateRegistration(0, SavingAllowed);
        this.mSavingAllowed = SavingAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        switch (localFieldId) {
            case 0 :
                return onChangeSavingAllowed((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIsClientMode((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeClientEditingAvailable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSavingAllowed(ObservableBoolean object, int fieldId) {
        // ObservableBoolean reports a change of its value as field id 0. Returning true tells the
        // base class to schedule a rebind. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsClientMode(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClientEditingAvailable(ObservableBoolean object, int fieldId) {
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
        // The flags are copied and zeroed in one locked step, so a change that arrives while
        // bindings run sets a new bit and triggers a further pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean savingAllowed = mSavingAllowed;
        androidx.databinding.ObservableBoolean isClientMode = mIsClientMode;
        androidx.databinding.ObservableBoolean clientEditingAvailable = mClientEditingAvailable;
        java.lang.String descriptionHint = null;
        // These VISIBLE defaults are never applied, because each value is written to views only
        // under the same mask that computed it.
        int saveVisibility = android.view.View.VISIBLE;
        int clientModeHiddenVisibility = android.view.View.VISIBLE;
        int clientRowVisibility = android.view.View.VISIBLE;

        if ((dirtyFlags & 0x9L) != 0) {
            // A null observable counts as false, so with no variable set the save button is GONE.
            boolean savingAllowedGet = savingAllowed != null ? savingAllowed.get() : false;
            saveVisibility = savingAllowedGet
                ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            boolean isClientModeGet = isClientMode != null ? isClientMode.get() : false;
            // For example, client mode true selects hint_client_details and hides the two bound
            // views and both date rows; false or null selects hint_description and shows them.
            descriptionHint = this.projectEditorDescription.getResources().getString(isClientModeGet
                ? com.welmevia.R.string.hint_client_details : com.welmevia.R.string.hint_description);
            clientModeHiddenVisibility = isClientModeGet
                ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // As above, a null observable counts as false, and the client row is then GONE.
            boolean clientEditingAvailableGet = clientEditingAvailable != null ? clientEditingAvailable.get() : false;
            clientRowVisibility = clientEditingAvailableGet
                ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView4.setVisibility(clientModeHiddenVisibility);
            this.mboundView6.setVisibility(clientModeHiddenVisibility);
            this.projectEditorDescription.setHint(descriptionHint);
            this.projectEditorEndDateRow.setVisibility(clientModeHiddenVisibility);
            this.projectEditorStartDateRow.setVisibility(clientModeHiddenVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.projectEditorClientRow.setVisibility(clientRowVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.projectEditorSave.setVisibility(saveVisibility);
        }
        // Runs a binding inflated from the icon stub; before the stub is inflated there is nothing
        // to run.
        if (projectStubEditorIcon.getBinding() != null) {
            executeBindingsOn(projectStubEditorIcon.getBinding());
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): savingAllowed
        flag 1 (0x2L): isClientMode
        flag 2 (0x4L): clientEditingAvailable
        flag 3 (0x8L): null
    flag mapping end*/
}
