/*
 * Shows the premium screen and remembers whether it was opened from the camera flow. The flag
 * travels as the from_camera intent extra, which initView reads and the back button's click
 * handler uses. When the flag is set, leaving reopens the camera before finishing. System back
 * reuses the same handler through performClick.
 */
package com.master.timewarp.view.activity;

import android.content.Context;
import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.master.timewarp.R;
import com.master.timewarp.base.BaseActivity;
import com.master.timewarp.databinding.ActivityPremiumBinding;
import com.master.timewarp.view.scan.CameraRequestManagerKt;

public class PremiumActivity extends BaseActivity<ActivityPremiumBinding> {
    /**
     * Sends no from_camera extra, so initView reads the default false.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context, PremiumActivity.class));
    }
    private Boolean fromCamera = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_premium;
    }

    public static void start(Context context, Boolean fromCamera) {
        Intent intent = new Intent(context, PremiumActivity.class);
        // The Boolean is unboxed into a primitive boolean extra, so passing null throws here.
        intent.putExtra("from_camera", fromCamera);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        fromCamera = getIntent().getBooleanExtra("from_camera", false);
    }

    @Override
    protected void addAction() {
        binding.ivBack.setOnClickListener(v -> {
            if (fromCamera) {
                CameraRequestManagerKt.startCamera(this);
            }
            finish();
        });
    }

    @Override
    protected void addObserver() {
        super.addObserver();
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Routes system back through the same click handler so both exits behave alike.
                binding.ivBack.performClick();
            }
        });
    }
}
