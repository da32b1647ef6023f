/*
 * Shows one onboarding page image: newInstance puts an OnboardItem into the arguments, and
 * initView reads it lazily and loads its image into ivContentTutorial with Glide.
 */
package com.master.timewarp.view.onboarding.item_fragments

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.bumptech.glide.Glide
import com.master.timewarp.R
import com.master.timewarp.base.BaseFragment
import com.master.timewarp.databinding.FragmentTutorialDetailBinding
import com.master.timewarp.dto.OnboardItem

class OnboardItemFragment : BaseFragment<FragmentTutorialDetailBinding>() {
    private val item by lazy {
        BundleCompat.getParcelable(
            arguments ?: Bundle(), OnboardItem.key, OnboardItem::class.java
        )
    }

    override fun initView() {
        // The load is posted to the root view's message queue, so it runs after initView returns
        // rather than inside it.
        binding.root.post {
            // thumbnail(0.5f) first shows a half-resolution version of the same image while the
            // full one loads.
            Glide.with(this).load(item?.image).thumbnail(0.5f).into(binding.ivContentTutorial)
        }
    }

    override fun addAction() {

    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_tutorial_detail
    }

    companion object {
        private const val ITEM = "item"

        @JvmStatic
        fun newInstance(item: OnboardItem) = OnboardItemFragment().apply {
            arguments = Bundle().apply {
                putParcelable(OnboardItem.key, item)
            }
        }
    }
}
