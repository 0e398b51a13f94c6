/*
 * Shows a horizontal row of avatars, one per permission on an item, driven by an
 * ItemPermissionsRowViewModel. newInstance wraps the item and an edit flag into the arguments
 * bundle, and createViewModel unwraps them when the view model is first used in onCreate. While
 * the fragment is resumed, any view model property change rebuilds the avatar list. As an
 * ItemPermissionsRowView, it lets the view model open the permissions list screen, whose edited
 * permissions are passed back through onPermissionsModified, or show a not-permitted dialog.
 */
package com.welmevia.ui.item.itemview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.databinding.Observable
import com.welmevia.R
import com.welmevia.data.mapper.PermissionListParcelableMapper
import com.welmevia.data.model.ItemPermissionWrapper
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemAction
import com.welmevia.data.model.permission.ItemPermission
import com.welmevia.data.serialization.base.UnwrapperFactory
import com.welmevia.data.serialization.base.WrapperFactory
import com.welmevia.databinding.FragmentItemPermissionAvatarsRowBinding
import com.welmevia.ui.base.ActivityResultLauncher
import com.welmevia.ui.base.BaseFragment
import com.welmevia.ui.dialog.NotPermittedDialogFragment
import com.welmevia.ui.item.itemview.followers.ContactAvatarListItem
import com.welmevia.ui.item.permissions.ItemPermissionsRowView
import com.welmevia.ui.item.permissions.ItemPermissionsRowViewModel
import com.welmevia.ui.permission.PermissionsListActivity
import com.welmevia.widget.HorizontalSpaceItemDecoration
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter

class ItemPermissionAvatarsRowFragment : BaseFragment(), ItemPermissionsRowView {

    /**
     * Built lazily on first access, which happens in onCreate, so the arguments set by newInstance
     * are already in place.
     */
    private val viewModel: ItemPermissionsRowViewModel by lazy { createViewModel() }
    private lateinit var binding: FragmentItemPermissionAvatarsRowBinding
    /**
     * Created when the fragment object is constructed, before any lifecycle callback, so it is
     * ready for startPermissionsDetailsScreenOf.
     */
    private val activityResultLauncher = ActivityResultLauncher.registerActivityForResult(this)

    private val sharedAvatarsAdapter: FastItemAdapter<ContactAvatarListItem> by lazy {
        FastItemAdapter<ContactAvatarListItem>()
    }

    /**
     * The propertyId is ignored, so any change rebuilds the whole list from the current item.
     */
    private val propertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            showSharedAvatars(viewModel.item)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is null on a first start. This call also creates the view model.
        viewModel.onRestoreState(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentItemPermissionAvatarsRowBinding.inflate(inflater, container, false)
        binding.itemPermissionsRowAvatarsList.addItemDecoration(
            HorizontalSpaceItemDecoration(
                resources.getDimensionPixelOffset(R.dimen.margin_quarter)
            )
        )
        binding.itemPermissionsRowAvatarsList.adapter = sharedAvatarsAdapter

        // Lets the layout's data bindings read from the view model.
        binding.viewModel = viewModel
        return binding.root
    }

    override fun createViewModel(): ItemPermissionsRowViewModel {
        val item = UnwrapperFactory
            .buildForType<Item>(Item::class.java)
            .unwrap(arguments?.getParcelable(KEY_ITEM))
        return ItemPermissionsRowViewModel(
            this,
            item,
            arguments?.getBoolean(KEY_EDIT_AVAILABLE, true) ?: true
        )
    }

    override fun onResume() {
        super.onResume()
        // The callback is attached before start and detached in onPause, so the list only
        // refreshes while the fragment is resumed.
        viewModel.addOnPropertyChangedCallback(propertyChangedCallback)
        viewModel.start()
    }

    override fun onPause() {
        viewModel.removeOnPropertyChangedCallback(propertyChangedCallback)
        viewModel.stop()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // onSaveState writes the view model's state into outState and returns a bundle that is
        // passed on to super.
        super.onSaveInstanceState(viewModel.onSaveState(outState))
    }

    private fun showSharedAvatars(item: Item?) {
        // The adapter is cleared first, so a null item leaves an empty row instead of stale
        // avatars.
        sharedAvatarsAdapter.clear()
        item?.let {
            val avatarList: MutableList<ContactAvatarListItem> = mutableListOf()
            // Order is kept, and permissions are not merged by principal, so three permissions
            // give three avatars even if two share a principal.
            item.permissions.map {
                ItemPermissionWrapper(it)
            }.forEach {
                avatarList.add(ContactAvatarListItem(it.getPrincipalAvatar(), it.getPrincipalTitle()))
            }
            sharedAvatarsAdapter.setNewList(avatarList)
        }
    }

    override fun startPermissionsDetailsScreenOf(item: Item) {
        activity?.let {
            activityResultLauncher.launch(
                PermissionsListActivity.getStartIntent(it, item, item.permissions)
            ) {
                // Changes are applied only when the screen returns RESULT_OK with a "PERMISSIONS"
                // extra. If that extra's list cannot be read, an empty list is passed.
                it.data?.run {
                    if (it.resultCode == Activity.RESULT_OK && this.hasExtra("PERMISSIONS")) {
                        viewModel.onPermissionsModified(
                            PermissionListParcelableMapper().unmarshal(
                                getParcelableArrayListExtra("PERMISSIONS") ?: emptyList()
                            )
                        )
                    }
                }
            }
        }
    }

    override fun showCannotViewPermissionsOf(item: Item) {
        NotPermittedDialogFragment.show(baseActivity, ItemAction.View, item)
    }

    override fun setPermissionsChangedCallback(permissionsChangedCallback: ItemPermissionsRowViewModel.OnPermissionsChangedCallback?) {
        viewModel.setCallback(permissionsChangedCallback)
    }

    /**
     * Replaces the view model's item after the fragment has been created, without going through
     * the arguments bundle.
     */
    fun initWithItem(item: Item) {
        viewModel.setItem(item)
    }

    companion object {

        private const val KEY_ITEM = "com.welmevia.item"
        private const val KEY_EDIT_AVAILABLE = "key_edit_available"

        @JvmStatic
        fun newInstance(item: Item, isEditingAvailable: Boolean = true): ItemPermissionAvatarsRowFragment {
            val arguments = Bundle().apply {
                putParcelable(
                    KEY_ITEM,
                    WrapperFactory.buildForType<Item>(Item::class.java).wrap(item)
                )
                putBoolean(KEY_EDIT_AVAILABLE, isEditingAvailable)
            }
            return ItemPermissionAvatarsRowFragment().apply {
                this.arguments = arguments
            }
        }
    }
}
