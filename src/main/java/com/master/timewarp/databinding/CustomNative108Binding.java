/*
 * Binds the custom_native_108 native ad layout, whose root must be a FrameLayout, to ten typed
 * view fields. The two inflate methods create the view tree and pass its root to bind, and bind
 * can also be called on a tree inflated elsewhere. bind looks up the ten children in a fixed order
 * and returns a binding only when all of them exist; otherwise it throws, naming the first absent
 * id. Both an app icon view (adAppIcon) and a separate image view (imgIconAds) are required.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.master.timewarp.R;

public final class CustomNative108Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView adAppIcon;

  @NonNull
  public final AppCompatTextView adBody;

  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final AppCompatTextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final FrameLayout adOptionsView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final AppCompatImageView imgIconAds;

  @NonNull
  public final ConstraintLayout layoutAdsOther;

  private CustomNative108Binding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView adAppIcon, @NonNull AppCompatTextView adBody,
      @NonNull AppCompatButton adCallToAction, @NonNull AppCompatTextView adHeadline,
      @NonNull MediaView adMedia, @NonNull FrameLayout adOptionsView,
      @NonNull ConstraintLayout contentLayout, @NonNull GridLayout gridLayout,
      @NonNull AppCompatImageView imgIconAds, @NonNull ConstraintLayout layoutAdsOther) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adOptionsView = adOptionsView;
    this.contentLayout = contentLayout;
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
  public static CustomNative108Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNative108Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent build layout params for the
    // root while the returned root stays the inflated view; the optional addView then attaches it
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_native_108, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNative108Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every lookup assigns id before searching, so after any break id holds the id of the view
      // that was not found; for example, a missing contentLayout stops the chain before
      // grid_layout, imgIconAds and layoutAdsOther are checked.
      id = R.id.ad_app_icon;
      ShapeableImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      AppCompatTextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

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

      id = R.id.ad_options_view;
      FrameLayout adOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (adOptionsView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      // Constructed only when all ten views were found; the root cast to FrameLayout comes last,
      // so a missing child is reported before a wrong root type would raise ClassCastException.
      return new CustomNative108Binding((FrameLayout) rootView, adAppIcon, adBody, adCallToAction,
          adHeadline, adMedia, adOptionsView, contentLayout, gridLayout, imgIconAds,
          layoutAdsOther);
    }
    // Resolves the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
