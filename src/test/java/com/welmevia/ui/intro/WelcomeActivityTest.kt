package com.welmevia.ui.intro

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.welmevia.R
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.chooseInDrawer
import com.welmevia.testing.pageThroughWelcome
import com.welmevia.ui.account.LoginWithGoogleActivity
import com.welmevia.ui.settings.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class WelcomeActivityTest {

    @Test
    fun pagesThroughTheIntroAndLogsIn() {
        val device = Device()
        val welcome = device.pageThroughWelcome()
        assertEquals(3, welcome.findViewById<ViewPager>(R.id.ac_wl_pager).currentItem)

        device.click(R.id.tv_welcome_4_login)
        device.waitForActivity(LoginWithGoogleActivity::class.java)
    }

    @Test
    fun aboutShowsTheIntroWithoutLogInOrSignUpPage() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        device.chooseInDrawer(R.id.menu_about)
        val about = device.waitForActivity(AboutActivity::class.java)

        assertEquals(3, about.findViewById<ViewPager>(R.id.ac_wl_pager).adapter!!.count)
        assertEquals(View.GONE, about.findViewById<View>(R.id.tv_wl_login).visibility)
        // Nor does its features page point to one.
        device.waitFor { about.findViewById<View>(R.id.tv_welcome_4) != null }
        assertEquals(View.GONE, about.findViewById<View>(R.id.tv_welcome_4).visibility)
    }
}
