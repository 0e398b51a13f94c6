package com.welmevia.ui.item.all

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.postItem
import com.welmevia.testing.textsIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class AllItemsFragmentTest {

    @Test
    fun completingAnItemSendsItToTheServer() {
        val user = Backend.newUser("Team")
        val guid = postItem(user, "Buy milk")
        val device = Device()
        val main = device.logIn(user)
        main.findViewById<View>(R.id.main_bottom_bar).let { (it as android.view.ViewGroup).getChildAt(1).performClick() }
        val list = main.findViewById<RecyclerView>(R.id.all_items_list)
        device.waitFor { "Buy milk" in textsIn(list) }

        (0 until list.childCount).map { list.getChildAt(it) }.first { "Buy milk" in textsIn(it) }
            .findViewById<View>(R.id.li_i_icons).performClick()
        device.waitFor { true }
        val dialog = ShadowDialog.getLatestDialog()
        (dialog as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
        (dialog as? androidx.appcompat.app.AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()

        device.waitFor { synchronized(Backend.server) { Backend.server.item(guid).json["completed"] == true } }
    }
}
