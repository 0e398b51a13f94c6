/*
 * Declares typed handles for the team list screen: a root RelativeLayout, a FastScroller, the list
 * RecyclerView, a SwipeRefreshLayout, and the binding of an included loading placeholder. The
 * constructor stores each handle once. The static inflate and bind overloads route through
 * ViewDataBinding for fragment_team, with the default DataBindingComponent when none is supplied.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentTeamBinding extends androidx.databinding.ViewDataBinding {
    /**
     * This is the layout's root; the implementation takes it from slot 0 instead of keeping a
     * separate root field.
     */
    @NonNull
    public final android.widget.RelativeLayout swipeListRoot;
    @NonNull
    public final com.welmevia.widget.recycler.FastScroller teamFastScroll;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView teamList;
    /**
     * Typed as the included placeholder's binding rather than a View. FragmentTeamBindingImpl
     * forwards invalidation, lifecycle owner and execution to it.
     */
    @NonNull
    public final com.welmevia.databinding.IncludeTeamLoadingPlaceholderBinding teamLoadingState;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout teamSyncSwipeRefresh;

    protected FragmentTeamBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout swipeListRoot
        , com.welmevia.widget.recycler.FastScroller teamFastScroll
        , androidx.recyclerview.widget.RecyclerView teamList
        , com.welmevia.databinding.IncludeTeamLoadingPlaceholderBinding teamLoadingState
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout teamSyncSwipeRefresh
    ) {
        // The implementation passes 1 here, reserving one observed field for the placeholder.
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeListRoot = swipeListRoot;
        this.teamFastScroll = teamFastScroll;
        this.teamList = teamList;
        this.teamLoadingState = teamLoadingState;
        this.teamSyncSwipeRefresh = teamSyncSwipeRefresh;
    }
    @NonNull
    public static FragmentTeamBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTeamBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentTeamBinding>inflateInternal(inflater, com.welmevia.R.layout.fragment_team, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentTeamBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // A non-null root only supplies layout params when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTeamBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentTeamBinding>inflateInternal(inflater, com.welmevia.R.layout.fragment_team, root, attachToRoot, bindingComponent);
    }
    public static FragmentTeamBinding bind(@NonNull View view) {
        return FragmentTeamBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTeamBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Lookup is by the fragment_team layout id, and the cast relies on the view matching it.
        return (FragmentTeamBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.welmevia.R.layout.fragment_team);
    }
}
