/*
 * Holds typed references to nineteen views of fragment_premium_new, which has week, month and year
 * package containers, price and trial labels, a sale badge, a continue control and close and
 * subscription-management views. It also offers inflate and bind factories for that layout. The
 * short overloads supply DataBindingUtil's default component and forward to deprecated overloads
 * that call ViewDataBinding with R.layout.fragment_premium_new.
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.R;

public abstract class FragmentPremiumNewBinding extends ViewDataBinding {
  /**
   * Declared as an AppCompatImageView, so any animation is driven by whatever code uses this
   * field.
   */
  @NonNull
  public final AppCompatImageView animationRewardsDialog;

  @NonNull
  public final ImageView btClose;

  /**
   * btContinue is an AppCompatTextView placed inside the rlContinue RelativeLayout rather than
   * being a button widget.
   */
  @NonNull
  public final AppCompatTextView btContinue;

  /**
   * btMonth, btWeek and btYearly are LinearLayoutCompat rows nested inside the packageSub
   * container.
   */
  @NonNull
  public final LinearLayoutCompat btMonth;

  @NonNull
  public final LinearLayoutCompat btWeek;

  @NonNull
  public final LinearLayoutCompat btYearly;

  @NonNull
  public final AppCompatTextView dayTrial;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final LinearLayoutCompat packageSub;

  @NonNull
  public final RelativeLayout rlContinue;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final AppCompatTextView tvFreeTrial;

  @NonNull
  public final TextView tvManageSubscription;

  @NonNull
  public final AppCompatTextView tvPercent;

  @NonNull
  public final AppCompatTextView tvPriceMonth;

  @NonNull
  public final AppCompatTextView tvPriceWeek;

  @NonNull
  public final AppCompatTextView tvPriceYear;

  /**
   * A FrameLayout despite its tv prefix; it wraps the tvPercent label.
   */
  @NonNull
  public final FrameLayout tvSaleOff;

  @NonNull
  public final TextView tvTermAndConditionWrapper;

  /**
   * Parameters arrive in field order from the subclass. Reordering them without matching the
   * subclass would put views of the same type into the wrong fields without any compile error.
   */
  protected FragmentPremiumNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView animationRewardsDialog, ImageView btClose, AppCompatTextView btContinue,
      LinearLayoutCompat btMonth, LinearLayoutCompat btWeek, LinearLayoutCompat btYearly,
      AppCompatTextView dayTrial, ImageView imageView8, LinearLayoutCompat packageSub,
      RelativeLayout rlContinue, TextView textView18, AppCompatTextView tvFreeTrial,
      TextView tvManageSubscription, AppCompatTextView tvPercent, AppCompatTextView tvPriceMonth,
      AppCompatTextView tvPriceWeek, AppCompatTextView tvPriceYear, FrameLayout tvSaleOff,
      TextView tvTermAndConditionWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationRewardsDialog = animationRewardsDialog;
    this.btClose = btClose;
    this.btContinue = btContinue;
    this.btMonth = btMonth;
    this.btWeek = btWeek;
    this.btYearly = btYearly;
    this.dayTrial = dayTrial;
    this.imageView8 = imageView8;
    this.packageSub = packageSub;
    this.rlContinue = rlContinue;
    this.textView18 = textView18;
    this.tvFreeTrial = tvFreeTrial;
    this.tvManageSubscription = tvManageSubscription;
    this.tvPercent = tvPercent;
    this.tvPriceMonth = tvPriceMonth;
    this.tvPriceWeek = tvPriceWeek;
    this.tvPriceYear = tvPriceYear;
    this.tvSaleOff = tvSaleOff;
    this.tvTermAndConditionWrapper = tvTermAndConditionWrapper;
  }

  @NonNull
  public static FragmentPremiumNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that both paths share one inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixing R.layout.fragment_premium_new here keeps this binding apart from the older
    // fragment_premium one, even though the two share some id names.
    return ViewDataBinding.<FragmentPremiumNewBinding>inflateInternal(inflater, R.layout.fragment_premium_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPremiumNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached, so the caller decides where to add it.
    return ViewDataBinding.<FragmentPremiumNewBinding>inflateInternal(inflater, R.layout.fragment_premium_new, null, false, component);
  }

  public static FragmentPremiumNewBinding bind(@NonNull View view) {
    // Uses the default component to wrap an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPremiumNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_premium_new.
    return (FragmentPremiumNewBinding)bind(component, view, R.layout.fragment_premium_new);
  }
}
