/*
 * Singleton that registers one default-network callback with ConnectivityManager when it is built,
 * and passes the callback's onAvailable and onLost events to every listener. getInstance builds it
 * once from the application context, so the callback is registered once per process.
 */
package com.welmevia.app

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Tells its listeners when the default network comes up or goes away. One shared instance.
 */
class ConnectivityChangedHandler private constructor(context: Context) {

    /**
     * Copy-on-write, so listeners added or removed from other threads do not disturb a forEach
     * running on the callback thread.
     */
    private val listeners = CopyOnWriteArraySet<OnConnectivityChangeListener>()

    init {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                listeners.forEach { it.onNetworkEstablished() }
            }

            override fun onLost(network: Network) {
                listeners.forEach { it.onNetworkLost() }
            }
        })
    }

    fun addListener(listener: OnConnectivityChangeListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: OnConnectivityChangeListener) {
        listeners.remove(listener)
    }

    companion object {
        @Volatile
        private var instance: ConnectivityChangedHandler? = null

        /**
         * Synchronized so two first calls cannot build two instances and register two callbacks.
         * The application context keeps an activity from being held by the instance.
         */
        @Synchronized
        fun getInstance(context: Context): ConnectivityChangedHandler =
            instance ?: ConnectivityChangedHandler(context.applicationContext).also { instance = it }
    }
}
