/*
 * Click callbacks for the join-team screen, set on the layout binding.
 */
package com.welmevia.ui.account

interface JoinTeamClickHandler {
    fun onCreateAccountClick()
    fun onGoogleSignUpClick()
}
