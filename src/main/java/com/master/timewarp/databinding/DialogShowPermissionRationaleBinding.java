/*
 * Gives typed access to the two text views of the permission rationale dialog layout and offers
 * static ways to inflate that layout or attach to a view that is already inflated. Each inflate
 * and bind overload without a component argument forwards to the deprecated overload with
 * DataBindingUtil's default component. That overload calls the base class with this layout's
 * resource id, so every path yields an instance of this type.
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.R;

public abstract class DialogShowPermissionRationaleBinding extends ViewDataBinding {
  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btSettings;

  /**
   * Subclasses pass in the views they found, and _localFieldCount is how many observable fields
   * the base binding should track.
   */
  protected DialogShowPermissionRationaleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btCancel, TextView btSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btSettings = btSettings;
  }

  @NonNull
  public static DialogShowPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only to supply layout params, following
    // LayoutInflater's contract.
    return ViewDataBinding.<DialogShowPermissionRationaleBinding>inflateInternal(inflater, R.layout.dialog_show_permission_rationale, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShowPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and has no layout params
    // from a parent.
    return ViewDataBinding.<DialogShowPermissionRationaleBinding>inflateInternal(inflater, R.layout.dialog_show_permission_rationale, null, false, component);
  }

  public static DialogShowPermissionRationaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShowPermissionRationaleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogShowPermissionRationaleBinding)bind(component, view, R.layout.dialog_show_permission_rationale);
  }
}
