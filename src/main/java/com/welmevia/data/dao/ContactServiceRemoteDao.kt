/*
 * Reads and deletes contacts through the injected Server, and downloads contact pictures directly
 * from their URLs. A server failure becomes a RestCallException. A failed picture download is
 * logged and returns null instead of throwing. The public removeEntity only delegates to the
 * private forceRemoveEntity.
 */
package com.welmevia.data.dao

import android.text.TextUtils
import android.util.Log
import com.welmevia.api.Server
import com.welmevia.api.exception.AuthenticationException
import com.welmevia.api.exception.ServerException
import com.welmevia.app.Injection
import com.welmevia.data.mapper.ContactMapper
import com.welmevia.data.model.contact.Contact
import com.welmevia.helper.IOHelper
import java.io.IOException
import java.net.URL

class ContactServiceRemoteDao {

    private val server: Server = Injection.provideServer()

    @Throws(RestCallException::class, AuthenticationException::class)
    fun getAll(): List<Contact> {
        val intermediate = java.util.ArrayList<Contact>()
        val mapper = ContactMapper()
        try {
            val contactJsonList = server.contactsList
            for (contactJson in contactJsonList) {
                intermediate.add(mapper.unmarshal(contactJson))
            }
        } catch (e: ServerException) {
            throw RestCallException(e)
        }

        return intermediate
    }

    @Throws(RestCallException::class, AuthenticationException::class)
    private fun forceRemoveEntity(contact: Contact) {
        try {
            // Deletion is keyed by the contact's externalId.
            server.deleteContact(contact.externalId)
        } catch (e: ServerException) {
            throw RestCallException(e)
        }

    }

    fun getPicture(contact: Contact): ByteArray? {
        val pictureUrl = contact.pictureUrl
        // A null or empty pictureUrl means the contact has no picture, so no connection is
        // attempted.
        if (TextUtils.isEmpty(pictureUrl)) {
            return null
        }
        try {
            val pictureConnection = URL(pictureUrl).openConnection()
            // IOHelper reads the whole response stream into memory as a byte array.
            return IOHelper.readToBytesArray(pictureConnection.getInputStream())
        } catch (e: IOException) {
            Log.e(TAG, "Error during get contact picture: " + e.message)
            return null
        }

    }

    companion object {

        /**
         * Log tag taken from the class's simple name.
         */
        private val TAG = ContactServiceRemoteDao::class.java.simpleName
    }

    @Throws(RestCallException::class, AuthenticationException::class)
    fun removeEntity(contact: Contact) {
        forceRemoveEntity(contact)
    }
}
