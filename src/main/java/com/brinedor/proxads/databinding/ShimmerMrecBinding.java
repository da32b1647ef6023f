/*
 * Wraps the shimmer_mrec layout and exposes only its FrameLayout root. With no child views to
 * find, bind just checks the root for null and casts it. The one-argument inflate creates a
 * detached tree, while the three-argument form can attach it to a parent.
 */
package com.brinedor.proxads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinedor.proxads.R;

public final class ShimmerMrecBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ShimmerMrecBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerMrecBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerMrecBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params without attaching; addView below needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.shimmer_mrec, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerMrecBinding bind(@NonNull View rootView) {
        // A null cast would pass, so this check is the only thing stopping a null root from being
        // stored.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout raises ClassCastException here.
        return new ShimmerMrecBinding((FrameLayout) rootView);
    }
}
