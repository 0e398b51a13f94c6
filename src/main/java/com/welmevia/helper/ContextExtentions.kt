package com.welmevia.helper

import android.content.Context
import android.net.ConnectivityManager

/**
 * Called as `ContextExtentions.isNetworkAvailable(context)` from Java and Kotlin alike.
 */
object ContextExtentions {

    /** A connection that is still being set up counts as available, as in App.isNetworkAvailable. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return connectivityManager?.activeNetworkInfo?.isConnectedOrConnecting == true
    }
}

fun Context.isNetworkAvailable(): Boolean = ContextExtentions.isNetworkAvailable(this)

/** Property form of [isNetworkAvailable]; callers use both. */
val Context.isNetworkAvailable: Boolean
    @JvmName("isNetworkAvailableProperty")
    get() = ContextExtentions.isNetworkAvailable(this)
