/*
 * A concrete binding for fragment_branding that locates its views once, at construction, and has
 * no variables, expressions or observed fields. mapBindings fills an 11-slot array using the
 * static id table, and the private constructor casts the slots into the base class fields. The
 * remaining methods only manage a dirty flag, which invalidateAll raises and executeBindings
 * clears.
 */
package com.master.timewarp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.R;

public class FragmentBrandingBindingImpl extends FragmentBrandingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and the ten ids fill slots 1 to 10, which is why 11 is passed as the
        // slot count below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_many_timewarp, 1);
        sViewsWithIds.put(R.id.cutout, 2);
        sViewsWithIds.put(R.id.iv_icon_app, 3);
        sViewsWithIds.put(R.id.iv_brand_name, 4);
        sViewsWithIds.put(R.id.loading_area, 5);
        sViewsWithIds.put(R.id.linearProgressIndicator, 6);
        sViewsWithIds.put(R.id.tv_welcome_title, 7);
        sViewsWithIds.put(R.id.progress_tv, 8);
        sViewsWithIds.put(R.id.frNativeAds, 9);
        sViewsWithIds.put(R.id.txtContinue, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBrandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentBrandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: for example, cutout is
        // slot 2 and frNativeAds is slot 9. Any reordering must keep each cast matched to its
        // slot.
        super(bindingComponent, root, 0
            , (com.master.timewarp.view.widget.CutoutView) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root. setRootTag next records this binding on it, so a
        // later bind on the same view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the initial -1 flag into 1 and schedules the first executeBindings.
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
            // True until executeBindings runs, whether after construction or after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable ids exist: every id is reported as set and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to evaluate, so a rebind only clears the flag under the lock that
        // invalidateAll also takes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
