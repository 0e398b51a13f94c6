package com.welmevia.data

/**
 * Store of the team invitations the user has not answered yet (InvitationToTeam rows). No screen
 * reads them yet, so it has no members.
 */
class PendingInvitationsStore
