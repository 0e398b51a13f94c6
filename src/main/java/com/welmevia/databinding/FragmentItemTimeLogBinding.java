/*
 * Declares the binding for the time log screen: eight public view handles (scroll view,
 * chronometer, empty-state texts, their container and start-timer frame, the list and a total-time
 * row) and an ItemTimeLogViewModel slot. Static factories inflate fragment_item_time_log or wrap
 * an existing view. setViewModel is left to a subclass, which must pass the views to the
 * constructor in the order declared, and getViewModel returns whatever is stored in mViewModel.
 * Overloads without a binding component pass DataBindingUtil's default component to their
 * deprecated counterparts.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;

public abstract class FragmentItemTimeLogBinding extends ViewDataBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollViewTimeLog;
    @NonNull
    public final android.widget.Chronometer timeLogChronometer;
    @NonNull
    public final android.widget.TextView timeLogEmpty;
    @NonNull
    public final android.widget.LinearLayout timeLogEmptyContainer;
    @NonNull
    public final android.widget.TextView timeLogEmptyHint;
    @NonNull
    public final android.widget.FrameLayout timeLogEmptyStartTimer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView timeLogList;
    @NonNull
    public final android.widget.LinearLayout totalTime;
    @Bindable
    protected com.welmevia.ui.item.timelog.ItemTimeLogViewModel mViewModel;

    /**
     * Parameter order must match the field assignments below, because a swapped pair of same-typed
     * views, such as the two LinearLayouts or the three TextViews, would compile but bind the
     * wrong widgets.
     */
    protected FragmentItemTimeLogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.core.widget.NestedScrollView scrollViewTimeLog
        , android.widget.Chronometer timeLogChronometer
        , android.widget.TextView timeLogEmpty
        , android.widget.LinearLayout timeLogEmptyContainer
        , android.widget.TextView timeLogEmptyHint
        , android.widget.FrameLayout timeLogEmptyStartTimer
        , androidx.recyclerview.widget.RecyclerView timeLogList
        , android.widget.LinearLayout totalTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollViewTimeLog = scrollViewTimeLog;
        this.timeLogChronometer = timeLogChronometer;
        this.timeLogEmpty = timeLogEmpty;
        this.timeLogEmptyContainer = timeLogEmptyContainer;
        this.timeLogEmptyHint = timeLogEmptyHint;
        this.timeLogEmptyStartTimer = timeLogEmptyStartTimer;
        this.timeLogList = timeLogList;
        this.totalTime = totalTime;
    }
    public abstract void setViewModel(@Nullable com.welmevia.ui.item.timelog.ItemTimeLogViewModel viewModel);
    @Nullable
    public com.welmevia.ui.item.timelog.ItemTimeLogViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentItemTimeLogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentItemTimeLogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast from inflateInternal, so the layout resource must map to this binding
        // type or the cast fails.
        return (FragmentItemTimeLogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_item_time_log, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentItemTimeLogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentItemTimeLogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached from any parent; the caller attaches the returned root view.
        return (FragmentItemTimeLogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_item_time_log, null, false, bindingComponent);
    }
    public static FragmentItemTimeLogBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentItemTimeLogBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from fragment_item_time_log rather than creating new
        // views.
        return (FragmentItemTimeLogBinding)bind(bindingComponent, view, R.layout.fragment_item_time_log);
    }
}
