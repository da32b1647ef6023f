/*
 * Holds references to the views of the dialog_push_to_camera_from_trending layout and evaluates no
 * expressions. mapBindings fills a four-slot array, and the private constructor passes slots 2, 3
 * and 1 to the base class while keeping slot 0 as a ConstraintLayout root. A dirty flag, guarded
 * by this object's lock, is set by invalidateAll and cleared by executeBindings.
 */
package com.master.timewarp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.R;

public class DialogPushToCameraFromTrendingBindingImpl extends DialogPushToCameraFromTrendingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_close, ad_container and bt_push_to_camera take slots 1, 2 and 3; slot 0 is the root.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.ad_container, 2);
        sViewsWithIds.put(R.id.bt_push_to_camera, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogPushToCameraFromTrendingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots are the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogPushToCameraFromTrendingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots run 2, 3, 1 to match the base order adContainer, btPushToCamera, ivClose.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // The cast needs the layout's root to stay a ConstraintLayout, otherwise construction
        // throws ClassCastException.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the flag is set, so the deferred executeBindings finds work pending.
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
        // No observable fields are registered, so nothing ever triggers a rebind through this
        // path.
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
