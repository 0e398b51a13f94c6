/*
 * Binds the views of an item detail screen to an ItemViewViewModel and sends four click targets
 * back to it. Each observed view-model property owns one bit in mDirtyFlags. onFieldChange sets
 * that bit when the view model reports a change, and executeBindings later takes and clears the
 * whole mask, reads only the properties whose bits are set and pushes them into the matching
 * views. Bit 0x1 marks the view model as replaced, 0x2 tracks the included icons binding, and
 * 0x2000000 forces a full pass. The included icons layout is a child binding that gets priority
 * and star values and runs at the end of every pass.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;

/**
 * Implements the callback listener interface so that each of the four OnClickListener objects
 * built in the constructor calls _internalCallbackOnClick with its own source id, letting one
 * switch handle every click.
 */
public class FragmentItemViewBindingImpl extends FragmentItemViewBinding implements com.welmevia.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout: the FrameLayout in binding slot 2 hosts
     * layout_item_icons, and that child binding lands in slot 25 of the 37-slot array that
     * mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 26 to 36 of the bindings array, so the constructor can pull
     * each of these views out by index; the slot numbers here must match the indices cast in the
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(2, new String[]{"layout_item_icons"},
                new int[]{25}, new int[]{R.layout.layout_item_icons});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_view_coordinator, 26);
        sViewsWithIds.put(R.id.item_view_background, 27);
        sViewsWithIds.put(R.id.item_view_constraint, 28);
        sViewsWithIds.put(R.id.focus_view, 29);
        sViewsWithIds.put(R.id.item_view_title_row, 30);
        sViewsWithIds.put(R.id.item_view_main_properties_divider, 31);
        sViewsWithIds.put(R.id.item_view_participants_container, 32);
        sViewsWithIds.put(R.id.item_view_tags_icon, 33);
        sViewsWithIds.put(R.id.item_view_comment_container, 34);
        sViewsWithIds.put(R.id.item_view_edit_comment, 35);
        sViewsWithIds.put(R.id.item_view_comment_status, 36);
    }

    /**
     * Four click listeners, one per clickable view. Each is built with a source id (mCallback32 is
     * 1, 33 is 2, 34 is 3, 35 is 4) that _internalCallbackOnClick switches on. They are final and
     * never replaced, so executeBindings attaches them only on a full pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root once and returns an array of 37 views, indexed as
     * sIncludes and sViewsWithIds describe; the private constructor then unpacks that array into
     * fields.
     */
    public FragmentItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super is the count of observable local fields: the view model at id 0 and
     * the icons binding at id 1, matching the two cases in onFieldChange. Each array index must
     * agree with the type cast beside it, so a layout change means updating the indices and the
     * casts together.
     */
    private FragmentItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (android.view.View) bindings[29]
                , (android.widget.FrameLayout) bindings[11]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[27]
                , (android.view.View) bindings[1]
                , (android.widget.LinearLayout) bindings[34]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
                , (android.view.View) bindings[36]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[26]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.EditText) bindings[35]
                , (com.welmevia.ui.item.itemview.ItemViewFloatingMenu) bindings[23]
                , (com.welmevia.ui.item.itemview.preview.ItemPreviewView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (com.welmevia.databinding.LayoutItemIconsBinding) bindings[25]
                , (android.view.View) bindings[31]
                , (androidx.recyclerview.widget.RecyclerView) bindings[22]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.FrameLayout) bindings[16]
                , (android.widget.FrameLayout) bindings[32]
                , (android.view.View) bindings[17]
                , (android.widget.FrameLayout) bindings[15]
                , (android.widget.FrameLayout) bindings[13]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[10]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[21]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (com.welmevia.ui.item.tags.TagsContainer) bindings[19]
                , (android.widget.FrameLayout) bindings[18]
                , (android.view.View) bindings[20]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.TextView) bindings[3]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[30]
                );
        // Once a view is held in a field its tag is cleared to null, except for four views that
        // get the fixed string tag "heapIgnore" instead.
        this.itemViewAssigneeContainer.setTag(null);
        this.itemViewAssigneeDivider.setTag(null);
        this.itemViewColor.setTag(null);
        this.itemViewCommentSend.setTag("heapIgnore");
        this.itemViewDateRange.setTag(null);
        this.itemViewDescription.setTag(null);
        this.itemViewFabMenu.setTag(null);
        this.itemViewFilePreview.setTag("heapIgnore");
        this.itemViewFileWithoutPreviewList.setTag(null);
        // The icons child is registered as contained rather than tagged, so its rebind requests go
        // through this binding.
        setContainedBinding(this.itemViewIcons);
        this.itemViewNonFileSubitemsWithoutPreview.setTag(null);
        this.itemViewOpenFileRow.setTag("heapIgnore");
        this.itemViewParticipantsClick.setTag("heapIgnore");
        this.itemViewParticipantsDivider.setTag(null);
        this.itemViewParticipantsFakeContainer.setTag(null);
        this.itemViewPermissionsContainer.setTag(null);
        this.itemViewPermissionsDivider.setTag(null);
        this.itemViewPreviewsPropertiesDivider.setTag(null);
        this.itemViewRootContainer.setTag("heapIgnore");
        this.itemViewSubitemsTitle.setTag(null);
        this.itemViewSubitemsWithPreviewList.setTag(null);
        this.itemViewTags.setTag(null);
        this.itemViewTagsContainer.setTag(null);
        this.itemViewTagsDivider.setTag(null);
        this.itemViewTitle.setTag(null);
        this.itemViewTitleContainer.setTag(null);
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding finds it
        // again later.
        setRootTag(root);
        // listeners
        mCallback35 = new com.welmevia.generated.callback.OnClickListener(this, 4);
        mCallback32 = new com.welmevia.generated.callback.OnClickListener(this, 1);
        mCallback33 = new com.welmevia.generated.callback.OnClickListener(this, 2);
        mCallback34 = new com.welmevia.generated.callback.OnClickListener(this, 3);
        // Must run after the four listeners exist, since the first executeBindings pass sees the
        // 0x2000000 bit and attaches them to their views.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x2000000 alone instead of OR-ing it in; every mask test in
     * executeBindings except the derived 0x4000000 one includes this bit, so one bit redoes every
     * read and write. The icons child is invalidated as well, and then a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000000L;
        }
        itemViewIcons.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit is set here or in the icons child; the lock guards only the
     * read of mDirtyFlags, and the child is asked outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemViewIcons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 77, the view model, is accepted; any other id returns false and changes
     * nothing. An object of the wrong type for id 77 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (77 == variableId) {
            setViewModel((com.welmevia.ui.item.itemview.ItemViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the change listener from any previous view model to this one in
     * slot 0, and only then is the field stored and bit 0x1 set, so the next pass rereads every
     * view-model property. Passing null unregisters the listener, and the next pass writes the
     * defaults false, 0 or null.
     */
    @Override
    public void setViewModel(@Nullable com.welmevia.ui.item.itemview.ItemViewViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 77 changed, and then a rebind is
        // requested.
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    /**
     * Passes the same owner on to the icons child so both bindings observe lifecycle-aware data
     * under one owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemViewIcons.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 for the view model, 1 for the icons
     * binding. Returning true marks the binding dirty and the base class schedules a rebind; false
     * means the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.welmevia.ui.item.itemview.ItemViewViewModel) object, fieldId);
            case 1 :
                return onChangeItemViewIcons((com.welmevia.databinding.LayoutItemIconsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id reported by the view model into that property's own dirty bit, one bit
     * per property from 0x4 up to 0x1000000. fieldId 0 means every property changed and sets 0x1,
     * which each property mask in executeBindings includes. Unknown ids return false, so they
     * cause no rebind. Example: id 66 (starred) sets 0x10, and the next pass rereads only
     * isStarred and updates the star visibility.
     */
    private boolean onChangeViewModel(com.welmevia.ui.item.itemview.ItemViewViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 35) {
            // itemColor
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 38) {
            // priorityIcon
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 66) {
            // starred
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 21) {
            // formattedTitle
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 18) {
            // description
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 22) {
            // hasDescription
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 16) {
            // dateRange
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 17) {
            // dateRangeSet
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 24) {
            // hasImagePreview
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 20) {
            // file
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 27) {
            // hasSubitemsWithPreview
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 2) {
            // attachmentsWithPreviewAdapter
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 23) {
            // hasFilesWithoutPreview
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 3) {
            // attachmentsWithoutPreviewAdapter
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 51) {
            // shouldShowAssignee
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 54) {
            // shouldShowPermissions
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 53) {
            // shouldShowParticipants
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 73) {
            // tags
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 25) {
            // hasNonFilesSubitemsWithoutPreview
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 67) {
            // subtasksAdapter
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 49) {
            // shouldShowActionsMenu
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 46) {
            // shouldBeAbleLogTime
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 43) {
            // shouldBeAbleAddSubTask
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change reported by the icons binding sets 0x2. No read or write in executeBindings tests
     * that bit, and 0x3fffffd leaves it out, so such a pass ends up only in executeBindingsOn on
     * the child.
     */
    private boolean onChangeItemViewIcons(com.welmevia.databinding.LayoutItemIconsBinding ItemViewIcons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the mask and zeroes it under the lock, so a change that arrives while views are being
     * updated sets fresh bits and leads to another pass instead of being lost. The work has two
     * phases: first each needed property is read into a local, then each view whose mask matched
     * is written. Locals start at false, 0 or null, and those defaults are what get written when
     * the view model is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTagsSize = 0;
        boolean viewModelTagsNotEmpty = false;
        int viewModelItemColor = 0;
        boolean viewModelShouldShowAssignee = false;
        boolean viewModelPriorityIconNotNull = false;
        boolean hasNonFilesSubitemsWithoutPreview = false;
        java.lang.String viewModelDateRange = null;
        boolean viewModelShouldShowActionsMenu = false;
        boolean viewModelHasImagePreview = false;
        com.welmevia.ui.item.itemview.ItemViewViewModel viewModel = mViewModel;
        com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<com.welmevia.ui.item.base.ItemListItem> viewModelSubtasksAdapter = null;
        com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<com.welmevia.ui.item.itemview.AttachmentListItem> viewModelAttachmentsWithoutPreviewAdapter = null;
        boolean viewModelShouldShowParticipants = false;
        com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<com.welmevia.ui.item.itemview.AttachmentListItem> viewModelAttachmentsWithPreviewAdapter = null;
        boolean viewModelShouldBeAbleLogTime = false;
        boolean viewModelHasDescription = false;
        java.util.List<com.welmevia.data.model.item.Tag> viewModelTags = null;
        boolean viewModelShouldBeAbleAddSubTask = false;
        boolean viewModelShouldShowPermissions = false;
        boolean viewModelDateRangeSet = false;
        boolean viewModelHasSubitemsWithPreview = false;
        boolean hasSubitemsWithPreviewOrFilesWithoutPreview = false;
        boolean viewModelIsFile = false;
        boolean viewModelStarred = false;
        android.text.Spannable viewModelFormattedTitle = null;
        java.lang.String viewModelDescription = null;
        boolean hasFilesWithoutPreview = false;
        android.graphics.drawable.Drawable viewModelPriorityIcon = null;

        // 0x3fffffd is every bit from 0 to 25 except 0x2, so any pending view-model change or full
        // invalidation enters the read phase, while a change to the icons child alone skips it.
        if ((dirtyFlags & 0x3fffffdL) != 0) {


            // Each mask is 0x2000000 (full pass) plus 0x1 (view model replaced) plus the
            // property's own bit, here 0x4 for itemColor.
            if ((dirtyFlags & 0x2000005L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemColor
                        viewModelItemColor = viewModel.getItemColor();
                    }
            }
            // One tags read feeds both bindTags and the not-empty flag. Example: a list of 3 tags
            // gives size 3 and true, so the tags container and divider get the true visibility; a
            // null or empty list gives 0 and false.
            if ((dirtyFlags & 0x2080001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tags
                        viewModelTags = viewModel.getTags();
                    }


                    if (viewModelTags != null) {
                        // read viewModel.tags.size()
                        viewModelTagsSize = viewModelTags.size();
                    }


                    // read viewModel.tags.size() > 0
                    viewModelTagsNotEmpty = (viewModelTagsSize) > (0);
            }
            if ((dirtyFlags & 0x2010001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowAssignee
                        viewModelShouldShowAssignee = viewModel.getShouldShowAssignee();
                    }
            }
            // The icon is read once and used twice: the drawable goes to the icons child, and its
            // null check drives the priority visibility.
            if ((dirtyFlags & 0x2000009L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priorityIcon
                        viewModelPriorityIcon = viewModel.getPriorityIcon();
                    }


                    // read viewModel.priorityIcon != null
                    viewModelPriorityIconNotNull = (viewModelPriorityIcon) != (null);
            }
            // Mask 0x2005001 fires on the view model, on hasSubitemsWithPreview (0x1000) or on
            // hasFilesWithoutPreview (0x4000), since the shared divider depends on both. The
            // branch sets bit 0x4000000 or 0x8000000 on the local copy only, never in mDirtyFlags,
            // to record which input the later ternary needs; only 0x4000000 is tested afterwards.
            if ((dirtyFlags & 0x2005001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasSubitemsWithPreview
                        viewModelHasSubitemsWithPreview = viewModel.getHasSubitemsWithPreview();
                    }

                    // hasFilesWithoutPreview is only needed when there are no subitems with preview
                    if (viewModelHasSubitemsWithPreview) {
                        dirtyFlags |= 0x8000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000L;
                    }
            }
            // This value also sets the visibility of the list of files without preview, so it is
            // read whether or not subitems with preview exist.
            if ((dirtyFlags & 0x2004001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasFilesWithoutPreview
                        hasFilesWithoutPreview = viewModel.getHasFilesWithoutPreview();
                    }
            }
            if ((dirtyFlags & 0x2000201L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateRangeSet
                        viewModelDateRangeSet = viewModel.isDateRangeSet();
                    }
            }
            if ((dirtyFlags & 0x2100001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasNonFilesSubitemsWithoutPreview
                        hasNonFilesSubitemsWithoutPreview = viewModel.getHasNonFilesSubitemsWithoutPreview();
                    }
            }
            if ((dirtyFlags & 0x2000021L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.formattedTitle
                        viewModelFormattedTitle = viewModel.getFormattedTitle();
                    }
            }
            if ((dirtyFlags & 0x2000011L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.starred
                        viewModelStarred = viewModel.isStarred();
                    }
            }
            if ((dirtyFlags & 0x2000041L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
            }
            // The adapter objects are read only when their own bit or the view model changes, so
            // bindFastAdapter below is not called again on unrelated property changes.
            if ((dirtyFlags & 0x2200001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtasksAdapter
                        viewModelSubtasksAdapter = viewModel.getSubtasksAdapter();
                    }
            }
            if ((dirtyFlags & 0x2400001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowActionsMenu
                        viewModelShouldShowActionsMenu = viewModel.getShouldShowActionsMenu();
                    }
            }
            if ((dirtyFlags & 0x2000401L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasImagePreview
                        viewModelHasImagePreview = viewModel.getHasImagePreview();
                    }
            }
            if ((dirtyFlags & 0x2000101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateRange
                        viewModelDateRange = viewModel.getDateRange();
                    }
            }
            if ((dirtyFlags & 0x2008001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.attachmentsWithoutPreviewAdapter
                        viewModelAttachmentsWithoutPreviewAdapter = viewModel.getAttachmentsWithoutPreviewAdapter();
                    }
            }
            if ((dirtyFlags & 0x2040001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowParticipants
                        viewModelShouldShowParticipants = viewModel.getShouldShowParticipants();
                    }
            }
            if ((dirtyFlags & 0x2002001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.attachmentsWithPreviewAdapter
                        viewModelAttachmentsWithPreviewAdapter = viewModel.getAttachmentsWithPreviewAdapter();
                    }
            }
            if ((dirtyFlags & 0x2800001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldBeAbleLogTime
                        viewModelShouldBeAbleLogTime = viewModel.getShouldBeAbleLogTime();
                    }
            }
            if ((dirtyFlags & 0x2000081L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasDescription
                        viewModelHasDescription = viewModel.getHasDescription();
                    }
            }
            // 0x3000001 is 0x2000000 plus 0x1000000 plus 0x1; the 0x1000000 bit belongs to
            // shouldBeAbleAddSubTask, the highest property bit.
            if ((dirtyFlags & 0x3000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldBeAbleAddSubTask
                        viewModelShouldBeAbleAddSubTask = viewModel.getShouldBeAbleAddSubTask();
                    }
            }
            if ((dirtyFlags & 0x2020001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowPermissions
                        viewModelShouldShowPermissions = viewModel.getShouldShowPermissions();
                    }
            }
            if ((dirtyFlags & 0x2000801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.file
                        viewModelIsFile = viewModel.isFile();
                    }
            }
        }
        // Reached when the branch above found no subitems with preview, so the ternary below has
        // hasFilesWithoutPreview even if the 0x2004001 read was skipped. Example: only
        // hasSubitemsWithPreview changed, to false (bit 0x1000); the 0x2004001 block is skipped,
        // this block reads the flag, and the divider follows it.
        if ((dirtyFlags & 0x4000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasFilesWithoutPreview
                    hasFilesWithoutPreview = viewModel.getHasFilesWithoutPreview();
                }
        }
        // If subitems with preview exist the divider shows; if not, it follows
        // hasFilesWithoutPreview. Example: false and true give true; false and false give false.
        if ((dirtyFlags & 0x2005001L) != 0) {

                // read viewModel.hasSubitemsWithPreview ? true : viewModel.hasFilesWithoutPreview
                hasSubitemsWithPreviewOrFilesWithoutPreview = ((viewModelHasSubitemsWithPreview) ? (true) : (hasFilesWithoutPreview));
        }
        // Assignee container and divider share one flag, so they always get the same visibility.
        if ((dirtyFlags & 0x2010001L) != 0) {

            this.itemViewAssigneeContainer.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelShouldShowAssignee));
            this.itemViewAssigneeDivider.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelShouldShowAssignee));
        }
        if ((dirtyFlags & 0x2000005L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemViewColor, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelItemColor));
        }
        // Only a full pass attaches listeners; property changes never reattach them, since the
        // four listener objects never change.
        if ((dirtyFlags & 0x2000000L) != 0) {

            this.itemViewCommentSend.setOnClickListener(mCallback35);
            this.itemViewFilePreview.setOnClickListener(mCallback32);
            this.itemViewOpenFileRow.setOnClickListener(mCallback33);
            this.itemViewParticipantsClick.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x2000101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemViewDateRange, viewModelDateRange);
        }
        if ((dirtyFlags & 0x2000201L) != 0) {

            this.itemViewDateRange.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelDateRangeSet));
        }
        if ((dirtyFlags & 0x2000041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemViewDescription, viewModelDescription);
        }
        if ((dirtyFlags & 0x2000081L) != 0) {

            this.itemViewDescription.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelHasDescription));
        }
        if ((dirtyFlags & 0x2400001L) != 0) {

            this.itemViewFabMenu.setActionsMenuVisibility(viewModelShouldShowActionsMenu);
        }
        if ((dirtyFlags & 0x2800001L) != 0) {

            this.itemViewFabMenu.setLogTimeVisibility(viewModelShouldBeAbleLogTime);
        }
        if ((dirtyFlags & 0x3000001L) != 0) {

            this.itemViewFabMenu.setSubTaskVisibility(viewModelShouldBeAbleAddSubTask);
        }
        if ((dirtyFlags & 0x2000401L) != 0) {

            this.itemViewFilePreview.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelHasImagePreview));
        }
        if ((dirtyFlags & 0x2004001L) != 0) {

            this.itemViewFileWithoutPreviewList.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(hasFilesWithoutPreview));
        }
        // bindFastAdapter is called again only when the adapter bit 0x8000 or the view model bit
        // fires, not when the visibility flag for this list changes.
        if ((dirtyFlags & 0x2008001L) != 0) {

            com.welmevia.helper.BindingHelper.bindFastAdapter(this.itemViewFileWithoutPreviewList, viewModelAttachmentsWithoutPreviewAdapter);
        }
        // Values for the icons child are handed over through its setters; executeBindingsOn at the
        // end of this method then runs the child's pending bindings in the same pass.
        if ((dirtyFlags & 0x2000009L) != 0) {

            this.itemViewIcons.setPriorityIcon(viewModelPriorityIcon);
            this.itemViewIcons.setPriorityVisibility(viewModelPriorityIconNotNull);
        }
        if ((dirtyFlags & 0x2000011L) != 0) {

            this.itemViewIcons.setStarVisibility(viewModelStarred);
        }
        // One flag sets the visibility of both the list of non-file subitems and its title.
        if ((dirtyFlags & 0x2100001L) != 0) {

            this.itemViewNonFileSubitemsWithoutPreview.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(hasNonFilesSubitemsWithoutPreview));
            this.itemViewSubitemsTitle.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(hasNonFilesSubitemsWithoutPreview));
        }
        if ((dirtyFlags & 0x2200001L) != 0) {

            com.welmevia.helper.BindingHelper.bindFastAdapter(this.itemViewNonFileSubitemsWithoutPreview, viewModelSubtasksAdapter);
        }
        if ((dirtyFlags & 0x2000801L) != 0) {

            this.itemViewOpenFileRow.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelIsFile));
        }
        if ((dirtyFlags & 0x2040001L) != 0) {

            this.itemViewParticipantsDivider.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelShouldShowParticipants));
            this.itemViewParticipantsFakeContainer.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelShouldShowParticipants));
        }
        if ((dirtyFlags & 0x2020001L) != 0) {

            this.itemViewPermissionsContainer.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelShouldShowPermissions));
            this.itemViewPermissionsDivider.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelShouldShowPermissions));
        }
        if ((dirtyFlags & 0x2005001L) != 0) {

            this.itemViewPreviewsPropertiesDivider.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(hasSubitemsWithPreviewOrFilesWithoutPreview));
        }
        // Unlike the divider above, this list depends only on hasSubitemsWithPreview, so its mask
        // has 0x1000 but not 0x4000.
        if ((dirtyFlags & 0x2001001L) != 0) {

            this.itemViewSubitemsWithPreviewList.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelHasSubitemsWithPreview));
        }
        if ((dirtyFlags & 0x2002001L) != 0) {

            com.welmevia.helper.BindingHelper.bindFastAdapter(this.itemViewSubitemsWithPreviewList, viewModelAttachmentsWithPreviewAdapter);
        }
        // A tags change rebinds the tag views and sets container and divider visibility together
        // from the same not-empty flag.
        if ((dirtyFlags & 0x2080001L) != 0) {

            com.welmevia.helper.BindingHelper.bindTags(this.itemViewTags, viewModelTags);
            this.itemViewTagsContainer.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelTagsNotEmpty));
            this.itemViewTagsDivider.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelTagsNotEmpty));
        }
        if ((dirtyFlags & 0x2000021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemViewTitle, viewModelFormattedTitle);
        }
        // Runs the icons child's pending bindings now, so its views update in this same pass; this
        // runs on every call, including passes where nothing in this layout changed.
        executeBindingsOn(itemViewIcons);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener got in the constructor: 1 for the file preview and 2
        // for the open-file row both call onFileClick, 3 for the participants row, 4 for the
        // comment send button. Each case copies mViewModel once and does nothing when it is null,
        // so a click before setViewModel, or after a null view model is set, is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.welmevia.ui.item.itemview.ItemViewViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onFileClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.welmevia.ui.item.itemview.ItemViewViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Same action as case 1: the preview and the open-file row both reach
                    // onFileClick.
                    viewModel.onFileClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.welmevia.ui.item.itemview.ItemViewViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onParticipantsRowClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.welmevia.ui.item.itemview.ItemViewViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The current text of the comment field is converted to a String and passed as
                    // is; nothing is trimmed or checked for emptiness here.
                    if (this.itemViewEditComment != null && this.itemViewEditComment.getText() != null) {
                        // viewModel.onCommentSendClick(itemViewEditComment.getText().toString())
                        viewModel.onCommentSendClick(this.itemViewEditComment.getText().toString());
                    }
                }
                break;
            }
        }
    }

}
