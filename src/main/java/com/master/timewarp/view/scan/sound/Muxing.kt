/*
 * Copies the first video track of one file and the first audio track of another into a new MP4
 * without re-encoding. All video samples go first, then the audio samples up to the video's
 * duration. A missing track or any other exception is logged and reported as false. onDone runs
 * only after the muxer and both extractors are released.
 */
package com.master.timewarp.view.scan.sound

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.util.Log
import java.nio.ByteBuffer

/**
 * Joins the video track of [videoPath] and the audio track of [audioPath] into an MP4 at
 * [outputPath]; the audio is cut at the video's length. [onDone] gets whether it succeeded.
 */
fun muxing(audioPath: String, videoPath: String, outputPath: String, onDone: (Boolean) -> Unit) {
    val videoExtractor = MediaExtractor()
    val audioExtractor = MediaExtractor()
    var muxer: MediaMuxer? = null
    val success = try {
        videoExtractor.setDataSource(videoPath)
        audioExtractor.setDataSource(audioPath)
        val videoTrack = selectTrack(videoExtractor, "video/")
        val audioTrack = selectTrack(audioExtractor, "audio/")
        muxer = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        val videoFormat = videoExtractor.getTrackFormat(videoTrack)
        val muxVideoTrack = muxer.addTrack(videoFormat)
        val muxAudioTrack = muxer.addTrack(audioExtractor.getTrackFormat(audioTrack))
        // With no duration key the audio is copied in full, since no sample time exceeds
        // Long.MAX_VALUE.
        val videoDuration =
            if (videoFormat.containsKey(MediaFormat.KEY_DURATION)) videoFormat.getLong(MediaFormat.KEY_DURATION) else Long.MAX_VALUE
        muxer.start()
        copySamples(videoExtractor, muxer, muxVideoTrack, Long.MAX_VALUE)
        copySamples(audioExtractor, muxer, muxAudioTrack, videoDuration)
        muxer.stop()
        true
    } catch (e: Exception) {
        Log.e("muxing", "muxing failed", e)
        false
    } finally {
        // release is guarded on its own, so an exception from it cannot skip releasing the
        // extractors or calling onDone.
        try {
            muxer?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        videoExtractor.release()
        audioExtractor.release()
    }
    onDone(success)
}

private fun selectTrack(extractor: MediaExtractor, mimePrefix: String): Int {
    for (i in 0 until extractor.trackCount) {
        if (extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME)?.startsWith(mimePrefix) == true) {
            extractor.selectTrack(i)
            return i
        }
    }
    throw IllegalArgumentException("No $mimePrefix track")
}

private fun copySamples(extractor: MediaExtractor, muxer: MediaMuxer, track: Int, until: Long) {
    val buffer = ByteBuffer.allocate(1024 * 1024)
    val info = MediaCodec.BufferInfo()
    while (true) {
        info.size = extractor.readSampleData(buffer, 0)
        // A negative size means the track has no more samples. The time check stops at the first
        // sample past the limit, so with a 10 s video an audio sample at 10.02 s ends the copy.
        if (info.size < 0 || extractor.sampleTime > until) break
        info.offset = 0
        info.presentationTimeUs = extractor.sampleTime
        info.flags = extractor.sampleFlags
        muxer.writeSampleData(track, buffer, info)
        extractor.advance()
    }
}
