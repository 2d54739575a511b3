package com.evberia.module.weiwo.module_weiwo_voice;

/**
 * Holds only compile-time int constants and no code. Java copies the value of a static final int
 * with a literal initializer into every class that reads it, so a changed number reaches callers
 * only after they are recompiled too.
 */
public final class R2 {

  /**
   * Each name is a group prefix, an underscore and an attribute name, for example
   * ConstraintSet_drawPath. The numbers are unique across this class rather than counting from 0
   * within a group: ConstraintSet starts at 15643 and Constraint at 15257.
   */
  public static final class styleable {
/**
 * Source order here does not follow numeric order. This ConstraintSet block (15643–15734) is
 * listed before the Constraint block (15257–15381), so a value cannot be inferred from the line
 * above or below it.
 */
public static final int ConstraintSet_animate_relativeTo = 15643;
public static final int ConstraintSet_barrierAllowsGoneWidgets = 15644;
public static final int ConstraintSet_barrierDirection = 15645;
public static final int ConstraintSet_barrierMargin = 15646;
public static final int ConstraintSet_chainUseRtl = 15647;
/**
 * constraintRotate and deriveConstraintsFrom exist only in the ConstraintSet group. A
 * ConstraintSet_ constant has no guaranteed Constraint_ counterpart, and the reverse holds as
 * well.
 */
public static final int ConstraintSet_constraintRotate = 15648;
public static final int ConstraintSet_constraint_referenced_ids = 15649;
public static final int ConstraintSet_constraint_referenced_tags = 15650;
public static final int ConstraintSet_deriveConstraintsFrom = 15651;
public static final int ConstraintSet_drawPath = 15652;
public static final int ConstraintSet_flow_firstHorizontalBias = 15653;
public static final int ConstraintSet_flow_firstHorizontalStyle = 15654;
public static final int ConstraintSet_flow_firstVerticalBias = 15655;
public static final int ConstraintSet_flow_firstVerticalStyle = 15656;
public static final int ConstraintSet_flow_horizontalAlign = 15657;
public static final int ConstraintSet_flow_horizontalBias = 15658;
public static final int ConstraintSet_flow_horizontalGap = 15659;
public static final int ConstraintSet_flow_horizontalStyle = 15660;
public static final int ConstraintSet_flow_lastHorizontalBias = 15661;
public static final int ConstraintSet_flow_lastHorizontalStyle = 15662;
public static final int ConstraintSet_flow_lastVerticalBias = 15663;
public static final int ConstraintSet_flow_lastVerticalStyle = 15664;
public static final int ConstraintSet_flow_maxElementsWrap = 15665;
public static final int ConstraintSet_flow_verticalAlign = 15666;
public static final int ConstraintSet_flow_verticalBias = 15667;
public static final int ConstraintSet_flow_verticalGap = 15668;
public static final int ConstraintSet_flow_verticalStyle = 15669;
public static final int ConstraintSet_flow_wrapMode = 15670;
public static final int ConstraintSet_guidelineUseRtl = 15671;
public static final int ConstraintSet_layout_constrainedHeight = 15672;
public static final int ConstraintSet_layout_constrainedWidth = 15673;
public static final int ConstraintSet_layout_constraintBaseline_creator = 15674;
public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 15675;
public static final int ConstraintSet_layout_constraintBaseline_toBottomOf = 15676;
public static final int ConstraintSet_layout_constraintBaseline_toTopOf = 15677;
public static final int ConstraintSet_layout_constraintBottom_creator = 15678;
public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 15679;
public static final int ConstraintSet_layout_constraintBottom_toTopOf = 15680;
public static final int ConstraintSet_layout_constraintCircle = 15681;
public static final int ConstraintSet_layout_constraintCircleAngle = 15682;
public static final int ConstraintSet_layout_constraintCircleRadius = 15683;
public static final int ConstraintSet_layout_constraintDimensionRatio = 15684;
public static final int ConstraintSet_layout_constraintEnd_toEndOf = 15685;
public static final int ConstraintSet_layout_constraintEnd_toStartOf = 15686;
public static final int ConstraintSet_layout_constraintGuide_begin = 15687;
public static final int ConstraintSet_layout_constraintGuide_end = 15688;
public static final int ConstraintSet_layout_constraintGuide_percent = 15689;
public static final int ConstraintSet_layout_constraintHeight_default = 15690;
public static final int ConstraintSet_layout_constraintHeight_max = 15691;
public static final int ConstraintSet_layout_constraintHeight_min = 15692;
public static final int ConstraintSet_layout_constraintHeight_percent = 15693;
public static final int ConstraintSet_layout_constraintHorizontal_bias = 15694;
public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 15695;
public static final int ConstraintSet_layout_constraintHorizontal_weight = 15696;
public static final int ConstraintSet_layout_constraintLeft_creator = 15697;
public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 15698;
public static final int ConstraintSet_layout_constraintLeft_toRightOf = 15699;
public static final int ConstraintSet_layout_constraintRight_creator = 15700;
public static final int ConstraintSet_layout_constraintRight_toLeftOf = 15701;
public static final int ConstraintSet_layout_constraintRight_toRightOf = 15702;
public static final int ConstraintSet_layout_constraintStart_toEndOf = 15703;
public static final int ConstraintSet_layout_constraintStart_toStartOf = 15704;
public static final int ConstraintSet_layout_constraintTag = 15705;
public static final int ConstraintSet_layout_constraintTop_creator = 15706;
public static final int ConstraintSet_layout_constraintTop_toBottomOf = 15707;
public static final int ConstraintSet_layout_constraintTop_toTopOf = 15708;
public static final int ConstraintSet_layout_constraintVertical_bias = 15709;
public static final int ConstraintSet_layout_constraintVertical_chainStyle = 15710;
public static final int ConstraintSet_layout_constraintVertical_weight = 15711;
public static final int ConstraintSet_layout_constraintWidth_default = 15712;
public static final int ConstraintSet_layout_constraintWidth_max = 15713;
public static final int ConstraintSet_layout_constraintWidth_min = 15714;
public static final int ConstraintSet_layout_constraintWidth_percent = 15715;
public static final int ConstraintSet_layout_editor_absoluteX = 15716;
public static final int ConstraintSet_layout_editor_absoluteY = 15717;
public static final int ConstraintSet_layout_goneMarginBaseline = 15718;
public static final int ConstraintSet_layout_goneMarginBottom = 15719;
public static final int ConstraintSet_layout_goneMarginEnd = 15720;
public static final int ConstraintSet_layout_goneMarginLeft = 15721;
public static final int ConstraintSet_layout_goneMarginRight = 15722;
public static final int ConstraintSet_layout_goneMarginStart = 15723;
public static final int ConstraintSet_layout_goneMarginTop = 15724;
public static final int ConstraintSet_layout_marginBaseline = 15725;
public static final int ConstraintSet_layout_wrapBehaviorInParent = 15726;
public static final int ConstraintSet_motionProgress = 15727;
public static final int ConstraintSet_motionStagger = 15728;
public static final int ConstraintSet_pathMotionArc = 15729;
public static final int ConstraintSet_pivotAnchor = 15730;
public static final int ConstraintSet_polarRelativeTo = 15731;
public static final int ConstraintSet_quantizeMotionSteps = 15732;
public static final int ConstraintSet_transitionEasing = 15733;
public static final int ConstraintSet_transitionPathRotate = 15734;
/**
 * Within this group the numbers run without gaps from 15257 to 15381 in listed order. The android_
 * entries come first, from 15257 to 15283.
 */
public static final int Constraint_android_alpha = 15257;
public static final int Constraint_android_elevation = 15258;
public static final int Constraint_android_id = 15259;
public static final int Constraint_android_layout_height = 15260;
public static final int Constraint_android_layout_marginBottom = 15261;
public static final int Constraint_android_layout_marginEnd = 15262;
public static final int Constraint_android_layout_marginLeft = 15263;
public static final int Constraint_android_layout_marginRight = 15264;
public static final int Constraint_android_layout_marginStart = 15265;
public static final int Constraint_android_layout_marginTop = 15266;
public static final int Constraint_android_layout_width = 15267;
public static final int Constraint_android_maxHeight = 15268;
public static final int Constraint_android_maxWidth = 15269;
public static final int Constraint_android_minHeight = 15270;
public static final int Constraint_android_minWidth = 15271;
public static final int Constraint_android_orientation = 15272;
public static final int Constraint_android_rotation = 15273;
public static final int Constraint_android_rotationX = 15274;
public static final int Constraint_android_rotationY = 15275;
public static final int Constraint_android_scaleX = 15276;
public static final int Constraint_android_scaleY = 15277;
public static final int Constraint_android_transformPivotX = 15278;
public static final int Constraint_android_transformPivotY = 15279;
public static final int Constraint_android_translationX = 15280;
public static final int Constraint_android_translationY = 15281;
public static final int Constraint_android_translationZ = 15282;
public static final int Constraint_android_visibility = 15283;
public static final int Constraint_animateCircleAngleTo = 15284;
/**
 * animateRelativeTo (15285) and animate_relativeTo (15286) are separate constants with different
 * values, not aliases. Switching from one name to the other changes which number the caller gets.
 */
public static final int Constraint_animateRelativeTo = 15285;
public static final int Constraint_animate_relativeTo = 15286;
public static final int Constraint_barrierAllowsGoneWidgets = 15287;
public static final int Constraint_barrierDirection = 15288;
public static final int Constraint_barrierMargin = 15289;
public static final int Constraint_chainUseRtl = 15290;
public static final int Constraint_constraint_referenced_ids = 15291;
public static final int Constraint_constraint_referenced_tags = 15292;
public static final int Constraint_drawPath = 15293;
public static final int Constraint_flow_firstHorizontalBias = 15294;
public static final int Constraint_flow_firstHorizontalStyle = 15295;
public static final int Constraint_flow_firstVerticalBias = 15296;
public static final int Constraint_flow_firstVerticalStyle = 15297;
public static final int Constraint_flow_horizontalAlign = 15298;
public static final int Constraint_flow_horizontalBias = 15299;
public static final int Constraint_flow_horizontalGap = 15300;
public static final int Constraint_flow_horizontalStyle = 15301;
public static final int Constraint_flow_lastHorizontalBias = 15302;
public static final int Constraint_flow_lastHorizontalStyle = 15303;
public static final int Constraint_flow_lastVerticalBias = 15304;
public static final int Constraint_flow_lastVerticalStyle = 15305;
public static final int Constraint_flow_maxElementsWrap = 15306;
public static final int Constraint_flow_verticalAlign = 15307;
public static final int Constraint_flow_verticalBias = 15308;
public static final int Constraint_flow_verticalGap = 15309;
public static final int Constraint_flow_verticalStyle = 15310;
public static final int Constraint_flow_wrapMode = 15311;
public static final int Constraint_guidelineUseRtl = 15312;
public static final int Constraint_layout_constrainedHeight = 15313;
public static final int Constraint_layout_constrainedWidth = 15314;
public static final int Constraint_layout_constraintBaseline_creator = 15315;
public static final int Constraint_layout_constraintBaseline_toBaselineOf = 15316;
public static final int Constraint_layout_constraintBaseline_toBottomOf = 15317;
public static final int Constraint_layout_constraintBaseline_toTopOf = 15318;
public static final int Constraint_layout_constraintBottom_creator = 15319;
public static final int Constraint_layout_constraintBottom_toBottomOf = 15320;
public static final int Constraint_layout_constraintBottom_toTopOf = 15321;
public static final int Constraint_layout_constraintCircle = 15322;
public static final int Constraint_layout_constraintCircleAngle = 15323;
public static final int Constraint_layout_constraintCircleRadius = 15324;
public static final int Constraint_layout_constraintDimensionRatio = 15325;
public static final int Constraint_layout_constraintEnd_toEndOf = 15326;
public static final int Constraint_layout_constraintEnd_toStartOf = 15327;
public static final int Constraint_layout_constraintGuide_begin = 15328;
public static final int Constraint_layout_constraintGuide_end = 15329;
public static final int Constraint_layout_constraintGuide_percent = 15330;
/**
 * layout_constraintHeight and layout_constraintWidth (15354) stand apart from their _default,
 * _max, _min and _percent variants. None of the six has a ConstraintSet_ counterpart.
 */
public static final int Constraint_layout_constraintHeight = 15331;
public static final int Constraint_layout_constraintHeight_default = 15332;
public static final int Constraint_layout_constraintHeight_max = 15333;
public static final int Constraint_layout_constraintHeight_min = 15334;
public static final int Constraint_layout_constraintHeight_percent = 15335;
public static final int Constraint_layout_constraintHorizontal_bias = 15336;
public static final int Constraint_layout_constraintHorizontal_chainStyle = 15337;
public static final int Constraint_layout_constraintHorizontal_weight = 15338;
public static final int Constraint_layout_constraintLeft_creator = 15339;
public static final int Constraint_layout_constraintLeft_toLeftOf = 15340;
public static final int Constraint_layout_constraintLeft_toRightOf = 15341;
public static final int Constraint_layout_constraintRight_creator = 15342;
public static final int Constraint_layout_constraintRight_toLeftOf = 15343;
public static final int Constraint_layout_constraintRight_toRightOf = 15344;
public static final int Constraint_layout_constraintStart_toEndOf = 15345;
public static final int Constraint_layout_constraintStart_toStartOf = 15346;
public static final int Constraint_layout_constraintTag = 15347;
public static final int Constraint_layout_constraintTop_creator = 15348;
public static final int Constraint_layout_constraintTop_toBottomOf = 15349;
public static final int Constraint_layout_constraintTop_toTopOf = 15350;
public static final int Constraint_layout_constraintVertical_bias = 15351;
public static final int Constraint_layout_constraintVertical_chainStyle = 15352;
public static final int Constraint_layout_constraintVertical_weight = 15353;
public static final int Constraint_layout_constraintWidth = 15354;
public static final int Constraint_layout_constraintWidth_default = 15355;
public static final int Constraint_layout_constraintWidth_max = 15356;
public static final int Constraint_layout_constraintWidth_min = 15357;
public static final int Constraint_layout_constraintWidth_percent = 15358;
public static final int Constraint_layout_editor_absoluteX = 15359;
public static final int Constraint_layout_editor_absoluteY = 15360;
public static final int Constraint_layout_goneMarginBaseline = 15361;
public static final int Constraint_layout_goneMarginBottom = 15362;
public static final int Constraint_layout_goneMarginEnd = 15363;
public static final int Constraint_layout_goneMarginLeft = 15364;
public static final int Constraint_layout_goneMarginRight = 15365;
public static final int Constraint_layout_goneMarginStart = 15366;
public static final int Constraint_layout_goneMarginTop = 15367;
public static final int Constraint_layout_marginBaseline = 15368;
public static final int Constraint_layout_wrapBehaviorInParent = 15369;
public static final int Constraint_motionProgress = 15370;
public static final int Constraint_motionStagger = 15371;
public static final int Constraint_pathMotionArc = 15372;
public static final int Constraint_pivotAnchor = 15373;
public static final int Constraint_polarRelativeTo = 15374;
/**
 * quantizeMotionInterpolator, quantizeMotionPhase, transformPivotTarget and visibilityMode appear
 * only in this group. ConstraintSet_ has quantizeMotionSteps alone.
 */
public static final int Constraint_quantizeMotionInterpolator = 15375;
public static final int Constraint_quantizeMotionPhase = 15376;
public static final int Constraint_quantizeMotionSteps = 15377;
public static final int Constraint_transformPivotTarget = 15378;
public static final int Constraint_transitionEasing = 15379;
public static final int Constraint_transitionPathRotate = 15380;
public static final int Constraint_visibilityMode = 15381;
/**
 * From here the numbers run without gaps across groups: CoolIndicator ends at 15737,
 * CoordinatorLayout takes 15738–15746 and CropImageView starts at 15747. An entry added in the
 * middle would shift every later value.
 */
public static final int CoolIndicator_shiftDuration = 15735;
public static final int CoolIndicator_shiftInterpolator = 15736;
public static final int CoolIndicator_wrapShiftDrawable = 15737;
/**
 * The CoordinatorLayout_Layout_ entries (15740–15746) are listed before CoordinatorLayout_keylines
 * and CoordinatorLayout_statusBarBackground, yet they take the higher numbers. The two
 * CoordinatorLayout_ entries are 15738 and 15739.
 */
public static final int CoordinatorLayout_Layout_android_layout_gravity = 15740;
public static final int CoordinatorLayout_Layout_layout_anchor = 15741;
public static final int CoordinatorLayout_Layout_layout_anchorGravity = 15742;
public static final int CoordinatorLayout_Layout_layout_behavior = 15743;
public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 15744;
public static final int CoordinatorLayout_Layout_layout_insetEdge = 15745;
public static final int CoordinatorLayout_Layout_layout_keyline = 15746;
public static final int CoordinatorLayout_keylines = 15738;
public static final int CoordinatorLayout_statusBarBackground = 15739;
public static final int CropImageView_highlightColor = 15747;
public static final int CropImageView_showHandles = 15748;
public static final int CropImageView_showThirds = 15749;
public static final int CustomAttribute_attributeName = 15750;
public static final int CustomAttribute_customBoolean = 15751;
public static final int CustomAttribute_customColorDrawableValue = 15752;
public static final int CustomAttribute_customColorValue = 15753;
public static final int CustomAttribute_customDimension = 15754;
public static final int CustomAttribute_customFloatValue = 15755;
public static final int CustomAttribute_customIntegerValue = 15756;
public static final int CustomAttribute_customPixelDimension = 15757;
public static final int CustomAttribute_customReference = 15758;
public static final int CustomAttribute_customStringValue = 15759;
public static final int CustomAttribute_methodName = 15760;
public static final int CustomSearchView_searchHint = 15761;
public static final int CustomSearchView_searchViewFocusable = 15762;
public static final int CustomSearchView_searchViewbackground = 15763;
public static final int CustomTitleBar_isBack = 15764;
public static final int CustomTitleBar_isImmersive = 15765;
public static final int CustomTitleBar_isLine = 15766;
public static final int CustomTitleBar_leftBackBg = 15767;
public static final int CustomTitleBar_leftIcon = 15768;
public static final int CustomTitleBar_leftIconPadding = 15769;
public static final int CustomTitleBar_lineBgColor = 15770;
public static final int CustomTitleBar_lineHight = 15771;
public static final int CustomTitleBar_rightColor = 15772;
public static final int CustomTitleBar_rightIcon = 15773;
public static final int CustomTitleBar_rightSecondBg = 15774;
public static final int CustomTitleBar_rightSecondIcon = 15775;
public static final int CustomTitleBar_rightSecondTitle = 15776;
public static final int CustomTitleBar_rightTitle = 15777;
public static final int CustomTitleBar_rightTitleBG = 15778;
public static final int CustomTitleBar_title = 15779;
public static final int CustomTitleBar_titleBarBgColor = 15780;
public static final int CustomTitleBar_titleBg = 15781;
public static final int CustomTitleBar_titleColor = 15782;
public static final int CustomTitleBar_titleHeight = 15783;
public static final int CustomTitleBar_titleLeftPadding = 15784;
public static final int CustomTitleBar_titleRightPadding = 15785;
public static final int CustomTitleBar_titleTextGravity = 15786;
public static final int DesignTheme_bottomSheetDialogTheme = 15787;
public static final int DesignTheme_bottomSheetStyle = 15788;
public static final int DesignTheme_textColorError = 15789;
public static final int DialogStyle_buttonBackgroundColorFocused = 15790;
public static final int DialogStyle_buttonBackgroundColorNormal = 15791;
public static final int DialogStyle_buttonBackgroundColorPressed = 15792;
public static final int DialogStyle_buttonSeparatorColor = 15793;
public static final int DialogStyle_buttonTextColor = 15794;
public static final int DialogStyle_dialogBackground = 15795;
public static final int DialogStyle_listItemColorFocused = 15796;
public static final int DialogStyle_listItemColorNormal = 15797;
public static final int DialogStyle_listItemColorPressed = 15798;
public static final int DialogStyle_listItemSeparatorColor = 15799;
public static final int DialogStyle_messageTextColor = 15800;
public static final int DialogStyle_titleSeparatorColor = 15801;
public static final int DialogStyle_titleTextColors = 15802;
public static final int DownLoadProgressBar_download_progress_reached_color = 15803;
public static final int DownLoadProgressBar_download_progress_text_color = 15804;
public static final int DownLoadProgressBar_download_progress_text_content = 15805;
public static final int DownLoadProgressBar_download_progress_text_size = 15806;
public static final int DownLoadProgressBar_download_progress_unreached_color = 15807;
public static final int DownLoadProgressBar_progress_current = 15808;
public static final int DownLoadProgressBar_progress_max = 15809;
public static final int DownloadProgressButton_progress_btn_background_color = 15810;
public static final int DownloadProgressButton_progress_btn_background_second_color = 15811;
public static final int DownloadProgressButton_progress_btn_ball_style = 15812;
public static final int DownloadProgressButton_progress_btn_border_width = 15813;
public static final int DownloadProgressButton_progress_btn_radius = 15814;
public static final int DownloadProgressButton_progress_btn_text_color = 15815;
public static final int DownloadProgressButton_progress_btn_text_cover_color = 15816;
public static final int DrawerArrowToggle_arrowHeadLength = 15817;
public static final int DrawerArrowToggle_arrowShaftLength = 15818;
public static final int DrawerArrowToggle_barLength = 15819;
public static final int DrawerArrowToggle_color = 15820;
public static final int DrawerArrowToggle_drawableSize = 15821;
public static final int DrawerArrowToggle_gapBetweenBars = 15822;
public static final int DrawerArrowToggle_spinBars = 15823;
public static final int DrawerArrowToggle_thickness = 15824;
public static final int DropBoxHeader_dhDrawable1 = 15825;
public static final int DropBoxHeader_dhDrawable2 = 15826;
public static final int DropBoxHeader_dhDrawable3 = 15827;
public static final int EditImageViewStyle_line_color = 15828;
public static final int EditImageViewStyle_line_width = 15829;
public static final int EditItemView_clickImageEnable = 15830;
public static final int EditItemView_clickLableEnable = 15831;
public static final int EditItemView_clickValueEnable = 15832;
public static final int EditItemView_imageRes = 15833;
public static final int EditItemView_inputEnable = 15834;
public static final int EditItemView_lableColor = 15835;
public static final int EditItemView_lablePercent = 15836;
public static final int EditItemView_lableSizeSp = 15837;
public static final int EditItemView_lableText = 15838;
public static final int EditItemView_lableWidthDp = 15839;
/**
 * mt_showDivider (15840) and showDivider (15841) are distinct constants. Code that reads one does
 * not see the other.
 */
public static final int EditItemView_mt_showDivider = 15840;
public static final int EditItemView_showDivider = 15841;
public static final int EditItemView_showImage = 15842;
public static final int EditItemView_showLine = 15843;
public static final int EditItemView_showStar = 15844;
public static final int EditItemView_valueColor = 15845;
public static final int EditItemView_valueHint = 15846;
public static final int EditItemView_valueSizeSp = 15847;
public static final int EditItemView_valueText = 15848;
/**
 * EditItemView2 is a separate group with its own value_ names. Its numbers (15849–15855) follow
 * straight after EditItemView's last entry, valueText at 15848, and share none with it.
 */
public static final int EditItemView2_mt_ui_value_gravity = 15849;
public static final int EditItemView2_value_background = 15850;
public static final int EditItemView2_value_hint = 15851;
public static final int EditItemView2_value_text = 15852;
public static final int EditItemView2_value_textBold = 15853;
public static final int EditItemView2_value_textColor = 15854;
public static final int EditItemView2_value_textSize = 15855;
/**
 * This group has a single constant, so 15856 is the whole of its range.
 */
public static final int EncryptedEditText_entrypte_type = 15856;
/**
 * The last group here, running from 15857 to 15863. The names are used as they stand, so a caller
 * must spell each one exactly as written.
 */
public static final int ExpandableTextView_animDuration = 15857;
public static final int ExpandableTextView_collapseDrawable = 15858;
public static final int ExpandableTextView_collapseExpandGrarity = 15859;
public static final int ExpandableTextView_collapseExpandTextColor = 15860;
public static final int ExpandableTextView_collapseExpandTextSize = 15861;
public static final int ExpandableTextView_contentTextColor = 15862;
public static final int ExpandableTextView_contentTextSize = 15863;
  }
}
