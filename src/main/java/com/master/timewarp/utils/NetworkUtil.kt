/*
 * Tells whether the active network is connected and lets callers react as the default network
 * comes or goes. observeNetwork keeps one callback per lifecycle owner in a shared map, replacing
 * an earlier one and unregistering it when the owner is destroyed. isAvailableFlow ties its
 * callback to one collection, sending the current state first and unregistering when collection
 * ends.
 */
package com.master.timewarp.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.master.timewarp.TimeWarpApplication
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Connectivity: the current state, and callbacks or a flow when a network comes or goes.
 */
object NetworkUtil {
    /**
     * Keyed by owner, so a second observeNetwork call for the same owner replaces its callback
     * rather than adding another.
     */
    private val observers = mutableMapOf<LifecycleOwner, ConnectivityManager.NetworkCallback>()

    private val connectivityManager: ConnectivityManager
        get() = TimeWarpApplication.getInstance()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @JvmStatic
    fun hasConnect(): Boolean {
        @Suppress("DEPRECATION")
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    /**
     * Runs [action] each time a network becomes available, until [unObserveNetwork] or the owner's
     * destruction.
     */
    @JvmStatic
    fun observeNetwork(owner: LifecycleOwner, action: () -> Unit) {
        unObserveNetwork(owner)
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Network callbacks arrive off the main thread, so the action is posted to the
                // main looper.
                android.os.Handler(android.os.Looper.getMainLooper()).post(action)
            }
        }
        observers[owner] = callback
        connectivityManager.registerDefaultNetworkCallback(callback)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                unObserveNetwork(owner)
            }
        })
    }

    @JvmStatic
    fun unObserveNetwork(owner: LifecycleOwner) {
        observers.remove(owner)?.let { connectivityManager.unregisterNetworkCallback(it) }
    }

    fun isAvailableFlow(): Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                // Another network may still be up when one is lost, so the state is read again
                // instead of sending false.
                trySend(hasConnect())
            }
        }
        trySend(hasConnect())
        connectivityManager.registerDefaultNetworkCallback(callback)
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }
}
