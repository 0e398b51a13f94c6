/*
 * Hosts the followers editor. The item arrives as a wrapped parcelable argument from newInstance,
 * and an ItemFollowersViewModel, created lazily with this fragment as its view, does the work and
 * calls back through ItemFollowersView. The fragment ties the model to the lifecycle: state is
 * restored in onCreate, the model is started on resume, stopped on pause and saved with the
 * instance state. It forwards the done action, and the results and prompts the model raises come
 * back here as returnResult and dialogs.
 */
package com.welmevia.ui.item.followers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.afollestad.materialdialogs.MaterialDialog
import com.welmevia.R
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemParticipant
import com.welmevia.data.serialization.base.UnwrapperFactory
import com.welmevia.data.serialization.base.WrapperFactory
import com.welmevia.databinding.FragmentItemFollowersBinding
import com.welmevia.ui.base.BaseFragment

/**
 * Edits who follows an item: a checkable list of contacts; the toolbar's done action hands the
 * result to the parent screen ([OnFollowersEditedCallback]).
 */
class ItemFollowersFragment : BaseFragment(), ItemFollowersView {

    /**
     * Created on first access in onCreate, so the arguments must already hold the item by then.
     */
    private val viewModel: ItemFollowersViewModel by lazy { createViewModel() }

    override fun createViewModel(): ItemFollowersViewModel {
        val item = UnwrapperFactory.buildForType<Item>(Item::class.java).unwrap(requireArguments().getParcelable(KEY_ITEM)) as Item
        return ItemFollowersViewModel(this, item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onRestoreState(savedInstanceState)
        // The done action exists only when the model allows modifying, and the model's state is
        // restored before that flag is read.
        setHasOptionsMenu(viewModel.isModifyingAllowed)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentItemFollowersBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.start()
    }

    override fun onPause() {
        viewModel.stop()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The model writes its state into outState and returns the bundle, which is then handed on
        // to the superclass.
        super.onSaveInstanceState(viewModel.onSaveState(outState))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.add(Menu.NONE, MENU_DONE, Menu.NONE, R.string.dialog_ok).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != MENU_DONE) return super.onOptionsItemSelected(item)
        viewModel.onParticipantsSaveRequested()
        return true
    }

    /**
     * A parent fragment that implements the callback takes precedence over the activity. When
     * neither implements it, the participants are dropped.
     */
    override fun returnResult(participants: List<ItemParticipant>) {
        (parentFragment as? OnFollowersEditedCallback ?: activity as? OnFollowersEditedCallback)
                ?.onParticipantsEdited(participants)
    }

    override fun showNotPermittedAction(place: String, permissionType: String) {
        MaterialDialog(requireContext())
                .title(R.string.d_np_title)
                .message(text = "$place: $permissionType")
                .positiveButton(R.string.dialog_ok)
                .show()
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap. Only the allow button adds the
     * contact, calling addNewParticipant with null as its second argument.
     */
    override fun showRecursiveParentsUpdateRequest(contact: Contact, toString: String) {
        MaterialDialog(requireContext()).cancelable(false)
                .message(text = getString(R.string.a_ie_allow_recursive_access_for_parents_template, contact.toString(), toString.trim()))
                .positiveButton(R.string.a_ie_allow_recursive_access_allow) { viewModel.addNewParticipant(contact, null) }
                .neutralButton(R.string.a_ie_allow_recursive_access_cancel)
                .show()
    }

    companion object {
        private const val KEY_ITEM = "com.welmevia.item"
        private const val MENU_DONE = 1

        @JvmStatic
        fun newInstance(item: Item): ItemFollowersFragment = ItemFollowersFragment().apply {
            arguments = Bundle().apply {
                // Wrapped the same way, and under the same key, that createViewModel unwraps it.
                putParcelable(KEY_ITEM, WrapperFactory.buildForType<Item>(Item::class.java).wrap(item))
            }
        }
    }
}
