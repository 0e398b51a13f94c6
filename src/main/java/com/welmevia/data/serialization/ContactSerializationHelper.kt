package com.welmevia.data.serialization

import android.os.Parcelable

import com.welmevia.data.model.contact.Contact
import com.welmevia.data.serialization.base.Unwrapper
import com.welmevia.data.serialization.base.Wrapper

import org.parceler.Parcels

/**
 * Contacts need no session, so they travel as plain Parceler wrappers.
 */
object ContactSerializationHelper : Wrapper<Contact>, Unwrapper<Contact> {

    override fun wrap(model: Contact): Parcelable = Parcels.wrap(model)

    override fun unwrap(parcelable: Parcelable): Contact = Parcels.unwrap(parcelable)
}
