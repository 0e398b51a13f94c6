/*
 * Combined date and time picker dialog that returns the chosen moment as epoch milliseconds.
 * Optional start, minimum and maximum values go in the arguments only when given. At attach time a
 * listener is taken from the parent fragment or, failing that, the activity. onCreateDialog
 * inflates a layout holding a tab strip, a DatePicker and a TimePicker; initViews binds them,
 * applies the bounds and starting value, and switches visibility as tabs change. OK reads both
 * pickers into one Calendar and reports its milliseconds; Cancel reports a cancel. Both buttons
 * dismiss the dialog.
 */
package com.welmevia.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.heapanalytics.android.internal.HeapInternal;
import com.welmevia.R;

import java.util.Calendar;

public class DateTimePickerDialogFragment extends BaseDialogFragment {
    /**
     * All three keys are optional; containsKey, not a sentinel value, decides whether each is
     * present.
     */
    private static final String KEY_MILLISECONDS = "milliseconds";
    private static final String KEY_MIN_DATE_TIME = "min_date_time";
    private static final String KEY_MAX_DATE_TIME = "max_date_time";

    public interface OnDateTimePickerListener {
        void onDateTimeSet(long timeInMilliseconds);
        void onDateTimeCancel();
    }

    /**
     * The view fields are assigned in initViews and read later by the OK handler, so they are
     * valid only after onCreateDialog has run.
     */
    private TabLayout tabsView;
    private DatePicker datePicker;
    private TimePicker timePicker;
    /**
     * Set in onAttach; the null checks in the button handlers guard use before attach.
     */
    private OnDateTimePickerListener onDateTimePickerListener;

    public static DateTimePickerDialogFragment newInstance() {
        return newInstance(null);
    }

    /**
     * Passing null leaves the pickers at their defaults and the range unbounded.
     */
    public static DateTimePickerDialogFragment newInstance(Long milliseconds) {
        return newInstance(milliseconds, null, null);
    }

    public static DateTimePickerDialogFragment newInstance(
            Long milliseconds, Long minDateTime, Long maxDateTime) {
        Bundle arguments = new Bundle();
        DateTimePickerDialogFragment dateTimePickerDialogFragment
                = new DateTimePickerDialogFragment();
        // Null values are left out of the bundle, so an absent bound stays distinct from a bound
        // of 0.
        if (milliseconds != null) {
            arguments.putLong(KEY_MILLISECONDS, milliseconds);
        }
        if (minDateTime != null) {
            arguments.putLong(KEY_MIN_DATE_TIME, minDateTime);
        }
        if (maxDateTime != null) {
            arguments.putLong(KEY_MAX_DATE_TIME, maxDateTime);
        }

        dateTimePickerDialogFragment.setArguments(arguments);
        return dateTimePickerDialogFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The parent fragment is preferred. If neither it nor the activity implements the
        // interface, attaching fails at once with ClassCastException instead of later on a click.
        if (getParentFragment() instanceof OnDateTimePickerListener) {
            onDateTimePickerListener = (OnDateTimePickerListener) getParentFragment();
        } else if (activity instanceof OnDateTimePickerListener) {
            onDateTimePickerListener = (OnDateTimePickerListener) activity;
        } else {
            throw new ClassCastException(
                    "Caller activity or parent fragment must implement OnDateTimePickerListener");
        }
    }

    @NonNull
    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ViewGroup customLayout = (ViewGroup) LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_date_time_picker, null);

        // The containsKey check is needed because getLong returns 0 for a missing key, which would
        // read as the epoch.
        Long milliseconds = getArguments().containsKey(KEY_MILLISECONDS)
                ? getArguments().getLong(KEY_MILLISECONDS) : null;

        // Must run before the dialog is shown so the picker fields used by the OK handler are set.
        initViews(getArguments(), customLayout, milliseconds);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setView(customLayout);
        builder.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // heap tracking
                HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog,
                        which);
                if (onDateTimePickerListener != null) {
                    // clear() drops the current moment's seconds and milliseconds: choosing 10:30
                    // gives 10:30:00.000.
                    Calendar calendar = Calendar.getInstance();
                    calendar.clear();
                    // Month is zero-based and hour is on the 24-hour clock. Picking 3:05 PM sets
                    // hour 15, minute 5, and with the earlier clear the seconds are 0.
                    calendar.set(
                            datePicker.getYear(),
                            datePicker.getMonth(),
                            datePicker.getDayOfMonth(),
                            timePicker.getCurrentHour(),
                            timePicker.getCurrentMinute());
                    // The value comes from the device's default time zone, since
                    // Calendar.getInstance uses it.
                    onDateTimePickerListener.onDateTimeSet(calendar.getTimeInMillis());
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // heap tracking
                HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog,
                        which);
                // Cancel is reported to the listener, unlike a dismissal by tapping outside, which
                // reaches neither handler.
                if (onDateTimePickerListener != null) {
                    onDateTimePickerListener.onDateTimeCancel();
                }
                dialog.dismiss();
            }
        });

        return builder.create();
    }

    private void initViews(Bundle arguments, ViewGroup customLayout, Long milliseconds) {
        tabsView = (TabLayout) customLayout.findViewById(R.id.date_time_picker_dialog_tabs);
        datePicker = (DatePicker) customLayout.findViewById(
                R.id.date_time_picker_dialog_date_picker);
        timePicker = (TimePicker) customLayout.findViewById(
                R.id.date_time_picker_dialog_time_picker);

        // Each tab's tag holds the picker it shows, so the listener compares by identity and needs
        // no positions.
        tabsView.addTab(tabsView.newTab().setText(R.string.dialog_select_date_time_date_tab_title)
                .setTag(datePicker));
        tabsView.addTab(tabsView.newTab().setText(R.string.dialog_select_date_time_time_tab_title)
                .setTag(timePicker));
        // TabLayout selects the first tab when it is added, before this listener is registered.
        // That first selection fires no callback, so the starting visibility comes from the
        // layout.
        tabsView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // heap tracking
                HeapInternal.capture_com_google_android_material_tabs_TabLayout_OnTabSelectedListener_onTabSelected(
                        tab);
                // Showing one picker and hiding the other keeps only one visible at a time.
                if (tab.getTag() == datePicker) {
                    datePicker.setVisibility(View.VISIBLE);
                    timePicker.setVisibility(View.GONE);
                } else if (tab.getTag() == timePicker) {
                    timePicker.setVisibility(View.VISIBLE);
                    datePicker.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting a tab changes nothing on screen; it is only recorded for tracking.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // heap tracking
                HeapInternal.capture_com_google_android_material_tabs_TabLayout_OnTabSelectedListener_onTabSelected(
                        tab);
            }
        });

        // The minimum and maximum are applied before init so that the starting date is set within
        // any given range.
        if (arguments.containsKey(KEY_MIN_DATE_TIME)) {
            datePicker.setMinDate(arguments.getLong(KEY_MIN_DATE_TIME));
        }

        if (arguments.containsKey(KEY_MAX_DATE_TIME)) {
            datePicker.setMaxDate(arguments.getLong(KEY_MAX_DATE_TIME));
        }

        // With no starting value, the pickers keep whatever the widgets show after inflation.
        if (milliseconds != null) {
            Calendar autoCalendar = Calendar.getInstance();
            autoCalendar.setTimeInMillis(milliseconds);
            datePicker.init(autoCalendar.get(Calendar.YEAR),
                    autoCalendar.get(Calendar.MONTH),
                    autoCalendar.get(Calendar.DAY_OF_MONTH), null);
            // HOUR_OF_DAY gives 0 to 23, matching the 24-hour value the time picker expects.
            timePicker.setCurrentHour(autoCalendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(autoCalendar.get(Calendar.MINUTE));
        }
    }
}
