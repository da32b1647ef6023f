/*
 * Concrete binding for fragment_top_trending_container. The public constructor runs mapBindings
 * once over the tree to fill nine slots, the root plus eight views with ids. It hands eight of
 * these to the parent's fields and keeps the root privately. No variables or observed fields
 * exist. As a result, the invalidate, rebind and execute cycle only moves a single dirty bit
 * between 1 and 0 and never writes to any view.
 */
package com.master.timewarp.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.R;

public class FragmentTopTrendingContainerBindingImpl extends FragmentTopTrendingContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight ids take slots 1 to 8; slot 0 is reserved for the root, which is why mapBindings
        // below is asked for nine slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.bt_top_trend, 2);
        sViewsWithIds.put(R.id.icon_top_trend, 3);
        sViewsWithIds.put(R.id.bt_gallery_image, 4);
        sViewsWithIds.put(R.id.icon_photo, 5);
        sViewsWithIds.put(R.id.bt_gallery_video, 6);
        sViewsWithIds.put(R.id.icon_video, 7);
        sViewsWithIds.put(R.id.child_container, 8);
    }
    /**
     * The root ConstraintLayout is held here, not as a public field like the other eight views.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTopTrendingContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private FragmentTopTrendingContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameters follow field-name order, not slot order. For example, btGalleryImage
        // receives bindings[4] and top receives bindings[1], matching the ids put at those slots
        // above.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root, so the view
        // can later be mapped back to this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags holds all ones after the field initialisers run following super;
        // invalidateAll resets it to 1 and requests the first rebind.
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
            // A nonzero value means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are recognised, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is nothing to react to, so every change report returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole binding step and makes hasPendingBindings report
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
