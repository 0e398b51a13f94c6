/*
 * Hosts the archive screen: a list fragment sits in R.id.ar_container and is replaced by a project
 * or item detail fragment that goes onto the back stack. Back and up presses pop that stack before
 * the activity itself finishes. A back stack listener re-derives the title and action bar state
 * from whatever fragment is in the container after each change. onCreate registers the listener
 * and adds the list only on a fresh start, because on recreation the fragment manager restores the
 * existing fragment.
 */
package com.welmevia.ui.archive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.ChangeImageTransform
import android.transition.ChangeTransform
import android.transition.TransitionSet
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.welmevia.R
import com.welmevia.data.model.item.Item
import com.welmevia.helper.TransitionHelper
import com.welmevia.ui.base.BaseActivity

class ArchiveActivity : BaseActivity(), ArchiveNavigator {

    /**
     * One interpolator instance is reused for every shared-element transition this activity
     * builds.
     */
    private val transitionInterpolator = FastOutSlowInInterpolator()

    override fun useSystemActionBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_archive)

        displayHomeAsUp()

        supportActionBar?.setCustomView(R.layout.action_bar_sorting_dropdown)

        supportFragmentManager.addOnBackStackChangedListener(backStackListener)

        // Only on a fresh start; after recreation the restored fragment is already in the
        // container, and adding another would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.ar_container, ArchiveFragment.newInstance(), ARCHIVE_LIST_FRAGMENT_TAG)
                    .commitNow()
        }

        // The listener fires only on back stack changes, so the first title is set here; commitNow
        // above makes the list fragment findable by this point.
        updateTitle()
    }

    override fun onUpPressed(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        when {
            // With one or more detail screens stacked, back removes only the top one; with none,
            // the default back behaviour runs.
            supportFragmentManager.backStackEntryCount >= 1 -> supportFragmentManager.popBackStack()
            else -> super.onBackPressed()
        }
    }

    override fun showItemViewScreen(item: Item, transitionView: View?) {
        val fragment = if (item.isProject)
            ArchiveProjectFragment.newInstance(item)
        else
            ArchiveItemFragment.newInstance(item)

        showItemViewFragment(fragment, transitionView)
    }

    override fun showArchiveList() {
        // A null name with POP_BACK_STACK_INCLUSIVE removes every back stack entry, leaving the
        // list fragment in the container.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun showItemViewFragment(fragment: Fragment, transitionView: View?) {
        val transaction = supportFragmentManager.beginTransaction()

        // A slide animation is used only when there is no shared view; otherwise the
        // shared-element transition below animates the change.
        if (transitionView == null) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            transaction.setCustomAnimations(R.animator.fragment_slide_in_right, R.animator.fragment_slide_out_left)
        }

        // Adding to the back stack lets back or showArchiveList return to the list.
        transaction.replace(R.id.ar_container, fragment).addToBackStack(null)

        if (transitionView != null) {
            val transitionName = transitionView.transitionName

            val transition = TransitionSet()
                    .addTransition(ChangeBounds())
                    .addTransition(ChangeTransform())
                    .addTransition(ChangeImageTransform())
            // 250 ms, with the same interpolator applied to all three transitions.
            transition.duration = 250
            TransitionHelper.setCommonInterpolator(transition, transitionInterpolator)

            fragment.sharedElementEnterTransition = transition
            fragment.sharedElementReturnTransition = transition

            // The target fragment needs a view with the same transition name for the shared
            // element to animate.
            transaction.addSharedElement(transitionView, transitionName)
        }

        // The commit goes ahead even after state has been saved, so the transaction can be lost if
        // the activity is then restored.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Property initializers run at construction, so this listener exists before onCreate registers
     * it.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener { updateTitle() }

    private fun updateTitle() {
        val fragment = supportFragmentManager.findFragmentById(R.id.ar_container)

        when {
            fragment is ArchiveFragment -> {
                setTitle(R.string.menu_archive)
                supportActionBar?.show()
            }
            // Item details keep the action bar, but with the custom sorting view turned off.
            fragment is ArchiveItemFragment -> {
                title = ""
                supportActionBar?.show()
                supportActionBar?.setDisplayShowCustomEnabled(false)
            }
            else -> {
                title = ""
                supportActionBar?.hide()
                supportActionBar?.setDisplayShowCustomEnabled(false)
            }
        }
    }

    override fun onDestroy() {
        // Unregistering keeps the fragment manager from calling updateTitle on a destroyed
        // activity.
        backStackListener?.let { supportFragmentManager.removeOnBackStackChangedListener(it) }

        super.onDestroy()
    }

    companion object {

        private const val ARCHIVE_LIST_FRAGMENT_TAG = "archive_list"

        fun getStartIntent(context: Context): Intent {
            return Intent(context, ArchiveActivity::class.java)
        }
    }
}
