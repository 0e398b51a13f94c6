/*
 * Lays out an item's tags as chips inside the tagsContainer group of the inflated layout. The chip
 * building lives in addTagChips so that TagsContainerRow can reuse it.
 */
package com.welmevia.ui.item.tags

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.welmevia.R
import com.welmevia.data.model.item.Tag
import com.welmevia.databinding.IncludeTagBinding
import com.welmevia.databinding.LayoutTagsContainerBinding

/**
 * An item's tags as chips that wrap onto several lines (item view, archived item).
 */
class TagsContainer @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutTagsContainerBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTags(tags: List<Tag>?) {
        // Null counts as no tags, which removes every chip.
        addTagChips(binding.tagsContainer, tags.orEmpty())
    }

    companion object {
        /** Replaces the children of [parent] with one chip per tag. */
        internal fun addTagChips(parent: ViewGroup, tags: List<Tag>) {
            // Clearing first makes repeated calls replace the chips instead of adding to them.
            parent.removeAllViews()
            val inflater = LayoutInflater.from(parent.context)
            for (tag in tags) {
                // Inflated with attachToParent true, so each chip is added to parent here, in tag
                // order.
                val chip = IncludeTagBinding.inflate(inflater, parent, true)
                chip.tagTitle = tag.name
                chip.tagBackground = ContextCompat.getDrawable(parent.context, R.drawable.tag_background)
                // Every chip gets the same background and text colour; only the title differs.
                chip.tagTextColor = ContextCompat.getColor(parent.context, R.color.color_text)
                chip.executePendingBindings()
            }
        }
    }
}
