/*
 * Tells the user there is no connection and offers either to exit or to turn connectivity on,
 * reporting the choice through onExit or onEnable. The actionHandled flag is shared by the button
 * handlers and the dismiss listener, so a button press does not also make the listener fire
 * onExit.
 */
package com.master.timewarp.view.dialog

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import com.master.timewarp.R
import com.master.timewarp.base.BaseDialog
import com.master.timewarp.databinding.DialogNoConnectionBinding

class NoConnectionDialog(private val onExit: () -> Unit = {},
                         private val onEnable: () -> Unit = {}) :
    BaseDialog<DialogNoConnectionBinding>() {

    private var actionHandled = false

    override fun getLayoutId(): Int {
        return R.layout.dialog_no_connection
    }

    override fun initView() {

    }

    override fun addAction() {
        binding.btExit.setOnClickListener {
            // The flag is set before dismiss, so the dismiss listener does not call onExit a
            // second time.
            actionHandled = true
            dismiss()
            onExit.invoke()
        }

        binding.btEnable.setOnClickListener {
            Toast.makeText(
                requireContext(),
                getString(R.string.please_turn_on_your_connection),
                Toast.LENGTH_SHORT
            ).show()

            // On Android 10 and above, the notification shade is expanded through a reflective
            // StatusBarManager call, and any failure is only printed. Older versions open the
            // Wi-Fi settings screen instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    val statusBarService = requireContext().getSystemService("statusbar")
                    val statusbarManager =
                        Class.forName("android.app.StatusBarManager").getMethod("expandNotificationsPanel")
                    statusbarManager.invoke(statusBarService)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))

            // This dismiss also triggers the dismiss listener, which skips onExit for handled actions.
            actionHandled = true
            dismiss()
            onEnable.invoke()
        }

        // Dismissals not caused by a button, such as back presses, call onExit; the buttons
        // run their own callbacks.
        requireDialog().setOnDismissListener { if (!actionHandled) onExit.invoke() }
    }

    // Replaces the text of the tvTitleDiscard view with the given message.
    fun setMessage(message: String) {
        binding.tvTitleDiscard.text = message
    }
}
