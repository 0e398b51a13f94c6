/*
 * Lists up to MAX_RESULTS sync results in a RecyclerView that is added in code to the root of the
 * inflated layout. The results are read once in onCreate, on the calling thread, in the order the
 * store's map yields them, so the list does not change while the screen is open. Each row binds
 * the finish time, formatted for the device zone and locale, and a failure flag. Tapping a row
 * starts the details activity with that result's key.
 */
package com.welmevia.ui.syncstatus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.sync.SyncResult
import com.welmevia.databinding.ActivitySyncResultsBinding
import com.welmevia.databinding.ListItemSyncResultBinding
import com.welmevia.ui.base.BaseActivity
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/**
 * The latest sync runs, newest first; failed runs are marked. A row opens that run's details.
 */
class SyncResultsActivity : BaseActivity() {

    override fun useSystemActionBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root must be a ViewGroup because the list is added to it below; the cast throws
        // otherwise.
        val binding: ActivitySyncResultsBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_sync_results, null, false)
        setContentView(binding.root)
        displayHomeAsUp()
        setTitle(R.string.sync_results_title)

        // Map entries become key and result pairs, and the key is what the details screen
        // receives.
        val results = Injection.provideSyncResultStore().loadLatestSyncResults(MAX_RESULTS).toList()
        val list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@SyncResultsActivity)
            adapter = SyncResultsAdapter(results)
        }
        (binding.root as ViewGroup).addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private class SyncResultHolder(val binding: ListItemSyncResultBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class SyncResultsAdapter(private val results: List<Pair<String, SyncResult>>) :
            RecyclerView.Adapter<SyncResultHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                SyncResultHolder(ListItemSyncResultBinding.inflate(layoutInflater, parent, false))

        override fun getItemCount(): Int = results.size

        override fun onBindViewHolder(holder: SyncResultHolder, position: Int) {
            val (uuid, result) = results[position]
            // The finish instant is moved into the device zone before formatting, so the shown
            // time is local.
            val finished = result.timeSyncFinished.atZone(ZoneId.systemDefault())
            // Short date style with medium time style, which in common locales includes seconds.
            holder.binding.setSyncTime(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT, FormatStyle.MEDIUM).format(finished))
            holder.binding.setIsFailedSync(result.finishedWithErrors)
            // Applies the bindings now rather than on the next frame, so the row has its content
            // before it is measured.
            holder.binding.executePendingBindings()
            // Set on every bind, so a recycled row opens the result it currently shows.
            holder.binding.root.setOnClickListener {
                startActivity(SyncResultDetailsActivity.getStartIntent(this@SyncResultsActivity, uuid))
            }
        }
    }

    companion object {
        private const val MAX_RESULTS = 100

        @JvmStatic
        fun getStartIntent(context: Context): Intent = Intent(context, SyncResultsActivity::class.java)
    }
}
