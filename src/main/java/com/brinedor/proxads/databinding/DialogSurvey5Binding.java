/*
 * Gives typed access to the views of the dialog_survey5 layout: a LinearLayout root with two
 * question TextViews and three CheckBoxes for each question. inflate loads the layout and passes
 * its root to bind. bind resolves the eight children by ID in a fixed order and constructs the
 * binding only if all are found; otherwise it throws NullPointerException naming the first ID that
 * was absent. Because these are CheckBoxes, each option keeps its own checked state and several
 * can be checked per question.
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

public final class DialogSurvey5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkOption11;

  @NonNull
  public final CheckBox chkOption12;

  @NonNull
  public final CheckBox chkOption13;

  @NonNull
  public final CheckBox chkOption21;

  @NonNull
  public final CheckBox chkOption22;

  @NonNull
  public final CheckBox chkOption23;

  @NonNull
  public final TextView txtQuestion1;

  @NonNull
  public final TextView txtQuestion2;

  /**
   * Reached only from bind, so every field is set to a view that was found under rootView.
   */
  private DialogSurvey5Binding(@NonNull LinearLayout rootView, @NonNull CheckBox chkOption11,
      @NonNull CheckBox chkOption12, @NonNull CheckBox chkOption13, @NonNull CheckBox chkOption21,
      @NonNull CheckBox chkOption22, @NonNull CheckBox chkOption23,
      @NonNull TextView txtQuestion1, @NonNull TextView txtQuestion2) {
    this.rootView = rootView;
    this.chkOption11 = chkOption11;
    this.chkOption12 = chkOption12;
    this.chkOption13 = chkOption13;
    this.chkOption21 = chkOption21;
    this.chkOption22 = chkOption22;
    this.chkOption23 = chkOption23;
    this.txtQuestion1 = txtQuestion1;
    this.txtQuestion2 = txtQuestion2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSurvey5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSurvey5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the root use the parent's layout
    // parameters without being attached yet. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_survey5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSurvey5Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Order matters only for the error: the first absent ID in this sequence is the one
      // reported, even if later ones are also missing.
      id = R.id.chk_option_1_1;
      CheckBox chkOption11 = ViewBindings.findChildViewById(rootView, id);
      if (chkOption11 == null) {
        break missingId;
      }

      id = R.id.chk_option_1_2;
      CheckBox chkOption12 = ViewBindings.findChildViewById(rootView, id);
      if (chkOption12 == null) {
        break missingId;
      }

      id = R.id.chk_option_1_3;
      CheckBox chkOption13 = ViewBindings.findChildViewById(rootView, id);
      if (chkOption13 == null) {
        break missingId;
      }

      id = R.id.chk_option_2_1;
      CheckBox chkOption21 = ViewBindings.findChildViewById(rootView, id);
      if (chkOption21 == null) {
        break missingId;
      }

      id = R.id.chk_option_2_2;
      CheckBox chkOption22 = ViewBindings.findChildViewById(rootView, id);
      if (chkOption22 == null) {
        break missingId;
      }

      id = R.id.chk_option_2_3;
      CheckBox chkOption23 = ViewBindings.findChildViewById(rootView, id);
      if (chkOption23 == null) {
        break missingId;
      }

      // txt_question_1 is the same R.id constant that the other survey layouts use, but the lookup
      // is confined to rootView, so only this layout's view is returned.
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

      // The cast requires the root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new DialogSurvey5Binding((LinearLayout) rootView, chkOption11, chkOption12, chkOption13,
          chkOption21, chkOption22, chkOption23, txtQuestion1, txtQuestion2);
    }
    // getResourceName turns the numeric ID back into its package-qualified name, which gives a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
