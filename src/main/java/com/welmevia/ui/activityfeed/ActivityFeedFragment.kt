/*
 * Shows the team activity feed as a list built entirely from the LiveData of
 * ActivityFeedViewModel. onCreate subscribes to rows, the upgrade flag and mode, and each change
 * rebuilds the whole adapter list in updateList. A mode change also switches between the empty,
 * shimmer-loading and list views. The view model is started in onResume and stopped in onPause, so
 * its socket and sync listeners are registered only while the screen is in front. Swipe-to-refresh
 * and scrolling near the end are passed to the view model, which decides whether a request is
 * sent.
 */
package com.welmevia.ui.activityfeed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.model.contact.ContactAccountType
import com.welmevia.data.repository.criteria.contact.CurrentUserQuery
import com.welmevia.databinding.FragmentActivityFeedBinding
import com.welmevia.helper.initWithAppDefaults
import com.welmevia.ui.base.BaseFragment
import com.welmevia.ui.base.ToolbarHolder
import com.welmevia.ui.item.itemlist.ItemDetailsRouter
import com.welmevia.ui.upgradeaccount.UpgradePersonalActivity
import com.welmevia.ui.upgradeaccount.UpgradeTeamActivity

/**
 * The activity feed tab (a page of the Team tab on phones): what happened in the team, newest
 * first. Pull to refresh asks the feed socket again; scrolling to the end asks for older events.
 */
class ActivityFeedFragment : BaseFragment(), ToolbarHolder, ActivityFeedUpgradeItem.OnUpgradeClickListener {

    private val viewModel by viewModels<ActivityFeedViewModel> { ActivityFeedViewModelFactory() }

    private lateinit var binding: FragmentActivityFeedBinding

    /**
     * Clicks on action and comment rows ask the view model to open the event's target. Other rows,
     * such as contact headers, do nothing, yet every click still returns true and counts as
     * consumed.
     */
    private val feedAdapter = FastItemAdapter<IItem<*, *>>().apply {
        withOnClickListener { _, _, item, _ ->
            when (item) {
                is FeedActionListItem -> viewModel.onEventClicked(item.wrapper.event)
                is FeedCommentListItem -> viewModel.onEventClicked(item.wrapper.event)
            }
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model posts rows, the upgrade flag and mode separately, so each of them
        // triggers a full rebuild from the current values of all three.
        viewModel.rows.observe(this) { updateList() }
        viewModel.isUpgradeOffered.observe(this) { updateList() }
        viewModel.mode.observe(this) { mode ->
            updateList()
            // A null mode only rebuilds the list and leaves the state views as they were.
            showMode(mode ?: return@observe)
        }
        // The observers use the fragment as lifecycle owner, so they first fire at onStart, after
        // onCreateView has set binding; this line relies on that order.
        viewModel.isSyncInProgress.observe(this) { binding.activityFeedSwipeRefresh.isRefreshing = it == true }
        viewModel.openItemCommand.observe(this) { ItemDetailsRouter().goToItemDetails(baseActivity, it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentActivityFeedBinding.inflate(inflater, container, false)
        // The toolbar binding may be null, and then no title is set here.
        binding.activityFeedToolbar?.setTitle(R.string.ac_mn_tab_activity_feed)
        binding.activityFeedList.layoutManager = LinearLayoutManager(requireContext())
        binding.activityFeedList.adapter = feedAdapter
        binding.activityFeedFastScroller.setRecyclerView(binding.activityFeedList)
        binding.activityFeedSwipeRefresh.initWithAppDefaults()
        binding.activityFeedSwipeRefresh.setOnRefreshListener { viewModel.onRefreshRequested() }
        binding.activityFeedList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Only downward scrolls count. With 20 rows and a threshold of 3, reaching
                // position 17 asks for more. Repeated calls are filtered by onLoadMoreRequested,
                // which skips while a sync runs or once the server has reported no more events.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= feedAdapter.itemCount - LOAD_MORE_THRESHOLD) {
                    viewModel.onLoadMoreRequested()
                }
            }
        })
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Registers the view model's listeners, reloads rows from the store and then asks the
        // socket for fresh events.
        viewModel.start()
    }

    override fun onPause() {
        viewModel.stop()
        // Stops the shimmer animation so it does not keep running while the screen is paused.
        binding.activityFeedListLoadingState.activityFeedLoadingPlaceholderContainer.stopShimmer()
        super.onPause()
    }

    /**
     * This can be called before onCreateView, so the lateinit binding is checked first.
     */
    override fun findToolbar(): Toolbar? = if (this::binding.isInitialized) binding.activityFeedToolbar else null

    private fun updateList() {
        val items = mutableListOf<IItem<*, *>>()
        viewModel.rows.value.orEmpty().forEach { row ->
            when (row) {
                is FeedContactWrapper -> items += FeedContactListItem(row)
                is FeedActionWrapper -> items += FeedActionListItem(row)
                is FeedCommentWrapper -> items += FeedCommentListItem(row)
            }
        }
        // The end-of-feed row is added only below real rows. The upgrade row for free accounts
        // always comes after it.
        if (items.isNotEmpty() && viewModel.mode.value == FeedMode.NO_MORE) items.add(FeedNoMoreListItem())
        if (viewModel.isUpgradeOffered.value == true) items.add(ActivityFeedUpgradeItem().withOnUpgradeClickListener(this))
        feedAdapter.setNewList(items)
    }

    private fun showMode(mode: FeedMode) {
        // FIRST_SYNC and IS_SYNCING show the shimmer placeholder, EMPTY shows the empty state, and
        // LIST and NO_MORE show the list; each view is hidden in the other modes.
        val loading = mode == FeedMode.FIRST_SYNC || mode == FeedMode.IS_SYNCING
        binding.activityFeedListEmptyState.feedListEmptyStateContainer.visibility = if (mode == FeedMode.EMPTY) View.VISIBLE else View.GONE
        binding.activityFeedListLoadingState.activityFeedLoadingPlaceholderContainer.run {
            visibility = if (loading) View.VISIBLE else View.GONE
            if (loading) startShimmer() else stopShimmer()
        }
        binding.activityFeedList.visibility = if (mode == FeedMode.LIST || mode == FeedMode.NO_MORE) View.VISIBLE else View.GONE
    }

    override fun onUpgradeClicked() {
        // The query runs synchronously in the click. A null current user counts as not personal
        // and opens the team upgrade screen.
        val personal = Injection.provideContactsRepository().query(CurrentUserQuery())?.accountType == ContactAccountType.PersonalFree
        val screen = if (personal) UpgradePersonalActivity::class.java else UpgradeTeamActivity::class.java
        ContextCompat.startActivity(requireContext(), Intent(requireContext(), screen), null)
    }

    companion object {
        /**
         * How many rows before the end of the list older events are requested.
         */
        private const val LOAD_MORE_THRESHOLD = 3

        @JvmStatic
        fun newInstance() = ActivityFeedFragment()
    }
}
