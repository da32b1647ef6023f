/*
 * Gives typed access to the views of the dialog_survey4 layout: a LinearLayout root with two
 * question TextViews, two RadioGroups and three RadioButtons per question. inflate loads the
 * layout and passes its root to bind, which looks up all ten children by ID from that root. bind
 * builds an instance only when every lookup succeeds; otherwise it throws NullPointerException
 * with the resource name of the first absent ID. The group fields and the button fields are
 * separate references, so callers can read either a group's checked state or single buttons.
 */
package com.brinedor.proxads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinedor.proxads.R;

public final class DialogSurvey4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup grpQuestion1;

  @NonNull
  public final RadioGroup grpQuestion2;

  @NonNull
  public final RadioButton radOption11;

  @NonNull
  public final RadioButton radOption12;

  @NonNull
  public final RadioButton radOption13;

  @NonNull
  public final RadioButton radOption21;

  @NonNull
  public final RadioButton radOption22;

  @NonNull
  public final RadioButton radOption23;

  @NonNull
  public final TextView txtQuestion1;

  @NonNull
  public final TextView txtQuestion2;

  /**
   * Only bind calls this, after confirming each of the ten views is non-null.
   */
  private DialogSurvey4Binding(@NonNull LinearLayout rootView, @NonNull RadioGroup grpQuestion1,
      @NonNull RadioGroup grpQuestion2, @NonNull RadioButton radOption11,
      @NonNull RadioButton radOption12, @NonNull RadioButton radOption13,
      @NonNull RadioButton radOption21, @NonNull RadioButton radOption22,
      @NonNull RadioButton radOption23, @NonNull TextView txtQuestion1,
      @NonNull TextView txtQuestion2) {
    this.rootView = rootView;
    this.grpQuestion1 = grpQuestion1;
    this.grpQuestion2 = grpQuestion2;
    this.radOption11 = radOption11;
    this.radOption12 = radOption12;
    this.radOption13 = radOption13;
    this.radOption21 = radOption21;
    this.radOption22 = radOption22;
    this.radOption23 = radOption23;
    this.txtQuestion1 = txtQuestion1;
    this.txtQuestion2 = txtQuestion2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSurvey4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSurvey4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent contributes layout parameters only. The attach
    // step below requires a non-null parent when attachToParent is true, because parent.addView
    // would otherwise throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_survey4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSurvey4Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Every lookup starts from rootView, so nothing here checks that radOption11 to radOption13
      // sit inside grpQuestion1 or that the other three sit inside grpQuestion2.
      id = R.id.grp_question_1;
      RadioGroup grpQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (grpQuestion1 == null) {
        break missingId;
      }

      id = R.id.grp_question_2;
      RadioGroup grpQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (grpQuestion2 == null) {
        break missingId;
      }

      // findChildViewById returns a generic view type, so if the view with this ID is not a
      // RadioButton, the assignment throws ClassCastException rather than yielding null.
      id = R.id.rad_option_1_1;
      RadioButton radOption11 = ViewBindings.findChildViewById(rootView, id);
      if (radOption11 == null) {
        break missingId;
      }

      id = R.id.rad_option_1_2;
      RadioButton radOption12 = ViewBindings.findChildViewById(rootView, id);
      if (radOption12 == null) {
        break missingId;
      }

      id = R.id.rad_option_1_3;
      RadioButton radOption13 = ViewBindings.findChildViewById(rootView, id);
      if (radOption13 == null) {
        break missingId;
      }

      id = R.id.rad_option_2_1;
      RadioButton radOption21 = ViewBindings.findChildViewById(rootView, id);
      if (radOption21 == null) {
        break missingId;
      }

      // radOption22 and radOption23 bind to the IDs rad_option_2__2 and rad_option_2__3 exactly as
      // written, so the layout must declare those names for binding to succeed.
      id = R.id.rad_option_2__2;
      RadioButton radOption22 = ViewBindings.findChildViewById(rootView, id);
      if (radOption22 == null) {
        break missingId;
      }

      id = R.id.rad_option_2__3;
      RadioButton radOption23 = ViewBindings.findChildViewById(rootView, id);
      if (radOption23 == null) {
        break missingId;
      }

      id = R.id.txt_question_1;
      TextView txtQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion1 == null) {
        break missingId;
      }

      id = R.id.txt_question_2;
      TextView txtQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of any other class throws
      // ClassCastException.
      return new DialogSurvey4Binding((LinearLayout) rootView, grpQuestion1, grpQuestion2,
          radOption11, radOption12, radOption13, radOption21, radOption22, radOption23, txtQuestion1,
          txtQuestion2);
    }
    // id holds whichever constant was set last before the break. For example, if txt_question_2
    // alone is missing, the nine earlier lookups succeed and this names txt_question_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
