package com.welmevia.ui.team.invite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welmevia.app.Injection
import com.welmevia.helper.SingleLiveEvent
import com.welmevia.ui.team.ContactData
import com.welmevia.ui.team.members.ContactsInvitationResultEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The invite screen: the address-book contacts picked for inviting, and the sending of
 * invitations (one server call a contact, by SendInvitesAsyncTask, which posts the result).
 */
class InviteContactViewModel(private val eventBus: EventBus) : ViewModel() {

    val selectedContacts = MutableLiveData<List<ContactData>>(emptyList())
    val isSending = MutableLiveData(false)

    /** Carries the number of people invited. */
    val invitationsSentCommand = SingleLiveEvent<Int>()
    val showErrorCommand = SingleLiveEvent<String>()

    init {
        eventBus.register(this)
    }

    fun onContactSelectionChanged(contact: ContactData, isSelected: Boolean) {
        val current = selectedContacts.value.orEmpty()
        selectedContacts.value = if (isSelected) (current - contact) + contact else current - contact
    }

    fun onInviteSelectedRequested() {
        invite(selectedContacts.value.orEmpty())
    }

    /** Does nothing for an empty list or while invitations are being sent. */
    fun invite(contacts: List<ContactData>) {
        if (contacts.isEmpty() || isSending.value == true) return
        isSending.value = true
        SendInvitesAsyncTask(Injection.provideContext()).execute(contacts)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ContactsInvitationResultEvent) {
        isSending.value = false
        if (event.isSuccess) {
            selectedContacts.value = selectedContacts.value.orEmpty() - event.invited.toSet()
            invitationsSentCommand.value = event.invited.size
            // The sync brings the invitations to the Team tab.
            Injection.provideSyncManager().requestForceSync()
        } else {
            showErrorCommand.value = event.errorMessage
        }
    }

    override fun onCleared() {
        eventBus.unregister(this)
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            check(modelClass.isAssignableFrom(InviteContactViewModel::class.java)) {
                "This Factory can't create ${modelClass.name} instances"
            }
            return InviteContactViewModel(Injection.provideEventBus()) as T
        }
    }
}
