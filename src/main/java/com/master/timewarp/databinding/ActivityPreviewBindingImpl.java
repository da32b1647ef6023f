/*
 * Binds the preview screen layout to typed view fields. The static table maps each view ID to a
 * slot in the array that mapBindings fills while walking the inflated tree. The private
 * constructor then casts those slots into the parent class's fields, and reads slot 0 as the root
 * ConstraintLayout. The layout declares no variables or observable fields, so the dirty flag only
 * records whether the first bind pass is still pending, and executeBindings just clears it.
 */
package com.master.timewarp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.R;

public class ActivityPreviewBindingImpl extends ActivityPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no include table, the toast layout in slot 23 is reached only through its ID and is
        // wrapped by CustomToastBinding.bind in the constructor.
        sIncludes = null;
        // Each entry maps a view ID to a fixed array slot, here 1 to 23, with slot 0 left for the
        // root. Renumbering an entry means changing the matching cast in the constructor as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.bt_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.bt_premium, 4);
        sViewsWithIds.put(R.id.relativeLayout, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.tvSwipeGuidline, 7);
        sViewsWithIds.put(R.id.worm_dot_indicator_container, 8);
        sViewsWithIds.put(R.id.worm_dot_indicator, 9);
        sViewsWithIds.put(R.id.native_ads_container_under_preview, 10);
        sViewsWithIds.put(R.id.bottom_ui, 11);
        sViewsWithIds.put(R.id.bt_delete, 12);
        sViewsWithIds.put(R.id.bt_share, 13);
        sViewsWithIds.put(R.id.bt_scan_more, 14);
        sViewsWithIds.put(R.id.bt_save_and_try_again_container, 15);
        sViewsWithIds.put(R.id.bt_scan_again, 16);
        sViewsWithIds.put(R.id.iv_try_again, 17);
        sViewsWithIds.put(R.id.tv_try_again, 18);
        sViewsWithIds.put(R.id.bt_save, 19);
        sViewsWithIds.put(R.id.ad_container_between_media_and_control, 20);
        sViewsWithIds.put(R.id.bannerAds, 21);
        sViewsWithIds.put(R.id.fr_toast, 22);
        sViewsWithIds.put(R.id.layout_toast, 23);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size: slot 0 for the root plus 23 ID slots. A slot number of 24 or more
        // in the table would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // the first two are slot 20 (the ad container between media and control) and slot 21 (the
        // banner). The 0 means no observable fields are watched. Slot 23 passes null when the
        // toast view is absent, instead of calling bind on a missing view.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[17]
            , bindings[23] != null ? CustomToastBinding.bind((View) bindings[23]) : null
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root ConstraintLayout carried from the layout, before setRootTag
        // stores this binding on the root view so that later lookups on that view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit in use, so it stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run, which clears the flag again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a bind pass has been requested but has not yet run. No child
            // bindings are checked here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the 0 passed as the local field count means no observable is ever
        // registered to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no binding expressions to evaluate, so the pass consists only of resetting
            // the flag.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll then replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;
}
