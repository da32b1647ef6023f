package com.master.timewarp.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.utils.SharePrefUtil;

import java.util.Locale;

/**
 * Sets the layout's binding as content, in the saved language, then runs the screen's set-up steps
 * in order: view models, views, actions, observers.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    protected B binding;

    protected abstract int getLayoutId();

    @Override
    protected void attachBaseContext(Context newBase) {
        // This runs before onCreate, so the saved language is in place before any resource or
        // layout is loaded. An empty code keeps the device language.
        String code = SharePrefUtil.getInstance().getCurrentCode();
        super.attachBaseContext(code.isEmpty() ? newBase
                : newBase.createConfigurationContext(withLocale(newBase.getResources().getConfiguration(), new Locale(code))));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding exists before the set-up steps, which may use it.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Lets LiveData used in the layout update the views while this screen is alive.
        binding.setLifecycleOwner(this);
        initViewModel();
        initView();
        addAction();
        addObserver();
    }

    protected void initViewModel() {
    }

    protected void initView() {
    }

    protected void addAction() {
    }

    protected void addObserver() {
    }

    /**
     * Applies the language and recreates the screen in it.
     */
    public void setLanguage(String code) {
        setLanguageWithoutNotification(new Locale(code));
        // Recreating inflates every view again, with strings in the new language.
        recreate();
    }

    /**
     * Applies the language to this screen's resources and to the screens opened after it.
     */
    @SuppressWarnings("deprecation")
    public void setLanguageWithoutNotification(Locale locale) {
        getResources().updateConfiguration(withLocale(getResources().getConfiguration(), locale), getResources().getDisplayMetrics());
    }

    private static Configuration withLocale(Configuration base, Locale locale) {
        // Also changes the process-wide default locale, which Locale.getDefault() users follow.
        Locale.setDefault(locale);
        // Works on a copy, so the passed configuration is left as it was.
        Configuration configuration = new Configuration(base);
        configuration.setLocale(locale);
        return configuration;
    }
}
