/*
 * Callbacks that an archived-item screen implements for its view model: navigation to previews,
 * subitems and files, refreshes, restore and delete confirmations, and messages.
 */
package com.welmevia.ui.archive

import android.view.View
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemAction
import com.welmevia.ui.base.BaseMvvmView

interface ArchiveItemView : BaseMvvmView<ArchiveItemViewModel> {

    fun exit()
    fun startItemFullScreenPreview(item: Item)
    fun startSubitemView(item: Item, clickedRootView: View)
    fun openFile(fileItem: Item)
    fun updateParticipants(item: Item)
    fun updatePermissions(item: Item)
    /**
     * The marker is passed through to the dialog unchanged.
     */
    fun showItemRestoreConfirmationDialog(item: Item, restoreCopy: Boolean, marker: String)
    fun showItemDeleteConfirmationDialog(item: Item, marker: String)
    fun showScreenNotification(notificationText: String)
    fun showError(message: String)
    fun showActionNotPermitted(item: Item, action: ItemAction)
}
