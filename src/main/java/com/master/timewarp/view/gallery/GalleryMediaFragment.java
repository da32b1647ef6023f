/*
 * Shows the media items of one type in a two-column grid, taking them from a
 * LocalMediaItemViewModel shared at activity scope. The type comes from the arguments set in
 * newInstance. Each time the shared list changes, the observer refills mList with only the
 * matching items, reverses their order, hands them to the adapter and shows either the grid or a
 * type-specific empty view. mList is the same list the adapter and the click callback read. A tap
 * logs an event and opens PreviewActivity with that list and the tapped position.
 */
package com.master.timewarp.view.gallery;

import android.app.ActivityOptions;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.master.timewarp.R;
import com.master.timewarp.base.BaseActivity;
import com.master.timewarp.base.BaseFragment;
import com.master.timewarp.databinding.FragmentGalleryMediaBinding;
import com.master.timewarp.model.MediaItem;
import com.master.timewarp.utils.FirebaseLoggingKt;
import com.master.timewarp.view.adapter.MediaItemAdapter;
import com.master.timewarp.view.preview.PreviewActivity;
import com.master.timewarp.viewmodel.LocalMediaItemViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GalleryMediaFragment extends BaseFragment<FragmentGalleryMediaBinding> {
    private int type;
    private LocalMediaItemViewModel localMediaItemViewModel;
    private MediaItemAdapter adapter;
    private final List<MediaItem> mList = new ArrayList<>();
    private final int GALLERY_ADS_INDEX_INTERVAL = 4;
    public static GalleryMediaFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        GalleryMediaFragment galleryMediaFragment = new GalleryMediaFragment();
        galleryMediaFragment.setArguments(bundle);
        return galleryMediaFragment;
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // Scoping to requireActivity() gives every fragment in the same activity the one ViewModel
        // instance and one media source.
        localMediaItemViewModel = new ViewModelProvider(requireActivity()).get(LocalMediaItemViewModel.class);
    }

    @Override
    protected void initView() {
        // This assumes the fragment was built through newInstance; without arguments
        // getArguments() returns null. Type 0 is handled as photo elsewhere in this class.
        type = getArguments().getInt("type");
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception exception) {
                    // layout errors are ignored
                }

            }
        };

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // This reads the adapter field lazily, and adapter is assigned below before any
                // layout pass runs. An ad position takes both columns as a full row; every other
                // item takes one.
                if(adapter.isAdsPosition(position)) {
                    return 2;
                }
                return 1;
            }
        });

        binding.rvGallery.setLayoutManager(layoutManager);

        adapter = new MediaItemAdapter(mList, context);
        adapter.setCallback((item, view, x, y) -> {
            if(item.getType() == 0) {
                FirebaseLoggingKt.logFirebaseEvent("Gallery_Click_Photo");
            } else {
                FirebaseLoggingKt.logFirebaseEvent("Gallery_Click_Video");
            }

            // The scale-up animation starts at the touch point (x, y) from a zero-size rectangle.
            Bundle bundle = ActivityOptions.makeScaleUpAnimation(view, (int) x, (int) y, 0, 0).toBundle();
            // The preview gets the whole filtered list plus the tapped item's index within it.
            PreviewActivity.startFromGallery(context, mList, mList.indexOf(item), bundle);
        });
        binding.rvGallery.setAdapter(adapter);
    }

    @Override
    protected void addAction() {

    }

    @Override
    protected void addObserver() {
        localMediaItemViewModel.getMediaLocal().observe(getViewLifecycleOwner(), new Observer<List<MediaItem>>() {
            @Override
            public void onChanged(List<MediaItem> mediaItems) {
                // Clearing and refilling in place keeps the same list instance that the adapter
                // was built with and that the click callback searches.
                mList.clear();

                for(MediaItem item: mediaItems) {
                    if(item.getType() == type) {
                        // Each matching item is rebuilt from its path and this fragment's type,
                        // not passed through as the original object.
                        mList.add(new MediaItem(item.getPath(), type));
                    }
                }

                // This reverses the source order, so matches [a, b, c] appear as [c, b, a].
                Collections.reverse(mList);
                ((BaseActivity) context).runOnUiThread(() -> {
                    updateUI();
                });
            }
        });
    }

    private void updateUI() {
        adapter.setAdsInterval(-1);

        adapter.submitList(mList);
        // When nothing matches, the empty view's image and text depend on the type, with 0 as
        // photo and anything else as video.
        if(mList.size() > 0) {
            binding.llEmpty.setVisibility(View.GONE);
        } else {
            binding.llEmpty.setVisibility(View.VISIBLE);
            if(type == 0) {
                binding.ivThumbEmpty.setImageResource(R.drawable.ic_empty_photo);
                binding.tvContentEmpty.setText(R.string.text_empty_photo);
            } else {
                binding.ivThumbEmpty.setImageResource(R.drawable.ic_empty_video);
                binding.tvContentEmpty.setText(R.string.text_empty_video);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gallery_media;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // A screen view is logged only when this page becomes menu-visible. If that happens before
        // initView, type still holds its default 0 and the photo screen is logged.
        if(menuVisible) {
            if(type == 0) {
                FirebaseLoggingKt.logFirebaseScreen("ScreenGalleryPhoto");
            } else {
                FirebaseLoggingKt.logFirebaseScreen("ScreenGalleryVideo");
            }

        }
    }
}
