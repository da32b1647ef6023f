/*
 * Loads an ads mediation configuration and applies it for an Activity. The setup method first
 * reads a Base64 copy saved in the app's files directory by the write method, then falls back to a
 * raw resource. It parses the result as JSON with Gson and records the outcome in the three public
 * flags. It then reports success, failure or error to the callback on the main thread.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import android.app.Activity
import android.util.Base64
import android.util.Log
import com.google.gson.Gson
import com.brinedor.proxads.adsv3.callback.LoadCallback
import com.brinedor.proxads.adsv3.remoteconfig.config.MultipleMediation
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProxAdsConfig(){
    var isSetupSuccess = false
    var isSetting = false
    /**
     * The setup method only ever assigns "local" or "unknown" here.
     */
    var isDataType = "unknown" // [remote] , [local], [unknown]

    /**
     * Name of the raw resource used when no saved copy exists, looked up by name rather than by a
     * generated resource id.
     */
    private var nameFileRemoteConfigAdsLocal = "config_ads_default"

    companion object {
        private var INSTANCE: ProxAdsConfig? = null
    }

    internal suspend fun setupLocalDataMediationAdsRemoteConfig(activity: Activity, callback: LoadCallback?) {
        val localDataAdsRemoteConfig = readLocalDataAdsRemoteConfig(activity)
        // The saved copy wins whenever it is non-empty, so the bundled default is read only when
        // nothing has been saved yet.
        val dataAdsRemoteConfig : String = localDataAdsRemoteConfig.ifEmpty {
            readFileRemoteConfigAdsDefaultLocal(activity)
        }
        if (dataAdsRemoteConfig.isEmpty()) {
            isSetupSuccess = false
            isSetting = false
            isDataType = "unknown"
            withContext(Dispatchers.Main) {
                notifyLocalSetupFailed(callback)
            }
            return
        }
        try {
            val adsData = Gson().fromJson(dataAdsRemoteConfig, MultipleMediation::class.java)
            // Mediation is applied only when status is exactly true. A false or null status still
            // counts as a successful local setup below.
            if (adsData.status == true) {
              setupMediation(activity, adsData)
            }
            isSetupSuccess = true
            isSetting = false
            isDataType = "local"
            withContext(Dispatchers.Main) {
                notifyLocalSetupSucceeded(callback)
            }
        } catch (e: Exception) {
            Log.d("ProxAdsConfig", "Local Exception: ${e.message}")
            isSetupSuccess = false
            isSetting = false
            isDataType = "unknown"
            withContext(Dispatchers.Main) {
                notifyLocalSetupError(callback, e)
            }
        }
    }

    private fun readLocalDataAdsRemoteConfig(activity: Activity): String {
        val fileName = ".prox_local_data_ads_remote_config.txt"
        val root: File = activity.filesDir
        val f = File(root, fileName)
        // Creating the file first means a first run opens and reads an empty file instead of
        // failing because it does not exist.
        f.createNewFile()
        val fIn: FileInputStream = f.inputStream()
        val string: String = fIn.bufferedReader().use { it.readText() }
        fIn.close()
        val base64Decode = Base64.decode(string, Base64.DEFAULT)
        return String(base64Decode)
    }

    /**
     * Overwrites the whole file with the Base64 form of the string's bytes, the same file and
     * encoding the reader decodes.
     */
    @Throws(IOException::class)
    internal fun writeLocalDataAdsRemoteConfig(activity: Activity, data: String) {
        val fileName = ".prox_local_data_ads_remote_config.txt"
        val root: File = activity.filesDir
        val file = File(root, fileName)
        file.createNewFile()
        val base64Encode = Base64.encodeToString(data.toByteArray(), Base64.DEFAULT)
        file.writeText(base64Encode)
    }

    private fun readFileRemoteConfigAdsDefaultLocal(activity: Activity) : String {
        return try {
            // Any failure, such as a missing resource, yields an empty string, which makes the
            // setup method report failure.
            val inputStream = activity.resources.openRawResource(activity.resources.getIdentifier(nameFileRemoteConfigAdsLocal, "raw", activity.packageName))
            val text = inputStream.bufferedReader().use { it.readText() }
            inputStream.close()
            text
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

}
