/*
 * Typed access to the fragment_top_trending_container layout. It holds final references to eight
 * views: three LinearLayoutCompat rows with an AppCompatImageView each, an outer
 * LinearLayoutCompat, and a FragmentContainerView. New trees come from
 * ViewDataBinding.inflateInternal with R.layout.fragment_top_trending_container. Existing trees
 * are resolved by bind against the same id. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads that take one.
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.master.timewarp.R;

public abstract class FragmentTopTrendingContainerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat btGalleryImage;

  @NonNull
  public final LinearLayoutCompat btGalleryVideo;

  @NonNull
  public final LinearLayoutCompat btTopTrend;

  /**
   * A FragmentContainerView, so a FragmentManager places fragments in it by its view id.
   */
  @NonNull
  public final FragmentContainerView childContainer;

  @NonNull
  public final AppCompatImageView iconPhoto;

  @NonNull
  public final AppCompatImageView iconTopTrend;

  @NonNull
  public final AppCompatImageView iconVideo;

  @NonNull
  public final LinearLayoutCompat top;

  /**
   * The eight views are stored as final fields in the order given; the component, root and
   * observed-field count go to the base class.
   */
  protected FragmentTopTrendingContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat btGalleryImage, LinearLayoutCompat btGalleryVideo,
      LinearLayoutCompat btTopTrend, FragmentContainerView childContainer,
      AppCompatImageView iconPhoto, AppCompatImageView iconTopTrend, AppCompatImageView iconVideo,
      LinearLayoutCompat top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btGalleryImage = btGalleryImage;
    this.btGalleryVideo = btGalleryVideo;
    this.btTopTrend = btTopTrend;
    this.childContainer = childContainer;
    this.iconPhoto = iconPhoto;
    this.iconTopTrend = iconTopTrend;
    this.iconVideo = iconVideo;
    this.top = top;
  }

  @NonNull
  public static FragmentTopTrendingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers pass only inflater, parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopTrendingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the caller adds the view.
    return ViewDataBinding.<FragmentTopTrendingContainerBinding>inflateInternal(inflater, R.layout.fragment_top_trending_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopTrendingContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent that forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopTrendingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach leave the tree detached, so root layout parameters are unused
    // until it is placed in a container.
    return ViewDataBinding.<FragmentTopTrendingContainerBinding>inflateInternal(inflater, R.layout.fragment_top_trending_container, null, false, component);
  }

  public static FragmentTopTrendingContainerBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopTrendingContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_top_trending_container tree; the base result is cast
    // to this type.
    return (FragmentTopTrendingContainerBinding)bind(component, view, R.layout.fragment_top_trending_container);
  }
}
