/*
 * Wraps the rating dialog layout under a ConstraintLayout root. It holds five image views for
 * rating, a comment EditText, an icon, a LinearLayout, a star text, a submit button, and title and
 * description texts. Both inflate overloads end in bind, which finds each of the twelve views by
 * id beneath the root and throws on the first absent one. Only when all twelve are present does
 * the private constructor run, so every public field refers to a view that exists.
 */
package com.brinedor.proxads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinedor.proxads.R;

public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnRate1 to btnRate5 are five separate fields, one for each of the ids btn_rate1 to btn_rate5.
   * Code that handles them as a group has to list all five itself.
   */
  @NonNull
  public final ImageView btnRate1;

  @NonNull
  public final ImageView btnRate2;

  @NonNull
  public final ImageView btnRate3;

  @NonNull
  public final ImageView btnRate4;

  @NonNull
  public final ImageView btnRate5;

  @NonNull
  public final EditText comment;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as a LinearLayout, so the layout must use that class for id layout_later; the cast in
   * findChildViewById depends on it.
   */
  @NonNull
  public final LinearLayout layoutLater;

  @NonNull
  public final TextView starDes;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvRatingDescription;

  @NonNull
  public final TextView tvRatingTitle;

  /**
   * Private, so each instance comes from bind with all twelve views already checked for null.
   */
  private DialogRatingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnRate1,
      @NonNull ImageView btnRate2, @NonNull ImageView btnRate3, @NonNull ImageView btnRate4,
      @NonNull ImageView btnRate5, @NonNull EditText comment, @NonNull ImageView icon,
      @NonNull LinearLayout layoutLater, @NonNull TextView starDes, @NonNull Button submit,
      @NonNull TextView tvRatingDescription, @NonNull TextView tvRatingTitle) {
    this.rootView = rootView;
    this.btnRate1 = btnRate1;
    this.btnRate2 = btnRate2;
    this.btnRate3 = btnRate3;
    this.btnRate4 = btnRate4;
    this.btnRate5 = btnRate5;
    this.comment = comment;
    this.icon = icon;
    this.layoutLater = layoutLater;
    this.starDes = starDes;
    this.submit = submit;
    this.tvRatingDescription = tvRatingDescription;
    this.tvRatingTitle = tvRatingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root for bind to cast, while
    // parent still shapes its layout params. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout._dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups follow field order, so the first missing id is the one reported. With both btn_rate3
    // and submit missing, the message names btn_rate3 and submit is never searched.
    missingId: {
      id = R.id.btn_rate1;
      ImageView btnRate1 = ViewBindings.findChildViewById(rootView, id);
      if (btnRate1 == null) {
        break missingId;
      }

      id = R.id.btn_rate2;
      ImageView btnRate2 = ViewBindings.findChildViewById(rootView, id);
      if (btnRate2 == null) {
        break missingId;
      }

      id = R.id.btn_rate3;
      ImageView btnRate3 = ViewBindings.findChildViewById(rootView, id);
      if (btnRate3 == null) {
        break missingId;
      }

      id = R.id.btn_rate4;
      ImageView btnRate4 = ViewBindings.findChildViewById(rootView, id);
      if (btnRate4 == null) {
        break missingId;
      }

      id = R.id.btn_rate5;
      ImageView btnRate5 = ViewBindings.findChildViewById(rootView, id);
      if (btnRate5 == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_later;
      LinearLayout layoutLater = ViewBindings.findChildViewById(rootView, id);
      if (layoutLater == null) {
        break missingId;
      }

      id = R.id.star_des;
      TextView starDes = ViewBindings.findChildViewById(rootView, id);
      if (starDes == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_rating_description;
      TextView tvRatingDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingDescription == null) {
        break missingId;
      }

      id = R.id.tv_rating_title;
      TextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException, but only
      // after all twelve lookups pass.
      return new DialogRatingBinding((ConstraintLayout) rootView, btnRate1, btnRate2, btnRate3,
          btnRate4, btnRate5, comment, icon, layoutLater, starDes, submit, tvRatingDescription,
          tvRatingTitle);
    }
    // The numeric id is turned into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
