/*
 * Callback for a click on an archive list item, with its view.
 */
package com.welmevia.ui.archive;

import android.view.View;

public interface OnArchiveClickListener {
    void onArchiveClick(int position, View v, BaseArchiveItem item);
}
