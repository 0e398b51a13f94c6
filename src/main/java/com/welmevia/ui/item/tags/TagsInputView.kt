/*
 * Places a flexbox chip list of the selected tags above a text field and forwards the user's edits
 * to a TagsEditingController. The view never changes its own selection: it asks the controller to
 * select, create or deselect a tag, and the chips change only when setSelectedTags is called.
 * Every text change is reported through onTagNameTyped.
 */
package com.welmevia.ui.item.tags

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import com.google.android.flexbox.FlexboxLayoutManager
import com.welmevia.R
import com.welmevia.data.model.item.Tag
import com.welmevia.databinding.LayoutTagsInputBinding
import com.welmevia.databinding.ListItemTagInputBinding
import org.jetbrains.anko.dip
import org.jetbrains.anko.sp

/**
 * The item editor's tags field: the selected tags as chips followed by a text input. Typed text
 * goes to [onTagNameTyped] (to filter suggestions); the done key asks [controller] to select or
 * create the typed tag; backspace in the empty input or a click on a chip deselects a tag.
 */
class TagsInputView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutTagsInputBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Inflated unattached and added in init after the chip list, so the input sits below the chips
     * in this vertical layout.
     */
    private val input = ListItemTagInputBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * 14sp text, 8dp left margin and 8dp right padding, converted to pixels.
     */
    private val tagsAdapter = TagsAdapter(context.sp(14), context.dip(8), context.dip(8),
            ContextCompat.getColor(context, R.color.color_text), R.drawable.tag_background)
    /**
     * A mirror of the last setSelectedTags call; backspace removes its last element.
     */
    private var selectedTags: List<Tag> = emptyList()

    var controller: TagsEditingController? = null
    var onTagNameTyped: ((String) -> Unit)? = null

    init {
        orientation = VERTICAL
        binding.tagsInputList.layoutManager = FlexboxLayoutManager(context)
        binding.tagsInputList.adapter = tagsAdapter
        addView(input.root)
        tagsAdapter.tagClickListener = object : OnTagClickListener {
            override fun onTagClick(tagView: View, tag: Tag) {
                controller?.deselectTag(tag)
            }
        }
        // Null text is reported as an empty string; clearInput also triggers this with an empty
        // string.
        input.inputTagName.doAfterTextChanged { onTagNameTyped?.invoke(it?.toString().orEmpty()) }
        // Any editor action submits the name and is consumed by returning true.
        input.inputTagName.setOnEditorActionListener { _, _, _ ->
            submitTypedName()
            true
        }
        // Acts only on ACTION_DOWN, so one backspace press deselects one tag; while text is
        // present, backspace deletes characters as usual.
        input.inputTagName.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN
                    && input.inputTagName.text.isNullOrEmpty() && selectedTags.isNotEmpty()) {
                controller?.deselectTag(selectedTags.last())
                true
            } else false
        }
    }

    fun setSelectedTags(tags: List<Tag>) {
        selectedTags = tags
        tagsAdapter.setTags(tags)
    }

    fun clearInput() {
        input.inputTagName.text = null
    }

    private fun submitTypedName() {
        // Example: "  Work " becomes "Work"; blank input does nothing.
        val name = input.inputTagName.text?.toString()?.trim().orEmpty()
        if (name.isEmpty()) return
        // An exact, case-sensitive match against the controller's suggestions: with only "work"
        // available, typing "Work" creates a new tag.
        val existing = controller?.getAvailableForSelectionTags()?.value?.firstOrNull { it.name == name }
        if (existing != null) controller?.selectTag(existing) else controller?.createNonExistingTagAndSelectIt(name)
        // Cleared even when no controller is set, in which case the typed name is simply dropped.
        clearInput()
    }
}
