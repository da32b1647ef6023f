/*
 * Builds a scan effect from the camera: after an optional countdown, strips of successive live
 * frames are copied one band at a time into a persistent result bitmap, so each band keeps the
 * moment the scan line passed it. initCamera tears down old use cases and asynchronously reaches
 * bindPreview, which recreates the recorder, binds a Preview for the chosen lens and builds an
 * ImageAnalysis whose ImageCapture analyzer shares the strip logic with filter(). Only the Preview
 * is passed to bindToLifecycle here. startFilter must follow a successful bind; it runs the
 * countdown, starts video recording in video mode and launches the scan. The frame loops share
 * isFiltering, lineCount and resultBitmap, and stopFilter ends the scan once lineCount reaches the
 * width or height, saving the result and posting media through stopFilterEvent.
 */
package com.master.timewarp.view.scan

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Image
import android.util.Log
import android.util.Size
import android.view.TextureView
import android.view.View

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.common.util.concurrent.ListenableFuture
import com.master.gpuv.camerarecorder.CaptureMode
import com.master.gpuv.camerarecorder.LensFacing
import com.master.gpuv.camerarecorder.Orient
import com.master.timewarp.camera.filter.Filter
import com.master.timewarp.camera.recorder.Recorder
import com.master.timewarp.model.MediaItem
import com.master.timewarp.utils.Bitmaps
import com.master.timewarp.utils.Event
import com.master.timewarp.utils.SharePrefUtil
import com.master.timewarp.utils.eventOf
import com.master.timewarp.utils.logFirebaseEvent
import com.master.timewarp.utils.mutableLiveDataOf
import com.master.timewarp.utils.postValue
import com.master.timewarp.utils.toFile
import com.master.timewarp.view.scan.sound.muxing
import com.master.timewarp.view.scan.state.CameraUiState
import com.master.timewarp.view.scan.state.FilterInfo

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.Executors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CameraXViewModel(savedStateHandle: SavedStateHandle) : ViewModel(), Observer<List<MediaItem>> {

    /**
     * Every frame is fetched at this size and the result bitmap matches it. resolutionSize is
     * computed once at construction, so later changes to these two vars do not reach the CameraX
     * target resolution.
     */
    var resolutionWidth = 480
    var resolutionHeight = 640
    val resolutionSize = Size(resolutionWidth, resolutionHeight)
    /**
     * These stay 0 until capture() copies them from recorderView, and scaleBitmapIntoPreview sizes
     * its output from them.
     */
    private var previewWidth = 0
    private var previewHeight = 0

    /**
     * A 1x1 placeholder posted through updatePreview to blank the overlay whenever no scan is
     * running.
     */
    val emptyBitmap by lazy { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) }
    val updatePreview = MutableLiveData<Event<Bitmap>>()
    /**
     * Limits the automatic lens fallback in trySwitchCam to one attempt for the life of this view
     * model.
     */
    private var trySwitchCamBefore = false

    var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    var cameraProvider: ProcessCameraProvider? = null

    var filter: Filter? = null
    var preview: Preview? = null

    var imageAnalysis: ImageAnalysis? = null
    var camera: Camera? = null
    var cameraSelector: CameraSelector? = null
    private lateinit var recorder: Recorder

    var filterType = FilterType.SCAN
    var filterInfo: FilterInfo = FilterInfo()
    /**
     * The setter mirrors every change into cameraxUiState as a fresh event so observers react to
     * it.
     */
    var hasTrending = false
        set(value) {
            field = value
            cameraxUiState.postValue { hasTrending = eventOf(value) }
        }
    /**
     * The initial state is built from filterInfo and hasTrending as they are at construction;
     * later edits go through postValue blocks.
     */
    val cameraxUiState: MutableLiveData<CameraUiState> = mutableLiveDataOf(
        CameraUiState(
            filterInfo = eventOf(filterInfo),
            hasTrending = eventOf(hasTrending)
        )
    )

    /**
     * Carries the finished media: the photo alone, or the video followed by the photo, because
     * stopFilter reverses the list in video mode.
     */
    val stopFilterEvent = MutableLiveData<Event<List<MediaItem>>>()
    /**
     * Holds the newest existing png in photo mode or the newest existing mp4 in video mode, and
     * null when none is found.
     */
    var lastMedia = MutableLiveData<MediaItem>()
    private var lastImage: MediaItem? = null
    private var lastVideo: MediaItem? = null
    /**
     * The list is walked in saved order (oldest first) and each match overwrites the last, so the
     * kept png and mp4 are the newest existing ones. Paths whose file is gone are skipped.
     */
    override fun onChanged(mediaItems: List<MediaItem>) {
        val mediaList = mediaItems.toMutableList()
        lastImage = null
        lastVideo = null
        for (media in mediaList) {
            File(media.path).let { file ->
                if (!file.exists())
                    return@let
                if (file.path.endsWith(".png")) {
                    lastImage = media
                }
                if (file.path.endsWith(".mp4")) {
                    lastVideo = media
                }
            }
        }
        // Republishes lastMedia for the mode in effect; captureMode must already hold a value or
        // the assertion throws.
        onCameraModeChanged(filterInfo.captureMode.value!!)
    }

    /**
     * Same scan as onChanged, but a null list simply clears both picks, so the current mode then
     * posts null.
     */
    fun onLocalMediaChanged(mediaItems: List<MediaItem>?) {
        val mediaList = mediaItems?.toMutableList()
        lastImage = null
        lastVideo = null
        if (mediaList != null) {
            for (media in mediaList) {
                File(media.path).let { file ->
                    if (!file.exists())
                        return@let
                    if (file.path.endsWith(".png")) {
                        lastImage = media
                    }
                    if (file.path.endsWith(".mp4")) {
                        lastVideo = media
                    }
                }
            }
        }
        onCameraModeChanged(filterInfo.captureMode.value!!)
    }

    /**
     * Modes other than PHOTO and VIDEO post nothing, so lastMedia keeps its previous value.
     */
    private fun onCameraModeChanged(mode: CaptureMode) {
        when (mode) {
            CaptureMode.PHOTO -> lastMedia.postValue(lastImage)
            CaptureMode.VIDEO -> lastMedia.postValue(lastVideo)
            else -> {}
        }
    }

    /**
     * Reads through three non-null assertions, so the UI state, its filterInfo and the orient
     * event must all be set before any frame is processed.
     */
    val warpDirection: Orient
        get() {
            return cameraxUiState.value!!.filterInfo.value!!.orient.value!!
        }

    /**
     * Remaining countdown in milliseconds while runDelayThread runs, and -1 when no countdown is
     * active.
     */
    var delayTime = mutableLiveDataOf(-1)
    private var isRunDelayTime = false
    var soundPath = ""
    /**
     * True during the countdown or the scan; updatePreview uses it to decide whether real frames
     * or the blank bitmap are published.
     */
    val isRunningFilter: Boolean
        get() {
            return isRunDelayTime || isFiltering
        }

    /**
     * Old provider, preview and analysis are released before a new provider is requested, so
     * repeated calls do not stack use cases. bindPreview runs from the future's listener on a new
     * cached pool and then moves to the main thread.
     */
    fun initCamera(previewView: PreviewView, viewLifecycleOwner: LifecycleOwner) {
        cameraProvider?.unbindAll()
        cameraProvider = null
        preview?.onUnbind()
        preview = null
        cameraSelector = null
        // onUnbind is only called when the analysis is still attached to a camera.
        imageAnalysis?.takeIf { it.camera != null }?.onUnbind()
        imageAnalysis?.clearAnalyzer()
        imageAnalysis = null
        cameraProviderFuture = ProcessCameraProvider.getInstance(previewView.context)
        cameraProviderFuture!!.addListener(
            { bindPreview(previewView, viewLifecycleOwner) },
            Executors.newCachedThreadPool()
        )
    }

    private fun bindPreview(
        previewView: PreviewView,
        viewLifecycleOwner: LifecycleOwner,
    ) {
        // The work runs on Main because bindToLifecycle and LiveData.observe must be called from
        // the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            // The recorder pulls the current filtered frame and reports when recording has started
            if (::recorder.isInitialized) {
                // The old recorder is destroyed before it is replaced, so only one recorder is
                // alive at a time.
                recorder.destroy()
            }
            recorder = Recorder(previewView.context, BindPreviewBitmapProvider(this@CameraXViewModel), BindPreviewStarted(this@CameraXViewModel))
            recorder.initRecorder()
            cameraProviderFuture?.let {
                cameraxUiState.postValue { resetCameraState }
                // On the listener path the future has already completed, so get() returns without
                // waiting.
                cameraProvider = it.get()
                preview = Preview.Builder().setTargetResolution(resolutionSize).build()
                preview!!.setSurfaceProvider(previewView.surfaceProvider)
                // The lens comes from the UI state, which switchCam and the saved preference keep
                // current.
                cameraSelector =
                    CameraSelector.Builder().requireLensFacing(cameraxUiState.value!!.filterInfo.value!!.lensFacing.value!!.facing).build()

                // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so each
                // analyze call sees the newest frame.
                imageAnalysis =
                    ImageAnalysis.Builder().setTargetResolution(resolutionSize)
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
                imageAnalysis!!.setAnalyzer(
                    Executors.newSingleThreadExecutor(),
                    ImageCapture(previewView)
                )
                // bindToLifecycle throws IllegalArgumentException when no camera matches the
                // selector, which leads to a single switch to the other lens.
                try {
                    cameraProvider!!.unbindAll()
                    camera = cameraProvider!!.bindToLifecycle(
                        viewLifecycleOwner,
                        cameraSelector!!,
                        preview
                    )
                    // The observer can only be attached after binding, because camera is null
                    // until bindToLifecycle returns.
                    addCameraObserver(viewLifecycleOwner)
                } catch (e: IllegalArgumentException) {
                    Log.e("CameraXViewModel", "bindPreview: faild to use camera selector")
                    e.printStackTrace()
                    trySwitchCam(previewView, viewLifecycleOwner)
                }
            }
        }
    }


    /**
     * The first failure flips the lens and rebinds. A later failure stops retrying and posts
     * trySwitchCamState for the UI to handle.
     */
    private fun trySwitchCam(previewView: PreviewView, viewLifecycleOwner: LifecycleOwner) {
        if (!trySwitchCamBefore) {
            switchCam(previewView, viewLifecycleOwner)
            trySwitchCamBefore = true
        } else {
            cameraxUiState.postValue { trySwitchCamState }
        }
    }

    /**
     * Maps camera states to UI states: OPEN to open, OPENING and PENDING_OPEN to opening, and
     * every other state, such as closing or closed, to idle with a blanked preview.
     */
    private fun addCameraObserver(viewLifecycleOwner: LifecycleOwner) {
        camera?.cameraInfo?.cameraState?.observe(viewLifecycleOwner) {
            Log.d("camerastate", "addCameraObserver: ${it.type.name}")
            when (it?.type) {
                CameraState.Type.OPEN -> {
                    cameraxUiState.postValue { openCameraState }
                }
                CameraState.Type.OPENING, CameraState.Type.PENDING_OPEN -> {
                    cameraxUiState.postValue { openingCameraState }
                }
                else -> {
                    cameraxUiState.postValue { idleCameraState }
                    updatePreview(emptyBitmap)
                }
            }
        }
    }

    /**
     * FRONT becomes BACK and any other value, including null, becomes FRONT. The choice is saved
     * to preferences before the camera is rebound with it.
     */
    fun switchCam(previewView: PreviewView, viewLifecycleOwner: LifecycleOwner) {
        cameraxUiState.postValue {
            filterInfo.value!!.let {
                val newLens = if (filterInfo.value!!.lensFacing.value == LensFacing.FRONT) {
                    LensFacing.BACK
                } else {
                    LensFacing.FRONT
                }
                it.lensFacing = eventOf(newLens)
                SharePrefUtil.getInstance().setLensFacing(it.lensFacing.value!!.facing)
                bindPreview(previewView, viewLifecycleOwner)
            }
        }
    }

    fun startFilter(previewView: PreviewView, recorderView: View) {
        // Returns silently unless a bind has produced preview, selector and analysis and the
        // recorder exists.
        if (preview == null || cameraSelector == null || imageAnalysis == null || !::recorder.isInitialized)
            return
        // Reset here so that in video mode capture() shows only the plain preview until recording
        // has actually started.
        isStarted = false
        val captureMode = cameraxUiState.value!!.filterInfo.value!!.captureMode.value!!
        when (captureMode) {
            CaptureMode.PHOTO -> {
                logFirebaseEvent("Camera_click_photo")
            }
            else -> {
            }
        }
        // Set before the countdown so that isRunningFilter is already true while it ticks.
        isRunDelayTime = true
        runDelayThread {
            isRunDelayTime = false
            if (cameraxUiState.value!!.filterInfo.value!!.captureMode.value == CaptureMode.VIDEO)
                recorder.startRecord(recorderView)
            // A fresh transparent result is made for every scan and the scan starts from line 0, so
            // leftovers from the previous one never show through.
            lineCount = 0
            initResultBitmap()
            // The scan work is launched on Default, so frame processing stays off the main thread.
            viewModelScope.launch(Dispatchers.Default) {
                StartFilterCoroutine(this@CameraXViewModel, previewView, recorderView).invoke()
            }
        }
    }

    /**
     * Starts as a placeholder job; capture() replaces it with the running loop, and stopFilter
     * cancels whichever job is current.
     */
    var scanJob: Job = Job()
    /**
     * Loops about every 5 ms, grabbing the TextureView at the working resolution until isFiltering
     * turns false or the job is cancelled. recorderView must already be laid out, because its size
     * becomes the preview size.
     */
    internal fun capture(
        textureView: TextureView,
        recorderView: View
    ) {
        isFiltering = true
        previewWidth = recorderView.width
        previewHeight = recorderView.height
        scanJob = viewModelScope.launch(Dispatchers.Default) {
            while (isFiltering && isActive) {
                val bitmap =
                    textureView.getBitmap(
                        resolutionWidth,
                        resolutionHeight
                    )
                if (bitmap != null) {
                    // In video mode before recording starts, frames are only scaled for display
                    // and lineCount does not advance.
                    if (cameraxUiState.value!!.isVideoMode) {
                        if (!isStarted) {
                            previewFilterBitmap = scaleBitmapIntoPreview(bitmap)
                        } else {
                            filter(bitmap)
                        }
                    } else {
                        filter(bitmap)
                    }
                    System.gc()
                    delay(5)
                }
            }
        }
    }

    /**
     * The value is in seconds; runDelayThread multiplies it by 1000.
     */
    fun changeDelayTime(delay: Int) {
        cameraxUiState.postValue { filterInfo.value!!.delayTime = eventOf(delay.toLong()) }
    }

    fun changeCaptureMode() {
        cameraxUiState.postValue {
            filterInfo.value!!.let {
                // Modes are compared by their mode value; PHOTO becomes VIDEO and anything else
                // becomes PHOTO. The new mode also refreshes lastMedia and is saved to
                // preferences.
                val mode = if (it.captureMode.value!!.mode == CaptureMode.PHOTO.mode) {
                    CaptureMode.VIDEO
                } else {
                    CaptureMode.PHOTO
                }
                it.captureMode = eventOf(mode)
                onCameraModeChanged(mode)
                SharePrefUtil.getInstance().setCaptureMode(mode.mode)
            }
        }
    }

    fun changeOrient() {
        cameraxUiState.postValue {
            filterInfo.value!!.let {
                // VERTICAL becomes HORIZONTAL; any other value, including null, becomes VERTICAL.
                it.orient = eventOf(
                    if (it.orient.value == Orient.VERTICAL) Orient.HORIZONTAL else Orient.VERTICAL
                )
            }
        }
    }

    /**
     * The speed becomes the strip thickness through lineResolution, which is speed plus 1.
     */
    fun changeScanSpeed(newSpeed: Int) {
        cameraxUiState.postValue { filterInfo.value!!.speed = eventOf(newSpeed) }
    }

    /**
     * Newest frame scaled to the preview size, read by code outside this class.
     */
    internal var previewFilterBitmap: Bitmap = Bitmaps.EMPTY
    /**
     * Pixel offset of the next strip along the scan axis. The scan ends at resolutionHeight when
     * vertical and at resolutionWidth when horizontal.
     */
    var lineCount = 0

    /**
     * Accumulates the frozen strips; it is volatile because background loops write it.
     */
    @Volatile
    var resultBitmap: Bitmap? = null
    var subBitmap: Bitmap? = null

    /**
     * A copy of the result with the scan line drawn on it, so the line never ends up in the saved
     * image.
     */
    @Volatile
    var resultBitmapHasLine: Bitmap? = null

    @Volatile
    private var isFiltering = false
    /**
     * Cyan 3 px stroke used for the scan line and for drawing strips in overlay.
     */
    private val paint = Paint().apply {
        strokeWidth = 3f
        color = Color.CYAN
    }
    /**
     * With speed 4 each strip is 5 px, so a vertical scan of 640 rows finishes after 128 processed
     * frames.
     */
    private val lineResolution
        get() =
            cameraxUiState.value!!.filterInfo.value!!.speed.value!! + 1

    internal var isStarted = false

    fun filter(bitmap: Bitmap) {
        // The end check comes first: once the scan axis is exhausted, the scan stops and the frame
        // is ignored.
        if (lineCount >= resolutionHeight && warpDirection == Orient.VERTICAL || lineCount >= resolutionWidth && warpDirection == Orient.HORIZONTAL) {
            if (isFiltering)
                stopFilter()
            return
        }
        if (!isFiltering)
            return

        if (resultBitmap == null) {
            initResultBitmap()
        }

        if (warpDirection == Orient.VERTICAL) {
            // Near the edge the strip is clamped: at lineCount 636 with 5 px strips and height 640
            // only 4 rows are taken.
            subBitmap = Bitmap.createBitmap(
                bitmap,
                0,
                lineCount,
                resolutionWidth,
                if (lineCount + lineResolution <= bitmap.height) {
                    lineResolution
                } else {
                    bitmap.height - lineCount
                }
            )
        } else if (warpDirection == Orient.HORIZONTAL) {
            subBitmap = Bitmap.createBitmap(
                bitmap,
                lineCount,
                0,
                if (lineCount + lineResolution <= bitmap.width) {
                    lineResolution
                } else {
                    bitmap.width - lineCount
                },
                resolutionHeight
            )
        }

        // overlay paints into resultBitmap in place and returns it.
        resultBitmap = overlay(resultBitmap!!, subBitmap!!, lineCount, warpDirection)

        // The frozen result is drawn over the live frame; its still transparent area lets the live
        // image show beyond the scan line.
        Canvas(bitmap).drawBitmap(resultBitmap!!, 0f, 0f, null)
        drawScanEffect(bitmap, warpDirection, lineCount)
        previewFilterBitmap = scaleBitmapIntoPreview(bitmap)

        // Advancing after drawing keeps this frame's line on the boundary it just filled.
        lineCount += lineResolution

        resultBitmapHasLine = resultBitmap!!.copy(Bitmap.Config.ARGB_8888, true)
        // drawScanEffect adds 2, so passing lineCount - 2 puts the line exactly at the new
        // lineCount, the edge of the frozen area.
        drawScanEffect(resultBitmapHasLine!!, warpDirection, lineCount - 2)
        updatePreview(resultBitmapHasLine!!)

        System.gc()
    }

    /**
     * Full working size and fully transparent, so unscanned areas show whatever is drawn
     * underneath.
     */
    private fun initResultBitmap() {
        val bitmap = Bitmap.createBitmap(
            resolutionWidth,
            resolutionHeight,
            Bitmap.Config.ARGB_8888
        )
        resultBitmap = bitmap
        bitmap.eraseColor(Color.TRANSPARENT)
    }

    // Scales the bitmap to cover the preview area and crops it around the center
    private fun scaleBitmapIntoPreview(bm: Bitmap): Bitmap {
        val bw = bm.width
        val bh = bm.height

        // For a 480x640 frame and a 1080x1920 preview, scaleW is 2.25 and scaleH is 3.0. The
        // larger factor is used, giving 1440x1920, and offsetX 180 crops 180 px from each side.
        val scaleW = previewWidth.toFloat() / bw
        val scaleH = previewHeight.toFloat() / bh
        val scale = if (scaleW > scaleH) scaleW else scaleH
        val scaledW = bw * scale
        val scaledH = bh * scale

        val offsetX = (scaledW - previewWidth) / 2f
        val offsetY = (scaledH - previewHeight) / 2f

        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(-offsetX, -offsetY)
        }

        val resultBitmap = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)
        canvas.drawBitmap(bm, matrix, null)

        return resultBitmap
    }

    /**
     * The line is drawn 2 px past the given offset: a horizontal line for vertical scans and a
     * vertical line for horizontal scans.
     */
    private fun drawScanEffect(bitmap: Bitmap, orient: Orient, lineCount: Int) {
        val canvas = Canvas(bitmap)
        if (orient == Orient.VERTICAL) {
            canvas.drawLine(
                0f,
                lineCount.toFloat() + 2f,
                bitmap.width.toFloat(),
                lineCount.toFloat() + 2f,
                paint
            )
        } else if (orient == Orient.HORIZONTAL) {
            canvas.drawLine(
                lineCount.toFloat() + 2f,
                0f,
                lineCount.toFloat() + 2f,
                bitmap.height.toFloat(),
                paint
            )
        }
        canvas.drawBitmap(
            bitmap,
            0f,
            0f,
            null
        )
    }

    /**
     * Places the strip at lineCount along the scan axis; any other orient uses the horizontal
     * placement.
     */
    private fun overlay(bmp1: Bitmap, bmp2: Bitmap, lineCount: Int, orient: Orient): Bitmap {
        val matrix = Matrix()
        matrix.preScale(1f, -1f)
        val canvas = Canvas(bmp1)
        if (orient == Orient.VERTICAL) {
            canvas.drawBitmap(bmp2, 0f, lineCount.toFloat(), paint)
        } else {
            canvas.drawBitmap(bmp2, lineCount.toFloat(), 0f, paint)
        }
        return bmp1
    }

    private fun stopFilter(returnMedia: Boolean = true) {
        // Flags are cleared and the loop cancelled first so no further frames add strips while
        // results are saved.
        isFiltering = false
        isStarted = false
        scanJob.cancel()
        updatePreview(emptyBitmap)
        cameraxUiState.postValue { stopFilterState }
        if (returnMedia) {
            val mediaList = mutableListOf<MediaItem>()
            val image =
                MediaItem(scaleBitmapIntoPreview(resultBitmap!!).toFile().absolutePath, 0)
            mediaList.add(image)
            if (cameraxUiState.value!!.filterInfo.value!!.captureMode.value == CaptureMode.VIDEO) {
                // stopRecord hands back the recording path. With a sound set, the audio is muxed
                // into a new temp mp4 before posting; otherwise the raw recording is posted and
                // the filter is reset on Main.
                recorder.stopRecord { record ->
                    if (soundPath.isNotBlank()) {
                        val output = File.createTempFile(
                            "${System.currentTimeMillis()}",
                            ".mp4"
                        )
                        muxing(
                            soundPath,
                            record,
                            output.absolutePath
                        ) {
                            mediaList.add(MediaItem(output.absolutePath, 1))
                            stopFilterEvent.postValue(eventOf(mediaList.reversed()))
                        }
                    } else {
                        mediaList.add(MediaItem(record, 1))
                        stopFilterEvent.postValue(eventOf(mediaList.reversed()))
                        viewModelScope.launch(Dispatchers.Main) { resetFilter() }
                    }
                }
            } else {
                stopFilterEvent.postValue(eventOf(mediaList))
            }
        } else {
            // Without returnMedia, a video recording is stopped and its output is not posted.
            if (cameraxUiState.value!!.filterInfo.value!!.captureMode.value == CaptureMode.VIDEO) {
                recorder.stopRecord { }
            }
        }
        cameraxUiState.postValue { resetFilterState }
        updatePreview(emptyBitmap)
        System.gc()
    }

    private fun resetFilter() {
        lineCount = 0
        initResultBitmap()
        isFiltering = false
        isStarted = false
    }

    /**
     * With delayTime 3, it posts 3000, 2000 and 1000 one second apart, then -1, then calls
     * onFinish. A value of zero or less finishes at once. onFinish runs on the IO dispatcher.
     */
    private fun runDelayThread(onFinish: () -> Unit) {
        runDelayTimeJob = viewModelScope.launch(Dispatchers.IO) {
            var current =
                cameraxUiState.value!!.filterInfo.value!!.delayTime.value!!.toLong() * 1000
            if (current <= 0) {
                delayTime.postValue(-1)
                onFinish()
                return@launch
            }
            while (current > 0) {
                delayTime.postValue(current.toInt())
                current -= 1000
                delay(1000)
            }
            delayTime.postValue(-1)
            onFinish()
        }
    }

    private fun updatePreview(preview: Bitmap) {
        // When no countdown or scan is running, the blank bitmap is posted instead, so late frames
        // cannot reappear after a stop.
        if (isRunningFilter) {
            updatePreview.postValue(eventOf(preview))
        } else {
            updatePreview.postValue(eventOf(emptyBitmap))
        }
    }

    fun preview() {
        filter?.preview()
    }

    /**
     * Kept so forceStopFilter can cancel a countdown before it starts a scan.
     */
    private var runDelayTimeJob: Job? = null
    override fun onCleared() {
        super.onCleared()
        if (::recorder.isInitialized) {
            recorder.destroy()
        }
        filter = null
        // Recycling failures are printed rather than thrown, so clearing the view model continues.
        try {
            previewFilterBitmap.recycle()
            resultBitmap?.recycle()
            resultBitmap = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.d(javaClass.name, "onCleared: ")
        System.gc()
    }

    /**
     * The countdown is cancelled first so its onFinish cannot start a scan after the abort;
     * stopFilter(false) then discards any media.
     */
    fun forceStopFilter() {
        runDelayTimeJob?.cancel()
        isRunDelayTime = false
        delayTime.postValue(-1)
        stopFilter(false)
        resetFilter()
    }

    /**
     * Every path through analyze closes the ImageProxy, because with KEEP_ONLY_LATEST no new frame
     * is delivered until the current one is closed.
     */
    inner class ImageCapture(private val previewView: PreviewView) : ImageAnalysis.Analyzer {
        override fun analyze(imageProxy: ImageProxy) {
            Log.d("checkanalyzie", "analyze: from $this")
            System.gc()

            if (!isFiltering) {
                imageProxy.close()
                return
            }

            if (lineCount >= resolutionHeight && warpDirection == Orient.VERTICAL || lineCount >= resolutionWidth && warpDirection == Orient.HORIZONTAL) {
                if (isFiltering) {
                    stopFilter()
                }
            } else {
                if (isFiltering) {
                    // A TextureView snapshot is preferred while the preview is streaming.
                    // Otherwise a YUV frame is converted, rotated 90 degrees and flipped for the
                    // front lens. Any other format yields null and the frame is skipped.
                    val bitmap: Bitmap? =
                        if (previewView.previewStreamState.value == PreviewView.StreamState.STREAMING
                            && previewView.getChildAt(0).javaClass == (TextureView::class.java)
                        ) {
                            (previewView.getChildAt(0) as TextureView).getBitmap(
                                resolutionWidth,
                                resolutionHeight
                            )
                        } else if (imageProxy.format == ImageFormat.YUV_420_888) {
                            var rotated = rotateBitmap(toBitmap(imageProxy.image), 90)
                            if (cameraSelector?.lensFacing == CameraSelector.LENS_FACING_FRONT)
                                rotated = mirrorBitmap(rotated, 1, -1)
                            rotated
                        } else null

                    if (bitmap == null) {
                        imageProxy.close()
                        return
                    }

                    if (resultBitmap == null) {
                        initResultBitmap()
                    }

                    if (warpDirection == Orient.VERTICAL) {
                        subBitmap = Bitmap.createBitmap(
                            bitmap,
                            0,
                            lineCount,
                            resolutionWidth,
                            if (lineCount + lineResolution <= bitmap.height) {
                                lineResolution
                            } else {
                                bitmap.height - lineCount
                            }
                        )
                    } else if (warpDirection == Orient.HORIZONTAL) {
                        subBitmap = Bitmap.createBitmap(
                            bitmap,
                            lineCount,
                            0,
                            if (lineCount + lineResolution <= bitmap.width) {
                                lineResolution
                            } else {
                                bitmap.width - lineCount
                            },
                            resolutionHeight
                        )
                    }

                    resultBitmap = overlay(resultBitmap!!, subBitmap!!, lineCount, warpDirection)

                    Canvas(bitmap).drawBitmap(resultBitmap!!, 0f, 0f, null)
                    drawScanEffect(bitmap, warpDirection, lineCount)
                    // Unlike filter(), this posts the composited live frame directly and updates
                    // neither previewFilterBitmap nor resultBitmapHasLine.
                    updatePreview(bitmap)

                    lineCount += lineResolution
                }
            }
            imageProxy.close()
            return
        }

        fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
            val matrix = Matrix().apply { setRotate(degrees.toFloat()) }
            // createBitmap with a rotation matrix returns a new bitmap with swapped bounds, so a
            // 640x480 frame becomes 480x640.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
        }

        // Converts a YUV_420_888 image to a bitmap by way of NV21 and JPEG compression
        fun toBitmap(image: Image?): Bitmap {
            val planes = image!!.planes
            val yBuffer = planes[0].buffer
            val uBuffer = planes[1].buffer
            val vBuffer = planes[2].buffer
            val ySize = yBuffer.remaining()
            val uSize = uBuffer.remaining()
            val vSize = vBuffer.remaining()
            // Y bytes go first, then the V buffer, then the U buffer, following NV21's layout of
            // luma followed by VU chroma.
            val nv21 = ByteArray(ySize + uSize + vSize)
            yBuffer.get(nv21, 0, ySize)
            vBuffer.get(nv21, ySize, vSize)
            uBuffer.get(nv21, ySize + vSize, uSize)
            val yuv = YuvImage(nv21, ImageFormat.NV21, image.width, image.height, null)
            val outputStream = ByteArrayOutputStream()
            // The full frame is JPEG-encoded at quality 100 and decoded back, yielding an ARGB
            // bitmap at the image's size.
            yuv.compressToJpeg(Rect(0, 0, yuv.width, yuv.height), 100, outputStream)
            val imageBytes = outputStream.toByteArray()
            return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        }

        fun mirrorBitmap(bitmap: Bitmap?, scaleX: Int, scaleY: Int): Bitmap {
            // The scale is applied about the origin and createBitmap re-bounds the result; with
            // (1, -1) the image flips top to bottom.
            val matrix = Matrix().apply { preScale(scaleX.toFloat(), scaleY.toFloat()) }
            return Bitmap.createBitmap(bitmap!!, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
    }
}
