/*
 * Holds typed references to the eight views of R.layout.fragment_tutorial: three ad containers, a
 * next button, an image, a selling-point text, a ViewPager2 and a WormDotsIndicator. It offers
 * static inflate and bind factories. Every overload ends in a ViewDataBinding call with this
 * single layout id, so the returned object is the concrete subclass registered for that layout.
 * The view fields are final and are assigned only once, in the constructor.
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
import androidx.viewpager2.widget.ViewPager2;

import com.master.timewarp.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public abstract class FragmentTutorialBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer0;

  @NonNull
  public final FrameLayout adContainer1;

  @NonNull
  public final FrameLayout adContainer2;

  @NonNull
  public final TextView btNext;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final TextView tvSellingPoint1;

  @NonNull
  public final ViewPager2 vpTutorial;

  @NonNull
  public final WormDotsIndicator wormDotIndicator;

  /**
   * Subclasses locate the eight views and pass them in this order; _localFieldCount goes to the
   * base class before any field is set.
   */
  protected FragmentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer0, FrameLayout adContainer1, FrameLayout adContainer2, TextView btNext,
      ImageView imageView14, TextView tvSellingPoint1, ViewPager2 vpTutorial,
      WormDotsIndicator wormDotIndicator) {
    // The base constructor runs first, as Java requires, so no view field is assigned until it
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer0 = adContainer0;
    this.adContainer1 = adContainer1;
    this.adContainer2 = adContainer2;
    this.btNext = btNext;
    this.imageView14 = imageView14;
    this.tvSellingPoint1 = tvSellingPoint1;
    this.vpTutorial = vpTutorial;
    this.wormDotIndicator = wormDotIndicator;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. Under LayoutInflater rules, attachToRoot decides
    // whether the view is added to root or only takes layout params from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_tutorial and returns its binding, typed to this
    // class.
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null root and false, so the root view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must add binding.getRoot() to a container and give it layout
    // params.
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, null, false, component);
  }

  public static FragmentTutorialBinding bind(@NonNull View view) {
    // For a view that is already inflated; it has to be the root of R.layout.fragment_tutorial.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by R.layout.fragment_tutorial; the cast fits the subclass
    // registered for that id.
    return (FragmentTutorialBinding)bind(component, view, R.layout.fragment_tutorial);
  }
}
