package com.welmevia.ui.team

/**
 * A person to invite to the team: typed in by email or picked from the address book.
 */
data class ContactData(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val photoUri: String? = null
)
