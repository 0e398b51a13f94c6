package com.welmevia.ui.item.itemview.followers

import android.graphics.Bitmap
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import com.welmevia.R
import com.welmevia.databinding.LayoutContactAvatarRowBinding

/**
 * One round avatar in a row of avatars (followers, shared-with).
 */
class ContactAvatarListItem(private val avatar: Bitmap?) :
        AbstractItem<ContactAvatarListItem, ContactAvatarListItem.ViewHolder>() {

    override fun getType(): Int = R.layout.layout_contact_avatar_row

    override fun getLayoutRes(): Int = R.layout.layout_contact_avatar_row

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun bindView(holder: ViewHolder, payloads: MutableList<Any?>) {
        super.bindView(holder, payloads)
        holder.binding.avatar = avatar
        holder.binding.executePendingBindings()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: LayoutContactAvatarRowBinding = DataBindingUtil.bind(view)!!
    }
}
