/*
 * Edits an Item in place. The working copy comes from the saved state or the intent, while a copy
 * from the intent alone detects unsaved changes, and showFields redraws every field from the item
 * after each change. Picker dialogs and the alerts, assignee and permissions fragments report
 * through the listener interfaces implemented here, each writing straight into the item. Tags stay
 * in two LiveData lists until saving. Saving reads and checks the title; a new file item with a
 * chosen file is uploaded first and the screen waits for UploadFileFinishEvent. The item is then
 * stored as pending with its tags, and a sync is requested.
 */
package com.welmevia.ui.item.itemedit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.format.DateUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.model.NewItemFactory
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemAlert
import com.welmevia.data.model.item.ItemCategory
import com.welmevia.data.model.item.ItemPriority
import com.welmevia.data.model.item.Tag
import com.welmevia.data.model.permission.ItemPermission
import com.welmevia.data.repository.criteria.item.ItemByInternalIdQuery
import com.welmevia.data.repository.criteria.itemtag.AllTags
import com.welmevia.data.serialization.base.UnwrapperFactory
import com.welmevia.data.serialization.base.WrapperFactory
import com.welmevia.databinding.ActivityItemEditorBinding
import com.welmevia.ui.activity.ItemDescriptionEditorActivity
import com.welmevia.ui.base.BaseActivity
import com.welmevia.ui.dialog.ConfirmLoseChangesDialog
import com.welmevia.ui.dialog.DateTimePickerDialogFragment
import com.welmevia.ui.dialog.PriorityPickerDialogFragment
import com.welmevia.ui.dialog.ProjectPickerDialogFragment
import com.welmevia.ui.dialog.client.ClientPickerDialogFragment
import com.welmevia.ui.item.alert.ItemAlertsFragment
import com.welmevia.ui.item.alert.OnItemAlertsChangedListener
import com.welmevia.ui.item.assignee.ItemAssigneeViewModel
import com.welmevia.ui.item.itemview.ItemPermissionAvatarsRowFragment
import com.welmevia.ui.item.itemview.OnAttachmentCreatedEvent
import com.welmevia.ui.item.itemview.assignee.ItemAssigneeWithAvatarFragment
import com.welmevia.ui.item.itemview.followers.ItemFollowersRowFragment
import com.welmevia.ui.item.permissions.ItemPermissionsRowViewModel
import com.welmevia.ui.item.tags.OnTagClickListener
import com.welmevia.ui.item.tags.TagsEditingController
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Creates or edits an item (task, event, note, file, contact): title, description, date, priority,
 * star, project or client, assignee, sharing, alerts and tags (followers are shown); a new file
 * item also gets its file uploaded.
 * Saving stores the item as pending and asks for the pending changes to be sent.
 */
class ItemEditorActivity : BaseActivity(),
        TagsEditingController,
        OnItemAlertsChangedListener,
        ItemAssigneeViewModel.OnAssigneeChangedCallback,
        ItemPermissionsRowViewModel.OnPermissionsChangedCallback,
        DateTimePickerDialogFragment.OnDateTimePickerListener,
        PriorityPickerDialogFragment.OnPrioritySelectListener,
        ProjectPickerDialogFragment.OnProjectSelectListener,
        ClientPickerDialogFragment.OnClientSelectListener,
        ConfirmLoseChangesDialog.OnConfirmLoseChangesListener {

    private lateinit var binding: ActivityItemEditorBinding
    private lateinit var item: Item
    /**
     * Taken from the intent even after recreation, so onBackPressed compares against what the
     * screen was opened with.
     */
    private lateinit var originalItem: Item
    /**
     * When false, the project and client rows are hidden.
     */
    private var isParentSelectionAllowed = true
    /**
     * The file picked for a new file item. It survives recreation under KEY_FILE_TO_UPLOAD and is
     * uploaded on save.
     */
    private var fileToUpload: Uri? = null
    private val itemsRepository by lazy { Injection.provideItemsRepository() }
    private val attachFileActionsDelegate = AttachFileActionsDelegate()

    /**
     * Tags chosen for the item; they reach the tags repository only in storeAndFinish.
     */
    private val selectedTags = MutableLiveData<List<Tag>?>(emptyList())
    /**
     * Every known tag whose name is not selected, recomputed by updateAvailableTags after each
     * change.
     */
    private val availableTags = MutableLiveData<List<Tag>?>(emptyList())
    /**
     * A snapshot loaded once in initTags; tags created later are not added to it.
     */
    private var allTags: List<Tag> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved state wins over the intent, so edits made before a recreation are kept.
        val extra = (savedInstanceState?.getParcelable<Parcelable>(KEY_ITEM) ?: intent.getParcelableExtra(KEY_ITEM))
        item = UnwrapperFactory.buildForType<Item>(Item::class.java).unwrap(extra) as Item
        originalItem = UnwrapperFactory.buildForType<Item>(Item::class.java).unwrap(intent.getParcelableExtra(KEY_ITEM)) as Item
        isParentSelectionAllowed = intent.getBooleanExtra(KEY_PARENT_SELECTION_ALLOWED, true)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_item_editor)
        binding.saveVisible = ObservableBoolean(true)

        // The title is written to the field only here. item.title catches up only through
        // readTitle, which is why save, back and state saving call it first.
        binding.itemEditorTitle.setText(item.title)
        binding.itemEditorClose.setOnClickListener { onBackPressed() }
        binding.itemEditorSave.setOnClickListener { save() }
        binding.itemEditorStar.setOnClickListener {
            item.setIsStarred(!item.isStarred)
            showFields()
        }
        binding.itemEditorDescriptionRow.setOnClickListener {
            // The edited text comes back in onActivityResult under REQUEST_DESCRIPTION.
            startActivityForResult(ItemDescriptionEditorActivity.getIntent(this, item.description, false, false), REQUEST_DESCRIPTION)
        }
        binding.itemEditorDateRow.setOnClickListener {
            // Seeded with the start time in milliseconds, or null when the item has none.
            DateTimePickerDialogFragment.newInstance(item.startDate?.time).show(supportFragmentManager, TAG_DIALOG)
        }
        binding.itemEditorPriorityRow.setOnClickListener {
            PriorityPickerDialogFragment.newInstance(item.priorityEnum).show(supportFragmentManager, TAG_DIALOG)
        }
        binding.itemEditorProjectRow.setOnClickListener {
            // The picker gets the current client and project ids, either of which may be null.
            ProjectPickerDialogFragment.newInstance(findClient()?.id, findProject()?.id).show(supportFragmentManager, TAG_DIALOG)
        }
        binding.itemEditorClientRow.setOnClickListener {
            ClientPickerDialogFragment.newInstance(findClient()?.id).show(supportFragmentManager, TAG_DIALOG)
        }
        // Uses the activity overload, so the pick returns to this activity's onActivityResult.
        binding.itemEditorUploadFileRow.setOnClickListener { attachFileActionsDelegate.openFileAttachmentSelector(this) }
        fileToUpload = savedInstanceState?.getParcelable(KEY_FILE_TO_UPLOAD)
        initTags(savedInstanceState?.getStringArrayList(KEY_SELECTED_TAGS))

        // Child fragments are added only on first creation; after a recreation the fragment
        // manager restores them, which is why the callbacks below are set again in both cases. The
        // alerts fragment receives whether the item is not a note.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.item_editor_alerts_container, ItemAlertsFragment.newInstance(item.alerts.toList(), item.category != ItemCategory.Note))
                    .replace(R.id.item_editor_assignee_container, ItemAssigneeWithAvatarFragment.newInstance(item, true))
                    .replace(R.id.item_editor_permissions_container, ItemPermissionAvatarsRowFragment.newInstance(item))
                    .replace(R.id.item_editor_participants_root_container, ItemFollowersRowFragment.newInstance(item))
                    .commitNow()
        }
        (supportFragmentManager.findFragmentById(R.id.item_editor_assignee_container) as? ItemAssigneeWithAvatarFragment)
                ?.setAssigneeChangedCallback(this)
        (supportFragmentManager.findFragmentById(R.id.item_editor_permissions_container) as? ItemPermissionAvatarsRowFragment)
                ?.setPermissionsChangedCallback(this)
        // First draw, made after fileToUpload is restored so that the upload row can show its
        // name.
        showFields()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Copies the typed title into the item so the saved item carries it.
        readTitle()
        outState.putParcelable(KEY_ITEM, WrapperFactory.buildForType<Item>(Item::class.java).wrap(item))
        outState.putParcelable(KEY_FILE_TO_UPLOAD, fileToUpload)
        // Only tag names are saved. initTags turns them back into tags, making new ones for names
        // it cannot find.
        outState.putStringArrayList(KEY_SELECTED_TAGS, ArrayList(selectedTags.value.orEmpty().map { it.name }))
        super.onSaveInstanceState(outState)
    }

    /**
     * Redraws every field from the item; project and client are queried from the repository on
     * each call.
     */
    private fun showFields() {
        val project = findProject()
        val client = findClient()
        binding.itemEditorToolbarTitle.setText(if (item.isNew) R.string.item_editor_title_new else R.string.item_editor_title_edit)
        binding.itemEditorDescription.text = item.description
        // Null, and so an empty date text, when the item has no start date.
        binding.itemEditorDate.text = item.startDate?.let { DateUtils.formatDateTime(this, it.time, DATE_FLAGS) }
        binding.itemEditorPriority.setText(item.priorityEnum.textResId)
        binding.itemEditorPriorityIcon.setImageResource(item.priorityEnum.iconResId)
        binding.itemEditorStar.isSelected = item.isStarred
        binding.itemEditorProject.text = project?.title
        binding.itemEditorClient.text = client?.title
        // Icons are recoloured only when a project or client exists; otherwise they keep their
        // current colour.
        project?.let { binding.itemEditorProjectIcon.setColor(parseColor(it.colorValue)) }
        client?.let { binding.itemEditorClientIcon.setColor(parseColor(it.colorValue)) }
        val parentRows = if (isParentSelectionAllowed) View.VISIBLE else View.GONE
        binding.itemEditorProjectRow.visibility = parentRows
        binding.itemEditorClientRow.visibility = parentRows
        // The upload row is shown only for file items with external id 0.
        val fileRows = if (item.category == ItemCategory.File && item.externalId == 0L) View.VISIBLE else View.GONE
        binding.itemEditorUploadFileRow.visibility = fileRows
        binding.itemEditorUploadFile.text = fileToUpload?.lastPathSegment
        binding.itemEditorDateRow.visibility = if (item.supportDate()) View.VISIBLE else View.GONE
    }

    /** The project the item sits in (its parent), if any. */
    private fun findProject(): Item? = parentItem()?.takeIf { it.isProject }

    /** The client the item or its project sits in, if any. */
    private fun findClient(): Item? {
        // Example: a parent client is returned as it is. A parent project returns its own parent
        // if that is a client. Any other parent, or none, gives null.
        val parent = parentItem() ?: return null
        if (parent.category == ItemCategory.Client) return parent
        return parent.takeIf { it.isProject }?.parentId?.let { itemsRepository.query(ItemByInternalIdQuery(it)) }
                ?.takeIf { it.category == ItemCategory.Client }
    }

    /**
     * Looked up by the item's internal parent id.
     */
    private fun parentItem(): Item? = item.parentId?.let { itemsRepository.query(ItemByInternalIdQuery(it)) }

    /** Moves the item under [parent]; a new item takes over the parent's permissions. */
    private fun setParent(parent: Item?) {
        // All three parent references move together; a null parent sets them to null, null and 0.
        item.setParentId(parent?.id)
        item.setParentGuid(parent?.guid)
        item.setExternalParentId(parent?.externalId ?: 0L)
        // Existing items keep their permissions. Only a new item inherits the parent's, and only
        // when a parent is set.
        if (parent != null && item.isNew) {
            item.setPermissions(Injection.provideDefaultPermissionsFactory().buildInheritedPermissions(parent, item))
        }
        showFields()
    }

    private fun readTitle() {
        // Trimmed, so a title made only of spaces counts as empty in save.
        item.setTitle(binding.itemEditorTitle.text.toString().trim())
    }

    private fun save() {
        readTitle()
        // An empty title blocks saving and shows an error on the field.
        if (item.title.isEmpty()) {
            binding.itemEditorTitle.error = getString(R.string.error_title_is_required)
            return
        }
        val upload = fileToUpload
        // A new file item with no file chosen is stored directly, without an upload.
        if (item.category == ItemCategory.File && item.externalId == 0L && upload != null) {
            // The file goes up first; the item is stored once the server knows it.
            showProgress(getString(R.string.dialog_please_wait))
            // The item is stored later by onEvent for UploadFileFinishEvent; the progress dialog
            // stays until then.
            UploadFileTask(upload, item.guid).start()
            return
        }
        storeAndFinish()
    }

    private fun storeAndFinish() {
        item.setIsPending(true)
        item.updateVersion()
        itemsRepository.putAndNotify(item)
        val tagsRepository = Injection.provideItemsTagsRepository()
        val tags = selectedTags.value.orEmpty()
        // Tags without a local id are put first, so every selected tag is stored when
        // replaceItemTags runs.
        tags.filter { it.localId == null }.forEach { tagsRepository.put(it) }
        tagsRepository.replaceItemTags(item, tags)
        item.resetTagsWithThisItem()
        // The screen closes with RESULT_OK right after the request, without waiting for the send.
        Injection.provideSyncManager().requestSendOfPendingChanges()
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        readTitle()
        // Only title, description, start date and parent count as changes here. Edits to priority,
        // star, tags or alerts leave without a prompt.
        if (item.title != originalItem.title || item.description != originalItem.description
                || item.startDate != originalItem.startDate || item.parentId != originalItem.parentId) {
            ConfirmLoseChangesDialog.show(this)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Leaving after confirmation discards the working copy without storing it.
     */
    override fun onConfirmLoseChanges() = finish()

    override fun onCancelLoseChanges() = Unit

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_DESCRIPTION && resultCode == Activity.RESULT_OK && data != null) {
            item.setDescription(ItemDescriptionEditorActivity.getText(data))
            showFields()
        } else if (attachFileActionsDelegate.willHandleActivityResult(requestCode, resultCode, data)) {
            // The delegate ignores cancelled picks and reports either a uri, which is kept and
            // shown, or an error message.
            attachFileActionsDelegate.handleActivityResult(this, requestCode, resultCode, data,
                    { uri -> fileToUpload = uri; showFields() },
                    { message -> showErrorDialog(message ?: getString(R.string.a_fp_file_can_not_be_attached, "")) })
        }
    }

    // region pickers

    override fun onDateTimeSet(timeInMilliseconds: Long) {
        // The date set is the item's start; an end date (an event's) moves with it.
        item.endDate?.let { item.setEndDate(java.util.Date(it.time + timeInMilliseconds - (item.startDate ?: it).time)) }
        // Set after the end date is shifted, because the shift uses the old start. Example: start
        // 10:00, end 11:00 and new start 12:00 give an end of 11:00 + 12:00 - 10:00 = 13:00. With
        // no start, the end becomes the new time itself.
        item.setStartDate(java.util.Date(timeInMilliseconds))
        showFields()
    }

    override fun onDateTimeCancel() = Unit

    override fun onPrioritySelect(priority: ItemPriority) {
        // The picked level is turned into a numeric priority by NewItemFactory.
        item.setPriority(NewItemFactory.calculateNewPriorityInt(priority))
        showFields()
    }

    override fun onProjectSelected(projectId: Long?) {
        // Clearing the project keeps the item under its client, which is found from the current
        // parent before it changes.
        setParent(projectId?.let { itemsRepository.query(ItemByInternalIdQuery(it)) } ?: findClient())
    }

    override fun onClientSelected(id: Long?) {
        // A null id removes the parent altogether.
        setParent(id?.let { itemsRepository.query(ItemByInternalIdQuery(it)) })
    }

    override fun onCreateNewClient(title: String) {
        // The new client sits under the current parent, or under the item itself when it has none,
        // and then becomes the item's parent.
        val parent = parentItem() ?: item
        val client = NewItemFactory.instantiateClient(title, parent)
        itemsRepository.putAndNotify(client)
        setParent(client)
    }

    override fun onItemAlertsChanged(newItemAlerts: List<ItemAlert>) {
        // Alerts are only written to the item; they are persisted with it on save.
        item.setAlerts(newItemAlerts.toTypedArray())
    }

    override fun onAssigneeChanged(item: Item, newAssignee: Contact?, itemPermissionsAfterAssigning: List<ItemPermission>) {
        this.item.setExternalAssigneeId(newAssignee?.externalId)
        // The permissions after assigning replace the item's, and the permissions row is redrawn
        // with them.
        this.item.setPermissions(itemPermissionsAfterAssigning)
        (supportFragmentManager.findFragmentById(R.id.item_editor_permissions_container) as? ItemPermissionAvatarsRowFragment)
                ?.initWithItem(this.item)
    }

    override fun onPermissionsChanged(item: Item, newPermissions: List<ItemPermission>) {
        this.item.setPermissions(newPermissions)
    }

    // endregion

    // region tags

    /** [savedTagNames], the names chosen before the screen was recreated, stand in for the item's stored tags. */
    private fun initTags(savedTagNames: List<String>?) {
        // Queried once; tags created while editing are matched by name, not looked up again.
        allTags = AllTags().query()
        selectedTags.value = savedTagNames?.map { name -> allTags.firstOrNull { it.name == name } ?: Tag.createNew(name) }
                ?: item.tagsWithThisItem.orEmpty()
        updateAvailableTags()
        binding.itemEditorTags.controller = this
        // Typing in the tag field filters the suggestions by name.
        binding.itemEditorTags.onTagNameTyped = { binding.itemEditorTagsSuggestions.searchByName(it) }
        binding.itemEditorTagsSuggestions.setSuggestionClickListener(object : OnTagClickListener {
            override fun onTagClick(tagView: View, tag: Tag) {
                // A suggestion without a local id whose name is unknown is created as a new tag;
                // anything else is selected as it is. The input is cleared either way.
                if (tag.localId == null && allTags.none { it.name == tag.name }) createNonExistingTagAndSelectIt(tag.name)
                else selectTag(tag)
                binding.itemEditorTags.clearInput()
            }
        })
        // Both observers are bound to this activity's lifecycle and push every list change to the
        // tag views.
        selectedTags.observe(this) { binding.itemEditorTags.setSelectedTags(it.orEmpty()) }
        availableTags.observe(this) { binding.itemEditorTagsSuggestions.setTagsToSuggest(it.orEmpty()) }
    }

    private fun updateAvailableTags() {
        val selected = selectedTags.value.orEmpty()
        // Example: all tags a, b and c, with a selected, leave b and c available.
        availableTags.value = allTags.filter { tag -> selected.none { it.name == tag.name } }
    }

    override fun getSelectedTags(): LiveData<List<Tag>?> = selectedTags

    override fun getAvailableForSelectionTags(): LiveData<List<Tag>?> = availableTags

    override fun selectTag(vararg requiredToSelectTags: Tag) {
        val selected = selectedTags.value.orEmpty()
        // Names already selected are skipped: selecting a and b while a is selected adds only b.
        selectedTags.value = selected + requiredToSelectTags.filter { tag -> selected.none { it.name == tag.name } }
        updateAvailableTags()
    }

    override fun deselectTag(vararg tagsToDeselect: Tag) {
        // Removes every selected tag whose name matches one passed in.
        selectedTags.value = selectedTags.value.orEmpty().filter { tag -> tagsToDeselect.none { it.name == tag.name } }
        updateAvailableTags()
    }

    override fun createNonExistingTagAndSelectIt(newTagName: String) {
        // Blank names are ignored, and an existing tag with the trimmed name is reused rather than
        // creating a second one.
        val name = newTagName.trim()
        if (name.isEmpty()) return
        val tag = allTags.firstOrNull { it.name == name } ?: Tag.createNew(name)
        selectTag(tag)
    }

    // endregion

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UploadFileFinishEvent) {
        // The sticky event is removed first so it is not delivered again to a later subscriber,
        // such as this screen after recreation.
        Injection.provideEventBus().removeStickyEvent(event)
        dismissProgress()
        // A result without an external id counts as a failed upload, and the item is not saved.
        if (event.hasError() || event.externalId == 0L) {
            showErrorDialog(event.exception?.message ?: getString(R.string.a_fp_file_can_not_be_attached, fileToUpload?.lastPathSegment.orEmpty()))
            return
        }
        // The id from the upload becomes the item's external id before storing.
        item.setExternalId(event.externalId)
        storeAndFinish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OnAttachmentCreatedEvent) {
        // Closes the progress dialog and shows any error with its message, or with an empty one.
        dismissProgress()
        event.exception?.let { showErrorDialog(it.message ?: "") }
    }

    override fun getActivityTheme(): Int = R.style.AppTheme_Activity_NoActionBar

    companion object {
        private const val KEY_ITEM = "com.welmevia.item"
        private const val KEY_FILE_TO_UPLOAD = "file_to_upload"
        private const val KEY_SELECTED_TAGS = "selected_tags"
        private const val KEY_WITH_TRANSITION = "with_transition"
        private const val KEY_PARENT_SELECTION_ALLOWED = "parent_selection_allowed"
        private const val TAG_DIALOG = "item_editor_dialog"
        private const val REQUEST_DESCRIPTION = 7201
        /**
         * Date and time, with an abbreviated month.
         */
        private const val DATE_FLAGS = DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_ABBREV_MONTH

        /**
         * isParentSelectionAllowed defaults to true for callers that omit it.
         */
        @JvmStatic
        @JvmOverloads
        fun getIntent(context: Context, item: Item, withTransition: Boolean, isParentSelectionAllowed: Boolean = true): Intent =
                putExtraItem(Intent(context, ItemEditorActivity::class.java), item)
                        .putExtra(KEY_WITH_TRANSITION, withTransition)
                        .putExtra(KEY_PARENT_SELECTION_ALLOWED, isParentSelectionAllowed)

        /** Puts the item to edit into an intent that starts this screen (e.g. a widget row's fill-in). */
        @JvmStatic
        fun putExtraItem(intent: Intent, item: Item): Intent =
                intent.putExtra(KEY_ITEM, WrapperFactory.buildForType<Item>(Item::class.java).wrap(item))

        /**
         * A value that makes Color.parseColor throw a RuntimeException, such as a malformed
         * string, gives a transparent icon.
         */
        private fun parseColor(value: String?): Int =
                try { Color.parseColor(value) } catch (e: RuntimeException) { Color.TRANSPARENT }
    }
}
