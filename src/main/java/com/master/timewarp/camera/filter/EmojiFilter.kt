/*
 * Overlays a row of emojis and a line of text on camera frames and, once started, captures one
 * annotated frame per emoji on a timer. Frames go from handleRawCamera through drawFilter to the
 * callback, first in a preview loop and then, after start, through two main-thread Handler
 * runnables that blink and capture in step. Emojis and text come from listEmoji when it is given
 * and otherwise from the built-in tables, and startChooseEmojiAndText shuffles the pick before
 * capture begins. The timers, animators and the frame drawer share mutable state: currentEmojis,
 * the Process flags, alpha and scale. stop sets stopFilter so the runnables stop reposting, and
 * reset empties the handler queue.
 */
package com.master.timewarp.camera.filter

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView

import androidx.camera.view.PreviewView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.drawToBitmap

import com.master.gpuv.egl.filter.Process
import com.master.gpuv.egl.filter.getDp
import com.master.gpuv.egl.filter.getSp
import com.master.gpuv.egl.filter.isRunning
import com.master.timewarp.model.DataEmoji

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import kotlin.math.max

/**
 * The preview size and view are passed on to Filter. A non-empty listEmoji replaces the built-in
 * emoji rows and text lines.
 */
class EmojiFilter(
    resolutionWidth: Int,
    resolutionHeight: Int,
    previewView: PreviewView,
    private val listEmoji: List<DataEmoji> = emptyList()
) : Filter(previewView, resolutionWidth, resolutionHeight) {
    /**
     * Twenty comma-terminated rows of five tab-separated code points each. convertEmoji splits the
     * string on commas, drops the blank piece after the final comma, then splits each row on
     * whitespace. The few lowercase hex entries still parse, because Integer.decode accepts either
     * case.
     */
    private val emojiLocal = """U+1F60E	U+1F97A	U+1F43D	U+1F468	U+1F62C,
U+1F62D	U+1F634	U+1F434	U+1F475	U+1F629,
U+1F62D	U+1F92C	U+1F42C	U+1F485	U+1F928,
U+1F60D	U+1F608	U+1F438	U+1F9DB	U+1F913,
U+1F92D	U+1F975	U+1F414	U+1F483	U+1F60F,
U+1F97A	U+1F975	U+1F414	U+1f9b9	U+1F928,
U+1F633	U+1F634	U+1F434	U+1F475	U+1F974,
U+1F92F	U+1F92E	U+1F976	U+1F485	U+1F928,
U+1F92F	U+1F92E	U+1F41D	U+1F475	U+1F913,
U+1F62D	U+1F92E	U+1F99F	U+1F483	U+1F927,
U+1F97A	U+1F97A	U+1F99F	U+1F98D	U+1F614,
U+1F60D	U+1F97A	U+1F42E	U+1f9b9	U+1F927,
U+1F633	U+1F97A	U+1F42E	U+1F468	U+1F974,
U+1F62D	U+1F634	U+1F976	U+1F485	U+1F62C,
U+1F46E	U+1F928	U+1F438	U+1F921	U+1F9DA,
U+1F618	U+1F62E	U+1F42E	U+1F936	U+1F609,
U+1F923	U+1F922	U+1F41D	U+1F57A	U+1F631,
U+1F60D	U+1F62F	U+1F98D	U+1F98D	U+1F60E,
U+1F606	U+1F92C	U+1F42D	U+1F97A	U+1F97A,
U+1F974	U+1F928	U+1F431	U+1F474	U+1F485,"""

    /**
     * Each entry is one row of raw "U+..." strings. They stay unconverted until getRandomEmojis or
     * startChooseEmojiAndText turn them into characters.
     */
    private val emotionEmojis: ArrayList<List<String>> = ArrayList()  // List of emoji => become words
    /**
     * Picked with its own random index, separate from the emoji row. A row and a line are paired
     * only when chosenEmoji supplies both.
     */
    private val emotionSounds = ArrayList<String>() // List of sound emotions
    /**
     * Used only when listEmoji is empty. It has 20 entries, the same count as the emojiLocal rows,
     * but no index links one table to the other.
     */
    private val soundsLocal = arrayListOf(
        "Slaaaaaay", "Croissant", " i don't know",
        "Is this gluten-free?", "I love you",
        "Looking forward to it", "6 inches",
        "Stop", "Literally", "Give me a second", "Excuse me",
        "I'm hungry", "Say Cheese!", "I believe in you",
        "Chrissy wake up", "You're stunning", "You are so funny",
        "We're related", "You just need to relax", "You look tired"
    )

    /**
     * Overlay opacity on a 0–255 scale. blinkScreen's animator writes it and getColor reads it on
     * every frame. It peaks at 95, so the flash stays below about 37% white.
     */
    private var alpha = 0

    internal val TAG = "GlEmojiFilter"

    private var chosenEmoji: DataEmoji? = null
        private var previewFilter: Bitmap? = null

    fun getChosenEmoji(): DataEmoji? {
        return chosenEmoji
    }

    fun setChosenEmoji(chosenEmoji: DataEmoji?) {
        this.chosenEmoji = chosenEmoji
    }

    /**
     * Math.random() lies in [0,1), so the index falls in 0..size-1. An empty emotionEmojis makes
     * this throw. Each code string is turned into its character before it is returned.
     */
    private fun getRandomEmojis(): List<String> {
        return emotionEmojis[(Math.random() * emotionEmojis.size).toInt()].map { toEmojiHexCode(it) }
    }

    /**
     * Uses the same index scheme as getRandomEmojis, over the text lines.
     */
    private fun getRandomSound(): String {
        return emotionSounds[(Math.random() * emotionSounds.size).toInt()]
    }

    /**
     * Centre of the thumbnail of the last capture, in frame pixels. drawFilter recomputes it on
     * every call.
     */
    private var iPx = 0
    private var iPy = 0
    /**
     * Lets preview start only one loop at a time. start, stop and reset clear it.
     */
    private var isPreview = false

    /**
     * init replaces this view once it can be sized. Until then it has zero size, so drawFilter's
     * thumbnail bitmap creation throws and is caught, and that frame has no thumbnail.
     */
    internal var image: ImageView = ImageView(previewView.context)

    init {
        // init list of emojis
        convertEmoji()
        // Dispatchers.Main posts this body instead of running it inline, so it runs after
        // construction ends. Its writes to realImageWidth, currentSound and currentEmojis are
        // therefore not overwritten by those fields' initializers further down.
        CoroutineScope(Dispatchers.Main).launch {
            image = ImageView(previewView.context).apply {
                realImageWidth = context.resources.getDimension(com.intuit.sdp.R.dimen._63sdp).toInt()
                realImageHeight = context.resources.getDimension(com.intuit.sdp.R.dimen._89sdp).toInt()
                // layout sets width and height directly, so they are non-zero. drawFilter and the
                // capture runnable read them to size the thumbnail.
                measure(realImageWidth, realImageHeight)
                layout(0, 0, realImageWidth, realImageHeight)
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.CENTER_CROP
            }

            currentSound = getRandomSound()
            currentEmojis = getRandomEmojis()
            createNewEmojiBitmap()
            createNewSoundBitmap()
        }
        // Set at once, before the launched body runs, so the preview loop condition can pass as
        // soon as preview is called.
        isStopped = false
    }

    /**
     * At the 20000 ms default this gives randomEmojiTime 2000, emojiReadTimeOut 3000 (the gap
     * before most captures) and animalReadTimeOut 4000 (the gap after the third capture). setSpeed
     * recomputes all of them.
     */
    private var timeOut = DEFAULT_TIME_OUT_FILTER
    private var randomEmojiTime = (timeOut / 10)//timeout / capture emoji amount (10)
    internal var emojiReadTimeOut = (timeOut * 0.15f).toLong()
    internal var animalReadTimeOut = (timeOut * 0.2f).toLong()
    private var loadScreenShotImageTimeOut = 300L
    override var refreshFrame = 5L
    var mSpeed = 1f

    //by state of chosen emoji and sound
    private var chooseEmojiAndTextProcess = Process.IDLE
    /**
     * Holds characters, not code strings: every path that assigns it runs toEmojiHexCode first.
     * Its size sets how many captures start takes.
     */
    var currentEmojis: List<String> = emptyList()
    internal var currentSound: String = ""

    /**
     * Called once from init. listEmoji supplies rows and texts in pairs; the fallback takes rows
     * from emojiLocal and texts from soundsLocal.
     */
    private fun convertEmoji() {
        if (listEmoji.isNotEmpty()) {
            listEmoji.forEach {
                emotionEmojis.add(it.listEmojiUnicode)
                emotionSounds.add(it.text)
            }
        } else {
            // parse emojiLocal
            emojiLocal.split(",").filter { it.isNotBlank() }.forEach {
                //split it by whitespace
                emotionEmojis.add(
                    it.splitWith { char -> char.isWhitespace() }
                )
            }
            //add sound
            emotionSounds.addAll(soundsLocal)
        }
    }

    // call on start
    fun startChooseEmojiAndText(onFinish: () -> Unit) {
        // If isRunning reports true for the current state, the call is ignored and its onFinish is
        // never invoked.
        if (!chooseEmojiAndTextProcess.isRunning()) {
            CoroutineScope(Dispatchers.Main).launch {
                Log.d(TAG, "startChooseEmojiAndText: ")
                chooseEmojiAndTextProcess = Process.RUNNING
                // Sixty picks at least 12 ms apart cycle the shown emojis and text for at least
                // 720 ms, which drawFilter displays live, before the final choice is set.
                repeat(60) {
                    currentEmojis = getRandomEmojis()
                    currentSound = getRandomSound()
                    delay(12)
                }
                // A chosen emoji overrides the random pick. Without one, the last random pick
                // stays.
                chosenEmoji?.apply {
                    // need to get hex code for emoji first
                    currentEmojis =
                        listEmojiUnicode.map { if (it == "U+200D") "U+1f9b9" else it }
                            .map { toEmojiHexCode(it) }
                    currentSound = text
                }
                // Rendered again after the final pick, so soundBitmap, which
                // executeCaptureBitmapToOutputMediaItem stamps on each capture, shows the chosen
                // text.
                createNewEmojiBitmap()
                createNewSoundBitmap()
                chooseEmojiAndTextProcess = Process.FINISH
                onFinish()
            }
        }
    }

    private var realImageWidth = 0
    private var realImageHeight = 0
    internal var stopFilter = false

    /**
     * Each preview call cancels this job and replaces it.
     */
    var previewJob: Job = Job()

    /**
     * Annotated captures in capture order. start clears the list, and it goes to callback.onResult
     * after the last emoji.
     */
    internal val capturePreviewBitmap = ArrayList<Bitmap>()

    /**
     * Used in two passes over the same glyphs: this paint draws white fill and strokeSoundPaint
     * draws a 0.5dp black outline, so the text stays readable on light frames.
     */
    private val soundPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = getSp(18)
            color = Color.WHITE
            typeface = Typeface.create(
                ResourcesCompat.getFont(
                    previewView.context,
                    com.master.gpuv.R.font.poppins_black
                ), Typeface.BOLD
            )
        }
    }

    private val strokeSoundPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = getSp(18)
            color = Color.BLACK
            style = Paint.Style.STROKE
            strokeWidth = getDp(0.5)
            typeface = ResourcesCompat.getFont(
                previewView.context,
                com.master.gpuv.R.font.poppins_black
            )
        }
    }

    /**
     * With LEFT alignment, drawText's x is the glyph's left edge. The row layouts rely on this
     * when they advance by glyph width plus a gap.
     */
    private val emojiPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = getSp(32)
            color = Color.WHITE
            textAlign = Paint.Align.LEFT
        }
    }

    override fun preview() {
        super.preview()
        // Only the first call after construction, start, stop or reset starts a loop.
        if (!isPreview) {
            isPreview = true
            previewJob.cancel()
            previewJob = launch {
                // The loop ends once start sets isScanning or isStarted, or once isStopped is set.
                // A failing frame is logged and skipped, and the loop goes on.
                while (isActive && !isScanning && !isStopped && !isStarted) {
                    try {
                        val raw = handleRawCamera()
                        val processed =
                            raw?.let { drawFilter(it) }
                        processed?.let { callback?.onPreview(it) }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    System.gc()
                    delay(10)
                }
            }
        }

    }

    /**
     * A 1×1 placeholder, so emojiBitmap and soundBitmap hold a bitmap before their first render.
     */
    private val emptyBitmap: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    private var emojiBitmap: Bitmap = emptyBitmap
    private var soundBitmap: Bitmap = emptyBitmap

    /**
     * Renders the current row into a previewWidth-wide strip as tall as the first glyph's bounds.
     * Every glyph is spaced by the first glyph's width plus 4dp. Example: five emojis 100 wide,
     * with getDp(4) = 12, give totalWidth 560 and, on a 1080 strip, startX 260. An empty row
     * leaves the previous bitmap in place.
     */
    private fun createNewEmojiBitmap() {
        val boundEmoji = Rect()

        if (currentEmojis.isNotEmpty()) {
            emojiPaint.getTextBounds(currentEmojis[0], 0, currentEmojis[0].length, boundEmoji)
            val totalWidth = currentEmojis.size * (boundEmoji.width() + getDp(4))
            val startX = (previewWidth - totalWidth) / 2f
            emojiBitmap = Bitmap.createBitmap(
                previewWidth, boundEmoji.height(), Bitmap.Config.ARGB_8888
            )

            Log.d(
                TAG,
                "createNewEmojiBitmap: previewWidth = $previewWidth, emojiHeight = ${emojiBitmap.height}"
            )

            Canvas(emojiBitmap).apply {
                drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                save()
                translate(startX + getDp(2), 0f)

                currentEmojis.forEach {
                    // Drawing at y = -ascent moves the baseline one ascent down, so the glyph tops
                    // sit near the strip's top edge.
                    drawText(it, 0f, -emojiPaint.fontMetrics.ascent, emojiPaint)
                    translate(boundEmoji.width() + getDp(4), 0f)
                }
                restore()
            }

        }
    }

    /**
     * Renders the current text centred on a previewWidth-wide strip 16dp taller than its measured
     * bounds, fill first and outline second at the same origin.
     * executeCaptureBitmapToOutputMediaItem copies this strip onto each capture.
     */
    private fun createNewSoundBitmap() {
        val boundWidth = Rect()
        soundPaint.getTextBounds(
            currentSound, 0, currentSound.length - 1, boundWidth
        )

        Log.d(
            TAG,
            "createNewSoundBitmap: previewWidth = $previewWidth, boundWidth = $boundWidth.width())"
        )

        soundBitmap = Bitmap.createBitmap(
            previewWidth, (boundWidth.height() + getDp(16)).toInt(), Bitmap.Config.ARGB_8888
        )
        Canvas(soundBitmap).apply {
            drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            translate((previewWidth - boundWidth.width()) / 2f, 0f)
            drawText(
                currentSound, 0f, -soundPaint.fontMetrics.ascent, soundPaint
            )
            drawText(
                currentSound, 0f, -soundPaint.fontMetrics.ascent, strokeSoundPaint
            )
        }

    }

    /**
     * START while a capture runs and FINISH once it is stored. drawFilter turns FINISH into one
     * thumbnail animation and sets IDLE, so each capture animates once.
     */
    internal var capturePreviewScreenProcess = Process.IDLE
    /**
     * Draws in place on bitmapSource and returns it: the flash tint, the last-capture thumbnail
     * near the bottom, then the emoji row and text near the top. It reads currentEmojis[0], so it
     * expects a non-empty row.
     */
    override fun drawFilter(bitmapSource: Bitmap): Bitmap {
        val canvas = Canvas(bitmapSource)
        canvas.drawColor(getColor())

        try {
            // scale is used only while the thumbnail animation runs and is positive; otherwise the
            // thumbnail is full size. Over the 300 ms animation it goes 0.4 → 0.8 → 1, so a view
            // 189 px wide gives a bitmap 75 px wide at the start.
            val scale =
                if (animateProcess.isRunning() && this.scale > 0) this.scale
                else 1f
            val writableBitmap = Bitmap.createBitmap(
                (image.width * scale).toInt(), (image.height * scale).toInt(), Bitmap.Config.ARGB_8888
            )
            val scaledCanvas = Canvas(writableBitmap)
            // Set the rounded corner
            val roundPath = Path().apply {
                addRoundRect(
                    0f,
                    0f,
                    writableBitmap.width.toFloat(),
                    writableBitmap.height.toFloat(),
                    16f,
                    16f,
                    Path.Direction.CW
                )
            }
            scaledCanvas.clipPath(roundPath)

            // center of the captured image: near the left edge, 48dp above the bottom
            iPx = (realImageWidth / 2) + 36
            iPy = (canvas.height - getDp(48) - (realImageHeight / 2)).toInt()

            // Draw the scaled bitmap into the canvas
            scaledCanvas.drawBitmap(image.drawToBitmap(), 0f, 0f, null)
            // Translating back by half the scaled bitmap's size keeps the thumbnail centred on
            // (iPx, iPy) as it grows.
            canvas.apply {
                save()
                // Position of the canvas to draw the copied Filter on a viewfinder
                translate(
                    (iPx.toFloat() - (writableBitmap.width / 2f)),
                    (iPy.toFloat() - (writableBitmap.height / 2f))
                )
                // Draw the scaled bitmap into the canvas
                drawBitmap(writableBitmap, 0f, 0f, null)
                // A new bitmap is made on every frame, so each one is recycled as soon as it is
                // drawn.
                writableBitmap.recycle()
                restore()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        canvas.apply {
            // set pos y để vẽ emoji
            translate(
                0f, previewView.context.resources.getDimension(com.intuit.sdp.R.dimen._75sdp)
            )

            var boundEmoji = Rect()

            emojiPaint.getTextBounds(currentEmojis[0], 0, currentEmojis[0].length, boundEmoji)
            val emojiSpaceHeight = boundEmoji.height()
            // Same spacing as createNewEmojiBitmap, but on the frame. With glyph width 100,
            // getDp(4) = 12, getDp(2) = 6, five emojis and a frame 1080 wide: emojisTotalWidth is
            // 560, startX is 266 and the first glyph begins at 272.
            val emojisTotalWidth =
                boundEmoji.width() * currentEmojis.size.toFloat() + getDp(4) * currentEmojis.size.toFloat()
            var startX = (width - emojisTotalWidth) / 2 + getDp(2)
            translate(startX + getDp(2), 0f)

            currentEmojis.forEach {
                // y = 0 is the baseline, so the glyphs sit just above the _75sdp line.
                drawText(it, 0f, 0f, emojiPaint)
                // startX advances with the canvas, so translate(-startX) below undoes the row. The
                // extra getDp(2) from the first translate remains, so the text lands 2dp right of
                // centre.
                startX += getDp(4) + boundEmoji.width().toFloat()
                translate((getDp(4) + boundEmoji.width().toFloat()), 0f)
            }

            // Draw sound text
            soundPaint.getTextBounds(currentSound, 0, currentSound.length, boundEmoji)
            translate(-startX, 0f)
            // Puts the text baseline the emoji height plus 24dp below the emoji baseline.
            translate((width - boundEmoji.width()).toFloat() / 2, emojiSpaceHeight.toFloat() + getDp(24))
            drawText(
                currentSound, 0f, 0f, soundPaint
            )
            drawText(
                currentSound, 0f, 0f, strokeSoundPaint
            )

        }

        when (capturePreviewScreenProcess) {
            Process.FINISH -> {
                capturePreviewScreenProcess = Process.IDLE
                doAnimation()
            }

            else -> {}
        }
        System.gc()
        return bitmapSource
    }

    /**
     * START when the animation begins, RUNNING on each update and FINISH on end or cancel.
     * drawFilter reads it together with scale.
     */
    private var animateProcess = Process.IDLE
    /**
     * -1 means no animation is running; drawFilter then uses 1.
     */
    var scale = -1f
    /**
     * The animator is started through Dispatchers.Main because ValueAnimator must start on a
     * thread with a Looper.
     */
    private fun doAnimation() {
        val animator =
            ValueAnimator.ofFloat(0.4f, 0.8f, 1f).setDuration(loadScreenShotImageTimeOut)
        animator.addUpdateListener {
            animateProcess = Process.RUNNING
            scale = it.animatedValue as Float
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                animateProcess = Process.START
            }

            override fun onAnimationEnd(animation: Animator) {
                animateProcess = Process.FINISH
                scale = -1f
            }

            override fun onAnimationCancel(animation: Animator) {
                animateProcess = Process.FINISH
                scale = -1f
            }

            override fun onAnimationRepeat(animation: Animator) {
                animateProcess = Process.RUNNING
            }
        })
        CoroutineScope(Dispatchers.Main).launch {
            animator.start()
        }
    }

    /**
     * Fully transparent while alpha is 0, so drawFilter's drawColor leaves the frame unchanged
     * between blinks.
     */
    private fun getColor(): Int {
        return Color.argb(alpha, 255, 255, 255)
    }

    /**
     * Over 270 ms alpha goes 40 → 95 → 0. Ending at 0 clears the tint. The blink runnable in start
     * calls this 180 ms before each capture.
     */
    internal fun blinkScreen() {
        val blinkAnimator = ValueAnimator.ofFloat(0.4f, 0.95f, 0f).setDuration(270).apply {
            addUpdateListener {
                val blinkValue = (100 * (it.animatedValue as Float)).toInt()
                alpha = blinkValue
                Log.d(TAG, "blinkScreen: " + alpha)
            }
        }
        CoroutineScope(Dispatchers.Main).launch {
            blinkAnimator.start()
        }
    }

    /**
     * Scales by the larger ratio so both sides cover the target, then cuts desWidth × desHeight
     * from the top-left corner. Example: 1080×1920 into 189×267 gives scaleX 0.175 and scaleY ≈
     * 0.139, so the scale is 0.175, the scaled size is 189×336 and the bottom 69 rows are dropped.
     * captureCount is 1-based and must lie within currentEmojis.
     */
    internal fun setUpCapturePreviewBitmap(
        bitmap: Bitmap, desWidth: Int, desHeight: Int, captureCount: Int
    ): Bitmap {
        val scaleX: Float = desWidth.toFloat() / bitmap.width.toFloat()
        val scaleY: Float = desHeight.toFloat() / bitmap.height.toFloat()
        val scale = max(scaleX, scaleY) // Use max to achieve "center crop"

        val matrix = Matrix().apply {
            postScale(scale, scale)
        }
        val scaledBitmap =
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        var x = 0
        var y = 0
        val newImage: Bitmap = Bitmap.createBitmap(scaledBitmap, x, y, desWidth, desHeight)
        val canvas = Canvas(newImage)
        //add some watermark
        val emoji = currentEmojis[captureCount - 1]
        val watermarkPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        watermarkPaint.color = Color.BLACK
        watermarkPaint.textSize = 36f

        val rect = Rect()
        watermarkPaint.getTextBounds(emoji, 0, emoji.length, rect)
        // Draws a black 36 px glyph in the top-right corner, 16 px in from the right, with its
        // baseline 16 px below the glyph height.
        canvas.drawText(
            emoji, desWidth - rect.width()
                .toFloat() - 16f, rect.height().toFloat() + 16f, watermarkPaint
        )
        return newImage
    }

    //EmojiCode like U+1F030, need to get hex code, it need for const emoji
    private fun toEmojiHexCode(emojiCode: String): String {
        // Example: "U+0041" becomes "0x0041", which decodes to 65 and yields "A". Tabs left by
        // splitWith are removed first. Code points above 0xFFFF come back as a surrogate pair, so
        // the String has length 2.
        val decimal = Integer.decode(emojiCode.replace("U+", "0x").replace("\t", ""))
        return String(Character.toChars(decimal))
    }

    /**
     * Ends preview, shuffles the pick and, when that finishes, schedules the capture and blink
     * runnables on the main handler. At default speed with five emojis, blinks run at 2820, 5820,
     * 8820, 12820 and 15820 ms and captures at 3000, 6000, 9000, 13000 and 16000 ms. At 19000 ms
     * the sixth run stops the filter and delivers the five results.
     */
    override fun start() {
        super.start()
        isPreview = false
        isScanning = true
        isStarted = true
        previewJob.cancel()
        // A 1-based index into currentEmojis that both runnables share. The capture runnable
        // advances it, and the blink runnable reads it to pick its delay.
        var captureCount = 1
        stopFilter = false
        capturePreviewBitmap.clear()

        launch {
            // Set to FINISH before the shuffle is requested, so a state left from an earlier run
            // is replaced before the guard in startChooseEmojiAndText reads it.
            chooseEmojiAndTextProcess = Process.FINISH
            startChooseEmojiAndText {
                // lateinit lets each runnable repost itself by name.
                lateinit var captureScreenRunnable: Runnable
                lateinit var blinkScreenRunnable: Runnable
                captureScreenRunnable = Runnable {
                    capturePreviewScreenProcess = Process.START
                    // The runnable runs one more time than the row size. That extra run stops the
                    // filter and reports the results.
                    if (captureCount <= currentEmojis.size) {
                        val bitmap1 =
                            handleRawCamera()
                        // If no raw frame is available, this step stores nothing but still
                        // advances, so there can be fewer results than emojis.
                        bitmap1?.apply {
                            capturePreviewBitmap.add(
                                executeCaptureBitmapToOutputMediaItem(
                                    currentEmojis[captureCount - 1], currentSound, bitmap1
                                )
                            )
                            // This becomes the thumbnail that drawFilter shows, and the view's own
                            // size is the crop target.
                            image.setImageBitmap(
                                setUpCapturePreviewBitmap(
                                    bitmap1, image.width, image.height, captureCount
                                )
                            )
                        }
                        capturePreviewScreenProcess = Process.FINISH
                        // The gap after the third capture uses animalReadTimeOut and every other
                        // gap uses emojiReadTimeOut. It is chosen before captureCount advances.
                        val computeTimeRuntimeForTimeOut =
                            if (captureCount == 3) animalReadTimeOut else emojiReadTimeOut
                        captureCount++
                        if (!stopFilter) {
                            handler.postDelayed(
                                captureScreenRunnable, computeTimeRuntimeForTimeOut
                            )
                        }
                    } else {
                        stop()
                        Log.d(TAG, "stop emoji: output size = " + capturePreviewBitmap.size)
                        callback?.onResult(capturePreviewBitmap)
                    }
                }
                // blink screen runnable
                blinkScreenRunnable = Runnable {
                    blinkScreen()
                    // Stops reposting once captureCount reaches the row size, so no blink follows
                    // the last capture.
                    if (captureCount < currentEmojis.size) {
                        if (!stopFilter) {
                            handler.postDelayed(
                                blinkScreenRunnable,
                                if (captureCount == 3) animalReadTimeOut else emojiReadTimeOut
                            )
                        }
                    }
                }

                // The blink is queued 180 ms ahead of the capture. Both chains use the same
                // delays, so every later blink also stays 180 ms ahead.
                handler.postDelayed(captureScreenRunnable, emojiReadTimeOut)
                handler.postDelayed(
                    blinkScreenRunnable, emojiReadTimeOut - 180
                )
            }
        }
    }

    /**
     * Runs the capture and blink chains on the main looper; reset empties its queue.
     */
    val handler: Handler = Handler(Looper.getMainLooper())


    /**
     * Draws the given emoji centred with its baseline 64dp down. It then returns to x = 0, moves
     * 16dp lower and stamps soundBitmap, whose text was centred when rendered. It draws on a
     * mutable ARGB_8888 copy, so the input bitmap is unchanged.
     */
    internal fun executeCaptureBitmapToOutputMediaItem(
        emoji: String, sound: String, bitmap: Bitmap
    ): Bitmap {
        // create a copy of the original bitmap with ARGB_8888 pixel format
        val canvasBitmap = Bitmap.createBitmap(bitmap).copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(canvasBitmap)

        // Draw emoji
        val bound = Rect()
        emojiPaint.getTextBounds(emoji, 0, emoji.length, bound)
        val startX = (canvas.width - bound.width()) / 2f
        canvas.translate(startX, getDp(64))
        canvas.drawText(emoji, 0f, 0f, emojiPaint)

        // Draw sound and translation
        bound.height()
        val dp64 = getDp(64)
        // Undoes the centring offset, so soundBitmap's own centring applies.
        canvas.translate(-((canvas.width - bound.width())).toFloat() / 2f, 0f)
        soundPaint.apply {
            textSize = getSp(18)
        }
        sound.apply {
            soundPaint.getTextBounds(this, 0, this.length, bound)
            canvas.translate(0f,getDp(16))
            canvas.drawBitmap(soundBitmap, 0f, 0f, null)
        }

        return canvasBitmap
    }

    /**
     * Divides the default by newSpeed: at 2, the timeout is 10000 ms, emojiReadTimeOut 1500 and
     * animalReadTimeOut 2000. The runnables read these fields at each repost, so a change applies
     * from the next scheduled step.
     */
    fun setSpeed(newSpeed: Float) {
        mSpeed = newSpeed
        timeOut = (DEFAULT_TIME_OUT_FILTER / newSpeed).toLong()
        randomEmojiTime = timeOut / 10//timeout / capture emoji amount (10)
        emojiReadTimeOut = (timeOut * 0.15f).toLong()
        animalReadTimeOut = (timeOut * 0.2f).toLong()
        loadScreenShotImageTimeOut = 300
    }

    /**
     * stopFilter stops the capture and blink runnables from reposting. Runnables already queued
     * still run once, unless reset removes them.
     */
    override fun stop() {
        super.stop()
        isPreview = false
        previewJob.cancel()
        filterJob.cancel()
        previewJob.cancel()
        stopFilter = true
    }

    /**
     * Splits on chars that match condition, keeping each separator at the end of the piece before
     * it, and always closes a piece at the last char. Example: "ab cd" gives "ab " and "cd". A
     * separator at index 0 produces no piece.
     */
    private fun String.splitWith(condition: (Char) -> Boolean): List<String> {
        val list = ArrayList<String>()
        var startCount = 0
        var endCount = 0

        this.forEachIndexed { index, char ->
            if (condition(char) || endCount == this.length - 1) {
                if (endCount > 0) {
                    list.add(this.substring(startCount..endCount))
                }
                if (endCount < this.length) {
                    startCount = endCount + 1
                }
            }
            endCount++
        }

        return list
    }

    /**
     * Removes every pending capture and blink runnable, so the chain ends even when stopFilter was
     * not set.
     */
    override fun reset() {
        super.reset()
        isPreview = false
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * Length in ms of the whole sequence at speed 1; setSpeed and the field initializers
         * derive every gap from it.
         */
        const val DEFAULT_TIME_OUT_FILTER = 20000L
    }
}
