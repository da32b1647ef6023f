/*
 * Concrete binding for fragment_premium. A static table maps each referenced view id to a slot in
 * a 19-element array that mapBindings fills from the inflated tree. The private constructor then
 * casts each slot into the matching superclass field. The layout has no variables or observed
 * fields, so the dirty flag set at construction is simply cleared when the rebind runs.
 */
package com.master.timewarp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.R;

public class FragmentPremiumBindingImpl extends FragmentPremiumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so the ids take slots 1 to 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView8, 1);
        sViewsWithIds.put(R.id.textView18, 2);
        // For example, R.id.bt_yearly fills slot 3, which the constructor casts to
        // ConstraintLayout and passes as btYearly.
        sViewsWithIds.put(R.id.bt_yearly, 3);
        sViewsWithIds.put(R.id.textView17, 4);
        sViewsWithIds.put(R.id.tv_yearly_price, 5);
        sViewsWithIds.put(R.id.bt_weekly, 6);
        sViewsWithIds.put(R.id.tvWeekly, 7);
        sViewsWithIds.put(R.id.bt_free_trial, 8);
        sViewsWithIds.put(R.id.tv_price_week, 9);
        sViewsWithIds.put(R.id.bt_monthly, 10);
        sViewsWithIds.put(R.id.tvMonthly, 11);
        sViewsWithIds.put(R.id.tv_price_month, 12);
        sViewsWithIds.put(R.id.btn_continue, 13);
        sViewsWithIds.put(R.id.bg_btn_continue, 14);
        sViewsWithIds.put(R.id.imageView7, 15);
        sViewsWithIds.put(R.id.tv_term_and_condition_wrapper, 16);
        sViewsWithIds.put(R.id.tv_manage_subscription, 17);
        sViewsWithIds.put(R.id.bt_close, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root slot plus the 18 ids in the table, so every index the constructor reads
        // is within bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of table order to match the superclass parameters: bindings[14]
        // becomes bgBtnContinue and bindings[18], from bt_close, becomes btClose.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // The root ConstraintLayout sits in slot 0 and is kept here rather than exposed as a
        // public field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later bind call on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x1 and then calling requestRebind schedules executeBindings, and
                // hasPendingBindings reports true until that run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Every read and write of mDirtyFlags happens under this object's lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id, because there are no variables to assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind has no expressions to apply, so it only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
