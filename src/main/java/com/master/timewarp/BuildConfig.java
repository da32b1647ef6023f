package com.master.timewarp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.timewarpscanner.facescan.timewarp.warptime.tiktokfilter.bluelinefiltertiktok.slitscan.facescanner";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 141;
  public static final String VERSION_NAME = "1.4.1";
  public static final Boolean isPurchased = Boolean.parseBoolean("false");

  public static final String Inter_Home_Trendings = "ca-app-pub-0000000000000000/0000000000";
  public static final String Inter_Popup = "ca-app-pub-0000000000000000/0000000000";
  public static final String Interstitial_Scan_Again = "ca-app-pub-0000000000000000/0000000000";
  public static final String Interstitial_Scan_More = "ca-app-pub-0000000000000000/0000000000";
  public static final String Interstitial_Splash = "ca-app-pub-0000000000000000/0000000000";
  public static final String Inter_TrendingsBottom = "ca-app-pub-0000000000000000/0000000000";
  public static final String Inter_Trendings_TryNow = "ca-app-pub-0000000000000000/0000000000";
  public static final String Inter_TryAgain = "ca-app-pub-0000000000000000/0000000000";
  public static final String Native_Back = "ca-app-pub-0000000000000000/0000000000";
  public static final String Native_Popup = "ca-app-pub-0000000000000000/0000000000";
  public static final String Native_Preview = "ca-app-pub-0000000000000000/0000000000";
  public static final String Native_Scan_More = "ca-app-pub-0000000000000000/0000000000";
  public static final String Native_TrendingsBottom = "ca-app-pub-0000000000000000/0000000000";
  public static final String Open_ads = "ca-app-pub-0000000000000000/0000000000";
  public static final String Reward_Ads = "ca-app-pub-0000000000000000/0000000000";

  public static final String Banner_Camera = "ca-app-pub-0000000000000000/0000000000";
  public static final String Interstitial_Open_Camera = "ca-app-pub-0000000000000000/0000000000";
  public static final String Collapsible_Banner_Camera_Scan = "ca-app-pub-0000000000000000/0000000000";
  public static final String Collapsible_Banner_Camera_Emoji = "ca-app-pub-0000000000000000/0000000000";
  public static final String Native_Home_Video_Trending = "ca-app-pub-0000000000000000/0000000000";
  public static final String Collapsible_Banner_Home_Video_Trending = "ca-app-pub-0000000000000000/0000000000";
  public static final String Native_Detail_Trending = "ca-app-pub-0000000000000000/0000000000";
  public static final String Interstitial_Detail_Trending = "ca-app-pub-0000000000000000/0000000000";
  public static final String Collapsible_Banner_Detail_Trending = "ca-app-pub-0000000000000000/0000000000";
  public static final String Native_Gallery_Video = "ca-app-pub-0000000000000000/0000000000";
  public static final String Interstitial_Gallery_Video_Open = "ca-app-pub-0000000000000000/0000000000";
  public static final String Collapsible_Banner_Gallery_Video = "ca-app-pub-0000000000000000/0000000000";
  public static final String Native_Gallery_Photo = "ca-app-pub-0000000000000000/0000000000";
  public static final String Interstitial_Gallery_Photo_Open = "ca-app-pub-0000000000000000/0000000000";
  public static final String Collapsible_Banner_Gallery_Photo = "ca-app-pub-0000000000000000/0000000000";
  public static final String Native_Setting = "ca-app-pub-0000000000000000/0000000000";
  public static final String Collapsible_Banner_Setting = "ca-app-pub-0000000000000000/0000000000";
  public static final String Collapsible_Banner_More = "ca-app-pub-0000000000000000/0000000000";

  public static final Boolean isTestCMP = Boolean.parseBoolean("false");
  public static final Boolean shouldShowAds = Boolean.parseBoolean("true");
}
