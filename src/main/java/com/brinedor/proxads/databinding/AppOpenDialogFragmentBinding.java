/*
 * Wraps the app-open dialog fragment layout, which exposes no child views. Callers only get its
 * FrameLayout root back through getRoot, after inflating the layout here or passing an existing
 * view to bind.
 */
package com.brinedor.proxads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinedor.proxads.R;

public final class AppOpenDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AppOpenDialogFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppOpenDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppOpenDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root, not parent. Attaching is
    // done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_open_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppOpenDialogFragmentBinding bind(@NonNull View rootView) {
    // This is the only check, because there are no child views to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // A root that is not a FrameLayout makes this cast throw ClassCastException.
    return new AppOpenDialogFragmentBinding((FrameLayout) rootView);
  }
}
