package com.welmevia.ui.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welmevia.app.Injection;
import com.welmevia.helper.SystemHelper;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

/**
 * A material date picker that reports the chosen date to a listener along with a caller-given
 * request code. Both factories set the starting date, the picker version and a dark theme that
 * follows the system night mode, and store the request code in the arguments. On each creation the
 * fragment registers itself as the library's date listener. It then forwards each date to the
 * first parent fragment or activity implementing its own OnDateSetListener.
 */
public class DatePickerDialogFragment extends DatePickerDialog
        implements DatePickerDialog.OnDateSetListener {
    public interface OnDateSetListener {
        void onDataSet(int requestCode, int year, int monthOfYear, int dayOfMonth);
    }

    private static final String KEY_REQUEST_CODE = "keyRequestCode";

    /**
     * A null calendar starts the picker on the current date. Month is Calendar's zero-based value,
     * so March is passed as 2.
     */
    public static DatePickerDialogFragment newInstance(int requestCode, @Nullable Calendar calendar) {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialogFragment instance = new DatePickerDialogFragment();
        // The instance itself is passed as the library's date listener.
        instance.initialize(instance, year, month, day);
        instance.setVersion(DatePickerDialog.Version.VERSION_2);
        boolean isDarkTheme = SystemHelper.isNightMode(Injection.provideContext());
        instance.setThemeDark(isDarkTheme);

        Bundle args = new Bundle();
        args.putInt(KEY_REQUEST_CODE, requestCode);
        instance.setArguments(args);

        return instance;
    }

    /**
     * Starts on today and caps the selectable range at today, so no future date can be picked.
     */
    public static DatePickerDialogFragment newLimitedInstance(int requestCode) {
        Calendar maxDate = Calendar.getInstance();
        int year = maxDate.get(Calendar.YEAR);
        int month = maxDate.get(Calendar.MONTH);
        int day = maxDate.get(Calendar.DAY_OF_MONTH);
        DatePickerDialogFragment instance = new DatePickerDialogFragment();
        instance.initialize(instance, year, month, day);
        instance.setMaxDate(maxDate);
        instance.setVersion(DatePickerDialog.Version.VERSION_2);
        boolean isDarkTheme = SystemHelper.isNightMode(Injection.provideContext());
        instance.setThemeDark(isDarkTheme);

        Bundle args = new Bundle();
        args.putInt(KEY_REQUEST_CODE, requestCode);
        instance.setArguments(args);

        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering again here covers a fragment the framework recreated with the no-arg
        // constructor, which never went through a factory.
        setOnDateSetListener(this);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        OnDateSetListener listener = findListener();
        if (listener != null) {
            // The request code lets one listener tell several pickers apart; -1 is returned if the
            // argument is missing.
            int requestCode = getArguments().getInt(KEY_REQUEST_CODE, -1);
            // monthOfYear is passed through unchanged and stays zero-based.
            listener.onDataSet(requestCode, year, monthOfYear, dayOfMonth);
        }
    }

    @Nullable
    private OnDateSetListener findListener() {
        // The parent fragment is checked first, then the activity; null means the chosen date is
        // dropped.
        final Fragment fragment = getParentFragment();
        if (fragment instanceof OnDateSetListener) {
            return (OnDateSetListener)fragment;
        }

        final FragmentActivity activity = getActivity();
        if (activity instanceof OnDateSetListener) {
            return (OnDateSetListener)activity;
        }

        return null;
    }
}
