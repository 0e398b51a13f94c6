/*
 * Defines the FastAdapter rows of the activity feed. Each row wraps one value built by the view
 * model and binds it into a generated view binding. A contact row heads each group with the actor,
 * day and picture, and action or comment rows follow for the group's events. Connector lines are
 * hidden at the first and last group and after the last event of a group, so the drawn timeline
 * runs only between the rows it links. Each row class has its own type id and layout.
 */
package com.welmevia.ui.activityfeed

import android.text.format.DateUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import com.welmevia.R
import com.welmevia.data.model.contact.getPictureBitmap
import com.welmevia.data.model.feed.ActivityFeed
import com.welmevia.databinding.ListItemFeedActionBinding
import com.welmevia.databinding.ListItemFeedCommentBinding
import com.welmevia.databinding.ListItemFeedContactBinding

/** Text of an event row: what happened, and to what (e.g. "completed Buy milk"). */
private fun ActivityFeed.actionText(view: View): String =
    listOfNotNull(eventType?.toLocaleString(view.context), targetObjectTitle).joinToString(" ")

/** The actor and day heading a group of feed events. */
class FeedContactListItem(private val wrapper: FeedContactWrapper) :
    AbstractItem<FeedContactListItem, FeedContactListItem.ViewHolder>() {

    // FastAdapter uses this id as the view type, so it must differ between the row classes or
    // their view holders would be mixed up.
    override fun getType(): Int = R.id.adapter_feed_contact_id

    override fun getLayoutRes(): Int = R.layout.list_item_feed_contact

    override fun getViewHolder(v: View) = ViewHolder(ListItemFeedContactBinding.bind(v))

    override fun bindView(holder: ViewHolder, payloads: List<Any>?) {
        super.bindView(holder, payloads)
        with(holder.binding) {
            // The name comes from Contact.toString. For an actor missing from the contacts, the
            // view model passes a contact that has only the first name set.
            activityFeedActorName.text = wrapper.contact.toString()
            // Only the date is shown, because the view model groups events by actor and local day.
            activityFeedDate.text = DateUtils.formatDateTime(root.context, wrapper.date.time, DateUtils.FORMAT_SHOW_DATE)
            val picture = wrapper.contact.getPictureBitmap()
            // Both branches set the icon because view holders are reused; without the fallback, a
            // recycled row would keep another contact's picture.
            if (picture != null) activityFeedActorIcon.setImageBitmap(picture) else activityFeedActorIcon.setImageResource(R.drawable.ic_contact)
            // The top line is hidden on the first group and the bottom line on the last, so the
            // timeline ends at the outer contact rows.
            activityFeedConnectorTop.visibility = if (wrapper.isFirst) View.INVISIBLE else View.VISIBLE
            activityFeedConnectorBottom.visibility = if (wrapper.isLast) View.INVISIBLE else View.VISIBLE
        }
    }

    class ViewHolder(val binding: ListItemFeedContactBinding) : RecyclerView.ViewHolder(binding.root)
}

/** An event other than a comment. */
class FeedActionListItem(val wrapper: FeedActionWrapper) :
    AbstractItem<FeedActionListItem, FeedActionListItem.ViewHolder>() {

    override fun getType(): Int = R.id.adapter_feed_action_id

    override fun getLayoutRes(): Int = R.layout.list_item_feed_action

    override fun getViewHolder(v: View) = ViewHolder(ListItemFeedActionBinding.bind(v))

    override fun bindView(holder: ViewHolder, payloads: List<Any>?) {
        super.bindView(holder, payloads)
        with(holder.binding) {
            activityFeedAction.text = wrapper.event.actionText(root)
            // An event without a type gets its icon cleared, so a reused holder does not show the
            // previous event's icon.
            wrapper.event.eventType?.let { activityFeedActionIcon.setImageResource(it.eventDrawable) }
                ?: activityFeedActionIcon.setImageDrawable(null)
            // The line below an event is hidden for the last event of its group, where the next
            // contact row begins.
            activityFeedConnector.visibility = if (wrapper.isLast) View.INVISIBLE else View.VISIBLE
        }
    }

    class ViewHolder(val binding: ListItemFeedActionBinding) : RecyclerView.ViewHolder(binding.root)
}

/** A comment on an item, with its text. */
class FeedCommentListItem(val wrapper: FeedCommentWrapper) :
    AbstractItem<FeedCommentListItem, FeedCommentListItem.ViewHolder>() {

    override fun getType(): Int = R.id.adapter_feed_comment_id

    override fun getLayoutRes(): Int = R.layout.list_item_feed_comment

    override fun getViewHolder(v: View) = ViewHolder(ListItemFeedCommentBinding.bind(v))

    override fun bindView(holder: ViewHolder, payloads: List<Any>?) {
        super.bindView(holder, payloads)
        with(holder.binding) {
            activityFeedAction.text = wrapper.event.actionText(root)
            // Comment rows add the event description beneath the action text.
            activityFeedComment.text = wrapper.event.description
            wrapper.event.eventType?.let { activityFeedActionIcon.setImageResource(it.eventDrawable) }
                ?: activityFeedActionIcon.setImageDrawable(null)
            activityFeedConnector.visibility = if (wrapper.isLast) View.INVISIBLE else View.VISIBLE
        }
    }

    class ViewHolder(val binding: ListItemFeedCommentBinding) : RecyclerView.ViewHolder(binding.root)
}

/** Last row once the server has no older events. */
class FeedNoMoreListItem : AbstractItem<FeedNoMoreListItem, FeedNoMoreListItem.ViewHolder>() {

    override fun getType(): Int = R.id.adapter_feed_no_more_id

    override fun getLayoutRes(): Int = R.layout.list_item_feed_no_more

    /**
     * This row carries no data and binds nothing, so a plain holder is enough.
     */
    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
