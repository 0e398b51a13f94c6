/*
 * Feeds tag chips to a RecyclerView and styles each one through TagHolder with the text size,
 * spacing, colour and background given at construction. setTags swaps the list through DiffUtil
 * and then notifies the optional callback.
 */
package com.welmevia.ui.item.tags

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevia.data.model.item.Tag
import com.welmevia.databinding.ListItemTagBinding

/**
 * Tag chips in a RecyclerView; [setTags] applies the change as a diff by tag name.
 */
class TagsAdapter(
        private val textSize: Int,
        private val marginLeft: Int,
        private val paddingRight: Int,
        @ColorInt private val textColorRes: Int,
        @DrawableRes private val backgroundRes: Int,
        private val suggestionListUpdatedCallback: OnSuggestionListUpdatedCallback? = null
) : RecyclerView.Adapter<TagHolder>() {

    var tagClickListener: OnTagClickListener? = null

    private var tags: List<Tag> = emptyList()

    fun setTags(newTags: List<Tag>) {
        // The diff must be computed while tags still holds the old list.
        val diff = DiffUtil.calculateDiff(TagsDiffUtilCallback(newTags, tags))
        // A copy, so later changes to the caller's list cannot alter the adapter's contents behind
        // the dispatched diff.
        tags = newTags.toList()
        diff.dispatchUpdatesTo(this)
        // Called after the updates are dispatched, so the callback sees the new item count.
        suggestionListUpdatedCallback?.onSuggestionListUpdated()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagHolder =
            TagHolder(ListItemTagBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TagHolder, position: Int) {
        holder.bind(tags[position], textSize.toFloat(), marginLeft, paddingRight, backgroundRes, textColorRes, tagClickListener)
        // Applies the bound values at once instead of on the next frame, so the holder is measured
        // with its new tag.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = tags.size
}
