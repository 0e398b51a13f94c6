/*
 * Keeps one list row's views in step with nine boolean flags, turning each flag into VISIBLE or
 * GONE on one or more child views. Each setter stores its flag, sets its own bit in mDirtyFlags
 * under the instance lock, notifies listeners of the property id and asks for a rebind.
 * executeBindings later takes and clears all bits at once and updates only the views whose bits
 * are set. The included icons layout is a nested binding that is invalidated, checked for pending
 * work, given the lifecycle owner and executed together with this one.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevia.R;

/**
 * Views are held in fields of ListItemItemBinding; this class adds the flag-to-visibility logic
 * and the dirty-bit bookkeeping.
 */
public class ListItemItemBindingImpl extends ListItemItemBinding {

    /**
     * Describes a layout with 33 binding slots in which slot 7 hosts an included layout_item_icons
     * whose binding is placed in slot 17.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(7, 
            new String[] {"layout_item_icons"},
            new int[] {17},
            new int[] {R.layout.layout_item_icons});
        // Maps view ids to slots 18 to 32, so mapBindings can place views reached only by their id
        // into the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.li_i_swipe, 18);
        sViewsWithIds.put(R.id.swipe_list_back, 19);
        sViewsWithIds.put(R.id.li_i_comment, 20);
        sViewsWithIds.put(R.id.li_i_open_file, 21);
        sViewsWithIds.put(R.id.li_i_add_item, 22);
        sViewsWithIds.put(R.id.li_i_time_tracking, 23);
        sViewsWithIds.put(R.id.li_i_delete, 24);
        sViewsWithIds.put(R.id.swipe_list_front, 25);
        sViewsWithIds.put(R.id.swipe_list_front_transition, 26);
        sViewsWithIds.put(R.id.li_i_color, 27);
        sViewsWithIds.put(R.id.li_i_icons, 28);
        sViewsWithIds.put(R.id.li_i_icon, 29);
        sViewsWithIds.put(R.id.li_i_date_issue_assignee_container, 30);
        sViewsWithIds.put(R.id.li_i_title, 31);
        sViewsWithIds.put(R.id.li_i_divider, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Walks the root view once through mapBindings, using the two static tables to fill a 33-slot
     * array, and hands that array to the private constructor.
     */
    public ListItemItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ListItemItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes a view from its slot in the array, for example slot 17 for the included
        // icons binding and slot 18 for the SwipeLayout. The casts must stay in the same order as
        // the superclass constructor's parameters.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[32]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (com.welmevia.databinding.LayoutItemIconsBinding) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (com.welmevia.widget.ProjectClientIconView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Space) bindings[15]
            , (com.welmevia.widget.ItemCounterView) bindings[16]
            , (com.daimajia.swipe.SwipeLayout) bindings[18]
            , (com.welmevia.ui.item.tags.TagsContainerRow) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[31]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[25]
            , (android.view.View) bindings[26]
            );
        this.liIAssignee.setTag(null);
        this.liIAssigneeIcon.setTag(null);
        this.liIDate.setTag(null);
        this.liIIssue.setTag(null);
        // Links the included icons binding to this one as its container instead of resetting a
        // tag, as is done for the plain views.
        setContainedBinding(this.liIItemIcons);
        this.liIParentItemIcon.setTag(null);
        this.liIParentItemName.setTag(null);
        this.liIPriority.setTag(null);
        this.liIPriorityIcon.setTag(null);
        this.liIProjectContainer.setTag(null);
        this.liIProjectIcon.setTag(null);
        this.liIProjectTitle.setTag(null);
        this.liISpace.setTag(null);
        this.liISubItems.setTag(null);
        this.liITags.setTag(null);
        this.liITagsFakeClick.setTag(null);
        this.liITitleWithIconContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root view is tagged with this binding, then invalidateAll schedules a first pass
        // that sets every view's visibility.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Plain assignment rather than OR: any pending bits are replaced by 0x400 alone. Every test in
     * executeBindings includes 0x400 (for example 0x404 for the date), so the next pass refreshes
     * all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // The nested icons binding is invalidated as well, so both bindings are redone on the next
        // rebind.
        liIItemIcons.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true when this binding has any dirty bit or the included icons binding still has
     * work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (liIItemIcons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (64 == variableId) {
            setShowTags((boolean) variable);
        }
        else if (58 == variableId) {
            setShowIssueNumber((boolean) variable);
        }
        else if (57 == variableId) {
            setShowDate((boolean) variable);
        }
        else if (61 == variableId) {
            setShowParentProject((boolean) variable);
        }
        else if (63 == variableId) {
            setShowSubItems((boolean) variable);
        }
        else if (56 == variableId) {
            setShowAssignee((boolean) variable);
        }
        else if (60 == variableId) {
            setShowParentItem((boolean) variable);
        }
        else if (62 == variableId) {
            setShowPriority((boolean) variable);
        }
        else if (59 == variableId) {
            setShowParent((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same four steps: store the value, OR one bit into mDirtyFlags under
     * the lock, notify the property id, request a rebind. Here the bit is 0x2, which
     * executeBindings tests with 0x402.
     */
    @Override
    public void setShowIssueNumber(boolean ShowIssueNumber) {
        this.mShowIssueNumber = ShowIssueNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which the date checks in executeBindings test with 0x404.
     */
    @Override
    public void setShowDate(boolean ShowDate) {
        this.mShowDate = ShowDate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setShowParentProject(boolean ShowParentProject) {
        this.mShowParentProject = ShowParentProject;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    /**
     * Sets bit 0x10. It drives two views with opposite values in executeBindings.
     */
    @Override
    public void setShowSubItems(boolean ShowSubItems) {
        this.mShowSubItems = ShowSubItems;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setShowTags(boolean ShowTags) {
        this.mShowTags = ShowTags;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * Sets bit 0x40, which controls both assignee views through the 0x440 mask.
     */
    @Override
    public void setShowAssignee(boolean ShowAssignee) {
        this.mShowAssignee = ShowAssignee;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setShowParentItem(boolean ShowParentItem) {
        this.mShowParentItem = ShowParentItem;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setShowPriority(boolean ShowPriority) {
        this.mShowPriority = ShowPriority;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    /**
     * Sets bit 0x200, which controls the whole project container through 0x600. It is separate
     * from setShowParentProject's bit 0x8, which controls only the project icon and title.
     */
    @Override
    public void setShowParent(boolean ShowParent) {
        this.mShowParent = ShowParent;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    /**
     * Passes the owner on to the included icons binding too, so both bindings work with the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        liIItemIcons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiIItemIcons((com.welmevia.databinding.LayoutItemIconsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 and returns true only for field id 0. Every other field id of the icons
     * binding is reported as no change.
     */
    private boolean onChangeLiIItemIcons(com.welmevia.databinding.LayoutItemIconsBinding LiIItemIcons, int fieldId) {
        if (fieldId == 0) {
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
        // The flags are read after the lock is released, so a concurrent setter may already be
        // reflected in these values while its bit waits for the next pass.
        boolean showIssueNumber = mShowIssueNumber;
        boolean showDate = mShowDate;
        boolean showParentProject = mShowParentProject;
        boolean showSubItems = mShowSubItems;
        boolean showTags = mShowTags;
        boolean showAssignee = mShowAssignee;
        boolean showParentItem = mShowParentItem;
        boolean showPriority = mShowPriority;
        boolean showParent = mShowParent;

        // All start at 0, which equals View.VISIBLE. Each one is read only under the same mask
        // that first assigns it, so the default never reaches a view.
        int androidxDatabindingViewDataBindingIfShowIssueNumberVISIBLEInvisible = 0;
        int androidxDatabindingViewDataBindingIfShowDateVISIBLEInvisible = 0;
        int androidxDatabindingViewDataBindingIfShowParentProjectVISIBLEInvisible = 0;
        int androidxDatabindingViewDataBindingIfShowSubItemsVISIBLEInvisible = 0;
        int androidxDatabindingViewDataBindingIfShowSubItemsGONEVISIBLE = 0;
        int androidxDatabindingViewDataBindingIfShowTagsVISIBLEInvisible = 0;
        int androidxDatabindingViewDataBindingIfShowAssigneeVISIBLEInvisible = 0;
        int androidxDatabindingViewDataBindingIfShowParentItemVISIBLEInvisible = 0;
        int androidxDatabindingViewDataBindingIfShowPriorityVISIBLEInvisible = 0;
        int androidxDatabindingViewDataBindingIfShowParentVISIBLEInvisible = 0;

        // Worked case: after setShowDate(false) alone, dirtyFlags is 0x4. The 0x402 test here
        // fails, so liIIssue is left as it is, while 0x4 & 0x404 is nonzero, so GONE is computed
        // below and applied to liIDate.
        if ((dirtyFlags & 0x402L) != 0) {


            if ((dirtyFlags & 0x402L) != 0) {
                if(showIssueNumber) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                // showIssueNumber ? VISIBLE : GONE
                androidxDatabindingViewDataBindingIfShowIssueNumberVISIBLEInvisible = ((showIssueNumber) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x404L) != 0) {


            if ((dirtyFlags & 0x404L) != 0) {
                if(showDate) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // showDate ? VISIBLE : GONE
                androidxDatabindingViewDataBindingIfShowDateVISIBLEInvisible = ((showDate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x408L) != 0) {


            if ((dirtyFlags & 0x408L) != 0) {
                if(showParentProject) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // showParentProject ? VISIBLE : GONE
                androidxDatabindingViewDataBindingIfShowParentProjectVISIBLEInvisible = ((showParentProject) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // One flag yields two opposite values: when showSubItems is true the sub-items view is
        // VISIBLE and the space is GONE, and the reverse when it is false. Exactly one of the two
        // is shown after a pass that includes bit 0x10.
        if ((dirtyFlags & 0x410L) != 0) {


            if ((dirtyFlags & 0x410L) != 0) {
                if(showSubItems) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x800000L;
                }
            }


                // showSubItems ? VISIBLE : GONE
                androidxDatabindingViewDataBindingIfShowSubItemsVISIBLEInvisible = ((showSubItems) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // showSubItems ? GONE : VISIBLE
                androidxDatabindingViewDataBindingIfShowSubItemsGONEVISIBLE = ((showSubItems) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x420L) != 0) {


            if ((dirtyFlags & 0x420L) != 0) {
                if(showTags) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }


                // showTags ? VISIBLE : GONE
                androidxDatabindingViewDataBindingIfShowTagsVISIBLEInvisible = ((showTags) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x440L) != 0) {


            if ((dirtyFlags & 0x440L) != 0) {
                if(showAssignee) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // showAssignee ? VISIBLE : GONE
                androidxDatabindingViewDataBindingIfShowAssigneeVISIBLEInvisible = ((showAssignee) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x480L) != 0) {


            if ((dirtyFlags & 0x480L) != 0) {
                if(showParentItem) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // showParentItem ? VISIBLE : GONE
                androidxDatabindingViewDataBindingIfShowParentItemVISIBLEInvisible = ((showParentItem) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x500L) != 0) {


            if ((dirtyFlags & 0x500L) != 0) {
                if(showPriority) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }


                // showPriority ? VISIBLE : GONE
                androidxDatabindingViewDataBindingIfShowPriorityVISIBLEInvisible = ((showPriority) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x600L) != 0) {


            if ((dirtyFlags & 0x600L) != 0) {
                if(showParent) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }


                // showParent ? VISIBLE : GONE
                androidxDatabindingViewDataBindingIfShowParentVISIBLEInvisible = ((showParent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are updated only after every value has been computed, and each update is guarded
        // by the same mask that produced its value.
        if ((dirtyFlags & 0x440L) != 0) {

            this.liIAssignee.setVisibility(androidxDatabindingViewDataBindingIfShowAssigneeVISIBLEInvisible);
            this.liIAssigneeIcon.setVisibility(androidxDatabindingViewDataBindingIfShowAssigneeVISIBLEInvisible);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            this.liIDate.setVisibility(androidxDatabindingViewDataBindingIfShowDateVISIBLEInvisible);
        }
        if ((dirtyFlags & 0x402L) != 0) {

            this.liIIssue.setVisibility(androidxDatabindingViewDataBindingIfShowIssueNumberVISIBLEInvisible);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            this.liIParentItemIcon.setVisibility(androidxDatabindingViewDataBindingIfShowParentItemVISIBLEInvisible);
            this.liIParentItemName.setVisibility(androidxDatabindingViewDataBindingIfShowParentItemVISIBLEInvisible);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            this.liIPriority.setVisibility(androidxDatabindingViewDataBindingIfShowPriorityVISIBLEInvisible);
            this.liIPriorityIcon.setVisibility(androidxDatabindingViewDataBindingIfShowPriorityVISIBLEInvisible);
        }
        // The whole project container depends on showParent alone, independent of the icon and
        // title handled just below.
        if ((dirtyFlags & 0x600L) != 0) {

            this.liIProjectContainer.setVisibility(androidxDatabindingViewDataBindingIfShowParentVISIBLEInvisible);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            this.liIProjectIcon.setVisibility(androidxDatabindingViewDataBindingIfShowParentProjectVISIBLEInvisible);
            this.liIProjectTitle.setVisibility(androidxDatabindingViewDataBindingIfShowParentProjectVISIBLEInvisible);
        }
        // liISpace takes the inverted value and liISubItems the direct one, so they swap places.
        if ((dirtyFlags & 0x410L) != 0) {

            this.liISpace.setVisibility(androidxDatabindingViewDataBindingIfShowSubItemsGONEVISIBLE);
            this.liISubItems.setVisibility(androidxDatabindingViewDataBindingIfShowSubItemsVISIBLEInvisible);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            this.liITags.setVisibility(androidxDatabindingViewDataBindingIfShowTagsVISIBLEInvisible);
            this.liITagsFakeClick.setVisibility(androidxDatabindingViewDataBindingIfShowTagsVISIBLEInvisible);
        }
        // The included icons binding runs its own pending bindings on every pass, whatever bits
        // were set here.
        executeBindingsOn(liIItemIcons);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
