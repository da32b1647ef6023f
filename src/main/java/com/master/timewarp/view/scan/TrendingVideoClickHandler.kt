/*
 * Handles a tap on a trending video: it logs an analytics event, detaches the camera screen's
 * collapsible ad, and then shows an interstitial ad. Navigation to the playing screen happens only
 * in the ad's completion callback. The clicked video and the whole list are passed as navigation
 * arguments, and the view parameter is unused.
 */
package com.master.timewarp.view.scan

import android.view.View
import androidx.navigation.fragment.findNavController
import com.master.timewarp.ads.detachCollapsible
import com.master.timewarp.ads.showInterAds
import com.master.timewarp.model.RemoteVideo
import com.master.timewarp.utils.logFirebaseEvent
import com.master.timewarp.utils.navigateSafe

/**
 * Handler for trending video item clicks.
 */
internal class TrendingVideoClickHandler(
    private val cameraXFragment: CameraXFragment,
    private val remoteVideos: ArrayList<RemoteVideo>
) : (RemoteVideo?, View?) -> Unit {

    override fun invoke(video: RemoteVideo?, view: View?) {
        logFirebaseEvent("BottomSheet_Click_Video")
        detachCollapsible("ID_Collap_Camera")
        // The lambda runs only when showInterAds invokes it, so navigation follows the ad step.
        cameraXFragment.requireActivity().showInterAds("ID_Inter_Home_Trendings_Camera") {
            val navController = cameraXFragment.findNavController()
            val direction = CameraXFragmentDirections.actionCameraXFragmentToPlayingTrendingFragment(
                video!!,
                remoteVideos.toTypedArray()
            )
            navController.navigateSafe(direction)
        }
    }
}
