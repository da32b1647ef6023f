/*
 * Navigates from the camera screen to the post-filter preview screen, after detaching the camera
 * screen's collapsible ad.
 */
package com.master.timewarp.view.scan

import androidx.navigation.fragment.findNavController
import com.master.timewarp.ads.detachCollapsible
import com.master.timewarp.model.MediaItem
import com.master.timewarp.utils.navigateSafe

/**
 * Navigation action after filter processing is complete.
 */
internal class PreviewAfterFilterNavigation(
    private val cameraXFragment: CameraXFragment
) : (List<MediaItem>) -> Unit {

    override fun invoke(mediaItems: List<MediaItem>) {
        detachCollapsible("ID_Collap_Camera")
        val navController = cameraXFragment.findNavController()
        // The generated direction takes an array, so the list is copied with toTypedArray; an
        // empty list becomes an empty array.
        val direction =
            CameraXFragmentDirections.actionCameraXFragmentToPreviewAfterFilterFragment(
                mediaItems.toTypedArray()
            )
        navController.navigateSafe(direction)
    }
}
