/*
 * Typed binding for the item_media layout. It exposes four views: a play icon, a thumbnail, the
 * outer FrameLayout, and a ShimmerFrameLayout placeholder. The constructor stores each one in a
 * final field. Static factories inflate R.layout.item_media through inflateInternal or attach to
 * an existing view through bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.master.timewarp.R;

public abstract class ItemMediaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivThumb;

  /**
   * Holds the layout's outermost view, which the implementation fills from slot 0.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * Parameters come in field-name order; the implementation feeds them from slots 3, 1, 0 and 2
   * respectively.
   */
  protected ItemMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlayIcon, ImageView ivThumb, FrameLayout root, ShimmerFrameLayout shimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlayIcon = ivPlayIcon;
    this.ivThumb = ivThumb;
    this.root = root;
    this.shimmer = shimmer;
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ItemMediaBinding>inflateInternal(inflater, R.layout.item_media, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the caller adds the returned view to a hierarchy.
    return ViewDataBinding.<ItemMediaBinding>inflateInternal(inflater, R.layout.item_media, null, false, component);
  }

  public static ItemMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_media.
    return (ItemMediaBinding)bind(component, view, R.layout.item_media);
  }
}
