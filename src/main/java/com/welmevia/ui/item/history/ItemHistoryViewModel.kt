/*
 * Fetches an item's history from the server on a worker thread, maps it with the current user's id
 * and sorts it by time. It then publishes the entries, the newest comment and a loading flag. The
 * model registers with the event bus, the connectivity handler and the sync manager when created
 * and unregisters from all three in onCleared. Each of these sources only triggers another load.
 */
package com.welmevia.ui.item.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevia.app.ConnectivityChangedHandler
import com.welmevia.app.Injection
import com.welmevia.app.OnConnectivityChangeListener
import com.welmevia.app.SyncEventListener
import com.welmevia.data.mapper.ItemHistoryMapper
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemHistory
import com.welmevia.data.repository.ItemRepository
import com.welmevia.data.sync.SyncManager
import com.welmevia.ui.item.itemview.OnItemCommentSentEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.doAsync
import timber.log.Timber

/**
 * The comments and change history of an item (GET item/history), newest last. It reloads after a
 * comment was sent, after a sync and when the network comes back.
 */
class ItemHistoryViewModel(
        private val item: Item?,
        private val externalUserId: Long,
        private val syncManager: SyncManager,
        itemRepository: ItemRepository,
        private val connectivityChangedHandler: ConnectivityChangedHandler
) : ViewModel(), OnConnectivityChangeListener, SyncEventListener {

    /**
     * Exposed read-only; loadHistory casts to MutableLiveData to post.
     */
    val history: LiveData<List<ItemHistory>> = MutableLiveData()
    val isLoading: LiveData<Boolean> = MutableLiveData(false)

    /** The newest comment, shown in the collapsed sheet's header. */
    val lastComment: LiveData<ItemHistory?> = MutableLiveData()

    private val executorService = Injection.provideExecutorsProvider().provideWorkerExecutorService()

    init {
        // All three registrations are undone in onCleared; without that, the sources would keep
        // references to a cleared model.
        Injection.provideEventBus().register(this)
        connectivityChangedHandler.addListener(this)
        syncManager.addSyncListener(this)
        loadHistory()
    }

    fun loadHistory() {
        // An item the server does not know yet has no history.
        val guid = item?.guid ?: return
        // An item with external id 0 is skipped the same way.
        if (item.externalId == 0L) return
        (isLoading as MutableLiveData).postValue(true)
        // Values are posted rather than set because this block runs on the worker executor.
        doAsync(executorService = executorService) {
            try {
                val mapper = ItemHistoryMapper(externalUserId)
                val entries = Injection.provideServer().getItemHistory(guid).map { mapper.marshal(it) }
                        .sortedBy { it.time }
                (history as MutableLiveData).postValue(entries)
                (lastComment as MutableLiveData).postValue(entries.lastOrNull { it.propertyName == COMMENT && it.hasComment })
            } catch (e: Exception) {
                // On failure, the earlier history and comment stay as they were; only the loading
                // flag is reset below.
                Timber.w(e, "item history not loaded")
            }
            // Reached after success and after a caught exception, so the refresh indicator stops
            // in both cases.
            isLoading.postValue(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OnItemCommentSentEvent) {
        // Only a comment that was actually sent triggers a reload.
        if (event.sent) loadHistory()
    }

    override fun onNetworkEstablished() = loadHistory()

    override fun onNetworkLost() = Unit

    /**
     * Reloads after every sync, whatever its errors or skipped flag.
     */
    override fun onSyncFinish(errors: List<Throwable>, skipped: Boolean) = loadHistory()

    override fun onCleared() {
        Injection.provideEventBus().unregister(this)
        connectivityChangedHandler.removeListener(this)
        syncManager.removeSyncListener(this)
    }

    companion object {
        /**
         * The propertyName value that marks an entry as a comment. The fragment also uses it to
         * pick row types.
         */
        const val COMMENT = "comment"
    }
}
