/*
 * Asks the user to confirm leaving the app and, when set up, logs a screen event and loads a
 * native ad into adContainer. The exit button calls the caller's onExit, while the back-to-app
 * button only closes the dialog.
 */
package com.master.timewarp.view.dialog

import android.app.Activity
import com.master.timewarp.R
import com.master.timewarp.ads.showNativeAds
import com.master.timewarp.base.BaseDialog
import com.master.timewarp.databinding.DialogExitAppBinding
import com.master.timewarp.utils.logFirebaseScreen
import com.master.timewarp.utils.setOnClickListenerWithScaleAnimation

class ExitAppDialog(private val onExit: () -> Unit = {}) : BaseDialog<DialogExitAppBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.dialog_exit_app
    }

    override fun initView() {
        logFirebaseScreen("ScreenExitAppPopup")
        // The cast needs the dialog's context to be an Activity and throws if it is not.
        val activity = requireContext() as Activity
        showNativeAds(activity, binding.adContainer, "ID_Native_Back")
    }

    override fun addAction() {
        binding.btExit.setOnClickListener {
            dismiss()
            onExit()
        }

        binding.btBackToApp.setOnClickListenerWithScaleAnimation {
            dismiss()
        }

    }
}
