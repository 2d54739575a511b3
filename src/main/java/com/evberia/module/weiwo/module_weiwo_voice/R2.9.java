package com.evberia.module.weiwo.module_weiwo_voice;

/**
 * Every field here is a static final int set from a literal, so each is a compile-time constant.
 * That lets it appear where Java demands constant expressions, such as annotation arguments and
 * switch case labels. The compiler also copies each value into every class that reads it, so
 * changing a number here has no effect on those classes until they are recompiled.
 */
public final class R2 {

  /**
   * Nested class names are lowercase and group the ids by resource type. Within a group, each name
   * maps to exactly one int, and no two names share a value.
   */
  public static final class bool {
    /**
     * The values in this group run consecutively from 2609 to 2675, which is 67 ids. They follow
     * the names sorted by character code, so names beginning with an uppercase letter come before
     * all lowercase ones. For example, DayWidgetShowWeek (2609) and WheelView_enableDrawShadows
     * (2610) precede abc_action_bar_embed_tabs (2611).
     */
    public static final int DayWidgetShowWeek=2609;
    public static final int WheelView_enableDrawShadows=2610;
    public static final int abc_action_bar_embed_tabs=2611;
    public static final int abc_action_bar_embed_tabs_pre_jb=2612;
    public static final int abc_action_bar_expanded_action_views_exclusive=2613;
    public static final int abc_allow_stacked_button_bar=2614;
    public static final int abc_config_actionMenuItemAllCaps=2615;
    public static final int abc_config_allowActionMenuItemTextWithIcon=2616;
    public static final int abc_config_closeDialogWhenTouchOutside=2617;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=2618;
    public static final int auto_check_version=2619;
    public static final int check_hijack=2620;
    public static final int checksign=2621;
    public static final int commonbase_download_file_size_speed_tips=2622;
    public static final int commonbase_enable_auto_request_permission=2623;
    public static final int commonbase_enable_develop_mode_view=2624;
    public static final int commonbase_enable_develop_mode_view_tips_long_click_close=2625;
    public static final int commonbase_enable_develop_mode_view_tips_open=2626;
    public static final int commonbase_enable_receive_close_activity_event=2627;
    public static final int config_all_system_bar_transparent=2628;
    public static final int continueDownloadApkEnable=2629;
    public static final int default_circle_indicator_centered=2630;
    public static final int default_circle_indicator_snap=2631;
    public static final int default_line_indicator_centered=2632;
    public static final int default_title_indicator_selected_bold=2633;
    public static final int default_underline_indicator_fades=2634;
    public static final int enableCheckVersion=2635;
    public static final int enableSimulateGps=2636;
    public static final int enable_system_alarm_service_default=2637;
    public static final int enable_system_foreground_service_default=2638;
    public static final int enable_system_job_service_default=2639;
    public static final int insertVisitEnable=2640;
    public static final int isDefaultLogType=2641;
    public static final int isForOriginal=2642;
    public static final int isPlugin=2643;
    public static final int isShowAllErrorTips=2644;
    public static final int is_auto_exit=2645;
    public static final int is_test_env=2646;
    public static final int isasscessappraised=2647;
    public static final int iscovertitle=2648;
    public static final int isencryption=2649;
    public static final int isfixtoken=2650;
    public static final int logEnable=2651;
    public static final int mt_codeversionctrl_rule_config_is_open=2652;
    public static final int mt_common_multiDownloadApkEnable=2653;
    public static final int mt_common_queueDownloadApkEnable=2654;
    public static final int mt_commonbase_watermark_open=2655;
    public static final int mt_framework_continueDownloadApkEnable=2656;
    public static final int mt_framework_queueDownloadApkEnable=2657;
    public static final int mt_image_selector_enhance_open=2658;
    public static final int mt_image_selector_opencv_open=2659;
    public static final int mt_library_multidownload_is_auto_exit=2660;
    public static final int mt_library_multidownload_is_send_eventbus=2661;
    public static final int mt_library_multidownload_queueDownloadApkEnable=2662;
    public static final int mt_permission_is_show_purpose_dialog=2663;
    public static final int mt_utils_is_load_lib_from_raw=2664;
    public static final int mt_web_dev_is_unzip_on_file_size_change=2665;
    public static final int mt_web_encrypt_url_param=2666;
    public static final int mt_web_is_full_screen=2667;
    /**
     * The sort compares '_' (95) below 'r' (114), so mt_web_is_full_screen gets 2667 and
     * mtrl_btn_textappearance_all_caps gets 2668. Inserting a name means renumbering everything
     * after it to keep the sequence gap-free.
     */
    public static final int mtrl_btn_textappearance_all_caps=2668;
    public static final int needTimingListen=2669;
    public static final int need_network_provider_config=2670;
    public static final int useCustomSatelliteMap=2671;
    public static final int useVirtualImsi=2672;
    public static final int used_https=2673;
    public static final int videotest_fluency_withfirstbuffering=2674;
    public static final int workmanager_test_configuration=2675;
  }
  /**
   * This group runs consecutively from 244 to 492, which is 249 ids, in the same character-code
   * order. Its range does not overlap the bool or color ranges shown here.
   */
  public static final class attr {
    /**
     * All names starting with an uppercase letter (AutoPlayTime through SwipeBackLayoutStyle) take
     * the lowest values, 244 to 281, before any lowercase name.
     */
    public static final int AutoPlayTime=244;
    public static final int Inside_Interval=245;
    public static final int LeftIconRightTitleIsBold=246;
    public static final int LeftIconRightTitleText=247;
    public static final int LeftIconRightTitleTextColor=248;
    public static final int LeftIconRightTitleTextSize=249;
    public static final int LeftIconRightTitleleftIcon=250;
    public static final int LeftIconRightTitleleftIconHeight=251;
    public static final int LeftIconRightTitleleftIconMarginRight=252;
    public static final int LeftIconRightTitleleftIconWidth=253;
    public static final int Paint_Color=254;
    public static final int Paint_Width=255;
    public static final int QMUIButtonStyle=256;
    public static final int QMUICommonListItemViewStyle=257;
    public static final int QMUIGroupListSectionViewStyle=258;
    public static final int QMUIGroupListViewStyle=259;
    public static final int QMUILoadingStyle=260;
    public static final int QMUIPullRefreshLayoutStyle=261;
    public static final int QMUIQQFaceStyle=262;
    public static final int QMUIRadiusImageViewStyle=263;
    public static final int QMUITabSegmentStyle=264;
    public static final int QMUITipNewStyle=265;
    public static final int QMUITipPointStyle=266;
    public static final int QMUITopBarStyle=267;
    public static final int RightIconLeftTitleBackground=268;
    public static final int RightIconLeftTitleIsBold=269;
    public static final int RightIconLeftTitleRightIcon=270;
    public static final int RightIconLeftTitleRightIconHeight=271;
    public static final int RightIconLeftTitleRightIconWidth=272;
    public static final int RightIconLeftTitleText=273;
    public static final int RightIconLeftTitleTextColor=274;
    public static final int RightIconLeftTitleTextSize=275;
    public static final int SharedValue=276;
    public static final int SharedValueId=277;
    public static final int SpinKitViewStyle=278;
    public static final int SpinKit_Color=279;
    public static final int SpinKit_Style=280;
    public static final int SwipeBackLayoutStyle=281;
    /**
     * The bare name action (282) sorts before every longer name that starts with it, so
     * actionBarDivider follows it at 283.
     */
    public static final int action=282;
    public static final int actionBarDivider=283;
    public static final int actionBarItemBackground=284;
    public static final int actionBarPopupTheme=285;
    public static final int actionBarSize=286;
    public static final int actionBarSplitStyle=287;
    public static final int actionBarStyle=288;
    public static final int actionBarTabBarStyle=289;
    public static final int actionBarTabStyle=290;
    public static final int actionBarTabTextStyle=291;
    public static final int actionBarTheme=292;
    public static final int actionBarWidgetTheme=293;
    public static final int actionButtonStyle=294;
    public static final int actionDropDownStyle=295;
    public static final int actionLayout=296;
    public static final int actionMenuTextAppearance=297;
    public static final int actionMenuTextColor=298;
    public static final int actionModeBackground=299;
    public static final int actionModeCloseButtonStyle=300;
    public static final int actionModeCloseContentDescription=301;
    public static final int actionModeCloseDrawable=302;
    public static final int actionModeCopyDrawable=303;
    public static final int actionModeCutDrawable=304;
    public static final int actionModeFindDrawable=305;
    public static final int actionModePasteDrawable=306;
    public static final int actionModePopupWindowStyle=307;
    public static final int actionModeSelectAllDrawable=308;
    public static final int actionModeShareDrawable=309;
    public static final int actionModeSplitBackground=310;
    public static final int actionModeStyle=311;
    public static final int actionModeTheme=312;
    public static final int actionModeWebSearchDrawable=313;
    public static final int actionOverflowButtonStyle=314;
    public static final int actionOverflowMenuStyle=315;
    public static final int actionProviderClass=316;
    public static final int actionTextColorAlpha=317;
    public static final int actionViewClass=318;
    /**
     * '_' (95) sorts above 'V' (86) and below 's' (115). That places action_select_data_ids (319)
     * after actionViewClass (318) and before actions (320).
     */
    public static final int action_select_data_ids=319;
    public static final int actions=320;
    public static final int activityChooserViewStyle=321;
    public static final int actualImageResource=322;
    public static final int actualImageScaleType=323;
    public static final int actualImageUri=324;
    public static final int album_arrow_down_icon=325;
    public static final int album_arrow_up_icon=326;
    public static final int album_backgroundStyle=327;
    public static final int album_checkDotStyle=328;
    public static final int album_dropdown_count_color=329;
    public static final int album_dropdown_title_color=330;
    public static final int album_element_color=331;
    public static final int album_emptyView=332;
    public static final int album_emptyView_textColor=333;
    public static final int album_listPopupWindowStyle=334;
    public static final int album_textColor=335;
    public static final int album_textSize=336;
    public static final int album_thumbnail_placeholder=337;
    public static final int alertDialogButtonGroupStyle=338;
    public static final int alertDialogCenterButtons=339;
    public static final int alertDialogStyle=340;
    public static final int alertDialogTheme=341;
    public static final int allowStacking=342;
    public static final int alpha=343;
    public static final int alphabeticModifiers=344;
    public static final int altSrc=345;
    public static final int animDuration=346;
    public static final int animateCircleAngleTo=347;
    public static final int animateRelativeTo=348;
    /**
     * animateRelativeTo (348) and animate_relativeTo (349) are distinct names with distinct ids.
     * 'R' (82) sorts below '_' (95), which fixes their order.
     */
    public static final int animate_relativeTo=349;
    public static final int animation=350;
    public static final int animationMode=351;
    public static final int appBarLayoutStyle=352;
    public static final int applyMotionScene=353;
    public static final int arcMode=354;
    public static final int argType=355;
    public static final int arrowHeadLength=356;
    public static final int arrowShaftLength=357;
    public static final int ascv_defaultSelection=358;
    public static final int ascv_equalWidth=359;
    public static final int ascv_identifier=360;
    public static final int ascv_items=361;
    public static final int ascv_selectedColor=362;
    public static final int ascv_selectedTextColor=363;
    public static final int ascv_stretch=364;
    public static final int ascv_unselectedColor=365;
    public static final int ascv_unselectedTextColor=366;
    public static final int ascv_values=367;
    public static final int attributeName=368;
    public static final int audioDeleteColor=369;
    public static final int audioPlayColor=370;
    public static final int audioProgressColor=371;
    public static final int authority=372;
    public static final int autoCompleteMode=373;
    public static final int autoCompleteTextViewStyle=374;
    public static final int autoSizeMaxTextSize=375;
    public static final int autoSizeMinTextSize=376;
    public static final int autoSizePresetSizes=377;
    public static final int autoSizeStepGranularity=378;
    public static final int autoSizeTextType=379;
    public static final int autoTransition=380;
    public static final int backIcon=381;
    public static final int background=382;
    public static final int backgroundColor=383;
    public static final int backgroundIcon=384;
    public static final int backgroundImage=385;
    public static final int backgroundInsetBottom=386;
    public static final int backgroundInsetEnd=387;
    public static final int backgroundInsetStart=388;
    public static final int backgroundInsetTop=389;
    public static final int backgroundOverlayColorAlpha=390;
    public static final int backgroundResource=391;
    public static final int backgroundSplit=392;
    public static final int backgroundStacked=393;
    public static final int backgroundTint=394;
    public static final int backgroundTintMode=395;
    public static final int badgeBackground=396;
    public static final int badgeGravity=397;
    public static final int badgeIconSrc=398;
    public static final int badgeRadius=399;
    public static final int badgeStyle=400;
    public static final int badgeText=401;
    public static final int badgeTextColor=402;
    public static final int badgeTextSize=403;
    public static final int badgeWidePadding=404;
    public static final int badgeWithTextRadius=405;
    public static final int badge_bgColor=406;
    public static final int badge_borderColor=407;
    public static final int badge_borderWidth=408;
    public static final int badge_dragExtra=409;
    public static final int badge_dragable=410;
    public static final int badge_gravity=411;
    public static final int badge_horizontalMargin=412;
    public static final int badge_isResumeTravel=413;
    public static final int badge_padding=414;
    public static final int badge_textColor=415;
    public static final int badge_textSize=416;
    public static final int badge_verticalMargin=417;
    public static final int bannerBottomMargin=418;
    public static final int barLength=419;
    public static final int barrierAllowsGoneWidgets=420;
    public static final int barrierDirection=421;
    public static final int barrierMargin=422;
    public static final int behavior_autoHide=423;
    public static final int behavior_autoShrink=424;
    public static final int behavior_draggable=425;
    public static final int behavior_expandedOffset=426;
    public static final int behavior_fitToContents=427;
    public static final int behavior_halfExpandedRatio=428;
    public static final int behavior_hideable=429;
    public static final int behavior_overlapTop=430;
    public static final int behavior_peekHeight=431;
    public static final int behavior_saveFlags=432;
    public static final int behavior_skipCollapsed=433;
    public static final int bgColor=434;
    public static final int bga_iv_borderColor=435;
    public static final int bga_iv_borderWidth=436;
    public static final int bga_iv_circle=437;
    public static final int bga_iv_cornerRadius=438;
    public static final int bga_iv_square=439;
    public static final int bga_npl_itemCornerRadius=440;
    public static final int bga_npl_itemSpanCount=441;
    public static final int bga_npl_itemWhiteSpacing=442;
    public static final int bga_npl_itemWidth=443;
    public static final int bga_npl_otherWhiteSpacing=444;
    public static final int bga_npl_placeholderDrawable=445;
    public static final int bga_npl_showAsLargeWhenOnlyOne=446;
    public static final int bga_snpl_deleteDrawable=447;
    public static final int bga_snpl_deleteDrawableOverlapQuarter=448;
    public static final int bga_snpl_editable=449;
    public static final int bga_snpl_itemCornerRadius=450;
    public static final int bga_snpl_itemSpanCount=451;
    public static final int bga_snpl_itemWhiteSpacing=452;
    public static final int bga_snpl_itemWidth=453;
    public static final int bga_snpl_maxItemCount=454;
    public static final int bga_snpl_otherWhiteSpacing=455;
    public static final int bga_snpl_placeholderDrawable=456;
    public static final int bga_snpl_plusDrawable=457;
    public static final int bga_snpl_plusEnable=458;
    public static final int bga_snpl_sortable=459;
    public static final int blendSrc=460;
    public static final int bmHeight=461;
    public static final int bmWidth=462;
    public static final int borderRound=463;
    public static final int borderRoundPercent=464;
    public static final int borderWidth=465;
    public static final int border_color=466;
    public static final int border_width=467;
    public static final int borderlessButtonStyle=468;
    public static final int bottomAppBarStyle=469;
    public static final int bottomNavigationStyle=470;
    public static final int bottomSheetDialogTheme=471;
    public static final int bottomSheetStyle=472;
    public static final int bottomText=473;
    public static final int bottomTextColor=474;
    public static final int bottomTextMarginTopIcon=475;
    public static final int bottomTextSize=476;
    public static final int bottomToolbar_apply_textColor=477;
    public static final int bottomToolbar_bg=478;
    public static final int bottomToolbar_preview_textColor=479;
    public static final int boxBackgroundColor=480;
    public static final int boxBackgroundMode=481;
    public static final int boxCollapsedPaddingTop=482;
    public static final int boxCornerRadiusBottomEnd=483;
    public static final int boxCornerRadiusBottomStart=484;
    public static final int boxCornerRadiusTopEnd=485;
    public static final int boxCornerRadiusTopStart=486;
    public static final int boxStrokeColor=487;
    public static final int boxStrokeErrorColor=488;
    public static final int boxStrokeWidth=489;
    public static final int boxStrokeWidthFocused=490;
    public static final int brightness=491;
    public static final int btn_progress=492;
  }
  /**
   * This group runs consecutively from 3761 to 3889, which is 129 ids, again in character-code
   * order of the names. Most names under the weiwo_ prefix come in pairs, with an _other twin one
   * id above the base name.
   */
  public static final class color {
    /**
     * Each _other twin sits immediately after its base name because the base name is a prefix of
     * it and therefore sorts first. For example, weiwo_black_2E2E2E is 3761 and
     * weiwo_black_2E2E2E_other is 3762.
     */
    public static final int weiwo_black_2E2E2E=3761;
    public static final int weiwo_black_2E2E2E_other=3762;
    public static final int weiwo_black_333333=3763;
    public static final int weiwo_black_333333_other=3764;
    public static final int weiwo_black_3B4455=3765;
    public static final int weiwo_black_3B4455_other=3766;
    public static final int weiwo_black_3F3F3F=3767;
    public static final int weiwo_black_3F3F3F_other=3768;
    public static final int weiwo_black_666666=3769;
    public static final int weiwo_black_666666_other=3770;
    public static final int weiwo_blue_0074FD=3771;
    public static final int weiwo_blue_0380fe=3772;
    public static final int weiwo_blue_0380fe_other=3773;
    public static final int weiwo_blue_3BA4FF=3774;
    public static final int weiwo_blue_3BA4FF_other=3775;
    public static final int weiwo_blue_DAEEFF=3776;
    public static final int weiwo_blue_DAEEFF_other=3777;
    public static final int weiwo_calendar_scheme_backgroud_color=3778;
    public static final int weiwo_calendar_scheme_backgroud_color_other=3779;
    public static final int weiwo_gray_0C1E57=3780;
    public static final int weiwo_gray_0C1E57_other=3781;
    public static final int weiwo_gray_585858=3782;
    public static final int weiwo_gray_585858_other=3783;
    public static final int weiwo_gray_5D5E7A=3784;
    public static final int weiwo_gray_5D5E7A_other=3785;
    public static final int weiwo_gray_666666=3786;
    public static final int weiwo_gray_666666_other=3787;
    public static final int weiwo_gray_A4A5A4=3788;
    public static final int weiwo_gray_A4A5A4_other=3789;
    public static final int weiwo_gray_B4B4B4=3790;
    public static final int weiwo_gray_B4B4B4_other=3791;
    public static final int weiwo_gray_BFCDD6=3792;
    public static final int weiwo_gray_BFCDD6_other=3793;
    public static final int weiwo_gray_C9C9C9=3794;
    public static final int weiwo_gray_C9C9C9_other=3795;
    public static final int weiwo_gray_D8D8D8=3796;
    public static final int weiwo_gray_D8D8D8_other=3797;
    public static final int weiwo_gray_E5E5E5=3798;
    public static final int weiwo_gray_E5E5E5_other=3799;
    public static final int weiwo_gray_EAEAEA=3800;
    public static final int weiwo_gray_EAEAEA_other=3801;
    public static final int weiwo_gray_EDEDED=3802;
    public static final int weiwo_gray_EDEDED_other=3803;
    public static final int weiwo_gray_F5F5F5=3804;
    public static final int weiwo_gray_F5F5F5_other=3805;
    public static final int weiwo_gray_FAFAFA=3806;
    public static final int weiwo_gray_FAFAFA_other=3807;
    public static final int weiwo_gray_f3f3f5=3808;
    public static final int weiwo_gray_f3f3f5_other=3809;
    public static final int weiwo_gray_f7887fc=3810;
    public static final int weiwo_gray_f7887fc_other=3811;
    public static final int weiwo_gray_f92332=3812;
    public static final int weiwo_gray_f92332_other=3813;
    public static final int weiwo_gray_search_text_hint_color_999999=3814;
    public static final int weiwo_gray_search_text_hint_color_999999_other=3815;
    public static final int weiwo_green_00ff00=3816;
    public static final int weiwo_green_00ff00_other=3817;
    public static final int weiwo_help_answer_bg=3818;
    public static final int weiwo_help_answer_bg_other=3819;
    /**
     * These four names have no _other twin, so the pairing pattern breaks here. Code that steps
     * from a base id to base plus one, expecting the twin, would land on the next name instead.
     * For example, 3820 plus one is weiwo_mine_dept_text_color (3821).
     */
    public static final int weiwo_mine_chart_color=3820;
    public static final int weiwo_mine_dept_text_color=3821;
    public static final int weiwo_mine_phone_text_color=3822;
    public static final int weiwo_remove_app_text_color=3823;
    public static final int weiwo_remove_app_text_color_other=3824;
    public static final int weiwo_theme_color=3825;
    public static final int weiwo_theme_color_other=3826;
    public static final int weiwo_theme_color_transparent=3827;
    public static final int weiwo_theme_color_transparent_other=3828;
    public static final int weiwo_theme_text_color=3829;
    public static final int weiwo_theme_text_color_other=3830;
    public static final int weiwo_title_color=3831;
    public static final int weiwo_title_color_other=3832;
    public static final int weiwo_title_text_color=3833;
    public static final int weiwo_title_text_color_other=3834;
    public static final int weiwo_todo_operator_text_color=3835;
    public static final int weiwo_todo_operator_text_color_other=3836;
    public static final int weiwo_white_FFFCED=3837;
    public static final int weiwo_white_FFFCED_other=3838;
    public static final int weiwo_yellow_FED848=3839;
    public static final int weiwo_yellow_FED848_other=3840;
    public static final int weiwo_yellow_FF8A51=3841;
    public static final int weiwo_yellow_FF8A51_other=3842;
    public static final int weiwo_yellow_FFB94C=3843;
    public static final int weiwo_yellow_FFB94C_other=3844;
    public static final int weiwo_yellow_FFC13D=3845;
    public static final int weiwo_yellow_FFC13D_other=3846;
    public static final int weiwo_yellow_FFD946=3847;
    public static final int weiwo_yellow_FFD946_other=3848;
    public static final int weiwo_yellow_FFDA49=3849;
    public static final int weiwo_yellow_FFDA49_other=3850;
    public static final int weiwo_yellow_FFDC38=3851;
    public static final int weiwo_yellow_FFDC38_other=3852;
    /**
     * Uppercase letters sort below lowercase, so weiwo_yellow_FFDC38 (3851) comes before
     * weiwo_yellow_FFcb36 (3853). The comparison is between 'D' (68) and 'c' (99).
     */
    public static final int weiwo_yellow_FFcb36=3853;
    public static final int weiwo_yellow_FFcb36_other=3854;
    /**
     * Once the weiwo_ prefix ends, the order continues across the remaining names. wheat (3855)
     * follows weiwo_yellow_FFcb36_other (3854) because 'h' (104) sorts above 'e' (101).
     */
    public static final int wheat=3855;
    public static final int white=3856;
    public static final int white_f2=3857;
    public static final int white_half=3858;
    public static final int whitesmoke=3859;
    public static final int wlan_title=3860;
    public static final int x_color=3861;
    public static final int x_recycler_color_loading_color1=3862;
    public static final int x_recycler_color_loading_color2=3863;
    public static final int x_recycler_color_loading_color3=3864;
    public static final int x_recycler_color_text_gray=3865;
    public static final int yellow=3866;
    public static final int yellow1=3867;
    /**
     * Numbered names sort by character, not by number. yellow10 through yellow14 (3868 to 3872)
     * fall between yellow1 (3867) and yellow2 (3873).
     */
    public static final int yellow10=3868;
    public static final int yellow11=3869;
    public static final int yellow12=3870;
    public static final int yellow13=3871;
    public static final int yellow14=3872;
    public static final int yellow2=3873;
    public static final int yellow3=3874;
    public static final int yellow4=3875;
    public static final int yellow5=3876;
    public static final int yellow6=3877;
    public static final int yellow7=3878;
    public static final int yellow8=3879;
    public static final int yellow9=3880;
    public static final int z_image_color_accent=3881;
    public static final int z_image_color_black=3882;
    public static final int z_image_color_blue=3883;
    public static final int z_image_color_cyan=3884;
    public static final int z_image_color_primary=3885;
    public static final int z_image_color_red=3886;
    public static final int z_image_color_white=3887;
    public static final int z_image_color_yellow=3888;
    public static final int z_thumbnail_placeholder=3889;
  }
}
