/*
 * Contract for stored entities: a nullable local id, a long external id, storage status, and
 * pending and removal flags.
 */
package com.welmevia.data.model;

import androidx.annotation.Nullable;

public interface IEntityObject {

    boolean isStoredInDb();

    void markForDeletion(boolean toDelete);

    boolean getIsRemoval();

    void setIsPending(boolean isPending);

    boolean getIsPending();

    @Nullable
    Long getId();

    void setId(Long id);

    long getExternalId();

    void setExternalId(long externalId);
}
