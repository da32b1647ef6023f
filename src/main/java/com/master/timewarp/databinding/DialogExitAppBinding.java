/*
 * Gives typed access to the ad container and the two text buttons of the dialog_exit_app layout,
 * plus the ways to get a binding for it. Inflate overloads end in inflateInternal with
 * R.layout.dialog_exit_app. Bind overloads end in the library's bind lookup for that same id.
 * Overloads that take no component pass DataBindingUtil.getDefaultComponent() instead.
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.R;

public abstract class DialogExitAppBinding extends ViewDataBinding {
  /**
   * Typed as FrameLayout, a ViewGroup, so child views can be added to it at run time.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView btBackToApp;

  @NonNull
  public final TextView btExit;

  /**
   * Subclasses pass the views already found in the tree; the fields keep them for the binding's
   * lifetime.
   */
  protected DialogExitAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, TextView btBackToApp, TextView btExit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btBackToApp = btBackToApp;
    this.btExit = btExit;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; attachToRoot true also adds the view to root.
    return ViewDataBinding.<DialogExitAppBinding>inflateInternal(inflater, R.layout.dialog_exit_app, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogExitAppBinding>inflateInternal(inflater, R.layout.dialog_exit_app, null, false, component);
  }

  public static DialogExitAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExitAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup returning the binding registered for R.layout.dialog_exit_app.
    return (DialogExitAppBinding)bind(component, view, R.layout.dialog_exit_app);
  }
}
