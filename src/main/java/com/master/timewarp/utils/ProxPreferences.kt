/*
 * A typed key-value store over one private SharedPreferences file. init must run before any get or
 * set, or the lateinit property throws. get picks its getter from the runtime type of the default,
 * so a null default reads a string. set does the same with the value and stores anything else
 * through toString.
 */
package com.master.timewarp.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * The app's key-value store; [init] runs from the application's onCreate.
 */
object ProxPreferences {
    lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences("prox_preferences", Context.MODE_PRIVATE)
    }

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String, default: T): T = when (default) {
        is Int -> preferences.getInt(key, default)
        is Long -> preferences.getLong(key, default)
        is Boolean -> preferences.getBoolean(key, default)
        is Float -> preferences.getFloat(key, default)
        else -> preferences.getString(key, default as String?)
    } as T

    operator fun set(key: String, value: Any?) = preferences.edit {
        when (value) {
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Boolean -> putBoolean(key, value)
            is Float -> putFloat(key, value)
            else -> putString(key, value?.toString())
        }
    }
}
