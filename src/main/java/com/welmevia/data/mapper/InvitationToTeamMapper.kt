/*
 * Maps team invitations between JSON and model in both directions, renaming fields as they cross
 * the boundary.
 */
package com.welmevia.data.mapper

import com.welmevia.api.json.InvitationToTeamJson
import com.welmevia.data.model.InvitationToTeam

class InvitationToTeamMapper : Mapper<InvitationToTeam, InvitationToTeamJson> {

    override fun unmarshal(invitationToTeamJson: InvitationToTeamJson): InvitationToTeam {
        val invitation = InvitationToTeam()
        invitation.id = invitationToTeamJson.id
        // Names differ across the boundary: the JSON businessUserId is the inviter's external id,
        // and userId below is the receiver's.
        invitation.inviterUserExternalId = invitationToTeamJson.businessUserId
        invitation.inviterName = invitationToTeamJson.inviterName
        invitation.receiverUserExternalId = invitationToTeamJson.userId
        invitation.businessId = invitationToTeamJson.businessId
        invitation.domainName = invitationToTeamJson.domainName
        invitation.domainTitle = invitationToTeamJson.domainTitle
        invitation.isDeclined = invitationToTeamJson.declined
        return invitation
    }

    override fun marshal(invitation: InvitationToTeam): InvitationToTeamJson {
        val invitationJson = InvitationToTeamJson()
        // A null model id is sent as 0. Every other field is copied unchanged.
        invitationJson.id = invitation.id ?: 0
        invitationJson.businessUserId = invitation.inviterUserExternalId
        invitationJson.userId = invitation.receiverUserExternalId
        invitationJson.inviterName = invitation.inviterName
        invitationJson.businessId = invitation.businessId
        invitationJson.domainName = invitation.domainName
        invitationJson.domainTitle = invitation.domainTitle
        invitationJson.declined = invitation.isDeclined
        return invitationJson
    }
}
