/*
 * Dialog fragment base that resolves a typed listener on attach: the parent fragment is tried
 * first, then the attaching context, and the result is exposed through getListener.
 */
package com.welmevia.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.DialogFragment;

public abstract class AbstractListenerDialogFragment<Listener> extends DialogFragment {

    private Listener listener;

    public Listener getListener() {
        return listener;
    }

    protected boolean isListenerOptional() {
        // With the default null listener class the listener is optional; subclasses can override
        // this to accept a missing listener even when a class is given.
        return getListenerClass() == null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Class<Listener> listenerClass = getListenerClass();

        if (listenerClass == null) {
            //listener isn't required
            listener = null;
        } else if ((getParentFragment() != null) && (listenerClass.isAssignableFrom(getParentFragment().getClass()))) {
            listener = (Listener) getParentFragment();
        } else if (listenerClass.isAssignableFrom(context.getClass())) {
            listener = (Listener) context;
        } else {
            listener = null;
        }

        // Fails only when a required listener is implemented by neither the parent fragment nor
        // the context, raising ClassCastException at attach time.
        if (listener == null && !isListenerOptional()) {
            throw new ClassCastException(context.getClass().getName() + " must implement listener");
        }
    }
    
    protected Class<Listener> getListenerClass() {
        return null;
    }
    
    public boolean isShowing() {
        Dialog dialog = getDialog();
        return (dialog != null && dialog.isShowing());
    }

    @Override
    public void onDestroyView() {
        if ((getDialog() != null) && (getRetainInstance())) {
            // For a retained instance, clearing the dismiss message stops the dialog's teardown
            // with the view from dismissing the fragment itself.
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }
}
