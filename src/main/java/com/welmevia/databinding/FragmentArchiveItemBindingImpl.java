/*
 * Binds an ArchiveItemViewModel to the archive item layout, so that each property change updates
 * only the views that depend on it. Setting the view model, or a property change it reports
 * through onFieldChange, sets bits in mDirtyFlags and asks for a rebind. executeBindings then
 * takes a snapshot of those bits and clears them, reads only the getters whose bits are set, and
 * writes text, visibility, background, adapters and tags to the views. An included icons binding
 * gets its lifecycle owner, invalidation and pending-work checks from this class, and its bindings
 * are run at the end of each pass. Clicks on the file preview and the open-file row are routed
 * back through _internalCallbackOnClick to the current view model.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentArchiveItemBindingImpl extends FragmentArchiveItemBinding implements com.welmevia.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout: it is placed inside the view at binding index 2, and its
     * own binding is stored at index 22 of the 31-slot array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have only an id and no binding expression; each is mapped to a fixed slot from 23
     * to 30 of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 31 must match the count passed to mapBindings and cover the highest index used,
        // 30.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        // The inclusion tag "layout_item_icons" in container index 2 produces the
        // LayoutItemIconsBinding that the constructor later receives as bindings[22].
        sIncludes.setIncludes(2, 
            new String[] {"layout_item_icons"},
            new int[] {22},
            new int[] {com.welmevia.R.layout.layout_item_icons});
        // These id-to-index pairs let mapBindings find the views by id rather than by tag, for
        // example item_view_focus_view into slot 25.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welmevia.R.id.item_view_coordinator, 23);
        sViewsWithIds.put(com.welmevia.R.id.item_view_constraint, 24);
        sViewsWithIds.put(com.welmevia.R.id.focus_view, 25);
        sViewsWithIds.put(com.welmevia.R.id.item_view_title_row, 26);
        sViewsWithIds.put(com.welmevia.R.id.item_view_main_properties_divider, 27);
        sViewsWithIds.put(com.welmevia.R.id.item_view_participants_container, 28);
        sViewsWithIds.put(com.welmevia.R.id.item_view_participants_click, 29);
        sViewsWithIds.put(com.welmevia.R.id.item_view_tags_icon, 30);
    }
    /**
     * The click listener for the open-file row; it reports source id 2 to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    /**
     * The click listener for the file preview; it reports source id 1 to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    /**
     * mapBindings walks the inflated tree under root and returns the 31-slot array that the
     * private constructor casts into typed view fields.
     */
    public FragmentArchiveItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * The array order is fixed: each slot index must agree with sIncludes, sViewsWithIds and the
     * layout's own binding tags, or the casts below fail or attach the wrong view.
     */
    private FragmentArchiveItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed-object slots, which match cases 0 (the view model) and 1
        // (the included icons binding) in onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[25]
            , (android.widget.FrameLayout) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.welmevia.ui.item.itemview.preview.ItemPreviewView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.welmevia.databinding.LayoutItemIconsBinding) bindings[22]
            , (android.view.View) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[28]
            , (android.view.View) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.welmevia.ui.item.tags.TagsContainer) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[26]
            );
        // Clears the tags that mapBindings used to locate each bound view, so those views are left
        // with a null tag after binding.
        this.itemViewAssigneeContainer.setTag(null);
        this.itemViewAssigneeDivider.setTag(null);
        this.itemViewColor.setTag(null);
        this.itemViewDateRange.setTag(null);
        this.itemViewDescription.setTag(null);
        // The file preview, the open-file row and the root container get the string "heapIgnore"
        // as their tag instead of null.
        this.itemViewFilePreview.setTag("heapIgnore");
        this.itemViewFileWithoutPreviewList.setTag(null);
        // Links the included icons binding to this one, so it is treated as a child binding for
        // rebinding and lifecycle purposes.
        setContainedBinding(this.itemViewIcons);
        this.itemViewNonFileSubitemsWithoutPreview.setTag(null);
        this.itemViewOpenFileRow.setTag("heapIgnore");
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
        // Associates this binding with root, so the binding can later be looked up again from the
        // root view.
        setRootTag(root);
        // Both listeners pass this binding as the receiver; their ids, 2 and 1, select the branch
        // in _internalCallbackOnClick.
        mCallback23 = new com.welmevia.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.welmevia.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones start value of mDirtyFlags with the full-refresh bit, so the
        // first pass binds every view.
        invalidateAll();
    }

    /**
     * Sets exactly 0x400000 rather than OR-ing it in; no bits are lost, because every mask tested
     * in executeBindings includes 0x400000. The included icons binding is invalidated as well, and
     * a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400000L;
        }
        itemViewIcons.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding has any dirty bit set or when the included icons binding
     * still has work pending; the lock covers only the read of its own flags.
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
     * Returns false for any id other than the view model's, so a caller can tell that the variable
     * does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 77 is the viewModel variable id
        if (77 == variableId) {
            setViewModel((com.welmevia.ui.archive.ArchiveItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null view model is accepted; executeBindings then binds default values (false, null, 0),
     * so the texts are cleared and the visibility flags are false.
     */
    @Override
    public void setViewModel(@Nullable com.welmevia.ui.archive.ArchiveItemViewModel ViewModel) {
        // Moves the change registration in slot 0 to the new view model, so later notifications
        // from it arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 appears in every per-view mask in executeBindings, so a new view model makes
            // every getter be read again.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its view-model variable changed, before the
        // rebind is requested.
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    /**
     * Passes the same owner down, so the included icons binding and this one observe under one
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemViewIcons.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by registration slot; it returns true only when a known property changed, and
     * that result is what makes a rebind get scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.welmevia.ui.archive.ArchiveItemViewModel) object, fieldId);
            case 1 :
                return onChangeItemViewIcons((com.welmevia.databinding.LayoutItemIconsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised field id sets one dirty bit, so the next pass re-reads only that property.
     * For example, fieldId 66 sets 0x10, and only the star visibility block (mask 0x400011) runs.
     * An unknown id returns false and triggers nothing.
     */
    private boolean onChangeViewModel(com.welmevia.ui.archive.ArchiveItemViewModel ViewModel, int fieldId) {
        // Field id 0 stands for a change to all properties, so it sets the same 0x1 bit as
        // replacing the view model.
        if (fieldId == 0) {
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
            // isStarred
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
            // isDateRangeSet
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
            // isFile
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
        return false;
    }
    /**
     * Any change reported by the included binding as field id 0 marks bit 0x2; no per-view mask in
     * executeBindings tests that bit, so it leads to no re-read here.
     */
    private boolean onChangeItemViewIcons(LayoutItemIconsBinding ItemViewIcons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on each rebind. It copies and clears the flags, reads the changed getters into locals,
     * and then applies each view update whose mask matches. Locals keep their defaults when the
     * view model is null or their bit is clear.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives while the views
        // are being updated sets fresh bits and leads to another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every getter in this pass comes from the same object
        // even if setViewModel runs at the same time.
        com.welmevia.ui.archive.ArchiveItemViewModel viewModel = mViewModel;
        boolean viewModelShouldShowAssignee = false;
        java.lang.String viewModelDateRange = null;
        com.mikepenz.fastadapter.commons.adapters.FastItemAdapter viewModelAttachmentsWithPreviewAdapter = null;
        boolean viewModelHasNonFilesSubitemsWithoutPreview = false;
        android.graphics.drawable.Drawable viewModelPriorityIcon = null;
        boolean viewModelPriorityIconNotNull = false;
        boolean viewModelShouldShowParticipants = false;
        boolean viewModelHasImagePreview = false;
        int viewModelItemColor = 0;
        java.lang.String viewModelDescription = null;
        boolean viewModelHasDescription = false;
        java.util.List<com.welmevia.data.model.item.Tag> viewModelTags = null;
        boolean viewModelTagsNotEmpty = false;
        boolean viewModelShouldShowPermissions = false;
        boolean viewModelIsDateRangeSet = false;
        boolean viewModelHasSubitemsWithPreview = false;
        boolean viewModelHasFilesWithoutPreview = false;
        com.mikepenz.fastadapter.commons.adapters.FastItemAdapter viewModelAttachmentsWithoutPreviewAdapter = null;
        boolean viewModelIsFile = false;
        boolean viewModelIsStarred = false;
        android.text.Spannable viewModelFormattedTitle = null;
        com.mikepenz.fastadapter.commons.adapters.FastItemAdapter viewModelSubtasksAdapter = null;
        boolean viewModelHasAnyPreview = false;

        // The mask 0x7ffffd is every bit from 0x1 to 0x400000 except 0x2, so a change reported
        // only by the icons binding skips all view-model reads.
        if ((dirtyFlags & 0x7ffffdL) != 0) {


            // Each mask combines the full-refresh bit 0x400000, the view-model bit 0x1 and one
            // property bit; here 0x10000 stands for shouldShowAssignee.
            if (((dirtyFlags & 0x410001L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.shouldShowAssignee
                        viewModelShouldShowAssignee = viewModel.getShouldShowAssignee();
                    }
            }
            if (((dirtyFlags & 0x400101L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.dateRange
                        viewModelDateRange = viewModel.getDateRange();
                    }
            }
            if (((dirtyFlags & 0x402001L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.attachmentsWithPreviewAdapter
                        viewModelAttachmentsWithPreviewAdapter = viewModel.getAttachmentsWithPreviewAdapter();
                    }
            }
            if (((dirtyFlags & 0x500001L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.hasNonFilesSubitemsWithoutPreview
                        viewModelHasNonFilesSubitemsWithoutPreview = viewModel.getHasNonFilesSubitemsWithoutPreview();
                    }
            }
            // The non-null test runs even when viewModel is null, in which case priorityIcon stays
            // null and the priority indicator is marked not visible.
            if (((dirtyFlags & 0x400009L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.priorityIcon
                        viewModelPriorityIcon = viewModel.getPriorityIcon();
                    }


                    // read viewModel.priorityIcon != null
                    viewModelPriorityIconNotNull = (viewModelPriorityIcon) != (null);
            }
            if (((dirtyFlags & 0x440001L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.shouldShowParticipants
                        viewModelShouldShowParticipants = viewModel.getShouldShowParticipants();
                    }
            }
            if (((dirtyFlags & 0x400401L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.hasImagePreview
                        viewModelHasImagePreview = viewModel.getHasImagePreview();
                    }
            }
            if (((dirtyFlags & 0x400005L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.itemColor
                        viewModelItemColor = viewModel.getItemColor();
                    }
            }
            if (((dirtyFlags & 0x400041L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
            }
            if (((dirtyFlags & 0x400081L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.hasDescription
                        viewModelHasDescription = viewModel.getHasDescription();
                    }
            }
            // A null tag list counts as size 0, so viewModelTagsNotEmpty is false both for null
            // and for an empty list.
            if (((dirtyFlags & 0x480001L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.tags
                        viewModelTags = viewModel.getTags();
                    }


                        // read viewModel.tags.size() > 0
                        viewModelTagsNotEmpty = ((viewModelTags != null) ? (viewModelTags.size()) : (0)) > (0);
            }
            if (((dirtyFlags & 0x420001L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.shouldShowPermissions
                        viewModelShouldShowPermissions = viewModel.getShouldShowPermissions();
                    }
            }
            if (((dirtyFlags & 0x400201L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.isDateRangeSet
                        viewModelIsDateRangeSet = viewModel.isDateRangeSet();
                    }
            }
            // The mask covers hasSubitemsWithPreview (0x1000) and hasFilesWithoutPreview (0x4000),
            // because both feed viewModelHasAnyPreview further down.
            if (((dirtyFlags & 0x405001L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.hasSubitemsWithPreview
                        viewModelHasSubitemsWithPreview = viewModel.getHasSubitemsWithPreview();
                    }
                // Sets a branch bit in the local copy only; 0x800000, chosen when there are no
                // subitems with preview, makes the block below read hasFilesWithoutPreview even if
                // only the subitems bit changed.
                if((dirtyFlags & 0x405001L) != 0) {
                    if(viewModelHasSubitemsWithPreview) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            if (((dirtyFlags & 0x404001L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.hasFilesWithoutPreview
                        viewModelHasFilesWithoutPreview = viewModel.getHasFilesWithoutPreview();
                    }
            }
            if (((dirtyFlags & 0x408001L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.attachmentsWithoutPreviewAdapter
                        viewModelAttachmentsWithoutPreviewAdapter = viewModel.getAttachmentsWithoutPreviewAdapter();
                    }
            }
            if (((dirtyFlags & 0x400801L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.isFile
                        viewModelIsFile = viewModel.isFile();
                    }
            }
            if (((dirtyFlags & 0x400011L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.isStarred
                        viewModelIsStarred = viewModel.isStarred();
                    }
            }
            if (((dirtyFlags & 0x400021L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.formattedTitle
                        viewModelFormattedTitle = viewModel.getFormattedTitle();
                    }
            }
            if (((dirtyFlags & 0x600001L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.subtasksAdapter
                        viewModelSubtasksAdapter = viewModel.getSubtasksAdapter();
                    }
            }
        }
        // files without preview are only needed when there are no subitems with preview
        if ((dirtyFlags & 0x800000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasFilesWithoutPreview
                    viewModelHasFilesWithoutPreview = viewModel.getHasFilesWithoutPreview();
                }
        }

        // Example: only hasSubitemsWithPreview changed, to false (flags 0x1000). The 0x800000 bit
        // is then set, hasFilesWithoutPreview is read, and if it is true, viewModelHasAnyPreview
        // is true. If the subitems value is true, the result is true without reading files at all.
        if (((dirtyFlags & 0x405001L) != 0)) {

                // read viewModel.hasSubitemsWithPreview ? true : viewModel.hasFilesWithoutPreview
                viewModelHasAnyPreview = ((viewModelHasSubitemsWithPreview) ? (true) : (viewModelHasFilesWithoutPreview));
        }
        // The assignee container and its divider share one flag, so they are always shown or
        // hidden together.
        if ((dirtyFlags & 0x410001L) != 0) {

            this.itemViewAssigneeContainer.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelShouldShowAssignee));
            this.itemViewAssigneeDivider.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelShouldShowAssignee));
        }
        // The int color is wrapped into a color drawable and set as the color strip's background;
        // a null view model gives color 0.
        if ((dirtyFlags & 0x400005L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemViewColor, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelItemColor));
        }
        // The date text and the date visibility have separate bits, so a change to either one
        // leaves the other untouched.
        if ((dirtyFlags & 0x400101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemViewDateRange, viewModelDateRange);
        }
        if ((dirtyFlags & 0x400201L) != 0) {

            this.itemViewDateRange.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelIsDateRangeSet));
        }
        if ((dirtyFlags & 0x400041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemViewDescription, viewModelDescription);
        }
        if ((dirtyFlags & 0x400081L) != 0) {

            this.itemViewDescription.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelHasDescription));
        }
        // The listeners are attached only on a full refresh, since the same listener objects are
        // reused and read the current view model at click time.
        if ((dirtyFlags & 0x400000L) != 0) {

            this.itemViewFilePreview.setOnClickListener(mCallback22);
            this.itemViewOpenFileRow.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x400401L) != 0) {

            this.itemViewFilePreview.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelHasImagePreview));
        }
        if ((dirtyFlags & 0x404001L) != 0) {

            this.itemViewFileWithoutPreviewList.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelHasFilesWithoutPreview));
        }
        if ((dirtyFlags & 0x408001L) != 0) {

            com.welmevia.helper.BindingHelper.bindFastAdapter(this.itemViewFileWithoutPreviewList, viewModelAttachmentsWithoutPreviewAdapter);
        }
        // The icon and its visibility are set on the included binding together, and both are
        // applied when executeBindingsOn runs at the end of this pass.
        if ((dirtyFlags & 0x400009L) != 0) {

            this.itemViewIcons.setPriorityIcon(viewModelPriorityIcon);
            this.itemViewIcons.setPriorityVisibility(viewModelPriorityIconNotNull);
        }
        if ((dirtyFlags & 0x400011L) != 0) {

            this.itemViewIcons.setStarVisibility(viewModelIsStarred);
        }
        // The subitems list and its title share the hasNonFilesSubitemsWithoutPreview flag, so the
        // title never shows without the list.
        if ((dirtyFlags & 0x500001L) != 0) {

            this.itemViewNonFileSubitemsWithoutPreview.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelHasNonFilesSubitemsWithoutPreview));
            this.itemViewSubitemsTitle.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelHasNonFilesSubitemsWithoutPreview));
        }
        if ((dirtyFlags & 0x600001L) != 0) {

            com.welmevia.helper.BindingHelper.bindFastAdapter(this.itemViewNonFileSubitemsWithoutPreview, viewModelSubtasksAdapter);
        }
        if ((dirtyFlags & 0x400801L) != 0) {

            this.itemViewOpenFileRow.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelIsFile));
        }
        if ((dirtyFlags & 0x440001L) != 0) {

            this.itemViewParticipantsDivider.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelShouldShowParticipants));
            this.itemViewParticipantsFakeContainer.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelShouldShowParticipants));
        }
        if ((dirtyFlags & 0x420001L) != 0) {

            this.itemViewPermissionsContainer.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelShouldShowPermissions));
            this.itemViewPermissionsDivider.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelShouldShowPermissions));
        }
        // The divider depends on the derived any-preview value, so it updates whenever either of
        // its two inputs changed.
        if ((dirtyFlags & 0x405001L) != 0) {

            this.itemViewPreviewsPropertiesDivider.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelHasAnyPreview));
        }
        if ((dirtyFlags & 0x401001L) != 0) {

            this.itemViewSubitemsWithPreviewList.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelHasSubitemsWithPreview));
        }
        if ((dirtyFlags & 0x402001L) != 0) {

            com.welmevia.helper.BindingHelper.bindFastAdapter(this.itemViewSubitemsWithPreviewList, viewModelAttachmentsWithPreviewAdapter);
        }
        // The tags list and the visibility of its container and divider update together on one
        // bit, so a visible container always has the current list bound.
        if ((dirtyFlags & 0x480001L) != 0) {

            com.welmevia.helper.BindingHelper.bindTags(this.itemViewTags, viewModelTags);
            this.itemViewTagsContainer.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelTagsNotEmpty));
            this.itemViewTagsDivider.setVisibility(com.welmevia.helper.BindingHelper.convertBooleanToVisibility(viewModelTagsNotEmpty));
        }
        if ((dirtyFlags & 0x400021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemViewTitle, viewModelFormattedTitle);
        }
        // Runs the included binding's pending work now, so the icon values set above reach its
        // views in this same pass.
        executeBindingsOn(itemViewIcons);
    }
    /**
     * The source id chooses the listener: 1 is the file preview and 2 is the open-file row. In
     * both cases onFileClick is called on the view model.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelNotNull = false;
        switch(sourceId) {
            case 1: {
                // The view model is read at click time, so a click always goes to the most
                // recently set view model.
                com.welmevia.ui.archive.ArchiveItemViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                // When no view model is set, the click does nothing.
                if (viewModelNotNull) {
                    viewModel.onFileClick();
                }
                break;
            }
            case 2: {
                com.welmevia.ui.archive.ArchiveItemViewModel viewModel = mViewModel;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.onFileClick();
                }
                break;
            }
        }
    }
    /**
     * Bit layout: 0x1 is a view-model replacement or change to all properties, 0x2 is the icons
     * binding, 0x4 through 0x200000 are one property each, and 0x400000 is a full refresh. The
     * starting value of all ones is replaced by invalidateAll in the constructor. Every access
     * holds the lock on this binding.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
