/*
 * Holds typed references to the six views of the sound track item: card, save icon, thumbnail,
 * state icon, progress indicator and name. Its static factories create the binding either by
 * inflating layout_item_sound or by wrapping a view inflated elsewhere. Every factory ends in
 * ViewDataBinding, which picks the concrete subclass for that layout id. The subclass calls the
 * protected constructor with views already found in the tree, so callers can use the public fields
 * right after a factory returns.
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.master.timewarp.R;

public abstract class LayoutItemSoundBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView2;

    @NonNull
    public final ImageView ivSave;

    @NonNull
    public final AppCompatImageView ivThumbTrack;

    @NonNull
    public final ImageView ivTrackState;

    @NonNull
    public final LinearProgressIndicator trackProgressIndicator;

    @NonNull
    public final TextView tvTrackName;

    /**
     * The view arguments arrive in the order the concrete subclass passes them, and each is stored
     * once in a final field. _localFieldCount tells the base class how many observable fields to
     * track.
     */
    protected LayoutItemSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView2, ImageView ivSave, AppCompatImageView ivThumbTrack,
            ImageView ivTrackState, LinearProgressIndicator trackProgressIndicator,
            TextView tvTrackName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView2 = cardView2;
        this.ivSave = ivSave;
        this.ivThumbTrack = ivThumbTrack;
        this.ivTrackState = ivTrackState;
        this.trackProgressIndicator = trackProgressIndicator;
        this.tvTrackName = tvTrackName;
    }

    @NonNull
    public static LayoutItemSoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component from DataBindingUtil, so callers need not supply
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutItemSoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated card is added to root at once. With false, root only
        // supplies layout params, which is how a RecyclerView adapter inflates rows.
        return ViewDataBinding.<LayoutItemSoundBinding>inflateInternal(inflater, R.layout.layout_item_sound, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutItemSoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutItemSoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null parent means the view is created with no layout params from a container.
        return ViewDataBinding.<LayoutItemSoundBinding>inflateInternal(inflater, R.layout.layout_item_sound, null, false, component);
    }

    @NonNull
    public static LayoutItemSoundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutItemSoundBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind returns a general ViewDataBinding. The layout
        // id lets it check which binding belongs to the view.
        return (LayoutItemSoundBinding)bind(component, view, R.layout.layout_item_sound);
    }
}
