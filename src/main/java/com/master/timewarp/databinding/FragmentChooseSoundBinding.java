/*
 * Holds the views of the sound chooser layout and creates instances from
 * R.layout.fragment_choose_sound. These views include two frame containers, an add button, a close
 * icon and the sound list. The inflate overloads build the hierarchy through
 * ViewDataBinding.inflateInternal, while bind wraps a view that already exists. Each overload
 * without a component uses DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.master.timewarp.R;

public abstract class FragmentChooseSoundBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerAdContainer;

  @NonNull
  public final FrameLayout bannerAdViewContainer;

  @NonNull
  public final TextView btAdd;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvSound;

  @NonNull
  public final TextView textView10;

  /**
   * Subclasses supply the seven views in this order; swapping two arguments of the same type, such
   * as the two FrameLayouts, would still compile but would point the fields at the wrong views.
   */
  protected FragmentChooseSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerAdContainer, FrameLayout bannerAdViewContainer, TextView btAdd,
      ImageView imageView6, ImageView ivClose, RecyclerView rvSound, TextView textView10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAdContainer = bannerAdContainer;
    this.bannerAdViewContainer = bannerAdViewContainer;
    this.btAdd = btAdd;
    this.imageView6 = imageView6;
    this.ivClose = ivClose;
    this.rvSound = rvSound;
    this.textView10 = textView10;
  }

  /**
   * Defaults the component and forwards; with attachToRoot false, root only lends layout
   * parameters.
   */
  @NonNull
  public static FragmentChooseSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that passes the given component to inflateInternal with this layout's id.
   */
  @NonNull
  @Deprecated
  public static FragmentChooseSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseSoundBinding>inflateInternal(inflater, R.layout.fragment_choose_sound, root, attachToRoot, component);
  }

  /**
   * Creates a detached hierarchy with no parent.
   */
  @NonNull
  public static FragmentChooseSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseSoundBinding>inflateInternal(inflater, R.layout.fragment_choose_sound, null, false, component);
  }

  /**
   * Wraps an existing view using the default component.
   */
  public static FragmentChooseSoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds against fragment_choose_sound's id and casts the result to this type.
   */
  @Deprecated
  public static FragmentChooseSoundBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChooseSoundBinding)bind(component, view, R.layout.fragment_choose_sound);
  }
}
