/*
 * Opens the support chat screen. On creation it looks up the signed-in contact, copies the
 * non-empty parts of that profile into the Crisp user session, and then records a visit to the
 * contact-support screen. The contact repository is created lazily, on first use in onCreate.
 */
package com.welmevia.ui.crisp

import android.os.Bundle
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.app.analytics.TrackablePage
import com.welmevia.app.analytics.event.TrackVisitScreenEventCommand
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.repository.DaoRepository
import com.welmevia.data.repository.criteria.contact.CurrentUserQuery
import com.welmevia.ui.base.BaseActivity
import im.crisp.sdk.Crisp

class CrispActivity : BaseActivity(), TrackablePage {
    private val contactRepository: DaoRepository<Contact> by lazy { Injection.provideContactsRepository() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crisp)

        // A null result leaves the Crisp user unchanged. Each field is checked on its own, so
        // blank values are never pushed and a partly filled profile still sends what it has.
        val currentUser = contactRepository.query(CurrentUserQuery())
        if (currentUser != null) {
            // The avatar is only sent for users that have an e-mail
            if (currentUser.email.isNotEmpty()) {
                Crisp.User.setAvatar(currentUser.pictureUrl)
            }
            if (currentUser.email.isNotEmpty()) {
                Crisp.User.setEmail(currentUser.email)
            }
            if (currentUser.fullName.isNotEmpty()) {
                Crisp.User.setNickname(currentUser.fullName)
            }
        }
        trackVisit()
    }

    override fun trackVisit() {
        TrackVisitScreenEventCommand(TrackVisitScreenEventCommand.Screen.CONTACT_SUPPORT, null).track()
    }
}
