/*
 * Filters a list of candidate tags by a typed fragment and shows the matches in a horizontal
 * TagsAdapter, plus an optional chip that creates the typed name as a new tag. Each of
 * setTagsToSuggest, setAllowNewTagsCreation and searchByName stores its input and re-runs update,
 * so what is shown follows the latest of these values.
 */
package com.welmevia.ui.item.tags

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevia.R
import com.welmevia.data.model.item.Tag
import com.welmevia.databinding.LayoutTagsSuggestionsBinding
import org.jetbrains.anko.dip
import org.jetbrains.anko.sp
import java.util.Locale

/**
 * A row of tag suggestions filtered by the typed name ([searchByName]); a click on one reports it
 * to the suggestion click listener. With new-tag creation allowed, a typed name that matches no
 * tag is offered as a new tag ([Tag.createNew]) in front of the list.
 */
class TagsSuggestionsRow @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutTagsSuggestionsBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = TagsAdapter(context.sp(12), context.dip(8), context.dip(8),
            ContextCompat.getColor(context, R.color.color_text), R.drawable.tag_background)

    private var tagsToSuggest: List<Tag> = emptyList()
    private var suggestionClickListener: OnTagClickListener? = null
    private var allowNewTagsCreation = true
    private var namePart = ""

    init {
        binding.tagsSuggestionsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.tagsSuggestionsList.adapter = adapter
        binding.tagsSuggestionsNewTagName.tagTextColor = ContextCompat.getColor(context, R.color.color_text)
        binding.tagsSuggestionsNewTagName.tagBackground = ContextCompat.getDrawable(context, R.drawable.tag_background)
        binding.tagsSuggestionsCreateTagClickHandler.setOnClickListener { view ->
            suggestionClickListener?.onTagClick(view, Tag.createNew(namePart.trim()))
        }
        // First pass with an empty fragment: every tag with a name is listed, and the create chip
        // is hidden.
        update()
    }

    fun getTagsToSuggest(): List<Tag> = tagsToSuggest

    fun setTagsToSuggest(tags: List<Tag>) {
        tagsToSuggest = tags
        update()
    }

    fun getSuggestionClickListener(): OnTagClickListener? = suggestionClickListener

    fun setSuggestionClickListener(listener: OnTagClickListener?) {
        suggestionClickListener = listener
        // Stored in both places: the field serves the create chip, and the adapter serves the
        // existing tags.
        adapter.tagClickListener = listener
    }

    fun setAllowNewTagsCreation(allow: Boolean) {
        allowNewTagsCreation = allow
        update()
    }

    fun searchByName(tagNamePart: String) {
        namePart = tagNamePart
        update()
    }

    private fun update() {
        val part = namePart.trim().lowercase(Locale.getDefault())
        // A case-insensitive substring match; a tag with a null name never matches. Example: "wo"
        // matches both "Work" and "Swords".
        val matching = tagsToSuggest.filter { it.name?.lowercase(Locale.getDefault())?.contains(part) == true }
        adapter.setTags(matching)
        // Creation is offered only when no tag equals the fragment, ignoring case. With "Work"
        // present, "work " offers nothing, while "wo" still offers a new tag "wo".
        val offerNew = allowNewTagsCreation && part.isNotEmpty()
                && tagsToSuggest.none { it.name?.lowercase(Locale.getDefault()) == part }
        // The title is set even while hidden, from the trimmed text, not the lowercased one.
        binding.tagsSuggestionsNewTagName.tagTitle = namePart.trim()
        binding.tagsSuggestionsCreateNewTag.visibility = if (offerNew) View.VISIBLE else View.GONE
    }
}
