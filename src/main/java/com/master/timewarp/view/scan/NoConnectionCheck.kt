/*
 * Dismisses the no-connection overlay and its tagged child fragment, then either starts the camera
 * preview or launches noConnectionRetry.
 */
package com.master.timewarp.view.scan

import androidx.lifecycle.lifecycleScope
import com.master.timewarp.utils.gone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class NoConnectionCheck(private val cameraFragment: CameraXFragment) {
 suspend fun run() {
     cameraFragment.binding?.noConnection?.gone()
     val noConnectionFragment =cameraFragment.childFragmentManager.findFragmentByTag("no_connection")
     // If no fragment carries that tag, only the overlay is hidden.
     if (noConnectionFragment!=null) {
         cameraFragment.childFragmentManager.beginTransaction().remove(noConnectionFragment).commit()
         // The camera starts only when permissions are granted; otherwise the noConnectionRetry
         // block runs on the main dispatcher.
         if(cameraFragment.isRequiredPermissionsGranted()){
             cameraFragment.cameraXViewModel.initCamera(cameraFragment.binding!!.previewCamera, cameraFragment.viewLifecycleOwner)
         }
         else {
             cameraFragment.lifecycleScope.launch(Dispatchers.Main, block = noConnectionRetry(cameraFragment))
         }
     }
 }
}
