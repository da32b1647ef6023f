/*
 * Gives typed access to the three text views of the dialog_no_connection layout, plus the ways to
 * get a binding for it. Inflate overloads end in inflateInternal with
 * R.layout.dialog_no_connection. Bind overloads end in the library's bind lookup for the same id.
 * Any overload without a component passes DataBindingUtil.getDefaultComponent().
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.R;

public abstract class DialogNoConnectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btEnable;

  @NonNull
  public final TextView btExit;

  /**
   * Shares its name with a field of DialogDiscardBinding but holds a view from this layout only.
   */
  @NonNull
  public final TextView tvTitleDiscard;

  /**
   * Subclasses supply btEnable, btExit and tvTitleDiscard in that order; each field is set once
   * here.
   */
  protected DialogNoConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btEnable, TextView btExit, TextView tvTitleDiscard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btEnable = btEnable;
    this.btExit = btExit;
    this.tvTitleDiscard = tvTitleDiscard;
  }

  @NonNull
  public static DialogNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNoConnectionBinding>inflateInternal(inflater, R.layout.dialog_no_connection, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the view is returned detached and without
    // parent layout params.
    return ViewDataBinding.<DialogNoConnectionBinding>inflateInternal(inflater, R.layout.dialog_no_connection, null, false, component);
  }

  public static DialogNoConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNoConnectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup returning the binding registered for
    // R.layout.dialog_no_connection.
    return (DialogNoConnectionBinding)bind(component, view, R.layout.dialog_no_connection);
  }
}
