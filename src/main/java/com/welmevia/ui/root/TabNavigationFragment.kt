/*
 * Base for a tab fragment that hosts its own child back stack. A subclass supplies the layout, the
 * first screen and the isOnRoot test. This class adds the first screen to the container once and
 * reports each back-stack change to a listener. Visibility changes and toolbar lookups are passed
 * down to whichever child fills the container. resetNavigation clears the stack back to the first
 * screen.
 */
package com.welmevia.ui.root

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.lifecycle.Lifecycle
import com.welmevia.R
import com.welmevia.helper.isTablet
import com.welmevia.ui.base.ToolbarHolder

abstract class TabNavigationFragment : Fragment(), ToolbarHolder {

    internal var isTablet = false
    var navigationDepthChangedListener: OnNavigationDepthChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The retained instance keeps the fragment, and with it the child stack, across
        // configuration changes.
        retainInstance = true
        isTablet = context.isTablet()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // On every back-stack change the subclass is asked whether it is at the root, and the
        // answer goes to the listener if one is set.
        childFragmentManager.addOnBackStackChangedListener {
            navigationDepthChangedListener?.onDepthChanged(isOnRoot())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutRes(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root is added only on a fresh start; after a restore, the child manager already
        // holds the stack. commitNow lets findCurrentFragment see the root immediately.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.tab_master_navigation_container, createRootFragment())
                .commitNow()
        }
    }

    override fun onHiddenChanged(isHidden: Boolean) {
        super.onHiddenChanged(isHidden)
        val current = findCurrentFragment()
        // Hiding this fragment marks its visible child as not user-visible, and showing it again
        // marks the child visible.
        current?.setUserVisibleHint(!isHidden)
    }

    fun resetNavigation() {
        // popBackStackImmediate throws once state is saved, so the reset is skipped then. A null
        // name with the inclusive flag pops every entry, while the root stays, since it was added
        // without a back-stack entry.
        if (!childFragmentManager.isDestroyed && !childFragmentManager.isStateSaved) {
            childFragmentManager.popBackStackImmediate(null, POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun findToolbar(): Toolbar? {
        val current = findCurrentFragment()
        // A toolbar comes back only when the current child is at least started and is itself a
        // ToolbarHolder; otherwise the result is null.
        return if (current != null && current.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && current is ToolbarHolder) {
            (current as ToolbarHolder).findToolbar()
        } else {
            null
        }
    }

    abstract fun getLayoutRes(): Int

    abstract fun createRootFragment(): Fragment

    abstract fun isOnRoot(): Boolean

    /**
     * The child now in the container, which is the top of this tab's stack, or null before the
     * root is added.
     */
    internal fun findCurrentFragment(): Fragment? {
        return childFragmentManager.findFragmentById(R.id.tab_master_navigation_container)
    }
}
