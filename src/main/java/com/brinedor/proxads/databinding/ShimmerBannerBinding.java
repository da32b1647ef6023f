/*
 * Wraps the shimmer_banner layout, whose root must be a FrameLayout. No child views are looked up,
 * so the binding holds only that root; inflate builds the tree, and bind checks and casts it.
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

public final class ShimmerBannerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ShimmerBannerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done separately through addView, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.shimmer_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerBannerBinding bind(@NonNull View rootView) {
        // Casting null would succeed in Java, so this check is what keeps a null root from being
        // stored.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a FrameLayout raises ClassCastException here.
        return new ShimmerBannerBinding((FrameLayout) rootView);
    }
}
