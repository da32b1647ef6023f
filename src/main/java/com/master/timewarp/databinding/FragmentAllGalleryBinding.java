/*
 * Gives typed access to fourteen views and one nested binding of R.layout.fragment_all_gallery,
 * exposed as public final fields. The static inflate and bind methods pass this layout id to
 * ViewDataBinding.inflateInternal or the library's bind, which create the binding class for the
 * layout. That class resolves each view and hands them to the protected constructor in its
 * parameter order. Overloads without a component argument use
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.master.timewarp.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public abstract class FragmentAllGalleryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerAds;

  @NonNull
  public final AppCompatImageView btBack;

  @NonNull
  public final LinearLayoutCompat btDelete;

  @NonNull
  public final AppCompatImageView btPremium;

  @NonNull
  public final LinearLayoutCompat btSaveAndTryAgainContainer;

  @NonNull
  public final LinearLayoutCompat btScanMore;

  @NonNull
  public final LinearLayoutCompat btShare;

  @NonNull
  public final FrameLayout frToast;

  /**
   * Holds the included toast layout as its own CustomToastBinding rather than as a view, so that
   * layout's child views are fields of that object rather than of this class.
   */
  @NonNull
  public final CustomToastBinding layoutToast;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvSwipeGuidline;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final WormDotsIndicator wormDotIndicator;

  @NonNull
  public final LinearLayoutCompat wormDotIndicatorContainer;

  /**
   * The parameters are positional. Several share a type, such as the five LinearLayoutCompat
   * arguments and the two FrameLayout ones, so passing them in the wrong order still compiles but
   * wires the wrong view to a field.
   */
  protected FragmentAllGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerAds, AppCompatImageView btBack, LinearLayoutCompat btDelete,
      AppCompatImageView btPremium, LinearLayoutCompat btSaveAndTryAgainContainer,
      LinearLayoutCompat btScanMore, LinearLayoutCompat btShare, FrameLayout frToast,
      CustomToastBinding layoutToast, ConstraintLayout toolbar, TextView tvSwipeGuidline,
      AppCompatTextView tvTitle, ViewPager2 viewPager, WormDotsIndicator wormDotIndicator,
      LinearLayoutCompat wormDotIndicatorContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAds = bannerAds;
    this.btBack = btBack;
    this.btDelete = btDelete;
    this.btPremium = btPremium;
    this.btSaveAndTryAgainContainer = btSaveAndTryAgainContainer;
    this.btScanMore = btScanMore;
    this.btShare = btShare;
    this.frToast = frToast;
    this.layoutToast = layoutToast;
    this.toolbar = toolbar;
    this.tvSwipeGuidline = tvSwipeGuidline;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
    this.wormDotIndicator = wormDotIndicator;
    this.wormDotIndicatorContainer = wormDotIndicatorContainer;
  }

  @NonNull
  public static FragmentAllGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, the layout is added to root and the
    // binding is made for the added child, not for root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentAllGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllGalleryBinding>inflateInternal(inflater, R.layout.fragment_all_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached until the caller adds it
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentAllGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAllGalleryBinding>inflateInternal(inflater, R.layout.fragment_all_gallery, null, false, component);
  }

  public static FragmentAllGalleryBinding bind(@NonNull View view) {
    // Returns the binding already tagged on view if one exists, rather than building a second one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAllGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library builds, and the cast assumes view is
    // the root of fragment_all_gallery.
    return (FragmentAllGalleryBinding)bind(component, view, R.layout.fragment_all_gallery);
  }
}
