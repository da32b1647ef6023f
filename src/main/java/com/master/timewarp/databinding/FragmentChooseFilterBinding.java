/*
 * Exposes the six views of the filter chooser layout as final fields and supplies the usual ways
 * to obtain an instance. Each inflate overload builds R.layout.fragment_choose_filter through
 * ViewDataBinding.inflateInternal, while bind wraps an existing view instead. The overloads
 * without a component forward DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.R;

public abstract class FragmentChooseFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCameraChooseEmojiFilter;

  @NonNull
  public final ImageView ivCameraChooseFilter;

  @NonNull
  public final ImageView ivCameraChooseScanFilter;

  @NonNull
  public final ConstraintLayout rootChooseFilterFragment;

  @NonNull
  public final TextView tvTextCameraEmoji;

  @NonNull
  public final TextView tvTextCameraScan;

  /**
   * Subclasses pass the views already cast to these types and in this order; nothing here checks
   * them.
   */
  protected FragmentChooseFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCameraChooseEmojiFilter, ImageView ivCameraChooseFilter,
      ImageView ivCameraChooseScanFilter, ConstraintLayout rootChooseFilterFragment,
      TextView tvTextCameraEmoji, TextView tvTextCameraScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCameraChooseEmojiFilter = ivCameraChooseEmojiFilter;
    this.ivCameraChooseFilter = ivCameraChooseFilter;
    this.ivCameraChooseScanFilter = ivCameraChooseScanFilter;
    this.rootChooseFilterFragment = rootChooseFilterFragment;
    this.tvTextCameraEmoji = tvTextCameraEmoji;
    this.tvTextCameraScan = tvTextCameraScan;
  }

  /**
   * Forwards to the four-argument variant with the default component; root and attachToRoot behave
   * as in LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentChooseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component object and passes it straight to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentChooseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseFilterBinding>inflateInternal(inflater, R.layout.fragment_choose_filter, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, for callers that add the view themselves.
   */
  @NonNull
  public static FragmentChooseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseFilterBinding>inflateInternal(inflater, R.layout.fragment_choose_filter, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_choose_filter without inflating it again.
   */
  public static FragmentChooseFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding through ViewDataBinding's static bind for this layout id and casts it.
   */
  @Deprecated
  public static FragmentChooseFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChooseFilterBinding)bind(component, view, R.layout.fragment_choose_filter);
  }
}
