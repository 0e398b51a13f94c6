/*
 * Implements the archive row binding by recording which of seven visibility flags changed in a bit
 * mask and applying only those changes on the next binding pass. Construction locates the
 * twenty-six slots of the inflated layout, clears their tags and registers the included item icons
 * binding, then marks everything dirty so the first pass sets every view. Setters store a value,
 * set its dirty bit and request a rebind. executeBindings later snapshots and clears the mask
 * under the object lock, turns each changed flag into VISIBLE or GONE, and ends by running the
 * included binding. The dirty bits are 0x1 icons binding, 0x2 issue number, 0x4 parent item, 0x8
 * date, 0x10 parent project, 0x20 tags, 0x40 assignee, 0x80 parent and 0x100 full refresh.
 */
package com.welmevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welmevia.R;

public class ListItemArchiveItemBindingImpl extends ListItemArchiveItemBinding {

    /**
     * Describes the slot table given to mapBindings: 26 slots in all, with slot 5 containing the
     * included layout_item_icons, whose binding goes in slot 13.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(5, 
            new String[] {"layout_item_icons"},
            new int[] {13},
            new int[] { R.layout.layout_item_icons});
        // Lists views that are found by resource id rather than by binding tag, placing them in
        // slots 14 through 25 of the same table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.li_i_swipe, 14);
        sViewsWithIds.put(R.id.swipe_list_back, 15);
        sViewsWithIds.put(R.id.li_i_restore, 16);
        sViewsWithIds.put(R.id.li_i_restore_copy, 17);
        sViewsWithIds.put(R.id.li_i_delete, 18);
        sViewsWithIds.put(R.id.swipe_list_front, 19);
        sViewsWithIds.put(R.id.li_i_color, 20);
        sViewsWithIds.put(R.id.li_i_icons, 21);
        sViewsWithIds.put(R.id.li_i_icon, 22);
        sViewsWithIds.put(R.id.li_i_date_issue_assignee_container, 23);
        sViewsWithIds.put(R.id.li_i_title, 24);
        sViewsWithIds.put(R.id.li_i_divider, 25);
    }
    /**
     * The row's root LinearLayout, from slot 0, is kept here only so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * mapBindings walks the root and returns an Object array of 26 entries indexed by slot, which
     * the private constructor unpacks.
     */
    public ListItemArchiveItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ListItemArchiveItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves local field 0 for the included icons binding, the only
        // case onFieldChange handles. Slots are passed in the parent constructor's parameter
        // order; for example, slot 4 becomes liIAssignee and slot 13 becomes liIItemIcons.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (com.welmevia.databinding.LayoutItemIconsBinding) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (com.welmevia.widget.ProjectClientIconView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.daimajia.swipe.SwipeLayout) bindings[14]
            , (com.welmevia.ui.item.tags.TagsContainerRow) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[19]
            );
        // Clears the tags that marked these views for lookup, now that each one is held in a
        // field.
        this.liIAssignee.setTag(null);
        this.liIAssigneeIcon.setTag(null);
        this.liIDate.setTag(null);
        this.liIIssue.setTag(null);
        // Makes the included binding report to this one, so its changes arrive through
        // onFieldChange as local field 0.
        setContainedBinding(this.liIItemIcons);
        this.liIParentItemIcon.setTag(null);
        this.liIParentItemName.setTag(null);
        this.liIProjectContainer.setTag(null);
        this.liIProjectIcon.setTag(null);
        this.liIProjectTitle.setTag(null);
        this.liITags.setTag(null);
        this.liITagsFakeClick.setTag(null);
        this.liITitleWithIconContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind call on that view can find it.
        setRootTag(root);
        // This must run after every field is assigned, because it touches liIItemIcons and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than adding to it. 0x100 alone matches every mask
                // tested in executeBindings, so the next pass applies all seven flags.
                mDirtyFlags = 0x100L;
        }
        // The included binding keeps its own mask and must be invalidated separately.
        liIItemIcons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this mask has any bit set or the included binding still has work. The
        // lock is the same one the setters and executeBindings take.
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
        if (58 == variableId) {
            setShowIssueNumber((boolean) variable);
        }
        else if (60 == variableId) {
            setShowParentItem((boolean) variable);
        }
        else if (57 == variableId) {
            setShowDate((boolean) variable);
        }
        else if (61 == variableId) {
            setShowParentProject((boolean) variable);
        }
        else if (64 == variableId) {
            setShowTags((boolean) variable);
        }
        else if (56 == variableId) {
            setShowAssignee((boolean) variable);
        }
        else if (59 == variableId) {
            setShowParent((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowIssueNumber(boolean ShowIssueNumber) {
        // Stores the value, then sets bit 0x2 under the lock. Id 58 is the same id setVariable
        // routes to this setter.
        this.mShowIssueNumber = ShowIssueNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setShowParentItem(boolean ShowParentItem) {
        // Bit 0x4 drives liIParentItemIcon and liIParentItemName together in executeBindings.
        this.mShowParentItem = ShowParentItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setShowDate(boolean ShowDate) {
        // Bit 0x8 affects only liIDate.
        this.mShowDate = ShowDate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setShowParentProject(boolean ShowParentProject) {
        // Bit 0x10 drives the project icon and title but not liIProjectContainer, which follows
        // showParent through bit 0x80.
        this.mShowParentProject = ShowParentProject;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setShowTags(boolean ShowTags) {
        // Bit 0x20 shows or hides liITags and liITagsFakeClick together, keeping them in step.
        this.mShowTags = ShowTags;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setShowAssignee(boolean ShowAssignee) {
        // Bit 0x40 drives the assignee text and icon together.
        this.mShowAssignee = ShowAssignee;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setShowParent(boolean ShowParent) {
        // Bit 0x80 drives only liIProjectContainer.
        this.mShowParent = ShowParent;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included binding uses the same lifecycle as this row.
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
    private boolean onChangeLiIItemIcons(LayoutItemIconsBinding LiIItemIcons, int fieldId) {
        // field id 0 means all properties of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1 and returns true so a rebind is requested. Any other fieldId
                    // returns false and is left to the icons binding itself.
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
            // Copies and clears the mask in one locked step. A setter that runs during this pass
            // then sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flags are read once, after the snapshot. Each mask below pairs one flag's bit with
        // 0x100, so either a change to that flag or a full refresh applies it.
        boolean showIssueNumber = mShowIssueNumber;
        boolean showParentItem = mShowParentItem;
        boolean showDate = mShowDate;
        boolean showParentProject = mShowParentProject;
        boolean showTags = mShowTags;
        boolean showAssignee = mShowAssignee;
        boolean showParent = mShowParent;
        // Zero equals View.VISIBLE, but each of these values is only used when its mask matched
        // and it has been assigned.
        int showIssueNumberViewGONE = 0;
        int javaLangBooleanFalseShowParentItemViewGONE = 0;
        int showDateViewGONE = 0;
        int javaLangBooleanFalseShowParentProjectViewGONE = 0;
        int showTagsViewGONE = 0;
        int javaLangBooleanFalseShowAssigneeViewGONE = 0;
        int javaLangBooleanFalseShowParentViewGONE = 0;

        if ((dirtyFlags & 0x102L) != 0) {
                if ((dirtyFlags & 0x102L) != 0) {
                        if (showIssueNumber) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                }
            // Example: after setShowIssueNumber(false) the snapshot is 0x2. Since 0x2 & 0x102 is
            // nonzero, this yields GONE and liIIssue is hidden, while masks such as 0x108 give 0
            // and leave their views untouched.
            showIssueNumberViewGONE = (showIssueNumber) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x104L) != 0) {
                if ((dirtyFlags & 0x104L) != 0) {
                        if (showParentItem) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                }
            javaLangBooleanFalseShowParentItemViewGONE = (showParentItem) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x108L) != 0) {
                if ((dirtyFlags & 0x108L) != 0) {
                        if (showDate) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                }
            showDateViewGONE = (showDate) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x110L) != 0) {
                if ((dirtyFlags & 0x110L) != 0) {
                        if (showParentProject) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                }
            javaLangBooleanFalseShowParentProjectViewGONE = (showParentProject) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x120L) != 0) {
                if ((dirtyFlags & 0x120L) != 0) {
                        if (showTags) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                }
            showTagsViewGONE = (showTags) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x140L) != 0) {
                if ((dirtyFlags & 0x140L) != 0) {
                        if (showAssignee) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                }
            javaLangBooleanFalseShowAssigneeViewGONE = (showAssignee) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x180L) != 0) {
                if ((dirtyFlags & 0x180L) != 0) {
                        if (showParent) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                }
            javaLangBooleanFalseShowParentViewGONE = (showParent) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.liIAssignee.setVisibility(javaLangBooleanFalseShowAssigneeViewGONE);
            this.liIAssigneeIcon.setVisibility(javaLangBooleanFalseShowAssigneeViewGONE);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            this.liIDate.setVisibility(showDateViewGONE);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            this.liIIssue.setVisibility(showIssueNumberViewGONE);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            this.liIParentItemIcon.setVisibility(javaLangBooleanFalseShowParentItemViewGONE);
            this.liIParentItemName.setVisibility(javaLangBooleanFalseShowParentItemViewGONE);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Only the container follows showParent; liIProjectIcon and liIProjectTitle follow
            // showParentProject below.
            this.liIProjectContainer.setVisibility(javaLangBooleanFalseShowParentViewGONE);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.liIProjectIcon.setVisibility(javaLangBooleanFalseShowParentProjectViewGONE);
            this.liIProjectTitle.setVisibility(javaLangBooleanFalseShowParentProjectViewGONE);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            this.liITags.setVisibility(showTagsViewGONE);
            this.liITagsFakeClick.setVisibility(showTagsViewGONE);
        }
        // Runs last, so the included icons binding applies its own pending changes in the same
        // pass even when this row had none.
        executeBindingsOn(liIItemIcons);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x100
     * before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
