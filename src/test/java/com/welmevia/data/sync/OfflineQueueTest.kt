package com.welmevia.data.sync

import android.app.AlertDialog
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.model.item.Item
import com.welmevia.data.repository.criteria.item.ItemByGuidQuery
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.postItem
import com.welmevia.testing.textsIn
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(AppTestRunner::class)
class OfflineQueueTest {

    /** Takes the device's network down or brings it back, telling the app's network callbacks as the system does. */
    private fun setNetwork(up: Boolean) {
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        val network = ShadowNetwork.newInstance(1)
        manager.setActiveNetworkInfo(if (!up) null else ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        manager.networkCallbacks.forEach { if (up) it.onAvailable(network) else it.onLost(network) }
    }

    private fun serverCompleted(guid: String) = synchronized(Backend.server) { Backend.server.item(guid).json["completed"] == true }

    @Test
    fun anItemCompletedOfflineStaysPendingAndTheNextSyncSendsIt() {
        val user = Backend.newUser("Team")
        val guid = postItem(user, "Buy milk")
        val device = Device()
        val main = device.logIn(user)
        (main.findViewById<View>(R.id.main_bottom_bar) as ViewGroup).getChildAt(1).performClick()
        val list = main.findViewById<RecyclerView>(R.id.all_items_list)
        device.waitFor { "Buy milk" in textsIn(list) }

        setNetwork(false)
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Buy milk" in textsIn(it) }
            .findViewById<View>(R.id.li_i_icons).performClick()
        device.waitFor { true }
        val dialog = ShadowDialog.getLatestDialog()
        (dialog as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
        (dialog as? androidx.appcompat.app.AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
        val local = { Injection.provideItemsRepository().query(ItemByGuidQuery(guid)) as Item? }
        device.waitFor { local()?.let { it.isCompleted && it.isPending } == true }
        Thread.sleep(500)
        assertNotEquals(true, serverCompleted(guid))

        setNetwork(true)
        Injection.provideSyncManager().requestForceSync()
        device.waitFor { serverCompleted(guid) }
        device.waitFor { local()?.isPending == false }
    }
}
