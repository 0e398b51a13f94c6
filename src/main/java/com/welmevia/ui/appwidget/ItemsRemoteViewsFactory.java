/*
 * Supplies the rows of a home-screen widget list through RemoteViewsFactory. The host calls
 * onCreate to set the context, then onDataSetChanged to pull a snapshot of items and the theme
 * flag from the subclass hooks getItems and getDarkThemeActive, and then getViewAt for each row.
 * getViewAt builds a fresh RemoteViews and runs helpers that fill the meta line, the title and its
 * icons, the tag chips, the parent and project labels, and the type icon, then attaches fill-in
 * intents. The isTodayProvider flag, fixed at construction, changes date formatting and decides
 * whether a recurring instance's completion affects the type icon.
 */
package com.welmevia.ui.appwidget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.welmevia.R;
import com.welmevia.app.AppPreferences;
import com.welmevia.app.Injection;
import com.welmevia.data.IUserPreferencesStore;
import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.model.contact.ContactExtentionsKt;
import com.welmevia.data.model.item.Item;
import com.welmevia.data.model.item.ItemCategory;
import com.welmevia.data.model.item.ItemExtensions;
import com.welmevia.data.model.item.ItemInstance;
import com.welmevia.data.model.item.ItemPriority;
import com.welmevia.data.model.item.ItemRecurringPeriod;
import com.welmevia.data.model.item.sorting.ItemSortingProvider;
import com.welmevia.data.repository.Repository;
import com.welmevia.data.repository.criteria.item.ItemByInternalIdQuery;
import com.welmevia.data.serialization.base.WrapperFactory;
import com.welmevia.ui.item.base.ItemUiExtensions;
import com.welmevia.ui.item.itemedit.ItemEditorActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

abstract class ItemsRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    /**
     * Upper bound on tag chips per row; extra tags are not shown.
     */
    private static final int MAX_SINGLE_TAGS_COUNT_PER_RAW = 11;

    private List<Item> items;
    private Context context;
    private Repository<Item> itemsRepository = Injection.provideItemsRepository();
    private ItemSortingProvider sortingProvider = Injection.provideItemSortingProvider();
    private IUserPreferencesStore userPreferencesStore = Injection.provideUserPreferencesStore();
    private AppPreferences appPreferences = Injection.provideAppPreferences();
    /**
     * A single span instance is shared by every completed title this class builds.
     */
    private static final StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
    private final boolean isTodayProvider;
    /**
     * Read once in the constructor, so a later change to the preference reaches only factories
     * created afterwards.
     */
    private boolean showIssueNumber;
    /**
     * Refreshed alongside items in onDataSetChanged, so every row built from one snapshot uses the
     * same theme.
     */
    private boolean isDarkTheme;


    public ItemsRemoteViewsFactory(boolean isTodayProvider) {
        this.isTodayProvider = isTodayProvider;
        showIssueNumber = userPreferencesStore.loadUserPreferences().getShowIssueSequenceId();
    }

    @Override
    public void onCreate() {
        // getViewAt and every helper use this context, so onCreate must run before any row is
        // requested.
        context = Injection.provideContext();
    }

    @Override
    public void onDataSetChanged() {
        this.items = getItems();
        this.isDarkTheme = this.getDarkThemeActive();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getCount() {
        // Before the first onDataSetChanged, items is null and the widget reports zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews rv = new RemoteViews(context.getPackageName(),
                R.layout.widget_item_item);

        // If the position is past the end of the list, the bare layout is returned with no item
        // data applied.
        if (items.size() <= position) {
            return rv;
        }

        Item item = items.get(position);


        rv.setInt(R.id.wi_i_row, "setBackgroundColor", ContextCompat.getColor(context,
                this.isDarkTheme
                        ? R.color.welmevia_mono900
                        : R.color.color_window_background_light));
        rv.setInt(R.id.wi_i_color, "setBackgroundColor", item.getColor().getCode());

        // Each helper first sets its own views to GONE or INVISIBLE and then shows only the parts
        // that apply to this item.
        setItemAdditionalData(item, rv);
        setItemTitleAndIcons(item, rv);
        setItemTags(item, rv);
        setItemParent(item, rv);
        setItemIconType(item, rv);

        setItemClickListeners(item, rv);
        // The host merges this row-wide fill-in intent, which carries the item through
        // ItemEditorActivity.putExtraItem, into the list's pending intent template.
        Intent row = new Intent();

        ItemEditorActivity.Companion.putExtraItem(row, item);
        rv.setOnClickFillInIntent(R.id.wi_i_row, row);

        return rv;
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Out-of-range positions report -1; in-range positions use getNonNullId, which
        // hasStableIds promises will stay stable.
        if (position >= items.size()) {
            return -1;
        }

        return items.get(position).getNonNullId();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @NonNull
    public Repository<Item> getItemsRepository() {
        return itemsRepository;
    }

    @NonNull
    public ItemSortingProvider getSortingProvider() {
        return sortingProvider;
    }

    @NonNull
    public AppPreferences getAppPreferences() {
        return appPreferences;
    }

    protected abstract List<Item> getItems();

    protected abstract boolean getDarkThemeActive();

    private void setItemAdditionalData(Item item, RemoteViews rv) {
        String date;
        String issueNumber;
        String assigneeName;
        // Counts the meta parts that become visible; the shared container is shown only if the
        // count is above zero.
        int i = 0;

        rv.setViewVisibility(R.id.wi_i_date_issue_assignee_container, View.GONE);
        rv.setViewVisibility(R.id.wi_i_sub_items, View.GONE);

        int uncompletedSubItemsCount = item.getUncompletedSubItems().size();
        if (uncompletedSubItemsCount > 0) {
            // Sub-item count shows only uncompleted children; for example 3 open children display
            // "3".
            i = 0 + 1;
            rv.setViewVisibility(R.id.wi_i_sub_items, View.VISIBLE);
            rv.setTextViewText(R.id.wi_i_sub_items, String.valueOf(uncompletedSubItemsCount));
        }

        rv.setViewVisibility(R.id.wi_i_date, View.GONE);
        // The date color depends on the item and the theme and is set before the code decides
        // whether the date is shown at all.
        rv.setTextColor(R.id.wi_i_date, item.getRemoteDateColor(context, this.isDarkTheme));
        ItemRecurringPeriod recurring = item.getRecurring();
        ItemInstance recurringInstance = item.getRecurringItemInstance();
        // Recurring items show the period as an adverb instead of a date; otherwise the recurring
        // instance's combined date is preferred over the item's start date.
        if (recurring != ItemRecurringPeriod.No) {
            i++;
            rv.setTextViewText(R.id.wi_i_date, recurring.toAdverbString());
            rv.setViewVisibility(R.id.wi_i_date, View.VISIBLE);
        } else {
            Date startDate = (recurringInstance == null)
                    ? item.getStartDate()
                    : recurringInstance.getDateInstanceCombined();

            if (startDate != null) {
                Calendar calendarToConvertDate = Calendar.getInstance();
                calendarToConvertDate.setTime(startDate);
                // An empty range string means no date text, so the date stays hidden and is not
                // counted.
                date = ItemExtensions
                        .getNonRecurringDateRange(item, calendarToConvertDate, isTodayProvider);
                if (!date.isEmpty()) {
                    i++;
                    rv.setTextViewText(R.id.wi_i_date, date);
                    rv.setViewVisibility(R.id.wi_i_date, View.VISIBLE);
                }
            }
        }

        rv.setViewVisibility(R.id.wi_i_issue, View.GONE);
        // Needs both the preference and a non-null issue id; an id of 42 shows as "#42".
        if (showIssueNumber && item.getIssueId() != null) {
            i++;
            issueNumber = "#" + String.valueOf(item.getIssueId());
            rv.setTextViewText(R.id.wi_i_issue, issueNumber);
            rv.setViewVisibility(R.id.wi_i_issue, View.VISIBLE);
        }

        rv.setViewVisibility(R.id.wi_i_assignee, View.GONE);
        rv.setViewVisibility(R.id.wi_i_assignee_icon, View.GONE);
        if (item.hasAssignee()) {
            Contact assignee = item.getAssignee();

            // hasAssignee can be true while getAssignee returns null; in that case nothing is
            // shown or counted.
            if (assignee != null) {
                assigneeName = ContactExtentionsKt.getInitials(assignee);
                i++;

                rv.setTextViewText(R.id.wi_i_assignee, assigneeName);
                rv.setTextColor(R.id.wi_i_assignee,
                        ContextCompat.getColor(context, isDarkTheme ? R.color.list_item_assignee_dark : R.color.list_item_assignee));

                ItemUiExtensions.setRemoteViewDrawableResource(rv, R.id.wi_i_assignee_icon, R.drawable.ic_item_list_assignee);

                rv.setViewVisibility(R.id.wi_i_assignee, View.VISIBLE);
                rv.setViewVisibility(R.id.wi_i_assignee_icon, View.VISIBLE);
            }
        }

        // Example: a recurring item with no open sub-items, no issue number and no assignee leaves
        // i at 1, so the container is shown.
        if (i > 0) {
            rv.setViewVisibility(R.id.wi_i_date_issue_assignee_container, View.VISIBLE);
        }
    }

    private void setItemTags(Item item, RemoteViews rv) {
        rv.setViewVisibility(R.id.wi_i_tags, View.GONE);
        // The chips are cleared before new ones are added; with 14 tags, the first 11 become chips
        // and the rest are dropped.
        rv.removeAllViews(R.id.wi_i_tags);

        if (!item.getTagsWithThisItem().isEmpty()) {
            int tagsToDisplay = Math.min(item.getTagsWithThisItem().size(), MAX_SINGLE_TAGS_COUNT_PER_RAW);

            for (int i = 0; i < tagsToDisplay; i++) {
                RemoteViews tagRv = new RemoteViews(context.getPackageName(), R.layout.include_tag_widget);
                tagRv.setTextViewText(R.id.tag_name, item.getTagsWithThisItem().get(i).getName());
                rv.addView(R.id.wi_i_tags, tagRv);
            }

            rv.setViewVisibility(R.id.wi_i_tags, View.VISIBLE);
        }
    }

    private void setItemClickListeners(Item item, RemoteViews rv) {
        // A tap on the type icon sends the wrapped item, the today flag, and the completion state
        // to switch to, which is the inverse of the current one. A tap on the content sends only
        // the wrapped item.
        rv.setOnClickFillInIntent(R.id.wi_i_icon_type, new Intent()
                .putExtra("item", (Parcelable) WrapperFactory.buildForType(Item.class).wrap(item))
                .putExtra("is_today_item_instance", isTodayProvider)
                .putExtra("change_completion_status", !item.getIsCompleted())
        );

        rv.setOnClickFillInIntent(R.id.wi_i_content, new Intent()
                .putExtra("item", (Parcelable) WrapperFactory.buildForType(Item.class).wrap(item))
        );
    }

    private void setItemIconType(Item item, RemoteViews rv) {
        int typeIcon;

        // Task and Event share one rule. A non-recurring item uses its own completion flag. A
        // recurring item counts as completed only in the today provider, and only when its
        // instance exists and is completed, so other lists always show it as open.
        switch (item.getCategory()) {
            case Task:
                boolean isTaskInstanceCompleted;
                if (!ItemExtensions.isRecurring(item)) {
                    isTaskInstanceCompleted = item.getIsCompleted();
                } else {
                    isTaskInstanceCompleted = isTodayProvider
                            && item.getRecurringItemInstance() != null
                            && item.getRecurringItemInstance().getIsCompleted();
                }
                typeIcon = isTaskInstanceCompleted ? R.drawable.ic_item_list_task_completed : R.drawable.ic_item_list_task;
                break;

            case Note:
                typeIcon = R.drawable.ic_item_list_note;
                break;

            case File:
                typeIcon = R.drawable.ic_item_list_file;
                break;

            case Event:
                boolean isEventInstanceCompleted;
                if (!ItemExtensions.isRecurring(item)) {
                    isEventInstanceCompleted = item.getIsCompleted();
                } else {
                    isEventInstanceCompleted = isTodayProvider
                            && item.getRecurringItemInstance() != null
                            && item.getRecurringItemInstance().getIsCompleted();
                }

                typeIcon = isEventInstanceCompleted ? R.drawable.ic_item_list_event_completed : R.drawable.ic_item_list_event;
                break;

            default:
                // A category without an icon resolves to 0, and the check below then makes the
                // view INVISIBLE so the row keeps its layout.
                typeIcon = 0;
                break;
        }

        if (typeIcon > 0) {
            rv.setViewVisibility(R.id.wi_i_icon_type, View.VISIBLE);
            ItemUiExtensions.setRemoteViewDrawableResource(rv, R.id.wi_i_icon_type, typeIcon);
        } else {
            rv.setViewVisibility(R.id.wi_i_icon_type, View.INVISIBLE);
        }
    }

    private void setItemTitleAndIcons(Item item, RemoteViews rv) {
        // Counts the priority and star icons drawn before the title, so
        // makeStartIconsMarginForTitle can leave room for them; a starred high-priority item gives
        // 2.
        int numberOfIcons = 0;
        rv.setViewVisibility(R.id.wi_i_icon_star, View.GONE);
        rv.setViewVisibility(R.id.wi_i_icon_priority, View.GONE);

        int priorityIcon;
        ItemPriority itemPriority = ItemPriority.fromInteger(item.getPriority());
        // Only Low and High map to an icon; any other priority value shows none.
        switch (itemPriority) {
            case Low:
                priorityIcon = R.drawable.ic_item_list_priority_low;
                break;

            case High:
                priorityIcon = R.drawable.ic_item_list_priority_high;
                break;

            default:
                priorityIcon = 0;
                break;
        }

        if (priorityIcon != 0) {
            numberOfIcons += 1;
            rv.setViewVisibility(R.id.wi_i_icon_priority, View.VISIBLE);
            ItemUiExtensions.setRemoteViewDrawableResource(rv, R.id.wi_i_icon_priority, priorityIcon);
        }

        if (item.getIsStarred()) {
            numberOfIcons += 1;
            ItemUiExtensions.setRemoteViewDrawableResource(rv, R.id.wi_i_icon_star, R.drawable.ic_item_list_star);
            rv.setViewVisibility(R.id.wi_i_icon_star, View.VISIBLE);
        }

        SpannableString itemTitle = new SpannableString(item.getTitle());
        Spannable s = ItemUiExtensions.makeStartIconsMarginForTitle(context, numberOfIcons, item, itemTitle);

        if (item.getIsCompleted()) {
            // The strike covers the whole spannable, including any margin that
            // makeStartIconsMarginForTitle inserted.
            s.setSpan(STRIKE_THROUGH_SPAN, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        rv.setTextViewText(R.id.wi_i_title, s);
        rv.setTextColor(R.id.wi_i_title,
                ContextCompat.getColor(context, this.isDarkTheme
                        ? R.color.welmevia_dark020
                        : R.color.color_text));
    }

    private void setItemParent(Item item, RemoteViews rv) {
        rv.setViewVisibility(R.id.wi_i_project_container, View.GONE);
        rv.setViewVisibility(R.id.wi_i_project_title, View.GONE);
        rv.setViewVisibility(R.id.wi_i_project_icon, View.GONE);

        rv.setViewVisibility(R.id.wi_i_parent_item_name, View.GONE);
        rv.setViewVisibility(R.id.wi_i_parent_item_icon, View.GONE);

        Long parentId = item.getParentId();

        // A null or zero parent id means no parent, so every label stays hidden.
        if (parentId == null || parentId == 0L) {
            return;
        }

        Item parentItem = itemsRepository.query(new ItemByInternalIdQuery(parentId));
        int numberOfParentItems = 0;

        // A sub-item shows its parent item's title when that item is found, then the project or
        // client that findProjectOrClient resolves from that parent. An item that is not a
        // sub-item shows its direct parent only when that parent is a Project or a Client.
        if (ItemExtensions.isSubitem(item)) {
            if (parentItem != null) {
                numberOfParentItems += 1;
                rv.setTextViewText(R.id.wi_i_parent_item_name, parentItem.getTitle());
                rv.setTextColor(R.id.wi_i_parent_item_name,
                        ContextCompat.getColor(context, isDarkTheme ? R.color.list_item_parent_dark : R.color.list_item_parent));

                ItemUiExtensions.setRemoteViewDrawableResource(rv, R.id.wi_i_parent_item_icon, R.drawable.ic_parent_item);
                rv.setViewVisibility(R.id.wi_i_parent_item_name, View.VISIBLE);
                rv.setViewVisibility(R.id.wi_i_parent_item_icon, View.VISIBLE);
            }

            Item parentProject = ItemExtensions.findProjectOrClient(parentItem);
            if (parentProject != null) {
                // True when the parent-item label is already on the row, which tells
                // buildParentProject to shorten a long title.
                boolean projectHasParent = numberOfParentItems > 0;
                buildParentProject(parentProject, rv, projectHasParent);
                numberOfParentItems += 1;
            }
        } else if ((parentItem != null) && (parentItem.getCategory() != null) && (parentItem.getCategory() == ItemCategory.Project || parentItem.getCategory() == ItemCategory.Client)) {
            numberOfParentItems += 1;
            buildParentProject(parentItem, rv, false);
        }

        if (numberOfParentItems > 0) {
            rv.setViewVisibility(R.id.wi_i_project_container, View.VISIBLE);
        }
    }

    private void buildParentProject(Item item, RemoteViews rv, boolean projectHasParent) {
        // A non-empty short name wins. Otherwise a title over 8 characters is cut only when
        // sharing the row, so "Marketing Plan" becomes "Marketin...".
        if ((item.getShortName() == null) || item.getShortName().isEmpty()) {
            if (item.getTitle().length() > 8 && projectHasParent) {
                rv.setTextViewText(R.id.wi_i_project_title, item.getTitle().substring(0, 8) + "...");
            } else {
                rv.setTextViewText(R.id.wi_i_project_title, item.getTitle());
            }
        } else {
            rv.setTextViewText(R.id.wi_i_project_title, item.getShortName());
        }

        rv.setViewVisibility(R.id.wi_i_project_title, View.VISIBLE);
        rv.setViewVisibility(R.id.wi_i_project_icon, View.VISIBLE);

        // 127 out of 255 alpha is roughly half opacity.
        int _50transparency = 127;
        int itemColor = Color.parseColor(item.getColorValue());
        itemColor = ColorUtils.setAlphaComponent(itemColor, _50transparency);

        // LayerDrawable draws array index 0 first, so the drawable named top is painted beneath
        // the tinted bottom layer.
        VectorDrawableCompat top = VectorDrawableCompat.create(context.getResources(), item.isProject() ? R.drawable.ic_project_top : R.drawable.ic_client_top, context.getTheme());
        Drawable bottom = VectorDrawableCompat.create(context.getResources(), item.isProject() ? R.drawable.ic_project_repainting_bottom : R.drawable.ic_client_repainting_bottom, context.getTheme());

        // SRC_ATOP applies the translucent item color only where the bottom layer already has
        // pixels.
        bottom.setColorFilter(itemColor, PorterDuff.Mode.SRC_ATOP);

        Drawable[] layers = {top, bottom};
        LayerDrawable layerDrawable = new LayerDrawable(layers);

        // A runtime-tinted composite has no resource id to hand to RemoteViews, so it is drawn
        // into a bitmap at its intrinsic size and sent as an image.
        Bitmap bitmap = Bitmap.createBitmap(layerDrawable.getIntrinsicWidth(),
                layerDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        layerDrawable.draw(canvas);

        rv.setImageViewBitmap(R.id.wi_i_project_icon, bitmap);
    }
}
