/*
 * Mirrors the server's tag list into the local tag repository. get downloads the tags, removes
 * local non-pending tags whose names the server no longer returns, and then stores the server
 * tags. post sends nothing to the server.
 */
package com.welmevia.data.sync

import com.welmevia.api.Server
import com.welmevia.app.Injection
import com.welmevia.data.mapper.TagMapper
import com.welmevia.data.model.item.Tag
import com.welmevia.data.repository.DaoRepository
import com.welmevia.data.repository.criteria.itemtag.AllTags

class TagsSync : Sync {

    private val server: Server by lazy { Injection.provideServer() }
    private val tagsRepository: DaoRepository<Tag> by lazy { Injection.provideItemsTagsRepository() }

    override fun getSyncEntityType(): SyncEntityType = SyncEntityType.TAGS

    override fun post() {}

    override fun sync(currentSyncUuid: String) {
        super.sync(currentSyncUuid)
        // After the base sync runs, the DAO session's cached tag and tag-join entities are
        // detached so that later reads load rows again from the database.
        Injection.provideDatabaseManager().daoSession.tagDao.detachAll()
        Injection.provideDatabaseManager().daoSession.joinItemsWithTagsDao.detachAll()
    }

    /**
     * Removes a tag from the local database only, without syncing the removal.
     *
     * @param pendingTag a tag to be removed locally only
     */
    private fun forceRemoveTagLocally(pendingTag: Tag) {
        pendingTag.externalId = null
        tagsRepository.removeAndNotify(pendingTag)
    }


    override fun get() {
        val mapper = TagMapper()
        val tagsREST = server.loadTags()
        val tags = tagsREST.map { mapper.unmarshal(it) }
        val tagsExternalIds = tags.map { it.name }
        // Tags are matched by name, not by external id. With server names [a, b] and local tags a,
        // c (not pending) and d (pending), only c is removed.
        val tagsRemove = tagsRepository.query(AllTags()).filter { !tagsExternalIds.contains(it.name) && !it.isPending }
        tagsRemove.forEach { tag ->
            forceRemoveTagLocally(tag)
        }

        // The server tags are stored only after the removals, so this pass never deletes a tag the
        // server still returns.
        tagsRepository.put(tags)
    }

}
