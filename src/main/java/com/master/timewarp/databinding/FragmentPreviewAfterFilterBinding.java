/*
 * Gives typed access to the views of the fragment_preview_after_filter layout. It also offers
 * static calls that either inflate that layout or wrap a view already inflated from it. Every
 * inflate and bind overload ends in ViewDataBinding with this layout's resource id, using
 * DataBindingUtil's default binding component when none is passed. A concrete subclass finds the
 * views and hands them to the protected constructor, which stores each one once in a final field.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.master.timewarp.R;

public abstract class FragmentPreviewAfterFilterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerAds;

  @NonNull
  public final AppCompatImageView btPremium;

  @NonNull
  public final ImageView btReferTrending;

  @NonNull
  public final LinearLayoutCompat btSave;

  @NonNull
  public final LinearLayoutCompat btScanAgain;

  @NonNull
  public final FrameLayout frToast;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view, and it may be null.
   * The subclass creates it only when the included toast view was found in the tree, so check it
   * before use.
   */
  @Nullable
  public final CustomToastBinding layoutToast;

  @NonNull
  public final FrameLayout nativeAdsContainerUnderPreview;

  @NonNull
  public final FrameLayout noConnection;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvSwipeGuidline;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and the shown
   * subclass passes 0. The view arguments are stored exactly as given, so a subclass must pass
   * them in this parameter order.
   */
  protected FragmentPreviewAfterFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerAds, AppCompatImageView btPremium,
      ImageView btReferTrending, LinearLayoutCompat btSave, LinearLayoutCompat btScanAgain,
      FrameLayout frToast, CustomToastBinding layoutToast,
      FrameLayout nativeAdsContainerUnderPreview, FrameLayout noConnection,
      ConstraintLayout toolbar, TextView tvSwipeGuidline, AppCompatTextView tvTitle,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAds = bannerAds;
    this.btPremium = btPremium;
    this.btReferTrending = btReferTrending;
    this.btSave = btSave;
    this.btScanAgain = btScanAgain;
    this.frToast = frToast;
    this.layoutToast = layoutToast;
    this.nativeAdsContainerUnderPreview = nativeAdsContainerUnderPreview;
    this.noConnection = noConnection;
    this.toolbar = toolbar;
    this.tvSwipeGuidline = tvSwipeGuidline;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentPreviewAfterFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters, which is the usual choice inside a fragment's onCreateView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentPreviewAfterFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here must be the one this class was generated for, since the result is
    // returned as this type.
    return ViewDataBinding.<FragmentPreviewAfterFilterBinding>inflateInternal(inflater, R.layout.fragment_preview_after_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPreviewAfterFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentPreviewAfterFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<FragmentPreviewAfterFilterBinding>inflateInternal(inflater, R.layout.fragment_preview_after_filter, null, false, component);
  }

  public static FragmentPreviewAfterFilterBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout, such as the one a fragment receives
    // in onViewCreated; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPreviewAfterFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind building a binding for fragment_preview_after_filter, which is why
    // that layout id is passed along.
    return (FragmentPreviewAfterFilterBinding)bind(component, view, R.layout.fragment_preview_after_filter);
  }
}
