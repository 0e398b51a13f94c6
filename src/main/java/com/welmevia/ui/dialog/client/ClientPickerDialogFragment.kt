/*
 * Builds a non-cancelable dialog that lists the repository's clients below a fixed "none" row and
 * marks the row whose id was passed in. onCreateDialog first calls createListAdapters, which puts
 * the none row in a header adapter, wraps the client adapter with it, and hands the resulting root
 * adapter to the dialog's list. A row click reports that row's client id to the listener found by
 * findListener and closes the dialog. The text field and positive button ask the listener to
 * create a new client with the typed title instead.
 */
package com.welmevia.ui.dialog.client

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.list.customListAdapter
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.model.item.Item
import com.welmevia.data.repository.ItemRepository
import com.welmevia.data.repository.criteria.item.ClientsQuery
import com.welmevia.helper.StringExtensions
import com.welmevia.ui.base.ListenerSeeker
import com.welmevia.ui.dialog.BaseDialogFragment
import com.welmevia.ui.informing.popupnotificator.OnScreenNotificator
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.HeaderAdapter
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter

/**
 * A dialog fragment to pick a client. Shows list of
 * available clients
 *
 * NOTE: mobile uses radio buttons to select necessary client
 */
class ClientPickerDialogFragment : BaseDialogFragment(), DialogInterface.OnClickListener,
    ListenerSeeker<ClientPickerDialogFragment.OnClientSelectListener?> {
    private val itemsRepository: ItemRepository by lazy { Injection.provideItemsRepository() }
    private val onScreenNotificator: OnScreenNotificator by lazy { Injection.provideOnScreenNotificator() }

    private val clientsAdapter by lazy { FastItemAdapter<ClientPickerListItem>() }
    private val noClientHeaderAdapter by lazy { HeaderAdapter<ClientPickerListItem>() }
    private lateinit var rootAdapter: FastAdapter<*>

    /**
     * Reads 0 when newInstance got a null id and stored no key, and 0 matches the none row's
     * external id, so that row starts selected. Throws if the fragment was made without arguments.
     */
    private val selectedClient: Long
        get() = arguments!!.getLong(KEY_CLIENT_ID, 0)

    /**
     * The parent fragment is checked before the host activity, so a parent that implements the
     * interface wins; if neither does, callbacks are silently skipped.
     */
    override fun findListener(): OnClientSelectListener? {
        return if (parentFragment != null && parentFragment is OnClientSelectListener) {
            parentFragment as OnClientSelectListener?
        } else if (activity != null && activity is OnClientSelectListener) {
            activity as OnClientSelectListener?
        } else {
            null
        }
    }

    /**
     * Interface to notify client selected
     */
    interface OnClientSelectListener {
        /**
         * Called when client selected
         *
         * @param id selected client id
         */
        fun onClientSelected(id: Long?)

        /**
         * Called when new client should be created
         *
         * @param title title of the new client
         */
        fun onCreateNewClient(title: String)
    }

    /**
     * Item to represent `No client` item at the top of the list
     */
    class ClientNone(context: Context?) : Item() {
        /**
         * Id 0 is the value ClientPickerListItem checks to hide the icon for this row; the color
         * string is fully transparent ARGB so Color.parseColor still succeeds.
         */
        init {
            setExternalId(0L)
            // Requires an attached fragment; a null context throws here.
            title = context!!.getString(R.string.label_none)
            colorValue = "#00000000"
        }

        companion object {
            private const val serialVersionUID = -2957013232108850341L
        }
    }

    private fun createListAdapters() {
        // Assigns the lateinit rootAdapter, which onCreateDialog needs, so this method must run
        // before the list is attached.
        rootAdapter = noClientHeaderAdapter.wrap(clientsAdapter).fastAdapter
        noClientHeaderAdapter.add(
            ClientPickerListItem(
                ClientNone(context)
            ).withSetSelected(
                selectedClient == 0L
            )
        )

        clientsAdapter.setNewList(buildClients())
        // Returning true marks the click as consumed. The listener receives client.id as is, which
        // may be null.
        clientsAdapter.withOnClickListener { _: View?, _: IAdapter<ClientPickerListItem?>?, item: ClientPickerListItem?, _: Int ->
            val listener = findListener()
            listener?.onClientSelected(item!!.client.id)
            dialog?.dismiss()
            true
        }
    }

    /**
     * Builds [ClientPickerListItem] items from [Item]s
     *
     * @return list of the items
     */
    private fun buildClients(): List<ClientPickerListItem> {
        // Each row's selected flag comes from comparing its id with the argument id. For example,
        // if the argument is 5, only the client with id 5 is checked. If the argument is 0, no
        // client row matches.
        val clients = itemsRepository.query(ClientsQuery())
        val l: MutableList<ClientPickerListItem> =
            ArrayList()
        for (client in clients) {
            l.add(ClientPickerListItem(client).withSetSelected(
                selectedClient == client.id))
        }
        return l
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        createListAdapters()
        // The theme wrapper styles the input field that the dialog adds.
        val materialDialog =
            MaterialDialog(ContextThemeWrapper(context, R.style.AppTheme_Activity_DefaultTextInputLayout))
        materialDialog
                .title(R.string.d_cp_prompt)
                .cancelable(false)
                .noAutoDismiss()
                .customListAdapter(rootAdapter, LinearLayoutManager(materialDialog.context))
                .input(hintRes = R.string.clients_add_client_hint)
                .positiveButton(R.string.clients_list_empty_create_new_client) {
                    // On failure, only a notification is shown; the typed text stays in the field
                    // for correction.
                    if (StringExtensions.isTitleValid(it.getInputField().text.toString())) {
                        findListener()?.onCreateNewClient(it.getInputField().text.toString())
                        it.dismiss()
                    } else {
                        onScreenNotificator.showScreenNotification(it.context, it.context.getString(R.string.error_title_is_required))
                    }
                }
                .neutralButton(R.string.dialog_cancel) {
                    it.dismiss()
                }
        // The dialog is shown here as well as returned to the fragment.
        materialDialog.show()
        return materialDialog
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
    }

    companion object {
        private const val KEY_CLIENT_ID = "keyClientId"
        /**
         * A null clientId leaves the key absent, so selectedClient reads the default 0 and the
         * none row is preselected.
         */
        fun newInstance(clientId: Long?): ClientPickerDialogFragment {
            val fragment =
                ClientPickerDialogFragment()
            val args = Bundle()
            if (clientId != null) {
                args.putLong(KEY_CLIENT_ID, clientId)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
