/*
 * Declares the typed view handles for the fragment_client layout and the static entry points that
 * inflate or bind it. Every handle is a final field filled once by the constructor, which a
 * concrete subclass calls with the views it has mapped from the inflated tree. Included layouts
 * appear as their own binding types rather than as views. All inflate and bind overloads funnel
 * into ViewDataBinding with R.layout.fragment_client, passing either a caller's component or the
 * default one. The view model is only held here; storing it is left to the subclass.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.welmevia.R;
import com.welmevia.ui.client.view.ClientItemsViewModel;
import com.welmevia.ui.item.base.ItemSortingDropdownView;
import com.welmevia.ui.item.fab.CreateItemFloatingMenu;
import com.welmevia.ui.item.tags.SearchByTagsSuggestionsRow;
import com.welmevia.widget.ClientIconView;
import com.welmevia.widget.DividerAppBarLayout;
import com.welmevia.widget.recycler.FastScroller;
import com.welmevia.widget.swiperefresh.ChildScrollableSwipeRefreshLayout;

public abstract class FragmentClientBinding extends ViewDataBinding {
    @NonNull
    public final DividerAppBarLayout clientItemsAppBar;
    @NonNull
    public final ConstraintLayout clientItemsConstraint;
    @NonNull
    public final FrameLayout clientItemsContentContainer;
    @NonNull
    public final CoordinatorLayout clientItemsCoordinator;
    @NonNull
    public final TextView clientItemsDescription;
    /**
     * Current model returned by getViewModel; written only by a subclass's setViewModel, and null
     * until one is set.
     */
    @Bindable
    protected ClientItemsViewModel mViewModel;
    /**
     * Included layouts are exposed as their bindings, so their inner views are reached through
     * these objects.
     */
    @NonNull
    public final IncludeItemListEmptyStateBinding clientItemsEmptyState;
    @NonNull
    public final CreateItemFloatingMenu clientItemsFabContainer;
    @NonNull
    public final FastScroller clientItemsFastScroller;
    @NonNull
    public final LinearLayout clientItemsHeader;
    @NonNull
    public final Space clientItemsHeaderSpace;
    @NonNull
    public final ClientIconView clientItemsIcon;
    @NonNull
    public final RecyclerView clientItemsList;
    @NonNull
    public final RelativeLayout clientItemsListContainer;
    @NonNull
    public final IncludeItemsLoadingPlaceholderBinding clientItemsLoadingState;
    @NonNull
    public final IncludeSearchWithTagsControlsBinding clientItemsSearchControlsInclude;
    @NonNull
    public final ItemSortingDropdownView clientItemsSortingDropdown;
    @NonNull
    public final ChildScrollableSwipeRefreshLayout clientItemsSwipeRefresh;
    @NonNull
    public final SearchByTagsSuggestionsRow clientItemsTagsSuggestions;
    @NonNull
    public final TextView clientItemsTitle;
    @NonNull
    public final MaterialToolbar clientItemsToolbar;
    @NonNull
    public final FrameLayout clientItemsToolbarContainer;

    /**
     * _localFieldCount goes to the base class, which sizes its table of observed fields from it;
     * the other arguments are stored as given with no null checks, so a subclass must pass its
     * views in exactly this parameter order.
     */
    protected FragmentClientBinding(Object _bindingComponent, View _root, int _localFieldCount, DividerAppBarLayout clientItemsAppBar, ConstraintLayout clientItemsConstraint, FrameLayout clientItemsContentContainer, CoordinatorLayout clientItemsCoordinator, TextView clientItemsDescription, IncludeItemListEmptyStateBinding clientItemsEmptyState, CreateItemFloatingMenu clientItemsFabContainer, FastScroller clientItemsFastScroller, LinearLayout clientItemsHeader, Space clientItemsHeaderSpace, ClientIconView clientItemsIcon, RecyclerView clientItemsList, RelativeLayout clientItemsListContainer, IncludeItemsLoadingPlaceholderBinding clientItemsLoadingState, IncludeSearchWithTagsControlsBinding clientItemsSearchControlsInclude, ItemSortingDropdownView clientItemsSortingDropdown, ChildScrollableSwipeRefreshLayout clientItemsSwipeRefresh, SearchByTagsSuggestionsRow clientItemsTagsSuggestions, TextView clientItemsTitle, MaterialToolbar clientItemsToolbar, FrameLayout clientItemsToolbarContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clientItemsAppBar = clientItemsAppBar;
        this.clientItemsConstraint = clientItemsConstraint;
        this.clientItemsContentContainer = clientItemsContentContainer;
        this.clientItemsCoordinator = clientItemsCoordinator;
        this.clientItemsDescription = clientItemsDescription;
        this.clientItemsEmptyState = clientItemsEmptyState;
        this.clientItemsFabContainer = clientItemsFabContainer;
        this.clientItemsFastScroller = clientItemsFastScroller;
        this.clientItemsHeader = clientItemsHeader;
        this.clientItemsHeaderSpace = clientItemsHeaderSpace;
        this.clientItemsIcon = clientItemsIcon;
        this.clientItemsList = clientItemsList;
        this.clientItemsListContainer = clientItemsListContainer;
        this.clientItemsLoadingState = clientItemsLoadingState;
        this.clientItemsSearchControlsInclude = clientItemsSearchControlsInclude;
        this.clientItemsSortingDropdown = clientItemsSortingDropdown;
        this.clientItemsSwipeRefresh = clientItemsSwipeRefresh;
        this.clientItemsTagsSuggestions = clientItemsTagsSuggestions;
        this.clientItemsTitle = clientItemsTitle;
        this.clientItemsToolbar = clientItemsToolbar;
        this.clientItemsToolbarContainer = clientItemsToolbarContainer;
    }

    /**
     * Implemented by the concrete binding; getViewModel then returns whatever that implementation
     * stores in mViewModel.
     */
    public abstract void setViewModel(@Nullable ClientItemsViewModel viewModel);

    @Nullable
    public ClientItemsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates fragment_client with the default component; when attachToRoot is false, root only
     * supplies layout parameters for the inflated view.
     */
    @NonNull
    public static FragmentClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates the layout id through DataBindingUtil and casts the result to this
     * type; the component is handed to the new binding for its binding adapters.
     */
    @Deprecated
    @NonNull
    public static FragmentClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentClientBinding>inflateInternal(inflater, R.layout.fragment_client, root, attachToRoot, component);
    }
    /**
     * Parentless form: the layout is inflated without a root and is not attached anywhere.
     */
    @NonNull
    public static FragmentClientBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so no parent layout parameters apply to the inflated root.
        return ViewDataBinding.<FragmentClientBinding>inflateInternal(inflater, R.layout.fragment_client, null, false, component);
    }
    /**
     * Binds an already inflated view of this layout using the default component.
     */
    public static FragmentClientBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentClientBinding bind(@NonNull View view, @Nullable Object component) {
        // The static bind looks up the binding class registered for fragment_client and builds it
        // on the given view; the cast narrows that result to this type.
        return (FragmentClientBinding)bind(component, view, R.layout.fragment_client);
    }
}
