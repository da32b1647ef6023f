/*
 * Lists the available sounds, previews them with one ExoPlayer, and saves the user's pick through
 * the activity-scoped SoundViewModel. Adapter taps go to the view model, which sends back list
 * states and side effects. The fragment feeds the list to the adapter and turns PlayTrack and
 * PauseTrack effects into player calls. The player's isPlaying changes are written into the item
 * state and reported back to the view model, which closes the loop. currentSound records which
 * sound the player holds, so replaying that sound resumes it instead of building a new player.
 */
package com.master.timewarp.view.scan.sound

import android.net.Uri
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.master.timewarp.R
import com.master.timewarp.ads.CollapsibleManager
import com.master.timewarp.ads.detachCollapsible
import com.master.timewarp.ads.showCollapsibleAds
import com.master.timewarp.ads.showNativeAds
import com.master.timewarp.base.BaseFragment
import com.master.timewarp.databinding.FragmentChooseSoundBinding
import com.master.timewarp.utils.delay
import com.master.timewarp.utils.setOnClickListenerWithScaleAnimation
import com.master.timewarp.view.scan.ChooseSoundSideEffect
import com.master.timewarp.view.scan.SoundViewModel

class ChooseSoundFragment : BaseFragment<FragmentChooseSoundBinding>() {

    /**
     * Scoped to the activity, so its state outlives this fragment's view.
     */
    private val soundViewModel by activityViewModels<SoundViewModel>()
    /**
     * Stays null until the first PlayTrack effect. It is released whenever a different sound is
     * played and again in onDestroy.
     */
    private var player: ExoPlayer? = null
    /**
     * Compared by equality in playTrack to decide whether the player must be rebuilt.
     */
    private var currentSound: Sound? = null
    override fun getName(): String {
        return "ChooseSoundScreen"
    }

    private lateinit var chooseSoundAdapter: ChooseSoundAdapter
    override fun getLayoutId(): Int {
        return R.layout.fragment_choose_sound
    }

    // Releases any previous player and starts a new one for the given sound
    private fun initPlayer(soundState: SoundItemUiState) {
        try {
            player?.stop()
            player?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        currentSound = soundState.sound

        player = ExoPlayer.Builder(requireContext())
            .build()
            .apply {
                setMediaItem(MediaItem.fromUri(Uri.parse(soundState.sound.pathSound)))
                // The listener keeps this exact item state, so every later play or pause flips its
                // isPlaying flag and sends it to the view model, which lets the list's controls
                // follow real playback.
                addListener(object : Player.Listener {
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        super.onIsPlayingChanged(isPlaying)
                        soundState.isPlaying = isPlaying
                        soundViewModel.onSoundStateChanged(soundState)
                    }
                })
            }
        player?.prepare()
        // Playback starts as soon as preparation finishes; playTrack's later play() call keeps the
        // same state.
        player?.playWhenReady = true
    }

    override fun onPause() {
        super.onPause()
        try {
            // If no sound has been played yet, player is null, and the resulting exception is
            // caught and printed.
            player!!.pause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            player?.stop()
            player?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        chooseSoundAdapter = ChooseSoundAdapter(
            context = requireContext(),
            onPauseTrack = {
                soundViewModel.onPauseTrack(it)
            },
            onPlayTrack = {
                soundViewModel.onPlayTrack(it)
            },
            onChosenTrack = {
                soundViewModel.onChosenSound(it.sound)
            }
        )
        binding.apply {
            rvSound.layoutManager = LinearLayoutManager(requireContext())
            rvSound.adapter = chooseSoundAdapter
            (rvSound.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // The view model outlives this view, so any earlier selection is cleared each time the
        // view is built.
        soundViewModel.resetChosenSound()
        showNativeAds(requireActivity(), binding.bannerAdViewContainer, "ID_Native_Sound")
        showCollapsibleAds(requireActivity(), binding.bannerAdContainer, "ID_Collapsible_Sound")
    }

    override fun addObserver() {
        super.addObserver()
        soundViewModel.soundState.observe(viewLifecycleOwner) {
            if (it != null) {
                chooseSoundAdapter.submitList(it)
            }
        }
        soundViewModel.soundSideEffect.observe(viewLifecycleOwner) {
            it?.getValueIfNotHandle { sideEffect ->
                when (sideEffect) {
                    is ChooseSoundSideEffect.SavedSound -> {
                        toastShort(getString(R.string.changes_saved))
                        // The short wait gives the toast time to appear before the screen
                        // navigates up.
                        delay(200L) {
                            finish()
                        }
                    }

                    is ChooseSoundSideEffect.PlayTrack -> {
                        playTrack(sideEffect.track)
                    }

                    is ChooseSoundSideEffect.PauseTrack -> {
                        pauseTrack(sideEffect.track)
                    }

                    else -> {}
                }
            }
        }
    }

    override fun addAction() {
        binding.apply {
            ivClose.setOnClickListenerWithScaleAnimation {
                finish()
            }
            btAdd.setOnClickListener {
                soundViewModel.saveChosenSound()
            }
        }
    }

    override fun finish() {
        super.finish()
        findNavController().navigateUp()
        // Removes the collapsible ad by the same ID that initView used to show it.
        detachCollapsible("ID_Collapsible_Sound")
    }

    override fun onBackPressed(): Boolean {
        // Routes Back through finish, so it navigates and detaches the ad just as the close button
        // does.
        finish()
        return true
    }

    override fun onDetach() {
        super.onDetach()
        // Also detaches the ad when the fragment leaves without going through finish.
        CollapsibleManager.detach("ID_Collapsible_Sound")
    }

    /**
     * Pauses the single shared player, whichever track is passed. The isPlaying listener then
     * reports the change.
     */
    fun pauseTrack(track: SoundItemUiState) {
        try {
            player?.pause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun playTrack(track: SoundItemUiState) {
        try {
            // For example, play A, pause it, then play A again: currentSound equals A, so playback
            // resumes where it stopped. Playing B instead rebuilds the player for B.
            if (currentSound != track.sound) {
                initPlayer(track)
            }
            player?.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
