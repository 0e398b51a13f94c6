/*
 * Contact for the whole team, with external id 0 and a localized first name.
 */
package com.welmevia.ui.calendar

import android.content.Context
import com.welmevia.R
import com.welmevia.data.model.contact.Contact

class ContactEveryone(context: Context) : Contact() {

    init {
        externalId = 0
        firstName = context.getString(R.string.a_ie_everyone_in_team)
    }
}
