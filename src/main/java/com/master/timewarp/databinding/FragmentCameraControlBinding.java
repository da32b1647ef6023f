/*
 * Holds typed references to the views of the camera control layout and offers static ways to get
 * an instance of it. The inflate overloads build R.layout.fragment_camera_control through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that is already inflated. Each
 * path ends in the concrete subclass, which fills the fields. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), so callers normally use those.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.master.timewarp.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract so that a concrete subclass does the view lookup; every field is final and is set once
 * in the constructor.
 */
public abstract class FragmentCameraControlBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomUi;

  @NonNull
  public final AppCompatImageView btChooseSound;

  @NonNull
  public final AppCompatImageView btClose;

  @NonNull
  public final AppCompatTextView btDelay0s;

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
  public final AppCompatImageView btStartFilter;

  @NonNull
  public final AppCompatImageView btSwitchCam;

  @NonNull
  public final ImageView btSwitchType;

  @NonNull
  public final FrameLayout btTimeDelay;

  @NonNull
  public final FrameLayout btTimeDuration;

  @NonNull
  public final Group controlDelayGroup;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView icArrowBot;

  @NonNull
  public final Group loadingArea;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final Group panelControlGroup;

  @NonNull
  public final LinearLayoutCompat popDelay;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Unlike the other fields this one is nullable: the subclass stores null when its layout slot
   * for the sheet is empty, so check it before use.
   */
  @Nullable
  public final BottomSheetBinding sheet;

  @NonNull
  public final TextView text;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvDelayTime;

  @NonNull
  public final TextView tvScanSpeed;

  @NonNull
  public final View view;

  /**
   * Receives each view already located and cast by a subclass, in exactly this parameter order;
   * _localFieldCount tells the base class how many observable fields the binding watches.
   */
  protected FragmentCameraControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomUi, AppCompatImageView btChooseSound, AppCompatImageView btClose,
      AppCompatTextView btDelay0s, AppCompatTextView btDelay10s, AppCompatTextView btDelay15s,
      AppCompatTextView btDelay3s, AppCompatTextView btDelay5s, CircleImageView btGallery,
      AppCompatImageView btOrient, AppCompatImageView btPremium, AppCompatImageView btStartFilter,
      AppCompatImageView btSwitchCam, ImageView btSwitchType, FrameLayout btTimeDelay,
      FrameLayout btTimeDuration, Group controlDelayGroup, CoordinatorLayout coordinatorLayout,
      ImageView icArrowBot, Group loadingArea, LottieAnimationView lottieAnimationView,
      Group panelControlGroup, LinearLayoutCompat popDelay, ConstraintLayout root,
      BottomSheetBinding sheet, TextView text, ConstraintLayout toolbar, TextView tvDelayTime,
      TextView tvScanSpeed, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomUi = bottomUi;
    this.btChooseSound = btChooseSound;
    this.btClose = btClose;
    this.btDelay0s = btDelay0s;
    this.btDelay10s = btDelay10s;
    this.btDelay15s = btDelay15s;
    this.btDelay3s = btDelay3s;
    this.btDelay5s = btDelay5s;
    this.btGallery = btGallery;
    this.btOrient = btOrient;
    this.btPremium = btPremium;
    this.btStartFilter = btStartFilter;
    this.btSwitchCam = btSwitchCam;
    this.btSwitchType = btSwitchType;
    this.btTimeDelay = btTimeDelay;
    this.btTimeDuration = btTimeDuration;
    this.controlDelayGroup = controlDelayGroup;
    this.coordinatorLayout = coordinatorLayout;
    this.icArrowBot = icArrowBot;
    this.loadingArea = loadingArea;
    this.lottieAnimationView = lottieAnimationView;
    this.panelControlGroup = panelControlGroup;
    this.popDelay = popDelay;
    this.root = root;
    this.sheet = sheet;
    this.text = text;
    this.toolbar = toolbar;
    this.tvDelayTime = tvDelayTime;
    this.tvScanSpeed = tvScanSpeed;
    this.view = view;
  }

  /**
   * With attachToRoot true the inflated hierarchy is added to root; with false, root only supplies
   * layout parameters for the top view, as in LayoutInflater.
   */
  @NonNull
  public static FragmentCameraControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit binding component and hands it to inflateInternal
   * along with this layout's resource id.
   */
  @NonNull
  @Deprecated
  public static FragmentCameraControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraControlBinding>inflateInternal(inflater, R.layout.fragment_camera_control, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, for callers that attach the view themselves later.
   */
  @NonNull
  public static FragmentCameraControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means layout_* attributes on the layout's top element are not
    // resolved against any parent.
    return ViewDataBinding.<FragmentCameraControlBinding>inflateInternal(inflater, R.layout.fragment_camera_control, null, false, component);
  }

  /**
   * Wraps a view inflated elsewhere, such as in a fragment's onCreateView, without inflating it
   * again.
   */
  public static FragmentCameraControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraControlBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view against fragment_camera_control through ViewDataBinding's
    // static bind and casts the result to this type.
    return (FragmentCameraControlBinding)bind(component, view, R.layout.fragment_camera_control);
  }
}
