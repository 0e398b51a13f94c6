package com.welmevia.app

import android.content.Context

class AndroidDateChangeEventHandler(private val context: Context) : DateChangeEventHandler
