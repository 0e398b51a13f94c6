package com.welmevia.ui.project.create;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Builds the floating button with which a project or client list creates a new entry.
 */
public interface ICreateItemFloatingButtonFactory {

    @NonNull
    CreateItemFloatingButton buildFloatingButton(@NonNull Context context);
}
