package com.evberia.module.weiwo.module_weiwo_voice;

/**
 * R2 has no members besides the nested class, so its implicit public constructor yields an empty
 * object. All use goes through the static fields below, and being final the class cannot be
 * extended to add to it.
 */
public final class R2 {

  /**
   * Every field here is a static final int set from a literal, so each is a compile-time constant.
   * javac copies the number itself into any class that reads it, and such a class keeps the old
   * number until it is recompiled. Because they are constants, they are also legal as annotation
   * element values and as switch case labels, where a non-final or computed int would not be.
   */
  public static final class styleable {
    /**
     * This field sits above the ActionBar_ group, but its value, 14576, comes right after
     * ActionBar_titleTextStyle at 14575. Readers see only the number, so moving lines around
     * changes nothing, while changing a value does.
     */
    public static final int ActionBarLayout_android_layout_gravity = 14576;
    /**
     * The values run without gaps from 14547 here to 14873 at
     * BottomAppBar_paddingRightSystemWindowInsets: 327 fields, each one more than the previous in
     * value order. Inserting a field without breaking that run means renumbering every field with
     * a higher value and rebuilding every class that inlined them.
     */
    public static final int ActionBar_background = 14547;
    public static final int ActionBar_backgroundSplit = 14548;
    public static final int ActionBar_backgroundStacked = 14549;
    public static final int ActionBar_contentInsetEnd = 14550;
    public static final int ActionBar_contentInsetEndWithActions = 14551;
    public static final int ActionBar_contentInsetLeft = 14552;
    public static final int ActionBar_contentInsetRight = 14553;
    public static final int ActionBar_contentInsetStart = 14554;
    public static final int ActionBar_contentInsetStartWithNavigation = 14555;
    public static final int ActionBar_customNavigationLayout = 14556;
    public static final int ActionBar_displayOptions = 14557;
    public static final int ActionBar_divider = 14558;
    public static final int ActionBar_elevation = 14559;
    public static final int ActionBar_height = 14560;
    public static final int ActionBar_hideOnContentScroll = 14561;
    public static final int ActionBar_homeAsUpIndicator = 14562;
    public static final int ActionBar_homeLayout = 14563;
    public static final int ActionBar_icon = 14564;
    public static final int ActionBar_indeterminateProgressStyle = 14565;
    public static final int ActionBar_itemPadding = 14566;
    public static final int ActionBar_logo = 14567;
    public static final int ActionBar_navigationMode = 14568;
    public static final int ActionBar_popupTheme = 14569;
    public static final int ActionBar_progressBarPadding = 14570;
    public static final int ActionBar_progressBarStyle = 14571;
    public static final int ActionBar_subtitle = 14572;
    public static final int ActionBar_subtitleTextStyle = 14573;
    public static final int ActionBar_title = 14574;
    public static final int ActionBar_titleTextStyle = 14575;

    public static final int ActionMenuItemView_android_minWidth = 14577;

    public static final int ActionMode_background = 14578;
    public static final int ActionMode_backgroundSplit = 14579;
    public static final int ActionMode_closeItemLayout = 14580;
    public static final int ActionMode_height = 14581;
    public static final int ActionMode_subtitleTextStyle = 14582;
    public static final int ActionMode_titleTextStyle = 14583;

    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 14584;
    public static final int ActivityChooserView_initialActivityCount = 14585;

    public static final int ActivityNavigator_action = 14586;
    public static final int ActivityNavigator_android_name = 14587;
    public static final int ActivityNavigator_data = 14588;
    public static final int ActivityNavigator_dataPattern = 14589;
    public static final int ActivityNavigator_targetPackage = 14590;

    public static final int AlertDialog_android_layout = 14591;
    public static final int AlertDialog_buttonIconDimen = 14592;
    public static final int AlertDialog_buttonPanelSideLayout = 14593;
    public static final int AlertDialog_listItemLayout = 14594;
    public static final int AlertDialog_listLayout = 14595;
    public static final int AlertDialog_multiChoiceItemLayout = 14596;
    public static final int AlertDialog_showTitle = 14597;
    public static final int AlertDialog_singleChoiceItemLayout = 14598;

    public static final int AnimatedStateListDrawableCompat_android_constantSize = 14599;
    public static final int AnimatedStateListDrawableCompat_android_dither = 14600;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 14601;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 14602;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 14603;
    public static final int AnimatedStateListDrawableCompat_android_visible = 14604;

    public static final int AnimatedStateListDrawableItem_android_drawable = 14605;
    public static final int AnimatedStateListDrawableItem_android_id = 14606;

    public static final int AnimatedStateListDrawableTransition_android_drawable = 14607;
    public static final int AnimatedStateListDrawableTransition_android_fromId = 14608;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 14609;
    public static final int AnimatedStateListDrawableTransition_android_toId = 14610;

    public static final int AppBarLayout_android_background = 14611;
    public static final int AppBarLayout_android_keyboardNavigationCluster = 14612;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 14613;
    public static final int AppBarLayout_elevation = 14614;
    public static final int AppBarLayout_expanded = 14615;
    public static final int AppBarLayout_liftOnScroll = 14616;
    public static final int AppBarLayout_liftOnScrollTargetViewId = 14617;
    public static final int AppBarLayout_statusBarForeground = 14618;

    /**
     * This group is numbered between AppBarLayout_ (ending at 14618) and AppBarLayout_Layout
     * (starting at 14623). Here value order follows source order, unlike the field at the top of
     * the class.
     */
    public static final int AppBarLayoutStates_state_collapsed = 14619;
    public static final int AppBarLayoutStates_state_collapsible = 14620;
    public static final int AppBarLayoutStates_state_liftable = 14621;
    public static final int AppBarLayoutStates_state_lifted = 14622;

    public static final int AppBarLayout_Layout_layout_scrollEffect = 14623;
    public static final int AppBarLayout_Layout_layout_scrollFlags = 14624;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 14625;

    public static final int AppCompatImageView_android_src = 14626;
    public static final int AppCompatImageView_srcCompat = 14627;
    public static final int AppCompatImageView_tint = 14628;
    public static final int AppCompatImageView_tintMode = 14629;

    public static final int AppCompatSeekBar_android_thumb = 14630;
    public static final int AppCompatSeekBar_tickMark = 14631;
    public static final int AppCompatSeekBar_tickMarkTint = 14632;
    public static final int AppCompatSeekBar_tickMarkTintMode = 14633;

    public static final int AppCompatTextHelper_android_drawableBottom = 14634;
    public static final int AppCompatTextHelper_android_drawableEnd = 14635;
    public static final int AppCompatTextHelper_android_drawableLeft = 14636;
    public static final int AppCompatTextHelper_android_drawableRight = 14637;
    public static final int AppCompatTextHelper_android_drawableStart = 14638;
    public static final int AppCompatTextHelper_android_drawableTop = 14639;
    public static final int AppCompatTextHelper_android_textAppearance = 14640;

    public static final int AppCompatTextView_android_textAppearance = 14641;
    public static final int AppCompatTextView_autoSizeMaxTextSize = 14642;
    public static final int AppCompatTextView_autoSizeMinTextSize = 14643;
    public static final int AppCompatTextView_autoSizePresetSizes = 14644;
    public static final int AppCompatTextView_autoSizeStepGranularity = 14645;
    public static final int AppCompatTextView_autoSizeTextType = 14646;
    public static final int AppCompatTextView_drawableBottomCompat = 14647;
    public static final int AppCompatTextView_drawableEndCompat = 14648;
    public static final int AppCompatTextView_drawableLeftCompat = 14649;
    public static final int AppCompatTextView_drawableRightCompat = 14650;
    public static final int AppCompatTextView_drawableStartCompat = 14651;
    public static final int AppCompatTextView_drawableTint = 14652;
    public static final int AppCompatTextView_drawableTintMode = 14653;
    public static final int AppCompatTextView_drawableTopCompat = 14654;
    public static final int AppCompatTextView_firstBaselineToTopHeight = 14655;
    public static final int AppCompatTextView_fontFamily = 14656;
    public static final int AppCompatTextView_fontVariationSettings = 14657;
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 14658;
    public static final int AppCompatTextView_lineHeight = 14659;
    public static final int AppCompatTextView_textAllCaps = 14660;
    public static final int AppCompatTextView_textLocale = 14661;

    /**
     * This group spans 14662 to 14788, 127 fields and the largest block in the class. A value
     * added or removed inside it shifts every later group as well if the run is to stay unbroken.
     */
    public static final int AppCompatTheme_actionBarDivider = 14662;
    public static final int AppCompatTheme_actionBarItemBackground = 14663;
    public static final int AppCompatTheme_actionBarPopupTheme = 14664;
    public static final int AppCompatTheme_actionBarSize = 14665;
    public static final int AppCompatTheme_actionBarSplitStyle = 14666;
    public static final int AppCompatTheme_actionBarStyle = 14667;
    public static final int AppCompatTheme_actionBarTabBarStyle = 14668;
    public static final int AppCompatTheme_actionBarTabStyle = 14669;
    public static final int AppCompatTheme_actionBarTabTextStyle = 14670;
    public static final int AppCompatTheme_actionBarTheme = 14671;
    public static final int AppCompatTheme_actionBarWidgetTheme = 14672;
    public static final int AppCompatTheme_actionButtonStyle = 14673;
    public static final int AppCompatTheme_actionDropDownStyle = 14674;
    public static final int AppCompatTheme_actionMenuTextAppearance = 14675;
    public static final int AppCompatTheme_actionMenuTextColor = 14676;
    public static final int AppCompatTheme_actionModeBackground = 14677;
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 14678;
    public static final int AppCompatTheme_actionModeCloseContentDescription = 14679;
    public static final int AppCompatTheme_actionModeCloseDrawable = 14680;
    public static final int AppCompatTheme_actionModeCopyDrawable = 14681;
    public static final int AppCompatTheme_actionModeCutDrawable = 14682;
    public static final int AppCompatTheme_actionModeFindDrawable = 14683;
    public static final int AppCompatTheme_actionModePasteDrawable = 14684;
    public static final int AppCompatTheme_actionModePopupWindowStyle = 14685;
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 14686;
    public static final int AppCompatTheme_actionModeShareDrawable = 14687;
    public static final int AppCompatTheme_actionModeSplitBackground = 14688;
    public static final int AppCompatTheme_actionModeStyle = 14689;
    public static final int AppCompatTheme_actionModeTheme = 14690;
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 14691;
    public static final int AppCompatTheme_actionOverflowButtonStyle = 14692;
    public static final int AppCompatTheme_actionOverflowMenuStyle = 14693;
    public static final int AppCompatTheme_activityChooserViewStyle = 14694;
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 14695;
    public static final int AppCompatTheme_alertDialogCenterButtons = 14696;
    public static final int AppCompatTheme_alertDialogStyle = 14697;
    public static final int AppCompatTheme_alertDialogTheme = 14698;
    public static final int AppCompatTheme_android_windowAnimationStyle = 14699;
    public static final int AppCompatTheme_android_windowIsFloating = 14700;
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 14701;
    public static final int AppCompatTheme_borderlessButtonStyle = 14702;
    public static final int AppCompatTheme_buttonBarButtonStyle = 14703;
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 14704;
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 14705;
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 14706;
    public static final int AppCompatTheme_buttonBarStyle = 14707;
    public static final int AppCompatTheme_buttonStyle = 14708;
    public static final int AppCompatTheme_buttonStyleSmall = 14709;
    public static final int AppCompatTheme_checkboxStyle = 14710;
    public static final int AppCompatTheme_checkedTextViewStyle = 14711;
    public static final int AppCompatTheme_colorAccent = 14712;
    public static final int AppCompatTheme_colorBackgroundFloating = 14713;
    public static final int AppCompatTheme_colorButtonNormal = 14714;
    public static final int AppCompatTheme_colorControlActivated = 14715;
    public static final int AppCompatTheme_colorControlHighlight = 14716;
    public static final int AppCompatTheme_colorControlNormal = 14717;
    public static final int AppCompatTheme_colorError = 14718;
    public static final int AppCompatTheme_colorPrimary = 14719;
    public static final int AppCompatTheme_colorPrimaryDark = 14720;
    public static final int AppCompatTheme_colorSwitchThumbNormal = 14721;
    public static final int AppCompatTheme_controlBackground = 14722;
    public static final int AppCompatTheme_dialogCornerRadius = 14723;
    public static final int AppCompatTheme_dialogPreferredPadding = 14724;
    public static final int AppCompatTheme_dialogTheme = 14725;
    public static final int AppCompatTheme_dividerHorizontal = 14726;
    public static final int AppCompatTheme_dividerVertical = 14727;
    public static final int AppCompatTheme_dropDownListViewStyle = 14728;
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 14729;
    public static final int AppCompatTheme_editTextBackground = 14730;
    public static final int AppCompatTheme_editTextColor = 14731;
    public static final int AppCompatTheme_editTextStyle = 14732;
    public static final int AppCompatTheme_homeAsUpIndicator = 14733;
    public static final int AppCompatTheme_imageButtonStyle = 14734;
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 14735;
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 14736;
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 14737;
    public static final int AppCompatTheme_listDividerAlertDialog = 14738;
    public static final int AppCompatTheme_listMenuViewStyle = 14739;
    public static final int AppCompatTheme_listPopupWindowStyle = 14740;
    public static final int AppCompatTheme_listPreferredItemHeight = 14741;
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 14742;
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 14743;
    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 14744;
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 14745;
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 14746;
    public static final int AppCompatTheme_listPreferredItemPaddingStart = 14747;
    public static final int AppCompatTheme_panelBackground = 14748;
    public static final int AppCompatTheme_panelMenuListTheme = 14749;
    public static final int AppCompatTheme_panelMenuListWidth = 14750;
    public static final int AppCompatTheme_popupMenuStyle = 14751;
    public static final int AppCompatTheme_popupWindowStyle = 14752;
    public static final int AppCompatTheme_radioButtonStyle = 14753;
    public static final int AppCompatTheme_ratingBarStyle = 14754;
    public static final int AppCompatTheme_ratingBarStyleIndicator = 14755;
    public static final int AppCompatTheme_ratingBarStyleSmall = 14756;
    public static final int AppCompatTheme_searchViewStyle = 14757;
    public static final int AppCompatTheme_seekBarStyle = 14758;
    public static final int AppCompatTheme_selectableItemBackground = 14759;
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 14760;
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 14761;
    public static final int AppCompatTheme_spinnerStyle = 14762;
    public static final int AppCompatTheme_switchStyle = 14763;
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 14764;
    public static final int AppCompatTheme_textAppearanceListItem = 14765;
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 14766;
    public static final int AppCompatTheme_textAppearanceListItemSmall = 14767;
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 14768;
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 14769;
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 14770;
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 14771;
    public static final int AppCompatTheme_textColorAlertDialogListItem = 14772;
    public static final int AppCompatTheme_textColorSearchUrl = 14773;
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 14774;
    public static final int AppCompatTheme_toolbarStyle = 14775;
    public static final int AppCompatTheme_tooltipForegroundColor = 14776;
    public static final int AppCompatTheme_tooltipFrameBackground = 14777;
    public static final int AppCompatTheme_viewInflaterClass = 14778;
    public static final int AppCompatTheme_windowActionBar = 14779;
    public static final int AppCompatTheme_windowActionBarOverlay = 14780;
    public static final int AppCompatTheme_windowActionModeOverlay = 14781;
    public static final int AppCompatTheme_windowFixedHeightMajor = 14782;
    public static final int AppCompatTheme_windowFixedHeightMinor = 14783;
    public static final int AppCompatTheme_windowFixedWidthMajor = 14784;
    public static final int AppCompatTheme_windowFixedWidthMinor = 14785;
    public static final int AppCompatTheme_windowMinWidthMajor = 14786;
    public static final int AppCompatTheme_windowMinWidthMinor = 14787;
    public static final int AppCompatTheme_windowNoTitle = 14788;

    /**
     * From here on the numbering continues without a break. A value changed in any one group does
     * not move the others, but it can collide with a neighbour's value.
     */
    public static final int AutoLayout_Layout_layout_auto_baseheight = 14789;
    public static final int AutoLayout_Layout_layout_auto_basewidth = 14790;

    public static final int AutofitTextView_minTextSize = 14791;
    public static final int AutofitTextView_precision = 14792;
    public static final int AutofitTextView_sizeToFit = 14793;

    public static final int BGABadgeView_badge_bgColor = 14794;
    public static final int BGABadgeView_badge_borderColor = 14795;
    public static final int BGABadgeView_badge_borderWidth = 14796;
    public static final int BGABadgeView_badge_dragExtra = 14797;
    public static final int BGABadgeView_badge_dragable = 14798;
    public static final int BGABadgeView_badge_gravity = 14799;
    public static final int BGABadgeView_badge_horizontalMargin = 14800;
    public static final int BGABadgeView_badge_isResumeTravel = 14801;
    public static final int BGABadgeView_badge_padding = 14802;
    public static final int BGABadgeView_badge_textColor = 14803;
    public static final int BGABadgeView_badge_textSize = 14804;
    public static final int BGABadgeView_badge_verticalMargin = 14805;

    public static final int BGAImageView_android_src = 14806;
    public static final int BGAImageView_bga_iv_borderColor = 14807;
    public static final int BGAImageView_bga_iv_borderWidth = 14808;
    public static final int BGAImageView_bga_iv_circle = 14809;
    public static final int BGAImageView_bga_iv_cornerRadius = 14810;
    public static final int BGAImageView_bga_iv_square = 14811;

    public static final int BGANinePhotoLayout_bga_npl_itemCornerRadius = 14812;
    public static final int BGANinePhotoLayout_bga_npl_itemSpanCount = 14813;
    public static final int BGANinePhotoLayout_bga_npl_itemWhiteSpacing = 14814;
    public static final int BGANinePhotoLayout_bga_npl_itemWidth = 14815;
    public static final int BGANinePhotoLayout_bga_npl_otherWhiteSpacing = 14816;
    public static final int BGANinePhotoLayout_bga_npl_placeholderDrawable = 14817;
    public static final int BGANinePhotoLayout_bga_npl_showAsLargeWhenOnlyOne = 14818;

    public static final int BGASortableNinePhotoLayout_bga_snpl_deleteDrawable = 14819;
    public static final int BGASortableNinePhotoLayout_bga_snpl_deleteDrawableOverlapQuarter = 14820;
    public static final int BGASortableNinePhotoLayout_bga_snpl_editable = 14821;
    public static final int BGASortableNinePhotoLayout_bga_snpl_itemCornerRadius = 14822;
    public static final int BGASortableNinePhotoLayout_bga_snpl_itemSpanCount = 14823;
    public static final int BGASortableNinePhotoLayout_bga_snpl_itemWhiteSpacing = 14824;
    public static final int BGASortableNinePhotoLayout_bga_snpl_itemWidth = 14825;
    public static final int BGASortableNinePhotoLayout_bga_snpl_maxItemCount = 14826;
    public static final int BGASortableNinePhotoLayout_bga_snpl_otherWhiteSpacing = 14827;
    public static final int BGASortableNinePhotoLayout_bga_snpl_placeholderDrawable = 14828;
    public static final int BGASortableNinePhotoLayout_bga_snpl_plusDrawable = 14829;
    public static final int BGASortableNinePhotoLayout_bga_snpl_plusEnable = 14830;
    public static final int BGASortableNinePhotoLayout_bga_snpl_sortable = 14831;

    public static final int Badge_backgroundColor = 14832;
    public static final int Badge_badgeGravity = 14833;
    public static final int Badge_badgeRadius = 14834;
    public static final int Badge_badgeTextColor = 14835;
    public static final int Badge_badgeWidePadding = 14836;
    public static final int Badge_badgeWithTextRadius = 14837;
    public static final int Badge_horizontalOffset = 14838;
    public static final int Badge_horizontalOffsetWithText = 14839;
    public static final int Badge_maxCharacterCount = 14840;
    public static final int Badge_number = 14841;
    public static final int Badge_verticalOffset = 14842;
    public static final int Badge_verticalOffsetWithText = 14843;

    public static final int BallPulseFooter_srlAnimatingColor = 14844;
    public static final int BallPulseFooter_srlClassicsSpinnerStyle = 14845;
    public static final int BallPulseFooter_srlNormalColor = 14846;

    public static final int BaseProgressIndicator_android_indeterminate = 14847;
    public static final int BaseProgressIndicator_hideAnimationBehavior = 14848;
    public static final int BaseProgressIndicator_indicatorColor = 14849;
    public static final int BaseProgressIndicator_minHideDelay = 14850;
    public static final int BaseProgressIndicator_showAnimationBehavior = 14851;
    public static final int BaseProgressIndicator_showDelay = 14852;
    public static final int BaseProgressIndicator_trackColor = 14853;
    public static final int BaseProgressIndicator_trackCornerRadius = 14854;
    public static final int BaseProgressIndicator_trackThickness = 14855;

    public static final int BaseUINavigation_data = 14856;
    public static final int BaseUINavigation_isShowListDiver = 14857;
    public static final int BaseUINavigation_tabWidth = 14858;

    public static final int BezierRadarHeader_srlAccentColor = 14859;
    public static final int BezierRadarHeader_srlEnableHorizontalDrag = 14860;
    public static final int BezierRadarHeader_srlPrimaryColor = 14861;

    public static final int BottomAppBar_backgroundTint = 14862;
    public static final int BottomAppBar_elevation = 14863;
    public static final int BottomAppBar_fabAlignmentMode = 14864;
    public static final int BottomAppBar_fabAnimationMode = 14865;
    public static final int BottomAppBar_fabCradleMargin = 14866;
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 14867;
    public static final int BottomAppBar_fabCradleVerticalOffset = 14868;
    public static final int BottomAppBar_hideOnScroll = 14869;
    public static final int BottomAppBar_navigationIconTint = 14870;
    public static final int BottomAppBar_paddingBottomSystemWindowInsets = 14871;
    public static final int BottomAppBar_paddingLeftSystemWindowInsets = 14872;
    /**
     * 14873 is the highest value in the class. A field added after it would take 14874 to keep the
     * run unbroken and avoid reusing an existing number.
     */
    public static final int BottomAppBar_paddingRightSystemWindowInsets = 14873;
  }
}
