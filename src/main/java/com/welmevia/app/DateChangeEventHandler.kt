package com.welmevia.app

/**
 * Source of device date changes. Nothing in the app subscribes to it yet, so it has no members.
 */
interface DateChangeEventHandler
