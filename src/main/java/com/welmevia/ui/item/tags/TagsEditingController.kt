/*
 * Contract for tag editing: observable selected and selectable tags, selecting or deselecting
 * several tags at once, and creating then selecting a tag by name.
 */
package com.welmevia.ui.item.tags

import androidx.lifecycle.LiveData
import com.welmevia.data.model.item.Tag

interface TagsEditingController {
    fun getSelectedTags(): LiveData<List<Tag>?>

    fun getAvailableForSelectionTags(): LiveData<List<Tag>?>

    fun selectTag(vararg requiredToSelectTags: Tag)

    fun deselectTag(vararg tagsToDeselect: Tag)

    fun createNonExistingTagAndSelectIt(newTagName: String)
}
