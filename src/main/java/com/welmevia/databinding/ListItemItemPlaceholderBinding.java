/*
 * Binds the placeholder row layout: it inflates list_item_item_placeholder, finds four child views
 * by id and keeps them together with the FrameLayout root. bind requires every id. The first id
 * that cannot be found ends the search, and a NullPointerException naming that resource is thrown.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;
import com.welmevia.ui.item.tags.TagsContainerRow;

public final class ListItemItemPlaceholderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout liIDateIssueAssigneeContainer;

    @NonNull
    public final LinearLayout liIProjectContainer;

    @NonNull
    public final TagsContainerRow liITags;

    @NonNull
    public final FrameLayout liITitleWithIconContainer;

    private ListItemItemPlaceholderBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout liIDateIssueAssigneeContainer,
            @NonNull LinearLayout liIProjectContainer, @NonNull TagsContainerRow liITags,
            @NonNull FrameLayout liITitleWithIconContainer) {
        this.rootView = rootView;
        this.liIDateIssueAssigneeContainer = liIDateIssueAssigneeContainer;
        this.liIProjectContainer = liIProjectContainer;
        this.liITags = liITags;
        this.liITitleWithIconContainer = liITitleWithIconContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated without attaching and then added by hand when attachToParent
        // is true. In that case parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.list_item_item_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemItemPlaceholderBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching. When a break leaves the labelled block, id
        // still holds the view that was missing, and the code after the block reports it.
        missingId: {
            id = R.id.li_i_date_issue_assignee_container;
            LinearLayout liIDateIssueAssigneeContainer = rootView.findViewById(id);
            if (liIDateIssueAssigneeContainer == null) {
                break missingId;
            }

            id = R.id.li_i_project_container;
            LinearLayout liIProjectContainer = rootView.findViewById(id);
            if (liIProjectContainer == null) {
                break missingId;
            }

            id = R.id.li_i_tags;
            TagsContainerRow liITags = rootView.findViewById(id);
            if (liITags == null) {
                break missingId;
            }

            id = R.id.li_i_title_with_icon_container;
            FrameLayout liITitleWithIconContainer = rootView.findViewById(id);
            if (liITitleWithIconContainer == null) {
                break missingId;
            }

            // The root is cast to FrameLayout. A layout whose root is of another type fails here
            // with ClassCastException, not with the missing-id error.
            return new ListItemItemPlaceholderBinding((FrameLayout) rootView,
                    liIDateIssueAssigneeContainer, liIProjectContainer, liITags,
                    liITitleWithIconContainer);
        }
        // The resource name is looked up only on failure, so that the exception message names the
        // view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
