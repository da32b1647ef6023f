/*
 * Runs the camera scan screen. It prepares the camera preview, a hidden bottom sheet of trending
 * videos, an ExoPlayer for a chosen sound and the ads, and turns taps into updates on
 * CameraXViewModel. Changes come back through that view model's LiveData and are passed, field by
 * field, to handler objects built once with this fragment. initView requests permissions only when
 * a connection is present; otherwise, and whenever the network is lost later, a no-connection
 * child fragment covers the screen. Leaving by close or back detaches the collapsible banner and
 * navigates home.
 */
package com.master.timewarp.view.scan

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.SeekBar
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.ads.pro.base.NativeAds
import com.hjq.permissions.XXPermissions
import com.master.gpuv.camerarecorder.CaptureMode
import com.master.gpuv.camerarecorder.Orient
import com.master.timewarp.R
import com.master.timewarp.ads.AdsPosition
import com.master.timewarp.ads.detachCollapsible
import com.master.timewarp.ads.showCollapsibleAds
import com.master.timewarp.ads.showNativeAds
import com.master.timewarp.base.BaseFragment
import com.master.timewarp.databinding.ActivityCameraXactivityBinding
import com.master.timewarp.model.RemoteVideo
import com.master.timewarp.utils.DataState
import com.master.timewarp.utils.NetworkUtil
import com.master.timewarp.utils.gone
import com.master.timewarp.utils.navigateSafe
import com.master.timewarp.utils.observe
import com.master.timewarp.utils.postValue
import com.master.timewarp.utils.requestWithRationale
import com.master.timewarp.utils.visible
import com.master.timewarp.view.fragment.NoConnectionFragment
import com.master.timewarp.view.premium.PremiumManager
import com.master.timewarp.viewmodel.LocalMediaItemViewModel
import com.master.timewarp.viewmodel.TrendingViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CameraXFragment : BaseFragment<ActivityCameraXactivityBinding>() {
    val binding: ActivityCameraXactivityBinding
        get() = super.binding

    val cameraXViewModel: CameraXViewModel by createViewModelLazy(
        CameraXViewModel::class,
        ActivityViewModelStore(this),
        ActivityExtras(null, this),
        ActivityFactory(this)
    )
    private val soundViewModel: SoundViewModel by createViewModelLazy(
        SoundViewModel::class,
        SecondActivityViewModelStore(this),
        SecondActivityExtras(null, this),
        SecondActivityFactory(this)
    )
    /**
     * Both are activity-scoped, so the local media list and the trending videos are shared with
     * other fragments of the same activity.
     */
    private val localMediaItemViewModel by activityViewModels<LocalMediaItemViewModel>()
    private val trendingViewModel by activityViewModels<TrendingViewModel>()
    /**
     * hasTrending from the navigation arguments decides in initView whether trending videos are
     * fetched.
     */
    private val args by NavArgsLazy(CameraXFragmentArgs::class, FragmentArguments(this))

    var native: NativeAds<*>? = null
    var sheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * The click handler receives this same list object, so addObserver refills it in place with
     * clear and addAll instead of replacing it.
     */
    private val remoteVideos = arrayListOf<RemoteVideo>()
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    val adapter by lazy {
        BottomSheetTrendingAdapter(requireContext(), TrendingVideoClickHandler(this, remoteVideos))
    }
    /**
     * Created in initView and released in onDestroyView; touching it before initView throws an
     * uninitialized-property error.
     */
    lateinit var exoPlayer: ExoPlayer
    var hasSound = false

    /**
     * Built once per fragment instance, while observers are added per view, so the same handler
     * objects serve every view this fragment creates.
     */
    private val filterStateHandler = FilterStateHandler(this)
    private val cameraInfoLoadingHandler = CameraInfoLoadingHandler(this)
    private val showCaptureModeHandler = ShowCaptureModeHandler(this)
    private val executeDelayTimeHandler = ExecuteDelayTimeHandler(this)
    private val executeSwitchOrientHandler = ExecuteSwitchOrientHandler(this)
    private val speedUiUpdater = SpeedUiUpdater(this)
    private val sheetVisibilityHandler = SheetVisibilityHandler(this)
    private val setPreviewBitmapHandler = SetPreviewBitmapHandler(this)

    override fun getLayoutId(): Int = R.layout.activity_camera_xactivity

    override fun getName(): String = "CameraScreen"

    override fun initView() {
        exoPlayer = ExoPlayer.Builder(requireContext()).build()
        // The view model reads its frames from a TextureView, so the preview must not use a
        // SurfaceView.
        binding.previewCamera.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        // The sheet takes the root of the sheet include, which this layout must contain or the !!
        // throws, and starts hidden.
        sheetBehavior = BottomSheetBehavior.from(binding.sheet!!.root)
        sheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        cameraXViewModel.hasTrending = args.hasTrending
        if (args.hasTrending) trendingViewModel.getTrendingVideo()
        // Without a connection the permission request is put off, and the no-connection page is
        // shown with InitViewFirstFinish as its back action.
        if (NetworkUtil.hasConnect()) {
            requestCameraPermissions()
        } else {
            showNoConnection(InitViewFirstFinish(this))
        }
        // The banner is attached under this id and finish detaches it with the same id, so the two
        // strings must match.
        showCollapsibleAds(requireActivity(), binding.bannerAds, "ID_Collap_Camera")
    }

    private fun showNoConnection(onBack: (NoConnectionFragment) -> Unit) {
        binding.noConnection.visible()
        // The tag check keeps repeated calls, such as each lost-network emission, from stacking
        // fragments. The container is still made visible every time, and a repeat call keeps the
        // first fragment's back action and drops the new onBack.
        if (childFragmentManager.findFragmentByTag("no_connection") == null) {
            val fragment = NoConnectionFragment()
            fragment.setOnBackPress(onBack)
            childFragmentManager.beginTransaction()
                .replace(binding.noConnection.id, fragment, "no_connection")
                .commit()
        }
    }

    override fun addAction() {
        binding.btClose.setOnClickListener { finish() }
        binding.btPremium.setOnClickListener {
            // navToPremium is a NavController extension declared inside PremiumManager, so with
            // brings it into scope.
            with(PremiumManager) { findNavController().navToPremium() }
        }
        binding.btStartFilter.setOnClickListener {
            hideCameraControls()
            cameraXViewModel.startFilter(binding.previewCamera, binding.view)
        }
        binding.btSwitchCam.setOnClickListener {
            cameraXViewModel.switchCam(binding.previewCamera, viewLifecycleOwner)
        }
        binding.btSwitchType.setOnClickListener { cameraXViewModel.changeCaptureMode() }
        binding.btOrient.setOnClickListener { cameraXViewModel.cameraxUiState.postValue(ChangeOrient) }
        // The delay and speed popups are exclusive: opening one hides the other, and tapping the
        // same button again closes it.
        binding.btTimeDuration.setOnClickListener {
            binding.popSpeed.gone()
            binding.popDelay.visibility = if (binding.popDelay.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.btScanSpeed.setOnClickListener {
            binding.popDelay.gone()
            binding.popSpeed.visibility = if (binding.popSpeed.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // Each delay button posts its seconds and closes the popup. None of them posts 0, which
        // executeDelayTime shows as Off.
        mapOf(
            binding.btDelay3s to 3,
            binding.btDelay5s to 5,
            binding.btDelay10s to 10,
            binding.btDelay15s to 15
        ).forEach { (button, delay) ->
            button.setOnClickListener {
                cameraXViewModel.cameraxUiState.postValue(ChangeDelayTime(delay))
                binding.popDelay.gone()
            }
        }
        binding.seekSpeed.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags by the user post a speed change, so progress set from code does not
                // loop back into the state.
                if (fromUser) {
                    cameraXViewModel.cameraxUiState.postValue(ChangeScanSpeed(progress))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.btChooseSound.setOnClickListener {
            findNavController().navigateSafe(CameraXFragmentDirections.actionCameraXFragmentToChooseSoundFragment())
        }
        binding.btGallery.setOnClickListener {
            cameraXViewModel.lastMedia.value?.let {
                findNavController().navigateSafe(CameraXFragmentDirections.actionCameraXFragmentToAllGalleryFragment(it))
            }
        }
    }

    override fun addObserver() {
        // Every emission walks all the state fields, whatever part changed, and passes each
        // through getValueIfNotHandle to its stored handler.
        cameraXViewModel.cameraxUiState.observe(viewLifecycleOwner) { state ->
            state.filterState.getValueIfNotHandle(filterStateHandler, filterStateHandler)
            state.cameraInfo.getValueIfNotHandle(cameraInfoLoadingHandler, cameraInfoLoadingHandler)
            // Unlike the fields above, errors get null as the first handler and a new
            // ShowErrorToastHandler on each emission.
            state.cameraError.getValueIfNotHandle(null, ShowErrorToastHandler(this))
            state.showTrendingBottomSheet.getValueIfNotHandle(sheetVisibilityHandler, sheetVisibilityHandler)
            state.filterInfo.value.let {
                it.captureMode.getValueIfNotHandle(showCaptureModeHandler, showCaptureModeHandler)
                it.delayTime.getValueIfNotHandle(executeDelayTimeHandler, executeDelayTimeHandler)
                it.orient.getValueIfNotHandle(executeSwitchOrientHandler, executeSwitchOrientHandler)
                it.speed.getValueIfNotHandle(speedUiUpdater, speedUiUpdater)
            }
        }
        cameraXViewModel.updatePreview.observe(viewLifecycleOwner) {
            it.getValueIfNotHandle(setPreviewBitmapHandler, setPreviewBitmapHandler)
        }
        cameraXViewModel.delayTime.observe(viewLifecycleOwner) {
            // Any positive value shows the countdown as the value over 1000; zero or less hides
            // it.
            if (it > 0) {
                binding.tvDelayCountDown.text = "${it / 1000}"
                binding.tvDelayCountDown.visible()
            } else {
                binding.tvDelayCountDown.gone()
            }
        }
        cameraXViewModel.stopFilterEvent.observe(viewLifecycleOwner) {
            it.getValueIfNotHandle(null, PreviewAfterFilterNavigation(this))
        }
        cameraXViewModel.lastMedia.observe(viewLifecycleOwner) {
            if (it == null) {
                binding.btGallery.setImageResource(R.drawable.ic_empty_photo)
            } else {
                Glide.with(this).load(it.path).into(binding.btGallery)
            }
        }
        // The view model itself is the observer of the local media list.
        localMediaItemViewModel.mediaLocal.observe(viewLifecycleOwner, cameraXViewModel)
        soundViewModel.chosenSound.observe(viewLifecycleOwner) {
            // A chosen sound is set on the view model and preloaded into the player. A null value
            // leaves the previous sound and hasSound as they were.
            if (it != null) {
                cameraXViewModel.soundPath = it.pathSound
                hasSound = true
                exoPlayer.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(it.pathSound))))
                exoPlayer.prepare()
            }
        }
        trendingViewModel.listRemoteVideoTrending.observe(viewLifecycleOwner) {
            // Only successful loads refill the sheet; loading and failure keep the previous
            // videos, and null data becomes an empty list.
            if (it is DataState.Success) {
                remoteVideos.clear()
                remoteVideos.addAll(it.data.orEmpty())
                adapter.submitList(it.data.orEmpty())
            }
        }
        // Collection runs only while the view is started, and isAvailableFlow sends the current
        // state first. So this runs again at every start, each time with a freshly registered
        // callback.
        observe(viewLifecycleOwner, NetworkUtil.isAvailableFlow()) { available ->
            if (available) {
                viewLifecycleOwner.lifecycleScope.launch { NoConnectionCheck(this@CameraXFragment).run() }
            } else {
                showNoConnection(InitViewSecondFinish(this))
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { PremiumWatcher(this@CameraXFragment).run() }
    }

    fun loadNativeAds() {
        native = showNativeAds(AdsPosition.N_Camera, binding.frNativeAds)
    }

    fun showCameraControls() {
        binding.option.visible()
        binding.bottomUi.visible()
    }

    fun hideCameraControls() {
        binding.popDelay.gone()
        binding.popSpeed.gone()
        binding.option.gone()
        binding.bottomUi.gone()
    }

    fun showCaptureMode(mode: CaptureMode) {
        // Only VIDEO counts as video; any other mode gets the photo icon and hides the sound
        // button.
        val isVideo = mode == CaptureMode.VIDEO
        binding.btSwitchType.setImageResource(if (isVideo) R.drawable.ic_type_video else R.drawable.ic_type_photo)
        binding.tvCaptureModeDescription.text = if (isVideo) getString(R.string.video) else "Photo"
        binding.btChooseSound.visibility = if (isVideo) View.VISIBLE else View.GONE
    }

    fun executeDelayTime(delay: Int) {
        // For example, 0 reads Off and unselects the timer button, 10 reads 10s and selects
        // btDelay10s, and a value like 7 selects none of the four.
        binding.tvDelayTime.text = if (delay == 0) "Off" else "${delay}s"
        binding.btTimeDuration.isSelected = delay != 0
        binding.btDelay3s.isSelected = delay == 3
        binding.btDelay5s.isSelected = delay == 5
        binding.btDelay10s.isSelected = delay == 10
        binding.btDelay15s.isSelected = delay == 15
    }

    fun executeSwitchOrient(orient: Orient) {
        binding.btOrient.setImageResource(
            if (orient == Orient.VERTICAL) R.drawable.ic_orient_vertical else R.drawable.ic_orient_horizontal
        )
    }

    /**
     * Checks the current grants without asking; it is true only if camera and microphone are both
     * granted.
     */
    fun isRequiredPermissionsGranted(): Boolean = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Both permissions are asked for at once. onGranted runs only if all were granted, a partial
     * grant gets the toast, and a permanent denial also brings up the rationale dialog.
     */
    fun requestRequiredPermissions(onGranted: () -> Unit) {
        XXPermissions.with(this)
            .permission(*REQUIRED_PERMISSIONS)
            .requestWithRationale { _, allGranted ->
                if (allGranted) onGranted() else toastShort("Permission denied")
            }
    }

    override fun onBackPressed(): Boolean {
        // While a filter runs, back stops it and resets the UI state instead of leaving; both
        // branches report the event as consumed.
        if (cameraXViewModel.isRunningFilter) {
            cameraXViewModel.forceStopFilter()
            cameraXViewModel.cameraxUiState.postValue { resetCameraState }
        } else {
            finish()
        }
        return true
    }

    override fun finish() {
        // Detaches the banner added in initView, then goes home single-top with the pop set up by
        // PopToHome. navigateSafe drops the call if home is not reachable from the current
        // destination.
        super.finish()
        detachCollapsible("ID_Collap_Camera")
        findNavController().navigateSafe(
            CameraXFragmentDirections.actionCameraXFragmentToHomeFragment(),
            navOptions {
                PopToHome(this)
                launchSingleTop = true
            }
        )
    }

    override fun onDestroyView() {
        // Resets the scan line, so the next scan starts from the top; the recorder exists only once
        // a camera has been bound.
        if (cameraXViewModel.preview != null) cameraXViewModel.forceStopFilter()
        // The player belongs to the view: initView builds a new one for each view, so this one is
        // released here.
        exoPlayer.release()
        native?.destroyAds()
        native = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The same array drives the grant check and the request, so adding a permission here
         * affects both.
         */
        private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }
}

/**
 * Asks for the permissions again once the connection is back; the camera starts when they are
 * granted.
 */
fun noConnectionRetry(cameraFragment: CameraXFragment): suspend CoroutineScope.() -> Unit = {
    cameraFragment.requestCameraPermissions()
}
