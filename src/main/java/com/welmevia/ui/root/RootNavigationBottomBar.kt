/*
 * Builds a horizontal bar of equally wide tabs and sends every tab tap through one callback. A
 * badge is drawn by appending it to the tab's title text. Selection and badges only reach views
 * that setTabs has put into the map, but badge text lives in its own map, so it is applied again
 * when the tabs are rebuilt. While attached, the bar listens on the event bus, and each repository
 * change queries today's items again to refresh the Today badge.
 */
package com.welmevia.ui.root

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.roughike.bottombar.BottomBarTab
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.repository.ItemsRepository
import com.welmevia.helper.registerSafely
import com.welmevia.ui.item.today.TodayTabQuery
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Reaches the tab's private title view by reflection. getDeclaredMethod only sees methods declared
 * on BottomBarTab itself. Any failure is logged and returns null, so callers simply skip the title
 * update.
 */
internal fun BottomBarTab.findTitleTextView(): TextView? = try {
    val titleViewMethod = javaClass.getDeclaredMethod("getTitleView")
    titleViewMethod.isAccessible = true
    titleViewMethod.invoke(this) as? TextView
} catch (exception: Exception) {
    Timber.e(exception, "Error accessing BottomBarTab title TextView")
    null
}

/**
 * The main screen's bottom bar: one BottomBarTab per NavigationTabs index shown. Tapping a tab
 * reports its index; a badge is shown beside a tab's title. While attached it keeps the Today tab's
 * badge at the number of today's items.
 */
class RootNavigationBottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Keys are NavigationTabs indexes, and the linked map keeps tabs in the order given to
     * setTabs.
     */
    private val tabViews = LinkedHashMap<Int, BottomBarTab>()
    /**
     * Badge text per tab index, kept apart from the views so it outlives a rebuild in setTabs.
     */
    private val badges = HashMap<Int, String>()
    private var onTabSelected: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    fun setTabs(tabs: List<Int>, onTabSelected: (Int) -> Unit) {
        this.onTabSelected = onTabSelected
        removeAllViews()
        tabViews.clear()
        tabs.forEach { tab ->
            val view = BottomBarTab(context)
            view.gravity = Gravity.CENTER
            view.setBackgroundResource(R.drawable.bottom_tab_background)
            view.setOnClickListener { selectTab(tab) }
            // A width of 0 with weight 1 splits the bar evenly; with four tabs, each takes a
            // quarter of the width.
            addView(view, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            tabViews[tab] = view
            // Sets the title together with any badge already stored for this index.
            updateTitle(tab)
        }
    }

    fun hasTab(tab: Int) = tabViews.containsKey(tab)

    /**
     * Selects the tab and reports it, also when it is selected already (so its stack can be reset).
     */
    fun selectTab(tab: Int) {
        // The selected state of every tab is rewritten. An index not in the bar therefore
        // deselects all tabs, yet it is still reported to the callback.
        tabViews.forEach { (index, view) -> view.isSelected = index == tab }
        onTabSelected?.invoke(tab)
    }

    fun setBadge(tab: Int, badge: String?) {
        // Passing null removes the badge. A badge set for a tab that is not shown is only stored
        // until that tab is added.
        if (badge == null) badges.remove(tab) else badges[tab] = badge
        updateTitle(tab)
    }

    private fun updateTitle(tab: Int) {
        // tab must be a key of TITLES, because getValue throws for any other index.
        val title = context.getString(TITLES.getValue(tab))
        val badge = badges[tab]
        // The badge follows the title after a space, so title T with badge 3 shows "T 3". Nothing
        // changes if the tab is not shown or its title view cannot be found.
        tabViews[tab]?.findTitleTextView()?.text = if (badge != null) "$title $badge" else title
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The badge is refreshed right away, so it is current without waiting for the first event.
        Injection.provideEventBus().registerSafely(this)
        updateTodayBadge()
    }

    override fun onDetachedFromWindow() {
        // Unregistering on detach stops events from reaching a bar that is no longer shown.
        Injection.provideEventBus().unregister(this)
        super.onDetachedFromWindow()
    }

    /**
     * Delivered on the main thread because the handler updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ItemsRepository.ItemRepositoryChangedEvent) {
        updateTodayBadge()
    }

    private fun updateTodayBadge() {
        val count = Injection.provideItemsRepository().query(TodayTabQuery()).size
        // A count of zero clears the badge instead of showing 0.
        setBadge(NavigationTabs.TODAY_TAB_INDEX, if (count > 0) count.toString() else null)
    }

    companion object {
        private val TITLES = mapOf(
            NavigationTabs.TODAY_TAB_INDEX to R.string.ac_mn_tab_today,
            NavigationTabs.ALL_ITEMS_TAB_INDEX to R.string.ac_mn_tab_all_items,
            NavigationTabs.CALENDAR_TAB_INDEX to R.string.ac_mn_tab_calendar,
            NavigationTabs.PROJECTS_TAB_INDEX to R.string.ac_mn_tab_projects,
            NavigationTabs.CLIENTS_TAB_INDEX to R.string.ac_mn_tab_clients,
            NavigationTabs.TEAM_TAB_INDEX to R.string.ac_mn_tab_team,
            NavigationTabs.ACTIVITY_FEED_TAB_INDEX to R.string.ac_mn_tab_activity_feed
        )
    }
}
