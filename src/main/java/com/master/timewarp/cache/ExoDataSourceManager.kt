/*
 * Shares one ExoPlayer SimpleCache, capped at 200 MiB with least-recently-used eviction, between
 * playback sources and writers that fill it ahead of time. toMediaSource builds progressive
 * sources that read through the cache and fall back to HTTP. cache writes the start of a video on
 * the calling thread and records its writer by URL, so a second call for the same URL returns at
 * once and cancelCaching can stop it. getInstance releases the old cache and builds a new one
 * whenever the application object changes.
 */
package com.master.timewarp.cache

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.master.timewarp.TimeWarpApplication
import com.master.timewarp.model.RemoteVideo
import com.master.timewarp.utils.first
import com.master.timewarp.utils.logd
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * One disk cache for the trending videos: players read through it, and videos about to be watched
 * are written into it ahead of time.
 */
class ExoDataSourceManager private constructor(private val context: Context) {

    /**
     * SimpleCache locks its folder, so only one instance may use the directory at a time; that is
     * why there is a singleton and why the old cache is released before a new one is made.
     */
    private val cache = SimpleCache(
        File(context.cacheDir, "trending_videos"),
        LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE),
        StandaloneDatabaseProvider(context)
    )

    /**
     * FLAG_IGNORE_CACHE_ON_ERROR sends a read to the network instead of failing when the cache
     * gives an error. Cross-protocol redirects let http and https links redirect to each other.
     */
    private val cacheDataSourceFactory = CacheDataSource.Factory()
        .setCache(cache)
        .setUpstreamDataSourceFactory(
            DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        )
        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

    /**
     * Keyed by video link, and read from other threads by cancelCaching.
     */
    private val cacheWriters = ConcurrentHashMap<String, CacheWriter>()

    fun toMediaSource(video: RemoteVideo): MediaSource =
        ProgressiveMediaSource.Factory(cacheDataSourceFactory)
            .createMediaSource(MediaItem.fromUri(video.linkVideo))

    /**
     * Writes the first [percent] % of the video into the cache, on the calling thread, until done
     * or [cancelCaching].
     */
    fun cache(video: RemoteVideo, percent: Int) {
        var writer: CacheWriter? = null
        // The listener cancels once the bytes cached reach the given percent of a known length.
        // For example, with a length of 10,000,000 bytes and percent 70, it cancels at 7,000,000.
        // When the length is unknown (requestLength <= 0), the whole stream is written.
        writer = CacheWriter(
            cacheDataSourceFactory.createDataSource(),
            DataSpec(Uri.parse(video.linkVideo)),
            null
        ) { requestLength, bytesCached, _ ->
            if (requestLength > 0 && bytesCached * 100 >= requestLength * percent) writer?.cancel()
        }
        // Only one writer per link: if another call is already caching this link, this call
        // returns without writing.
        if (cacheWriters.putIfAbsent(video.linkVideo, writer) != null) return
        try {
            // Blocks the calling thread until the write finishes, fails or is cancelled.
            writer.cache()
        } catch (e: IOException) {
            logd("cache ${video.linkVideo}: ${e.message}")
        } finally {
            // The two-argument remove only takes this writer out, so it never drops a newer writer
            // for the same link.
            cacheWriters.remove(video.linkVideo, writer)
        }
    }

    fun cancelCaching(video: RemoteVideo) {
        // Does nothing when no write for this link is in progress.
        cacheWriters[video.linkVideo]?.cancel()
    }

    fun preload(videos: List<RemoteVideo>) {
        videos.first(PRELOAD_COUNT) { cache(it, PRELOAD_PERCENT) }
    }

    companion object {
        /**
         * 200 × 1024 × 1024 = 209,715,200 bytes.
         */
        private const val MAX_CACHE_SIZE = 200L * 1024 * 1024
        private const val PRELOAD_COUNT = 3
        private const val PRELOAD_PERCENT = 70

        private var instance: ExoDataSourceManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): ExoDataSourceManager {
            val application = TimeWarpApplication.getInstance()
            // The instance is reused only while it was built from the current application object.
            instance?.takeIf { it.context === application }?.let { return it }
            instance?.cache?.release()
            return ExoDataSourceManager(application).also { instance = it }
        }
    }
}
