package com.welmevia.ui.base

/**
 * SyncRefreshListener starts a sync on pull and, registered with the SyncManager, stops the spinner
 * when the sync ends.
 */
typealias SwipeRefreshSyncListener = SyncRefreshListener
