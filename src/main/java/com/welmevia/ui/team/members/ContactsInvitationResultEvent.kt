package com.welmevia.ui.team.members

import com.welmevia.ui.team.ContactData

/**
 * Outcome of sending team invitations: the invited contacts, or the error message.
 */
class ContactsInvitationResultEvent private constructor(
    val invited: List<ContactData>,
    val errorMessage: String?
) {

    val isSuccess: Boolean
        get() = errorMessage == null

    companion object {
        @JvmStatic
        fun success(invited: List<ContactData>) = ContactsInvitationResultEvent(invited, null)

        @JvmStatic
        fun failure(message: String?) = ContactsInvitationResultEvent(emptyList(), message ?: "")
    }
}
