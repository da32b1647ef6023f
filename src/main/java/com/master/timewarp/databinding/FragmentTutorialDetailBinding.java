/*
 * Gives the tutorial-detail layout a typed handle: its one image view sits in a final field set by
 * the constructor. Static factories either inflate R.layout.fragment_tutorial_detail or attach to
 * a view that is already inflated. Every factory ends in one of two library entry points,
 * inflateInternal for new views and bind for existing ones. The overloads without a component fill
 * it in with DataBindingUtil.getDefaultComponent().
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.R;

public abstract class FragmentTutorialDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivContentTutorial;

  protected FragmentTutorialDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivContentTutorial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContentTutorial = ivContentTutorial;
  }

  @NonNull
  public static FragmentTutorialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that pass none still get whatever component
    // the app has set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is given, it supplies layout params; the new view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentTutorialDetailBinding>inflateInternal(inflater, R.layout.fragment_tutorial_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<FragmentTutorialDetailBinding>inflateInternal(inflater, R.layout.fragment_tutorial_detail, null, false, component);
  }

  public static FragmentTutorialDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTutorialDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root inflated from fragment_tutorial_detail yields this binding type, which the cast
    // then relies on.
    return (FragmentTutorialDetailBinding)bind(component, view, R.layout.fragment_tutorial_detail);
  }
}
