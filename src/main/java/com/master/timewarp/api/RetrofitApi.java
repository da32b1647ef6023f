/*
 * Declares three GET endpoints resolved against Retrofit's base URL; leading slashes resolve from
 * the host root.
 */
package com.master.timewarp.api;

import com.master.timewarp.dto.DataEmojiResponse;
import com.master.timewarp.dto.ScanVideoResponse;

import retrofit.Call;
import retrofit.http.GET;

public interface RetrofitApi {
    @GET("trendingvideo.json")
    Call<ScanVideoResponse> getScanVideo();

    @GET("/emoji/all")
    Call<ScanVideoResponse> getEmojiVideo();

    @GET("/dataemoji/all")
    Call<DataEmojiResponse> getDataEmoji();
}
