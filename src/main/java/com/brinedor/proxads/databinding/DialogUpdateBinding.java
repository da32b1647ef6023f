/*
 * Wraps the dialog_update layout so callers get its root LinearLayout and seven child views as
 * typed fields instead of looking them up by ID. Both inflate overloads end in bind, which
 * resolves every child in a fixed order and calls the private constructor only when all of them
 * are found. Otherwise it throws, naming the first absent ID. A returned instance therefore holds
 * only non-null views, and the final fields keep pointing at the views found at bind time.
 */
package com.brinedor.proxads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinedor.proxads.R;

public final class DialogUpdateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView udAppTitle;
    @NonNull
    public final ImageView udIcon;
    @NonNull
    public final TextView udMessage;
    @NonNull
    public final TextView udTitle;
    @NonNull
    public final ImageView udTop;
    @NonNull
    public final ConstraintLayout udUpdate;
    @NonNull
    public final TextView udVersionName;

    /**
     * Private, so instances come only from bind, after every view has been checked.
     */
    private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView udAppTitle,
            @NonNull ImageView udIcon, @NonNull TextView udMessage, @NonNull TextView udTitle,
            @NonNull ImageView udTop, @NonNull ConstraintLayout udUpdate,
            @NonNull TextView udVersionName) {
        this.rootView = rootView;
        this.udAppTitle = udAppTitle;
        this.udIcon = udIcon;
        this.udMessage = udMessage;
        this.udTitle = udTitle;
        this.udTop = udTop;
        this.udUpdate = udUpdate;
        this.udVersionName = udVersionName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attaching false lets the inflater build layout params from the
        // parent's type without adding the view. Attachment, when asked for, happens next through
        // addView, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its ID in id before searching, so when a view is missing and control
        // breaks out of this block, id still names that view. For example, if ud_title is absent,
        // the first three lookups succeed and the message reports ud_title.
        missingId: {
            id = R.id.ud_app_title;
            TextView udAppTitle = ViewBindings.findChildViewById(rootView, id);
            if (udAppTitle == null) {
                break missingId;
            }

            id = R.id.ud_icon;
            ImageView udIcon = ViewBindings.findChildViewById(rootView, id);
            if (udIcon == null) {
                break missingId;
            }

            id = R.id.ud_message;
            TextView udMessage = ViewBindings.findChildViewById(rootView, id);
            if (udMessage == null) {
                break missingId;
            }

            id = R.id.ud_title;
            TextView udTitle = ViewBindings.findChildViewById(rootView, id);
            if (udTitle == null) {
                break missingId;
            }

            id = R.id.ud_top;
            ImageView udTop = ViewBindings.findChildViewById(rootView, id);
            if (udTop == null) {
                break missingId;
            }

            id = R.id.ud_update;
            ConstraintLayout udUpdate = ViewBindings.findChildViewById(rootView, id);
            if (udUpdate == null) {
                break missingId;
            }

            id = R.id.ud_version_name;
            TextView udVersionName = ViewBindings.findChildViewById(rootView, id);
            if (udVersionName == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type raises
            // ClassCastException here.
            return new DialogUpdateBinding((LinearLayout) rootView, udAppTitle, udIcon, udMessage,
                    udTitle, udTop, udUpdate, udVersionName);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
