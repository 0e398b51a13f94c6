/*
 * Plain bean holding a business account's ids, domain, license counts, project, item and archive
 * counts, premium flag, invitation link, email inbox, everyone-group id and title. The Parceler
 * BEAN annotation means BusinessInfo$$Parcelable moves it through getters and setters. Each
 * accessor pair must therefore keep its name and type for that class to compile and round-trip.
 * TABLE_NAME holds the name of its table.
 */
package com.welmevia.data.model;

import androidx.annotation.NonNull;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class BusinessInfo {
    public static final String TABLE_NAME = "business_info";

    /**
     * Stays 0 until setId or the full constructor assigns a value; the parcel carries it as a
     * long.
     */
    private long id = 0;
    private int level;
    private String domainName;
    private int domainId;
    private int licensesNumber;
    private int licensesUsed;
    private int numberOfProjects;
    private int numberOfItems;
    private int numberOfArchived;
    private boolean isPremium;
    private String invitationLink;
    private String emailInbox;
    private String everyoneGroupId;
    private String title;

    /**
     * BusinessInfo$$Parcelable.read calls this no-argument constructor before filling each field
     * through its setter, so it must remain public.
     */
    public BusinessInfo() {
    }

    /**
     * Sets every field at once; the argument order differs from the parcel field order, so
     * positional calls must follow this signature.
     */
    public BusinessInfo(long id, int level, String domainName, int domainId, int licensesNumber, int licensesUsed,
                        int numberOfProjects, int numberOfItems, int numberOfArchived, boolean isPremium,
                        String invitationLink, String emailInbox, String everyoneGroupId, String title) {
        this.id = id;
        this.level = level;
        this.domainName = domainName;
        this.domainId = domainId;
        this.licensesNumber = licensesNumber;
        this.licensesUsed = licensesUsed;
        this.numberOfProjects = numberOfProjects;
        this.numberOfItems = numberOfItems;
        this.numberOfArchived = numberOfArchived;
        this.isPremium = isPremium;
        this.invitationLink = invitationLink;
        this.emailInbox = emailInbox;
        this.everyoneGroupId = everyoneGroupId;
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public int getDomainId() {
        return domainId;
    }

    public void setDomainId(int domainId) {
        this.domainId = domainId;
    }

    public int getLicensesNumber() {
        return licensesNumber;
    }

    public void setLicensesNumber(int licensesNumber) {
        this.licensesNumber = licensesNumber;
    }

    public int getLicensesUsed() {
        return licensesUsed;
    }

    public void setLicensesUsed(int licensesUsed) {
        this.licensesUsed = licensesUsed;
    }

    public int getNumberOfProjects() {
        return numberOfProjects;
    }

    public void setNumberOfProjects(int numberOfProjects) {
        this.numberOfProjects = numberOfProjects;
    }

    public int getNumberOfItems() {
        return numberOfItems;
    }

    public void setNumberOfItems(int numberOfItems) {
        this.numberOfItems = numberOfItems;
    }

    public int getNumberOfArchived() {
        return numberOfArchived;
    }

    public void setNumberOfArchived(int numberOfArchived) {
        this.numberOfArchived = numberOfArchived;
    }

    /**
     * Named getIsPremium rather than isPremium; BusinessInfo$$Parcelable calls this name and
     * setIsPremium directly.
     */
    public boolean getIsPremium() {
        return isPremium;
    }

    public void setIsPremium(boolean isPremium) {
        this.isPremium = isPremium;
    }

    public String getInvitationLink() {
        return invitationLink;
    }

    public void setInvitationLink(String invitationLink) {
        this.invitationLink = invitationLink;
    }

    public String getEmailInbox() {
        return emailInbox;
    }

    public void setEmailInbox(String emailInbox) {
        this.emailInbox = emailInbox;
    }

    /**
     * Never returns null: an unset group id reads as an empty string, so callers can compare or
     * concatenate without a null check, while the setter stores its argument as given.
     */
    public String getEveryoneGroupId() {
        return null == everyoneGroupId ? "" : everyoneGroupId;
    }

    public void setEveryoneGroupId(@NonNull String everyoneGroupId) {
        this.everyoneGroupId = everyoneGroupId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
