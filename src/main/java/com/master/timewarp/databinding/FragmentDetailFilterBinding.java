/*
 * Declares typed access to the eleven named views of the detail filter layout: a pager, a banner
 * frame, back, premium and retake controls, and six share buttons. It also provides static
 * factories that inflate that layout or bind an existing view. The constructor only stores the
 * views a subclass passes in. Every inflate and bind overload that lacks a component argument
 * supplies DataBindingUtil's default component and forwards to a deprecated overload. That
 * overload calls ViewDataBinding with R.layout.fragment_detail_filter and returns or casts the
 * result as this type.
 */
package com.master.timewarp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.master.timewarp.R;

public abstract class FragmentDetailFilterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerAds;

  @NonNull
  public final AppCompatImageView btBack;

  @NonNull
  public final AppCompatImageView btPremium;

  @NonNull
  public final TextView btRetake;

  @NonNull
  public final AppCompatImageView btShareFacebook;

  @NonNull
  public final AppCompatImageView btShareInstagram;

  @NonNull
  public final AppCompatImageView btShareMessage;

  @NonNull
  public final AppCompatImageView btShareMore;

  @NonNull
  public final AppCompatImageView btShareTikTok;

  @NonNull
  public final AppCompatImageView btShareWhatsapp;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters follow field-name order, and a subclass must pass each view in the matching
   * position. Adjacent parameters share the type AppCompatImageView, so a swap would still compile
   * but would bind the wrong button.
   */
  protected FragmentDetailFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerAds, AppCompatImageView btBack, AppCompatImageView btPremium,
      TextView btRetake, AppCompatImageView btShareFacebook, AppCompatImageView btShareInstagram,
      AppCompatImageView btShareMessage, AppCompatImageView btShareMore,
      AppCompatImageView btShareTikTok, AppCompatImageView btShareWhatsapp, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAds = bannerAds;
    this.btBack = btBack;
    this.btPremium = btPremium;
    this.btRetake = btRetake;
    this.btShareFacebook = btShareFacebook;
    this.btShareInstagram = btShareInstagram;
    this.btShareMessage = btShareMessage;
    this.btShareMore = btShareMore;
    this.btShareTikTok = btShareTikTok;
    this.btShareWhatsapp = btShareWhatsapp;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentDetailFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailFilterBinding>inflateInternal(inflater, R.layout.fragment_detail_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, for callers that add it to a
    // hierarchy themselves.
    return ViewDataBinding.<FragmentDetailFilterBinding>inflateInternal(inflater, R.layout.fragment_detail_filter, null, false, component);
  }

  public static FragmentDetailFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind call producing a binding for this layout id.
    return (FragmentDetailFilterBinding)bind(component, view, R.layout.fragment_detail_filter);
  }
}
