/*
 * Schedules an hourly job, with the android-job library, that runs a sync whenever the network is
 * connected.
 */
package com.welmevia.data.sync

import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import com.welmevia.app.Injection
import java.util.concurrent.TimeUnit

/**
 * Periodic full sync while the app is in the background, when a network is connected.
 */
class BackgroundSyncJob : Job() {

    override fun onRunJob(params: Params): Result {
        Injection.provideSyncManager().sync(null)
        // Returns SUCCESS whatever the sync did, so the job never asks the library for a retry.
        return Result.SUCCESS
    }

    companion object {
        const val TAG = "background_sync"

        @JvmStatic
        fun schedule() {
            // setUpdateCurrent(true) replaces an existing request with this tag, so repeated calls
            // keep a single periodic job.
            JobRequest.Builder(TAG)
                .setPeriodic(TimeUnit.HOURS.toMillis(1))
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setUpdateCurrent(true)
                .build()
                .schedule()
        }
    }
}
