/*
 * Shows the exception's message in a long toast; a null exception shows nothing.
 */
package com.master.timewarp.view.scan

import android.widget.Toast

/**
 * Handler for showing error toast messages.
 */
internal class ShowErrorToastHandler(
    private val cameraXFragment: CameraXFragment
) : (Exception?) -> Unit {

    override fun invoke(it: Exception?) {
        it?.let {
            // requireContext throws if the fragment is not attached to a context.
            Toast.makeText(cameraXFragment.requireContext(), it.message, Toast.LENGTH_LONG).show()
        }
    }
}
