/*
 * Gives typed access to the views of R.layout.dialog_waiting_network through the data binding
 * library. Every static inflate or bind method ends in ViewDataBinding.inflateInternal or the
 * library's bind with this layout id. The library then builds the binding class for that layout,
 * which fills the two public view fields through the protected constructor. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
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

import com.airbnb.lottie.LottieAnimationView;
import com.master.timewarp.R;

public abstract class DialogWaitingNetworkBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView text;

  /**
   * Only subclasses call this. _localFieldCount tells the base class how many observable fields it
   * tracks. Both views are stored once here and never reassigned.
   */
  protected DialogWaitingNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieAnimationView, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieAnimationView = lottieAnimationView;
    this.text = text;
  }

  @NonNull
  public static DialogWaitingNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument form using the default component. When attachToRoot is
    // true, the layout is added to root, and the binding is made for the added child rather than
    // for root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static DialogWaitingNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWaitingNetworkBinding>inflateInternal(inflater, R.layout.dialog_waiting_network, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWaitingNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static DialogWaitingNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the returned root is detached and no parent's
    // layout params are applied to it.
    return ViewDataBinding.<DialogWaitingNetworkBinding>inflateInternal(inflater, R.layout.dialog_waiting_network, null, false, component);
  }

  public static DialogWaitingNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogWaitingNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the binding already tagged on view if one exists, or otherwise
    // builds one for this layout id. The cast narrows the result to this type.
    return (DialogWaitingNetworkBinding)bind(component, view, R.layout.dialog_waiting_network);
  }
}
