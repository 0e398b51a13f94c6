/*
 * Holds the user's preference flags, two permission sets stored as JSON text, and a flag marking
 * local changes. Each value is a plain field read and written through its getter and setter.
 */
package com.welmevia.data.model;

// User preferences kept as a single entity; its id is always SINGLE_INSTANCE_ID
public class UserPreferencesEntity {

    /**
     * The fixed id returned by getId and stored by setId.
     */
    private static final long SINGLE_INSTANCE_ID = 1L;

    /**
     * The constructor stores whatever id it is given, but getId never reads this field; for
     * example new UserPreferencesEntity(5L, ...) still reports id 1.
     */
    private Long id;
    private boolean showItemCompletionConfirmation;
    private boolean subtasksCompletionAffectsParent;
    /**
     * Permission sets as JSON strings; both are null after the no-argument constructor, and
     * nothing in this class parses them.
     */
    private String defaultItemPermissionsJson;
    private String lastUsedItemPermissionsJson;
    private boolean shouldUseLastModifiedPermissionsForNewItem;
    /**
     * A plain stored flag; nothing in this class sets or clears it on its own.
     */
    private boolean isModifiedLocally;
    private boolean shouldShowIssueNumber;

    public UserPreferencesEntity(
            Long id,
            boolean showItemCompletionConfirmation,
            boolean subtasksCompletionAffectsParent,
            String defaultItemPermissionsJson,
            String lastUsedItemPermissionsJson,
            boolean shouldUseLastModifiedPermissionsForNewItem,
            boolean isModifiedLocally,
            boolean shouldShowIssueNumber
    ) {
        this.id = id;
        this.showItemCompletionConfirmation = showItemCompletionConfirmation;
        this.subtasksCompletionAffectsParent = subtasksCompletionAffectsParent;
        this.defaultItemPermissionsJson = defaultItemPermissionsJson;
        this.lastUsedItemPermissionsJson = lastUsedItemPermissionsJson;
        this.shouldUseLastModifiedPermissionsForNewItem = shouldUseLastModifiedPermissionsForNewItem;
        this.isModifiedLocally = isModifiedLocally;
        this.shouldShowIssueNumber = shouldShowIssueNumber;
    }

    /**
     * Leaves the id and both JSON strings null and every flag false.
     */
    public UserPreferencesEntity() {

    }

    public Long getId() {
        return SINGLE_INSTANCE_ID;
    }

    /**
     * The argument is ignored, so any id, including null, is replaced by 1.
     */
    public void setId(Long id) {
        this.id = SINGLE_INSTANCE_ID;
    }

    public boolean getShowItemCompletionConfirmation() {
        return showItemCompletionConfirmation;
    }

    public void setShowItemCompletionConfirmation(boolean showItemCompletionConfirmation) {
        this.showItemCompletionConfirmation = showItemCompletionConfirmation;
    }

    public boolean getSubtasksCompletionAffectsParent() {
        return subtasksCompletionAffectsParent;
    }

    public void setSubtasksCompletionAffectsParent(final boolean subtasksCompletionAffectsParent) {
        this.subtasksCompletionAffectsParent = subtasksCompletionAffectsParent;
    }

    public String getDefaultItemPermissionsJson() {
        return defaultItemPermissionsJson;
    }

    public void setDefaultItemPermissionsJson(String defaultItemPermissionsJson) {
        this.defaultItemPermissionsJson = defaultItemPermissionsJson;
    }

    public String getLastUsedItemPermissionsJson() {
        return lastUsedItemPermissionsJson;
    }

    public void setLastUsedItemPermissionsJson(String lastUsedItemPermissionsJson) {
        this.lastUsedItemPermissionsJson = lastUsedItemPermissionsJson;
    }

    public boolean getShouldUseLastModifiedPermissionsForNewItem() {
        return shouldUseLastModifiedPermissionsForNewItem;
    }

    public void setShouldUseLastModifiedPermissionsForNewItem(final boolean shouldUseLastModifiedPermissionsForNewItem) {
        this.shouldUseLastModifiedPermissionsForNewItem = shouldUseLastModifiedPermissionsForNewItem;
    }

    public boolean getIsModifiedLocally() {
        return isModifiedLocally;
    }

    public void setIsModifiedLocally(boolean isModifiedLocally) {
        this.isModifiedLocally = isModifiedLocally;
    }

    public boolean getShouldShowIssueNumber() {
        return shouldShowIssueNumber;
    }

    public void setShouldShowIssueNumber(boolean shouldShowIssueNumber) {
        this.shouldShowIssueNumber = shouldShowIssueNumber;
    }
}
