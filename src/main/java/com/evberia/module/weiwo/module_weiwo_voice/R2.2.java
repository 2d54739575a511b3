package com.evberia.module.weiwo.module_weiwo_voice;

/**
 * Every field in this class is a static final int set from a literal, so Java treats it as a
 * constant and copies the value into each class that reads it. Changing a number here has no
 * effect on callers that were already compiled until they are recompiled too.
 */
public final class R2 {
    
    /**
     * Names follow the pattern Owner_attribute, and odd prefixes such as inc_, srl, cpb and mt_
     * are part of the name as it stands. Every value in this class is distinct. That must stay
     * true, because two equal constants in one switch are a compile error and would be ambiguous
     * as annotation keys.
     */
    public static final class styleable {
        
        /**
         * BottomNavigationView spans 14874 to 14886, which is 13 consecutive values. The
         * android_-prefixed attribute takes the lowest one, as it also does for CardView and Chip.
         */
        public static final int BottomNavigationView_android_minHeight = 14874;
        
        public static final int BottomNavigationView_backgroundTint = 14875;
        
        public static final int BottomNavigationView_elevation = 14876;
        
        public static final int BottomNavigationView_itemBackground = 14877;
        
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 14878;
        
        public static final int BottomNavigationView_itemIconSize = 14879;
        
        public static final int BottomNavigationView_itemIconTint = 14880;
        
        public static final int BottomNavigationView_itemRippleColor = 14881;
        
        public static final int BottomNavigationView_itemTextAppearanceActive = 14882;
        
        public static final int BottomNavigationView_itemTextAppearanceInactive = 14883;
        
        public static final int BottomNavigationView_itemTextColor = 14884;
        
        public static final int BottomNavigationView_labelVisibilityMode = 14885;
        
        public static final int BottomNavigationView_menu = 14886;
        
        /**
         * BottomSheetBehavior_Layout follows straight on at 14887 and runs to 14904, which is 18
         * values. Inserting a name inside a run would collide with the next group's first value
         * unless every later value moved up as well.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 14887;
        
        public static final int BottomSheetBehavior_Layout_android_maxWidth = 14888;
        
        public static final int BottomSheetBehavior_Layout_backgroundTint = 14889;
        
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 14890;
        
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 14891;
        
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 14892;
        
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 14893;
        
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 14894;
        
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 14895;
        
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 14896;
        
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 14897;
        
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 14898;
        
        public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 14899;
        
        public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 14900;
        
        public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 14901;
        
        public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 14902;
        
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 14903;
        
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 14904;
        
        /**
         * BottomTabButton and ButtonBarLayout are short groups of two values and one value, at
         * 14905 to 14907.
         */
        public static final int BottomTabButton_backgroundIcon = 14905;
        
        public static final int BottomTabButton_centerIcon = 14906;
        
        public static final int ButtonBarLayout_allowStacking = 14907;
        
        /**
         * CalendarLayout takes 14908 to 14911. CalendarView then starts at 14912, directly after
         * it.
         */
        public static final int CalendarLayout_inc_calendar_content_view_id = 14908;
        
        public static final int CalendarLayout_inc_calendar_show_mode = 14909;
        
        public static final int CalendarLayout_inc_default_status = 14910;
        
        public static final int CalendarLayout_inc_gesture_mode = 14911;
        
        /**
         * CalendarView is the longest run here, from 14912 to 14972. That is 14972 - 14912 + 1 =
         * 61 values with no gaps.
         */
        public static final int CalendarView_inc_calendar_height = 14912;
        
        public static final int CalendarView_inc_calendar_match_parent = 14913;
        
        public static final int CalendarView_inc_calendar_padding = 14914;
        
        public static final int CalendarView_inc_current_day_lunar_text_color = 14915;
        
        public static final int CalendarView_inc_current_day_text_color = 14916;
        
        public static final int CalendarView_inc_current_month_lunar_text_color = 14917;
        
        public static final int CalendarView_inc_current_month_text_color = 14918;
        
        public static final int CalendarView_inc_day_text_size = 14919;
        
        public static final int CalendarView_inc_lunar_text_size = 14920;
        
        public static final int CalendarView_inc_max_multi_select_size = 14921;
        
        public static final int CalendarView_inc_max_select_range = 14922;
        
        public static final int CalendarView_inc_max_year = 14923;
        
        public static final int CalendarView_inc_max_year_day = 14924;
        
        public static final int CalendarView_inc_max_year_month = 14925;
        
        public static final int CalendarView_inc_min_select_range = 14926;
        
        public static final int CalendarView_inc_min_year = 14927;
        
        public static final int CalendarView_inc_min_year_day = 14928;
        
        public static final int CalendarView_inc_min_year_month = 14929;
        
        public static final int CalendarView_inc_month_view = 14930;
        
        public static final int CalendarView_inc_month_view_auto_select_day = 14931;
        
        public static final int CalendarView_inc_month_view_scrollable = 14932;
        
        public static final int CalendarView_inc_month_view_show_mode = 14933;
        
        public static final int CalendarView_inc_other_month_lunar_text_color = 14934;
        
        public static final int CalendarView_inc_other_month_text_color = 14935;
        
        public static final int CalendarView_inc_scheme_lunar_text_color = 14936;
        
        public static final int CalendarView_inc_scheme_month_text_color = 14937;
        
        public static final int CalendarView_inc_scheme_text = 14938;
        
        public static final int CalendarView_inc_scheme_text_color = 14939;
        
        public static final int CalendarView_inc_scheme_theme_color = 14940;
        
        public static final int CalendarView_inc_select_mode = 14941;
        
        public static final int CalendarView_inc_selected_lunar_text_color = 14942;
        
        public static final int CalendarView_inc_selected_text_color = 14943;
        
        public static final int CalendarView_inc_selected_theme_color = 14944;
        
        public static final int CalendarView_inc_week_background = 14945;
        
        public static final int CalendarView_inc_week_bar_height = 14946;
        
        public static final int CalendarView_inc_week_bar_view = 14947;
        
        public static final int CalendarView_inc_week_line_background = 14948;
        
        public static final int CalendarView_inc_week_line_margin = 14949;
        
        public static final int CalendarView_inc_week_start_with = 14950;
        
        public static final int CalendarView_inc_week_text_color = 14951;
        
        public static final int CalendarView_inc_week_text_size = 14952;
        
        public static final int CalendarView_inc_week_view = 14953;
        
        public static final int CalendarView_inc_week_view_scrollable = 14954;
        
        public static final int CalendarView_inc_week_view_scrollable_select = 14955;
        
        public static final int CalendarView_inc_year_view = 14956;
        
        public static final int CalendarView_inc_year_view_background = 14957;
        
        public static final int CalendarView_inc_year_view_current_day_text_color = 14958;
        
        public static final int CalendarView_inc_year_view_day_text_color = 14959;
        
        public static final int CalendarView_inc_year_view_day_text_size = 14960;
        
        public static final int CalendarView_inc_year_view_inc_week_text_color = 14961;
        
        public static final int CalendarView_inc_year_view_inc_week_text_size = 14962;
        
        public static final int CalendarView_inc_year_view_month_height = 14963;
        
        public static final int CalendarView_inc_year_view_month_margin_bottom = 14964;
        
        public static final int CalendarView_inc_year_view_month_margin_top = 14965;
        
        public static final int CalendarView_inc_year_view_month_text_color = 14966;
        
        public static final int CalendarView_inc_year_view_month_text_size = 14967;
        
        public static final int CalendarView_inc_year_view_padding = 14968;
        
        public static final int CalendarView_inc_year_view_scheme_color = 14969;
        
        public static final int CalendarView_inc_year_view_scrollable = 14970;
        
        public static final int CalendarView_inc_year_view_select_text_color = 14971;
        
        public static final int CalendarView_inc_year_view_week_height = 14972;
        
        /**
         * CameraBridgeViewBase and CameraView share the Camera prefix but are separate groups,
         * each with its own contiguous range.
         */
        public static final int CameraBridgeViewBase_camera_id = 14973;
        
        public static final int CameraBridgeViewBase_show_fps = 14974;
        
        /**
         * CameraView runs from 14975 to 15033, which is 59 values. Its Layout subgroup continues
         * directly at 15034 to 15036, so the subgroup's values sit above the main group's.
         */
        public static final int CameraView_cameraAudio = 14975;
        
        public static final int CameraView_cameraAudioBitRate = 14976;
        
        public static final int CameraView_cameraAudioCodec = 14977;
        
        public static final int CameraView_cameraAutoFocusMarker = 14978;
        
        public static final int CameraView_cameraAutoFocusResetDelay = 14979;
        
        public static final int CameraView_cameraDrawHardwareOverlays = 14980;
        
        public static final int CameraView_cameraEngine = 14981;
        
        public static final int CameraView_cameraExperimental = 14982;
        
        public static final int CameraView_cameraFacing = 14983;
        
        public static final int CameraView_cameraFilter = 14984;
        
        public static final int CameraView_cameraFlash = 14985;
        
        public static final int CameraView_cameraFrameProcessingExecutors = 14986;
        
        public static final int CameraView_cameraFrameProcessingFormat = 14987;
        
        public static final int CameraView_cameraFrameProcessingMaxHeight = 14988;
        
        public static final int CameraView_cameraFrameProcessingMaxWidth = 14989;
        
        public static final int CameraView_cameraFrameProcessingPoolSize = 14990;
        
        public static final int CameraView_cameraGestureLongTap = 14991;
        
        public static final int CameraView_cameraGesturePinch = 14992;
        
        public static final int CameraView_cameraGestureScrollHorizontal = 14993;
        
        public static final int CameraView_cameraGestureScrollVertical = 14994;
        
        public static final int CameraView_cameraGestureTap = 14995;
        
        public static final int CameraView_cameraGrid = 14996;
        
        public static final int CameraView_cameraGridColor = 14997;
        
        public static final int CameraView_cameraHdr = 14998;
        
        public static final int CameraView_cameraMode = 14999;
        
        public static final int CameraView_cameraPictureFormat = 15000;
        
        public static final int CameraView_cameraPictureMetering = 15001;
        
        public static final int CameraView_cameraPictureSizeAspectRatio = 15002;
        
        public static final int CameraView_cameraPictureSizeBiggest = 15003;
        
        public static final int CameraView_cameraPictureSizeMaxArea = 15004;
        
        public static final int CameraView_cameraPictureSizeMaxHeight = 15005;
        
        public static final int CameraView_cameraPictureSizeMaxWidth = 15006;
        
        public static final int CameraView_cameraPictureSizeMinArea = 15007;
        
        public static final int CameraView_cameraPictureSizeMinHeight = 15008;
        
        public static final int CameraView_cameraPictureSizeMinWidth = 15009;
        
        public static final int CameraView_cameraPictureSizeSmallest = 15010;
        
        public static final int CameraView_cameraPictureSnapshotMetering = 15011;
        
        public static final int CameraView_cameraPlaySounds = 15012;
        
        public static final int CameraView_cameraPreview = 15013;
        
        public static final int CameraView_cameraPreviewFrameRate = 15014;
        
        public static final int CameraView_cameraPreviewFrameRateExact = 15015;
        
        public static final int CameraView_cameraRequestPermissions = 15016;
        
        public static final int CameraView_cameraSnapshotMaxHeight = 15017;
        
        public static final int CameraView_cameraSnapshotMaxWidth = 15018;
        
        public static final int CameraView_cameraUseDeviceOrientation = 15019;
        
        public static final int CameraView_cameraVideoBitRate = 15020;
        
        public static final int CameraView_cameraVideoCodec = 15021;
        
        public static final int CameraView_cameraVideoMaxDuration = 15022;
        
        public static final int CameraView_cameraVideoMaxSize = 15023;
        
        public static final int CameraView_cameraVideoSizeAspectRatio = 15024;
        
        public static final int CameraView_cameraVideoSizeBiggest = 15025;
        
        public static final int CameraView_cameraVideoSizeMaxArea = 15026;
        
        public static final int CameraView_cameraVideoSizeMaxHeight = 15027;
        
        public static final int CameraView_cameraVideoSizeMaxWidth = 15028;
        
        public static final int CameraView_cameraVideoSizeMinArea = 15029;
        
        public static final int CameraView_cameraVideoSizeMinHeight = 15030;
        
        public static final int CameraView_cameraVideoSizeMinWidth = 15031;
        
        public static final int CameraView_cameraVideoSizeSmallest = 15032;
        
        public static final int CameraView_cameraWhiteBalance = 15033;
        
        public static final int CameraView_Layout_layout_drawOnPictureSnapshot = 15034;
        
        public static final int CameraView_Layout_layout_drawOnPreview = 15035;
        
        public static final int CameraView_Layout_layout_drawOnVideoSnapshot = 15036;
        
        /**
         * Capability holds only two values, 15037 and 15038, between the camera and card groups.
         */
        public static final int Capability_queryPatterns = 15037;
        
        public static final int Capability_shortcutMatchRequired = 15038;
        
        public static final int CardView_android_minHeight = 15039;
        
        public static final int CardView_android_minWidth = 15040;
        
        public static final int CardView_cardBackgroundColor = 15041;
        
        public static final int CardView_cardCornerRadius = 15042;
        
        public static final int CardView_cardElevation = 15043;
        
        public static final int CardView_cardMaxElevation = 15044;
        
        public static final int CardView_cardPreventCornerOverlap = 15045;
        
        public static final int CardView_cardUseCompatPadding = 15046;
        
        public static final int CardView_contentPadding = 15047;
        
        public static final int CardView_contentPaddingBottom = 15048;
        
        public static final int CardView_contentPaddingLeft = 15049;
        
        public static final int CardView_contentPaddingRight = 15050;
        
        public static final int CardView_contentPaddingTop = 15051;
        
        /**
         * Carousel spans 15052 to 15061. The touchUpMode entry comes before the touchUp_ entries
         * both in the file and in value order.
         */
        public static final int Carousel_carousel_backwardTransition = 15052;
        
        public static final int Carousel_carousel_emptyViewsBehavior = 15053;
        
        public static final int Carousel_carousel_firstView = 15054;
        
        public static final int Carousel_carousel_forwardTransition = 15055;
        
        public static final int Carousel_carousel_infinite = 15056;
        
        public static final int Carousel_carousel_nextState = 15057;
        
        public static final int Carousel_carousel_previousState = 15058;
        
        public static final int Carousel_carousel_touchUpMode = 15059;
        
        public static final int Carousel_carousel_touchUp_dampeningFactor = 15060;
        
        public static final int Carousel_carousel_touchUp_velocityThreshold = 15061;
        
        /**
         * Chip runs from 15062 to 15103, which is 42 values. ChipGroup then follows at 15104 to
         * 15110.
         */
        public static final int Chip_android_checkable = 15062;
        
        public static final int Chip_android_ellipsize = 15063;
        
        public static final int Chip_android_maxWidth = 15064;
        
        public static final int Chip_android_text = 15065;
        
        public static final int Chip_android_textAppearance = 15066;
        
        public static final int Chip_android_textColor = 15067;
        
        public static final int Chip_android_textSize = 15068;
        
        public static final int Chip_checkedIcon = 15069;
        
        public static final int Chip_checkedIconEnabled = 15070;
        
        public static final int Chip_checkedIconTint = 15071;
        
        public static final int Chip_checkedIconVisible = 15072;
        
        public static final int Chip_chipBackgroundColor = 15073;
        
        public static final int Chip_chipCornerRadius = 15074;
        
        public static final int Chip_chipEndPadding = 15075;
        
        public static final int Chip_chipIcon = 15076;
        
        public static final int Chip_chipIconEnabled = 15077;
        
        public static final int Chip_chipIconSize = 15078;
        
        public static final int Chip_chipIconTint = 15079;
        
        public static final int Chip_chipIconVisible = 15080;
        
        public static final int Chip_chipMinHeight = 15081;
        
        public static final int Chip_chipMinTouchTargetSize = 15082;
        
        public static final int Chip_chipStartPadding = 15083;
        
        public static final int Chip_chipStrokeColor = 15084;
        
        public static final int Chip_chipStrokeWidth = 15085;
        
        public static final int Chip_chipSurfaceColor = 15086;
        
        public static final int Chip_closeIcon = 15087;
        
        public static final int Chip_closeIconEnabled = 15088;
        
        public static final int Chip_closeIconEndPadding = 15089;
        
        public static final int Chip_closeIconSize = 15090;
        
        public static final int Chip_closeIconStartPadding = 15091;
        
        public static final int Chip_closeIconTint = 15092;
        
        public static final int Chip_closeIconVisible = 15093;
        
        public static final int Chip_ensureMinTouchTargetSize = 15094;
        
        public static final int Chip_hideMotionSpec = 15095;
        
        public static final int Chip_iconEndPadding = 15096;
        
        public static final int Chip_iconStartPadding = 15097;
        
        public static final int Chip_rippleColor = 15098;
        
        public static final int Chip_shapeAppearance = 15099;
        
        public static final int Chip_shapeAppearanceOverlay = 15100;
        
        public static final int Chip_showMotionSpec = 15101;
        
        public static final int Chip_textEndPadding = 15102;
        
        public static final int Chip_textStartPadding = 15103;
        
        public static final int ChipGroup_checkedChip = 15104;
        
        public static final int ChipGroup_chipSpacing = 15105;
        
        public static final int ChipGroup_chipSpacingHorizontal = 15106;
        
        public static final int ChipGroup_chipSpacingVertical = 15107;
        
        public static final int ChipGroup_selectionRequired = 15108;
        
        public static final int ChipGroup_singleLine = 15109;
        
        public static final int ChipGroup_singleSelection = 15110;
        
        public static final int CircleImageView_mt_border_color = 15111;
        
        public static final int CircleImageView_mt_border_width = 15112;
        
        /**
         * CircleProgressBar names mix capitalised and lower-case attribute parts. Both are kept
         * exactly as written, because callers refer to them by these exact identifiers.
         */
        public static final int CircleProgressBar_Inside_Interval = 15113;
        
        public static final int CircleProgressBar_Paint_Color = 15114;
        
        public static final int CircleProgressBar_Paint_Width = 15115;
        
        public static final int CircleProgressBar_btn_progress = 15116;
        
        public static final int CircleProgressBar_fill = 15117;
        
        public static final int CircleProgressBar_max = 15118;
        
        public static final int CircleProgressBar_maxProgress = 15119;
        
        public static final int CircleProgressBar_minProgress = 15120;
        
        public static final int CircleProgressBar_progressBackColor = 15121;
        
        public static final int CircleProgressBar_progressColor = 15122;
        
        public static final int CircleProgressBar_progressWidth = 15123;
        
        public static final int CircularProgress_circularAslPlayAndStopId = 15124;
        
        public static final int CircularProgress_circularAvdPlayToStopId = 15125;
        
        public static final int CircularProgress_circularAvdStopToPlayId = 15126;
        
        public static final int CircularProgress_circularDrawablePlayId = 15127;
        
        public static final int CircularProgress_circularDrawableStopId = 15128;
        
        public static final int CircularProgress_circularIsFullStyle = 15129;
        
        public static final int CircularProgress_circularPrimaryColor = 15130;
        
        public static final int CircularProgress_circularPrimaryVariantColor = 15131;
        
        public static final int CircularProgressButton_cpb_colorIndicator = 15132;
        
        public static final int CircularProgressButton_cpb_colorIndicatorBackground = 15133;
        
        public static final int CircularProgressButton_cpb_colorProgress = 15134;
        
        public static final int CircularProgressButton_cpb_cornerRadius = 15135;
        
        public static final int CircularProgressButton_cpb_iconComplete = 15136;
        
        public static final int CircularProgressButton_cpb_iconError = 15137;
        
        public static final int CircularProgressButton_cpb_paddingProgress = 15138;
        
        public static final int CircularProgressButton_cpb_selectorComplete = 15139;
        
        public static final int CircularProgressButton_cpb_selectorError = 15140;
        
        public static final int CircularProgressButton_cpb_selectorIdle = 15141;
        
        public static final int CircularProgressButton_cpb_textComplete = 15142;
        
        public static final int CircularProgressButton_cpb_textError = 15143;
        
        public static final int CircularProgressButton_cpb_textIdle = 15144;
        
        public static final int CircularProgressButton_cpb_textProgress = 15145;
        
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 15146;
        
        public static final int CircularProgressIndicator_indicatorInset = 15147;
        
        public static final int CircularProgressIndicator_indicatorSize = 15148;
        
        /**
         * ClassicsFooter (15149 to 15166) and ClassicsHeader (15167 to 15188) share many attribute
         * names. Because each is qualified by its owner prefix, equal suffixes still map to
         * different values.
         */
        public static final int ClassicsFooter_srlAccentColor = 15149;
        
        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 15150;
        
        public static final int ClassicsFooter_srlDrawableArrow = 15151;
        
        public static final int ClassicsFooter_srlDrawableArrowSize = 15152;
        
        public static final int ClassicsFooter_srlDrawableMarginRight = 15153;
        
        public static final int ClassicsFooter_srlDrawableProgress = 15154;
        
        public static final int ClassicsFooter_srlDrawableProgressSize = 15155;
        
        public static final int ClassicsFooter_srlDrawableSize = 15156;
        
        public static final int ClassicsFooter_srlFinishDuration = 15157;
        
        public static final int ClassicsFooter_srlPrimaryColor = 15158;
        
        public static final int ClassicsFooter_srlTextFailed = 15159;
        
        public static final int ClassicsFooter_srlTextFinish = 15160;
        
        public static final int ClassicsFooter_srlTextLoading = 15161;
        
        public static final int ClassicsFooter_srlTextNothing = 15162;
        
        public static final int ClassicsFooter_srlTextPulling = 15163;
        
        public static final int ClassicsFooter_srlTextRefreshing = 15164;
        
        public static final int ClassicsFooter_srlTextRelease = 15165;
        
        public static final int ClassicsFooter_srlTextSizeTitle = 15166;
        
        /**
         * ClassicsHeader has 22 values against the footer's 18. The attributes are not a
         * one-to-one match: the header has entries such as srlEnableLastTime and srlTextUpdate,
         * and the footer has srlTextNothing.
         */
        public static final int ClassicsHeader_srlAccentColor = 15167;
        
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 15168;
        
        public static final int ClassicsHeader_srlDrawableArrow = 15169;
        
        public static final int ClassicsHeader_srlDrawableArrowSize = 15170;
        
        public static final int ClassicsHeader_srlDrawableMarginRight = 15171;
        
        public static final int ClassicsHeader_srlDrawableProgress = 15172;
        
        public static final int ClassicsHeader_srlDrawableProgressSize = 15173;
        
        public static final int ClassicsHeader_srlDrawableSize = 15174;
        
        public static final int ClassicsHeader_srlEnableLastTime = 15175;
        
        public static final int ClassicsHeader_srlFinishDuration = 15176;
        
        public static final int ClassicsHeader_srlPrimaryColor = 15177;
        
        public static final int ClassicsHeader_srlTextFailed = 15178;
        
        public static final int ClassicsHeader_srlTextFinish = 15179;
        
        public static final int ClassicsHeader_srlTextLoading = 15180;
        
        public static final int ClassicsHeader_srlTextPulling = 15181;
        
        public static final int ClassicsHeader_srlTextRefreshing = 15182;
        
        public static final int ClassicsHeader_srlTextRelease = 15183;
        
        public static final int ClassicsHeader_srlTextSecondary = 15184;
        
        public static final int ClassicsHeader_srlTextSizeTime = 15185;
        
        public static final int ClassicsHeader_srlTextSizeTitle = 15186;
        
        public static final int ClassicsHeader_srlTextTimeMarginTop = 15187;
        
        public static final int ClassicsHeader_srlTextUpdate = 15188;
        
        public static final int ClockFaceView_clockFaceBackgroundColor = 15189;
        
        public static final int ClockFaceView_clockNumberTextColor = 15190;
        
        public static final int ClockHandView_clockHandColor = 15191;
        
        public static final int ClockHandView_materialCircleRadius = 15192;
        
        public static final int ClockHandView_selectorSize = 15193;
        
        /**
         * File order does not follow value order here. These two Layout entries sit above the main
         * CollapsingToolbarLayout group but carry 15216 and 15217, which are higher than its 15194
         * to 15212. Look up a value by name, never by its position in the file.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 15216;
        
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 15217;
        
        /**
         * The main CollapsingToolbarLayout run starts at 15194 and is contiguous up to title at
         * 15212, which is 19 values.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 15194;
        
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 15195;
        
        public static final int CollapsingToolbarLayout_collapsedTitleTextColor = 15196;
        
        public static final int CollapsingToolbarLayout_contentScrim = 15197;
        
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 15198;
        
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 15199;
        
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 15200;
        
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 15201;
        
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 15202;
        
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 15203;
        
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 15204;
        
        public static final int CollapsingToolbarLayout_expandedTitleTextColor = 15205;
        
        public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 15206;
        
        public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 15207;
        
        public static final int CollapsingToolbarLayout_maxLines = 15208;
        
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 15209;
        
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 15210;
        
        public static final int CollapsingToolbarLayout_statusBarScrim = 15211;
        
        public static final int CollapsingToolbarLayout_title = 15212;
    }
}
