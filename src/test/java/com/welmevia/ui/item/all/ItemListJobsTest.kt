/*
 * Robolectric tests of the All items tab. Each test posts items to the stub server as a fresh
 * user, logs a simulated device in, and waits on what the tab's list shows. `openAllItems` seeds
 * the three `titles` and returns the list only once all three show in posting order. The tests
 * then compare `shownTitles`, which keeps only those seeded texts, so header or count rows never
 * affect a comparison. The config qualifiers run every test on a 411 by 2000 dp screen.
 */
package com.welmevia.ui.item.all

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.repository.criteria.item.AllItemsQuery
import com.welmevia.data.repository.criteria.item.ItemByGuidQuery
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.callServer
import com.welmevia.testing.gesture
import com.welmevia.testing.rowShowing
import com.welmevia.testing.textsIn
import com.welmevia.testing.tap
import com.welmevia.ui.root.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubserver.StubServer

@Config(qualifiers = "w411dp-h2000dp")
@RunWith(AppTestRunner::class)
class ItemListJobsTest {

    /**
     * The seeded titles in posting order. They get priorities 30, 20 and 10, and this same order
     * is what `openAllItems` waits to see in the list.
     */
    private val titles = listOf("Paint fence", "Buy paint", "Call plumber")

    /** Posts [titles] with falling priorities, logs in and opens the All items tab; returns its list once all show. */
    private fun openAllItems(device: Device, user: StubServer.User, tags: Map<String, String> = emptyMap()): RecyclerView {
        // The priority falls by 10 per index: "Paint fence" gets 30, "Buy paint" 20 and "Call
        // plumber" 10. A title found in `tags` also sends a one-element JSON array; for example,
        // "shopping" becomes ["shopping"]. Other titles send no tags field.
        titles.forEachIndexed { i, title ->
            callServer(user, "POST", "item", mapOf("title" to title, "category" to "1", "parent" to "0", "permissions" to "[]",
                    "priority" to (30 - 10 * i).toString()) + (tags[title]?.let { mapOf("tags" to "[\"$it\"]") } ?: emptyMap()))
        }
        val main = device.logIn(user)
        device.click("All items")
        // `findViewById` gives null until the tab's view exists. The `== true` turns that null
        // into false, so the wait keeps polling instead of failing.
        device.waitFor { main.findViewById<RecyclerView>(R.id.all_items_list)?.let { shownTitles(it) == titles } == true }
        return main.findViewById(R.id.all_items_list)
    }

    /**
     * Order follows `textsIn`. Texts not among the seeded titles, such as the Completed row's
     * title and count, are dropped.
     */
    private fun shownTitles(list: RecyclerView) = textsIn(list).filter { it in titles }

    /** The All items tab's fragment (other tabs hold views with the same ids). */
    private fun Device.allTab(): AllItemsFragment = (current as MainActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments + it }.filterIsInstance<AllItemsFragment>().single()

    private fun Device.search(text: String) {
        type(R.id.search_with_tags_input, text)
        idle(300)
    }

    @Test
    fun draggingAnItemToTheTopStoresAndSendsItsNewPriority() {
        val user = Backend.newUser("Team")
        val device = Device()
        val list = openAllItems(device, user)
        // Touched and held, the row is dragged up over the two rows above it, just past the list's top as it is let go.
        val row = device.rowShowing("Call plumber")
        // The upward distance is 2 px plus twice the height of the view holding the row. For
        // example, a 56 px parent gives -114 px, which carries the bottom row over the two rows
        // above it.
        device.gesture(row, 0f, -2f - 2 * (row.parent as View).height, holdMillis = 700)

        device.waitFor { shownTitles(list) == listOf("Call plumber", "Paint fence", "Buy paint") }
        // The local id is looked up by title, because the drag changes order and not identity.
        val guid = Injection.provideItemsRepository().query(AllItemsQuery()).first { it.title == "Call plumber" }.guid
        // After the drag the row must hold priority 40, above "Paint fence"'s 30. Both the local
        // store and the server are checked for that value.
        assertEquals(40, Injection.provideItemsRepository().query(ItemByGuidQuery(guid))!!.priority)
        // The server's JSON value is compared as text, while holding the server's lock, as every
        // server read in these tests does.
        device.waitFor { synchronized(Backend.server) { Backend.server.item(guid).json["priority"].toString() == "40" } }
    }

    /** The texts of the list's "Completed" row, its title and count; empty with no such row. */
    private fun completedRow(list: RecyclerView) = textsIn(list).dropWhile { it != "Completed" }.take(2)

    @Test
    fun typingAQueryFiltersTheListAndItsCompletedRowAndNoMatchShowsTheEmptySearchStub() {
        val device = Device()
        val user = Backend.newUser("Team")
        // Two completed items are posted before the tab opens, so its Completed row counts 2.
        // Searching "paint" later leaves "Painted gate" as the only completed match, which gives a
        // count of 1.
        listOf("Painted gate", "Fixed tap").forEach { title ->
            callServer(user, "POST", "item", mapOf("title" to title, "category" to "1", "parent" to "0", "permissions" to "[]",
                    "completed" to "true"))
        }
        val list = openAllItems(device, user)
        device.waitFor { completedRow(list) == listOf("Completed", "2") }

        device.chooseMenu(R.id.menu_search)
        device.search("paint")
        device.waitFor { shownTitles(list) == listOf("Paint fence", "Buy paint") && completedRow(list) == listOf("Completed", "1") }

        device.search("gardening")
        // "gardening" matches no item. The hint is looked up in the All items tab's own view and
        // must both be shown and read "Nothing found".
        device.waitFor { device.allTab().requireView().findViewById<TextView>(R.id.item_list_empty_text_hint).let { it.isShown && it.text == "Nothing found" } }
        // With nothing found, the list itself is hidden as `View.GONE`, not just emptied.
        assertEquals(View.GONE, list.visibility)
    }

    @Test
    fun choosingASuggestedTagFiltersTheList() {
        val device = Device()
        // Only "Buy paint" carries the "shopping" tag, so choosing that tag should leave it alone
        // in the list.
        val list = openAllItems(device, Backend.newUser("Team"), mapOf("Buy paint" to "shopping"))

        // The search field asks for the soft keyboard, whose opening shows the suggestions row.
        device.chooseMenu(R.id.menu_search)
        val suggestions = device.allTab().requireView().findViewById<RecyclerView>(R.id.tags_suggestions_list)
        device.waitFor { "shopping" in textsIn(suggestions) }
        // Finds the attached suggestion row whose texts include "shopping" and taps its
        // include-tag view. `first` throws if no attached row shows the tag.
        device.tap((0 until suggestions.childCount).map { suggestions.getChildAt(it) }.first { "shopping" in textsIn(it) }
                .findViewById(R.id.include_tag))

        device.waitFor { shownTitles(list) == listOf("Buy paint") }
    }
}
