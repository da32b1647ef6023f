/*
 * Shows one media item as a page. Items of type 1 play in a looping ExoPlayer, and any other item
 * is drawn into an image view with Glide. The player is built by playVideo, called from initView
 * or again from onResume when it is missing. It is paused on onPause or when the page loses
 * visibility, and it is released and cleared in onStop. Taps on the image go through
 * DoubleTapListener, and a double tap reports the item and the touch point to the OnShowFullscreen
 * callback.
 */
package com.master.timewarp.view.preview;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.master.timewarp.base.BaseFragment;
import com.master.timewarp.databinding.FragmentSlideBinding;
import com.master.timewarp.model.MediaItem;
import com.brinedor.proxads.R;

public class SlideFragment extends BaseFragment<FragmentSlideBinding> implements OnPlayVideoCallback {
    private MediaItem mediaItem;
    private ExoPlayer player;

    /**
     * The item travels in the arguments Bundle, but the callback is set only on the field, so an
     * instance made any other way has a null callback; onDoubleTap checks for that.
     */
    public static SlideFragment newInstance(MediaItem mediaItem, OnShowFullscreen onShowFullscreen) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", mediaItem);
        SlideFragment slideFragment = new SlideFragment();
        slideFragment.setArguments(bundle);
        slideFragment.mOnShowFullscreen = onShowFullscreen;
        return slideFragment;
    }

    @Override
    protected int getLayoutId() {
        return com.master.timewarp.R.layout.fragment_slide;
    }

    @Override
    protected void initView() {
        mediaItem = (MediaItem) getArguments().getSerializable("data");
        // The play icon shows only for type 1 items, the same test that picks video playback
        // below.
        binding.ivPlayIcon.setVisibility(mediaItem.getType() == 1 ? View.VISIBLE : View.GONE);
        if (mediaItem.getType() == 1) {
            playVideo();
        } else {
            try {
                Glide.with(this)
                        .load(mediaItem.getPath())
                        .fitCenter()
                        .into(binding.ivThumb);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs before initView on some pager setups, when mediaItem is still null.
        Log.d("preview", "item is " + (mediaItem != null ? mediaItem.getPath() : null));
        // Pauses when the page is hidden and plays when it is shown; exceptions are caught and
        // printed, which also covers a call made while no player exists.
        if (!isVisibleToUser) {
            try {
                player.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                player.play();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void addAction() {
        binding.frThumb.setOnClickListener(view -> {
            // A tap on the thumbnail frame resumes playback only for video items.
            if (mediaItem.getType() == 1) {
                try {
                    player.play();
                } catch (Exception ignored) {
                }
            }
        });

        DoubleTapListener listener = new DoubleTapListener() {
            @Override
            void onDoubleTap(View view, int x, int y) {
                if (mOnShowFullscreen != null) {
                    mOnShowFullscreen.onShow(mediaItem, view, x, y);
                }
            }

            @Override
            void onSingleTap(View view, int x, int y) {

            }
        };

        // One listener takes both touches and clicks: onTouch records the point, then onClick
        // decides between single and double tap.
        binding.ivThumb.setOnClickListener(listener);
        binding.ivThumb.setOnTouchListener(listener);
    }

    private void playVideo() {
        binding.frThumb.setVisibility(View.GONE);
        // A fresh player is built on each call; onStop releases it, so this can safely run again
        // from onResume.
        player = new ExoPlayer.Builder(requireContext()).build();
        player.setMediaItem(com.google.android.exoplayer2.MediaItem.fromUri(mediaItem.getPath()));
        player.prepare();
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.setPlayWhenReady(true);
        binding.videoView.setPlayer(player);
        binding.videoView.findViewById(R.id.exo_prev).setVisibility(View.GONE);
        // The resize mode is set in a posted runnable so it runs on a later turn of the UI thread
        // queue, and requestLayout then applies it.
        binding.videoView.post(() -> {
            binding.videoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            binding.videoView.requestLayout();
        });
        binding.videoView.findViewById(R.id.exo_next).setVisibility(View.GONE);
    }

    @Override
    public void pause() {
        try {
            player.pause();
            Log.d("slideFragment", "onPause: ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void play() {
        try {
            player.play();
            Log.d("slideFragment", "onPlay: ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the player after onStop released it; binding is checked so the views exist, and
        // mediaItem so initView has run.
        if (player == null && mediaItem != null && mediaItem.getType() == 1 && binding != null) {
            playVideo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pause();
    }

    /**
     * The player is released and set to null here; onResume builds it again for video items.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            player.stop();
            player.release();
            player = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    abstract static class DoubleTapListener implements View.OnClickListener, View.OnTouchListener {
        /**
         * Window after a first click during which a second click counts as a double tap.
         */
        private static final long MAX_MS_DOUBLE_TAP = 180L;
        /**
         * Built with the no-argument constructor, so it posts to the looper of the thread that
         * creates the listener.
         */
        private final Handler handler = new Handler();
        private boolean isTapBefore = false;
        private Point lastPoint = new Point();

        abstract void onDoubleTap(View view, int x, int y);

        abstract void onSingleTap(View view, int x, int y);

        @Override
        public void onClick(View view) {
            // Example: clicks at 0 ms and 120 ms give one double tap and cancel the pending single
            // tap; clicks at 0 ms and 250 ms give a single tap at 180 ms, and the second click
            // starts a new wait.
            if (isTapBefore) {
                // double tap registered.
                isTapBefore = false;
                onDoubleTap(view, lastPoint.x, lastPoint.y);
                // Removes every pending runnable on this handler, which here is only the scheduled
                // single tap.
                handler.removeCallbacksAndMessages(null);
            } else {
                isTapBefore = true;
                handler.postDelayed(() -> {
                    // single tap registered.
                    isTapBefore = false;
                    onSingleTap(view, lastPoint.x, lastPoint.y);
                }, MAX_MS_DOUBLE_TAP);
            }
        }

        /**
         * OnTouch will be triggered before onClick.
         */
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Save the latest touch point for the tap callbacks.
            lastPoint = new Point((int) motionEvent.getX(), (int) motionEvent.getY());
            // Returns false so the touch is not consumed and the click still reaches onClick.
            return false;
        }
    }

    /**
     * Receives double taps on the image together with the item and the touch point.
     */
    protected OnShowFullscreen mOnShowFullscreen;

    public interface OnShowFullscreen {
        void onShow(MediaItem item, View view, int x, int y);
    }
}
