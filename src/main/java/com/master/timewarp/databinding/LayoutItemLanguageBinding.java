/*
 * Holds typed references to the four views of the language list item and offers static factories
 * that either inflate that layout or attach to a view that was already inflated. Each
 * non-deprecated factory forwards to its deprecated overload, passing DataBindingUtil's default
 * component. That overload gives the layout id to ViewDataBinding, which builds the concrete
 * subclass, and the subclass fills the final fields through the protected constructor.
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.master.timewarp.R;

public abstract class LayoutItemLanguageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivNationalFlag;

    @NonNull
    public final MaterialRadioButton rbSelected;

    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final TextView tvCountryName;

    /**
     * Subclasses pass in views they have already found in the inflated tree. Because the fields
     * are final, they are set once here and afterwards only read.
     */
    protected LayoutItemLanguageBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ivNationalFlag,
            MaterialRadioButton rbSelected, MaterialCardView root, TextView tvCountryName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNationalFlag = ivNationalFlag;
        this.rbSelected = rbSelected;
        this.root = root;
        this.tvCountryName = tvCountryName;
    }

    @NonNull
    public static LayoutItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id tells ViewDataBinding which concrete binding to create. When attachToRoot
        // is true, the new view is also added to the given parent.
        return ViewDataBinding.<LayoutItemLanguageBinding>inflateInternal(inflater, R.layout.layout_item_language, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the view stays detached, so no parent
        // supplies its layout params.
        return ViewDataBinding.<LayoutItemLanguageBinding>inflateInternal(inflater, R.layout.layout_item_language, null, false, component);
    }

    @NonNull
    public static LayoutItemLanguageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutItemLanguageBinding bind(@NonNull View view, @Nullable Object component) {
        // This maps an existing view inflated from layout_item_language onto the binding instead
        // of inflating a new one, for example a view a RecyclerView already created.
        return (LayoutItemLanguageBinding)bind(component, view, R.layout.layout_item_language);
    }
}
