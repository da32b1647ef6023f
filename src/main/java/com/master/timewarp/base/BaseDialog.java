/*
 * Dialog fragments built on data binding: the dialog drops its title bar, the view is inflated
 * from the subclass layout, and the set-up hooks run once the view exists. On start the window
 * turns transparent and spans the full width.
 */
package com.master.timewarp.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A dialog whose content is the layout's binding; views and actions are set up once it is shown.
 */
public abstract class BaseDialog<B extends ViewDataBinding> extends DialogFragment {
    protected B binding;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void addAction() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature has to be requested before content is set, and DialogFragment only adds
        // the fragment view after this dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are wired before actions, so addAction can rely on anything initView sets up.
        initView();
        addAction();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog does, hence the null check.
        Window window = requireDialog().getWindow();
        if (window != null) {
            // The transparent background lets the layout's own shape show; the width fills the
            // screen while the height wraps the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void showDialog(Activity activity) {
        // The cast throws ClassCastException unless the activity is a FragmentActivity. The
        // class's simple name serves as the fragment tag.
        show(((FragmentActivity) activity).getSupportFragmentManager(), getClass().getSimpleName());
    }
}
