package com.welmevia.data.mapper

import com.welmevia.api.json.TagJson
import com.welmevia.data.model.item.Tag

/**
 * A tag from the server is stored, so it is neither pending nor removed.
 */
class TagMapper : Mapper<Tag, TagJson> {

    override fun unmarshal(json: TagJson): Tag =
            Tag(null, json.externalId, json.name, json.shared, false, false)

    override fun marshal(model: Tag): TagJson {
        val json = TagJson()
        json.externalId = model.externalId ?: 0L
        json.name = model.name
        json.shared = model.isShared
        return json
    }
}
