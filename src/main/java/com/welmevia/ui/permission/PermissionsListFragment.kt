/*
 * newInstance packs the optional item and the permission list into arguments through a wrapper and
 * a parcelable mapper; createPresenter unpacks them for PermissionsListPresenter. The presenter
 * then drives the screen through PermissionsListContract.View. Row taps and the add button go to
 * the presenter. Requests to choose levels or add people, along with the edited list, are
 * forwarded to the host activity. Results the host sends back are passed on to the presenter. The
 * screen switches between a private-sharing placeholder and the permission list.
 */
package com.welmevia.ui.permission

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.welmevia.R
import com.welmevia.data.serialization.base.UnwrapperFactory
import com.welmevia.data.serialization.base.WrapperFactory
import com.welmevia.data.mapper.PermissionListParcelableMapper
import com.welmevia.data.model.ItemPermissionWrapper
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemAction
import com.welmevia.data.model.permission.ItemPermission
import com.welmevia.databinding.FragmentEditPermissionsBinding
import com.welmevia.ui.base.BaseFragment
import com.welmevia.ui.dialog.NotPermittedDialogFragment
import com.welmevia.ui.permission.add.ContactItemModel

/**
 * The sharing list of an item (or of the default sharing when there is no item): one row per
 * permission, a tap changes its level, the button adds people. Every change is handed to the host
 * ([PermissionsListContainerListener]) as the new permission list.
 */
class PermissionsListFragment : BaseFragment(), PermissionsListContract.View {

    private lateinit var binding: FragmentEditPermissionsBinding
    private lateinit var presenter: PermissionsListContract.Presenter
    /**
     * Set only between onAttach and onDetach; each forwarding call uses a safe call, so anything
     * sent after detach is dropped.
     */
    private var containerListener: PermissionsListContainerListener? = null
    /**
     * Created with the fragment, so its rows outlive view recreation until showSharing or
     * showNotShared replaces them.
     */
    private val permissionsAdapter = FastItemAdapter<PermissionListItem>()

    override fun createPresenter(): PermissionsListContract.Presenter {
        val args = requireArguments()
        // A missing item argument, as stored by newInstance for a null item, gives a null item:
        // the default-sharing case.
        val item = args.getParcelable<Parcelable>(ARG_ITEM)?.let { UnwrapperFactory.buildForType<Item>(Item::class.java).unwrap(it) }
        // The permissions argument must be present, and newInstance always writes it; without it
        // the non-null assertion throws.
        val permissions = PermissionListParcelableMapper().unmarshal(args.getParcelableArrayList<android.os.Parcelable>(ARG_PERMISSIONS)!!)
        return PermissionsListPresenter(item, permissions, this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        checkActivityImplementation(PermissionsListContainerListener::class.java)
        // A host activity that does not implement PermissionsListContainerListener makes this cast
        // throw ClassCastException.
        containerListener = activity as PermissionsListContainerListener
    }

    override fun onDetach() {
        containerListener = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate, once the arguments are attached, and given the saved state before any
        // view exists.
        presenter = createPresenter()
        presenter.onRestoreState(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditPermissionsBinding.inflate(inflater, container, false)
        binding.edPrPermissionList.layoutManager = LinearLayoutManager(context)
        binding.edPrPermissionList.adapter = permissionsAdapter
        // Only the tapped row's permission wrapper reaches the presenter; returning true marks the
        // click handled.
        permissionsAdapter.withOnClickListener { _, _, row, _ ->
            presenter.onPermissionClicked(row.permissionWrapper)
            true
        }
        // Fixed texts of the placeholder shown by showNotShared.
        binding.edPrPrivateSharingBodyContainer.edPrItemTitle.setText(R.string.pr_li_private_title)
        binding.edPrPrivateSharingBodyContainer.edPrItemDescription.setText(R.string.pr_li_private_subtitle)
        binding.edPrAddPermissions.setOnClickListener { presenter.onAddPermissionsClicked() }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only the first.
        presenter.start()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter writes its state into the bundle before the superclass saves it.
        presenter.onSaveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun showPermissionSelecting(item: ContactItemModel) {
        containerListener?.showSelectPermissionLevel(item)
    }

    override fun showEveryonePermissionSelecting() {
        containerListener?.showSelectEveryonePermissionLevel()
    }

    override fun showAddPermissions(item: Item?) {
        containerListener?.showAddPermissionsScreen(item)
    }

    override fun showSharing(permissions: List<ItemPermissionWrapper>) {
        // showSharing and showNotShared each set both visibilities, so exactly one of the
        // placeholder and the list is visible after either call.
        binding.edPrPrivateSharing.visibility = View.GONE
        binding.edPrPermissionList.visibility = View.VISIBLE
        // Each permission becomes a new row and setNewList replaces every existing row.
        permissionsAdapter.setNewList(permissions.map { PermissionListItem(requireContext(), it) })
    }

    override fun showNotShared() {
        binding.edPrPrivateSharing.visibility = View.VISIBLE
        binding.edPrPermissionList.visibility = View.GONE
        // Leaves the hidden list with no rows.
        permissionsAdapter.clear()
    }

    override fun showNotPermittedAction(message: String) {
        showError(message)
    }

    /** True when the action is refused; the refusal has then been explained. */
    override fun showNotPermittedActionRationale(action: ItemAction, item: Item): Boolean =
            !NotPermittedDialogFragment.checkActionPermitted(baseActivity, action, item)

    override fun onPermissionAddingResult(contactId: String, permissionLevel: Int) {
        // The level the host's screen picked for this contact goes to the presenter.
        presenter.onPermissionLevelSelected(contactId, permissionLevel)
    }

    override fun onPermissionsEditingResult(editedPermissions: List<ItemPermission>) {
        // The edited list goes straight to the host; it is dropped when the fragment is detached.
        containerListener?.onPermissionsEditingResult(editedPermissions)
    }

    override fun onPermissionRemoved(principalId: String) {
        // A removal reported by the host becomes a delete request for that principal.
        presenter.onDeletePermissionClicked(principalId)
    }

    companion object {
        private const val ARG_ITEM = "item"
        private const val ARG_PERMISSIONS = "permissions"

        /**
         * A null item is stored as a null parcelable, which createPresenter turns back into a null
         * item.
         */
        fun newInstance(item: Item?, permissions: List<ItemPermission>) = PermissionsListFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_ITEM, item?.let { WrapperFactory.buildForType<Item>(Item::class.java).wrap(it) })
                putParcelableArrayList(ARG_PERMISSIONS, PermissionListParcelableMapper().marshal(permissions))
            }
        }
    }
}
