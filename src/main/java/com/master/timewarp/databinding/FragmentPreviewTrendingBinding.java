/*
 * Gives typed access to the views of the fragment_preview_trending layout, among them a
 * StyledPlayerView and a LottieAnimationView. It also offers static calls that inflate the layout
 * or wrap a view already inflated from it. Each overload fills in the default binding component
 * when none is given and passes R.layout.fragment_preview_trending to ViewDataBinding. The name
 * root means two things here: a field holding the layout's top ConstraintLayout, and, in inflate,
 * the optional parent ViewGroup.
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.master.timewarp.R;

public abstract class FragmentPreviewTrendingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bigNativeAdsContainer;

  @NonNull
  public final AppCompatImageView btClose;

  @NonNull
  public final AppCompatImageView btPremium;

  @NonNull
  public final LinearLayoutCompat btTryNow;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  @NonNull
  public final LottieAnimationView loading;

  /**
   * The subclass fills this from slot 0, so it is the same view that getRoot() returns, typed as
   * ConstraintLayout. It is not the parent passed to inflate.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final StyledPlayerView videoView;

  /**
   * _root is the untyped root that ViewDataBinding keeps, while root feeds the typed field; the
   * shown subclass passes the same view for both.
   */
  protected FragmentPreviewTrendingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bigNativeAdsContainer, AppCompatImageView btClose,
      AppCompatImageView btPremium, LinearLayoutCompat btTryNow, ImageView ivPlayVideo,
      LinearLayoutCompat linearLayoutCompat2, LottieAnimationView loading, ConstraintLayout root,
      ConstraintLayout toolbar, AppCompatTextView tvAuthor, AppCompatTextView tvTitle,
      StyledPlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigNativeAdsContainer = bigNativeAdsContainer;
    this.btClose = btClose;
    this.btPremium = btPremium;
    this.btTryNow = btTryNow;
    this.ivPlayVideo = ivPlayVideo;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.loading = loading;
    this.root = root;
    this.toolbar = toolbar;
    this.tvAuthor = tvAuthor;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @NonNull
  public static FragmentPreviewTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree is added to the parent root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentPreviewTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must be the one this class was generated for, since the result is returned as
    // this type.
    return ViewDataBinding.<FragmentPreviewTrendingBinding>inflateInternal(inflater, R.layout.fragment_preview_trending, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPreviewTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentPreviewTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so the caller adds the returned root view to a container
    // itself.
    return ViewDataBinding.<FragmentPreviewTrendingBinding>inflateInternal(inflater, R.layout.fragment_preview_trending, null, false, component);
  }

  public static FragmentPreviewTrendingBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout without creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPreviewTrendingBinding bind(@NonNull View view, @Nullable Object component)
  {
    // The cast relies on bind building a binding for fragment_preview_trending, which is why that
    // id is passed.
    return (FragmentPreviewTrendingBinding)bind(component, view, R.layout.fragment_preview_trending);
  }
}
