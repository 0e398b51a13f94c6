/*
 * Callback for a tap on a tag chip, given its view and tag.
 */
package com.welmevia.ui.item.tags

import android.view.View
import com.welmevia.data.model.item.Tag

interface OnTagClickListener {
    fun onTagClick(tagView: View, tag: Tag)
}
