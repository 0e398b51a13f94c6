package com.welmevia.data.repository

import com.welmevia.data.db.generated.ItemInstanceDao
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemInstance

/**
 * Items and the stored instances of recurring items.
 */
interface ItemRepository : DaoRepository<Item> {

    val itemInstanceInternalDao: ItemInstanceDao

    /** Stores the instance, or updates the stored one of the same item and key. */
    fun putInstance(itemInstanceToSave: ItemInstance)

    /** Marks the item's stored instances deleted and pending. */
    fun removeInstances(entity: Item)

    /** Deletes the item, its instances, children and tag relations at once, whatever its sync state. */
    fun forceRemove(entity: Item)

    fun forceRemoveInstances(parentEntity: Item)
}
