/*
 * Gives typed access to the dialog_survey layout, whose root is a ConstraintLayout holding two
 * buttons, two ImageViews, two title TextViews, a FrameLayout and an included view wrapped in its
 * own LayoutSubmittedBinding. inflate loads the layout and passes its root to bind. bind finds
 * each child by ID in order, binds the included view through LayoutSubmittedBinding.bind, and then
 * constructs the instance. If a lookup returns null, it throws NullPointerException naming that
 * ID. Unlike the other fields, layoutSubmitted is a binding rather than a view, so its inner views
 * are reached through it.
 */
package com.brinedor.proxads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinedor.proxads.R;

public final class DialogSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNotNow;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView imgBottomSurvey;

  @NonNull
  public final ImageView imgTopSurvey;

  @NonNull
  public final FrameLayout layoutMain;

  @NonNull
  public final LayoutSubmittedBinding layoutSubmitted;

  @NonNull
  public final TextView titleSurvey1;

  @NonNull
  public final TextView titleSurvey2;

  /**
   * Private, so bind is the only producer. Every argument has been found non-null or, for
   * layoutSubmitted, wrapped by LayoutSubmittedBinding.bind.
   */
  private DialogSurveyBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNotNow,
      @NonNull Button btnSubmit, @NonNull ImageView imgBottomSurvey,
      @NonNull ImageView imgTopSurvey, @NonNull FrameLayout layoutMain,
      @NonNull LayoutSubmittedBinding layoutSubmitted, @NonNull TextView titleSurvey1,
      @NonNull TextView titleSurvey2) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnSubmit = btnSubmit;
    this.imgBottomSurvey = imgBottomSurvey;
    this.imgTopSurvey = imgTopSurvey;
    this.layoutMain = layoutMain;
    this.layoutSubmitted = layoutSubmitted;
    this.titleSurvey1 = titleSurvey1;
    this.titleSurvey2 = titleSurvey2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSurveyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_not_now;
      Button btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.img_bottom_survey;
      ImageView imgBottomSurvey = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomSurvey == null) {
        break missingId;
      }

      id = R.id.img_top_survey;
      ImageView imgTopSurvey = ViewBindings.findChildViewById(rootView, id);
      if (imgTopSurvey == null) {
        break missingId;
      }

      // layoutMain is typed as FrameLayout, so a view with this ID of another class makes the
      // assignment throw ClassCastException.
      id = R.id.layout_main;
      FrameLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_submitted;
      // The included view is first fetched as a plain View so a missing ID can be reported through
      // the shared message below before any nested binding is attempted.
      View layoutSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmitted == null) {
        break missingId;
      }
      // The nested bind runs before titleSurvey1 and titleSurvey2 are looked up, so any exception
      // it throws ends binding before the two title checks.
      LayoutSubmittedBinding binding_layoutSubmitted = LayoutSubmittedBinding.bind(layoutSubmitted);

      id = R.id.title_survey1;
      TextView titleSurvey1 = ViewBindings.findChildViewById(rootView, id);
      if (titleSurvey1 == null) {
        break missingId;
      }

      id = R.id.title_survey2;
      TextView titleSurvey2 = ViewBindings.findChildViewById(rootView, id);
      if (titleSurvey2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, unlike the LinearLayout roots of the survey page
      // layouts. Binding a root of another class throws ClassCastException.
      return new DialogSurveyBinding((ConstraintLayout) rootView, btnNotNow, btnSubmit,
          imgBottomSurvey, imgTopSurvey, layoutMain, binding_layoutSubmitted, titleSurvey1,
          titleSurvey2);
    }
    // id is the constant set just before the failed lookup. For example, if img_top_survey is
    // absent, both buttons and img_bottom_survey are found first, and the message names
    // img_top_survey.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
