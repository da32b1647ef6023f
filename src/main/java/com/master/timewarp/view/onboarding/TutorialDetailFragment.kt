/*
 * Shows one tutorial image, whose resource id is given to newInstance, by loading it with Glide
 * into the fragment's image view.
 */
package com.master.timewarp.view.onboarding

import com.bumptech.glide.Glide
import com.master.timewarp.R
import com.master.timewarp.base.BaseFragment
import com.master.timewarp.databinding.FragmentTutorialDetailBinding

class TutorialDetailFragment : BaseFragment<FragmentTutorialDetailBinding>() {

    companion object {
        fun newInstance(resource: Int): TutorialDetailFragment {
            val f = TutorialDetailFragment()
            f.tutorialResource = resource
            return f
        }
    }

    /**
     * Set only by newInstance and held in a plain field rather than fragment arguments.
     */
    private var tutorialResource: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_tutorial_detail
    }

    override fun initView() {
        // Posting runs the load later on the main thread; thumbnail(0.5f) shows a half-size
        // version first.
        binding.root.post {
            Glide.with(this)
                .load(tutorialResource)
                .thumbnail(0.5f)
                .into(binding.ivContentTutorial)
        }
    }

    override fun addAction() {
    }
}
