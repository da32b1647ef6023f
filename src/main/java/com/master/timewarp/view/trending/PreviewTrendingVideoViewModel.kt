/*
 * Holds the trending videos being previewed and the index to start from, and decides when the
 * push-to-camera popup is due. A screen calls setListVideo with the fetched list and the tapped
 * video, then reports scrolling through onScrollTo or onScroll. Both post a true Event to
 * showPushToCameraEvent; the observer answers with onShowedPushPopup, which posts false again.
 */
package com.master.timewarp.view.trending

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.master.timewarp.model.MediaItem
import com.master.timewarp.model.RemoteVideo
import com.master.timewarp.utils.Event
import com.master.timewarp.utils.SharePreferenceExt
import com.master.timewarp.utils.eventOf
import com.master.timewarp.utils.mutableLiveDataOf

class PreviewTrendingVideoViewModel(
) : ViewModel() {
  var currentIndex = 0
  var trendingVideos: MutableList<RemoteVideo> = mutableListOf()

  private var scrollTrendingVideoCount = 0

  val showPushToCameraEvent: MutableLiveData<Event<Boolean>> = mutableLiveDataOf(eventOf(false))

  var onVideoChanged: OnVideoChanged? = null

  fun setListVideo(videos: List<RemoteVideo>, startVideo: RemoteVideo) {
    // Appends rather than replaces, so a second call keeps the earlier videos ahead of the new
    // ones.
    trendingVideos.addAll(videos)

    mixAdsToTrendingVideo()

    setStartWatchVideo(startVideo)
  }

  private fun setStartWatchVideo(startVideo: RemoteVideo) {
    // indexOf takes the first equal element and gives -1 when startVideo is not in the list.
    this.currentIndex = trendingVideos.indexOf(startVideo)
  }

  interface OnVideoChanged {
    fun onChange(listItemTemp: List<MediaItem>, position: Int)
  }

  /**
   * [position] = [position] + 1 nếu [position] % 3 == 0 thì hiện thì show __Popup Push To Camera__
   */
  fun onScrollTo(position: Int) {
    // Fires on every third position counting from one: positions 2, 5 and 8 give 3, 6 and 9.
    if ((position + 1) % 3 == 0) showPushToCameraEvent.postValue(eventOf(true))
  }

  fun onScroll() {
    // With the preference off the counter is left untouched, so scrolls made then never count
    // toward the popup.
    if (!SharePreferenceExt.showPopupPushToCameraFromTrending) return

    scrollTrendingVideoCount += 1
    /**
     * Mỗi 3 lần scroll là thực hiện hiện [showPushToCameraEvent]
     */
    if (scrollTrendingVideoCount % 3 == 0 && scrollTrendingVideoCount != 0)
      showPushToCameraEvent.postValue(eventOf(true))
  }

  fun onShowedPushPopup() {
    showPushToCameraEvent.postValue(eventOf(false))
  }

  fun resetOnScrollCount() {
    scrollTrendingVideoCount = 0
  }

  fun onClickTryNow() {
  }

  private fun mixAdsToTrendingVideo() {
  }
}
