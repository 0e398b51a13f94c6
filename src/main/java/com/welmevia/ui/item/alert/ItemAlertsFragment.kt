/*
 * Hosts the editable list of an item's alerts. It reads the alerts and a relative-alerts flag from
 * its arguments, hands them to an AlertsPresenter, and renders whatever list the presenter pushes
 * back through showAlerts. Clicks on alert rows or the footer add row go to the presenter, which
 * calls back to open an AlertTimePickerDialogFragment. The chosen time returns through
 * onAlertTimeSelected. Instances should come from newInstance, because onCreate requires the
 * alerts argument.
 */
package com.welmevia.ui.item.alert

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.common.base.Preconditions
import com.welmevia.R
import com.welmevia.data.mapper.AlertListParcelableMapper
import com.welmevia.data.model.item.ItemAlert
import com.welmevia.ui.base.BaseFragment
import com.welmevia.ui.item.alert.timechooser.AlertTimePickerDialogFragment
import com.welmevia.widget.PaddingDividerItemDecoration
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FooterAdapter
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter

class ItemAlertsFragment : BaseFragment(), AlertsContract.View, AlertTimePickerDialogFragment.OnAlertTimeSelectedListener {

    private lateinit var alertList: RecyclerView

    private lateinit var alertsAdapter: FastItemAdapter<IItem<*, *>>
    /**
     * Created lazily and filled with a single AddAlertListItem. It wraps alertsAdapter, so the add
     * row sits after all alert rows. The id distributor is turned off, so the footer item gets no
     * generated identifier.
     */
    private val newAlertFooterAdapter: FooterAdapter<AddAlertListItem> by lazy {
        FooterAdapter<AddAlertListItem>().apply {
            withUseIdDistributor(false)
        }
    }

    private var onAlertsChangedListener: OnItemAlertsChangedListener? = null

    private lateinit var presenter: AlertsContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fails with IllegalArgumentException if the alerts list was not supplied. The !! throws
        // first if there are no arguments at all.
        Preconditions.checkArgument(arguments!!.getParcelableArrayList<Parcelable>(KEY_ALERTS) != null)

        // onAttach runs before onCreate, so the listener handed to the presenter is already
        // resolved here.
        presenter = createPresenter()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment takes precedence over the activity. If neither implements the
        // listener, attaching fails with ClassCastException.
        onAlertsChangedListener = when {
            parentFragment is OnItemAlertsChangedListener -> parentFragment
            context is OnItemAlertsChangedListener -> context
            else -> throw ClassCastException("Caller activity or parent fragment must implement OnItemAlertsChangedListener")
        } as OnItemAlertsChangedListener?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.layout_item_alerts, container, false)

        alertList = rootView.findViewById(R.id.item_alert_list)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        alertList.addItemDecoration(
                PaddingDividerItemDecoration(
                        context!!,
                        DividerItemDecoration.VERTICAL,
                        resources.getDimensionPixelOffset(R.dimen.divider_left_margin),
                        0))

        alertList.layoutManager = LinearLayoutManager(context!!)
        alertList.isNestedScrollingEnabled = false

        alertsAdapter = FastItemAdapter()
        // Both item kinds route to the presenter. Returning true marks every click as consumed.
        alertsAdapter.withOnClickListener { _, _, item, _ ->
            when (item) {
                is AlertListItem -> presenter.onEditAlertTimeRequested(item.alert.alertTime)
                is AddAlertListItem -> presenter.onAddAlertRequested()
            }
            true
        }

        // The view can be created again while the lazy footer adapter survives, so the footer is
        // cleared before adding. This keeps exactly one add row.
        alertList.adapter = newAlertFooterAdapter.wrap(alertsAdapter)
        newAlertFooterAdapter.clear()
        newAlertFooterAdapter.add(AddAlertListItem())

        // Called once alertsAdapter is initialised, so a showAlerts call from the presenter finds
        // the adapter ready.
        presenter.onRestoreState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // Starts the presenter on every resume, not only the first.
        presenter.start()
    }

    /**
     * Turns the Parcelable list stored by newInstance back into ItemAlert objects. The !! would
     * throw on a missing list, which onCreate has already ruled out.
     */
    override fun createPresenter(): AlertsContract.Presenter =
            AlertsPresenter(
                    this,
                    AlertListParcelableMapper().unmarshal(arguments!!.getParcelableArrayList(KEY_ALERTS)!!),
                    onAlertsChangedListener,
                    arguments!!.getBoolean(KEY_RELATIVE_ALERTS_ALLOWED)
            )

    /**
     * The presenter writes its state into the bundle before the superclass saves its own.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        presenter.onSaveState(outState)

        super.onSaveInstanceState(outState)
    }

    override fun showAlerts(alerts: List<ItemAlert>) {
        // Replaces every alert row at once. The footer adapter keeps the add row after the new
        // list.
        alertsAdapter.setNewList(alerts.map { alert -> AlertListItem(alert) })
    }

    override fun showNewAlertTimePicker(relativeAlertsAllowed: Boolean) {
        showTimeSelector(null, relativeAlertsAllowed)
    }

    override fun showAlertTimeEditingPicker(alertTime: ItemAlert.Time, relativeAlertTimeAllowed: Boolean) {
        showTimeSelector(alertTime, relativeAlertTimeAllowed)
    }

    /**
     * A null time is passed through to the presenter unchanged.
     */
    override fun onAlertTimeSelected(alertTime: ItemAlert.Time?) = presenter.onAlertTimeChosen(alertTime)

    private fun showTimeSelector(editingAlertTime: ItemAlert.Time?, relativeAlertTimeAllowed: Boolean) {
        val dialog = AlertTimePickerDialogFragment.newInstance(editingAlertTime, relativeAlertTimeAllowed)
        // Shown with a null tag, so each call adds a separate dialog fragment.
        dialog.show(childFragmentManager, null)
    }

    companion object {
        private const val KEY_ALERTS = "com.welmevia.alerts"
        private const val KEY_RELATIVE_ALERTS_ALLOWED = " com.welmevia.relative_allowed"

        /**
         * Packs the alerts as a Parcelable list, plus the flag, into the arguments bundle.
         * onCreate and createPresenter read these back.
         */
        fun newInstance(itemAlerts: List<ItemAlert>, relativeAlertsAllowed: Boolean): ItemAlertsFragment {
            val fragment = ItemAlertsFragment()
            val arguments = Bundle()

            arguments.putParcelableArrayList(
                    KEY_ALERTS,
                    AlertListParcelableMapper().marshal(itemAlerts))
            arguments.putBoolean(KEY_RELATIVE_ALERTS_ALLOWED, relativeAlertsAllowed)

            fragment.arguments = arguments

            return fragment
        }
    }
}
