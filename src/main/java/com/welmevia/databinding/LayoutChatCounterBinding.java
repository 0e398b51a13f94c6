/*
 * Gives typed access to the single TextView in the chat counter layout and creates the binding
 * either by inflating that layout or by attaching to a view already inflated from it. The
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one. Those hand layout_chat_counter to ViewDataBinding, which builds the concrete subclass.
 * The constructor is protected, so callers get instances only through these static inflate and
 * bind methods.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;

public abstract class LayoutChatCounterBinding extends ViewDataBinding {
  @NonNull
  public final TextView chatCounterText;

  protected LayoutChatCounterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chatCounterText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set once, so the TextView reference stays fixed for the life of the binding.
    this.chatCounterText = chatCounterText;
  }

  @NonNull
  public static LayoutChatCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutChatCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_chat_counter under the given root and returns the binding
    // for it, typed by the explicit type argument.
    return ViewDataBinding.<LayoutChatCounterBinding>inflateInternal(inflater, R.layout.layout_chat_counter, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChatCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag, so the inflated layout is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutChatCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false mean the layout is inflated without a parent and is not attached anywhere.
    return ViewDataBinding.<LayoutChatCounterBinding>inflateInternal(inflater, R.layout.layout_chat_counter, null, false, component);
  }

  public static LayoutChatCounterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutChatCounterBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this layout id; the cast assumes the view was inflated
    // from layout_chat_counter.
    return (LayoutChatCounterBinding)bind(component, view, R.layout.layout_chat_counter);
  }
}
