/*
 * Typed binding for the home premium-banner item layout. Its one content image view is stored in a
 * final field by the constructor. Static factories inflate
 * R.layout.layout_item_home_banner_premium through inflateInternal or attach to an existing view
 * through bind. Where no component is passed, DataBindingUtil.getDefaultComponent() is used.
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.R;

public abstract class LayoutItemHomeBannerPremiumBinding extends ViewDataBinding {
  /**
   * Filled from slot 1, which the implementation maps from R.id.iv_content.
   */
  @NonNull
  public final ImageView ivContent;

  /**
   * The implementation supplies 0 as the local field count.
   */
  protected LayoutItemHomeBannerPremiumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContent = ivContent;
  }

  @NonNull
  public static LayoutItemHomeBannerPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemHomeBannerPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<LayoutItemHomeBannerPremiumBinding>inflateInternal(inflater, R.layout.layout_item_home_banner_premium, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemHomeBannerPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemHomeBannerPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attachToRoot false, so the caller attaches the view.
    return ViewDataBinding.<LayoutItemHomeBannerPremiumBinding>inflateInternal(inflater, R.layout.layout_item_home_banner_premium, null, false, component);
  }

  public static LayoutItemHomeBannerPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemHomeBannerPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (LayoutItemHomeBannerPremiumBinding)bind(component, view, R.layout.layout_item_home_banner_premium);
  }
}
