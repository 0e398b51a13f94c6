/*
 * Wraps a third-party material time picker so the chosen time is routed to a parent fragment or
 * activity along with a caller-chosen request code. The start time comes from the given calendar,
 * or the current time when none is given, and the dark theme follows night mode.
 */
package com.welmevia.ui.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welmevia.app.Injection;
import com.welmevia.helper.SystemHelper;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;

public class TimePickerDialogFragment extends TimePickerDialog implements TimePickerDialog.OnTimeSetListener {

    private final static String KEY_REQUEST_CODE = "keyRequestCode";

    /**
     * The request code lets one host tell several pickers apart, since all of them call the same
     * listener method.
     */
    public static TimePickerDialogFragment newInstance(int requestCode, @Nullable Calendar calendar, boolean is24Hour) {
        Calendar c = calendar;
        if (c == null) {
            c = Calendar.getInstance();
        }
        int hourOfDay = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);

        TimePickerDialogFragment f = new TimePickerDialogFragment();
        // Registers the fragment as its own time-set listener so the library calls back into
        // onTimeSet below.
        f.initialize(f, hourOfDay, minute, second, is24Hour);
        f.setVersion(Version.VERSION_1);
        f.setThemeDark(SystemHelper.isNightMode(Injection.provideContext()));

        Bundle args = new Bundle();
        args.putInt(KEY_REQUEST_CODE, requestCode);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-registers the listener on every creation, because a fragment re-created by the system
        // skips newInstance and its initialize call.
        setOnTimeSetListener(this);
    }

    @Nullable
    private TimePickerDialogFragment.OnTimeSetListener findListener() {
        Fragment fragment = getParentFragment();
        if (fragment instanceof TimePickerDialogFragment.OnTimeSetListener) {
            return (TimePickerDialogFragment.OnTimeSetListener) fragment;
        }

        FragmentActivity activity = getActivity();
        if (activity instanceof TimePickerDialogFragment.OnTimeSetListener) {
            return (TimePickerDialogFragment.OnTimeSetListener) activity;
        }

        return null;
    }

    @Override
    public void onTimeSet(TimePickerDialog dialog, int hourOfDay, int minute, int second) {
        TimePickerDialogFragment.OnTimeSetListener listener = findListener();
        if (listener != null) {
            // A missing request code reads as -1; seconds from the picker are dropped, only hour
            // and minute are passed on.
            int requestCode = getArguments().getInt(KEY_REQUEST_CODE, -1);
            listener.onTimeSet(requestCode, hourOfDay, minute);
        }
    }

    public interface OnTimeSetListener {
        public void onTimeSet(int requestCode, int hourOfDay, int minute);
    }
}
