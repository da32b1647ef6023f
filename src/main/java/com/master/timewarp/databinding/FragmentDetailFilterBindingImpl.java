/*
 * Locates the eleven views of the detail filter screen in one walk and hands them to
 * FragmentDetailFilterBinding, cast to their view types. The static table gives each id a slot
 * from 1 to 11, and mapBindings fills an array of 12 with the root at slot 0. The private
 * constructor then picks the slots out in the base constructor's alphabetical parameter order.
 * Construction ends by tagging the root with this binding and requesting a rebind; with no
 * variables or observed fields, the rebind only clears the dirty flag.
 */
package com.master.timewarp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.R;

public class FragmentDetailFilterBindingImpl extends FragmentDetailFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_back, 1);
        sViewsWithIds.put(R.id.bt_premium, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.btShareTikTok, 4);
        sViewsWithIds.put(R.id.btShareInstagram, 5);
        sViewsWithIds.put(R.id.btShareMessage, 6);
        sViewsWithIds.put(R.id.btShareFacebook, 7);
        sViewsWithIds.put(R.id.btShareWhatsapp, 8);
        sViewsWithIds.put(R.id.btShareMore, 9);
        sViewsWithIds.put(R.id.btRetake, 10);
        sViewsWithIds.put(R.id.banner_ads, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDetailFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the 11 table entries plus slot 0 for the root, so this count has to grow along
        // with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDetailFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // As a worked example, btShareFacebook, the fifth parameter, reads slot 7, and
        // btShareTikTok, the ninth parameter, reads slot 4, so slot numbers and parameter
        // positions differ.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the dirty bit is set only after every field and the root tag are in place.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = -1L;
}
