/*
 * Maps each filter state to changes in the fragment's camera controls, loading overlay and sound
 * player. Whenever isRunning() is false, it first hides the controls and the overlay and rewinds
 * the player; the when block then applies per-state changes on top of that reset. Every player
 * call is wrapped, so a player failure is only printed and the visibility updates still happen.
 */
package com.master.timewarp.view.scan

import android.util.Log
import android.view.View
import com.master.timewarp.camera.filter.FilterState
import com.master.timewarp.camera.filter.isRunning
import com.master.timewarp.utils.visible

/**
 * Handler for filter state changes.
 */
internal class FilterStateHandler(
    private val cameraXFragment: CameraXFragment
) : (FilterState) -> Unit {

    override fun invoke(it: FilterState) {
        Log.d("checkfilterState", "addFilterUiState: $it")
        if (it.isRunning().not()) {
            cameraXFragment.hideCameraControls()
            cameraXFragment.binding!!.loadingArea.visibility = View.GONE
            // stop, seekTo(0), playWhenReady = false and then prepare leave the player at position
            // zero, prepared but not auto-starting.
            try {
                cameraXFragment.exoPlayer.stop()
                cameraXFragment.exoPlayer.seekTo(0)
                cameraXFragment.exoPlayer.playWhenReady = false
                cameraXFragment.exoPlayer.prepare()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        when (it) {
            FilterState.RUNNING -> {
                try {
                    // RUNNING only calls play when sound is enabled and the player is not already
                    // playing.
                    if (cameraXFragment.hasSound && cameraXFragment.exoPlayer.isPlaying.not()) {
                        cameraXFragment.exoPlayer.play()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Only the overlay is changed here; the controls keep whatever state they had before.
            FilterState.FINISHING -> {
                cameraXFragment.binding!!.loadingArea.visibility = View.VISIBLE
            }

            // FINISHED shows the overlay again after the non-running reset above may have hidden
            // it.
            FilterState.FINISHED -> {
                cameraXFragment.hideCameraControls()
                cameraXFragment.binding!!.loadingArea.visible()
            }

            // Unlike RUNNING, START calls play without checking isPlaying, whenever sound is
            // enabled.
            FilterState.START -> {
                try {
                    if (cameraXFragment.hasSound) {
                        cameraXFragment.exoPlayer.play()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // IDLE ends with the controls visible and no overlay, so it reverses any hide done by
            // the reset above.
            FilterState.IDLE -> {
                cameraXFragment.showCameraControls()
                cameraXFragment.binding!!.loadingArea.visibility = View.GONE
            }

            else -> {

            }
        }
    }
}
