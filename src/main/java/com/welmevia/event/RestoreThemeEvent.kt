package com.welmevia.event

/**
 * Posted when the stored theme was reset, so open screens apply the default theme again.
 */
class RestoreThemeEvent
