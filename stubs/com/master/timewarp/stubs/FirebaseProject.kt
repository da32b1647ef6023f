// Stand-in for the Firebase project configuration that google-services.json and its Gradle plugin would
// give the app: FirebaseApp initialised with options built in code, for Analytics and Messaging.
package com.master.timewarp.stubs

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions

object FirebaseProject {
    @JvmStatic
    fun init(context: Context): FirebaseApp = FirebaseApp.getApps(context).firstOrNull() ?: FirebaseApp.initializeApp(
        context,
        FirebaseOptions.Builder()
            .setApplicationId("1:141000000000:android:0000000000000141")
            .setApiKey("AIzaSyStandInKeyForLocalRuns00000000000")
            .setProjectId("timewarp-local")
            .setGcmSenderId("141000000000")
            .build()
    )
}
