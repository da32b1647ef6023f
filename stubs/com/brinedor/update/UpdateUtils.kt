// Stand-in for the maker's in-app update prompt (com.brinedor.update.UpdateUtils) over Play's update API:
// the store's version is the one in the store listing file; a prompt shows only when it is newer than the
// running version.
package com.brinedor.update

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.brinedor.purchase.StoreListing

object UpdateUtils {
    fun show(
        activity: AppCompatActivity,
        versionCode: Int,
        iconRes: Int,
        appName: String,
        isForceUpdate: Boolean,
        listener: Any?
    ) {
        if (StoreListing.read().versionCode <= versionCode) return
        AlertDialog.Builder(activity)
            .setIcon(iconRes)
            .setTitle(appName)
            .setMessage("A new version of $appName is available.")
            .setCancelable(!isForceUpdate)
            .setPositiveButton("Update") { _, _ ->
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            .apply { if (!isForceUpdate) setNegativeButton("Later", null) }
            .show()
    }
}
