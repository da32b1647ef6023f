/*
 * Opens MainActivity with a camera request, bringing an existing instance to the front if there is
 * one. from_where is added only when given, and Java callers get overloads with the defaults.
 */
package com.master.timewarp.view.scan

import android.content.Context
import android.content.Intent
import com.master.timewarp.utils.startActivity
import com.master.timewarp.view.main.MainActivity

@JvmOverloads
fun startCamera(context: Context, fromWhere: String? = null, hasTrending: Boolean = false) {
    context.startActivity(MainActivity::class.java) {
        addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        putExtra(MainActivity.SHOW_CAMERA_REQUEST, true)
        putExtra("has_trending", hasTrending)
        if (fromWhere != null) {
            putExtra("from_where", fromWhere)
        }
    }
}
