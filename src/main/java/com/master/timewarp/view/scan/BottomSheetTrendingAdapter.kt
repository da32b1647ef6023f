/*
 * Lists trending remote videos in a bottom sheet, one row per item with a rounded thumbnail and a
 * shimmering placeholder while it loads. Tapping a row passes the item and the row's root view to
 * onVideoClick. The diff callback compares only ids for both identity and contents, so an item
 * whose other fields change but whose id stays the same is not rebound.
 */
package com.master.timewarp.view.scan

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.master.timewarp.base.BaseAdapter
import com.master.timewarp.base.BaseViewHolder
import com.master.timewarp.databinding.LayoutItemBottomSheetTrendingInCameraBinding
import com.master.timewarp.model.RemoteVideo
import com.master.timewarp.utils.createDiffUtilItemCallback
import com.master.timewarp.utils.dp

class BottomSheetTrendingAdapter(context: Context, private val onVideoClick: (item: RemoteVideo, view: View) -> Unit) : BaseAdapter<RemoteVideo>(
    createDiffUtilItemCallback<RemoteVideo>(
        areItemsTheSame = { old, new ->
            old.id == new.id
        },
        areContentsTheSame = { old, new ->
            old.id == new.id
        }
    ),
    emptyList(),
    context){
    // Inflated against the parent, so the item's root keeps its size from the XML.
    override fun viewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder =
        RemoteVideoViewHolder(
            viewBinding = LayoutItemBottomSheetTrendingInCameraBinding.inflate(LayoutInflater.from(parent!!.context), parent, false),
            onVideoClick = onVideoClick
        )

    // Every holder comes from viewHolder, so the cast always matches.
    override fun onBindView(holder: RecyclerView.ViewHolder?, position: Int) {
        val item = getItem(position)
        (holder as RemoteVideoViewHolder).loadData(item)
    }

    inner class RemoteVideoViewHolder(viewBinding: LayoutItemBottomSheetTrendingInCameraBinding, private val onVideoClick: (item: RemoteVideo, view: View) -> Unit) :
        BaseViewHolder<LayoutItemBottomSheetTrendingInCameraBinding>(viewBinding) {

        override fun loadData(data: Any) {
            // The listener is set again on each bind so that a recycled row reports its current
            // item rather than an earlier one.
            binding.root.setOnClickListener {
                onVideoClick(data as RemoteVideo, binding.root)
            }
            // A new shimmer is built on every bind: a one-second left-to-right sweep from white to
            // a light grey, fully opaque.
            val shimmer =
                Shimmer.ColorHighlightBuilder()
                    .setBaseAlpha(1f)
                    .setHighlightAlpha(1f)
                    .setDuration(1000)
                    .setBaseColor(Color.WHITE)
                    .setHighlightColor(Color.parseColor("#ECECEC"))
                    .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                    .setAutoStart(true)
                    .build()

            val shimmerDrawable = ShimmerDrawable()
            shimmerDrawable.setShimmer(shimmer)
            // The request goes through the application context, so it is tied to the application's
            // lifecycle rather than to a screen. The image is cached on disk with the ALL strategy
            // and is rounded with a radius of 8.dp.
            Glide.with(context.applicationContext)
                .load((data as RemoteVideo).thumbnail)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(RoundedCorners(8.dp))
                .placeholder(shimmerDrawable)
                .into(binding.ivThumb)
        }

    }
}
