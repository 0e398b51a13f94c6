/*
 * Holds the search text and the tag selection of a list screen, and republishes both, plus the
 * tags still open for selection, through LiveData. Every mutator updates the private fields and
 * then calls publish, which writes all three values with setValue, so mutators must run on the
 * main thread. Only the tag reload does its work on the injected executor.
 */
package com.welmevia.ui.item.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevia.data.model.item.Tag
import com.welmevia.data.repository.criteria.itemtag.AllTags
import com.welmevia.ui.item.itemlist.ItemSearchQuery
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.util.concurrent.ExecutorService

/**
 * The search state of a list screen: the query text, the tags selected as filters, and the other
 * stored tags offered as suggestions. Each change publishes a new [currentSearchQuery].
 */
class ItemSearchViewModel(private val executorService: ExecutorService) : ViewModel() {

    /**
     * Observers see read-only types, but the objects are created mutable and written through
     * casts. This one holds no value until the first publish.
     */
    val currentSearchQuery: LiveData<ItemSearchQuery> = MutableLiveData()
    val tagsSelectedForFiltering: LiveData<List<Tag>> = MutableLiveData(emptyList())
    val tagsAvailableForSelection: LiveData<List<Tag>> = MutableLiveData(emptyList())

    private var allTags: List<Tag> = emptyList()
    private var selectedTags: List<Tag> = emptyList()
    private var queryText = ""

    /** Reloads the stored tags, e.g. when the screen becomes visible again. */
    fun onReloadDataRequested() {
        doAsync(executorService = executorService) {
            // The query runs off the main thread; names are compared lowercased, and null names
            // sort first.
            val loadedTags = AllTags().query().sortedBy { it.name?.lowercase() }
            uiThread {
                // Only the suggestions are refreshed here; the query and the selected tags are not
                // republished.
                allTags = loadedTags
                (tagsAvailableForSelection as MutableLiveData).value = availableTags()
            }
        }
    }

    fun applyNewQuery(query: ItemSearchQuery) {
        queryText = query.searchQueryText
        selectedTags = query.tagsToFilter
        publish()
    }

    fun applyNewQueryText(text: String) {
        queryText = text
        publish()
    }

    fun selectTag(tag: Tag) {
        // Tags count as equal by name, so a second tag with an already selected name is ignored
        // and nothing is published.
        if (selectedTags.none { it.name == tag.name }) {
            selectedTags = selectedTags + tag
            publish()
        }
    }

    fun deselectTag(tag: Tag) {
        // Drops every tag with that name, and publishes even when none matched.
        selectedTags = selectedTags.filter { it.name != tag.name }
        publish()
    }

    fun resetQuery() {
        queryText = ""
        selectedTags = emptyList()
        publish()
    }

    /**
     * Example: with all tags a, b and c and b selected, a and c remain.
     */
    private fun availableTags() = allTags.filter { tag -> selectedTags.none { it.name == tag.name } }

    /**
     * The selection and suggestions are written before the query, so observers of the query
     * already see the updated tag lists.
     */
    private fun publish() {
        (tagsSelectedForFiltering as MutableLiveData).value = selectedTags
        (tagsAvailableForSelection as MutableLiveData).value = availableTags()
        (currentSearchQuery as MutableLiveData).value = ItemSearchQuery(queryText, selectedTags)
    }
}
