/*
 * A supplier of the factory that builds the invite-to-team button.
 */
package com.welmevia.ui.team.invite;

public interface InviteToTeamFloatingButtonProvideable {

    InviteToTeamFloatingButtonFactory provideInviteToTeamViewFactory();
}
