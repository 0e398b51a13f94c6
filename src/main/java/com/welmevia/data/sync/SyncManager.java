package com.welmevia.data.sync;

import androidx.annotation.Nullable;

import com.welmevia.app.SocketEventListener;
import com.welmevia.app.SyncEventListener;
import com.welmevia.data.model.WsMessageType;
import com.welmevia.data.model.feed.ActivityFeed;

import java.util.List;

public interface SyncManager {
    /**
     * Adds the SyncEventListener to listen to events emitted by the SyncManager
     *
     * @param syncEventListener to be added
     */
    void addSyncListener(SyncEventListener syncEventListener);

    /**
     * Performs synchronization with the server.
     * @param syncEventListener for notification
     */
    void sync(SyncEventListener syncEventListener);

    /**
     * Indicates whether sync is in progress
     *
     * @return true/false
     */
    boolean isSyncing();

    /**
     * Retrieve sync uuid for the current sync run
     *
     * @return uuid
     */
    @Nullable
    String getCurrentSyncUuid();

    /**
     * Notifies sync has finished
     */
    void pullSyncFinished();

    /**
     * Requests sync.
     */
    void requestSync();

    /**
     * Requests forced sync.
     */
    void requestForceSync();

    /**
     * Clears all data for fresh Sync
     */
    void clearDataForFreshSync();

    /**
     * Sends pending changes.
     */
    void requestSendOfPendingChanges();

    /**
     * Indicates whether the first sync has already been performed.
     *
     * @return true/false
     */
    boolean isFirstSyncAlreadyPerformed();

    /**
     * Removes the syncEventListener so it is no longer notified
     *
     * @param syncEventListener to be removed
     */
    void removeSyncListener(SyncEventListener syncEventListener);

    /* ############### #
    #     Binding     #
     ############### */

    void addSocketListener(SocketEventListener listener);
    /**
     * Counterpart of addSocketListener. Pass the same instance that was added.
     */
    void removeSocketListener(SocketEventListener listener);

    /* ############### #
    #    Websockets   #
     ############### */

    void refreshWsEvents(WsMessageType type);

    /**
     * Paired with disconnectFromWs.
     */
    void connectToWs();

    /**
     * Each socket notification names the WsMessageType it concerns, so one listener can tell
     * several kinds of event apart.
     */
    void notifySocketSyncStarted(WsMessageType type);

    void notifySocketItemCommentsReceived(WsMessageType type, List<ActivityFeed> comments);

    /**
     * itemId is a boxed Integer, not an int.
     */
    void notifySocketEmpty(WsMessageType type, Integer itemId);

    /**
     * isEmpty tells listeners whether the finished run brought any events.
     */
    void notifySocketSyncFinished(WsMessageType type, boolean isEmpty);

    void notifySocketSyncFailure(WsMessageType type);

    void notifySocketStatusChanged(SocketStatusWrapper message);

    /**
     * Unlike refreshWsEvents, this takes an explicit force flag.
     */
    void requestWsEvents(WsMessageType type, boolean force);

    void disconnectFromWs();
}
