/*
 * Syncs items with the injected Server: it lists items, deletes items and item instances, and
 * saves items or instances, mapping JSON through ItemMapper. The save methods send data, copy the
 * server's id, guid, issue id and last update time back onto the local Item, and return that same
 * object. Server, JSON and IO failures are all wrapped in RestCallException, so callers see one
 * failure type.
 */
package com.welmevia.data.dao

import com.welmevia.api.Server
import com.welmevia.api.exception.AuthenticationException
import com.welmevia.api.exception.ServerException
import com.welmevia.api.json.ItemJson
import com.welmevia.app.Injection
import com.welmevia.data.mapper.ItemMapper
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemCategory
import com.welmevia.data.model.item.ItemInstance
import org.json.JSONException
import java.io.IOException

class ItemsRemoteDao {

    private val server: Server = Injection.provideServer()

    @Throws(RestCallException::class, AuthenticationException::class)
    fun getAll(): List<Item> {
        val tempArray = ArrayList<Item>()
        val mapper = ItemMapper()
        try {
            // The whole list is mapped first, and a ServerException partway through discards the
            // items already mapped.
            for (itemJson in server.itemList) {
                val item = mapper.unmarshal(itemJson)
                tempArray.add(item)
            }
        } catch (e: ServerException) {
            throw RestCallException(e)
        }

        val array = ArrayList<Item>()
        for (item in tempArray) {
            // Contact-category items are left out, as in the parent archive listing.
            if (item.category !== ItemCategory.Contact) {
                array.add(item)
            }
        }
        return array
    }

    @Throws(RestCallException::class, AuthenticationException::class)
    fun removeEntity(item: Item) {
        try {
            // Only the item's externalId is sent to the server.
            server.deleteItem(item.externalId)
        } catch (e: ServerException) {
            throw RestCallException(e)
        }

    }

    @Throws(RestCallException::class, AuthenticationException::class)
    fun removeItemInstance(instance: ItemInstance) {
        try {
            // The whole instance is passed to the server, unlike removeEntity, which sends only an
            // id.
            server.deleteItemInstance(instance)
        } catch (e: ServerException) {
            throw RestCallException(e)
        }

    }

    @Throws(RestCallException::class, AuthenticationException::class)
    fun saveEntity(item: Item): Item {
        val mapper = ItemMapper()
        val id = item.id
        try {
            val json = mapper.marshal(item)
            val result = server.saveItem(json)
            // Reassigns the local id read before marshalling, so the returned item keeps that id
            // whatever the calls in between did.
            item.id = id
            item.externalId = result.id
            item.guid = result.guid
            item.issueId = result.issue_id
            item.externalTimeLastUpdate = result.time_last_update
            return item
        } catch (e: ServerException) {
            throw RestCallException(e)
        } catch (e: JSONException) {
            throw RestCallException(e)
        } catch (e: IOException) {
            throw RestCallException(e)
        }

    }

    @Throws(RestCallException::class, AuthenticationException::class)
    fun saveItemInstance(instance: ItemInstance): Item  {
        try {
            // A missing parent item raises an IOException, so the IOException catch below wraps it
            // like any other IO failure.
            val item = instance.item ?: throw IOException("Item not found")
            // The outgoing JSON pairs the instance with its parent item's guid and externalId.
            val itemJson = ItemJson.ItemJsonInstanceOut(instance, item.guid, item.externalId)
            val result = server.modifyItemInstance(itemJson)
            item.externalId = result.id
            item.guid = result.guid
            item.issueId = result.issue_id
            item.externalTimeLastUpdate = result.time_last_update
            // When the server reports id 0, the returned update time also becomes the item's
            // creation time.
            if (result.id == 0L) {
                item.timeCreate = result.time_last_update
            }
            return item
        } catch (e: ServerException) {
            throw RestCallException(e)
        } catch (e: JSONException) {
            throw RestCallException(e)
        } catch (e: IOException) {
            throw RestCallException(e)
        }

    }
}
