/*
 * Shows the third welcome page, a vertical list built from features_list.json in the assets, and
 * tracks visits as page 3. The hosting activity must be WelcomeActivity: its about mode hides the
 * footer, and it calls onShow when a page is selected.
 */
package com.welmevia.ui.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welmevia.R
import com.welmevia.app.analytics.event.TrackVisitScreenEventCommand
import com.welmevia.helper.FileHelper

import org.json.JSONArray
import org.json.JSONException

class WelcomeFragment3 : Fragment(), WelcomeActivity.OnSelectedListener {

    private var rvFeatures: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_welcome3, container, false)

        rvFeatures = rootView.findViewById(R.id.rv_welcome_features)
        rvFeatures!!.layoutManager = LinearLayoutManager(activity)
        // About has no next page to sign up or log in on: the footer that points there shows only on
        // the welcome screen.
        if ((activity as WelcomeActivity).isAboutMode) rootView.findViewById<View>(R.id.tv_welcome_4).visibility = View.GONE

        try {
            // If parsing throws JSONException, the trace is printed and the list stays without an
            // adapter, so it shows empty.
            val featuresJson = FileHelper.loadJSONFromAsset(requireContext(), "features_list.json")
            val jsonArray = JSONArray(featuresJson)

            val adapter = WelcomeFeaturesAdapter(jsonArray)
            rvFeatures!!.adapter = adapter
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return rootView
    }

    override fun onShow(position: Int) {
        // Reacts only to position 2, and only once the view exists. The list scrolls down 80
        // pixels after 500 ms, then back by 80 after 800 ms, ending where it started.
        if (position == 2 && rvFeatures != null) {
            rvFeatures!!.postDelayed({
                rvFeatures!!.smoothScrollBy(0, 80)
            }, 500)
            rvFeatures!!.postDelayed({
                rvFeatures!!.smoothScrollBy(0, -80)
            }, 800)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if(isVisibleToUser) {
            TrackVisitScreenEventCommand(TrackVisitScreenEventCommand.Screen.WELCOME, mapOf("page" to 3)).track()
        }
    }
}
