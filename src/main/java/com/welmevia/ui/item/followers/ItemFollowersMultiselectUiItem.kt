/*
 * Binds one contact to a follower row showing a name, an avatar and a check box whose state is
 * fixed when the row is created.
 */
package com.welmevia.ui.item.followers

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import com.welmevia.R
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.model.contact.getPictureBitmap
import com.welmevia.databinding.ListItemFollowerMultiselectBinding

/**
 * A contact row of the followers editor, checked when the contact follows the item.
 */
class ItemFollowersMultiselectUiItem(val contact: Contact, private val isFollower: Boolean) :
        AbstractItem<ItemFollowersMultiselectUiItem, ItemFollowersMultiselectUiItem.ViewHolder>() {

    override fun getType(): Int = R.layout.list_item_follower_multiselect

    override fun getLayoutRes(): Int = R.layout.list_item_follower_multiselect

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    /**
     * Rows are identified by the contact's external id, so rows for the same contact share an
     * identifier.
     */
    override fun getIdentifier(): Long = contact.externalId

    override fun bindView(holder: ViewHolder, payloads: MutableList<Any?>) {
        super.bindView(holder, payloads)
        // Falls back to the email when the full name is null.
        holder.binding.itemParticipantName.text = contact.fullName ?: contact.email
        val avatar = contact.getPictureBitmap()
        // The default icon is set explicitly so that a recycled holder does not keep the previous
        // contact's bitmap.
        if (avatar != null) holder.binding.itemParticipantAvatar.setImageBitmap(avatar)
        else holder.binding.itemParticipantAvatar.setImageResource(R.drawable.ic_contact)
        holder.binding.itemParticipantCheckBox.isChecked = isFollower
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * DataBindingUtil.bind returns null for a layout without data binding, and the !! then
         * throws.
         */
        val binding: ListItemFollowerMultiselectBinding = DataBindingUtil.bind(view)!!
    }
}
