/*
 * Holds direct references to the views of the project navigation layout. inflate loads the layout
 * detached and hands it to bind, which looks up each view by id and passes them to the private
 * constructor. The pager, sorting dropdown and toolbar are required, and a missing one makes bind
 * throw. The tab layout is optional and stays null when absent.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.welmevia.R;
import com.welmevia.ui.project.list.ProjectSortingDropdownView;

public final class FragmentProjectNavigationBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ViewPager prNavPager;

    @NonNull
    public final ProjectSortingDropdownView prNavSortingDropdown;

    /**
     * Nullable because bind never checks it, so callers must test for null before using the tab
     * layout.
     */
    @Nullable
    public final TabLayout prNavTablayout;

    @NonNull
    public final MaterialToolbar prNavToolbar;

    private FragmentProjectNavigationBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull ViewPager prNavPager,
            @NonNull ProjectSortingDropdownView prNavSortingDropdown,
            @Nullable TabLayout prNavTablayout,
            @NonNull MaterialToolbar prNavToolbar
    ) {
        this.rootView = rootView;
        this.prNavPager = prNavPager;
        this.prNavSortingDropdown = prNavSortingDropdown;
        this.prNavTablayout = prNavTablayout;
        this.prNavToolbar = prNavToolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProjectNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root's layout params are not resolved against any
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProjectNavigationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout is always inflated with attach false and then added by hand, so the returned
        // root is the layout's own top view. parent must be non-null when attachToParent is true,
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_project_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProjectNavigationBinding bind(@NonNull View rootView) {
        int id;
        // Each required lookup stores its id in id before checking, so break leaves the id of the
        // failed view for the error message. If the toolbar is missing, for example, id holds
        // R.id.pr_nav_toolbar.
        missingId: {
            id = R.id.pr_nav_pager;
            ViewPager prNavPager = (ViewPager) rootView.findViewById(id);
            if (prNavPager == null) {
                break missingId;
            }

            id = R.id.pr_nav_sorting_dropdown;
            ProjectSortingDropdownView prNavSortingDropdown = (ProjectSortingDropdownView) rootView.findViewById(id);
            if (prNavSortingDropdown == null) {
                break missingId;
            }

            // id is not updated here, because a missing tab layout never breaks out of the block.
            TabLayout prNavTablayout = (TabLayout) rootView.findViewById(R.id.pr_nav_tablayout);

            id = R.id.pr_nav_toolbar;
            MaterialToolbar prNavToolbar = (MaterialToolbar) rootView.findViewById(id);
            if (prNavToolbar == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a CoordinatorLayout, or it throws
            // ClassCastException.
            return new FragmentProjectNavigationBinding((CoordinatorLayout) rootView, prNavPager, prNavSortingDropdown, prNavTablayout, prNavToolbar);
        }
        // getResourceName turns the numeric id into its full resource name so the exception names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
