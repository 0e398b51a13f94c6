/*
 * Holds the state of one team member's screen. On creation the contact is looked up by external id
 * on a worker thread, and if none is found the screen is told to exit. Toolbar actions reach other
 * screens' models through the event bus. The chat badge refreshes only while the socket listener
 * is registered, and removing the member takes a request step and then a confirmation step.
 */
package com.welmevia.ui.team.members

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevia.app.ExecutorsProvider
import com.welmevia.app.SocketEventListener
import com.welmevia.data.model.WsMessageType
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.model.contact.ContactBusinessLevel
import com.welmevia.data.model.item.sorting.SortingOrder
import com.welmevia.data.repository.DaoRepository
import com.welmevia.data.repository.criteria.contact.AdminContactQuery
import com.welmevia.data.repository.criteria.contact.ContactByExternalIdQuery
import com.welmevia.data.repository.criteria.contact.CurrentUserQuery
import com.welmevia.data.sync.SyncManager
import com.welmevia.event.CalendarGoToTodayEvent
import com.welmevia.event.ItemSortingOrderChangedEvent
import com.welmevia.helper.SingleLiveEvent
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.doAsync

/**
 * A team member's screen: the member, the toolbar actions (go to today, sorting, removing the
 * member, which only the team admin may do) and the chat badge, refreshed by chat socket events.
 */
class TeamMemberPagerViewModel(
    private val contactExternalId: Long,
    private val contactsRepository: DaoRepository<Contact>,
    private val syncManager: SyncManager,
    private val eventBus: EventBus,
    executorsProvider: ExecutorsProvider
) : ViewModel(), SocketEventListener {

    /**
     * Every repository call here runs on this worker executor, so results come back through
     * postValue rather than value.
     */
    private val executorService = executorsProvider.provideWorkerExecutorService()

    /**
     * Stays empty until the lookup in init finishes, and both delete actions do nothing while it
     * is empty.
     */
    val contact = MutableLiveData<Contact>()

    val showTeamMemberRemovingConfirmationCommand = SingleLiveEvent<Contact>()
    /** Carries the name of the admin who may remove members. */
    val showTeamMemberRemovingNotAllowedCommand = SingleLiveEvent<String>()
    val showTeamMemberRemovedCommand = SingleLiveEvent<Boolean>()
    val updateMessagesBadgeCommand = SingleLiveEvent<Boolean>()
    val exitCommand = SingleLiveEvent<Boolean>()

    override val socketEventType: WsMessageType
        get() = WsMessageType.CHAT

    init {
        doAsync(executorService = executorService) {
            // postValue returns Unit, which is not null, so a found contact never falls through to
            // the exit branch.
            contactsRepository.query(ContactByExternalIdQuery(contactExternalId))?.let { contact.postValue(it) }
                ?: exitCommand.postValue(true)
        }
    }

    /**
     * Each start needs a matching stop, and onCleared also calls stop so the listener can't
     * outlive the model.
     */
    fun start() {
        syncManager.addSocketListener(this)
    }

    fun stop() {
        syncManager.removeSocketListener(this)
    }

    /**
     * Any finished chat socket sync asks for a badge refresh, whether or not requiresUpdate is
     * set.
     */
    override fun onSocketSyncFinished(requiresUpdate: Boolean) {
        updateMessagesBadgeCommand.value = true
    }

    fun goToTodaySelected() {
        eventBus.post(CalendarGoToTodayEvent())
    }

    /**
     * TeamMemberItemsViewModel subscribes to this event and passes the new order to its
     * sortingOrderChangedCommand on the main thread.
     */
    fun onItemSortingChanged(newOrder: SortingOrder) {
        eventBus.post(ItemSortingOrderChangedEvent(newOrder))
    }

    fun onTeamMemberDeleteRequested() {
        val member = contact.value ?: return
        doAsync(executorService = executorService) {
            val currentUser = contactsRepository.query(CurrentUserQuery())
            // Only a current user whose businessLevel is at least OWNER gets the confirmation. A
            // missing current user counts as not allowed.
            if (currentUser != null && currentUser.businessLevel >= ContactBusinessLevel.OWNER) {
                showTeamMemberRemovingConfirmationCommand.postValue(member)
            } else {
                showTeamMemberRemovingNotAllowedCommand.postValue(contactsRepository.query(AdminContactQuery())?.toString() ?: "")
            }
        }
    }

    /** The member is marked for removal and the change sent to the server by the next push. */
    fun onTeamMemberDeleteConfirmed() {
        val member = contact.value ?: return
        doAsync(executorService = executorService) {
            // The member is removed locally before the push is requested, so the pending changes
            // include the removal.
            contactsRepository.remove(member)
            syncManager.requestSendOfPendingChanges()
            showTeamMemberRemovedCommand.postValue(true)
            exitCommand.postValue(true)
        }
    }

    override fun onCleared() {
        stop()
    }
}
