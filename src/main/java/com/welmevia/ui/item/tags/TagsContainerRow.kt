package com.welmevia.ui.item.tags

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.welmevia.data.model.item.Tag

/**
 * An item's tags as one line of chips (item list rows).
 */
class TagsContainerRow @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }

    fun setTags(tags: List<Tag>?) {
        TagsContainer.addTagChips(this, tags.orEmpty())
    }
}
