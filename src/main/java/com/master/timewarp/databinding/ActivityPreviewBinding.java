/*
 * Exposes the preview activity's views as typed final fields: a ViewPager2 with its dot indicator
 * and that indicator's container, a toolbar and title, action buttons built as LinearLayoutCompat
 * groups, several ad and toast frames, and the binding of an included toast layout. The
 * constructor sets each field once and none of them change afterward. Instances come only from the
 * inflate overloads or bind, which all reach the data binding library with
 * R.layout.activity_preview, plus the default component when none is given.
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

/**
 * Abstract, so it is never constructed directly; the library creates the concrete instance for
 * this layout.
 */
public abstract class ActivityPreviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainerBetweenMediaAndControl;

  @NonNull
  public final FrameLayout bannerAds;

  @NonNull
  public final LinearLayoutCompat bottomUi;

  @NonNull
  public final AppCompatImageView btBack;

  /**
   * The action controls are held as LinearLayoutCompat containers rather than image or text views,
   * so setting listeners or visibility on them affects the whole group.
   */
  @NonNull
  public final LinearLayoutCompat btDelete;

  @NonNull
  public final AppCompatImageView btPremium;

  @NonNull
  public final LinearLayoutCompat btSave;

  @NonNull
  public final LinearLayoutCompat btSaveAndTryAgainContainer;

  @NonNull
  public final LinearLayoutCompat btScanAgain;

  @NonNull
  public final LinearLayoutCompat btScanMore;

  @NonNull
  public final LinearLayoutCompat btShare;

  @NonNull
  public final FrameLayout frToast;

  @NonNull
  public final ImageView ivTryAgain;

  /**
   * Holds the binding of the included toast layout, not a view; its root and children are reached
   * through that binding, while frToast is a separate FrameLayout.
   */
  @NonNull
  public final CustomToastBinding layoutToast;

  @NonNull
  public final FrameLayout nativeAdsContainerUnderPreview;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvSwipeGuidline;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTryAgain;

  /**
   * viewPager, wormDotIndicator and wormDotIndicatorContainer are separate fields, and this class
   * does not link the indicator to the pager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final WormDotsIndicator wormDotIndicator;

  @NonNull
  public final LinearLayoutCompat wormDotIndicatorContainer;

  protected ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainerBetweenMediaAndControl, FrameLayout bannerAds,
      LinearLayoutCompat bottomUi, AppCompatImageView btBack, LinearLayoutCompat btDelete,
      AppCompatImageView btPremium, LinearLayoutCompat btSave,
      LinearLayoutCompat btSaveAndTryAgainContainer, LinearLayoutCompat btScanAgain,
      LinearLayoutCompat btScanMore, LinearLayoutCompat btShare, FrameLayout frToast,
      ImageView ivTryAgain, CustomToastBinding layoutToast,
      FrameLayout nativeAdsContainerUnderPreview, RelativeLayout relativeLayout,
      ConstraintLayout toolbar, TextView tvSwipeGuidline, AppCompatTextView tvTitle,
      AppCompatTextView tvTryAgain, ViewPager2 viewPager, WormDotsIndicator wormDotIndicator,
      LinearLayoutCompat wormDotIndicatorContainer) {
    // Twenty-two view references plus the toast binding arrive in the fixed order of the parameter
    // list. The body only assigns them, so argument order is the only mapping from views to
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerBetweenMediaAndControl = adContainerBetweenMediaAndControl;
    this.bannerAds = bannerAds;
    this.bottomUi = bottomUi;
    this.btBack = btBack;
    this.btDelete = btDelete;
    this.btPremium = btPremium;
    this.btSave = btSave;
    this.btSaveAndTryAgainContainer = btSaveAndTryAgainContainer;
    this.btScanAgain = btScanAgain;
    this.btScanMore = btScanMore;
    this.btShare = btShare;
    this.frToast = frToast;
    this.ivTryAgain = ivTryAgain;
    this.layoutToast = layoutToast;
    this.nativeAdsContainerUnderPreview = nativeAdsContainerUnderPreview;
    this.relativeLayout = relativeLayout;
    this.toolbar = toolbar;
    this.tvSwipeGuidline = tvSwipeGuidline;
    this.tvTitle = tvTitle;
    this.tvTryAgain = tvTryAgain;
    this.viewPager = viewPager;
    this.wormDotIndicator = wormDotIndicator;
    this.wormDotIndicatorContainer = wormDotIndicatorContainer;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the public overload needs no component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to place the root.
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, null, false, component);
  }

  public static ActivityPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_preview.
    return (ActivityPreviewBinding)bind(component, view, R.layout.activity_preview);
  }
}
