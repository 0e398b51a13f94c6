package com.welmevia.ui.activityfeed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevia.app.ExecutorsProvider
import com.welmevia.app.SocketEventListener
import com.welmevia.app.SyncEventListener
import com.welmevia.data.model.WsMessageType
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.model.contact.isAccountTypeFree
import com.welmevia.data.model.feed.ActivityEventType
import com.welmevia.data.model.feed.ActivityFeed
import com.welmevia.data.model.feed.ActivityTargetObjectType
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.sorting.ActivityFeedComparator
import com.welmevia.data.repository.DaoRepository
import com.welmevia.data.repository.ItemRepository
import com.welmevia.data.repository.criteria.contact.AllContactsQuery
import com.welmevia.data.repository.criteria.contact.CurrentUserQuery
import com.welmevia.data.repository.criteria.item.ItemByGuidQuery
import com.welmevia.data.socket.ISocketStore
import com.welmevia.data.sync.SyncManager
import com.welmevia.helper.SingleLiveEvent
import com.welmevia.helper.time.DateHelper
import org.jetbrains.anko.doAsync
import java.util.concurrent.atomic.AtomicInteger

/**
 * The activity feed: the events the feed socket delivered (kept in the store), newest first,
 * grouped by who acted on which day. Each group is a [FeedContactWrapper] row followed by its
 * events ([FeedCommentWrapper] for comments, [FeedActionWrapper] for the rest). Older events are
 * asked for at the end of the list until the server has no more.
 */
class ActivityFeedViewModel(
    private val feedStore: ISocketStore<ActivityFeed>,
    private val syncManager: SyncManager,
    private val itemsRepository: ItemRepository,
    private val userRepository: DaoRepository<Contact>,
    executorsProvider: ExecutorsProvider
) : ViewModel(), SocketEventListener, SyncEventListener {

    private val executorService = executorsProvider.provideWorkerExecutorService()

    val rows = MutableLiveData<List<Any>>()
    val mode = MutableLiveData<FeedMode>()
    val isSyncInProgress = MutableLiveData(false)
    /** Free accounts get an upgrade row at the end of the feed. */
    val isUpgradeOffered = MutableLiveData(false)
    val openItemCommand = SingleLiveEvent<Item>()

    private var noMoreEvents = false
    private val reloads = AtomicInteger()

    override val socketEventType: WsMessageType
        get() = WsMessageType.ACTIVITY

    fun start() {
        syncManager.addSocketListener(this)
        syncManager.addSyncListener(this)
        reload()
        onRefreshRequested()
    }

    fun stop() {
        syncManager.removeSocketListener(this)
        syncManager.removeSyncListener(this)
    }

    fun onRefreshRequested() {
        noMoreEvents = false
        syncManager.refreshWsEvents(WsMessageType.ACTIVITY)
    }

    fun onLoadMoreRequested() {
        if (!noMoreEvents && isSyncInProgress.value != true) syncManager.requestWsEvents(WsMessageType.ACTIVITY, true)
    }

    fun onEventClicked(event: ActivityFeed) {
        if (event.targetObjectType != ActivityTargetObjectType.ITEM || event.targetObjectGuid == null) return
        doAsync(executorService = executorService) {
            itemsRepository.query(ItemByGuidQuery(event.targetObjectGuid))?.let { openItemCommand.postValue(it) }
        }
    }

    override fun onSocketSyncStarted() {
        isSyncInProgress.value = true
        updateMode(rows.value.orEmpty())
    }

    override fun onSocketSyncFinished(requiresUpdate: Boolean) {
        isSyncInProgress.value = false
        reload()
    }

    override fun onSocketSyncFailure() {
        isSyncInProgress.value = false
        updateMode(rows.value.orEmpty())
    }

    override fun onSocketEmpty(lastMeasure: Int?) {
        noMoreEvents = true
    }

    /** The end of the first sync ends the feed's first-sync placeholder: the rows are shown again with their mode. */
    override fun onSyncFinish(errors: List<Throwable>, skipped: Boolean) {
        reload()
    }

    /**
     * Reloads run on the two worker threads, so an older one may end last: only the latest reload's rows are
     * posted, or a list read before the history came would replace the history.
     */
    private fun reload() {
        val reload = reloads.incrementAndGet()
        doAsync(executorService = executorService) {
            val contacts = userRepository.query(AllContactsQuery()).associateBy { it.externalId }
            val newRows = buildRows(feedStore.items.sortedWith(ActivityFeedComparator()).reversed(), contacts)
            isUpgradeOffered.postValue(userRepository.query(CurrentUserQuery())?.isAccountTypeFree() == true)
            synchronized(reloads) {
                if (reload != reloads.get()) return@doAsync
                rows.postValue(newRows)
                mode.postValue(modeFor(newRows))
            }
        }
    }

    private fun updateMode(current: List<Any>) {
        mode.value = modeFor(current)
    }

    private fun modeFor(current: List<Any>): FeedMode = when {
        !syncManager.isFirstSyncAlreadyPerformed -> FeedMode.FIRST_SYNC
        current.isEmpty() && isSyncInProgress.value == true -> FeedMode.IS_SYNCING
        current.isEmpty() -> FeedMode.EMPTY
        noMoreEvents -> FeedMode.NO_MORE
        else -> FeedMode.LIST
    }

    private fun buildRows(events: List<ActivityFeed>, contacts: Map<Long, Contact>): List<Any> {
        val groups = mutableListOf<MutableList<ActivityFeed>>()
        events.forEach { event ->
            val last = groups.lastOrNull()?.last()
            if (last != null && last.actorUserId == event.actorUserId &&
                DateHelper.asLocalDate(last.eventTime) == DateHelper.asLocalDate(event.eventTime)) {
                groups.last() += event
            } else {
                groups += mutableListOf(event)
            }
        }
        val result = mutableListOf<Any>()
        groups.forEachIndexed { index, group ->
            val first = group.first()
            val actor = contacts[first.actorUserId] ?: Contact().apply { firstName = first.actorName }
            result += FeedContactWrapper(actor, first.eventTime, index == 0, index == groups.lastIndex)
            group.forEachIndexed { position, event ->
                val isLast = position == group.lastIndex
                result += if (event.eventType == ActivityEventType.ITEM_COMMENT) FeedCommentWrapper(event, isLast) else FeedActionWrapper(event, isLast)
            }
        }
        return result
    }

    override fun onCleared() {
        stop()
    }
}
