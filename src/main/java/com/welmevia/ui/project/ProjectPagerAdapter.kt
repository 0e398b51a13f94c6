/*
 * Serves pre-built page fragments from a sparse array keyed by page position, and titles each page
 * from string resources.
 */
package com.welmevia.ui.project

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.welmevia.R
import com.welmevia.app.App

class ProjectPagerAdapter(fm: FragmentManager, private val fragments: SparseArray<Fragment>) :
    FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size()
    }

    /**
     * Only position 1 is titled as the clients tab; every other position, including 0, is titled
     * as projects.
     */
    override fun getPageTitle(position: Int): CharSequence? =
        if (position == 1) {
            App.getString_(R.string.ac_mn_tab_clients)
        } else {
            App.getString_(R.string.ac_mn_tab_projects)
        }
}
