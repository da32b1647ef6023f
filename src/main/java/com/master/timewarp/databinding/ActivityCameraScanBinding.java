/*
 * Exposes typed, final references to the views with ids in the activity_camera_scan layout, so
 * callers reach widgets as fields instead of looking them up by id. A subclass resolves the views
 * and passes them to the protected constructor. The static inflate overloads build the view tree
 * and its binding in one step. The bind overloads attach a binding to a tree inflated elsewhere.
 * Each overload without a component forwards to its deprecated twin, passing DataBindingUtil's
 * default component.
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.R;
import com.master.timewarp.view.widget.BitmapView;
import com.warkiz.widget.IndicatorSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because it only holds view references. The rebind logic, such as executeBindings, comes
 * from the subclass.
 */
@SuppressWarnings("unused")
public abstract class ActivityCameraScanBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerAds;

  @NonNull
  public final ConstraintLayout beforeCapture;

  @NonNull
  public final LinearLayoutCompat bottomUi;

  @NonNull
  public final LinearLayoutCompat btChooseSound;

  @NonNull
  public final AppCompatImageView btClose;

  @NonNull
  public final AppCompatTextView btDelay10s;

  @NonNull
  public final AppCompatTextView btDelay15s;

  @NonNull
  public final AppCompatTextView btDelay3s;

  @NonNull
  public final AppCompatTextView btDelay5s;

  @NonNull
  public final CircleImageView btGallery;

  @NonNull
  public final AppCompatImageView btPremium;

  @NonNull
  public final FrameLayout btScanSpeed;

  @NonNull
  public final AppCompatImageView btStartFilter;

  @NonNull
  public final AppCompatImageView btSwitchCam;

  @NonNull
  public final AppCompatImageView btSwitchType;

  @NonNull
  public final FrameLayout btTimeDuration;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView ivStupidSun;

  @NonNull
  public final ImageView ivTurnOffSound;

  @NonNull
  public final LinearLayoutCompat loadingArea;

  @NonNull
  public final LinearLayoutCompat option;

  @NonNull
  public final LinearLayoutCompat popDelay;

  @NonNull
  public final LinearLayoutCompat popSpeed;

  @NonNull
  public final PreviewView previewCamera;

  @NonNull
  public final BitmapView previewFilter;

  /**
   * The top-level ConstraintLayout of the layout. The subclass fills it from slot 0 of its mapped
   * views.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final IndicatorSeekBar seekSpeed;

  /**
   * The only nullable reference. It wraps the bottom sheet views in their own BottomSheetBinding
   * and is null when no view with that id was found, so callers must check it before use.
   */
  @Nullable
  public final BottomSheetBinding sheet;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvCaptureModeDescription;

  @NonNull
  public final TextView tvDelayCountDown;

  @NonNull
  public final TextView tvDelayTime;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final TextView tvScanSpeed;

  @NonNull
  public final TextView tvSoundName;

  @NonNull
  public final AppCompatTextView tvTimeRecord;

  @NonNull
  public final View view;

  /**
   * Each field is final, so a binding's view references are fixed once it is built. Arguments must
   * arrive in exactly this order, because several share a type and a swap would not be caught.
   */
  protected ActivityCameraScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerAds, ConstraintLayout beforeCapture, LinearLayoutCompat bottomUi,
      LinearLayoutCompat btChooseSound, AppCompatImageView btClose,
      AppCompatTextView btDelay10s, AppCompatTextView btDelay15s, AppCompatTextView btDelay3s,
      AppCompatTextView btDelay5s, CircleImageView btGallery, AppCompatImageView btPremium,
      FrameLayout btScanSpeed, AppCompatImageView btStartFilter, AppCompatImageView btSwitchCam,
      AppCompatImageView btSwitchType, FrameLayout btTimeDuration,
      ConstraintLayout constraintLayout2, ImageView ivStupidSun, ImageView ivTurnOffSound,
      LinearLayoutCompat loadingArea, LinearLayoutCompat option, LinearLayoutCompat popDelay,
      LinearLayoutCompat popSpeed, PreviewView previewCamera, BitmapView previewFilter,
      ConstraintLayout root, IndicatorSeekBar seekSpeed, BottomSheetBinding sheet,
      ConstraintLayout toolbar, TextView tvCaptureModeDescription, TextView tvDelayCountDown,
      TextView tvDelayTime, AppCompatTextView tvProgress, TextView tvScanSpeed,
      TextView tvSoundName, AppCompatTextView tvTimeRecord, View view) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAds = bannerAds;
    this.beforeCapture = beforeCapture;
    this.bottomUi = bottomUi;
    this.btChooseSound = btChooseSound;
    this.btClose = btClose;
    this.btDelay10s = btDelay10s;
    this.btDelay15s = btDelay15s;
    this.btDelay3s = btDelay3s;
    this.btDelay5s = btDelay5s;
    this.btGallery = btGallery;
    this.btPremium = btPremium;
    this.btScanSpeed = btScanSpeed;
    this.btStartFilter = btStartFilter;
    this.btSwitchCam = btSwitchCam;
    this.btSwitchType = btSwitchType;
    this.btTimeDuration = btTimeDuration;
    this.constraintLayout2 = constraintLayout2;
    this.ivStupidSun = ivStupidSun;
    this.ivTurnOffSound = ivTurnOffSound;
    this.loadingArea = loadingArea;
    this.option = option;
    this.popDelay = popDelay;
    this.popSpeed = popSpeed;
    this.previewCamera = previewCamera;
    this.previewFilter = previewFilter;
    this.root = root;
    this.seekSpeed = seekSpeed;
    this.sheet = sheet;
    this.toolbar = toolbar;
    this.tvCaptureModeDescription = tvCaptureModeDescription;
    this.tvDelayCountDown = tvDelayCountDown;
    this.tvDelayTime = tvDelayTime;
    this.tvProgress = tvProgress;
    this.tvScanSpeed = tvScanSpeed;
    this.tvSoundName = tvSoundName;
    this.tvTimeRecord = tvTimeRecord;
    this.view = view;
  }

  /**
   * Inflates R.layout.activity_camera_scan against the given parent. With attachToRoot true the
   * new tree is added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityCameraScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit DataBindingComponent. inflateInternal inflates the layout
   * through DataBindingUtil and returns the binding for its root view.
   */
  @Deprecated
  @NonNull
  public static ActivityCameraScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraScanBinding>inflateInternal(inflater, R.layout.activity_camera_scan, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container and the
   * caller must attach it, for example through setContentView.
   */
  @NonNull
  public static ActivityCameraScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCameraScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false matches the parentless overload above.
    return ViewDataBinding.<ActivityCameraScanBinding>inflateInternal(inflater, R.layout.activity_camera_scan, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated. The view should be the root of an
   * activity_camera_scan layout.
   */
  public static ActivityCameraScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast to this type.
    return (ActivityCameraScanBinding)bind(component, view, R.layout.activity_camera_scan);
  }
}
