/*
 * Abstract fragment that shows and edits an item's assignee by hosting an ItemAssigneeViewModel
 * built from its arguments. The view model is created lazily, so the first access in onCreate
 * reads arguments and restores state, and arguments must be set before then. The view model's
 * start and stop follow onResume and onPause. The view model drives the UI through the
 * ItemAssigneeView methods here: a picker dialog and several alerts. The picker's choice returns
 * through onSelectAssignee, and parent-permission confirmation returns through
 * onParentPermissionsUpdateConfirmed.
 */
package com.welmevia.ui.item.assignee

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.welmevia.R
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemAction
import com.welmevia.data.serialization.base.UnwrapperFactory
import com.welmevia.helper.SystemHelper
import com.welmevia.ui.base.BaseActivity
import com.welmevia.ui.dialog.AssigneePickerDialogFragment
import com.welmevia.ui.dialog.NotPermittedDialogFragment

/**
 * Class that displays and allows to edit item's assignees
 */
abstract class ItemAssigneeFragment : Fragment(), ItemAssigneeView,
    AssigneePickerDialogFragment.OnAssigneeSelectListener {

    companion object {

        /**
         * Argument key for a boolean passed to the view model as areHeadersAllowed; when the key
         * is absent it defaults to true.
         */
        const val KEY_ASSIGNEE_SELECTION = "com.welmevia.item.assignee.selection"

        const val KEY_ITEM = "com.welmevia.item"
    }

    /**
     * View model. Responsible for presentation logic and state. Creates lazily to read arguments.
     */
    internal val viewModel: ItemAssigneeViewModel by lazy { createViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState may be null on a first creation, and the view model receives it as
        // is.
        viewModel.onRestoreState(savedInstanceState)
    }

    override fun createViewModel(): ItemAssigneeViewModel {
        val arguments = arguments
        // Throws IllegalStateException when there are no arguments or KEY_ITEM is missing, so the
        // item cannot silently be absent.
        check(arguments != null && arguments.containsKey(KEY_ITEM))
        val serializationHelper = UnwrapperFactory.buildForType<Item>(Item::class.java)
        // The stored parcelable is unwrapped with an unwrapper built for Item and cast, so a
        // non-Item result throws ClassCastException.
        val item = serializationHelper.unwrap(arguments?.getParcelable(KEY_ITEM)) as Item
        val areHeadersAllowed = arguments?.getBoolean(KEY_ASSIGNEE_SELECTION, true) ?: true
        // Night mode is read once here and fixed for this view model's lifetime.
        val isNightMode = SystemHelper.isNightMode(context)
        return ItemAssigneeViewModel(this, isNightMode, item, areHeadersAllowed)
    }

    /**
     * Initializes the view with item
     *
     * @param item [Item] instance
     */
    fun initWithItem(item: Item) {
        viewModel.setItem(item)
    }

    override fun onResume() {
        super.onResume()
        viewModel.start()
    }

    override fun onPause() {
        // Stopping before super.onPause mirrors onResume, where start runs after super.onResume.
        viewModel.stop()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The view model writes its state into outState and returns the bundle, which is then
        // handed to the superclass.
        super.onSaveInstanceState(viewModel.onSaveState(outState))
    }

    override fun showAssigneeSelection(currentAssignee: Contact?) {
        // With no current assignee, 0L is passed as the id; the dialog is shown as a child of this
        // fragment.
        AssigneePickerDialogFragment
            .newInstance(currentAssignee?.externalId ?: 0L)
            .show(childFragmentManager)
    }

    override fun setAssigneeChangedCallback(callback: ItemAssigneeViewModel.OnAssigneeChangedCallback?) {
        viewModel.assigneeChangedCallback = callback
    }

    override fun showCannotAssignWithPersonalAccountAlert() {
        // If the fragment is detached (activity is null), no alert is shown. The dialog is
        // non-cancelable, so the user must press OK.
        activity?.also {
            val dialog = MaterialDialog(it).cancelable(false)
                .message(R.string.a_ie_personal_account_assigning_denied)
                .negativeButton(R.string.dialog_ok)
            dialog.show()
        }
    }

    override fun showContactCannotBeAssignee(name: String, itemTitle: String) {
        activity?.also {
            val dialog = MaterialDialog(it).cancelable(false)
                .title(R.string.d_np_title)
                .message(
                    text = getString(
                        R.string.a_ie_user_item_access_missing_template,
                        name,
                        getString(R.string.d_np_assignee),
                        itemTitle
                    )
                )
                .positiveButton(R.string.dialog_ok)
            dialog.show()
        }
    }

    override fun showRecursiveParentsUpdateRequest(assignee: Contact, parent: Item) {
        activity?.also {
            val dialog = MaterialDialog(it).cancelable(false)
                .message(
                    text = getString(
                        R.string.a_ie_allow_recursive_access_for_parents_template,
                        assignee.toString(),
                        parent.title.trim()
                    )
                )
                .positiveButton(R.string.a_ie_allow_recursive_access_allow) {
                    // Only this button reports back; the neutral button just closes the dialog.
                    viewModel.onParentPermissionsUpdateConfirmed(assignee, parent)
                }
                .neutralButton(R.string.a_ie_allow_recursive_access_cancel)
            dialog.show()
        }
    }

    override fun showActionNotPermitted(item: Item, action: ItemAction) {
        activity?.also {
            // The host activity must be a BaseActivity, or this cast throws.
            NotPermittedDialogFragment.show(it as BaseActivity, action, item)
        }
    }

    override fun onSelectAssignee(contact: Contact) {
        // The picker's ContactNone entry is turned into null, so the view model receives "no
        // assignee" instead of a placeholder contact.
        if (contact is AssigneePickerDialogFragment.ContactNone) {
            viewModel.onNewAssigneeSelected(null)
        } else {
            viewModel.onNewAssigneeSelected(contact)
        }
    }
}
