/*
 * Shows a tutorial overlay with a looping hand-and-arrow gesture hint and closes on a tap or a
 * back press. initView starts two animator groups, each played together with a repeat count of -1,
 * the ValueAnimator value for infinite repeats, and in reverse mode, so each view swings between
 * its start and rest state every 540 ms.
 */
package com.master.timewarp.view.trending

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import com.master.timewarp.R
import com.master.timewarp.base.BaseFragment
import com.master.timewarp.databinding.FragmentTrendingTutorialBinding
import com.master.timewarp.utils.animTogether
import com.master.timewarp.utils.getDp

class TrendingPreviewTutorialFragment : BaseFragment<FragmentTrendingTutorialBinding>() {
  override fun getLayoutId(): Int {
    return R.layout.fragment_trending_tutorial
  }

  override fun initView() {
    // Posted so the hand is laid out first and its width and height, used for the pivot, are not
    // zero.
    binding.ivHand.post {
      animTogether {
        listOf(
          ObjectAnimator.ofFloat(
            it,
            View.ROTATION,
            -30f,
            0f
          ),
          ObjectAnimator.ofFloat(
            it,
            View.TRANSLATION_Y,
            getDp(100),
            0f
          )
        )
      }
        .pivot(binding.ivHand.width / 2f, binding.ivHand.height / 2f)
        .repeat(-1)
        .repeatMode(ValueAnimator.REVERSE)
        .duration(540L)
        .playOn(binding.ivHand)

      // The arrow fades in while rising the same getDp(100) distance, kept in step with the hand
      // by equal duration and repeat settings.
      animTogether {
        listOf(
          ObjectAnimator.ofFloat(
            it,
            View.ALPHA,
            0f,
            1f
          ),
          ObjectAnimator.ofFloat(
            it,
            View.TRANSLATION_Y,
            getDp(100),
            0f
          )
        )
      }.repeat(-1)
        .repeatMode(ValueAnimator.REVERSE)
        .duration(540L)
        .playOn(binding.ivArrow)

    }
  }

  override fun addAction() {
    binding.root.setOnClickListener {
      finish()
    }
  }

  // Back closes the tutorial as a tap does, before the screen under it sees the press.
  override fun onBackPressed(): Boolean {
    finish()
    return true
  }
}
