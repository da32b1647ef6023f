/*
 * Shows a list of captured media items in a swipeable pager, with buttons to share the current
 * item, retake, go back or open the premium screen. The items come from the navigation arguments,
 * and initView builds the pager adapter from them. addObserver ties the premium button to purchase
 * state, and addAction wires the pager and the buttons. Each page change stores the selected
 * index, which the share methods read, and asks the pager's fragments to play or pause. Retake,
 * back and the system back key show an interstitial and then call finish, which clears the pager
 * fragments and returns to the camera screen.
 */
package com.master.timewarp.view.preview

import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import androidx.viewpager2.widget.ViewPager2
import com.master.timewarp.R
import com.master.timewarp.ads.PurchaseHelper
import com.master.timewarp.ads.detachCollapsible
import com.master.timewarp.ads.showCollapsibleAds
import com.master.timewarp.ads.showInterAds
import com.master.timewarp.base.BaseFragment
import com.master.timewarp.databinding.FragmentDetailFilterBinding
import com.master.timewarp.model.MediaItem
import com.master.timewarp.rate.RateUtil
import com.master.timewarp.utils.logFirebaseEvent
import com.master.timewarp.utils.navigateSafe
import com.master.timewarp.utils.repeatOnLifecycleStartState
import com.master.timewarp.utils.setOnClickListenerWithScaleAnimation
import com.master.timewarp.view.adapter.SlidePagerAdapter
import com.master.timewarp.view.premium.PremiumManager
import java.io.File
import kotlinx.coroutines.launch

class DetailFilterFragment : BaseFragment<FragmentDetailFilterBinding>() {

    companion object {
        const val NAME = "detail_filter"
    }

    private val navArgs: DetailFilterFragmentArgs by navArgs()

    private lateinit var slideAdapter: SlidePagerAdapter

    /**
     * Lives on the fragment instance rather than the view, so when the view is rebuilt from the
     * back stack the rate prompt is not shown again.
     */
    private var isInitBefore = false

    /**
     * Written only by onPageSelected and read by shareCurrentMedia, so it starts at 0 and sharing
     * targets the first item until a page is selected.
     */
    private var currentMediaIndex = 0

    private var mediaItems: MutableList<MediaItem> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.fragment_detail_filter
    }

    override fun getName(): String {
        return "DetailScreen"
    }

    override fun initView() {
        // A single item with an empty path ends the screen before the adapter is built, so the
        // pager and share code only ever see non-empty paths.
        if (navArgs.mediaItems.any { it.path.isEmpty() }) {
            finish()
            return
        }

        mediaItems = navArgs.mediaItems.toMutableList()

        slideAdapter = SlidePagerAdapter(
            mediaItems,
            false,
            this
        ) { it, view, startX, startY ->
            val optionsBundle = ActivityOptions.makeScaleUpAnimation(
                view, startX, startY, 0, 0
            ).toBundle()

            // This local shadows the field, so opening full screen does not change the index used
            // for sharing; indexOf matches by equality and gives -1 for an item not in the list.
            val currentMediaIndex = mediaItems.indexOf(it)

            PreviewFullScreenActivity.start(
                requireContext(),
                mediaItems,
                currentMediaIndex,
                optionsBundle
            )
        }

        binding.viewPager.adapter = slideAdapter

        showCollapsibleAds(
            requireActivity(), binding.bannerAds,
            "ID_Collap_More"
        )

        if (!isInitBefore) {
            RateUtil.showRate(
                context = requireContext(),
                fragmentManager = childFragmentManager,
                position = RateUtil.Position.ID_Camera_Scan
            )

            isInitBefore = true
        }
        // Turns off the pager's own state saving, so a rebuilt view starts from the new adapter
        // instead of restoring earlier pages.
        binding.viewPager.isSaveEnabled = false
    }

    override fun addObserver() {
        super.addObserver()

        // The collector runs while the view is at least started and is restarted on each return to
        // that state.
        repeatOnLifecycleStartState {
            launch {
                PurchaseHelper.isPurchased.collect {
                    binding.btPremium.isVisible = !it // if not purchased, show
                }
            }
        }
    }

    override fun addAction() {
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Kept in step with the visible page so the share buttons act on the item the user
                // sees.
                currentMediaIndex = position

                // Every child fragment is checked, and any that does not implement
                // OnPlayVideoCallback throws ClassCastException, which is caught and printed;
                // matching by fragment equality means only the page at this position plays and all
                // other pages are paused.
                childFragmentManager.fragments.forEach { fragment ->
                    if (fragment
                        == getFragmentInViewPager2(position)
                    ) {
                        try {
                            (fragment as OnPlayVideoCallback).play()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        try {
                            (fragment as OnPlayVideoCallback).pause()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        binding.btRetake.setOnClickListenerWithScaleAnimation {
            logFirebaseEvent("Preview_Click_Retake")
            // finish runs from the ad callback, so leaving waits until the interstitial flow
            // completes.
            requireActivity().showInterAds("ID_Inter_Retake") {
                finish()
            }
        }

        binding.btBack.setOnClickListener {
            requireActivity().showInterAds("ID_Inter_Retake") {
                finish()
            }
        }

        binding.btShareTikTok.setOnClickListener {
            logFirebaseEvent("Preview_click_share_TikTok")
            // Two package names are passed; shareMedia tries the first and falls back to the
            // second only if no activity matches.
            shareCurrentMedia("com.ss.android.ugc.trill", "com.zhiliaoapp.musically")
        }
        binding.btShareInstagram.setOnClickListener {
            logFirebaseEvent("Preview_click_share_Instagram")
            shareCurrentMedia("com.instagram.android")
        }
        binding.btShareMessage.setOnClickListener {
            logFirebaseEvent("Preview_click_share_Messenger")
            shareCurrentMedia("com.facebook.orca")
        }
        binding.btShareFacebook.setOnClickListener {
            logFirebaseEvent("Preview_click_share_Facebook")
            shareCurrentMedia("com.facebook.katana")
        }
        binding.btShareWhatsapp.setOnClickListener {
            logFirebaseEvent("Preview_click_share_Whatsapp")
            shareCurrentMedia("com.whatsapp")
        }
        binding.btShareMore.setOnClickListener {
            logFirebaseEvent("Preview_click_share_More")
            // No package names means shareMedia shows the system chooser instead of targeting one
            // app.
            shareCurrentMedia()
        }

        // Bound to the view lifecycle, so the callback is removed with the view; system back
        // reuses the back button's click path, with its ad and finish.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            if (this.isEnabled) {
                binding.btBack.performClick()
            }
        }

        binding.btPremium.setOnClickListener {
            // The pager's child fragments are removed before leaving for the premium screen, as
            // finish also does.
            detachViewPager()

            with(PremiumManager) {
                findNavController().navToPremium {
                }
            }
        }
    }

    private fun getFragmentInViewPager2(position: Int): Fragment? {
        // Uses the tag scheme ViewPager2's fragment adapter gives its pages, "f" followed by the
        // item id; null when the page fragment has not been created.
        return (childFragmentManager.findFragmentByTag("f" + slideAdapter.getItemId(position)))
    }

    private fun shareCurrentMedia(vararg packageName: String) {
        File(mediaItems[currentMediaIndex].path).shareMedia(*packageName)
    }

    /**
     * For example, with two packages where the first is not installed, the first attempt throws
     * ActivityNotFoundException, shows the toast, and the loop goes on to start the second; a
     * success returns at once, so later packages are not tried.
     */
    private fun File.shareMedia(vararg packageName: String) {
        try {
            // The authority is the app's package name plus ".provider" and must match the
            // FileProvider declared for the app; a file outside the provider's configured paths
            // makes this throw, which the outer catch prints.
            val uri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".provider",
                this
            )

            try {
                val share =
                    ShareCompat.IntentBuilder(requireActivity()) /* The from Activity */
                        .setType(requireContext().contentResolver.getType(uri))
                        .setStream(uri)
                        .intent

                // Read and write grants let the receiving app open the content URI without holding
                // storage permission.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                if (packageName.isNotEmpty()) {
                    packageName.forEach {
                        try {
                            share.setPackage(it)
                            startActivity(share)
                            return
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                            Toast.makeText(
                                requireContext(),
                                "Unable to share because we don't found this app in your device",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    val chooserIntent = Intent.createChooser(share, "Share File")
                    // FLAG_ACTIVITY_NEW_TASK is added to the existing flags, so the grants that
                    // createChooser copied onto this intent are kept alongside the inner ones.
                    chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(chooserIntent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the superclass teardown so the pager's child fragments and the collapsible
        // banner are released with the view.
        detachViewPager()
        detachCollapsible("ID_Collap_More")
    }

    override fun finish() {
        detachViewPager()
        // popUpTo with inclusive false clears the back stack down to the camera screen but keeps
        // that screen, so there is no back path into this preview.
        findNavController().navigateSafe(
            DetailFilterFragmentDirections.actionDetailFilterFragmentToCameraXFragment(),
            navOptions {
                popUpTo(R.id.cameraXFragment) {
                    inclusive = false
                }
            }
        )
    }

    override fun onBackPressed(): Boolean {
        finish()
        // Returning true marks the back event as handled once finish has navigated away.
        return true
    }

    private fun detachViewPager() {
        try {
            val fm = childFragmentManager
            // All child fragments are removed in one transaction; commit is asynchronous, and a
            // failure such as committing after state is saved is caught and printed.
            val ft = fm.beginTransaction()
            for (f in fm.fragments) {
                ft.remove(f)
            }
            ft.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
