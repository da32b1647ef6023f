/*
 * Sends events to Firebase Analytics: the screen-view helper fills the standard screen_name and
 * screen_class parameters, and the logFirebaseEvent overloads accept a Bundle, a
 * parameters-builder lambda, or no parameters.
 */
package com.master.timewarp.utils

import android.os.Build
import android.os.Bundle
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

fun logFirebaseScreen(screenName: String) {
    Firebase.analytics.logEvent("screen_view", Bundle().apply {
        putString("screen_name", screenName)
        // The screen name doubles as the class name, so both parameters carry the same value.
        putString("screen_class", screenName)
    })
}

fun logFirebaseEvent(eventName: String, bundle: Bundle? = null) {
    Firebase.analytics.logEvent(eventName, bundle)
    if ("1.4.1".contains("test")) {
        FirebaseDatabase.getInstance()
            .getReference("events/" + Build.MANUFACTURER + Build.DEVICE)
            .push().setValue(eventName)
    }
}

fun logFirebaseEvent(eventName: String, paramsBuilder: ParametersBuilder.() -> Unit) {
    Firebase.analytics.logEvent(eventName, paramsBuilder)
    if ("1.4.1".contains("test")) {
        FirebaseDatabase.getInstance()
            .getReference("events/" + Build.MANUFACTURER + Build.DEVICE)
            .push().setValue(eventName)
    }
}

/**
 * A bare null selects the Bundle overload, because the lambda parameter is not nullable.
 */
fun logFirebaseEvent(eventName: String) = logFirebaseEvent(eventName, null)
