package com.welmevia.app

import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator
import com.welmevia.data.sync.BackgroundSyncJob

/**
 * Builds the app's periodic jobs by tag for the job manager.
 */
class PeriodicJobCreator : JobCreator {

    override fun create(tag: String): Job? = when (tag) {
        BackgroundSyncJob.TAG -> BackgroundSyncJob()
        else -> null
    }
}
