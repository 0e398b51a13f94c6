/*
 * Shows one archived item read-only. The item is passed in as a wrapped Parcelable argument and
 * unwrapped lazily on first use. The fragment acts as the ArchiveItemView of its
 * ArchiveItemViewModel: the view model fills the data-bound layout and calls back to open
 * previews, files and subitems, to show participants and permissions, and to ask for restore or
 * delete confirmation. Those confirmations go through ArchiveMenuActionsRouter and return through
 * the dialog listener interfaces, which pass them to the view model together with the marker.
 * Leaving the screen is handed to the host activity when it is an ArchiveNavigator.
 */
package com.welmevia.ui.archive

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.welmevia.data.serialization.base.UnwrapperFactory
import com.welmevia.data.serialization.base.WrapperFactory
import com.welmevia.app.Injection
import com.welmevia.data.OpenFileTask
import com.welmevia.data.dao.ArchiveRemoteDao
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemAction
import com.welmevia.databinding.FragmentArchiveItemBinding
import com.welmevia.ui.activity.ItemPreviewActivity
import com.welmevia.ui.base.BaseFragment
import com.welmevia.ui.dialog.ConfirmDeleteDialog
import com.welmevia.ui.dialog.ConfirmRestoreDialog
import com.welmevia.ui.dialog.NotPermittedDialogFragment
import com.welmevia.ui.item.ItemMenuAction
import com.welmevia.ui.item.itemview.ItemPermissionAvatarsRowFragment
import com.welmevia.ui.item.itemview.assignee.ItemAssigneeWithAvatarFragment
import com.welmevia.ui.item.itemview.followers.ItemFollowersRowFragment

/**
 * An archived item, read only, inside [ArchiveActivity]: its properties, subitems and attachments;
 * the menu restores it, restores a copy or deletes it, and each subitem row does the same for the
 * subitem.
 */
class ArchiveItemFragment : BaseFragment(), ArchiveItemView,
        ConfirmDeleteDialog.OnConfirmDeleteDialogListener,
        ConfirmRestoreDialog.OnConfirmRestoreDialogListener {

    private lateinit var binding: FragmentArchiveItemBinding
    private lateinit var viewModel: ArchiveItemViewModel

    /**
     * Lazy, so the arguments are read only on first use. The !! fails at once if the fragment was
     * created without the item argument that newInstance sets.
     */
    private val item: Item by lazy {
        UnwrapperFactory.buildForType<Item>(Item::class.java).unwrap(requireArguments().getParcelable<Parcelable>(ARG_ITEM)!!)
    }

    /**
     * The fragment passes itself as the view, so the view model's callbacks arrive in the
     * overrides below.
     */
    override fun createViewModel() = ArchiveItemViewModel(this, requireContext(), item, ArchiveRemoteDao(),
            Injection.provideItemSortingProvider())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Created directly rather than through a ViewModelProvider, so a new view model is made
        // each time the fragment is created. It must exist before onCreateView binds it to the
        // layout.
        viewModel = createViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_archive_item, container, false)
        binding.itemViewFileWithoutPreviewList.layoutManager = LinearLayoutManager(context)
        binding.itemViewNonFileSubitemsWithoutPreview.layoutManager = LinearLayoutManager(context)
        binding.itemViewSubitemsWithPreviewList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.viewModel = viewModel
        // Only on first creation: after a state restore, the child fragment manager brings back
        // the assignee fragment by itself.
        if (savedInstanceState == null && viewModel.shouldShowAssignee) {
            childFragmentManager.beginTransaction()
                    .replace(R.id.item_view_assignee_container, ItemAssigneeWithAvatarFragment.newInstance(item, false))
                    .commit()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The view model runs only between onStart and onStop.
        viewModel.start()
    }

    override fun onStop() {
        viewModel.stop()
        super.onStop()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.archive_item, menu)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Unknown menu ids fall back to the default handling and never reach the view model.
        val action = when (menuItem.itemId) {
            R.id.archive_item_restore -> ItemMenuAction.RESTORE
            R.id.archive_item_restore_copy -> ItemMenuAction.RESTORE_COPY
            R.id.archive_item_delete -> ItemMenuAction.DELETE
            else -> return super.onOptionsItemSelected(menuItem)
        }
        viewModel.onMenuAction(action)
        return true
    }

    /**
     * Does nothing when the host activity is not an ArchiveNavigator.
     */
    override fun exit() {
        (activity as? ArchiveNavigator)?.showArchiveList()
    }

    override fun startItemFullScreenPreview(item: Item) {
        ContextCompat.startActivity(requireActivity(), ItemPreviewActivity.getStartIntent(activity, item), null)
    }

    /**
     * The clicked view is ignored; the host opens the subitem's own view screen.
     */
    override fun startSubitemView(item: Item, clickedRootView: View) {
        (activity as? ArchiveNavigator)?.showItemViewScreen(item, null)
    }

    override fun openFile(fileItem: Item) {
        OpenFileTask(baseActivity, fileItem).execute()
    }

    override fun updateParticipants(item: Item) {
        if (viewModel.shouldShowParticipants) {
            // These updates may arrive after the state has been saved. commitAllowingStateLoss
            // avoids an exception in that case, but the change can be lost if the state is later
            // restored.
            childFragmentManager.beginTransaction()
                    .replace(R.id.item_view_participants_container, ItemFollowersRowFragment.newInstance(item))
                    .commitAllowingStateLoss()
        }
    }

    override fun updatePermissions(item: Item) {
        if (viewModel.shouldShowPermissions) {
            childFragmentManager.beginTransaction()
                    .replace(R.id.item_view_permissions_container, ItemPermissionAvatarsRowFragment.newInstance(item, false))
                    .commitAllowingStateLoss()
        }
    }

    /**
     * The marker goes to the router, and the confirmation callbacks below pass a marker back to
     * the view model.
     */
    override fun showItemRestoreConfirmationDialog(item: Item, restoreCopy: Boolean, marker: String) {
        ArchiveMenuActionsRouter().onDoMenuAction(item,
                if (restoreCopy) ItemMenuAction.RESTORE_COPY else ItemMenuAction.RESTORE, this, marker)
    }

    override fun showItemDeleteConfirmationDialog(item: Item, marker: String) {
        ArchiveMenuActionsRouter().onDoMenuAction(item, ItemMenuAction.DELETE, this, marker)
    }

    override fun showScreenNotification(notificationText: String) {
        // Skipped when the fragment is no longer attached to a context.
        context?.let { notificator.showScreenNotification(it, notificationText) }
    }

    override fun showActionNotPermitted(item: Item, action: ItemAction) {
        NotPermittedDialogFragment.show(baseActivity, action, item)
    }

    override fun onRestoreConfirmed(id: Long, guid: String, restoreCopy: Boolean, marker: String) {
        // Restore is passed on by guid only; the id is dropped, while delete passes id, guid and
        // marker.
        viewModel.onRestoreConfirmed(guid, restoreCopy, marker)
    }

    override fun onDeleteConfirmed(id: Long, guid: String?, marker: String?) {
        viewModel.onDeleteConfirmed(id, guid, marker)
    }

    companion object {
        private const val ARG_ITEM = "item"

        /**
         * The item is stored wrapped so it can go into the Bundle as a Parcelable; the lazy item
         * property unwraps it again.
         */
        fun newInstance(item: Item) = ArchiveItemFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_ITEM, WrapperFactory.buildForType<Item>(Item::class.java).wrap(item))
            }
        }
    }
}
