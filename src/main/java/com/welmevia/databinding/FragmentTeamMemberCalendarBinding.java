/*
 * Declares typed handles for a team member's calendar screen (a calendar view and the RecyclerView
 * listing its entries) plus static inflate and bind helpers. Two implementations in this document
 * fill these fields from the same slot layout. Every helper delegates to ViewDataBinding with
 * fragment_team_member_calendar, using the default component unless one is passed.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentTeamMemberCalendarBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView teamMemberCalendarList;
    /**
     * A custom calendar widget; nothing here sets or reads its state, so callers work with it
     * directly.
     */
    @NonNull
    public final com.welmevia.widget.calendar.calendar.WelmeviaCalendarView teamMemberCalendarView;

    protected FragmentTeamMemberCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView teamMemberCalendarList
        , com.welmevia.widget.calendar.calendar.WelmeviaCalendarView teamMemberCalendarView
    ) {
        // The parameter order is list, then calendar view, and both implementations pass their
        // casts in that order.
        super(_bindingComponent, _root, _localFieldCount);
        this.teamMemberCalendarList = teamMemberCalendarList;
        this.teamMemberCalendarView = teamMemberCalendarView;
    }
    @NonNull
    public static FragmentTeamMemberCalendarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTeamMemberCalendarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach.
        return androidx.databinding.ViewDataBinding.<FragmentTeamMemberCalendarBinding>inflateInternal(inflater, com.welmevia.R.layout.fragment_team_member_calendar, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentTeamMemberCalendarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTeamMemberCalendarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentTeamMemberCalendarBinding>inflateInternal(inflater, com.welmevia.R.layout.fragment_team_member_calendar, root, attachToRoot, bindingComponent);
    }
    public static FragmentTeamMemberCalendarBinding bind(@NonNull View view) {
        return FragmentTeamMemberCalendarBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTeamMemberCalendarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view coming from fragment_team_member_calendar.
        return (FragmentTeamMemberCalendarBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.welmevia.R.layout.fragment_team_member_calendar);
    }
}
