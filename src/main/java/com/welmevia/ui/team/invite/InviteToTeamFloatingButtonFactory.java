package com.welmevia.ui.team.invite;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Builds the floating button used to invite new users to the team
 */
public abstract class InviteToTeamFloatingButtonFactory {

    /**
     * Subclasses choose which button is built, and the context must be non-null.
     */
    public abstract InviteToTeamFloatingButton buildFloatingButton(@NonNull Context context);
}
