/*
 * Maps numeric permission levels to display strings and icons, and builds a styled multi-line
 * summary of who an item is shared with. Levels are compared as literal ints. Each lookup method
 * handles its own subset of levels and returns an empty string or null for the rest.
 * buildPermissionsDescription reuses getTitle for the level text of each entry.
 */
package com.welmevia.ui.permission;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.google.common.collect.Iterables;
import com.welmevia.R;
import com.welmevia.data.model.ItemPermissionWrapper;
import com.welmevia.data.model.permission.IItemPermission;
import com.welmevia.helper.CustomTypefaceSpan;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.Collection;

public final class ItemPermissionResourcesHelper {

    private ItemPermissionResourcesHelper() {
    }

    /**
     * Known levels run in steps of ten from 10 to 80, plus 100. Anything else, 90 included, yields
     * an empty string rather than an exception.
     */
    public static String getTitle(@NonNull Context context, int permissionLevel) {
        switch (permissionLevel) {
            case 10: {
                return context.getString(R.string.pr_li_view);
            }
            case 20: {
                return context.getString(R.string.pr_li_view_comment);
            }
            case 30: {
                return context.getString(R.string.pr_li_create_tasks);
            }
            case 40: {
                return context.getString(R.string.pr_li_assign);
            }
            case 50: {
                return context.getString(R.string.pr_li_complete_assign);
            }
            case 60: {
                return context.getString(R.string.pr_li_modify);
            }
            case 70: {
                return context.getString(R.string.pr_li_share);
            }
            case 80: {
                return context.getString(R.string.pr_li_archive);
            }
            case 100: {
                return context.getString(R.string.pr_li_everything);
            }
            default: {
                return "";
            }
        }
    }

    /**
     * Only levels 20, 40, 50, 60 and 100 have a subtitle, so 10, 30, 70 and 80 get an empty
     * string.
     */
    public static String getSubtitle(@NonNull Context context, int permissionLevel) {
        switch (permissionLevel) {
            case 20: {
                return context.getString(R.string.pr_li_view_comment_subtitle);
            }
            case 40: {
                return context.getString(R.string.pr_li_assign_subtitle);
            }
            case 50: {
                return context.getString(R.string.pr_li_complete_assign_subtitle);
            }
            case 60: {
                return context.getString(R.string.pr_li_modify_subtitle);
            }
            case 100: {
                return context.getString(R.string.pr_li_everything_subtitle);
            }
            default: {
                return "";
            }
        }
    }

    @Nullable
    public static Drawable getIconDrawable(@NonNull Context context, int permissionLevel) {
        // Levels 10 and 20 share the view icon. Levels 30, 70, 80 and unknown levels leave the id
        // at 0 and return null, so callers must allow for a missing icon.
        int drawableId = 0;
        switch (permissionLevel) {
            case 10:
            case 20: {
                drawableId = R.drawable.ic_permission_view;
                break;
            }
            case 40: {
                drawableId = R.drawable.ic_permission_assign;
                break;
            }
            case 50: {
                drawableId = R.drawable.ic_permission_complete;
                break;
            }
            case 60: {
                drawableId = R.drawable.ic_permission_modify;
                break;
            }
            case 100: {
                drawableId = R.drawable.ic_permission_everything;
                break;
            }
        }
        if (drawableId == 0) {
            return null;
        }
        return AppCompatResources.getDrawable(context, drawableId);
    }

    /**
     * Unlike getIconDrawable, there is no icon for level 10, and level 100 reuses the everything
     * icon. Unmatched levels, 10 included, return null.
     */
    public static Drawable getLevelIconDrawable(@NonNull Context context, int permissionLevel) {
        int drawableId = 0;
        switch (permissionLevel) {
            case 20: {
                drawableId = R.drawable.ic_permission_level_20;
                break;
            }
            case 40: {
                drawableId = R.drawable.ic_permission_level_40;
                break;
            }
            case 50: {
                drawableId = R.drawable.ic_permission_level_50;
                break;
            }
            case 60: {
                drawableId = R.drawable.ic_permission_level_60;
                break;
            }
            case 100: {
                drawableId = R.drawable.ic_permission_everything;
                break;
            }
        }
        if (drawableId == 0) {
            return null;
        }
        return AppCompatResources.getDrawable(context, drawableId);
    }

    public static SpannableStringBuilder buildPermissionsDescription(@NonNull Context context, @NonNull Collection<? extends IItemPermission> permissions) {
        // An empty collection, or a single permission that is the current user's own, gives only
        // the private-sharing label.
        SpannableStringBuilder description = new SpannableStringBuilder("");
        if (!permissions.isEmpty()) {
            if (permissions.size() == 1) {
                ItemPermissionWrapper permission = new ItemPermissionWrapper(Iterables.get(permissions, 0));
                if (permission.isCurrentUserPermission()) {
                    description.append(context.getString(R.string.label_share_private));
                    return description;
                }
            }
            // Both fonts are loaded once per call and shared by every span.
            Typeface typefaceNormal = TypefaceUtils.load(context.getResources().getAssets(), context.getString(R.string.font_default_normal));
            Typeface typefaceBold = TypefaceUtils.load(context.getResources().getAssets(), context.getString(R.string.font_default_bold));

            // addNewLine turns true only after an entry is written, so entries skipped for an
            // empty principal name add no blank lines. If every entry is skipped, the result is
            // empty.
            boolean addNewLine = false;
            int boldStartIndex = 0;
            // Entries are written in the collection's iteration order, one per line, as name,
            // colon and level title.
            for (IItemPermission permissionInterface : permissions) {
                ItemPermissionWrapper permission = new ItemPermissionWrapper(permissionInterface);
                final String permissionTitle = ItemPermissionResourcesHelper.getTitle(context, permission.getPermissionLevel());
                final String relatedName = permission.getPrincipalTitle();

                if (relatedName.isEmpty()) {
                    continue;
                }

                // The newline's offset becomes the bold start, so the bold span also covers the
                // line break.
                if (addNewLine) {
                    description.append("\n");
                    boldStartIndex = description.length() - 1;
                }

                description.append(relatedName).append(": ");
                // Each span ends one character short of the current length. For a first entry
                // "Team" with title "View", appending "Team: " makes the length 6, so bold covers
                // offsets 0 to 5. Appending "View" then makes the length 10, and the normal span
                // covers 5 to 9.
                description.setSpan(new CustomTypefaceSpan("", typefaceBold), boldStartIndex, description.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                boldStartIndex = description.length() - 1;

                description.append(permissionTitle);
                description.setSpan(new CustomTypefaceSpan("", typefaceNormal), boldStartIndex, description.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                addNewLine = true;
            }
        } else {
            description.append(context.getString(R.string.label_share_private));
        }

        return description;
    }
}
