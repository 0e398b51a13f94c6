/*
 * Android DateChangeEventHandler whose Context parameter is neither stored nor used.
 */
package com.welmevia.app

import android.content.Context

class AndroidDateChangeEventHandler(context: Context) : DateChangeEventHandler
