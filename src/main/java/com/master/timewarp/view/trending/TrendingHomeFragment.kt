package com.master.timewarp.view.trending

import androidx.fragment.app.commit
import com.master.timewarp.R
import com.master.timewarp.base.BaseFragment
import com.master.timewarp.databinding.FragmentTrendingHomeBinding
import kotlin.jvm.JvmStatic

class TrendingHomeFragment : BaseFragment<FragmentTrendingHomeBinding>() {
  override fun getLayoutId(): Int {
    return R.layout.fragment_trending_home
  }

  override fun initView() {
    if (childFragmentManager.findFragmentById(binding.trendingVideosContainer.id) == null) {
      childFragmentManager.commit {
        // Adds the child only when the container holds none yet; a restored child is kept
        // instead of stacking another TrendingFragment in the container.
        add(binding.trendingVideosContainer.id, TrendingFragment.newInstance("SCAN"))
      }
    }
  }


  override fun addAction() {

  }

  companion object {
    @JvmStatic
    fun newInstance() = TrendingHomeFragment()
  }

}
