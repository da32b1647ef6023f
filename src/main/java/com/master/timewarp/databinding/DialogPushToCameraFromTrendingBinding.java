/*
 * Gives typed access to the close icon, the push-to-camera button and the ad container of the
 * dialog_push_to_camera_from_trending layout, plus the ways to get a binding for it. Every inflate
 * overload ends in inflateInternal with that layout id, and every bind overload ends in the
 * library's bind lookup for it. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.R;

public abstract class DialogPushToCameraFromTrendingBinding extends ViewDataBinding {
  /**
   * Typed as FrameLayout, a ViewGroup, so child views can be added to it at run time.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView btPushToCamera;

  /**
   * Typed as AppCompatImageView, so the layout element must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Subclasses pass adContainer, btPushToCamera and ivClose in that order, and the fields keep
   * them for the binding's lifetime.
   */
  protected DialogPushToCameraFromTrendingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adContainer, TextView btPushToCamera,
      AppCompatImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btPushToCamera = btPushToCamera;
    this.ivClose = ivClose;
  }

  @NonNull
  public static DialogPushToCameraFromTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPushToCameraFromTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the new view; attachToRoot true also adds it to
    // root.
    return ViewDataBinding.<DialogPushToCameraFromTrendingBinding>inflateInternal(inflater, R.layout.dialog_push_to_camera_from_trending, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPushToCameraFromTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPushToCameraFromTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned view is detached.
    return ViewDataBinding.<DialogPushToCameraFromTrendingBinding>inflateInternal(inflater, R.layout.dialog_push_to_camera_from_trending, null, false, component);
  }

  public static DialogPushToCameraFromTrendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPushToCameraFromTrendingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup returning the binding registered for
    // R.layout.dialog_push_to_camera_from_trending.
    return (DialogPushToCameraFromTrendingBinding)bind(component, view, R.layout.dialog_push_to_camera_from_trending);
  }
}
