/*
 * Wraps the bottom remote-update layout: a LinearLayout root holding three text views for titles
 * and a message, an image, a button and a version text. Both inflate overloads feed into bind,
 * which finds each of the six views by id beneath the root and fails on the first absent one. Only
 * when all six are found does the private constructor run. Callers then reach the views through
 * the public final fields.
 */
package com.brinedor.proxads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinedor.proxads.R;

public final class BottomRemoteUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bruAppTitle;

  @NonNull
  public final ImageView bruIcon;

  @NonNull
  public final TextView bruMessage;

  @NonNull
  public final TextView bruTitle;

  @NonNull
  public final Button bruUpdate;

  @NonNull
  public final TextView bruVersionName;

  /**
   * Private, so bind is the only way in, and each field holds a view it has already found to be
   * non-null.
   */
  private BottomRemoteUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView bruAppTitle,
      @NonNull ImageView bruIcon, @NonNull TextView bruMessage, @NonNull TextView bruTitle,
      @NonNull Button bruUpdate, @NonNull TextView bruVersionName) {
    this.rootView = rootView;
    this.bruAppTitle = bruAppTitle;
    this.bruIcon = bruIcon;
    this.bruMessage = bruMessage;
    this.bruTitle = bruTitle;
    this.bruUpdate = bruUpdate;
    this.bruVersionName = bruVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomRemoteUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomRemoteUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for it, while attachToRoot false keeps
    // the returned view the layout's own root, which bind casts. With attachToParent true, a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_remote_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomRemoteUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookup order decides which id is reported. If both bru_icon and bru_update are missing, the
    // message names bru_icon and bru_update is never searched.
    missingId: {
      id = R.id.bru_app_title;
      TextView bruAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (bruAppTitle == null) {
        break missingId;
      }

      id = R.id.bru_icon;
      ImageView bruIcon = ViewBindings.findChildViewById(rootView, id);
      if (bruIcon == null) {
        break missingId;
      }

      id = R.id.bru_message;
      TextView bruMessage = ViewBindings.findChildViewById(rootView, id);
      if (bruMessage == null) {
        break missingId;
      }

      id = R.id.bru_title;
      TextView bruTitle = ViewBindings.findChildViewById(rootView, id);
      if (bruTitle == null) {
        break missingId;
      }

      id = R.id.bru_update;
      Button bruUpdate = ViewBindings.findChildViewById(rootView, id);
      if (bruUpdate == null) {
        break missingId;
      }

      id = R.id.bru_version_name;
      TextView bruVersionName = ViewBindings.findChildViewById(rootView, id);
      if (bruVersionName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException once every
      // lookup has succeeded.
      return new BottomRemoteUpdateBinding((LinearLayout) rootView, bruAppTitle, bruIcon,
          bruMessage, bruTitle, bruUpdate, bruVersionName);
    }
    // The message carries the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
