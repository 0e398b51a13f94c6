/*
 * Inflates the second welcome page and records a welcome-screen visit with page 2 whenever it
 * becomes visible to the user.
 */
package com.welmevia.ui.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.welmevia.R
import com.welmevia.app.analytics.event.TrackVisitScreenEventCommand

class WelcomeFragment2 : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_welcome2, container, false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if(isVisibleToUser) {
            TrackVisitScreenEventCommand(TrackVisitScreenEventCommand.Screen.WELCOME, mapOf("page" to 2)).track()
        }
    }

}
