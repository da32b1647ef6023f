/*
 * Holds typed references to the views of the home screen inflated from R.layout.fragment_home, and
 * gives static factories that return the concrete binding. Every inflate and bind overload ends in
 * a ViewDataBinding call with this one layout id, so the object returned is whatever subclass the
 * binding mapper registers for that layout. The nine public final view fields are set once in the
 * constructor and are never reassigned, so a caller can read them as soon as a factory returns.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.master.timewarp.R;
import com.skyfishjy.library.RippleBackground;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ImageView btCamera;

  @NonNull
  public final AppCompatImageView btMenu;

  @NonNull
  public final AppCompatImageView btTutorial;

  @NonNull
  public final RippleBackground ripple;

  @NonNull
  public final RippleBackground rippleNew;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Subclasses find the views and pass them in; _localFieldCount, the number of observable fields
   * the subclass tracks, goes unchanged to the base class before any view field is assigned.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, BottomNavigationView bottomNavigationView, ImageView btCamera,
      AppCompatImageView btMenu, AppCompatImageView btTutorial, RippleBackground ripple,
      RippleBackground rippleNew, TextView tvTitle, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.bottomNavigationView = bottomNavigationView;
    this.btCamera = btCamera;
    this.btMenu = btMenu;
    this.btTutorial = btTutorial;
    this.ripple = ripple;
    this.rippleNew = rippleNew;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Follows LayoutInflater rules: with attachToRoot false, root only supplies layout params and
   * the inflated view is not added to it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so it behaves like the four-argument form below with
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_home and returns the binding built for it, typed
    // as FragmentHomeBinding.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container until
    // someone adds it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree is detached and the caller must add
    // binding.getRoot() itself.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // For a view that is already inflated; it must be the root of R.layout.fragment_home, because
    // the base bind looks the binding up by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding; the cast holds because the lookup is keyed on this
    // layout.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
