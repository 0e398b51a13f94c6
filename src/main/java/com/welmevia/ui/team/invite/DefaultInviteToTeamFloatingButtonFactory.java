/*
 * The stock factory, which builds a plain InviteToTeamFloatingButton for the given context with
 * nothing extra.
 */
package com.welmevia.ui.team.invite;

import android.content.Context;

import androidx.annotation.NonNull;

public class DefaultInviteToTeamFloatingButtonFactory extends InviteToTeamFloatingButtonFactory {

    @Override
    public InviteToTeamFloatingButton buildFloatingButton(@NonNull Context context) {
        return new InviteToTeamFloatingButton(context);
    }
}
