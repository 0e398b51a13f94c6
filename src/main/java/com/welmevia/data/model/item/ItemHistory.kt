package com.welmevia.data.model.item

import java.util.Date

/**
 * One entry of an item's history: a change of [propertyName] to [value], or a comment, by
 * [username] at [time]. [orderId] is the time in whole minutes.
 */
class ItemHistory(
        val id: Long,
        val username: String?,
        val userExternalId: Long,
        val isSignedUser: Boolean,
        val time: Date,
        val orderId: Long,
        val propertyName: String?,
        val hasComment: Boolean,
        val value: String)
