/*
 * Gives typed access to the bottom sheet layout, exposing its trending RecyclerView. Unlike the
 * data binding classes, it has no dirty tracking or components. inflate builds the view tree, and
 * bind looks up the required child by ID, throwing if it is missing.
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.master.timewarp.R;

public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTrending;

  private BottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTrending) {
    this.rootView = rootView;
    this.rvTrending = rvTrending;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attachment is done separately below.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labelled block to the exception below. Otherwise the block
    // returns the finished binding.
    missingId: {
      id = R.id.rv_trending;
      RecyclerView rvTrending = ViewBindings.findChildViewById(rootView, id);
      if (rvTrending == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout, so binding any other root type fails with a
      // ClassCastException.
      return new BottomSheetBinding((LinearLayout) rootView, rvTrending);
    }
    // Turns the numeric ID into its resource name, so the exception message names the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
