/*
 * Callbacks ConnectivityChangedHandler calls when the default network comes up or is lost.
 */
package com.welmevia.app

interface OnConnectivityChangeListener {

    fun onNetworkEstablished()

    fun onNetworkLost()
}
