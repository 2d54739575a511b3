package com.evberia.module.weiwo.module_weiwo_voice;

// Styleable index constants for the attribute sets from ExpandableTextView through Layout.
public final class R2 {
  /**
   * Every field below is a static final int set from a literal, so each is a compile-time
   * constant. Java copies the value into every class that reads it, which means a changed value
   * only takes effect in code that is recompiled afterwards. Such constants can also serve as
   * switch case labels and annotation element values. The values run without a gap from 15864 to
   * 16221, which is 358 constants, each value used once.
   */
  public static final class styleable {
    // ExpandableTextView
    public static final int ExpandableTextView_drawableGrarity = 15864;
    /**
     * ExpandableTextView holds five values, 15864 to 15868, and the next group starts at 15869.
     * Adding or removing an attribute anywhere in the list therefore shifts every later value by
     * one, for example FairySearchView_backIcon would move from 15877 to 15878.
     */
    public static final int ExpandableTextView_expandDrawable = 15865;
    public static final int ExpandableTextView_maxCollapsedLines = 15866;
    public static final int ExpandableTextView_textCollapse = 15867;
    public static final int ExpandableTextView_textExpand = 15868;
    // ExtendedFloatingActionButton
    public static final int ExtendedFloatingActionButton_collapsedSize = 15869;
    /**
     * Names are ordered by their characters, so within a group this elevation sits between
     * collapsedSize and extendMotionSpec. Its value, 15870, is not the same as
     * FloatingActionButton_elevation at 15907. Two constants that share a suffix are not
     * interchangeable, because a lookup keyed on one value never matches the other.
     */
    public static final int ExtendedFloatingActionButton_elevation = 15870;
    public static final int ExtendedFloatingActionButton_extendMotionSpec = 15871;
    public static final int ExtendedFloatingActionButton_hideMotionSpec = 15872;
    public static final int ExtendedFloatingActionButton_showMotionSpec = 15873;
    public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 15874;
    // ExtendedFloatingActionButton_Behavior_Layout
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 15875;
    /**
     * This two-entry group comes straight after ExtendedFloatingActionButton because the shorter
     * name is a prefix of it and sorts first. Its values continue from 15874 with 15875 and 15876.
     */
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 15876;
    // FairySearchView
    public static final int FairySearchView_backIcon = 15877;
    /**
     * FairySearchView has nineteen constants, 15877 to 15895. They are ordered by name, not
     * grouped by meaning, so the cancel, search and show entries are interleaved in alphabetical
     * order.
     */
    public static final int FairySearchView_cancelText = 15878;
    public static final int FairySearchView_cancelTextColor = 15879;
    public static final int FairySearchView_cancelTextSize = 15880;
    public static final int FairySearchView_clearIcon = 15881;
    public static final int FairySearchView_maxSearchLength = 15882;
    public static final int FairySearchView_searchEditBackground = 15883;
    public static final int FairySearchView_searchHint = 15884;
    public static final int FairySearchView_searchHintColor = 15885;
    public static final int FairySearchView_searchIcon = 15886;
    public static final int FairySearchView_searchText = 15887;
    public static final int FairySearchView_searchTextColor = 15888;
    public static final int FairySearchView_searchTextSize = 15889;
    public static final int FairySearchView_searchViewHeight = 15890;
    public static final int FairySearchView_showBackButton = 15891;
    public static final int FairySearchView_showCancelButton = 15892;
    public static final int FairySearchView_showClearButton = 15893;
    public static final int FairySearchView_showSearchIcon = 15894;
    public static final int FairySearchView_showVoiceButton = 15895;
    // FloatLabeledEditText
    public static final int FloatLabeledEditText_fletBackground = 15896;
    public static final int FloatLabeledEditText_fletPadding = 15897;
    public static final int FloatLabeledEditText_fletPaddingBottom = 15898;
    public static final int FloatLabeledEditText_fletPaddingLeft = 15899;
    public static final int FloatLabeledEditText_fletPaddingRight = 15900;
    public static final int FloatLabeledEditText_fletPaddingTop = 15901;
    public static final int FloatLabeledEditText_fletTextAppearance = 15902;
    // FloatingActionButton
    public static final int FloatingActionButton_android_enabled = 15903;
    /**
     * The android_ prefixed attribute is sorted together with the others, and it lands first only
     * because "android_enabled" comes before "backgroundTint" letter by letter.
     */
    public static final int FloatingActionButton_backgroundTint = 15904;
    public static final int FloatingActionButton_backgroundTintMode = 15905;
    public static final int FloatingActionButton_borderWidth = 15906;
    public static final int FloatingActionButton_elevation = 15907;
    public static final int FloatingActionButton_ensureMinTouchTargetSize = 15908;
    public static final int FloatingActionButton_fabCustomSize = 15909;
    public static final int FloatingActionButton_fabSize = 15910;
    public static final int FloatingActionButton_hideMotionSpec = 15911;
    public static final int FloatingActionButton_hoveredFocusedTranslationZ = 15912;
    public static final int FloatingActionButton_maxImageSize = 15913;
    public static final int FloatingActionButton_pressedTranslationZ = 15914;
    public static final int FloatingActionButton_rippleColor = 15915;
    public static final int FloatingActionButton_shapeAppearance = 15916;
    public static final int FloatingActionButton_shapeAppearanceOverlay = 15917;
    public static final int FloatingActionButton_showMotionSpec = 15918;
    public static final int FloatingActionButton_useCompatPadding = 15919;
    // FloatingActionButton_Behavior_Layout
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 15920;
    // FlowLayout
    public static final int FlowLayout_horizontalSpacing = 15921;
    /**
     * Three groups share the FlowLayout prefix: FlowLayout at 15921 to 15924, FlowLayoutAttrs at
     * 15925 to 15931 and FlowLayout_LayoutParams at 15932 to 15933. The order is case-sensitive,
     * with uppercase letters before the underscore and the underscore before lowercase letters, so
     * "Attrs" sorts ahead of "_LayoutParams". FlowLayout_horizontalSpacing is 15921 and
     * FlowLayoutAttrs_horizontalSpacing is 15926, so they are distinct constants.
     */
    public static final int FlowLayout_itemSpacing = 15922;
    public static final int FlowLayout_lineSpacing = 15923;
    public static final int FlowLayout_verticalSpacing = 15924;
    // FlowLayoutAttrs
    public static final int FlowLayoutAttrs_backgroundResource = 15925;
    /**
     * This horizontalSpacing, 15926, is a different constant from FlowLayout_horizontalSpacing at
     * 15921 and from FlowLayout_LayoutParams_layout_horizontalSpacing at 15933.
     */
    public static final int FlowLayoutAttrs_horizontalSpacing = 15926;
    public static final int FlowLayoutAttrs_itemColor = 15927;
    public static final int FlowLayoutAttrs_itemSize = 15928;
    public static final int FlowLayoutAttrs_textPaddingH = 15929;
    public static final int FlowLayoutAttrs_textPaddingV = 15930;
    public static final int FlowLayoutAttrs_verticalSpacing = 15931;
    // FlowLayout_LayoutParams
    public static final int FlowLayout_LayoutParams_layout_breakLine = 15932;
    public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 15933;
    // FontFamily
    public static final int FontFamily_fontProviderAuthority = 15934;
    public static final int FontFamily_fontProviderCerts = 15935;
    public static final int FontFamily_fontProviderFetchStrategy = 15936;
    public static final int FontFamily_fontProviderFetchTimeout = 15937;
    public static final int FontFamily_fontProviderPackage = 15938;
    public static final int FontFamily_fontProviderQuery = 15939;
    public static final int FontFamily_fontProviderSystemFontFamily = 15940;
    // FontFamilyFont
    public static final int FontFamilyFont_android_font = 15941;
    /**
     * Each android_ font attribute has an unprefixed partner exactly five values later, for
     * example android_fontStyle is 15942 and fontStyle is 15947. These are separate constants, and
     * a value found under one key is not found under the other.
     */
    public static final int FontFamilyFont_android_fontStyle = 15942;
    public static final int FontFamilyFont_android_fontVariationSettings = 15943;
    public static final int FontFamilyFont_android_fontWeight = 15944;
    public static final int FontFamilyFont_android_ttcIndex = 15945;
    /**
     * The unprefixed half of the group starts here. It runs from 15946 to 15950 in the same name
     * order as the android_ half, which runs from 15941 to 15945.
     */
    public static final int FontFamilyFont_font = 15946;
    public static final int FontFamilyFont_fontStyle = 15947;
    public static final int FontFamilyFont_fontVariationSettings = 15948;
    public static final int FontFamilyFont_fontWeight = 15949;
    public static final int FontFamilyFont_ttcIndex = 15950;
    // FontFitTextView
    public static final int FontFitTextView_maxtextsize = 15951;
    public static final int FontFitTextView_mintextsize = 15952;
    // ForegroundLinearLayout
    public static final int ForegroundLinearLayout_android_foreground = 15953;
    public static final int ForegroundLinearLayout_android_foregroundGravity = 15954;
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 15955;
    // Fragment
    public static final int Fragment_android_id = 15956;
    public static final int Fragment_android_name = 15957;
    public static final int Fragment_android_tag = 15958;
    // FragmentContainerView
    public static final int FragmentContainerView_android_name = 15959;
    public static final int FragmentContainerView_android_tag = 15960;
    // FunGameHitBlockHeader
    public static final int FunGameHitBlockHeader_fghBallSpeed = 15961;
    public static final int FunGameHitBlockHeader_fghBlockHorizontalNum = 15962;
    // FunGameView
    public static final int FunGameView_fghBackColor = 15963;
    public static final int FunGameView_fghLeftColor = 15964;
    public static final int FunGameView_fghMaskTextBottom = 15965;
    public static final int FunGameView_fghMaskTextSizeBottom = 15966;
    public static final int FunGameView_fghMaskTextSizeTop = 15967;
    public static final int FunGameView_fghMaskTextTop = 15968;
    public static final int FunGameView_fghMaskTextTopPull = 15969;
    public static final int FunGameView_fghMaskTextTopRelease = 15970;
    public static final int FunGameView_fghMiddleColor = 15971;
    public static final int FunGameView_fghRightColor = 15972;
    public static final int FunGameView_fghTextGameOver = 15973;
    public static final int FunGameView_fghTextLoading = 15974;
    public static final int FunGameView_fghTextLoadingFailed = 15975;
    public static final int FunGameView_fghTextLoadingFinished = 15976;
    // GPUImageView
    public static final int GPUImageView_gpuimage_show_loading = 15977;
    public static final int GPUImageView_gpuimage_surface_type = 15978;
    // GenericDraweeHierarchy
    public static final int GenericDraweeHierarchy_actualImageScaleType = 15979;
    public static final int GenericDraweeHierarchy_backgroundImage = 15980;
    public static final int GenericDraweeHierarchy_fadeDuration = 15981;
    public static final int GenericDraweeHierarchy_failureImage = 15982;
    public static final int GenericDraweeHierarchy_failureImageScaleType = 15983;
    public static final int GenericDraweeHierarchy_overlayImage = 15984;
    public static final int GenericDraweeHierarchy_placeholderImage = 15985;
    public static final int GenericDraweeHierarchy_placeholderImageScaleType = 15986;
    public static final int GenericDraweeHierarchy_pressedStateOverlayImage = 15987;
    public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval = 15988;
    public static final int GenericDraweeHierarchy_progressBarImage = 15989;
    public static final int GenericDraweeHierarchy_progressBarImageScaleType = 15990;
    public static final int GenericDraweeHierarchy_retryImage = 15991;
    public static final int GenericDraweeHierarchy_retryImageScaleType = 15992;
    public static final int GenericDraweeHierarchy_roundAsCircle = 15993;
    /**
     * GenericDraweeHierarchy spans 15979 to 16007, twenty-nine constants. Because the ordering is
     * case-sensitive, roundWithOverlayColor (16002) comes before roundedCornerRadius (16003),
     * since uppercase W sorts ahead of lowercase e.
     */
    public static final int GenericDraweeHierarchy_roundBottomEnd = 15994;
    public static final int GenericDraweeHierarchy_roundBottomLeft = 15995;
    public static final int GenericDraweeHierarchy_roundBottomRight = 15996;
    public static final int GenericDraweeHierarchy_roundBottomStart = 15997;
    public static final int GenericDraweeHierarchy_roundTopEnd = 15998;
    public static final int GenericDraweeHierarchy_roundTopLeft = 15999;
    public static final int GenericDraweeHierarchy_roundTopRight = 16000;
    public static final int GenericDraweeHierarchy_roundTopStart = 16001;
    public static final int GenericDraweeHierarchy_roundWithOverlayColor = 16002;
    public static final int GenericDraweeHierarchy_roundedCornerRadius = 16003;
    public static final int GenericDraweeHierarchy_roundingBorderColor = 16004;
    public static final int GenericDraweeHierarchy_roundingBorderPadding = 16005;
    public static final int GenericDraweeHierarchy_roundingBorderWidth = 16006;
    public static final int GenericDraweeHierarchy_viewAspectRatio = 16007;
    // GestureLockViewGroup
    public static final int GestureLockViewGroup_color_finger_on = 16008;
    public static final int GestureLockViewGroup_color_finger_up = 16009;
    public static final int GestureLockViewGroup_color_no_finger_inner_circle = 16010;
    public static final int GestureLockViewGroup_color_no_finger_outer_circle = 16011;
    public static final int GestureLockViewGroup_count = 16012;
    public static final int GestureLockViewGroup_tryTimes = 16013;
    // GifTextureView
    public static final int GifTextureView_gifSource = 16014;
    public static final int GifTextureView_isOpaque = 16015;
    // GifView
    public static final int GifView_freezesAnimation = 16016;
    public static final int GifView_loopCount = 16017;
    // GradientColor
    public static final int GradientColor_android_centerColor = 16018;
    public static final int GradientColor_android_centerX = 16019;
    public static final int GradientColor_android_centerY = 16020;
    public static final int GradientColor_android_endColor = 16021;
    public static final int GradientColor_android_endX = 16022;
    public static final int GradientColor_android_endY = 16023;
    public static final int GradientColor_android_gradientRadius = 16024;
    public static final int GradientColor_android_startColor = 16025;
    public static final int GradientColor_android_startX = 16026;
    public static final int GradientColor_android_startY = 16027;
    public static final int GradientColor_android_tileMode = 16028;
    public static final int GradientColor_android_type = 16029;
    // GradientColorItem
    public static final int GradientColorItem_android_color = 16030;
    public static final int GradientColorItem_android_offset = 16031;
    // ImageFilterView
    public static final int ImageFilterView_altSrc = 16032;
    public static final int ImageFilterView_blendSrc = 16033;
    public static final int ImageFilterView_brightness = 16034;
    public static final int ImageFilterView_contrast = 16035;
    public static final int ImageFilterView_crossfade = 16036;
    public static final int ImageFilterView_imagePanX = 16037;
    public static final int ImageFilterView_imagePanY = 16038;
    public static final int ImageFilterView_imageRotate = 16039;
    public static final int ImageFilterView_imageZoom = 16040;
    public static final int ImageFilterView_overlay = 16041;
    public static final int ImageFilterView_round = 16042;
    public static final int ImageFilterView_roundPercent = 16043;
    public static final int ImageFilterView_saturation = 16044;
    public static final int ImageFilterView_warmth = 16045;
    // Insets
    public static final int Insets_paddingBottomSystemWindowInsets = 16046;
    public static final int Insets_paddingLeftSystemWindowInsets = 16047;
    public static final int Insets_paddingRightSystemWindowInsets = 16048;
    public static final int Insets_paddingTopSystemWindowInsets = 16049;
    // ItemView
    public static final int ItemView_button_background = 16050;
    public static final int ItemView_button_gravity = 16051;
    public static final int ItemView_button_text = 16052;
    public static final int ItemView_button_textBold = 16053;
    public static final int ItemView_button_textColor = 16054;
    public static final int ItemView_button_textSize = 16055;
    public static final int ItemView_image_background = 16056;
    public static final int ItemView_label_background = 16057;
    public static final int ItemView_label_gravity = 16058;
    public static final int ItemView_label_text = 16059;
    public static final int ItemView_label_textBold = 16060;
    public static final int ItemView_label_textColor = 16061;
    public static final int ItemView_label_textSize = 16062;
    public static final int ItemView_show_button = 16063;
    public static final int ItemView_show_image = 16064;
    public static final int ItemView_show_star = 16065;
    // KeyAttribute
    public static final int KeyAttribute_android_alpha = 16066;
    public static final int KeyAttribute_android_elevation = 16067;
    public static final int KeyAttribute_android_rotation = 16068;
    public static final int KeyAttribute_android_rotationX = 16069;
    public static final int KeyAttribute_android_rotationY = 16070;
    public static final int KeyAttribute_android_scaleX = 16071;
    public static final int KeyAttribute_android_scaleY = 16072;
    public static final int KeyAttribute_android_transformPivotX = 16073;
    public static final int KeyAttribute_android_transformPivotY = 16074;
    /**
     * Matching names do not have matching offsets across the Key groups. Here android_translationX
     * is nine places after KeyAttribute_android_alpha (16066 to 16075), while in KeyCycle it is
     * seven places after its alpha (16085 to 16092). This is because only this group lists the two
     * transformPivot entries before it. Offsets from one group cannot be reused for another.
     */
    public static final int KeyAttribute_android_translationX = 16075;
    public static final int KeyAttribute_android_translationY = 16076;
    public static final int KeyAttribute_android_translationZ = 16077;
    public static final int KeyAttribute_curveFit = 16078;
    public static final int KeyAttribute_framePosition = 16079;
    public static final int KeyAttribute_motionProgress = 16080;
    public static final int KeyAttribute_motionTarget = 16081;
    public static final int KeyAttribute_transformPivotTarget = 16082;
    public static final int KeyAttribute_transitionEasing = 16083;
    public static final int KeyAttribute_transitionPathRotate = 16084;
    // KeyCycle
    public static final int KeyCycle_android_alpha = 16085;
    public static final int KeyCycle_android_elevation = 16086;
    public static final int KeyCycle_android_rotation = 16087;
    public static final int KeyCycle_android_rotationX = 16088;
    public static final int KeyCycle_android_rotationY = 16089;
    public static final int KeyCycle_android_scaleX = 16090;
    public static final int KeyCycle_android_scaleY = 16091;
    /**
     * This is seven places after KeyCycle_android_alpha (16085). Compare the offset of nine for
     * the same name in KeyAttribute.
     */
    public static final int KeyCycle_android_translationX = 16092;
    public static final int KeyCycle_android_translationY = 16093;
    public static final int KeyCycle_android_translationZ = 16094;
    public static final int KeyCycle_curveFit = 16095;
    public static final int KeyCycle_framePosition = 16096;
    public static final int KeyCycle_motionProgress = 16097;
    public static final int KeyCycle_motionTarget = 16098;
    public static final int KeyCycle_transitionEasing = 16099;
    public static final int KeyCycle_transitionPathRotate = 16100;
    public static final int KeyCycle_waveOffset = 16101;
    public static final int KeyCycle_wavePeriod = 16102;
    public static final int KeyCycle_wavePhase = 16103;
    public static final int KeyCycle_waveShape = 16104;
    public static final int KeyCycle_waveVariesBy = 16105;
    // KeyPosition
    public static final int KeyPosition_curveFit = 16106;
    public static final int KeyPosition_drawPath = 16107;
    public static final int KeyPosition_framePosition = 16108;
    public static final int KeyPosition_keyPositionType = 16109;
    public static final int KeyPosition_motionTarget = 16110;
    public static final int KeyPosition_pathMotionArc = 16111;
    public static final int KeyPosition_percentHeight = 16112;
    public static final int KeyPosition_percentWidth = 16113;
    public static final int KeyPosition_percentX = 16114;
    public static final int KeyPosition_percentY = 16115;
    public static final int KeyPosition_sizePercent = 16116;
    public static final int KeyPosition_transitionEasing = 16117;
    // KeyTimeCycle
    public static final int KeyTimeCycle_android_alpha = 16118;
    public static final int KeyTimeCycle_android_elevation = 16119;
    public static final int KeyTimeCycle_android_rotation = 16120;
    public static final int KeyTimeCycle_android_rotationX = 16121;
    public static final int KeyTimeCycle_android_rotationY = 16122;
    public static final int KeyTimeCycle_android_scaleX = 16123;
    public static final int KeyTimeCycle_android_scaleY = 16124;
    public static final int KeyTimeCycle_android_translationX = 16125;
    public static final int KeyTimeCycle_android_translationY = 16126;
    public static final int KeyTimeCycle_android_translationZ = 16127;
    public static final int KeyTimeCycle_curveFit = 16128;
    public static final int KeyTimeCycle_framePosition = 16129;
    public static final int KeyTimeCycle_motionProgress = 16130;
    public static final int KeyTimeCycle_motionTarget = 16131;
    public static final int KeyTimeCycle_transitionEasing = 16132;
    public static final int KeyTimeCycle_transitionPathRotate = 16133;
    /**
     * waveDecay appears only in KeyTimeCycle, and KeyCycle has waveVariesBy in its place. The two
     * wave runs therefore line up by name but not by position.
     */
    public static final int KeyTimeCycle_waveDecay = 16134;
    public static final int KeyTimeCycle_waveOffset = 16135;
    public static final int KeyTimeCycle_wavePeriod = 16136;
    public static final int KeyTimeCycle_wavePhase = 16137;
    public static final int KeyTimeCycle_waveShape = 16138;
    // KeyTrigger
    public static final int KeyTrigger_framePosition = 16139;
    public static final int KeyTrigger_motionTarget = 16140;
    /**
     * motion_postLayoutCollision sorts after motionTarget because uppercase T comes before the
     * underscore.
     */
    public static final int KeyTrigger_motion_postLayoutCollision = 16141;
    public static final int KeyTrigger_motion_triggerOnCollision = 16142;
    public static final int KeyTrigger_onCross = 16143;
    public static final int KeyTrigger_onNegativeCross = 16144;
    public static final int KeyTrigger_onPositiveCross = 16145;
    public static final int KeyTrigger_triggerId = 16146;
    public static final int KeyTrigger_triggerReceiver = 16147;
    public static final int KeyTrigger_triggerSlack = 16148;
    public static final int KeyTrigger_viewTransitionOnCross = 16149;
    public static final int KeyTrigger_viewTransitionOnNegativeCross = 16150;
    public static final int KeyTrigger_viewTransitionOnPositiveCross = 16151;
    // Layout
    public static final int Layout_android_layout_height = 16152;
    /**
     * The nine android_ entries, 16152 to 16160, come before the rest only because "android" sorts
     * ahead of "barrier" and "chain". Within them, layout_height precedes the margin entries and
     * layout_width follows them, purely by name.
     */
    public static final int Layout_android_layout_marginBottom = 16153;
    public static final int Layout_android_layout_marginEnd = 16154;
    public static final int Layout_android_layout_marginLeft = 16155;
    public static final int Layout_android_layout_marginRight = 16156;
    public static final int Layout_android_layout_marginStart = 16157;
    public static final int Layout_android_layout_marginTop = 16158;
    public static final int Layout_android_layout_width = 16159;
    public static final int Layout_android_orientation = 16160;
    public static final int Layout_barrierAllowsGoneWidgets = 16161;
    public static final int Layout_barrierDirection = 16162;
    public static final int Layout_barrierMargin = 16163;
    public static final int Layout_chainUseRtl = 16164;
    public static final int Layout_constraint_referenced_ids = 16165;
    public static final int Layout_constraint_referenced_tags = 16166;
    public static final int Layout_guidelineUseRtl = 16167;
    public static final int Layout_layout_constrainedHeight = 16168;
    public static final int Layout_layout_constrainedWidth = 16169;
    /**
     * Each constraint side keeps its creator entry next to its to...Of entries, because they share
     * a prefix. For example, Baseline runs from 16170 to 16173 and Bottom from 16174 to 16176.
     */
    public static final int Layout_layout_constraintBaseline_creator = 16170;
    public static final int Layout_layout_constraintBaseline_toBaselineOf = 16171;
    public static final int Layout_layout_constraintBaseline_toBottomOf = 16172;
    public static final int Layout_layout_constraintBaseline_toTopOf = 16173;
    public static final int Layout_layout_constraintBottom_creator = 16174;
    public static final int Layout_layout_constraintBottom_toBottomOf = 16175;
    public static final int Layout_layout_constraintBottom_toTopOf = 16176;
    public static final int Layout_layout_constraintCircle = 16177;
    public static final int Layout_layout_constraintCircleAngle = 16178;
    public static final int Layout_layout_constraintCircleRadius = 16179;
    public static final int Layout_layout_constraintDimensionRatio = 16180;
    public static final int Layout_layout_constraintEnd_toEndOf = 16181;
    public static final int Layout_layout_constraintEnd_toStartOf = 16182;
    public static final int Layout_layout_constraintGuide_begin = 16183;
    public static final int Layout_layout_constraintGuide_end = 16184;
    public static final int Layout_layout_constraintGuide_percent = 16185;
    /**
     * layout_constraintHeight (16186) precedes its _default, _max, _min and _percent variants
     * because it is their common prefix. The same holds for layout_constraintWidth at 16208.
     */
    public static final int Layout_layout_constraintHeight = 16186;
    public static final int Layout_layout_constraintHeight_default = 16187;
    public static final int Layout_layout_constraintHeight_max = 16188;
    public static final int Layout_layout_constraintHeight_min = 16189;
    public static final int Layout_layout_constraintHeight_percent = 16190;
    public static final int Layout_layout_constraintHorizontal_bias = 16191;
    public static final int Layout_layout_constraintHorizontal_chainStyle = 16192;
    public static final int Layout_layout_constraintHorizontal_weight = 16193;
    public static final int Layout_layout_constraintLeft_creator = 16194;
    public static final int Layout_layout_constraintLeft_toLeftOf = 16195;
    public static final int Layout_layout_constraintLeft_toRightOf = 16196;
    public static final int Layout_layout_constraintRight_creator = 16197;
    public static final int Layout_layout_constraintRight_toLeftOf = 16198;
    public static final int Layout_layout_constraintRight_toRightOf = 16199;
    public static final int Layout_layout_constraintStart_toEndOf = 16200;
    public static final int Layout_layout_constraintStart_toStartOf = 16201;
    public static final int Layout_layout_constraintTop_creator = 16202;
    public static final int Layout_layout_constraintTop_toBottomOf = 16203;
    public static final int Layout_layout_constraintTop_toTopOf = 16204;
    public static final int Layout_layout_constraintVertical_bias = 16205;
    public static final int Layout_layout_constraintVertical_chainStyle = 16206;
    public static final int Layout_layout_constraintVertical_weight = 16207;
    public static final int Layout_layout_constraintWidth = 16208;
    public static final int Layout_layout_constraintWidth_default = 16209;
    public static final int Layout_layout_constraintWidth_max = 16210;
    public static final int Layout_layout_constraintWidth_min = 16211;
    public static final int Layout_layout_constraintWidth_percent = 16212;
    public static final int Layout_layout_editor_absoluteX = 16213;
    public static final int Layout_layout_editor_absoluteY = 16214;
    public static final int Layout_layout_goneMarginBaseline = 16215;
    public static final int Layout_layout_goneMarginBottom = 16216;
    public static final int Layout_layout_goneMarginEnd = 16217;
    public static final int Layout_layout_goneMarginLeft = 16218;
    public static final int Layout_layout_goneMarginRight = 16219;
    public static final int Layout_layout_goneMarginStart = 16220;
    /**
     * Layout spans 16152 to 16221, seventy constants, and holds the highest value in the class.
     * The next unused value after this block is 16222.
     */
    public static final int Layout_layout_goneMarginTop = 16221;
  }
}
