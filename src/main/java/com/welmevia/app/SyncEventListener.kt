package com.welmevia.app

/**
 * Told of the start, errors and end of every sync the sync manager runs. Every callback has an
 * empty default, so a listener overrides only what it needs.
 */
interface SyncEventListener {

    fun onSyncStart() {}

    fun onSyncError(e: Throwable) {}

    /**
     * skipped is true when the sync did not run (too soon after the last one, or no account).
     */
    fun onSyncFinish(errors: List<Throwable>, skipped: Boolean) {}
}
