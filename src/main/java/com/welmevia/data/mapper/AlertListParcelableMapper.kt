/*
 * Converts alert collections to and from lists of Parcelables by wrapping each ItemAlert with
 * Parceler and unwrapping it back.
 */
package com.welmevia.data.mapper

import android.os.Parcelable
import com.welmevia.data.model.item.ItemAlert
import org.parceler.Parcels

class AlertListParcelableMapper : ModelListToParcelableMapper<ItemAlert> {

    /**
     * The result keeps the input's iteration order, and an empty collection yields an empty list.
     */
    override fun unmarshal(parcelables: Collection<Parcelable>): List<ItemAlert> {
        val alerts = ArrayList<ItemAlert>()
        for (parcelable in parcelables) {
            val alert: ItemAlert = Parcels.unwrap<ItemAlert>(parcelable)
            alerts.add(alert)
        }
        return alerts
    }

    override fun marshal(alerts: Collection<ItemAlert>): ArrayList<Parcelable> {
        val parcelables = ArrayList<Parcelable>()
        for (alert in alerts) {
            parcelables.add(Parcels.wrap(alert))
        }
        return parcelables
    }
}
