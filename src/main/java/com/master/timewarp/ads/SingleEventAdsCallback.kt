/*
 * Gives ads callback subclasses a one-shot guard against repeated events.
 */
package com.master.timewarp.ads

import com.brinedor.proxads.adsv3.callback.AdsCallback

open class SingleEventAdsCallback : AdsCallback() {
    private var handle = false

    protected fun isHandled(): Boolean {
        return if (handle) true
        else {
            // The flag is set here, so every later call returns true.
            handle = true
            false
        }
    }
}
