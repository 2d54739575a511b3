package com.evberia.module.weiwo.module_weiwo_voice;

/**
 * Styleable resource ID constants for a range of custom view attribute sets.
 */
public final class R2 {
  /**
   * Every value in this class is one more than the value above it, running without a gap from
   * 0x41EC to 0x432F. That is 0x432F - 0x41EC + 1 = 324 constants, one per line. Names are ordered
   * character by character in plain ASCII, so uppercase letters sort before lowercase ones.
   * Because the run is sorted and gap-free, adding a name in the middle while keeping both
   * properties moves every later value up by one. Any code that stored or compared a raw number
   * would then point at a different attribute.
   */
  public static final class styleable {
    /**
     * These are static final ints set from literals, so they are compile-time constants. javac
     * copies the number into every class that reads one of them, rather than reading the field at
     * run time. A changed value only reaches a caller once that caller is recompiled. Being
     * constants, they can also appear as annotation arguments and switch case labels, which a
     * non-final field cannot.
     */
    public static final int QMUIRoundButton_qmui_radiusTopLeft = 0x41EC;
    public static final int QMUIRoundButton_qmui_radiusTopRight = 0x41ED;
    /**
     * Groups QMUIRoundFrameLayout, QMUIRoundLinearLayout and QMUIRoundRelativeLayout each hold the
     * same nine qmui_ attributes. Each group spans nine values: 0x41EE to 0x41F6, then 0x41F7 to
     * 0x41FF, then 0x4200 to 0x4208. The same attribute in neighbouring groups therefore differs
     * by 9. For example, borderColor is 0x41EF, 0x41F8 and 0x4201.
     */
    public static final int QMUIRoundFrameLayout_qmui_backgroundColor = 0x41EE;
    public static final int QMUIRoundFrameLayout_qmui_borderColor = 0x41EF;
    public static final int QMUIRoundFrameLayout_qmui_borderWidth = 0x41F0;
    public static final int QMUIRoundFrameLayout_qmui_isRadiusAdjustBounds = 0x41F1;
    public static final int QMUIRoundFrameLayout_qmui_radius = 0x41F2;
    public static final int QMUIRoundFrameLayout_qmui_radiusBottomLeft = 0x41F3;
    public static final int QMUIRoundFrameLayout_qmui_radiusBottomRight = 0x41F4;
    public static final int QMUIRoundFrameLayout_qmui_radiusTopLeft = 0x41F5;
    public static final int QMUIRoundFrameLayout_qmui_radiusTopRight = 0x41F6;
    public static final int QMUIRoundLinearLayout_qmui_backgroundColor = 0x41F7;
    public static final int QMUIRoundLinearLayout_qmui_borderColor = 0x41F8;
    public static final int QMUIRoundLinearLayout_qmui_borderWidth = 0x41F9;
    public static final int QMUIRoundLinearLayout_qmui_isRadiusAdjustBounds = 0x41FA;
    public static final int QMUIRoundLinearLayout_qmui_radius = 0x41FB;
    public static final int QMUIRoundLinearLayout_qmui_radiusBottomLeft = 0x41FC;
    public static final int QMUIRoundLinearLayout_qmui_radiusBottomRight = 0x41FD;
    public static final int QMUIRoundLinearLayout_qmui_radiusTopLeft = 0x41FE;
    public static final int QMUIRoundLinearLayout_qmui_radiusTopRight = 0x41FF;
    public static final int QMUIRoundRelativeLayout_qmui_backgroundColor = 0x4200;
    public static final int QMUIRoundRelativeLayout_qmui_borderColor = 0x4201;
    public static final int QMUIRoundRelativeLayout_qmui_borderWidth = 0x4202;
    public static final int QMUIRoundRelativeLayout_qmui_isRadiusAdjustBounds = 0x4203;
    public static final int QMUIRoundRelativeLayout_qmui_radius = 0x4204;
    public static final int QMUIRoundRelativeLayout_qmui_radiusBottomLeft = 0x4205;
    public static final int QMUIRoundRelativeLayout_qmui_radiusBottomRight = 0x4206;
    public static final int QMUIRoundRelativeLayout_qmui_radiusTopLeft = 0x4207;
    public static final int QMUIRoundRelativeLayout_qmui_radiusTopRight = 0x4208;
    /**
     * android_-prefixed entries sort ahead of the qmui_ ones in the same group because 'a'
     * precedes 'q'. Here that is textSize at 0x4209, before qmui_tab_has_indicator at 0x420A. The
     * same ordering puts the android_ entries first in Slider, SearchView and RecyclerView.
     */
    public static final int QMUITabSegment_android_textSize = 0x4209;
    public static final int QMUITabSegment_qmui_tab_has_indicator = 0x420A;
    public static final int QMUITabSegment_qmui_tab_icon_position = 0x420B;
    public static final int QMUITabSegment_qmui_tab_indicator_height = 0x420C;
    public static final int QMUITabSegment_qmui_tab_indicator_top = 0x420D;
    public static final int QMUITabSegment_qmui_tab_mode = 0x420E;
    public static final int QMUITabSegment_qmui_tab_space = 0x420F;
    public static final int QMUITabSegment_qmui_tab_typeface_provider = 0x4210;
    public static final int QMUITextAppearance_android_shadowColor = 0x4211;
    public static final int QMUITextAppearance_android_shadowDx = 0x4212;
    public static final int QMUITextAppearance_android_shadowDy = 0x4213;
    public static final int QMUITextAppearance_android_shadowRadius = 0x4214;
    public static final int QMUITextAppearance_android_textColor = 0x4215;
    public static final int QMUITextAppearance_android_textColorHint = 0x4216;
    public static final int QMUITextAppearance_android_textSize = 0x4217;
    public static final int QMUITextAppearance_android_textStyle = 0x4218;
    public static final int QMUITextAppearance_android_typeface = 0x4219;
    /**
     * textAllCaps carries no android_ prefix and so sorts after all the android_ entries of
     * QMUITextAppearance. SkinTextAppearance repeats the same ten suffixes in the same order, from
     * 0x430D to 0x4316. Each appearance group spans ten values.
     */
    public static final int QMUITextAppearance_textAllCaps = 0x421A;
    public static final int QMUITextCommonStyleDef_android_background = 0x421B;
    public static final int QMUITextCommonStyleDef_android_drawablePadding = 0x421C;
    public static final int QMUITextCommonStyleDef_android_ellipsize = 0x421D;
    public static final int QMUITextCommonStyleDef_android_gravity = 0x421E;
    public static final int QMUITextCommonStyleDef_android_lineSpacingExtra = 0x421F;
    public static final int QMUITextCommonStyleDef_android_maxLines = 0x4220;
    public static final int QMUITextCommonStyleDef_android_paddingBottom = 0x4221;
    public static final int QMUITextCommonStyleDef_android_paddingLeft = 0x4222;
    public static final int QMUITextCommonStyleDef_android_paddingRight = 0x4223;
    public static final int QMUITextCommonStyleDef_android_paddingTop = 0x4224;
    public static final int QMUITextCommonStyleDef_android_singleLine = 0x4225;
    public static final int QMUITextCommonStyleDef_android_textColor = 0x4226;
    public static final int QMUITextCommonStyleDef_android_textColorHint = 0x4227;
    public static final int QMUITextCommonStyleDef_android_textSize = 0x4228;
    public static final int QMUITextCommonStyleDef_android_textStyle = 0x4229;
    public static final int QMUITopBar_qmui_topbar_bg_color = 0x422A;
    public static final int QMUITopBar_qmui_topbar_image_btn_height = 0x422B;
    public static final int QMUITopBar_qmui_topbar_image_btn_width = 0x422C;
    public static final int QMUITopBar_qmui_topbar_left_back_drawable_id = 0x422D;
    public static final int QMUITopBar_qmui_topbar_need_separator = 0x422E;
    public static final int QMUITopBar_qmui_topbar_separator_color = 0x422F;
    public static final int QMUITopBar_qmui_topbar_separator_height = 0x4230;
    public static final int QMUITopBar_qmui_topbar_subtitle_color = 0x4231;
    public static final int QMUITopBar_qmui_topbar_subtitle_text_size = 0x4232;
    public static final int QMUITopBar_qmui_topbar_text_btn_color_state_list = 0x4233;
    public static final int QMUITopBar_qmui_topbar_text_btn_padding_horizontal = 0x4234;
    public static final int QMUITopBar_qmui_topbar_text_btn_text_size = 0x4235;
    public static final int QMUITopBar_qmui_topbar_title_color = 0x4236;
    public static final int QMUITopBar_qmui_topbar_title_container_padding_horizontal = 0x4237;
    public static final int QMUITopBar_qmui_topbar_title_gravity = 0x4238;
    public static final int QMUITopBar_qmui_topbar_title_margin_horizontal_when_no_btn_aside = 0x4239;
    public static final int QMUITopBar_qmui_topbar_title_text_size = 0x423A;
    public static final int QMUITopBar_qmui_topbar_title_text_size_with_subtitle = 0x423B;
    /**
     * QRCodeView is the largest group in this range. It runs from 0x423C to 0x425D, which is 0x5D
     * - 0x3C + 1 = 34 entries. Its names share the qrcv_ prefix, so within the group they sort by
     * the text after that prefix. barCodeTipText precedes barcodeRectHeight because 'C' sorts
     * before 'c'.
     */
    public static final int QRCodeView_qrcv_animTime = 0x423C;
    public static final int QRCodeView_qrcv_barCodeTipText = 0x423D;
    public static final int QRCodeView_qrcv_barcodeRectHeight = 0x423E;
    public static final int QRCodeView_qrcv_borderColor = 0x423F;
    public static final int QRCodeView_qrcv_borderSize = 0x4240;
    public static final int QRCodeView_qrcv_cornerColor = 0x4241;
    public static final int QRCodeView_qrcv_cornerDisplayType = 0x4242;
    public static final int QRCodeView_qrcv_cornerLength = 0x4243;
    public static final int QRCodeView_qrcv_cornerSize = 0x4244;
    public static final int QRCodeView_qrcv_customGridScanLineDrawable = 0x4245;
    public static final int QRCodeView_qrcv_customScanLineDrawable = 0x4246;
    public static final int QRCodeView_qrcv_isAutoZoom = 0x4247;
    public static final int QRCodeView_qrcv_isBarcode = 0x4248;
    public static final int QRCodeView_qrcv_isOnlyDecodeScanBoxArea = 0x4249;
    public static final int QRCodeView_qrcv_isScanLineReverse = 0x424A;
    public static final int QRCodeView_qrcv_isShowDefaultGridScanLineDrawable = 0x424B;
    public static final int QRCodeView_qrcv_isShowDefaultScanLineDrawable = 0x424C;
    public static final int QRCodeView_qrcv_isShowLocationPoint = 0x424D;
    public static final int QRCodeView_qrcv_isShowTipBackground = 0x424E;
    public static final int QRCodeView_qrcv_isShowTipTextAsSingleLine = 0x424F;
    public static final int QRCodeView_qrcv_isTipTextBelowRect = 0x4250;
    public static final int QRCodeView_qrcv_maskColor = 0x4251;
    public static final int QRCodeView_qrcv_qrCodeTipText = 0x4252;
    public static final int QRCodeView_qrcv_rectWidth = 0x4253;
    public static final int QRCodeView_qrcv_scanLineColor = 0x4254;
    public static final int QRCodeView_qrcv_scanLineMargin = 0x4255;
    public static final int QRCodeView_qrcv_scanLineSize = 0x4256;
    public static final int QRCodeView_qrcv_tipBackgroundColor = 0x4257;
    public static final int QRCodeView_qrcv_tipTextColor = 0x4258;
    public static final int QRCodeView_qrcv_tipTextMargin = 0x4259;
    public static final int QRCodeView_qrcv_tipTextSize = 0x425A;
    public static final int QRCodeView_qrcv_toolbarHeight = 0x425B;
    public static final int QRCodeView_qrcv_topOffset = 0x425C;
    public static final int QRCodeView_qrcv_verticalBias = 0x425D;
    /**
     * QuickAlphabeticBar follows QRCodeView because 'R' precedes 'u' at the second character. It
     * is a one-entry group at 0x425E.
     */
    public static final int QuickAlphabeticBar_items = 0x425E;
    /**
     * RCAttrs, RCImageView and RCRelativeLayout carry the same nine attribute suffixes, each at
     * its own value. Their first entries are 0x425F, 0x4268 and 0x4271, nine apart. So
     * clip_background is 0x425F, 0x4268 or 0x4271 depending on the group. The group prefix must
     * match the view being read; a constant from a sibling group names a different attribute.
     */
    public static final int RCAttrs_clip_background = 0x425F;
    public static final int RCAttrs_round_as_circle = 0x4260;
    public static final int RCAttrs_round_corner = 0x4261;
    public static final int RCAttrs_round_corner_bottom_left = 0x4262;
    public static final int RCAttrs_round_corner_bottom_right = 0x4263;
    public static final int RCAttrs_round_corner_top_left = 0x4264;
    public static final int RCAttrs_round_corner_top_right = 0x4265;
    public static final int RCAttrs_stroke_color = 0x4266;
    public static final int RCAttrs_stroke_width = 0x4267;
    public static final int RCImageView_clip_background = 0x4268;
    public static final int RCImageView_round_as_circle = 0x4269;
    public static final int RCImageView_round_corner = 0x426A;
    public static final int RCImageView_round_corner_bottom_left = 0x426B;
    public static final int RCImageView_round_corner_bottom_right = 0x426C;
    public static final int RCImageView_round_corner_top_left = 0x426D;
    public static final int RCImageView_round_corner_top_right = 0x426E;
    public static final int RCImageView_stroke_color = 0x426F;
    public static final int RCImageView_stroke_width = 0x4270;
    public static final int RCRelativeLayout_clip_background = 0x4271;
    public static final int RCRelativeLayout_round_as_circle = 0x4272;
    public static final int RCRelativeLayout_round_corner = 0x4273;
    public static final int RCRelativeLayout_round_corner_bottom_left = 0x4274;
    public static final int RCRelativeLayout_round_corner_bottom_right = 0x4275;
    public static final int RCRelativeLayout_round_corner_top_left = 0x4276;
    public static final int RCRelativeLayout_round_corner_top_right = 0x4277;
    public static final int RCRelativeLayout_stroke_color = 0x4278;
    public static final int RCRelativeLayout_stroke_width = 0x4279;
    /**
     * RadialViewGroup follows all three RC groups for the same reason. The uppercase 'C' of "RC"
     * sorts before the lowercase 'a' of "Ra". So every name starting "RC" comes first, and the
     * next value after the last RC entry (0x4279) is 0x427A.
     */
    public static final int RadialViewGroup_materialCircleRadius = 0x427A;
    public static final int RangeSlider_minSeparation = 0x427B;
    public static final int RangeSlider_values = 0x427C;
    /**
     * RecycleListView sorts before RecyclerView because 'L' (0x4C) precedes 'r' (0x72), even
     * though "Recycler" reads as the shorter word. The two groups do not interleave.
     * RecycleListView takes 0x427D and 0x427E, and RecyclerView starts at 0x427F.
     */
    public static final int RecycleListView_paddingBottomNoButtons = 0x427D;
    public static final int RecycleListView_paddingTopNoTitle = 0x427E;
    public static final int RecyclerView_android_clipToPadding = 0x427F;
    public static final int RecyclerView_android_descendantFocusability = 0x4280;
    public static final int RecyclerView_android_orientation = 0x4281;
    public static final int RecyclerView_fastScrollEnabled = 0x4282;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 0x4283;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 0x4284;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 0x4285;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 0x4286;
    public static final int RecyclerView_layoutManager = 0x4287;
    public static final int RecyclerView_reverseLayout = 0x4288;
    public static final int RecyclerView_spanCount = 0x4289;
    public static final int RecyclerView_stackFromEnd = 0x428A;
    /**
     * Each RightIconLeftTitleView attribute name repeats the group name as its own prefix. They
     * still sort by the full string: RightIconLeftTitleRightIcon precedes
     * RightIconLeftTitleRightIconHeight, because a prefix sorts before any longer name.
     */
    public static final int RightIconLeftTitleView_RightIconLeftTitleBackground = 0x428B;
    public static final int RightIconLeftTitleView_RightIconLeftTitleIsBold = 0x428C;
    public static final int RightIconLeftTitleView_RightIconLeftTitleRightIcon = 0x428D;
    public static final int RightIconLeftTitleView_RightIconLeftTitleRightIconHeight = 0x428E;
    public static final int RightIconLeftTitleView_RightIconLeftTitleRightIconWidth = 0x428F;
    public static final int RightIconLeftTitleView_RightIconLeftTitleText = 0x4290;
    public static final int RightIconLeftTitleView_RightIconLeftTitleTextColor = 0x4291;
    public static final int RightIconLeftTitleView_RightIconLeftTitleTextSize = 0x4292;
    public static final int RightTopBadge_badgeBackground = 0x4293;
    public static final int RightTopBadge_badgeIconSrc = 0x4294;
    public static final int RightTopBadge_badgeText = 0x4295;
    public static final int RightTopBadge_badgeTextColor = 0x4296;
    public static final int RightTopBadge_badgeTextSize = 0x4297;
    /**
     * Every RoundProgressBar attribute carries the mt_ prefix, so the group sorts internally by
     * the text after mt_. It spans 0x4298 to 0x429F, eight entries.
     */
    public static final int RoundProgressBar_mt_max = 0x4298;
    public static final int RoundProgressBar_mt_roundColor = 0x4299;
    public static final int RoundProgressBar_mt_roundProgressColor = 0x429A;
    public static final int RoundProgressBar_mt_roundWidth = 0x429B;
    public static final int RoundProgressBar_mt_style = 0x429C;
    public static final int RoundProgressBar_mt_textColor = 0x429D;
    public static final int RoundProgressBar_mt_textIsDisplayable = 0x429E;
    public static final int RoundProgressBar_mt_textSize = 0x429F;
    public static final int ScrimInsetsFrameLayout_insetForeground = 0x42A0;
    /**
     * ScrollingViewBehavior_Layout is a single name containing an underscore before
     * behavior_overlapTop. The split between group and attribute is not marked anywhere in the
     * constant. Only the sort position (0x42A1) tells it apart from ScrimInsetsFrameLayout at
     * 0x42A0.
     */
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 0x42A1;
    public static final int SearchView_android_focusable = 0x42A2;
    public static final int SearchView_android_imeOptions = 0x42A3;
    public static final int SearchView_android_inputType = 0x42A4;
    public static final int SearchView_android_maxWidth = 0x42A5;
    public static final int SearchView_closeIcon = 0x42A6;
    public static final int SearchView_commitIcon = 0x42A7;
    public static final int SearchView_defaultQueryHint = 0x42A8;
    public static final int SearchView_goIcon = 0x42A9;
    public static final int SearchView_iconifiedByDefault = 0x42AA;
    public static final int SearchView_layout = 0x42AB;
    public static final int SearchView_queryBackground = 0x42AC;
    public static final int SearchView_queryHint = 0x42AD;
    public static final int SearchView_searchHintIcon = 0x42AE;
    public static final int SearchView_searchIcon = 0x42AF;
    public static final int SearchView_submitBackground = 0x42B0;
    public static final int SearchView_suggestionRowLayout = 0x42B1;
    public static final int SearchView_voiceIcon = 0x42B2;
    /**
     * SegmentTabLayout runs from 0x42B3 to 0x42CA, which is 24 entries. The last entry,
     * tl_textsize, sorts after tl_textUnselectColor because lowercase 's' follows uppercase 'U'.
     */
    public static final int SegmentTabLayout_tl_bar_color = 0x42B3;
    public static final int SegmentTabLayout_tl_bar_stroke_color = 0x42B4;
    public static final int SegmentTabLayout_tl_bar_stroke_width = 0x42B5;
    public static final int SegmentTabLayout_tl_divider_color = 0x42B6;
    public static final int SegmentTabLayout_tl_divider_padding = 0x42B7;
    public static final int SegmentTabLayout_tl_divider_width = 0x42B8;
    public static final int SegmentTabLayout_tl_indicator_anim_duration = 0x42B9;
    public static final int SegmentTabLayout_tl_indicator_anim_enable = 0x42BA;
    public static final int SegmentTabLayout_tl_indicator_bounce_enable = 0x42BB;
    public static final int SegmentTabLayout_tl_indicator_color = 0x42BC;
    public static final int SegmentTabLayout_tl_indicator_corner_radius = 0x42BD;
    public static final int SegmentTabLayout_tl_indicator_height = 0x42BE;
    public static final int SegmentTabLayout_tl_indicator_margin_bottom = 0x42BF;
    public static final int SegmentTabLayout_tl_indicator_margin_left = 0x42C0;
    public static final int SegmentTabLayout_tl_indicator_margin_right = 0x42C1;
    public static final int SegmentTabLayout_tl_indicator_margin_top = 0x42C2;
    public static final int SegmentTabLayout_tl_tab_padding = 0x42C3;
    public static final int SegmentTabLayout_tl_tab_space_equal = 0x42C4;
    public static final int SegmentTabLayout_tl_tab_width = 0x42C5;
    public static final int SegmentTabLayout_tl_textAllCaps = 0x42C6;
    public static final int SegmentTabLayout_tl_textBold = 0x42C7;
    public static final int SegmentTabLayout_tl_textSelectColor = 0x42C8;
    public static final int SegmentTabLayout_tl_textUnselectColor = 0x42C9;
    public static final int SegmentTabLayout_tl_textsize = 0x42CA;
    /**
     * ShapeAppearance lists cornerFamily variants before cornerSize variants because "Family"
     * sorts before "Size". Each variant set has five members, a plain form and four corners,
     * taking ten values from 0x42CB to 0x42D4.
     */
    public static final int ShapeAppearance_cornerFamily = 0x42CB;
    public static final int ShapeAppearance_cornerFamilyBottomLeft = 0x42CC;
    public static final int ShapeAppearance_cornerFamilyBottomRight = 0x42CD;
    public static final int ShapeAppearance_cornerFamilyTopLeft = 0x42CE;
    public static final int ShapeAppearance_cornerFamilyTopRight = 0x42CF;
    public static final int ShapeAppearance_cornerSize = 0x42D0;
    public static final int ShapeAppearance_cornerSizeBottomLeft = 0x42D1;
    public static final int ShapeAppearance_cornerSizeBottomRight = 0x42D2;
    public static final int ShapeAppearance_cornerSizeTopLeft = 0x42D3;
    public static final int ShapeAppearance_cornerSizeTopRight = 0x42D4;
    public static final int ShapeableImageView_contentPadding = 0x42D5;
    public static final int ShapeableImageView_contentPaddingBottom = 0x42D6;
    public static final int ShapeableImageView_contentPaddingEnd = 0x42D7;
    public static final int ShapeableImageView_contentPaddingLeft = 0x42D8;
    public static final int ShapeableImageView_contentPaddingRight = 0x42D9;
    public static final int ShapeableImageView_contentPaddingStart = 0x42DA;
    public static final int ShapeableImageView_contentPaddingTop = 0x42DB;
    public static final int ShapeableImageView_shapeAppearance = 0x42DC;
    public static final int ShapeableImageView_shapeAppearanceOverlay = 0x42DD;
    public static final int ShapeableImageView_strokeColor = 0x42DE;
    public static final int ShapeableImageView_strokeWidth = 0x42DF;
    /**
     * SimpleDraweeView covers 0x42E0 to 0x42FE, 31 entries. Its corner names appear in both
     * Left/Right and Start/End forms, and each form has its own value. roundBottomEnd (0x42F1) and
     * roundBottomRight (0x42F3) are distinct constants, not aliases.
     */
    public static final int SimpleDraweeView_actualImageResource = 0x42E0;
    public static final int SimpleDraweeView_actualImageScaleType = 0x42E1;
    public static final int SimpleDraweeView_actualImageUri = 0x42E2;
    public static final int SimpleDraweeView_backgroundImage = 0x42E3;
    public static final int SimpleDraweeView_fadeDuration = 0x42E4;
    public static final int SimpleDraweeView_failureImage = 0x42E5;
    public static final int SimpleDraweeView_failureImageScaleType = 0x42E6;
    public static final int SimpleDraweeView_overlayImage = 0x42E7;
    public static final int SimpleDraweeView_placeholderImage = 0x42E8;
    public static final int SimpleDraweeView_placeholderImageScaleType = 0x42E9;
    public static final int SimpleDraweeView_pressedStateOverlayImage = 0x42EA;
    public static final int SimpleDraweeView_progressBarAutoRotateInterval = 0x42EB;
    public static final int SimpleDraweeView_progressBarImage = 0x42EC;
    public static final int SimpleDraweeView_progressBarImageScaleType = 0x42ED;
    public static final int SimpleDraweeView_retryImage = 0x42EE;
    public static final int SimpleDraweeView_retryImageScaleType = 0x42EF;
    public static final int SimpleDraweeView_roundAsCircle = 0x42F0;
    public static final int SimpleDraweeView_roundBottomEnd = 0x42F1;
    public static final int SimpleDraweeView_roundBottomLeft = 0x42F2;
    public static final int SimpleDraweeView_roundBottomRight = 0x42F3;
    public static final int SimpleDraweeView_roundBottomStart = 0x42F4;
    public static final int SimpleDraweeView_roundTopEnd = 0x42F5;
    public static final int SimpleDraweeView_roundTopLeft = 0x42F6;
    public static final int SimpleDraweeView_roundTopRight = 0x42F7;
    public static final int SimpleDraweeView_roundTopStart = 0x42F8;
    /**
     * roundWithOverlayColor sits before roundedCornerRadius because uppercase 'W' (0x57) sorts
     * before lowercase 'e' (0x65). Sorting the names case-insensitively would swap these two
     * values. Other out-of-dictionary pairs in this list would shift the same way.
     */
    public static final int SimpleDraweeView_roundWithOverlayColor = 0x42F9;
    public static final int SimpleDraweeView_roundedCornerRadius = 0x42FA;
    public static final int SimpleDraweeView_roundingBorderColor = 0x42FB;
    public static final int SimpleDraweeView_roundingBorderPadding = 0x42FC;
    public static final int SimpleDraweeView_roundingBorderWidth = 0x42FD;
    public static final int SimpleDraweeView_viewAspectRatio = 0x42FE;
    /**
     * SkinBackgroundHelper holds a single entry, so the next group begins at the very next value,
     * 0x4300.
     */
    public static final int SkinBackgroundHelper_android_background = 0x42FF;
    public static final int SkinCompatImageView_android_src = 0x4300;
    public static final int SkinCompatImageView_android_tint = 0x4301;
    public static final int SkinCompatImageView_srcCompat = 0x4302;
    public static final int SkinCompatImageView_tint = 0x4303;
    public static final int SkinCompatProgressBar_android_indeterminateDrawable = 0x4304;
    public static final int SkinCompatProgressBar_android_progressDrawable = 0x4305;
    public static final int SkinCompatTextHelper_android_drawableBottom = 0x4306;
    public static final int SkinCompatTextHelper_android_drawableEnd = 0x4307;
    public static final int SkinCompatTextHelper_android_drawableLeft = 0x4308;
    public static final int SkinCompatTextHelper_android_drawableRight = 0x4309;
    public static final int SkinCompatTextHelper_android_drawableStart = 0x430A;
    public static final int SkinCompatTextHelper_android_drawableTop = 0x430B;
    public static final int SkinCompatTextHelper_android_textAppearance = 0x430C;
    public static final int SkinTextAppearance_android_shadowColor = 0x430D;
    public static final int SkinTextAppearance_android_shadowDx = 0x430E;
    public static final int SkinTextAppearance_android_shadowDy = 0x430F;
    public static final int SkinTextAppearance_android_shadowRadius = 0x4310;
    public static final int SkinTextAppearance_android_textColor = 0x4311;
    public static final int SkinTextAppearance_android_textColorHint = 0x4312;
    public static final int SkinTextAppearance_android_textSize = 0x4313;
    public static final int SkinTextAppearance_android_textStyle = 0x4314;
    public static final int SkinTextAppearance_android_typeface = 0x4315;
    public static final int SkinTextAppearance_textAllCaps = 0x4316;
    /**
     * Slider's five android_ entries take 0x4317 to 0x431B, and its own attributes follow from
     * 0x431C. tickColor, tickColorActive and tickColorInactive sort in that order because a
     * shorter name sorts before a longer one that starts with it.
     */
    public static final int Slider_android_enabled = 0x4317;
    public static final int Slider_android_stepSize = 0x4318;
    public static final int Slider_android_value = 0x4319;
    public static final int Slider_android_valueFrom = 0x431A;
    public static final int Slider_android_valueTo = 0x431B;
    public static final int Slider_haloColor = 0x431C;
    public static final int Slider_haloRadius = 0x431D;
    public static final int Slider_labelBehavior = 0x431E;
    public static final int Slider_labelStyle = 0x431F;
    public static final int Slider_thumbColor = 0x4320;
    public static final int Slider_thumbElevation = 0x4321;
    public static final int Slider_thumbRadius = 0x4322;
    public static final int Slider_thumbStrokeColor = 0x4323;
    public static final int Slider_thumbStrokeWidth = 0x4324;
    public static final int Slider_tickColor = 0x4325;
    public static final int Slider_tickColorActive = 0x4326;
    public static final int Slider_tickColorInactive = 0x4327;
    public static final int Slider_tickVisible = 0x4328;
    public static final int Slider_trackColor = 0x4329;
    public static final int Slider_trackColorActive = 0x432A;
    public static final int Slider_trackColorInactive = 0x432B;
    public static final int Slider_trackHeight = 0x432C;
    /**
     * SlidingTabLayout reuses tl_ attribute names already listed under SegmentTabLayout, but its
     * constants are separate. tl_divider_color is 0x42B6 under SegmentTabLayout and 0x432D here. A
     * name match across the two groups says nothing about a value match.
     */
    public static final int SlidingTabLayout_tl_divider_color = 0x432D;
    public static final int SlidingTabLayout_tl_divider_padding = 0x432E;
    public static final int SlidingTabLayout_tl_divider_width = 0x432F;
  }
}
