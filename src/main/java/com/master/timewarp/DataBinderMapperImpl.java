/*
 * Maps Android layout resource ids and view tags to this app's data-binding classes, as a
 * DataBinderMapper subclass. Given an inflated root view and its layout resource id, getDataBinder
 * first turns the resource id into a small local number through a static SparseIntArray. It then
 * checks the root view's tag against the one expected "layout/<name>_0" string and constructs the
 * matching *BindingImpl. getLayoutId goes the other way, from a tag string to the resource id,
 * through a HashMap held in a nested holder class, and convertBrIdToString reads a one-entry
 * id-to-name table. The lookup table, the switch and the tag map cover the same 57 layouts.
 */
package com.master.timewarp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.databinding.ActivityCameraScanBindingImpl;
import com.master.timewarp.databinding.ActivityCameraXactivityBindingImpl;
import com.master.timewarp.databinding.ActivityChooseLanguageBindingImpl;
import com.master.timewarp.databinding.ActivityMainBindingImpl;
import com.master.timewarp.databinding.ActivityOnBoardingBindingImpl;
import com.master.timewarp.databinding.ActivityPremiumBindingImpl;
import com.master.timewarp.databinding.ActivityPreviewBindingImpl;
import com.master.timewarp.databinding.ActivityPreviewFullscreenBindingImpl;
import com.master.timewarp.databinding.ActivityPreviewTrendingBindingImpl;
import com.master.timewarp.databinding.ActivitySettingBindingImpl;
import com.master.timewarp.databinding.ActivitySplashBindingImpl;
import com.master.timewarp.databinding.DialogDeleteBindingImpl;
import com.master.timewarp.databinding.DialogDiscardBindingImpl;
import com.master.timewarp.databinding.DialogExitAppBindingImpl;
import com.master.timewarp.databinding.DialogLanguageBindingImpl;
import com.master.timewarp.databinding.DialogNoConnectionBindingImpl;
import com.master.timewarp.databinding.DialogPermissionBindingImpl;
import com.master.timewarp.databinding.DialogPushToCameraFromTrendingBindingImpl;
import com.master.timewarp.databinding.DialogPushUserPremiumBindingImpl;
import com.master.timewarp.databinding.DialogShowPermissionRationaleBindingImpl;
import com.master.timewarp.databinding.DialogWaitingNetworkBindingImpl;
import com.master.timewarp.databinding.FragmentAllGalleryBindingImpl;
import com.master.timewarp.databinding.FragmentBlankBindingImpl;
import com.master.timewarp.databinding.FragmentBrandingBindingImpl;
import com.master.timewarp.databinding.FragmentCameraControlBindingImpl;
import com.master.timewarp.databinding.FragmentChooseFilterBindingImpl;
import com.master.timewarp.databinding.FragmentChooseLanguageBindingImpl;
import com.master.timewarp.databinding.FragmentChooseSoundBindingImpl;
import com.master.timewarp.databinding.FragmentDetailFilterBindingImpl;
import com.master.timewarp.databinding.FragmentGalleryBindingImpl;
import com.master.timewarp.databinding.FragmentGalleryMediaBindingImpl;
import com.master.timewarp.databinding.FragmentHomeBindingImpl;
import com.master.timewarp.databinding.FragmentNativeFullscreenBindingImpl;
import com.master.timewarp.databinding.FragmentNoConnectionBindingImpl;
import com.master.timewarp.databinding.FragmentOnboardItemAdsBindingImpl;
import com.master.timewarp.databinding.FragmentPremiumBindingImpl;
import com.master.timewarp.databinding.FragmentPremiumNewBindingImpl;
import com.master.timewarp.databinding.FragmentPreviewAfterFilterBindingImpl;
import com.master.timewarp.databinding.FragmentPreviewTrendingBindingImpl;
import com.master.timewarp.databinding.FragmentRequestPermissionBindingImpl;
import com.master.timewarp.databinding.FragmentScanTutorialBindingImpl;
import com.master.timewarp.databinding.FragmentScanTutorialDetailBindingImpl;
import com.master.timewarp.databinding.FragmentSlideBindingImpl;
import com.master.timewarp.databinding.FragmentTopTrendingBindingImpl;
import com.master.timewarp.databinding.FragmentTopTrendingContainerBindingImpl;
import com.master.timewarp.databinding.FragmentTrendingBindingImpl;
import com.master.timewarp.databinding.FragmentTrendingHomeBindingImpl;
import com.master.timewarp.databinding.FragmentTrendingTutorialBindingImpl;
import com.master.timewarp.databinding.FragmentTutorialBindingImpl;
import com.master.timewarp.databinding.FragmentTutorialDetailBindingImpl;
import com.master.timewarp.databinding.ItemLanguageBindingImpl;
import com.master.timewarp.databinding.ItemMediaBindingImpl;
import com.master.timewarp.databinding.LayoutItemBottomSheetTrendingInCameraBindingImpl;
import com.master.timewarp.databinding.LayoutItemHomeBannerPremiumBindingImpl;
import com.master.timewarp.databinding.LayoutItemLanguageBindingImpl;
import com.master.timewarp.databinding.LayoutItemSoundBindingImpl;
import com.master.timewarp.databinding.NativeAdsViewholderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static, so all instances of this mapper share the same
 * lookups. The set of layouts is closed. Only the 57 layouts listed in INTERNAL_LAYOUT_ID_LOOKUP
 * produce a binding; any other resource id gets null from getDataBinder, and any other tag gets 0
 * from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 57 with no gaps. 0 is kept free because SparseIntArray.get
   * returns 0 for a missing key, so getDataBinder can read 0 as "not one of these layouts". Both
   * the lookup table and the switch refer to these names, so the values only need to be distinct
   * and positive; Java rejects duplicate case labels, so a repeated value would not build.
   */
  private static final int LAYOUT_ACTIVITYCAMERASCAN = 1;

  private static final int LAYOUT_ACTIVITYCAMERAXACTIVITY = 2;

  private static final int LAYOUT_ACTIVITYCHOOSELANGUAGE = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYONBOARDING = 5;

  private static final int LAYOUT_ACTIVITYPREMIUM = 6;

  private static final int LAYOUT_ACTIVITYPREVIEW = 7;

  private static final int LAYOUT_ACTIVITYPREVIEWFULLSCREEN = 8;

  private static final int LAYOUT_ACTIVITYPREVIEWTRENDING = 9;

  private static final int LAYOUT_ACTIVITYSETTING = 10;

  private static final int LAYOUT_ACTIVITYSPLASH = 11;

  private static final int LAYOUT_DIALOGDELETE = 12;

  private static final int LAYOUT_DIALOGDISCARD = 13;

  private static final int LAYOUT_DIALOGEXITAPP = 14;

  private static final int LAYOUT_DIALOGLANGUAGE = 15;

  private static final int LAYOUT_DIALOGNOCONNECTION = 16;

  private static final int LAYOUT_DIALOGPERMISSION = 17;

  private static final int LAYOUT_DIALOGPUSHTOCAMERAFROMTRENDING = 18;

  private static final int LAYOUT_DIALOGPUSHUSERPREMIUM = 19;

  private static final int LAYOUT_DIALOGSHOWPERMISSIONRATIONALE = 20;

  private static final int LAYOUT_DIALOGWAITINGNETWORK = 21;

  private static final int LAYOUT_FRAGMENTALLGALLERY = 22;

  private static final int LAYOUT_FRAGMENTBLANK = 23;

  private static final int LAYOUT_FRAGMENTBRANDING = 24;

  private static final int LAYOUT_FRAGMENTCAMERACONTROL = 25;

  private static final int LAYOUT_FRAGMENTCHOOSEFILTER = 26;

  private static final int LAYOUT_FRAGMENTCHOOSELANGUAGE = 27;

  private static final int LAYOUT_FRAGMENTCHOOSESOUND = 28;

  private static final int LAYOUT_FRAGMENTDETAILFILTER = 29;

  private static final int LAYOUT_FRAGMENTGALLERY = 30;

  private static final int LAYOUT_FRAGMENTGALLERYMEDIA = 31;

  private static final int LAYOUT_FRAGMENTHOME = 32;

  private static final int LAYOUT_FRAGMENTNATIVEFULLSCREEN = 33;

  private static final int LAYOUT_FRAGMENTNOCONNECTION = 34;

  private static final int LAYOUT_FRAGMENTONBOARDITEMADS = 35;

  private static final int LAYOUT_FRAGMENTPREMIUM = 36;

  private static final int LAYOUT_FRAGMENTPREMIUMNEW = 37;

  private static final int LAYOUT_FRAGMENTPREVIEWAFTERFILTER = 38;

  private static final int LAYOUT_FRAGMENTPREVIEWTRENDING = 39;

  private static final int LAYOUT_FRAGMENTREQUESTPERMISSION = 40;

  private static final int LAYOUT_FRAGMENTSCANTUTORIAL = 41;

  private static final int LAYOUT_FRAGMENTSCANTUTORIALDETAIL = 42;

  private static final int LAYOUT_FRAGMENTSLIDE = 43;

  private static final int LAYOUT_FRAGMENTTOPTRENDING = 44;

  private static final int LAYOUT_FRAGMENTTOPTRENDINGCONTAINER = 45;

  private static final int LAYOUT_FRAGMENTTRENDING = 46;

  private static final int LAYOUT_FRAGMENTTRENDINGHOME = 47;

  private static final int LAYOUT_FRAGMENTTRENDINGTUTORIAL = 48;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 49;

  private static final int LAYOUT_FRAGMENTTUTORIALDETAIL = 50;

  private static final int LAYOUT_ITEMLANGUAGE = 51;

  private static final int LAYOUT_ITEMMEDIA = 52;

  private static final int LAYOUT_LAYOUTITEMBOTTOMSHEETTRENDINGINCAMERA = 53;

  private static final int LAYOUT_LAYOUTITEMHOMEBANNERPREMIUM = 54;

  private static final int LAYOUT_LAYOUTITEMLANGUAGE = 55;

  private static final int LAYOUT_LAYOUTITEMSOUND = 56;

  /**
   * Highest local number. It equals the number of layouts, which is also the initial capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP and to the HashMap in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_NATIVEADSVIEWHOLDER = 57;

  /**
   * Translates a layout resource id (an R.layout value) into the dense local number 1–57 that the
   * switch in getDataBinder branches on. Capacity 57 matches the entries put below, so the array
   * need not grow while the static block runs. After class initialization it is only read, by both
   * getDataBinder overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(57);

  static {
    // Filled once during class initialization, before any getDataBinder call can read it; keys are
    // resource ids and values are the local constants above. Each put here has a matching case in
    // getDataBinder and a matching tag string in InnerLayoutIdLookup. A layout present in only
    // some of these places would resolve in one direction but not the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_scan, LAYOUT_ACTIVITYCAMERASCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_xactivity, LAYOUT_ACTIVITYCAMERAXACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_language, LAYOUT_ACTIVITYCHOOSELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_boarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium, LAYOUT_ACTIVITYPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_fullscreen, LAYOUT_ACTIVITYPREVIEWFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_trending, LAYOUT_ACTIVITYPREVIEWTRENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete, LAYOUT_DIALOGDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_discard, LAYOUT_DIALOGDISCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_app, LAYOUT_DIALOGEXITAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_language, LAYOUT_DIALOGLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_no_connection, LAYOUT_DIALOGNOCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_push_to_camera_from_trending, LAYOUT_DIALOGPUSHTOCAMERAFROMTRENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_push_user_premium, LAYOUT_DIALOGPUSHUSERPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show_permission_rationale, LAYOUT_DIALOGSHOWPERMISSIONRATIONALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_waiting_network, LAYOUT_DIALOGWAITINGNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_gallery, LAYOUT_FRAGMENTALLGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blank, LAYOUT_FRAGMENTBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_branding, LAYOUT_FRAGMENTBRANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_control, LAYOUT_FRAGMENTCAMERACONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_filter, LAYOUT_FRAGMENTCHOOSEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_language, LAYOUT_FRAGMENTCHOOSELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_sound, LAYOUT_FRAGMENTCHOOSESOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_filter, LAYOUT_FRAGMENTDETAILFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery_media, LAYOUT_FRAGMENTGALLERYMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_native_fullscreen, LAYOUT_FRAGMENTNATIVEFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_connection, LAYOUT_FRAGMENTNOCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboard_item_ads, LAYOUT_FRAGMENTONBOARDITEMADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium, LAYOUT_FRAGMENTPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_new, LAYOUT_FRAGMENTPREMIUMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview_after_filter, LAYOUT_FRAGMENTPREVIEWAFTERFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview_trending, LAYOUT_FRAGMENTPREVIEWTRENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_permission, LAYOUT_FRAGMENTREQUESTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_tutorial, LAYOUT_FRAGMENTSCANTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_tutorial_detail, LAYOUT_FRAGMENTSCANTUTORIALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slide, LAYOUT_FRAGMENTSLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_trending, LAYOUT_FRAGMENTTOPTRENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_trending_container, LAYOUT_FRAGMENTTOPTRENDINGCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trending, LAYOUT_FRAGMENTTRENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trending_home, LAYOUT_FRAGMENTTRENDINGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trending_tutorial, LAYOUT_FRAGMENTTRENDINGTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial_detail, LAYOUT_FRAGMENTTUTORIALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media, LAYOUT_ITEMMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_bottom_sheet_trending_in_camera, LAYOUT_LAYOUTITEMBOTTOMSHEETTRENDINGINCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_home_banner_premium, LAYOUT_LAYOUTITEMHOMEBANNERPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_language, LAYOUT_LAYOUTITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_sound, LAYOUT_LAYOUTITEMSOUND);
    // Last of the 57 entries. The order of the puts has no effect, since SparseIntArray keeps its
    // keys sorted for binary search whatever order they arrive in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_ads_viewholder, LAYOUT_NATIVEADSVIEWHOLDER);
  }

  /**
   * Builds the binding object for a single inflated root view. It maps the resource id to a local
   * number, returns null for an unknown layout, demands a non-null tag, then lets the switch pick
   * the class and compare the tag with the one string that layout expects. Example:
   * R.layout.activity_main gives local number 4, the tag must equal "layout/activity_main_0", and
   * a new ActivityMainBindingImpl(component, view) comes back. The same view tagged
   * "layout/activity_main_1" instead raises IllegalArgumentException naming activity_main and the
   * tag it received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table comes back as 0, the SparseIntArray default, rather
    // than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The lookup comes before any tag read, so a view from a layout this mapper does not list may
    // carry a null tag without error; such a call goes straight to the null at the end.
    if(localizedLayoutId > 0) {
      // Read once and reused by whichever case runs. Each case compares from the literal side with
      // String.equals, so a tag that is not a String fails the comparison and reaches the
      // IllegalArgumentException instead of a ClassCastException.
      final Object tag = view.getTag();
      // A null tag on a listed layout stops here, before any case is tried, so no binding is built
      // around an untagged root.
      if(tag == null) {
        // RuntimeException here and IllegalArgumentException in the cases separate a missing tag
        // from a wrong one; neither is caught in this method.
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: one exact tag string, a constructor call that receives the
      // component and the root view, and an IllegalArgumentException carrying the layout name and
      // the received tag when the string differs. No case falls through, because each block either
      // returns or throws.
      switch(localizedLayoutId) {
        // Local number 1. The case blocks follow the numeric order of the constants, though the
        // switch does not depend on that order.
        case  LAYOUT_ACTIVITYCAMERASCAN: {
          // Only this exact string is accepted; a different suffix, different letter case or extra
          // whitespace all fail equals and lead to the throw below.
          if ("layout/activity_camera_scan_0".equals(tag)) {
            return new ActivityCameraScanBindingImpl(component, view);
          }
          // The message concatenates the tag, so it shows the tag's toString(); the tag is known
          // to be non-null at this point.
          throw new IllegalArgumentException("The tag for activity_camera_scan is invalid. Received: " + tag);
        }
        // The name activity_camera_xactivity appears as it stands in the tag string, the class
        // name and the message. All three spell it the same way, as do its entries in the two
        // lookup tables.
        case  LAYOUT_ACTIVITYCAMERAXACTIVITY: {
          if ("layout/activity_camera_xactivity_0".equals(tag)) {
            return new ActivityCameraXactivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_xactivity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSELANGUAGE: {
          if ("layout/activity_choose_language_0".equals(tag)) {
            return new ActivityChooseLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_on_boarding_0".equals(tag)) {
            return new ActivityOnBoardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREMIUM: {
          if ("layout/activity_premium_0".equals(tag)) {
            return new ActivityPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEW: {
          if ("layout/activity_preview_0".equals(tag)) {
            return new ActivityPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEWFULLSCREEN: {
          if ("layout/activity_preview_fullscreen_0".equals(tag)) {
            return new ActivityPreviewFullscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEWTRENDING: {
          if ("layout/activity_preview_trending_0".equals(tag)) {
            return new ActivityPreviewTrendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_trending is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Dialog layouts, numbers 12 to 21, follow the same pattern with a distinct binding class
        // each. A dialog_delete view tagged "layout/dialog_discard_0" is therefore rejected rather
        // than bound to the wrong class.
        case  LAYOUT_DIALOGDELETE: {
          if ("layout/dialog_delete_0".equals(tag)) {
            return new DialogDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDISCARD: {
          if ("layout/dialog_discard_0".equals(tag)) {
            return new DialogDiscardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_discard is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXITAPP: {
          if ("layout/dialog_exit_app_0".equals(tag)) {
            return new DialogExitAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLANGUAGE: {
          if ("layout/dialog_language_0".equals(tag)) {
            return new DialogLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_language is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOCONNECTION: {
          if ("layout/dialog_no_connection_0".equals(tag)) {
            return new DialogNoConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_no_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSION: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new DialogPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPUSHTOCAMERAFROMTRENDING: {
          if ("layout/dialog_push_to_camera_from_trending_0".equals(tag)) {
            return new DialogPushToCameraFromTrendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_push_to_camera_from_trending is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPUSHUSERPREMIUM: {
          if ("layout/dialog_push_user_premium_0".equals(tag)) {
            return new DialogPushUserPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_push_user_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOWPERMISSIONRATIONALE: {
          if ("layout/dialog_show_permission_rationale_0".equals(tag)) {
            return new DialogShowPermissionRationaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_permission_rationale is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWAITINGNETWORK: {
          if ("layout/dialog_waiting_network_0".equals(tag)) {
            return new DialogWaitingNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_waiting_network is invalid. Received: " + tag);
        }
        // Fragment layouts occupy numbers 22 to 50. Each one is checked against its own tag just
        // like the activities and dialogs above.
        case  LAYOUT_FRAGMENTALLGALLERY: {
          if ("layout/fragment_all_gallery_0".equals(tag)) {
            return new FragmentAllGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLANK: {
          if ("layout/fragment_blank_0".equals(tag)) {
            return new FragmentBlankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBRANDING: {
          if ("layout/fragment_branding_0".equals(tag)) {
            return new FragmentBrandingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_branding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERACONTROL: {
          if ("layout/fragment_camera_control_0".equals(tag)) {
            return new FragmentCameraControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_control is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEFILTER: {
          if ("layout/fragment_choose_filter_0".equals(tag)) {
            return new FragmentChooseFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSELANGUAGE: {
          if ("layout/fragment_choose_language_0".equals(tag)) {
            return new FragmentChooseLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSESOUND: {
          if ("layout/fragment_choose_sound_0".equals(tag)) {
            return new FragmentChooseSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILFILTER: {
          if ("layout/fragment_detail_filter_0".equals(tag)) {
            return new FragmentDetailFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERY: {
          if ("layout/fragment_gallery_0".equals(tag)) {
            return new FragmentGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERYMEDIA: {
          if ("layout/fragment_gallery_media_0".equals(tag)) {
            return new FragmentGalleryMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery_media is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNATIVEFULLSCREEN: {
          if ("layout/fragment_native_fullscreen_0".equals(tag)) {
            return new FragmentNativeFullscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_native_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOCONNECTION: {
          if ("layout/fragment_no_connection_0".equals(tag)) {
            return new FragmentNoConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDITEMADS: {
          if ("layout/fragment_onboard_item_ads_0".equals(tag)) {
            return new FragmentOnboardItemAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboard_item_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREMIUM: {
          if ("layout/fragment_premium_0".equals(tag)) {
            return new FragmentPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREMIUMNEW: {
          if ("layout/fragment_premium_new_0".equals(tag)) {
            return new FragmentPremiumNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_premium_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREVIEWAFTERFILTER: {
          if ("layout/fragment_preview_after_filter_0".equals(tag)) {
            return new FragmentPreviewAfterFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview_after_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREVIEWTRENDING: {
          if ("layout/fragment_preview_trending_0".equals(tag)) {
            return new FragmentPreviewTrendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview_trending is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUESTPERMISSION: {
          if ("layout/fragment_request_permission_0".equals(tag)) {
            return new FragmentRequestPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANTUTORIAL: {
          if ("layout/fragment_scan_tutorial_0".equals(tag)) {
            return new FragmentScanTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANTUTORIALDETAIL: {
          if ("layout/fragment_scan_tutorial_detail_0".equals(tag)) {
            return new FragmentScanTutorialDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_tutorial_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLIDE: {
          if ("layout/fragment_slide_0".equals(tag)) {
            return new FragmentSlideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_slide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPTRENDING: {
          if ("layout/fragment_top_trending_0".equals(tag)) {
            return new FragmentTopTrendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_top_trending is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPTRENDINGCONTAINER: {
          if ("layout/fragment_top_trending_container_0".equals(tag)) {
            return new FragmentTopTrendingContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_top_trending_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRENDING: {
          if ("layout/fragment_trending_0".equals(tag)) {
            return new FragmentTrendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trending is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRENDINGHOME: {
          if ("layout/fragment_trending_home_0".equals(tag)) {
            return new FragmentTrendingHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trending_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRENDINGTUTORIAL: {
          if ("layout/fragment_trending_tutorial_0".equals(tag)) {
            return new FragmentTrendingTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trending_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIAL: {
          if ("layout/fragment_tutorial_0".equals(tag)) {
            return new FragmentTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIALDETAIL: {
          if ("layout/fragment_tutorial_detail_0".equals(tag)) {
            return new FragmentTutorialDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial_detail is invalid. Received: " + tag);
        }
        // Numbers 51 to 57 cover the item_*, layout_item_* and native_ads_viewholder layouts. The
        // checks are the same as for the other layouts.
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDIA: {
          if ("layout/item_media_0".equals(tag)) {
            return new ItemMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_media is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMBOTTOMSHEETTRENDINGINCAMERA: {
          if ("layout/layout_item_bottom_sheet_trending_in_camera_0".equals(tag)) {
            return new LayoutItemBottomSheetTrendingInCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_bottom_sheet_trending_in_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMHOMEBANNERPREMIUM: {
          if ("layout/layout_item_home_banner_premium_0".equals(tag)) {
            return new LayoutItemHomeBannerPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_home_banner_premium is invalid. Received: " + tag);
        }
        // layout_item_language is its own entry, separate from item_language at 51. It has a
        // different resource id, tag string and binding class, so a view of one layout never
        // satisfies the case of the other.
        case  LAYOUT_LAYOUTITEMLANGUAGE: {
          if ("layout/layout_item_language_0".equals(tag)) {
            return new LayoutItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSOUND: {
          if ("layout/layout_item_sound_0".equals(tag)) {
            return new LayoutItemSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_sound is invalid. Received: " + tag);
        }
        // Local number 57, the highest. A localizedLayoutId above 57 cannot reach the switch
        // because the lookup table holds no such value.
        case  LAYOUT_NATIVEADSVIEWHOLDER: {
          if ("layout/native_ads_viewholder_0".equals(tag)) {
            return new NativeAdsViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_ads_viewholder is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP. Every listed id
    // either returns a binding or throws inside the switch, so null here always means "layout not
    // listed".
    return null;
  }

  /**
   * Variant for a layout whose root is several views, keyed on the first view's tag. For a null or
   * empty array it returns null before any lookup. For a listed layout it requires views[0] to
   * carry a tag and throws RuntimeException otherwise. The switch has no cases, so every path that
   * does not throw ends at the null on the last line.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below never indexes into a null or zero-length array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload, with 0 for any id not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is inspected; the other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same missing-tag failure as in the single-view overload, raised before the switch.
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case in this switch, so control always leaves it without returning.
      switch(localizedLayoutId) {
      }
    }
    // Returned for ids that are not listed and, since the switch is empty, also for listed ids
    // whose first view is tagged.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout resource id; for example,
   * "layout/fragment_home_0" yields R.layout.fragment_home. A null tag, or any string that is not
   * one of the 57 keys, yields 0. That is the same "not found" value INTERNAL_LAYOUT_ID_LOOKUP
   * gives for unknown ids, so a caller needs only one check.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map is touched, so a null tag never causes InnerLayoutIdLookup to be
    // initialized.
    if (tag == null) {
      return 0;
    }
    // The first access here loads InnerLayoutIdLookup and runs its static block, so the HashMap is
    // only built if a non-null tag is ever looked up. JVM class initialization runs that block
    // exactly once, even when several threads arrive together.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integers. The null test keeps a missing entry from being unboxed, which
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Only id 0 is present, mapped
   * to "_all". SparseArray.get returns null for any other id, and that null is passed straight
   * back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Unlike getLayoutId there is no fallback value here: an unknown id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on; here there is exactly one, from
   * androidx.databinding.library.baseAdapters. Each call creates a new mapper instance and a new
   * ArrayList, so changes a caller makes to the returned list touch no shared state.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that mapper has the same simple name, DataBinderMapperImpl,
    // as this class, so an import would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-variable id table. As a static nested class it is initialized only on
   * first use, which happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by int without boxing; capacity 1 for its one entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to the name "_all"; this is the only id convertBrIdToString can resolve.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource-id map used by getLayoutId. Keeping it in its own class defers
   * building the 57-entry HashMap until the first lookup with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 57 is the entry count, not the point at which the map resizes. With the default load factor
     * of 0.75, HashMap rounds the table to 64 buckets with a threshold of 48 entries, so it
     * doubles to 128 once while the block below inserts entry 49.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(57);

    static {
      // Each key is the exact tag string that getDataBinder checks for the same layout. Each value
      // is that layout's R.layout id, the same key used in INTERNAL_LAYOUT_ID_LOOKUP. Because they
      // match, getLayoutId(tag) followed by getDataBinder(component, view, id) reaches the case
      // that accepts that very tag.
      sKeys.put("layout/activity_camera_scan_0", com.master.timewarp.R.layout.activity_camera_scan);
      sKeys.put("layout/activity_camera_xactivity_0", com.master.timewarp.R.layout.activity_camera_xactivity);
      sKeys.put("layout/activity_choose_language_0", com.master.timewarp.R.layout.activity_choose_language);
      sKeys.put("layout/activity_main_0", com.master.timewarp.R.layout.activity_main);
      sKeys.put("layout/activity_on_boarding_0", com.master.timewarp.R.layout.activity_on_boarding);
      sKeys.put("layout/activity_premium_0", com.master.timewarp.R.layout.activity_premium);
      sKeys.put("layout/activity_preview_0", com.master.timewarp.R.layout.activity_preview);
      sKeys.put("layout/activity_preview_fullscreen_0", com.master.timewarp.R.layout.activity_preview_fullscreen);
      sKeys.put("layout/activity_preview_trending_0", com.master.timewarp.R.layout.activity_preview_trending);
      sKeys.put("layout/activity_setting_0", com.master.timewarp.R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", com.master.timewarp.R.layout.activity_splash);
      sKeys.put("layout/dialog_delete_0", com.master.timewarp.R.layout.dialog_delete);
      sKeys.put("layout/dialog_discard_0", com.master.timewarp.R.layout.dialog_discard);
      sKeys.put("layout/dialog_exit_app_0", com.master.timewarp.R.layout.dialog_exit_app);
      sKeys.put("layout/dialog_language_0", com.master.timewarp.R.layout.dialog_language);
      sKeys.put("layout/dialog_no_connection_0", com.master.timewarp.R.layout.dialog_no_connection);
      sKeys.put("layout/dialog_permission_0", com.master.timewarp.R.layout.dialog_permission);
      sKeys.put("layout/dialog_push_to_camera_from_trending_0", com.master.timewarp.R.layout.dialog_push_to_camera_from_trending);
      sKeys.put("layout/dialog_push_user_premium_0", com.master.timewarp.R.layout.dialog_push_user_premium);
      sKeys.put("layout/dialog_show_permission_rationale_0", com.master.timewarp.R.layout.dialog_show_permission_rationale);
      sKeys.put("layout/dialog_waiting_network_0", com.master.timewarp.R.layout.dialog_waiting_network);
      sKeys.put("layout/fragment_all_gallery_0", com.master.timewarp.R.layout.fragment_all_gallery);
      sKeys.put("layout/fragment_blank_0", com.master.timewarp.R.layout.fragment_blank);
      sKeys.put("layout/fragment_branding_0", com.master.timewarp.R.layout.fragment_branding);
      sKeys.put("layout/fragment_camera_control_0", com.master.timewarp.R.layout.fragment_camera_control);
      sKeys.put("layout/fragment_choose_filter_0", com.master.timewarp.R.layout.fragment_choose_filter);
      sKeys.put("layout/fragment_choose_language_0", com.master.timewarp.R.layout.fragment_choose_language);
      sKeys.put("layout/fragment_choose_sound_0", com.master.timewarp.R.layout.fragment_choose_sound);
      sKeys.put("layout/fragment_detail_filter_0", com.master.timewarp.R.layout.fragment_detail_filter);
      sKeys.put("layout/fragment_gallery_0", com.master.timewarp.R.layout.fragment_gallery);
      sKeys.put("layout/fragment_gallery_media_0", com.master.timewarp.R.layout.fragment_gallery_media);
      sKeys.put("layout/fragment_home_0", com.master.timewarp.R.layout.fragment_home);
      sKeys.put("layout/fragment_native_fullscreen_0", com.master.timewarp.R.layout.fragment_native_fullscreen);
      sKeys.put("layout/fragment_no_connection_0", com.master.timewarp.R.layout.fragment_no_connection);
      sKeys.put("layout/fragment_onboard_item_ads_0", com.master.timewarp.R.layout.fragment_onboard_item_ads);
      sKeys.put("layout/fragment_premium_0", com.master.timewarp.R.layout.fragment_premium);
      sKeys.put("layout/fragment_premium_new_0", com.master.timewarp.R.layout.fragment_premium_new);
      sKeys.put("layout/fragment_preview_after_filter_0", com.master.timewarp.R.layout.fragment_preview_after_filter);
      sKeys.put("layout/fragment_preview_trending_0", com.master.timewarp.R.layout.fragment_preview_trending);
      sKeys.put("layout/fragment_request_permission_0", com.master.timewarp.R.layout.fragment_request_permission);
      sKeys.put("layout/fragment_scan_tutorial_0", com.master.timewarp.R.layout.fragment_scan_tutorial);
      sKeys.put("layout/fragment_scan_tutorial_detail_0", com.master.timewarp.R.layout.fragment_scan_tutorial_detail);
      sKeys.put("layout/fragment_slide_0", com.master.timewarp.R.layout.fragment_slide);
      sKeys.put("layout/fragment_top_trending_0", com.master.timewarp.R.layout.fragment_top_trending);
      sKeys.put("layout/fragment_top_trending_container_0", com.master.timewarp.R.layout.fragment_top_trending_container);
      sKeys.put("layout/fragment_trending_0", com.master.timewarp.R.layout.fragment_trending);
      sKeys.put("layout/fragment_trending_home_0", com.master.timewarp.R.layout.fragment_trending_home);
      sKeys.put("layout/fragment_trending_tutorial_0", com.master.timewarp.R.layout.fragment_trending_tutorial);
      sKeys.put("layout/fragment_tutorial_0", com.master.timewarp.R.layout.fragment_tutorial);
      sKeys.put("layout/fragment_tutorial_detail_0", com.master.timewarp.R.layout.fragment_tutorial_detail);
      sKeys.put("layout/item_language_0", com.master.timewarp.R.layout.item_language);
      sKeys.put("layout/item_media_0", com.master.timewarp.R.layout.item_media);
      sKeys.put("layout/layout_item_bottom_sheet_trending_in_camera_0", com.master.timewarp.R.layout.layout_item_bottom_sheet_trending_in_camera);
      sKeys.put("layout/layout_item_home_banner_premium_0", com.master.timewarp.R.layout.layout_item_home_banner_premium);
      sKeys.put("layout/layout_item_language_0", com.master.timewarp.R.layout.layout_item_language);
      sKeys.put("layout/layout_item_sound_0", com.master.timewarp.R.layout.layout_item_sound);
      // Last of the 57 entries. All keys are distinct, so no put overwrites an earlier one and the
      // map ends with 57 entries.
      sKeys.put("layout/native_ads_viewholder_0", com.master.timewarp.R.layout.native_ads_viewholder);
    }
  }
}
