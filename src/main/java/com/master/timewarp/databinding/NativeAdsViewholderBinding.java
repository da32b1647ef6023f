/*
 * Binding for a layout whose only referenced view is a FrameLayout root. Its static factories
 * inflate native_ads_viewholder or wrap an existing view of that layout, and ViewDataBinding
 * creates the concrete subclass that sets the single final field.
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.R;

public abstract class NativeAdsViewholderBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout root;

    /**
     * Only the root is exposed, so code that uses this binding works with the FrameLayout
     * directly, for example to add child views.
     */
    protected NativeAdsViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }

    @NonNull
    public static NativeAdsViewholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component so the deprecated overload does the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NativeAdsViewholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NativeAdsViewholderBinding>inflateInternal(inflater, R.layout.native_ads_viewholder, root, attachToRoot, component);
    }

    @NonNull
    public static NativeAdsViewholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NativeAdsViewholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Detached inflation: the view is not added to any parent, and it gets no layout params
        // from one.
        return ViewDataBinding.<NativeAdsViewholderBinding>inflateInternal(inflater, R.layout.native_ads_viewholder, null, false, component);
    }

    @NonNull
    public static NativeAdsViewholderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NativeAdsViewholderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from native_ads_viewholder, using the layout id to pick
        // this binding.
        return (NativeAdsViewholderBinding)bind(component, view, R.layout.native_ads_viewholder);
    }
}
