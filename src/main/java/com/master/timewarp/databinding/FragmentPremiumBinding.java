/*
 * Holds typed references to eighteen views of the fragment_premium layout, which has weekly,
 * monthly and yearly choice containers, price labels, a continue control and close and
 * subscription-management views. It also provides inflate and bind factories. The short overloads
 * add DataBindingUtil's default component and pass it to deprecated overloads. Those resolve the
 * layout through ViewDataBinding with R.layout.fragment_premium.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.R;

public abstract class FragmentPremiumBinding extends ViewDataBinding {
  /**
   * The background image behind the continue control, kept separately from the btnContinue
   * container.
   */
  @NonNull
  public final AppCompatImageView bgBtnContinue;

  @NonNull
  public final ImageView btClose;

  /**
   * Declared as a TextView, not a button, despite its prefix.
   */
  @NonNull
  public final TextView btFreeTrial;

  /**
   * btMonthly, btWeekly, btYearly and btnContinue are ConstraintLayout containers, so any click
   * handling attaches to the whole group.
   */
  @NonNull
  public final ConstraintLayout btMonthly;

  @NonNull
  public final ConstraintLayout btWeekly;

  @NonNull
  public final ConstraintLayout btYearly;

  @NonNull
  public final ConstraintLayout btnContinue;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvManageSubscription;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvPriceMonth;

  @NonNull
  public final TextView tvPriceWeek;

  @NonNull
  public final TextView tvTermAndConditionWrapper;

  @NonNull
  public final TextView tvWeekly;

  @NonNull
  public final TextView tvYearlyPrice;

  /**
   * The argument order must match the field order, because the subclass passes the views
   * positionally. Swapping two views of the same type would compile and silently mislabel them.
   */
  protected FragmentPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bgBtnContinue, ImageView btClose, TextView btFreeTrial,
      ConstraintLayout btMonthly, ConstraintLayout btWeekly, ConstraintLayout btYearly,
      ConstraintLayout btnContinue, ImageView imageView7, ImageView imageView8, TextView textView17,
      TextView textView18, TextView tvManageSubscription, TextView tvMonthly, TextView tvPriceMonth,
      TextView tvPriceWeek, TextView tvTermAndConditionWrapper, TextView tvWeekly,
      TextView tvYearlyPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgBtnContinue = bgBtnContinue;
    this.btClose = btClose;
    this.btFreeTrial = btFreeTrial;
    this.btMonthly = btMonthly;
    this.btWeekly = btWeekly;
    this.btYearly = btYearly;
    this.btnContinue = btnContinue;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.tvManageSubscription = tvManageSubscription;
    this.tvMonthly = tvMonthly;
    this.tvPriceMonth = tvPriceMonth;
    this.tvPriceWeek = tvPriceWeek;
    this.tvTermAndConditionWrapper = tvTermAndConditionWrapper;
    this.tvWeekly = tvWeekly;
    this.tvYearlyPrice = tvYearlyPrice;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so that existing callers stay off the deprecated
    // signature.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the fragment_premium layout id, which ties the returned binding to that layout's view
    // set.
    return ViewDataBinding.<FragmentPremiumBinding>inflateInternal(inflater, R.layout.fragment_premium, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params from XML are not applied until the caller adds it
    // to a container.
    return ViewDataBinding.<FragmentPremiumBinding>inflateInternal(inflater, R.layout.fragment_premium, null, false, component);
  }

  public static FragmentPremiumBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless the view came from fragment_premium.
    return (FragmentPremiumBinding)bind(component, view, R.layout.fragment_premium);
  }
}
