/*
 * Offers an upgrade: the upgrade button runs onUpgrade and then dismisses, while the close icon
 * only dismisses.
 */
package com.master.timewarp.view.dialog

import com.master.timewarp.R
import com.master.timewarp.base.BaseDialog
import com.master.timewarp.databinding.DialogPushUserPremiumBinding

class PushPremiumDialog : BaseDialog<DialogPushUserPremiumBinding>() {

    /**
     * This is set only through newInstance, and if the dialog is built any other way it stays a
     * no-op.
     */
    private var onUpgrade: () -> Unit = {}

    override fun getLayoutId(): Int {
        return R.layout.dialog_push_user_premium
    }

    override fun initView() {

    }

    override fun addAction() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btPushToCamera.setOnClickListener {
            onUpgrade.invoke()
            dismiss()
        }
    }

    companion object {
        /**
         * Creates the dialog with the no-argument constructor and then stores the callback in it.
         */
        fun newInstance(onUpgrade: () -> Unit = {}): PushPremiumDialog {
            val pushPremiumDialog = PushPremiumDialog()
            pushPremiumDialog.onUpgrade = onUpgrade
            return pushPremiumDialog
        }
    }
}
