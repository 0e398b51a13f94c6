/*
 * Coordinates data synchronization with the server and passes sync and socket events on to
 * registered listeners. A single fair lock marks a sync in progress: each full sync,
 * pending-changes push and logout takes it through setIsSyncing. Each such run gets a fresh UUID
 * that all of its entity syncs share, and the sync time is recorded under that UUID when the lock
 * is released. Full syncs run on new threads and are throttled to one per 15 seconds unless
 * forced; they collect errors into a shared list and, on one kind of authentication failure,
 * re-login once and retry. Finish and socket callbacks are posted through a static handler, while
 * start and error callbacks run on the syncing thread.
 */
package com.welmevia.app;

import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.common.collect.Sets;
import com.welmevia.R;
import com.welmevia.api.Server;
import com.welmevia.api.exception.ApiException;
import com.welmevia.api.exception.AuthenticationException;
import com.welmevia.api.exception.ConnectionException;
import com.welmevia.api.exception.ServerException;
import com.welmevia.app.analytics.Analytics;
import com.welmevia.data.IUserPreferencesStore;
import com.welmevia.data.account.WelmeviaAccount;
import com.welmevia.data.account.WelmeviaAccountStore;
import com.welmevia.data.dao.RestCallException;
import com.welmevia.data.db.generated.DaoSession;
import com.welmevia.data.model.WsMessageType;
import com.welmevia.data.model.feed.ActivityFeed;
import com.welmevia.data.sync.BusinessInfoSync;
import com.welmevia.data.sync.ChatRoomsSync;
import com.welmevia.data.sync.FullContactsSync;
import com.welmevia.data.sync.FullItemsSync;
import com.welmevia.data.sync.PendingContactsSync;
import com.welmevia.data.sync.PendingItemInstancesSync;
import com.welmevia.data.sync.PendingItemsSync;
import com.welmevia.data.sync.PendingTimeLogsSync;
import com.welmevia.data.sync.SocketStatusWrapper;
import com.welmevia.data.sync.SyncManager;
import com.welmevia.data.sync.SyncResultStore;
import com.welmevia.data.sync.TagsSync;
import com.welmevia.data.sync.UserInfoSync;
import com.welmevia.data.sync.UserPreferencesSync;
import com.welmevia.fcm.FcmRegistrator;
import com.welmevia.fcm.GooglePlayServicesStatus;
import com.welmevia.helper.ContextExtentions;
import com.welmevia.helper.GoogleHelper;
import com.welmevia.helper.time.ChronoUnitExtentions;
import com.welmevia.helper.time.Chronometer;
import com.welmevia.service.ItemTimerService;
import com.welmevia.ui.account.LogoutAsyncTask;
import com.welmevia.wsmanager.WelmeviaWsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

import org.threeten.bp.temporal.ChronoUnit;

import timber.log.Timber;

public class AppDataManager implements SyncManager {

    /**
     * Full syncs that start less than this long after the previous one are skipped; 15 seconds
     * gives 15000 ms.
     */
    private static final long MIN_INTERVAL_MILLIS
            = ChronoUnitExtentions.toMillis(ChronoUnit.SECONDS, 15L);

    /**
     * A no-argument Handler binds to the looper of the thread that first initializes this class,
     * so every posted listener callback runs on that thread.
     */
    private static Handler handler = new Handler();

    /**
     * Extends Throwable rather than Exception, so the generic catch (Exception) blocks in sync do
     * not absorb it and only its dedicated catch ends the run.
     */
    public static class StopSyncException extends Throwable {

        private static final long serialVersionUID = 3434693733677807055L;
    }

    /**
     * Fair lock, so threads waiting in setIsSyncing acquire it in arrival order; isSyncing reports
     * whether any thread holds it.
     */
    private final ReentrantLock lock = new ReentrantLock(true);
    private Context context;
    private Server server;
    private WelmeviaWsManager wsManager;
    private SyncResultStore syncResultStore;
    private IUserPreferencesStore userPreferencesStore;
    private AppPreferences preferences;
    private WelmeviaAccountStore welmeviaAccountStore;
    private Chronometer chronometer;
    private FcmRegistrator fcmRegistrator;
    /**
     * Millisecond reading of the chronometer taken when the last full sync passed the throttle; 0
     * means the next sync is never throttled by it.
     */
    private long lastFullSyncStartingTime;
    /**
     * Cleared only when a full sync actually runs. Listeners receive a copy of this list.
     */
    private List<Throwable> errors = new ArrayList<>();
    /**
     * Assigned a new random UUID whenever the lock is taken and set to an empty string when it is
     * released.
     */
    private String currentSyncUuid;
    /**
     * Guava concurrent sets, so the notify loops can iterate while other threads add or remove
     * listeners without a ConcurrentModificationException.
     */
    private Set<SyncEventListener> listeners;
    private Set<SocketEventListener> socketListeners;

    AppDataManager() {
        context = Injection.provideContext();
        server = Injection.provideServer();
        wsManager = Injection.provideWsManager();
        syncResultStore = Injection.provideSyncResultStore();
        userPreferencesStore = Injection.provideUserPreferencesStore();

        listeners = Sets.newConcurrentHashSet();
        socketListeners = Sets.newConcurrentHashSet();
        fcmRegistrator = new FcmRegistrator(context);
        welmeviaAccountStore = Injection.provideWelmeviaAccountStore();
        preferences = Injection.provideAppPreferences();
        chronometer = Injection.provideChronometer();
        // Starting from 0 means the first sync after construction is not throttled.
        resetLastSyncTime();

        initAccountChangedListener();
    }

    private void initAccountChangedListener() {
        AccountManager am = AccountManager.get(context);
        // The callback runs on the main looper, and the trailing true makes AccountManager also
        // invoke it once immediately with the current accounts.
        am.addOnAccountsUpdatedListener(
                accounts -> {
                    if (!welmeviaAccountStore.hasAccount()) {
                        new LogoutAsyncTask(context, null);
                    }
                },
                new Handler(Looper.getMainLooper()),
                true
        );
    }

    @Override
    public boolean isFirstSyncAlreadyPerformed() {
        return !preferences.isFirstSync();
    }

    @Override
    public void addSyncListener(final SyncEventListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        // A listener added while a sync holds the lock gets onSyncStart right away, so it does not
        // miss the start of a run already under way.
        if (isSyncing()) {
            listener.onSyncStart();
        }
    }

    @Override
    public void addSocketListener(SocketEventListener listener) {
        if (socketListeners.contains(listener)) {
            return;
        }
        socketListeners.add(listener);
        // A new socket listener is immediately given the current socket status and a
        // finished-without-server-load signal before any real event arrives.
        listener.onSocketStatusChanged(wsManager.getCurrentStatus());
        listener.onSocketSyncFinished(false);
    }

    private void clearErrors() {
        errors.clear();
    }

    @Override
    public void notifySocketSyncStarted(WsMessageType messageType) {
        for (SocketEventListener listener : socketListeners) {
            final WsMessageType type = listener.getSocketEventType();
            // Only listeners whose declared event type matches the message type are notified; the
            // same filter is used by every notifySocket method below that takes a message type.
            if (type == messageType) {
                handler.post(listener::onSocketSyncStarted);
            }
        }
    }

    @Override
    public void notifySocketSyncFinished(WsMessageType messageType, boolean loadFromServer) {
        for (SocketEventListener listener : socketListeners) {
            final WsMessageType type = listener.getSocketEventType();
            if (type == messageType) {
                handler.post(() -> listener.onSocketSyncFinished(loadFromServer));
            }
        }
    }

    @Override
    public void notifySocketSyncFailure(WsMessageType messageType) {
        for (SocketEventListener listener : socketListeners) {
            final WsMessageType type = listener.getSocketEventType();
            if (type == messageType) {
                handler.post(listener::onSocketSyncFailure);
            }
        }
    }

    @Override
    public void notifySocketEmpty(WsMessageType messageType, Integer lastMeasure) {
        for (SocketEventListener listener : socketListeners) {
            final WsMessageType type = listener.getSocketEventType();
            if (type == messageType) {
                handler.post(() -> listener.onSocketEmpty(lastMeasure));
            }
        }
    }

    @Override
    public void notifySocketItemCommentsReceived(WsMessageType messageType, List<ActivityFeed> comments) {
        for (SocketEventListener listener : socketListeners) {
            final WsMessageType type = listener.getSocketEventType();
            if (type == messageType) {
                handler.post(() -> listener.onSocketItemCommentsReceived(comments));
            }
        }
    }

    private void notifySyncStarted() {
        for (SyncEventListener listener : listeners) {
            // Runs synchronously on the syncing thread, unlike the finish callbacks, which are
            // posted to the handler.
            listener.onSyncStart();
        }
    }

    private void notifySyncFinished(final List<Throwable> errors, final boolean loggedOut) {
        // The socket manager is told before any listener callback is queued.
        wsManager.notifySyncFinished();
        for (final SyncEventListener listener : listeners) {
            // The lambda captures the listener itself, so a listener removed after this loop still
            // receives this finish callback.
            handler.post(() -> listener.onSyncFinish(errors, loggedOut));
        }
    }

    private void notifySyncError(Throwable throwable) {
        for (SyncEventListener listener : listeners) {
            // Called directly on the calling thread, which for syncs is a background thread.
            listener.onSyncError(throwable);
        }
    }

    @Override
    public void pullSyncFinished() {
        // Reports a finished pull with no errors and not logged out, without touching the lock or
        // the socket manager.
        final List<Throwable> collectedErrors = Collections.emptyList();
        for (final SyncEventListener listener : listeners) {
            handler.post(() -> listener.onSyncFinish(collectedErrors, false));
        }
    }

    @Override
    public boolean isSyncing() {
        return lock.isLocked();
    }

    public void setIsSyncing(boolean syncing) {
        if (syncing) {
            // Blocks until any running sync, pending push or logout on another thread releases the
            // lock.
            lock.lock();
            currentSyncUuid = UUID.randomUUID().toString();
        } else {
            // Records the sync time under the UUID of the run that is ending, before the UUID is
            // cleared. ReentrantLock.unlock throws IllegalMonitorStateException unless called by
            // the thread that locked, so both halves must run on the same thread.
            syncResultStore.saveSyncTime(
                    currentSyncUuid,
                    chronometer.getCurrentMoment()
            );
            currentSyncUuid = "";
            lock.unlock();
        }
    }

    public void logout(Runnable endOfLogoutRunnable) {
        // Holding the sync lock makes the logout wait for a running sync and keeps new syncs
        // waiting until the runnable finishes; resetting the throttle lets the next sync run at
        // once.
        setIsSyncing(true);
        try {
            resetLastSyncTime();
            endOfLogoutRunnable.run();
        } finally {
            setIsSyncing(false);
        }
    }

    private void resetLastSyncTime() {
        lastFullSyncStartingTime = 0;
    }

    /**
     * Adds chat data, the activity feed and the saved account to what clearDataForFreshSync
     * removes.
     */
    private void clearAllLocalData() {
        clearDataForFreshSync();
        Injection.provideChatRepository().clearAll();
        Injection.provideActivityFeedStore().clear();
        welmeviaAccountStore.removeSavedAccount();
    }

    @Override
    public void clearDataForFreshSync() {
        Injection.provideBusinessInfoStore().removeBusinessInfo();
        Injection.provideItemLocalPreviewsPersister().clearLocalPreviews();
        DaoSession daoSession = Injection.provideDatabaseManager().getDaoSession();
        daoSession.getItemDao().deleteAll();
        daoSession.getItemPermissionDao().deleteAll();
        daoSession.getItemParticipantDao().deleteAll();
        daoSession.getItemInstanceDao().deleteAll();
        daoSession.getContactDao().deleteAll();
        daoSession.getItemTimeLogDao().deleteAll();
        daoSession.getInvitationToTeamDao().deleteAll();
        daoSession.getSyncTimeDao().deleteAll();
        daoSession.getEntitySyncResultDao().deleteAll();
        daoSession.getTagDao().deleteAll();
        daoSession.getJoinItemsWithTagsDao().deleteAll();
        daoSession.getUserPreferencesEntityDao().deleteAll();
        // Marks the data as not yet synced, so isFirstSyncAlreadyPerformed returns false until a
        // full sync completes.
        preferences.setFirstSync(true);
    }

    public Runnable getLogoutRunnable() {
        return () -> {
            // The saved account is removed here, before the server and socket logouts at the end.
            clearAllLocalData();
            // Running item timers are stopped through a foreground-service start, since the
            // service receives the stop request as an intent.
            if (ItemTimerService.Companion.areTimersExists()) {
                ContextCompat.startForegroundService(
                        context,
                        ItemTimerService.Companion.getIntentStopTimer()
                );
            }
            AppPreferences preferences = Injection.provideAppPreferences();
            preferences.setFirstSync(true);
            Injection.provideNotificationManager().cancelAll();
            Analytics.resetUser();
            wsManager.logout();
            server.logout();
        };
    }

    public void processExceptionDuringSync(final Throwable throwable)
            throws StopSyncException {
        Throwable e = throwable;
        // A RestCallException is unwrapped to its cause, so the cause is what gets logged, stored,
        // reported to listeners and checked below.
        if (e instanceof RestCallException) {
            e = throwable.getCause();
        }

        Timber.e(e);
        errors.add(e);
        notifySyncError(e);
        // Errors the API marks as handled by the app are recorded and shown to listeners but not
        // submitted further. Connection errors stop the whole sync, and every other error is
        // submitted through App.submitException and the sync continues.
        if (e instanceof ApiException && ((ApiException) e).isHandledByApp()) {
            return;
        }
        if (e instanceof ConnectionException) {
            throw new StopSyncException();
        }
        App.submitException(e);
    }

    @Override
    public void removeSyncListener(final SyncEventListener listener) {
        if (!listeners.contains(listener)) {
            return;
        }
        listeners.remove(listener);
    }

    @Override
    public void removeSocketListener(SocketEventListener listener) {
        if (!socketListeners.contains(listener)) {
            return;
        }
        socketListeners.remove(listener);
    }

    @Override
    public void notifySocketStatusChanged(SocketStatusWrapper status) {
        for (SocketEventListener listener : socketListeners) {
            handler.post(() -> listener.onSocketStatusChanged(status));
        }
    }

    // The repositories the screens reach through the data manager are the ones Injection provides.
    public com.welmevia.data.repository.ItemRepository getItemsRepository() {
        return Injection.provideItemsRepository();
    }

    public com.welmevia.data.repository.DaoRepository<com.welmevia.data.model.contact.Contact> getContactsRepository() {
        return Injection.provideContactsRepository();
    }

    public com.welmevia.data.repository.DaoRepository<com.welmevia.data.model.permission.ItemPermission> getItemPermissionsRepository() {
        return Injection.provideItemPermissionsRepository();
    }

    public com.welmevia.data.repository.DaoRepository<com.welmevia.data.model.item.ItemParticipant> getItemParticipantsRepository() {
        return Injection.provideItemParticipantRepository();
    }

    public com.welmevia.data.repository.TagRepository getTagsRepository() {
        return Injection.provideItemsTagsRepository();
    }

    @NonNull
    @Override
    public String getCurrentSyncUuid() {
        return currentSyncUuid;
    }

    @Override
    public void requestSendOfPendingChanges() {
        if (!ContextExtentions.isNetworkAvailable(context)) {
            ConnectionException exception = new ConnectionException();
            notifySyncError(exception);
            // Without a network no thread is started; listeners get the connection error and a
            // finish with the loggedOut flag set to true.
            notifySyncFinished(Collections.<Throwable>singletonList(exception), true);
            return;
        }
        // The push runs on its own thread because setIsSyncing may block waiting for the lock.
        new Thread() {
            @Override
            public void run() {
                sendPendingChanges();
            }
        }.start();
    }

    @Override
    public void requestSync() {
        new Thread(() -> sync(false)).start();
    }

    @Override
    public void requestForceSync() {
        new Thread(() -> sync(true)).start();
    }

    private void sendPendingChanges() {
        setIsSyncing(true);
        try {
            String syncUuid = getCurrentSyncUuid();
            // Pending local changes are sent in this order: time logs, item instances, items and
            // contacts, then user preferences only when they have local edits. All of them share
            // one sync UUID.
            new PendingTimeLogsSync().sync(syncUuid);
            new PendingItemInstancesSync().sync(syncUuid);
            new PendingItemsSync().sync(syncUuid);
            new PendingContactsSync().sync(syncUuid);
            if (userPreferencesStore.hasLocalChanges()) {
                new UserPreferencesSync().sync(syncUuid);
            }
            notifySyncFinished(Collections.<Throwable>emptyList(), false);
        } catch (Exception e) {
            Timber.e(e, "Got error during send pending changes.");
            notifySyncError(e);
            notifySyncFinished(Collections.<Throwable>singletonList(e), false);
        } finally {
            setIsSyncing(false);
        }
    }

    private void sync(boolean forced) {
        setIsSyncing(true);
        // Start listeners are notified only after the lock is held, so addSyncListener's isSyncing
        // check agrees with them.
        notifySyncStarted();
        boolean isLoggedOut = false;
        try {
            try {
                if (forced) {
                    // A forced sync clears the throttle time, so syncImpl never skips it for being
                    // too soon.
                    resetLastSyncTime();
                }
                // syncImpl returns true when it skips the run (within 15 seconds of the last one,
                // or no saved account), and that value is passed to listeners as the loggedOut
                // flag.
                isLoggedOut = syncImpl();
            } catch (AuthenticationException e) {
                // Only an authentication error with API code 7 triggers a re-login and a single
                // retry; any other authentication error is processed like other sync errors.
                if (e.getApiCode() == 7) {
                    Timber.e(e, "Got authentication exception during sync process. Trying to login again.");
                    resetLastSyncTime();
                    if (tryToLoginAgain()) {
                        isLoggedOut = syncImpl();
                    } else {
                        // When re-login fails, the finally block still notifies listeners and
                        // releases the lock, but the first-sync flag below is not cleared.
                        return;
                    }
                } else {
                    try {
                        processExceptionDuringSync(e);
                    } catch (StopSyncException e1) {
                        Timber.e("Everything is possible", e1);
                    }
                }
            }
        } catch (final StopSyncException e) {
            Timber.e(e, "Synchronization was stopped.");
        } catch (final Exception e) {
            Timber.e(e, "Got unhandled throwable during sync process.");
            try {
                processExceptionDuringSync(e);
            } catch (StopSyncException e1) {
                Timber.e("Everything is possible", e1);
            }
        } finally {
            // Listeners get a copy of the shared error list, so later clearing or additions do not
            // change what they received.
            notifySyncFinished(new ArrayList<>(errors), isLoggedOut);
            setIsSyncing(false);
        }
        // Reached after normal completion and after any caught error, so a run that ended with
        // errors still counts as the first sync performed.
        preferences.setFirstSync(false);
    }

    @Override
    public void sync(final SyncEventListener syncEventListener) {
        // Runs synchronously on the calling thread, always forced; a non-null listener is
        // registered only for the length of this call.
        if (syncEventListener != null) {
            addSyncListener(syncEventListener);
        }
        sync(true);
        if (syncEventListener != null) {
            removeSyncListener(syncEventListener);
        }
    }

    private void refreshFcm() {
        GooglePlayServicesStatus playServicesStatus = fcmRegistrator.checkGoogleFcmAvailability();
        // When Play services are unavailable the failure is only logged; otherwise a token refresh
        // is requested only if no registration id is stored yet.
        if (playServicesStatus == GooglePlayServicesStatus.UNAVAILABLE) {
            Timber.e("Can't register FCM, google play services status is %s", playServicesStatus);
        } else {
            if (TextUtils.isEmpty(fcmRegistrator.getFcmRegistrationId())) {
                fcmRegistrator.refreshFcmToken();
            }
        }
    }

    public void registerDevice() {
        try {
            String registrationId = fcmRegistrator.getFcmRegistrationId();
            // Nothing is sent when there is no registration id; a ServerException is reported to
            // analytics and not rethrown, so device registration never fails a sync.
            if (!TextUtils.isEmpty(registrationId)) {
                server.registerDevice(registrationId);
            }
        } catch (ServerException e) {
            Injection.provideAnalytics().trackException(e);
        }
    }

    private boolean syncImpl()
            throws ServerException, StopSyncException {
        if (notEnoughTimeFromLastSync(lastFullSyncStartingTime)) {
            return true;
        }
        if (!welmeviaAccountStore.hasAccount()) {
            return true;
        }
        // The throttle time is taken before the entity syncs run, so the 15-second window counts
        // from the start of this run.
        lastFullSyncStartingTime = chronometer.getCurrentMillis();
        // Errors from the previous run are dropped only here, after both skip checks pass; a
        // skipped run reports the earlier errors again.
        clearErrors();
        final String currentSyncUuid = AppDataManager.this.getCurrentSyncUuid();
        performFullEntitiesSync(currentSyncUuid);
        if (TextUtils.isEmpty(fcmRegistrator.getFcmRegistrationId())) {
            refreshFcm();
        }
        registerDevice();
        return false;
    }

    @Override
    public void connectToWs() {
        wsManager.connect();
    }

    @Override
    public void disconnectFromWs() {
        wsManager.disconnect();
    }

    @Override
    public void requestWsEvents(WsMessageType messageType, boolean olderThanLast) {
        wsManager.onLoadMoreRequested(messageType, olderThanLast);
    }

    @Override
    public void refreshWsEvents(WsMessageType messageType) {
        wsManager.onRefreshRequested(messageType);
    }

    public void performFullEntitiesSync(String currentSyncUuid) {
        // Entities are fetched in this order, all under one sync UUID: business info, contacts,
        // tags, items, pending time logs, user preferences, chat rooms, then user info.
        new BusinessInfoSync().sync(currentSyncUuid);
        new FullContactsSync().sync(currentSyncUuid);
        new TagsSync().sync(currentSyncUuid);
        new FullItemsSync().sync(currentSyncUuid);
        new PendingTimeLogsSync().sync(currentSyncUuid);
        new UserPreferencesSync().sync(currentSyncUuid);
        new ChatRoomsSync().sync(currentSyncUuid);
        new UserInfoSync().sync(currentSyncUuid);
    }

    public void performCurrentUserSync(String currentSyncUuid) {
        new UserInfoSync().sync(currentSyncUuid);
    }

    private boolean notEnoughTimeFromLastSync(long lastSyncTime) {
        // Example: with the last start at 100000 ms and now 110000 ms, the difference 10000 is
        // below 15000, so the run is skipped. After a reset to 0, the difference is the current
        // reading itself.
        return (chronometer.getCurrentMillis() - lastSyncTime) < MIN_INTERVAL_MILLIS;
    }

    public static boolean containsConnectionError(final List<? extends Throwable> syncErrors) {
        for (Throwable error : syncErrors) {
            // Uses instanceof, so subclasses of ConnectionException also count.
            if (error instanceof ConnectionException) {
                return true;
            }
        }
        return false;
    }

    public static String getSyncResultToastMessage(final List<? extends Throwable> syncErrors) {
        String result = App.get().getString(R.string.toast_synchronized);
        // An empty list gives the plain success text. Any connection error gives the no-connection
        // text regardless of other errors. Otherwise the error count fills the template, so three
        // errors give the template with 3.
        if (syncErrors.size() > 0) {
            if (containsConnectionError(syncErrors)) {
                result = App.get().getString(R.string.network_error_no_connection);
            } else {
                result = App.get().getString(
                        R.string.toast_synchronized_with_errors_template,
                        syncErrors.size()
                );
            }
        }
        return result;
    }

    private boolean tryToLoginAgain() {
        boolean credentialsUpdated = false;
        // Without a saved account no re-login is tried and the user is logged out.
        if (welmeviaAccountStore.hasAccount()) {
            try {
                final WelmeviaAccount account = welmeviaAccountStore.getSavedAccount();
                // 1: Welmevia credentials, 2: Google account
                if (account.getAccountAuthType() == 1) {
                    server.authenticateWithWelmeViaCredentials(
                            account.getWelmeviaUsername(),
                            account.getPassword()
                    );
                    credentialsUpdated = true;
                } else if (account.getAccountAuthType() == 2) {
                    final Bundle extras = new Bundle();
                    // The extra is passed to GoogleAuthUtil.getToken along with the account name
                    // and scope, and the returned token is used to authenticate against the
                    // server.
                    extras.putBoolean("suppressProgressScreen", true);
                    final String token = GoogleAuthUtil.getToken(
                            context,
                            account.getExternalAccountName(),
                            GoogleHelper.SCOPE,
                            extras
                    );
                    server.authenticateExternal(account.getExternalAccountName(), token);
                    credentialsUpdated = true;
                }
            } catch (Exception e) {
                // Any failure while re-authenticating is added to the shared error list and leaves
                // credentialsUpdated false, which leads to the logout below; an auth type other
                // than 1 or 2 also ends there.
                errors.add(e);
            }
        }
        if (!credentialsUpdated) {
            App.logout();
        }
        return credentialsUpdated;
    }

}
