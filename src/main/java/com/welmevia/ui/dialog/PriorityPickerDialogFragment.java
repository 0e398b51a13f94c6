/*
 * Lists item priorities in a single-choice dialog, pre-checks the one passed in and forwards a tap
 * to the host activity. Only the priority travels in arguments, read back in onCreate before the
 * list needs a checked row.
 */
package com.welmevia.ui.dialog;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.welmevia.R;
import com.welmevia.data.model.item.ItemPriority;
import com.welmevia.ui.adapter.PriorityAdapter;

public class PriorityPickerDialogFragment extends AbstractListFragment<ItemPriority, PriorityAdapter> {

    private static final String TAG_DIALOG = "tagPriorityDialog";
    private static final String KEY_SELECTED = "keySelected";

    private Enum<ItemPriority> mPriority;

    public static PriorityPickerDialogFragment newInstance(ItemPriority priority) {
        PriorityPickerDialogFragment f = new PriorityPickerDialogFragment();
        Bundle b = new Bundle();
        b.putSerializable(KEY_SELECTED, priority);
        f.setArguments(b);
        return f;
    }

    /**
     * Returns early when a dialog with this tag is already attached, so repeated taps cannot stack
     * several pickers.
     */
    public static void show(FragmentActivity activity, ItemPriority priority) {
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.findFragmentByTag(TAG_DIALOG) != null) {
            return;
        }
        PriorityPickerDialogFragment newInstance = newInstance(priority);
        newInstance.show(fm, TAG_DIALOG);
    }

    @Override
    public int getTitle() {
        return R.string.prompt_pick_priority;
    }

    @Override
    public PriorityAdapter createAdapter() {
        return new PriorityAdapter(getActivity());
    }

    /**
     * Uses the enum ordinal as the row index, so the adapter must list priorities in the enum's
     * declaration order; with Low, Normal, High, passing Normal checks row 1.
     */
    @Override
    protected int getCheckedItemPosition() {
        return mPriority.ordinal();
    }

    @Override
    public void onClick(ItemPriority val) {
        // Nothing is delivered when the host activity does not implement the listener.
        if (getActivity() instanceof OnPrioritySelectListener) {
            ((OnPrioritySelectListener) getActivity()).onPrioritySelect(val);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPriority = (ItemPriority) getArguments().getSerializable(KEY_SELECTED);
    }

    public static interface OnPrioritySelectListener {

        public void onPrioritySelect(ItemPriority val);
    }
}
