/*
 * Exposes typed, final references to the views with ids in the activity_camera_xactivity layout,
 * reached as fields instead of by id lookups. A subclass resolves the views and hands them to the
 * protected constructor. The static inflate overloads build the tree and its binding together, and
 * the bind overloads wrap a tree inflated elsewhere. Its shape matches ActivityCameraScanBinding,
 * but it adds btOrient, frNativeAds, ivPreview, ivResult and noConnection. It lacks previewFilter,
 * ivTurnOffSound and tvSoundName. It types bottomUi and option as ConstraintLayout and
 * btChooseSound as AppCompatImageView, so code shared by both screens cannot treat these fields
 * alike.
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
import com.warkiz.widget.IndicatorSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because it only holds view references. Rebinding behaviour comes from a subclass.
 */
@SuppressWarnings("unused")
public abstract class ActivityCameraXactivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerAds;

  @NonNull
  public final ConstraintLayout beforeCapture;

  @NonNull
  public final ConstraintLayout bottomUi;

  @NonNull
  public final AppCompatImageView btChooseSound;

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
  public final AppCompatImageView btOrient;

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
  public final FrameLayout frNativeAds;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ImageView ivStupidSun;

  @NonNull
  public final LinearLayoutCompat loadingArea;

  @NonNull
  public final FrameLayout noConnection;

  @NonNull
  public final ConstraintLayout option;

  @NonNull
  public final LinearLayoutCompat popDelay;

  @NonNull
  public final LinearLayoutCompat popSpeed;

  @NonNull
  public final PreviewView previewCamera;

  /**
   * The top-level ConstraintLayout of the layout, distinct from the whole binding's root view kept
   * by the base class.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final IndicatorSeekBar seekSpeed;

  /**
   * The only nullable reference. It wraps the bottom sheet views in a BottomSheetBinding and is
   * null when those views are absent, so every use needs a null check.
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
  public final AppCompatTextView tvTimeRecord;

  @NonNull
  public final View view;

  /**
   * Every field is final and set exactly once here. Many parameters share a type, so a swapped
   * argument would compile and silently wire the wrong view.
   */
  protected ActivityCameraXactivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerAds, ConstraintLayout beforeCapture,
      ConstraintLayout bottomUi, AppCompatImageView btChooseSound, AppCompatImageView btClose,
      AppCompatTextView btDelay10s, AppCompatTextView btDelay15s, AppCompatTextView btDelay3s,
      AppCompatTextView btDelay5s, CircleImageView btGallery, AppCompatImageView btOrient,
      AppCompatImageView btPremium, FrameLayout btScanSpeed, AppCompatImageView btStartFilter,
      AppCompatImageView btSwitchCam, AppCompatImageView btSwitchType, FrameLayout btTimeDuration,
      ConstraintLayout constraintLayout2, FrameLayout frNativeAds, ImageView ivPreview,
      ImageView ivResult, ImageView ivStupidSun, LinearLayoutCompat loadingArea,
      FrameLayout noConnection, ConstraintLayout option, LinearLayoutCompat popDelay,
      LinearLayoutCompat popSpeed, PreviewView previewCamera, ConstraintLayout root,
      IndicatorSeekBar seekSpeed, BottomSheetBinding sheet, ConstraintLayout toolbar,
      TextView tvCaptureModeDescription, TextView tvDelayCountDown, TextView tvDelayTime,
      AppCompatTextView tvProgress, TextView tvScanSpeed, AppCompatTextView tvTimeRecord,
      View view) {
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
    this.btOrient = btOrient;
    this.btPremium = btPremium;
    this.btScanSpeed = btScanSpeed;
    this.btStartFilter = btStartFilter;
    this.btSwitchCam = btSwitchCam;
    this.btSwitchType = btSwitchType;
    this.btTimeDuration = btTimeDuration;
    this.constraintLayout2 = constraintLayout2;
    this.frNativeAds = frNativeAds;
    this.ivPreview = ivPreview;
    this.ivResult = ivResult;
    this.ivStupidSun = ivStupidSun;
    this.loadingArea = loadingArea;
    this.noConnection = noConnection;
    this.option = option;
    this.popDelay = popDelay;
    this.popSpeed = popSpeed;
    this.previewCamera = previewCamera;
    this.root = root;
    this.seekSpeed = seekSpeed;
    this.sheet = sheet;
    this.toolbar = toolbar;
    this.tvCaptureModeDescription = tvCaptureModeDescription;
    this.tvDelayCountDown = tvDelayCountDown;
    this.tvDelayTime = tvDelayTime;
    this.tvProgress = tvProgress;
    this.tvScanSpeed = tvScanSpeed;
    this.tvTimeRecord = tvTimeRecord;
    this.view = view;
  }

  /**
   * Inflates R.layout.activity_camera_xactivity against the given parent. With attachToRoot true
   * the tree is added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityCameraXactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit DataBindingComponent. inflateInternal inflates the layout
   * through DataBindingUtil and returns the binding attached to its root.
   */
  @Deprecated
  @NonNull
  public static ActivityCameraXactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraXactivityBinding>inflateInternal(inflater, R.layout.activity_camera_xactivity, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no container layout parameters until the caller
   * attaches it, for example with setContentView.
   */
  @NonNull
  public static ActivityCameraXactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCameraXactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false matches the parentless overload above.
    return ViewDataBinding.<ActivityCameraXactivityBinding>inflateInternal(inflater, R.layout.activity_camera_xactivity, null, false, component);
  }

  /**
   * Wraps a tree that is already inflated. The view should be the root of an
   * activity_camera_xactivity layout.
   */
  public static ActivityCameraXactivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraXactivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast to this type.
    return (ActivityCameraXactivityBinding)bind(component, view, R.layout.activity_camera_xactivity);
  }
}
