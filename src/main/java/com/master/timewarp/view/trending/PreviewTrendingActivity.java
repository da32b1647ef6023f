/*
 * Plays trending videos in a full-screen vertical pager and, when the view model signals it,
 * offers a dialog that sends the user to the camera. The static start methods pack the chosen
 * video under "media" and, optionally, the list under "list_media". initView builds the pager from
 * the view model's list and index. Each page change notifies the view model, sets the frame
 * layout's visibility, and on a worker thread stops caching the new page and caches the next six.
 * Opening the camera needs both CAMERA and RECORD_AUDIO; if either is missing, the launcher
 * registered in onCreate asks for both.
 */
package com.master.timewarp.view.trending;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.transition.Explode;
import android.transition.Fade;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.master.timewarp.R;
import com.master.timewarp.ads.AdsUtilsKt;
import com.master.timewarp.base.BaseActivity;
import com.master.timewarp.cache.ExoDataSourceManager;
import com.master.timewarp.databinding.ActivityPreviewTrendingBinding;
import com.master.timewarp.model.RemoteVideo;
import com.master.timewarp.utils.Event;
import com.master.timewarp.utils.NetworkUtil;
import com.master.timewarp.view.adapter.TrendingVerticalPagerAdapter;
import com.master.timewarp.view.dialog.PushToCameraDialog;
import com.master.timewarp.view.scan.CameraRequestManagerKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class PreviewTrendingActivity extends BaseActivity<ActivityPreviewTrendingBinding> {
    private PreviewTrendingVideoViewModel viewModel;
    private TrendingVerticalPagerAdapter viewPagerAdapter;
    private ActivityResultLauncher<String[]> permissionLauncher;
    private int showRateCount = 0;
    private RemoteVideo showingVideo;
    private PushToCameraDialog pushToCameraDialog;
    public static final String ACTION_PLAY_STOP = "action_play_stop";
    private boolean isShowRateBefore = false;

    /**
     * Single-video entry point: only "media" is set, with no "list_media" extra.
     */
    public static void start(Context context, RemoteVideo item) {
        Intent intent = new Intent(context, PreviewTrendingActivity.class);
        intent.putExtra("media", item);
        context.startActivity(intent);
    }

    public static void start(Context context, ArrayList<RemoteVideo> items, RemoteVideo item) {
        Intent intent = new Intent(context, PreviewTrendingActivity.class);
        intent.putParcelableArrayListExtra("list_media", items);
        intent.putExtra("media", item);
        context.startActivity(intent);
    }

    /**
     * The bundle goes to startActivity as activity options, unlike the other two entry points.
     */
    public static void start(Context context, Bundle bundle, ArrayList<RemoteVideo> items, RemoteVideo item) {
        Intent intent = new Intent(context, PreviewTrendingActivity.class);
        intent.putParcelableArrayListExtra("list_media", items);
        intent.putExtra("media", item);
        context.startActivity(intent, bundle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so these transition calls
        // come before super.onCreate.
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        getWindow().setExitTransition(new Fade(Fade.IN));
        getWindow().setEnterTransition(new Explode());
        super.onCreate(savedInstanceState);


        // Result launchers have to be registered while the activity is being created; launching
        // one registered later would fail.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                map -> {
                    // Denying just one of the two permissions is enough to show the toast and skip
                    // the camera.
                    if (map.containsValue(false)) {
                        Toast.makeText(this, "Permission is denied!", Toast.LENGTH_SHORT).show();
                    } else {
                        CameraRequestManagerKt.startCamera(this, "trending");
                        finish();
                    }
                });
    }


    @Override
    protected void initViewModel() {

        viewModel = new ViewModelProvider(this).get(PreviewTrendingVideoViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_trending;
    }


    @Override
    protected void initView() {
        List<RemoteVideo> videos = viewModel.getTrendingVideos();
        // The adapter starts empty and receives the videos through updateList.
        viewPagerAdapter = new TrendingVerticalPagerAdapter(new ArrayList<>(), getSupportFragmentManager(), getLifecycle());
        viewPagerAdapter.updateList(videos);
        binding.viewPager.setAdapter(viewPagerAdapter);
        // Keeps one page on each side of the current one created, so a neighbouring video is ready
        // before it is swiped to.
        binding.viewPager.setOffscreenPageLimit(1);
        // Passing false jumps straight to the starting index without a scroll animation.
        binding.viewPager.setCurrentItem(viewModel.getCurrentIndex(), false);

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                viewModel.onScroll();
                super.onPageSelected(position);
                // A null entry hides the frame layout. For a non-null entry it is shown only when
                // there is a connection; offline, it keeps its previous visibility.
                if (viewModel.getTrendingVideos().get(position) == null) {
                    binding.frameLayout.setVisibility(View.GONE);
                }else if(NetworkUtil.hasConnect()){
                    binding.frameLayout.setVisibility(View.VISIBLE);
                }
                // Stop caching the current video and pre-cache the next six
                new Thread(() -> {
                    ExoDataSourceManager.getInstance().cancelCaching(videos.get(position));
                    // For position 3 this caches indices 4 through 9. Near the end, an index past
                    // the list throws, and the inner catch absorbs it, so the loop still runs all
                    // six times.
                    for (int i = position + 1; i < position + 7; i++) {
                        try {
                            try {
                                ExoDataSourceManager.getInstance().cache(videos.get(i), 70);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                }).start();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        AdsUtilsKt.showCollapsibleBannerAds(this, binding.bannerAds, "ID_Collap_Detail_Trendings");
        // The screen stays on while the pager is attached, so playback is not interrupted by the
        // display sleeping.
        binding.viewPager.setKeepScreenOn(true);
    }

    private void showPushToCameraDialog() {
        // The dialog is built once and reused. The isAdded check stops a second show while it is
        // already on screen.
        if (pushToCameraDialog == null) {
            pushToCameraDialog = new PushToCameraDialog(() -> {
                // Both dialog buttons first tell the view model that the popup has been shown.
                viewModel.onShowedPushPopup();
                if (isCameraPermissionGranted()) {
                    // The activity finishes after the camera opens, so going back from the camera
                    // skips this screen.
                    CameraRequestManagerKt.startCamera(this, "trending");
                    finish();
                } else {
                    // Both permissions are requested even if one is already granted. The launcher
                    // callback in onCreate then either opens the camera or shows the toast.
                    permissionLauncher.launch(new String[]{
                            android.Manifest.permission.CAMERA,
                            android.Manifest.permission.RECORD_AUDIO
                    });
                }
                return Unit.INSTANCE;
            }, () -> {
                viewModel.onShowedPushPopup();
                return Unit.INSTANCE;
            });
        }
        if (!pushToCameraDialog.isAdded()) {
            pushToCameraDialog.show(getSupportFragmentManager(), null);
        }
    }


    @Override
    protected void addAction() {
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back only finishes the activity. No other back handling is done here.
                finish();
            }
        });
    }

    @Override
    protected void addObserver() {
        super.addObserver();
        viewModel.getShowPushToCameraEvent().observe(this, new Observer<Event<Boolean>>() {
            @Override
            public void onChanged(Event<Boolean> event) {
                event.getValueIfNotHandle(this, aBoolean -> {
                    if (aBoolean) {
                        // Records the video on the pager's current page at the moment the dialog
                        // is triggered.
                        showingVideo = viewModel.getTrendingVideos().get(binding.viewPager.getCurrentItem());
                        showPushToCameraDialog();
                    }
                    return Unit.INSTANCE;
                });
            }
        });

    }


    private boolean isCameraPermissionGranted() {
        // Anything other than PERMISSION_DENIED counts as granted, and both permissions must pass
        // for the camera to open directly.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_DENIED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_DENIED;
    }


}
