package com.welmevia.ui.dialog.client

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.welmevia.data.model.item.Item
import com.welmevia.widget.ClientIconView
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * List item to show available [Item] item in the picker list
 */
class ClientPickerListItem(val client: Item) : AbstractItem<ClientPickerListItem, ClientPickerListItem.Holder>() {
    override fun getType(): Int {
        // A fixed view type keeps these rows separate from other item types when views are
        // recycled.
        return R.id.adapter_client_picker_item_id
    }

    override fun getLayoutRes(): Int {
        return R.layout.list_item_client_picker
    }

    override fun bindView(holder: Holder, payloads: List<Any>?) {
        super.bindView(holder, payloads)
        // `colorValue` must be a colour string that `Color.parseColor` understands, or it throws
        // IllegalArgumentException.
        holder.clientIconView.setColor(Color.parseColor(client.colorValue))
        // INVISIBLE keeps the icon's space, so the none row's title lines up with the others.
        holder.clientIconView.visibility = if (isItemNone(client)) View.INVISIBLE else View.VISIBLE
        // Set on every bind, because recycled holders keep the previous row's state.
        holder.clientTitleRadioButton.isChecked = isSelected
        setItemTitle(client, holder)
    }

    /**
     * Checks if given item is none item
     *
     * @param item item to check
     * @return true if the item is none item, false otherwise
     */
    private fun isItemNone(item: Item): Boolean {
        // Id 0 marks the none row.
        return item.nonNullId == 0L
    }

    /**
     * Sets name to the item title view, struck through if the item is completed
     *
     * @param item         client item
     * @param subtaskHolder holder that hold title view
     */
    private fun setItemTitle(item: Item, subtaskHolder: Holder) {
        subtaskHolder.clientTitleView.text = item.title
        // The strike flag is added or removed each time, so a recycled view does not keep a
        // completed row's strike-through.
        subtaskHolder.clientTitleView.paintFlags =
            if (item.isCompleted) subtaskHolder.clientTitleView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else subtaskHolder.clientTitleView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }

    override fun getViewHolder(v: View): Holder {
        return Holder(v)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val clientTitleView: TextView
        val clientIconView: ClientIconView
        val clientTitleRadioButton: RadioButton

        init {
            clientTitleView = view.findViewById(R.id.li_cp_title)
            clientIconView = view.findViewById(R.id.li_cp_icon)
            clientTitleRadioButton = view.findViewById(R.id.li_cp_radio_button)
        }
    }
}
