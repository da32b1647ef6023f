/*
 * Concrete binding for fragment_scan_tutorial_detail. The public constructor walks the view tree
 * once with mapBindings, collects the root and four views that have ids, and hands them to the
 * parent's final fields. The layout declares no variables and no observed fields. Because of that,
 * the dirty-flag cycle of invalidateAll, requestRebind and executeBindings only sets and clears
 * one bit and never pushes data into views.
 */
package com.master.timewarp.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.R;

public class FragmentScanTutorialDetailBindingImpl extends FragmentScanTutorialDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is taken by the root, so ids
        // use slots 1 to 4 and mapBindings is asked for five slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_content_tutorial, 1);
        sViewsWithIds.put(R.id.tv_step, 2);
        sViewsWithIds.put(R.id.iv_tutorial, 3);
        sViewsWithIds.put(R.id.iv_tutorial_detail, 4);
    }

    public FragmentScanTutorialDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private FragmentScanTutorialDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example, ivTutorial
        // receives bindings[3] because iv_tutorial was put at slot 3 above. A field count of 0
        // means nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's tag before setRootTag stores this binding on the root view, so the
        // view can later be mapped back to this object.
        this.ctlOnboard.setTag(null);
        setRootTag(root);
        // Field initialisers run right after super, so mDirtyFlags holds all ones at this point;
        // invalidateAll replaces that with 1 and schedules the first rebind.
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
            // Any set bit means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are handled, so nothing is stored and true is returned for every id.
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
            // Clearing the flag is the whole binding step, and it is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
