/*
 * Wraps the first survey dialog layout: a LinearLayout root with two question texts, a RadioGroup,
 * four RadioButtons and an EditText for an answer. Both inflate overloads end in bind, which finds
 * all eight views by id beneath the root and throws on the first absent one. Only then does the
 * private constructor run. Callers read and set the views through the public final fields.
 */
package com.brinedor.proxads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinedor.proxads.R;

public final class DialogSurvey1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The group and the four buttons are separate fields. Each button is found by its own id under
   * the root rather than through the group, so each must carry its id in the layout.
   */
  @NonNull
  public final RadioGroup grpQuestion1;

  @NonNull
  public final RadioButton radOption1;

  @NonNull
  public final RadioButton radOption2;

  @NonNull
  public final RadioButton radOption3;

  @NonNull
  public final RadioButton radOption4;

  @NonNull
  public final EditText txtAnswer2;

  @NonNull
  public final TextView txtQuestion1;

  @NonNull
  public final TextView txtQuestion2;

  /**
   * Private, so bind is the only way to build an instance, after all eight lookups succeed.
   */
  private DialogSurvey1Binding(@NonNull LinearLayout rootView, @NonNull RadioGroup grpQuestion1,
      @NonNull RadioButton radOption1, @NonNull RadioButton radOption2,
      @NonNull RadioButton radOption3, @NonNull RadioButton radOption4,
      @NonNull EditText txtAnswer2, @NonNull TextView txtQuestion1,
      @NonNull TextView txtQuestion2) {
    this.rootView = rootView;
    this.grpQuestion1 = grpQuestion1;
    this.radOption1 = radOption1;
    this.radOption2 = radOption2;
    this.radOption3 = radOption3;
    this.radOption4 = radOption4;
    this.txtAnswer2 = txtAnswer2;
    this.txtQuestion1 = txtQuestion1;
    this.txtQuestion2 = txtQuestion2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSurvey1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSurvey1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater hand back the layout's root, which bind casts to
    // LinearLayout. Attaching is done separately and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_survey1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSurvey1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order matters for the error: if rad_option_2 and txt_question_2 are both absent, only
    // rad_option_2 is named, because the break skips every later lookup.
    missingId: {
      id = R.id.grp_question_1;
      RadioGroup grpQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (grpQuestion1 == null) {
        break missingId;
      }

      id = R.id.rad_option_1;
      RadioButton radOption1 = ViewBindings.findChildViewById(rootView, id);
      if (radOption1 == null) {
        break missingId;
      }

      id = R.id.rad_option_2;
      RadioButton radOption2 = ViewBindings.findChildViewById(rootView, id);
      if (radOption2 == null) {
        break missingId;
      }

      id = R.id.rad_option_3;
      RadioButton radOption3 = ViewBindings.findChildViewById(rootView, id);
      if (radOption3 == null) {
        break missingId;
      }

      id = R.id.rad_option_4;
      RadioButton radOption4 = ViewBindings.findChildViewById(rootView, id);
      if (radOption4 == null) {
        break missingId;
      }

      id = R.id.txt_answer_2;
      EditText txtAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswer2 == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException after every view
      // was found.
      return new DialogSurvey1Binding((LinearLayout) rootView, grpQuestion1, radOption1, radOption2,
          radOption3, radOption4, txtAnswer2, txtQuestion1, txtQuestion2);
    }
    // getResourceName gives the id's resource name, so the message names the missing view instead
    // of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
