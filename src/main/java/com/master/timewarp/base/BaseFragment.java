/*
 * Fragments built on data binding: the attached context is kept, the binding follows the view
 * lifecycle, and the screen name is logged when the view is created. Subclasses get a Back hook, a
 * removal helper for fragments outside the navigation graph, short toasts, and a loading spinner
 * built on first use.
 */
package com.master.timewarp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.master.timewarp.utils.ContextExtKt;
import com.master.timewarp.utils.FirebaseLoggingKt;

import io.github.rupinderjeet.kprogresshud.KProgressHUD;

/**
 * Inflates the layout's binding, logs the screen, runs the set-up steps in order (view models,
 * views, data, actions, observers) and routes Back to {@link #onBackPressed()} while the view
 * exists.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {
    protected B binding;
    /**
     * Assigned in onAttach, so it is null before the fragment is attached.
     */
    protected Context context;
    /**
     * Built on the first showLoading and reused afterwards; dismissLoading does nothing until
     * then.
     */
    private KProgressHUD loading;

    protected abstract int getLayoutId();

    /**
     * This is the name logged in onViewCreated; a subclass can override it to log another name.
     */
    protected String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Tying the binding to the view lifecycle, rather than the fragment's, stops LiveData
        // updates once the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FirebaseLoggingKt.logFirebaseScreen(getName());
        // Registered against the view lifecycle owner, so the callback is dropped when the view is
        // destroyed and added again with each new view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // When the subclass leaves Back unhandled, the callback disables itself so the
                // re-dispatched press reaches the next callback or the activity. It then enables
                // itself again for the next press.
                if (!onBackPressed()) {
                    setEnabled(false);
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                }
            }
        });
        // The order matters to subclasses: view models exist before views, and data is loaded
        // before actions and observers are attached.
        initViewModel();
        initView();
        initData();
        addAction();
        addObserver();
    }

    protected void initViewModel() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void addAction() {
    }

    protected void addObserver() {
    }

    /**
     * Back for this screen; true when it was handled here.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Closes a screen that was added outside the navigation graph; navigation destinations pop
     * themselves in their own finish.
     */
    public void finish() {
        // The isAdded check avoids the fragment manager of a detached fragment.
        // commitAllowingStateLoss lets the removal go through even after state has been saved.
        if (isAdded() && !(getParentFragment() instanceof NavHostFragment)) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    protected void toastShort(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    protected void showLoading() {
        if (loading == null) {
            loading = ContextExtKt.initHud(requireContext(), "", 0.5f, 2, false, KProgressHUD.Style.SPIN_INDETERMINATE);
        }
        // Each call shows the same spinner instance.
        loading.show();
    }

    protected void dismissLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }
}
