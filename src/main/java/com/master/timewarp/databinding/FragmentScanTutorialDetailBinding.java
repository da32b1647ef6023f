/*
 * Typed handle onto the fragment_scan_tutorial_detail layout: it keeps final references to five of
 * the layout's views and offers static ways to get an instance. A caller either inflates a new
 * tree or binds a tree that already exists. Every overload ends in one of two ViewDataBinding
 * calls, inflateInternal or bind, always with R.layout.fragment_scan_tutorial_detail. The
 * overloads without a component argument fill in DataBindingUtil's default component and forward
 * to the deprecated ones.
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.master.timewarp.R;

public abstract class FragmentScanTutorialDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctlOnboard;

  @NonNull
  public final ImageView ivContentTutorial;

  @NonNull
  public final LottieAnimationView ivTutorial;

  @NonNull
  public final ImageView ivTutorialDetail;

  @NonNull
  public final TextView tvStep;

  /**
   * Only a subclass calls this, passing the views it found in the inflated tree; _localFieldCount
   * tells the base class how many observable fields that subclass watches.
   */
  protected FragmentScanTutorialDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctlOnboard, ImageView ivContentTutorial, LottieAnimationView ivTutorial,
      ImageView ivTutorialDetail, TextView tvStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlOnboard = ctlOnboard;
    this.ivContentTutorial = ivContentTutorial;
    this.ivTutorial = ivTutorial;
    this.ivTutorialDetail = ivTutorialDetail;
    this.tvStep = tvStep;
  }

  @NonNull
  public static FragmentScanTutorialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component so the caller does not need to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanTutorialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // view itself.
    return ViewDataBinding.<FragmentScanTutorialDetailBinding>inflateInternal(inflater, R.layout.fragment_scan_tutorial_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanTutorialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanTutorialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so layout parameters written on the root element are not applied until
    // the caller adds the view to a container.
    return ViewDataBinding.<FragmentScanTutorialDetailBinding>inflateInternal(inflater, R.layout.fragment_scan_tutorial_detail, null, false, component);
  }

  public static FragmentScanTutorialDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanTutorialDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_scan_tutorial_detail tree; the base lookup's result
    // is cast to this type.
    return (FragmentScanTutorialDetailBinding)bind(component, view, R.layout.fragment_scan_tutorial_detail);
  }
}
