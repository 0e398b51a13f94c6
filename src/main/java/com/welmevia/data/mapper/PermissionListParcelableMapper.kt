package com.welmevia.data.mapper

import android.os.Parcelable

import com.welmevia.data.model.permission.ItemPermission

import org.parceler.Parcels

/**
 * Each entry passed to unmarshal must be a Parcels.wrap result holding an ItemPermission, as
 * marshal produces.
 */
class PermissionListParcelableMapper : ModelListToParcelableMapper<ItemPermission> {

    override fun unmarshal(parcelables: Collection<Parcelable>): List<ItemPermission> =
            parcelables.map { Parcels.unwrap<ItemPermission>(it) }

    override fun marshal(permissions: Collection<ItemPermission>): ArrayList<Parcelable> =
            permissions.mapTo(ArrayList()) { Parcels.wrap(it) }
}
