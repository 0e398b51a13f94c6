/*
 * Shows the team's contacts in a list that reloads whenever the screen resumes or a sync finishes.
 * Contacts are read from the repository by an AsyncTask. The rows are then built on the fragment's
 * executor and handed to the FastItemAdapter on the UI thread. A shimmer placeholder covers the
 * list during the first sync. An empty-state row and a programmatically added invite button offer
 * invitations. Sync, socket and (on tablets) EventBus listeners are registered in onResume and
 * removed in onPause, and an in-flight load is cancelled in onStop.
 */
package com.welmevia.ui.team.members

import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import com.google.android.material.snackbar.Snackbar
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.app.SocketEventListener
import com.welmevia.app.SyncEventListener
import com.welmevia.app.analytics.TrackablePage
import com.welmevia.app.analytics.event.TrackUpgradePromptEventCommand
import com.welmevia.app.analytics.event.TrackVisitScreenEventCommand
import com.welmevia.data.model.WsMessageType
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.model.contact.isAccountTypePersonal
import com.welmevia.data.repository.criteria.contact.AllNonRemovalContactsQuery
import com.welmevia.data.repository.criteria.contact.CurrentUserQuery
import com.welmevia.data.repository.criteria.item.ActiveAssignedToUserItemsQuery
import com.welmevia.databinding.FragmentTeamBinding
import com.welmevia.event.MessageReadStatusChangedEvent
import com.welmevia.helper.initWithAppDefaults
import com.welmevia.helper.isTablet
import com.welmevia.helper.registerSafely
import com.welmevia.helper.setFastScroller
import com.welmevia.ui.base.BaseFragment
import com.welmevia.ui.base.SwipeRefreshSyncListener
import com.welmevia.ui.base.SyncRefreshListener
import com.welmevia.ui.team.OnPagerNavigationListener
import com.welmevia.ui.team.invite.DefaultInviteToTeamFloatingButtonFactory
import com.welmevia.ui.team.invite.InviteToTeamFloatingButton
import com.welmevia.ui.team.invite.InviteToTeamFloatingButtonFactory
import com.welmevia.ui.team.invite.InviteToTeamFloatingButtonProvideable
import com.welmevia.ui.team.invite.InviteToTeamRouter
import com.welmevia.ui.upgradeaccount.dialog.UpgradeAccountDialog
import com.welmevia.widget.fab.FabShowHideRecyclerScrollListener
import com.welmevia.widget.swiperefresh.ResolveSwipeRefreshRecyclerScrollListener
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.mikepenz.itemanimators.SlideRightAlphaAnimator

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.doAsync

/**
 * Row taps are routed to the parent fragment's pager navigation, and invite actions go through
 * InviteToTeamRouter.
 */
class TeamFragment : BaseFragment(),
    SyncEventListener,
    SocketEventListener,
    TrackablePage,
    InviteToTeamFloatingButtonProvideable {

    /**
     * Assigned in onCreateView, so touching it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentTeamBinding

    /**
     * Set once per view creation and decides whether the fragment subscribes to read-status
     * events.
     */
    private var isTablet = false
    private var pickedContactsName: String? = null
    /**
     * Recreated on every onResume, so onPause removes exactly the instance the latest onResume
     * registered.
     */
    private lateinit var syncRefreshListener: SwipeRefreshSyncListener

    private val syncManager by lazy { Injection.provideSyncManager() }
    private val preferences by lazy { Injection.provideAppPreferences() }
    private val contactsRepository by lazy { Injection.provideContactsRepository() }
    private val itemsRepository by lazy { Injection.provideItemsRepository() }
    private val chatRepository by lazy { Injection.provideChatRepository() }

    /**
     * Long-click opens a chat with the member, while a plain click opens that member's item list.
     */
    internal val teamListAdapter by lazy {
        FastItemAdapter<IItem<*, *>>()
            .withOnLongClickListener(StartChatWithMemberClickListener())
            .withOnClickListener(StartMemberViewClickListener()) as FastItemAdapter<IItem<*, *>>
    }


    /**
     * Holds the load in flight, is cleared by onPostExecute and is cancelled in onStop.
     */
    private var updateTask: AsyncTask<Void, Void, List<Contact>>? = null
    /**
     * The last loaded contacts, read both by the background row builder and by the empty-state
     * check.
     */
    private var teamMembers: List<Contact> = ArrayList()

    override val socketEventType: WsMessageType get() {
        return WsMessageType.CHAT
    }

    /**
     * While the first sync runs, this is false so the placeholder is not replaced by a call to
     * action.
     */
    private val isEmptyStateShouldBeDisplayed: Boolean
        get() {
            if (syncManager.isSyncing && preferences.isFirstSync) {
                return false
            }
            // The && binds before ||, so a list of just the current user counts as empty: [me]
            // gives true, while [me, colleague] gives false.
            return if (teamMembers.isEmpty() || teamMembers.size == 1 && teamMembers[0].isCurrentUser) {
                true
            } else {
                false
            }
        }

    /**
     * Null when the parent does not implement the listener, and then row clicks navigate nowhere.
     */
    private val listener
        get() = parentFragment as? OnPagerNavigationListener

    /**
     * Runs a repository query on each read, so it is evaluated only when the empty-state row is
     * tapped.
     */
    private val currentUser: Contact?
        get() = contactsRepository.query(CurrentUserQuery())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records a screen visit on every creation, including re-creation from saved state.
        trackVisit()
        if (savedInstanceState != null) {
            // Saved state is only present after re-creation, so a fresh fragment leaves this null.
            pickedContactsName = savedInstanceState.getString(KEY_PICKED_CONTACT_NAME)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_team, container, false)
        postponeEnterTransition()

        val swipeRefreshLayout = binding.teamSyncSwipeRefresh
        swipeRefreshLayout.initWithAppDefaults()
        // Pull-to-refresh is handled by SyncRefreshListener bound to this layout.
        swipeRefreshLayout.setOnRefreshListener(SyncRefreshListener(swipeRefreshLayout))
        isTablet = context.isTablet()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fastScroll = binding.teamFastScroll
        val listView = binding.teamList
        // The fast scroller follows the list, and the adapter is wired to it in
        // initializeListView.
        fastScroll.setRecyclerView(listView)
        initializeListView()
        // Runs after initializeListView because it adds its own scroll listener to the same list.
        showFab()
    }

    override fun onResume() {
        super.onResume()
        syncManager.addSyncListener(this)
        syncManager.addSocketListener(this)

        val inviteToTeamFab: InviteToTeamFloatingButton? =
            binding.swipeListRoot.findViewById<View>(R.id.fab_invite_user_id) as InviteToTeamFloatingButton

        // Reveals the menu button, and shows the button without animation only when it is hidden.
        inviteToTeamFab?.let {
            it.showMenuButton(true)
            if (!it.isShown) {
                it.show(false)
            }
        }

        // Read-status events are received only on tablets, and onPause unregisters under the same
        // condition.
        if (isTablet) {
            Injection.provideEventBus().registerSafely(this)
        }
        val swipeRefreshLayout = binding.teamSyncSwipeRefresh
        syncRefreshListener = SwipeRefreshSyncListener(swipeRefreshLayout)
        syncManager.addSyncListener(syncRefreshListener)
        // Posted to the layout's queue, so the spinner reflects whether a sync is running when the
        // runnable executes.
        swipeRefreshLayout.post {
            swipeRefreshLayout.isRefreshing = syncManager.isSyncing
        }
        // Each resume reloads contacts from the repository, not just the cached list.
        updateList()
    }

    override fun onPause() {
        syncManager.removeSyncListener(this)
        syncManager.removeSocketListener(this)
        if (isTablet) {
            Injection.provideEventBus().unregister(this)
        }
        syncManager.removeSyncListener(syncRefreshListener)
        val swipeRefreshLayout = binding.teamSyncSwipeRefresh
        // Clears the spinner through post, so any spinner update posted earlier runs first and
        // cannot leave it stuck on.
        swipeRefreshLayout.post {
            swipeRefreshLayout.isRefreshing = false
        }
        // Stops the placeholder animation while the screen is not in the foreground.
        binding.teamLoadingState.teamListLoadingPlaceholderContainer.stopShimmer()

        super.onPause()
    }

    override fun onStop() {
        // cancel(false) does not interrupt the query, but a cancelled AsyncTask skips
        // onPostExecute, so a stale result is not applied.
        updateTask?.let {
            if (!it.isCancelled) {
                it.cancel(false)
            }
        }
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_PICKED_CONTACT_NAME, pickedContactsName)
        super.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == PERMISSIONS_REQUEST_READ_CONTACTS) {
            // Treated as granted only when exactly one result arrives and it is
            // PERMISSION_GRANTED; anything else shows the snackbar.
            if (grantResults.size == 1 && PackageManager.PERMISSION_GRANTED.equals(grantResults[0])) {
                onRequiredForInvitePermissionGranted()
            } else {
                // With no view (fragment detached), the denial is dropped silently.
                view?.let {
                    Snackbar.make(it, R.string.sb_permission_not_granted, Snackbar.LENGTH_LONG).show()
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun initializeListView() {
        val listView = binding.teamList
        listView.adapter = teamListAdapter
        val animator = SlideRightAlphaAnimator()
        // Rows slide in and out over 300 ms when setNewList changes the content.
        animator.addDuration = 300
        animator.removeDuration = 300
        listView.itemAnimator = animator

        val swipeRefreshLayout = binding.teamSyncSwipeRefresh
        listView.addOnScrollListener(ResolveSwipeRefreshRecyclerScrollListener(swipeRefreshLayout))

        val adapter = teamListAdapter
        adapter.setFastScroller(binding.teamFastScroll)
    }

    private fun showFab() {
        val swipeListRoot = binding.swipeListRoot

        // Removes a button left from an earlier view creation, so repeated calls never stack two
        // buttons with the same id.
        val oldFab = swipeListRoot.findViewById<View>(R.id.fab_invite_user_id)
        if (oldFab != null) {
            swipeListRoot.removeView(oldFab)
        }

        val newFab = provideInviteToTeamViewFactory()
            .buildFloatingButton(swipeListRoot.context)
        // The fixed id is how onResume and setNewTeamList find this button again.
        newFab.id = R.id.fab_invite_user_id
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // These rules pin the button to the bottom-end corner and assume swipeListRoot lays out
        // RelativeLayout children.
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        lp.addRule(RelativeLayout.ALIGN_PARENT_END)
        newFab.layoutParams = lp
        swipeListRoot.addView(newFab)

        val listView = binding.teamList
        // Hides and shows the button as the list scrolls.
        listView.addOnScrollListener(FabShowHideRecyclerScrollListener(newFab))
    }

    fun showCannotAddUserWithPersonalAccountAlert() {
        context?.let { ctx ->
            UpgradeAccountDialog.Builder(ctx)
                .setHeadline(ctx.getString(R.string.upgrade_account_dialog_headline_add_member_denied))
                .build()
                .show()
            // Tracked only when a context exists, right after the upgrade dialog is shown.
            TrackUpgradePromptEventCommand(TrackUpgradePromptEventCommand.Trigger.MEMBERS).track()
        }
    }

    private fun onRequiredForInvitePermissionGranted() {
        InviteToTeamRouter().goToInvitation(baseActivity, null)
    }

    /**
     * Every sync finish, including failed or skipped ones, reloads the contacts.
     */
    override fun onSyncFinish(errors: List<Throwable>, skipped: Boolean) {
        updateList()
    }

    /**
     * A socket update only rebuilds rows from the cached contacts, for example to refresh chat
     * state, and does not query the repository again.
     */
    override fun onSocketSyncFinished(requiresUpdate: Boolean) {
        if (requiresUpdate) {
            updateExistingList()
        }
    }

    private fun setNewTeamList(newTeam: List<Contact>) {
        // During the first sync the placeholder stays up, so partial results do not replace it.
        if (!preferences.isFirstSync) {
            updateLoadingStateVisibility(View.GONE)
        }
        // Assigned before asyncUpdateList, because the background builder reads this field rather
        // than a parameter.
        this.teamMembers = newTeam
        asyncUpdateList()

        binding.root.findViewById<View>(R.id.fab_invite_user_id)?.run {
            // The invite button is hidden whenever the empty-state row provides the invite action.
            visibility = if (isEmptyStateShouldBeDisplayed) View.GONE else View.VISIBLE
        }
    }

    private fun updateExistingList() {
        // Skipped during the first sync, leaving the placeholder until the full reload in
        // onSyncFinish.
        if (preferences.isFirstSync) {
            return
        }
        asyncUpdateList()
    }

    private fun asyncUpdateList() {
        // Rows are built off the main thread, and requireActivity throws if the fragment has been
        // detached by the time the build ends.
        doAsync(executorService = executorService) {
            val items = buildListItems(teamMembers)

            requireActivity().runOnUiThread {
                teamListAdapter.setNewList(items)
            }
        }
    }

    /**
     * Produces one row per contact, keyed by externalId so the adapter can match rows across
     * updates. context!! throws if the fragment is detached.
     */
    private fun buildListItems(teamMembers: List<Contact>): List<IItem<*, *>> {
        val listIItem = mutableListOf<IItem<*, *>>()
        val generatedItems = teamMembers.map {
            TeamMemberListItem(
                context!!,
                it,
                itemsRepository,
                chatRepository
            ).withIdentifier(it.externalId)
        }

        listIItem.addAll(generatedItems)

        // adding CTA
        if (isEmptyStateShouldBeDisplayed) {
            val emptyListItem = TeamEmptyListItem()
                .withOnEmptyClickListener(object : TeamEmptyListItem.OnEmptyClickListener {
                    override fun onClick() {
                        if (currentUser?.isAccountTypePersonal() == true) {
                            showCannotAddUserWithPersonalAccountAlert()
                        } else {
                            InviteToTeamRouter().goToInvitation(baseActivity, null)
                        }
                    }
                })
                .withIdentifier(Long.MAX_VALUE)
            // listIItem holds exactly teamMembers.size rows here, so this appends at the end: with
            // only the current user, the row goes to index 1.
            listIItem.add(teamMembers.size, emptyListItem)
        }
        return listIItem
    }

    private fun updateLoadingStateVisibility(visibility: Int) {
        // The list and the shimmer placeholder are always shown one at a time, and the shimmer
        // runs only while visible.
        if (visibility == View.VISIBLE) {
            binding.teamList.visibility = View.GONE
            binding.teamLoadingState.teamListLoadingPlaceholderContainer.visibility = visibility
            binding.teamLoadingState.teamListLoadingPlaceholderContainer.startShimmer()
        } else {
            binding.teamLoadingState.teamListLoadingPlaceholderContainer.visibility = visibility
            binding.teamLoadingState.teamListLoadingPlaceholderContainer.stopShimmer()
            binding.teamList.visibility = View.VISIBLE
        }
    }

    private fun updateList() {
        updateLoadingStateVisibility(
            if (syncManager.isSyncing && preferences.isFirstSync) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
        // The new task replaces the reference without cancelling a previous one, and execute()
        // uses AsyncTask's default serial executor.
        updateTask = UpdateContactListAsyncTask().execute()
    }

    /**
     * Delivered on the main thread. It refreshes rows without a repository reload and arrives only
     * while registered (tablets, resumed).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageReadStatusChangedEvent) {
        updateExistingList()
    }

    /**
     * An inner class, so it keeps a reference to the fragment until it finishes.
     */
    private inner class UpdateContactListAsyncTask : AsyncTask<Void, Void, List<Contact>>() {

        override fun doInBackground(vararg params: Void): List<Contact> {
            return contactsRepository.query(AllNonRemovalContactsQuery())
        }

        override fun onPostExecute(result: List<Contact>) {
            super.onPostExecute(result)
            // Results are dropped once the UI is inactive or the task was cancelled, and the
            // reference is cleared either way.
            if (!isUiActive || isCancelled) {
                updateTask = null
                return
            }
            this@TeamFragment.setNewTeamList(result)
            updateTask = null
        }

    }

    companion object {

        /**
         * The request code that onRequestPermissionsResult checks for.
         */
        private const val PERMISSIONS_REQUEST_READ_CONTACTS = 1

        /**
         * Key for saving and restoring pickedContactsName.
         */
        private const val KEY_PICKED_CONTACT_NAME = "PICKED_CONTACTS_FIRST_NAME"

        /**
         * Attaches an empty arguments bundle, as no parameters are passed.
         */
        fun newInstance(): TeamFragment {
            val args = Bundle()
            val fragment = TeamFragment()
            fragment.arguments = args
            return fragment
        }

    }

    private inner class StartChatWithMemberClickListener : FastAdapter.OnLongClickListener<IItem<*, *>> {

        override fun onLongClick(
            v: View,
            adapter: IAdapter<IItem<*, *>>?,
            item: IItem<*, *>,
            position: Int
        ): Boolean {
            // Long-clicks on the empty-state row are consumed without action.
            if (item !is TeamMemberListItem) {
                return true
            }

            val contact = item.contact
            // The current user's own row opens no chat.
            if (contact.isCurrentUser) {
                return true
            }
            // The row's view is passed along with the contact for the navigation.
            val view = item.getViewHolder(v).itemView
            this@TeamFragment
                .listener
                ?.goToTeamMemberChat(
                    contact,
                    view
                )
            return true
        }
    }

    private inner class StartMemberViewClickListener : FastAdapter.OnClickListener<IItem<*, *>> {

        override fun onClick(
            v: View,
            adapter: IAdapter<IItem<*, *>>?,
            item: IItem<*, *>,
            position: Int
        ): Boolean {
            // Empty-state taps are handled by that row's own listener, so they are only consumed
            // here.
            if (item !is TeamMemberListItem) return true
            val view = item.getViewHolder(v).itemView
            val contact = item.contact
            // Counts the member's active assigned items with a synchronous query on the UI thread,
            // and the count goes to the navigation call.
            val itemsCount = itemsRepository.query(
                ActiveAssignedToUserItemsQuery(
                    contact.externalId
                )
            ).size

            this@TeamFragment
                .listener
                ?.goToTeamMemberItems(
                    contact,
                    itemsCount,
                    view
                )
            return true
        }
    }

    override fun trackVisit() {
        TrackVisitScreenEventCommand(TrackVisitScreenEventCommand.Screen.TEAM).track()
    }

    /**
     * Returns a new factory on each call, and showFab builds the invite button from it.
     */
    override fun provideInviteToTeamViewFactory(): InviteToTeamFloatingButtonFactory {
        return DefaultInviteToTeamFloatingButtonFactory()
    }
}
