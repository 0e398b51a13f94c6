/*
 * Shared base for comment rows. Subclasses choose the layout and view type, and this class binds
 * the author's avatar from ContactAvatarProvider and the comment text.
 */
package com.welmevia.ui.item.history.listitem

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.welmevia.data.model.item.ItemHistory
import com.welmevia.ui.item.history.ContactAvatarProvider

abstract class ItemHistoryCommentUiItem(override val historyEvent: ItemHistory, private val avatarProvider: ContactAvatarProvider) :
    HistoryEventItem<ItemHistoryCommentUiItem, ItemHistoryCommentUiItem.ViewHolder>() {

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun bindView(holder: ViewHolder, payloads: List<Any>?) {
        super.bindView(holder, payloads)
        // The avatar is looked up by the author's external id on every bind and is not kept by the
        // item.
        holder.bindIcon(avatarProvider.getAvatar(historyEvent.userExternalId))
        holder.bindCommentText(historyEvent.value)
    }

    override fun unbindView(holder: ViewHolder?) {
        super.unbindView(holder)
        // Clearing both views keeps a recycled holder from showing the previous row's avatar or
        // text.
        holder!!.bindIcon(null)
        holder.bindCommentText(null)
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * Both the left and right layouts must contain li_ct_icon and li_ct_text, because this one
         * holder serves both.
         */
        private val iconView = v.findViewById<ImageView>(R.id.li_ct_icon)
        private val commentTextView = v.findViewById<TextView>(R.id.li_ct_text)

        fun bindIcon(icon: Bitmap?) {
            iconView.setImageBitmap(icon)
        }

        fun bindCommentText(text: String?) {
            commentTextView.text = text
        }
    }

}
