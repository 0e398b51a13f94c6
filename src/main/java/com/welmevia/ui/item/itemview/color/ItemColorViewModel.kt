package com.welmevia.ui.item.itemview.color

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.welmevia.R
import com.welmevia.data.model.item.ItemColorCode

/**
 * The colour row of an item (layout fragment_item_color): the colour's name written in the colour,
 * or "no colour".
 */
class ItemColorViewModel(private val context: Context, color: ItemColorCode?) : BaseObservable() {

    var color: ItemColorCode = color ?: ItemColorCode.COL_NO
        set(value) {
            field = value
            notifyChange()
        }

    @get:Bindable
    val currentColor: Int
        get() = if (color == ItemColorCode.COL_NO) context.getColor(R.color.color_text_placeholder) else color.code

    @get:Bindable
    val colorHintText: String
        get() = if (color == ItemColorCode.COL_NO) context.getString(R.string.label_no_color) else ItemColorCode.toString(color.id)
}
