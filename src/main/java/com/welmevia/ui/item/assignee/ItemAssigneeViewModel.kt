/*
 * Holds an item and its current assignee for a data-bound row, and runs the flow for picking an
 * assignee. onSelectAssigneeClicked checks that selection is allowed, that the user has the Assign
 * permission and that the account is not personal, and only then asks the view for a picker.
 * onNewAssigneeSelected then clears the assignee, asks to open up the parent, refuses, or assigns.
 * Every change ends in applyAssignee, which refreshes the bindable getters and passes the item,
 * contact and computed permissions to the callback. Saved state keeps only the assignee's external
 * id, and restoring reloads that contact from the contacts repository.
 */
package com.welmevia.ui.item.assignee

import android.graphics.Bitmap
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.controller.ItemController
import com.welmevia.data.controller.ItemControllerFactory
import com.welmevia.data.model.ItemPermissionWrapper
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.model.contact.isAccountTypePersonal
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemAction
import com.welmevia.data.model.permission.ItemPermission
import com.welmevia.data.repository.criteria.contact.ContactByExternalIdQuery
import com.welmevia.data.repository.criteria.contact.CurrentUserQuery
import com.welmevia.data.repository.criteria.item.ItemByInternalIdQuery
import com.welmevia.ui.base.BaseViewModel
import com.welmevia.ui.item.history.ContactAvatarProvider

/**
 * Shows an item's assignee and lets the user pick another one. A new assignee gets the permissions
 * an assignee needs; when the parent item does not let the contact in, the user is asked to grant
 * access on the parents first. The result goes to [assigneeChangedCallback], which stores it.
 */
class ItemAssigneeViewModel(
        private val view: ItemAssigneeView,
        private val isNightMode: Boolean,
        private var item: Item,
        private val isSelectionAllowed: Boolean
) : BaseObservable(), BaseViewModel {

    interface OnAssigneeChangedCallback {
        fun onAssigneeChanged(item: Item, newAssignee: Contact?, itemPermissionsAfterAssigning: List<ItemPermission>)
    }

    /**
     * While this is null, a pick still updates the row but nothing is passed on to be stored.
     */
    var assigneeChangedCallback: OnAssigneeChangedCallback? = null

    private val context = Injection.provideContext()
    private val avatarProvider by lazy { ContactAvatarProvider(context) }
    /**
     * Starts from the constructor's item; setItem and onRestoreState replace it later.
     */
    private var assignee: Contact? = findAssignee(item)

    /**
     * Falls back from full name to email, then to the "none" label, so an assignee with neither
     * also reads as none.
     */
    @get:Bindable
    val currentAssigneeName: String
        get() = assignee?.let { it.fullName ?: it.email } ?: context.getString(R.string.label_none)

    /**
     * Null without an assignee; the lazy provider is created only when an assignee's avatar is
     * first requested.
     */
    @get:Bindable
    val currentAssigneeAvatar: Bitmap?
        get() = assignee?.let { avatarProvider.getAvatar(it.externalId) }

    @get:Bindable
    @get:ColorRes
    val assigneeNameColor: Int
        get() = if (assignee != null) R.color.color_text else R.color.color_text_placeholder

    /**
     * notifyChange refreshes all bindable properties at once.
     */
    fun setItem(item: Item) {
        this.item = item
        assignee = findAssignee(item)
        notifyChange()
    }

    fun onSelectAssigneeClicked() {
        // Read-only rows ignore the tap silently.
        if (!isSelectionAllowed) return
        if (!item.currentUserPermission.isActionPermitted(ItemAction.Assign)) {
            view.showActionNotPermitted(item, ItemAction.Assign)
            return
        }
        // A null current user passes this check and goes on to selection.
        val currentUser = Injection.provideContactsRepository().query(CurrentUserQuery())
        if (currentUser != null && currentUser.isAccountTypePersonal) {
            view.showCannotAssignWithPersonalAccountAlert()
            return
        }
        view.showAssigneeSelection(assignee)
    }

    /**
     * A null contact clears the assignee.
     */
    fun onNewAssigneeSelected(contact: Contact?) {
        if (contact == null) {
            // The controller returns the permissions left after removing the assignee, which are
            // passed on with a null contact.
            val permissions = ItemControllerFactory().buildForItem(item).removeAssigneeIfExists()
            applyAssignee(null, permissions)
            return
        }
        // A top-level item (null parentId), or a parent the repository doesn't return, skips the
        // parent access check.
        val parent = item.parentId?.let { Injection.provideItemsRepository().query(ItemByInternalIdQuery(it)) }
        if (parent != null && !isAllowedIn(parent, contact)) {
            // Users who may change the parent's permissions are asked to extend access. Others get
            // a message naming the contact by full name, then email, then an empty string.
            if (parent.currentUserPermission.isActionPermitted(ItemAction.ChangePermissions)) {
                view.showRecursiveParentsUpdateRequest(contact, parent)
            } else {
                view.showContactCannotBeAssignee(contact.fullName ?: contact.email ?: "", item.title)
            }
            // Nothing is assigned on this path; with consent, assignment continues in
            // onParentPermissionsUpdateConfirmed.
            return
        }
        assign(contact)
    }

    /**
     * The user agreed to let the assignee into the parent items.
     */
    fun onParentPermissionsUpdateConfirmed(assignee: Contact, parent: Item) {
        // Access is granted first at ASSIGNEE_PERMISSION_LEVEL on the parent's tree, so the
        // contact can reach the item before assign computes its permissions.
        ItemController.RecursiveChange(Injection.provideItemsRepository(), Injection.provideItemPermissionsRepository())
                .addContactPermissionForTree(parent, assignee, ASSIGNEE_PERMISSION_LEVEL)
        assign(assignee)
    }

    private fun assign(contact: Contact) {
        // The new permission list is derived from the item's current permissions and the new
        // assignee's external id.
        val permissions = ItemControllerFactory().buildForItem(item)
                .buildAdjustedPermissionsWithNewAssignee(contact.externalId, item.permissions)
        applyAssignee(contact, permissions)
    }

    private fun applyAssignee(contact: Contact?, permissions: List<ItemPermission>) {
        // Local state and bindings change before the callback runs, so the row shows the new
        // assignee even when no callback is set.
        assignee = contact
        notifyChange()
        assigneeChangedCallback?.onAssigneeChanged(item, contact, permissions)
    }

    /**
     * principalId is a string, so the external id is compared as its decimal text: id 42 matches
     * "42". Any "everyone" permission also admits the contact.
     */
    private fun isAllowedIn(parent: Item, contact: Contact): Boolean = parent.permissions.any {
        it.principalId == contact.externalId.toString() || ItemPermissionWrapper(it).isEveryonePermission
    }

    override fun start() {
        // Refreshes bindings, e.g. after onRestoreState replaced the assignee, which does not
        // notify by itself.
        notifyChange()
    }

    override fun stop() = Unit

    override fun onSaveState(outState: Bundle): Bundle {
        // 0 stands for "no assignee"; onRestoreState maps it back to null.
        outState.putLong(KEY_ASSIGNEE_ID, assignee?.externalId ?: 0L)
        return outState
    }

    override fun onRestoreState(savedState: Bundle?) {
        // A missing bundle or key keeps the assignee taken from the item.
        if (savedState == null || !savedState.containsKey(KEY_ASSIGNEE_ID)) return
        val id = savedState.getLong(KEY_ASSIGNEE_ID)
        // A contact lookup that returns null also leaves no assignee.
        assignee = if (id == 0L) null else Injection.provideContactsRepository().query(ContactByExternalIdQuery(id))
    }

    private fun findAssignee(item: Item): Contact? = item.assignee

    private companion object {
        const val KEY_ASSIGNEE_ID = "com.welmevia.item.assignee.id"
        /** The level a contact gets on parent items to reach an item assigned to them. */
        const val ASSIGNEE_PERMISSION_LEVEL = 50
    }
}
