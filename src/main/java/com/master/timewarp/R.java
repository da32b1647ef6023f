package com.master.timewarp;

public final class R {
  private R() {}

  public static final class anim {
    public static final int slide_left_out_right = 0x7f010035;

    public static final int slide_left_to_right = 0x7f010036;

    public static final int zoom_in = 0x7f01003e;

    public static final int zoom_out = 0x7f01003f;

    private anim() {}
  }

  public static final class array {
    public static final int com_google_android_gms_fonts_certs = 0x7f030002;

    public static final int com_google_android_gms_fonts_certs_dev = 0x7f030003;

    public static final int com_google_android_gms_fonts_certs_prod = 0x7f030004;

    public static final int preloaded_fonts = 0x7f030006;

    private array() {}
  }

  public static final class color {
    public static final int black = 0x7f060044;

    public static final int color_app = 0x7f06005d;

    public static final int color_common_tab = 0x7f06005e;

    public static final int color_text_iap = 0x7f060060;

    public static final int color_text_iap_2 = 0x7f060061;

    public static final int color_time_delay = 0x7f060062;

    public static final int gradient_primary_bold = 0x7f0600b5;

    public static final int gradient_primary_light = 0x7f0600b6;

    public static final int ic_launcher_background = 0x7f0600d3;

    public static final int ic_launcher_red_new_background = 0x7f0600d4;

    public static final int purple_500 = 0x7f06032e;

    public static final int shimmer_base_color = 0x7f06033a;

    public static final int shimmer_highlight_color = 0x7f06033b;

    public static final int teal_200 = 0x7f060344;

    public static final int teal_700 = 0x7f060345;

    public static final int transparent_background = 0x7f060349;

    public static final int white = 0x7f060359;

    private color() {}
  }

  public static final class drawable {
    public static final int ad_icon = 0x7f0800e7;

    public static final int bg_24dp_corner = 0x7f080170;

    public static final int bg_ads_107 = 0x7f080172;

    public static final int bg_back_to_app_button = 0x7f080175;

    public static final int bg_best_offer_2 = 0x7f080176;

    public static final int bg_bottom_sheet = 0x7f080177;

    public static final int bg_btn_continue = 0x7f080179;

    public static final int bg_btn_continue_splash = 0x7f08017a;

    public static final int bg_btn_premium_unselected = 0x7f08017b;

    public static final int bg_btn_yearly = 0x7f08017c;

    public static final int bg_button_try_now = 0x7f08017e;

    public static final int bg_circel = 0x7f080180;

    public static final int bg_common_icon = 0x7f080182;

    public static final int bg_corner_15dp = 0x7f080183;

    public static final int bg_cta_premium_in_dialog = 0x7f080184;

    public static final int bg_dialog = 0x7f080185;

    public static final int bg_dialog_2 = 0x7f080186;

    public static final int bg_done_language = 0x7f080188;

    public static final int bg_done_language_selected = 0x7f080189;

    public static final int bg_done_language_unselected = 0x7f08018a;

    public static final int bg_gallery_corner_white = 0x7f08018b;

    public static final int bg_gallery_tab = 0x7f08018c;

    public static final int bg_gallery_tab_actived = 0x7f08018d;

    public static final int bg_gallery_tab_all = 0x7f08018e;

    public static final int bg_gallery_tab_inactived = 0x7f08018f;

    public static final int bg_gradient_sub = 0x7f080190;

    public static final int bg_ic_ad = 0x7f080191;

    public static final int bg_item_setting = 0x7f080192;

    public static final int bg_item_sub = 0x7f080193;

    public static final int bg_loading_onboard = 0x7f080194;

    public static final int bg_native_big2 = 0x7f080195;

    public static final int bg_popup = 0x7f080197;

    public static final int bg_premium_setting = 0x7f080198;

    public static final int bg_primary_stroke = 0x7f080199;

    public static final int bg_primary_subscription = 0x7f08019a;

    public static final int bg_sale_off = 0x7f08019c;

    public static final int bg_save_now = 0x7f08019d;

    public static final int bg_scan_again = 0x7f08019e;

    public static final int bg_splash_loading = 0x7f08019f;

    public static final int bg_stroke_ad_attribution = 0x7f0801a0;

    public static final int bg_text_premium = 0x7f0801a4;

    public static final int bg_trending_video_mode_selector = 0x7f0801a7;

    public static final int bg_yellow_ad_attribution = 0x7f0801a8;

    public static final int btn_continue = 0x7f0801ae;

    public static final int ic_about_us = 0x7f08025a;

    public static final int ic_ad_choices = 0x7f08025b;

    public static final int ic_ads_style_101 = 0x7f08025c;

    public static final int ic_ads_style_106 = 0x7f08025d;

    public static final int ic_ads_style_106_new = 0x7f08025e;

    public static final int ic_animation_rewards = 0x7f08025f;

    public static final int ic_arrow = 0x7f080260;

    public static final int ic_arrow_bot = 0x7f080262;

    public static final int ic_arrow_right = 0x7f080263;

    public static final int ic_arrow_top = 0x7f080264;

    public static final int ic_back = 0x7f080265;

    public static final int ic_back_circle = 0x7f080266;

    public static final int ic_best_offer_tail = 0x7f080267;

    public static final int ic_blue_crown = 0x7f080268;

    public static final int ic_camera = 0x7f08026f;

    public static final int ic_camera_2 = 0x7f080270;

    public static final int ic_camera_3 = 0x7f080271;

    public static final int ic_camera_4 = 0x7f080272;

    public static final int ic_camera_5 = 0x7f080273;

    public static final int ic_camera_filter_emoji = 0x7f080274;

    public static final int ic_camera_filter_scan = 0x7f080275;

    public static final int ic_camera_new = 0x7f080276;

    public static final int ic_change_filter = 0x7f080277;

    public static final int ic_checked = 0x7f080278;

    public static final int ic_close = 0x7f08027c;

    public static final int ic_close_circle = 0x7f08027d;

    public static final int ic_close_fullscreen = 0x7f08027e;

    public static final int ic_close_fullscreen_2 = 0x7f08027f;

    public static final int ic_close_premium = 0x7f080280;

    public static final int ic_collapse2 = 0x7f080282;

    public static final int ic_custom_click_star = 0x7f080283;

    public static final int ic_delete = 0x7f080284;

    public static final int ic_disable = 0x7f080285;

    public static final int ic_duration_actived = 0x7f080286;

    public static final int ic_emoji = 0x7f080287;

    public static final int ic_emoji_christmas = 0x7f080288;

    public static final int ic_empty_photo = 0x7f080289;

    public static final int ic_empty_video = 0x7f08028a;

    public static final int ic_facebook = 0x7f08028b;

    public static final int ic_flash = 0x7f08028c;

    public static final int ic_flash_actived = 0x7f08028d;

    public static final int ic_flash_inactived = 0x7f08028e;

    public static final int ic_fullscreen = 0x7f08028f;

    public static final int ic_fullscreens = 0x7f080290;

    public static final int ic_gallery = 0x7f080291;

    public static final int ic_gallery_actived = 0x7f080292;

    public static final int ic_gallery_image = 0x7f080293;

    public static final int ic_gallery_image_active = 0x7f080294;

    public static final int ic_gallery_image_inactive = 0x7f080295;

    public static final int ic_gallery_inactived = 0x7f080296;

    public static final int ic_gallery_video = 0x7f080297;

    public static final int ic_gallery_video_active = 0x7f080298;

    public static final int ic_gallery_video_inactive = 0x7f080299;

    public static final int ic_gold_crown = 0x7f08029a;

    public static final int ic_google_play = 0x7f08029b;

    public static final int ic_grey_crown = 0x7f08029c;

    public static final int ic_hand = 0x7f08029d;

    public static final int ic_home = 0x7f08029e;

    public static final int ic_home_new = 0x7f08029f;

    public static final int ic_home_selected = 0x7f0802a0;

    public static final int ic_home_selected_new = 0x7f0802a1;

    public static final int ic_home_unselected = 0x7f0802a2;

    public static final int ic_home_unselected_new = 0x7f0802a3;

    public static final int ic_instagram = 0x7f0802a4;

    public static final int ic_language = 0x7f0802a6;

    public static final int ic_launcher = 0x7f0802a7;

    public static final int ic_line_tab = 0x7f0802a8;

    public static final int ic_line_tab_actived = 0x7f0802a9;

    public static final int ic_line_tab_inactived = 0x7f0802aa;

    public static final int ic_line_vertical = 0x7f0802ab;

    public static final int ic_mark = 0x7f0802af;

    public static final int ic_menu = 0x7f0802b0;

    public static final int ic_messenger = 0x7f0802b1;

    public static final int ic_music = 0x7f0802b6;

    public static final int ic_music_note = 0x7f0802b7;

    public static final int ic_new = 0x7f0802b8;

    public static final int ic_next_premium = 0x7f0802b9;

    public static final int ic_next_seek = 0x7f0802ba;

    public static final int ic_orient_horizontal = 0x7f0802bb;

    public static final int ic_orient_vertical = 0x7f0802bc;

    public static final int ic_pause = 0x7f0802bd;

    public static final int ic_play_preview = 0x7f0802be;

    public static final int ic_policy = 0x7f0802bf;

    public static final int ic_pre_seek = 0x7f0802c0;

    public static final int ic_premium = 0x7f0802c1;

    public static final int ic_rate = 0x7f0802c2;

    public static final int ic_refer_trending = 0x7f0802c3;

    public static final int ic_resume = 0x7f0802c4;

    public static final int ic_save = 0x7f0802c5;

    public static final int ic_scan = 0x7f0802c6;

    public static final int ic_scan_body = 0x7f0802c7;

    public static final int ic_scan_christmas = 0x7f0802c8;

    public static final int ic_scan_more = 0x7f0802c9;

    public static final int ic_setting_permission = 0x7f0802cb;

    public static final int ic_settings = 0x7f0802cc;

    public static final int ic_share = 0x7f0802cd;

    public static final int ic_share_app = 0x7f0802ce;

    public static final int ic_share_colorist = 0x7f0802cf;

    public static final int ic_shine = 0x7f0802d0;

    public static final int ic_small_type_photo = 0x7f0802d1;

    public static final int ic_small_type_video = 0x7f0802d2;

    public static final int ic_splash = 0x7f0802d3;

    public static final int ic_star_disable = 0x7f0802d4;

    public static final int ic_star_enable = 0x7f0802d5;

    public static final int ic_stupid_sun = 0x7f0802d6;

    public static final int ic_switch_cam = 0x7f0802d7;

    public static final int ic_switch_emoji_text = 0x7f0802d8;

    public static final int ic_switch_emoji_text_selected = 0x7f0802d9;

    public static final int ic_switch_emoji_text_unselected = 0x7f0802da;

    public static final int ic_tik_tok = 0x7f0802db;

    public static final int ic_time_delay = 0x7f0802dc;

    public static final int ic_time_delay_actived = 0x7f0802dd;

    public static final int ic_time_delay_inactived = 0x7f0802de;

    public static final int ic_top_trending = 0x7f0802df;

    public static final int ic_top_trending_new = 0x7f0802e0;

    public static final int ic_trending_actived = 0x7f0802e1;

    public static final int ic_trending_inactived = 0x7f0802e2;

    public static final int ic_tutorial = 0x7f0802e3;

    public static final int ic_type_photo = 0x7f0802e4;

    public static final int ic_type_video = 0x7f0802e5;

    public static final int ic_whatsapp = 0x7f0802e6;

    public static final int img_background_premium_screen = 0x7f0802f2;

    public static final int img_banner_premium_in_setting = 0x7f0802f3;

    public static final int img_banner_trending = 0x7f0802f4;

    public static final int img_bg_sub = 0x7f0802f5;

    public static final int img_brazil_flag = 0x7f0802f6;

    public static final int img_content_sub = 0x7f0802f7;

    public static final int img_crown = 0x7f0802f8;

    public static final int img_england_flag = 0x7f0802f9;

    public static final int img_flag_romanian = 0x7f0802fa;

    public static final int img_flag_turkish = 0x7f0802fb;

    public static final int img_flag_vietnamese = 0x7f0802fc;

    public static final int img_hindi_flag = 0x7f0802fd;

    public static final int img_indonesian_flag = 0x7f0802fe;

    public static final int img_onboarding_1 = 0x7f0802ff;

    public static final int img_onboarding_2 = 0x7f080300;

    public static final int img_onboarding_3 = 0x7f080301;

    public static final int img_permission_request = 0x7f080302;

    public static final int img_remove_ads_banner_in_dialog = 0x7f080303;

    public static final int img_request_permission = 0x7f080304;

    public static final int img_spainish_flag = 0x7f080305;

    public static final int img_splash = 0x7f080306;

    public static final int img_text_tutorial_1 = 0x7f080308;

    public static final int img_text_tutorial_2 = 0x7f080309;

    public static final int img_text_tutorial_3 = 0x7f08030a;

    public static final int img_text_tutorial_4 = 0x7f08030b;

    public static final int item_sub_selected = 0x7f08030e;

    public static final int item_sub_unselected = 0x7f08030f;

    public static final int iv_recorder = 0x7f080310;

    public static final int jc_check = 0x7f080311;

    public static final int like_1 = 0x7f080313;

    public static final int many_time_warp = 0x7f08031f;

    public static final int rectangle_12196 = 0x7f08040f;

    public static final int rectangle_1565 = 0x7f080410;

    public static final int splash = 0x7f080414;

    public static final int thumb_sound_1 = 0x7f080418;

    public static final int thumb_sound_10 = 0x7f080419;

    public static final int thumb_sound_2 = 0x7f08041a;

    public static final int thumb_sound_3 = 0x7f08041b;

    public static final int thumb_sound_4 = 0x7f08041c;

    public static final int thumb_sound_5 = 0x7f08041d;

    public static final int thumb_sound_6 = 0x7f08041e;

    public static final int thumb_sound_7 = 0x7f08041f;

    public static final int thumb_sound_8 = 0x7f080420;

    public static final int thumb_sound_9 = 0x7f080421;

    public static final int time_warp_scan = 0x7f080422;

    public static final int tutorial_01 = 0x7f08047d;

    public static final int tutorial_02 = 0x7f08047e;

    public static final int tutorial_03 = 0x7f08047f;

    public static final int tutorial_04 = 0x7f080480;

    private drawable() {}
  }

  public static final class font {
    public static final int poppins_bold = 0x7f090001;

    public static final int poppins_medium = 0x7f090002;

    public static final int poppins_regular = 0x7f090003;

    public static final int poppins_semibold = 0x7f090004;

    public static final int sf_pro_text_blackitalic = 0x7f090016;

    public static final int sf_pro_text_bold = 0x7f090017;

    public static final int sf_pro_text_bolditalic = 0x7f090018;

    public static final int sf_pro_text_heavy = 0x7f090019;

    public static final int sf_pro_text_heavy_italic = 0x7f09001a;

    public static final int sf_pro_text_light = 0x7f09001b;

    public static final int sf_pro_text_medium = 0x7f09001c;

    public static final int sf_pro_text_mediumitalic = 0x7f09001d;

    public static final int sf_pro_text_regular = 0x7f09001e;

    public static final int sf_pro_text_regular_italic = 0x7f09001f;

    public static final int sf_pro_text_semibold = 0x7f090020;

    public static final int sf_pro_text_semibold_italic = 0x7f090021;

    private font() {}
  }

  public static final class id {
    public static final int action_cameraXFragment_to_allGalleryFragment = 0x7f0a003b;

    public static final int action_cameraXFragment_to_chooseSoundFragment = 0x7f0a003c;

    public static final int action_cameraXFragment_to_homeFragment = 0x7f0a003d;

    public static final int action_cameraXFragment_to_playingTrendingFragment = 0x7f0a003e;

    public static final int action_cameraXFragment_to_previewAfterFilterFragment = 0x7f0a003f;

    public static final int action_detailFilterFragment_to_cameraXFragment = 0x7f0a0042;

    public static final int action_homeFragment_to_allGalleryFragment = 0x7f0a0044;

    public static final int action_homeFragment_to_cameraXFragment = 0x7f0a0045;

    public static final int action_homeFragment_to_playingTrendingFragment = 0x7f0a0046;

    public static final int action_homeFragment_to_settingFragment = 0x7f0a0047;

    public static final int action_playingTrendingFragment_to_cameraXFragment = 0x7f0a004e;

    public static final int action_previewAfterFilterFragment_to_cameraXFragment = 0x7f0a004f;

    public static final int action_previewAfterFilterFragment_to_detailFilterFragment = 0x7f0a0050;

    public static final int action_previewAfterFilterFragment_to_playingTrendingFragment = 0x7f0a0051;

    public static final int adMediaLayout = 0x7f0a0056;

    public static final int ad_advertiser = 0x7f0a0057;

    public static final int ad_app_icon = 0x7f0a0059;

    public static final int ad_body = 0x7f0a005b;

    public static final int ad_call_to_action = 0x7f0a005d;

    public static final int ad_container = 0x7f0a005f;

    public static final int ad_container_0 = 0x7f0a0060;

    public static final int ad_container_1 = 0x7f0a0061;

    public static final int ad_container_2 = 0x7f0a0062;

    public static final int ad_container_3 = 0x7f0a0063;

    public static final int ad_container_between_media_and_control = 0x7f0a0064;

    public static final int ad_headline = 0x7f0a0067;

    public static final int ad_media = 0x7f0a0069;

    public static final int ad_options_view = 0x7f0a006b;

    public static final int ad_rating = 0x7f0a006e;

    public static final int allGalleryFragment = 0x7f0a00a0;

    public static final int animation_rewards_dialog = 0x7f0a00a6;

    public static final int app_nav = 0x7f0a00a9;

    public static final int bannerAds = 0x7f0a00c7;

    public static final int banner_ad_container = 0x7f0a00c8;

    public static final int banner_ad_view_container = 0x7f0a00c9;

    public static final int banner_ads = 0x7f0a00ca;

    public static final int before_capture = 0x7f0a00d0;

    public static final int bg_btn_continue = 0x7f0a00d4;

    public static final int big_native_ads_container = 0x7f0a00d5;

    public static final int bottomNavigationView = 0x7f0a00d8;

    public static final int bottom_bar = 0x7f0a00d9;

    public static final int bottom_sheet = 0x7f0a00da;

    public static final int bottom_ui = 0x7f0a00dc;

    public static final int btRetake = 0x7f0a00ed;

    public static final int btShareFacebook = 0x7f0a00ee;

    public static final int btShareInstagram = 0x7f0a00ef;

    public static final int btShareMessage = 0x7f0a00f0;

    public static final int btShareMore = 0x7f0a00f1;

    public static final int btShareTikTok = 0x7f0a00f2;

    public static final int btShareWhatsapp = 0x7f0a00f3;

    public static final int btYearly = 0x7f0a00f4;

    public static final int bt_Continue = 0x7f0a00f5;

    public static final int bt_add = 0x7f0a00f6;

    public static final int bt_agree = 0x7f0a00f7;

    public static final int bt_back = 0x7f0a00f8;

    public static final int bt_back_to_app = 0x7f0a00f9;

    public static final int bt_back_webview = 0x7f0a00fa;

    public static final int bt_best_quality_media_save = 0x7f0a00fb;

    public static final int bt_camera = 0x7f0a00fc;

    public static final int bt_cancel = 0x7f0a00fd;

    public static final int bt_choose_sound = 0x7f0a00fe;

    public static final int bt_close = 0x7f0a00ff;

    public static final int bt_close_fullscreen = 0x7f0a0100;

    public static final int bt_close_sheet = 0x7f0a0101;

    public static final int bt_delay_0s = 0x7f0a0102;

    public static final int bt_delay_10s = 0x7f0a0103;

    public static final int bt_delay_15s = 0x7f0a0104;

    public static final int bt_delay_3s = 0x7f0a0105;

    public static final int bt_delay_5s = 0x7f0a0106;

    public static final int bt_delete = 0x7f0a0107;

    public static final int bt_discard = 0x7f0a0108;

    public static final int bt_done = 0x7f0a0109;

    public static final int bt_enable = 0x7f0a010a;

    public static final int bt_exit = 0x7f0a010b;

    public static final int bt_free_trial = 0x7f0a010c;

    public static final int bt_gallery = 0x7f0a010d;

    public static final int bt_gallery_image = 0x7f0a010e;

    public static final int bt_gallery_video = 0x7f0a010f;

    public static final int bt_high_quality_media_save = 0x7f0a0110;

    public static final int bt_language = 0x7f0a0111;

    public static final int bt_menu = 0x7f0a0112;

    public static final int bt_month = 0x7f0a0113;

    public static final int bt_monthly = 0x7f0a0114;

    public static final int bt_next = 0x7f0a0115;

    public static final int bt_orient = 0x7f0a0116;

    public static final int bt_policy = 0x7f0a0117;

    public static final int bt_premium = 0x7f0a0118;

    public static final int bt_push_to_camera = 0x7f0a0119;

    public static final int bt_rate_app = 0x7f0a011a;

    public static final int bt_refer_trending = 0x7f0a011b;

    public static final int bt_save = 0x7f0a011c;

    public static final int bt_save_and_try_again_container = 0x7f0a011d;

    public static final int bt_scan_again = 0x7f0a011e;

    public static final int bt_scan_more = 0x7f0a011f;

    public static final int bt_scan_now = 0x7f0a0120;

    public static final int bt_scan_speed = 0x7f0a0121;

    public static final int bt_settings = 0x7f0a0122;

    public static final int bt_share = 0x7f0a0123;

    public static final int bt_share_app = 0x7f0a0124;

    public static final int bt_standard_quality_media_save = 0x7f0a0125;

    public static final int bt_start_filter = 0x7f0a0126;

    public static final int bt_submit = 0x7f0a0127;

    public static final int bt_switch_cam = 0x7f0a0128;

    public static final int bt_switch_type = 0x7f0a0129;

    public static final int bt_time_delay = 0x7f0a012a;

    public static final int bt_time_duration = 0x7f0a012b;

    public static final int bt_top_trend = 0x7f0a012c;

    public static final int bt_trending_emoji = 0x7f0a012d;

    public static final int bt_trending_scan = 0x7f0a012e;

    public static final int bt_try_now = 0x7f0a012f;

    public static final int bt_tutorial = 0x7f0a0130;

    public static final int bt_week = 0x7f0a0131;

    public static final int bt_weekly = 0x7f0a0132;

    public static final int bt_yearly = 0x7f0a0133;

    public static final int btn_continue = 0x7f0a0134;

    public static final int btn_rate1 = 0x7f0a0136;

    public static final int btn_rate2 = 0x7f0a0137;

    public static final int btn_rate3 = 0x7f0a0138;

    public static final int btn_rate4 = 0x7f0a0139;

    public static final int btn_rate5 = 0x7f0a013a;

    public static final int cameraXFragment = 0x7f0a0144;

    public static final int cardView = 0x7f0a0148;

    public static final int cardView2 = 0x7f0a0149;

    public static final int cardView5 = 0x7f0a014a;

    public static final int child_container = 0x7f0a0156;

    public static final int chooseSoundFragment = 0x7f0a0161;

    public static final int clContent = 0x7f0a0166;

    public static final int comment = 0x7f0a017a;

    public static final int constraintLayout = 0x7f0a0180;

    public static final int constraintLayout2 = 0x7f0a0181;

    public static final int constraintLayout3 = 0x7f0a0182;

    public static final int contentLayout = 0x7f0a0186;

    public static final int control_delay_group = 0x7f0a018a;

    public static final int coordinatorLayout = 0x7f0a018c;

    public static final int ctlOnboard = 0x7f0a0190;

    public static final int cutout = 0x7f0a0195;

    public static final int day_trial = 0x7f0a019a;

    public static final int detailFilterFragment = 0x7f0a01a7;

    public static final int divider = 0x7f0a01b3;

    public static final int empty_area = 0x7f0a01c6;

    public static final int frAds = 0x7f0a0215;

    public static final int frNativeAds = 0x7f0a0216;

    public static final int fr_thumb = 0x7f0a0218;

    public static final int fr_toast = 0x7f0a0219;

    public static final int fragmentContainerView = 0x7f0a021a;

    public static final int frameLayout = 0x7f0a021c;

    public static final int frame_branding = 0x7f0a021d;

    public static final int gallery = 0x7f0a0220;

    public static final int grid_layout = 0x7f0a022b;

    public static final int headlineLayout = 0x7f0a0235;

    public static final int homeFragment = 0x7f0a0239;

    public static final int horizontalScrollView = 0x7f0a023c;

    public static final int ic_ad = 0x7f0a026c;

    public static final int ic_arrow_bot = 0x7f0a026e;

    public static final int icon_emoji = 0x7f0a0270;

    public static final int icon_photo = 0x7f0a0273;

    public static final int icon_scan = 0x7f0a0274;

    public static final int icon_top_trend = 0x7f0a0275;

    public static final int icon_video = 0x7f0a0276;

    public static final int imageView14 = 0x7f0a027c;

    public static final int imageView15 = 0x7f0a027d;

    public static final int imageView16 = 0x7f0a027e;

    public static final int imageView18 = 0x7f0a027f;

    public static final int imageView2 = 0x7f0a0280;

    public static final int imageView3 = 0x7f0a0281;

    public static final int imageView4 = 0x7f0a0282;

    public static final int imageView5 = 0x7f0a0283;

    public static final int imageView6 = 0x7f0a0284;

    public static final int imageView7 = 0x7f0a0285;

    public static final int imageView8 = 0x7f0a0286;

    public static final int imageView9 = 0x7f0a0287;

    public static final int imgAboutUs = 0x7f0a0289;

    public static final int imgIconAds = 0x7f0a028a;

    public static final int ivCameraChooseEmojiFilter = 0x7f0a029d;

    public static final int ivCameraChooseFilter = 0x7f0a029e;

    public static final int ivCameraChooseScanFilter = 0x7f0a029f;

    public static final int ivResult = 0x7f0a02a0;

    public static final int iv_arrow = 0x7f0a02a1;

    public static final int iv_back = 0x7f0a02a2;

    public static final int iv_banner = 0x7f0a02a3;

    public static final int iv_brand_name = 0x7f0a02a5;

    public static final int iv_close = 0x7f0a02a6;

    public static final int iv_close_dialog = 0x7f0a02a8;

    public static final int iv_collapse = 0x7f0a02a9;

    public static final int iv_content = 0x7f0a02aa;

    public static final int iv_content_tutorial = 0x7f0a02ab;

    public static final int iv_hand = 0x7f0a02ac;

    public static final int iv_icon_app = 0x7f0a02ad;

    public static final int iv_many_timewarp = 0x7f0a02ae;

    public static final int iv_national_flag = 0x7f0a02af;

    public static final int iv_no_connection = 0x7f0a02b0;

    public static final int iv_play_icon = 0x7f0a02b1;

    public static final int iv_play_video = 0x7f0a02b2;

    public static final int iv_preview = 0x7f0a02b3;

    public static final int iv_save = 0x7f0a02b4;

    public static final int iv_stupid_sun = 0x7f0a02b5;

    public static final int iv_thumb = 0x7f0a02b6;

    public static final int iv_thumb_empty = 0x7f0a02b7;

    public static final int iv_thumb_track = 0x7f0a02b8;

    public static final int iv_track_state = 0x7f0a02b9;

    public static final int iv_try_again = 0x7f0a02ba;

    public static final int iv_turn_off_sound = 0x7f0a02bb;

    public static final int iv_tutorial = 0x7f0a02bc;

    public static final int iv_tutorial_detail = 0x7f0a02bd;

    public static final int layoutAdsOther = 0x7f0a02c5;

    public static final int layout_later = 0x7f0a02c6;

    public static final int layout_toast = 0x7f0a02ca;

    public static final int linearLayout2 = 0x7f0a02d4;

    public static final int linearLayoutCompat = 0x7f0a02d5;

    public static final int linearLayoutCompat2 = 0x7f0a02d6;

    public static final int linearProgressIndicator = 0x7f0a02d7;

    public static final int ll_empty = 0x7f0a02dc;

    public static final int loading = 0x7f0a02dd;

    public static final int loading_area = 0x7f0a02de;

    public static final int lottieAnimationView = 0x7f0a02e0;

    public static final int materialCardView = 0x7f0a02e8;

    public static final int native_ads_container = 0x7f0a03f7;

    public static final int native_ads_container_under_preview = 0x7f0a03f8;

    public static final int nav_host_fragment = 0x7f0a03fe;

    public static final int no_connection = 0x7f0a040d;

    public static final int option = 0x7f0a041e;

    public static final int packageSub = 0x7f0a0423;

    public static final int panel_control_group = 0x7f0a0426;

    public static final int player_view = 0x7f0a0433;

    public static final int playingTrendingFragment = 0x7f0a0434;

    public static final int pop_delay = 0x7f0a0435;

    public static final int pop_speed = 0x7f0a0436;

    public static final int premiumFragment = 0x7f0a0439;

    public static final int previewAfterFilterFragment = 0x7f0a043b;

    public static final int previewCamera = 0x7f0a043c;

    public static final int previewFilter = 0x7f0a043d;

    public static final int progress_tv = 0x7f0a0442;

    public static final int rb_check = 0x7f0a0451;

    public static final int rb_selected = 0x7f0a0452;

    public static final int rc_language = 0x7f0a0453;

    public static final int relativeLayout = 0x7f0a0456;

    public static final int ripple = 0x7f0a0465;

    public static final int rippleNew = 0x7f0a0466;

    public static final int rlContinue = 0x7f0a0467;

    public static final int root = 0x7f0a0468;

    public static final int root_choose_filter_fragment = 0x7f0a0469;

    public static final int rv_content = 0x7f0a046f;

    public static final int rv_gallery = 0x7f0a0470;

    public static final int rv_language = 0x7f0a0471;

    public static final int rv_sound = 0x7f0a0472;

    public static final int rv_trending = 0x7f0a0473;

    public static final int scanTutorialFragment = 0x7f0a0479;

    public static final int seek_speed = 0x7f0a0498;

    public static final int settingFragment = 0x7f0a049d;

    public static final int sheet = 0x7f0a04a0;

    public static final int shimmer = 0x7f0a04a1;

    public static final int splashscreen_icon_view = 0x7f0a04b9;

    public static final int star_des = 0x7f0a04c5;

    public static final int submit = 0x7f0a04d2;

    public static final int temp = 0x7f0a04e4;

    public static final int text = 0x7f0a04e5;

    public static final int textView = 0x7f0a04ec;

    public static final int textView10 = 0x7f0a04ed;

    public static final int textView11 = 0x7f0a04ee;

    public static final int textView12 = 0x7f0a04ef;

    public static final int textView13 = 0x7f0a04f0;

    public static final int textView14 = 0x7f0a04f1;

    public static final int textView15 = 0x7f0a04f2;

    public static final int textView16 = 0x7f0a04f3;

    public static final int textView17 = 0x7f0a04f4;

    public static final int textView18 = 0x7f0a04f5;

    public static final int textView2 = 0x7f0a04f6;

    public static final int textView24 = 0x7f0a04f7;

    public static final int textView3 = 0x7f0a04f8;

    public static final int textView4 = 0x7f0a04f9;

    public static final int textView5 = 0x7f0a04fa;

    public static final int textView6 = 0x7f0a04fb;

    public static final int textView7 = 0x7f0a04fc;

    public static final int textView8 = 0x7f0a04fd;

    public static final int textView9 = 0x7f0a04fe;

    public static final int toolbar = 0x7f0a0512;

    public static final int top = 0x7f0a0513;

    public static final int track_progress_indicator = 0x7f0a0517;

    public static final int trending = 0x7f0a051f;

    public static final int trending_videos_container = 0x7f0a0520;

    public static final int tutorial_fragment = 0x7f0a0522;

    public static final int tvComingSoon = 0x7f0a0523;

    public static final int tvFreeTrial = 0x7f0a0524;

    public static final int tvMonthly = 0x7f0a0525;

    public static final int tvPercent = 0x7f0a0526;

    public static final int tvSaleOff = 0x7f0a0527;

    public static final int tvSwipeGuidline = 0x7f0a0528;

    public static final int tvTextCameraEmoji = 0x7f0a0529;

    public static final int tvTextCameraScan = 0x7f0a052a;

    public static final int tvWeekly = 0x7f0a052b;

    public static final int tv_author = 0x7f0a052c;

    public static final int tv_capture_mode_description = 0x7f0a052d;

    public static final int tv_content_discard = 0x7f0a052e;

    public static final int tv_content_empty = 0x7f0a052f;

    public static final int tv_country_name = 0x7f0a0530;

    public static final int tv_delay_count_down = 0x7f0a0531;

    public static final int tv_delay_time = 0x7f0a0532;

    public static final int tv_description = 0x7f0a0533;

    public static final int tv_dont_show_again = 0x7f0a0534;

    public static final int tv_emoji = 0x7f0a0535;

    public static final int tv_language = 0x7f0a0536;

    public static final int tv_manage_subscription = 0x7f0a0537;

    public static final int tv_message = 0x7f0a0538;

    public static final int tv_name = 0x7f0a0539;

    public static final int tv_price_month = 0x7f0a053a;

    public static final int tv_price_week = 0x7f0a053b;

    public static final int tv_price_year = 0x7f0a053c;

    public static final int tv_progress = 0x7f0a053d;

    public static final int tv_rating_description = 0x7f0a053e;

    public static final int tv_rating_title = 0x7f0a053f;

    public static final int tv_scan_speed = 0x7f0a0540;

    public static final int tv_selling_point_1 = 0x7f0a0541;

    public static final int tv_selling_point_2 = 0x7f0a0542;

    public static final int tv_sound_name = 0x7f0a0544;

    public static final int tv_step = 0x7f0a0545;

    public static final int tv_term_and_condition_wrapper = 0x7f0a0546;

    public static final int tv_time_record = 0x7f0a0548;

    public static final int tv_title = 0x7f0a0549;

    public static final int tv_title_delete = 0x7f0a054a;

    public static final int tv_title_discard = 0x7f0a054b;

    public static final int tv_track_name = 0x7f0a054c;

    public static final int tv_try_again = 0x7f0a054d;

    public static final int tv_welcome_title = 0x7f0a054e;

    public static final int tv_yearly_price = 0x7f0a054f;

    public static final int txtContinue = 0x7f0a0550;

    public static final int video_view = 0x7f0a056b;

    public static final int view = 0x7f0a056c;

    public static final int view_pager = 0x7f0a056e;

    public static final int vp_tutorial = 0x7f0a0576;

    public static final int web_view = 0x7f0a0577;

    public static final int worm_dot_indicator = 0x7f0a0580;

    public static final int worm_dot_indicator_container = 0x7f0a0581;

    private id() {}
  }

  public static final class layout {
    public static final int activity_camera_scan = 0x7f0d001d;

    public static final int activity_camera_xactivity = 0x7f0d001e;

    public static final int activity_choose_language = 0x7f0d001f;

    public static final int activity_main = 0x7f0d0020;

    public static final int activity_on_boarding = 0x7f0d0021;

    public static final int activity_player = 0x7f0d0022;

    public static final int activity_premium = 0x7f0d0023;

    public static final int activity_preview = 0x7f0d0024;

    public static final int activity_preview_fullscreen = 0x7f0d0025;

    public static final int activity_preview_trending = 0x7f0d0026;

    public static final int activity_setting = 0x7f0d0027;

    public static final int activity_splash = 0x7f0d0028;

    public static final int activity_web_view = 0x7f0d0029;

    public static final int bottom_sheet = 0x7f0d004c;

    public static final int bottom_sheet_download_quality = 0x7f0d004d;

    public static final int control = 0x7f0d0055;

    public static final int custom_native_106 = 0x7f0d0058;

    public static final int custom_native_107 = 0x7f0d0059;

    public static final int custom_native_108 = 0x7f0d005a;

    public static final int custom_native_109 = 0x7f0d005b;

    public static final int custom_splash_screen_view = 0x7f0d005c;

    public static final int custom_toast = 0x7f0d005d;

    public static final int dialog_custom_rating_app = 0x7f0d006e;

    public static final int dialog_delete = 0x7f0d006f;

    public static final int dialog_discard = 0x7f0d0070;

    public static final int dialog_exit_app = 0x7f0d0071;

    public static final int dialog_language = 0x7f0d0073;

    public static final int dialog_no_connection = 0x7f0d0074;

    public static final int dialog_permission = 0x7f0d0075;

    public static final int dialog_push_to_camera_from_trending = 0x7f0d0076;

    public static final int dialog_push_user_premium = 0x7f0d0077;

    public static final int dialog_show_permission_rationale = 0x7f0d0078;

    public static final int dialog_waiting_network = 0x7f0d0083;

    public static final int dummy_framelayout = 0x7f0d0086;

    public static final int fragment_all_gallery = 0x7f0d0092;

    public static final int fragment_blank = 0x7f0d0093;

    public static final int fragment_branding = 0x7f0d0094;

    public static final int fragment_camera_control = 0x7f0d0095;

    public static final int fragment_choose_filter = 0x7f0d0096;

    public static final int fragment_choose_language = 0x7f0d0097;

    public static final int fragment_choose_sound = 0x7f0d0098;

    public static final int fragment_detail_filter = 0x7f0d0099;

    public static final int fragment_gallery = 0x7f0d009a;

    public static final int fragment_gallery_media = 0x7f0d009b;

    public static final int fragment_home = 0x7f0d009c;

    public static final int fragment_native_fullscreen = 0x7f0d009d;

    public static final int fragment_no_connection = 0x7f0d009e;

    public static final int fragment_onboard_item_ads = 0x7f0d009f;

    public static final int fragment_premium = 0x7f0d00a0;

    public static final int fragment_premium_new = 0x7f0d00a1;

    public static final int fragment_preview_after_filter = 0x7f0d00a2;

    public static final int fragment_preview_trending = 0x7f0d00a3;

    public static final int fragment_request_permission = 0x7f0d00a4;

    public static final int fragment_scan_tutorial = 0x7f0d00a5;

    public static final int fragment_scan_tutorial_detail = 0x7f0d00a6;

    public static final int fragment_slide = 0x7f0d00a7;

    public static final int fragment_top_trending = 0x7f0d00a8;

    public static final int fragment_top_trending_container = 0x7f0d00a9;

    public static final int fragment_trending = 0x7f0d00aa;

    public static final int fragment_trending_home = 0x7f0d00ab;

    public static final int fragment_trending_tutorial = 0x7f0d00ac;

    public static final int fragment_tutorial = 0x7f0d00ad;

    public static final int fragment_tutorial_detail = 0x7f0d00ae;

    public static final int item_language = 0x7f0d00be;

    public static final int item_media = 0x7f0d00bf;

    public static final int layout_ads_big_1 = 0x7f0d00c1;

    public static final int layout_ads_big_2 = 0x7f0d00c2;

    public static final int layout_ads_fullscreen = 0x7f0d00c3;

    public static final int layout_ads_medium = 0x7f0d00c4;

    public static final int layout_ads_medium_2 = 0x7f0d00c5;

    public static final int layout_ads_medium_3 = 0x7f0d00c6;

    public static final int layout_ads_medium_4 = 0x7f0d00c7;

    public static final int layout_ads_medium_5 = 0x7f0d00c8;

    public static final int layout_ads_small = 0x7f0d00c9;

    public static final int layout_custom_native_wrap_content = 0x7f0d00ca;

    public static final int layout_emoji = 0x7f0d00cb;

    public static final int layout_item_bottom_sheet_trending_in_camera = 0x7f0d00cc;

    public static final int layout_item_home_banner_premium = 0x7f0d00cd;

    public static final int layout_item_language = 0x7f0d00ce;

    public static final int layout_item_sound = 0x7f0d00cf;

    public static final int native_ads_viewholder = 0x7f0d015a;

    private layout() {}
  }

  public static final class menu {
    public static final int menu_bottom_bar = 0x7f0f0002;

    public static final int menu_bottom_bar_new = 0x7f0f0003;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f100000;

    public static final int ic_launcher_background = 0x7f100001;

    public static final int ic_launcher_foreground = 0x7f100002;

    public static final int ic_launcher_round = 0x7f100003;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int app_nav = 0x7f110000;

    private navigation() {}
  }

  public static final class raw {
    public static final int christmas_hat = 0x7f130009;

    public static final int config_ads_local = 0x7f13000d;

    public static final int empty = 0x7f130013;

    public static final int loading = 0x7f13001a;

    public static final int loading_dots = 0x7f13001c;

    public static final int loading_linear = 0x7f13001d;

    public static final int man1 = 0x7f13001f;

    public static final int man2 = 0x7f130020;

    public static final int man3 = 0x7f130021;

    public static final int man4 = 0x7f130022;

    public static final int no_connection = 0x7f130027;

    public static final int no_internet = 0x7f130028;

    public static final int santa_running = 0x7f130032;

    private raw() {}
  }

  public static final class string {
    public static final int _continue = 0x7f140002;

    public static final int access_denied = 0x7f140033;

    public static final int add = 0x7f140034;

    public static final int add_sound = 0x7f140035;

    public static final int agree = 0x7f140036;

    public static final int almost_there = 0x7f14006d;

    public static final int app_name = 0x7f140070;

    public static final int are_you_sure_to_delete = 0x7f14007d;

    public static final int are_you_sure_you_want_to_exit_your_image_video_will_not_be_save = 0x7f14007e;

    public static final int back_to_app = 0x7f14007f;

    public static final int begin = 0x7f140080;

    public static final int best_quality = 0x7f140081;

    public static final int best_quality_and_no_ads = 0x7f140082;

    public static final int by_subscribing_you_agree_to_terms_and_conditions = 0x7f140089;

    public static final int cancel = 0x7f140094;

    public static final int cancel_anytime = 0x7f140095;

    public static final int changes_saved = 0x7f140096;

    public static final int choose_download_quality = 0x7f14009a;

    public static final int choose_your_plan = 0x7f14009b;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f14009d;

    public static final int comming_soon_in_next_version = 0x7f1400b5;

    public static final int confirm_discard = 0x7f1400c8;

    public static final int content_discard_media = 0x7f1400c9;

    public static final int content_discard_photo = 0x7f1400ca;

    public static final int content_discard_video = 0x7f1400cb;

    public static final int continue_with_limited_version = 0x7f1400cc;

    public static final int creative = 0x7f1400ce;

    public static final int creativity_with_great_sound = 0x7f1400cf;

    public static final int default_web_client_id = 0x7f1400d0;

    public static final int delete = 0x7f1400d2;

    public static final int delete_file = 0x7f1400d3;

    public static final int delete_photo = 0x7f1400d4;

    public static final int delete_video = 0x7f1400d5;

    public static final int denied_previously = 0x7f1400d6;

    public static final int detail = 0x7f1400d7;

    public static final int discard = 0x7f1400d8;

    public static final int discard_media = 0x7f1400d9;

    public static final int discard_photo = 0x7f1400da;

    public static final int discard_video = 0x7f1400db;

    public static final int done = 0x7f1400dc;

    public static final int effects = 0x7f1400ee;

    public static final int emoji = 0x7f1400ef;

    public static final int enable = 0x7f1400f0;

    public static final int exit = 0x7f1400f3;

    public static final int explore = 0x7f140129;

    public static final int feature = 0x7f140131;

    public static final int gallery = 0x7f140132;

    public static final int gcm_defaultSenderId = 0x7f140133;

    public static final int get_started = 0x7f140134;

    public static final int go_setting = 0x7f140135;

    public static final int google_api_key = 0x7f140136;

    public static final int google_app_id = 0x7f140137;

    public static final int google_crash_reporting_api_key = 0x7f140138;

    public static final int google_storage_bucket = 0x7f140139;

    public static final int hello_blank_fragment = 0x7f14013a;

    public static final int high_quality = 0x7f14013c;

    public static final int hindi = 0x7f14013d;

    public static final int home = 0x7f14013e;

    public static final int id_sdk_key = 0x7f14014b;

    public static final int image = 0x7f14014c;

    public static final int indonesian = 0x7f14014d;

    public static final int it_s_time_to_make_fun_n_try_our_camera_right_now = 0x7f14014e;

    public static final int it_seems_you_want_to_exit_nstay_in_and_let_s_get_more_fun = 0x7f14014f;

    public static final int language = 0x7f140151;

    public static final int later = 0x7f140152;

    public static final int let_s_us_know_what_n_we_are_doing = 0x7f140153;

    public static final int loading = 0x7f140154;

    public static final int monthly = 0x7f140197;

    public static final int more = 0x7f140198;

    public static final int nany_amazing_effects = 0x7f1401d7;

    public static final int next = 0x7f1401dd;

    public static final int no_ads_will_be_displayed_on_this_app_nbe_safe_from_annoying_popup_ads = 0x7f1401de;

    public static final int no_data_please_check_your_network_again = 0x7f1401df;

    public static final int no_internet_connection = 0x7f1401e0;

    public static final int no_internet_connection_please_turn_on_this = 0x7f1401e1;

    public static final int no_stay_in = 0x7f1401e2;

    public static final int ob_1 = 0x7f1401e6;

    public static final int ob_2 = 0x7f1401e7;

    public static final int ob_3 = 0x7f1401e8;

    public static final int okay_let_s_begin = 0x7f1401f1;

    public static final int oops_you_lost_your_connection_please_check_again_to_enjoy_our_filter_with_the_best_performance = 0x7f1401f2;

    public static final int permission = 0x7f1401f8;

    public static final int pl_grant_permission = 0x7f1401f9;

    public static final int pl_grant_permission_normal_desc = 0x7f1401fa;

    public static final int pl_grant_permission_storage_desc = 0x7f1401fb;

    public static final int please_check_your_connection_and_try_again = 0x7f1401fc;

    public static final int please_turn_on_your_connection = 0x7f1401fd;

    public static final int portugese_br = 0x7f1401fe;

    public static final int premium = 0x7f1401ff;

    public static final int preview = 0x7f140200;

    public static final int privacy_policy = 0x7f140201;

    public static final int processing = 0x7f140202;

    public static final int project_id = 0x7f140203;

    public static final int rate_app = 0x7f140204;

    public static final int remove_ad_forever = 0x7f140205;

    public static final int retake = 0x7f140206;

    public static final int romanian = 0x7f140207;

    public static final int save_now = 0x7f14020f;

    public static final int scan = 0x7f140210;

    public static final int scan_again = 0x7f140211;

    public static final int scan_more = 0x7f140212;

    public static final int scan_now = 0x7f140213;

    public static final int settings = 0x7f140218;

    public static final int share = 0x7f140219;

    public static final int share_app = 0x7f14021a;

    public static final int share_share_app = 0x7f14021b;

    public static final int share_to = 0x7f14021c;

    public static final int so_easy_next = 0x7f14021f;

    public static final int spainsh = 0x7f140220;

    public static final int standard_quality = 0x7f140221;

    public static final int submit = 0x7f140223;

    public static final int subscriptions_will_be_auto_renew_cancel_anytime_manage_subscriptions = 0x7f140224;

    public static final int swipe_sideways_to_see_more = 0x7f140225;

    public static final int terms_and_conditions = 0x7f140226;

    public static final int text_empty_photo = 0x7f140227;

    public static final int text_empty_video = 0x7f140228;

    public static final int this_action_can_contain_ads = 0x7f140229;

    public static final int this_is_just_a_short_tutorial = 0x7f14022a;

    public static final int to_take_photo_record_audio_and_image_effects = 0x7f14022b;

    public static final int top_trend = 0x7f14022c;

    public static final int top_trending = 0x7f14022d;

    public static final int trending = 0x7f14022e;

    public static final int trending_contents = 0x7f14022f;

    public static final int trending_videos = 0x7f140230;

    public static final int try_again = 0x7f140231;

    public static final int try_free_for_3_days = 0x7f140232;

    public static final int try_now = 0x7f140233;

    public static final int turkish = 0x7f1402a5;

    public static final int unlock = 0x7f1402a6;

    public static final int upgrade_to_pro = 0x7f1402a7;

    public static final int video = 0x7f1402a8;

    public static final int vietnamese = 0x7f1402a9;

    public static final int watch_ads = 0x7f1402aa;

    public static final int watch_ads_to_get_high_quality = 0x7f1402ab;

    public static final int we_are_always_trying_to_improve_what_we_do_and_your_feedback_is_invaluable = 0x7f1402ad;

    public static final int we_hope_to_be_listened_your_sharing_experiences = 0x7f1402ae;

    public static final int we_would_love_to_have_your_permission_to_perform_our_best = 0x7f1402af;

    public static final int weekly = 0x7f1402b0;

    public static final int well_done_let_s_play = 0x7f1402b2;

    public static final int yearly = 0x7f1402b3;

    public static final int you_can_change_your_choices_at_any_time_in_your_device_settings_if_you_allow_access_now_you_won_t_have_to_allow_it_again = 0x7f1402b4;

    public static final int you_need_to_allow_necessary_permissions_in_settings_manually = 0x7f1402b5;

    public static final int your_image_has_been_saved_to_gallery = 0x7f1402b6;

    private string() {}
  }

  public static final class style {
    public static final int AppButtonAds = 0x7f15000b;

    public static final int ImageCorner2dp = 0x7f150162;

    public static final int ImageRoundedCorner = 0x7f150163;

    public static final int Theme_App_Starting = 0x7f15026d;

    public static final int Theme_TimeWarp = 0x7f1502d5;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f170002;

    public static final int data_extraction_rules = 0x7f170004;

    public static final int file_paths = 0x7f170005;

    public static final int network_sercurity_config = 0x7f17000a;

    private xml() {}
  }
}
