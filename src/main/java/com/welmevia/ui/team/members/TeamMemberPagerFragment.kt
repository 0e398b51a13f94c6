package com.welmevia.ui.team.members

import android.animation.Animator
import android.animation.AnimatorInflater
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.model.contact.getPictureBitmap
import com.welmevia.data.model.item.sorting.SortingOrder
import com.welmevia.data.repository.ChatRepository
import com.welmevia.helper.hideSoftKeyboard
import com.welmevia.helper.isTablet
import com.welmevia.ui.base.BaseFragment
import com.welmevia.ui.dialog.ConfirmDeleteDialog
import com.welmevia.ui.dialog.OnSortingOrderSelectListener
import com.welmevia.ui.item.base.ItemSortingDropdownView
import com.welmevia.ui.item.base.OnDirectionSwipeListener
import com.welmevia.ui.team.TeamNavigator
import com.welmevia.ui.team.calendar.TeamMemberCalendarFragment
import com.welmevia.ui.team.chat.TeamMemberChatFragment
import com.welmevia.widget.BadgedTabLayout
import com.welmevia.widget.SwipeAbleViewPager
import com.makeramen.roundedimageview.RoundedImageView
import org.jetbrains.anko.appcompat.v7.setNavigationIconResource

class TeamMemberPagerFragment : BaseFragment(),
    ConfirmDeleteDialog.OnConfirmDeleteDialogListener,
    OnSortingOrderSelectListener,
    OnMemberActionListener {

    private val viewModel: TeamMemberPagerViewModel by viewModels {
        TeamMemberPagerViewModelFactory(arguments?.getLong(KEY_CONTACT_EXTERNAL_ID) ?: 0L)
    }
    private val chatRepository: ChatRepository by lazy { Injection.provideChatRepository() }
    private val navigator: TeamNavigator? by lazy { (this.parentFragment as? TeamNavigator) ?: (activity as? TeamNavigator) }

    private lateinit var toolbar: Toolbar
    private lateinit var toolbarLogo: RoundedImageView
    private lateinit var toolbarTitle: TextView
    private lateinit var toolbarSortingDropdown: ItemSortingDropdownView
    private lateinit var toolbarSpace: Space

    private lateinit var tabLayout: BadgedTabLayout
    private lateinit var viewPager: SwipeAbleViewPager

    private var isTablet: Boolean = false
    private lateinit var pagerAdapter: TeamMemberPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isTablet = context.isTablet()

        viewModel.contact.observe(this) {
            it?.let { contact ->
                toolbarTitle.text = contact.toString()
                contact.getPictureBitmap()?.let { bitmap ->
                    toolbarLogo.setImageBitmap(bitmap)
                } ?: toolbarLogo.setImageResource(R.drawable.ic_contact)

                if (!isTablet) {
                    toolbar.setNavigationIconResource(R.drawable.ic_back)
                    toolbar.setNavigationOnClickListener {
                        toolbar.hideSoftKeyboard()
                        navigator?.goToTeamList(true)
                    }
                }

                toolbar.inflateMenu(R.menu.team_member)
                toolbar.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.menu_go_to_today -> {
                            viewModel.goToTodaySelected()
                            return@setOnMenuItemClickListener true
                        }
                        R.id.menu_delete_user -> {
                            viewModel.onTeamMemberDeleteRequested()
                            return@setOnMenuItemClickListener true
                        }
                        else -> return@setOnMenuItemClickListener false
                    }
                }
                toolbar.menu.findItem(R.id.menu_delete_user)?.let { menuItem ->
                    menuItem.isVisible = !contact.isCurrentUser
                }

                toolbarSpace.visibility = if (contact.isCurrentUser) View.VISIBLE else View.GONE
            }
        }
        observeCommands()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_team_member_navigation, container, false)

        toolbar = view.findViewById(R.id.fr_team_member_toolbar)
        toolbarLogo = view.findViewById(R.id.fr_team_member_toolbar_logo)
        toolbarTitle = view.findViewById(R.id.fr_team_member_toolbar_title)
        toolbarSortingDropdown = view.findViewById(R.id.fr_team_member_toolbar_sorting_dropdown)
        toolbarSpace = view.findViewById(R.id.fr_team_member_toolbar_space)
        tabLayout = view.findViewById(R.id.fr_team_member_tablayout)
        viewPager = view.findViewById(R.id.fr_team_member_pager)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val contactId = arguments?.getLong(KEY_CONTACT_EXTERNAL_ID) ?: 0L
        val itemsAmount = arguments?.getInt(KEY_ITEMS_AMOUNT) ?: 0
        val newMessage = arguments?.getString(KEY_NEW_MESSAGE)

        toolbarSortingDropdown.setListener(this)

        pagerAdapter = TeamMemberPagerAdapter(childFragmentManager, getPagerFragments(contactId, itemsAmount, newMessage))
        viewPager.adapter = pagerAdapter
        viewPager.offscreenPageLimit = 2
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                changeSortingDropdownVisibility(position)
                baseActivity.hideSoftKeyboard()
                // Only the chat page allows swiping between pages
                viewPager.isSwipeable = position == TeamMemberPagerFragment.INITIAL_TAB_CHAT
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })
        val initialTab = arguments?.getInt(KEY_INITIAL_TAB) ?: INITIAL_TAB_TASKS
        viewPager.currentItem = initialTab
        viewPager.isSwipeable = initialTab == TeamMemberPagerFragment.INITIAL_TAB_CHAT

        tabLayout.setupWithViewPager(viewPager)

        updateUnreadChatBadge()
    }

    override fun onResume() {
        super.onResume()
        viewModel.start()
    }

    override fun onPause() {
        viewModel.stop()
        super.onPause()
    }

    private fun observeCommands() {
        viewModel.showTeamMemberRemovingConfirmationCommand.observe(this) {
            it?.let {
                showTeamMemberRemovingConfirmation(it)
            }
        }
        viewModel.showTeamMemberRemovingNotAllowedCommand.observe(this) {
            it?.let {
                showTeamMemberRemovingNotAllowed(it)
            }
        }
        viewModel.showTeamMemberRemovedCommand.observe(this) {
            showTeamMemberRemoved()
        }
        viewModel.updateMessagesBadgeCommand.observe(this) {
            updateUnreadChatBadge()
        }
        viewModel.exitCommand.observe(this) {
            navigator?.goToTeamList(false)
        }
    }

    private fun changeSortingDropdownVisibility(activePage: Int) {
        val isVisible = activePage == 0
        toolbarSortingDropdown.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun getPagerFragments(contactExternalId: Long, itemsAmount: Int, newMessage: String?): SparseArray<Fragment> {
        val fragments = SparseArray<Fragment>(3)
        fragments.put(0, TeamMemberItemsFragment.newInstance(contactExternalId, itemsAmount))
        fragments.put(1, TeamMemberCalendarFragment.newInstance(contactExternalId))
        fragments.put(2, TeamMemberChatFragment.newInstance(contactExternalId, newMessage))
        return fragments
    }

    override fun onDeleteConfirmed(id: Long, guid: String?, marker: String?) {
        when (marker) {
            MARKER_CONTACT -> viewModel.onTeamMemberDeleteConfirmed()
        }
    }

    private fun showTeamMemberRemovingNotAllowed(adminWhoCanAllowIt: String) {
        activity?.let { activity ->
            MaterialDialog(activity).show {
                title(R.string.d_np_title)
                message(text = createMemberRemovingNotPermittedExplanation(adminWhoCanAllowIt))
                positiveButton(R.string.dialog_ok)
            }
        }
    }

    private fun createMemberRemovingNotPermittedExplanation(adminName: String): String {
        return getString(R.string.d_np_remove_team_member_attempt_template, adminName)
    }

    private fun showTeamMemberRemovingConfirmation(contact: Contact) {
        childFragmentManager.beginTransaction()
            .add(
                ConfirmDeleteDialog.newInstance(
                    getString(R.string.dialog_delete_contact_title_template, contact.toString()),
                    (contact.id ?: 0L),
                    guid = null,
                    marker = MARKER_CONTACT
                ),
                null
            )
            .commitAllowingStateLoss()
    }

    private fun showTeamMemberRemoved() {
        context?.let { context ->
            notificator.showScreenNotification(
                context,
                getString(R.string.toast_contact_deleted)
            )
        }
    }

    private fun updateUnreadChatBadge() {
        val isCurrentUser = arguments?.getBoolean(KEY_CURRENT_USER) ?: false
        if (isCurrentUser) {
            return
        }
        val contactId = arguments?.getLong(KEY_CONTACT_EXTERNAL_ID) ?: 0L
        val chatRoom = chatRepository.get(contactId)
        if (chatRoom != null) {
            tabLayout.setBadgeText(
                INITIAL_TAB_CHAT,
                if (chatRoom.unreadCount != 0) "" + chatRoom.unreadCount else null
            )
        }
    }

    override fun onSelectSortingOrder(newOrder: SortingOrder, forced: Boolean) {
        if (forced) {
            toolbarSortingDropdown.updateHint()
        }
        viewModel.onItemSortingChanged(newOrder)
    }

    override fun updateMessagesReadStatus() {
        updateUnreadChatBadge()
    }

    override fun performSwipe(direction: OnDirectionSwipeListener.Direction) {
        val currentPosition = viewPager.currentItem
        when (direction) {
            OnDirectionSwipeListener.Direction.Left -> viewPager.setCurrentItem(currentPosition + 1, true)
            OnDirectionSwipeListener.Direction.Right -> viewPager.setCurrentItem(currentPosition - 1, true)
        }
    }

    override fun updateGoToTodayVisibility(isVisible: Boolean) {
        toolbar.menu.findItem(R.id.menu_go_to_today)?.let { menuItem ->
            menuItem.isVisible = isVisible
        }
    }

    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
        if (nextAnim == R.animator.fragment_slide_in_right || (nextAnim == R.animator.fragment_fade_in && isTablet)) {
            return AnimatorInflater.loadAnimator(context, nextAnim).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        pagerAdapter.updateFragments()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
            }
        }
        return super.onCreateAnimator(transit, enter, nextAnim)
    }

    companion object {
        private const val KEY_CONTACT_EXTERNAL_ID = "contact_id"
        private const val KEY_CURRENT_USER = "is_current_user"
        private const val KEY_INITIAL_TAB = "initial_tab"
        private const val KEY_ITEMS_AMOUNT = "items_amount"
        private const val KEY_NEW_MESSAGE = "new_message"

        private const val MARKER_CONTACT = "contact"

        const val INITIAL_TAB_TASKS = 0
        const val INITIAL_TAB_CALENDAR = 1
        const val INITIAL_TAB_CHAT = 2

        fun newInstance(
            contactExternalId: Long,
            isCurrentUser: Boolean,
            initialTab: Int,
            itemsAmount: Int,
            newMessage: String?
        ): TeamMemberPagerFragment {
            return TeamMemberPagerFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_CONTACT_EXTERNAL_ID, contactExternalId)
                    putBoolean(KEY_CURRENT_USER, isCurrentUser)
                    putLong("transitionTitleId", contactExternalId)
                    putInt(KEY_ITEMS_AMOUNT, itemsAmount)
                    putInt(KEY_INITIAL_TAB, initialTab)
                    putString(KEY_NEW_MESSAGE, newMessage)
                }
            }
        }
    }
}
