/*
 * Loads the trending remote videos into LiveData as a DataState and warms caches for them. The
 * fetch starts as soon as the ViewModel is created. Each result the repository delivers is posted
 * to observers first. Then a background job preloads thumbnails through Glide and, on success, the
 * video data through ExoDataSourceManager.
 */
package com.master.timewarp.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.master.timewarp.TimeWarpApplication
import com.master.timewarp.cache.ExoDataSourceManager
import com.master.timewarp.database.RemoteVideoRepository
import com.master.timewarp.model.RemoteVideo
import com.master.timewarp.utils.DataState
import com.master.timewarp.utils.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TrendingViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds Loading, then whatever state the repository callback delivers; observers read the list
     * from its data field.
     */
    val listRemoteVideoTrending = MutableLiveData<DataState<List<RemoteVideo>>>()

    init {
        getTrendingVideo()
    }

    fun getTrendingVideo() {
        // Posted before the fetch starts, so observers see Loading ahead of any result.
        listRemoteVideoTrending.postValue(DataState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            // The callback may be invoked off the main thread, so the result is delivered with
            // postValue rather than setValue.
            RemoteVideoRepository.getScanVideo { data ->
                listRemoteVideoTrending.postValue(data)
                // Runs in GlobalScope, so this preloading is not cancelled when the ViewModel is
                // cleared.
                GlobalScope.launch(Dispatchers.IO) {
                    data.data?.let { list ->
                        list.first<RemoteVideo>(10) {
                            Glide.with(getApplication<Application>() as TimeWarpApplication)
                                .load(it.thumbnail).preload()
                        }
                    }
                    // Only a Success result is sent to the video preloader, and its data is
                    // assumed to be non-null there.
                    if (data is DataState.Success) {
                        val exoDataSourceManager = ExoDataSourceManager.getInstance()
                        exoDataSourceManager.preload(data.data!!)
                    }
                }
            }
        }
    }

}
