/*
 * Inflates the last welcome page, whose login text opens Google login and whose sign-up button
 * opens account-type choice, and records a visit with page 4 when it becomes visible.
 */
package com.welmevia.ui.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.welmevia.R
import com.welmevia.app.analytics.event.TrackVisitScreenEventCommand
import com.welmevia.ui.account.ChooseAccountTypeActivity
import com.welmevia.ui.account.LoginWithGoogleActivity

class WelcomeFragment4 : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_welcome4, container, false)

        val tvLogin = rootView.findViewById<View>(R.id.tv_welcome_4_login)
        // Each listener starts the activity from the clicked view's context.
        tvLogin.setOnClickListener { v -> LoginWithGoogleActivity.start(v.context) }

        val btnSignUp = rootView.findViewById<View>(R.id.btn_welcome_4_sign_up)
        btnSignUp.setOnClickListener { v -> ChooseAccountTypeActivity.start(v.context) }

        return rootView
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if(isVisibleToUser) {
            TrackVisitScreenEventCommand(TrackVisitScreenEventCommand.Screen.WELCOME, mapOf("page" to 4)).track()
        }
    }

}
