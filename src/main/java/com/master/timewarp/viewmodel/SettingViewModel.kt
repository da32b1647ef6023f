/*
 * Lets the settings screen end IP tracking in TrackingRepository on the IO dispatcher.
 */
package com.master.timewarp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.master.timewarp.database.TrackingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingViewModel : ViewModel() {

    /**
     * The returned Job lets the caller wait for or cancel the call; null is passed through
     * unchanged.
     */
    fun endTrackingIp(isAdsTest: Boolean? = null): Job = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            TrackingRepository.endTrackingIp(isAdsTest)
        }
    }

}
