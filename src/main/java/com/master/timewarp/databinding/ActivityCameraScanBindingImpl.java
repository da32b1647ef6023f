/*
 * Concrete binding for the camera scan screen that finds its views once and afterwards has nothing
 * to update. A static table pairs view ids with array slots. mapBindings walks the inflated tree
 * and fills a 38-slot array, which the private constructor casts into the typed fields of the
 * parent class. setVariable stores nothing and onFieldChange ignores every change, so the
 * invalidateAll, requestRebind and executeBindings cycle only sets and clears a dirty flag.
 */
package com.master.timewarp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.master.timewarp.R;

@SuppressWarnings("unused")
public class ActivityCameraScanBindingImpl extends ActivityCameraScanBinding  {

    /**
     * Null, so mapBindings is given no include descriptions.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed; the
     * constructor reads them as the root and mboundView1, so the numbering here starts at 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, R.id.banner_ads maps to 37, so the FrameLayout with that id lands in
        // bindings[37] and becomes bannerAds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sheet, 2);
        sViewsWithIds.put(R.id.constraintLayout2, 3);
        sViewsWithIds.put(R.id.previewCamera, 4);
        sViewsWithIds.put(R.id.previewFilter, 5);
        sViewsWithIds.put(R.id.tv_time_record, 6);
        sViewsWithIds.put(R.id.tv_delay_count_down, 7);
        sViewsWithIds.put(R.id.before_capture, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.bt_choose_sound, 10);
        sViewsWithIds.put(R.id.tv_sound_name, 11);
        sViewsWithIds.put(R.id.iv_turn_off_sound, 12);
        sViewsWithIds.put(R.id.iv_stupid_sun, 13);
        sViewsWithIds.put(R.id.bt_close, 14);
        sViewsWithIds.put(R.id.bt_premium, 15);
        sViewsWithIds.put(R.id.pop_delay, 16);
        sViewsWithIds.put(R.id.bt_delay_3s, 17);
        sViewsWithIds.put(R.id.bt_delay_5s, 18);
        sViewsWithIds.put(R.id.bt_delay_10s, 19);
        sViewsWithIds.put(R.id.bt_delay_15s, 20);
        sViewsWithIds.put(R.id.pop_speed, 21);
        sViewsWithIds.put(R.id.seek_speed, 22);
        sViewsWithIds.put(R.id.tv_progress, 23);
        sViewsWithIds.put(R.id.view, 24);
        sViewsWithIds.put(R.id.option, 25);
        sViewsWithIds.put(R.id.bt_switch_cam, 26);
        sViewsWithIds.put(R.id.bt_scan_speed, 27);
        sViewsWithIds.put(R.id.tv_delay_time, 28);
        sViewsWithIds.put(R.id.bt_time_duration, 29);
        sViewsWithIds.put(R.id.tv_scan_speed, 30);
        sViewsWithIds.put(R.id.bottom_ui, 31);
        sViewsWithIds.put(R.id.bt_gallery, 32);
        sViewsWithIds.put(R.id.bt_start_filter, 33);
        sViewsWithIds.put(R.id.tv_capture_mode_description, 34);
        sViewsWithIds.put(R.id.bt_switch_type, 35);
        sViewsWithIds.put(R.id.loading_area, 36);
        sViewsWithIds.put(R.id.banner_ads, 37);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

    /**
     * The array size 38 is one more than the highest slot, 37. A new id needs a new slot and a
     * larger size.
     */
    public ActivityCameraScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument casts the slot holding that view. The order must match the parent
     * constructor's parameters, and a slot cast to the wrong type fails with ClassCastException
     * when binding. The 0 means no observable fields are tracked.
     */
    private ActivityCameraScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.FrameLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (android.widget.FrameLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[36]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (androidx.camera.view.PreviewView) bindings[4]
            , (com.master.timewarp.view.widget.BitmapView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[22]
            , (bindings[2] != null) ? com.master.timewarp.databinding.BottomSheetBinding.bind((View) bindings[2]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[24]
            );
        // Slot 1 has no id entry and no public field, so it is kept only here.
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        // Clearing the tags on mboundView1 and the root removes the markers that mapBindings used
        // to find them.
        this.mboundView1.setTag(null);
        this.root.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones. This call narrows it to
        // 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags locks on this binding, so a flag set here is seen by
        // hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings. The request is made after the lock is
        // released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, from construction until executeBindings clears
            // it.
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
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
