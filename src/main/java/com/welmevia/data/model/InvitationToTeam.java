/*
 * Holds one invitation's data: the inviting and receiving users' external ids, a business id, a
 * domain name and title, the inviter's name, a declined flag and an optional local id. Parceler's
 * bean mode moves it through the getters, and through the no-argument constructor plus setters.
 */
package com.welmevia.data.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.parceler.Parcel;

/**
 * Bean serialization goes through the accessors, so the string getters that turn null into empty
 * text decide what is parcelled.
 */
@Parcel(Parcel.Serialization.BEAN)
public class InvitationToTeam {

	public final static String TABLE_NAME = "received_invitations";

    /**
     * Boxed so it can be absent; callers and the parcel code must handle null.
     */
    private Long id;
    private long inviterUserExternalId;
    private String inviterName;
    private long receiverUserExternalId;
    private long businessId;
    private String domainName;
    private String domainTitle;
    private boolean isDeclined;

    /**
     * Needed by the parcel reader, which creates an empty instance and then fills it through the
     * setters.
     */
    public InvitationToTeam() {
    }

    public InvitationToTeam(
            Long id,
            long inviterUserExternalId,
            String inviterName,
            long receiverUserExternalId,
            long businessId,
            String domainName,
            String domainTitle,
            boolean isDeclined
    ) {
        this.id = id;
        this.inviterUserExternalId = inviterUserExternalId;
        this.inviterName = inviterName;
        this.receiverUserExternalId = receiverUserExternalId;
        this.businessId = businessId;
        this.domainName = domainName;
        this.domainTitle = domainTitle;
        this.isDeclined = isDeclined;
    }

    /**
     * Can be null, for example after the no-argument constructor or after a parcel whose id flag
     * was -1.
     */
    @Nullable
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getInviterUserExternalId() {
        return inviterUserExternalId;
    }

    public void setInviterUserExternalId(long inviterUserExternalId) {
        this.inviterUserExternalId = inviterUserExternalId;
    }

    /**
     * Returns empty text when unset; the field itself can still hold null, since the setter stores
     * whatever it is given.
     */
    @NonNull
    public String getInviterName() {
        return inviterName != null ? inviterName : "";
    }

    public void setInviterName(String inviterName) {
        this.inviterName = inviterName;
    }

    public long getReceiverUserExternalId() {
        return receiverUserExternalId;
    }

    public void setReceiverUserExternalId(long receiverUserExternalId) {
        this.receiverUserExternalId = receiverUserExternalId;
    }

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    @NonNull
    public String getDomainName() {
        return domainName != null ? domainName : "";
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    @NonNull
    public String getDomainTitle() {
        return domainTitle != null ? domainTitle : "";
    }

    public void setDomainTitle(String domainTitle) {
        this.domainTitle = domainTitle;
    }

    public boolean getIsDeclined() {
        return isDeclined;
    }

    public void setIsDeclined(boolean isDeclined) {
        this.isDeclined = isDeclined;
    }
}
