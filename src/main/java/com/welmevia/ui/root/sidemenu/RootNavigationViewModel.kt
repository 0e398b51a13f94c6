package com.welmevia.ui.root.sidemenu

import com.welmevia.app.Injection
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.repository.criteria.contact.CurrentUserQuery
import com.welmevia.ui.userprofile.UserAccountViewModel

/**
 * Keeps the side menu in step with the current user: the header, and a badge on My account while
 * the user's email is not confirmed (counted in the view's badge count).
 */
class RootNavigationViewModel(
    private val view: IRootNavigationView,
    val header: NavigationHeaderViewModel
) {

    fun refresh() {
        val user: Contact? = Injection.provideContactsRepository().query(CurrentUserQuery())
        header.currentUser = user
        val needsAttention = user != null && !UserAccountViewModel.isEmailConfirmed(user)
        view.getCurrentBadgeCount().set(if (needsAttention) 1 else 0)
        view.showAccountBadge(needsAttention)
    }
}
