/*
 * Gives typed access to three views of the fragment_no_connection layout, and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. The
 * non-deprecated inflate and bind overloads fill in DataBindingUtil's default component and
 * forward to the deprecated overloads. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_no_connection. The class is abstract, so a concrete
 * subclass builds each instance and hands the located views to the protected constructor.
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

public abstract class FragmentNoConnectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btBack;

  @NonNull
  public final ImageView ivNoConnection;

  @NonNull
  public final TextView textView24;

  /**
   * Only a subclass can call this, passing views it has already found in the inflated tree. Each
   * is kept in a final field and never reassigned.
   */
  protected FragmentNoConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btBack, ImageView ivNoConnection, TextView textView24) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.ivNoConnection = ivNoConnection;
    this.textView24 = textView24;
  }

  @NonNull
  public static FragmentNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes whatever component DataBindingUtil currently holds as its default, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the result always describes fragment_no_connection no matter
    // which parent is given.
    return ViewDataBinding.<FragmentNoConnectionBinding>inflateInternal(inflater, R.layout.fragment_no_connection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root whose layout params are not
    // resolved against any container.
    return ViewDataBinding.<FragmentNoConnectionBinding>inflateInternal(inflater, R.layout.fragment_no_connection, null, false, component);
  }

  public static FragmentNoConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoConnectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_no_connection, because bind looks the
    // binding up by that layout id.
    return (FragmentNoConnectionBinding)bind(component, view, R.layout.fragment_no_connection);
  }
}
