/*
 * Displays archived items in a RecyclerView and reacts to an ArchiveViewModel through LiveData
 * observers. The observers are registered in onCreate, before the view is inflated. The list
 * stacks three adapters: ScrollerAdapter wraps a FooterAdapter, which wraps ArchiveListAdapter.
 * The footer holds one progress row while another page loads. The enter transition is postponed
 * until the first item list has been set and its parent is about to draw, and the exit
 * transition's epicenter follows the row last tapped. Mode values switch among list, empty,
 * no-connection and shimmer placeholder views, and dialog confirmations are forwarded to the view
 * model.
 */
package com.welmevia.ui.archive

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.transition.Transition
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevia.R
import com.welmevia.data.model.item.sorting.SortingOrder
import com.welmevia.databinding.FragmentArchiveBinding
import com.welmevia.helper.initWithAppDefaults
import com.welmevia.ui.base.BaseActivity
import com.welmevia.ui.base.BaseFragment
import com.welmevia.ui.dialog.ConfirmDeleteDialog
import com.welmevia.ui.dialog.ConfirmRestoreDialog
import com.welmevia.ui.dialog.OnSortingOrderSelectListener
import com.welmevia.ui.item.base.ItemSortingDropdownView
import com.welmevia.ui.item.base.ScrollerAdapter
import com.welmevia.ui.item.itemlist.ListProgressItem
import com.welmevia.ui.item.itemlist.Mode
import com.welmevia.widget.recycler.EndlessRecyclerScrollListener
import com.welmevia.widget.swiperefresh.ResolveSwipeRefreshRecyclerScrollListener
import com.welmevia.widget.transition.SlideExplode
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FooterAdapter

class ArchiveFragment : BaseFragment(), ConfirmDeleteDialog.OnConfirmDeleteDialogListener,
		ConfirmRestoreDialog.OnConfirmRestoreDialogListener {

	private lateinit var binding: FragmentArchiveBinding
	/**
	 * Set in onAttach and cleared in onDetach, so it is null outside that span; callers use a safe
	 * call.
	 */
	private var navigator: ArchiveNavigator? = null
	private val viewModel: ArchiveViewModel by viewModels { ArchiveViewModelFactory() }
	/**
	 * Built on first use in onCreateView; createAdapter dereferences context with !!, so the
	 * fragment must be attached by then.
	 */
	private val itemsAdapter: ArchiveListAdapter by lazy { createAdapter() }
	private val scrollerAdapter: ScrollerAdapter by lazy { ScrollerAdapter() }
	private val footerAdapter: FooterAdapter<IItem<*, *>> by lazy { FooterAdapter() }
	/**
	 * Created in each onCreateView and removed in onDestroyView; the endless-scrolling observers
	 * dereference it directly.
	 */
	private var endlessScrollListener: EndlessRecyclerScrollListener? = null

	/* Transition */
	private var tapPosition = -1
	/**
	 * The epicenter callbacks return this same Rect object, so a later getGlobalVisibleRect call
	 * moves the epicenter without installing a new callback.
	 */
	private val viewRect: Rect = Rect()
	private val transitionInterpolator = FastOutSlowInInterpolator()

	override fun onAttach(activity: Activity) {
		super.onAttach(activity)
		checkActivityImplementation(ArchiveNavigator::class.java)
		navigator = activity as ArchiveNavigator
	}

	override fun onDetach() {
		navigator = null
		super.onDetach()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Paired with startPostponedEnterTransition in observeItems, which runs only after the
		// first non-null item list arrives.
		postponeEnterTransition()
		observeItems()
		observeProgress()
		observeMode()
		observeCommands()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
			savedInstanceState: Bundle?): View {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_archive, container, false)
		binding.archiveSwipeRefresh.initWithAppDefaults(R.dimen.scrolling_swipe_refresh_dragging_distance)
		binding.archiveSwipeRefresh.setOnRefreshListener { viewModel.onRefreshRequested() }

		val listView = binding.archiveList
		listView.layoutManager = LinearLayoutManager(listView.context)
		listView.itemAnimator = DefaultItemAnimator()

		scrollerAdapter.setItemsAdapter(itemsAdapter)
		// Wrapping order puts the scroller outermost and the items innermost, so the footer row
		// always sits after the last item.
		listView.adapter = scrollerAdapter.wrap(footerAdapter.wrap(itemsAdapter))
		listView.addOnScrollListener(ResolveSwipeRefreshRecyclerScrollListener(binding.archiveSwipeRefresh))

		binding.archiveFastScroller.setRecyclerView(binding.archiveList)
		scrollerAdapter.setFastScroller(binding.archiveFastScroller)

		// The listener is kept so onDestroyView can remove this exact instance from the list.
		endlessScrollListener = createEndlessScroller().also {
			listView.addOnScrollListener(it)
		}

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// -1 means no row has been tapped; the saved value lets the epicenter be set on the
		// returning row after recreation.
		tapPosition = savedInstanceState?.getInt(KEY_TAP_POSITION, -1) ?: -1

		val activity = getActivity() as BaseActivity
		// The new order and the forced flag are ignored; the view model is only told that sorting
		// changed.
		val dropdownView = activity.supportActionBar?.customView as ItemSortingDropdownView
		dropdownView.setListener(object : OnSortingOrderSelectListener {
			override fun onSelectSortingOrder(newOrder: SortingOrder, forced: Boolean) {
				viewModel.onItemSortingChanged()
			}
		})

		// The view model is started only on first creation, not when state is being restored.
		if (savedInstanceState == null) {
			viewModel.onCreate()
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putInt(KEY_TAP_POSITION, tapPosition)
	}

	override fun onResume() {
		super.onResume()
		viewModel.onStart()
	}

	override fun onPause() {
		viewModel.onStop()
		// Also stops the placeholder shimmer, which showSyncStateViews starts, so it does not keep
		// running while paused.
		binding.archiveLoadingState.archiveListLoadingPlaceholderContainer.stopShimmer()
		super.onPause()
	}

	override fun onDestroyView() {
		clearFooterAdapter()
		binding.archiveList.removeOnScrollListener(endlessScrollListener!!)
		super.onDestroyView()
	}

	private fun createAdapter(): ArchiveListAdapter {
		return ArchiveListAdapter(context!!, false, false, false, false, false,
				{ position, view, model ->
					tapPosition = position
					// Captures the row's on-screen bounds before navigating, so the exit
					// transition explodes outward from the tapped row.
					view.getGlobalVisibleRect(viewRect)
					(exitTransition as Transition).epicenterCallback = object : Transition.EpicenterCallback() {
						override fun onGetEpicenter(transition: Transition) = viewRect
					}
					navigator?.showItemViewScreen(model.model, view)
				},
				{ item, action -> ArchiveMenuActionsRouter().onDoMenuAction(item, action, this) })
	}

	private fun observeItems() {
		viewModel.items.observe(this) { items ->
			items?.let {
				// Replaces the whole list; an empty list also hides the sorting dropdown through
				// the action bar's custom view.
				itemsAdapter.setNewList(it)
				updateSortingDropdownVisibility(!it.isEmpty())
				(view?.parent as? ViewGroup)?.doOnPreDraw {
					// The exit transition is created only once, as a 250 ms SlideExplode, so later
					// item updates keep the same transition object.
					if (exitTransition == null) {
						exitTransition = SlideExplode().apply {
							duration = 250
							interpolator = transitionInterpolator
						}
					}
					// When coming back from an item screen, the row at the saved tapPosition
					// becomes the epicenter again if it is still laid out.
					val tappedView = (binding.archiveList.layoutManager as LinearLayoutManager)
							.findViewByPosition(tapPosition)
					if (tappedView != null) {
						tappedView.getGlobalVisibleRect(viewRect)
						(exitTransition as Transition).epicenterCallback = object : Transition.EpicenterCallback() {
							override fun onGetEpicenter(transition: Transition) = viewRect
						}
					}
					startPostponedEnterTransition()
				}
			}
		}
	}

	private fun observeProgress() {
		viewModel.isSyncInProgress.observe(this) { isSyncInProgress ->
			binding.archiveSwipeRefresh.isRefreshing = isSyncInProgress ?: false
		}
	}

	private fun observeMode() {
		viewModel.mode.observe(this) { mode ->
			mode?.let {
				when (it) {
					Mode.EMPTY -> showEmptyStateViews()
					Mode.NO_CONNECTION -> showNoConnectionStateViews()
					Mode.SEARCH, Mode.LIST -> showListStateViews()
					// Both the first sync and any later sync show the shimmer placeholder instead
					// of the list.
					Mode.FIRST_SYNC, Mode.IS_SYNCING -> showSyncStateViews()
				}
			}
		}
	}

	private fun observeCommands() {
		viewModel.noConnectionState.observe(this) { noConnectionState ->
			noConnectionState?.let { updateSortingDropdownVisibility(!it) }
		}
		viewModel.isEndlessScrollingEnabled.observe(this) { isEndlessScrollingEnabled ->
			isEndlessScrollingEnabled?.let {
				// Any leftover progress row is removed before paging is switched on or off.
				clearFooterAdapter()
				if (it) {
					endlessScrollListener!!.enable()
				} else {
					endlessScrollListener!!.disable()
				}
			}
		}
		viewModel.resetEndlessScrollingCommand.observe(this) { reset ->
			if (reset != null) {
				// Paging restarts from the first page, for example after a refresh or a sorting
				// change.
				endlessScrollListener!!.resetPageCount()
			}
		}
		viewModel.showErrorCommand.observe(this) { errorMessage ->
			errorMessage?.let { showError(it) }
		}
		viewModel.itemRestoredCommand.observe(this) { isCopy ->
			isCopy?.let {
				// The message tells whether a copy was restored or the original item was.
				notificator.showScreenNotification(context!!,
						getString(if (it) R.string.toast_item_copy_restored
								else R.string.toast_item_restored))
			}
		}
		// Only the event matters; its value is not read.
		viewModel.itemDeletedCommand.observe(this) {
			context?.let {
				notificator.showScreenNotification(it, getString(R.string.toast_item_deleted))
			}
		}
	}

	private fun createEndlessScroller(): EndlessRecyclerScrollListener {
		return object : EndlessRecyclerScrollListener(footerAdapter) {
			override fun onLoadMore(currentPage: Int) {
				// Page 0 is skipped, so only pages from 1 upward add a progress row and request
				// more items.
				if (currentPage > 0) {
					clearFooterAdapter()
					footerAdapter.add(ListProgressItem().withEnabled(true))
					// The request is posted 300 ms later, giving the progress footer time to
					// appear first.
					binding.archiveList.postDelayed({ viewModel.onLoadMoreRequested() }, LOAD_MORE_DELAY)
				}
			}
		}
	}

	private fun clearFooterAdapter() {
		footerAdapter.clear()
	}

	private fun showListStateViews() {
		binding.archiveEmptyState.archiveListEmptyStateContainer.visibility = View.GONE
		binding.archiveLoadingState.archiveListLoadingPlaceholderContainer.visibility = View.GONE
		binding.archiveLoadingState.archiveListLoadingPlaceholderContainer.stopShimmer()
		binding.archiveList.visibility = View.VISIBLE
	}

	private fun showEmptyStateViews() {
		binding.archiveEmptyState.archiveListEmptyStateContainer.visibility = View.VISIBLE
		binding.archiveEmptyState.archiveListEmptyTextHint.text = getString(R.string.label_no_archive_items)
		binding.archiveEmptyState.archiveListEmptyImage.setImageDrawable(
				ContextCompat.getDrawable(context!!, R.drawable.empty_state_no_items))
		binding.archiveLoadingState.archiveListLoadingPlaceholderContainer.visibility = View.GONE
		binding.archiveLoadingState.archiveListLoadingPlaceholderContainer.stopShimmer()
		binding.archiveList.visibility = View.GONE
	}

	private fun showSyncStateViews() {
		binding.archiveEmptyState.archiveListEmptyStateContainer.visibility = View.GONE
		binding.archiveLoadingState.archiveListLoadingPlaceholderContainer.visibility = View.VISIBLE
		binding.archiveLoadingState.archiveListLoadingPlaceholderContainer.startShimmer()
		binding.archiveList.visibility = View.GONE
	}

	private fun showNoConnectionStateViews() {
		binding.archiveEmptyState.archiveListEmptyStateContainer.visibility = View.VISIBLE
		binding.archiveEmptyState.archiveListEmptyTextHint.text = getString(R.string.label_service_connection_error)
		binding.archiveEmptyState.archiveListEmptyImage.setImageDrawable(
				ContextCompat.getDrawable(context!!, R.drawable.empty_state_no_connection))
		binding.archiveLoadingState.archiveListLoadingPlaceholderContainer.visibility = View.GONE
		binding.archiveLoadingState.archiveListLoadingPlaceholderContainer.stopShimmer()
		binding.archiveList.visibility = View.GONE
	}

	override fun onDeleteConfirmed(id: Long, guid: String?, marker: String?) {
		// Only the id is needed here; guid and marker are ignored.
		viewModel.onDeleteConfirmed(id)
	}

	override fun onRestoreConfirmed(id: Long, guid: String, restoreCopy: Boolean, marker: String) {
		viewModel.onRestoreConfirmed(id, guid, restoreCopy)
	}

	private fun updateSortingDropdownVisibility(isVisible: Boolean) {
		val activity = getActivity() as BaseActivity
		// Toggles the action bar's custom view, which holds the sorting dropdown.
		activity.supportActionBar?.setDisplayShowCustomEnabled(isVisible)
	}

	companion object {
		private const val KEY_TAP_POSITION = "tap_position"
		private const val LOAD_MORE_DELAY = 300L

		/**
		 * An empty arguments Bundle is attached so the fragment always has arguments.
		 */
		fun newInstance() = ArchiveFragment().apply { arguments = Bundle() }
	}
}
