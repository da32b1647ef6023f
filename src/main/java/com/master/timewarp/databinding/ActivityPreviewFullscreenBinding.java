/*
 * Gives typed access to the fullscreen preview layout, exposing its close button, ViewPager2 and
 * dots indicator as final fields that a subclass constructor fills. Every inflate overload funnels
 * into inflateInternal with the activity_preview_fullscreen resource, and both bind overloads go
 * through the base bind with the same resource. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.master.timewarp.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public abstract class ActivityPreviewFullscreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btCloseFullscreen;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final WormDotsIndicator wormDotIndicator;

  /**
   * _localFieldCount is the number of observable slots the base class tracks. The implementation
   * passes 0, and the three views arrive already cast from the mapped binding array.
   */
  protected ActivityPreviewFullscreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btCloseFullscreen, ViewPager2 viewPager,
      WormDotsIndicator wormDotIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCloseFullscreen = btCloseFullscreen;
    this.viewPager = viewPager;
    this.wormDotIndicator = wormDotIndicator;
  }

  @NonNull
  public static ActivityPreviewFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this overload and the deprecated four-argument one produce
    // the same result when no custom component is registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: root supplies layout parameters,
    // and the new view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityPreviewFullscreenBinding>inflateInternal(inflater, R.layout.activity_preview_fullscreen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ActivityPreviewFullscreenBinding>inflateInternal(inflater, R.layout.activity_preview_fullscreen, null, false, component);
  }

  /**
   * The view should be the root of an inflated activity_preview_fullscreen layout, since binding
   * is keyed on that layout resource.
   */
  public static ActivityPreviewFullscreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewFullscreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this abstract type. The concrete object is the
    // implementation subclass.
    return (ActivityPreviewFullscreenBinding)bind(component, view, R.layout.activity_preview_fullscreen);
  }
}
