/*
 * Shows remote videos in a RecyclerView, with an optional premium banner cell at the top for users
 * who have not purchased. When the banner is enabled, submitList puts a placeholder RemoteVideo at
 * index 0, and getItemViewType uses isBannerPosition to route that index to the banner holder, so
 * both checks must stay in step. Video cells bind in a main-thread coroutine that sets the click
 * callback and loads the thumbnail with Glide behind a shimmer placeholder. Each cell's job is
 * cancelled on rebind and when it is detached from the window.
 */
package com.master.timewarp.view.trending

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.master.timewarp.R
import com.master.timewarp.ads.PurchaseHelper
import com.master.timewarp.base.BaseAdapter
import com.master.timewarp.base.BaseViewHolder
import com.master.timewarp.databinding.ItemMediaBinding
import com.master.timewarp.databinding.LayoutItemHomeBannerPremiumBinding
import com.master.timewarp.model.RemoteVideo
import com.master.timewarp.utils.createDiffUtilItemCallback
import com.master.timewarp.utils.gone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class TrendingVideoAdapter(
    context: Context,
    private val onVideoClick: (RemoteVideo, View) -> Unit,
    private val onBannerClick: () -> Unit = {}
) :
    BaseAdapter<RemoteVideo>(DIFF_CALLBACK, emptyList(), context) {
    // View type for the banner cell; video cells use 0, so the two never collide.
    private val BANNER = -1
    // getItemViewType reads this right away, but the placeholder row is only added or removed on
    // the next submitList call.
    var showBanner = false

    override fun viewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == BANNER) {
            val binding = LayoutItemHomeBannerPremiumBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            HomeBannerPremiumViewHolder(binding, onBannerClick)
        } else {
            val binding = ItemMediaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            RemoteVideoViewHolder(binding, onVideoClick)
        }
    }

    // Every holder built by viewHolder extends BaseViewHolder, so this cast holds for both view
    // types.
    override fun onBindView(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as BaseViewHolder<*>).loadData(getItem(position))
    }

    override fun isAdsPosition(position: Int): Boolean {
        // A value of -1 turns ads off; for example, with an interval of 4, positions 4, 9 and 14
        // match because position + 1 divides evenly by 5.
        return mAdsInterval != -1 && ((position + 1) % (mAdsInterval + 1) == 0)
    }

    override fun getItemViewType(position: Int): Int {
        return if (isBannerPosition(position)) {
            BANNER
        } else 0
    }

    // Only index 0 can be the banner, and only while the user has not purchased and showBanner is
    // set.
    fun isBannerPosition(position: Int): Boolean {
        return PurchaseHelper.isNotPurchased() && showBanner && position == 0
    }

    override fun submitList(list: List<RemoteVideo>?) {
        // A null list passes through unchanged; otherwise, for example, three videos become four
        // items, with real videos moved to indexes 1 to 3.
        if (list != null && PurchaseHelper.isNotPurchased() && showBanner) {
            super.submitList(listOf(RemoteVideo()).plus(list))
        } else super.submitList(list)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Banner holders are not RemoteVideoViewHolder, so the cast throws for them and the catch
        // absorbs it.
        try {
            (holder as RemoteVideoViewHolder).loadingJob?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    inner class RemoteVideoViewHolder(
        viewBinding: ItemMediaBinding,
        val onVideoClick: (RemoteVideo, View) -> Unit
    ) : BaseViewHolder<ItemMediaBinding>(viewBinding), CoroutineScope {
        var loadingJob: Job? = null
        override fun loadData(data: Any?) {
            // Cancelling first stops a pending bind for an earlier item from running after this
            // holder is reused.
            loadingJob?.cancel()
            // Launched in the holder's own scope, which dispatches on Main.
            loadingJob = launch {
                val media = data as RemoteVideo
                withContext(Dispatchers.Main) {
                    binding.ivPlayIcon.gone()
                    binding.root.setOnClickListener {
                        onVideoClick(media,binding.root)
                    }

                    // Create a shimmer drawable
                    val shimmerDrawable = ShimmerDrawable().apply {
                        setShimmer(
                            Shimmer.ColorHighlightBuilder()
                                .setBaseAlpha(1f)
                                .setHighlightAlpha(1f)
                                .setDuration(1000) // Shimmer animation duration
                                .setBaseColor(Color.WHITE)
                                .setHighlightColor(Color.parseColor("#ECECEC"))
                                .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                                .setAutoStart(true)
                                .build()
                        )
                    }
                    // Using the application context keeps the load from being tied to a single
                    // screen; the shimmer stays up until the thumbnail is ready.
                    Glide.with(context.applicationContext).load(media.thumbnail)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(shimmerDrawable)
                        .into(binding.ivThumb)
                }
            }
        }

        /**
         * This context has no Job, so work here is cancelled only through loadingJob.
         */
        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main
    }

    inner class HomeBannerPremiumViewHolder(
        viewBinding: LayoutItemHomeBannerPremiumBinding,
        private val onClick: () -> Unit
    ) : BaseViewHolder<LayoutItemHomeBannerPremiumBinding>(viewBinding) {
        /**
         * The data argument is ignored; the click goes to the adapter's onBannerClick.
         */
        override fun loadData(data: Any?) {
            binding.ivContent.setImageResource(R.drawable.img_banner_premium_in_setting)
            binding.ivContent.setOnClickListener {
                onBannerClick()
            }
        }

    }

    companion object {
        /**
         * Items with the same id are treated as the same row, and full equality decides whether
         * its contents changed.
         */
        private val DIFF_CALLBACK = createDiffUtilItemCallback<RemoteVideo>(
            { oldItem, newItem -> oldItem.id == newItem.id },
            { oldItem, newItem -> oldItem == newItem }
        )
    }
}
