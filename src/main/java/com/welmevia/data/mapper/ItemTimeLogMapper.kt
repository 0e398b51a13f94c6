/*
 * Maps time log entries between TimeLogJson and ItemTimeLog, copying ids, date, description and
 * minutes spent.
 */
package com.welmevia.data.mapper

import com.welmevia.api.json.TimeLogResponseJson.TimeLogJson
import com.welmevia.data.model.item.ItemTimeLog

class ItemTimeLogMapper : Mapper<ItemTimeLog, TimeLogJson> {

    override fun unmarshal(json: TimeLogJson): ItemTimeLog {
        // The first argument is null and both trailing flags start false. None of these three
        // values come from the JSON or go back to it.
        return ItemTimeLog(
            null,
            json.LogId,
            json.LoggerId,
            json.ItemExtenralId,
            json.UserExteneralId,
            json.Date,
            json.Description,
            json.TimeSpent,
            false,
            false
        )
    }

    override fun marshal(itemTimeLog: ItemTimeLog): TimeLogJson {
        val timeLogJson = TimeLogJson()
        // Both ids are converted with toLong for the JSON, and TimeSpent takes the model's
        // timeSpentInMinutes.
        timeLogJson.LogId = itemTimeLog.logId.toLong()
        timeLogJson.LoggerId = itemTimeLog.loggerId.toLong()
        timeLogJson.ItemExtenralId = itemTimeLog.itemExternalId
        timeLogJson.UserExteneralId = itemTimeLog.userExternalId
        timeLogJson.Date = itemTimeLog.date
        timeLogJson.Description = itemTimeLog.description
        timeLogJson.TimeSpent = itemTimeLog.timeSpentInMinutes
        return timeLogJson
    }

}
