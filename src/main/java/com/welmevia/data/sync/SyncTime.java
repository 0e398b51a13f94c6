/*
 * Holds one finished sync run as a row id, the run's uuid and the instant it finished, with a full
 * constructor, an empty one and a getter and setter for each field.
 */
package com.welmevia.data.sync;

import org.threeten.bp.Instant;

/**
 * Entity mapped to table "sync_time": the moment a sync with the given uuid finished.
 */
public class SyncTime {

    private Long id;
    private String syncUuid;
    private Instant syncTime;

    public SyncTime(Long id, String syncUuid, Instant syncTime) {
        this.id = id;
        this.syncUuid = syncUuid;
        this.syncTime = syncTime;
    }

    /**
     * Builds an empty entity whose fields are then filled through the setters.
     */
    public SyncTime() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSyncUuid() {
        return syncUuid;
    }

    public void setSyncUuid(String syncUuid) {
        this.syncUuid = syncUuid;
    }

    public Instant getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(Instant syncTime) {
        this.syncTime = syncTime;
    }
}
