/*
 * Parses a JSON array into a list of DataEmoji objects; empty input yields null.
 */
package com.master.timewarp.utils

import com.google.gson.Gson
import com.master.timewarp.model.DataEmoji

fun String.toList(): List<DataEmoji>? =
    Gson().fromJson(this, Array<DataEmoji>::class.java)?.toList()
