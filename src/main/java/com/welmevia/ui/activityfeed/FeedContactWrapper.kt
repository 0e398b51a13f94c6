/*
 * Holds a contact and date, with flags for first and last position.
 */
package com.welmevia.ui.activityfeed

import com.welmevia.data.model.contact.Contact
import java.util.Date

data class FeedContactWrapper(val contact: Contact, val date: Date, val isFirst: Boolean, val isLast: Boolean)
