/*
 * Right-side comment row that supplies only its own layout and view type id, sharing all of its
 * binding with ItemHistoryCommentUiItem.
 */
package com.welmevia.ui.item.history.listitem

import com.welmevia.R
import com.welmevia.data.model.item.ItemHistory
import com.welmevia.ui.item.history.ContactAvatarProvider

class ItemHistoryRightCommentUiItem(
    override val historyEvent: ItemHistory,
    avatarProvider: ContactAvatarProvider
) : ItemHistoryCommentUiItem(historyEvent, avatarProvider) {
    override fun getLayoutRes(): Int = R.layout.list_item_coment_right

    override fun getType(): Int = R.id.adapter_history_right_comment_id


}
