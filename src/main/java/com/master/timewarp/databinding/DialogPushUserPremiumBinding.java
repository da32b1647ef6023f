/*
 * Gives typed access to the close icon and the push button of the dialog_push_user_premium layout,
 * plus the ways to get a binding for it. Inflate overloads end in inflateInternal with
 * R.layout.dialog_push_user_premium. Bind overloads end in the library's bind lookup for the same
 * id. Overloads without a component pass DataBindingUtil.getDefaultComponent(). Its field names
 * match two in DialogPushToCameraFromTrendingBinding, but the classes share no type beyond
 * ViewDataBinding, and there is no ad container here.
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.R;

public abstract class DialogPushUserPremiumBinding extends ViewDataBinding {
  /**
   * Refers to a TextView in this layout, whatever the field name suggests about its use.
   */
  @NonNull
  public final TextView btPushToCamera;

  /**
   * Typed as AppCompatImageView, so the layout element must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Subclasses pass btPushToCamera before ivClose, and each field is set once here.
   */
  protected DialogPushUserPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btPushToCamera, AppCompatImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPushToCamera = btPushToCamera;
    this.ivClose = ivClose;
  }

  @NonNull
  public static DialogPushUserPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPushUserPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; attachToRoot true also adds the view to root.
    return ViewDataBinding.<DialogPushUserPremiumBinding>inflateInternal(inflater, R.layout.dialog_push_user_premium, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPushUserPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPushUserPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned detached and without parent
    // layout params.
    return ViewDataBinding.<DialogPushUserPremiumBinding>inflateInternal(inflater, R.layout.dialog_push_user_premium, null, false, component);
  }

  public static DialogPushUserPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPushUserPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup returning the binding registered for
    // R.layout.dialog_push_user_premium.
    return (DialogPushUserPremiumBinding)bind(component, view, R.layout.dialog_push_user_premium);
  }
}
