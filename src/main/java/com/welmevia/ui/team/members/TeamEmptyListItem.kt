/*
 * A FastAdapter list row built from the empty-contacts layout, whose one button reports clicks to
 * an optional listener. The click handler is created once per item and attached again to the
 * holder's button on every bind. It reads the listener field at click time, so a listener set
 * after binding still gets later clicks.
 */
package com.welmevia.ui.team.members

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.mikepenz.fastadapter.items.AbstractItem

class TeamEmptyListItem :
    AbstractItem<TeamEmptyListItem, TeamEmptyListItem.ViewHolder>() {

    interface OnEmptyClickListener {

        fun onClick()
    }

    private var clickListener: OnEmptyClickListener? = null
    private val emptyViewClickListener = View.OnClickListener {
        if (clickListener != null) {
            clickListener?.onClick()
        }
    }

    /**
     * Builder-style setter that returns this so it can be chained when the item is created;
     * passing null makes button clicks do nothing.
     */
    fun withOnEmptyClickListener(clickListener: OnEmptyClickListener?): TeamEmptyListItem {
        this.clickListener = clickListener
        return this
    }

    override fun bindView(holder: ViewHolder, payloads: List<Any>?) {
        super.bindView(holder, payloads)
        holder.createProjectButton.setOnClickListener(emptyViewClickListener)
    }

    override fun getType(): Int = R.id.adapter_team_empty_id

    override fun getLayoutRes(): Int = R.layout.list_item_contact_empty

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val createProjectButton: Button = itemView.findViewById(R.id.team_empty_create_project)
    }
}
