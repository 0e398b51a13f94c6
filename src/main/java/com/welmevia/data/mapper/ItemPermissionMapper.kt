/*
 * Maps item permissions between JSON and model, carrying only the permission level and the
 * principal.
 */
package com.welmevia.data.mapper

import com.welmevia.api.json.ItemJson.ItemPermissionJson
import com.welmevia.data.model.permission.ItemPermission

class ItemPermissionMapper : Mapper<ItemPermission, ItemPermissionJson> {

    override fun unmarshal(json: ItemPermissionJson): ItemPermission {
        // The first argument is left null, because the JSON supplies only the level and the
        // principal.
        return ItemPermission(null, json.permissionLevel, json.principal)
    }

    override fun marshal(itemPermission: ItemPermission): ItemPermissionJson {
        val json = ItemPermissionJson()
        json.permissionLevel = itemPermission.permissionLevel
        json.principal = itemPermission.principalId
        return json
    }
}
