/*
 * Onboarding step that asks for media, storage, camera and microphone permissions when the agree
 * button is tapped. Whatever the outcome, it then asks the hosting OnBoardingActivity to advance
 * to its next screen. A native ad is attached to the screen's ad container while the actions are
 * set up.
 */
package com.master.timewarp.view.onboarding

import android.Manifest
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.master.timewarp.R
import com.master.timewarp.ads.OnBoardingNativeAds
import com.master.timewarp.base.BaseFragment
import com.master.timewarp.databinding.FragmentRequestPermissionBinding
import com.master.timewarp.utils.logFirebaseEvent

class FragmentRequestPermission : BaseFragment<FragmentRequestPermissionBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_request_permission
    }

    override fun addAction() {
        super.addAction()
        binding.btAgree.setOnClickListener {
            logFirebaseEvent("Permission_click_Agree")
            XXPermissions.with(requireContext())
                .permission(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                )
                .request(object : OnPermissionCallback {
                    // Advances even when only some permissions were granted, meaning allGranted is
                    // false.
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        (requireActivity() as OnBoardingActivity).onNextScreen()
                    }

                    // Denial, including a permanent do-not-ask-again, still moves the user on; the
                    // only difference is the toast.
                    override fun onDenied(
                        permissions: MutableList<String>,
                        doNotAskAgain: Boolean
                    ) {
                        (requireActivity() as OnBoardingActivity).onNextScreen()
                        toastShort("Permission denied")
                    }
                })
        }
        OnBoardingNativeAds.attachPermission(
            requireActivity(),
            binding.adContainer,
        )
    }
}
