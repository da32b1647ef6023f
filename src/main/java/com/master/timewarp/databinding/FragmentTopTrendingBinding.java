/*
 * Typed access to the fragment_top_trending layout. It keeps final references to six views: a
 * FrameLayout, a LinearLayoutCompat, a ConstraintLayout Group, a Lottie animation view, a
 * RecyclerView and a TextView. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_top_trending. The overloads without a component first fill in
 * DataBindingUtil's default component.
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.master.timewarp.R;

public abstract class FragmentTopTrendingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayoutCompat emptyArea;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of every view it references.
   */
  @NonNull
  public final Group loadingArea;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView text;

  /**
   * The base class receives the component, the root and the count of observed fields; the six
   * views are only stored.
   */
  protected FragmentTopTrendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, LinearLayoutCompat emptyArea, Group loadingArea,
      LottieAnimationView lottieAnimationView, RecyclerView rvContent, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.emptyArea = emptyArea;
    this.loadingArea = loadingArea;
    this.lottieAnimationView = lottieAnimationView;
    this.rvContent = rvContent;
    this.text = text;
  }

  @NonNull
  public static FragmentTopTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root at once; with false, root only
    // lends layout parameters.
    return ViewDataBinding.<FragmentTopTrendingBinding>inflateInternal(inflater, R.layout.fragment_top_trending, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach give a detached tree whose root layout parameters are not yet
    // applied.
    return ViewDataBinding.<FragmentTopTrendingBinding>inflateInternal(inflater, R.layout.fragment_top_trending, null, false, component);
  }

  public static FragmentTopTrendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopTrendingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_top_trending tree; the base lookup result is cast to
    // this type.
    return (FragmentTopTrendingBinding)bind(component, view, R.layout.fragment_top_trending);
  }
}
