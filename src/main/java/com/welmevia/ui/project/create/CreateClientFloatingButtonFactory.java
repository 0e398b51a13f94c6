/*
 * Builds a CreateItemFloatingButton whose create action asks CreateClientProjectRouter for a new
 * client.
 */
package com.welmevia.ui.project.create;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * A create button that opens the editor of a new client.
 */
public class CreateClientFloatingButtonFactory implements ICreateItemFloatingButtonFactory {

    @NonNull
    @Override
    public CreateItemFloatingButton buildFloatingButton(@NonNull Context context) {
        return new CreateItemFloatingButton(context) {
            @Override
            protected void startCreateNewProjectScreen() {
                // The button's context must be an Activity, or this cast throws; the null client
                // makes the router create a fresh one.
                new CreateClientProjectRouter().createClient((Activity) getContext(), null, transitionRootButton);
            }
        };
    }
}
