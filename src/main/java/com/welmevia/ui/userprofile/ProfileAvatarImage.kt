/*
 * Shows the contact's picture and tells its data-bound layout whether there is one, so the layout
 * can switch to the hint; a null contact, or one without a picture, shows no image.
 */
package com.welmevia.ui.userprofile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.model.contact.getPictureBitmap
import com.welmevia.databinding.LayoutCurrentUserAvatarImageBinding

/**
 * A user's avatar, or the "select an image" hint while the user has none.
 */
class ProfileAvatarImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated and attached to this FrameLayout when the view is constructed.
     */
    private val binding = LayoutCurrentUserAvatarImageBinding.inflate(LayoutInflater.from(context), this, true)

    fun setContact(contact: Contact?) {
        val picture = contact?.getPictureBitmap()
        binding.currentUserAvatarImage.setImageBitmap(picture)
        binding.avatarExists = picture != null
        // Applies avatarExists at once instead of on the next frame.
        binding.executePendingBindings()
    }
}
