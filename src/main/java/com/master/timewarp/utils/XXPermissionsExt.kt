/*
 * Wraps a permission request so the caller's callback gets both results unchanged, and a permanent
 * denial also shows the rationale dialog.
 */
package com.master.timewarp.utils

import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.master.timewarp.view.dialog.ShowPermissionRationaleDialog

/**
 * Requests the permissions; when some are denied for good, the rationale dialog offers the
 * system settings page.
 */
fun XXPermissions.requestWithRationale(callback: OnPermissionCallback) {
    request(object : OnPermissionCallback {
        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) =
            callback.onGranted(permissions, allGranted)

        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
            callback.onDenied(permissions, doNotAskAgain)
            // The dialog needs a fragment manager, so it shows only when the request's context is
            // a FragmentActivity; otherwise the denial just passes through.
            if (doNotAskAgain) {
                (context as? FragmentActivity)?.let {
                    ShowPermissionRationaleDialog(permissions).show(it.supportFragmentManager, null)
                }
            }
        }
    })
}
