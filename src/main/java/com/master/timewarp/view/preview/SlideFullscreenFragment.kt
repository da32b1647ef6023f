/*
 * Shows one media item full-screen: a video plays in an ExoPlayer attached to the binding's video
 * view, and any other type loads as an image through Glide. The item comes in as a Serializable
 * argument under "data", set by newInstance together with the double-tap callback. Playback pauses
 * when the fragment pauses or is hidden, resumes when it becomes visible, and the player is
 * released on destroy. On images, a double tap passes the item, the tapped view and the touch
 * point to the callback, while a single tap does nothing.
 */
package com.master.timewarp.view.preview

import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.master.timewarp.base.BaseFragment
import com.master.timewarp.databinding.FragmentSlideBinding
import com.master.timewarp.model.MediaItem
import com.master.timewarp.utils.gone
import com.master.timewarp.view.preview.SlideFragment.OnShowFullscreen
import com.brinedor.proxads.R

class SlideFullscreenFragment : BaseFragment<FragmentSlideBinding>() {
    private var mediaItem: MediaItem? = null
    private var player: ExoPlayer? = null

    override fun initView() {
        // Type 1 takes the video path; every other type is shown as an image, and the play icon is
        // visible only for type 1.
        mediaItem = requireArguments().getSerializable("data") as MediaItem?
        binding!!.ivPlayIcon.isVisible = mediaItem!!.type == 1
        if (mediaItem!!.type == 1) {
            playVideo()
        } else {
            try {
                Glide.with(this)
                    .load(mediaItem!!.path)
                    .fitCenter()
                    .into(binding!!.ivThumb)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * For image items the player is null, so these safe calls do nothing.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        try {
            if (!isVisibleToUser) {
                player?.pause()
            } else {
                player?.play()
            }
        } catch (e: Exception) {
        }
    }

    override fun addAction() {
        binding!!.frThumb.setOnClickListener {
            // Only a video item has a player to resume; for other types the click does nothing.
            if (mediaItem!!.type == 1) {
                try {
                    player!!.play()
                } catch (e: Exception) {
                }
            }
        }
        // Single taps are ignored; only a double tap reaches the callback, and only when one was
        // supplied.
        val listener: DoubleTapListener = object : DoubleTapListener() {
            override fun onSingleTap(v: View, x: Int, y: Int) {
            }

            override fun onDoubleTap(v: View, x: Int, y: Int) {
                if (mOnShowFullscreen != null) {
                    mOnShowFullscreen!!.onShow(mediaItem, v, x, y)
                }
            }
        }
        // Both roles are needed: onTouch records where the finger was, and onClick decides whether
        // it was a single or a double tap.
        binding!!.ivThumb.setOnClickListener(listener)
        binding!!.ivThumb.setOnTouchListener(listener)
    }

    private fun playVideo() {
        binding!!.frThumb.visibility = View.GONE
        // Releasing any earlier player before building a new one keeps a second call from leaving
        // the old player alive.
        player?.release()
        player = ExoPlayer.Builder(requireContext()).build()
        player!!.setMediaItem(com.google.android.exoplayer2.MediaItem.fromUri(mediaItem!!.path))
        // Playback starts at once only if this fragment is the page currently marked as
        // menu-visible; otherwise it waits for setUserVisibleHint or a click.
        player!!.playWhenReady = isMenuVisible
        player!!.prepare()
        binding!!.videoView.player = player
        // There is one item per fragment, so the previous and next controls are hidden.
        val btnLeft = binding!!.videoView.findViewById<View>(R.id.exo_prev)
        btnLeft.gone()
        val btnRight = binding!!.videoView.findViewById<View>(R.id.exo_next)
        btnRight.gone()
    }

    override fun onPause() {
        super.onPause()
        try {
            player!!.pause()
        } catch (e: Exception) {
        }
    }

    /**
     * The last player is released here; for images player is null and the caught exception ends
     * the call.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            player!!.release()
        } catch (e: Exception) {
        }
    }

    override fun getLayoutId(): Int {
        return com.master.timewarp.R.layout.fragment_slide
    }

    /**
     * Set only through newInstance; when null, double taps are ignored.
     */
    protected var mOnShowFullscreen: OnShowFullscreen? = null

    abstract inner class DoubleTapListener : View.OnClickListener, View.OnTouchListener {
        private var isTapBefore = false
        private val handler = Handler()
        private var lastPoint: Point = Point()

        override fun onClick(v: View) {
            // Example: a click at 0 ms posts a single tap for 180 ms; a second click at 100 ms
            // finds the flag set, fires onDoubleTap and drops the pending single tap.
            if (isTapBefore) {
                isTapBefore = false
                onDoubleTap(v, lastPoint.x, lastPoint.y)
                // This handler only ever holds the posted single-tap runnable, so clearing all of
                // its messages cancels just that.
                handler.removeCallbacksAndMessages(null)
            } else {
                isTapBefore = true
                handler.postDelayed({
                    isTapBefore = false
                    onSingleTap(v, lastPoint.x, lastPoint.y)
                }, 180L)
            }
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            //remember the point of each touch event,
            //which will be the exact point of double tap
            lastPoint = Point(event.x.toInt(), event.y.toInt())
            // Returning false leaves the event to the view, so its click handling still runs and
            // onClick is called.
            return false
        }

        abstract fun onSingleTap(v: View, x: Int, y: Int)
        abstract fun onDoubleTap(v: View, x: Int, y: Int)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            mediaItem: MediaItem?,
            onShowFullscreen: OnShowFullscreen?
        ): SlideFullscreenFragment {
            // The item travels in the arguments bundle, but the callback is only a field.
            val bundle = Bundle()
            bundle.putSerializable("data", mediaItem)
            val fragment = SlideFullscreenFragment()
            fragment.arguments = bundle
            fragment.mOnShowFullscreen = onShowFullscreen
            return fragment
        }
    }
}
