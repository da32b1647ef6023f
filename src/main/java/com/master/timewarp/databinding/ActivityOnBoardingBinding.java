/*
 * Binds the onboarding activity layout, exposing its ad frame, progress bar and tutorial fragment
 * container as final fields set once in the constructor. Callers get an instance from one of the
 * inflate overloads or from bind. Each passes R.layout.activity_on_boarding to the library, along
 * with the default binding component when none is given.
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.master.timewarp.R;

public abstract class ActivityOnBoardingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ProgressBar linearProgressIndicator;

  @NonNull
  public final FragmentContainerView tutorialFragment;

  protected ActivityOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ProgressBar linearProgressIndicator,
      FragmentContainerView tutorialFragment) {
    // The views arrive already looked up by the library and are stored without checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.linearProgressIndicator = linearProgressIndicator;
    this.tutorialFragment = tutorialFragment;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, so both public paths share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnBoardingBinding>inflateInternal(inflater, R.layout.activity_on_boarding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout attributes get no LayoutParams until it is added
    // somewhere.
    return ViewDataBinding.<ActivityOnBoardingBinding>inflateInternal(inflater, R.layout.activity_on_boarding, null, false, component);
  }

  public static ActivityOnBoardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnBoardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_on_boarding.
    return (ActivityOnBoardingBinding)bind(component, view, R.layout.activity_on_boarding);
  }
}
