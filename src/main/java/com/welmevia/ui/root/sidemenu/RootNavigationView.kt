/*
 * Builds the side menu in code: init inflates and attaches the user header, and inflates the
 * drawer menu only if the menu is still empty. After XML inflation, a version label is filled in.
 * The RootNavigationViewModel drives the header and the My account badge through the
 * IRootNavigationView callbacks. Nothing here loads the user until refresh is called.
 */
package com.welmevia.ui.root.sidemenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.ObservableInt
import com.google.android.material.navigation.NavigationView
import com.welmevia.BuildConfig
import com.welmevia.R
import com.welmevia.databinding.FragmentNavigationHeaderBinding

/**
 * The main screen's side menu (R.menu.main_drawer) with the user header; taps go to
 * NavigationDrawerItemSelectedListener.
 */
class RootNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NavigationView(context, attrs), IRootNavigationView {

    private val badgeCount = ObservableInt(0)
    private val header = FragmentNavigationHeaderBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * Must stay below badgeCount and header, because property initialisers run in order,
     * createViewModel hands this to the view model, and init reads the header binding.
     */
    val viewModel: RootNavigationViewModel = createViewModel()

    init {
        addHeaderView(header.root)
        header.viewModel = viewModel.header
        // Skips inflation when the menu already has items, for example from the view's menu
        // attribute, so the entries are not doubled.
        if (menu.size() == 0) inflateMenu(R.menu.main_drawer)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // findViewById returns null when the layout has no footer view, and then no text is set.
        findViewById<TextView>(R.id.nv_footer_version)?.text =
            context.getString(R.string.label_version) + " " + BuildConfig.VERSION_NAME
    }

    override fun createViewModel() = RootNavigationViewModel(this, NavigationHeaderViewModel(context))

    override fun getCurrentBadgeCount(): ObservableInt = badgeCount

    override fun showAccountBadge(show: Boolean) {
        // A text view showing the badge dot becomes the My account item's action view; setting
        // null removes the badge.
        menu.findItem(R.id.menu_my_account)?.actionView = if (show) {
            TextView(context).apply { text = context.getString(R.string.badge_dot) }
        } else {
            null
        }
    }

    /**
     * Re-reads the current user (name, avatar and badges).
     */
    fun refresh() {
        viewModel.refresh()
        // Runs after viewModel.refresh, which stores the newly queried user in the header model,
        // so the avatar matches the name.
        header.navigationHeaderUserAvatar.setContact(viewModel.header.currentUser)
    }
}
