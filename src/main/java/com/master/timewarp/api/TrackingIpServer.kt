/*
 * Retrofit interface with two calls taking the same TrackingIpRequest body: a POST to now/v1/ip
 * and a PUT to its endpoint subpath.
 */
package com.master.timewarp.api

import com.master.timewarp.dto.TrackingIpRequest
import com.master.timewarp.dto.TrackingIpResponse

import retrofit.Call
import retrofit.http.Body
import retrofit.http.POST
import retrofit.http.PUT

interface TrackingIpServer {

    /**
     * Returns an unexecuted Call that the caller must execute or enqueue.
     */
    @POST("now/v1/ip")
    fun startTrackingIP(@Body trackingIpRequest: TrackingIpRequest): Call<TrackingIpResponse>

    @PUT("now/v1/ip/endpoint")
    fun endTrackingIP(@Body trackingIpRequest: TrackingIpRequest): Call<TrackingIpResponse>
}
