/*
 * Shows one trending video, passed as a parcelable under "data", in a looping ExoPlayer with
 * tap-to-pause, and sends the user on to the camera flow after camera and microphone permissions
 * and an interstitial ad. initializePlayer rebuilds the player on every onResume, and onPause
 * releases it and nulls the field. The player is created at once, but its media is attached later
 * in a coroutine. Try-now clicks report to a view model shared through the parent fragment, which
 * initViewModel must set before that listener fires, while the premium button tracks the purchase
 * state whenever the fragment is started.
 */
package com.master.timewarp.view.trending

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.hjq.permissions.XXPermissions
import com.master.timewarp.R
import com.master.timewarp.ads.PurchaseHelper
import com.master.timewarp.ads.showInterAds
import com.master.timewarp.base.BaseFragment
import com.master.timewarp.cache.ExoDataSourceManager
import com.master.timewarp.databinding.FragmentPreviewTrendingBinding
import com.master.timewarp.model.RemoteVideo
import com.master.timewarp.utils.SharePreferenceExt
import com.master.timewarp.utils.logFirebaseEvent
import com.master.timewarp.utils.navigateSafe
import com.master.timewarp.utils.repeatOnLifecycleStartState
import com.master.timewarp.utils.requestWithRationale
import com.master.timewarp.view.main.MainViewModel
import com.master.timewarp.view.premium.PremiumManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PreviewTrendingFragment : BaseFragment<FragmentPreviewTrendingBinding>() {

    /**
     * Set from the arguments in initView and later dereferenced with !! in initializePlayer, so
     * playback depends on initView having found a "data" parcelable.
     */
    private var mediaItem: RemoteVideo? = null

    private var exoPlayer: ExoPlayer? = null
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_preview_trending

    /**
     * Fetched from the parent fragment's ViewModelProvider, so every child fragment under the same
     * parent gets the same instance.
     */
    private var previewTrendingVideoViewModel: PreviewTrendingVideoViewModel? = null

    override fun initView() {
        try {
            binding.btTryNow.clipToOutline = true

            // newInstance also stores an "index" int under its own key, but this fragment never
            // reads it.
            mediaItem = requireArguments().getParcelable("data")

            Log.d("TrendingPreview", "initView: $mediaItem")

            binding.tvAuthor.text = "Credit to ${mediaItem!!.credit}"
            // An empty title falls back to the hashtag: a title of "" shows "#TimeWarpScan", while
            // "Sunset" shows "Sunset".
            binding.tvTitle.text = "${mediaItem!!.title.takeIf { it.isNotEmpty() } ?: "#TimeWarpScan"}"

            // The tutorial overlay is added over the activity content only once, because the flag
            // is cleared right after the transaction is committed.
            if (SharePreferenceExt.isFirstTrendingShow) {
                requireActivity().supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, TrendingPreviewTutorialFragment())
                    .commit()
                SharePreferenceExt.isFirstTrendingShow = false
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onResume() {
        super.onResume()

        try {
            // A new player is built on each resume, and seeking to window 0 at position 0 restarts
            // the clip from its beginning.
            initializePlayer()
            exoPlayer!!.seekTo(0, 0)
            exoPlayer!!.playWhenReady = true
            exoPlayer!!.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()

        try {
            // After release the player cannot be reused, so the field is nulled and the next
            // onResume builds a fresh one.
            exoPlayer!!.playWhenReady = false
            exoPlayer!!.pause()
            exoPlayer!!.stop()
            exoPlayer!!.release()
            exoPlayer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        try {
            exoPlayer!!.stop()
            exoPlayer!!.release()
            binding.videoView.player = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun addAction() {
        binding.ivPlayVideo.setOnClickListener {
            try {
                exoPlayer!!.play()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The overlay is hidden even if play throws; onIsPlayingChanged shows it again
            // whenever playback stops.
            it.visibility = View.GONE
        }

        // A tap anywhere on the root view toggles between pause and play.
        binding.root.setOnClickListener {
            try {
                if (exoPlayer!!.isPlaying) {
                    exoPlayer!!.pause()
                } else {
                    exoPlayer!!.play()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.btTryNow.setOnClickListener {
            // The shared view model is notified before any permission check, and the !! requires
            // initViewModel to have run first.
            previewTrendingVideoViewModel!!.onClickTryNow()

            logFirebaseEvent("Home_Click_Try_1Now")
            // Camera and microphone are requested together, and the ad and camera navigation
            // follow only when both are granted.
            if (!isCameraPermissionGranted()) {
                XXPermissions.with(this)
                    .permission(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                    )
                    .requestWithRationale { _, allGranted ->
                        if (allGranted) {
                            // The interstitial's completion callback is what leads to startCamera.
                            showInterAds(requireActivity(), "ID_Inter_Trendings_TryNow") {
                                startCamera()
                            }
                        } else {
                            Toast.makeText(
                                requireContext(),
                                "Permission is denied!",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
            } else {

                showInterAds(requireActivity(), "ID_Inter_Trendings_TryNow") {
                    startCamera()
                }

            }
        }

        binding.btClose.setOnClickListener {
            (requireParentFragment() as BaseFragment<*>).finish()
        }
        binding.btPremium.setOnClickListener {
            with(PremiumManager) { findNavController().navToPremium() }
        }

    }

    private fun startCamera() {

        // The check is repeated here because this runs from the ad callback. If permission is
        // missing, it asks again and calls itself once both are granted.
        if (isCameraPermissionGranted()) {
            // The toCameraFirst preference decides whether the scan tutorial comes before the
            // camera screen or the camera opens directly.
            if (SharePreferenceExt.toCameraFirst) {
                findNavController().navigateSafe(R.id.scanTutorialFragment)

            } else {
                findNavController().navigateSafe(R.id.cameraXFragment)
            }
        } else {
            XXPermissions.with(this)
                .permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .requestWithRationale { _, allGranted ->
                    if (allGranted) {
                        startCamera()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Permission is denied!",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
        }
    }

    override fun addObserver() {
        super.addObserver()
        // Purchase state is collected only while the fragment is at least started, and a purchased
        // user has the premium button hidden.
        repeatOnLifecycleStartState {
            launch {
                PurchaseHelper.isPurchased().collect {
                    binding.btPremium.isVisible = !it
                }
            }
        }
    }


    private fun initializePlayer() {

        try {
            // This stops any earlier player before the field is replaced. When the field is null,
            // the throw from !! is caught and creation goes on.
            exoPlayer!!.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        exoPlayer = ExoPlayer.Builder(requireContext()).build()

        // Dispatchers.Main posts this block instead of running it inline, so onResume's seekTo and
        // play reach a player with no media yet. Its playWhenReady makes playback begin once
        // prepare runs here. If onPause has already nulled the field, exoPlayer?. skips the block.
        lifecycleScope.launch(Dispatchers.Main) {

            val mediaSource =
                ExoDataSourceManager.getInstance()
                    .toMediaSource(mediaItem!!)

            exoPlayer?.apply {
                // Loops the single clip until the player is paused or released.
                repeatMode = Player.REPEAT_MODE_ONE
                addListener(object : Player.Listener {
                    override fun onRenderedFirstFrame() {
                        super.onRenderedFirstFrame()

                    }

                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        binding.ivPlayVideo.isVisible = !isPlaying
                        // Stopped with playWhenReady still true means buffering, so the loader
                        // shows. After a user pause playWhenReady is false, and only the play icon
                        // appears.
                        if (!isPlaying) {
                            // Waiting to play means buffering, so show the loader
                            if (playWhenReady) {
                                binding.loading.visibility = View.VISIBLE
                            } else {
                                binding.loading.visibility = View.GONE
                            }
                        } else {
                            binding.loading.visibility = View.GONE
                        }
                    }
                })

                // Passing true resets the position to the start of the new source.
                setMediaSource(mediaSource, true)

                prepare()

                // The view is bound only after the source is set and prepare is called.
                binding.videoView.player = this
            }
        }

    }

    override fun initViewModel() {
        super.initViewModel()
        previewTrendingVideoViewModel =
            ViewModelProvider(requireParentFragment()).get(PreviewTrendingVideoViewModel::class.java)

    }


    /**
     * True only when neither permission reports PERMISSION_DENIED. Both are checked because the
     * camera flow requests camera and microphone together.
     */
    private fun isCameraPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) != PackageManager.PERMISSION_DENIED
                &&
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_DENIED
    }

    companion object {
        @JvmStatic
        fun newInstance(mediaItem: RemoteVideo, index: Int) =
            PreviewTrendingFragment().apply {
                // These keys must match the "data" key read in initView.
                arguments = Bundle().apply {
                    putParcelable("data", mediaItem)
                    putInt("index", index)

                }
            }
    }
}
