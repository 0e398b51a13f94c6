/*
 * Binds a layout whose save button visibility follows one observable boolean, and which holds one
 * included new-subitem menu layout. A static table maps 51 id-bearing views to fixed slots 4 to 54
 * of a 55-slot array, and the constructor casts each slot to the view type the parent expects.
 * Calling setSaveVisible registers the boolean as local field 1 and sets flag 0x2. Later value
 * changes come back through onFieldChange and set the same flag. executeBindings takes a copy of
 * the flags and clears them under the lock, applies VISIBLE or GONE to the save button when flag
 * 0x2 or 0x4 is set, and then runs the included binding's pending work.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityItemEditorBindingSw600dpImpl extends ActivityItemEditorBinding {

    /**
     * Describes the single include: the view in slot 2 hosts include_menu_new_subitem, and that
     * layout's binding is placed in slot 3.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 55 is the slot count and must agree with the count passed to mapBindings in the
        // public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(55);
        sIncludes.setIncludes(2, 
            new String[] {"include_menu_new_subitem"},
            new int[] {3},
            new int[] {com.welmevia.R.layout.include_menu_new_subitem});
        // Slots 0 to 3 do not appear here. They are the sliding-layout root, the save button, the
        // menu host and the include, and mapBindings finds them by their binding tags rather than
        // by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welmevia.R.id.item_editor_fade_container, 4);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_container, 5);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_toolbar, 6);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_toolbar_title, 7);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_close, 8);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_root_container, 9);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_scroll, 10);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_fake_focus, 11);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_table, 12);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_title_row, 13);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_star, 14);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_title, 15);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_description_row, 16);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_description, 17);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_date_row, 18);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_date, 19);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_date_separator, 20);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_alerts_container, 21);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_assignee_container, 22);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_assignee_separator, 23);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_permissions_container, 24);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_permissions_separator, 25);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_participants_root_container, 26);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_participants_click_container, 27);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_participants_separator, 28);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_priority_row, 29);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_priority_icon, 30);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_priority, 31);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_tags_row, 32);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_tags_icon, 33);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_tags, 34);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_tags_fake_focus, 35);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_tags_click_interceptor, 36);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_project_separator, 37);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_project_row, 38);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_project_icon, 39);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_project, 40);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_client_separator, 41);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_client_row, 42);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_client_icon, 43);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_client, 44);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_upload_file_separator, 45);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_upload_file_row, 46);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_upload_file, 47);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_subitems_actionbar, 48);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_subitems_container, 49);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_subitems, 50);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_float_menu_anchor, 51);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_tags_suggestions_container, 52);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_tags_suggestions, 53);
        sViewsWithIds.put(com.welmevia.R.id.item_editor_header_shadow, 54);
    }

    /**
     * Walks the already-inflated view tree once, filling the 55-slot array, then hands the array
     * to the private constructor.
     */
    public ActivityItemEditorBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 2 as the local field count, one slot per observed object: 0 for the included binding
     * and 1 for saveVisible. The casts must follow the parent constructor's parameter order
     * exactly, or a slot's view lands in the wrong field or fails with ClassCastException.
     */
    private ActivityItemEditorBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[22]
            , (android.view.View) bindings[23]
            , (com.welmevia.widget.fab.FloatingActionMenu) bindings[2]
            , (android.widget.TextView) bindings[44]
            , (com.welmevia.widget.ClientIconView) bindings[43]
            , (android.widget.TableRow) bindings[42]
            , (android.view.View) bindings[41]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TableRow) bindings[18]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TableRow) bindings[16]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[54]
            , (com.welmevia.databinding.IncludeMenuNewSubitemBinding) bindings[3]
            , (android.view.View) bindings[27]
            , (android.widget.FrameLayout) bindings[26]
            , (android.view.View) bindings[28]
            , (android.widget.FrameLayout) bindings[24]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TableRow) bindings[29]
            , (android.widget.TextView) bindings[40]
            , (com.welmevia.widget.ProjectIconView) bindings[39]
            , (android.widget.TableRow) bindings[38]
            , (android.view.View) bindings[37]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.ScrollView) bindings[10]
            , (com.welmevia.widget.slidingpanel.SlidingUpPanelLayout) bindings[0]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (android.widget.TextView) bindings[48]
            , (android.widget.FrameLayout) bindings[49]
            , (android.widget.TableLayout) bindings[12]
            , (com.welmevia.ui.item.tags.TagsInputView) bindings[34]
            , (android.view.View) bindings[36]
            , (android.widget.EditText) bindings[35]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.FrameLayout) bindings[32]
            , (com.welmevia.ui.item.tags.TagsSuggestionsRow) bindings[53]
            , (android.widget.FrameLayout) bindings[52]
            , (android.widget.EditText) bindings[15]
            , (android.widget.TableRow) bindings[13]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TableRow) bindings[46]
            , (android.view.View) bindings[45]
            );
        // The button in slot 2 gets a plain string tag rather than a cleared one.
        this.itemEditorButtonNewSubitem.setTag("heapIgnore");
        // Marks the included menu binding as contained in this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.itemEditorMenuAddSubitem);
        // Clears the tags that marked these two views for lookup; after mapping they are no longer
        // needed.
        this.itemEditorSave.setTag(null);
        this.itemEditorSlidingLayout.setTag(null);
        // Tags the root with this binding, so a later lookup of the binding for this root returns
        // this instance.
        setRootTag(root);
        // Schedules the first pass with flag 0x4 set. If setSaveVisible is never called,
        // saveVisible stays null, reads as false, and the save button is set to GONE.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags with 0x4. executeBindings treats 0x4 like a saveVisible
     * change, so visibility is reapplied. The included binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        itemEditorMenuAddSubitem.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has unapplied flags or the included binding still has work. The lock
     * covers only the read of mDirtyFlags, which the setter and change callbacks update under the
     * same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemEditorMenuAddSubitem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 41 is handled, and it goes to setSaveVisible. The unchecked cast throws
     * ClassCastException for a value of another type. Any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (41 == variableId) {
            setSaveVisible((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the change listener from any previous observable in local field 1
     * to the new one. The setter then stores it, sets flag 0x2 and requests a rebind. Null is
     * accepted and later reads as false.
     */
    @Override
    public void setSaveVisible(@Nullable androidx.databinding.ObservableBoolean SaveVisible) {
        updateRegistration(1, SaveVisible);
        this.mSaveVisible = SaveVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemEditorMenuAddSubitem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change reported for local field 0 or 1 to its handler. The boolean result tells the
     * caller whether the change made this binding dirty. Other slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemEditorMenuAddSubitem((com.welmevia.databinding.IncludeMenuNewSubitemBinding) object, fieldId);
            case 1 :
                return onChangeSaveVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole observed object, sets flag 0x1. Other property ids
     * return false and leave the flags untouched.
     */
    private boolean onChangeItemEditorMenuAddSubitem(com.welmevia.databinding.IncludeMenuNewSubitemBinding ItemEditorMenuAddSubitem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * An ObservableBoolean reports a new value with fieldId 0, so setting it marks 0x2 and leads
     * to a rebind of the save button.
     */
    private boolean onChangeSaveVisible(androidx.databinding.ObservableBoolean SaveVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so a change that arrives during the pass sets
     * flags for the next pass instead of being lost. Mask 0x6 covers both a saveVisible change
     * (0x2) and a full invalidate (0x4). Example: right after construction with no boolean set,
     * dirtyFlags is 0x4 and 0x4 & 0x6 is nonzero. saveVisibleGet stays false, so
     * itemEditorSaveVISIBLEGONE becomes View.GONE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a concurrent setSaveVisible cannot swap the object in the
        // middle of the pass.
        androidx.databinding.ObservableBoolean saveVisible = mSaveVisible;
        int itemEditorSaveVISIBLEGONE = 0;
        boolean saveVisibleGet = false;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null observable leaves saveVisibleGet false, which maps to GONE.
                if (saveVisible != null) {
                    // read saveVisible.get()
                    saveVisibleGet = saveVisible.get();
                }
            if ((dirtyFlags & 0x6L) != 0) {
                if (saveVisibleGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read saveVisible.get() ? View.VISIBLE : View.GONE
                itemEditorSaveVISIBLEGONE = ((saveVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The view is touched only when visibility inputs changed. A pass caused only by the
        // include (flag 0x1) leaves the save button as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            this.itemEditorSave.setVisibility(itemEditorSaveVISIBLEGONE);
        }
        // Runs on every pass, after this binding's own view updates.
        executeBindingsOn(itemEditorMenuAddSubitem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemEditorMenuAddSubitem
        flag 1 (0x2L): saveVisible
        flag 2 (0x4L): null
        flag 3 (0x8L): saveVisible.get() ? View.VISIBLE : View.GONE == false
        flag 4 (0x10L): saveVisible.get() ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
