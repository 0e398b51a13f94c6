/*
 * Converts contacts between ContactJson and Contact in both directions, mostly one field to one
 * field. The enum fields differ: subscription goes in through its uppercased string and out as the
 * enum's name, and the account type is parsed with fromString on the way in but written out by an
 * explicit when.
 */
package com.welmevia.data.mapper

import com.welmevia.api.json.ContactJson
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.model.contact.ContactAccountType
import com.welmevia.data.model.contact.ContactSubscription
import java.util.Locale

class ContactMapper : Mapper<Contact, ContactJson> {

    override fun unmarshal(contactJson: ContactJson): Contact {
        val contact = Contact()
        contact.externalId = contactJson.id
        contact.firstName = contactJson.firstName
        contact.lastName = contactJson.lastName
        contact.email = contactJson.email
        contact.pictureHash = contactJson.pictureHash
        contact.avatarType = contactJson.pictureSource
        contact.emailConfirmed = contactJson.emailConfirmed
        contact.level = contactJson.level.toInt()
        // A missing business id or business level defaults to 0 rather than null.
        contact.businessId = contactJson.businessId ?: 0
        contact.businessLevel = contactJson.businessLevel ?: 0
        contact.login = contactJson.login
        // A fixed locale keeps the uppercasing independent of the device locale. valueOf throws
        // IllegalArgumentException if the uppercased text names no ContactSubscription constant.
        contact.subscription = ContactSubscription.valueOf(contactJson.subscription.uppercase(Locale.UK))
        contact.isOnline = contactJson.isOnline
        contact.accountType = ContactAccountType.fromString(contactJson.accountType)
        return contact
    }

    override fun marshal(contact: Contact): ContactJson {
        val contactJson = ContactJson()
        contactJson.id = contact.externalId
        contactJson.firstName = contact.firstName
        contactJson.lastName = contact.lastName
        contactJson.email = contact.email
        contactJson.pictureHash = contact.pictureHash
        contactJson.pictureSource = contact.avatarType
        contactJson.emailConfirmed = contact.emailConfirmed
        contactJson.level = contact.level
        contactJson.businessId = contact.businessId
        contactJson.businessLevel = contact.businessLevel
        contactJson.login = contact.login
        contactJson.subscription = contact.subscription.name
        contactJson.isOnline = contact.isOnline
        // This when is exhaustive over the enum, so adding a ContactAccountType constant stops
        // compilation until it gets a string here.
        contactJson.accountType = when (contact.accountType) {
            ContactAccountType.PersonalFree -> "PERSONAL_FREE"
            ContactAccountType.PersonalPremium -> "PERSONAL_PREMIUM"
            ContactAccountType.TeamFree -> "TEAM_FREE"
            ContactAccountType.TeamTrial -> "TEAM_TRIAL"
            ContactAccountType.TeamBusiness -> "TEAM_BUSINESS"
        }
        return contactJson
    }
}
