/*
 * Shows one archived project, passed in the arguments, with a header bound once from that project
 * and a list of its archived items fed by ArchiveProjectViewModel's LiveData. newInstance wraps
 * the project into a Parcelable, and the lazy project property unwraps it when the view model
 * factory first needs it in onCreateView. Toolbar actions act on the project and row actions carry
 * MARKER_CHILD_ITEM. Both come back through the confirm-dialog callbacks, which forward to the
 * view model. onResume and onPause start and stop the view model's listeners.
 */
package com.welmevia.ui.archive

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevia.R
import com.welmevia.data.serialization.base.UnwrapperFactory
import com.welmevia.data.serialization.base.WrapperFactory
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.sorting.SortingOrder
import com.welmevia.databinding.FragmentArchiveProjectBinding
import com.welmevia.helper.initWithAppDefaults
import com.welmevia.ui.base.BaseFragment
import com.welmevia.ui.dialog.ConfirmDeleteDialog
import com.welmevia.ui.dialog.ConfirmRestoreDialog
import com.welmevia.ui.dialog.OnSortingOrderSelectListener
import com.welmevia.ui.item.ItemMenuAction
import com.welmevia.ui.item.itemlist.Mode

/**
 * An archived project inside [ArchiveActivity]: its header and its archived items; the toolbar
 * menu restores the project, restores a copy or deletes it, each row does the same for its item
 * and a tap opens the item.
 */
class ArchiveProjectFragment : BaseFragment(),
        ConfirmDeleteDialog.OnConfirmDeleteDialogListener,
        ConfirmRestoreDialog.OnConfirmRestoreDialogListener {

    private lateinit var binding: FragmentArchiveProjectBinding

    private val project: Item by lazy {
        // Fails if the arguments lack ARG_PROJECT, which only newInstance sets, so the fragment
        // has to be created through newInstance.
        UnwrapperFactory.buildForType<Item>(Item::class.java).unwrap(requireArguments().getParcelable<Parcelable>(ARG_PROJECT)!!)
    }

    /**
     * Scoped to the fragment, so loaded items survive recreation and the view model's onStart then
     * skips the first load.
     */
    private val viewModel: ArchiveProjectViewModel by viewModels { ArchiveProjectViewModelFactory(project) }

    private val itemsAdapter by lazy {
        // Rows hide the project name because every item here belongs to this project. Their menu
        // actions carry MARKER_CHILD_ITEM, so a confirmed action removes the row instead of
        // leaving the screen.
        ArchiveListAdapter(requireContext(), displayProjectName = false,
                onItemClickListener = OnArchiveClickListener { _, view, row ->
                    (activity as? ArchiveNavigator)?.showItemViewScreen(row.model, view)
                },
                onMenuItemsClickListener = { item, action ->
                    ArchiveMenuActionsRouter().onDoMenuAction(item, action, this, ArchiveMenuActionsRouter.MARKER_CHILD_ITEM)
                })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_archive_project, container, false)
        binding.viewModel = viewModel
        bindHeader()

        with(binding.projectItemsToolbar) {
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener { activity?.onBackPressed() }
            inflateMenu(R.menu.archive_item)
            // Unknown menu ids return false so the toolbar treats them as unhandled; the three
            // known ids map to actions on the project itself.
            setOnMenuItemClickListener { menuItem ->
                val action = when (menuItem.itemId) {
                    R.id.archive_item_restore -> ItemMenuAction.RESTORE
                    R.id.archive_item_restore_copy -> ItemMenuAction.RESTORE_COPY
                    R.id.archive_item_delete -> ItemMenuAction.DELETE
                    else -> return@setOnMenuItemClickListener false
                }
                // No marker is passed here, unlike the row actions. The view model's onLeftArchive
                // exits for any marker other than MARKER_CHILD_ITEM.
                ArchiveMenuActionsRouter().onDoMenuAction(project, action, this@ArchiveProjectFragment)
                true
            }
        }

        binding.projectItemsList.layoutManager = LinearLayoutManager(context)
        binding.projectItemsList.adapter = itemsAdapter
        binding.projectItemsFastScroller.setRecyclerView(binding.projectItemsList)
        binding.projectItemsSwipeRefresh.initWithAppDefaults()
        binding.projectItemsSwipeRefresh.setOnRefreshListener { viewModel.onRefreshRequested() }
        // Pull-to-refresh and a new sorting order both reload from the server. The view model
        // reads the order from its sorting provider, not from newOrder.
        binding.projectItemsSortingDropdown.setListener(object : OnSortingOrderSelectListener {
            override fun onSelectSortingOrder(newOrder: SortingOrder, forced: Boolean) {
                viewModel.onItemSortingChanged()
            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner so these observers end with the view, not the fragment.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            itemsAdapter.setNewList(items)
            val completed = items.count { it.isCompleted }
            // Integer percentage of completed items: 3 of 8 gives 300 / 8 = 37, and an empty list
            // gives 0 instead of dividing by zero.
            binding.projectItemsCompletedPercentage.progress = if (items.isEmpty()) 0 else completed * 100 / items.size
        }
        // A null value counts as not refreshing.
        viewModel.isSyncInProgress.observe(viewLifecycleOwner) { binding.projectItemsSwipeRefresh.isRefreshing = it == true }
        viewModel.mode.observe(viewLifecycleOwner) { showMode(it) }
        viewModel.showErrorCommand.observe(viewLifecycleOwner) { showError(it) }
        viewModel.notificationCommand.observe(viewLifecycleOwner) { text ->
            context?.let { notificator.showScreenNotification(it, text) }
        }
        // Leaving the archive with the project returns to the archive list through the hosting
        // activity; nothing happens if the activity is not an ArchiveNavigator.
        viewModel.exitCommand.observe(viewLifecycleOwner) { (activity as? ArchiveNavigator)?.showArchiveList() }
    }

    /**
     * The view model's listeners are registered only while resumed, and its onStart also loads the
     * items the first time.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onStart()
    }

    override fun onPause() {
        viewModel.onStop()
        // Stops the placeholder animation while the fragment is paused.
        binding.projectItemsLoadingState.itemListLoadingPlaceholderContainer.stopShimmer()
        super.onPause()
    }

    private fun bindHeader() {
        binding.projectItemsTitle.text = project.title
        binding.projectItemsDescription.text = project.description
        binding.projectItemsDescription.visibility = if (project.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The header shows the end date, or the start date when there is none; with neither, the
        // date view is hidden.
        val date = project.endDate ?: project.startDate
        binding.projectItemsDate.text = date?.let {
            DateUtils.formatDateTime(context, it.time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH)
        }
        binding.projectItemsDate.visibility = if (date != null) View.VISIBLE else View.GONE
        // Any RuntimeException from parsing, such as a malformed colour string, leaves a gray
        // strip.
        binding.projectItemsColorStrip.setBackgroundColor(
                try { Color.parseColor(project.colorValue) } catch (e: RuntimeException) { Color.GRAY })
    }

    /**
     * Maps the mode to one visible state. FIRST_SYNC and IS_SYNCING show the shimmer placeholder,
     * and EMPTY and NO_CONNECTION show the empty state with matching text and image. Every other
     * mode shows the list.
     */
    private fun showMode(mode: Mode) {
        val empty = binding.projectItemsEmptyState
        val loading = binding.projectItemsLoadingState.itemListLoadingPlaceholderContainer
        val syncing = mode == Mode.FIRST_SYNC || mode == Mode.IS_SYNCING
        val noItems = mode == Mode.EMPTY || mode == Mode.NO_CONNECTION
        empty.itemListEmptyStateContainer.visibility = if (noItems) View.VISIBLE else View.GONE
        empty.itemListEmptyTextHint.text = getString(
                if (mode == Mode.NO_CONNECTION) R.string.label_service_connection_error else R.string.label_no_archive_items)
        empty.itemListEmptyImage.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                if (mode == Mode.NO_CONNECTION) R.drawable.empty_state_no_connection else R.drawable.empty_state_no_items))
        loading.visibility = if (syncing) View.VISIBLE else View.GONE
        if (syncing) loading.startShimmer() else loading.stopShimmer()
        binding.projectItemsList.visibility = if (syncing || noItems) View.GONE else View.VISIBLE
    }

    override fun onRestoreConfirmed(id: Long, guid: String, restoreCopy: Boolean, marker: String) {
        viewModel.onRestoreConfirmed(id, guid, restoreCopy, marker)
    }

    /**
     * The guid is not forwarded, because the view model finds the row to drop by id.
     */
    override fun onDeleteConfirmed(id: Long, guid: String?, marker: String?) {
        viewModel.onDeleteConfirmed(id, marker)
    }

    companion object {
        private const val ARG_PROJECT = "project"

        /**
         * The project is wrapped so it can go into the Bundle as a Parcelable.
         */
        fun newInstance(project: Item) = ArchiveProjectFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_PROJECT, WrapperFactory.buildForType<Item>(Item::class.java).wrap(project))
            }
        }
    }
}
