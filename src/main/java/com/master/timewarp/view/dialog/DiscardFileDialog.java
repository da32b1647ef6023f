/*
 * Asks whether to discard or save media, with a fixed title and body text, and passes the answer
 * to an optional ICallback. Each button dismisses the dialog first and then, only if a callback
 * was set, calls onDiscard or onSave.
 */
package com.master.timewarp.view.dialog;

import android.os.Bundle;

import com.master.timewarp.R;
import com.master.timewarp.base.BaseDialog;
import com.master.timewarp.databinding.DialogDiscardBinding;

public class DiscardFileDialog extends BaseDialog<DialogDiscardBinding> {
    private ICallback callback;

    /**
     * The arguments stay empty because the dialog reads no input.
     */
    public static DiscardFileDialog newInstance() {
        Bundle args = new Bundle();

        DiscardFileDialog fragment = new DiscardFileDialog();
        fragment.setArguments(args);

        return fragment;
    }

    public void setCallback(ICallback callback) {
        this.callback = callback;
    }

    @Override
    protected void initView() {
        binding.tvTitleDiscard.setText(R.string.discard_media);
        binding.tvContentDiscard.setText(R.string.content_discard_media);
    }

    @Override
    protected void addAction() {
        binding.btDiscard.setOnClickListener(view -> {
            dismiss();
            // Without a callback, a tap on either button only closes the dialog.
            if (callback != null)
                callback.onDiscard();
        });

        binding.btSave.setOnClickListener(view -> {
            dismiss();
            if (callback != null)
                callback.onSave();
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_discard;
    }

    public interface ICallback {
        void onSave();

        void onDiscard();
    }
}
