// Stand-in for firebase-common-ktx's entry point (com.google.firebase.ktx.Firebase and Firebase.app), which the
// served firebase-common no longer holds; firebase-analytics' Kotlin extensions are built against it.
package com.google.firebase.ktx

import com.google.firebase.FirebaseApp

object Firebase

val Firebase.app: FirebaseApp
    get() = FirebaseApp.getInstance()
