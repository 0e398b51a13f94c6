/*
 * Builds an Archive page from its JSON form by mapping each entry through ItemMapper and then
 * dropping contact items.
 */
package com.welmevia.data.mapper

import com.welmevia.api.json.ArchiveJson
import com.welmevia.api.json.ItemJson
import com.welmevia.data.model.Archive
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemCategory

class ArchiveMapper : Mapper<Archive, ArchiveJson> {

    override fun marshal(archive: Archive): ArchiveJson {
        return ArchiveJson()
    }

    override fun unmarshal(archiveJson: ArchiveJson): Archive {
        val archive = Archive()
        archive.isLast = archiveJson.isLast
        // Copied as is, so it is not reduced for the contacts that mapItems removes below.
        archive.totalSize = archiveJson.totalSize
        archive.items = mapItems(archiveJson.items)
        return archive
    }

    /**
     * Works in two passes: every JSON entry is unmarshalled first, then only items whose category
     * is not Contact are kept, in their original order. An empty input yields an empty list.
     */
    private fun mapItems(itemsJson: List<ItemJson>): List<Item> {
        val items = ArrayList<Item>()
        val itemMapper = ItemMapper()
        for (itemJson in itemsJson) {
            val item: Item = itemMapper.unmarshal(itemJson)
            items.add(item)
        }

        // Contacts are not kept among archived items
        val itemsToSave = ArrayList<Item>()
        for (item in items) {
            if (item.category !== ItemCategory.Contact) {
                itemsToSave.add(item)
            }
        }
        return itemsToSave
    }

}
