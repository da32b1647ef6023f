/*
 * Typed binding for the trending bottom-sheet item layout. It exposes one thumbnail image view,
 * set once in the constructor. Static factories inflate
 * R.layout.layout_item_bottom_sheet_trending_in_camera with inflateInternal or wrap an existing
 * view with bind. Overloads without a component substitute DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutItemBottomSheetTrendingInCameraBinding extends ViewDataBinding {
  /**
   * Filled from slot 1, which the implementation assigns to R.id.iv_thumb, and fixed for the
   * binding's life.
   */
  @NonNull
  public final ImageView ivThumb;

  /**
   * The implementation passes 0 for the local field count, since nothing observable is bound.
   */
  protected LayoutItemBottomSheetTrendingInCameraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumb = ivThumb;
  }

  @NonNull
  public static LayoutItemBottomSheetTrendingInCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemBottomSheetTrendingInCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<LayoutItemBottomSheetTrendingInCameraBinding>inflateInternal(inflater, R.layout.layout_item_bottom_sheet_trending_in_camera, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemBottomSheetTrendingInCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemBottomSheetTrendingInCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller places the view.
    return ViewDataBinding.<LayoutItemBottomSheetTrendingInCameraBinding>inflateInternal(inflater, R.layout.layout_item_bottom_sheet_trending_in_camera, null, false, component);
  }

  public static LayoutItemBottomSheetTrendingInCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemBottomSheetTrendingInCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from this layout.
    return (LayoutItemBottomSheetTrendingInCameraBinding)bind(component, view, R.layout.layout_item_bottom_sheet_trending_in_camera);
  }
}
