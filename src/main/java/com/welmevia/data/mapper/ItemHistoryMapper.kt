/*
 * Builds an ItemHistory entry from ItemHistoryJson in marshal, deriving an order key, a comment
 * flag and a flag for entries by signedUserId.
 */
package com.welmevia.data.mapper

import com.welmevia.api.json.ItemHistoryJson
import com.welmevia.data.model.item.ItemHistory

class ItemHistoryMapper(
    private val signedUserId: Long,
) : Mapper<ItemHistoryJson, ItemHistory> {

    override fun unmarshal(json: ItemHistory): ItemHistoryJson {
        return ItemHistoryJson()
    }

    override fun marshal(json: ItemHistoryJson): ItemHistory {
        // Entries are ordered by the minute they were made
        val orderId = json.Time.time / 60000
        // This is true only for a comment entry with a non-empty value. A null value is passed on
        // as an empty string.
        val hasComment = json.PropertyName == "comment" && !json.Value.isNullOrEmpty()
        return ItemHistory(
            json.Id,
            json.UserName,
            json.UserId,
            signedUserId == json.UserId,
            json.Time,
            orderId,
            json.PropertyName,
            hasComment,
            json.Value ?: ""
        )
    }
}
