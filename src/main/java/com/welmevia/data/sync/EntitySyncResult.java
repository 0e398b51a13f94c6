/*
 * Holds the outcome of syncing one entity type in one sync run. It records how many records went
 * to and came from the server and how many were added, updated and removed. When the run failed,
 * it also records the API method, HTTP code and response body. The static success and failure
 * factories fill every field, while the public no-arg constructor and setters allow filling field
 * by field. Both factories leave id null, so it is set later through setId.
 */
package com.welmevia.data.sync;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EntitySyncResult {
    /**
     * Stays null until setId is called; both factories pass null.
     */
    @Nullable
    private Long id;
    private String syncUuid;
    private SyncEntityType entityType;
    /**
     * Only failure passes true, and success always passes false, unless a setter changes it later.
     */
    private boolean isFinishedWithErrors;
    private int sentToServerCount;
    private int receivedFromServerCount;

    private int addedCount;
    private int updatedCount;
    private int removedCount;

    //error information
    private String apiErrorMethod;
    /**
     * On the success path these stay empty strings and 0; they hold real values only when built by
     * failure or set directly.
     */
    private String apiErrorResponse;
    private int apiErrorHttpCode;

    public EntitySyncResult() {
    }

    /**
     * Package-private, so outside code uses success, failure, or the no-arg constructor with
     * setters. Arguments map one to one onto fields, but note that apiErrorHttpCode comes before
     * apiErrorResponse in the parameter list.
     */
    EntitySyncResult(@Nullable final Long id, @NonNull final String syncUuid,
                     @NonNull final SyncEntityType entityType, final boolean isFinishedWithErrors,
                     final int sentToServerCount, final int receivedFromServerCount, final int addedCount,
                     final int updatedCount, final int removedCount, @NonNull final String apiErrorMethod,
                     final int apiErrorHttpCode, @NonNull final String apiErrorResponse) {
        this.id = id;
        this.syncUuid = syncUuid;
        this.entityType = entityType;
        this.isFinishedWithErrors = isFinishedWithErrors;
        this.sentToServerCount = sentToServerCount;
        this.receivedFromServerCount = receivedFromServerCount;
        this.addedCount = addedCount;
        this.updatedCount = updatedCount;
        this.removedCount = removedCount;
        this.apiErrorMethod = apiErrorMethod;
        this.apiErrorResponse = apiErrorResponse;
        this.apiErrorHttpCode = apiErrorHttpCode;
    }

    /**
     * Builds an error-free result: error method and response become empty strings and the HTTP
     * code 0. For example, success(uuid, ITEMS, 3, 5, 2, 1, 0) records 3 sent, 5 received, 2
     * added, 1 updated and 0 removed.
     */
    public static EntitySyncResult success(@NonNull final String syncUuid, @NonNull final SyncEntityType entityType,
                                           final int sentToServerCount, final int receivedFromServerCount,
                                           final int addedCount, final int updatedCount, final int removedCount) {
        return new EntitySyncResult(null, syncUuid, entityType, false, sentToServerCount, receivedFromServerCount,
                addedCount, updatedCount, removedCount, "", 0, "");
    }

    /**
     * Takes the same counts as success plus the API error details, and sets isFinishedWithErrors
     * to true; the error arguments follow the order method, HTTP code, response.
     */
    public static EntitySyncResult failure(@NonNull final String syncUuid, @NonNull final SyncEntityType entityType,
                                           final int sentToServerCount, final int receivedFromServerCount,
                                           final int addedCount, final int updatedCount, final int removedCount,
                                           @NonNull final String apiErrorMethod, final int apiErrorHttpCode,
                                           @NonNull final String errorResponse) {
        return new EntitySyncResult(null, syncUuid, entityType, true, sentToServerCount, receivedFromServerCount,
                addedCount, updatedCount, removedCount, apiErrorMethod, apiErrorHttpCode, errorResponse);
    }

    @Nullable
    public Long getId() {
        return id;
    }

    public void setId(@Nullable final Long id) {
        this.id = id;
    }

    @NonNull
    public String getSyncUuid() {
        return syncUuid;
    }

    public void setSyncUuid(@NonNull final String syncUuid) {
        this.syncUuid = syncUuid;
    }

    @NonNull
    public SyncEntityType getEntityType() {
        return entityType;
    }

    public void setEntityType(@NonNull final SyncEntityType entityType) {
        this.entityType = entityType;
    }

    public boolean getIsFinishedWithErrors() {
        return isFinishedWithErrors;
    }

    public void setIsFinishedWithErrors(final boolean finishedWithErrors) {
        isFinishedWithErrors = finishedWithErrors;
    }

    public int getSentToServerCount() {
        return sentToServerCount;
    }

    public void setSentToServerCount(final int sentToServerCount) {
        this.sentToServerCount = sentToServerCount;
    }

    public int getReceivedFromServerCount() {
        return receivedFromServerCount;
    }

    public void setReceivedFromServerCount(final int receivedFromServerCount) {
        this.receivedFromServerCount = receivedFromServerCount;
    }

    public int getAddedCount() {
        return addedCount;
    }

    public void setAddedCount(final int addedCount) {
        this.addedCount = addedCount;
    }

    public int getUpdatedCount() {
        return updatedCount;
    }

    public void setUpdatedCount(final int updatedCount) {
        this.updatedCount = updatedCount;
    }

    public int getRemovedCount() {
        return removedCount;
    }

    public void setRemovedCount(final int removedCount) {
        this.removedCount = removedCount;
    }

    @NonNull
    public String getApiErrorMethod() {
        // Falls back to an empty string when the field is null, as it is after the no-arg
        // constructor until setApiErrorMethod runs, so this getter never returns null.
        return apiErrorMethod == null ? "" : apiErrorMethod;
    }

    public void setApiErrorMethod(@NonNull final String apiErrorMethod) {
        this.apiErrorMethod = apiErrorMethod;
    }

    @NonNull
    public String getApiErrorResponse() {
        // Same empty-string fallback as getApiErrorMethod.
        return apiErrorResponse == null ? "" : apiErrorResponse;
    }

    public void setApiErrorResponse(@NonNull final String apiErrorResponse) {
        this.apiErrorResponse = apiErrorResponse;
    }

    public int getApiErrorHttpCode() {
        return apiErrorHttpCode;
    }

    public void setApiErrorHttpCode(final int apiErrorHttpCode) {
        this.apiErrorHttpCode = apiErrorHttpCode;
    }

    @Override
    public String toString() {
        // Leaves out id and syncUuid, and prints the raw error fields, so an unset error string
        // shows as null rather than the empty string the getters return.
        return "EntitySyncResult{" +
                "entityType=" + entityType +
                ", isFinishedWithErrors=" + isFinishedWithErrors +
                ", sentToServerCount=" + sentToServerCount +
                ", receivedFromServerCount=" + receivedFromServerCount +
                ", addedCount=" + addedCount +
                ", updatedCount=" + updatedCount +
                ", removedCount=" + removedCount +
                ", apiErrorMethod='" + apiErrorMethod + '\'' +
                ", apiErrorResponse='" + apiErrorResponse + '\'' +
                ", apiErrorHttpCode=" + apiErrorHttpCode +
                '}';
    }
}
