/*
 * Shows the details of one finished sync run, found by a UUID carried in the launching intent that
 * getStartIntent builds. In onCreate the layout is inflated and the result is loaded from the
 * store. A single text view then gets one line of counts per entity, plus error lines and red text
 * when the run finished with errors. The home button only closes the screen.
 */
package com.welmevia.ui.syncstatus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.sync.EntitySyncResult
import com.welmevia.data.sync.SyncEntityType
import com.welmevia.data.sync.SyncResult
import com.welmevia.data.sync.SyncResultStore
import com.welmevia.databinding.ActivitySyncResultDetailsBinding
import com.welmevia.helper.getColorFromAttr
import com.welmevia.ui.base.BaseActivity
import org.jetbrains.anko.textColor
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

class SyncResultDetailsActivity : BaseActivity() {

    private val syncResultsStore: SyncResultStore by lazy {
        Injection.provideSyncResultStore()
    }
    /**
     * A missing extra becomes an empty string, so the store lookup still gets a non-null key.
     */
    private val syncUuid by lazy { intent.getStringExtra(EXTRA_SYNC_UUID) ?: "" }
    /**
     * Loaded on first access, which happens in onCreate; a null result leaves the details text
     * empty and the title unchanged.
     */
    private val syncResult by lazy { syncResultsStore.loadSyncResultByUuid(syncUuid) }
    private lateinit var binding: ActivitySyncResultDetailsBinding

    companion object {

        private const val EXTRA_SYNC_UUID = "com.welmevia.sync_uuid"

        fun getStartIntent(context: Context, syncUuid: String): Intent {
            return Intent(context, SyncResultDetailsActivity::class.java).apply {
                putExtra(EXTRA_SYNC_UUID, syncUuid)
            }
        }
    }

    override fun useSystemActionBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned here, before displayDetails reads its views.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_sync_result_details, null, false)
        setContentView(binding.root)
        displayHomeAsUp()
        displayDetails(syncResult)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun displayDetails(result: SyncResult?) {
        if (result == null) {
            binding.syncResultDetailsText.text = ""
            return
        }

        // The finish time is moved to the device's zone so the title shows local time: a short
        // date, a space, then a medium time.
        val zonedDateTime = result.timeSyncFinished.atZone(ZoneId.systemDefault())
        title = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).format(zonedDateTime) + " " +
                DateTimeFormatter.ofLocalizedTime(FormatStyle.MEDIUM).format(zonedDateTime)

        // One line per entity, e.g. "items sent: 2, received: 0, added: 0, updated: 1, removed:
        // 0".
        var text = result.syncResultsByEntity.joinToString("\n") {
            "${it.entityType.getDisplayedSyncEntityName()} " +
                    "sent: ${it.sentToServerCount}, " +
                    "received: ${it.receivedFromServerCount}, " +
                    "added: ${it.addedCount}, updated: ${it.updatedCount}, " +
                    "removed: ${it.removedCount}"
        }

        if (result.finishedWithErrors) {
            // A blank line separates the counts from the error lines.
            text += "\n\n${result.syncResultsByEntity.getErrorDescription()}"
        }

        binding.syncResultDetailsText.text = text
        // Red marks a failed run; otherwise the theme's primary text color is resolved from its
        // attribute.
        binding.syncResultDetailsText.textColor = if (result.finishedWithErrors) {
            ContextCompat.getColor(this, R.color.color_welmevia_red)
        } else {
            getColorFromAttr(android.R.attr.textColorPrimary, TypedValue(), true)
        }
    }

    /**
     * Any type not listed is shown as "unknown".
     */
    private fun SyncEntityType.getDisplayedSyncEntityName(): CharSequence = when(this) {
        SyncEntityType.ITEM_INSTANCES -> "recurring"
        SyncEntityType.ITEMS -> "items"
        SyncEntityType.CONTACTS -> "contacts"
        else -> "unknown"
    }

    /**
     * Only entities flagged with errors produce a line, each giving the API method, HTTP code and
     * response.
     */
    private fun List<EntitySyncResult>.getErrorDescription(): CharSequence =
            filter { it.isFinishedWithErrors }
                    .joinToString("\n") { "error: ${it.apiErrorMethod} HTTP ${it.apiErrorHttpCode} ${it.apiErrorResponse}" }

}
