/*
 * Builds the invite screen: a data-bound layout, a toolbar with an invite action, and three tabs
 * in a ViewPager. The activity and its tab fragments share one InviteContactViewModel. The invite
 * action is visible only while the selection is non-empty, and it sends the selected contacts.
 * When the model reports invitations sent, a notification shows and the screen closes; errors open
 * a dialog.
 */
package com.welmevia.ui.team.invite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.welmevia.R
import com.welmevia.databinding.ActivityInviteContactBinding
import com.welmevia.ui.base.BaseActivity

/**
 * Invite people to the team: by email address, from the address book or with the team's
 * invitation link (tabs).
 */
class InviteContactActivity : BaseActivity() {

    private val viewModel by viewModels<InviteContactViewModel> { InviteContactViewModel.Factory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityInviteContactBinding>(this, R.layout.activity_invite_contact)
        binding.viewModel = viewModel
        // The lifecycle owner lets the data-bound layout observe the view model's LiveData.
        binding.lifecycleOwner = this

        binding.acInviteToolbar.run {
            setTitle(R.string.invite_title)
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener { finish() }
            // The menu item is added in code, and a click returns true to consume the event.
            val inviteItem = menu.add(R.string.invite_selected_button)
            inviteItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            inviteItem.setOnMenuItemClickListener {
                viewModel.onInviteSelectedRequested()
                true
            }
            // The selection starts as an empty list, so the item stays hidden until a contact is
            // picked.
            viewModel.selectedContacts.observe(this@InviteContactActivity) { inviteItem.isVisible = !it.isNullOrEmpty() }
        }

        val titles = intArrayOf(R.string.invite_tab_email, R.string.invite_tab_address_book, R.string.invite_tab_link)
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible tab, so the address-book
        // tab reloads in onResume each time it is shown.
        binding.acInvitePager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // getCount limits positions to 0..2, one for each title; any position past 1 gives the
            // link tab.
            override fun getItem(position: Int): Fragment = when (position) {
                0 -> InviteEmailFragment()
                1 -> InviteAddressBookFragment()
                else -> InviteShareLinkFragment()
            }

            override fun getCount(): Int = titles.size

            override fun getPageTitle(position: Int): CharSequence = getString(titles[position])
        }
        binding.acInviteTabsTabs.setupWithViewPager(binding.acInvitePager)

        // Invites from both the email tab and the address-book tab end here, as both go through
        // the shared model.
        viewModel.invitationsSentCommand.observe(this) {
            getOnScreenNotificator().showScreenNotification(this, getString(R.string.invite_sent_toast))
            finish()
        }
        viewModel.showErrorCommand.observe(this) { showErrorDialog(it) }
    }

    companion object {
        fun getStartIntent(context: Context) = Intent(context, InviteContactActivity::class.java)
    }
}
