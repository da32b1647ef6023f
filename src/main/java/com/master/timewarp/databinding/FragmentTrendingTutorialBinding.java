/*
 * Typed access to the fragment_trending_tutorial layout: final references to two ImageViews and a
 * TextView, plus static ways to inflate or bind it. The overloads without a component supply
 * DataBindingUtil's default component and forward to the deprecated overloads. Those deprecated
 * overloads pass R.layout.fragment_trending_tutorial to ViewDataBinding.inflateInternal or bind.
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.R;

public abstract class FragmentTrendingTutorialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final TextView textView12;

  /**
   * Only a subclass calls this with the views it located; each is kept in a final field for the
   * binding's lifetime.
   */
  protected FragmentTrendingTutorialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, ImageView ivHand, TextView textView12) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivHand = ivHand;
    this.textView12 = textView12;
  }

  @NonNull
  public static FragmentTrendingTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrendingTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the view.
    return ViewDataBinding.<FragmentTrendingTutorialBinding>inflateInternal(inflater, R.layout.fragment_trending_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrendingTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrendingTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach give a detached tree whose root layout parameters are not yet
    // applied.
    return ViewDataBinding.<FragmentTrendingTutorialBinding>inflateInternal(inflater, R.layout.fragment_trending_tutorial, null, false, component);
  }

  public static FragmentTrendingTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrendingTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_trending_tutorial tree; the base result is cast to
    // this type.
    return (FragmentTrendingTutorialBinding)bind(component, view, R.layout.fragment_trending_tutorial);
  }
}
