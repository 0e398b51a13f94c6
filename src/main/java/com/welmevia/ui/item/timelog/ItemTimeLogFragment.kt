/*
 * Binds ItemTimeLogViewModel to the layout and to a RecyclerView of logs, and serves as the view
 * model's ItemTimeLogView by showing dialogs and pickers. While resumed, the fragment listens to
 * two sources: the view model's property changes and the timer service's state events from the
 * event bus. Either one leads to showState, which redraws the list and the chronometer. Manual
 * logging goes through two pickers whose results, a date and then a duration, are both handed to
 * the view model. The item id comes from the arguments that newInstance writes.
 */
package com.welmevia.ui.item.timelog

import android.os.Bundle
import android.os.SystemClock
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.model.item.ItemTimeLog
import com.welmevia.data.repository.criteria.contact.ContactByExternalIdQuery
import com.welmevia.databinding.FragmentItemTimeLogBinding
import com.welmevia.databinding.ListItemTimeLogBinding
import com.welmevia.service.ItemTimerService
import com.welmevia.ui.base.BaseFragment
import com.welmevia.ui.dialog.DatePickerDialogFragment
import com.welmevia.ui.dialog.TimePickerDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import java.util.Locale

/**
 * The time logged on an item: the total, the logs (long press deletes one), the running timer
 * (start/stop), and manual logs added from the menu (date, then duration).
 */
class ItemTimeLogFragment : BaseFragment(), ItemTimeLogView,
        DatePickerDialogFragment.OnDateSetListener, TimePickerDialogFragment.OnTimeSetListener {

    /**
     * Lazy, so requireArguments runs only on first use, in onCreate, once the arguments set by
     * newInstance are attached; it throws if the fragment was built without them.
     */
    private val viewModel by lazy { ItemTimeLogViewModel(this, requireArguments().getLong(KEY_ITEM_ID)) }
    private lateinit var binding: FragmentItemTimeLogBinding
    /**
     * Created with the fragment rather than the view, so it survives view recreation; showState
     * replaces its whole list.
     */
    private val logsAdapter = TimeLogsAdapter()

    /**
     * Any property change, whichever property it is, redraws the whole screen; the callback is
     * registered only between onResume and onPause.
     */
    private val propertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) = showState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the add-time action never appears.
        setHasOptionsMenu(true)
        // The bundle is null on first creation; the view model gets it before any view exists.
        viewModel.onRestoreState(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentItemTimeLogBinding.inflate(inflater, container, false)
        // Lets the layout's binding expressions read the view model directly.
        binding.viewModel = viewModel
        binding.timeLogList.layoutManager = LinearLayoutManager(requireContext())
        binding.timeLogList.adapter = logsAdapter
        // The same button toggles: it stops the timer while one is recording and starts one
        // otherwise.
        binding.timeLogEmptyStartTimer.setOnClickListener {
            if (viewModel.isRecordingInProgress) viewModel.onTimerTimeLogStopRequested()
            else viewModel.onTimerTimeLogStartRequested()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Everything set up here is undone in onPause in reverse order, so events and property
        // changes reach the fragment only while it is visible and its binding exists.
        Injection.provideEventBus().register(this)
        viewModel.addOnPropertyChangedCallback(propertyChangedCallback)
        // Started after the callback is added, so a change raised while starting still reaches
        // showState.
        viewModel.start()
    }

    override fun onPause() {
        // Stopped before the callback is removed, mirroring onResume.
        viewModel.stop()
        viewModel.removeOnPropertyChangedCallback(propertyChangedCallback)
        Injection.provideEventBus().unregister(this)
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The view model writes its state, and whatever bundle onSaveState returns is what the
        // superclass saves.
        super.onSaveInstanceState(viewModel.onSaveState(outState))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The item id MENU_ADD_TIME is what onOptionsItemSelected matches.
        menu.add(Menu.NONE, MENU_ADD_TIME, Menu.NONE, R.string.f_itl_add_time).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other menu id is left to the superclass.
        if (item.itemId != MENU_ADD_TIME) return super.onOptionsItemSelected(item)
        viewModel.onManualTimeAddingRequested()
        return true
    }

    /**
     * MAIN delivers the timer event on the main thread whatever thread posts it, so the refresh it
     * triggers can reach showState and the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ItemTimerService.TimerStateChangedEvent) {
        viewModel.onUpdateRequested()
    }

    private fun showState() {
        // A null timeLogs value or a null logs list both show an empty list.
        logsAdapter.logs = viewModel.timeLogs.get()?.logs.orEmpty()
        // A Chronometer displays elapsedRealtime minus base. If the timer's elapsed time is 90000
        // in those milliseconds, base lies 90 s in the past and the clock reads 01:30. With
        // nothing recording, base is now and the clock reads 00:00.
        binding.timeLogChronometer.run {
            // A running timer's clock shows its elapsed time, as its notification does.
            base = SystemClock.elapsedRealtime() - if (viewModel.isRecordingInProgress) ItemTimerService.elapsedTime() else 0
            // start makes the clock tick from base; stop freezes it without changing base.
            if (viewModel.isRecordingInProgress) {
                start()
            } else {
                stop()
            }
        }
    }

    override fun showCannotTrackTimeForNonSyncedItems() {
        AlertDialog.Builder(requireContext())
                .setMessage(R.string.f_itl_cannot_track_not_synced)
                .setPositiveButton(R.string.dialog_ok, null)
                .show()
    }

    override fun showDateForLoggingSelection() {
        // Opens on today's date. The request code lets onDataSet tell this result apart, and both
        // pickers share one tag.
        DatePickerDialogFragment.newInstance(REQUEST_DATE, Calendar.getInstance()).show(childFragmentManager, TAG_PICKER)
    }

    override fun showTimeForLoggingSelection() {
        // Midnight is the starting value so the duration picker opens at 0:00.
        val zero = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
        }
        TimePickerDialogFragment.newInstance(REQUEST_TIME, zero, true).show(childFragmentManager, TAG_PICKER)
    }

    /**
     * Only the delete button forwards the id to the view model; cancel simply dismisses.
     */
    override fun showDeleteTimeLogConfirmation(id: Long) {
        AlertDialog.Builder(requireContext())
                .setMessage(R.string.f_itl_delete_confirmation)
                .setNegativeButton(R.string.dialog_cancel, null)
                .setPositiveButton(R.string.dialog_delete_button) { _, _ -> viewModel.onDeleteTimeLogConfirmed(id) }
                .show()
    }

    override fun onDataSet(requestCode: Int, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Results with any other request code are ignored.
        if (requestCode == REQUEST_DATE) viewModel.onDateForManualTrackSelected(year, monthOfYear, dayOfMonth)
    }

    /** The picked time of day is the duration to log, e.g. 1:30 logs 90 minutes. */
    override fun onTimeSet(requestCode: Int, hourOfDay: Int, minute: Int) {
        // The multiplication is done in Long. The range runs from 0 (0:00) to 1439 minutes
        // (23:59).
        if (requestCode == REQUEST_TIME) viewModel.onTimeForManualTrackSelected(hourOfDay * 60L + minute)
    }

    private inner class TimeLogsAdapter : RecyclerView.Adapter<TimeLogsAdapter.Holder>() {

        /**
         * Each assignment redraws every row through notifyDataSetChanged.
         */
        var logs: List<ItemTimeLog> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        inner class Holder(val binding: ListItemTimeLogBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                Holder(ListItemTimeLogBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = logs.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val log = logs[position]
            // The contact is looked up on every bind, on the main thread.
            val user = Injection.provideContactsRepository().query(ContactByExternalIdQuery(log.userExternalId))
            // The full name is shown when present, otherwise the email. With no matching contact,
            // the text is null and shows nothing.
            holder.binding.liTlUser.text = user?.fullName ?: user?.email
            // A log without a date leaves the date text null.
            holder.binding.liTlDate.text = log.date?.let { DateUtils.formatDateTime(requireContext(), it.time, DateUtils.FORMAT_SHOW_DATE) }
            holder.binding.liTlSpentTime.text = getTimeString(log.timeSpentInMinutes)
            holder.binding.liTlIcon.setImageResource(R.drawable.ic_contact)
            // Returning true consumes the long press, so no click follows; the log itself goes to
            // the view model's delete request.
            holder.binding.root.setOnLongClickListener {
                viewModel.onDeleteTimeLogRequested(log)
                true
            }
        }
    }

    companion object {
        /**
         * The argument key under which newInstance stores the item id and the view model reads it
         * back.
         */
        private const val KEY_ITEM_ID = "item_id"
        private const val TAG_PICKER = "time_log_picker"
        /**
         * Request codes telling the date and time picker results apart; MENU_ADD_TIME is a menu
         * id, so sharing the value 1 with REQUEST_DATE does not mix them up.
         */
        private const val REQUEST_DATE = 1
        private const val REQUEST_TIME = 2
        private const val MENU_ADD_TIME = 1

        @JvmStatic
        fun newInstance(itemId: Long): ItemTimeLogFragment = ItemTimeLogFragment().apply {
            arguments = Bundle().apply { putLong(KEY_ITEM_ID, itemId) }
        }

        /** Minutes as hours and minutes, e.g. 95 -> "1:35". */
        @JvmStatic
        fun getTimeString(minutes: Long): String = String.format(Locale.getDefault(), "%d:%02d", minutes / 60, minutes % 60)
    }
}
