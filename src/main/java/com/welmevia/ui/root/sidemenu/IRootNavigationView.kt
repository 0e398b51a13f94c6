/*
 * View contract for the root navigation screen, bound to RootNavigationViewModel, with an
 * observable badge count and a switch for the account badge.
 */
package com.welmevia.ui.root.sidemenu

import androidx.databinding.ObservableInt
import com.welmevia.ui.base.BaseMvvmView

interface IRootNavigationView : BaseMvvmView<RootNavigationViewModel> {

    fun getCurrentBadgeCount(): ObservableInt

    fun showAccountBadge(show: Boolean)
}
