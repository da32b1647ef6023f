/*
 * Gives typed access to the views of the dialog_survey3 layout, whose root is a LinearLayout
 * holding four CheckBoxes and a question TextView. Either inflate overload loads the layout and
 * passes its root to bind. bind finds each child by ID and calls the private constructor once all
 * five are present; otherwise it throws NullPointerException naming the absent ID. After
 * construction an instance holds only these fixed view references.
 */
package com.brinedor.proxads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinedor.proxads.R;

public final class DialogSurvey3Binding implements ViewBinding {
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

  @NonNull
  public final TextView txtQuestion;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * found non-null under the given root.
   */
  private DialogSurvey3Binding(@NonNull LinearLayout rootView, @NonNull CheckBox chkOption1,
      @NonNull CheckBox chkOption2, @NonNull CheckBox chkOption3, @NonNull CheckBox chkOption4,
      @NonNull TextView txtQuestion) {
    this.rootView = rootView;
    this.chkOption1 = chkOption1;
    this.chkOption2 = chkOption2;
    this.chkOption3 = chkOption3;
    this.chkOption4 = chkOption4;
    this.txtQuestion = txtQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSurvey3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSurvey3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout parameters; attaching happens
    // through addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_survey3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSurvey3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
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

      id = R.id.txt_question;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      // If the root passed to bind is not a LinearLayout, this cast throws ClassCastException.
      return new DialogSurvey3Binding((LinearLayout) rootView, chkOption1, chkOption2, chkOption3,
          chkOption4, txtQuestion);
    }
    // id still holds the constant set just before the failed lookup. For example, if chk_option_3
    // is absent, the block exits after chkOption1 and chkOption2 are found, and the message ends
    // with the full resource name of chk_option_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
