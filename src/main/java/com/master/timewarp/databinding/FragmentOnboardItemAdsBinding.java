/*
 * Exposes the single FrameLayout of fragment_onboard_item_ads as a typed field and supplies
 * inflate and bind factories for that layout. Each short overload adds DataBindingUtil's default
 * component and forwards to a deprecated overload. That overload calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_onboard_item_ads,
 * and a concrete subclass performs the actual construction.
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.R;

public abstract class FragmentOnboardItemAdsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frAds;

  protected FragmentOnboardItemAdsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frAds = frAds;
  }

  @NonNull
  public static FragmentOnboardItemAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form so that both entry points share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardItemAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboardItemAdsBinding>inflateInternal(inflater, R.layout.fragment_onboard_item_ads, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardItemAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardItemAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentOnboardItemAdsBinding>inflateInternal(inflater, R.layout.fragment_onboard_item_ads, null, false, component);
  }

  public static FragmentOnboardItemAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardItemAdsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding registered for this view under the onboard ads layout id, cast to this
    // type.
    return (FragmentOnboardItemAdsBinding)bind(component, view, R.layout.fragment_onboard_item_ads);
  }
}
