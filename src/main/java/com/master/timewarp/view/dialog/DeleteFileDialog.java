/*
 * Shows a confirm-delete dialog and reports the user's choice through an ICallback. The title
 * reads as photo or video, chosen by the int type stored in its arguments. Create it with
 * newInstance, then call setCallback before a button can be tapped. Each button first dismisses
 * the dialog and then calls back.
 */
package com.master.timewarp.view.dialog;

import android.os.Bundle;

import com.master.timewarp.R;
import com.master.timewarp.base.BaseDialog;
import com.master.timewarp.databinding.DialogDeleteBinding;

public class DeleteFileDialog extends BaseDialog<DialogDeleteBinding> {

    private ICallback callback;

    /**
     * Stores type under the "type" key that initView reads back; 0 gives the photo title, and any
     * other value gives the video title.
     */
    public static DeleteFileDialog newInstance(int type) {
        Bundle args = new Bundle();

        args.putInt("type", type);
        DeleteFileDialog fragment = new DeleteFileDialog();
        fragment.setArguments(args);

        return fragment;
    }

    public void setCallback(ICallback callback) {
        this.callback = callback;
    }

    @Override
    protected void initView() {
        // type 0 is a photo, anything else a video
        if (getArguments().getInt("type") == 0)
            binding.tvTitleDelete.setText(R.string.delete_photo);
        else
            binding.tvTitleDelete.setText(R.string.delete_video);


    }

    @Override
    protected void addAction() {
        // Neither listener checks the callback for null, so setCallback must have been called by
        // the time either button is tapped.
        binding.btCancel.setOnClickListener(view -> {
            dismiss();
            callback.onCancel();
        });

        binding.btDelete.setOnClickListener(view -> {
            dismiss();
            callback.onDelete();
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_delete;
    }

    public interface ICallback {
        void onCancel();

        void onDelete();
    }
}
