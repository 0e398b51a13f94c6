/*
 * A vertical LinearLayout that inflates a tag-suggestions layout into itself and passes its
 * suggested tags, click listener and name searches to the nested itemSearchTagsSuggestions view.
 * Creating new tags is switched off when the row is built.
 */
package com.welmevia.ui.item.tags

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.welmevia.data.model.item.Tag
import com.welmevia.databinding.LayoutFilterByTagsSuggestionsBinding

class SearchByTagsSuggestionsRow @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated views become children of this row itself.
     */
    val binding =
        LayoutFilterByTagsSuggestionsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds Tag objects, not names; both get and set go straight to the nested view, so no copy is
     * kept here.
     */
    var tagsToSuggestNames: List<Tag>
        get() = binding.itemSearchTagsSuggestions.getTagsToSuggest()
        set(tags) {
            binding.itemSearchTagsSuggestions.setTagsToSuggest(tags)
        }

    var suggestionClickListener: OnTagClickListener?
        get() = binding.itemSearchTagsSuggestions.getSuggestionClickListener()
        set(suggestionClickListener) {
            binding.itemSearchTagsSuggestions.setSuggestionClickListener(suggestionClickListener)
        }

    init {
        orientation = VERTICAL
        binding.itemSearchTagsSuggestions.setAllowNewTagsCreation(false)
    }

    fun searchByName(tagNamePart: String) {
        binding.itemSearchTagsSuggestions.searchByName(tagNamePart)
    }
}
