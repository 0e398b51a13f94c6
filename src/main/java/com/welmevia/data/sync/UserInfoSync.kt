/*
 * Fetches the current user's info from the server and stores it as the user's own contact, marked
 * SELF. It reuses the local row and picture where it can, then saves any billing data to
 * preferences. Any failure inside get is logged and passed to the sync manager instead of being
 * thrown.
 */
package com.welmevia.data.sync

import com.bluelinelabs.logansquare.LoganSquare
import com.welmevia.api.json.BillingJson
import com.welmevia.data.model.contact.ContactSubscription
import com.welmevia.data.repository.criteria.contact.ContactByExternalIdQuery
import timber.log.Timber
import java.io.IOException

class UserInfoSync : ContactSync() {

    override fun post() {}

    override fun get() {
        try {
            val userInfoJson = server.userInfo
            userInfoJson.subscription = ContactSubscription.SELF.toString()
            val contact = contactMapper.unmarshal(userInfoJson)

            val local = localContactsRepository.query(ContactByExternalIdQuery(contact.externalId))
            // Copying the local id makes put target the existing contact row instead of a new one.
            if (local != null) {
                contact.id = local.id
            }

            // The picture is downloaded only when needUpdateContactPicture allows it. Otherwise
            // the local picture is kept, or null when there is no local contact.
            contact.picture = if (needUpdateContactPicture(local, contact))
                remoteContactsDao.getPicture(contact)
            else
                local?.picture

            localContactsRepository.put(contact)

            var billingString: String? = null
            // Billing is serialized only when it is present and non-empty. If it is null or empty,
            // or serialization throws an IOException, billingString stays null, and that null is
            // still passed to setActiveBilling.
            if (userInfoJson.billing != null && userInfoJson.billing?.isNotEmpty() == true) {
                try {
                    billingString = LoganSquare.serialize(userInfoJson.billing, BillingJson::class.java)
                } catch (ignored: IOException) {
                }
            }
            preferences.setActiveBilling(billingString)
        } catch (e: Throwable) {
            Timber.e(e, "Got exception during sync user info.")
            syncManager.processExceptionDuringSync(e)
        }
    }

}
