package com.welmevia.event

/**
 * Posted sticky when a requested sync can't run for lack of a network.
 */
class NoNetworkEvent
