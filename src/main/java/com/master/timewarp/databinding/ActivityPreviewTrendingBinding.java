/*
 * Gives typed access to the trending preview layout, exposing its banner FrameLayout, a second
 * FrameLayout and a ViewPager2. A subclass constructor fills these final fields. The inflate and
 * bind overloads all resolve the activity_preview_trending resource through inflateInternal or the
 * base bind, and the overloads without a component argument pass DataBindingUtil's default
 * component.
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
import androidx.viewpager2.widget.ViewPager2;

import com.master.timewarp.R;

public abstract class ActivityPreviewTrendingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerAds;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount sets how many observable slots the base class tracks. The implementation
   * passes 0 along with the three cast views.
   */
  protected ActivityPreviewTrendingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerAds, FrameLayout frameLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAds = bannerAds;
    this.frameLayout = frameLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityPreviewTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, keeping the parent and
    // attach semantics of LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new view is attached to root only when attachToRoot is true. Otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityPreviewTrendingBinding>inflateInternal(inflater, R.layout.activity_preview_trending, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root to a
    // container.
    return ViewDataBinding.<ActivityPreviewTrendingBinding>inflateInternal(inflater, R.layout.activity_preview_trending, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated activity_preview_trending layout.
   */
  public static ActivityPreviewTrendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewTrendingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this abstract type.
    return (ActivityPreviewTrendingBinding)bind(component, view, R.layout.activity_preview_trending);
  }
}
