/*
 * Inflates the first welcome page and renders its headline string as HTML. Each time the pager
 * reports the page visible, it records a welcome-screen visit with page 1.
 */
package com.welmevia.ui.intro

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.welmevia.R
import com.welmevia.app.analytics.event.TrackVisitScreenEventCommand

class WelcomeFragment1 : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_welcome1, container, false)

        val textView = rootView.findViewById<TextView>(R.id.tv_welcome_1)
        textView.text = Html.fromHtml(getString(R.string.splash_screen_1_headline))

        return rootView
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // The hint can arrive with false when the page leaves view, and only true is tracked.
        if(isVisibleToUser) {
            TrackVisitScreenEventCommand(TrackVisitScreenEventCommand.Screen.WELCOME, mapOf("page" to 1)).track()
        }
    }

}
