package com.welmevia.ui.item.assignee

import com.welmevia.data.model.contact.Contact
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemAction
import com.welmevia.ui.base.BaseMvvmView

/**
 * View integration for Item's assignee
 */
interface ItemAssigneeView : BaseMvvmView<ItemAssigneeViewModel> {

    /**
     * Sets the assignee change callback
     */
    fun setAssigneeChangedCallback(callback: ItemAssigneeViewModel.OnAssigneeChangedCallback?)

    /**
     * Shows the assignee selection dialog
     *
     * @param currentAssignee selected assignee
     */
    fun showAssigneeSelection(currentAssignee: Contact?)

    /**
     * Shows alert, that informs user that assigning is denied with personal account
     */
    fun showCannotAssignWithPersonalAccountAlert()

    /**
     * Shows alert, that informs user that contact cannot be assigned to item
     *
     * @param name name of the contact, that has been selected to be assigned to item
     * @param itemTitle title of the item for which assignee change has been requested
     */
    fun showContactCannotBeAssignee(name: String, itemTitle: String)

    /**
     * Shows the request for updating of parent items permissions for assignee
     *
     * @param assignee assignee
     * @param parent parent that does not allow access to item for assignee
     */
    fun showRecursiveParentsUpdateRequest(assignee: Contact, parent: Item)

    /**
     * Shows alert, that informs user that action is not permitted for current user
     *
     * @param item item for which action has been requested
     * @param action action to check
     */
    fun showActionNotPermitted(item: Item, action: ItemAction)
}
