/*
 * Shows a swipeable pager of media items passed in the launch intent, with share, delete, save,
 * scan-more and try-again actions that depend on which entry point opened it. The static start
 * helpers put the launch state into intent extras: the list, a start index, three origin flags, a
 * filter type and, in some overloads, an origin tag or a transition bundle. initView reads the
 * extras back, builds the pager adapter and turns on the buttons for the mode, then addAction
 * wires the listeners and jumps to the start page. The fields list, index and currentMediaItem are
 * shared by the page callback and the share and delete handlers, and every page change updates
 * index and currentMediaItem. Saving copies each item into the public Pictures or Movies folder,
 * records the copy through the view model and reopens the screen in save mode.
 */
package com.master.timewarp.view.preview;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.master.timewarp.R;
import com.master.timewarp.ads.AdsUtilsKt;
import com.master.timewarp.base.BaseActivity;
import com.master.timewarp.databinding.ActivityPreviewBinding;
import com.master.timewarp.model.MediaItem;
import com.master.timewarp.rate.RateUtil;
import com.master.timewarp.utils.FirebaseLoggingKt;
import com.master.timewarp.utils.SharePreferenceExt;
import com.master.timewarp.utils.XXPermissionsExtKt;
import com.master.timewarp.view.adapter.SlidePagerAdapter;
import com.master.timewarp.view.dialog.DeleteFileDialog;
import com.master.timewarp.view.dialog.DiscardFileDialog;
import com.master.timewarp.view.scan.CameraRequestManagerKt;
import com.master.timewarp.view.scan.FilterType;
import com.master.timewarp.viewmodel.LocalMediaItemViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

public class PreviewActivity extends BaseActivity<ActivityPreviewBinding> {
    private List<MediaItem> list;
    /**
     * Tracks the page on screen and is the position deleteMedia removes.
     */
    private int index;
    /**
     * Keeps the launch index so addAction can jump to it once the pager has been laid out.
     */
    private int firstPosition;
    /**
     * Each public start helper sets exactly one of these three flags to true; initView and
     * onBackPressed branch on them.
     */
    private boolean fromMain;
    private boolean fromSave;
    private boolean fromScan;
    /**
     * The chosen filter: EMOJI changes the try-again label and icon, SCAN selects the analytics
     * event for scan-more, and the value is passed on when the screen reopens in save mode.
     */
    private FilterType filter;
    private MediaItem currentMediaItem;
    private LocalMediaItemViewModel localMediaItemViewModel;
    private SlidePagerAdapter slideAdapter;
    /**
     * Read from the scanFromWhere extra only in save mode; "home" triggers the rating prompt, and
     * the tag is handed back to the camera on back press.
     */
    private String fromWhere;

    /**
     * Opens in gallery mode (fromMain). No control shown in this mode reads the filter, so EMOJI
     * has no effect here.
     */
    public static void startFromGallery(Context context, List<MediaItem> mediaItems, int index) {
        start(context, mediaItems, index, true, false, false, FilterType.EMOJI);
    }

    public static void startFromGallery(Context context, List<MediaItem> mediaItems, int index, String fromWhere) {
        start(context, mediaItems, index, true, false, false, FilterType.EMOJI, fromWhere);

    }

    /**
     * This single-item overload opens in gallery mode with share and delete, while the list
     * overload below opens in scan mode.
     */
    public static void startFromCamera(Context context, MediaItem mediaItem, FilterType filterType) {
        start(context, Collections.singletonList(mediaItem), 0, true, false, false, filterType);
    }

    public static void startFromCamera(Context context, List<MediaItem> mediaItems, FilterType filterType, String fromWhere) {
        start(context, mediaItems, 0, false, false, true, filterType, fromWhere);
    }

    public static void startFromScan(Context context, List<MediaItem> mediaItems, FilterType filterType) {
        start(context, mediaItems, 0, false, false, true, filterType);
    }


    /**
     * Opens in save mode; the origin tag decides whether the rating prompt appears.
     */
    public static void startFromSave(Context context, MediaItem mediaItem, String fromWhere) {
        start(context, Collections.singletonList(mediaItem), 0, false, true, false, FilterType.EMOJI,fromWhere);
    }


    public static void startFromSave(Context context, List<MediaItem> mediaItems, FilterType filterType, String fromWhere) {
        start(context, mediaItems, 0, false, true, false, filterType, fromWhere);
    }

    public static void startFromScan(Context context, MediaItem mediaItem, FilterType filterType) {
        start(context, Collections.singletonList(mediaItem), 0, false, false, true, filterType);
    }

    /**
     * Packs the launch state into extras that initView reads back. The list is cast to
     * Serializable, so the passed List must itself be serializable, as singletonList and ArrayList
     * are.
     */
    private static void start(Context context, List<MediaItem> mediaItems, int index, boolean fromMain, boolean fromSave, boolean fromScan, FilterType filterType) {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra("list", (Serializable) mediaItems);
        intent.putExtra("index", index);
        intent.putExtra("fromMain", fromMain);
        intent.putExtra("fromSave", fromSave);
        intent.putExtra("fromScan", fromScan);
        intent.putExtra("filter", filterType);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above, plus the scanFromWhere extra. Without that extra, getStringExtra
     * returns null and no rating prompt is shown.
     */
    private static void start(Context context, List<MediaItem> mediaItems, int index, boolean fromMain, boolean fromSave, boolean fromScan, FilterType filterType, String fromWhere) {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra("list", (Serializable) mediaItems);
        intent.putExtra("index", index);
        intent.putExtra("fromMain", fromMain);
        intent.putExtra("fromSave", fromSave);
        intent.putExtra("fromScan", fromScan);
        intent.putExtra("filter", filterType);
        intent.putExtra("scanFromWhere", fromWhere);
        context.startActivity(intent);
    }

    public static void startFromGallery(Context context, List<MediaItem> mediaItems, int index, Bundle transtionBundle) {
        start(context, mediaItems, index, true, false, false, FilterType.EMOJI, transtionBundle);
    }


    /**
     * Passes the activity-options bundle to startActivity so the caller's transition plays; no
     * origin tag is attached.
     */
    private static void start(Context context, List<MediaItem> mediaItems, int index, boolean fromMain, boolean fromSave, boolean fromScan, FilterType filterType, Bundle transtionBundle) {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra("list", (Serializable) mediaItems);
        intent.putExtra("index", index);
        intent.putExtra("fromMain", fromMain);
        intent.putExtra("fromSave", fromSave);
        intent.putExtra("fromScan", fromScan);
        intent.putExtra("filter", filterType);
        context.startActivity(intent, transtionBundle);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview;
    }


    /**
     * Reads the launch extras and sets up the pager and the mode-specific buttons; the jump to
     * firstPosition is done later in addAction.
     */
    @Override
    protected void initView() {
        fromMain = getIntent().getBooleanExtra("fromMain", false);
        fromSave = getIntent().getBooleanExtra("fromSave", false);
        fromScan = getIntent().getBooleanExtra("fromScan", false);
        // There is no null check here. A launch without "list" fails when the list is copied, and
        // an index outside the list fails on the next get call.
        list = new ArrayList<>((List<MediaItem>) getIntent().getSerializableExtra("list"));
        // index and firstPosition start equal; after that, index follows page changes while
        // firstPosition stays fixed.
        firstPosition = index = getIntent().getIntExtra("index", 0);
        filter = (FilterType) getIntent().getSerializableExtra("filter");
        currentMediaItem = list.get(index);
        // Tapping a slide opens the full-screen viewer, scaled up from the tapped point, at that
        // item's position in the current list.
        slideAdapter = new SlidePagerAdapter(list, false, this, (mediaItem, view1, x, y) -> {
            Bundle trasitionBundle = ActivityOptions.makeScaleUpAnimation(view1, x, y, 0, 0).toBundle();
            int index = list.indexOf(mediaItem);
            PreviewFullScreenActivity.start(PreviewActivity.this, list, index, trasitionBundle);
        });
        binding.viewPager.setAdapter(slideAdapter);
        binding.wormDotIndicator.attachTo(binding.viewPager);
        if (fromMain) {
            binding.btShare.setVisibility(View.VISIBLE);
            binding.btDelete.setVisibility(View.VISIBLE);
            // The title reads video for type 1 and image for any other type.
            binding.tvTitle.setText(getString(currentMediaItem.getType() == 1 ? R.string.video : R.string.image));
        }

        if (fromSave) {
            binding.btShare.setVisibility(View.VISIBLE);
            binding.btScanMore.setVisibility(View.VISIBLE);

            // Shows a banner for two seconds; its wording follows the type of the item at the
            // start index, which is 0 for both save helpers.
            showToast(String.format("Your %s has been saved to gallery", currentMediaItem.getType() == 1 ? "video" : "image"));
            fromWhere = getIntent().getStringExtra("scanFromWhere");
            Log.d("checkrate","initView: "+ fromWhere);
            if (fromWhere != null) {
                Log.d("checkrate","initView: "+ fromWhere);
                // Only the "home" origin triggers the rating prompt; any other tag, or no tag,
                // skips it.
                if (fromWhere.equals("home")) {

                    RateUtil.showRate(this, getSupportFragmentManager(), RateUtil.Position.getID_Camera_Scan());

                }

            }
        }


        if (fromScan) {
            binding.btSaveAndTryAgainContainer.setVisibility(View.VISIBLE);
            // Only EMOJI swaps in the try-again text and the emoji icon; other filters keep what
            // the layout sets.
            if (filter == FilterType.EMOJI) {
                binding.tvTryAgain.setText(getString(R.string.try_again));
                binding.ivTryAgain.setImageResource(R.drawable.ic_emoji);
            }
        }

        if (list.size() > 1) {
            // The stored counter counts launches with more than one item. It is incremented before
            // the check below, so the guide runs only on the first such launch, when the count
            // goes from 0 to 1.
            int previewCount = SharePreferenceExt.getPreviewManyMediaItemCount() + 1;
            SharePreferenceExt.setPreviewManyMediaItemCount(previewCount);
            // First multi-item preview: demonstrate swiping by moving one page forward and back
            if (previewCount == 1) {
                binding.tvSwipeGuidline.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.ZoomIn)
                        .duration(72L)
                        .onEnd(animator -> {
                            // Nudges forward only when a next page exists. The guide text is
                            // hidden only in the delayed step, which moves back one page after
                            // 1200 ms.
                            if (binding.viewPager.getCurrentItem() < list.size() - 1) {
                                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);

                                binding.viewPager.postDelayed(() -> {
                                    binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1);
                                    binding.tvSwipeGuidline.setVisibility(View.GONE);
                                }, 1200);
                            }
                        })
                        .playOn(binding.tvSwipeGuidline);
            }
        }
    }


    private void initSlide() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows the banner with the message and hides it 2000 ms later. The Handler posts to the
     * looper of the calling thread, which is the UI thread here.
     */
    private void showToast(String message) {
        binding.frToast.setVisibility(View.VISIBLE);
        binding.layoutToast.tvMessage.setText(message);
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            binding.frToast.setVisibility(View.GONE);
        }, 2000);
    }

    /**
     * Finds a page's fragment by the "f" + item-id tag that FragmentStateAdapter gives its
     * fragments; returns null when none matches.
     */
    private Fragment getFragmentInViewPager2(int position) {
        return getSupportFragmentManager().findFragmentByTag("f" + slideAdapter.getItemId(position));
    }

    @Override
    protected void addAction() {
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Keeps currentMediaItem and index in step with the visible page, so share and
                // delete act on the page being shown.
                currentMediaItem = list.get(position);
                index = position;
                // Plays the fragment of the visible page and pauses every other fragment. A
                // fragment that is not an OnPlayVideoCallback throws ClassCastException, which is
                // caught and printed, so such fragments are passed over.
                getSupportFragmentManager().getFragments().forEach(fragment -> {
                    if (fragment == getFragmentInViewPager2(position)) {
                        try {
                            OnPlayVideoCallback onPlayVideoCallback = (OnPlayVideoCallback) fragment;
                            onPlayVideoCallback.play();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        try {
                            OnPlayVideoCallback onPlayVideoCallback = (OnPlayVideoCallback) fragment;
                            onPlayVideoCallback.pause();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.btBack.setOnClickListener(view -> onBackPressed());
        binding.btSave.setOnClickListener(view -> {
            FirebaseLoggingKt.logFirebaseEvent("Scan_Click_Save_Now");
            // Saving runs only after the interstitial ad flow calls back; the lambda returns Unit
            // because the callback is a Kotlin function type.
            AdsUtilsKt.showInterAds(PreviewActivity.this, "ID_Inter_Save", () -> {
                saveMedia();
                return Unit.INSTANCE;
            });
        });
        binding.btScanMore.setOnClickListener(view -> {
            if (filter == FilterType.SCAN) {
                FirebaseLoggingKt.logFirebaseEvent("Click_More_Scan");
            } else {
                FirebaseLoggingKt.logFirebaseEvent("Click_More_Emoji");
            }
            // Reopens the camera with a null origin and the flag set to true, then closes this
            // preview.
            CameraRequestManagerKt.startCamera(PreviewActivity.this, null, true);
            finish();
        });
        binding.btShare.setOnClickListener(view -> {
            shareFile(new File(currentMediaItem.getPath()));
        });
        binding.btDelete.setOnClickListener(view -> {
            if (currentMediaItem.getType() == 0) {
                FirebaseLoggingKt.logFirebaseEvent("Photo_Click_Delete");
            } else {
                FirebaseLoggingKt.logFirebaseEvent("Video_Click_Delete");
            }

            showDialogDelete();
        });
        binding.btScanAgain.setOnClickListener(view -> {
            FirebaseLoggingKt.logFirebaseEvent("Scan_Click_TryAgain");
            showDiscard();
        });
        // Posted so the jump runs after the current layout pass; false skips the smooth scroll and
        // lands directly on the launch index.
        binding.viewPager.post(() -> binding.viewPager.setCurrentItem(firstPosition, false));
    }

    /**
     * When both storage permissions are already granted, copies every item and reopens the screen
     * in save mode. Otherwise it requests the permissions with a rationale and does the same only
     * in onGranted, so a denial leaves the preview open with nothing copied.
     */
    private void saveMedia() {
        if (XXPermissions.isGranted(this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_MEDIA_IMAGES)) {
            list.forEach(this::saveMedia);
        } else {
            XXPermissionsExtKt.requestWithRationale(
                            XXPermissions.with(PreviewActivity.this)
                                    .permission(
                                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            android.Manifest.permission.READ_MEDIA_IMAGES),
                            new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    list.forEach(PreviewActivity.this::saveMedia);
                                    // Reopens in save mode with the original items and origin tag;
                                    // the list still holds the source paths, not the copies.
                                    startFromSave(PreviewActivity.this, list, filter,getIntent().getStringExtra("scanFromWhere"));
                                    finish();
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                }
                            });
            // Returning here keeps the relaunch below from running before the permission result
            // arrives.
            return;
        }
        startFromSave(PreviewActivity.this, list, filter,getIntent().getStringExtra("scanFromWhere"));
        finish();
    }


    /**
     * Copies one item to a new timestamped file, in Pictures for type 0 and in Movies for any
     * other type, then adds the copy's path and type to the local store.
     */
    private void saveMedia(MediaItem mediaItem) {
        String path;
        if (mediaItem.getType() == 0) {
            path = getImageFilePath();
        } else {
            path = getVideoFilePath();
        }
        copyFile(new File(mediaItem.getPath()), new File(path));
        localMediaItemViewModel.add(new MediaItem(path, mediaItem.getType()));
    }


    /**
     * Wraps the file in a content URI from the app's FileProvider (authority is the package name
     * plus ".provider") so the receiving app can read it. getUriForFile throws if the file lies
     * outside the provider's paths, and the outer catch prints that.
     */
    public void shareFile(File file) {
        FirebaseLoggingKt.logFirebaseEvent("Preview_click_share");
        try {
            Uri fileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
            try {
                Intent intent = ShareCompat.IntentBuilder.from(this)
                        .setType(getContentResolver().getType(fileUri))
                        .setStream(fileUri)
                        .getIntent();
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Intent chooser = Intent.createChooser(intent, "Share File");
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Returns without doing anything when no app can handle the share.
                if (chooser.resolveActivity(getPackageManager()) == null) {
                    return;
                }
                startActivity(chooser);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Gallery mode closes, scan mode first asks whether to discard, and save mode goes back to
        // the camera with the origin tag and fromSave.
        if (fromMain) {
            finish();
        } else if (fromScan) {
            showDiscard();
        } else {
            CameraRequestManagerKt.startCamera(this, fromWhere, fromSave);
            finish();
        }
    }


    /**
     * Choosing discard deletes every item on a background thread, then reopens the camera and
     * closes this screen.
     */
    private void showDiscard() {
        DiscardFileDialog diaslog = DiscardFileDialog.newInstance();
        diaslog.setCallback(new DiscardFileDialog.ICallback() {
            @Override
            public void onDiscard() {
                deleteAllMedia();
                CameraRequestManagerKt.startCamera(PreviewActivity.this);
                finish();
            }

            @Override
            public void onSave() {

            }
        });
        diaslog.showDialog(PreviewActivity.this);
    }


    /**
     * Removes the item at position from the list and from the store, and finishes when nothing is
     * left; otherwise it refreshes the adapter and dots. index steps back only when the last page
     * was deleted: deleting page 2 of 3 leaves index 2 equal to the new size 2, so it becomes 1.
     */
    private void deleteMedia(int position) {
        MediaItem mediaItem = list.get(position);
        list.remove(position);
        localMediaItemViewModel.delete(mediaItem);
        if (list.isEmpty()) {
            finish();
            return;
        }
        slideAdapter.updateList(list);
        if (index == list.size()) {
            index--;
        }
        binding.wormDotIndicator.refreshDots();
    }

    /**
     * Deletes each item's file and store entry on a new thread; the caller does not wait for it
     * before finishing.
     */
    private void deleteAllMedia() {
        new Thread(() -> {
            for (MediaItem mediaItem : list) {
                new File(mediaItem.getPath()).delete();
                localMediaItemViewModel.delete(mediaItem);
            }
        }).start();
    }


    private void showDialogDelete() {
        DeleteFileDialog deleteFileDialog = DeleteFileDialog.newInstance(currentMediaItem.getType());
        deleteFileDialog.setCallback(new DeleteFileDialog.ICallback() {
            @Override
            public void onDelete() {
                Log.d("preview", "ondeteleitem: " + index);
                deleteMedia(index);

                try {
                    // Reads the item now at index. When the list was emptied, get throws, and the
                    // catch prints the exception.
                    currentMediaItem = list.get(index);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onCancel() {
                deleteFileDialog.dismiss();
            }
        });
        deleteFileDialog.show(getSupportFragmentManager(), "");
    }


    /**
     * Names the file with the current epoch milliseconds plus a fixed suffix, giving a path of the
     * form Pictures/<millis>TimeWarpScan.png.
     */
    public static String getImageFilePath() {
        return getAndroidImageFolder().getAbsolutePath()
                + "/" + System.currentTimeMillis()
                + "TimeWarpScan.png";
    }

    public static String getVideoFilePath() {
        return getAndroidVideoFolder().getAbsolutePath()
                + "/" + System.currentTimeMillis()
                + "TimeWarpScan.mp4";
    }

    /**
     * Streams the source into the target in 1 KB chunks until read returns -1. Exceptions are
     * printed rather than thrown, so the caller gets no failure signal.
     */
    public static void copyFile(File sourceLocation, File targetLocation) {
        try {
            InputStream in = new FileInputStream(sourceLocation);
            FileOutputStream out = new FileOutputStream(targetLocation);

            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static File getAndroidImageFolder() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    public static File getAndroidVideoFolder() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // This is the only place localMediaItemViewModel is set; the save and delete paths both
        // use it.
        localMediaItemViewModel = new ViewModelProvider(this).get(LocalMediaItemViewModel.class);

    }
}
