/*
 * A data-binding model for the side menu header: it holds the current user, exposes their name as
 * a bindable property, and starts My account from the stored context when the avatar is tapped.
 */
package com.welmevia.ui.root.sidemenu

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.welmevia.BR
import com.welmevia.data.model.contact.Contact
import com.welmevia.ui.userprofile.MyAccountActivity

/**
 * The side menu's header: the current user's name; the avatar opens My account.
 */
class NavigationHeaderViewModel(private val context: Context) : BaseObservable() {

    var currentUser: Contact? = null
        set(value) {
            field = value
            // Notifies the name binding on every set, so the header text follows the user; a null
            // user shows an empty name.
            notifyPropertyChanged(BR.currentUserName)
        }

    @Bindable
    fun getCurrentUserName(): String = currentUser?.toString().orEmpty()

    fun onUserAvatarClick() {
        ContextCompat.startActivity(context, MyAccountActivity.getStartIntent(context), null)
    }
}
