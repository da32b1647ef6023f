/*
 * Sends start and end IP-tracking requests through a Retrofit service obtained once for the whole
 * object. Both calls build the same fixed request, holding the app name, package id and version
 * plus the optional ads-test flag. They run the call on the IO dispatcher and return a Result
 * instead of throwing.
 */
package com.master.timewarp.database

import com.master.timewarp.api.RetrofitService
import com.master.timewarp.api.TrackingIpServer
import com.master.timewarp.dto.TrackingIpRequest
import com.master.timewarp.dto.TrackingIpResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit.Response
import kotlin.coroutines.CoroutineContext

object TrackingRepository {
  /**
   * Created on first access to the object and shared by both calls.
   */
  private val trackingIpService: TrackingIpServer = RetrofitService.getTrackingIpApi()

  private fun getTrackingIpRequest(isAdsTest: Boolean? = null): TrackingIpRequest {
    return TrackingIpRequest(
      "TimeWarp",
      "com.timewarpscanner.facescan.timewarp.warptime.tiktokfilter.bluelinefiltertiktok.slitscan.facescanner",
      "1.4.1",
      isAdsTest
    )
  }

  suspend fun startTrackingIp(isAdsTest: Boolean?): Result<Response<TrackingIpResponse>> {
    return withContext(getCoroutineContext()) {
      try {
        // The blocking execute runs on the IO dispatcher, so the caller's thread is not held.
        val response = trackingIpService.startTrackingIP(getTrackingIpRequest(isAdsTest)).execute()
        Result.success(response)
      } catch (e: Throwable) {
        // Only thrown exceptions become failures, and any HTTP response, whatever its status, is
        // wrapped as success.
        Result.failure(e)
      }
    }
  }

  suspend fun endTrackingIp(isAdsTest: Boolean?): Result<Response<TrackingIpResponse>> {
    return withContext(getCoroutineContext()) {
      try {
        val response = trackingIpService.endTrackingIP(getTrackingIpRequest(isAdsTest)).execute()
        Result.success(response)
      } catch (e: Throwable) {
        Result.failure(e)
      }
    }
  }

  private fun getCoroutineContext(): CoroutineContext {
    return Dispatchers.IO
  }
}
