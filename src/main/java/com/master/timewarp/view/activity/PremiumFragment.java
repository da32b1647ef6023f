/*
 * A premium screen fragment whose back button pops it off the navigation back stack, while its
 * static helpers open PremiumActivity and can flag that launch with a "from_camera" extra.
 */
package com.master.timewarp.view.activity;

import android.content.Context;
import android.content.Intent;

import androidx.navigation.fragment.FragmentKt;

import com.master.timewarp.R;
import com.master.timewarp.base.BaseFragment;
import com.master.timewarp.databinding.ActivityPremiumBinding;

public class PremiumFragment extends BaseFragment<ActivityPremiumBinding> {
    private Boolean fromCamera = false;

    public static void start(Context context) {
        Intent starter = new Intent(context, PremiumActivity.class);
        context.startActivity(starter);
    }

    public static void start(Context context, Boolean fromCamera) {
        Intent starter = new Intent(context, PremiumActivity.class);
        // A Boolean object picks the Serializable overload of putExtra, so a null is stored as it
        // is rather than unboxed.
        starter.putExtra("from_camera", fromCamera);
        context.startActivity(starter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_premium;
    }


    @Override
    protected void initView() {



    }
    @Override
    protected void addAction() {
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });


    }

    @Override
    public void finish() {
        super.finish();
        // This runs after the base class's finish and pops this destination from the back stack.
        FragmentKt.findNavController(this).navigateUp();
    }
}
