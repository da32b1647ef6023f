/*
 * Supplies the concrete views for the fragment_preview_after_filter binding by walking the
 * inflated tree once. The public constructor collects the views into a 14-slot array via
 * mapBindings. The private constructor casts each slot into the parent constructor, clears marker
 * tags and registers the binding on the root. The layout has no variables or observed fields, so a
 * rebind only moves mDirtyFlags from pending to clear.
 */
package com.master.timewarp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.master.timewarp.R;

public class FragmentPreviewAfterFilterBindingImpl extends FragmentPreviewAfterFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for views found by id. Slot 0 (the root) and slot 1 (frToast, found through
        // its tag) have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_toast, 2);
        sViewsWithIds.put(R.id.native_ads_container_under_preview, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.tvSwipeGuidline, 5);
        sViewsWithIds.put(R.id.bt_save, 6);
        sViewsWithIds.put(R.id.bt_scan_again, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.bt_refer_trending, 10);
        sViewsWithIds.put(R.id.bt_premium, 11);
        sViewsWithIds.put(R.id.banner_ads, 12);
        sViewsWithIds.put(R.id.no_connection, 13);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentPreviewAfterFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 14 is the highest slot, 13, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentPreviewAfterFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: for example, bannerAds
        // comes from slot 12 and viewPager from slot 4. Only slot 2 is null-checked, because it is
        // wrapped with CustomToastBinding.bind rather than cast.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[12]
            , (AppCompatImageView) bindings[11]
            , (ImageView) bindings[10]
            , (LinearLayoutCompat) bindings[6]
            , (LinearLayoutCompat) bindings[7]
            , (FrameLayout) bindings[1]
            , bindings[2] != null ? CustomToastBinding.bind((View) bindings[2]) : null
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[13]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[5]
            , (AppCompatTextView) bindings[9]
            , (ViewPager2) bindings[4]
            );
        // Clears the tag that let mapBindings place frToast in slot 1.
        this.frToast.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind on that view returns this
        // instance instead of a new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 is the only flag this class sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs, because the field starts
            // at all ones and invalidateAll sets it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value are accepted and ignored, and true is returned; the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so no change is ever observed or reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flag under the same lock is what ends the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
