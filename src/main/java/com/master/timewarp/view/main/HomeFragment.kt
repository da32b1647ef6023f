/*
 * Builds the home screen, which holds a two-page pager driven by a bottom navigation bar, a camera
 * button, a native ad slot and one-time prompts for an app update and a rating. initView sets up
 * the views and picks one of two colour schemes from SharePreferenceExt.configColor, and addAction
 * wires the clicks. addObserver ties the title, navigation side effects and the ad slot to
 * MainViewModel, which is shared with the activity. The pager page and the checked menu item are
 * kept in step through the view model route and a page-change callback. onResume and onPause pair
 * network observation, and onResume also drives the update and rate prompts.
 */
package com.master.timewarp.view.main

import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.ads.pro.base.NativeAds
import com.google.android.gms.tasks.Task
import com.hjq.permissions.XXPermissions
import com.master.timewarp.BuildConfig
import com.master.timewarp.R
import com.master.timewarp.ads.CollapsibleManager
import com.master.timewarp.ads.PurchaseHelper
import com.master.timewarp.ads.showNativeAds
import com.master.timewarp.base.BaseFragment
import com.master.timewarp.databinding.FragmentHomeBinding
import com.master.timewarp.rate.RateUtil
import com.master.timewarp.utils.NetworkUtil
import com.master.timewarp.utils.SharePreferenceExt
import com.master.timewarp.utils.color
import com.master.timewarp.utils.getDp
import com.master.timewarp.utils.gone
import com.master.timewarp.utils.logFirebaseEvent
import com.master.timewarp.utils.logd
import com.master.timewarp.utils.navigateSafe
import com.master.timewarp.utils.repeatOnLifecycleStartState
import com.master.timewarp.utils.requestWithRationale
import com.master.timewarp.utils.visible
import com.master.timewarp.view.adapter.ViewPagerMainAdapter
import com.master.timewarp.view.dialog.ExitAppDialog
import com.master.timewarp.view.trending.IHomeView
import com.brinedor.update.UpdateUtils
import kotlinx.coroutines.launch

// Kept for the whole process so the update prompt and rate dialog appear only once
private var showPushUpdate: Boolean = false
private var showRate: Boolean = false

/**
 * Implements IHomeView so other screens can query the camera button position through
 * getCameraButtonYOffset.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>(), IHomeView {

    private var viewPagerAdapter: ViewPagerMainAdapter? = null
    /**
     * The view model is scoped to the activity, so the route and side effects outlive this
     * fragment's view.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * Holds the loaded native ad, or null when none is loaded or the user has purchased; a null
     * value is what lets the purchase collector start a new load.
     */
    var native_: NativeAds<*>? = null
    override fun getLayoutId() = R.layout.fragment_home
    override fun getName() = "HomeScreen"

    override fun initView() {

        // The adapter uses the fragment lifecycle and childFragmentManager, so its pages are owned
        // by this fragment.
        viewPagerAdapter = ViewPagerMainAdapter(childFragmentManager, lifecycle)
        binding.viewPager.adapter = viewPagerAdapter
        // Saving is disabled and the page is instead restored from the view model route in
        // onViewStateRestored.
        binding.viewPager.isSaveEnabled = false
        // Swiping is disabled, so the page changes only through the bottom bar or setCurrentItem
        // calls.
        binding.viewPager.isUserInputEnabled = false

        binding.bottomNavigationView.background = null

        // configColor switches the menu, text colour, icon tint, camera icon and ripple variant
        // together, so the two schemes stay consistent.
        binding.bottomNavigationView.inflateMenu(
            if (SharePreferenceExt.configColor) R.menu.menu_bottom_bar_new
            else R.menu.menu_bottom_bar
        )

        binding.bottomNavigationView.itemTextColor =
            ColorStateList.valueOf(
                if (SharePreferenceExt.configColor) color("#F54E4A")
                else color("#3168C9")
            )
        // A null tint list in the alternate scheme keeps the menu icons' own colours.
        binding.bottomNavigationView.itemIconTintList =
            if (SharePreferenceExt.configColor) null
            else ColorStateList.valueOf(color("#3168C9"))

        binding.btCamera.setImageResource(
            if (SharePreferenceExt.configColor) R.drawable.ic_camera_new else R.drawable.ic_camera
        )
        // Exactly one of the two ripple views is visible at a time, and only that one keeps
        // animating, so the hidden one does no work.
        binding.ripple.apply {
            visibility = if (SharePreferenceExt.configColor) View.GONE else View.VISIBLE
            if (visibility == View.VISIBLE) startRippleAnimation() else stopRippleAnimation()
            logd("Ripple visible: ${visibility == View.VISIBLE}")
        }
        binding.rippleNew.apply {
            visibility = if (SharePreferenceExt.configColor) View.VISIBLE else View.GONE
            if (visibility == View.VISIBLE) startRippleAnimation() else stopRippleAnimation()
            logd("Ripple New visible: ${visibility == View.VISIBLE}")
        }

    }

    private fun fcmTokenResult(task: Task<String?>) {
        if (!task.isSuccessful) {
            Log.w("MyFirebase", "Fetching FCM registration token failed", task.exception)
            return
        }
        val token = task.result
        Log.d("MyFirebase", token!!)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Every route other than HomeTrending, including both gallery routes and TopTrend, maps to
        // page 2, and passing false skips the scroll animation.
        binding.viewPager.setCurrentItem(
            if (mainViewModel.homeUiRoute is MainViewModel.HomeUiRoute.HomeTrending) 0
            else 2, false
        )
    }


    override fun addAction() {

        // With a limit of 1, the page next to the current one stays created while it is off
        // screen.
        binding.viewPager.offscreenPageLimit = 1

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Any page other than 0 checks menu item 2, so the bar follows programmatic page
            // changes such as the one made in onViewStateRestored.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    binding.bottomNavigationView.menu.getItem(0).isChecked = true
                } else {
                    binding.bottomNavigationView.menu.getItem(2).isChecked = true
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })


        // Every item other than trending is treated as gallery; updating the view model route here
        // is what later restores the same page and drives the title text.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener { menuItem ->
            if (menuItem.itemId == R.id.trending) {
                binding.viewPager.setCurrentItem(0)
                mainViewModel.onHomeTrendingSelected()
                logFirebaseEvent("Home_Click_Trending")
            } else {
                binding.viewPager.setCurrentItem(2)
                mainViewModel.onGallerySelected()
                logFirebaseEvent("Home_Click_Gallery")
            }
            // Returning true lets the bar show the tapped item as selected.
            return@setOnNavigationItemSelectedListener true
        }

        binding.btCamera.setOnClickListener {
            logFirebaseEvent("Home_Click_Camera")
            showCamera(false,"home")
        }
        binding.btMenu.setOnClickListener {
            logFirebaseEvent("Home_Click_Settings")
            findNavController().navigateSafe(HomeFragmentDirections.actionHomeFragmentToSettingFragment())
        }
        binding.btTutorial.setOnClickListener {
            findNavController().navigateSafe(R.id.scanTutorialFragment)
        }
    }

    /**
     * Both camera and audio are needed, so the check fails if either one is denied.
     */
    private fun isCameraPermissionGranted(): Boolean {
        val result = ContextCompat.checkSelfPermission(
            requireContext(),
            android.Manifest.permission.CAMERA
        )
        val permissionAudio = ContextCompat.checkSelfPermission(
            requireContext(),
            android.Manifest.permission.RECORD_AUDIO
        )
        return result != PackageManager.PERMISSION_DENIED && permissionAudio != PackageManager.PERMISSION_DENIED
    }

    /**
     * When permissions are granted, toCameraFirst routes to the tutorial screen instead of the
     * camera screen. Otherwise both permissions are requested, and on full grant the method calls
     * itself again, which now passes the check and navigates.
     */
    fun showCamera(hasTrending: Boolean, fromWhere: String?) {
        if (isCameraPermissionGranted()) {
            if (SharePreferenceExt.toCameraFirst) {
                findNavController().navigateSafe(R.id.scanTutorialFragment)
            } else {
                findNavController().navigateSafe(R.id.cameraXFragment)
            }
        } else {
            XXPermissions.with(this)
                .permission(
                    android.Manifest.permission.RECORD_AUDIO,
                    android.Manifest.permission.CAMERA
                )
                .requestWithRationale { _, allGranted ->
                    if (allGranted) {
                        // hasTrending and fromWhere are passed on unchanged to the retry.
                        showCamera(hasTrending,fromWhere)
                    } else {
                        Toast.makeText(requireContext(), "Permission is denied!", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registration is tied to the view lifecycle owner and undone in onPause, so observation
        // only lasts while the screen is resumed.
        NetworkUtil.observeNetwork(viewLifecycleOwner, hasConnectChangeAction)
        initPushUpdate()
    }

    override fun onPause() {
        super.onPause()
        NetworkUtil.unObserveNetwork(viewLifecycleOwner)
    }

    override fun addObserver() {
        super.addObserver()
        // The title follows the current route, and a route that matches none of these branches
        // leaves the previous title in place.
        mainViewModel.homeUiState.observe(viewLifecycleOwner) { state ->
            val route = state.currentRoute
            if (route is MainViewModel.HomeUiRoute.HomeTrending) {
                binding.tvTitle.text = getString(R.string.trending_videos)
            } else if (route is MainViewModel.HomeUiRoute.GalleryVideo || route is MainViewModel.HomeUiRoute.GalleryImage) {
                binding.tvTitle.text = getString(R.string.gallery)
            } else if (route is MainViewModel.HomeUiRoute.TopTrend) {
                binding.tvTitle.text = getString(R.string.top_trend)
            }
        }

        // A null event is skipped; otherwise the side effect is read through getValueIfNotHandle
        // and turned into navigation.
        mainViewModel.sideEffect.observe(viewLifecycleOwner) { event ->
            event?.getValueIfNotHandle { sideEffect ->
                when (sideEffect) {
                    is MainViewModel.MainSideEffect.ToTrendingDetail -> {
                        findNavController().navigate(
                            HomeFragmentDirections.actionHomeFragmentToPlayingTrendingFragment(
                                sideEffect.vid, sideEffect.videos.toTypedArray()
                            )
                        )
                    }

                    is MainViewModel.MainSideEffect.ToCamera -> {
                        showCamera(sideEffect.hasTrending,sideEffect.fromWhere)
                    }
                }
            }
        }

        // Collection is restarted each time the lifecycle reaches STARTED, so the ad slot
        // re-checks purchase state after the screen returns to the foreground.
        repeatOnLifecycleStartState {
            launch {
                PurchaseHelper.isPurchased().collect {
                    // After a purchase, the ad is destroyed and nulled and the container is
                    // emptied and hidden, so a later false emission can load a new ad.
                    if (it) {
                        native_?.destroyAds()
                        native_ = null
                        binding.adContainer.removeAllViews()
                        binding.adContainer.gone()
                    } else {
                        // The null check stops repeated false emissions or lifecycle restarts from
                        // loading a second ad on top of a live one.
                        if (native_ == null) {
                            binding.adContainer.visible()
                            native_ =
                                this@HomeFragment.showNativeAds("N_Home", binding.adContainer, {
                                    // The restyle is posted to the container so it runs after the
                                    // ad view has been added, and the safe calls skip views that
                                    // the ad layout lacks.
                                    binding.adContainer.post {
                                        binding.adContainer.findViewById<Button>(R.id.ad_call_to_action)?.backgroundTintList =
                                            ColorStateList.valueOf(
                                                color(
                                                    if (SharePreferenceExt.configColor) "#F87C56" else "#3168C9"
                                                )
                                            )
                                        binding.adContainer.findViewById<AppCompatImageView>(R.id.imgIconAds)
                                            ?.setImageResource(
                                                if (SharePreferenceExt.configColor) R.drawable.ic_ads_style_106_new
                                                else R.drawable.ic_ads_style_106
                                            )
                                    }
                                })
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the ad together with the view and nulls the field, so a recreated view loads a
        // new one.
        native_?.destroyAds()
        native_ = null
        CollapsibleManager.detach("ID_Collap_Home_Trendings")
    }

    private val hasConnectChangeAction = {

    }

    override fun onBackPressed(): Boolean {
        // The rate prompt is shown at the exit position, and its callback opens the exit dialog,
        // whose confirm action finishes the activity.
        RateUtil.showRate(requireContext(), childFragmentManager, RateUtil.Position.ID_Exit) {
            ExitAppDialog { requireActivity().finish() }.show(childFragmentManager, null)
        }
        // The method always returns true, whatever the dialogs do.
        return true
    }

    override fun getCameraButtonYOffset(): Int {
        // Gives the vertical distance from the camera button to the ad container plus getDp(4),
        // truncated to an Int; for example, ad y 1800 minus button y 1600 plus a getDp(4) of 12
        // gives 212.
        return (binding.adContainer.y - binding.btCamera.y + getDp(4)).toInt()
    }

    /**
     * The first call in a process shows the update prompt and sets the flag, and nothing else
     * happens on that call. Later resumes show the rate prompt once, but only when openAppCount is
     * exactly 2, so any other count never shows it in that process.
     */
    private fun initPushUpdate() {
        if (showPushUpdate) {
            if (!showRate && SharePreferenceExt.openAppCount == 2) {
                showRate = true
                RateUtil.showRate(
                    requireContext(),
                    childFragmentManager,
                    RateUtil.Position.ID_Open_App
                )
            }

        } else {
            val appName = getString(R.string.app_name)
            // VERSION_CODE, the launcher icon and the app name are passed on for the update
            // prompt, together with false and null.
            UpdateUtils.show(
                requireActivity() as AppCompatActivity,
                BuildConfig.VERSION_CODE,
                R.mipmap.ic_launcher,
                appName,
                false,
                null
            )
            showPushUpdate = true
        }
    }

}
