/*
 * A dialog lists alert time choices: a header row for no alert, then fixed times whose last entry
 * leads to a date picker. The current choice lives in selectedTime, taken from saved state before
 * the arguments and pushed onto the list in onResume. Clicking a row with timeUnit 1 opens a
 * nested DateTimePickerDialogFragment, whose set or cancel callback returns here; any other row
 * writes selectedTime directly. On OK the choice goes to the parent fragment if it implements the
 * listener, otherwise to the activity.
 */
package com.welmevia.ui.item.alert.timechooser

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.customListAdapter
import com.google.common.collect.Iterators
import com.welmevia.R
import com.welmevia.data.model.item.ItemAlert
import com.welmevia.ui.dialog.DateTimePickerDialogFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.HeaderAdapter
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import org.parceler.Parcels
import java.util.Date

class AlertTimePickerDialogFragment : DialogFragment(), DateTimePickerDialogFragment.OnDateTimePickerListener {

    interface OnAlertTimeSelectedListener {
        /**
         * Receives null when no alert time is chosen.
         */
        fun onAlertTimeSelected(alertTime: ItemAlert.Time?)
    }

    private val alertTimesAdapter by lazy { FastItemAdapter<AlertTimeListItem>() }
    /**
     * Holds only the null row; wrapping places it in the same list as the time items.
     */
    private val noAlertHeaderAdapter by lazy { HeaderAdapter<AlertTimeListItem>() }

    /**
     * Assigned in createListAdapters from onCreateDialog; onResume and the date picker callbacks
     * rely on that having run first.
     */
    private lateinit var rootAdapter: FastAdapter<*>

    private var selectedTime: ItemAlert.Time? = null

    private var relativeAlertsAllowed = false

    /**
     * Stays -1 until a click moves the selection away from another row.
     */
    private var previousSelection = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over the arguments, so a choice made before recreation is kept;
        // arguments must be set, as newInstance does.
        selectedTime = if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CURRENT_SELECTED_TIME)) {
            Parcels.unwrap<ItemAlert.Time>(savedInstanceState.getParcelable(KEY_CURRENT_SELECTED_TIME))
        } else if (arguments!!.containsKey(KEY_CURRENT_SELECTED_TIME)) {
            Parcels.unwrap<ItemAlert.Time>(arguments!!.getParcelable(KEY_CURRENT_SELECTED_TIME))
        } else {
            null
        }

        relativeAlertsAllowed = arguments!!.getBoolean(KEY_RELATIVE_ALERTS_ALLOWED, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key is written on every save, so after recreation it is always present and the
        // arguments are not consulted.
        outState.putParcelable(KEY_CURRENT_SELECTED_TIME, Parcels.wrap(selectedTime))
        super.onSaveInstanceState(outState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        createListAdapters()
        // Requires the fragment to be attached, since context must be non-null.
        val dialog = MaterialDialog(context!!)
        dialog.title(R.string.alert_list_dialog_title)
            .customListAdapter(rootAdapter, LinearLayoutManager(dialog.context))
            .positiveButton(R.string.dialog_ok) {
                val timeListener = parentFragment
                val activityListener = activity as? OnAlertTimeSelectedListener
                // The parent fragment is preferred; the activity is used only when the parent is
                // absent or does not implement the listener.
                if (timeListener != null && timeListener is OnAlertTimeSelectedListener) {
                    timeListener.onAlertTimeSelected(selectedTime)
                } else if (activityListener != null) {
                    activityListener.onAlertTimeSelected(selectedTime)
                }
            }
            .negativeButton(R.string.dialog_cancel)
        dialog.show()
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Runs again on every resume, including after the nested date picker closes.
        showSelectedTimeOnList()
    }

    private fun showSelectedTimeOnList() {
        for (i in 0 until rootAdapter.itemCount) {
            val item = rootAdapter.getItem(i) as AlertTimeListItem
            // A picked date rarely equals the list entry's own Time, so two times that both have
            // timeUnit 1 count as a match; only the first matching row is selected.
            val alertTimesEqual = selectedTime == item.time || (
                selectedTime != null && selectedTime!!.timeUnit == 1 &&
                item.time != null && item.time!!.timeUnit == 1
            )
            if (alertTimesEqual) {
                rootAdapter.select(i)
                break
            }
        }
    }

    private fun createListAdapters() {
        rootAdapter = noAlertHeaderAdapter.wrap(alertTimesAdapter).fastAdapter
        // The no-alert row starts selected exactly when no time was passed in or restored.
        noAlertHeaderAdapter.add(AlertTimeListItem(context!!, null).withSetSelected(selectedTime == null))
        alertTimesAdapter.setNewList(buildAlertTimeItems())
        alertTimesAdapter.withOnClickListener { _, _, item, i ->
            if (!item.isSelected) {
                val oldSelection = alertTimesAdapter.selections
                if (oldSelection.isNotEmpty()) {
                    previousSelection = oldSelection.iterator().next()
                    alertTimesAdapter.deselect()
                    alertTimesAdapter.notifyItemChanged(previousSelection)
                }
                alertTimesAdapter.select(i)
            }
            val selectedItem = Iterators.get(alertTimesAdapter.selectedItems.iterator(), 0)
            // With timeUnit 1 the choice is only stored once the date picker reports back; other
            // rows are stored at once.
            if (selectedItem != null &&
                selectedItem.time != null &&
                selectedItem.time!!.timeUnit == 1
            ) {
                showConcreteTimeSelectionDialog()
            } else {
                processTimeSelection(selectedItem)
            }
            true
        }
    }

    private fun showConcreteTimeSelectionDialog() {
        DateTimePickerDialogFragment
            .newInstance(buildTimePickerTime())
            .show(childFragmentManager, null)
    }

    private fun buildTimePickerTime(): Long {
        // Seeds the picker with the stored date when one exists, else with the current time.
        if (selectedTime != null &&
            selectedTime!!.timeUnit == 1 &&
            selectedTime!!.specifiedTime != null
        ) {
            return selectedTime!!.specifiedTime!!.time
        }
        return System.currentTimeMillis()
    }

    private fun processTimeSelection(listItem: AlertTimeListItem?) {
        // Expects a selected item; a null one throws here.
        selectedTime = listItem!!.time
    }

    private fun buildAlertTimeItems(): List<AlertTimeListItem> {
        // Entries are enabled when relative alerts are allowed or when they carry a specifiedTime,
        // so with relative alerts disallowed only such entries can be picked.
        return POSSIBLE_ALERT_TIME.map {
            AlertTimeListItem(context!!, it)
                .withSetSelected(it == selectedTime)
                .withEnabled(relativeAlertsAllowed || it.specifiedTime != null)
        }
    }

    override fun onDateTimeCancel() {
        // Restores the row selected before the date row was clicked, then reselects whatever row
        // matches the unchanged selectedTime.
        rootAdapter.deselect()
        rootAdapter.select(previousSelection)
        showSelectedTimeOnList()
    }

    override fun onDateTimeSet(milliseconds: Long) {
        selectedTime = ItemAlert.Time(Date(milliseconds))
        rootAdapter.deselect()
        // The final row is the date entry, and storing it as previousSelection makes a later
        // cancel return to it.
        previousSelection = rootAdapter.itemCount - 1
        rootAdapter.select(previousSelection)
    }

    companion object {

        private const val KEY_CURRENT_SELECTED_TIME = "current_selected_time"
        private const val KEY_RELATIVE_ALERTS_ALLOWED = "relative_alerts_allowed"

        fun newInstance(
            currentSelectedTime: ItemAlert.Time?,
            relativeAlertTimeAllowed: Boolean
        ): AlertTimePickerDialogFragment {
            val args = Bundle()
            // Omitted when null, so onCreate then falls back to no selection.
            if (currentSelectedTime != null) {
                args.putParcelable(KEY_CURRENT_SELECTED_TIME, Parcels.wrap(currentSelectedTime))
            }
            args.putBoolean(KEY_RELATIVE_ALERTS_ALLOWED, relativeAlertTimeAllowed)
            return AlertTimePickerDialogFragment().apply { arguments = args }
        }

        /**
         * Built once per process, so the closing Date() entry holds the moment the companion was
         * initialised; it must stay last because onDateTimeSet selects the last row.
         */
        private val POSSIBLE_ALERT_TIME = mutableListOf<ItemAlert.Time>().apply {
            add(ItemAlert.Time(4, 0))
            add(ItemAlert.Time(4, 5))
            add(ItemAlert.Time(4, 10))
            add(ItemAlert.Time(4, 15))
            add(ItemAlert.Time(4, 30))
            add(ItemAlert.Time(3, 1))
            add(ItemAlert.Time(3, 2))
            add(ItemAlert.Time(Date()))
        }
    }
}
