/*
 * Fetches two kinds of remote video lists through Retrofit and reports each to a callback as
 * Loading, then Success or Failure. The items of both lists are tagged with a FilterType and
 * sorted by ascending video id. The emoji list is kept in a shared field once fetched, so later
 * calls answer without a request, while the scan list is requested on every call.
 */
package com.master.timewarp.database

import com.master.timewarp.api.RetrofitService
import com.master.timewarp.dto.ScanVideoResponse
import com.master.timewarp.model.RemoteVideo
import com.master.timewarp.utils.DataState
import com.master.timewarp.utils.logd
import com.master.timewarp.view.scan.FilterType
import retrofit.Callback
import retrofit.Response
import retrofit.Retrofit

object RemoteVideoRepository {
    /**
     * Assigned only on the failure paths of getScanVideo; a successful scan is passed to the
     * callback but not stored here.
     */
    var remoteScanVideo: DataState<List<RemoteVideo>> = DataState.Loading
    /**
     * Holds the last emoji result; only a Success stops getEmojiVideo from requesting again, so
     * after a Failure the next call retries.
     */
    var remoteEmojiVideo: DataState<List<RemoteVideo>> = DataState.Loading

    fun getScanVideo(onChangeState: (DataState<List<RemoteVideo>>) -> Unit) {
        onChangeState(DataState.Loading)

        RetrofitService.getApi().getScanVideo().enqueue(object : Callback<ScanVideoResponse> {
            override fun onResponse(response: Response<ScanVideoResponse>, retrofit: Retrofit) {
                if (response.isSuccess) {
                    if (response.body() != null) {
                        logd(response.body()!!.data)
                        // These imports are left out of the scan list
                        val list = response.body()!!.data.mapNotNull {
                            if (it.importId in listOf("ID46", "ID27"))
                                null
                            else {
                                it.typeVideo = FilterType.SCAN
                                it
                            }
                        }
                        // Requires every kept item to have a video id, since the !! throws
                        // otherwise. Example: ids 3, 1, 2 come out as 1, 2, 3.
                        val sorted = ArrayList(list).sortedWith { first, second ->
                            first.getVideoId()!!.compareTo(second.getVideoId()!!)
                        }
                        onChangeState(DataState.Success(data = sorted))
                    } else {
                        remoteScanVideo = DataState.Failure()
                        onChangeState(remoteScanVideo)
                    }
                } else {
                    remoteScanVideo = DataState.Failure()
                    onChangeState(remoteScanVideo)
                }
            }

            override fun onFailure(t: Throwable?) {
                t?.printStackTrace()
                remoteScanVideo = DataState.Failure()
                onChangeState(remoteScanVideo)
            }
        })
    }

    fun getEmojiVideo(onChangeState: (DataState<List<RemoteVideo>>) -> Unit) {
        // A stored Success is replayed without Loading or a network call.
        if (remoteEmojiVideo is DataState.Success)
            onChangeState(remoteEmojiVideo)
        else {
            onChangeState(DataState.Loading)

            RetrofitService.getApi().getEmojiVideo().enqueue(object : Callback<ScanVideoResponse> {
                override fun onResponse(response: Response<ScanVideoResponse>, retrofit: Retrofit) {
                    if (response.isSuccess) {
                        // A null body or data list ends here with a Failure, and remoteEmojiVideo
                        // keeps its previous value.
                        val list = response.body()?.data?.map {
                            it.typeVideo = FilterType.EMOJI; it
                        } ?: return onChangeState(DataState.Failure("Unknown error occurred"))
                        // Items without an id are ordered as if their id were 0
                        val sorted = ArrayList(list).sortedWith { first, second ->
                            (first.getVideoId() ?: 0).compareTo(second.getVideoId() ?: 0)
                        }
                        // Storing the sorted list is what lets later calls skip the request.
                        remoteEmojiVideo = DataState.Success(data = sorted)
                        onChangeState(remoteEmojiVideo)
                    } else {
                        remoteEmojiVideo = DataState.Failure()
                        onChangeState(remoteEmojiVideo)
                    }
                }

                override fun onFailure(t: Throwable?) {
                    t?.printStackTrace()
                    remoteEmojiVideo = DataState.Failure()
                    onChangeState(remoteEmojiVideo)
                }
            })
        }
    }
}
