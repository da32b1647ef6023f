/*
 * Gives typed access to the dialog_survey8 layout, a LinearLayout root with a question, a
 * RadioGroup of three options plus an extra option, and a nested LinearLayout holding a second
 * TextView and an EditText. inflate loads the layout and passes its root to bind. bind resolves
 * all nine children from that root in a fixed order and constructs the binding only when each is
 * present; otherwise it throws NullPointerException naming the first absent ID. Both the container
 * layoutQuestionOther and the views found after it are exposed, so callers can act on the whole
 * block or on its parts.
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

public final class DialogSurvey8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup grpQuestion;

  @NonNull
  public final LinearLayout layoutQuestionOther;

  @NonNull
  public final RadioButton radOption1;

  @NonNull
  public final RadioButton radOption2;

  @NonNull
  public final RadioButton radOption3;

  @NonNull
  public final RadioButton radOptionOther;

  @NonNull
  public final EditText txtAnswerOther;

  @NonNull
  public final TextView txtQuestion;

  @NonNull
  public final TextView txtQuestionOther;

  /**
   * Only bind reaches this, passing nine views already found non-null.
   */
  private DialogSurvey8Binding(@NonNull LinearLayout rootView, @NonNull RadioGroup grpQuestion,
      @NonNull LinearLayout layoutQuestionOther, @NonNull RadioButton radOption1,
      @NonNull RadioButton radOption2, @NonNull RadioButton radOption3,
      @NonNull RadioButton radOptionOther, @NonNull EditText txtAnswerOther,
      @NonNull TextView txtQuestion, @NonNull TextView txtQuestionOther) {
    this.rootView = rootView;
    this.grpQuestion = grpQuestion;
    this.layoutQuestionOther = layoutQuestionOther;
    this.radOption1 = radOption1;
    this.radOption2 = radOption2;
    this.radOption3 = radOption3;
    this.radOptionOther = radOptionOther;
    this.txtAnswerOther = txtAnswerOther;
    this.txtQuestion = txtQuestion;
    this.txtQuestionOther = txtQuestionOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSurvey8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSurvey8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only provides layout parameters. Attaching happens below
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_survey8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSurvey8Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.grp_question;
      RadioGroup grpQuestion = ViewBindings.findChildViewById(rootView, id);
      if (grpQuestion == null) {
        break missingId;
      }

      // layoutQuestionOther is looked up by ID like any leaf view and must be a LinearLayout, or
      // the assignment throws ClassCastException.
      id = R.id.layout_question_other;
      LinearLayout layoutQuestionOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionOther == null) {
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

      id = R.id.rad_option_other;
      RadioButton radOptionOther = ViewBindings.findChildViewById(rootView, id);
      if (radOptionOther == null) {
        break missingId;
      }

      // txtAnswerOther and txtQuestionOther are found from rootView, not from layoutQuestionOther,
      // so the lookups succeed wherever these IDs sit in the tree.
      id = R.id.txt_answer_other;
      EditText txtAnswerOther = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswerOther == null) {
        break missingId;
      }

      id = R.id.txt_question;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      id = R.id.txt_question_other;
      TextView txtQuestionOther = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionOther == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other class throws ClassCastException.
      return new DialogSurvey8Binding((LinearLayout) rootView, grpQuestion, layoutQuestionOther,
          radOption1, radOption2, radOption3, radOptionOther, txtAnswerOther, txtQuestion,
          txtQuestionOther);
    }
    // For example, if rad_option_other is missing, the first four lookups succeed, id is left at
    // that constant, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
