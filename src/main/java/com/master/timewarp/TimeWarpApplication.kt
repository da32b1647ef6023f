/*
 * The Application subclass keeps a process-wide reference to itself, then starts preferences,
 * Firebase, remote config and purchases at launch.
 */
package com.master.timewarp

import android.app.Application
import com.master.timewarp.ads.PurchaseHelper
import com.master.timewarp.remoteconfig.manager.RemoteConfigManager
import com.master.timewarp.stubs.FirebaseProject
import com.master.timewarp.utils.ProxPreferences

class TimeWarpApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // This is set before the helpers start, so any of them can call getInstance while it
        // initialises.
        instance = this
        ProxPreferences.init(this)
        FirebaseProject.init(this)
        RemoteConfigManager.init()
        PurchaseHelper.init()
    }

    companion object {
        private lateinit var instance: TimeWarpApplication

        /**
         * Reading this before onCreate throws, because the lateinit field is still unset.
         */
        @JvmStatic
        fun getInstance(): TimeWarpApplication = instance
    }
}
