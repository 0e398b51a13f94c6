/*
 * Exposes typed references to the views of the team member chat layout, plus the static entry
 * points that inflate or bind that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the chat layout id, and every bind overload ends in
 * ViewDataBinding.bind. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The protected constructor only stores the references a
 * subclass has found in the view tree, and two of those references are bindings of included
 * layouts rather than plain views.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentTeamMemberChatBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Binding of the included chat empty state layout, not a view itself.
     */
    @NonNull
    public final com.welmevia.databinding.IncludeChatEmptyStateBinding teamMemberChatEmptyState;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView teamMemberChatList;
    /**
     * Binding of the included chat loading placeholder layout, not a view itself.
     */
    @NonNull
    public final com.welmevia.databinding.IncludeChatLoadingPlaceholderBinding teamMemberChatLoadingContainer;
    @NonNull
    public final android.widget.EditText teamMemberChatMessage;
    @NonNull
    public final android.widget.LinearLayout teamMemberChatMessageContainer;
    @NonNull
    public final android.view.View teamMemberChatMessageStatus;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView teamMemberChatSend;

    /**
     * Each final field is assigned exactly once here from the subclass's arguments, so the
     * references cannot change for the life of the binding.
     */
    protected FragmentTeamMemberChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.welmevia.databinding.IncludeChatEmptyStateBinding teamMemberChatEmptyState
        , androidx.recyclerview.widget.RecyclerView teamMemberChatList
        , com.welmevia.databinding.IncludeChatLoadingPlaceholderBinding teamMemberChatLoadingContainer
        , android.widget.EditText teamMemberChatMessage
        , android.widget.LinearLayout teamMemberChatMessageContainer
        , android.view.View teamMemberChatMessageStatus
        , androidx.appcompat.widget.AppCompatImageView teamMemberChatSend
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.teamMemberChatEmptyState = teamMemberChatEmptyState;
        this.teamMemberChatList = teamMemberChatList;
        this.teamMemberChatLoadingContainer = teamMemberChatLoadingContainer;
        this.teamMemberChatMessage = teamMemberChatMessage;
        this.teamMemberChatMessageContainer = teamMemberChatMessageContainer;
        this.teamMemberChatMessageStatus = teamMemberChatMessageStatus;
        this.teamMemberChatSend = teamMemberChatSend;
    }
    @NonNull
    public static FragmentTeamMemberChatBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The short form supplies the default component and inflates without a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTeamMemberChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false means the returned root is created detached and
        // gets no parent layout params, so the caller must add it to a parent.
        return androidx.databinding.ViewDataBinding.<FragmentTeamMemberChatBinding>inflateInternal(inflater, com.welmevia.R.layout.fragment_team_member_chat, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentTeamMemberChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTeamMemberChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, LayoutInflater adds the inflated layout to root; when it is
        // false, root only supplies layout params.
        return androidx.databinding.ViewDataBinding.<FragmentTeamMemberChatBinding>inflateInternal(inflater, com.welmevia.R.layout.fragment_team_member_chat, root, attachToRoot, bindingComponent);
    }
    public static FragmentTeamMemberChatBinding bind(@NonNull View view) {
        // Wraps a view that has already been inflated instead of inflating a new one, using the
        // default component.
        return FragmentTeamMemberChatBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTeamMemberChatBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding to build, and the cast assumes the
        // view came from the chat layout.
        return (FragmentTeamMemberChatBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.welmevia.R.layout.fragment_team_member_chat);
    }
}
