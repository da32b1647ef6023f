/*
 * Connects the camera activity's layout to typed view references and runs the data binding refresh
 * cycle, which here carries no variables or observed fields. The constructor has mapBindings fill
 * a 40-slot array from the inflated tree, passes the slots to the superclass constructor in a
 * fixed order, then marks the binding dirty. The only shared state is mDirtyFlags: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, each under the instance
 * lock.
 */
package com.master.timewarp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.R;

public class ActivityCameraXactivityBindingImpl extends ActivityCameraXactivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; R.id.sheet goes to slot 2
     * and R.id.no_connection to 39, the highest, so 40 slots are requested.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sheet, 2);
        sViewsWithIds.put(R.id.constraintLayout2, 3);
        sViewsWithIds.put(R.id.previewCamera, 4);
        sViewsWithIds.put(R.id.iv_preview, 5);
        sViewsWithIds.put(R.id.ivResult, 6);
        sViewsWithIds.put(R.id.tv_time_record, 7);
        sViewsWithIds.put(R.id.tv_delay_count_down, 8);
        sViewsWithIds.put(R.id.before_capture, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.bt_close, 11);
        sViewsWithIds.put(R.id.bt_premium, 12);
        sViewsWithIds.put(R.id.pop_delay, 13);
        sViewsWithIds.put(R.id.bt_delay_3s, 14);
        sViewsWithIds.put(R.id.bt_delay_5s, 15);
        sViewsWithIds.put(R.id.bt_delay_10s, 16);
        sViewsWithIds.put(R.id.bt_delay_15s, 17);
        sViewsWithIds.put(R.id.pop_speed, 18);
        sViewsWithIds.put(R.id.seek_speed, 19);
        sViewsWithIds.put(R.id.tv_progress, 20);
        sViewsWithIds.put(R.id.view, 21);
        sViewsWithIds.put(R.id.option, 22);
        sViewsWithIds.put(R.id.bt_choose_sound, 23);
        sViewsWithIds.put(R.id.iv_stupid_sun, 24);
        sViewsWithIds.put(R.id.bt_switch_cam, 25);
        sViewsWithIds.put(R.id.bt_scan_speed, 26);
        sViewsWithIds.put(R.id.tv_delay_time, 27);
        sViewsWithIds.put(R.id.bt_time_duration, 28);
        sViewsWithIds.put(R.id.tv_scan_speed, 29);
        sViewsWithIds.put(R.id.bt_orient, 30);
        sViewsWithIds.put(R.id.bottom_ui, 31);
        sViewsWithIds.put(R.id.bt_gallery, 32);
        sViewsWithIds.put(R.id.bt_start_filter, 33);
        sViewsWithIds.put(R.id.tv_capture_mode_description, 34);
        sViewsWithIds.put(R.id.bt_switch_type, 35);
        sViewsWithIds.put(R.id.frNativeAds, 36);
        sViewsWithIds.put(R.id.loading_area, 37);
        sViewsWithIds.put(R.id.banner_ads, 38);
        sViewsWithIds.put(R.id.no_connection, 39);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public ActivityCameraXactivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 and 1 are not in sViewsWithIds and come from views tagged in the layout, so the
        // size 40 must cover them as well as ids 2 through 39.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityCameraXactivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Each cast must match the superclass
        // parameter at the same position, or binding fails with ClassCastException. Slot 2 is
        // optional: if the sheet view is absent, null is passed instead of a BottomSheetBinding.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (android.widget.FrameLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[37]
            , (android.widget.FrameLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.camera.view.PreviewView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[19]
            , bindings[2] != null ? BottomSheetBinding.bind((View) bindings[2]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[21]
            );
        // The coordinator layout in slot 1 is kept only in this class and is not passed to the
        // superclass.
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        // Clearing these tags removes the markers mapBindings used to find views.
        this.coordinatorLayout.setTag(null);
        this.root.setTag(null);
        // Records this binding on the root view so the library can return it later for that view.
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is set under the lock and requestRebind is called outside it; requestRebind
        // schedules executeBindings, which clears the flag again.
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
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
