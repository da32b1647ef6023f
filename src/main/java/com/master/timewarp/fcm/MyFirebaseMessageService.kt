/*
 * Firebase messaging service that logs the device's registration token, once when the service
 * instance is created and again whenever Firebase reports a new token.
 */
package com.master.timewarp.fcm

import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService

class MyFirebaseMessageService : FirebaseMessagingService() {
    private val tag = "MyFirebase"

    /**
     * The request runs asynchronously; on failure it logs a warning and returns before reading the
     * result.
     */
    init {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w(tag, "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }
            // Get new FCM registration token
            val token = task.result
            Log.d(tag, token)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d(tag, "onNewToken: $token")


    }

}
