/*
 * Explains why the listed permissions are needed and offers to open the system permission page for
 * them through XXPermissions. Open ads are disabled just before that page opens and enabled again
 * from both its granted and denied callbacks. Cancel only dismisses.
 */
package com.master.timewarp.view.dialog

import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.XXPermissions
import com.master.timewarp.R
import com.master.timewarp.base.BaseDialog
import com.master.timewarp.databinding.DialogShowPermissionRationaleBinding
import com.master.timewarp.utils.setOnClickListenerWithScaleAnimation
import com.brinedor.ads.AdsUtils

class ShowPermissionRationaleDialog(
    private val permissions: MutableList<String> = mutableListOf()
) : BaseDialog<DialogShowPermissionRationaleBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_show_permission_rationale
    }

    override fun initView() {
    }

    override fun addAction() {
        binding.btSettings.setOnClickListenerWithScaleAnimation {
            // open ads stay off while the user is on the permission page
            AdsUtils.disableOpenAds()
            XXPermissions.startPermissionActivity(requireActivity(), permissions,  object : OnPermissionPageCallback {
                override fun onGranted() {
                    AdsUtils.enableOpenAds()
                }

                // Denial re-enables open ads too, so they come back whatever the user decides on
                // the permission page.
                override fun onDenied() {
                    super.onDenied()
                    AdsUtils.enableOpenAds()
                }
            })
            // Dismissal happens right after the permission page is launched, without waiting for a
            // result, and the callbacks never touch this dialog's views.
            dismiss()
        }
        binding.btCancel.setOnClickListenerWithScaleAnimation {
            dismiss()
        }
    }

}
