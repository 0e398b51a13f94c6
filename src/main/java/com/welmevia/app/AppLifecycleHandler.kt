/*
 * Only onActivityStarted and onActivityStopped act on the count; every other lifecycle callback is
 * empty. Listeners sit in a copy-on-write set, so adding one while a notification loop runs is
 * allowed.
 */
package com.welmevia.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Counts started activities and tells listeners when the app becomes visible (first start) or
 * hidden (last stop). Registered by App.onCreate.
 */
object AppLifecycleHandler : Application.ActivityLifecycleCallbacks {

    private val listeners = CopyOnWriteArraySet<OnApplicationStateChangedListener>()
    private var startedActivities = 0

    fun addListener(listener: OnApplicationStateChangedListener) {
        listeners.add(listener)
    }

    override fun onActivityStarted(activity: Activity) {
        // The post-increment compares the old count, so only 0 to 1 fires visible=true. A second
        // activity starting (1 to 2) fires nothing.
        if (startedActivities++ == 0) {
            listeners.forEach { it.onAppBecameVisible(true) }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // The > 0 check keeps a stop without a matching start from driving the count negative.
        // Only 1 to 0 fires visible=false.
        if (startedActivities > 0 && --startedActivities == 0) {
            listeners.forEach { it.onAppBecameVisible(false) }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
