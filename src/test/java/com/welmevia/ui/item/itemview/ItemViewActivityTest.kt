package com.welmevia.ui.item.itemview

import android.app.AlertDialog
import android.content.DialogInterface
import com.welmevia.R
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.ui.item.itemedit.ItemEditorActivityTest
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class ItemViewActivityTest {

    @Test
    fun showsATaskAndArchivesItOnTheServer() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        val task = ItemEditorActivityTest.createTask(device, "Plan the trip")

        val view = device.start(ItemViewActivity::class.java,
                ItemViewActivity.getStartIntent(RuntimeEnvironment.getApplication(), task.id!!, false, false))
        device.waitFor { view.window.decorView.hasText("Plan the trip") }

        shadowOf(view).clickMenuItem(R.id.item_view_archive_item)
        device.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        positiveButton()
        device.waitFor { view.isFinishing }
        synchronized(Backend.server) { assertTrue(Backend.server.item(task.guid).archived) }
        assertNull(ItemEditorActivityTest.local(task.guid))
    }

    private fun positiveButton() {
        when (val dialog = ShadowDialog.getLatestDialog()) {
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            is AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            else -> error("no alert dialog: $dialog")
        }
    }

    private fun android.view.View.hasText(text: String): Boolean = when (this) {
        is android.widget.TextView -> this.text?.toString() == text && isShown
        is android.view.ViewGroup -> (0 until childCount).any { getChildAt(it).hasText(text) }
        else -> false
    }
}
