/*
 * Backs the detail screen of one item, found by its local id, as a data-binding observable.
 * Bindable getters derive the title, icons, date text and visibility flags from the loaded Item,
 * and three FastItemAdapters list file attachments with and without previews, plus the Task, Event
 * and Note subitems. start() registers with the event bus and the sync manager, reloads the item,
 * and exits the screen when the item is missing or marked for removal; stop() unregisters. User
 * actions check the current user's permission and the add-item quota before calling the view.
 * Edits go through saveItem, while sync, comment and attachment callbacks reload the item and
 * rebuild the lists.
 */
package com.welmevia.ui.item.itemview

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.common.base.Joiner
import com.google.common.base.Strings
import com.google.common.collect.Collections2
import com.welmevia.R
import com.welmevia.api.Server
import com.welmevia.api.exception.FileQuotaException
import com.welmevia.app.App
import com.welmevia.app.Const
import com.welmevia.app.DateFormattingUtils
import com.welmevia.app.Injection
import com.welmevia.app.SyncEventListener
import com.welmevia.app.analytics.event.TrackActionEventCommand
import com.welmevia.app.analytics.event.TrackItemActionEventCommand
import com.welmevia.app.analytics.event.TrackUpgradePromptEventCommand
import com.welmevia.data.controller.ItemControllerFactory
import com.welmevia.data.model.DefaultPermission
import com.welmevia.data.model.DefaultPermissionsStore
import com.welmevia.data.model.NewItemFactory
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.model.contact.isAccountTypePersonal
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemCategory
import com.welmevia.data.model.item.ItemExtensions
import com.welmevia.data.model.item.ItemInstance
import com.welmevia.data.model.item.ItemParticipant
import com.welmevia.data.model.item.ItemPreview
import com.welmevia.data.model.item.ItemPriority
import com.welmevia.data.model.item.ItemRecurringPeriod
import com.welmevia.data.model.item.Tag
import com.welmevia.data.model.permission.ItemPermission
import com.welmevia.data.model.permission.validator.AddItemAvailableValidator
import com.welmevia.data.repository.DaoRepository
import com.welmevia.data.repository.ItemRepository
import com.welmevia.data.repository.TagRepository
import com.welmevia.data.repository.criteria.contact.CurrentUserQuery
import com.welmevia.data.repository.criteria.item.ItemByInternalIdQuery
import com.welmevia.data.repository.criteria.itemparticipant.AllConcreteItemParticipantsQuery
import com.welmevia.data.repository.criteria.itempermission.AllConcreteItemPermissionsQuery
import com.welmevia.data.repository.criteria.itemtag.ItemTagsQuery
import com.welmevia.data.serialization.base.UnwrapperFactory
import com.welmevia.data.serialization.base.WrapperFactory
import com.welmevia.data.sync.SyncManager
import com.welmevia.helper.SoundPoolHelper
import com.welmevia.helper.SystemHelper
import com.welmevia.helper.getColorFromAttr
import com.welmevia.helper.isNetworkAvailable
import com.welmevia.helper.registerSafely
import com.welmevia.helper.time.TimeIgnoringComparator
import com.welmevia.ui.base.BaseViewModel
import com.welmevia.ui.item.ItemMenuAction
import com.welmevia.ui.item.base.ItemListItem
import com.welmevia.ui.item.base.ItemUiExtensions
import com.welmevia.ui.item.base.OnItemClickListener
import com.welmevia.ui.item.base.OnItemIconClickListener
import com.welmevia.ui.item.base.OnListMenuItemClickListener
import com.welmevia.ui.upgradeaccount.dialog.UpgradeAccountDialog
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import java.util.Arrays
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The view model takes the screen's view callbacks, a Context for resources and network checks,
 * the local id of the item to show, and an optional date string. That date string is used only
 * when the delete confirmation is opened from the top-level delete action.
 */
class ItemViewViewModel(
        internal val view: ItemViewView,
        internal val context: Context,
        private val localItemId: Long,
        private val itemAtCertainDate: String?
) : BaseObservable(), BaseViewModel, OnItemIconClickListener, OnItemClickListener, SyncEventListener {

    /**
     * Holds the item currently shown, or null if nothing was found. It is replaced wholesale by
     * reloadItem and onRestoreState, and by the instance returned from saveItem. Every bindable
     * getter reads it afresh, so after replacing it the code calls notifyChange or rebuilds an
     * adapter.
     */
    var item: Item? = null
        private set

    /**
     * Each dependency below is resolved through Injection on first use rather than at
     * construction. The init block's reloadItem is what first touches itemsRepository.
     */
    internal val syncManager by lazy { initSyncManager() }
    private val itemsRepository by lazy { initItemsRepository() }
    private val contactRepository by lazy { initContactRepository() }
    private val itemPermissionRepository by lazy { initItemPermissionRepository() }
    private val itemParticipantRepository by lazy { initItemParticipantRepository() }
    private val tagsRepository by lazy { initTagsRepository() }
    /**
     * Unlike the lazy fields, this store is fetched eagerly. It is written only when a top-level
     * item's permissions are saved.
     */
    private val defaultPermissionsStore: DefaultPermissionsStore = Injection.provideDefaultPermissionsStore()

    private val server by lazy { initServer() }

    /**
     * A SupervisorJob, so a failed coroutine launched through doWork does not cancel other
     * children of viewModelScope.
     */
    private val viewModelJob by lazy { initViewModelJob() }

    /**
     * Coroutines default to the main dispatcher. doWork and doWorkInMainThread pick IO or Main
     * explicitly per launch.
     */
    private val viewModelScope by lazy { CoroutineScope(Dispatchers.Main + viewModelJob) }

    private fun initSyncManager(): SyncManager {
        return Injection.provideDataManager()
    }

    private fun initItemsRepository(): ItemRepository {
        return Injection.provideDataManager().itemsRepository
    }

    private fun initContactRepository(): DaoRepository<Contact> {
        return Injection.provideDataManager().contactsRepository
    }

    private fun initItemPermissionRepository(): DaoRepository<ItemPermission> {
        return Injection.provideDataManager().itemPermissionsRepository
    }

    private fun initItemParticipantRepository(): DaoRepository<ItemParticipant> {
        return Injection.provideDataManager().itemParticipantsRepository
    }

    private fun initTagsRepository(): TagRepository {
        return Injection.provideDataManager().tagsRepository
    }

    private fun initServer(): Server {
        return Injection.provideServer()
    }

    private fun initViewModelJob(): CompletableJob {
        return SupervisorJob()
    }

    @get:Bindable
    val tags: List<Tag>
        get() {
            // Returns an empty list when no item is loaded, so bindings never receive null.
            return item?.tagsWithThisItem ?: emptyList()
        }

    @get:Bindable
    val title: String
        get() {
            return item?.title ?: ""
        }

    @get:Bindable
    val formattedTitle: Spannable
        get() {
            // Counts how many icons precede the title, zero to two. A starred item with a High
            // priority icon gives 2, and an unstarred item with normal priority gives 0. That
            // count is passed to makeTitleMarginForIcons together with the text.
            val processedText = SpannableString(Strings.nullToEmpty(title))
            var iconsCount = 0
            if (isStarred)
                iconsCount++
            if (priorityIcon != null)
                iconsCount++
            return ItemUiExtensions.makeTitleMarginForIcons(context, iconsCount, item, processedText)
        }

    @get:Bindable
    @get:ColorInt
    val itemColor: Int
        get() {
            // Yields 0 as the colour int when there is no item or the item has no colour.
            return item?.color?.code ?: 0
        }

    @get:Bindable
    val isStarred: Boolean
        get() {
            return item?.isStarred ?: false
        }

    @get:Bindable
    val shouldShowActionsMenu: Boolean
        get() {
            // True also when item is null, because null differs from File. The same holds for the
            // other category checks below.
            return item?.category != ItemCategory.File
        }

    @get:Bindable
    val shouldBeAbleLogTime: Boolean
        get() {
            return item?.category != ItemCategory.Note && item?.category != ItemCategory.File
        }

    @get:Bindable
    val shouldBeAbleArchive: Boolean
        get() {
            // Archiving needs a loaded item with a nonzero externalId that is neither pending nor
            // marked for removal. onArchiveConfirmed rechecks this flag.
            return item != null && item!!.externalId != 0L && !item!!.isPending && !item!!.isRemoval
        }

    @get:Bindable
    val shouldBeAbleAddSubTask: Boolean
        get() {
            return item?.category != ItemCategory.Note && item?.category != ItemCategory.File
        }

    @get:Bindable
    val shouldBeAbleDuplicate: Boolean
        get() {
            return item?.category != ItemCategory.File
        }

    @get:Bindable
    val isFile: Boolean
        get() {
            return item?.isFile ?: false
        }

    @get:Bindable
    val hasImagePreview: Boolean
        get() {
            // A file item counts as having a preview only when its previews array is non-empty.
            return item?.category == ItemCategory.File
                    && item?.previews?.isNotEmpty() == true
        }

    @get:Bindable
    val priorityIcon: Drawable?
        get() {
            // A missing priority yields no icon. Otherwise the number is mapped through
            // ItemPriority.fromInteger, and only High and Low get a drawable.
            val priority = item?.priority ?: return null
            return when (ItemPriority.fromInteger(priority.toInt())) {
                ItemPriority.High -> AppCompatResources.getDrawable(context, R.drawable.ic_item_list_priority_high)
                ItemPriority.Low -> AppCompatResources.getDrawable(context, R.drawable.ic_item_list_priority_low)
                else -> null
            }
        }

    @get:Bindable
    val description: String
        get() {
            return item?.description ?: ""
        }

    @get:Bindable
    val dateRange: String
        get() {
            // Both dates null gives an empty string. This also means the Date() fallbacks below
            // never reach the output: each later branch formats only a date that is actually set.
            if (!isDateRangeSet)
                return ""

            // Recurring items delegate the whole text to getDetailRecurringDateRange. The item is
            // non-null here, because isDateRangeSet was true.
            if (item?.recurring != ItemRecurringPeriod.No) {
                return item?.let { ItemExtensions.getDetailRecurringDateRange(it) } ?: ""
            }

            val startDate = item?.startDate ?: Date()
            val endDate = item?.endDate ?: Date()
            val isAllDay = item?.isAllDay ?: false

            return when {
                // With only a start date, the start-only template is used. With only an end date,
                // the end-only template is used.
                item?.startDate != null && item?.endDate == null -> context.getString(R.string.item_start_date_only_template, makeFormattedDate(startDate, isAllDay))
                item?.startDate == null && item?.endDate != null -> context.getString(R.string.item_end_date_only_template, makeFormattedDate(endDate, isAllDay))
                // Same calendar day, ignoring time. Example: all-day, or start equal to end, gives
                // the start-only template. Start 09:00 and end 17:00 on one day gives the range
                // template with the start as "date, time" and the end as time only.
                TimeIgnoringComparator().compare(startDate, endDate) == 0 -> {
                    if (isAllDay || startDate.compareTo(endDate) == 0)
                        context.getString(R.string.item_start_date_only_template, makeFormattedDate(startDate, isAllDay))
                    else
                        context.getString(R.string.item_date_range_template, makeFormattedDate(startDate, isAllDay), makeFormattedTime(endDate))
                }
                else -> context.getString(R.string.item_date_range_template, makeFormattedDate(startDate, isAllDay), makeFormattedDate(endDate, isAllDay))
            }
        }

    @get:Bindable
    val isDateRangeSet: Boolean
        get() {
            // True when at least one of the two dates is set.
            return item?.startDate != null || item?.endDate != null
        }

    @get:Bindable
    val hasDescription: Boolean
        get() {
            val description = item?.description
            return description != null && description.length > 0
        }

    @get:Bindable
    val hasSubitemsWithPreview: Boolean
        get() {
            if (!hasSubitems())
                return false

            val items = item?.nonRemovalSubItems ?: ArrayList()
            // Looks at subitems of every category here, not only files. Any subitem with at least
            // one preview makes this true.
            return items.map { it.previews }.any { it.isNotEmpty() }
        }

    @get:Bindable
    val hasFilesWithoutPreview: Boolean
        get() {
            if (!hasSubitems())
                return false

            val items = item?.nonRemovalSubItems ?: ArrayList()
            // Only File subitems are considered. One with an empty previews array makes this true,
            // mirroring the filter in buildAttachmentsWithoutPreviewUiItems.
            return items.filter { it.category == ItemCategory.File }.map { it.previews }.any { it.isEmpty() }
        }

    @get:Bindable
    val hasNonFilesSubitemsWithoutPreview: Boolean
        get() {
            if (!hasSubitems())
                return false

            val items = item?.nonRemovalSubItems ?: ArrayList()
            // Uses the same Task, Event and Note filter as buildSubtasksUiItems, so this is true
            // exactly when that list would be non-empty.
            return items.any { it.category == ItemCategory.Task || it.category == ItemCategory.Event || it.category == ItemCategory.Note }
        }

    @get:Bindable
    val shouldShowAssignee: Boolean
        get() {
            // Queries the repository on every read. A missing current user counts as a
            // non-personal account and shows the assignee.
            val currentUser = contactRepository.query(CurrentUserQuery())
            return currentUser == null || !currentUser.isAccountTypePersonal
        }

    @get:Bindable
    val shouldShowPermissions: Boolean
        get() {
            return isTeamAccount()
        }

    @get:Bindable
    val shouldShowParticipants: Boolean
        get() {
            return isTeamAccount()
        }

    /**
     * Returns true when no current user is stored, or when that user's account type is not
     * personal. It drives both the permissions and the participants visibility.
     */
    private fun isTeamAccount(): Boolean {
        val currentUser = contactRepository.query(CurrentUserQuery())
        return currentUser == null || !currentUser.isAccountTypePersonal
    }

    @get:Bindable
    val attachmentsWithPreviewAdapter: FastItemAdapter<AttachmentListItem> = FastItemAdapter()

    @get:Bindable
    val attachmentsWithoutPreviewAdapter: FastItemAdapter<AttachmentListItem> = FastItemAdapter()

    @get:Bindable
    val subtasksAdapter: FastItemAdapter<ItemListItem> = FastItemAdapter()

    val filePreviews: List<ItemPreview>
        get() {
            return if (item != null)
                // Copies the previews array into a new list, so callers do not hold the item's
                // array.
                item!!.previews.toList()
            else
                ArrayList()
        }

    /**
     * Set by the assignee, permission and participant change handlers, and read by saveItem to
     * decide whether to rewrite the related rows. Nothing here resets them, so after the first
     * change each later save rewrites those rows again. Both flags survive onSaveState and
     * onRestoreState.
     */
    private var participantsModified: Boolean = false
    private var permissionsModified: Boolean = false

    /**
     * Handles the per-row menu of the subtask list. When the user lacks permission, it returns
     * silently without showing the not-permitted message that the screen-level actions show.
     */
    private val menuItemClickListener: OnListMenuItemClickListener = OnListMenuItemClickListener { item, action ->
        when (action) {
            ItemMenuAction.DELETE -> {
                if (!item.currentUserPermission.isActionPermitted(com.welmevia.data.model.item.ItemAction.Delete))
                    return@OnListMenuItemClickListener
                // The null argument means no specific occurrence date, unlike
                // onItemDeleteRequested, which passes itemAtCertainDate.
                view.showItemDeleteConfirmationDialog(item, null)
            }
            ItemMenuAction.COMMENT -> {
                if (!item.currentUserPermission.isActionPermitted(com.welmevia.data.model.item.ItemAction.Comment))
                    return@OnListMenuItemClickListener
                view.startItemHistory(item)
            }
            ItemMenuAction.TIME_TRACKING -> {
                if (!item.currentUserPermission.isActionPermitted(com.welmevia.data.model.item.ItemAction.Track))
                    return@OnListMenuItemClickListener
                view.showItemTimeLog(item)
            }
            ItemMenuAction.OPEN_FILE -> {
                if (!item.currentUserPermission.isActionPermitted(com.welmevia.data.model.item.ItemAction.View))
                    return@OnListMenuItemClickListener
                view.startItemFullScreenPreview(item)
            }
            ItemMenuAction.ADD_ITEM -> {
                // No check here, because createSubtaskForItem performs its own permission and
                // quota checks and reports a denial.
                createSubtaskForItem(item)
            }
            else -> {
            }
        }
    }

    init {
        // Loads the item during construction, so the bindable getters have data before start()
        // runs.
        item = reloadItem(localItemId)
    }

    override fun start() {
        val eventBus = Injection.provideEventBus()
        // Registration with the event bus lets the sticky OnAttachmentCreatedEvent be delivered
        // here, even if it was posted while the screen was stopped.
        eventBus.registerSafely(this)
        syncManager.addSyncListener(this)

        // Reloads from the repository on every start, overwriting any item restored by
        // onRestoreState. An item that was removed while the screen was away makes the screen
        // exit.
        item = reloadItem(localItemId)
        if (item == null || item!!.isRemoval) {
            view.exit()
            return
        }

        if (item != null && item!!.isUnread) {
            // Opening the screen marks an unread item as read, both locally and through the server
            // job.
            markItemRead(item!!)
        }

        refreshUi()
    }

    private fun refreshUi() {
        // Rebuilds all three lists from the current item. notifyChange then makes every bindable
        // getter be read again.
        attachmentsWithPreviewAdapter.set(buildAttachmentsWithPreviewUiItems())
        attachmentsWithoutPreviewAdapter.set(buildAttachmentsWithoutPreviewUiItems())
        subtasksAdapter.set(buildSubtasksUiItems())
        notifyChange()
    }

    override fun stop() {
        // Mirrors start(): both listeners are removed, so neither sync callbacks nor events reach
        // a stopped screen.
        syncManager.removeSyncListener(this)
        Injection.provideEventBus().unregister(this)
    }

    override fun onSaveState(outState: Bundle): Bundle {
        // The item is stored as a Parcelable produced by the wrapper for the Item type. Nothing is
        // written for it when no item is loaded.
        item?.let { outState.putParcelable(SAVED_EXTRA_ITEM, WrapperFactory.buildForType<Item>(Item::class.java).wrap(it)) }
        outState.putBoolean(SAVED_EXTRA_PERMISSIONS_MODIFIED, permissionsModified)
        outState.putBoolean(SAVED_EXTRA_PARTICIPANTS_MODIFIED, participantsModified)
        return outState
    }

    override fun onRestoreState(savedState: Bundle?) {
        if (savedState != null) {
            // A missing key leaves the current item and flags unchanged. The flags are read only
            // when their key is present, so an absent key does not reset them to false.
            val itemParcel = savedState.getParcelable<Parcelable>(SAVED_EXTRA_ITEM)
            if (itemParcel != null) {
                item = UnwrapperFactory.buildForType<Item>(Item::class.java).unwrap(itemParcel) as Item?
            }

            if (savedState.containsKey(SAVED_EXTRA_PERMISSIONS_MODIFIED)) {
                permissionsModified = savedState.getBoolean(SAVED_EXTRA_PERMISSIONS_MODIFIED)
            }
            if (savedState.containsKey(SAVED_EXTRA_PARTICIPANTS_MODIFIED)) {
                participantsModified = savedState.getBoolean(SAVED_EXTRA_PARTICIPANTS_MODIFIED)
            }
        }
    }

    private fun hasSubitems(): Boolean {
        val subItems = item?.nonRemovalSubItems
        // Returns false when there is no item.
        return subItems?.isNotEmpty() ?: false
    }

    private fun reloadItem(localItemId: Long): Item? {
        // Returns null when no item has this local id. resetSubItems is called on the freshly
        // queried item before it is returned, so every caller receives it in that state.
        val item = itemsRepository.query(ItemByInternalIdQuery(localItemId))
        item?.resetSubItems()
        return item
    }

    private fun saveItem(item: Item): Item {
        // Marks the item pending and bumps its version before storing it.
        // requestSendOfPendingChanges at the end then has something to send.
        item.isPending = true
        item.updateVersion()
        itemsRepository.putAndNotify(item)

        if (permissionsModified) {
            // The list is copied before the stored rows are removed, so the new set is written
            // from this copy. Each permission is then re-pointed at this item's id before being
            // put back.
            val permissions = ArrayList(item.permissions)
            itemPermissionRepository.remove(AllConcreteItemPermissionsQuery(item))
            for (permission in permissions) {
                permission.itemId = item.id
            }
            itemPermissionRepository.put(permissions)
            item.permissions = permissions

            // Only top-level items feed the last-used default permissions.
            if (!item.hasParent()) {
                updateDefaultPermissions(item.permissions)
            }
        }

        if (participantsModified) {
            // Participants are replaced the same way: the old rows are deleted and the copied list
            // is stored against nonNullId.
            val participants = ArrayList(item.participants)
            itemParticipantRepository.remove(AllConcreteItemParticipantsQuery(item))
            for (participant in participants) {
                participant.itemId = item.nonNullId
            }
            itemParticipantRepository.put(participants)
        }

        App.getDataManager().requestSendOfPendingChanges()
        // Returns the same instance it was given. Callers assign it back to item.
        return item
    }

    private fun updateDefaultPermissions(permissions: List<ItemPermission>) {
        // Collections2.transform gives a lazy view. Copying it into an ArrayList gives the store a
        // fixed list of principal and level pairs, and null entries stay null.
        val defaultPermissions = Collections2.transform(permissions) { input ->
            if (input == null) {
                null
            } else DefaultPermission(
                    input.principalId,
                    input.permissionLevel
            )
        }
        defaultPermissionsStore.putLastUsedPermissions(ArrayList(defaultPermissions))
    }

    private fun markItemRead(item: Item) {
        // The read state is stored locally first; then NotifyServerItemReadJob's run() is invoked
        // for the same item.
        item.markRead()
        itemsRepository.putAndNotify(item)

        NotifyServerItemReadJob(item).run()
    }

    private fun makeFormattedDate(date: Date, isAllDay: Boolean): String {
        // All-day dates show the date only. Other dates show the date and time joined by ", ", for
        // example the date part followed by ", " and then the time part.
        return if (isAllDay) {
            DateFormattingUtils().buildDate(date)
        } else {
            Joiner.on(", ").join(DateFormattingUtils().buildDate(date), DateFormattingUtils().buildTime(date))
        }
    }

    private fun makeFormattedTime(date: Date): String {
        return DateFormattingUtils().buildTime(date)
    }

    private fun buildAttachmentsWithPreviewUiItems(): List<AttachmentListItem> {
        val concreteItems = item?.nonRemovalSubItems ?: ArrayList()
        // Filters a copy, so removing through the iterator never changes the item's own subitem
        // list. Only File subitems with previews are kept.
        val uiItems = ArrayList(concreteItems)
        val iterator = uiItems.iterator()
        while (iterator.hasNext()) {
            val uiItem = iterator.next()
            if (uiItem.category != ItemCategory.File || !uiItem.previews.isNotEmpty()) {
                iterator.remove()
            }
        }
        return buildAttachmentsUiItems(uiItems)
    }

    private fun buildAttachmentsWithoutPreviewUiItems(): List<AttachmentListItem> {
        val concreteItems = item?.nonRemovalSubItems ?: ArrayList()
        val uiItems = ArrayList(concreteItems)
        val iterator = uiItems.iterator()
        while (iterator.hasNext()) {
            val uiItem = iterator.next()
            // Keeps only File subitems whose previews are empty. Together with the method above,
            // this splits every file subitem into exactly one of the two lists.
            if (uiItem.category != ItemCategory.File || !uiItem.previews.isEmpty()) {
                iterator.remove()
            }
        }
        return buildAttachmentsUiItems(uiItems)
    }

    private fun buildAttachmentsUiItems(attachments: List<Item>): List<AttachmentListItem> {
        val uiItems = ArrayList<AttachmentListItem>()
        for (item in attachments) {

            // The previews array is spread into a list. Each row's click listener captures its own
            // loop item, so tapping a row opens that attachment's full-screen preview.
            val v = AttachmentListItem(item, Arrays.asList(*item.previews))
                    .withPreviewClickListener { this.view.startItemFullScreenPreview(item) }
            uiItems.add(v)
        }
        return uiItems
    }

    private fun buildSubtasksUiItems(): List<ItemListItem> {
        val uiItems = ArrayList<ItemListItem>()
        val concreteItems = item?.nonRemovalSubItems ?: ArrayList()
        // Files are excluded, because they appear in the attachment lists instead.
        val filteredSubItems = concreteItems.filter { it.category == ItemCategory.Task || it.category == ItemCategory.Event || it.category == ItemCategory.Note }
        for (item in filteredSubItems) {
            // Rows hide project, tag and parent titles, since the parent is this screen's item.
            // Icon and row clicks come back to onIconClick and onItemClick, and menu actions go to
            // menuItemClickListener.
            val uiItem = ItemListItem(context, item)
                    .withProjectTitleDisplaying(false)
                    .withTagsDisplaying(false)
                    .withParentTitleDisplaying(false)
                    .withOnIconClick(this)
                    .withOnItemClick(this)
                    .withOnMenuItemsClick(menuItemClickListener)
            // The background colour is resolved from the current theme attribute for each row.
            val subitemBgColor = context.getColorFromAttr(R.attr.subItemBackgroundColor)
            uiItems.add(uiItem.withFrontSideBackground(ColorDrawable(subitemBgColor)))
        }
        return uiItems
    }

    fun onAssigneeChanged(newAssignee: Contact?, itemPermissionsAfterAssigning: List<ItemPermission>) {
        // A null contact clears the assignee instead of setting an external id.
        if (newAssignee != null) {
            item?.externalAssigneeId = newAssignee.externalId
        } else {
            item?.clearAssignee()
        }
        // The permissions computed for the new assignee replace the item's list, and the flag
        // makes saveItem rewrite the permission rows.
        item?.permissions = itemPermissionsAfterAssigning
        permissionsModified = true

        // Saves only when an item is loaded. The view then gets the same instance to refresh its
        // permission display.
        item?.let {
            item = saveItem(it)
            notifyChange()
            view.updatePermissions(it)
        }
    }

    fun onItemEditRequested() {
        if (item == null)
            return

        // Without Modify permission, the view explains the denial instead of opening the editor.
        if (!item!!.currentUserPermission.isActionPermitted(com.welmevia.data.model.item.ItemAction.Modify)) {
            view.showActionNotPermitted(item!!, com.welmevia.data.model.item.ItemAction.Modify)
            return
        }
        view.startItemEditor(item!!)
    }

    fun onItemDeleteRequested() {
        if (item == null)
            return

        if (!item!!.currentUserPermission.isActionPermitted(com.welmevia.data.model.item.ItemAction.Delete)) {
            view.showActionNotPermitted(item!!, com.welmevia.data.model.item.ItemAction.Delete)
            return
        }
        // Passes the occurrence date this screen was opened with, which may be null.
        view.showItemDeleteConfirmationDialog(item!!, itemAtCertainDate)
    }

    fun onItemArchiveRequested() {
        if (item == null)
            return

        if (!item!!.currentUserPermission.isActionPermitted(com.welmevia.data.model.item.ItemAction.Archive)) {
            view.showActionNotPermitted(item!!, com.welmevia.data.model.item.ItemAction.Archive)
            return
        }
        view.showItemArchiveConfirmationDialog(this.item!!)
    }

    fun onItemDuplicateRequested() {
        // The add-item quota is checked first, even before the item is known to exist. A denial
        // shows the upgrade dialog and records an upgrade-prompt event for items.
        if (!AddItemAvailableValidator().isPermitted()) {
            view.showUpgradeAccountDialog(context.getString(R.string.upgrade_account_dialog_headline_add_item_denied))
            TrackUpgradePromptEventCommand(TrackUpgradePromptEventCommand.Trigger.ITEMS).track()
            return
        }
        if (item == null)
            return

        // For a subitem, the parent's CompleteAssign permission decides, and a denial is reported
        // as Modify. For a top-level item, its own Comment permission decides.
        if (item!!.hasParent()) {
            if (!item!!.parent.currentUserPermission.isActionPermitted(com.welmevia.data.model.item.ItemAction.CompleteAssign)) {
                view.showActionNotPermitted(item!!, com.welmevia.data.model.item.ItemAction.Modify)
                return
            }
        } else {
            if (!item!!.currentUserPermission.isActionPermitted(com.welmevia.data.model.item.ItemAction.Comment)) {
                view.showActionNotPermitted(item!!, com.welmevia.data.model.item.ItemAction.Comment)
                return
            }
        }

        view.showItemDuplicateConfirmationDialog(item!!)
    }

    fun onPermissionsChanged(newPermissions: List<ItemPermission>) {
        item?.let {
            it.permissions = newPermissions
            // Setting the flag makes saveItem delete and rewrite the stored permission rows for
            // this item.
            permissionsModified = true

            item = saveItem(it)
            notifyChange()
            view.updatePermissions(it)
        }
    }

    fun onCreateSubtaskRequested() {
        if (item == null)
            return
        createSubtaskForItem(item!!)
    }

    private fun createSubtaskForItem(item: Item) {
        // Permission is checked before quota. Unlike onItemDuplicateRequested, a quota denial
        // builds and shows UpgradeAccountDialog directly instead of going through the view.
        if (!item.currentUserPermission.isActionPermitted(com.welmevia.data.model.item.ItemAction.AddSubItem)) {
            view.showActionNotPermitted(item, com.welmevia.data.model.item.ItemAction.AddSubItem)
            return
        }

        if (!AddItemAvailableValidator().isPermitted()) {
            UpgradeAccountDialog.Builder(context)
                    .setHeadline(context.getString(R.string.upgrade_account_dialog_headline_add_item_denied))
                    .build()
                    .show()
            TrackUpgradePromptEventCommand(TrackUpgradePromptEventCommand.Trigger.ITEMS).track()
            return
        }

        // The new Task subitem is only instantiated and handed to the editor. Nothing is saved
        // here.
        val newTask = NewItemFactory.instantiateSubItem(item, ItemCategory.Task)
        view.startItemEditor(newTask)
    }

    fun onAttachDocumentRequested() {
        // A null item makes this condition false, so the view receives showActionNotPermitted with
        // a null item.
        if (item?.currentUserPermission?.isActionPermitted(com.welmevia.data.model.item.ItemAction.AddAttachment) == true) {
            if (!AddItemAvailableValidator().isPermitted()) {
                UpgradeAccountDialog.Builder(context)
                        .setHeadline(context.getString(R.string.upgrade_account_dialog_headline_add_item_denied))
                        .build()
                        .show()
                TrackUpgradePromptEventCommand(TrackUpgradePromptEventCommand.Trigger.ITEMS).track()
                return
            }

            // Attachments need a connection. Offline, an error is shown and the file selector is
            // not opened.
            val isOffline = !context.isNetworkAvailable()
            if (isOffline) {
                val msg = context.getString(R.string.network_error_no_connection)
                view.showError(msg)
            } else {
                view.openFileAttachmentSelector()
            }
        } else {
            view.showActionNotPermitted(item, com.welmevia.data.model.item.ItemAction.AddAttachment)
        }
    }

    fun onTrackTimeRequested() {
        // As with attachments, a null item falls into the not-permitted branch.
        if (item?.currentUserPermission?.isActionPermitted(com.welmevia.data.model.item.ItemAction.Track) == true) {
            view.startTimeTrackingScreen(item)
        } else {
            view.showActionNotPermitted(item, com.welmevia.data.model.item.ItemAction.Track)
        }
    }

    override fun onIconClick(clickedSubitem: Item) {
        // Only Task subitems react to their icon.
        if (clickedSubitem.category != ItemCategory.Task)
            return

        // Recurring tasks cannot be completed from here, because no concrete occurrence date is
        // known.
        if (ItemExtensions.isRecurring(clickedSubitem)) {
            view.showError(context.getString(R.string.d_np_recurring_task_completion_not_available_without_concrete_date))
        } else {
            // The icon toggles: a completed task goes to restoring, and an open one goes to
            // completion.
            if (clickedSubitem.isCompleted) {
                view.routeToItemRestoring(clickedSubitem)
            } else {
                view.routeToItemCompletion(clickedSubitem)
            }
        }
    }

    fun onFileClick() {
        item?.let { view.openFile(it) }
    }

    fun onCommentSendClick(newText: String) {
        // Whitespace-only input such as three spaces trims to empty and is rejected with a
        // notification.
        val trimmedText = newText.trim()

        if (TextUtils.isEmpty(trimmedText)) {
            view.showScreenNotification(context.getString(R.string.f_ih_toast_empty_comment))
            return
        }

        item?.let {
            // Progress stays visible until the OnItemCommentSentEvent handler hides it.
            view.showProgress()
            SendItemCommentJob(it, trimmedText).run()
        }
    }

    fun onItemCompleted() {
        // Reloads the item so the subtask rows reflect the new completion state. Pending changes
        // are sent, and only the subtask list is rebuilt.
        item = reloadItem(localItemId)
        syncManager.requestSendOfPendingChanges()
        subtasksAdapter.setNewList(buildSubtasksUiItems())

        SoundPoolHelper.getInstance().playActionSound()
        SystemHelper.playVibration()
    }

    fun onItemCompletionReverted() {
        item = reloadItem(localItemId)
        syncManager.requestSendOfPendingChanges()
        subtasksAdapter.setNewList(buildSubtasksUiItems())

        SoundPoolHelper.getInstance().playActionSound()
        SystemHelper.playVibration()
    }

    override fun onItemClick(position: Int, rootView: View, item: ItemListItem) {
        // Opens the tapped subitem's own detail view, passing the row's root view.
        view.startSubitemView(item.model, rootView)
    }

    fun onFileAttachmentSelected(fileUri: Uri) {
        if (!context.isNetworkAvailable()) {
            view.showError(context.getString(R.string.network_error_no_connection))
        } else {
            // Both the file Uri and the current item, which may be null, are passed to the job.
            // The progress shown here is hidden by the OnAttachmentCreatedEvent handler.
            CreateAttachmentJob(fileUri, item).run()
            view.showProgress()
        }
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: OnAttachmentCreatedEvent) {
        // The event is sticky, so it is removed at once to stop it from being delivered again on
        // the next registration.
        Injection.provideEventBus().removeStickyEvent(event)
        syncManager.requestSendOfPendingChanges()
        view.hideProgress()

        // On success, the item is reloaded and every list rebuilt so the new attachment appears.
        if (event.exception == null) {
            item = reloadItem(localItemId)
            refreshUi()
        } else if (event.exception is FileQuotaException) {
            view.showUpgradeAccountDialog(null)
            TrackUpgradePromptEventCommand(TrackUpgradePromptEventCommand.Trigger.FILE_QUOTA).track()
        } else {
            view.showError(event.exception.message)
        }
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OnItemCommentSentEvent) {
        view.hideProgress()

        // Analytics for a comment are recorded only when sending succeeded.
        if (event.exception == null) {
            view.showCommentSent()
            TrackActionEventCommand(TrackActionEventCommand.Action.COMMENT_ITEM).track()
        } else {
            view.showError(event.exception.message)
        }
    }

    fun onDeleteConfirmed(id: Long) {
        // Deleting the item shown on this screen. It is removed locally only when nonNullId is not
        // 0; in every case the screen then notifies, plays feedback and exits.
        if (item?.nonNullId == id) {
            if (item?.nonNullId != 0L) {
                itemsRepository.removeAndNotify(item!!)
                syncManager.requestSendOfPendingChanges()
            }

            view.showScreenNotification(context.getString(R.string.toast_item_deleted))

            SoundPoolHelper.getInstance().playActionSound()
            SystemHelper.playVibration()

            TrackItemActionEventCommand(ItemCategory.Task, TrackItemActionEventCommand.ItemAction.DELETE).track()
            view.exit()
            return
        }

        // Any other id is treated as a subitem of this screen. The pending-changes request is made
        // only when that subitem has a nonzero externalId, and the subtask list is then rebuilt.
        val itemToDelete = itemsRepository.query(ItemByInternalIdQuery(id))
        if (itemToDelete != null) {
            itemsRepository.removeAndNotify(itemToDelete)
            if (itemToDelete.externalId != 0L) {
                App.getDataManager().requestSendOfPendingChanges()
            }
        }
        subtasksAdapter.set(buildSubtasksUiItems())

        SoundPoolHelper.getInstance().playActionSound()
        SystemHelper.playVibration()
        TrackItemActionEventCommand(ItemCategory.Task, TrackItemActionEventCommand.ItemAction.DELETE).track()
    }

    fun onArchiveConfirmed(id: Long) {
        // Only the item shown on this screen can be archived, and only while shouldBeAbleArchive
        // holds.
        if (item?.nonNullId == id && (item?.nonNullId != 0L && shouldBeAbleArchive)) {
            doWork {
                safeExecute {
                    // The server call comes first, on the IO dispatcher. If it throws, safeExecute
                    // reports the error on the main thread and none of the local rows are removed.
                    server.archiveItem(item!!.guid)
                    itemPermissionRepository.remove(AllConcreteItemPermissionsQuery(item!!))
                    itemParticipantRepository.remove(AllConcreteItemParticipantsQuery(item!!))
                    tagsRepository.remove(ItemTagsQuery(item!!))
                    // After the server accepts the archive, the item's permissions, participants
                    // and tags are deleted, and the item itself is force-removed, before the
                    // screen exits on the main thread.
                    itemsRepository.forceRemove(item!!)

                    doWorkInMainThread { view.exit() }
                }
            }
        }
    }

    fun onDeleteRecurringConfirmed(deleteInstance: Boolean, itemInstance: ItemInstance) {
        val parentItem = itemInstance.item

        // A single occurrence is deleted when asked for, or when the instance has no parent item.
        // It is flagged deleted and pending, stored, and sent with the pending changes.
        if (deleteInstance || parentItem == null) {
            itemInstance.setIsDeleted(true)
            itemInstance.setIsPending(true)

            itemsRepository.putInstance(itemInstance)
            App.getDataManager().requestSendOfPendingChanges()

            // The notification shows the occurrence's combined date, formatted with
            // Const.ITEM_INSTANCE_DATE_FORMAT.
            val msg = context.getString(
                    R.string.toast_item_instance_deleted_template,
                    Const.ITEM_INSTANCE_DATE_FORMAT.format(itemInstance.dateInstanceCombined)
            )
            view.showScreenNotification(msg)

            SoundPoolHelper.getInstance().playActionSound()
            SystemHelper.playVibration()
            TrackItemActionEventCommand(ItemCategory.Task, TrackItemActionEventCommand.ItemAction.DELETE).track()

            view.exit()
        } else {
            // Otherwise the whole parent item is deleted through onDeleteConfirmed. That exits the
            // screen only when the parent's id matches the item shown here.
            onDeleteConfirmed(parentItem.nonNullId)
        }
    }

    fun onParticipantsRowClicked() {
        if (item == null)
            return

        // Viewing the participant details requires Modify permission here.
        if (!item!!.currentUserPermission.isActionPermitted(com.welmevia.data.model.item.ItemAction.Modify)) {
            view.showActionNotPermitted(item!!, com.welmevia.data.model.item.ItemAction.Modify)
        } else {
            view.showItemParticipantsDetails(item!!)
        }
    }

    fun onParticipantsChanged(newParticipants: List<ItemParticipant>) {
        item?.let {
            val controller = ItemControllerFactory().buildForItem(it)
            val currentParticipants = it.participants
            // The controller derives the permissions that should follow from going from the
            // current participants to the new ones. The result replaces the item's permissions, so
            // both sets of rows are rewritten by saveItem.
            val permissionsAfterParticipantsChanged = controller.buildAdjustedPermissionsAfterModifyingParticipants(currentParticipants, newParticipants, it.permissions)
            it.permissions = permissionsAfterParticipantsChanged
            permissionsModified = true

            it.participants = newParticipants
            participantsModified = true

            item = saveItem(it)
            notifyChange()
            // The view refreshes both sections, because a participant change can also change
            // permissions.
            view.updateParticipants(it)
            view.updatePermissions(it)
        }
    }

    override fun onSyncFinish(errors: List<Throwable>, skipped: Boolean) {
        // Every finished sync reloads the item and rebuilds all lists, whatever errors were
        // reported and whether the sync was skipped.
        item = reloadItem(localItemId)
        refreshUi()
    }

    override fun onSyncError(th: Throwable) {
    }

    // Runs the action only with network available; offline state and failures are reported on the main thread.
    private inline fun safeExecute(callback: () -> Unit) {
        try {
            if (context.isNetworkAvailable()) {
                callback()
            } else {
                doWorkInMainThread { view.showError(context.getString(R.string.network_error_no_connection)) }
            }
        } catch (exception: Throwable) {
            doWorkInMainThread { view.showError(exception.message ?: exception.toString()) }
        }
    }

    private fun <P> doWork(doOnAsyncBlock: suspend CoroutineScope.() -> P) {
        // Launches in viewModelScope on the IO dispatcher. Work that touches the view must switch
        // back through doWorkInMainThread.
        doCoroutineWork(doOnAsyncBlock, viewModelScope, Dispatchers.IO)
    }

    private fun <P> doWorkInMainThread(doOnAsyncBlock: suspend CoroutineScope.() -> P) {
        doCoroutineWork(doOnAsyncBlock, viewModelScope, Dispatchers.Main)
    }

    private fun <P> doCoroutineWork(doOnAsyncBlock: suspend CoroutineScope.() -> P,
                                    coroutineScope: CoroutineScope,
                                    context: CoroutineContext) {
        // The given context replaces the scope's dispatcher for this launch only. The block's
        // result of type P is discarded.
        coroutineScope.launch(context) {
            doOnAsyncBlock()
        }
    }

    companion object {

        /**
         * Bundle keys for onSaveState and onRestoreState: the wrapped item and the two
         * modification flags.
         */
        private const val SAVED_EXTRA_ITEM = "com.welmevia.item"
        private const val SAVED_EXTRA_PARTICIPANTS_MODIFIED = "com.welmevia.participants_modified"
        private const val SAVED_EXTRA_PERMISSIONS_MODIFIED = "com.welmevia.permissions_modified"
    }
}
