/*
 * Lists address-book email entries as selectable rows and keeps the selection in the
 * activity-scoped InviteContactViewModel, which the activity's toolbar also reads. showContacts
 * runs on every resume, on pull-to-refresh and after the permission is granted. Without
 * READ_CONTACTS it shows the allow-access views. Otherwise it reads the address book on a
 * background thread, then rebuilds the list on the UI thread and marks the rows already in the
 * model's selection. A reload therefore keeps the contacts picked earlier.
 */
package com.welmevia.ui.team.invite

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract.CommonDataKinds.Email
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.welmevia.databinding.FragmentInviteAddressBookBinding
import com.welmevia.ui.team.ContactData
import org.jetbrains.anko.doAsync

/**
 * Invite tab: the address book's people with an email address, to pick for inviting (the screen's
 * toolbar sends the picked ones). Reading the address book needs READ_CONTACTS, asked for here.
 */
class InviteAddressBookFragment : Fragment() {

    /**
     * activityViewModels gives this tab the same instance as the activity and the other tabs.
     */
    private val viewModel by activityViewModels<InviteContactViewModel> { InviteContactViewModel.Factory() }

    private lateinit var binding: FragmentInviteAddressBookBinding

    private val contactsAdapter = FastItemAdapter<ContactSelectableItem>().apply {
        withSelectable(true)
        withMultiSelect(true)
        withSelectWithItemUpdate(true)
        // Each click passes the row's contact and its isSelected value to the model; returning
        // true consumes the click.
        withOnClickListener { _, _, item, _ ->
            viewModel.onContactSelectionChanged(item.contact, item.isSelected)
            true
        }
    }

    /**
     * Registered at construction, before the fragment is created, as the activity-result API
     * needs; a denial leaves the allow-access views shown.
     */
    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) showContacts()
    }

    private val isAccessGranted: Boolean
        get() = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInviteAddressBookBinding.inflate(inflater, container, false)
        binding.frInviteRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.frInviteRecycler.adapter = contactsAdapter
        binding.frInviteAllowAccess.setOnClickListener { permissionRequest.launch(Manifest.permission.READ_CONTACTS) }
        binding.frInviteSwipeRefresh.setOnRefreshListener { showContacts() }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        showContacts()
    }

    private fun showContacts() {
        // Permission is checked on each call, so a grant made in system settings is picked up on
        // the next resume.
        val granted = isAccessGranted
        binding.frInviteAllowAccessContainer.visibility = if (granted) View.GONE else View.VISIBLE
        binding.frInviteAllowAccess.visibility = if (granted) View.GONE else View.VISIBLE
        binding.frInviteSwipeRefresh.isEnabled = granted
        // Without access, the empty-state views are hidden and the allow-access views take their
        // place.
        if (!granted) {
            setEmptyStateVisible(false)
            return
        }
        // The resolver is taken on the UI thread; the background block uses only it and touches no
        // views.
        val resolver = requireContext().contentResolver
        doAsync {
            val contacts = readAddressBook(resolver)
            activity?.runOnUiThread {
                // The fragment may have been detached while the query ran; the result is then
                // dropped.
                if (!isAdded) return@runOnUiThread
                val selected = viewModel.selectedContacts.value.orEmpty()
                // The in check uses equals, so a row counts as selected when an equal ContactData
                // is in the selection.
                contactsAdapter.setNewList(contacts.map { ContactSelectableItem(it).withSetSelected(it in selected) })
                // Stops the refresh spinner whether or not a pull started the load.
                binding.frInviteSwipeRefresh.isRefreshing = false
                setEmptyStateVisible(contacts.isEmpty())
            }
        }
    }

    private fun setEmptyStateVisible(visible: Boolean) {
        binding.frInviteEmptyImage.visibility = if (visible) View.VISIBLE else View.GONE
        binding.frInviteEmptyTextHint.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** One entry for each email address; the display name is split at its first space. */
    private fun readAddressBook(resolver: android.content.ContentResolver): List<ContactData> {
        // The columns are read by index in this order: name 0, address 1, photo URI 2.
        val projection = arrayOf(Email.DISPLAY_NAME_PRIMARY, Email.ADDRESS, Email.PHOTO_URI)
        val contacts = mutableListOf<ContactData>()
        resolver.query(Email.CONTENT_URI, projection, null, null, Email.DISPLAY_NAME_PRIMARY)?.use { cursor ->
            while (cursor.moveToNext()) {
                // Rows without an address are skipped.
                val email = cursor.getString(1) ?: continue
                val name = cursor.getString(0)?.trim().orEmpty()
                // Example: "Ann Lee Roe" gives first name Ann and last name "Lee Roe"; "Ann" alone
                // gives Ann and null; an empty name gives two nulls.
                val firstName = name.substringBefore(' ').ifEmpty { null }
                val lastName = name.substringAfter(' ', "").trim().ifEmpty { null }
                contacts += ContactData(firstName, lastName, email, cursor.getString(2))
            }
        }
        // distinct keeps the first of any entries that compare equal.
        return contacts.distinct()
    }
}
