/*
 * Gives typed access to the views of the fragment_request_permission layout: an ad container plus
 * a set of image and text views. It also offers static calls that inflate that layout or wrap a
 * view already inflated from it. Each overload substitutes the default binding component when none
 * is given and hands R.layout.fragment_request_permission to ViewDataBinding. The concrete
 * subclass finds the views and passes them to the protected constructor, which stores each in a
 * final field.
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.R;

public abstract class FragmentRequestPermissionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btAgree;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  /**
   * The shown subclass passes 0 as _localFieldCount and supplies the views in exactly this
   * parameter order; each is stored as given.
   */
  protected FragmentRequestPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adContainer, ImageView btAgree, ImageView imageView15,
      ImageView imageView16, ImageView imageView18, TextView textView13, TextView textView14,
      TextView textView15, TextView textView16) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btAgree = btAgree;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView18 = imageView18;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
  }

  @NonNull
  public static FragmentRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must match the layout this class was generated for, since the result is
    // returned as this type.
    return ViewDataBinding.<FragmentRequestPermissionBinding>inflateInternal(inflater, R.layout.fragment_request_permission, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<FragmentRequestPermissionBinding>inflateInternal(inflater, R.layout.fragment_request_permission, null, false, component);
  }

  public static FragmentRequestPermissionBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentRequestPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind building a binding for fragment_request_permission, which is why
    // that id is passed.
    return (FragmentRequestPermissionBinding)bind(component, view, R.layout.fragment_request_permission);
  }
}
