/*
 * A concrete binding for fragment_all_gallery that finds every view once, at construction, and has
 * no variables or expressions to evaluate. The public constructor lets mapBindings walk the view
 * tree into a 16-slot array indexed as the static id table says. The private constructor then
 * casts each slot into the base class fields. The only binding state is a dirty flag:
 * invalidateAll raises it and requests a rebind, and executeBindings clears it without touching
 * any view.
 */
package com.master.timewarp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.R;

public class FragmentAllGalleryBindingImpl extends FragmentAllGalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and slot 1 is
        // frToast, which has no entry here, so the 16 slots are 0 and 1 plus the fourteen ids
        // listed, at slots 2 through 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_toast, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.bt_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.bt_premium, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.tvSwipeGuidline, 8);
        sViewsWithIds.put(R.id.worm_dot_indicator_container, 9);
        sViewsWithIds.put(R.id.worm_dot_indicator, 10);
        sViewsWithIds.put(R.id.bt_save_and_try_again_container, 11);
        sViewsWithIds.put(R.id.bt_share, 12);
        sViewsWithIds.put(R.id.bt_delete, 13);
        sViewsWithIds.put(R.id.bt_scan_more, 14);
        sViewsWithIds.put(R.id.banner_ads, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAllGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 16 is one more than the highest slot, 15, in the id table. Because
        // sIncludes is null, the included toast layout comes back as a plain view at slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentAllGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        // Slot 2 is wrapped with CustomToastBinding.bind, and it is left null when no view was
        // found there.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (bindings[2] != null) ? CustomToastBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            );
        // frToast is located through its binding tag rather than an id, so the tag is cleared once
        // the reference is held. The root's tag is cleared for the same reason just below.
        this.frToast.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root with this binding, so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Sets the dirty flag to 1, replacing the -1 from the field initializer, and schedules the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run, then false until the next
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled: every call reports success and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a rebind consists only of clearing the flag under the
        // same lock invalidateAll takes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
