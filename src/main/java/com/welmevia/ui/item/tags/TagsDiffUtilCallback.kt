/*
 * Compares an old and a new tag list for DiffUtil by name alone. Matching names count as both the
 * same item and unchanged content, so a tag whose other fields change is not rebound. Note that
 * the constructor takes the new list first, then the old.
 */
package com.welmevia.ui.item.tags

import androidx.recyclerview.widget.DiffUtil
import com.welmevia.data.model.item.Tag

class TagsDiffUtilCallback internal constructor(
    private val newTags: List<Tag>,
    private val oldTags: List<Tag>
) :
    DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areTagsTheSame(oldItemPosition, newItemPosition)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areTagsTheSame(oldItemPosition, newItemPosition)
    }

    override fun getOldListSize(): Int {
        return oldTags.size
    }

    override fun getNewListSize(): Int {
        return newTags.size
    }

    private fun areTagsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldTags[oldItemPosition].name == newTags[newItemPosition].name
    }
}
