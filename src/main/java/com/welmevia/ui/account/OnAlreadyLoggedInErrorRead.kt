package com.welmevia.ui.account

/**
 * Listener for the "already logged in" login error.
 */
interface OnAlreadyLoggedInErrorRead {
    /** Called once the "already logged in" error has been read. */
    fun onLoggedInErrorRead()
}
