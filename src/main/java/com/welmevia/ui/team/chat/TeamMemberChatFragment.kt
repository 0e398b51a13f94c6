/*
 * Renders the chat page of a member screen. The view model is keyed by the member's external id
 * from the arguments. It publishes the message list, a ChatMode and one-shot commands, which the
 * fragment renders into a RecyclerView, the empty, loading and no-connection views, and the input
 * row. The model is started in onResume and stopped in onPause. Each resume, and each message
 * update while resumed, asks it to mark messages read. Read-status changes go up to the parent
 * fragment when that fragment implements OnMemberActionListener. Deleting a message goes through
 * ConfirmDeleteMessageDialog, whose confirmation returns to onDeleteConfirmed.
 */
package com.welmevia.ui.team.chat

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.model.chat.ChatMessage
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.model.contact.getPictureBitmap
import com.welmevia.data.repository.criteria.contact.AllContactsQuery
import com.welmevia.databinding.FragmentTeamMemberChatBinding
import com.welmevia.databinding.ListItemChatMessageBinding
import com.welmevia.ui.base.BaseFragment
import com.welmevia.ui.team.members.OnMemberActionListener

/**
 * Third page of a member's screen: the chat with the member. Messages are sent from the field at
 * the bottom; a long press on one's own message offers to delete it.
 */
class TeamMemberChatFragment : BaseFragment(), ConfirmDeleteMessageDialog.OnConfirmDeleteDialogListener {

    /**
     * The factory reads the contact id from the arguments when the model is first created;
     * viewModels then reuses that instance for this fragment across configuration changes.
     */
    private val viewModel by viewModels<TeamMemberChatViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = TeamMemberChatViewModel(
                requireArguments().getLong(KEY_CONTACT_EXTERNAL_ID),
                Injection.provideSyncManager(),
                Injection.provideConnectivityChangedHandler(),
                Injection.provideContactsRepository(),
                Injection.provideChatRepository()
            ) as T
        }
    }

    private lateinit var binding: FragmentTeamMemberChatBinding
    /**
     * Created with the fragment rather than the view, and attached again to each new list view in
     * onCreateView.
     */
    private val messagesAdapter = MessagesAdapter()

    /**
     * Null when the parent fragment doesn't implement the listener; the read-status callbacks are
     * then dropped.
     */
    private val memberActionListener: OnMemberActionListener?
        get() = parentFragment as? OnMemberActionListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These observers use the fragment as owner and touch binding, which is set in
        // onCreateView; LiveData delivers only once the owner is started, after the view exists.
        viewModel.messages.observe(this) {
            messagesAdapter.setMessages(it ?: emptyList())
            // Scrolling to the last index keeps the newest message in view; an empty list has no
            // index, so the call is skipped.
            if (messagesAdapter.itemCount > 0) binding.teamMemberChatList.scrollToPosition(messagesAdapter.itemCount - 1)
            // Messages shown on the open chat (its history once loaded, a pushed one) are read.
            if (isResumed) viewModel.readMessagesIfNeeded()
        }
        // A null mode is shown as EMPTY.
        viewModel.mode.observe(this) { showMode(it ?: ChatMode.EMPTY) }
        // The input is cleared only when the model signals the send, not when the button is
        // pressed.
        viewModel.messageSentCommand.observe(this) { binding.teamMemberChatMessage.text.clear() }
        viewModel.messageReadCommand.observe(this) { memberActionListener?.updateMessagesReadStatus() }
        viewModel.chatUpdatedWithSocketCommand.observe(this) {
            memberActionListener?.updateMessagesReadStatus()
        }
        // context is null once the fragment is detached, and the notification is then skipped.
        viewModel.showErrorCommand.observe(this) { message ->
            context?.let { notificator.showScreenNotification(it, message) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTeamMemberChatBinding.inflate(inflater, container, false)
        // stackFromEnd fills the list from the bottom, so a short chat sits just above the input
        // row.
        binding.teamMemberChatList.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        binding.teamMemberChatList.adapter = messagesAdapter
        // The message from the arguments is set only on first creation; after recreation the
        // EditText restores its own saved text instead.
        if (savedInstanceState == null) {
            requireArguments().getString(KEY_NEW_MESSAGE)?.let { binding.teamMemberChatMessage.setText(it) }
        }
        binding.teamMemberChatSend.setOnClickListener {
            // Whitespace-only input sends nothing; otherwise the trimmed text is sent.
            val text = binding.teamMemberChatMessage.text.toString().trim()
            if (text.isNotEmpty()) viewModel.sendMessage(ChatMessage.instantiateWithDefaults(text))
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // start and stop bracket the resumed period, paired with onPause.
        viewModel.start()
        viewModel.readMessagesIfNeeded()
    }

    override fun onPause() {
        viewModel.stop()
        super.onPause()
    }

    /**
     * Example: SINGLE_USER hides the list, empty state, loading view, input row and status line;
     * NO_CONNECTION hides the first three, keeps the input row visible but disabled, and shows the
     * status line.
     */
    private fun showMode(mode: ChatMode) {
        binding.teamMemberChatList.visibility = if (mode == ChatMode.LIST) View.VISIBLE else View.GONE
        binding.teamMemberChatEmptyState.root.visibility = if (mode == ChatMode.EMPTY) View.VISIBLE else View.GONE
        binding.teamMemberChatLoadingContainer.root.visibility = if (mode == ChatMode.IS_SYNCING) View.VISIBLE else View.GONE
        // The user's own page has no chat; a room that could not be created takes no messages.
        binding.teamMemberChatMessageContainer.visibility =
            if (mode == ChatMode.SINGLE_USER || mode == ChatMode.ROOM_NOT_INITIALIZED) View.GONE else View.VISIBLE
        binding.teamMemberChatMessage.isEnabled = mode != ChatMode.NO_CONNECTION
        binding.teamMemberChatSend.isEnabled = mode != ChatMode.NO_CONNECTION
        binding.teamMemberChatMessageStatus.visibility = if (mode == ChatMode.NO_CONNECTION) View.VISIBLE else View.GONE
    }

    /**
     * A null id deletes nothing; marker is not used, as the dialog is shown with null.
     */
    override fun onDeleteConfirmed(id: String?, marker: String?) {
        id?.let { viewModel.deleteMessage(it) }
    }

    private inner class MessagesAdapter : RecyclerView.Adapter<MessageHolder>() {

        private var messages: List<ChatMessage> = emptyList()
        private var senders: Map<Long, Contact> = emptyMap()

        fun setMessages(newMessages: List<ChatMessage>) {
            messages = newMessages
            // Contacts are queried again only when some message's sender is missing from the
            // cache. The first non-empty list always triggers the query, while an empty list never
            // does. The query runs on the calling thread, which is the main thread when called
            // from the observer.
            if (newMessages.any { it.senderId !in senders }) {
                senders = Injection.provideContactsRepository().query(AllContactsQuery()).associateBy { it.externalId }
            }
            // notifyDataSetChanged rebinds every row, as no diff between the old and new lists is
            // computed.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = messages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            MessageHolder(ListItemChatMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: MessageHolder, position: Int) {
            val message = messages[position]
            val sender = senders[message.senderId]
            with(holder.binding) {
                // A sender missing from the contacts gets an empty name and the default icon.
                itemChatSenderName.text = sender?.toString().orEmpty()
                itemChatSenderMessage.text = message.body
                // A message without a time shows an empty date.
                itemChatDate.text = message.time?.let {
                    DateUtils.formatDateTime(root.context, it.time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
                }.orEmpty()
                val picture = sender?.getPictureBitmap()
                if (picture != null) itemChatSenderIcon.setImageBitmap(picture) else itemChatSenderIcon.setImageResource(R.drawable.ic_contact)
                // The listener returns true in every case, consuming the long press even when no
                // dialog opens.
                root.setOnLongClickListener {
                    // Only the current user's own messages that have an id can be deleted; that id
                    // comes back to onDeleteConfirmed.
                    if (sender?.isCurrentUser == true && message.id != null) {
                        ConfirmDeleteMessageDialog.show(this@TeamMemberChatFragment,
                            getString(R.string.dialog_delete_message_title), message.id, null)
                    }
                    true
                }
            }
        }
    }

    private class MessageHolder(val binding: ListItemChatMessageBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Argument keys shared by newInstance and the readers in the view model factory and
         * onCreateView.
         */
        private const val KEY_CONTACT_EXTERNAL_ID = "contact_id"
        private const val KEY_NEW_MESSAGE = "new_message"

        @JvmStatic
        fun newInstance(contactExternalId: Long, newMessage: String?) = TeamMemberChatFragment().apply {
            arguments = Bundle().apply {
                putLong(KEY_CONTACT_EXTERNAL_ID, contactExternalId)
                putString(KEY_NEW_MESSAGE, newMessage)
            }
        }
    }
}
