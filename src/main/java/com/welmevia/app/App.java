/*
 * Bootstraps the whole app process: onCreate builds a fixed set of process-wide singletons once
 * (Firebase, logging, the event bus, fonts, preferences, the database, notifications, the socket
 * and data managers) and exposes them through static getters to the rest of the code. The order of
 * setup matters because later steps read earlier ones: Crashlytics feeds the logging tree and
 * submitException, preferences gate the install-referrer lookup, and the data manager must exist
 * before sync listeners and the lifecycle observer attach to it. Two sync listeners react after
 * each sync: one refreshes home-screen widget lists, the other resets a dark theme for free
 * accounts on older Android versions. submitException filters and annotates errors before
 * recording them in Crashlytics.
 */
package com.welmevia.app;

import android.annotation.SuppressLint;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.bumptech.glide.request.target.ViewTarget;
import com.evernote.android.job.JobConfig;
import com.evernote.android.job.JobManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.heapanalytics.android.Heap;
import com.welmevia.R;
import com.welmevia.api.Server;
import com.welmevia.api.exception.ApiException;
import com.welmevia.api.exception.ServerException;
import com.welmevia.app.analytics.TrackablePage;
import com.welmevia.app.analytics.event.TrackVisitScreenEventCommand;
import com.welmevia.billing.BillingClientLifecycle;
import com.welmevia.data.dao.RestCallException;
import com.welmevia.data.db.DatabaseManager;
import com.welmevia.data.db.WelmeviaDbOpenHelper;
import com.welmevia.data.db.generated.DaoMaster;
import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.model.contact.ContactExtentionsKt;
import com.welmevia.data.repository.criteria.contact.CurrentUserQuery;
import com.welmevia.data.sync.BackgroundSyncJob;
import com.welmevia.data.sync.GlobalSyncResolver;
import com.welmevia.event.RestoreThemeEvent;
import com.welmevia.helper.AppLifeCycleObserver;
import com.welmevia.helper.SoundPoolHelper;
import com.welmevia.service.ItemTimerService;
import com.welmevia.ui.account.LogoutAsyncTask;
import com.welmevia.ui.appwidget.AllItemsWidgetProvider;
import com.welmevia.ui.appwidget.TodayWidgetProvider;
import com.welmevia.ui.informing.popupnotificator.OnScreenNotificator;
import com.welmevia.wsmanager.WelmeviaWsManager;
import com.jakewharton.threetenabp.AndroidThreeTen;

import im.crisp.sdk.Crisp;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class App extends Application implements TrackablePage {
    /**
     * Set in onCreate; every static helper below that calls get() or instance assumes onCreate has
     * already run, otherwise it dereferences null.
     */
    private static App instance;

    /**
     * These static managers stay null until onCreate assigns them, so any getter called earlier
     * returns null.
     */
    private static AppDataManager dataManager;
    private static DatabaseManager databaseManager;
    @SuppressLint("StaticFieldLeak")
    private static AppPreferences preferences;
    private static AppNotificationManager notificationManager;
    private static OnScreenNotificator notificator;

    private static WelmeviaWsManager webSocketManager;
    private static BillingClientLifecycle billingClientLifecycle;

    private static AppProperties properties;
    private static Server server;

    private static FirebaseAnalytics sFirebaseAnalytics;
    /**
     * Created when the class is initialized and bound to that thread's Looper; showToast posts
     * through it.
     */
    private static Handler handler = new Handler();

    public static App get() {
        return instance;
    }

    public static AppDataManager getDataManager() {
        return dataManager;
    }

    static AppNotificationManager getNotificationManager() {
        return notificationManager;
    }

    static AppPreferences getPreferences() {
        return preferences;
    }

    public static AppProperties getProperties() {
        return properties;
    }

    public static FirebaseAnalytics getAnalytics() {
        return sFirebaseAnalytics;
    }

    public static String getString_(int resId) {
        return instance.getString(resId);
    }

    public static String getString_(int resId, Object... formatArgs) {
        return instance.getString(resId, formatArgs);
    }

    public static String getQuantityString_(int id, int quantity) {
        // The quantity is used twice: once to pick the plural form and once as the format
        // argument, so quantity 3 with a "%d items" plural yields "3 items".
        return instance.getResources().getQuantityString(id, quantity, Integer.valueOf(quantity));
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which is treated as
        // offline; a network that is still connecting counts as available.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public static void logout() {
        new LogoutAsyncTask(get(), null).execute();
    }

    public static void showToast(final int resId) {
        // Posted to the shared handler rather than called directly, so callers on any thread reach
        // the notificator on the handler's thread; the resource id is resolved to text only when
        // the runnable runs.
        handler.post(new Runnable() {
            @Override
            public void run() {
                notificator.showScreenNotification(App.get(), getString_(resId));
            }
        });
    }

    public static void submitException(@NonNull Throwable e) {
        // Multiple cases when exception could be incorrectly thrown
        if (e instanceof RestCallException) {
            // Unwraps one level so the real cause, not the wrapper, is filtered and recorded; a
            // RestCallException without a cause is recorded as-is.
            if (e.getCause() != null) {
                e = e.getCause();
            }
        }

        if (e instanceof ServerException) {
            if (!((ServerException) e).submitToServer()) {
                // if we intentionally put it in try/catch in such form not ot be re-submitted
                return;
            }
        }

        // Errors the app already handles are dropped; for the rest, the API status, HTTP code and
        // message are attached as custom keys before recording, so they appear with the report.
        if (e instanceof ApiException) {
            if (((ApiException) e).isHandledByApp()) {
                return;
            }
            FirebaseCrashlytics.getInstance().setCustomKey(
                    "API error code",
                    ((ApiException) e).getApiStatusCode());
            FirebaseCrashlytics.getInstance().setCustomKey(
                    "HTTP error code",
                    ((ApiException) e).getHttpCode());
            FirebaseCrashlytics.getInstance().setCustomKey(
                    "API error message",
                    e.getMessage());
        }

        FirebaseCrashlytics.getInstance().recordException(e);
    }

    public static DatabaseManager getDatabaseManager() {
        return databaseManager;
    }

    public Server getServer() {
        return server;
    }

    public WelmeviaWsManager getWsManager() {
        return webSocketManager;
    }

    public BillingClientLifecycle getBillingClientLifecycle() {
        return billingClientLifecycle;
    }

    @Override
    public void onCreate() {

        // Start time for the initialization duration logged at the end of onCreate.
        final long appCloseMillis = System.currentTimeMillis();
        super.onCreate();

        // Runs first because the Timber tree planted in initLogging and submitException both write
        // to Crashlytics.
        initFirebase();

        // Assigned before any step that calls get() or getString_.
        instance = this;

        registerActivityLifecycleCallbacks(AppLifecycleHandler.INSTANCE);

        initLogging();

        AndroidThreeTen.init(this);

        initEventBus();

        initFonts();

        initGlide();

        billingClientLifecycle = BillingClientLifecycle.Companion.getInstance(this);

        notificator = Injection.provideOnScreenNotificator();

        // Must precede initInstallReferrer and the theme listener, which read preferences.
        preferences = new AppPreferences(getApplicationContext());

        // Must precede initHeapAnalytics, which reads the Heap key from these properties.
        properties = new AppProperties(this);

        server = new Server();

        initDatabase();

        initNotifications();

        initHeapAnalytics();

        webSocketManager = new WelmeviaWsManager();

        initializeDataManager();

        // Restart timers notification service if there are running timers
        if (ItemTimerService.Companion.areTimersExists()) {
            Intent intent = ItemTimerService.Companion.getIntentUpdateTimer();
            // ContextCompat calls startForegroundService on Android O and later and plain
            // startService below it.
            ContextCompat.startForegroundService(this, intent);
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        new AppDataMigrator(this).migrate();

        //Analytics
        trackVisit();

        // Takes the data manager created by initializeDataManager above, so this must stay after
        // that call.
        AppLifeCycleObserver lifecycleObserver = new AppLifeCycleObserver(getDataManager());

        ProcessLifecycleOwner.get()
                .getLifecycle()
                .addObserver(lifecycleObserver);

        GlobalSyncResolver.Companion.startRuleSyncEvents();

        initCrisp();
        SoundPoolHelper.initialize(this);

        initInstallReferrer();

        // Logs the elapsed milliseconds since appCloseMillis, i.e. the cost of everything in
        // onCreate.
        Timber.d("App: initialization time(minApi 21): " + (System.currentTimeMillis() - appCloseMillis));
    }

    private void initInstallReferrer() {
        // Runs only while the first-visit flag is set; that flag is changed only after a
        // successful referrer read, so a failed or unavailable service retries on the next launch.
        if (preferences.isAppFirstVisit()) {
            InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    switch (responseCode) {
                        case InstallReferrerClient.InstallReferrerResponse.OK:
                            try {
                                ReferrerDetails response = referrerClient.getInstallReferrer();
                                Timber.d("InstallReferrer, campaignUrl: " + response.getInstallReferrer());
                                preferences.setAppFirstVisit();
                                preferences.setInstallCampaignUrl(response.getInstallReferrer());
                            } catch (RemoteException e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                Timber.e("InstallReferrer, get referrer exception: " + e);
                            } finally {
                                // The connection is closed after the read whether it succeeded or
                                // threw; other response codes close it in the default branch.
                                referrerClient.endConnection();
                            }
                            break;
                        default:
                            referrerClient.endConnection();
                            break;
                    }
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                    // A disconnect is only logged; no reconnect is attempted, so the referrer is
                    // read again on a later launch while the flag remains set.
                    Timber.d("onInstallReferrerServiceDisconnected()");
                }
            });
        }
    }

    private void initFirebase() {
        FirebaseApp.initializeApp(this);

        sFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    private void initHeapAnalytics() {
        Heap.init(this, getProperties().getHeapKey(), false);
    }

    private void initPeriodicJobs() {
        JobConfig.setLogcatEnabled(false);
        JobManager.create(this).addJobCreator(new PeriodicJobCreator());
        BackgroundSyncJob.schedule();
    }

    private void initNotifications() {
        notificationManager = new AppNotificationManager();
        notificationManager.registerChannels(this);
    }

    private void initGlide() {
        ViewTarget.setTagId(R.id.glide_custom_target_id);
    }

    private void addSyncListenerForWidgets() {
        SyncEventListener listener = new SyncEventListener() {
            @Override
            public void onSyncStart() {
            }

            @Override
            public void onSyncError(@NonNull Throwable e) {
            }

            @Override
            public void onSyncFinish(@NotNull List<? extends Throwable> exceptions,
                                     boolean shouldReloadList) {
                // Runs after every sync, even one that ended with exceptions, and tells both
                // widget types to reload the data behind their w_i_list collection; with no
                // widgets placed, getAppWidgetIds gives an empty array and nothing is refreshed.
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(App.get());
                // Update All Items widget
                int[] appWidgetIds = appWidgetManager.getAppWidgetIds(
                        new ComponentName(get(), AllItemsWidgetProvider.class));
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.w_i_list);

                // Update Today's widget
                appWidgetIds = appWidgetManager.getAppWidgetIds(
                        new ComponentName(get(), TodayWidgetProvider.class));
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.w_i_list);
            }
        };

        getDataManager().addSyncListener(listener);
    }

    private void addSyncListenerForTheme() {
        SyncEventListener listener = new SyncEventListener() {
            @Override
            public void onSyncStart() {
            }

            @Override
            public void onSyncError(@NonNull Throwable e) {
            }

            @Override
            public void onSyncFinish(@NotNull List<? extends Throwable> exceptions,
                                     boolean shouldReloadList) {
                // After each sync, a free-account user on Android 9 (API 28) or earlier who has
                // the dark theme gets it cleared to null, a RestoreThemeEvent is posted and
                // widgets are rebuilt; the same user on API 29 keeps the dark theme.
                Contact currentUser = (Contact) Injection.provideContactsRepository().query(new CurrentUserQuery());
                if (currentUser != null && ContactExtentionsKt.isAccountTypeFree(currentUser)) {
                    String currentTheme = Injection.provideAppPreferences().getTheme();
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                            && currentTheme.equals(getString(R.string.preference_theme_dark))) {
                        Injection.provideAppPreferences().setTheme(null);
                        Injection.provideEventBus().post(new RestoreThemeEvent());
                        get().rebuildWidgetsLayouts();
                    }
                }
            }
        };

        getDataManager().addSyncListener(listener);
    }

    public void initCrisp() {
        try {
          Crisp.initialize(this);    // Your app context
          Crisp.getInstance().setWebsiteId(getString(R.string.crisp_website_id));  // Your Website ID
        } catch (Exception e) {
            // Any failure here is rethrown unchecked, so it aborts onCreate and app startup.
            throw new IllegalArgumentException("Crisp was not initialized properly for this build variant");
        }
    }

    private void initializeDataManager() {
        // Both sync listeners are attached right after creation, before any later step in onCreate
        // can start a sync.
        dataManager = new AppDataManager();
        addSyncListenerForWidgets();
        addSyncListenerForTheme();
    }

    private void initFonts() {
        // Installs a ViewPump interceptor so Calligraphy applies the default font from resources
        // to inflated text views; a view's fontPath attribute overrides it.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath(getString(R.string.font_default_normal))
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
    }

    private void initLogging() {
        // The only tree planted in onCreate: each Timber call at any priority becomes a
        // Crashlytics log line, e.g. Timber.d("x") is logged as "Priority: 3, tag: ..., message:
        // x", with the throwable's message appended when one is passed.
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                FirebaseCrashlytics.getInstance().log("Priority: " + priority + ", tag: " + tag
                        + ", message: " + message + (t != null ? ": " + t.getMessage() : ""));
            }
        });
    }

    private void initEventBus() {
        // installDefaultEventBus makes EventBus.getDefault() use the generated subscriber index;
        // it throws if a default bus already exists, so it runs once and before any code obtains
        // the default bus.
        EventBus.builder().addIndex(new AppEventBusIndex()).installDefaultEventBus();
    }

    private void initDatabase() {
        WelmeviaDbOpenHelper openHelper = new WelmeviaDbOpenHelper(this);
        // getWritableDb opens or creates the database synchronously on the startup thread,
        // including any schema upgrade the helper performs.
        DaoMaster daoMaster = new DaoMaster(openHelper.getWritableDb());
        databaseManager = new DatabaseManager(daoMaster);
    }

    /**
     * Explicitly notifies app widgets to update their content
     */
    public void rebuildWidgetsLayouts() {
        // Unlike the sync listener, which only reloads list data, this asks each provider to
        // rebuild its whole layout.
        updateWidget(TodayWidgetProvider.class);
        updateWidget(AllItemsWidgetProvider.class);
    }

    /**
     * Rebuilds all widgets of same {@code <T>} widgets provider  widgets layouts
     */
    private <T> void updateWidget(Class<T> widgetProvider) {
        // Sends an explicit ACTION_APPWIDGET_UPDATE broadcast carrying every id of this provider,
        // which makes the provider handle an update for all its placed widgets.
        int[] ids = AppWidgetManager.getInstance(this)
                .getAppWidgetIds(new ComponentName(this, widgetProvider));
        Intent intent = new Intent(get(), widgetProvider);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        sendBroadcast(intent);
    }

    @Override
    public void trackVisit() {
        // Called from onCreate, so one APP_LAUNCH screen event is tracked per process start.
        new TrackVisitScreenEventCommand(TrackVisitScreenEventCommand.Screen.APP_LAUNCH, null).track();
    }

}
