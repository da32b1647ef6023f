/*
 * Wraps the second survey dialog layout: a LinearLayout root with four CheckBoxes, an EditText for
 * an answer and two question texts. Both inflate overloads lead to bind, which finds the seven
 * views by id beneath the root and throws on the first that is absent. Only when all seven are
 * found is the private constructor called.
 */
package com.brinedor.proxads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinedor.proxads.R;

public final class DialogSurvey2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkOption1;

  @NonNull
  public final CheckBox chkOption2;

  @NonNull
  public final CheckBox chkOption3;

  @NonNull
  public final CheckBox chkOption4;

  /**
   * txt_answer_2, txt_question_1 and txt_question_2 are the same R.id constants that
   * DialogSurvey1Binding uses. Each lookup is scoped to this binding's root, so the two layouts do
   * not mix.
   */
  @NonNull
  public final EditText txtAnswer2;

  @NonNull
  public final TextView txtQuestion1;

  @NonNull
  public final TextView txtQuestion2;

  /**
   * Private, so every instance comes from bind with each view already checked for null.
   */
  private DialogSurvey2Binding(@NonNull LinearLayout rootView, @NonNull CheckBox chkOption1,
      @NonNull CheckBox chkOption2, @NonNull CheckBox chkOption3, @NonNull CheckBox chkOption4,
      @NonNull EditText txtAnswer2, @NonNull TextView txtQuestion1,
      @NonNull TextView txtQuestion2) {
    this.rootView = rootView;
    this.chkOption1 = chkOption1;
    this.chkOption2 = chkOption2;
    this.chkOption3 = chkOption3;
    this.chkOption4 = chkOption4;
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
  public static DialogSurvey2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSurvey2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater must not attach, so that it returns this layout's root for bind. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_survey2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSurvey2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookup order sets which id the error reports. If chk_option_3 and txt_question_1 are both
    // missing, the message names chk_option_3.
    missingId: {
      id = R.id.chk_option_1;
      CheckBox chkOption1 = ViewBindings.findChildViewById(rootView, id);
      if (chkOption1 == null) {
        break missingId;
      }

      id = R.id.chk_option_2;
      CheckBox chkOption2 = ViewBindings.findChildViewById(rootView, id);
      if (chkOption2 == null) {
        break missingId;
      }

      id = R.id.chk_option_3;
      CheckBox chkOption3 = ViewBindings.findChildViewById(rootView, id);
      if (chkOption3 == null) {
        break missingId;
      }

      id = R.id.chk_option_4;
      CheckBox chkOption4 = ViewBindings.findChildViewById(rootView, id);
      if (chkOption4 == null) {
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

      // A root that is not a LinearLayout throws ClassCastException here, after all seven lookups
      // have passed.
      return new DialogSurvey2Binding((LinearLayout) rootView, chkOption1, chkOption2, chkOption3,
          chkOption4, txtAnswer2, txtQuestion1, txtQuestion2);
    }
    // The resource name, not the raw integer id, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
