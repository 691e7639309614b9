package com.quateza.haruki.Princess;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  public static final class attr {
    public static final int adSize=0x7f010000;
    public static final int adSizes=0x7f010001;
    public static final int adUnitId=0x7f010002;
    public static final int buttonSize=0x7f010006;
    public static final int circleCrop=0x7f010005;
    public static final int colorScheme=0x7f010007;
    public static final int imageAspectRatio=0x7f010004;
    public static final int imageAspectRatioAdjust=0x7f010003;
    public static final int scopeUris=0x7f010008;
  }
  public static final class bool {
    public static final int is_tablet=0x7f060000;
  }
  public static final class color {
    /**  The following colors are used as the default scheme.
         If the user or library project do not override the color scheme,
         the values defined here will be used. 
      
      
         Default SignInButton dark theme color values
     */
    public static final int common_google_signin_btn_text_dark_default=0x7f070000;
    public static final int common_google_signin_btn_text_dark_disabled=0x7f070001;
    public static final int common_google_signin_btn_text_dark_focused=0x7f070002;
    public static final int common_google_signin_btn_text_dark_pressed=0x7f070003;
    /**  Default SignInButton light theme color values
     */
    public static final int common_google_signin_btn_text_light_default=0x7f070004;
    public static final int common_google_signin_btn_text_light_disabled=0x7f070005;
    public static final int common_google_signin_btn_text_light_focused=0x7f070006;
    public static final int common_google_signin_btn_text_light_pressed=0x7f070007;
    /**  Text colors, used for the SignInButton buttons. 
     */
    public static final int common_google_signin_btn_text_dark=0x7f070008;
    public static final int common_google_signin_btn_text_light=0x7f070009;
  }
  public static final class drawable {
    public static final int common_full_open_on_phone=0x7f020000;
    public static final int common_google_signin_btn_icon_dark=0x7f020001;
    public static final int common_google_signin_btn_icon_dark_disabled=0x7f020002;
    public static final int common_google_signin_btn_icon_dark_focused=0x7f020003;
    public static final int common_google_signin_btn_icon_dark_normal=0x7f020004;
    public static final int common_google_signin_btn_icon_dark_pressed=0x7f020005;
    public static final int common_google_signin_btn_icon_light=0x7f020006;
    public static final int common_google_signin_btn_icon_light_disabled=0x7f020007;
    public static final int common_google_signin_btn_icon_light_focused=0x7f020008;
    public static final int common_google_signin_btn_icon_light_normal=0x7f020009;
    public static final int common_google_signin_btn_icon_light_pressed=0x7f02000a;
    public static final int common_google_signin_btn_text_dark=0x7f02000b;
    public static final int common_google_signin_btn_text_dark_disabled=0x7f02000c;
    public static final int common_google_signin_btn_text_dark_focused=0x7f02000d;
    public static final int common_google_signin_btn_text_dark_normal=0x7f02000e;
    public static final int common_google_signin_btn_text_dark_pressed=0x7f02000f;
    public static final int common_google_signin_btn_text_light=0x7f020010;
    public static final int common_google_signin_btn_text_light_disabled=0x7f020011;
    public static final int common_google_signin_btn_text_light_focused=0x7f020012;
    public static final int common_google_signin_btn_text_light_normal=0x7f020013;
    public static final int common_google_signin_btn_text_light_pressed=0x7f020014;
    public static final int smaad_close=0x7f020015;
    public static final int smaad_replay=0x7f020016;
  }
  public static final class id {
    public static final int adjust_height=0x7f080001;
    public static final int adjust_width=0x7f080002;
    public static final int auto=0x7f080007;
    public static final int crash_reporting_present=0x7f080000;
    public static final int dark=0x7f080008;
    public static final int icon_only=0x7f080004;
    public static final int light=0x7f080009;
    public static final int none=0x7f080003;
    public static final int smaad_video_close=0x7f08000e;
    public static final int smaad_video_endcard=0x7f08000d;
    public static final int smaad_video_endcard_layout=0x7f08000c;
    public static final int smaad_video_replay=0x7f08000f;
    public static final int smaad_video_view=0x7f08000b;
    public static final int smaad_video_view_layout=0x7f08000a;
    public static final int standard=0x7f080005;
    public static final int wide=0x7f080006;
  }
  public static final class integer {
    public static final int google_play_services_version=0x7f090000;
  }
  public static final class layout {
    public static final int smaad_video=0x7f040000;
  }
  public static final class mipmap {
    public static final int ic_launcher=0x7f030000;
  }
  public static final class string {
    public static final int accept=0x7f050000;
    public static final int app_name=0x7f05001b;
    public static final int common_google_play_services_enable_button=0x7f050001;
    public static final int common_google_play_services_enable_text=0x7f050002;
    public static final int common_google_play_services_enable_title=0x7f050003;
    public static final int common_google_play_services_install_button=0x7f050004;
    public static final int common_google_play_services_install_text=0x7f050005;
    public static final int common_google_play_services_install_title=0x7f050006;
    public static final int common_google_play_services_notification_ticker=0x7f050007;
    public static final int common_google_play_services_unknown_issue=0x7f050008;
    public static final int common_google_play_services_unsupported_text=0x7f050009;
    public static final int common_google_play_services_update_button=0x7f05000a;
    public static final int common_google_play_services_update_text=0x7f05000b;
    public static final int common_google_play_services_update_title=0x7f05000c;
    public static final int common_google_play_services_updating_text=0x7f05000d;
    public static final int common_google_play_services_wear_update_text=0x7f05000e;
    public static final int common_open_on_phone=0x7f05000f;
    /**  Title strings for the common log in/out buttons. These are updated automatically based on
         state and the existence of a default account.
     */
    public static final int common_signin_button_text=0x7f050010;
    public static final int common_signin_button_text_long=0x7f050011;
    public static final int create_calendar_message=0x7f050012;
    public static final int create_calendar_title=0x7f050013;
    public static final int debug_menu_ad_information=0x7f050014;
    public static final int debug_menu_creative_preview=0x7f050015;
    public static final int debug_menu_title=0x7f050016;
    public static final int debug_menu_troubleshooting=0x7f050017;
    public static final int decline=0x7f050018;
    public static final int default_web_client_id=0x7f05001d;
    public static final int firebase_database_url=0x7f05001e;
    public static final int gcm_defaultSenderId=0x7f05001f;
    public static final int google_api_key=0x7f050020;
    public static final int google_app_id=0x7f050021;
    public static final int google_crash_reporting_api_key=0x7f050022;
    public static final int google_storage_bucket=0x7f050023;
    public static final int smaad_screen_type=0x7f05001c;
    public static final int store_picture_message=0x7f050019;
    public static final int store_picture_title=0x7f05001a;
  }
  public static final class style {
    /**  Base application theme. 
     */
    public static final int Theme_IAPTheme=0x7f0a0000;
  }
  public static final class styleable {
    /**  com.google.android.gms.ads.AdView 
     */
    public static final int[] AdsAttrs={
      0x7f010000, 0x7f010001, 0x7f010002
    };
    /**  The size of the ad. It must be one of AdSize.BANNER, AdSize.SMART_BANNER,
           AdSize.MEDIUM_RECTANGLE, AdSize.FULL_BANNER, AdSize.LEADERBOARD, AdSize.WIDE_SKYSCRAPER, or
           AdSize.LARGE_BANNER.
      
           **NOTE** It is generally recommended that AdSizes follow the Google Mobile Ads SDK banner
           ad guidelines. Non-guideline sizes will not be sufficient to serve some creatives. This
           feature is intended to enable publishers to produce very specific ad sizes based on remote
           configs, which should be used with great care. The behavior of this feature is not
           necessarily guaranteed not to change in the future.
     */
    public static final int AdsAttrs_adSize=0;
    /**  If set, this attribute overrides the size set by adSize, allowing for additional ad sizes to
           be specified. When multiple sizes are provided, the ad view will use the remote
           configuration to choose which size is shown.

           **NOTE** It is generally recommended that AdSizes follow the Google Mobile Ads SDK banner
           ad guidelines. Non-guideline sizes will not be sufficient to serve some creatives. This
           feature is intended to enable publishers to produce very specific ad sizes based on remote
           configs, which should be used with great care. The behaviour of this feature is not
           necessarily guaranteed not to change in the future.
     */
    public static final int AdsAttrs_adSizes=1;
    /**  The ad unit ID. 
     */
    public static final int AdsAttrs_adUnitId=2;
    /**  
      com.google.android.gms.common.images.LoadingImageView
     */
    public static final int[] LoadingImageView={
      0x7f010003, 0x7f010004, 0x7f010005
    };
    /**  The circleCrop attribute indicates whether the LoadingImageView should apply a circular crop
           to the downloaded image. If set to true, the loaded image will be cropped to a circle. The
           default value is false.
     */
    public static final int LoadingImageView_circleCrop=2;
    /**  
      The imageAspectRatio attribute indicates the ratio of the width to
            the height. If provided, the LoadingImageView would ensure that the view has this aspect
            ratio and crop the downloaded image to fit in this view.
     */
    public static final int LoadingImageView_imageAspectRatio=1;
    /**  
      The imageAspectRatioAdjust attribute indicates how the LoadingImageView
            will adjust its bounds to preserve the image's intrinsic aspect ratio. This attribute will
            be used only when the imageAspectRatio attribute is not set. For example, if the image's
            intrinsic aspect ratio is 16:9, and this field is set to adjust_height, the view's height
            will be adjusted to match the width.
     */
    public static final int LoadingImageView_imageAspectRatioAdjust=0;
    /**  
      Attributes for SignInButton
     */
    public static final int[] SignInButton={
      0x7f010006, 0x7f010007, 0x7f010008
    };
    /**  An enum value indicating which size to use for the button. 
     */
    public static final int SignInButton_buttonSize=0;
    /**  An enum value indicating which color scheme to use for the button. 
     */
    public static final int SignInButton_colorScheme=1;
    /**  A list of string resources for scope URIs. The scopes should be purely space-delimited. 
     */
    public static final int SignInButton_scopeUris=2;
  };
}
