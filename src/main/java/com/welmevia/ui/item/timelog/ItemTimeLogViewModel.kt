/*
 * Backs a screen that lists and edits the time logs of one item, which is looked up once by
 * internal id when the model is built. Every refresh path ends in loadTimeLogs, which raises the
 * loading flag, reads the logs off the main thread and then publishes them to timeLogs, so the
 * derived bindable totals are re-read. start registers the model for sync and connectivity events,
 * and stop removes those same listeners. Manual logging runs in three steps: a sync check, a date
 * choice stored in loggingDate, then a minutes choice that uses that date and clears it.
 */
package com.welmevia.ui.item.timelog

import android.content.Context
import android.os.Bundle
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import com.welmevia.app.ConnectivityChangedHandler
import com.welmevia.app.Injection
import com.welmevia.app.OnConnectivityChangeListener
import com.welmevia.app.SyncEventListener
import com.welmevia.app.analytics.event.TrackActionEventCommand
import com.welmevia.data.BackgroundItemTimeLogger
import com.welmevia.data.controller.ItemTimeLogController
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemExtensions
import com.welmevia.data.model.item.ItemTimeLog
import com.welmevia.data.model.item.ItemTimeLogs
import com.welmevia.data.repository.DaoRepository
import com.welmevia.data.repository.criteria.contact.CurrentUserQuery
import com.welmevia.data.repository.criteria.item.ItemByInternalIdQuery
import com.welmevia.data.repository.criteria.itemtimelog.TimeLogByLogIdQuery
import com.welmevia.data.sync.SyncManager
import com.welmevia.helper.ContextExtentions
import com.welmevia.service.ItemTimerService
import com.welmevia.ui.base.BaseViewModel
import java.util.Calendar
import java.util.Date
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class ItemTimeLogViewModel(
        private val view: ItemTimeLogView,
        itemId: Long
) : BaseObservable(), BaseViewModel, SyncEventListener, OnConnectivityChangeListener {

    // region Injection

    private val context: Context by lazy { Injection.provideContext() }

    private val syncManager: SyncManager by lazy { Injection.provideSyncManager() }

    private val connectivityHandler: ConnectivityChangedHandler by lazy { Injection.provideConnectivityChangedHandler() }

    /**
     * Kept eager because the item initializer below calls it during construction; it must stay
     * declared above item, or it would still be null when that query runs.
     */
    private val itemsRepository: DaoRepository<Item> = Injection.provideItemsRepository()

    private val contactRepository: DaoRepository<Contact> by lazy { Injection.provideContactsRepository() }

    private val timeLogRepository: DaoRepository<ItemTimeLog> by lazy { Injection.provideItemTimeLogRepository() }

    private val backgroundTimeLogger: BackgroundItemTimeLogger by lazy { Injection.provideBackgroundTimeLogger() }

    // endregion

    // region Main Data

    val item: Item? = itemsRepository.query(ItemByInternalIdQuery(itemId))

    /**
     * Built with the item even when the lookup returned null.
     */
    private val timeLogController = ItemTimeLogController(item)

    // endregion

    // region States

    @Bindable
    var isLoadingInProgress: Boolean = false

    /**
     * A result whose total is zero minutes counts as having no logs.
     */
    @get:Bindable
    val hasTimeLogs: Boolean
        get() = (timeLogs.get()?.totalSpentInMinutes ?: 0) > 0

    val timeLogs: ObservableField<ItemTimeLogs> = ObservableField()

    /**
     * Shows zero minutes until the first load publishes a result.
     */
    @get:Bindable
    val totalTime: String
        get() = ItemTimeLogFragment.getTimeString(timeLogs.get()?.totalSpentInMinutes ?: 0)

    /**
     * True only when the timer service is running and its timer belongs to this item's id, so a
     * timer for another item reads as false.
     */
    @get:Bindable
    val isRecordingInProgress: Boolean
        get() = ItemTimerService.isTimerRunning() && ItemTimerService.isTimerEquals(item?.id)

    /**
     * Null means the next manual log is dated now.
     */
    var loggingDate: Calendar? = null

    // endregion

    // region Component Lifecycle overrides

    override fun start() {
        // Refreshes all bound getters first, such as isRecordingInProgress, before the load
        // starts.
        notifyChange()
        updateTimeLogs()
        syncManager.addSyncListener(this)
        connectivityHandler.addListener(this)
    }

    override fun stop() {
        syncManager.removeSyncListener(this)
        connectivityHandler.removeListener(this)
    }

    override fun onRestoreState(savedState: Bundle?) {}

    override fun onSaveState(outState: Bundle): Bundle {
        return outState
    }

    // endregion

    // region Sync lifecycle events

    override fun onSyncFinish(errors: List<Throwable>, skipped: Boolean) {
        // Reloads without calling updateTimeLogs, so finishing a sync does not itself request
        // another send.
        loadTimeLogs()
    }

    override fun onNetworkLost() { }

    override fun onNetworkEstablished() {
        // only if the item still exists
        if (item != null) {
            updateTimeLogs()
        }
    }

    // endregion

    // region Callback events

    fun onUpdateRequested() {
        updateTimeLogs()
    }

    fun onManualTimeAddingRequested() {
        if (item == null) return

        // time logs can be added only for items synced with the server
        if (!ItemExtensions.isSyncedWithServer(item)) {
            view.showCannotTrackTimeForNonSyncedItems()
            return
        }

        view.showDateForLoggingSelection()
    }

    /**
     * monthOfYear goes straight into the zero-based Calendar.MONTH, so January is 0. The time of
     * day stays at the current clock time.
     */
    fun onDateForManualTrackSelected(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val selectedDate = Calendar.getInstance()
        selectedDate.set(Calendar.YEAR, year)
        selectedDate.set(Calendar.MONTH, monthOfYear)
        selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        this.loggingDate = selectedDate
        view.showTimeForLoggingSelection()
    }

    fun onTimeForManualTrackSelected(timeInMinutes: Long) {
        val contact = contactRepository.query(CurrentUserQuery())

        // Nothing is recorded for missing data or non-positive minutes, and loggingDate is left as
        // it was.
        if (item == null || contact == null || timeInMinutes <= 0) return

        // With no date chosen, for example 30 minutes are logged against the current moment.
        val selectedDate = loggingDate?.time ?: Date()

        timeLogController.addTimeLog(timeInMinutes, selectedDate, contact.externalId)

        // reset date to default
        loggingDate = null

        TrackActionEventCommand(TrackActionEventCommand.Action.TIME_TRACKING_LOG).track()

        updateTimeLogs()
    }

    fun onDeleteTimeLogRequested(timeLog: ItemTimeLog) {
        // A log without a logId gets no confirmation dialog.
        val timeLogId = timeLog.logId?.toLong() ?: return
        view.showDeleteTimeLogConfirmation(timeLogId)
    }

    fun onDeleteTimeLogConfirmed(timeLogId: Long) {
        val timeLog = timeLogRepository.query(TimeLogByLogIdQuery(timeLogId))

        // A log id that is not found is skipped, but the list is still refreshed.
        if (timeLog != null) {
            timeLogController.deleteTimeLog(timeLog)
        }

        updateTimeLogs()
    }

    fun onTimerTimeLogStartRequested() {
        if (item == null) return

        if (!ItemExtensions.isSyncedWithServer(item)) {
            view.showCannotTrackTimeForNonSyncedItems()
            return
        }

        TrackActionEventCommand(TrackActionEventCommand.Action.TIME_TRACKING_TIMER).track()

        // Stopping goes through the same logger by the same non-null id.
        backgroundTimeLogger.startLoggingFor(item.nonNullId)
    }

    fun onTimerTimeLogStopRequested() {
        if (item == null) return

        backgroundTimeLogger.stopLoggingFor(item.nonNullId)
    }

    // endregion

    // region Data management

    private fun updateTimeLogs() {
        // Pending changes are pushed only when online and no sync is running. The local load below
        // always runs.
        if (ContextExtentions.isNetworkAvailable(context) && !syncManager.isSyncing()) {
            syncManager.requestSendOfPendingChanges()
        }
        loadTimeLogs()
    }

    private fun loadTimeLogs() {
        isLoadingInProgress = true
        // Assigning the property does not notify by itself, so notifyChange tells bindings about
        // the flag.
        notifyChange()

        doAsync {
            val timeLogs = timeLogController.loadTimeLogs()
            uiThread {
                // Qualified because the local val timeLogs in this lambda shadows the property.
                this@ItemTimeLogViewModel.timeLogs.set(timeLogs)
                isLoadingInProgress = false
                notifyChange()
            }
        }
    }

    // endregion
}
