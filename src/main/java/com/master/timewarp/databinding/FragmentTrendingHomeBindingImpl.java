/*
 * Fills the seven view fields of FragmentTrendingHomeBinding from the trending home layout: a top
 * bar, two trending buttons with icons, a videos container and an ad container. The static table
 * numbers the ids, mapBindings fills an eight-slot array from the view tree, and the private
 * constructor passes the slots in the base parameter order. No data is bound; mDirtyFlags only
 * marks the single empty pass that the constructor queues, and executeBindings clears it.
 */
package com.master.timewarp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.R;

public class FragmentTrendingHomeBindingImpl extends FragmentTrendingHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 in listed order; slot 0 stays for the root.
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.bt_trending_scan, 2);
        sViewsWithIds.put(R.id.icon_scan, 3);
        sViewsWithIds.put(R.id.bt_trending_emoji, 4);
        sViewsWithIds.put(R.id.icon_emoji, 5);
        sViewsWithIds.put(R.id.trending_videos_container, 6);
        sViewsWithIds.put(R.id.ad_container, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTrendingHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 = the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTrendingHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base parameters: ad_container (slot 7), bt_trending_emoji (4),
        // bt_trending_scan (2), icon_emoji (5), icon_scan (3), top (1) and
        // trending_videos_container (6). The buttons and the top bar are LinearLayoutCompat, and
        // the icons are AppCompatImageView. 0 observable fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            );
        // The root ConstraintLayout in slot 0 has its tag cleared, and the root is then tagged
        // with this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites -1L with 1 so that one rebind is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same monitor as the reads in hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever the flag is nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are kept; every id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass consists only of clearing the flag.
            mDirtyFlags = 0;
        }
    }
    /**
     * Initialized before the constructor body, so invalidateAll's 1 replaces it.
     */
    private long mDirtyFlags = -1L;
}
