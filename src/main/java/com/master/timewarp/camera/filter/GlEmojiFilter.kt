/*
 * Draws a camera overlay: a row of emojis, a caption under it, a white flash and a rounded
 * thumbnail of the last capture near one corner. The emojis and caption are drawn at random from
 * DataEmoji sets or from the built-in tables. start() shuffles the sets for a short time, then on
 * the main looper grabs one preview frame per emoji through GlPreviewRenderer. Each grab is
 * stamped and collected, and the lot goes to onFinish at the end. The scheduling code writes the
 * fields currentEmojis, alpha, scale and the Process flags, and getBitmap reads them on every
 * frame.
 */
package com.master.timewarp.camera.filter

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.res.ResourcesCompat
import com.master.gpuv.egl.GlPreviewRenderer
import com.master.gpuv.egl.filter.GlControlFilter
import com.master.gpuv.egl.filter.GlOverlayFilter
import com.master.gpuv.egl.filter.Process
import com.master.gpuv.egl.filter.getDp
import com.master.gpuv.egl.filter.getSp
import com.master.gpuv.egl.filter.isRunning
import com.master.timewarp.model.DataEmoji
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * speed divides the 20 s base time that sets every delay. listEmoji, when not empty, replaces the
 * built-in emoji and caption tables. onFinish receives the stamped frames once every emoji has
 * been captured.
 */
class GlEmojiFilter(
    private val context: Context,
    speed: Float,
    private val listEmoji: List<DataEmoji> = emptyList(),
    private val onFinish: (List<Bitmap>) -> Unit
) :
    GlOverlayFilter(), GlControlFilter {
    private val TAG = "GlEmojiFilter"
    /**
     * Alpha of the white flash, written by blinkScreen and turned into a colour by getColor. It
     * ranges from 0 up to about 95.
     */
    private var alpha = 0
    /**
     * Built-in emoji table, used only when listEmoji is empty. Rows are separated by "," and
     * tokens by tabs. Each row after the first starts with "\n", which splitWith drops because it
     * sits at index 0.
     */
    private val emojiLocal =
        "U+1F60E\tU+1F97A\tU+1F43D\tU+1F468\tU+1F62C," +
                "\n" +
                "U+1F62D\tU+1F634\tU+1F434\tU+1F475\tU+1F629," +
                "\n" +
                "U+1F62D\tU+1F92C\tU+1F42C\tU+1F485\tU+1F928," +
                "\n" +
                "U+1F60D\tU+1F608\tU+1F438\tU+1F9DB\tU+1F913," +
                "\n" +
                "U+1F92D\tU+1F975\tU+1F414\tU+1F483\tU+1F60F," +
                "\n" +
                "U+1F97A\tU+1F975\tU+1F414\tU+1f9b9\tU+1F928," +
                "\n" +
                "U+1F633\tU+1F634\tU+1F434\tU+1F475\tU+1F974," +
                "\n" +
                "U+1F92F\tU+1F92E\tU+1F976\tU+1F485\tU+1F928," +
                "\n" +
                "U+1F92F\tU+1F92E\tU+1F41D\tU+1F475\tU+1F913," +
                "\n" +
                "U+1F62D\tU+1F92E\tU+1F99F\tU+1F483\tU+1F927," +
                "\n" +
                "U+1F97A\tU+1F97A\tU+1F99F\tU+1F98D\tU+1F614," +
                "\n" +
                "U+1F60D\tU+1F97A\tU+1F42E\tU+1f9b9\tU+1F927," +
                "\n" +
                "U+1F633\tU+1F97A\tU+1F42E\tU+1F468\tU+1F974," +
                "\n" +
                "U+1F62D\tU+1F634\tU+1F976\tU+1F485\tU+1F62C," +
                "\n" +
                "U+1F46E\tU+1F928\tU+1F438\tU+1F921\tU+1F9DA," +
                "\n" +
                "U+1F618\tU+1F62E\tU+1F42E\tU+1F936\tU+1F609," +
                "\n" +
                "U+1F923\tU+1F922\tU+1F41D\tU+1F57A\tU+1F631," +
                "\n" +
                "U+1F60D\tU+1F62F\tU+1F98D\tU+1F98D\tU+1F60E," +
                "\n" +
                "U+1F606\tU+1F92C\tU+1F42D\tU+1F97A\tU+1F97A," +
                "\n" +
                "U+1F974\tU+1F928\tU+1F431\tU+1F474\tU+1F485,"
    /**
     * One list of raw "U+" tokens per set; getRandomEmojis picks one and decodes it.
     */
    private val emotionEmojis: ArrayList<List<String>> = arrayListOf()
    /**
     * When filled from listEmoji, index i here and in emotionEmojis come from the same DataEmoji,
     * but the random picks choose each list's index independently.
     */
    private val emotionSounds: ArrayList<String> = arrayListOf()
    /**
     * Shared by the live overlay row and by the stamp that captureBitmap puts on each frame.
     */
    private val emojiPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = getSp(32)
            color = Color.WHITE
        }
    }

    private val soundsLocal =
        arrayListOf(
            "Slaaaaaay",
            "Croissant",
            " i don't know",
            "Is this gluten-free?",
            "I love you",
            "Looking forward to it",
            "6 inches",
            "Stop",
            "Literally",
            "Give me a second",
            "Excuse me",
            "I'm hungry",
            "Say Cheese!",
            "I believe in you",
            "Chrissy wake up",
            "You're stunning",
            "You are so funny",
            "We're related",
            "You just need to relax",
            "You look tired"
        )
    private val soundPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = getSp(18)
            color = Color.WHITE
            typeface =
                Typeface.create(
                    ResourcesCompat.getFont(context, com.master.gpuv.R.font.poppins_black),
                    Typeface.BOLD
                )
        }
    }
    /**
     * Draws a 0.5 dp black outline over the caption at the same spot, in getBitmap only.
     */
    private val strokeSoundPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = getSp(18)
            color = Color.BLACK
            style = Paint.Style.STROKE
            strokeWidth = getDp(0.5)
            typeface = ResourcesCompat.getFont(context, com.master.gpuv.R.font.poppins_black)
        }
    }

    /**
     * Centre of the thumbnail; recomputed on every getBitmap call.
     */
    private var iPx = 0
    private var iPy = 0

    /**
     * Created at the size of the first getBitmap call and reused after that, so later w and h
     * values are ignored until release() nulls it.
     */
    private var previewFilterBitmap: Bitmap? = null

    private val emptyBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

    /**
     * Holds the 1x1 placeholder until the first capture replaces it with a real thumbnail.
     */
    private var previewInLeftBottomBitmap: Bitmap = emptyBitmap

    /**
     * One stamped frame per emoji, in capture order; this list is what gets passed to onFinish.
     */
    val capturePreviewBitmap: MutableList<Bitmap> = arrayListOf()

    val onFinishListener: WeakReference<(List<Bitmap>) -> Unit> = WeakReference(onFinish)

    /**
     * Set by stop(); it only stops further reposting, so a callback already queued still runs
     * once.
     */
    private var stopFilter = false

    /**
     * Derived from speed in init and in setSpeed. For example, speed 2 gives timeOut 10000,
     * emojiReadTimeOut 1500 and animalReadTimeOut 2000 ms.
     */
    private var timeOut: Long
    private var randomEmojiTime: Long
    private var emojiReadTimeOut: Long
    private var animalReadTimeOut: Long
    private var loadScreenShotImageTimeOut: Long

    /**
     * Decoded emoji strings. Index captureCount - 1 is stamped on each capture.
     */
    var currentEmojis: List<String>
    private var currentSound: String
    private val previewInLeftBottomPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            color = Color.TRANSPARENT
        }
    }
    /**
     * Thumbnail size in pixels, taken from sdp dimensions in init.
     */
    private var realImageWidth = 0
    private var realImageHeight = 0
    private var chooseEmojiAndTextProcess = Process.IDLE
    private var capturePreviewScreenProcess = Process.IDLE
    private var animateProcess = Process.IDLE
    /**
     * A value of -1 means no scale-in is running. getBitmap uses the value only while
     * animateProcess is running and the value is positive.
     */
    var scale: Float = -1.0f
    /**
     * If this is set by the time the shuffle ends, its emojis and text replace the last random
     * pick.
     */
    var chosenEmoji: DataEmoji? = null

    companion object {
        const val DEFAULT_TIME_OUT_FILTER = 20000L
    }

    /**
     * convertEmoji must fill the lists before the random pickers index them. It always leaves them
     * non-empty, either from listEmoji or from the built-in tables.
     */
    init {
        timeOut = (DEFAULT_TIME_OUT_FILTER / speed).toLong()
        randomEmojiTime = timeOut / 10
        emojiReadTimeOut = (timeOut * 0.15f).toLong()
        animalReadTimeOut = (timeOut * 0.2f).toLong()
        loadScreenShotImageTimeOut = 300L

        currentEmojis = emptyList()
        currentSound = ""
        convertEmoji()

        realImageWidth =
            context.resources.getDimension(com.intuit.sdp.R.dimen._63sdp).toInt()
        realImageHeight =
            context.resources.getDimension(com.intuit.sdp.R.dimen._89sdp).toInt()
        currentSound = getRandomSound()
        currentEmojis = getRandomEmojis()
    }

    /**
     * Math.random() is in [0,1), so the index lies in 0..size-1; with 20 sets, 0.99 gives index
     * 19.
     */
    private fun getRandomEmojis(): List<String> {
        return emotionEmojis[(Math.random() * emotionEmojis.size).toInt()].map { it.toEmojiHexCode() }
    }

    private fun getRandomSound(): String {
        return emotionSounds[(Math.random() * emotionSounds.size).toInt()]
    }

    /**
     * Copies each DataEmoji's tokens and text, or else parses the built-in tables.
     */
    private fun convertEmoji() {
        if (listEmoji.isNotEmpty()) {
            listEmoji.forEach {
                emotionEmojis.add(it.listEmojiUnicode)
                emotionSounds.add(it.text)
            }
        } else {
            // the trailing "," leaves a blank last entry that holds no emojis
            emojiLocal.split(",").filter { it.isNotBlank() }.forEach {
                // For example, "\nA\tB" yields ["A\t", "B"]; the tab left on "A\t" is stripped
                // later by toEmojiHexCode.
                emotionEmojis.add(it.splitWith { chart -> chart.isWhitespace() })
            }
            emotionSounds.addAll(soundsLocal)
        }

    }

    /**
     * Ignored while a shuffle is already running. Otherwise it redraws random sets 60 times, about
     * 20 ms apart, which shows as roughly 1.2 s of flicker. It then settles on the final set and
     * calls onFinish on Main.
     */
    fun startChooseEmojiAndText(onFinish: () -> Unit) {
        if (!chooseEmojiAndTextProcess.isRunning()) {
            CoroutineScope(Dispatchers.Main).launch {
                Log.d(TAG, "startChooseEmojiAndText: ")
                chooseEmojiAndTextProcess = Process.RUNNING
                repeat(60) {
                    currentEmojis = getRandomEmojis()
                    currentSound = getRandomSound()
                    delay(20)
                }
                chosenEmoji?.run {
                    currentEmojis = this.listEmojiUnicode.map {
                        // Tokens equal to "U+200D" are swapped for another code before decoding.
                        if (it == "U+200D") {
                            "U+1f9b9"
                        } else {
                            it
                        }
                    }.map { it.toEmojiHexCode() }
                    currentSound = this.text
                }
                chooseEmojiAndTextProcess = Process.FINISH
                onFinish.invoke()
            }
        }
    }

    override fun start() {
        chooseEmojiAndTextProcess = Process.FINISH
        //choose emoji and text, then capture one preview per emoji
        startChooseEmojiAndText {
            // A 1-based index of the next emoji to capture. With 5 emojis, runs 1 to 5 each stamp
            // one emoji and the sixth run delivers the 5 frames.
            var captureCount = 1
            val handler = Handler(Looper.getMainLooper())
            var captureScreenRunnable: Runnable? = null
            var blinkScreenRunnable: Runnable? = null
            captureScreenRunnable = Runnable {
                capturePreviewScreenProcess = Process.START
                // Registers a frame callback. Each branch below unregisters it, so every scheduled
                // run consumes a single preview frame.
                GlPreviewRenderer.setGetPreview { previewBitmap ->
                    if (captureCount <= currentEmojis.size) {
                        captureBitmap(
                            currentEmojis[captureCount - 1],
                            currentSound,
                            previewBitmap
                        ).run {
                            capturePreviewBitmap.add(this)
                        }
                        previewInLeftBottomBitmap =
                            setUpPreviewInLeftBottom(
                                previewBitmap,
                                realImageWidth,
                                realImageHeight,
                                captureCount
                            )
                        // The preview is recycled only after both derived bitmaps have been built
                        // from it.
                        previewBitmap.recycle()
                        // getBitmap sees FINISH on its next call and starts the thumbnail
                        // scale-in.
                        capturePreviewScreenProcess = Process.FINISH
                        GlPreviewRenderer.setGetPreview(null)

                        // The wait after the third capture is longer. At speed 1 that is 4000 ms
                        // instead of 3000 ms.
                        val delayTime = if (captureCount == 3) {
                            animalReadTimeOut
                        } else {
                            emojiReadTimeOut
                        }
                        captureCount++
                        if (!stopFilter) {
                            handler.postDelayed(captureScreenRunnable!!, delayTime)
                        }
                    } else {
                        GlPreviewRenderer.setGetPreview(null)
                        // The listener is cleared after use, so it fires at most once. If stop()
                        // cleared it first, nothing is delivered.
                        onFinishListener.get()?.invoke(capturePreviewBitmap)
                        onFinishListener.clear()
                        release()
                    }

                }
            }
            // The first flash fires 180 ms before the first capture. It reposts with the same
            // delay rule as the captures, so later flashes stay roughly that far ahead.
            blinkScreenRunnable = Runnable {
                blinkScreen()
                // Stops rescheduling once captureCount reaches the emoji count.
                if (captureCount < currentEmojis.size) {
                    if (!stopFilter) {
                        handler.postDelayed(
                            blinkScreenRunnable!!,
                            if (captureCount == 3) {
                                animalReadTimeOut
                            } else {
                                emojiReadTimeOut
                            }
                        )
                    }
                }
            }
            handler.postDelayed(
                captureScreenRunnable, emojiReadTimeOut
            )
            handler.postDelayed(blinkScreenRunnable, emojiReadTimeOut - 180)
        }
    }

    override fun getBitmap(w: Int, h: Int): Bitmap {
        if (previewFilterBitmap == null) {
            previewFilterBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(previewFilterBitmap!!)
        // Mirrors the canvas top-to-bottom about its centre. Drawing coordinates near
        // canvas.height therefore land in the bitmap's top rows.
        canvas.scale(1f, -1f, w / 2f, h / 2f)
        // CLEAR wipes the previous frame first; the second call then lays the flash colour on top,
        // which is invisible at alpha 0.
        canvas.drawColor(getColor(), PorterDuff.Mode.CLEAR)
        canvas.drawColor(getColor())
        val scale = if (animateProcess.isRunning() && this.scale > 0) {
            this.scale
        } else {
            1.0f
        }
        // For example, a 200 px width at scale 0.4 gives 80 px. The thumbnail is drawn unscaled,
        // so a smaller box shows its top-left part inside the rounded clip.
        val scaleWidth = (realImageWidth * scale).toInt()
        val scaleHeight = (realImageHeight * scale).toInt()
        val previewForRight = Bitmap.createBitmap(scaleWidth, scaleHeight, Bitmap.Config.ARGB_8888)
        val canvasPreviewForRight = Canvas(previewForRight)
        val path = Path().apply {
            addRoundRect(
                0f, 0f, previewForRight.width.toFloat(), previewForRight.height.toFloat(),
                16f, 16f, Path.Direction.CW
            )
        }
        canvasPreviewForRight.clipPath(path)
        canvasPreviewForRight.drawBitmap(previewInLeftBottomBitmap, 0f, 0f, null)


        // Places the thumbnail's left edge 36 px in at full scale. Its centre sits 40 dp plus half
        // its height above canvas.height.
        iPx = (realImageWidth / 2) + 36
        iPy = (canvas.height - getDp(40) - (realImageHeight / 2)).toInt()
        Log.d(TAG, "getBitmap: iPx = $iPx, iPy = $iPy")
        canvas.save()
        // Positions by the centre, so the scale-in grows around a fixed point.
        canvas.translate(
            iPx - previewForRight.width / 2f,
            iPy - previewForRight.height / 2f
        )

        canvas.drawBitmap(previewForRight, 0f, 0f, null)
        previewForRight.recycle()
        canvas.restore()
        // Runs after restore, so the emoji row is placed from the unshifted canvas, 75 sdp down.
        canvas.translate(0f, context.resources.getDimension(com.intuit.sdp.R.dimen._75sdp))
        val textBounds = Rect()
        // The first emoji's width is used as the slot width for every emoji.
        emojiPaint.getTextBounds(
            currentEmojis[0],
            0, currentEmojis[0].length, textBounds
        )
        val previewTextWidth = (textBounds.width())
        val previewTextHeight = (textBounds.height())
        // For example, 5 emojis 80 px wide with getDp(4) equal to 8 give 440 px. On a 1080 px
        // canvas the row then starts at 320 plus getDp(2).
        val totalEmojiWith =
            (currentEmojis.size) * (previewTextWidth + getDp(4))
        val startEmojiXPosition = (canvas.width - totalEmojiWith) / 2f + getDp(2)
        var emojiXPosition = startEmojiXPosition
        canvas.translate(getDp(2) + emojiXPosition, 0f)
        currentEmojis.forEach {
            canvas.drawText(it, 0f, 0f, emojiPaint)
            emojiXPosition += previewTextWidth + getDp(4)
            canvas.translate(previewTextWidth + getDp(4), 0f)
        }
        soundPaint.getTextBounds(currentSound, 0, currentSound.length, textBounds)
        // Undoes the row's advance, leaving a net shift of getDp(2) before the caption is centred.
        canvas.translate(-emojiXPosition, 0f)
        canvas.translate(
            (canvas.width - textBounds.width()) / 2f,
            previewTextHeight + getDp(24)
        )
        canvas.drawText(currentSound, 0f, 0f, soundPaint)
        canvas.drawText(currentSound, 0f, 0f, strokeSoundPaint)

        // Consumes the FINISH set by a capture, so the scale-in starts once per capture.
        when (capturePreviewScreenProcess) {
            Process.FINISH -> {
                capturePreviewScreenProcess = Process.IDLE
                doAnimation()
            }
            else -> {
            }
        }
        System.gc()

        return previewFilterBitmap!!
    }

    /**
     * Scale goes 0.4, then 0.8, then 1 over 300 ms. ValueAnimator.start needs a Looper thread, so
     * it is launched on Main.
     */
    private fun doAnimation() {
        val valueAnimator = ValueAnimator.ofFloat(0.4f, 0.8f, 1f)
            .setDuration(loadScreenShotImageTimeOut)
        valueAnimator.addUpdateListener {
            animateProcess = Process.RUNNING
            scale = it.animatedValue as Float
        }
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                animateProcess = Process.START
            }

            override fun onAnimationEnd(p0: Animator) {
                animateProcess = Process.FINISH
                // Resetting to -1 makes getBitmap fall back to a scale of 1.0.
                scale = -1.0f
            }

            override fun onAnimationCancel(p0: Animator) {
                animateProcess = Process.FINISH
                scale = -1.0f
            }

            override fun onAnimationRepeat(p0: Animator) {
                animateProcess = Process.RUNNING
            }

        })
        CoroutineScope(Dispatchers.Main).launch {
            valueAnimator.start()
        }
    }

    private fun getColor(): Int {
        return Color.argb(alpha, 255, 255, 255)
    }

    /**
     * Alpha goes 40, then 95, then 0 over 270 ms, ending fully transparent.
     */
    private fun blinkScreen() {
        ValueAnimator.ofFloat(0.4f, 0.95f, 0f)
            .setDuration(270)
            .apply {
                addUpdateListener {
                    alpha = ((it.animatedValue as Float) * 100).toInt()
                    Log.d(TAG, "blinkScreen: $alpha")
                }
            }.run {
                CoroutineScope(Dispatchers.Main).launch {
                    start()
                }
            }
    }


    override fun pause() {

    }

    /**
     * The larger of the two ratios makes the result cover at least desWidth x desHeight. For
     * example, a 1080x1920 preview into 200x280 uses 0.185 and gives about 200x355.
     */
    private fun setUpPreviewInLeftBottom(
        previewBitmap: Bitmap,
        desWidth: Int,
        desHeight: Int,
        captureCount: Int,
    ): Bitmap {
        val matrix = Matrix()
        val scale: Float = Math.max(
            desWidth / previewBitmap.width.toFloat(),
            desHeight / previewBitmap.height.toFloat()
        )

        // resize the bit map
        matrix.postScale(scale, scale)

        val newPreviewBitmap = Bitmap.createBitmap(
            previewBitmap, 0, 0, previewBitmap.width, previewBitmap.height, matrix, true
        )
        val canvas = Canvas(newPreviewBitmap)
        val emoji = currentEmojis[captureCount - 1]
        val emojiPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        emojiPaint.color = Color.BLACK
        emojiPaint.textSize = 36f
        val emojiBounds = Rect()
        emojiPaint.getTextBounds(
            emoji, 0, emoji.length,
            emojiBounds
        )
        // Draws the emoji 16 px inside the top-right corner of the desWidth area, 36 px high and
        // in black.
        canvas.drawText(
            emoji, desWidth.toFloat() - 16f - emojiBounds.width(),
            emojiBounds.height().toFloat() + 16f, emojiPaint
        )
        return newPreviewBitmap
    }

    private fun captureBitmap(emoji: String, sound: String, bitmap: Bitmap): Bitmap {
        // Canvas needs a mutable bitmap, hence the ARGB_8888 mutable copy.
        val newBitmap = Bitmap.createBitmap(bitmap).copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(newBitmap)
        val textBound = Rect()

        emojiPaint.getTextBounds(emoji, 0, emoji.length, textBound)
        canvas.save()
        canvas.translate(
            (canvas.width - textBound.width()) / 2f,
            getDp(100)
        )
        canvas.drawText(emoji, 0f, 0f, emojiPaint)
        canvas.restore()


        // The caption baseline sits below the emoji: the emoji's height plus 88 dp.
        val offsetY = textBound.height() + getDp(80)
        // Sets the size back to 18 sp before each caption is measured.
        soundPaint.setTextSize(getSp(18))
        soundPaint.getTextBounds(sound, 0, sound.length, textBound)
        canvas.save()
        canvas.translate(
            (canvas.width - textBound.width()) / 2f,
            offsetY + getDp(8)
        )
        canvas.drawText(sound, 0f, 0f, soundPaint)
        canvas.restore()

        return newBitmap
    }

    /**
     * A token "U+<hex>" with an optional tab becomes "0x<hex>" for Integer.decode. A code point
     * above 0xFFFF comes back as a two-char surrogate pair. A malformed token makes Integer.decode
     * throw NumberFormatException.
     */
    private fun String.toEmojiHexCode(): String {
        return String(Character.toChars(Integer.decode(this.replace("U+", "0x").replace("\t", ""))))
    }

    // each part keeps its trailing separator; a separator at index 0 is dropped
    private fun String.splitWith(condition: (Char) -> Boolean): List<String> {
        val list = arrayListOf<String>()
        var start = 0
        this.forEachIndexed { index, c ->
            if (condition.invoke(c) || index == this.length - 1) {
                if (index > 0) {
                    list.add(this.substring(start..index))
                }
                if (index < this.length) {
                    start = index + 1
                }
            }
        }
        return list
    }

    /**
     * Delays are read when each post is made, so a new speed affects only later posts. For
     * example, speed 0.5 gives 40000 and 6000 ms, and speed 0 makes every delay Long.MAX_VALUE.
     */
    fun setSpeed(newSpeed: Float) {
        timeOut = (DEFAULT_TIME_OUT_FILTER / newSpeed).toLong()
        randomEmojiTime = timeOut / 10
        emojiReadTimeOut = (timeOut * 0.15f).toLong()
        animalReadTimeOut = (timeOut * 0.2f).toLong()
        loadScreenShotImageTimeOut = 300L
    }

    /**
     * Drops the completion callback and halts rescheduling. Any run already queued still executes.
     */
    override fun stop() {
        stopFilter = true
        onFinishListener.clear()
    }

    /**
     * After this, getBitmap recreates the overlay bitmap at its next call's size.
     */
    override fun release() {
        super.release()
        previewFilterBitmap?.recycle()
        previewFilterBitmap = null
    }
}
