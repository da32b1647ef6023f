/*
 * Gives typed access to the views of the fragment_scan_tutorial layout: four ad containers, a
 * MaterialButton, a ViewPager2 and a DotsIndicator. It also offers static calls that inflate that
 * layout or wrap a view already inflated from it. Each overload supplies DataBindingUtil's default
 * binding component when none is given and passes R.layout.fragment_scan_tutorial to
 * ViewDataBinding. A subclass supplies the views to the protected constructor, which stores them
 * in final fields.
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.master.timewarp.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class FragmentScanTutorialBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adContainer1;

  @NonNull
  public final FrameLayout adContainer2;

  @NonNull
  public final FrameLayout adContainer3;

  @NonNull
  public final MaterialButton btNext;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ViewPager2 vpTutorial;

  @NonNull
  public final DotsIndicator wormDotIndicator;

  /**
   * _localFieldCount is the number of observable fields ViewDataBinding tracks. The views are
   * stored as given, so a subclass must pass them in this parameter order.
   */
  protected FragmentScanTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, FrameLayout adContainer1, FrameLayout adContainer2,
      FrameLayout adContainer3, MaterialButton btNext, FrameLayout frameLayout,
      ViewPager2 vpTutorial, DotsIndicator wormDotIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adContainer1 = adContainer1;
    this.adContainer2 = adContainer2;
    this.adContainer3 = adContainer3;
    this.btNext = btNext;
    this.frameLayout = frameLayout;
    this.vpTutorial = vpTutorial;
    this.wormDotIndicator = wormDotIndicator;
  }

  @NonNull
  public static FragmentScanTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentScanTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must be the one this class was generated for, since the result is returned as
    // this type.
    return ViewDataBinding.<FragmentScanTutorialBinding>inflateInternal(inflater, R.layout.fragment_scan_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentScanTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view to
    // a container itself.
    return ViewDataBinding.<FragmentScanTutorialBinding>inflateInternal(inflater, R.layout.fragment_scan_tutorial, null, false, component);
  }

  public static FragmentScanTutorialBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentScanTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind building a binding for fragment_scan_tutorial, which is why that id
    // is passed.
    return (FragmentScanTutorialBinding)bind(component, view, R.layout.fragment_scan_tutorial);
  }
}
