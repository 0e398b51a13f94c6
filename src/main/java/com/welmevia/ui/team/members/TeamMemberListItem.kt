package com.welmevia.ui.team.members

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.model.contact.getPictureBitmap
import com.welmevia.data.repository.ChatRepository
import com.welmevia.data.repository.ItemRepository
import com.welmevia.data.repository.criteria.item.ActiveAssignedToUserItemsQuery
import com.welmevia.databinding.ListItemContactBinding
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * A team member row: avatar, name, the number of active items assigned to the member and the
 * number of unread chat messages from them. The counts are read when the row is built, which the
 * team list does off the main thread.
 */
class TeamMemberListItem(
    @Suppress("UNUSED_PARAMETER") context: Context,
    val contact: Contact,
    itemsRepository: ItemRepository,
    chatRepository: ChatRepository
) : AbstractItem<TeamMemberListItem, TeamMemberListItem.ViewHolder>() {

    private val assignedCount: Int = itemsRepository.query(ActiveAssignedToUserItemsQuery(contact.externalId)).size
    private val unreadCount: Int = if (contact.isCurrentUser) 0 else chatRepository.get(contact.externalId)?.unreadCount ?: 0

    override fun getType(): Int = R.id.adapter_team_member_id

    override fun getLayoutRes(): Int = R.layout.list_item_contact

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(ListItemContactBinding.bind(v))

    override fun bindView(holder: ViewHolder, payloads: List<Any>?) {
        super.bindView(holder, payloads)
        holder.binding.liCName.text = contact.toString()
        holder.binding.liCAssigned.setCount(assignedCount)
        holder.binding.liCUnread.setCount(unreadCount)
        val picture = contact.getPictureBitmap()
        if (picture != null) {
            holder.binding.liCImage.setImageBitmap(picture)
        } else {
            holder.binding.liCImage.setImageResource(R.drawable.ic_contact)
        }
    }

    class ViewHolder(val binding: ListItemContactBinding) : RecyclerView.ViewHolder(binding.root)
}
