/*
 * Binds one tag chip in a RecyclerView. bind writes the tag's name into the binding, then applies
 * the caller's pixel text size, left and right padding, background drawable and text colour, and
 * routes clicks on the tag view to an optional listener.
 */
package com.welmevia.ui.item.tags

import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welmevia.data.model.item.Tag
import com.welmevia.databinding.ListItemTagBinding
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.sdk27.coroutines.onClick

class TagHolder internal constructor(val binding: ListItemTagBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        tag: Tag, textSizeInPx: Float,
        paddingStart: Int, paddingEnd: Int, @DrawableRes tagBackground: Int, @ColorInt tagTextColor: Int,
        clickListener: OnTagClickListener? = null
    ) {
        binding.tag = tag.name

        // COMPLEX_UNIT_PX keeps the value as raw pixels, so callers must pass sizes already
        // converted from sp or dp.
        binding.includeTag.tagName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInPx)
        binding.includeTag.tagView.apply {
            leftPadding = paddingStart
            rightPadding = paddingEnd
        }
        binding.includeTag.tagBackground = ContextCompat.getDrawable(itemView.context, tagBackground)
        binding.includeTag.tagTextColor = tagTextColor
        // Set again on every bind so a recycled holder reports the tag it now shows; with a null
        // listener a click does nothing.
        binding.includeTag.tagView.onClick { view ->
            view?.let { clickListener?.onTagClick(it, tag) }
        }
    }
}
