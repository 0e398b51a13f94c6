package com.welmevia.data.sync;

import androidx.annotation.Nullable;

/**
 * greenDAO entity of table "sync_time": when the sync run syncUuid finished, in epoch
 * milliseconds.
 */
public class SyncTime {

    public static final String TABLE_NAME = "sync_time";

    @Nullable
    private Long id;
    private String syncUuid;
    private Long syncTime;

    public SyncTime() {
    }

    public SyncTime(@Nullable Long id, String syncUuid, Long syncTime) {
        this.id = id;
        this.syncUuid = syncUuid;
        this.syncTime = syncTime;
    }

    @Nullable
    public Long getId() {
        return id;
    }

    public void setId(@Nullable Long id) {
        this.id = id;
    }

    public String getSyncUuid() {
        return syncUuid;
    }

    public void setSyncUuid(String syncUuid) {
        this.syncUuid = syncUuid;
    }

    public Long getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(Long syncTime) {
        this.syncTime = syncTime;
    }
}
