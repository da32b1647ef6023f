/*
 * Shows media items full screen in a swipeable pager. start packs the list and a starting index
 * into the Intent. initView reads them back, hands the list to a SlidePagerAdapter, attaches the
 * dot indicator and jumps to that index. The close button finishes the activity.
 */
package com.master.timewarp.view.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.exoplayer2.ExoPlayer;
import com.master.timewarp.R;
import com.master.timewarp.base.BaseActivity;
import com.master.timewarp.databinding.ActivityPreviewFullscreenBinding;
import com.master.timewarp.model.MediaItem;
import com.master.timewarp.view.adapter.SlidePagerAdapter;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class PreviewFullScreenActivity extends BaseActivity<ActivityPreviewFullscreenBinding> {

    private List<MediaItem> mediaItems;
    private SlidePagerAdapter slideAdapter;
    private ExoPlayer player;

    public static void start(Context context, MediaItem mediaItem, Bundle bundle) {
        // A single item is wrapped in an immutable one-element list and opened at index 0.
        start(context, Collections.singletonList(mediaItem), 0, bundle);
    }

    public static void start(Context context, List<MediaItem> mediaItems, int currentIndex, Bundle bundle) {
        Intent intent = new Intent(context, PreviewFullScreenActivity.class);
        // The list goes in as a Serializable; the cast throws ClassCastException for any List
        // implementation that is not Serializable.
        intent.putExtra("data", (Serializable) mediaItems);
        intent.putExtra("currentIndex", currentIndex);
        context.startActivity(intent, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_fullscreen;
    }

    @Override
    protected void initView() {
        mediaItems = (List<MediaItem>) getIntent().getSerializableExtra("data");
        slideAdapter = new SlidePagerAdapter(mediaItems, true, this, null);
        binding.viewPager.setAdapter(slideAdapter);
        binding.wormDotIndicator.attachTo(binding.viewPager);
        // A missing extra falls back to the first page.
        int currentIndex = getIntent().getIntExtra("currentIndex", 0);
        binding.viewPager.setCurrentItem(currentIndex);
    }

    @Override
    protected void addAction() {
        binding.btCloseFullscreen.setOnClickListener(view -> finish());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any exception from pausing is caught and ignored, and the same holds for release in
        // onDestroy.
        try {
            player.pause();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            player.release();
        } catch (Exception ignored) {
        }
    }

    private void playVideo() {

    }
}
