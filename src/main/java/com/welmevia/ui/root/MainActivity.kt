package com.welmevia.ui.root

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.app.SyncEventListener
import com.welmevia.databinding.ActivityMainBinding
import com.welmevia.event.MessageReadStatusChangedEvent
import com.welmevia.helper.isTablet
import com.welmevia.service.ItemTimerService
import com.welmevia.ui.base.BaseActivity
import com.welmevia.ui.calendar.CalendarNavigationFragment
import com.welmevia.ui.root.sidemenu.NavigationDrawerItemSelectedListener
import com.welmevia.ui.root.sidemenu.RootNavigationView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen: one TabNavigationFragment per bottom-bar tab (only the selected one shown), and
 * the side menu, opened from the current tab's toolbar while that tab shows its root screen.
 * Phones have no Clients and Activity feed tabs: those lists are pages of the Projects and Team tabs.
 */
class MainActivity : BaseActivity(), OnNavigationDepthChangedListener, SyncEventListener {

    private lateinit var binding: ActivityMainBinding
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var bottomBar: RootNavigationBottomBar
    private lateinit var navigationView: RootNavigationView
    private val tabPersister = Injection.provideLastSelectedTabPersister()
    private var currentTab = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        drawerLayout = findViewById(R.id.main_drawer_layout)
        bottomBar = findViewById(R.id.main_bottom_bar)
        navigationView = findViewById(R.id.main_side_navigation)

        navigationView.setNavigationItemSelectedListener(object : NavigationDrawerItemSelectedListener(this) {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                drawerLayout.closeDrawer(GravityCompat.START)
                return super.onNavigationItemSelected(item)
            }
        })

        supportFragmentManager.fragments.filterIsInstance<TabNavigationFragment>()
            .forEach { it.navigationDepthChangedListener = this }

        val tabs = if (isTablet()) {
            ALL_TABS
        } else {
            ALL_TABS - NavigationTabs.CLIENTS_TAB_INDEX - NavigationTabs.ACTIVITY_FEED_TAB_INDEX
        }
        bottomBar.setTabs(tabs) { tab -> showTab(tab) }
        bottomBar.selectTab(requestedTab(intent))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        bottomBar.selectTab(requestedTab(intent))
    }

    override fun onResume() {
        super.onResume()
        Injection.provideSyncManager().addSyncListener(this)
        navigationView.refresh()
        updateBadges()
        binding.root.post { onDepthChanged(currentTabFragment()?.isOnRoot() ?: true) }
    }

    override fun onPause() {
        Injection.provideSyncManager().removeSyncListener(this)
        super.onPause()
    }

    /** A sync may bring a change of the current user (e.g. from My account): the side menu's header shows it. */
    override fun onSyncFinish(errors: List<Throwable>, skipped: Boolean) = navigationView.refresh()

    /**
     * The tab asked for by a shortcut or getTodayIntent, else the last one selected; a tab this
     * device has no bottom-bar tab for falls back to the tab holding its list.
     */
    private fun requestedTab(intent: Intent): Int {
        val shortcutId = intent.getStringExtra(EXTRA_SHORTCUT_ID)
        val tab = when {
            shortcutId != null -> NavigationTabs.getTabPositionFromShortcutId(shortcutId)
            intent.hasExtra(EXTRA_TAB) -> intent.getIntExtra(EXTRA_TAB, NavigationTabs.TODAY_TAB_INDEX)
            else -> tabPersister.getLastKnownPosition()
        }
        return when {
            bottomBar.hasTab(tab) -> tab
            tab == NavigationTabs.CLIENTS_TAB_INDEX -> NavigationTabs.PROJECTS_TAB_INDEX
            tab == NavigationTabs.ACTIVITY_FEED_TAB_INDEX -> NavigationTabs.TEAM_TAB_INDEX
            else -> NavigationTabs.TODAY_TAB_INDEX
        }
    }

    /**
     * Shows the tab, creating its container the first time; selecting the shown tab again returns
     * it to its root screen.
     */
    private fun showTab(tab: Int) {
        val tag = TAB_TAG_PREFIX + tab
        val shown = supportFragmentManager.findFragmentByTag(tag) as TabNavigationFragment?
        if (tab == currentTab) {
            shown?.resetNavigation()
            return
        }
        currentTab = tab
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.filterIsInstance<TabNavigationFragment>()
            .filter { it.tag != tag }
            .forEach { transaction.hide(it) }
        if (shown == null) {
            val fragment = createTabFragment(tab)
            fragment.navigationDepthChangedListener = this
            transaction.add(R.id.main_tab_container, fragment, tag)
        } else {
            transaction.show(shown)
        }
        transaction.commitNowAllowingStateLoss()
        tabPersister.saveLastSelectedPosition(tab)
        binding.root.post { onDepthChanged(currentTabFragment()?.isOnRoot() ?: true) }
    }

    private fun createTabFragment(tab: Int): TabNavigationFragment = when (tab) {
        NavigationTabs.CALENDAR_TAB_INDEX -> CalendarNavigationFragment.newInstance()
        NavigationTabs.PROJECTS_TAB_INDEX -> ProjectsNavigationFragment.newInstance(false)
        NavigationTabs.CLIENTS_TAB_INDEX -> ProjectsNavigationFragment.newInstance(true)
        NavigationTabs.TEAM_TAB_INDEX -> TeamNavigationFragment()
        else -> SingleTabNavigationFragment.newInstance(tab)
    }

    private fun currentTabFragment(): TabNavigationFragment? =
        supportFragmentManager.findFragmentByTag(TAB_TAG_PREFIX + currentTab) as TabNavigationFragment?

    /**
     * On a tab's root screen its toolbar gets the menu button and the side menu can be opened;
     * deeper screens set their own back button.
     */
    override fun onDepthChanged(isOnRoot: Boolean) {
        drawerLayout.setDrawerLockMode(
            if (isOnRoot) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        )
        if (isOnRoot) {
            currentTabFragment()?.findToolbar()?.run {
                setNavigationIcon(R.drawable.ic_menu)
                setNavigationContentDescription(R.string.side_menu_open)
                setNavigationOnClickListener { drawerLayout.openDrawer(GravityCompat.START) }
            }
        }
    }

    override fun onBackPressed() {
        val tabFragment = currentTabFragment()
        when {
            drawerLayout.isDrawerOpen(GravityCompat.START) -> drawerLayout.closeDrawer(GravityCompat.START)
            tabFragment != null && tabFragment.childFragmentManager.backStackEntryCount > 0 ->
                tabFragment.childFragmentManager.popBackStack()
            else -> super.onBackPressed()
        }
    }

    /**
     * The Team tab is marked while chat messages are unread.
     */
    private fun updateBadges() {
        val unread = Injection.provideChatRepository().hasUnreadMessages()
        bottomBar.setBadge(NavigationTabs.TEAM_TAB_INDEX, if (unread) getString(R.string.badge_dot) else null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageReadStatusChangedEvent) {
        updateBadges()
    }

    /**
     * Reads the badges and the side menu's user again after a timer started or stopped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ItemTimerService.TimerStateChangedEvent) {
        updateBadges()
        navigationView.refresh()
    }

    companion object {
        private const val TAB_TAG_PREFIX = "tab_"
        private const val EXTRA_TAB = "com.welmevia.main.tab"

        /**
         * Extra of the launcher shortcuts' intents (res/xml/shortcuts.xml): the shortcut id.
         */
        const val EXTRA_SHORTCUT_ID = "shortcut_id"

        private val ALL_TABS = listOf(
            NavigationTabs.TODAY_TAB_INDEX,
            NavigationTabs.ALL_ITEMS_TAB_INDEX,
            NavigationTabs.CALENDAR_TAB_INDEX,
            NavigationTabs.PROJECTS_TAB_INDEX,
            NavigationTabs.CLIENTS_TAB_INDEX,
            NavigationTabs.TEAM_TAB_INDEX,
            NavigationTabs.ACTIVITY_FEED_TAB_INDEX
        )

        /**
         * Opens the main screen as the only screen of a new task.
         */
        @JvmStatic
        fun getStartIntent(context: Context): Intent =
            Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(getStartIntent(context))
        }

        @JvmStatic
        fun getTodayIntent(context: Context): Intent =
            getStartIntent(context).putExtra(EXTRA_TAB, NavigationTabs.TODAY_TAB_INDEX)
    }
}
