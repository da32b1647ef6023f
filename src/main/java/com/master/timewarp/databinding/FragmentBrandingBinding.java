/*
 * Gives typed access to the ten views of R.layout.fragment_branding through the data binding
 * library, including a CutoutView from the app's widget package. The static inflate overloads pass
 * this layout id to ViewDataBinding.inflateInternal, and bind passes it to the library's bind.
 * Either way, the binding class for this layout collects the views and hands them to the protected
 * constructor in parameter order. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.R;
import com.master.timewarp.view.widget.CutoutView;

public abstract class FragmentBrandingBinding extends ViewDataBinding {
  /**
   * Declared with the app's own CutoutView type, so the view in the layout must be that class for
   * the cast in the subclass to succeed.
   */
  @NonNull
  public final CutoutView cutout;

  @NonNull
  public final FrameLayout frNativeAds;

  @NonNull
  public final ImageView ivBrandName;

  @NonNull
  public final ImageView ivIconApp;

  @NonNull
  public final ImageView ivManyTimewarp;

  @NonNull
  public final ProgressBar linearProgressIndicator;

  @NonNull
  public final ConstraintLayout loadingArea;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView tvWelcomeTitle;

  @NonNull
  public final AppCompatTextView txtContinue;

  /**
   * The parameters are positional. The three ImageView arguments and the two TextView arguments
   * share types, so passing them in the wrong order compiles but binds the wrong views.
   */
  protected FragmentBrandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CutoutView cutout, FrameLayout frNativeAds, ImageView ivBrandName, ImageView ivIconApp,
      ImageView ivManyTimewarp, ProgressBar linearProgressIndicator, ConstraintLayout loadingArea,
      TextView progressTv, TextView tvWelcomeTitle, AppCompatTextView txtContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cutout = cutout;
    this.frNativeAds = frNativeAds;
    this.ivBrandName = ivBrandName;
    this.ivIconApp = ivIconApp;
    this.ivManyTimewarp = ivManyTimewarp;
    this.linearProgressIndicator = linearProgressIndicator;
    this.loadingArea = loadingArea;
    this.progressTv = progressTv;
    this.tvWelcomeTitle = tvWelcomeTitle;
    this.txtContinue = txtContinue;
  }

  @NonNull
  public static FragmentBrandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the binding wraps the added child, not
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentBrandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBrandingBinding>inflateInternal(inflater, R.layout.fragment_branding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentBrandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBrandingBinding>inflateInternal(inflater, R.layout.fragment_branding, null, false, component);
  }

  public static FragmentBrandingBinding bind(@NonNull View view) {
    // Reuses any binding already tagged on view instead of building another.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentBrandingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_branding.
    return (FragmentBrandingBinding)bind(component, view, R.layout.fragment_branding);
  }
}
