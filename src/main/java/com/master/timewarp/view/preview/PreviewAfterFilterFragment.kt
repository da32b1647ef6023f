/*
 * Shows the media items passed in through navigation arguments as swipeable pages, and lets the
 * user save them, discard them, go to premium or open trending videos. The argument list is copied
 * into mediaItems and fed to SlidePagerAdapter. Page changes play the selected page fragment and
 * pause the others through OnPlayVideoCallback. The trending flow shares four fields between the
 * button handler and the LiveData observer: the button sets the flags and starts a fetch, and the
 * observer reacts to Loading, Success and Failure. Page fragments and the collapsible banner are
 * detached before the screen is left.
 */
package com.master.timewarp.view.preview

import android.app.ActivityOptions
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import androidx.viewpager2.widget.ViewPager2
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.master.timewarp.R
import com.master.timewarp.ads.PurchaseHelper
import com.master.timewarp.ads.detachCollapsible
import com.master.timewarp.ads.showCollapsibleAds
import com.master.timewarp.ads.showInterAds
import com.master.timewarp.base.BaseFragment
import com.master.timewarp.databinding.FragmentPreviewAfterFilterBinding
import com.master.timewarp.model.MediaItem
import com.master.timewarp.model.RemoteVideo
import com.master.timewarp.utils.DataState
import com.master.timewarp.utils.NetworkUtil
import com.master.timewarp.utils.logFirebaseEvent
import com.master.timewarp.utils.logd
import com.master.timewarp.utils.navigateSafe
import com.master.timewarp.utils.repeatOnLifecycleStartState
import com.master.timewarp.utils.requestWithRationale
import com.master.timewarp.view.adapter.SlidePagerAdapter
import com.master.timewarp.view.dialog.DiscardFileDialog
import com.master.timewarp.view.dialog.NoConnectionDialog
import com.master.timewarp.view.dialog.WaitingNetworkBottomSheetDialog
import com.master.timewarp.view.premium.PremiumManager
import com.master.timewarp.viewmodel.LocalMediaItemViewModel
import com.master.timewarp.viewmodel.TrendingViewModel
import java.io.File
import kotlinx.coroutines.launch

class PreviewAfterFilterFragment :
    BaseFragment<FragmentPreviewAfterFilterBinding>() {
    private val args by navArgs<PreviewAfterFilterFragmentArgs>()
    /**
     * Built in initView; initData and getFragmentInViewPager2 use it, so they must not run before
     * initView.
     */
    private lateinit var slideAdapter: SlidePagerAdapter
    /**
     * Scoped to the activity, so other screens in the same activity see the items that saveMedia
     * adds and deleteAllMedia removes.
     */
    private val localMediaItemViewModel by activityViewModels<LocalMediaItemViewModel>()
    /**
     * Scoped to the activity, so its LiveData outlives this view. A new observer is handed the
     * last value, but with pendingShowTrending false a replayed Success only clears trendingVideo.
     */
    private val trendingViewModel by activityViewModels<TrendingViewModel>()
    /**
     * Kept so that a Failure or Success can dismiss the sheet that the Loading state showed.
     */
    private var waitingNetworkBottomSheetDialog: WaitingNetworkBottomSheetDialog? = null


    /**
     * Counts user-started trending fetches on this screen since the last one that gave a usable
     * list.
     */
    private var reloadVideoTrending = 0
    /**
     * Caps fetches that give no usable list. Counter values 0, 1 and 2 each start a fetch and move
     * up by one; once it reaches 3, a tap shows the "try it later" toast instead.
     */
    private var tryReloadVideoTrendingMax = 3

    override fun getLayoutId(): Int {
        return R.layout.fragment_preview_after_filter
    }

    override fun getName(): String {
        return "PreviewAfterFilterScreen"
    }

    /**
     * Leaves at once for the camera if any item has an empty path. An empty argument list passes
     * the check and gives an empty pager.
     */
    override fun initData() {
        super.initData()
        if (args.mediaItems.any { it.path.isEmpty() }) {
            finish()
            return
        }
        // Clearing first keeps a repeated initData from duplicating items.
        mediaItems.clear()
        mediaItems.addAll(args.mediaItems)
        args.mediaItems.forEach { logd(it) }
        slideAdapter.updateList(mediaItems)
    }

    override fun addObserver() {
        super.addObserver()
        trendingViewModel.listRemoteVideoTrending.observe(viewLifecycleOwner) {
            when (it) {
                is DataState.Failure -> {
                    // Clearing the pending flag here means a later Success will not open trending
                    // by itself; the toast appears only for a user-started fetch.
                    pendingShowTrending = false
                    waitingNetworkBottomSheetDialog?.dismiss()
                    if (showingGetVideoTrendingState) {
                        Toast.makeText(requireContext(), "Oops, something went wrong!!", Toast.LENGTH_SHORT).show()
                    }
                    showingGetVideoTrendingState = false
                }

                is DataState.Loading -> {
                    // The waiting sheet appears only for a user-started fetch, once per fetch.
                    // Cancelling it clears pendingShowTrending, so the result that follows is dropped.
                    if (showingGetVideoTrendingState && waitingNetworkBottomSheetDialog?.isAdded != true) {
                        waitingNetworkBottomSheetDialog = WaitingNetworkBottomSheetDialog({
                            pendingShowTrending = false
                        }).apply {
                            showNow(this@PreviewAfterFilterFragment.childFragmentManager, null)
                        }
                    }
                }

                is DataState.Success -> {
                    // The list is cleared on every success and refilled only while the user is
                    // still waiting, and trending then opens. If the waiting sheet was cancelled,
                    // trendingVideo stays empty and the next tap fetches again.
                    trendingVideo.clear()
                    // A Success with a null or empty list keeps the counter, so repeated empty
                    // results still use up the three tries.
                    if (!it.data.isNullOrEmpty()) reloadVideoTrending = 0
                    if (pendingShowTrending) {
                        // Guarded so that an exception from dismissing the sheet does not stop the
                        // list from being filled.
                        try {
                            waitingNetworkBottomSheetDialog?.dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        it.data?.let { listRemoteVideo ->
                            trendingVideo.addAll(listRemoteVideo)
                        }
                        pendingShowTrending = false
                        // If the data was empty, nothing opens and no message is shown.
                        if (trendingVideo.isNotEmpty()) openReferTrending()
                    }
                    showingGetVideoTrendingState = false
                }
            }
        }
        // Collection restarts on each start, so the premium button follows purchase changes while
        // the screen is visible.
        repeatOnLifecycleStartState {
            launch {
                PurchaseHelper.isPurchased.collect {
                    binding.btPremium.isVisible = !it
                }
            }
        }
    }

    /**
     * The same list object is given to the adapter and to fullscreen preview, and is used to save,
     * delete and navigate to detail.
     */
    internal val mediaItems = arrayListOf<MediaItem>()

    override fun initView() {
        slideAdapter = SlidePagerAdapter(mediaItems, false, this) { it,view,startX,startY ->
            val activityOptions = ActivityOptions.makeScaleUpAnimation(view, startX, startY, 0, 0)
            // indexOf finds the first equal item, so equal duplicates open at the first one's
            // position, and a missing item gives -1.
            var getPosition = mediaItems.indexOf(it)
            PreviewFullScreenActivity.start(requireContext(), mediaItems, getPosition, activityOptions.toBundle())

        }
        binding.viewPager.adapter = slideAdapter
        // Turns off ViewPager2's saved-state restore, so page fragments are not brought back on
        // their own after recreation.
        binding.viewPager.isSaveEnabled = false
        // The banner is keyed "ID_Collap_Preview", and every exit path detaches it with the same
        // key.
        showCollapsibleAds(requireActivity(), binding.bannerAds, "ID_Collap_Preview")
    }

    override fun onPause() {
        logd("onpause")
        super.onPause()
    }

    override fun onStop() {
        logd("onStop")
        super.onStop()
    }


    /**
     * True from a user-started fetch until its Failure or Success; it gates the waiting sheet and
     * the failure toast.
     */
    private var showingGetVideoTrendingState = false
    /**
     * True while the user still waits to be taken to trending; it is cleared by a Failure, a
     * cancelled sheet or a handled Success.
     */
    internal var pendingShowTrending = false
    /**
     * When non-empty, a tap opens trending right away without fetching.
     */
    internal var trendingVideo = arrayListOf<RemoteVideo>()
    override fun addAction() {

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Before a page's fragment exists, the lookup gives null and every child is paused.
            // Child fragments that are not OnPlayVideoCallback, such as dialogs, fail the cast and
            // are skipped by the catch.
            override fun onPageSelected(position: Int) {
                childFragmentManager.fragments.forEach {
                    if (it == getFragmentInViewPager2(position)) {
                        try {
                            (it as OnPlayVideoCallback).play()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        try {
                            (it as OnPlayVideoCallback).pause()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })


        binding.btSave.setOnClickListener {
            logFirebaseEvent("Preview_Click_Save_Now")
            // Saving goes ahead only when every requested permission is granted.
            XXPermissions.with(this).permission(Permission.WRITE_EXTERNAL_STORAGE)
                .requestWithRationale { _, all ->
                    if (all) {


                        // The callback ignores its Boolean, so whether the copy worked has no
                        // effect here.
                        saveMedia {
                            pauseAllMedia()
                            // Non-purchasers see premium first. launchWhenResumed holds the
                            // interstitial and the move to detail until this fragment is resumed
                            // again after premium.
                            if (PurchaseHelper.isNotPurchased()) {
                                detachCollapsible("ID_Collap_Preview")
                                with(PremiumManager) {
                                    findNavController().navToPremium {
                                        lifecycleScope.launchWhenResumed {
                                            showInterAds(requireActivity(), "ID_Inter_Save") {
                                                // Page fragments are removed before leaving so no
                                                // player keeps running behind the detail screen.
                                                detachViewPager()
                                                findNavController().navigateSafe(
                                                    PreviewAfterFilterFragmentDirections.actionPreviewAfterFilterFragmentToDetailFilterFragment(
                                                        mediaItems.toTypedArray()
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            } else {
                                showInterAds(requireActivity(), "ID_Inter_Save") {
                                    detachViewPager()
                                    detachCollapsible("ID_Collap_Preview")
                                    findNavController().navigateSafe(
                                        PreviewAfterFilterFragmentDirections.actionPreviewAfterFilterFragmentToDetailFilterFragment(
                                            mediaItems.toTypedArray()
                                        )
                                    )
                                }
                            }

                        }
                    } else {
                        Toast.makeText(requireContext(), "Permission denied", Toast.LENGTH_SHORT)
                            .show()
                    }
                }


        }

        binding.btScanAgain.setOnClickListener {
            logFirebaseEvent("Preview_Click_Back")
            showDiscard()
        }
        binding.btPremium.setOnClickListener {
            detachViewPager()
            with(PremiumManager) {
                findNavController().navToPremium()
            }
        }

        binding.btReferTrending.setOnClickListener {
            logFirebaseEvent("Preview_Click_Refer_Trending")
            if (trendingVideo.isNotEmpty()) {
                openReferTrending()
            } else {
                // Offline taps do not count against the fetch cap.
                if (NetworkUtil.hasConnect()) {
                    if (reloadVideoTrending < tryReloadVideoTrendingMax) {
                        // The flags are set only where a fetch starts, so a refused or offline
                        // tap leaves nothing waiting for a later result.
                        showingGetVideoTrendingState = true
                        pendingShowTrending = true
                        trendingViewModel.getTrendingVideo()
                        reloadVideoTrending++
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Oops, something went wrong!! Please try it later",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    NoConnectionDialog({}, {}).apply {
                        show(this@PreviewAfterFilterFragment.childFragmentManager, null)
                        // Runs the show transaction at once so the dialog is attached before
                        // setMessage.
                        this@PreviewAfterFilterFragment.childFragmentManager.executePendingTransactions()
                        setMessage(
                            this@PreviewAfterFilterFragment.getString(R.string.no_internet_connection_please_turn_on_this))
                    }
                }
            }
        }

        // Registered disabled and tied to the view lifecycle; when enabled, back acts like the
        // scan-again button and asks before discarding.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {

            if (isEnabled) {
                binding.btScanAgain.performClick()
            }
        }
    }

    /**
     * Passes the first video as the selected one plus the whole list; both callers make sure
     * trendingVideo is not empty, so index 0 exists.
     */
    private fun openReferTrending() {
        detachCollapsible("ID_Collap_Preview")
        showInterAds(requireActivity(), "ID_Inter_Preview_Trending"){
            findNavController().navigate(PreviewAfterFilterFragmentDirections.actionPreviewAfterFilterFragmentToPlayingTrendingFragment(
                trendingVideo[0],
                trendingVideo.toTypedArray()
            ))
        }
    }

    /**
     * Copies every item one after another on the calling thread, then calls back with true
     * regardless of result.
     */
    private fun saveMedia(function: (success: Boolean) -> Unit) {

        mediaItems.forEach {
            saveMedia(it)
        }
        function.invoke(true)
    }

    /**
     * Type 0 goes to an image path, any other type to a video path. The copy, not the source, is
     * registered with the view model.
     */
    private fun saveMedia(mediaItem: MediaItem) {
        val pathDest =
            if (mediaItem.type == 0) PreviewActivity.getImageFilePath() else PreviewActivity.getVideoFilePath()
        PreviewActivity.copyFile(File(mediaItem.path), File(pathDest))
        localMediaItemViewModel.add(MediaItem(pathDest, mediaItem.type))
    }


    /**
     * Only onDiscard acts: it deletes the files, then finishes once the fragment is resumed, so
     * navigation waits until the dialog is gone.
     */
    private fun showDiscard() {
        DiscardFileDialog.newInstance().apply {
            setCallback(object : DiscardFileDialog.ICallback {
                override fun onDiscard() {
                    deleteAllMedia()
                    this@PreviewAfterFilterFragment.lifecycleScope.launchWhenResumed {
                        finish()
                    }
                }

                override fun onSave() {
                }

            })
            show(this@PreviewAfterFilterFragment.childFragmentManager, null)
        }
    }

    /**
     * The result of File.delete is ignored, so an item is removed from the view model even if its
     * file stays on disk.
     */
    private fun deleteAllMedia() {
        mediaItems.forEach {
            File(it.path).delete()
            localMediaItemViewModel.delete(it)
        }
    }

    // ViewPager2 tags its page fragments as "f" + item id
    private fun getFragmentInViewPager2(pos: Int): Fragment? {
        // Gives null when the page at pos has no fragment yet.
        return childFragmentManager.findFragmentByTag("f" + (slideAdapter.getItemId(pos)))

    }

    /**
     * Returns to the camera screen, popping everything above it but keeping the camera screen
     * itself.
     */
    override fun finish() {
        detachCollapsible("ID_Collap_Preview")
        detachViewPager()
        findNavController().navigateSafe(
            R.id.cameraXFragment,
            navOptions = navOptions {
                popUpTo(R.id.cameraXFragment) {
                    inclusive = false
                }
            })
    }

    /**
     * Covers exits that do not pass through finish or the save and trending paths.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        detachViewPager()
        detachCollapsible("ID_Collap_Preview")
    }

    /**
     * Removes every child fragment in one transaction, open dialogs included. An exception from
     * the commit, such as one after state was saved, is caught and only logged.
     */
    internal fun detachViewPager() {
        try {
            childFragmentManager.beginTransaction().let { transaction ->
                childFragmentManager.fragments.forEach {
                    transaction.remove(it)
                }
                transaction.commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called before the save flow leaves, so no page keeps playing during premium or the
     * interstitial.
     */
    internal fun pauseAllMedia() {
        childFragmentManager.fragments.forEach {
            if(it is OnPlayVideoCallback){
                it.pause()
            }
        }
    }

    companion object {
        const val NAME = "preview_after_filter"
    }
}
