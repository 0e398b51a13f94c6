/*
 * Drives a home-screen list widget through the AppWidgetProvider broadcast cycle. onUpdate
 * rebuilds the RemoteViews of every widget instance: the item list, bound to a RemoteViewsService,
 * when a session id is filled, and otherwise a log-in prompt. Every button and row click comes
 * back to this class as a broadcast carrying one of its own actions. onReceive routes these to a
 * forced sync, the item editor, or onItemClick for rows. A row click may complete or restore an
 * item in place through toggleCompletion, which then queues the upload and rebuilds the widgets.
 * The open members let a subclass change the list service, the title and the app entry point.
 */
package com.welmevia.ui.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.core.content.ContextCompat
import com.welmevia.R
import com.welmevia.app.App
import com.welmevia.app.Injection
import com.welmevia.app.analytics.event.TrackItemActionEventCommand
import com.welmevia.data.controller.ItemControllerFactory
import com.welmevia.data.model.NewItemFactory
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemAction
import com.welmevia.data.model.item.ItemCategory
import com.welmevia.data.model.item.isCompletable
import com.welmevia.data.model.permission.validator.AddItemAvailableValidator
import com.welmevia.data.repository.criteria.item.ItemByInternalIdQuery
import com.welmevia.data.serialization.base.UnwrapperFactory
import com.welmevia.helper.SystemHelper
import com.welmevia.ui.intro.SplashActivity
import com.welmevia.ui.item.itemedit.ItemEditorActivity
import com.welmevia.ui.item.itemview.ItemViewActivity
import com.welmevia.ui.root.MainActivity

/**
 * Home-screen widget listing every active item ([AllItemsWidgetService] fills the list). Signed
 * out, it offers the log-in instead. List rows send their fill-in intents back here: the type icon
 * completes or restores the item, the content opens it, the rest of the row opens its editor.
 */
open class AllItemsWidgetProvider : AppWidgetProvider() {

    /**
     * Open so that a subclass can point the list, title and app entry at other content while
     * keeping all the click handling here.
     */
    protected open val serviceClass: Class<out RemoteViewsService> = AllItemsWidgetService::class.java

    protected open val titleRes: Int = R.string.widget_all_items_label

    protected open fun getOpenAppIntent(context: Context): Intent = MainActivity.getStartIntent(context)

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val loggedIn = Injection.provideServer().isSessionIdFilled
        for (id in appWidgetIds) {
            appWidgetManager.updateAppWidget(id, if (loggedIn) buildItemsViews(context, id) else buildLoginViews(context))
        }
        // Only the list layout is notified of data changes; the log-in layout has no list.
        if (loggedIn) {
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.w_i_list)
        }
    }

    private fun buildItemsViews(context: Context, appWidgetId: Int): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.widget_items)
        val dark = SystemHelper.isNightMode(context)
        views.setInt(R.id.w_i_container, "setBackgroundColor", ContextCompat.getColor(context,
                if (dark) R.color.welmevia_mono900 else R.color.color_window_background_light))
        views.setTextViewText(R.id.w_i_title_label, context.getString(titleRes))
        views.setTextColor(R.id.w_i_title_label, ContextCompat.getColor(context, if (dark) R.color.text_white else R.color.color_text))

        val listIntent = Intent(context, serviceClass).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // Putting the intent's own URI into data makes the intents differ per widget id, because
        // Intent equality ignores extras. Without it, several widgets could share one list
        // adapter.
        listIntent.data = Uri.parse(listIntent.toUri(Intent.URI_INTENT_SCHEME))
        views.setRemoteAdapter(R.id.w_i_list, listIntent)
        views.setEmptyView(R.id.w_i_list, R.id.w_i_empty)
        // The template has to be mutable so each row's fill-in intent can add its extras.
        // javaClass is the runtime class, so row clicks return to a subclass as ACTION_ITEM_CLICK.
        views.setPendingIntentTemplate(R.id.w_i_list, PendingIntent.getBroadcast(context, 0,
                Intent(context, javaClass).setAction(ACTION_ITEM_CLICK),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE))

        // The widget id as request code gives each widget its own PendingIntent for opening the
        // app.
        val openApp = PendingIntent.getActivity(context, appWidgetId, getOpenAppIntent(context), PENDING_FLAGS)
        views.setOnClickPendingIntent(R.id.w_i_icon, openApp)
        views.setOnClickPendingIntent(R.id.w_i_title_label, openApp)
        views.setOnClickPendingIntent(R.id.w_i_new_item, selfBroadcast(context, ACTION_NEW_ITEM))
        views.setOnClickPendingIntent(R.id.w_i_sync, selfBroadcast(context, ACTION_SYNC))
        return views
    }

    private fun buildLoginViews(context: Context): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.widget_not_logged_in)
        views.setTextViewText(R.id.w_nli_title_label, context.getString(titleRes))
        views.setOnClickPendingIntent(R.id.w_nli_button_login, PendingIntent.getActivity(context, 0,
                Intent(context, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PENDING_FLAGS))
        return views
    }

    /**
     * Because javaClass is the runtime class, a subclass's buttons broadcast to that subclass and
     * reach its overridden getOpenAppIntent.
     */
    private fun selfBroadcast(context: Context, action: String): PendingIntent =
            PendingIntent.getBroadcast(context, 0, Intent(context, javaClass).setAction(action), PENDING_FLAGS)

    override fun onReceive(context: Context, intent: Intent) {
        // The super call keeps the standard widget broadcasts such as updates working; this
        // class's own actions are handled below.
        super.onReceive(context, intent)
        when (intent.action) {
            ACTION_SYNC -> Injection.provideSyncManager().requestForceSync()
            // Without permission to add items, the new-item button only opens the app.
            ACTION_NEW_ITEM -> startActivity(context,
                    if (AddItemAvailableValidator().isPermitted())
                        ItemEditorActivity.getIntent(context, NewItemFactory.instantiateItem(ItemCategory.Task), false)
                    else
                        getOpenAppIntent(context))
            ACTION_ITEM_CLICK -> onItemClick(context, intent)
        }
    }

    private fun onItemClick(context: Context, intent: Intent) {
        // A row click without the item extra is handed to the editor with all of its extras.
        if (!intent.hasExtra(EXTRA_ITEM)) {
            // The row's own fill-in carries the item for the editor.
            startActivity(context, Intent(context, ItemEditorActivity::class.java).putExtras(intent))
            return
        }
        // The wrapped item is only used for its id. The item is loaded again by internal id so the
        // current stored state is acted on, and a null at either step ends the click silently.
        val wrapped = UnwrapperFactory.buildForType<Item>(Item::class.java)
                .unwrap(intent.getParcelableExtra<Parcelable>(EXTRA_ITEM)) as Item? ?: return
        val item = ItemByInternalIdQuery(wrapped.nonNullId).query() ?: return
        // A toggle happens only when the completion extra is present and toggleCompletion agrees.
        // Otherwise the item view opens, so every row click that finds the item leads somewhere.
        if (!intent.hasExtra(EXTRA_CHANGE_COMPLETION) || !toggleCompletion(item, intent.getBooleanExtra(EXTRA_CHANGE_COMPLETION, false))) {
            startActivity(context, ItemViewActivity.getStartIntent(context, item.nonNullId, false, false))
        }
    }

    /**
     * Completes or restores [item] as the lists do when no confirmation is asked for. False when
     * that can't be done from here (not completable, not permitted, or confirmation wanted), so the
     * item is opened instead.
     */
    private fun toggleCompletion(item: Item, complete: Boolean): Boolean {
        // The extra's value is the target state: true completes through CompleteAssign, false
        // restores.
        val action = if (complete) ItemAction.CompleteAssign else ItemAction.Restore
        if (!item.isCompletable || !item.currentUserPermission.isActionPermitted(action)
                || Injection.provideUserPreferencesStore().loadUserPreferences().showItemCompletionConfirmation) {
            return false
        }
        val controller = ItemControllerFactory().buildForItem(item)
        if (complete) controller.complete() else controller.restore()
        // The change is applied locally first and then queued for upload. Rebuilding the widgets
        // makes the row show its new state.
        Injection.provideSyncManager().requestSendOfPendingChanges()
        TrackItemActionEventCommand(item.category, if (complete) TrackItemActionEventCommand.ItemAction.COMPLETE
                else TrackItemActionEventCommand.ItemAction.RESTORE).track()
        App.get().rebuildWidgetsLayouts()
        return true
    }

    private fun startActivity(context: Context, intent: Intent) {
        // A broadcast receiver's context has no task, so NEW_TASK is required to start an activity
        // from here.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        /**
         * These actions are used only by this class's own PendingIntents and are matched in
         * onReceive.
         */
        private const val ACTION_ITEM_CLICK = "com.welmevia.widget.ITEM_CLICK"
        private const val ACTION_NEW_ITEM = "com.welmevia.widget.NEW_ITEM"
        private const val ACTION_SYNC = "com.welmevia.widget.SYNC"
        private const val EXTRA_ITEM = "item"
        private const val EXTRA_CHANGE_COMPLETION = "change_completion_status"
        /**
         * Immutable for intents whose content is fixed; only the row template above is mutable.
         */
        private const val PENDING_FLAGS = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    }
}
