/*
 * Resolves every view of the item editor layout into the fields of its abstract parent and keeps
 * one piece of state in sync: the save button's visibility follows an observable boolean. A static
 * table maps each view ID to a slot in a 55-entry array and records the new-subitem menu included
 * under slot 2, with its binding in slot 3. The public constructor fills that array and hands it
 * to the private one. Changes arrive as bits in mDirtyFlags, set by setSaveVisible, invalidateAll
 * or observer callbacks. executeBindings takes those bits under the object lock, then applies the
 * visibility and rebinds the included menu.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;

public class ActivityItemEditorBindingImpl extends ActivityItemEditorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 55 is the same slot count given to mapBindings. Slots 0 to 3 get no entry in
        // sViewsWithIds; slots 4 to 54 are listed there by ID.
        sIncludes = new ViewDataBinding.IncludedLayouts(55);
        // Places the include_menu_new_subitem layout inside the view at slot 2, the floating menu,
        // and stores its binding at slot 3, which the private constructor casts to
        // IncludeMenuNewSubitemBinding.
        sIncludes.setIncludes(2, 
            new String[] {"include_menu_new_subitem"},
            new int[] {3},
            new int[] {R.layout.include_menu_new_subitem});
        // Each put maps a resource ID to a slot. The slot numbers must match the indices the
        // private constructor reads, or a view would be cast to the wrong type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_editor_fade_container, 4);
        sViewsWithIds.put(R.id.item_editor_container, 5);
        sViewsWithIds.put(R.id.item_editor_toolbar, 6);
        sViewsWithIds.put(R.id.item_editor_toolbar_title, 7);
        sViewsWithIds.put(R.id.item_editor_close, 8);
        sViewsWithIds.put(R.id.item_editor_root_container, 9);
        sViewsWithIds.put(R.id.item_editor_scroll, 10);
        sViewsWithIds.put(R.id.item_editor_fake_focus, 11);
        sViewsWithIds.put(R.id.item_editor_table, 12);
        sViewsWithIds.put(R.id.item_editor_title_row, 13);
        sViewsWithIds.put(R.id.item_editor_star, 14);
        sViewsWithIds.put(R.id.item_editor_title, 15);
        sViewsWithIds.put(R.id.item_editor_description_row, 16);
        sViewsWithIds.put(R.id.item_editor_description, 17);
        sViewsWithIds.put(R.id.item_editor_date_row, 18);
        sViewsWithIds.put(R.id.item_editor_date, 19);
        sViewsWithIds.put(R.id.item_editor_date_separator, 20);
        sViewsWithIds.put(R.id.item_editor_alerts_container, 21);
        sViewsWithIds.put(R.id.item_editor_assignee_container, 22);
        sViewsWithIds.put(R.id.item_editor_assignee_separator, 23);
        sViewsWithIds.put(R.id.item_editor_permissions_container, 24);
        sViewsWithIds.put(R.id.item_editor_permissions_separator, 25);
        sViewsWithIds.put(R.id.item_editor_participants_root_container, 26);
        sViewsWithIds.put(R.id.item_editor_participants_click_container, 27);
        sViewsWithIds.put(R.id.item_editor_participants_separator, 28);
        sViewsWithIds.put(R.id.item_editor_priority_row, 29);
        sViewsWithIds.put(R.id.item_editor_priority_icon, 30);
        sViewsWithIds.put(R.id.item_editor_priority, 31);
        sViewsWithIds.put(R.id.item_editor_tags_row, 32);
        sViewsWithIds.put(R.id.item_editor_tags_icon, 33);
        sViewsWithIds.put(R.id.item_editor_tags, 34);
        sViewsWithIds.put(R.id.item_editor_tags_fake_focus, 35);
        sViewsWithIds.put(R.id.item_editor_tags_click_interceptor, 36);
        sViewsWithIds.put(R.id.item_editor_project_separator, 37);
        sViewsWithIds.put(R.id.item_editor_project_row, 38);
        sViewsWithIds.put(R.id.item_editor_project_icon, 39);
        sViewsWithIds.put(R.id.item_editor_project, 40);
        sViewsWithIds.put(R.id.item_editor_client_separator, 41);
        sViewsWithIds.put(R.id.item_editor_client_row, 42);
        sViewsWithIds.put(R.id.item_editor_client_icon, 43);
        sViewsWithIds.put(R.id.item_editor_client, 44);
        sViewsWithIds.put(R.id.item_editor_upload_file_separator, 45);
        sViewsWithIds.put(R.id.item_editor_upload_file_row, 46);
        sViewsWithIds.put(R.id.item_editor_upload_file, 47);
        sViewsWithIds.put(R.id.item_editor_subitems_actionbar, 48);
        sViewsWithIds.put(R.id.item_editor_subitems_container, 49);
        sViewsWithIds.put(R.id.item_editor_subitems, 50);
        sViewsWithIds.put(R.id.item_editor_float_menu_anchor, 51);
        sViewsWithIds.put(R.id.item_editor_tags_suggestions_container, 52);
        sViewsWithIds.put(R.id.item_editor_tags_suggestions, 53);
        sViewsWithIds.put(R.id.item_editor_header_shadow, 54);
    }

    public ActivityItemEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 55 views and included bindings, indexed by the slots set
        // up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private ActivityItemEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count: slot 0 is the included menu binding and slot 1 is the
        // saveVisible observable, matching the cases in onFieldChange. The arguments follow the
        // parent's parameter order, not slot order; for example, the first argument is slot 21,
        // the alerts container.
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
        // The floating menu gets a fixed string tag, while the other bound views have their tags
        // set to null.
        this.itemEditorButtonNewSubitem.setTag("heapIgnore");
        // Links the included binding to this one, so that its rebind requests go through this
        // binding.
        setContainedBinding(this.itemEditorMenuAddSubitem);
        // Clears the tags on the save button and the root panel once they are resolved. setRootTag
        // then attaches this binding to the root view so it can be looked up from that view.
        this.itemEditorSave.setTag(null);
        this.itemEditorSlidingLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies the initial save-button
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. The mask 0x6 in executeBindings includes it, so
                // the next pass recomputes visibility even if saveVisible never changed.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included menu as well, so its bindings also run again.
        itemEditorMenuAddSubitem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has dirty bits or the included menu does. The
            // lock is held only while mDirtyFlags is read.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemEditorMenuAddSubitem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the binding id of saveVisible
        if (41 == variableId) {
            // A value that is not an ObservableBoolean throws ClassCastException at this cast;
            // null passes it.
            setSaveVisible((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            // Unknown IDs return false, so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setSaveVisible(@Nullable androidx.databinding.ObservableBoolean SaveVisible) {
        // Moves observer slot 1 from the previous value to the new one, so later set() calls on it
        // reach onFieldChange. With null, the old observer is only removed.
        updateRegistration(1, SaveVisible);
        this.mSaveVisible = SaveVisible;
        synchronized(this) {
            // Bit 0x2 alone is enough to pass the 0x6 test in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that property 41 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included binding, so both follow the same lifecycle.
        itemEditorMenuAddSubitem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot: 0 for the included binding, 1 for saveVisible. Any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemEditorMenuAddSubitem((com.welmevia.databinding.IncludeMenuNewSubitemBinding) object, fieldId);
            case 1 :
                return onChangeSaveVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemEditorMenuAddSubitem(com.welmevia.databinding.IncludeMenuNewSubitemBinding ItemEditorMenuAddSubitem, int fieldId) {
        // Only fieldId 0 counts as a change here; any other field ID returns false and leaves the
        // flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaveVisible(androidx.databinding.ObservableBoolean SaveVisible, int fieldId) {
        // ObservableBoolean reports a change of its value as fieldId 0. Setting 0x2 makes the next
        // pass read get() again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock. Changes that arrive while the views
        // are being updated set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean saveVisible = mSaveVisible;
        boolean saveVisibleGet = false;
        int saveVisibleViewVISIBLEViewGONE = 0;

        // Nonzero when saveVisible was replaced or changed (0x2) or everything was invalidated
        // (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // A null observable leaves saveVisibleGet false, so the button is hidden.
                if (saveVisible != null) {
                    // read saveVisible.get()
                    saveVisibleGet = saveVisible.get();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(saveVisibleGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read saveVisible.get() ? View.VISIBLE : View.GONE
                saveVisibleViewVISIBLEViewGONE = ((saveVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Applied only when a relevant bit was set, so an unrelated rebind leaves the button's
            // visibility as it is, including any change made to it directly.
            this.itemEditorSave.setVisibility(saveVisibleViewVISIBLEViewGONE);
        }
        // Runs on every pass, so the included menu's pending bindings execute together with this
        // binding's.
        executeBindingsOn(itemEditorMenuAddSubitem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemEditorMenuAddSubitem
        flag 1 (0x2L): saveVisible
        flag 2 (0x4L): null
        flag 3 (0x8L): saveVisible.get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): saveVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
