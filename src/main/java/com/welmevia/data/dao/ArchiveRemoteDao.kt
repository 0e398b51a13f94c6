/*
 * Fetches, deletes and restores archived items through the injected Server, turning JSON results
 * into model objects with ArchiveMapper and ItemMapper. Each method wraps a ServerException in a
 * RestCallException, so callers handle one failure type, while any other exception passes through
 * unchanged.
 */
package com.welmevia.data.dao

import com.welmevia.api.Server
import com.welmevia.api.exception.AuthenticationException
import com.welmevia.api.exception.ServerException
import com.welmevia.app.Injection
import com.welmevia.data.mapper.ArchiveMapper
import com.welmevia.data.mapper.ItemMapper
import com.welmevia.data.model.Archive
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemCategory

class ArchiveRemoteDao {

    /**
     * Obtained once per instance from Injection and used by every method of this class.
     */
    private val server: Server = Injection.provideServer()

    @Throws(RestCallException::class, AuthenticationException::class)
    fun getArchive(offset: Int, limit: Int, orderBy: String): Archive {
        val mapper = ArchiveMapper()
        try {
            // The page chosen by offset, limit and orderBy is fetched and unmarshalled into one
            // Archive in a single step.
            return mapper.unmarshal(server.getArchiveItems(offset, limit, orderBy))
        } catch (e: ServerException) {
            throw RestCallException(e)
        }

    }

    @Throws(RestCallException::class, AuthenticationException::class)
    fun getParentArchive(parentId: Long, orderBy: String): List<Item> {
        val intermediate = ArrayList<Item>()
        val mapper = ItemMapper()
        try {
            // All children are mapped before any filtering, and a ServerException partway through
            // discards the items already mapped.
            for (itemJson in server.getParentArchiveItems(parentId, orderBy)) {
                intermediate.add(mapper.unmarshal(itemJson))
            }
        } catch (e: ServerException) {
            throw RestCallException(e)
        }

        val array = ArrayList<Item>()
        for (item in intermediate) {
            // Contact-category items are dropped, so only the non-contact children of parentId are
            // returned. Identity comparison works because each enum constant is a single instance.
            if (item.category !== ItemCategory.Contact) {
                array.add(item)
            }
        }
        return array
    }

    @Throws(RestCallException::class, AuthenticationException::class)
    fun deleteArchivedItem(externalId: Long) {
        try {
            server.deleteItem(externalId)
        } catch (e: ServerException) {
            throw RestCallException(e)
        }

    }

    @Throws(RestCallException::class, AuthenticationException::class)
    fun restoreArchivedItem(itemGuid: String, restoreCopy: Boolean) {
        try {
            // restoreCopy chooses between restoring a copy of the archived item and restoring the
            // item itself. Both calls are keyed by the item's guid.
            if (restoreCopy) {
                server.restoreArchivedCopy(itemGuid)
            } else {
                server.restoreArchived(itemGuid)
            }
        } catch (e: ServerException) {
            throw RestCallException(e)
        }

    }
}
