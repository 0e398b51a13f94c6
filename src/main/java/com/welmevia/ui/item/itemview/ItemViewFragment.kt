package com.welmevia.ui.item.itemview

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.common.base.Preconditions
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.OpenFileTask
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemAction
import com.welmevia.data.model.item.ItemInstance
import com.welmevia.data.model.item.ItemParticipant
import com.welmevia.data.model.permission.ItemPermission
import com.welmevia.databinding.FragmentItemViewBinding
import com.welmevia.helper.isTablet
import com.welmevia.ui.activity.ItemPreviewActivity
import com.welmevia.ui.base.BaseFragment
import com.welmevia.ui.base.OnBackPressedListener
import com.welmevia.ui.dialog.ConfirmArchiveDialog
import com.welmevia.ui.dialog.ConfirmDeleteDialog
import com.welmevia.ui.dialog.ConfirmDeleteItemDialog
import com.welmevia.ui.dialog.ConfirmDeleteRecurringDialog
import com.welmevia.ui.dialog.ConfirmDuplicateDialog
import com.welmevia.ui.dialog.NotPermittedDialogFragment
import com.welmevia.ui.dialog.OnItemCompleteListener
import com.welmevia.ui.dialog.OnItemRestoreListener
import com.welmevia.ui.dialog.ProgressDialogFragment
import com.welmevia.ui.item.assignee.ItemAssigneeFragment
import com.welmevia.ui.item.assignee.ItemAssigneeViewModel
import com.welmevia.ui.item.base.ItemDuplicatingCallbackHandler
import com.welmevia.ui.item.followers.ItemFollowersFragment
import com.welmevia.ui.item.followers.OnFollowersEditedCallback
import com.welmevia.ui.item.history.ItemHistoryFragment
import com.welmevia.ui.item.itemedit.AttachFileAction
import com.welmevia.ui.item.itemedit.AttachFileActionsDelegate
import com.welmevia.ui.item.itemedit.ItemEditorActivity
import com.welmevia.ui.item.itemedit.OnAttachFileActionListener
import com.welmevia.ui.item.itemview.assignee.ItemAssigneeWithAvatarFragment
import com.welmevia.ui.item.itemview.followers.ItemFollowersRowFragment
import com.welmevia.ui.item.permissions.ItemPermissionsRowViewModel
import com.welmevia.ui.item.timelog.ItemTimeLogActivity
import com.welmevia.ui.upgradeaccount.dialog.UpgradeAccountDialog
import com.welmevia.widget.tinted.TintViewHelper
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import org.jetbrains.anko.sdk27.coroutines.textChangedListener

/**
 * Implements the dialog and child-fragment listener interfaces itself, so dialogs shown with this
 * fragment as target and child fragments given this as callback report their results straight back
 * here.
 */
class ItemViewFragment : BaseFragment(),
    ItemViewView,
    OnBackPressedListener,
    ItemAssigneeViewModel.OnAssigneeChangedCallback,
    ItemPermissionsRowViewModel.OnPermissionsChangedCallback,
    ItemViewFloatingMenuActionCallback,
    OnItemCompleteListener,
    OnItemRestoreListener,
    ConfirmDeleteDialog.OnConfirmDeleteDialogListener,
    ConfirmDuplicateDialog.OnConfirmDuplicateDialogListener,
    ConfirmDeleteRecurringDialog.OnConfirmDeleteRecurringDialogListener,
    ConfirmArchiveDialog.OnConfirmArchiveDialogListener,
    OnFollowersEditedCallback,
    OnAttachFileActionListener,
    KeyboardVisibilityEventListener {

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentItemViewBinding

    /**
     * Created in onCreate, before any view exists, so onCreateView can bind a model that already
     * holds restored state.
     */
    private lateinit var viewModel: ItemViewViewModel
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * A new instance is created in every onResume and removed in onPause; the non-null assertion
     * in onPause relies on onResume having run first.
     */
    private var viewModelChangedCallback: Observable.OnPropertyChangedCallback? = null
    /**
     * Assigned only when the host activity resumes, which is why both unregister sites check
     * isInitialized first.
     */
    private lateinit var keyboardWatcher: Unregistrar

    /**
     * Tints for the comment indicator and send icon: disabled while the comment text is blank,
     * enabled otherwise.
     */
    val disabledTintColor = TintViewHelper.DISABLED_TINT_COLOR
    val enabledTintColor = TintViewHelper.ENABLED_TINT_COLOR

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without an arguments bundle; newInstance always
        // supplies one.
        val arguments = arguments!!
        // Fails with IllegalArgumentException when no item id was passed, before createViewModel
        // reads it.
        Preconditions.checkArgument(arguments.containsKey(KEY_ITEM_ID))
        setHasOptionsMenu(true)
        viewModel = createViewModel()
        viewModel.onRestoreState(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_item_view, container, false)
        binding.viewModel = viewModel
        binding.itemViewFabMenu.setCallback(this)
        // With no item animator, these lists apply changes without add, remove or change
        // animations.
        binding.itemViewSubitemsWithPreviewList.itemAnimator = null
        binding.itemViewFileWithoutPreviewList.itemAnimator = null
        binding.itemViewNonFileSubitemsWithoutPreview.itemAnimator = null
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // BottomSheetBehavior.from throws IllegalArgumentException unless the sheet view's layout
        // params carry a BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from<View>(view.findViewById(R.id.item_view_history_sheet))

        with(bottomSheetBehavior) {
            // Not hideable and not skipping the collapsed state, so the sheet can only move
            // between collapsed and expanded and cannot be swiped away.
            this.isHideable = false
            this.skipCollapsed = false

            this.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Dragging, settling or expanding the sheet closes an open floating menu, so
                    // the menu does not stay open while the sheet is moving.
                    if (newState != STATE_COLLAPSED && newState != STATE_HIDDEN) {
                        if (binding.itemViewFabMenu.isMenuOpened) {
                            binding.itemViewFabMenu.closeMenu()
                        }
                    }

                    // Once the sheet is back down, focus leaves the comment field through
                    // resetFocus.
                    if (newState == STATE_COLLAPSED || newState == STATE_HIDDEN) {
                        resetFocus()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }

        // Observes the activity's lifecycle, not the fragment's, so the keyboard listener follows
        // the activity's resume and pause; onDestroyView removes the observer.
        activity?.lifecycle?.addObserver(activityLifecycleObserver)

        // Child fragments are added only on first creation, because after recreation the
        // FragmentManager restores them. If the view model has no item yet, nothing is added here.
        if (savedInstanceState == null && viewModel.item != null) {
            showAssigneeFragment()
            showPermissionsFragment()
            showParticipantsFragment()
            if (arguments!!.getBoolean(KEY_DISPLAY_HISTORY)) {
                // The expansion runs 300 ms later on the UI thread rather than during view
                // creation.
                binding.itemViewRootContainer.postDelayed({
                    bottomSheetBehavior.state = STATE_EXPANDED
                }, 300)
            }
        }

        // With nested scrolling off, this list does not take part in nested scrolling with its
        // scrolling parent.
        binding.itemViewNonFileSubitemsWithoutPreview.setNestedScrollingEnabled(false)

        // Re-attaches this fragment as the callback of a permissions fragment that already exists,
        // such as one restored after recreation. On first creation the commit above runs
        // asynchronously, so this usually finds nothing, and updatePermissionsFragment in onResume
        // sets the callback instead.
        val permissionsFragment = childFragmentManager.findFragmentById(R.id.item_view_permissions_container) as ItemPermissionAvatarsRowFragment?
        permissionsFragment?.setPermissionsChangedCallback(this)

        val intent = activity!!.intent

        // Only on phones is the background given a transition name built from the
        // "transitionTitleId" extra, which defaults to 0 when absent.
        if (!context.isTablet()) {
            initViewsTransitionNames(intent.getLongExtra("transitionTitleId", 0))
            if (savedInstanceState == null) {
                if (arguments!!.getBoolean(KEY_WITH_ENTER_ANIMATION)) {
                }
            }
        }
        // Starts the postponed enter transition on every device type, after any transition name
        // has been set.
        activity!!.supportStartPostponedEnterTransition()

        // The indicator and send icon start out disabled. The listener switches them to enabled
        // once the text has a non-whitespace character, for example "  " stays disabled and " a"
        // enables them.
        binding.itemViewCommentStatus.setBackgroundColor(disabledTintColor)
        ImageViewCompat.setImageTintList(binding.itemViewCommentSend, ColorStateList.valueOf(disabledTintColor))
        binding.itemViewEditComment.textChangedListener {
            afterTextChanged {
                // afterTextChanged can pass a null Editable; that case is skipped and the tint is
                // left unchanged.
                it?.let {
                    binding.itemViewCommentStatus.setBackgroundColor(if (it.isBlank()) disabledTintColor else enabledTintColor)
                    ImageViewCompat.setImageTintList(binding.itemViewCommentSend,
                        ColorStateList.valueOf(if (it.isBlank()) disabledTintColor else enabledTintColor))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        viewModelChangedCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, propertyId: Int) {
                // generated binding id of the file previews property
                if (propertyId == 24) {
                    binding.itemViewFilePreview.setPreviews(viewModel.filePreviews)
                }
            }
        }

        // The callback is registered before start(), so property changes raised while the model
        // starts already reach it.
        viewModel.addOnPropertyChangedCallback(viewModelChangedCallback!!)
        viewModel.start()
        // Clears the activity title so the toolbar shows none while this screen is visible.
        activity!!.title = ""

        // Sets the previews directly once, because the callback only reacts to changes made after
        // it was registered.
        binding.itemViewFilePreview.setPreviews(viewModel.filePreviews)

        // On every resume, existing child fragments are re-initialised with the current item and
        // get this fragment set again as their callback.
        val item = viewModel.item
        if (item != null) {
            updateAssigneeFragment(item)
            updatePermissionsFragment(item)
            updateParticipantsFragment(item)
            updateHistoryFragment(item)
        }
    }

    override fun onPause() {
        // Undoes onResume in reverse order, so no preview updates arrive while the model is
        // stopped.
        viewModel.removeOnPropertyChangedCallback(viewModelChangedCallback!!)
        viewModel.stop()
        super.onPause()
    }

    override fun onDestroyView() {
        activity?.lifecycle?.removeObserver(activityLifecycleObserver)
        // keyboardWatcher exists only if the activity resumed at least once while this view was
        // alive.
        if (this::keyboardWatcher.isInitialized) {
            keyboardWatcher.unregister()
        }
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The view model writes its state and returns the bundle that is then handed to the base
        // class.
        val stateBundle = viewModel.onSaveState(outState)
        super.onSaveInstanceState(stateBundle)
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // MenuBuilder is a restricted AppCompat class, hence the lint suppression; with optional
        // icons visible, overflow entries show their icons.
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
        super.onCreateOptionsMenu(menu, inflater)
        // While a child fragment fills the root container, such as the participants screen, the
        // item menu is not inflated. A fragment that is being removed does not count, so the menu
        // comes back while that screen is being popped.
        val rootFragment = childFragmentManager.findFragmentById(R.id.item_view_root_container)
        if (rootFragment != null && !rootFragment.isRemoving) {
            return
        }

        inflater.inflate(R.menu.item_view, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Visibility is recalculated from the view model each time the menu is prepared; the safe
        // calls cover a menu in which these entries were never inflated.
        menu.findItem(R.id.item_view_time_tracking_item)?.let { it.isVisible = viewModel.shouldBeAbleLogTime }
        menu.findItem(R.id.item_view_duplicate_item)?.let { it.isVisible = viewModel.shouldBeAbleDuplicate }
        menu.findItem(R.id.item_view_archive_item)?.let { it.isVisible = viewModel.shouldBeAbleArchive }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each known entry hands off to the view model and consumes the event; any other id goes
        // to the base class.
        when (item.itemId) {
            R.id.item_view_edit_item -> {
                viewModel.onItemEditRequested()
                return true
            }
            R.id.item_view_delete_item -> {
                viewModel.onItemDeleteRequested()
                return true
            }
            R.id.item_view_time_tracking_item -> {
                viewModel.onTrackTimeRequested()
                return true
            }
            R.id.item_view_duplicate_item -> {
                viewModel.onItemDuplicateRequested()
                return true
            }
            R.id.item_view_archive_item -> {
                viewModel.onItemArchiveRequested()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The delegate decides which request codes and results belong to it, and everything else
        // falls through to super. In its callbacks a null URI or a null error is ignored.
        if (attachFileActionsDelegate.willHandleActivityResult(requestCode, resultCode, data)) {
            attachFileActionsDelegate.handleActivityResult(activity!!, requestCode, resultCode, data, { fileUri ->
                if (fileUri != null) {
                    viewModel.onFileAttachmentSelected(fileUri)
                }
            }, { e ->
                if (e != null) {
                    showError(e)
                }
            })
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun initViewsTransitionNames(transitionId: Long) {
        // The transition id is formatted into a string template, so id 42 and id 43 yield
        // different transition names.
        binding.itemViewBackground.transitionName = getString(R.string.transition_name_item_to_details_background_template, transitionId)
    }

    /**
     * Adds the assignee row only when its container is empty and the item is known; replace on an
     * empty container acts as an add, and commit runs asynchronously.
     */
    private fun showAssigneeFragment() {
        val assigneeFragment = childFragmentManager.findFragmentById(R.id.item_view_assignee_container)

        val item = viewModel.item

        if (assigneeFragment == null && item != null) {
            val newFragment = ItemAssigneeWithAvatarFragment.newInstance(item, true)
            childFragmentManager.beginTransaction().replace(R.id.item_view_assignee_container, newFragment).commit()
        }
    }

    /**
     * Does nothing when the container is empty; otherwise sets this fragment as the assignee
     * callback and reloads the row with the given item.
     */
    private fun updateAssigneeFragment(item: Item) {
        val assigneeFragment = childFragmentManager.findFragmentById(R.id.item_view_assignee_container) as ItemAssigneeFragment?
        if (assigneeFragment != null) {
            assigneeFragment.setAssigneeChangedCallback(this)
            assigneeFragment.initWithItem(item)
        }
    }


    private fun updateHistoryFragment(item: Item) {
        // Looks the history fragment up by the bottom sheet's id; if none is found, the call does
        // nothing.
        val fragment = childFragmentManager.findFragmentById(R.id.item_view_history_sheet) as ItemHistoryFragment?
        if (fragment != null) {
            fragment.initWithItem(item)
        }
    }

    /**
     * Follows the same pattern as showAssigneeFragment: it adds the fragment only to an empty
     * container and only when the item is known.
     */
    private fun showPermissionsFragment() {
        var permissionsFragment = childFragmentManager.findFragmentById(R.id.item_view_permissions_container)

        val item = viewModel.item

        if (permissionsFragment == null && item != null) {
            permissionsFragment = ItemPermissionAvatarsRowFragment.newInstance(item)
            childFragmentManager.beginTransaction().replace(R.id.item_view_permissions_container, permissionsFragment).commit()
        }
    }

    /**
     * Sets this fragment as the permissions callback again and reloads the row; an empty container
     * is skipped.
     */
    private fun updatePermissionsFragment(item: Item) {
        val permissionFragment = childFragmentManager.findFragmentById(R.id.item_view_permissions_container) as ItemPermissionAvatarsRowFragment?
        if (permissionFragment != null) {
            permissionFragment.setPermissionsChangedCallback(this)
            permissionFragment.initWithItem(item)
        }
    }

    /**
     * Unlike the other update methods, this sets no callback; participant edits come back through
     * onParticipantsEdited.
     */
    private fun updateParticipantsFragment(item: Item) {
        val followersRowFragment = childFragmentManager.findFragmentById(R.id.item_view_participants_container) as ItemFollowersRowFragment?
        if (followersRowFragment != null) {
            followersRowFragment.initWithItem(item)
        }
    }

    /**
     * Adds the participants row only to an empty container and only when the item is known.
     */
    private fun showParticipantsFragment() {
        var followersRowFragment = childFragmentManager.findFragmentById(R.id.item_view_participants_container)

        val item = viewModel.item

        if (followersRowFragment == null && item != null) {
            followersRowFragment = ItemFollowersRowFragment.newInstance(item)
            childFragmentManager.beginTransaction().replace(R.id.item_view_participants_container, followersRowFragment).commit()
        }
    }

    /**
     * Property initialisers run when the fragment is constructed, so this observer exists before
     * onViewCreated registers it, even though it is declared further down.
     */
    private val activityLifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onActivityResumed() {
            activity?.let {
                // Each activity resume registers a new listener and replaces the previous
                // Unregistrar, which onActivityPaused has already released.
                keyboardWatcher = KeyboardVisibilityEvent.registerEventListener(it, this@ItemViewFragment)
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onActivityPaused() {
            if (this@ItemViewFragment::keyboardWatcher.isInitialized) {
                keyboardWatcher.unregister()
            }
        }
    }

    /**
     * The date is read back through getSerializable with a safe cast, so it becomes null when
     * absent or not a String. getLong would return 0 for a missing id, but onCreate has already
     * checked that the id is present.
     */
    override fun createViewModel(): ItemViewViewModel {
        return ItemViewViewModel(this, activity!!,
                arguments!!.getLong(KEY_ITEM_ID),
                arguments!!.getSerializable(KEY_ITEM_AT_CERTAIN_DATE) as? String)
    }

    override fun startItemEditor(item: Item) {
        activity?.let {
            ContextCompat.startActivity(it, ItemEditorActivity.getIntent(it, item, false), null)
        }
    }

    override fun startItemHistory(item: Item) {
        activity?.let {
            // Opens a new ItemViewActivity for this item instead of expanding the local sheet; a
            // null id is passed as 0.
            ContextCompat.startActivity(it, ItemViewActivity.getStartIntent(it, item.id ?: 0, true, false), null)
        }
    }

    override fun startItemFullScreenPreview(item: Item) {
        val intent = ItemPreviewActivity.getStartIntent(activity, item)
        ContextCompat.startActivity(activity!!, intent, null)
    }

    override fun showActionNotPermitted(item: Item, action: ItemAction) {
        // Shows the dialog through baseActivity rather than this fragment's child fragment
        // manager.
        NotPermittedDialogFragment.show(baseActivity, action, item)
    }

    override fun startTimeTrackingScreen(item: Item) {
        ContextCompat.startActivity(activity!!, ItemTimeLogActivity.getStartIntent(activity, item), null)
    }

    override fun routeToItemRestoring(item: Item) {
        // Passes this fragment as the listener, so the result arrives in onItemRestored or
        // onItemCompleted below.
        completionRouter.requestRestoreItem(item, this, childFragmentManager)
    }

    override fun routeToItemCompletion(item: Item) {
        completionRouter.requestCompleteItem(item, this, childFragmentManager)
    }

    override fun startSubitemView(item: Item, clickedView: View) {
        // A subitem without an id gives no navigation at all.
        val itemId = item.id ?: return
        activity?.let {
            ContextCompat.startActivity(it, ItemViewActivity.getStartIntent(it, itemId, false, false), null)
        }
    }

    override fun updatePermissions(item: Item) {
        updatePermissionsFragment(item)
    }

    override fun updateParticipants(item: Item) {
        updateParticipantsFragment(item)
    }

    override fun openFile(fileItem: Item) {
        OpenFileTask(baseActivity, fileItem).execute()
    }

    override fun openFileAttachmentSelector() {
        attachFileActionsDelegate.showAttachmentTypeSelectionDialog(childFragmentManager)
    }

    override fun onAttachActionSelected(action: AttachFileAction) {
        // Only file and picture attachment are handled; any other action is ignored.
        when (action) {
            AttachFileAction.ATTACH_FILE -> attachFileActionsDelegate.openFileAttachmentSelector(this)
            AttachFileAction.TAKE_PICTURE -> attachFileActionsDelegate.openPictureAttachmentSelector(this)
            else -> {}
        }
    }

    override fun showError(message: String) {
        errorInformer.showErrorInfo(activity!!, message)
    }

    override fun showScreenNotification(notificationText: String) {
        notificator.showScreenNotification(context!!, notificationText)
    }

    override fun showProgress() {
        // Committing with state loss allowed means a call made after onSaveInstanceState does not
        // throw. The tag is what lets hideProgress find the dialog.
        childFragmentManager.beginTransaction()
            .add(ProgressDialogFragment.newInstance(getString(R.string.dialog_please_wait), false),
                PROGRESS_DIALOG_TAG)
            .commitAllowingStateLoss()
    }

    override fun hideProgress() {
        // Does nothing when no dialog with the progress tag is present.
        val fragment = childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) as ProgressDialogFragment?
        fragment?.dismissAllowingStateLoss()
    }

    override fun showItemDeleteConfirmationDialog(item: Item, certainDateToDelete: String?) {
        // With a date, the dialog targets that dated instance of the item; without one, it targets
        // the whole item.
        if (certainDateToDelete != null) {
            ConfirmDeleteItemDialog.show(this, item, certainDateToDelete)
        } else {
            ConfirmDeleteItemDialog.show(this, item, true)
        }
    }

    override fun showItemArchiveConfirmationDialog(item: Item) {
        val message = getString(R.string.dialog_archive_item_title)
        // The "markerItem" marker is passed to the dialog, but onArchiveConfirmed ignores the
        // marker it gets back.
        ConfirmArchiveDialog.show(this, message, item.nonNullId, "markerItem")
    }

    override fun showItemDuplicateConfirmationDialog(item: Item) {
        ConfirmDuplicateDialog.show(this, item.nonNullId)
    }

    override fun showUpgradeAccountDialog(headline: String?) {
        UpgradeAccountDialog.Builder(context!!)
                .setHeadline(headline)
                .build()
                .show()
    }

    override fun showItemTimeLog(item: Item) {
        ContextCompat.startActivity(activity!!, ItemTimeLogActivity.getStartIntent(activity, item), null)
    }

    override fun exit() {
        // Closes the floating menu before finishing the activity.
        if (binding.itemViewFabMenu.isMenuOpened) {
            binding.itemViewFabMenu.closeMenu()
        }
        activity!!.finish()
    }

    override fun showItemParticipantsDetails(item: Item) {
        // The options menu is turned off while the participants screen covers the root container.
        // It comes back in onBackPressed or onParticipantsEdited, and the back-stack entry lets
        // Back pop this screen.
        setHasOptionsMenu(false)
        val fragment = ItemFollowersFragment.newInstance(item)

        childFragmentManager
                .beginTransaction()
                .replace(R.id.item_view_root_container, fragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(null)
                .commit()
    }

    override fun onAssigneeChanged(item: Item, newAssignee: Contact?, itemPermissionsAfterAssigning: List<ItemPermission>) {
        viewModel.onAssigneeChanged(newAssignee, itemPermissionsAfterAssigning)
    }

    override fun onPermissionsChanged(item: Item, newPermissions: List<ItemPermission>) {
        viewModel.onPermissionsChanged(newPermissions)
    }

    override fun onAddSubtaskClicked() {
        viewModel.onCreateSubtaskRequested()
    }

    override fun onAttachDocumentClicked() {
        viewModel.onAttachDocumentRequested()
    }

    override fun onLogTimeClicked() {
        viewModel.onTrackTimeRequested()
    }

    override fun onItemRestored(item: Item) {
        viewModel.onItemCompletionReverted()
    }

    override fun onItemCompleted(item: Item) {
        viewModel.onItemCompleted()
    }

    /**
     * Only the id is forwarded; guid and marker are not used.
     */
    override fun onDeleteConfirmed(id: Long, guid: String?, marker: String?) {
        viewModel.onDeleteConfirmed(id)
    }

    override fun onDeleteRecurringConfirmed(deleteInstance: Boolean, itemInstance: ItemInstance) {
        viewModel.onDeleteRecurringConfirmed(deleteInstance, itemInstance)
    }

    override fun onDuplicateConfirmed(id: Long) {
        // Duplication bypasses the view model: the handler duplicates the item and notifies, and
        // then the screen closes.
        ItemDuplicatingCallbackHandler().onDuplicateConfirmed(context!!, id, notificator)
        exit()
    }

    override fun onArchiveConfirmed(id: Long, marker: String?) {
        viewModel.onArchiveConfirmed(id)
    }

    override fun onBackPressed(): Boolean {
        // On phones an open floating menu is closed whether or not anything is popped afterwards.
        if (!context.isTablet()) {
            if (binding.itemViewFabMenu.isMenuOpened) {
                binding.itemViewFabMenu.closeMenu()
            }
        }
        // Returns true only when a child back-stack entry, such as the participants screen, was
        // popped; then the menu and empty title are restored. Returning false lets the host handle
        // Back.
        val handled = childFragmentManager.popBackStackImmediate()
        if (handled) {
            setHasOptionsMenu(true)
            activity!!.title = ""
        }
        return handled
    }

    override fun onParticipantsEdited(selectedParticipants: List<ItemParticipant>) {
        val currentFragment = childFragmentManager.findFragmentById(R.id.item_view_root_container)
        // Pops only when the followers screen is on top, then restores the title and menu and
        // passes the selection to the view model.
        if (currentFragment != null && currentFragment is ItemFollowersFragment) {
            childFragmentManager.popBackStackImmediate()
        }
        activity!!.title = ""
        setHasOptionsMenu(true)
        viewModel.onParticipantsChanged(selectedParticipants)
    }

    override fun showCommentSent() {
        // Clearing the text triggers afterTextChanged, which puts the send controls back in their
        // disabled tint.
        binding.itemViewEditComment.setText("")
    }

    /**
     * The keyboard height is not known from this event, so 0 is passed on.
     */
    override fun onVisibilityChanged(isOpen: Boolean) = if (isOpen) onKeyboardOpened(0) else onKeyboardClosed()

    fun onKeyboardOpened(keyboardHeight: Int) {
        // The isInitialized check covers keyboard events that arrive before onViewCreated has
        // assigned the behavior; the sheet is expanded only if it is not already expanded.
        if (this::bottomSheetBehavior.isInitialized && bottomSheetBehavior.state != STATE_EXPANDED) {
            bottomSheetBehavior.state = STATE_EXPANDED
        }
        binding.itemViewFabMenu.hide(false)
    }

    fun onKeyboardClosed() {
        binding.itemViewFabMenu.show(false)
    }

    private fun resetFocus() {
        binding.itemViewEditComment.clearFocus()
        // Moving focus to focusView takes it away from the comment field.
        binding.focusView.requestFocus()
    }

    /**
     * Both are created on first use, which for the delegate may be inside onActivityResult.
     */
    private val completionRouter by lazy { Injection.provideItemCompletionRouter() }
    private val attachFileActionsDelegate by lazy {
        AttachFileActionsDelegate()
    }

    companion object {
        private const val KEY_ITEM_ID = "item_id"
        /**
         * The date is stored with putString and read with getSerializable; a String is
         * Serializable, so the cast in createViewModel succeeds.
         */
        private const val KEY_ITEM_AT_CERTAIN_DATE = "is_item_at_certain_date"
        private const val KEY_DISPLAY_HISTORY = "display_history"
        private const val KEY_WITH_ENTER_ANIMATION = "with_enter_animation"

        private const val PROGRESS_DIALOG_TAG = "progress_dialog"

        /**
         * withEnterAnimation defaults to true; the item id is required, because onCreate rejects
         * arguments without it.
         */
        fun newInstance(localItemId: Long, itemAtCertainDate: String?, displayHistory: Boolean, withEnterAnimation: Boolean = true): ItemViewFragment {
            val itemViewFragment = ItemViewFragment()
            val arguments = Bundle()
            arguments.putLong(KEY_ITEM_ID, localItemId)
            arguments.putBoolean(KEY_DISPLAY_HISTORY, displayHistory)
            arguments.putBoolean(KEY_WITH_ENTER_ANIMATION, withEnterAnimation)
            arguments.putString(KEY_ITEM_AT_CERTAIN_DATE, itemAtCertainDate)
            itemViewFragment.arguments = arguments
            return itemViewFragment
        }
    }
}
