// Stand-in for the maker's consent manager (com.consent.ConsentManager) over a consent platform's form: a
// small consent dialog; the answer is kept on the device and reported until reset() clears it.
package com.consent

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog

class ConsentManager(private val activity: Activity) {
    private val preferences = activity.getSharedPreferences("consent_manager", Context.MODE_PRIVATE)
    private val testDeviceIds = ArrayList<String>()

    fun addTestDeviceId(deviceId: String) {
        testDeviceIds += deviceId
    }

    fun reset() {
        preferences.edit().remove(KEY_CONSENT).apply()
    }

    fun request(onResult: (Boolean) -> Unit) {
        if (preferences.contains(KEY_CONSENT)) {
            onResult(preferences.getBoolean(KEY_CONSENT, false))
            return
        }
        activity.runOnUiThread {
            if (activity.isFinishing) return@runOnUiThread
            AlertDialog.Builder(activity)
                .setTitle("Your privacy")
                .setMessage("We use your data to show personalised ads. Do you consent?")
                .setCancelable(false)
                .setPositiveButton("Consent") { _, _ -> answer(true, onResult) }
                .setNegativeButton("Do not consent") { _, _ -> answer(false, onResult) }
                .show()
        }
    }

    private fun answer(consent: Boolean, onResult: (Boolean) -> Unit) {
        preferences.edit().putBoolean(KEY_CONSENT, consent).apply()
        onResult(consent)
    }

    companion object {
        private const val KEY_CONSENT = "consent"
    }
}
