/*
 * Keeps which of the three TopTrendingState tabs is selected, starting on TopTrending, and exposes
 * it read-only.
 */
package com.master.timewarp.view.trending.top_trend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.master.timewarp.utils.asLiveData

class TopTrendingContainerViewModel : ViewModel() {
    private val _topTrendingState =
        MutableLiveData<TopTrendingState>(TopTrendingState.TopTrending)
    val topTrendingState: LiveData<TopTrendingState> = _topTrendingState.asLiveData()

    fun onSelectState(state: TopTrendingState) {
        if (state != _topTrendingState.value) {
            // postValue applies later, so reading the value right after this call may still return
            // the previous state.
            _topTrendingState.postValue(state)
        }
    }

    fun isTopTrendingShow(): Boolean {
        return _topTrendingState.value is TopTrendingState.TopTrending
    }
}
