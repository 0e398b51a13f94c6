/*
 * Supplies rows that let the user filter by assignee. Each row shows the contact's name, coloured
 * differently for the current user, a check mark if its externalId equals the selected id, and an
 * image. Rows are recycled through a Holder kept in the view tag.
 */
package com.welmevia.ui.calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.welmevia.R
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.model.contact.getPictureBitmap
import com.welmevia.helper.getColorFromAttr

class FilterByAssigneeAdapter(
        private val context: Context,
        private val data: List<Contact>,
        assigneeId: Long,
        private val isDarkTheme: Boolean
) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * This is a val, so the check mark only ever reflects the id given at construction.
     */
    private val selectedAssigneeId: Long = assigneeId

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Any {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return data[position].externalId
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: Holder

        // A new row is inflated and its views are looked up once. Recycled rows reuse the Holder
        // from their tag, and the !! reads below rely on this.
        if (convertView == null) {
            view = inflater.inflate(R.layout.list_item_calendar_assignee, parent, false)

            holder = Holder()
            holder.name = view.findViewById(R.id.li_a_name)
            holder.image = view.findViewById(R.id.li_a_image)
            holder.checkedImage = view.findViewById(R.id.li_a_checked)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as Holder
        }

        val contact = data[position]
        holder.name!!.text = contact.toString()
        holder.name!!.setTextColor(context.getColorFromAttr(
                if (contact.isCurrentUser) R.attr.currentUserTextName else android.R.attr.textColorPrimary))

        // Visibility and clickability are set in both branches because a recycled view keeps the
        // previous row's state.
        if (selectedAssigneeId == contact.externalId) {
            holder.checkedImage!!.visibility = View.VISIBLE
            holder.checkedImage!!.isClickable = true
        } else {
            holder.checkedImage!!.visibility = View.INVISIBLE
            holder.checkedImage!!.isClickable = false
        }

        // Position 0 always gets the team icon, whatever contact sits there, and the theme picks
        // its variant. Other rows fall back to the generic contact icon when there is no picture
        // bitmap.
        if (position == 0) {
            holder.image!!.setImageResource(if (isDarkTheme) R.drawable.ic_team else R.drawable.ic_team_dark)
        } else {
            val bitmap = contact.getPictureBitmap()
            if (bitmap != null) {
                holder.image!!.setImageBitmap(bitmap)
            } else {
                holder.image!!.setImageResource(R.drawable.ic_contact)
            }
        }

        return view
    }

    private class Holder {

        var name: TextView? = null
        var image: ImageView? = null
        var checkedImage: ImageView? = null
    }
}
