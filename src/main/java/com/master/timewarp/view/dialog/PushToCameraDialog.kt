/*
 * Shows a popup that urges the user toward the camera, with a wiggling camera button and a native
 * ad slot. The wiggle starts after the button is laid out and loops until onDestroy stops it.
 * Tapping the camera button logs an event and runs onToCamera, while the close icon runs onStayIn,
 * and both then dismiss.
 */
package com.master.timewarp.view.dialog

import android.animation.ObjectAnimator
import android.view.View
import com.daimajia.androidanimations.library.BaseViewAnimator
import com.daimajia.androidanimations.library.YoYo
import com.master.timewarp.R
import com.master.timewarp.ads.showNativeAds
import com.master.timewarp.base.BaseDialog
import com.master.timewarp.databinding.DialogPushToCameraFromTrendingBinding
import com.master.timewarp.utils.logFirebaseEvent
import com.master.timewarp.utils.setOnClickListenerWithScaleAnimation

class PushToCameraDialog @JvmOverloads constructor(
    private val onToCamera: () -> Unit = {},
    private val onStayIn: () -> Unit = {}
) : BaseDialog<DialogPushToCameraFromTrendingBinding>() {

    // This holds the handle to the endless wiggle so that onDestroy can stop it, and it stays null
    // until the posted block in initView runs.
    private var cameraAnimate: YoYo.YoYoString? = null

    override fun onDestroy() {
        super.onDestroy()
        // Without this stop, the YoYo.INFINITE repeat would keep animating after the dialog is
        // destroyed.
        cameraAnimate?.stop()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_push_to_camera_from_trending
    }

    override fun initView() {
        // The block is posted so the button has been measured first, because the pivot values read
        // target.width and target.height, which are 0 before layout; a 200×80 button, for example,
        // pivots at (100, 40).
        binding.btPushToCamera.post {
            // YoYo.INFINITE loops forever: each 600 ms cycle swings 0→4° right, back through 0 to -4°
            // left and returns to 0, pivoting about the centre.
            cameraAnimate = YoYo.with(object : BaseViewAnimator() {
                override fun prepare(target: View) {
                    // The pivot animators start and end on the same value, so they only pin the
                    // pivot while the rotation animator supplies the motion.
                    getAnimatorAgent().playTogether(
                        ObjectAnimator.ofFloat(target, "pivotX", target.width / 2f, target.width / 2f),
                        ObjectAnimator.ofFloat(target, "pivotY", target.height / 2f, target.height / 2f),
                        ObjectAnimator.ofFloat(target, "rotation", 0f, 2f, 4f, 0f, -2f, -4f, -2f, 0f),
                    )
                }
            })
                .repeat(YoYo.INFINITE)
                .duration(600L)
                .playOn(binding.btPushToCamera)
        }

        showNativeAds(requireActivity(), binding.adContainer, "ID_Native_Trending_Popup")

    }

    override fun addAction() {
        binding.btPushToCamera.setOnClickListenerWithScaleAnimation {
            logFirebaseEvent("Popup_Click_Camera")
            // The callback runs before dismiss, while the dialog is still attached.
            onToCamera()
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            onStayIn()
            dismiss()
        }
    }
}
