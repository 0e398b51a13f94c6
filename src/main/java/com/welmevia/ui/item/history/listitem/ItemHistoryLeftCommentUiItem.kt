/*
 * Left-side comment row that supplies only its layout and its own view type id. All binding comes
 * from ItemHistoryCommentUiItem.
 */
package com.welmevia.ui.item.history.listitem

import com.welmevia.R
import com.welmevia.data.model.item.ItemHistory
import com.welmevia.ui.item.history.ContactAvatarProvider

class ItemHistoryLeftCommentUiItem(
    override val historyEvent: ItemHistory,
    avatarProvider: ContactAvatarProvider
) : ItemHistoryCommentUiItem(historyEvent, avatarProvider) {

    override fun getLayoutRes(): Int = R.layout.list_item_coment_left


    override fun getType(): Int = R.id.adapter_history_left_comment_id

}
