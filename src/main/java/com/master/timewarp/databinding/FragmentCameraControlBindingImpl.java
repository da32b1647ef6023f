/*
 * Builds the camera control binding by locating each view of an inflated hierarchy and passing
 * them to the superclass constructor. A static table maps view ids to slots of a bindings array.
 * mapBindings fills that array from the root, and the private constructor casts each slot to its
 * field's type. The layout has no variables or observed fields, so the dirty-flag methods only
 * track whether a rebind is pending, and executeBindings only clears the flag.
 */
package com.master.timewarp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.R;

public class FragmentCameraControlBindingImpl extends FragmentCameraControlBinding {

    /**
     * Null: no included layouts are registered here; the sheet view is found by its id like the
     * others and is wrapped in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table read by mapBindings; slots 0 and 1 have no id entry, and those are the
        // two views whose tags the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sheet, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.bt_close, 4);
        sViewsWithIds.put(R.id.bt_premium, 5);
        sViewsWithIds.put(R.id.control_delay_group, 6);
        sViewsWithIds.put(R.id.ic_arrow_bot, 7);
        sViewsWithIds.put(R.id.pop_delay, 8);
        sViewsWithIds.put(R.id.bt_delay_0s, 9);
        sViewsWithIds.put(R.id.bt_delay_3s, 10);
        sViewsWithIds.put(R.id.bt_delay_5s, 11);
        sViewsWithIds.put(R.id.bt_delay_10s, 12);
        sViewsWithIds.put(R.id.bt_delay_15s, 13);
        sViewsWithIds.put(R.id.view, 14);
        sViewsWithIds.put(R.id.bottom_ui, 15);
        sViewsWithIds.put(R.id.bt_gallery, 16);
        sViewsWithIds.put(R.id.bt_start_filter, 17);
        sViewsWithIds.put(R.id.bt_switch_type, 18);
        sViewsWithIds.put(R.id.panel_control_group, 19);
        sViewsWithIds.put(R.id.bt_choose_sound, 20);
        sViewsWithIds.put(R.id.bt_switch_cam, 21);
        sViewsWithIds.put(R.id.bt_time_delay, 22);
        sViewsWithIds.put(R.id.tv_delay_time, 23);
        sViewsWithIds.put(R.id.bt_time_duration, 24);
        sViewsWithIds.put(R.id.tv_scan_speed, 25);
        sViewsWithIds.put(R.id.bt_orient, 26);
        sViewsWithIds.put(R.id.loading_area, 27);
        sViewsWithIds.put(R.id.lottieAnimationView, 28);
        sViewsWithIds.put(R.id.text, 29);
    }

    public FragmentCameraControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is one more than the highest slot, 29 for R.id.text, so every entry fits in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentCameraControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot in sViewsWithIds, for example bindings[15] is bottom_ui
        // and goes to bottomUi, and bindings[0] becomes root; 0 is passed as the count of observed
        // fields. An empty slot 2 leaves sheet null instead of calling BottomSheetBinding.bind on
        // null.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (com.airbnb.lottie.LottieAnimationView) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , bindings[2] != null ? BottomSheetBinding.bind((View) bindings[2]) : null
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[14]
            );
        // Reset the tags of the two views held in slots 0 and 1, the ones without an id entry.
        this.coordinatorLayout.setTag(null);
        this.root.setTag(null);
        // Ties this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Replaces the field's all-ones initial value with 1 under the lock; requestRebind then
     * schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock as the writers, so it returns true from construction
     * until executeBindings has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored: any id gets true and the value is
     * ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are watched, so no change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate; running it only resets the flag to 0, after which
     * hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
