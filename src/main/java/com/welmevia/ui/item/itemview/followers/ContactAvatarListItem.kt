/*
 * Binds one person's picture into a data-binding avatar row for FastAdapter, and falls back to a
 * placeholder drawable when no bitmap is given.
 */
package com.welmevia.ui.item.itemview.followers

import android.graphics.Bitmap
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import com.welmevia.R
import com.welmevia.databinding.LayoutContactAvatarRowBinding

/**
 * One round avatar in a row of avatars (followers, shared-with), named by [name]; a person with no
 * picture shows the contact placeholder.
 */
class ContactAvatarListItem(private val avatar: Bitmap?, private val name: String?) :
        AbstractItem<ContactAvatarListItem, ContactAvatarListItem.ViewHolder>() {

    /**
     * Using the layout id as the view type keeps these holders apart from other item types in a
     * shared adapter.
     */
    override fun getType(): Int = R.layout.layout_contact_avatar_row

    override fun getLayoutRes(): Int = R.layout.layout_contact_avatar_row

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun bindView(holder: ViewHolder, payloads: MutableList<Any?>) {
        super.bindView(holder, payloads)
        holder.binding.avatar = avatar
        // Runs the binding now, so that its own write of the avatar happens before the placeholder
        // below is set, not after it.
        holder.binding.executePendingBindings()
        if (avatar == null) holder.binding.contactAvatar.setImageResource(R.drawable.ic_contact)
        holder.binding.contactAvatar.contentDescription = name
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! throws if the view is not the root of a data-binding layout.
         */
        val binding: LayoutContactAvatarRowBinding = DataBindingUtil.bind(view)!!
    }
}
