/*
 * Lists sound tracks in a RecyclerView, each row showing the track name, thumbnail, a pause or
 * resume icon and a save icon once the track is chosen. Tapping a row marks its item as chosen,
 * reports it through onChosenTrack, then calls onPauseTrack or onPlayTrack depending on whether it
 * is playing. The diff callback matches rows by sound id and compares their contents with
 * deepEquals, so a row is rebound only when its state object differs.
 */
package com.master.timewarp.view.scan.sound

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.master.timewarp.R
import com.master.timewarp.base.BaseAdapter
import com.master.timewarp.databinding.LayoutItemSoundBinding
import com.master.timewarp.utils.dp
import com.master.timewarp.utils.gone
import com.master.timewarp.utils.setOnClickListenerWithScaleAnimation
import com.master.timewarp.utils.visible
import java.util.Objects

class ChooseSoundAdapter(
    context: Context,
    private val onPauseTrack: (SoundItemUiState) -> Unit,
    private val onPlayTrack: (SoundItemUiState) -> Unit,
    private val onChosenTrack: (SoundItemUiState) -> Unit,

    ) : BaseAdapter<SoundItemUiState>(DIFF_UTIL, emptyList(), context) {

    override fun viewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without a parent, so the row root gets no layout params from the XML; they are
        // built by hand below as full width, content height and an 8dp top margin.
        val binding = LayoutItemSoundBinding.inflate(LayoutInflater.from(parent.context))
        val params = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.root.layoutParams = ViewGroup.MarginLayoutParams(params).apply {
            topMargin = 8.dp
        }
        return ChooseSoundViewHolder(binding)
    }

    /**
     * The cast holds because viewHolder() creates only this holder type.
     */
    override fun onBindView(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ChooseSoundViewHolder).bind(getItem(position))
    }

    inner class ChooseSoundViewHolder(private val binding: LayoutItemSoundBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(soundState: SoundItemUiState) {
            binding.tvTrackName.text = soundState.sound.name
            binding.tvTrackName.isSelected = true
            // The icon shows the action a tap will take: pause while playing, resume otherwise.
            binding.ivTrackState.setImageResource(if (soundState.isPlaying) R.drawable.ic_pause else R.drawable.ic_resume)

            binding.ivThumbTrack.setImageResource(soundState.sound.thumb)
            if (soundState.isChosen) {
                // Animate only when the save icon is appearing from a gone state
                val showView = binding.ivSave.isGone
                if (showView) {
                    binding.ivSave.visible()
                    YoYo.with(Techniques.SlideInRight).duration(250).playOn(binding.ivSave)
                }
            } else {
                binding.ivSave.gone()
            }

            // The listener captures this bind's soundState; it sets isChosen before reporting it,
            // then toggles playback based on isPlaying at tap time.
            binding.root.setOnClickListenerWithScaleAnimation {
                soundState.isChosen = true
                onChosenTrack.invoke(soundState)
                if (soundState.isPlaying) {
                    onPauseTrack.invoke(soundState)
                } else {
                    onPlayTrack.invoke(soundState)
                }


            }
        }

    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<SoundItemUiState>() {
            override fun areItemsTheSame(oldItem: SoundItemUiState, newItem: SoundItemUiState): Boolean {
                return oldItem.sound.id == newItem.sound.id
            }

            override fun areContentsTheSame(oldItem: SoundItemUiState, newItem: SoundItemUiState): Boolean {
                // For non-array objects deepEquals falls back to equals, so content changes are
                // detected only as far as SoundItemUiState.equals compares fields.
                return Objects.deepEquals(oldItem, newItem)
            }
        }
    }
}
