/*
 * Checks that the Today list shows only the item due a minute from now, leaving out one due two
 * days ago and one with no date, and that its overdue row opens a screen listing the overdue item
 * but not the upcoming one. All three items are posted for the user on the server before the
 * device logs in.
 */
package com.welmevia.ui.item.today

import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.postItem
import com.welmevia.testing.textsIn
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Date

@RunWith(AppTestRunner::class)
class TodayFragmentTest {

    @Test
    fun showsTodaysItemsAndOpensTheOverdueOnes() {
        val user = Backend.newUser("Team")
        val hour = 3_600_000L
        // Forty-eight hours back, so this item belongs on the overdue screen rather than today's
        // list.
        postItem(user, "Pay rent", Date(System.currentTimeMillis() - 48 * hour))
        postItem(user, "Send invoice", Date(System.currentTimeMillis() + 60_000L))
        // No date is given, so this item belongs on neither screen.
        postItem(user, "Plan holidays")
        val device = Device()
        val main = device.logIn(user)
        val list = main.findViewById<RecyclerView>(R.id.today_list)
        // Waiting for the item due soon first means the list has loaded, so the two absences
        // checked after it are not read off an empty list.
        device.waitFor { "Send invoice" in textsIn(list) }
        assertFalse("Pay rent" in textsIn(list))
        assertFalse("Plan holidays" in textsIn(list))

        device.click(main.getString(R.string.li_i_overdue_items_title))
        val overdue = device.waitForActivity(TodayOverdueActivity::class.java)
        device.waitFor { "Pay rent" in textsIn(overdue.window.decorView) }
        assertFalse("Send invoice" in textsIn(overdue.window.decorView))
    }
}
