/*
 * Offers five repeat periods as single-choice rows and reports the tapped one to the host
 * activity. The rows are built into an adapter in onCreate, before onCreateDialog looks up which
 * row to pre-check from the period in arguments. A tap both delivers the value and dismisses, so
 * there is no confirm button.
 */
package com.welmevia.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.welmevia.R;
import com.welmevia.data.model.item.ItemRecurringPeriod;

public class RepeatPickerDialogFragment extends BaseDialogFragment {

    private static final String KEY_SELECTED = "keySelected";

    private ArrayAdapter<RepeatValue> mValues;

    public static RepeatPickerDialogFragment newInstance(ItemRecurringPeriod mRecurringPeriod) {
        RepeatPickerDialogFragment f = new RepeatPickerDialogFragment();

        Bundle b = new Bundle();
        b.putSerializable(KEY_SELECTED, mRecurringPeriod);
        f.setArguments(b);

        return f;
    }

    /**
     * Each row pairs the period with its display text; the adapter shows rows through
     * RepeatValue.toString.
     */
    public void addRepeatValue(ItemRecurringPeriod type) {
        RepeatValue v = new RepeatValue();
        v.mValue = type;
        v.mString = type.toInterfaceString();
        mValues.add(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mValues = new ArrayAdapter<RepeatValue>(getActivity(),
                android.R.layout.simple_list_item_single_choice);

        // This order defines the row positions: No is row 0, Yearly row 4.
        addRepeatValue(ItemRecurringPeriod.No);
        addRepeatValue(ItemRecurringPeriod.Daily);
        addRepeatValue(ItemRecurringPeriod.Weekly);
        addRepeatValue(ItemRecurringPeriod.Monthly);
        addRepeatValue(ItemRecurringPeriod.Yearly);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ItemRecurringPeriod mRecurringPeriod = (ItemRecurringPeriod) getArguments().getSerializable(KEY_SELECTED);

        // Periods are compared by identity; a null or unlisted period leaves row 0, No, checked.
        // Passing Weekly stops the loop at i = 2.
        int selected = 0;
        for (int i = 0; i < mValues.getCount(); i++) {
            if (mValues.getItem(i).getValue() == mRecurringPeriod) {
                selected = i;
                break;
            }
        }

        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        b.setTitle(R.string.prompt_pick_repeat);
        b.setSingleChoiceItems(mValues, selected, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (getActivity() instanceof OnRepeatSelectListener) {
                    ((OnRepeatSelectListener) getActivity())
                            .onRepeatSelect(mValues.getItem(which).getValue());
                }

                // Dismisses after every tap, whether or not a listener was found.
                dismiss();
            }
        });
        return b.create();
    }

    private static class RepeatValue {

        private String mString;
        private ItemRecurringPeriod mValue;

        public ItemRecurringPeriod getValue() {
            return mValue;
        }

        @Override
        public String toString() {
            return mString;
        }
    }

    public static interface OnRepeatSelectListener {

        public void onRepeatSelect(ItemRecurringPeriod val);
    }
}
