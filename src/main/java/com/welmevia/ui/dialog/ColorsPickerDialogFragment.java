/*
 * Single-choice dialog that lists colour strings from its arguments with the given colour checked
 * first. It reports the picked colour to the host activity when the activity implements
 * OnColorSelectListener.
 */
package com.welmevia.ui.dialog;

import android.os.Bundle;

import com.welmevia.R;
import com.welmevia.ui.adapter.ColorsAdapter;

public class ColorsPickerDialogFragment extends AbstractListFragment<String, ColorsAdapter> {
    
    private static final String KEY_SELECTED_COLOR = "keySelectedColor";
    private static final String KEY_COLORS = "keyColors";
    
    private String mSelectedColor;
    private String[] mColors;

    public static ColorsPickerDialogFragment newInstance(String color, String[] colors) {
        ColorsPickerDialogFragment dialog = new ColorsPickerDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_SELECTED_COLOR, color);
        args.putStringArray(KEY_COLORS, colors);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public ColorsAdapter createAdapter() {
        // mColors is read in onCreate, which runs before onCreateDialog builds the adapter.
        return new ColorsAdapter(getActivity(), mColors);
    }
    
    @Override
    protected int getCheckedItemPosition() {
        // Returns the first index whose string equals the selected one, so selected blue among
        // red, blue gives 1; it returns -1 when the colour is absent or null, which leaves no row
        // checked.
        for (int i = 0; i < mColors.length; i++) {
            if (mColors[i].equals(mSelectedColor)) {
                return i;
            }
        }
        return -1;
    }
    
    @Override
    public void onClick(String object) {
        // Only the activity is asked, and instanceof is false for a null activity, so nothing is
        // sent then.
        if (getActivity() instanceof OnColorSelectListener) {
            ((OnColorSelectListener) getActivity()).onColorSelect(object);
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSelectedColor = getArguments().getString(KEY_SELECTED_COLOR);
        mColors = getArguments().getStringArray(KEY_COLORS);
    }

    @Override
    public int getTitle() {
        return R.string.prompt_pick_color;
    }

    public interface OnColorSelectListener {
        void onColorSelect(String color);
    }   
}
