/*
 * Holds the main screen's navigation state and events. Tab handlers set homeUiRoute, remember the
 * last gallery sub-tab in retainGalleryRoute, and append the route to HomeUiState through the
 * postValue helper. Moves to the camera or the trending player are sent as Event objects on
 * sideEffect. On creation it loads scan videos into trendingVideo, and loads again whenever the
 * network becomes available while that list is still empty.
 */
package com.master.timewarp.view.main

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.master.timewarp.database.RemoteVideoRepository
import com.master.timewarp.model.RemoteVideo
import com.master.timewarp.utils.Event
import com.master.timewarp.utils.NetworkUtil
import com.master.timewarp.utils.asLiveData
import com.master.timewarp.utils.eventOf
import com.master.timewarp.utils.logd
import com.master.timewarp.utils.mutableLiveDataOf
import com.master.timewarp.utils.postValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {

    data class HomeUiState(var showCollapsible: Boolean = true) {

        /**
         * Starts with HomeTrending and only ever grows, so last() in currentRoute always has an
         * element; each selection appends, even one that repeats the current route.
         */
        private val routes: MutableList<HomeUiRoute> = mutableListOf(HomeUiRoute.HomeTrending)
        val currentRoute: HomeUiRoute
            get() = routes.last()

        fun isTopTrending(): Boolean {
            return currentRoute is HomeUiRoute.TopTrend
        }

        fun isPhoto(): Boolean {
            return currentRoute is HomeUiRoute.GalleryImage
        }

        fun isVideo(): Boolean {
            return currentRoute is HomeUiRoute.GalleryVideo
        }

        fun setCurrentRoute(route: HomeUiRoute) {
            routes.add(route)
        }
    }

    sealed class HomeUiRoute {
        object HomeTrending : HomeUiRoute() {
            /**
             * Because this property is inside an object, the bundle exists once per process and
             * outlives any single ViewModel.
             */
            val state: Bundle = bundleOf()
        }

        /**
         * Grouping the three gallery tabs here lets retainGalleryRoute hold only one of them,
         * never HomeTrending.
         */
        open class GalleryRoute : HomeUiRoute()

        object GalleryImage : GalleryRoute()
        object GalleryVideo : GalleryRoute()
        object TopTrend : GalleryRoute()
    }

    val homeUiState: MutableLiveData<HomeUiState> = mutableLiveDataOf(HomeUiState())
    var homeUiRoute: HomeUiRoute = HomeUiRoute.HomeTrending
    /**
     * Remembers the last gallery sub-tab so that returning to the gallery reopens it; it is
     * GalleryImage until a gallery tab is picked.
     */
    var retainGalleryRoute: HomeUiRoute.GalleryRoute = HomeUiRoute.GalleryImage

    private val _sideEffect = mutableLiveDataOf<Event<MainSideEffect>>()
    val sideEffect: LiveData<Event<MainSideEffect>> = _sideEffect.asLiveData()
    private var request: RequestShowCameraEvent? = null

    private val trendingVideo: MutableList<RemoteVideo> = mutableListOf()


    sealed class MainSideEffect {
        class ToTrendingDetail(val vid: RemoteVideo, val videos: List<RemoteVideo>) :
            MainSideEffect()

        class ToCamera(
            val fromWhere: String? = null,
            val hasTrending: Boolean = false,
            val remoteVideo: RemoteVideo? = null
        ) : MainSideEffect()
    }

    init {
        // The first fetch starts on IO, and the child launch keeps collecting network availability
        // until viewModelScope is cancelled with the ViewModel.
        viewModelScope.launch(Dispatchers.IO) {
            fetchScanVideo()
            launch {
                // Retry loading once the network comes back while the list is still empty
                NetworkUtil.isAvailableFlow().collect {
                    if (it && trendingVideo.isEmpty()) {
                        fetchScanVideo()
                    }
                }
            }
        }
    }


    fun toCamera(fromWhere: String? = null, hasTrending: Boolean = false, remoteVideo: RemoteVideo? = null) {
        // Each call emits a new ToCamera wrapped by eventOf, with the three arguments passed
        // through unchanged.
        _sideEffect.postValue(
            eventOf(
                MainSideEffect.ToCamera(
                    fromWhere = fromWhere, hasTrending = hasTrending, remoteVideo = remoteVideo
                )
            )
        )
    }


    fun toTrendingDetail(video: RemoteVideo, videos: List<RemoteVideo>) {
        // The player gets the list the user tapped in, wherever that list was fetched.
        _sideEffect.postValue(eventOf(MainSideEffect.ToTrendingDetail(video, videos)))
    }

    fun onHomeTrendingSelected() {
        homeUiRoute = HomeUiRoute.HomeTrending
        // Appends HomeTrending to the state held by homeUiState, so observers see currentRoute
        // become HomeTrending.
        homeUiState.postValue {
            setCurrentRoute(homeUiRoute)
        }
    }

    fun onGalleryImageSelected() {
        // Setting retainGalleryRoute first makes a later onGallerySelected reopen the image tab.
        retainGalleryRoute = HomeUiRoute.GalleryImage
        homeUiRoute = retainGalleryRoute
        homeUiState.postValue {
            setCurrentRoute(homeUiRoute)
        }
    }

    fun onGalleryVideoSelected() {
        retainGalleryRoute = HomeUiRoute.GalleryVideo
        homeUiRoute = retainGalleryRoute
        homeUiState.postValue {
            setCurrentRoute(homeUiRoute)
        }
    }

    fun onTopTrendSelected() {
        retainGalleryRoute = HomeUiRoute.TopTrend
        homeUiRoute = retainGalleryRoute
        homeUiState.postValue {
            setCurrentRoute(homeUiRoute)
        }
    }

    fun onGallerySelected() {
        homeUiRoute = retainGalleryRoute
        // For example, after onGalleryVideoSelected and then onHomeTrendingSelected,
        // retainGalleryRoute is still GalleryVideo. This branch therefore calls
        // onGalleryVideoSelected, which stores the same route and appends GalleryVideo again.
        when (retainGalleryRoute) {
            HomeUiRoute.GalleryImage -> {
                onGalleryImageSelected()
            }

            HomeUiRoute.GalleryVideo -> {
                onGalleryVideoSelected()
            }

            HomeUiRoute.TopTrend -> {
                onTopTrendSelected()
            }
        }
    }

    fun saveStateHomeTrendingRecycleView(state: Parcelable?) {

        (homeUiRoute as? HomeUiRoute.HomeTrending)?.apply {
            // This runs only while the current route is HomeTrending. The list's scroll state is
            // stored under "list_trending_state", replacing any earlier value, and a null state is
            // stored as null.
            this.state.putParcelable("list_trending_state", state)
        }

    }

    data class RequestShowCameraEvent(
        val fromWhere: String? = null,
        val hasTrending: Boolean = false,
        val remoteVideo: RemoteVideo? = null
    )

    private fun fetchScanVideo() {
        RemoteVideoRepository.getScanVideo { it ->
            viewModelScope.launch {
                logd("getTrendingVideo in MainViewModel, it = ${it}, data = ${it.data}")
                it.whenSuccess { success ->
                    success.data?.let { list ->
                        if (list.isNotEmpty()) {
                            trendingVideo.clear()
                            trendingVideo.addAll(list)
                        }
                    }
                }
            }
        }
    }

}
