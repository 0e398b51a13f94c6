/*
 * Shows a modal message with a progress layout, configured entirely through arguments: text,
 * whether back or outside taps cancel it, and an optional translucent style. The translucent style
 * and text colour follow the system night mode; otherwise the default alert style and layout
 * colours apply.
 */
package com.welmevia.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.welmevia.R;
import com.welmevia.helper.SystemHelper;

public class ProgressDialogFragment extends DialogFragment {

    private static final String KEY_IS_TRANSLUCENT = "translucent";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_CANCELABLE = "cancelable";

    public static ProgressDialogFragment newInstance(String message, boolean cancelable) {
        ProgressDialogFragment instance = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        args.putBoolean(KEY_CANCELABLE, cancelable);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Unlike the two-argument factory, this one stores the translucent flag; the other leaves it
     * absent, which onCreateDialog reads as false.
     */
    public static ProgressDialogFragment newInstance(String message, boolean cancelable, boolean translucent) {
        ProgressDialogFragment instance = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        args.putBoolean(KEY_CANCELABLE, cancelable);
        args.putBoolean(KEY_IS_TRANSLUCENT, translucent);
        instance.setArguments(args);
        return instance;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        boolean translucent = args.getBoolean(ProgressDialogFragment.KEY_IS_TRANSLUCENT, false);
        int styleId = R.style.App_Dialog_Alert;
        boolean night = SystemHelper.isNightMode(getContext());
        if (translucent) {
            // Only the translucent variant changes with night mode; night picks the dark style and
            // a light text colour, day the light style and a dark text colour.
            styleId = night ? R.style.App_Dialog_Alert_Dark : R.style.App_Dialog_Alert_Light;
        }
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity(), styleId);
        View v = getActivity().getLayoutInflater().inflate(R.layout.layout_progres_dialog, null);
        TextView textView = v.findViewById(R.id.progress_dialog_message);
        b.setView(v);
        textView.setText(args.getString(KEY_MESSAGE));
        if (translucent) {
            textView.setTextColor(getResources().getColor(night ? R.color.welmevia_mono070 : R.color.welmevia_mono900));
        }
        // Cancelability is set on the fragment, which applies it to the dialog it shows; a missing
        // flag reads as false, so the dialog cannot be dismissed by the user.
        setCancelable(args.getBoolean(KEY_CANCELABLE, false));
        return b.create();
    }

    @Override
    public void onDestroyView() {
        // For a retained fragment, clearing the dismiss message stops the view teardown on a
        // configuration change from reporting a dismissal that would remove the fragment.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }
}
