/*
 * Shows one ContactData as a selectable row in a FastAdapter list. bindView resets the row to a
 * default icon with hidden text, then shows the name and email only when they are present and
 * swaps in the contact photo if one loads. The checkbox takes the item's selection state at bind
 * time. unbindView clears the checkbox and hides the text again, so a recycled holder shows no
 * stale values.
 */
package com.welmevia.ui.team.invite

import android.net.Uri
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.common.base.Joiner
import com.welmevia.databinding.ListItemContactSelectBinding
import com.welmevia.helper.UiHelper
import com.welmevia.ui.team.ContactData
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.materialize.holder.StringHolder

import timber.log.Timber

class ContactSelectableItem(val contact: ContactData) : AbstractItem<ContactSelectableItem, ContactSelectableItem.ViewHolder>() {

    override fun getLayoutRes() = com.welmevia.R.layout.list_item_contact_select

    override fun getType() = com.welmevia.R.id.adapter_contact_item_id

    override fun getViewHolder(v: View) = ViewHolder(ListItemContactSelectBinding.bind(v))

    override fun bindView(holder: ViewHolder, payloads: List<Any>?) {
        super.bindView(holder, payloads)

        // The default icon is set first so a reused row never keeps the previous contact's photo.
        holder.binding.liCsImage.setImageResource(com.welmevia.R.drawable.ic_contact)

        holder.binding.liCsEmail.visibility = View.INVISIBLE
        holder.binding.liCsName.visibility = View.INVISIBLE

        holder.binding.liCsCheckbox.isChecked = isSelected

        if (contact.firstName != null || contact.lastName != null) {
            holder.binding.liCsName.visibility = View.VISIBLE
            // Nulls are skipped, so a contact with only the last name "Lee" shows "Lee" with no
            // leading space, and one with both names shows "Ann Lee".
            var text = Joiner.on(" ").skipNulls().join(contact.firstName, contact.lastName)


            StringHolder.applyTo(StringHolder(text), holder.binding.liCsName)
        }

        if (contact.email != null) {
            StringHolder.applyTo(StringHolder(contact.email), holder.binding.liCsEmail)
            holder.binding.liCsEmail.visibility = View.VISIBLE
        }

        contact.photoUri?.let {
            // If the photo fails to load, the error is only logged and the default icon set above
            // stays.
            try {
                holder.binding.liCsImage.setImageBitmap(UiHelper.getContactBitmapFromURI(holder.binding.root.context, Uri.parse(it)))
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

    }

    class ViewHolder(val binding: ListItemContactSelectBinding) : RecyclerView.ViewHolder(binding.root)

    override fun unbindView(holder: ViewHolder?) {
        super.unbindView(holder)
        holder?.binding?.run {
            liCsCheckbox.isChecked = false
            liCsEmail.visibility = View.INVISIBLE
            liCsName.visibility = View.INVISIBLE
        }
    }
}
