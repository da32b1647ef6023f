/*
 * Exposes the gallery layout's image and video toggles, their icons and a custom vertical pager as
 * typed fields. It also offers static factories that inflate fragment_gallery or bind an existing
 * view. Overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated overloads. Those call ViewDataBinding with the layout id and return or cast the
 * result to this type.
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.R;
import com.master.timewarp.view.widget.VerticalViewPager;

public abstract class FragmentGalleryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btGalleryImage;

  @NonNull
  public final LinearLayout btGalleryVideo;

  @NonNull
  public final ImageView iconPhoto;

  @NonNull
  public final ImageView iconVideo;

  @NonNull
  public final VerticalViewPager viewPager;

  /**
   * btGalleryImage and btGalleryVideo are both LinearLayout, and iconPhoto and iconVideo are both
   * ImageView. A subclass that swaps either pair still compiles, so position alone decides which
   * view each field gets.
   */
  protected FragmentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btGalleryImage, LinearLayout btGalleryVideo, ImageView iconPhoto,
      ImageView iconVideo, VerticalViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btGalleryImage = btGalleryImage;
    this.btGalleryVideo = btGalleryVideo;
    this.iconPhoto = iconPhoto;
    this.iconVideo = iconVideo;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, LayoutInflater adds the new view tree to root.
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, null, false, component);
  }

  public static FragmentGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns whatever binding the base bind call yields for fragment_gallery, cast to this type.
    return (FragmentGalleryBinding)bind(component, view, R.layout.fragment_gallery);
  }
}
