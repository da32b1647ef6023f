/*
 * Gives typed access to the reward_interstitial_ads_dialog_fragment layout: a LinearLayout root
 * holding five TextViews and one ImageView. inflate builds the tree from the layout resource and
 * passes it to bind. bind finds each child by ID in a fixed order and constructs the binding only
 * when all six are present. The first absent view stops the search and raises a
 * NullPointerException carrying that view's resource name, so a returned binding never has null
 * fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinedor.proxads.R;

public final class RewardInterstitialAdsDialogFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView start;
    @NonNull
    public final TextView timer;
    @NonNull
    public final TextView title;

    private RewardInterstitialAdsDialogFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cancel, @NonNull ImageView close, @NonNull TextView description,
            @NonNull TextView start, @NonNull TextView timer, @NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.close = close;
        this.description = description;
        this.start = start;
        this.timer = timer;
        this.title = title;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RewardInterstitialAdsDialogFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Creates a detached tree with no parent layout params; the caller attaches getRoot
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardInterstitialAdsDialogFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params during inflation, but attachment is left to addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.reward_interstitial_ads_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RewardInterstitialAdsDialogFragmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run cancel, close, description, start, timer, title. id is overwritten before
        // each search, so a break leaves it on the view that was not found, for example timer when
        // only it is missing.
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.start;
            TextView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.timer;
            TextView timer = ViewBindings.findChildViewById(rootView, id);
            if (timer == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new RewardInterstitialAdsDialogFragmentBinding((LinearLayout) rootView, cancel,
                    close, description, start, timer, title);
        }
        // Converts the saved numeric ID into a resource name so the exception identifies the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
