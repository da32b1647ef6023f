/*
 * Gives typed access to the gallery media layout's list and its empty-state group, which is an
 * image, a container and a text view. It also offers static factories to inflate
 * fragment_gallery_media or bind an existing view. The three-argument and one-argument inflate
 * overloads and bind add DataBindingUtil's default component. They then forward to deprecated
 * overloads that call ViewDataBinding with the layout id.
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.master.timewarp.R;

public abstract class FragmentGalleryMediaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumbEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final TextView tvContentEmpty;

  /**
   * Parameters follow field-name order, and ivThumbEmpty, llEmpty, rvGallery and tvContentEmpty
   * each have a distinct type, so a misplaced argument fails to compile.
   */
  protected FragmentGalleryMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumbEmpty, LinearLayout llEmpty, RecyclerView rvGallery,
      TextView tvContentEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumbEmpty = ivThumbEmpty;
    this.llEmpty = llEmpty;
    this.rvGallery = rvGallery;
    this.tvContentEmpty = tvContentEmpty;
  }

  @NonNull
  public static FragmentGalleryMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and the attach choice through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGalleryMediaBinding>inflateInternal(inflater, R.layout.fragment_gallery_media, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGalleryMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, with no layout params taken from a parent.
    return ViewDataBinding.<FragmentGalleryMediaBinding>inflateInternal(inflater, R.layout.fragment_gallery_media, null, false, component);
  }

  public static FragmentGalleryMediaBinding bind(@NonNull View view) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGalleryMediaBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGalleryMediaBinding)bind(component, view, R.layout.fragment_gallery_media);
  }
}
