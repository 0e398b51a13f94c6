/*
 * Supplies the default floating create-item menu by building a plain CreateItemFloatingMenu for
 * the given context.
 */
package com.welmevia.ui.item.fab;

import android.content.Context;

import androidx.annotation.NonNull;

public class DefaultCreateNewItemFloatingMenuFactory extends CreateItemFloatingMenuFactory {

    @NonNull
    @Override
    public CreateItemFloatingMenu buildFloatingMenu(@NonNull Context context) {
        return new CreateItemFloatingMenu(context);
    }
}
