/*
 * Declares the operations on a single item: completing and restoring it, and building new
 * permission lists when its assignee or participants change.
 */
package com.welmevia.data.controller

import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemParticipant
import com.welmevia.data.model.permission.ItemPermission

internal interface IItemController {
    val item: Item
    fun complete()
    fun restore()

    /**
     * The builders take the current permissions as a parameter and return the adjusted list;
     * removeAssigneeIfExists takes none but also returns a list.
     */
    fun buildAdjustedPermissionsWithNewAssignee(externalAssigneeId: Long, existingPermissions: List<ItemPermission>): List<ItemPermission>
    fun buildAdjustedPermissionsAfterModifyingParticipants(oldParticipants: List<ItemParticipant>,
                                                           newParticipants: List<ItemParticipant>,
                                                           existingPermissions: List<ItemPermission>): List<ItemPermission>
    fun removeAssigneeIfExists(): List<ItemPermission>
}
