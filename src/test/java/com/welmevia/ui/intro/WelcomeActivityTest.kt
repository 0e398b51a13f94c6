package com.welmevia.ui.intro

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.welmevia.R
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Device
import com.welmevia.ui.account.LoginWithGoogleActivity
import com.welmevia.ui.settings.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class WelcomeActivityTest {

    @Test
    fun pagesThroughTheIntroAndLogsIn() {
        val device = Device()
        val welcome = device.start(WelcomeActivity::class.java)
        val pager = welcome.findViewById<ViewPager>(R.id.ac_wl_pager)
        repeat(3) { device.click(R.id.tv_wl_next) }
        assertEquals(3, pager.currentItem)
        device.click(R.id.tv_wl_next)
        assertEquals(0, pager.currentItem)

        device.click(R.id.tv_wl_login)
        device.waitForActivity(LoginWithGoogleActivity::class.java)
    }

    @Test
    fun aboutShowsTheIntroWithoutLogInOrSignUpPage() {
        val intent = AboutActivity.getStartIntent(RuntimeEnvironment.getApplication())
        val about = Device().start(AboutActivity::class.java, intent)

        assertEquals(3, about.findViewById<ViewPager>(R.id.ac_wl_pager).adapter!!.count)
        assertEquals(View.GONE, about.findViewById<View>(R.id.tv_wl_login).visibility)
    }
}
