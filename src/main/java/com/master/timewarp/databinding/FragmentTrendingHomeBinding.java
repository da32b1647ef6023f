/*
 * Typed access to the fragment_trending_home layout. It keeps final references to seven views: two
 * FrameLayouts, three LinearLayoutCompats and two AppCompatImageViews. Static methods either
 * inflate a new tree or bind an existing one. Every path ends in ViewDataBinding with
 * R.layout.fragment_trending_home. The overloads without a component first supply
 * DataBindingUtil's default component and forward to the deprecated overloads.
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.R;

public abstract class FragmentTrendingHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayoutCompat btTrendingEmoji;

  @NonNull
  public final LinearLayoutCompat btTrendingScan;

  @NonNull
  public final AppCompatImageView iconEmoji;

  @NonNull
  public final AppCompatImageView iconScan;

  @NonNull
  public final LinearLayoutCompat top;

  @NonNull
  public final FrameLayout trendingVideosContainer;

  /**
   * Stores each of the seven views in its final field unchanged; the component, root and
   * observed-field count go to the base class.
   */
  protected FragmentTrendingHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, LinearLayoutCompat btTrendingEmoji, LinearLayoutCompat btTrendingScan,
      AppCompatImageView iconEmoji, AppCompatImageView iconScan, LinearLayoutCompat top,
      FrameLayout trendingVideosContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btTrendingEmoji = btTrendingEmoji;
    this.btTrendingScan = btTrendingScan;
    this.iconEmoji = iconEmoji;
    this.iconScan = iconScan;
    this.top = top;
    this.trendingVideosContainer = trendingVideosContainer;
  }

  @NonNull
  public static FragmentTrendingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers pass only inflater, parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrendingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the caller must add the
    // view; root may be null.
    return ViewDataBinding.<FragmentTrendingHomeBinding>inflateInternal(inflater, R.layout.fragment_trending_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrendingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent that forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrendingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach leave the tree detached, so layout parameters on its root
    // element are not used until it is placed in a container.
    return ViewDataBinding.<FragmentTrendingHomeBinding>inflateInternal(inflater, R.layout.fragment_trending_home, null, false, component);
  }

  public static FragmentTrendingHomeBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrendingHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_trending_home tree; the base lookup result is cast
    // to this type.
    return (FragmentTrendingHomeBinding)bind(component, view, R.layout.fragment_trending_home);
  }
}
