/*
 * Typed access to the fragment_slide layout: it holds four final view references (a FrameLayout,
 * two AppCompatImageViews and an ExoPlayer StyledPlayerView) and static ways to obtain them. The
 * inflate overloads without a component supply DataBindingUtil's default and forward to the
 * deprecated overloads. Those overloads call ViewDataBinding.inflateInternal with
 * R.layout.fragment_slide. The bind overloads resolve an already-inflated view against the same
 * layout id.
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.master.timewarp.R;

public abstract class FragmentSlideBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frThumb;

  @NonNull
  public final AppCompatImageView ivPlayIcon;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final StyledPlayerView videoView;

  /**
   * Each view argument is stored unchanged in a final field, so these references stay fixed for
   * the binding's lifetime; the other three arguments go to the base class.
   */
  protected FragmentSlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frThumb, AppCompatImageView ivPlayIcon, AppCompatImageView ivThumb,
      StyledPlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frThumb = frThumb;
    this.ivPlayIcon = ivPlayIcon;
    this.ivThumb = ivThumb;
    this.videoView = videoView;
  }

  @NonNull
  public static FragmentSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root immediately; root is nullable,
    // and with null there is no parent to add to.
    return ViewDataBinding.<FragmentSlideBinding>inflateInternal(inflater, R.layout.fragment_slide, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives a detached tree; its XML layout parameters only take effect
    // once it is placed in a parent.
    return ViewDataBinding.<FragmentSlideBinding>inflateInternal(inflater, R.layout.fragment_slide, null, false, component);
  }

  public static FragmentSlideBinding bind(@NonNull View view) {
    // Supplies the default component so callers only pass the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSlideBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_slide tree; the base result is cast to this class.
    return (FragmentSlideBinding)bind(component, view, R.layout.fragment_slide);
  }
}
