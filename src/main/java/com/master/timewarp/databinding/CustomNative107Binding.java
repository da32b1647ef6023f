/*
 * Binds the views of the custom_native_107 native ad layout, whose root must be a FrameLayout.
 * Both inflate methods and any direct caller lead into bind. bind looks up the eight required
 * child views one by one and either returns a binding holding all of them or throws with the
 * resource name of the first one missing. The public fields expose those views, and getRoot
 * returns the FrameLayout root.
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.master.timewarp.R;

public final class CustomNative107Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final AppCompatTextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final FrameLayout adMediaLayout;

  @NonNull
  public final FrameLayout adOptionsView;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final AppCompatImageView imgIconAds;

  @NonNull
  public final ConstraintLayout layoutAdsOther;

  private CustomNative107Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton adCallToAction, @NonNull AppCompatTextView adHeadline,
      @NonNull MediaView adMedia, @NonNull FrameLayout adMediaLayout,
      @NonNull FrameLayout adOptionsView, @NonNull GridLayout gridLayout,
      @NonNull AppCompatImageView imgIconAds, @NonNull ConstraintLayout layoutAdsOther) {
    this.rootView = rootView;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adMediaLayout = adMediaLayout;
    this.adOptionsView = adOptionsView;
    this.gridLayout = gridLayout;
    this.imgIconAds = imgIconAds;
    this.layoutAdsOther = layoutAdsOther;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNative107Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout without a parent, leaving placement and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNative107Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root passed to bind is the inflated view itself;
    // when attachToParent is set the view is added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_native_107, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNative107Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order and stop at the first failure; if adMedia is missing, for
      // example, adMediaLayout and the later views are not looked up and the error names ad_media.
      id = R.id.ad_call_to_action;
      AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      AppCompatTextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.adMediaLayout;
      FrameLayout adMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (adMediaLayout == null) {
        break missingId;
      }

      id = R.id.ad_options_view;
      FrameLayout adOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (adOptionsView == null) {
        break missingId;
      }

      id = R.id.grid_layout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.imgIconAds;
      AppCompatImageView imgIconAds = ViewBindings.findChildViewById(rootView, id);
      if (imgIconAds == null) {
        break missingId;
      }

      id = R.id.layoutAdsOther;
      ConstraintLayout layoutAdsOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsOther == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, after every child lookup has succeeded; a root of any
      // other type throws ClassCastException here.
      return new CustomNative107Binding((FrameLayout) rootView, adCallToAction, adHeadline, adMedia,
          adMediaLayout, adOptionsView, gridLayout, imgIconAds, layoutAdsOther);
    }
    // id still holds the value from the failed lookup, so the name reported is that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
