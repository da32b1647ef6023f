/*
 * A fragment that only inflates the fragment_blank layout; its view setup and action hooks do
 * nothing.
 */
package com.master.timewarp.view.fragment;

import android.os.Bundle;

import com.master.timewarp.R;
import com.master.timewarp.base.BaseFragment;
import com.master.timewarp.databinding.FragmentBlankBinding;

public class BlankFragment extends BaseFragment<FragmentBlankBinding> {

    /**
     * Attaches an empty argument Bundle, since the fragment reads no arguments.
     */
    public static BlankFragment newInstance() {
        Bundle args = new Bundle();

        BlankFragment fragment = new BlankFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initView() {

    }



    @Override
    protected void addAction() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blank;
    }
}
