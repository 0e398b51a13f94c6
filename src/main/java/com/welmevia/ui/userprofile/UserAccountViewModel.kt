/*
 * Turns the current user into the fixed texts, flags and colour that the My account layout binds
 * to. Every value is computed once in the constructor, so showing changed data needs a new
 * instance. A null user gives empty texts, no avatar, an unconfirmed email shown in red and an
 * empty account type.
 */
package com.welmevia.ui.userprofile

import android.content.Context
import androidx.core.content.ContextCompat
import com.welmevia.R
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.model.contact.ContactAccountType
import com.welmevia.data.model.contact.getPictureBitmap

/**
 * What My account shows of the current user; avatar taps go to onAvatarClick.
 */
class UserAccountViewModel(
    context: Context,
    user: Contact?,
    private val onAvatarClick: () -> Unit
) {
    val name: String = user?.fullName.orEmpty()
    val email: String = user?.email.orEmpty()
    val login: String = user?.login.orEmpty()
    /**
     * Calls getPictureBitmap only to learn whether it yields a picture.
     */
    val isAvatarExists: Boolean = user?.getPictureBitmap() != null
    val isEmailConfirmed: Boolean = user != null && isEmailConfirmed(user)
    /**
     * An unconfirmed email, including a missing user, is shown in the red colour.
     */
    val emailColor: Int = ContextCompat.getColor(
        context, if (isEmailConfirmed) R.color.color_text else R.color.color_welmevia_red
    )
    /**
     * The when has no else branch, so it must cover null and every ContactAccountType; adding a
     * type to that enum needs a new branch here.
     */
    val accountType: String = when (user?.accountType) {
        null -> ""
        ContactAccountType.PersonalFree -> context.getString(R.string.label_account_personal_free)
        ContactAccountType.PersonalPremium -> context.getString(R.string.label_account_personal_premium)
        ContactAccountType.TeamFree -> context.getString(R.string.label_account_team_free)
        ContactAccountType.TeamTrial -> context.getString(R.string.label_account_team_trial)
        ContactAccountType.TeamBusiness -> context.getString(R.string.label_account_team_business)
    }

    /**
     * Bound from the layout; forwards to the callback given by the creator, here
     * MyAccountActivity's onAvatarClicked.
     */
    fun onUserAvatarClicked() = onAvatarClick()

    /**
     * isEmailConfirmed is true when emailConfirmed holds any non-empty text; null and empty both
     * count as unconfirmed.
     */
    companion object {
        /**
         * The contact's confirmed e-mail address, empty until it is confirmed (as Contact reads it).
         */
        fun isEmailConfirmed(user: Contact): Boolean = !user.emailConfirmed.isNullOrEmpty()
    }
}
