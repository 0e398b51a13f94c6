package com.welmevia.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.heapanalytics.android.internal.HeapInternal;

/**
 * Single-choice list dialog. Picking a row passes the adapter item to onClick and closes the
 * dialog.
 */
public abstract class AbstractListFragment<T, A extends ListAdapter> extends BaseDialogFragment {
    
    private A mAdapter;

    protected A getAdapter() {
        return mAdapter;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getTitle());
        // The adapter is built before getCheckedItemPosition is called, so subclasses may read
        // getAdapter there.
        mAdapter = createAdapter();
        builder.setSingleChoiceItems(mAdapter, getCheckedItemPosition(), new DialogInterface.OnClickListener() {
            @SuppressWarnings("unchecked")
            public void onClick(DialogInterface dialog, int which) {
                HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
                // Unchecked cast: the adapter items must be of type T.
                AbstractListFragment.this.onClick((T) mAdapter.getItem(which));
                dismiss();
            }
        });
        return builder.create();
    }
    
    /**
     * Override to make own adapter
     * 
     * @return created adapter.
     */
    public abstract A createAdapter();   

    /**
     * Override to define which position to select in list.
     * 
     * @return position to be selected.
     */
    protected int getCheckedItemPosition() {
        // Row 0 is preselected unless a subclass overrides this; -1 preselects none.
        return 0;
    }

    /**
     * Override to define dialog title.
     * 
     * @return title resourse id.
     */
    public abstract int getTitle();

    /**
     * Called on item select.
     * 
     * @param object pressed.
     */
    public abstract void onClick(T object);
}
