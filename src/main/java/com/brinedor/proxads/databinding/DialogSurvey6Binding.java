/*
 * Gives typed access to the views of the dialog_survey6 layout: a LinearLayout root with two
 * question TextViews, each paired with an EditText for a typed answer. inflate loads the layout
 * and passes its root to bind. bind finds the four children by ID and builds the instance, or
 * throws NullPointerException naming the first absent ID.
 */
package com.brinedor.proxads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinedor.proxads.R;

public final class DialogSurvey6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText txtAnswer1;

  @NonNull
  public final EditText txtAnswer2;

  @NonNull
  public final TextView txtQuestion1;

  @NonNull
  public final TextView txtQuestion2;

  /**
   * Only bind calls this private constructor, and only after all four lookups return non-null.
   */
  private DialogSurvey6Binding(@NonNull LinearLayout rootView, @NonNull EditText txtAnswer1,
      @NonNull EditText txtAnswer2, @NonNull TextView txtQuestion1, @NonNull TextView txtQuestion2) {
    this.rootView = rootView;
    this.txtAnswer1 = txtAnswer1;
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
  public static DialogSurvey6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSurvey6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. It is added to parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_survey6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSurvey6Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // If the view with this ID is some other class than EditText, the generic return of
      // findChildViewById makes this assignment throw ClassCastException.
      id = R.id.txt_answer_1;
      EditText txtAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswer1 == null) {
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogSurvey6Binding((LinearLayout) rootView, txtAnswer1, txtAnswer2, txtQuestion1,
          txtQuestion2);
    }
    // For example, with both answer fields present but txt_question_1 missing, id equals that
    // constant and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
