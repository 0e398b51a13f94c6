/*
 * Static helpers that prepare item visuals for lists and widgets. Two title-margin methods measure
 * the priority icon, a spacing gap and the star icon drawn before a title, then span the whole
 * title with a leading margin of that width so the text clears the icons. The action variant does
 * the same for a single action icon. The remaining helpers resolve priority icons as drawables or
 * bitmaps, and agenda task or event icons as bitmaps, returning null where no icon applies. Spans
 * are set on the Spannable passed in, which is also returned.
 */
package com.welmevia.ui.item.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.LeadingMarginSpan;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.welmevia.R;
import com.welmevia.data.model.item.Item;
import com.welmevia.data.model.item.ItemPriority;
import com.welmevia.helper.ImageHelper;
import com.welmevia.widget.TitleLeadingMarginSpan;
import com.welmevia.widget.dailyagenda.AgendaItem;

public class ItemUiExtensions {

    /**
     * Sets {@code drawableRes} to the {@link RemoteViews}.
     *
     * @param remoteViews  {@link RemoteViews} instance.
     * @param viewRes      image view found at {@link RemoteViews}.
     * @param drawableRes  drawable resource that should be set to given image view.
     */
    public static void setRemoteViewDrawableResource(RemoteViews remoteViews, int viewRes,
                                                     int drawableRes) {
        remoteViews.setImageViewResource(viewRes, drawableRes);
    }

    /**
     * The platform LeadingMarginSpan.Standard gets the width as its first-line offset and 0 for
     * the rest, so only the first line is indented. Example: a 24px priority icon, 4px spacing and
     * a 24px star give 52px.
     */
    public static Spannable makeStartIconsMarginForTitle(
            Context context,
            int iconsCount,
            Item item,
            Spannable titleSpannable) {

        // iconsCount only gates the work, and the width comes from the icons actually resolved;
        // with normal priority and no star, no span is added even when the count is above zero.
        if (iconsCount > 0) {
            Drawable priorityIcon = getItemPriorityIcon(
                    context,
                    ItemPriority.fromInteger(item.getPriority()));

            Drawable starIcon = null;
            if (item.getIsStarred()) {
                starIcon = ResourcesCompat.getDrawable(
                        context.getResources(),
                        R.drawable.ic_item_star_active,
                        context.getTheme());
            }

            int iconsWidth = 0;
            if (priorityIcon != null) {
                iconsWidth += priorityIcon.getIntrinsicWidth();
                // The spacing gap is added only after a priority icon, to separate it from the
                // star; a star alone adds just its own width.
                int subIconsSpacesing =
                        context.getResources()
                                .getDimensionPixelOffset(R.dimen.list_item_subicons_spacing);
                iconsWidth += subIconsSpacesing;
            }

            if (starIcon != null) {
                iconsWidth += starIcon.getIntrinsicWidth();
            }

            // A zero width leaves the title without any margin span.
            if (iconsWidth > 0) {
                LeadingMarginSpan margin =
                        new LeadingMarginSpan.Standard(iconsWidth, 0);

                titleSpannable.setSpan(margin,
                        0, titleSpannable.length(), 0);
            }
        }

        return titleSpannable;
    }

    /**
     * The width is measured as in makeStartIconsMarginForTitle, but the span is the app's
     * TitleLeadingMarginSpan built with 1 and that width, and it is set even when the width is
     * zero.
     */
    public static Spannable makeTitleMarginForIcons(
            Context context,
            int iconsCount,
            Item item,
            Spannable titleSpannable) {

        if (iconsCount > 0) {
            Drawable priorityIcon = getItemPriorityIcon(
                    context,
                    ItemPriority.fromInteger(item.getPriority()));

            Drawable starIcon = null;
            if (item.getIsStarred()) {
                starIcon = ResourcesCompat.getDrawable(
                        context.getResources(),
                        R.drawable.ic_item_star_active,
                        context.getTheme());
            }

            int iconsWidth = 0;
            if (priorityIcon != null) {
                iconsWidth += priorityIcon.getIntrinsicWidth();
                int subIconsSpacesing =
                        context.getResources()
                                .getDimensionPixelOffset(R.dimen.list_item_subicons_spacing);
                iconsWidth += subIconsSpacesing;
            }

            if (starIcon != null) {
                iconsWidth += starIcon.getIntrinsicWidth();
            }

            TitleLeadingMarginSpan margin =
                    new TitleLeadingMarginSpan(1, iconsWidth);

            titleSpannable.setSpan(margin,
                    0, titleSpannable.length(), 0);

        }

        return titleSpannable;
    }

    /**
     * Reserves room for one action icon: its intrinsic width plus the feed action spacing. If the
     * resource gives no drawable, the span is still set with width 0.
     */
    public static Spannable makeActionMarginForIcon(
            Context context,
            @DrawableRes int actionIconRes,
            Spannable titleSpannable) {

        int iconWidth = 0;
        Drawable actionIcon = ResourcesCompat.getDrawable(
                context.getResources(),
                actionIconRes,
                context.getTheme());

        if (actionIcon != null) {

            iconWidth += actionIcon.getIntrinsicWidth();
            int subIconsSpacing =
                    context.getResources()
                            .getDimensionPixelOffset(R.dimen.list_feed_action_icon_spacing);
            iconWidth += subIconsSpacing;
        }

        TitleLeadingMarginSpan margin =
                new TitleLeadingMarginSpan(1, iconWidth);

        titleSpannable.setSpan(margin,
                0, titleSpannable.length(), 0);

        return titleSpannable;
    }

    @Nullable
    public static Drawable getItemPriorityIcon(Context context, @NonNull ItemPriority priority) {
        Drawable icon;
        Resources resources = context.getResources();
        switch (priority) {
            case Low:
                icon = ResourcesCompat.getDrawable(resources,
                        R.drawable.ic_item_list_priority_low,
                        context.getTheme());
                break;
            case High:
                icon = ResourcesCompat.getDrawable(resources,
                        R.drawable.ic_item_list_priority_high,
                        context.getTheme());
                break;
            default:
                icon = null;
        }
        return icon;
    }

    @Nullable
    public static Bitmap getItemPriorityBitmap(Context context, @NonNull ItemPriority priority) {
        Bitmap iconBitmap;
        switch (priority) {
            case Low:
                iconBitmap = ImageHelper.INSTANCE.createBitmapFromDrawable(
                        context, R.drawable.ic_item_list_priority_low);
                break;
            case High:
                iconBitmap = ImageHelper.INSTANCE.createBitmapFromDrawable(
                        context, R.drawable.ic_item_list_priority_high);
                break;
            default:
                iconBitmap = null;
                break;
        }
        return iconBitmap;
    }

    @Nullable
    public static Bitmap getItemTypeBitmap(Context context, @NonNull AgendaItem agendaItem) {
        Bitmap iconBitmap;
        switch (agendaItem.category) {
            case Task:
                iconBitmap = ImageHelper.INSTANCE.createBitmapFromDrawable(
                        context, agendaItem.isCompleted
                                ? R.drawable.ic_item_agenda_task_completed
                                : R.drawable.ic_item_agenda_task
                );
                break;
            case Event:
                iconBitmap = ImageHelper.INSTANCE.createBitmapFromDrawable(
                        context, agendaItem.isCompleted
                                ? R.drawable.ic_item_agenda_event_completed
                                : R.drawable.ic_item_agenda_event
                );
                break;
            default:
                iconBitmap = null;
                break;
        }
        return iconBitmap;
    }
}
