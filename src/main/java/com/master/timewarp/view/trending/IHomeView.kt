/*
 * Declares one query: the camera button's vertical offset.
 */
package com.master.timewarp.view.trending

interface IHomeView {
    fun getCameraButtonYOffset(): Int
}
