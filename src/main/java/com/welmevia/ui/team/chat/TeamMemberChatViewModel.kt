/*
 * Drives a one-to-one chat with the contact found by an external id: it creates the chat room on
 * the server, loads its history, and sends, deletes and marks messages read. Each result is
 * written to the chat repository and published through LiveData. The displayed mode is recomputed
 * whenever messages, the loading flag or the single-user flag change. Connectivity and socket
 * callbacks arrive only between start and stop, and they either retry startup or reload messages
 * from the repository. Every server call runs inside doWork plus safeExecute, which checks the
 * network, reports errors and clears the loading flag.
 */
package com.welmevia.ui.team.chat

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.welmevia.api.Server
import com.welmevia.app.App
import com.welmevia.app.ConnectivityChangedHandler
import com.welmevia.app.Injection
import com.welmevia.app.OnConnectivityChangeListener
import com.welmevia.app.SocketEventListener
import com.welmevia.data.mapper.ChatRoomMapper
import com.welmevia.data.model.WsMessageType
import com.welmevia.data.model.chat.ChatMessage
import com.welmevia.data.model.chat.ChatRoom
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.repository.ChatRepository
import com.welmevia.data.repository.DaoRepository
import com.welmevia.data.repository.criteria.contact.ContactByExternalIdQuery
import com.welmevia.data.sync.SyncManager
import com.welmevia.helper.isNetworkAvailable
import com.welmevia.helper.SingleLiveEvent
import com.welmevia.ui.base.BaseCoroutinesViewModel
import timber.log.Timber

class TeamMemberChatViewModel(
    private val contactExternalId: Long,
    private val syncManager: SyncManager,
    private val connectivityHandler: ConnectivityChangedHandler,
    private val contactsRepository: DaoRepository<Contact>,
    private val chatRepository: ChatRepository
) : BaseCoroutinesViewModel(),
    SocketEventListener,
    OnConnectivityChangeListener {

    /**
     * mode is recomputed only when one of its three sources emits; noConnectionState and
     * notInitializedState are read in updateMode but are not sources, so they take effect at the
     * next emission of a source.
     */
    val mode = MediatorLiveData<ChatMode>()
    val messages = MediatorLiveData<List<ChatMessage>>()
    val isDataLoadingInProgress = MutableLiveData<Boolean>()
    private val singleUserState = MutableLiveData<Boolean>()
    private val noConnectionState = MutableLiveData<Boolean>()
    private val notInitializedState = MutableLiveData<Boolean>()

    val messageReadCommand = SingleLiveEvent<Boolean>()
    val messageSentCommand = SingleLiveEvent<Boolean>()
    val chatUpdatedWithSocketCommand = SingleLiveEvent<Boolean>()
    val showErrorCommand = SingleLiveEvent<String>()
    val messageDeletedCommand = SingleLiveEvent<String>()
    val messageEditedCommand = SingleLiveEvent<Boolean>()

    private val server: Server by lazy {
        Injection.provideServer()
    }

    override val socketEventType: WsMessageType
        get() = WsMessageType.CHAT

    /**
     * Assigned only after the server returns a room in createChatAsync, so every entry point
     * checks isInitialized before touching it.
     */
    private lateinit var chatRoom: ChatRoom
    var contact: Contact? = null
    private val roomMapper: ChatRoomMapper by lazy {
        ChatRoomMapper()
    }

    init {
        mode.addSource(messages) { updateMode() }
        mode.addSource(isDataLoadingInProgress) { updateMode() }
        mode.addSource(singleUserState) { updateMode() }
        mode.value = ChatMode.EMPTY

        // The contact must be loaded first, since tryToStartChat does nothing while contact is
        // null.
        reloadContact()

        tryToStartChat()
    }

    /**
     * start and stop must be called in pairs so this view model is not left registered with the
     * connectivity handler and sync manager.
     */
    fun start() {
        connectivityHandler.addListener(this)
        syncManager.addSocketListener(this)
    }

    fun stop() {
        connectivityHandler.removeListener(this)
        syncManager.removeSocketListener(this)
    }

    private fun reloadContact() {
        val contact = contactsRepository.query(ContactByExternalIdQuery(contactExternalId))
        this.contact = contact
    }

    /**
     * Checks run in priority order. A room that is not initialized wins over everything.
     * NO_CONNECTION needs loading to be explicitly false, because a null flag does not match. With
     * zero messages and loading true the mode is IS_SYNCING; with three messages and loading true
     * it is LIST.
     */
    private fun updateMode() {
        val newMode = if (notInitializedState.value == true) {
            ChatMode.ROOM_NOT_INITIALIZED
        } else if (noConnectionState.value == true && isDataLoadingInProgress.value == false) {
            ChatMode.NO_CONNECTION
        } else if (singleUserState.value == true) {
            ChatMode.SINGLE_USER
        } else if (messages.value?.size ?: 0 == 0 && isDataLoadingInProgress.value == true) {
            ChatMode.IS_SYNCING
        } else {
            if (messages.value?.size ?: 0 == 0) {
                ChatMode.EMPTY
            } else {
                ChatMode.LIST
            }
        }

        mode.value = newMode
    }

    /**
     * The current user's own entry gets SINGLE_USER and no room is created for it.
     */
    private fun tryToStartChat() {
        contact?.let { contact ->
            if (contact.isCurrentUser) {
                singleUserState.postValue(true)
            } else {
                createChatAsync()
            }
        }
    }


    /**
     * The loading flag is cleared in safeExecute's finally block, then set again by
     * fetchHistoryAsync when a room was created.
     */
    private fun createChatAsync() {
        val contact = contact ?: return
        isDataLoadingInProgress.postValue(true)

        doWork {
            var roomCreated = false
            safeExecute {
                server.createChatRoom(contact.externalId, contact.toString())?.let {
                    chatRoom = roomMapper.unmarshal(it)
                    chatRepository.put(chatRoom)
                    roomCreated = true
                }
            }
            // If the server returned null, the device was offline or the call threw, chatRoom
            // stays uninitialized and onNetworkEstablished retries the startup.
            if (roomCreated) {
                fetchHistoryAsync()
            }
        }
    }

    private fun fetchHistoryAsync() {
        if (!this::chatRoom.isInitialized || chatRoom.externalId == null) {
            notInitializedState.postValue(true)
            isDataLoadingInProgress.postValue(false)
            return
        }

        notInitializedState.postValue(false)
        isDataLoadingInProgress.postValue(true)

        doWork {
            safeExecute {
                // Requests one page of 50 messages starting at offset 0.
                val history = server.getChatHistory(chatRoom.externalId, 50, 0)
                history?.let {
                    // A set keeps messages that compare equal only once before they are stored.
                    val newMessages = mutableSetOf<ChatMessage>()
                    it.forEach { chatMessageJson ->
                        newMessages.add(ChatMessage(chatMessageJson))
                    }
                    chatRepository.putMessages(chatRoom.externalId!!, newMessages)
                    // Posts only the fetched page, not the repository's full contents.
                    messages.postValue(newMessages.toMutableList())
                }
            }
        }
    }

    fun sendMessage(message: ChatMessage) {
        if (!this::chatRoom.isInitialized || chatRoom.externalId == null) {
            notInitializedState.postValue(true)
            isDataLoadingInProgress.postValue(false)
            return
        }

        notInitializedState.postValue(false)

        doWork {
            safeExecute {
                server.sendChatMessage(chatRoom.externalId, message)?.let {
                    // The list shown comes from putMessage's return value, so the UI reflects the
                    // repository after the insert.
                    messages.postValue(chatRepository.putMessage(chatRoom.externalId!!, ChatMessage(it)).toMutableList())
                    messageSentCommand.postValue(true)
                }
            }
        }
    }

    fun deleteMessage(messageId: String) {
        if (!this::chatRoom.isInitialized || chatRoom.externalId == null) {
            notInitializedState.postValue(true)
            isDataLoadingInProgress.postValue(false)
            return
        }

        notInitializedState.postValue(false)

        doWork {
            safeExecute {
                // The return value is ignored; the local removal runs whenever this call does not
                // throw.
                server.deleteChatMessage(chatRoom.externalId, messageId)
                val newMessages = chatRepository.removeMessage(chatRoom.externalId!!, messageId)
                messages.postValue(newMessages.toMutableList())
                messageDeletedCommand.postValue(messageId)
            }
        }
    }

    /**
     * Marks messages read only when the locally stored room, looked up by the contact's external
     * id, reports a positive unread count.
     */
    fun readMessagesIfNeeded() {
        if (this::chatRoom.isInitialized) {
            contact?.let { contact ->
                if (contact.isCurrentUser) {
                    singleUserState.postValue(true)
                } else {
                    val room = chatRepository.get(contact.externalId)
                    if (room?.unreadCount!! > 0) {
                        readMessagesAsync()
                    }
                }
            }
        } else if (contact?.isCurrentUser == true) {
            singleUserState.postValue(true)
        }
    }

    private fun readMessagesAsync() {
        if (chatRoom.externalId != null) {
            doWork {
                safeExecute {
                    // The server is told first, and the local unread count is refreshed only after
                    // that call succeeds.
                    server.readAllMessages(chatRoom.externalId)
                    chatRepository.refreshUnreadCount(chatRoom.externalId!!)
                    messageReadCommand.postValue(true)
                }
            }
        }
    }

    private fun editMessage() {
        if (!this::chatRoom.isInitialized) return

        doWork {

        }
    }

    /**
     * requiresUpdate is not consulted; messages are reloaded from the repository on every finished
     * sync once a room exists and the contact is not the current user.
     */
    override fun onSocketSyncFinished(requiresUpdate: Boolean) {
        if (this::chatRoom.isInitialized && chatRoom.externalId != null && !contact?.isCurrentUser!!) {
            val updatedMessages = chatRepository.getMessages(chatRoom.externalId!!)
            messages.postValue(updatedMessages.toMutableList())
            chatUpdatedWithSocketCommand.postValue(true)
        }
    }

    /**
     * Without a room, the contact is reloaded and startup retried; with a room, only the loading
     * flag is cleared.
     */
    override fun onNetworkEstablished() {
        noConnectionState.postValue(false)
        if (!this::chatRoom.isInitialized) {
            reloadContact()
            tryToStartChat()
        } else if (contact != null) {
            if (contact!!.isCurrentUser) {
                singleUserState.postValue(true)
            }
            isDataLoadingInProgress.postValue(false)
        }
    }

    override fun onNetworkLost() {
        noConnectionState.postValue(true)
        // Clearing the loading flag also makes mode recompute, and updateMode needs loading to be
        // false before it shows NO_CONNECTION.
        isDataLoadingInProgress.postValue(false)
    }

    // Runs the action only while online, reports failures via showErrorCommand and always ends the loading state.
    private inline fun safeExecute(action: () -> Unit) {
        try {
            // When offline, the action is skipped entirely and only noConnectionState is set.
            if (App.get().isNetworkAvailable()) {
                noConnectionState.postValue(false)
                action()
            } else {
                noConnectionState.postValue(true)
            }
        } catch (t: Throwable) {
            Timber.e(t, "Chat: ${t.message}")
            // Falls back to the throwable's string form when it has no message.
            showErrorCommand.postValue(t.message ?: t.toString())
        } finally {
            isDataLoadingInProgress.postValue(false)
        }
    }

}
