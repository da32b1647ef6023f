/*
 * Shows one page of a scan tutorial: a content image, an animation, a description image and a step
 * caption. newInstance stores four resource ids and a step number in the arguments, and initView
 * reads them back. The caption and description image are set at once, while sizing, image loading
 * and playback run in a runnable posted to the root view.
 */
package com.master.timewarp.view.scan.tutorial

import androidx.core.os.bundleOf
import com.master.timewarp.R
import com.master.timewarp.base.BaseFragment
import com.master.timewarp.databinding.FragmentScanTutorialDetailBinding
import com.master.timewarp.utils.ImageResource
import com.master.timewarp.utils.getDp
import com.master.timewarp.utils.setImageResource

class ScanTutorialDetailFragment : BaseFragment<FragmentScanTutorialDetailBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_scan_tutorial_detail

    private var tutorialResource = 0
    private var tutorialRes = 0
    private var stepIndex = 1
    private var des = 0

    companion object {
        fun newInstance(
            resource: Int,
            tutorialRes: Int,
            stepIndex: Int,
            tutorialDes: Int
        ): ScanTutorialDetailFragment {
            val fragment = ScanTutorialDetailFragment()
            // These keys must match the ones initView reads; getInt returns 0 for any missing key.
            fragment.arguments = bundleOf(
                "resource" to resource,
                "tutorial_resource" to tutorialRes,
                "step" to stepIndex,
                "des" to tutorialDes,
            )
            return fragment
        }
    }

    override fun initView() {
        // Lets children draw past this layout's bounds and padding.
        binding.ctlOnboard.clipChildren = false
        binding.ctlOnboard.clipToPadding = false

        tutorialResource = requireArguments().getInt("resource")
        tutorialRes = requireArguments().getInt("tutorial_resource")
        stepIndex = requireArguments().getInt("step")
        des = requireArguments().getInt("des")

        // Runs after the current layout pass. Step 1 alone shrinks the description image to 117
        // dp.
        binding.root.post {
            if (stepIndex == 1) {
                val lp = binding.ivTutorialDetail.layoutParams
                lp.height = getDp(117).toInt()
                binding.ivTutorialDetail.layoutParams = lp
            }

            binding.ivContentTutorial.setImageResource(
                ImageResource.Resource(tutorialResource)
            ) {
                thumbnail(0.5f)
            }
            binding.ivTutorial.setAnimation(tutorialRes)
            binding.ivTutorial.playAnimation()
        }

        binding.ivTutorialDetail.setImageResource(des)
        // Step 0 shows an intro string. Any other step, such as 2, shows "STEP 2 OF 3", with the
        // total fixed at 3.
        binding.tvStep.text = if (stepIndex == 0) getString(R.string.this_is_just_a_short_tutorial) else "STEP $stepIndex OF 3"
    }

    override fun addAction() {
    }

}
