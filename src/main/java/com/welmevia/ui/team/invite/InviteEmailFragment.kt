/*
 * Reads a name and an email address from the form and checks the address against Android's email
 * pattern. It then passes one contact to the shared model's invite call. The send button stays
 * disabled while the model reports sending.
 */
package com.welmevia.ui.team.invite

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.welmevia.R
import com.welmevia.databinding.FragmentInviteEmailBinding
import com.welmevia.ui.team.ContactData

/**
 * Invite tab: one person by name and email address.
 */
class InviteEmailFragment : Fragment() {

    private val viewModel by activityViewModels<InviteContactViewModel> { InviteContactViewModel.Factory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentInviteEmailBinding.inflate(inflater, container, false)
        binding.frInviteSend.setOnClickListener {
            val email = binding.frInviteEmail.text.toString().trim()
            // An invalid address shows an error on the field, and nothing is sent.
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                binding.frInviteEmail.error = getString(R.string.error_email_is_not_valid)
                return@setOnClickListener
            }
            // Blank name fields become null.
            viewModel.invite(listOf(ContactData(
                binding.frInviteFirstName.text.toString().trim().ifEmpty { null },
                binding.frInviteLastName.text.toString().trim().ifEmpty { null },
                email
            )))
        }
        // Observed with the view's lifecycle, since the observer touches this view's binding.
        viewModel.isSending.observe(viewLifecycleOwner) { binding.frInviteSend.isEnabled = it != true }
        return binding.root
    }
}
