/*
 * Ad configuration holding the splash-screen settings, created with their defaults.
 */
package com.master.timewarp.model

class ConfigAds {
    val splash = Splash()
}
