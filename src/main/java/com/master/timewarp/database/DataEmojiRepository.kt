/*
 * Keeps a list of emoji data in shared preferences and refreshes it from a Retrofit call. A caller
 * of getDataEmojis may get a cached result at once and then a second result when the request ends.
 * getDataEmoji answers only from the cache, so it finds nothing until a fetch has stored data.
 */
package com.master.timewarp.database

import com.master.timewarp.api.RetrofitService
import com.master.timewarp.dto.DataEmojiResponse
import com.master.timewarp.model.DataEmoji
import com.master.timewarp.utils.DataState
import com.master.timewarp.utils.SharePreferenceExt
import retrofit.Callback
import retrofit.Response
import retrofit.Retrofit

class DataEmojiRepository {
    private fun getLocal() = SharePreferenceExt.dataEmoji

    private fun setLocal(value: List<DataEmoji>) {
        SharePreferenceExt.dataEmoji = value
    }

    fun getDataEmoji(importId: String): DataEmoji? {
        // Returns the first cached item whose importId matches, or null when the cache is absent
        // or has no match.
        return getLocal()?.firstOrNull{it.importId == importId}
    }

    fun getDataEmojis(onResult: (DataState<List<DataEmoji>>) -> Unit) {
        // A non-empty cache is reported before the request, so the same callback can later receive
        // a Failure after this Success.
        getLocal()?.let {
            if (it.isNotEmpty()) {
                onResult(DataState.Success(data = it))
            }
        }
        RetrofitService.getApi().getDataEmoji().enqueue(
            object : Callback<DataEmojiResponse> {
                override fun onResponse(
                    response: Response<DataEmojiResponse?>?,
                    retrofit: Retrofit?
                ) {
                    if (response != null) {
                        if (response.isSuccess) {
                            val localTemp = getLocal()
                            if (localTemp.isNullOrEmpty()) {
                                val body =
                                    response.body()?.data ?: return onResult(DataState.Failure("Unknown error occurred"))
                                setLocal(body)
                                // Reads back the stored list so the caller gets what the cache now
                                // holds.
                                onResult(DataState.Success(data = getLocal()!!))
                            }
                            else {
                                // Only the remote items missing locally decide whether the cache is replaced
                                val body =
                                    ArrayList(response.body()?.data ?: return onResult(
                                        DataState.Failure("Unknown error occurred")
                                    ))
                                body.removeAll(localTemp)
                                // Example: remote [A, B, C] and cache [A, B] leave [C], so the
                                // cache becomes the full remote list; no result is sent from this
                                // branch.
                                if (body.isNotEmpty()) {
                                    setLocal(response.body()!!.data)
                                }
                            }
                        } else {
                            onResult(DataState.Failure("Unknown error occurred"))
                        }
                    } else {
                        onResult(DataState.Failure("Unknown error occurred"))
                    }
                }

                override fun onFailure(t: Throwable?) {
                    onResult(DataState.Failure("Unknown error occurred"))
                }
            }
        )
    }
}
