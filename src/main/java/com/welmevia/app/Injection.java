/*
 * Gathers the app's object wiring into static provider methods that callers use instead of
 * building collaborators themselves. Some providers return objects obtained from App or from
 * static INSTANCE fields, so callers of those see the same object. Most others build a new object
 * on each call, often by calling sibling providers for their dependencies, so repeated calls do
 * not share state. Objects that need a context all get the application context through
 * provideContext, and the database-backed repositories take their DAOs from the DatabaseManager's
 * session.
 */
package com.welmevia.app;

import android.accounts.AccountManager;
import android.content.Context;

import androidx.annotation.NonNull;

import com.welmevia.api.Server;
import com.welmevia.app.analytics.Analytics;
import com.welmevia.billing.BillingProductsProvider;
import com.welmevia.data.BackgroundItemTimeLogger;
import com.welmevia.data.BusinessInfoStore;
import com.welmevia.data.DefaultUserPreferencesStore;
import com.welmevia.data.IUserPreferencesStore;
import com.welmevia.data.PendingInvitationsStore;
import com.welmevia.data.account.AndroidWelmeviaAccountStore;
import com.welmevia.data.account.WelmeviaAccountStore;
import com.welmevia.data.db.DatabaseManager;
import com.welmevia.data.factory.DefaultPermissionsFactory;
import com.welmevia.data.itempreview.ItemLocalPreviewsPersister;
import com.welmevia.data.model.DefaultPermissionsStore;
import com.welmevia.data.model.DefaultPermissionsStoreImpl;
import com.welmevia.data.model.chat.ChatMessage;
import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.model.feed.ActivityFeed;
import com.welmevia.data.model.item.ItemParticipant;
import com.welmevia.data.model.item.ItemTimeLog;
import com.welmevia.data.model.item.JoinItemsWithTags;
import com.welmevia.data.model.item.sorting.ClientSortingProvider;
import com.welmevia.data.model.item.sorting.ItemSortingProvider;
import com.welmevia.data.model.item.sorting.ProjectOrderPersister;
import com.welmevia.data.model.item.sorting.ProjectSortingProvider;
import com.welmevia.data.model.permission.ItemPermission;
import com.welmevia.data.repository.ChatRepository;
import com.welmevia.data.repository.ContactsRepository;
import com.welmevia.data.repository.DaoRepository;
import com.welmevia.data.repository.ItemParticipantsRepository;
import com.welmevia.data.repository.ItemPermissionsRepository;
import com.welmevia.data.repository.ItemRepository;
import com.welmevia.data.repository.ItemTagRepository;
import com.welmevia.data.repository.ItemTimeLogRepository;
import com.welmevia.data.repository.ItemWithTagJoinerRepository;
import com.welmevia.data.repository.ItemsRepository;
import com.welmevia.data.repository.TagRepository;
import com.welmevia.data.socket.DefaultChatStore;
import com.welmevia.data.socket.DefaultFeedStore;
import com.welmevia.data.socket.ISocketStore;
import com.welmevia.data.sync.DefaultSyncResultStore;
import com.welmevia.data.sync.SyncManager;
import com.welmevia.data.sync.SyncResultStore;
import com.welmevia.helper.time.Chronometer;
import com.welmevia.helper.time.DefaultChronometer;
import com.welmevia.service.AndroidBackgroundItemTimeLogger;
import com.welmevia.ui.filepicker.FileValidator;
import com.welmevia.ui.informing.error.AlertErrorInformer;
import com.welmevia.ui.informing.error.ErrorInformer;
import com.welmevia.ui.informing.popupnotificator.CustomToastNotificator;
import com.welmevia.ui.informing.popupnotificator.OnScreenNotificator;
import com.welmevia.ui.item.base.DefaultItemCompletionRouter;
import com.welmevia.ui.item.base.IItemDragDropRouter;
import com.welmevia.ui.item.base.ItemCompletionRouter;
import com.welmevia.ui.item.base.ItemDragDropRouter;
import com.welmevia.ui.root.LastSelectedTabPersister;
import com.welmevia.ui.root.LastSelectedTabPersisterImpl;
import com.welmevia.wsmanager.WelmeviaWsManager;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public final class Injection {

  /**
   * The private constructor keeps the class from being instantiated, so all access goes through
   * the static providers.
   */
  private Injection() {
  }

  /**
   * Uses the application context rather than an activity context, so objects built from it do not
   * hold onto any single screen.
   */
  @NonNull
  public static Context provideContext() {
    return App.get().getApplicationContext();
  }

  /**
   * Returns the library's process-wide default bus, so posters and subscribers that get the bus
   * through different callers meet on the same instance.
   */
  @NonNull
  public static EventBus provideEventBus() {
    return EventBus.getDefault();
  }

  @NonNull
  public static AppPreferences provideAppPreferences() {
    return App.getPreferences();
  }

  @NonNull
  public static AppNotificationManager provideNotificationManager() {
    return App.getNotificationManager();
  }

  /**
   * Both this and provideDataManager return App.getDataManager(), so the SyncManager handed out
   * here and the AppDataManager handed out there are the same object, whose type is assignable to
   * both.
   */
  @NonNull
  public static SyncManager provideSyncManager() {
    return App.getDataManager();
  }

  @NonNull
  public static AppDataManager provideDataManager() {
    return App.getDataManager();
  }

  @NonNull
  public static DatabaseManager provideDatabaseManager() {
    return App.getDatabaseManager();
  }

  @NonNull
  public static Server provideServer() {
    return App.get().getServer();
  }

  @NonNull
  public static WelmeviaWsManager provideWsManager() {
    return App.get().getWsManager();
  }

  /**
   * Builds a fresh ItemsRepository on each call, over the item DAO and a newly created tag-join
   * repository, so two calls get separate repository objects.
   */
  @NonNull
  public static ItemRepository provideItemsRepository() {
    return new ItemsRepository(provideDatabaseManager().getDaoSession().getItemDao(),
      provideItemsWithTagsJoinerRepository());
  }

  @NonNull
  public static ItemSortingProvider provideItemSortingProvider() {
    return new ItemSortingProvider(provideAppPreferences());
  }

  /**
   * Each call wraps a new ProjectOrderPersister, so the client and project sorting providers get
   * separate persister objects built on the same application context.
   */
  @NonNull
  public static ClientSortingProvider provideClientSortingProvider() {
    return new ClientSortingProvider(new ProjectOrderPersister(provideContext()));
  }

  @NonNull
  public static ProjectSortingProvider provideProjectsSortingProvider() {
    return new ProjectSortingProvider(new ProjectOrderPersister(provideContext()));
  }

  @NonNull
  public static DaoRepository<Contact> provideContactsRepository() {
    return new ContactsRepository();
  }

  /**
   * Returns the static INSTANCE field, so all callers share one chat repository, unlike the
   * contacts repository above, which is created anew on each call.
   */
  @NonNull
  public static ChatRepository provideChatRepository() {
    return ChatRepository.INSTANCE;
  }

  @NonNull
  public static BusinessInfoStore provideBusinessInfoStore() {
    return new BusinessInfoStore();
  }

  /**
   * Creates a new store on each call, wrapping the DatabaseManager, so
   * provideDefaultPermissionsStore and provideItemCompletionRouter each get their own copy.
   */
  @NonNull
  public static IUserPreferencesStore provideUserPreferencesStore() {
    return new DefaultUserPreferencesStore(provideDatabaseManager());
  }

  /**
   * The feed store here and the chat store below both come from static INSTANCE fields, so every
   * caller sees the same store.
   */
  @NonNull
  public static ISocketStore<ActivityFeed> provideActivityFeedStore() {
    return DefaultFeedStore.INSTANCE;
  }

  @NonNull
  public static ISocketStore<ChatMessage> provideChatStore() {
    return DefaultChatStore.INSTANCE;
  }

  @NonNull
  public static PendingInvitationsStore providePendingInvitationsStore() {
    return new PendingInvitationsStore();
  }

  @NonNull
  public static DefaultPermissionsFactory provideDefaultPermissionsFactory() {
    return new DefaultPermissionsFactory();
  }

  @NonNull
  public static DefaultPermissionsStore provideDefaultPermissionsStore() {
    return new DefaultPermissionsStoreImpl(provideUserPreferencesStore());
  }

  @NonNull
  public static DaoRepository<ItemPermission> provideItemPermissionsRepository() {
    return new ItemPermissionsRepository();
  }

  @NonNull
  public static DaoRepository<ItemParticipant> provideItemParticipantRepository() {
    return new ItemParticipantsRepository();
  }

  @NonNull
  public static DaoRepository<ItemTimeLog> provideItemTimeLogRepository() {
    return new ItemTimeLogRepository();
  }

  @NonNull
  public static OnScreenNotificator provideOnScreenNotificator() {
    return new CustomToastNotificator();
  }

  @NonNull
  public static ErrorInformer provideErrorInformer() {
    return new AlertErrorInformer();
  }

  @NonNull
  public static ItemLocalPreviewsPersister provideItemLocalPreviewsPersister() {
    return new ItemLocalPreviewsPersister(provideContext());
  }

  @NonNull
  public static Analytics provideAnalytics() {
    return new Analytics();
  }

  /**
   * Calls AccountManager.get with the application context each time and wraps the result in a new
   * account store.
   */
  @NonNull
  public static WelmeviaAccountStore provideWelmeviaAccountStore() {
    return new AndroidWelmeviaAccountStore(AccountManager.get(provideContext()));
  }

  @NonNull
  public static BackgroundItemTimeLogger provideBackgroundTimeLogger() {
    return new AndroidBackgroundItemTimeLogger(provideContext());
  }

  /**
   * Hands out the static INSTANCE field, so all callers share one lifecycle handler.
   */
  @NonNull
  public static AppLifecycleHandler provideAppLifecycleHandler() {
    return AppLifecycleHandler.INSTANCE;
  }

  /**
   * Gets the handler through its companion's getInstance with the application context instead of
   * constructing it here.
   */
  @NonNull
  public static ConnectivityChangedHandler provideConnectivityChangedHandler() {
    return ConnectivityChangedHandler.Companion.getInstance(provideContext());
  }

  @NonNull
  public static DateChangeEventHandler provideDateChangeEventHandler() {
    return new AndroidDateChangeEventHandler(provideContext());
  }

  /**
   * Backed by the AppPreferences held by App, the same object that provideItemSortingProvider
   * passes on.
   */
  public static LastSelectedTabPersister provideLastSelectedTabPersister() {
    return new LastSelectedTabPersisterImpl(provideAppPreferences());
  }

  /**
   * Each store gets its own DefaultExecutorsProvider, because provideExecutorsProvider builds a
   * new one on every call.
   */
  @NonNull
  public static SyncResultStore provideSyncResultStore() {
    return new DefaultSyncResultStore(provideDatabaseManager(), provideExecutorsProvider());
  }

  @NonNull
  public static ItemCompletionRouter provideItemCompletionRouter() {
    return new DefaultItemCompletionRouter(
      provideSyncManager(),
      provideUserPreferencesStore()
    );
  }

  /**
   * Pairs the sync manager with a newly built item repository, so the router holds its own
   * ItemsRepository instance.
   */
  @NonNull
  public static IItemDragDropRouter provideItemDragDropRouter() {
    return new ItemDragDropRouter(
      provideSyncManager(),
      provideItemsRepository()
    );
  }

  @NonNull
  public static ExecutorsProvider provideExecutorsProvider() {
    return new DefaultExecutorsProvider();
  }

  /**
   * Like provideItemsRepository, this creates its own join repository, so the item and tag
   * repositories never share one joiner object.
   */
  @NotNull
  public static TagRepository provideItemsTagsRepository() {
    return new ItemTagRepository(provideDatabaseManager().getDaoSession().getTagDao(),
      provideItemsWithTagsJoinerRepository());
  }

  /**
   * Private because only the item and tag repository providers use it, and each call makes a new
   * ItemWithTagJoinerRepository over the join DAO.
   */
  @NotNull
  private static DaoRepository<JoinItemsWithTags> provideItemsWithTagsJoinerRepository() {
    return new ItemWithTagJoinerRepository(provideDatabaseManager()
      .getDaoSession()
      .getJoinItemsWithTagsDao());
  }

  @NotNull
  public static BillingProductsProvider provideBillingProductsProvider() {
    return new BillingProductsProvider(provideContext());
  }

  @NonNull
  public static Chronometer provideChronometer() {
    return new DefaultChronometer();
  }

  public static FileValidator provideFileValidator() {
    return new FileValidator();
  }
}
