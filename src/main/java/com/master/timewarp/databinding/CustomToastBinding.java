/*
 * Gives typed access to the toast layout, exposing its message TextView.
 * ActivityPreviewBindingImpl wraps its toast view in this class. inflate builds the view tree, and
 * bind finds the required child by ID, throwing when it is missing.
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.master.timewarp.R;

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessage;

  private CustomToastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block on a missing view leads to the exception after it.
    missingId: {
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root view of any other type fails here.
      return new CustomToastBinding((LinearLayout) rootView, tvMessage);
    }
    // Resolves the ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
