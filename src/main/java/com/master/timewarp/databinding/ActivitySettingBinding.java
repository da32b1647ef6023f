/*
 * Gives typed access to the settings layout. It exposes two image buttons, four TextViews, an
 * about image and a native ads container as final fields that a subclass constructor fills. The
 * inflate and bind overloads all resolve the activity_setting resource, either through
 * inflateInternal or the base bind. Overloads without a component argument pass DataBindingUtil's
 * default component.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * Each of these fields is non-null once constructed, because the implementation casts them from
   * slots that the layout's IDs always fill.
   */
  @NonNull
  public final AppCompatImageView btClose;

  @NonNull
  public final TextView btLanguage;

  @NonNull
  public final TextView btPolicy;

  @NonNull
  public final AppCompatImageView btPremium;

  @NonNull
  public final TextView btRateApp;

  @NonNull
  public final TextView btShareApp;

  @NonNull
  public final ImageView imgAboutUs;

  @NonNull
  public final FrameLayout nativeAdsContainer;

  /**
   * The view parameters must match the subclass's argument order exactly, since the fields are
   * assigned by position. Swapping two TextView parameters would still compile but would bind the
   * wrong views. _localFieldCount is 0 in the implementation.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btClose, TextView btLanguage, TextView btPolicy,
      AppCompatImageView btPremium, TextView btRateApp, TextView btShareApp, ImageView imgAboutUs,
      FrameLayout nativeAdsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClose = btClose;
    this.btLanguage = btLanguage;
    this.btPolicy = btPolicy;
    this.btPremium = btPremium;
    this.btRateApp = btRateApp;
    this.btShareApp = btShareApp;
    this.imgAboutUs = imgAboutUs;
    this.nativeAdsContainer = nativeAdsContainer;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, keeping the parent and attach semantics of
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the new view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root view.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * The view should be the root of an inflated activity_setting layout, because binding is keyed
   * on that resource.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this abstract type.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
