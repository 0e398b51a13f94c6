/*
 * Maps an item's alert settings between ItemAlertJson and ItemAlert, packing the three JSON timing
 * fields into one ItemAlert.Time and unpacking them again on the way out.
 */
package com.welmevia.data.mapper

import com.welmevia.api.json.ItemJson.ItemAlertJson
import com.welmevia.data.model.item.ItemAlert

class ItemAlertMapper : Mapper<ItemAlert, ItemAlertJson> {

    override fun unmarshal(itemAlertJson: ItemAlertJson): ItemAlert {
        val itemAlert = ItemAlert()
        itemAlert.id = itemAlertJson.id
        itemAlert.repeatInterval = itemAlertJson.repeatInterval
        itemAlert.repeatTimes = itemAlertJson.repeat
        // marshal reads timeUnit, reminderTime and specifiedTime back into timeType, time and
        // timeSpecified. These three arguments must line up with the Time constructor's parameters
        // for a round trip to keep them.
        itemAlert.alertTime = ItemAlert.Time(
            itemAlertJson.timeType,
            itemAlertJson.time,
            itemAlertJson.timeSpecified
        )
        return itemAlert
    }

    override fun marshal(itemAlert: ItemAlert): ItemAlertJson {
        val itemAlertJson = ItemAlertJson()
        itemAlertJson.id = itemAlert.id
        itemAlertJson.repeatInterval = itemAlert.repeatInterval
        itemAlertJson.repeat = itemAlert.repeatTimes
        itemAlertJson.time = itemAlert.alertTime.reminderTime
        itemAlertJson.timeSpecified = itemAlert.alertTime.specifiedTime
        itemAlertJson.timeType = itemAlert.alertTime.timeUnit
        return itemAlertJson
    }

}
