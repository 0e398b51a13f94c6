/*
 * Asks for a repeat interval with a number picker limited to 1 through 365, starting at the value
 * passed in arguments. OK sends the picked number to the host activity if it implements the
 * listener; Cancel closes without a callback.
 */
package com.welmevia.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.welmevia.R;

public class RecurringIntervalDialogFragment extends DialogFragment {
    /**
     * Bounds of the picker, inclusive on both ends.
     */
    private static final int MIN_RECURRING_INTERVAL = 1;
    private static final int MAX_RECURRING_INTERVAL = 365;

    private static final String KEY_RECURRING_INTERVAL = "keyRecurringInterval";

    public static RecurringIntervalDialogFragment newInstance(final int interval) {
        RecurringIntervalDialogFragment fragment = new RecurringIntervalDialogFragment();
        Bundle b = new Bundle();
        b.putInt(KEY_RECURRING_INTERVAL, interval);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return createDialogNumberPicker();
    }

    private AlertDialog createDialogNumberPicker() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_title_recurring_interval);

        final NumberPicker numberPicker = new NumberPicker(getActivity());
        numberPicker.setMinValue(MIN_RECURRING_INTERVAL);
        numberPicker.setMaxValue(MAX_RECURRING_INTERVAL);
        // When no interval was stored, getInt returns 0, which lies below the minimum.
        numberPicker.setValue(getRecurringInterval());
        builder.setView(numberPicker);

        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The picker is read at click time, so the value sent is whatever the user last
                // scrolled to.
                if (getActivity() instanceof OnRecurringIntervalSelectListener) {
                    ((OnRecurringIntervalSelectListener) getActivity()).onRecurringIntervalSelected(numberPicker.getValue());
                }
            }
        });
        builder.setNegativeButton(android.R.string.cancel, null);

        return builder.create();
    }

    private int getRecurringInterval() {
        return getArguments().getInt(KEY_RECURRING_INTERVAL);
    }

    public interface OnRecurringIntervalSelectListener {

        void onRecurringIntervalSelected(int val);
    }
}
