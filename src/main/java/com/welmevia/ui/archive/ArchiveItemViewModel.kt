/*
 * Backs the read-only screen of one archived item through data-binding getters that read the item
 * on each access, plus three adapters for its archived subitems. start shows participants and
 * permissions, then loadSubitems fetches the subitems on a worker thread and posts refreshSubitems
 * to the main thread. refreshSubitems splits them into the adapters and calls notifyChange so
 * every bindable getter is read again. Menu actions, for the item and, via subitemMenuListener,
 * for subitems, only open confirmation dialogs. The answers come back to onRestoreConfirmed and
 * onDeleteConfirmed, which share runRemote for the server call, the toast and the exit or list
 * update.
 */
package com.welmevia.ui.archive

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.welmevia.R
import com.welmevia.app.App
import com.welmevia.app.Injection
import com.welmevia.data.dao.ArchiveRemoteDao
import com.welmevia.data.model.contact.isAccountTypePersonal
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemCategory
import com.welmevia.data.model.item.ItemExtensions
import com.welmevia.data.model.item.ItemPriority
import com.welmevia.data.model.item.Tag
import com.welmevia.data.model.item.isRecurring
import com.welmevia.data.model.item.sorting.ItemSortingProvider
import com.welmevia.data.repository.criteria.contact.CurrentUserQuery
import com.welmevia.ui.base.BaseViewModel
import com.welmevia.ui.item.ItemMenuAction
import com.welmevia.ui.item.base.ItemUiExtensions
import com.welmevia.ui.item.base.OnListMenuItemClickListener
import com.welmevia.ui.item.itemview.AttachmentListItem
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import java.util.Calendar

/**
 * One archived item, read only: its properties as the item view shows them, and its archived
 * subitems read from the server. Restoring or deleting it (or a subitem) asks the server.
 */
class ArchiveItemViewModel(
        private val view: ArchiveItemView,
        private val context: Context,
        val item: Item,
        private val archiveRemoteDao: ArchiveRemoteDao,
        private val itemSortingProvider: ItemSortingProvider
) : BaseObservable(), BaseViewModel {

    /**
     * Replaced as a whole rather than mutated: loadSubitems assigns the fetched list and runRemote
     * assigns a filtered copy. The has… getters read it, so they change on screen only after
     * refreshSubitems calls notifyChange.
     */
    private var subitems: List<Item> = emptyList()
    private val executor = Injection.provideExecutorsProvider().provideWorkerExecutorService()
    /**
     * Every view call goes through this handler, because runRemote and loadSubitems make their
     * server calls on the executor's worker thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    @get:Bindable
    val tags: List<Tag>
        get() = item.tagsWithThisItem

    @get:Bindable
    val formattedTitle: Spannable
        get() {
            // Counts the icons drawn before the title. A starred item with any priority other than
            // Normal gives 2, and an unstarred Normal-priority item gives 0; the title gets margin
            // for that many icons.
            val iconsCount = (if (isStarred) 1 else 0) + (if (priorityIcon != null) 1 else 0)
            return ItemUiExtensions.makeTitleMarginForIcons(context, iconsCount, item, SpannableString(item.title ?: ""))
        }

    /**
     * Falls back to 0 when the item has no colour.
     */
    @get:Bindable
    val itemColor: Int
        get() = item.color?.code ?: 0

    @get:Bindable
    val isStarred: Boolean
        get() = item.isStarred

    @get:Bindable
    val isFile: Boolean
        get() = item.isFile

    @get:Bindable
    val hasImagePreview: Boolean
        get() = item.isFile && item.previews.isNotEmpty()

    /**
     * Null for Normal priority, so no icon is drawn and formattedTitle counts one icon fewer.
     */
    @get:Bindable
    val priorityIcon: Drawable?
        get() = item.priorityEnum.takeIf { it != ItemPriority.Normal }
                ?.let { ItemUiExtensions.getItemPriorityIcon(context, it) }

    @get:Bindable
    val description: String
        get() = item.description ?: ""

    @get:Bindable
    val hasDescription: Boolean
        get() = !item.description.isNullOrEmpty()

    @get:Bindable
    val isDateRangeSet: Boolean
        get() = item.startDate != null || item.endDate != null

    /**
     * Empty when neither date is set, and recurring items use the detail recurring range.
     * Otherwise the calendar starts at startDate, or at endDate when only that is set.
     */
    @get:Bindable
    val dateRange: String
        get() = when {
            !isDateRangeSet -> ""
            item.isRecurring -> ItemExtensions.getDetailRecurringDateRange(item)
            else -> ItemExtensions.getNonRecurringDateRange(item,
                    Calendar.getInstance().apply { time = item.startDate ?: item.endDate }, false)
        }

    /**
     * These three read subitems, so they stay false until refreshSubitems has run. They follow the
     * adapter split: files with previews, files without, and non-files (contacts included,
     * although subtasksAdapter leaves contacts out).
     */
    @get:Bindable
    val hasSubitemsWithPreview: Boolean
        get() = subitems.any { it.previews.isNotEmpty() }

    @get:Bindable
    val hasFilesWithoutPreview: Boolean
        get() = subitems.any { it.isFile && it.previews.isEmpty() }

    @get:Bindable
    val hasNonFilesSubitemsWithoutPreview: Boolean
        get() = subitems.any { !it.isFile }

    @get:Bindable
    val shouldShowAssignee: Boolean
        get() = isTeamAccount()

    @get:Bindable
    val shouldShowPermissions: Boolean
        get() = isTeamAccount()

    @get:Bindable
    val shouldShowParticipants: Boolean
        get() = isTeamAccount()

    /**
     * The adapters are created once and kept; refreshSubitems replaces their contents with
     * setNewList, so bindings always hold the same instances.
     */
    @get:Bindable
    val attachmentsWithPreviewAdapter: FastItemAdapter<AttachmentListItem> = FastItemAdapter()

    @get:Bindable
    val attachmentsWithoutPreviewAdapter: FastItemAdapter<AttachmentListItem> = FastItemAdapter()

    @get:Bindable
    val subtasksAdapter: FastItemAdapter<ItemArchiveItem> = FastItemAdapter()

    /**
     * Subitem rows route their menu here. The CHILD marker travels through the dialog back to
     * onRestoreConfirmed or onDeleteConfirmed, so a confirmed action removes the row instead of
     * closing the screen; other actions are ignored.
     */
    private val subitemMenuListener = OnListMenuItemClickListener { subitem, action ->
        when (action) {
            ItemMenuAction.RESTORE -> view.showItemRestoreConfirmationDialog(subitem, false, ArchiveMenuActionsRouter.MARKER_CHILD_ITEM)
            ItemMenuAction.RESTORE_COPY -> view.showItemRestoreConfirmationDialog(subitem, true, ArchiveMenuActionsRouter.MARKER_CHILD_ITEM)
            ItemMenuAction.DELETE -> view.showItemDeleteConfirmationDialog(subitem, ArchiveMenuActionsRouter.MARKER_CHILD_ITEM)
            else -> {}
        }
    }

    /**
     * Participants and permissions come from the item at hand, while subitems need the server, so
     * they appear later through refreshSubitems.
     */
    override fun start() {
        view.updateParticipants(item)
        view.updatePermissions(item)
        loadSubitems()
    }

    override fun stop() {}

    /**
     * Nothing is saved, because start loads the subitems again each time.
     */
    override fun onSaveState(outState: Bundle): Bundle = outState

    override fun onRestoreState(savedState: Bundle?) {}

    fun onFileClick() {
        view.openFile(item)
    }

    /**
     * Same routing as subitemMenuListener but with the PARENT marker, so a confirmed restore or
     * delete closes the screen.
     */
    fun onMenuAction(action: ItemMenuAction) {
        when (action) {
            ItemMenuAction.RESTORE -> view.showItemRestoreConfirmationDialog(item, false, ArchiveMenuActionsRouter.MARKER_PARENT_ITEM)
            ItemMenuAction.RESTORE_COPY -> view.showItemRestoreConfirmationDialog(item, true, ArchiveMenuActionsRouter.MARKER_PARENT_ITEM)
            ItemMenuAction.DELETE -> view.showItemDeleteConfirmationDialog(item, ArchiveMenuActionsRouter.MARKER_PARENT_ITEM)
            else -> {}
        }
    }

    /** The item itself leaves the archive (the screen closes); a subitem leaves the list. */
    fun onRestoreConfirmed(guid: String, restoreCopy: Boolean, marker: String) {
        // restoreCopy picks the toast. The call returns !restoreCopy because a restored copy
        // leaves the original archived, so only a plain restore counts as leaving the archive.
        runRemote(if (restoreCopy) R.string.toast_item_copy_restored else R.string.toast_item_restored,
                marker, guid) {
            archiveRemoteDao.restoreArchivedItem(guid, restoreCopy)
            // Reached only when restoreArchivedItem returned without throwing, so a failed restore
            // requests no sync.
            Injection.provideSyncManager().requestSync()
            !restoreCopy
        }
    }

    fun onDeleteConfirmed(id: Long, guid: String?, marker: String?) {
        // A delete always counts as leaving the archive: a parent delete closes the screen, and a
        // subitem delete drops the row whose guid matches.
        runRemote(R.string.toast_item_deleted, marker, guid) {
            archiveRemoteDao.deleteArchivedItem(id)
            true
        }
    }

    /**
     * call runs on the worker thread and returns whether the item left the archive. With true, any
     * marker other than CHILD, null included, posts view.exit, while CHILD filters out the
     * matching subitem and redraws; false changes nothing. The toast is posted after that, and on
     * an exception only the error is shown.
     */
    private fun runRemote(messageRes: Int, marker: String?, guid: String?, call: () -> Boolean) {
        executor.execute {
            val message = try {
                val leftArchive = call()
                App.getString_(messageRes).also {
                    if (leftArchive && marker != ArchiveMenuActionsRouter.MARKER_CHILD_ITEM) {
                        mainHandler.post { view.exit() }
                    } else if (leftArchive) {
                        // Matches by guid, so the dialog must pass back the subitem's own guid for
                        // its row to go.
                        subitems = subitems.filter { it.guid != guid }
                        mainHandler.post { refreshSubitems() }
                    }
                }
            } catch (e: Exception) {
                mainHandler.post { view.showError(e.message ?: "") }
                // Leaves the executor lambda so that no success toast follows the error.
                return@execute
            }
            mainHandler.post { view.showScreenNotification(message) }
        }
    }

    private fun loadSubitems() {
        executor.execute {
            try {
                // Fetches the item's archived children by externalId in the sorting order current
                // at this moment; loadSubitems runs only from start.
                subitems = archiveRemoteDao.getParentArchive(item.externalId,
                        itemSortingProvider.currentSortingOrder.toServerValue())
                mainHandler.post { refreshSubitems() }
            } catch (e: Exception) {
                mainHandler.post { view.showError(e.message ?: "") }
            }
        }
    }

    private fun refreshSubitems() {
        // Files are split by whether they have previews into the two attachment adapters. Every
        // other subitem except contacts becomes a subtask row without project, parent or tag
        // labels, and tapping it opens that subitem's view.
        val files = subitems.filter { it.isFile }
        attachmentsWithPreviewAdapter.setNewList(attachmentItems(files.filter { it.previews.isNotEmpty() }))
        attachmentsWithoutPreviewAdapter.setNewList(attachmentItems(files.filter { it.previews.isEmpty() }))
        subtasksAdapter.setNewList(subitems.filter { !it.isFile && it.category != ItemCategory.Contact }.map { subitem ->
            ItemArchiveItem(context, subitem)
                    .withProjectTitleDisplaying(false)
                    .withParentTitleDisplaying(false)
                    .withTagsDisplaying(false)
                    .withOnItemClick { _, v, row -> view.startSubitemView(row.model, v) }
                    .withOnMenuItemsClick(subitemMenuListener)
        })
        // Re-reads every bindable, including the has… flags that depend on subitems.
        notifyChange()
    }

    private fun attachmentItems(files: List<Item>) = files.map { file ->
        AttachmentListItem(file, file.previews.toList()).withPreviewClickListener { view.startItemFullScreenPreview(file) }
    }

    /**
     * Queries the contacts repository on every call, so each of the three should-show getters runs
     * its own query. A null current user counts as a team account.
     */
    private fun isTeamAccount(): Boolean {
        val currentUser = Injection.provideContactsRepository().query(CurrentUserQuery())
        return currentUser == null || !currentUser.isAccountTypePersonal
    }
}
