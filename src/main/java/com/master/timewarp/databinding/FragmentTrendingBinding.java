/*
 * Typed access to the fragment_trending layout: final references to a LinearLayoutCompat, a
 * RecyclerView and a TextView, plus static ways to create or look up the binding. The overloads
 * without a component supply DataBindingUtil's default component and forward to the deprecated
 * overloads. Those deprecated overloads call ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_trending.
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.master.timewarp.R;

public abstract class FragmentTrendingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat emptyArea;

  @NonNull
  public final RecyclerView rvTrending;

  @NonNull
  public final TextView tvComingSoon;

  /**
   * Only a subclass calls this, passing the views it found; each is stored unchanged in a final
   * field.
   */
  protected FragmentTrendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat emptyArea, RecyclerView rvTrending, TextView tvComingSoon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyArea = emptyArea;
    this.rvTrending = rvTrending;
    this.tvComingSoon = tvComingSoon;
  }

  @NonNull
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root straight away; with false, root only lends
    // layout parameters.
    return ViewDataBinding.<FragmentTrendingBinding>inflateInternal(inflater, R.layout.fragment_trending, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach give a detached tree, so root layout parameters apply only
    // after it is added to a container.
    return ViewDataBinding.<FragmentTrendingBinding>inflateInternal(inflater, R.layout.fragment_trending, null, false, component);
  }

  public static FragmentTrendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrendingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_trending tree; the base lookup result is cast to
    // this type.
    return (FragmentTrendingBinding)bind(component, view, R.layout.fragment_trending);
  }
}
