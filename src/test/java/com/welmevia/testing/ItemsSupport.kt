package com.welmevia.testing

import android.view.View
import com.daimajia.swipe.SwipeLayout
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.model.item.Item
import com.welmevia.data.repository.criteria.item.AllItemsQuery
import com.welmevia.data.repository.criteria.item.ItemByGuidQuery
import com.welmevia.ui.item.base.ChildGroupActivity
import com.welmevia.ui.item.itemedit.ItemEditorActivity
import com.welmevia.ui.item.itemview.ItemViewActivity
import com.welmevia.ui.permission.PermissionsListActivity
import com.welmevia.ui.permission.add.PermissionAddingActivity
import org.junit.Assert.fail
import java.io.File

/** The item [guid] in the device's database. */
fun localItem(guid: String): Item? = Injection.provideItemsRepository().query(ItemByGuidQuery(guid))

/** The item titled [title] in the device's database. */
fun localItemTitled(title: String): Item? = Injection.provideItemsRepository().query(AllItemsQuery()).firstOrNull { it.title == title }

/** Taps [view] as a user does; fails, saying why, where a user couldn't. */
fun Device.tap(view: View) {
    host.click(view)?.let { fail(it) }
}

/**
 * Taps a list's "Completed" row with [tapRow] and returns the popup listing them. A user taps again when a tap left
 * the list as it was: on a loaded CI machine such taps were lost now and then.
 */
fun Device.openCompletedPopup(tapRow: () -> Unit): ChildGroupActivity {
    tapRow()
    try {
        return waitForActivity(ChildGroupActivity::class.java, 10_000)
    } catch (timedOut: IllegalStateException) {
        tapRow()
    }
    return waitForActivity(ChildGroupActivity::class.java)
}

/**
 * Creates an item from the shown tab's create menu ([entry]: "New task", "New event", "New note") and the editor, as
 * a user does, and waits until the server has given it its id.
 */
fun Device.createItem(title: String, entry: String = "New task"): Item {
    click("New item")
    click(entry)
    waitForActivity(ItemEditorActivity::class.java)
    type(R.id.item_editor_title, title)
    click(R.id.item_editor_save)
    waitFor { localItemTitled(title)?.let { it.externalId != 0L && !it.isPending } == true }
    return localItemTitled(title)!!
}

/** Opens the item titled [title] by tapping its row in the All items tab; returns its screen. */
fun Device.openItem(title: String): ItemViewActivity {
    click("All items")
    waitForShown(title)
    click(title)
    val view = waitForActivity(ItemViewActivity::class.java)
    waitForShown(title)
    return view
}

/** Swipes or drags [view] (testing/DeviceHost.gesture), then lets the device settle. */
fun Device.gesture(view: View, dx: Float, dy: Float, holdMillis: Long = 0) {
    host.gesture(view, dx, dy, holdMillis)
    idle(500)
}

/** Swipes the row showing [text] towards its start, as a user uncovers the actions under it. */
fun Device.swipeRow(text: String) {
    val row = rowShowing(text)
    gesture(row, -row.width * 0.8f, 0f)
}

/** Asks to attach a file from the shown item view's floating menu: the device's permission prompt comes. */
fun Device.askToAttachFile() {
    click("Add to this item")
    click("Attach a file")
    click("Attach a file")
}

/**
 * Attaches [file] from the shown item view's floating menu: the user lets the app read their files in the device's
 * permission prompt (shown the first time only) and picks the file in the device's documents app.
 */
fun Device.attachFile(file: File) {
    askToAttachFile()
    waitFor {
        host.answerPermissions(true)
        host.pick(file) == null
    }
}

/** The row of a shown list that shows [text]: the swipe layout holding it. */
fun Device.rowShowing(text: String): View {
    fun row() = host.candidates(text, false).firstNotNullOfOrNull { shown ->
        generateSequence(shown) { it.parent as? View }.firstOrNull { it is SwipeLayout }
    }
    waitFor { row() != null }
    return row()!!
}

/** On the shown sharing list, adds [name] with the [level] picked from the levels list, as a user does. */
fun Device.shareWith(name: String, level: String) {
    click(R.id.ed_pr_add_permissions)
    waitForActivity(PermissionAddingActivity::class.java)
    waitForShown(name)
    click(name)
    waitForShown(level)
    click(level)
    waitForActivity(PermissionsListActivity::class.java)
}

/** Completes the item titled [title] from its row in the All items tab: its type icon, then the confirmation. */
fun Device.completeFromRow(title: String) {
    click("All items")
    tap(rowShowing(title).findViewById(R.id.li_i_icons))
    confirmDialog()
}
