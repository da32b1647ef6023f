/*
 * Gives typed access to the four text views of the dialog_discard layout and the ways to get a
 * binding for it. Each inflate overload ends in inflateInternal with R.layout.dialog_discard, and
 * each bind overload ends in the library's bind lookup for the same layout id. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() in its place. The view fields are
 * set once by the constructor and are final afterwards.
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

public abstract class DialogDiscardBinding extends ViewDataBinding {
  @NonNull
  public final TextView btDiscard;

  @NonNull
  public final TextView btSave;

  @NonNull
  public final TextView tvContentDiscard;

  @NonNull
  public final TextView tvTitleDiscard;

  /**
   * Only subclasses call this, passing views they have already located; _localFieldCount is how
   * many observable fields the subclass tracks.
   */
  protected DialogDiscardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btDiscard, TextView btSave, TextView tvContentDiscard, TextView tvTitleDiscard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDiscard = btDiscard;
    this.btSave = btSave;
    this.tvContentDiscard = tvContentDiscard;
    this.tvTitleDiscard = tvTitleDiscard;
  }

  @NonNull
  public static DialogDiscardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDiscardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies the layout params for the new view, and attachToRoot decides
    // whether the view is also added to root.
    return ViewDataBinding.<DialogDiscardBinding>inflateInternal(inflater, R.layout.dialog_discard, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDiscardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDiscardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view gets no parent layout params and is
    // returned detached.
    return ViewDataBinding.<DialogDiscardBinding>inflateInternal(inflater, R.layout.dialog_discard, null, false, component);
  }

  public static DialogDiscardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDiscardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup returning the binding registered for R.layout.dialog_discard.
    return (DialogDiscardBinding)bind(component, view, R.layout.dialog_discard);
  }
}
