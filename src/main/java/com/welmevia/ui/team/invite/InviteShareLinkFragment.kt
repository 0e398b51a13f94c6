/*
 * Shows the team's invitation link from the business-info store, or a placeholder string when the
 * link is blank. It shares the link as plain text through the system chooser.
 */
package com.welmevia.ui.team.invite

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.databinding.FragmentInviteShareLinkBinding

/**
 * Invite tab: the team's invitation link (from the last sync of the business info), handed to any
 * app that shares text.
 */
class InviteShareLinkFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentInviteShareLinkBinding.inflate(inflater, container, false)
        val link = Injection.provideBusinessInfoStore().getBusinessInfo().invitationLink.orEmpty()
        binding.frInviteShareLink.text = link.ifBlank { getString(R.string.invite_link_missing) }
        // A blank link disables the button, so the click handler never shares empty text.
        binding.frInviteShare.isEnabled = link.isNotBlank()
        binding.frInviteShare.setOnClickListener {
            // createChooser shows the app picker on every share, even when a default app is set.
            val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
            startActivity(Intent.createChooser(share, getString(R.string.invite_share_button)))
        }
        return binding.root
    }
}
