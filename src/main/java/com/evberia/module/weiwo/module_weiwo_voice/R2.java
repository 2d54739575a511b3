/*
 * Holds nothing but named int constants, sorted into seven nested classes by kind: styleable,
 * style, id, dimen, color, bool and attr. There are no methods and no mutable state, so callers
 * only read fields by qualified name, such as R2.id.menu or R2.color.white. Every field is a
 * static final int set from a literal, so it is a compile-time constant. Java copies its number
 * into each class that reads it, and it may be used as a switch case label or an annotation
 * element value. Each nested class keeps its own numeric range, and no two of the seven share a
 * value.
 */
package com.evberia.module.weiwo.module_weiwo_voice;

/**
 * Top-level holder. It is final, and each nested class is a separate namespace, so callers must
 * give the nested class name to pick a constant; a number taken from one nested class means
 * nothing when passed where another kind is expected. Because the values are inlined into readers
 * at compile time, changing any number here only reaches code that is recompiled against the new
 * value.
 */
public final class R2 {

  /**
   * Grouped constants whose names join a group prefix and an attribute name with an underscore.
   * Values run from 14547 (ActionBar_background) up to 17906
   * (main_tabLayout_tabLayout_unselected_textColor). Numbers are ordered by group name first and
   * then by attribute name within the group. The listing is ordered by full name instead, so the
   * two orders part where one group name is a prefix of another. Always look a value up by its
   * name, never by its position.
   */
  public static final class styleable {
    /**
     * Listed first but numbered 14576, one above ActionBar_titleTextStyle at 14575. Sorting full
     * names puts "ActionBarL" before "ActionBar_" because 'L' (76) is below '_' (95), but the
     * numbers place the whole ActionBar group before the ActionBarLayout group.
     */
    public static final int ActionBarLayout_android_layout_gravity = 14576;
    /**
     * The ActionBar group runs without a break from 14547 to 14575, 29 constants, in
     * attribute-name order. A name that is a prefix of another comes first, so background (14547)
     * precedes backgroundSplit (14548), which precedes backgroundStacked (14549).
     */
    public static final int ActionBar_background = 14547;
    public static final int ActionBar_backgroundSplit = 14548;
    public static final int ActionBar_backgroundStacked = 14549;
    /**
     * contentInsetEnd is 14550 and contentInsetEndWithActions is 14551. The shorter name sorts
     * first, so the two differ by exactly one.
     */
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

    /**
     * A group with a single attribute. Its 14577 sits between ActionBarLayout (14576) and
     * ActionMode (14578), because "ActionMe" sorts before "ActionMo".
     */
    public static final int ActionMenuItemView_android_minWidth = 14577;

    /**
     * The ActionMode group holds six values, 14578 to 14583. ActionMode_background (14578) and
     * ActionBar_background (14547) are separate constants with different numbers, even though
     * their attribute names match.
     */
    public static final int ActionMode_background = 14578;
    public static final int ActionMode_backgroundSplit = 14579;
    public static final int ActionMode_closeItemLayout = 14580;
    public static final int ActionMode_height = 14581;
    public static final int ActionMode_subtitleTextStyle = 14582;
    public static final int ActionMode_titleTextStyle = 14583;

    /**
     * Two values, 14584 and 14585. "Activi" sorts after "Action" because 'v' is above 'o'.
     */
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 14584;
    public static final int ActivityChooserView_initialActivityCount = 14585;

    /**
     * android_name (14587) falls between action (14586) and data (14588). "ac" < "an" < "da" in
     * character order, so prefixed framework names mix with the group's own attributes and are not
     * set apart.
     */
    public static final int ActivityNavigator_action = 14586;
    public static final int ActivityNavigator_android_name = 14587;
    public static final int ActivityNavigator_data = 14588;
    public static final int ActivityNavigator_dataPattern = 14589;
    public static final int ActivityNavigator_targetPackage = 14590;

    /**
     * android_layout (14591) comes first, ahead of buttonIconDimen (14592), because 'a' sorts
     * before 'b'. The group ends with singleChoiceItemLayout at 14598.
     */
    public static final int AlertDialog_android_layout = 14591;
    public static final int AlertDialog_buttonIconDimen = 14592;
    public static final int AlertDialog_buttonPanelSideLayout = 14593;
    public static final int AlertDialog_listItemLayout = 14594;
    public static final int AlertDialog_listLayout = 14595;
    public static final int AlertDialog_multiChoiceItemLayout = 14596;
    public static final int AlertDialog_showTitle = 14597;
    public static final int AlertDialog_singleChoiceItemLayout = 14598;

    /**
     * Three AnimatedStateListDrawable groups follow one another: Compat (14599–14604), Item
     * (14605–14606) and Transition (14607–14610). That matches the order 'C' < 'I' < 'T' of their
     * group suffixes.
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 14599;
    public static final int AnimatedStateListDrawableCompat_android_dither = 14600;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 14601;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 14602;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 14603;
    public static final int AnimatedStateListDrawableCompat_android_visible = 14604;

    /**
     * Item's android_drawable (14605) and Transition's android_drawable (14607) are different
     * constants, two apart, despite the shared attribute name.
     */
    public static final int AnimatedStateListDrawableItem_android_drawable = 14605;
    public static final int AnimatedStateListDrawableItem_android_id = 14606;

    public static final int AnimatedStateListDrawableTransition_android_drawable = 14607;
    public static final int AnimatedStateListDrawableTransition_android_fromId = 14608;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 14609;
    public static final int AnimatedStateListDrawableTransition_android_toId = 14610;

    /**
     * The AppBarLayout group covers 14611 through 14618 and ends with statusBarForeground.
     */
    public static final int AppBarLayout_android_background = 14611;
    public static final int AppBarLayout_android_keyboardNavigationCluster = 14612;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 14613;
    public static final int AppBarLayout_elevation = 14614;
    public static final int AppBarLayout_expanded = 14615;
    public static final int AppBarLayout_liftOnScroll = 14616;
    public static final int AppBarLayout_liftOnScrollTargetViewId = 14617;
    public static final int AppBarLayout_statusBarForeground = 14618;

    /**
     * AppBarLayoutStates starts at 14619, right after AppBarLayout_statusBarForeground (14618). A
     * pure full-name sort would put "AppBarLayoutS" ahead of "AppBarLayout_" ('S' 83 < '_' 95).
     * The numbers instead keep all of group AppBarLayout before group AppBarLayoutStates.
     */
    public static final int AppBarLayoutStates_state_collapsed = 14619;
    public static final int AppBarLayoutStates_state_collapsible = 14620;
    public static final int AppBarLayoutStates_state_liftable = 14621;
    public static final int AppBarLayoutStates_state_lifted = 14622;

    /**
     * AppBarLayout_Layout follows AppBarLayoutStates (14622) with 14623–14625. As group names,
     * "AppBarLayoutStates" sorts before "AppBarLayout_Layout" because 'S' is below '_'.
     */
    public static final int AppBarLayout_Layout_layout_scrollEffect = 14623;
    public static final int AppBarLayout_Layout_layout_scrollFlags = 14624;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 14625;

    /**
     * android_src (14626) precedes srcCompat (14627), and tint (14628) precedes tintMode (14629).
     * In both pairs the shorter or earlier name comes first.
     */
    public static final int AppCompatImageView_android_src = 14626;
    public static final int AppCompatImageView_srcCompat = 14627;
    public static final int AppCompatImageView_tint = 14628;
    public static final int AppCompatImageView_tintMode = 14629;

    /**
     * Four values, 14630 to 14633. The android_ attribute again leads because of its 'a'.
     */
    public static final int AppCompatSeekBar_android_thumb = 14630;
    public static final int AppCompatSeekBar_tickMark = 14631;
    public static final int AppCompatSeekBar_tickMarkTint = 14632;
    public static final int AppCompatSeekBar_tickMarkTintMode = 14633;

    /**
     * The seven drawable and textAppearance attributes take 14634–14640. SkinCompatTextHelper,
     * further down, uses the same seven attribute names with its own numbers, 0x4306–0x430C.
     */
    public static final int AppCompatTextHelper_android_drawableBottom = 14634;
    public static final int AppCompatTextHelper_android_drawableEnd = 14635;
    public static final int AppCompatTextHelper_android_drawableLeft = 14636;
    public static final int AppCompatTextHelper_android_drawableRight = 14637;
    public static final int AppCompatTextHelper_android_drawableStart = 14638;
    public static final int AppCompatTextHelper_android_drawableTop = 14639;
    public static final int AppCompatTextHelper_android_textAppearance = 14640;

    /**
     * The AppCompatTextView group covers 14641–14661. Compat-suffixed drawable names interleave
     * with drawableTint, so drawableStartCompat is 14651, drawableTint is 14652 and
     * drawableTopCompat is 14654.
     */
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
     * The largest early group, 14662 through 14788, 127 constants. The attribute names match
     * entries in the attr class, but the numbers differ: AppCompatTheme_actionBarDivider is 14662
     * while attr.actionBarDivider is 283.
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
    /**
     * android_windowAnimationStyle (14699) sits between alertDialogTheme (14698) and
     * autoCompleteTextViewStyle (14701). "al" < "an" < "au", so android_-prefixed entries are
     * placed by their full text.
     */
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
    /**
     * listPreferredItemHeight (14741) precedes its Large (14742) and Small (14743) variants. The
     * base name is a prefix of both, and 'L' sorts before 'S'.
     */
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
    /**
     * windowNoTitle (14788) closes the AppCompatTheme group. The next group starts at 14789.
     */
    public static final int AppCompatTheme_windowNoTitle = 14788;

    /**
     * Two values, 14789 and 14790. "AutoL" sorts before "Autof" because uppercase 'L' (76) is
     * below lowercase 'f' (102).
     */
    public static final int AutoLayout_Layout_layout_auto_baseheight = 14789;
    public static final int AutoLayout_Layout_layout_auto_basewidth = 14790;

    /**
     * Three values, 14791–14793. They follow AutoLayout_Layout for the reason given above.
     */
    public static final int AutofitTextView_minTextSize = 14791;
    public static final int AutofitTextView_precision = 14792;
    public static final int AutofitTextView_sizeToFit = 14793;

    /**
     * All-capital group names such as BGA… sort before Badge because 'G' (71) is below 'a' (97).
     * So BGABadgeView's 14794–14805 come before Badge's 14832–14843.
     */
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

    /**
     * android_src (14806) precedes the bga_iv_* attributes (14807–14811), since 'a' < 'b'.
     */
    public static final int BGAImageView_android_src = 14806;
    public static final int BGAImageView_bga_iv_borderColor = 14807;
    public static final int BGAImageView_bga_iv_borderWidth = 14808;
    public static final int BGAImageView_bga_iv_circle = 14809;
    public static final int BGAImageView_bga_iv_cornerRadius = 14810;
    public static final int BGAImageView_bga_iv_square = 14811;

    /**
     * The group covers 14812–14818. Its attribute names use the bga_npl_ prefix, which keeps them
     * apart from the sortable variant below.
     */
    public static final int BGANinePhotoLayout_bga_npl_itemCornerRadius = 14812;
    public static final int BGANinePhotoLayout_bga_npl_itemSpanCount = 14813;
    public static final int BGANinePhotoLayout_bga_npl_itemWhiteSpacing = 14814;
    public static final int BGANinePhotoLayout_bga_npl_itemWidth = 14815;
    public static final int BGANinePhotoLayout_bga_npl_otherWhiteSpacing = 14816;
    public static final int BGANinePhotoLayout_bga_npl_placeholderDrawable = 14817;
    public static final int BGANinePhotoLayout_bga_npl_showAsLargeWhenOnlyOne = 14818;

    /**
     * The group covers 14819–14831, 13 constants. It repeats several BGANinePhotoLayout attributes
     * under the bga_snpl_ prefix. For example, itemSpanCount here is 14823, while
     * BGANinePhotoLayout_bga_npl_itemSpanCount is 14813.
     */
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

    /**
     * The group covers 14832–14843. Badge_horizontalOffset (14838) precedes
     * horizontalOffsetWithText (14839), and the same holds for the vertical pair at 14842/14843.
     */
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

    /**
     * Three values, 14844–14846. srlClassicsSpinnerStyle here is 14845, while
     * ClassicsFooter_srlClassicsSpinnerStyle is 15150 and ClassicsHeader_srlClassicsSpinnerStyle
     * is 15168.
     */
    public static final int BallPulseFooter_srlAnimatingColor = 14844;
    public static final int BallPulseFooter_srlClassicsSpinnerStyle = 14845;
    public static final int BallPulseFooter_srlNormalColor = 14846;

    /**
     * The group covers 14847–14855. "BaseP" sorts before "BaseU", so BaseUINavigation follows at
     * 14856.
     */
    public static final int BaseProgressIndicator_android_indeterminate = 14847;
    public static final int BaseProgressIndicator_hideAnimationBehavior = 14848;
    public static final int BaseProgressIndicator_indicatorColor = 14849;
    public static final int BaseProgressIndicator_minHideDelay = 14850;
    public static final int BaseProgressIndicator_showAnimationBehavior = 14851;
    public static final int BaseProgressIndicator_showDelay = 14852;
    public static final int BaseProgressIndicator_trackColor = 14853;
    public static final int BaseProgressIndicator_trackCornerRadius = 14854;
    public static final int BaseProgressIndicator_trackThickness = 14855;

    /**
     * Three values, 14856–14858.
     */
    public static final int BaseUINavigation_data = 14856;
    public static final int BaseUINavigation_isShowListDiver = 14857;
    public static final int BaseUINavigation_tabWidth = 14858;

    /**
     * Three values, 14859–14861. "Bez" follows "Bas" because 'e' > 'a'.
     */
    public static final int BezierRadarHeader_srlAccentColor = 14859;
    public static final int BezierRadarHeader_srlEnableHorizontalDrag = 14860;
    public static final int BezierRadarHeader_srlPrimaryColor = 14861;

    /**
     * The group covers 14862–14873. BottomAppBar_elevation (14863) is separate from
     * AppBarLayout_elevation (14614) and other *_elevation constants.
     */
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
    public static final int BottomAppBar_paddingRightSystemWindowInsets = 14873;

        
        /**
         * The indentation changes here, but these fields still belong to the styleable class. The
         * BottomNavigationView group covers 14874–14886 and starts with android_minHeight.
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
         * The group covers 14887–14904 and opens with android_elevation and android_maxWidth. The
         * behavior_* attributes follow, then gestureInsetBottomIgnored (14898) and the four
         * padding*SystemWindowInsets attributes.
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
        
        /**
         * The four padding*SystemWindowInsets values run Bottom, Left, Right, Top (14899–14902).
         * That is alphabetical order, not the left-top-right-bottom order that layouts often use.
         */
        public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 14899;
        
        public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 14900;
        
        public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 14901;
        
        public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 14902;
        
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 14903;
        
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 14904;
        
        /**
         * Two values, 14905 and 14906. "BottomT" follows "BottomS" because 'T' > 'S'.
         */
        public static final int BottomTabButton_backgroundIcon = 14905;
        
        public static final int BottomTabButton_centerIcon = 14906;
        
        /**
         * A single attribute, 14907.
         */
        public static final int ButtonBarLayout_allowStacking = 14907;
        
        /**
         * The CalendarLayout group uses the inc_ prefix and covers 14908–14911.
         */
        public static final int CalendarLayout_inc_calendar_content_view_id = 14908;
        
        public static final int CalendarLayout_inc_calendar_show_mode = 14909;
        
        public static final int CalendarLayout_inc_default_status = 14910;
        
        public static final int CalendarLayout_inc_gesture_mode = 14911;
        
        /**
         * The group covers 14912–14972, 61 constants, each prefixed inc_. inc_calendar_height
         * (14912) comes first, and inc_year_view_week_height (14972) comes last.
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
        
        /**
         * inc_max_year (14923), inc_max_year_day (14924) and inc_max_year_month (14925) run in
         * that order because the shorter name is a prefix of the longer ones, and "day" < "month".
         */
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
        
        /**
         * inc_year_view_inc_week_text_color (14961) follows inc_year_view_day_text_size (14960)
         * because 'd' < 'i'. The repeated "inc" inside the name is part of the attribute name as
         * written.
         */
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
         * Two values, 14973 and 14974. "CameraB" sorts before "CameraV".
         */
        public static final int CameraBridgeViewBase_camera_id = 14973;
        
        public static final int CameraBridgeViewBase_show_fps = 14974;
        
        /**
         * The CameraView group covers 14975–15033, all prefixed camera. The value 15000 falls on
         * cameraPictureFormat, which is simply where the count crosses 15000.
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
        
        /**
         * cameraPictureSizeAspectRatio through cameraPictureSizeSmallest run 15002–15010
         * alphabetically: AspectRatio, Biggest, MaxArea, MaxHeight, MaxWidth, MinArea, MinHeight,
         * MinWidth, Smallest. The cameraVideoSize* attributes follow the same pattern at
         * 15024–15032.
         */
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
        
        /**
         * CameraView_Layout starts at 15034, right after CameraView_cameraWhiteBalance (15033).
         * Group CameraView sorts before group CameraView_Layout.
         */
        public static final int CameraView_Layout_layout_drawOnPictureSnapshot = 15034;
        
        public static final int CameraView_Layout_layout_drawOnPreview = 15035;
        
        public static final int CameraView_Layout_layout_drawOnVideoSnapshot = 15036;
        
        /**
         * Two values, 15037 and 15038.
         */
        public static final int Capability_queryPatterns = 15037;
        
        public static final int Capability_shortcutMatchRequired = 15038;
        
        /**
         * android_minHeight (15039) and android_minWidth (15040) come before the card* attributes.
         * The contentPadding* side values then run Bottom, Left, Right, Top (15048–15051).
         */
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
         * The group covers 15052–15061. carousel_touchUpMode (15059) precedes
         * carousel_touchUp_dampeningFactor (15060) because 'M' (77) is below '_' (95).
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
         * The Chip group covers 15062–15103. Its seven android_* attributes take 15062–15068, and
         * the chip's own attributes follow alphabetically.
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
        
        /**
         * ChipGroup starts at 15104, right after Chip_textStartPadding (15103). Group Chip sorts
         * before group ChipGroup.
         */
        public static final int ChipGroup_checkedChip = 15104;
        
        public static final int ChipGroup_chipSpacing = 15105;
        
        public static final int ChipGroup_chipSpacingHorizontal = 15106;
        
        public static final int ChipGroup_chipSpacingVertical = 15107;
        
        public static final int ChipGroup_selectionRequired = 15108;
        
        public static final int ChipGroup_singleLine = 15109;
        
        public static final int ChipGroup_singleSelection = 15110;
        
        /**
         * Two values, 15111 and 15112, with the mt_ prefix.
         */
        public static final int CircleImageView_mt_border_color = 15111;
        
        public static final int CircleImageView_mt_border_width = 15112;
        
        /**
         * Inside_Interval (15113), Paint_Color (15114) and Paint_Width (15115) start with
         * capitals, so they sort before btn_progress (15116) and the other lowercase names up to
         * progressWidth (15123).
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
        
        /**
         * CircularProgress (15124–15131), CircularProgressButton (15132–15145) and
         * CircularProgressIndicator (15146–15148) follow one another. The bare group name sorts
         * first, then 'B' < 'I'.
         */
        public static final int CircularProgress_circularAslPlayAndStopId = 15124;
        
        public static final int CircularProgress_circularAvdPlayToStopId = 15125;
        
        public static final int CircularProgress_circularAvdStopToPlayId = 15126;
        
        public static final int CircularProgress_circularDrawablePlayId = 15127;
        
        public static final int CircularProgress_circularDrawableStopId = 15128;
        
        public static final int CircularProgress_circularIsFullStyle = 15129;
        
        public static final int CircularProgress_circularPrimaryColor = 15130;
        
        public static final int CircularProgress_circularPrimaryVariantColor = 15131;
        
        /**
         * The group covers 15132–15145. The cpb_text* values end the group in alphabetical order:
         * Complete, Error, Idle, Progress.
         */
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
         * The ClassicsFooter group covers 15149–15166, 18 constants. ClassicsHeader, next, reuses
         * many of the same srl* names with different numbers: srlAccentColor is 15149 here and
         * 15167 in the header.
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
         * The ClassicsHeader group covers 15167–15188, 22 constants. Its srl* names map to their
         * own values, so code must use the Header constant when reading header attributes and the
         * Footer constant for the footer.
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
        
        /**
         * Two values, 15189 and 15190.
         */
        public static final int ClockFaceView_clockFaceBackgroundColor = 15189;
        
        public static final int ClockFaceView_clockNumberTextColor = 15190;
        
        /**
         * The group covers 15191–15193. ClockHandView_materialCircleRadius (15192) and
         * RadialViewGroup_materialCircleRadius (0x427A) are distinct constants.
         */
        public static final int ClockHandView_clockHandColor = 15191;
        
        public static final int ClockHandView_materialCircleRadius = 15192;
        
        public static final int ClockHandView_selectorSize = 15193;
        
        /**
         * CollapsingToolbarLayout_Layout holds 15216 and 15217. They are listed before the
         * CollapsingToolbarLayout_* entries but numbered above them, because the bare group
         * CollapsingToolbarLayout sorts first by group name. The full-name listing instead puts
         * 'L' (76) ahead of lowercase letters.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 15216;
        
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 15217;
        
        /**
         * The CollapsingToolbarLayout group begins here at 15194 and climbs by one per name down
         * to title at 15212.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 15194;
        
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 15195;
        
        public static final int CollapsingToolbarLayout_collapsedTitleTextColor = 15196;
        
        public static final int CollapsingToolbarLayout_contentScrim = 15197;
        
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 15198;
        
        /**
         * expandedTitleMargin (15199) precedes its Bottom, End, Start and Top variants
         * (15200–15203), because the base name is a prefix of each.
         */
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

/**
 * The ConstraintSet group starts at 15643 and runs without a break to 15734, 92 constants. It is
 * listed before the Constraint_* entries but numbered above them: as a group name, Constraint
 * sorts before ConstraintSet. The full-name listing compares 'S' (83) with '_' (95) and puts
 * ConstraintSet first.
 */
public static final int ConstraintSet_animate_relativeTo = 15643;
/**
 * animate_relativeTo (15643) is the first ConstraintSet value because it is the smallest name in
 * the group.
 */
public static final int ConstraintSet_barrierAllowsGoneWidgets = 15644;
public static final int ConstraintSet_barrierDirection = 15645;
public static final int ConstraintSet_barrierMargin = 15646;
public static final int ConstraintSet_chainUseRtl = 15647;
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
/**
 * layout_constrainedHeight (15672) and layout_constrainedWidth (15673) precede all
 * layout_constraint* names. "constrainedH" sorts below "constraintB" because 'e' < 't'.
 */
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
/**
 * ConstraintSet_layout_constraintHeight_default is 15690, while
 * Constraint_layout_constraintHeight_default is 15332. The same attribute name gets a different
 * number in each group, so the two cannot be swapped.
 */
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
 * The Constraint group begins at 15257 and runs to 15381, 125 constants. Its 27 android_*
 * attributes take 15257–15283.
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
/**
 * animateCircleAngleTo (15284), animateRelativeTo (15285) and animate_relativeTo (15286) are three
 * separate constants. The last two differ only in the capital R versus the underscore, and 'R'
 * (82) < '_' (95) decides their order.
 */
public static final int Constraint_animateCircleAngleTo = 15284;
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
 * layout_constraintHeight (15331) comes just before layout_constraintHeight_default (15332),
 * because the shorter name is a prefix of the longer. layout_constraintWidth (15354) and its
 * variants follow the same pattern.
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
 * quantizeMotionInterpolator (15375), quantizeMotionPhase (15376) and quantizeMotionSteps (15377)
 * sit in alphabetical order: I, P, S.
 */
public static final int Constraint_quantizeMotionInterpolator = 15375;
public static final int Constraint_quantizeMotionPhase = 15376;
public static final int Constraint_quantizeMotionSteps = 15377;
public static final int Constraint_transformPivotTarget = 15378;
public static final int Constraint_transitionEasing = 15379;
public static final int Constraint_transitionPathRotate = 15380;
/**
 * visibilityMode (15381) ends the Constraint group. The next value listed, CoolIndicator's 15735,
 * continues on from ConstraintSet's last value, 15734.
 */
public static final int Constraint_visibilityMode = 15381;
/**
 * Three values, 15735–15737. "CoolI" sorts before "Coord" because 'l' < 'r', so CoolIndicator
 * falls between ConstraintSet and CoordinatorLayout.
 */
public static final int CoolIndicator_shiftDuration = 15735;
public static final int CoolIndicator_shiftInterpolator = 15736;
public static final int CoolIndicator_wrapShiftDrawable = 15737;
/**
 * The CoordinatorLayout_Layout values (15740–15746) are listed above CoordinatorLayout_keylines
 * but numbered after it. Group CoordinatorLayout sorts before group CoordinatorLayout_Layout.
 */
public static final int CoordinatorLayout_Layout_android_layout_gravity = 15740;
public static final int CoordinatorLayout_Layout_layout_anchor = 15741;
public static final int CoordinatorLayout_Layout_layout_anchorGravity = 15742;
public static final int CoordinatorLayout_Layout_layout_behavior = 15743;
public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 15744;
public static final int CoordinatorLayout_Layout_layout_insetEdge = 15745;
public static final int CoordinatorLayout_Layout_layout_keyline = 15746;
/**
 * keylines is 15738 and statusBarBackground is 15739, the two values of the bare CoordinatorLayout
 * group.
 */
public static final int CoordinatorLayout_keylines = 15738;
public static final int CoordinatorLayout_statusBarBackground = 15739;
/**
 * Three values, 15747–15749.
 */
public static final int CropImageView_highlightColor = 15747;
public static final int CropImageView_showHandles = 15748;
public static final int CropImageView_showThirds = 15749;
/**
 * The group covers 15750–15760. attributeName comes first, the custom*Value entries follow
 * alphabetically, and methodName (15760) comes last.
 */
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
/**
 * The group covers 15761–15763. searchViewFocusable (15762) precedes searchViewbackground (15763)
 * because capital 'F' (70) is below lowercase 'b' (98). The capitalization of these names has to
 * be kept exactly.
 */
public static final int CustomSearchView_searchHint = 15761;
public static final int CustomSearchView_searchViewFocusable = 15762;
public static final int CustomSearchView_searchViewbackground = 15763;
/**
 * The group covers 15764–15786. title (15779) precedes titleBarBgColor (15780) and titleBg
 * (15781); "titleBa" < "titleBg" because 'a' < 'g'.
 */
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
/**
 * Three values, 15787–15789.
 */
public static final int DesignTheme_bottomSheetDialogTheme = 15787;
public static final int DesignTheme_bottomSheetStyle = 15788;
public static final int DesignTheme_textColorError = 15789;
/**
 * The group covers 15790–15802. The button*, listItem*, messageTextColor and title* attributes are
 * placed by spelling, not by screen position.
 */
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
/**
 * DownLoadProgressBar (15803–15809) comes before DownloadProgressButton (15810–15816). Capital 'L'
 * (76) sorts below lowercase 'l' (108), so the two groups are distinguished only by letter case.
 */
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
/**
 * The group covers 15817–15824.
 */
public static final int DrawerArrowToggle_arrowHeadLength = 15817;
public static final int DrawerArrowToggle_arrowShaftLength = 15818;
public static final int DrawerArrowToggle_barLength = 15819;
public static final int DrawerArrowToggle_color = 15820;
public static final int DrawerArrowToggle_drawableSize = 15821;
public static final int DrawerArrowToggle_gapBetweenBars = 15822;
public static final int DrawerArrowToggle_spinBars = 15823;
public static final int DrawerArrowToggle_thickness = 15824;
/**
 * Three values, 15825–15827, named dhDrawable1 to dhDrawable3.
 */
public static final int DropBoxHeader_dhDrawable1 = 15825;
public static final int DropBoxHeader_dhDrawable2 = 15826;
public static final int DropBoxHeader_dhDrawable3 = 15827;
/**
 * Two values, 15828 and 15829.
 */
public static final int EditImageViewStyle_line_color = 15828;
public static final int EditImageViewStyle_line_width = 15829;
/**
 * The group covers 15830–15848. mt_showDivider (15840) and showDivider (15841) are different
 * constants, one apart. The misspelled lable* names have to be used exactly as written.
 */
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
 * EditItemView2 starts at 15849, after all EditItemView_* values. As a group name EditItemView
 * sorts before EditItemView2, even though '2' (50) would sort before '_' (95) in a full-name
 * comparison.
 */
public static final int EditItemView2_mt_ui_value_gravity = 15849;
public static final int EditItemView2_value_background = 15850;
public static final int EditItemView2_value_hint = 15851;
public static final int EditItemView2_value_text = 15852;
public static final int EditItemView2_value_textBold = 15853;
public static final int EditItemView2_value_textColor = 15854;
public static final int EditItemView2_value_textSize = 15855;
/**
 * A single attribute, 15856.
 */
public static final int EncryptedEditText_entrypte_type = 15856;
/**
 * The group continues through the entries below and ends with textExpand at 15868. drawableGrarity
 * (15864) keeps its spelling as written.
 */
public static final int ExpandableTextView_animDuration = 15857;
public static final int ExpandableTextView_collapseDrawable = 15858;
public static final int ExpandableTextView_collapseExpandGrarity = 15859;
public static final int ExpandableTextView_collapseExpandTextColor = 15860;
public static final int ExpandableTextView_collapseExpandTextSize = 15861;
public static final int ExpandableTextView_contentTextColor = 15862;
public static final int ExpandableTextView_contentTextSize = 15863;

    // ExpandableTextView
    public static final int ExpandableTextView_drawableGrarity = 15864;
    /**
     * expandDrawable is 15865, one past drawableGrarity, because 'e' follows 'd'.
     */
    public static final int ExpandableTextView_expandDrawable = 15865;
    public static final int ExpandableTextView_maxCollapsedLines = 15866;
    public static final int ExpandableTextView_textCollapse = 15867;
    public static final int ExpandableTextView_textExpand = 15868;
    // ExtendedFloatingActionButton
    public static final int ExtendedFloatingActionButton_collapsedSize = 15869;
    /**
     * The ExtendedFloatingActionButton group covers 15869–15874, and elevation is 15870. The
     * Behavior_Layout group follows at 15875–15876.
     */
    public static final int ExtendedFloatingActionButton_elevation = 15870;
    public static final int ExtendedFloatingActionButton_extendMotionSpec = 15871;
    public static final int ExtendedFloatingActionButton_hideMotionSpec = 15872;
    public static final int ExtendedFloatingActionButton_showMotionSpec = 15873;
    public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 15874;
    // ExtendedFloatingActionButton_Behavior_Layout
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 15875;
    /**
     * The second of the two Behavior_Layout values. Its autoHide neighbour is 15875, and it is
     * distinct from FloatingActionButton_Behavior_Layout_behavior_autoHide at 15920.
     */
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 15876;
    // FairySearchView
    public static final int FairySearchView_backIcon = 15877;
    /**
     * FairySearchView covers 15877–15895. backIcon (15877) comes first, then cancel*, clearIcon,
     * maxSearchLength, search*, and the show*Button flags.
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
    /**
     * FloatLabeledEditText covers 15896–15902. "FloatL" sorts before "Floati" because 'L' (76) <
     * 'i' (105).
     */
    public static final int FloatLabeledEditText_fletPadding = 15897;
    public static final int FloatLabeledEditText_fletPaddingBottom = 15898;
    public static final int FloatLabeledEditText_fletPaddingLeft = 15899;
    public static final int FloatLabeledEditText_fletPaddingRight = 15900;
    public static final int FloatLabeledEditText_fletPaddingTop = 15901;
    public static final int FloatLabeledEditText_fletTextAppearance = 15902;
    // FloatingActionButton
    public static final int FloatingActionButton_android_enabled = 15903;
    /**
     * FloatingActionButton covers 15903–15919 and starts with android_enabled. Its own behavior
     * group follows at 15920.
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
     * FlowLayout covers 15921–15924. FlowLayoutAttrs (15925–15931) repeats horizontalSpacing and
     * verticalSpacing with different numbers: horizontalSpacing is 15921 here and 15926 there.
     */
    public static final int FlowLayout_itemSpacing = 15922;
    public static final int FlowLayout_lineSpacing = 15923;
    public static final int FlowLayout_verticalSpacing = 15924;
    // FlowLayoutAttrs
    public static final int FlowLayoutAttrs_backgroundResource = 15925;
    /**
     * FlowLayoutAttrs sits between FlowLayout and FlowLayout_LayoutParams, because 'A' (65) sorts
     * before '_' (95) when the group names are compared.
     */
    public static final int FlowLayoutAttrs_horizontalSpacing = 15926;
    public static final int FlowLayoutAttrs_itemColor = 15927;
    public static final int FlowLayoutAttrs_itemSize = 15928;
    public static final int FlowLayoutAttrs_textPaddingH = 15929;
    public static final int FlowLayoutAttrs_textPaddingV = 15930;
    public static final int FlowLayoutAttrs_verticalSpacing = 15931;
    // FlowLayout_LayoutParams
    public static final int FlowLayout_LayoutParams_layout_breakLine = 15932;
    /**
     * layout_horizontalSpacing (15933) is a third spacing constant, separate from the FlowLayout
     * and FlowLayoutAttrs horizontalSpacing values.
     */
    public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 15933;
    // FontFamily
    public static final int FontFamily_fontProviderAuthority = 15934;
    /**
     * FontFamily covers 15934–15940, with the fontProvider* attributes in alphabetical order.
     */
    public static final int FontFamily_fontProviderCerts = 15935;
    public static final int FontFamily_fontProviderFetchStrategy = 15936;
    public static final int FontFamily_fontProviderFetchTimeout = 15937;
    public static final int FontFamily_fontProviderPackage = 15938;
    public static final int FontFamily_fontProviderQuery = 15939;
    public static final int FontFamily_fontProviderSystemFontFamily = 15940;
    // FontFamilyFont
    public static final int FontFamilyFont_android_font = 15941;
    /**
     * FontFamilyFont covers 15941–15950. android_fontStyle (15942) and fontStyle (15947) are
     * separate constants, and so are the other android_/plain pairs. Each pair is exactly five
     * apart.
     */
    public static final int FontFamilyFont_android_fontStyle = 15942;
    public static final int FontFamilyFont_android_fontVariationSettings = 15943;
    public static final int FontFamilyFont_android_fontWeight = 15944;
    public static final int FontFamilyFont_android_ttcIndex = 15945;
    public static final int FontFamilyFont_font = 15946;
    public static final int FontFamilyFont_fontStyle = 15947;
    public static final int FontFamilyFont_fontVariationSettings = 15948;
    public static final int FontFamilyFont_fontWeight = 15949;
    public static final int FontFamilyFont_ttcIndex = 15950;
    // FontFitTextView
    public static final int FontFitTextView_maxtextsize = 15951;
    /**
     * Two values, 15951 and 15952. maxtextsize sorts before mintextsize.
     */
    public static final int FontFitTextView_mintextsize = 15952;
    // ForegroundLinearLayout
    public static final int ForegroundLinearLayout_android_foreground = 15953;
    /**
     * Three values, 15953–15955.
     */
    public static final int ForegroundLinearLayout_android_foregroundGravity = 15954;
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 15955;
    // Fragment
    public static final int Fragment_android_id = 15956;
    /**
     * Three values, 15956–15958.
     */
    public static final int Fragment_android_name = 15957;
    public static final int Fragment_android_tag = 15958;
    // FragmentContainerView
    public static final int FragmentContainerView_android_name = 15959;
    /**
     * Two values, 15959 and 15960. Fragment_android_name (15957) is a different constant.
     */
    public static final int FragmentContainerView_android_tag = 15960;
    // FunGameHitBlockHeader
    public static final int FunGameHitBlockHeader_fghBallSpeed = 15961;
    /**
     * Two values, 15961 and 15962.
     */
    public static final int FunGameHitBlockHeader_fghBlockHorizontalNum = 15962;
    // FunGameView
    public static final int FunGameView_fghBackColor = 15963;
    /**
     * FunGameView covers 15963–15976. The fghMaskText* entries run Bottom, SizeBottom, SizeTop,
     * Top, TopPull, TopRelease, ordered by spelling.
     */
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
    /**
     * GPUImageView's two values, 15977 and 15978, come before GenericDraweeHierarchy (15979)
     * because capital 'P' (80) is below lowercase 'e' (101).
     */
    public static final int GPUImageView_gpuimage_surface_type = 15978;
    // GenericDraweeHierarchy
    public static final int GenericDraweeHierarchy_actualImageScaleType = 15979;
    /**
     * GenericDraweeHierarchy covers 15979–16007, 29 constants. SimpleDraweeView uses the same
     * attribute names with its own numbers, for example fadeDuration is 15981 here and 0x42E4
     * there.
     */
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
    /**
     * GestureLockViewGroup covers 16008–16013.
     */
    public static final int GestureLockViewGroup_color_finger_up = 16009;
    public static final int GestureLockViewGroup_color_no_finger_inner_circle = 16010;
    public static final int GestureLockViewGroup_color_no_finger_outer_circle = 16011;
    public static final int GestureLockViewGroup_count = 16012;
    public static final int GestureLockViewGroup_tryTimes = 16013;
    // GifTextureView
    public static final int GifTextureView_gifSource = 16014;
    /**
     * GifTextureView holds 16014 and 16015. GifView follows with 16016 and 16017, because "GifT" <
     * "GifV".
     */
    public static final int GifTextureView_isOpaque = 16015;
    // GifView
    public static final int GifView_freezesAnimation = 16016;
    /**
     * loopCount is 16017, the last GifView value.
     */
    public static final int GifView_loopCount = 16017;
    // GradientColor
    public static final int GradientColor_android_centerColor = 16018;
    /**
     * GradientColor covers 16018–16029, all android_* attributes in alphabetical order, not
     * grouped by start, center and end.
     */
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
    /**
     * GradientColorItem holds 16030 and 16031.
     */
    public static final int GradientColorItem_android_offset = 16031;
    // ImageFilterView
    public static final int ImageFilterView_altSrc = 16032;
    /**
     * ImageFilterView covers 16032–16045, from altSrc to warmth.
     */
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
    /**
     * Insets covers 16046–16049, in the order Bottom, Left, Right, Top. Other groups repeat these
     * names with their own values.
     */
    public static final int Insets_paddingLeftSystemWindowInsets = 16047;
    public static final int Insets_paddingRightSystemWindowInsets = 16048;
    public static final int Insets_paddingTopSystemWindowInsets = 16049;
    // ItemView
    public static final int ItemView_button_background = 16050;
    /**
     * ItemView covers 16050–16065. The button_*, image_*, label_* and show_* prefixes keep related
     * attributes next to each other.
     */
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
    /**
     * KeyAttribute covers 16066–16084. Its 12 android_* attributes take 16066–16077.
     */
    public static final int KeyAttribute_android_elevation = 16067;
    public static final int KeyAttribute_android_rotation = 16068;
    public static final int KeyAttribute_android_rotationX = 16069;
    public static final int KeyAttribute_android_rotationY = 16070;
    public static final int KeyAttribute_android_scaleX = 16071;
    public static final int KeyAttribute_android_scaleY = 16072;
    public static final int KeyAttribute_android_transformPivotX = 16073;
    public static final int KeyAttribute_android_transformPivotY = 16074;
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
    /**
     * KeyCycle covers 16085–16105 and shares most attribute names with KeyAttribute and
     * KeyTimeCycle. For example, KeyCycle_android_alpha is 16085 while KeyAttribute_android_alpha
     * is 16066.
     */
    public static final int KeyCycle_android_elevation = 16086;
    public static final int KeyCycle_android_rotation = 16087;
    public static final int KeyCycle_android_rotationX = 16088;
    public static final int KeyCycle_android_rotationY = 16089;
    public static final int KeyCycle_android_scaleX = 16090;
    public static final int KeyCycle_android_scaleY = 16091;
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
    /**
     * KeyPosition covers 16106–16117.
     */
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
    /**
     * KeyTimeCycle covers 16118–16138. Its wave* attributes include waveDecay at 16134.
     */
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
    public static final int KeyTimeCycle_waveDecay = 16134;
    public static final int KeyTimeCycle_waveOffset = 16135;
    public static final int KeyTimeCycle_wavePeriod = 16136;
    public static final int KeyTimeCycle_wavePhase = 16137;
    public static final int KeyTimeCycle_waveShape = 16138;
    // KeyTrigger
    public static final int KeyTrigger_framePosition = 16139;
    /**
     * KeyTrigger covers 16139–16151. motion_postLayoutCollision (16141) follows motionTarget
     * (16140) because 'T' (84) < '_' (95).
     */
    public static final int KeyTrigger_motionTarget = 16140;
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
     * The Layout group covers 16152–16221, the last values written in decimal in this class before
     * the literals switch to hexadecimal. Its nine android_* attributes take 16152–16160.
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
     * Layout_layout_constraintHeight is 16186, while the same attribute name in Constraint is
     * 15331. Each group numbers its attributes independently.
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
     * goneMarginTop (16221) ends the Layout group. The next constant is written in hexadecimal.
     */
    public static final int Layout_layout_goneMarginTop = 16221;

    /**
     * From here on the values are written in hexadecimal. 0x41EC is 16876, so the sequence keeps
     * rising above Layout's 16221. Each following line adds one: 0x41ED is 16877, and so on.
     */
    public static final int QMUIRoundButton_qmui_radiusTopLeft = 0x41EC;
    public static final int QMUIRoundButton_qmui_radiusTopRight = 0x41ED;
    /**
     * QMUIRoundFrameLayout covers 0x41EE–0x41F6 (16878–16886), nine attributes.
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
    /**
     * QMUIRoundLinearLayout covers 0x41F7–0x41FF with the same nine attribute names as
     * QMUIRoundFrameLayout. The same attribute sits nine higher: qmui_radius is 0x41F2 there and
     * 0x41FB here.
     */
    public static final int QMUIRoundLinearLayout_qmui_backgroundColor = 0x41F7;
    public static final int QMUIRoundLinearLayout_qmui_borderColor = 0x41F8;
    public static final int QMUIRoundLinearLayout_qmui_borderWidth = 0x41F9;
    public static final int QMUIRoundLinearLayout_qmui_isRadiusAdjustBounds = 0x41FA;
    public static final int QMUIRoundLinearLayout_qmui_radius = 0x41FB;
    public static final int QMUIRoundLinearLayout_qmui_radiusBottomLeft = 0x41FC;
    public static final int QMUIRoundLinearLayout_qmui_radiusBottomRight = 0x41FD;
    public static final int QMUIRoundLinearLayout_qmui_radiusTopLeft = 0x41FE;
    public static final int QMUIRoundLinearLayout_qmui_radiusTopRight = 0x41FF;
    /**
     * QMUIRoundRelativeLayout covers 0x4200–0x4208 (16896–16904), again nine higher than the
     * linear-layout values.
     */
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
     * QMUITabSegment covers 0x4209–0x4210. android_textSize (0x4209, 16905) leads the group's own
     * qmui_tab_* attributes.
     */
    public static final int QMUITabSegment_android_textSize = 0x4209;
    public static final int QMUITabSegment_qmui_tab_has_indicator = 0x420A;
    public static final int QMUITabSegment_qmui_tab_icon_position = 0x420B;
    public static final int QMUITabSegment_qmui_tab_indicator_height = 0x420C;
    public static final int QMUITabSegment_qmui_tab_indicator_top = 0x420D;
    public static final int QMUITabSegment_qmui_tab_mode = 0x420E;
    public static final int QMUITabSegment_qmui_tab_space = 0x420F;
    public static final int QMUITabSegment_qmui_tab_typeface_provider = 0x4210;
    /**
     * QMUITextAppearance covers 0x4211–0x421A. SkinTextAppearance repeats the same ten attribute
     * names 0xFC (252) higher: for example, android_shadowColor is 0x4211 here and 0x430D there.
     */
    public static final int QMUITextAppearance_android_shadowColor = 0x4211;
    public static final int QMUITextAppearance_android_shadowDx = 0x4212;
    public static final int QMUITextAppearance_android_shadowDy = 0x4213;
    public static final int QMUITextAppearance_android_shadowRadius = 0x4214;
    public static final int QMUITextAppearance_android_textColor = 0x4215;
    public static final int QMUITextAppearance_android_textColorHint = 0x4216;
    public static final int QMUITextAppearance_android_textSize = 0x4217;
    public static final int QMUITextAppearance_android_textStyle = 0x4218;
    public static final int QMUITextAppearance_android_typeface = 0x4219;
    public static final int QMUITextAppearance_textAllCaps = 0x421A;
    /**
     * QMUITextCommonStyleDef covers 0x421B–0x4229, 15 android_* attributes in alphabetical order.
     */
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
    /**
     * QMUITopBar covers 0x422A–0x423B, 18 constants. qmui_topbar_title_text_size (0x423A) precedes
     * qmui_topbar_title_text_size_with_subtitle (0x423B), because the shorter name is a prefix.
     */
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
     * QRCodeView covers 0x423C–0x425D, 34 constants. "QM" sorts before "QR", so the QMUI groups
     * come first.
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
     * A single value, 0x425E. "QR" sorts before "Qu" because capital 'R' (82) is below lowercase
     * 'u' (117).
     */
    public static final int QuickAlphabeticBar_items = 0x425E;
    /**
     * RCAttrs covers 0x425F–0x4267 with nine attributes. RCImageView and RCRelativeLayout repeat
     * the same nine names, each nine higher: round_corner is 0x4261, 0x426A and 0x4273.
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
    /**
     * RCImageView covers 0x4268–0x4270.
     */
    public static final int RCImageView_clip_background = 0x4268;
    public static final int RCImageView_round_as_circle = 0x4269;
    public static final int RCImageView_round_corner = 0x426A;
    public static final int RCImageView_round_corner_bottom_left = 0x426B;
    public static final int RCImageView_round_corner_bottom_right = 0x426C;
    public static final int RCImageView_round_corner_top_left = 0x426D;
    public static final int RCImageView_round_corner_top_right = 0x426E;
    public static final int RCImageView_stroke_color = 0x426F;
    public static final int RCImageView_stroke_width = 0x4270;
    /**
     * RCRelativeLayout covers 0x4271–0x4279.
     */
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
     * A single value, 0x427A. The capitalized "RC…" groups sort before "Ra…".
     */
    public static final int RadialViewGroup_materialCircleRadius = 0x427A;
    /**
     * Two values, 0x427B and 0x427C.
     */
    public static final int RangeSlider_minSeparation = 0x427B;
    public static final int RangeSlider_values = 0x427C;
    /**
     * RecycleListView holds 0x427D and 0x427E. "RecycleL" sorts before "Recycler" because 'L' (76)
     * < 'r' (114), so RecyclerView follows at 0x427F.
     */
    public static final int RecycleListView_paddingBottomNoButtons = 0x427D;
    public static final int RecycleListView_paddingTopNoTitle = 0x427E;
    /**
     * RecyclerView covers 0x427F–0x428A. Its three android_* attributes lead, then fastScroll*,
     * layoutManager, reverseLayout, spanCount and stackFromEnd.
     */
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
     * RightIconLeftTitleView covers 0x428B–0x4292. Its attribute names begin with capitals and
     * repeat entries of the attr class, but attr.RightIconLeftTitleBackground is 268, not 0x428B.
     */
    public static final int RightIconLeftTitleView_RightIconLeftTitleBackground = 0x428B;
    public static final int RightIconLeftTitleView_RightIconLeftTitleIsBold = 0x428C;
    public static final int RightIconLeftTitleView_RightIconLeftTitleRightIcon = 0x428D;
    public static final int RightIconLeftTitleView_RightIconLeftTitleRightIconHeight = 0x428E;
    public static final int RightIconLeftTitleView_RightIconLeftTitleRightIconWidth = 0x428F;
    public static final int RightIconLeftTitleView_RightIconLeftTitleText = 0x4290;
    public static final int RightIconLeftTitleView_RightIconLeftTitleTextColor = 0x4291;
    public static final int RightIconLeftTitleView_RightIconLeftTitleTextSize = 0x4292;
    /**
     * RightTopBadge covers 0x4293–0x4297.
     */
    public static final int RightTopBadge_badgeBackground = 0x4293;
    public static final int RightTopBadge_badgeIconSrc = 0x4294;
    public static final int RightTopBadge_badgeText = 0x4295;
    public static final int RightTopBadge_badgeTextColor = 0x4296;
    public static final int RightTopBadge_badgeTextSize = 0x4297;
    /**
     * RoundProgressBar covers 0x4298–0x429F, all with the mt_ prefix.
     */
    public static final int RoundProgressBar_mt_max = 0x4298;
    public static final int RoundProgressBar_mt_roundColor = 0x4299;
    public static final int RoundProgressBar_mt_roundProgressColor = 0x429A;
    public static final int RoundProgressBar_mt_roundWidth = 0x429B;
    public static final int RoundProgressBar_mt_style = 0x429C;
    public static final int RoundProgressBar_mt_textColor = 0x429D;
    public static final int RoundProgressBar_mt_textIsDisplayable = 0x429E;
    public static final int RoundProgressBar_mt_textSize = 0x429F;
    /**
     * ScrimInsetsFrameLayout holds 0x42A0. ScrollingViewBehavior_Layout follows at 0x42A1, because
     * "Scri" < "Scro".
     */
    public static final int ScrimInsetsFrameLayout_insetForeground = 0x42A0;
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 0x42A1;
    /**
     * SearchView covers 0x42A2–0x42B2. Its four android_* attributes lead, then closeIcon through
     * voiceIcon.
     */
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
     * SegmentTabLayout covers 0x42B3–0x42CA, 24 constants. SlidingTabLayout reuses the
     * tl_divider_* names with other values: tl_divider_color is 0x42B6 here and 0x432D there.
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
     * ShapeAppearance covers 0x42CB–0x42D4. ShapeableImageView follows, because capital 'A' (65)
     * sorts below lowercase 'a' (97).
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
    /**
     * ShapeableImageView covers 0x42D5–0x42DF. Its contentPadding* values are separate from the
     * CardView_contentPadding* constants.
     */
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
     * SimpleDraweeView covers 0x42E0–0x42FE, 31 constants. It has actualImageResource and
     * actualImageUri on top of the attribute names it shares with GenericDraweeHierarchy.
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
    public static final int SimpleDraweeView_roundWithOverlayColor = 0x42F9;
    public static final int SimpleDraweeView_roundedCornerRadius = 0x42FA;
    public static final int SimpleDraweeView_roundingBorderColor = 0x42FB;
    public static final int SimpleDraweeView_roundingBorderPadding = 0x42FC;
    public static final int SimpleDraweeView_roundingBorderWidth = 0x42FD;
    public static final int SimpleDraweeView_viewAspectRatio = 0x42FE;
    /**
     * SkinBackgroundHelper holds 0x42FF. The SkinCompat* groups start at 0x4300, because "SkinB" <
     * "SkinC".
     */
    public static final int SkinBackgroundHelper_android_background = 0x42FF;
    /**
     * SkinCompatImageView covers 0x4300–0x4303. android_tint (0x4301) and tint (0x4303) are
     * separate constants, as are android_src (0x4300) and srcCompat (0x4302).
     */
    public static final int SkinCompatImageView_android_src = 0x4300;
    public static final int SkinCompatImageView_android_tint = 0x4301;
    public static final int SkinCompatImageView_srcCompat = 0x4302;
    public static final int SkinCompatImageView_tint = 0x4303;
    /**
     * SkinCompatProgressBar holds 0x4304 and 0x4305.
     */
    public static final int SkinCompatProgressBar_android_indeterminateDrawable = 0x4304;
    public static final int SkinCompatProgressBar_android_progressDrawable = 0x4305;
    /**
     * SkinCompatTextHelper covers 0x4306–0x430C. These are the same seven attribute names as
     * AppCompatTextHelper, whose values are 14634–14640.
     */
    public static final int SkinCompatTextHelper_android_drawableBottom = 0x4306;
    public static final int SkinCompatTextHelper_android_drawableEnd = 0x4307;
    public static final int SkinCompatTextHelper_android_drawableLeft = 0x4308;
    public static final int SkinCompatTextHelper_android_drawableRight = 0x4309;
    public static final int SkinCompatTextHelper_android_drawableStart = 0x430A;
    public static final int SkinCompatTextHelper_android_drawableTop = 0x430B;
    public static final int SkinCompatTextHelper_android_textAppearance = 0x430C;
    /**
     * SkinTextAppearance covers 0x430D–0x4316 and matches QMUITextAppearance name for name, 252
     * higher.
     */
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
     * Slider covers 0x4317–0x432C. Its five android_* attributes lead, then halo*, label*, thumb*,
     * tick* and track*.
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
     * The SlidingTabLayout group starts at 0x432D, its tl_divider_color.
     */
    public static final int SlidingTabLayout_tl_divider_color = 0x432D;
    public static final int SlidingTabLayout_tl_divider_padding = 0x432E;
    public static final int SlidingTabLayout_tl_divider_width = 0x432F;

        /**
         * The last styleable value, written in decimal again: 17906. That is 707 above 0x432F
         * (17199). The name begins with a lowercase letter, so it sorts after every capitalized
         * group.
         */
        public static final int main_tabLayout_tabLayout_unselected_textColor=17906;
  }

  /**
   * Style constants covering 13399–13704, one per name, with no repeats, in the order they are
   * listed. Capital letters sort before '_', and '_' sorts before lowercase letters. So
   * AnimationBottomDialog is 13412 and Animation_AppCompat_Dialog is 13413.
   */
  public static final class style {
        public static final int ActionBarBase=13399;
        public static final int ActionBarTitleTextBase=13400;
        public static final int ActionSheetDialogAnimation=13401;
        public static final int ActionSheetDialogStyle=13402;
        public static final int ActivityDialogStyle=13403;
        public static final int ActivityTranslucent=13404;
        /**
         * AlbumSpinnerThemeStyle (13405) precedes AlertDialog_AppCompat (13406) because 'b' < 'e'.
         */
        public static final int AlbumSpinnerThemeStyle=13405;
        public static final int AlertDialog_AppCompat=13406;
        public static final int AlertDialog_AppCompat_CircleBackground=13407;
        public static final int AlertDialog_AppCompat_Light=13408;
        public static final int AndroidThemeColorAccentYellow=13409;
        public static final int AnimBottom=13410;
        public static final int AnimTools=13411;
        public static final int AnimationBottomDialog=13412;
        public static final int Animation_AppCompat_Dialog=13413;
        public static final int Animation_AppCompat_DropDownUp=13414;
        public static final int Animation_AppCompat_Tooltip=13415;
        public static final int Animation_Design_BottomSheetDialog=13416;
        public static final int Animation_MaterialComponents_BottomSheetDialog=13417;
        /**
         * AppBaseTheme is 13418 and AppBaseTheme_Compat is 13419. The _Compat form is always the
         * next name when a name is a prefix followed by '_'.
         */
        public static final int AppBaseTheme=13418;
        public static final int AppBaseTheme_Compat=13419;
        public static final int AppBlueCompatibleTheme=13420;
        public static final int AppBlueTheme=13421;
        public static final int AppCompatibleTheme=13422;
        public static final int AppConfigTheme=13423;
        public static final int AppConfigTheme_Compat=13424;
        public static final int AppRedCompatibleTheme=13425;
        public static final int AppRedTheme=13426;
        public static final int AppRootTheme=13427;
        public static final int AppRootTheme_Compat=13428;
        /**
         * AppTheme (13429), AppThemeQmui (13430), then AppTheme_Blue (13431), because capital 'Q'
         * (81) sorts below '_' (95).
         */
        public static final int AppTheme=13429;
        public static final int AppThemeQmui=13430;
        public static final int AppTheme_Blue=13431;
        public static final int AppTheme_Dracula=13432;
        public static final int AppTheme_NoActionBar=13433;
        public static final int AppTheme_Toolbar=13434;
        public static final int AudioFileInfoOverlayText=13435;
        public static final int AutoCompleteTextView=13436;
        public static final int AutoCompleteTextViewBase=13437;
        public static final int AutoCompleteTextViewBase_Compat=13438;
        public static final int AutoCompleteTextView_Compat=13439;
        public static final int AutoMatch=13440;
        public static final int AutoMatch_Horizontal=13441;
        public static final int AutoMatch_Vertical=13442;
        public static final int AutoWrap=13443;
        public static final int AutoWrap_Horizontal=13444;
        public static final int AutoWrap_Vertical=13445;
        /**
         * BGADialog (13446) and BGAPPTheme (13447) precede BaseAppTheme (13448) because 'G' (71) <
         * 'a' (97). Base_AlertDialog_AppCompat (13449) follows BaseAppTheme because 'A' < '_'.
         */
        public static final int BGADialog=13446;
        public static final int BGAPPTheme=13447;
        public static final int BaseAppTheme=13448;
        public static final int Base_AlertDialog_AppCompat=13449;
        public static final int Base_AlertDialog_AppCompat_Light=13450;
        public static final int Base_Animation_AppCompat_Dialog=13451;
        public static final int Base_Animation_AppCompat_DropDownUp=13452;
        public static final int Base_Animation_AppCompat_Tooltip=13453;
        public static final int Base_CardView=13454;
        public static final int Base_DialogWindowTitleBackground_AppCompat=13455;
        public static final int Base_DialogWindowTitle_AppCompat=13456;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon=13457;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel=13458;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text=13459;
        public static final int Base_TextAppearance_AppCompat=13460;
        public static final int Base_TextAppearance_AppCompat_Body1=13461;
        public static final int Base_TextAppearance_AppCompat_Body2=13462;
        public static final int Base_TextAppearance_AppCompat_Button=13463;
        public static final int Base_TextAppearance_AppCompat_Caption=13464;
        public static final int Base_TextAppearance_AppCompat_Display1=13465;
        public static final int Base_TextAppearance_AppCompat_Display2=13466;
        public static final int Base_TextAppearance_AppCompat_Display3=13467;
        public static final int Base_TextAppearance_AppCompat_Display4=13468;
        public static final int Base_TextAppearance_AppCompat_Headline=13469;
        public static final int Base_TextAppearance_AppCompat_Inverse=13470;
        public static final int Base_TextAppearance_AppCompat_Large=13471;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse=13472;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=13473;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=13474;
        public static final int Base_TextAppearance_AppCompat_Medium=13475;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse=13476;
        public static final int Base_TextAppearance_AppCompat_Menu=13477;
        public static final int Base_TextAppearance_AppCompat_SearchResult=13478;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=13479;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title=13480;
        public static final int Base_TextAppearance_AppCompat_Small=13481;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse=13482;
        public static final int Base_TextAppearance_AppCompat_Subhead=13483;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=13484;
        public static final int Base_TextAppearance_AppCompat_Title=13485;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse=13486;
        public static final int Base_TextAppearance_AppCompat_Tooltip=13487;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=13488;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=13489;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=13490;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=13491;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=13492;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=13493;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=13494;
        public static final int Base_TextAppearance_AppCompat_Widget_Button=13495;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=13496;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=13497;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=13498;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=13499;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=13500;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=13501;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=13502;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch=13503;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=13504;
        public static final int Base_TextAppearance_MaterialComponents_Badge=13505;
        public static final int Base_TextAppearance_MaterialComponents_Button=13506;
        public static final int Base_TextAppearance_MaterialComponents_Headline6=13507;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2=13508;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=13509;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=13510;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=13511;
        public static final int Base_ThemeOverlay_AppCompat=13512;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar=13513;
        public static final int Base_ThemeOverlay_AppCompat_Dark=13514;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=13515;
        public static final int Base_ThemeOverlay_AppCompat_Dialog=13516;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=13517;
        public static final int Base_ThemeOverlay_AppCompat_Light=13518;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog=13519;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert=13520;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=13521;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=13522;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog=13523;
        public static final int Base_Theme_AppCompat=13524;
        public static final int Base_Theme_AppCompat_CompactMenu=13525;
        public static final int Base_Theme_AppCompat_Dialog=13526;
        public static final int Base_Theme_AppCompat_DialogWhenLarge=13527;
        public static final int Base_Theme_AppCompat_Dialog_Alert=13528;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize=13529;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth=13530;
        public static final int Base_Theme_AppCompat_Light=13531;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar=13532;
        public static final int Base_Theme_AppCompat_Light_Dialog=13533;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=13534;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert=13535;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=13536;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=13537;
        public static final int Base_Theme_MaterialComponents=13538;
        public static final int Base_Theme_MaterialComponents_Bridge=13539;
        public static final int Base_Theme_MaterialComponents_CompactMenu=13540;
        public static final int Base_Theme_MaterialComponents_Dialog=13541;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge=13542;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert=13543;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge=13544;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize=13545;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth=13546;
        public static final int Base_Theme_MaterialComponents_Light=13547;
        public static final int Base_Theme_MaterialComponents_Light_Bridge=13548;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar=13549;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge=13550;
        public static final int Base_Theme_MaterialComponents_Light_Dialog=13551;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge=13552;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert=13553;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge=13554;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize=13555;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth=13556;
        /**
         * Base_Translucent (13557) comes just before the Base_V11_* block, because 'T' (84) < 'V'
         * (86).
         */
        public static final int Base_Translucent=13557;
        public static final int Base_V11_ThemeOverlay_AppCompat_Dialog=13558;
        public static final int Base_V11_Theme_AppCompat_Dialog=13559;
        public static final int Base_V11_Theme_AppCompat_Light_Dialog=13560;
        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView=13561;
        public static final int Base_V12_Widget_AppCompat_EditText=13562;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog=13563;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog=13564;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert=13565;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog=13566;
        public static final int Base_V14_Theme_MaterialComponents=13567;
        public static final int Base_V14_Theme_MaterialComponents_Bridge=13568;
        public static final int Base_V14_Theme_MaterialComponents_Dialog=13569;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge=13570;
        public static final int Base_V14_Theme_MaterialComponents_Light=13571;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge=13572;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge=13573;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog=13574;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge=13575;
        public static final int Base_V14_Widget_Design_AppBarLayout=13576;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=13577;
        public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog=13578;
        public static final int Base_V21_Theme_AppCompat=13579;
        public static final int Base_V21_Theme_AppCompat_Dialog=13580;
        public static final int Base_V21_Theme_AppCompat_Light=13581;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog=13582;
        public static final int Base_V21_Theme_MaterialComponents=13583;
        public static final int Base_V21_Theme_MaterialComponents_Dialog=13584;
        public static final int Base_V21_Theme_MaterialComponents_Light=13585;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog=13586;
        public static final int Base_V21_Widget_Design_AppBarLayout=13587;
        public static final int Base_V22_Theme_AppCompat=13588;
        public static final int Base_V22_Theme_AppCompat_Light=13589;
        public static final int Base_V23_Theme_AppCompat=13590;
        public static final int Base_V23_Theme_AppCompat_Light=13591;
        public static final int Base_V26_Theme_AppCompat=13592;
        public static final int Base_V26_Theme_AppCompat_Light=13593;
        public static final int Base_V26_Widget_AppCompat_Toolbar=13594;
        public static final int Base_V26_Widget_Design_AppBarLayout=13595;
        public static final int Base_V28_Theme_AppCompat=13596;
        public static final int Base_V28_Theme_AppCompat_Light=13597;
        /**
         * Base_V7_* starts at 13598, after Base_V28_* (13596–13597). Names compare character by
         * character, and '2' sorts below '7', so V7 follows V11, V12, V14, V21, V22, V23, V26 and
         * V28.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=13598;
        public static final int Base_V7_Theme_AppCompat=13599;
        public static final int Base_V7_Theme_AppCompat_Dialog=13600;
        public static final int Base_V7_Theme_AppCompat_Light=13601;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog=13602;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=13603;
        public static final int Base_V7_Widget_AppCompat_EditText=13604;
        public static final int Base_V7_Widget_AppCompat_Toolbar=13605;
        /**
         * Base_Widget_AppCompat_ActionBar starts the widget styles at 13606. "Base_W" follows
         * "Base_V" because 'W' > 'V'.
         */
        public static final int Base_Widget_AppCompat_ActionBar=13606;
        public static final int Base_Widget_AppCompat_ActionBar_Solid=13607;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar=13608;
        public static final int Base_Widget_AppCompat_ActionBar_TabText=13609;
        public static final int Base_Widget_AppCompat_ActionBar_TabView=13610;
        public static final int Base_Widget_AppCompat_ActionButton=13611;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode=13612;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow=13613;
        public static final int Base_Widget_AppCompat_ActionMode=13614;
        public static final int Base_Widget_AppCompat_ActivityChooserView=13615;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView=13616;
        public static final int Base_Widget_AppCompat_Button=13617;
        public static final int Base_Widget_AppCompat_ButtonBar=13618;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog=13619;
        public static final int Base_Widget_AppCompat_Button_Borderless=13620;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored=13621;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=13622;
        public static final int Base_Widget_AppCompat_Button_Colored=13623;
        public static final int Base_Widget_AppCompat_Button_Small=13624;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox=13625;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton=13626;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch=13627;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle=13628;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common=13629;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner=13630;
        public static final int Base_Widget_AppCompat_EditText=13631;
        public static final int Base_Widget_AppCompat_ImageButton=13632;
        public static final int Base_Widget_AppCompat_Light_ActionBar=13633;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid=13634;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar=13635;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText=13636;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse=13637;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView=13638;
        public static final int Base_Widget_AppCompat_Light_PopupMenu=13639;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow=13640;
        public static final int Base_Widget_AppCompat_ListMenuView=13641;
        public static final int Base_Widget_AppCompat_ListPopupWindow=13642;
        public static final int Base_Widget_AppCompat_ListView=13643;
        public static final int Base_Widget_AppCompat_ListView_DropDown=13644;
        public static final int Base_Widget_AppCompat_ListView_Menu=13645;
        public static final int Base_Widget_AppCompat_PopupMenu=13646;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow=13647;
        public static final int Base_Widget_AppCompat_PopupWindow=13648;
        public static final int Base_Widget_AppCompat_ProgressBar=13649;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal=13650;
        public static final int Base_Widget_AppCompat_RatingBar=13651;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator=13652;
        public static final int Base_Widget_AppCompat_RatingBar_Small=13653;
        public static final int Base_Widget_AppCompat_SearchView=13654;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar=13655;
        public static final int Base_Widget_AppCompat_SeekBar=13656;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete=13657;
        public static final int Base_Widget_AppCompat_Spinner=13658;
        public static final int Base_Widget_AppCompat_Spinner_Underlined=13659;
        public static final int Base_Widget_AppCompat_TextView=13660;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem=13661;
        public static final int Base_Widget_AppCompat_Toolbar=13662;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation=13663;
        public static final int Base_Widget_Design_AppBarLayout=13664;
        public static final int Base_Widget_Design_TabLayout=13665;
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView=13666;
        public static final int Base_Widget_MaterialComponents_CheckedTextView=13667;
        public static final int Base_Widget_MaterialComponents_Chip=13668;
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton=13669;
        public static final int Base_Widget_MaterialComponents_PopupMenu=13670;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu=13671;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow=13672;
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow=13673;
        public static final int Base_Widget_MaterialComponents_Slider=13674;
        public static final int Base_Widget_MaterialComponents_Snackbar=13675;
        public static final int Base_Widget_MaterialComponents_TextInputEditText=13676;
        public static final int Base_Widget_MaterialComponents_TextInputLayout=13677;
        public static final int Base_Widget_MaterialComponents_TextView=13678;
        /**
         * BottomDialogAnimation (13679) follows Base_Widget_MaterialComponents_TextView (13678),
         * because "Ba" < "Bo".
         */
        public static final int BottomDialogAnimation=13679;
        public static final int BottomMeanAnimationstyle=13680;
        public static final int BottomMeanDialog=13681;
        public static final int Bubble_TextAppearance_Dark=13682;
        public static final int Bubble_TextAppearance_Light=13683;
        /**
         * Button (13684), ButtonBase (13685), ButtonBase_Compat (13686) and Button_Compat (13687)
         * show the same rule: 'B' (66) < '_' (95) puts ButtonBase before Button_Compat.
         */
        public static final int Button=13684;
        public static final int ButtonBase=13685;
        public static final int ButtonBase_Compat=13686;
        public static final int Button_Compat=13687;
        /**
         * style.CardView (13688) is unrelated to the styleable.CardView_* constants. The nested
         * class alone tells them apart.
         */
        public static final int CardView=13688;
        public static final int CardView_Dark=13689;
        public static final int CardView_Light=13690;
        public static final int ClusterIcon_TextAppearance=13691;
        /**
         * The Common*Dialog names take 13692–13697 alphabetically: Blue, plain, Light,
         * LightTouchOutside, Red, TouchOutside.
         */
        public static final int CommonBlueDialog=13692;
        public static final int CommonDialog=13693;
        public static final int CommonLightDialog=13694;
        public static final int CommonLightTouchOutsideDialog=13695;
        public static final int CommonRedDialog=13696;
        public static final int CommonTouchOutsideDialog=13697;
        public static final int CompatibilityTabLayoutStyle=13698;
        /**
         * Crop (13699) through Crop_DoneCancelBar (13704), the last style value.
         */
        public static final int Crop=13699;
        public static final int Crop_ActionButton=13700;
        public static final int Crop_ActionButtonText=13701;
        public static final int Crop_ActionButtonText_Cancel=13702;
        public static final int Crop_ActionButtonText_Done=13703;
        public static final int Crop_DoneCancelBar=13704;
  }

  /**
   * Identifier constants in hexadecimal, from 0x2668 (9832) to 0x288b (10379), 548 values, each
   * one more than the one before in the listed order. Only names are meaningful here, so compare
   * by name.
   */
  public static final class id {
    public static final int material_clock_period_pm_button = 0x2668;

    public static final int material_clock_period_toggle = 0x2669;

    public static final int material_hour_text_input = 0x266a;

    public static final int material_hour_tv = 0x266b;

    public static final int material_label = 0x266c;

    public static final int material_minute_text_input = 0x266d;

    public static final int material_minute_tv = 0x266e;

    public static final int material_textinput_timepicker = 0x266f;

    public static final int material_timepicker_cancel_button = 0x2670;

    public static final int material_timepicker_container = 0x2671;

    public static final int material_timepicker_edit_text = 0x2672;

    public static final int material_timepicker_mode_button = 0x2673;

    public static final int material_timepicker_ok_button = 0x2674;

    public static final int material_timepicker_view = 0x2675;

    /**
     * material_value_index (0x2676) precedes maxHeight (0x2677) because "mate" < "maxH" ('t' <
     * 'x').
     */
    public static final int material_value_index = 0x2676;

    public static final int maxHeight = 0x2677;

    public static final int maxWidth = 0x2678;

    public static final int mc_edit = 0x2679;

    public static final int mc_spinner = 0x267a;

    public static final int mc_type = 0x267b;

    public static final int mc_type_text = 0x267c;

    /**
     * The md_* names start at 0x267d, right after mc_type_text (0x267c), because "mc" < "md".
     */
    public static final int md_buttonDefaultNegative = 0x267d;

    public static final int md_buttonDefaultNeutral = 0x267e;

    public static final int md_buttonDefaultPositive = 0x267f;

    public static final int md_content = 0x2680;

    public static final int md_contentListViewFrame = 0x2681;

    public static final int md_contentRecyclerView = 0x2682;

    public static final int md_contentScrollView = 0x2683;

    public static final int md_control = 0x2684;

    public static final int md_customViewFrame = 0x2685;

    public static final int md_icon = 0x2686;

    public static final int md_label = 0x2687;

    public static final int md_minMax = 0x2688;

    public static final int md_promptCheckbox = 0x2689;

    public static final int md_root = 0x268a;

    public static final int md_title = 0x268b;

    public static final int md_titleFrame = 0x268c;

    public static final int media_actions = 0x268d;

    public static final int media_thumbnail = 0x268e;

    public static final int menu = 0x268f;

    public static final int menu_bg = 0x2690;

    public static final int message = 0x2691;

    public static final int middle = 0x2692;

    public static final int middle_divide = 0x2693;

    public static final int minHeight = 0x2694;

    public static final int minWidth = 0x2695;

    public static final int mini = 0x2696;

    public static final int mini_content_protection = 0x2697;

    public static final int mntStateId_spinner = 0x2698;

    public static final int mode = 0x2699;

    public static final int mode_image = 0x269a;

    public static final int mode_iv = 0x269b;

    public static final int mode_layout = 0x269c;

    public static final int model_hang = 0x269d;

    public static final int model_lie = 0x269e;

    public static final int modenum_tv = 0x269f;

    public static final int modetype_tv = 0x26a0;

    public static final int mono = 0x26a1;

    public static final int month_grid = 0x26a2;

    public static final int month_navigation_bar = 0x26a3;

    public static final int month_navigation_fragment_toggle = 0x26a4;

    public static final int month_navigation_next = 0x26a5;

    public static final int month_navigation_previous = 0x26a6;

    public static final int month_title = 0x26a7;

    public static final int more_btn = 0x26a8;

    public static final int more_cb = 0x26a9;

    public static final int more_layout = 0x26aa;

    public static final int motion_base = 0x26ab;

    public static final int mould_rl = 0x26ac;

    /**
     * mpvImage (0x26ad) falls between mould_rl (0x26ac) and mscroll (0x26ae) because 'o' < 'p' <
     * 's' in the second letter.
     */
    public static final int mpvImage = 0x26ad;

    public static final int mscroll = 0x26ae;

    public static final int msg = 0x26af;

    /**
     * The mt_* names (0x26b0–0x26b4) come before the mtrl_* names (0x26b5 onward) because '_' (95)
     * < 'r' (114).
     */
    public static final int mt_commonbase_watermark_id = 0x26b0;

    public static final int mt_image_select_lib_origin_degree = 0x26b1;

    public static final int mt_image_select_lib_origin_path = 0x26b2;

    public static final int mt_permission_tag = 0x26b3;

    public static final int mt_web_tag_image_url = 0x26b4;

    public static final int mtrl_anchor_parent = 0x26b5;

    public static final int mtrl_calendar_day_selector_frame = 0x26b6;

    public static final int mtrl_calendar_days_of_week = 0x26b7;

    public static final int mtrl_calendar_frame = 0x26b8;

    public static final int mtrl_calendar_main_pane = 0x26b9;

    public static final int mtrl_calendar_months = 0x26ba;

    public static final int mtrl_calendar_selection_frame = 0x26bb;

    public static final int mtrl_calendar_text_input_frame = 0x26bc;

    public static final int mtrl_calendar_year_selector_frame = 0x26bd;

    public static final int mtrl_card_checked_layer_id = 0x26be;

    public static final int mtrl_child_content_container = 0x26bf;

    public static final int mtrl_internal_children_alpha_tag = 0x26c0;

    public static final int mtrl_motion_snapshot_view = 0x26c1;

    public static final int mtrl_picker_fullscreen = 0x26c2;

    public static final int mtrl_picker_header = 0x26c3;

    public static final int mtrl_picker_header_selection_text = 0x26c4;

    public static final int mtrl_picker_header_title_and_selection = 0x26c5;

    public static final int mtrl_picker_header_toggle = 0x26c6;

    public static final int mtrl_picker_text_input_date = 0x26c7;

    public static final int mtrl_picker_text_input_range_end = 0x26c8;

    public static final int mtrl_picker_text_input_range_start = 0x26c9;

    public static final int mtrl_picker_title_text = 0x26ca;

    public static final int mtrl_view_tag_bottom_padding = 0x26cb;

    public static final int multipart_layout = 0x26cc;

    public static final int multiply = 0x26cd;

    public static final int must_layout = 0x26ce;

    public static final int my_linear_id = 0x26cf;

    /**
     * n1Aoc (0x26d0) through n2TotalPower (0x26e1) are 18 names. Digits sort below letters and
     * '_', so they all come before n_progress (0x26e2).
     */
    public static final int n1Aoc = 0x26d0;

    public static final int n1Aov = 0x26d1;

    public static final int n1Boc = 0x26d2;

    public static final int n1Bov = 0x26d3;

    public static final int n1Coc = 0x26d4;

    public static final int n1Cov = 0x26d5;

    public static final int n1MarginPower = 0x26d6;

    public static final int n1Ocv = 0x26d7;

    public static final int n1TotalPower = 0x26d8;

    public static final int n2Aoc = 0x26d9;

    public static final int n2Aov = 0x26da;

    public static final int n2Boc = 0x26db;

    public static final int n2Bov = 0x26dc;

    public static final int n2Coc = 0x26dd;

    public static final int n2Cov = 0x26de;

    public static final int n2MarginPower = 0x26df;

    public static final int n2Ocv = 0x26e0;

    public static final int n2TotalPower = 0x26e1;

    public static final int n_progress = 0x26e2;

    public static final int n_text = 0x26e3;

    public static final int n_title = 0x26e4;

    /**
     * name (0x26e5) is followed by name_history (0x26e6), name_layout, name_list, name_sub,
     * name_text and name_textview.
     */
    public static final int name = 0x26e5;

    public static final int name_history = 0x26e6;

    public static final int name_layout = 0x26e7;

    public static final int name_list = 0x26e8;

    public static final int name_sub = 0x26e9;

    public static final int name_text = 0x26ea;

    public static final int name_textview = 0x26eb;

    public static final int nav_controller_view_tag = 0x26ec;

    public static final int navigation_bar = 0x26ed;

    public static final int navigation_bar_ctc = 0x26ee;

    public static final int navigation_bar_item_active_indicator_view = 0x26ef;

    public static final int navigation_bar_item_icon_container = 0x26f0;

    public static final int navigation_bar_item_icon_view = 0x26f1;

    public static final int navigation_bar_item_labels_group = 0x26f2;

    public static final int navigation_bar_item_large_label_view = 0x26f3;

    public static final int navigation_bar_item_small_label_view = 0x26f4;

    public static final int navigation_bar_line = 0x26f5;

    public static final int navigation_bar_line_ctc = 0x26f6;

    public static final int navigation_header_container = 0x26f7;

    public static final int near = 0x26f8;

    public static final int nestedScrollView = 0x26f9;

    public static final int never = 0x26fa;

    public static final int neverCompleteToEnd = 0x26fb;

    public static final int neverCompleteToStart = 0x26fc;

    public static final int new_cable_length = 0x26fd;

    public static final int new_cable_length_first = 0x26fe;

    public static final int new_cable_length_second = 0x26ff;

    public static final int new_cable_name = 0x2700;

    public static final int new_cable_name_first = 0x2701;

    public static final int new_cable_name_second = 0x2702;

    public static final int newpwd = 0x2703;

    public static final int newpwdagain = 0x2704;

    public static final int newpwdlayout = 0x2705;

    public static final int next_layout = 0x2706;

    public static final int next_level = 0x2707;

    public static final int next_page = 0x2708;

    /**
     * noState (0x2709) precedes no_edit_recyclerView (0x270a) because capital 'S' (83) < '_' (95).
     */
    public static final int noState = 0x2709;

    public static final int no_edit_recyclerView = 0x270a;

    public static final int no_location = 0x270b;

    public static final int no_show_recyclerView = 0x270c;

    public static final int node = 0x270d;

    public static final int none = 0x270e;

    /**
     * normal is 0x270f (9999) and north is 0x2710 (10000). Crossing 10000 here does not change how
     * the values are used.
     */
    public static final int normal = 0x270f;

    public static final int north = 0x2710;

    public static final int noscrollListView = 0x2711;

    public static final int not_agree = 0x2712;

    public static final int note = 0x2713;

    public static final int note_edit = 0x2714;

    public static final int note_textview = 0x2715;

    public static final int notes_bt = 0x2716;

    public static final int notes_edit = 0x2717;

    public static final int notification_background = 0x2718;

    public static final int notification_main_column = 0x2719;

    public static final int notification_main_column_container = 0x271a;

    public static final int number = 0x271b;

    public static final int numberPassword = 0x271c;

    public static final int numberProgressBar = 0x271d;

    public static final int number_bar = 0x271e;

    public static final int number_layout = 0x271f;

    public static final int number_list = 0x2720;

    /**
     * The oauth_* names come in pairs, each base name followed by its _ctc form one higher. For
     * example, oauth_back is 0x2721 and oauth_back_ctc is 0x2722.
     */
    public static final int oauth_back = 0x2721;

    public static final int oauth_back_ctc = 0x2722;

    public static final int oauth_content = 0x2723;

    public static final int oauth_content_ctc = 0x2724;

    public static final int oauth_loading_dialog_img = 0x2725;

    public static final int oauth_loading_dialog_txt = 0x2726;

    public static final int oauth_login = 0x2727;

    public static final int oauth_login_ctc = 0x2728;

    public static final int oauth_logo = 0x2729;

    public static final int oauth_logo_ctc = 0x272a;

    public static final int oauth_mobile_et = 0x272b;

    public static final int oauth_mobile_et_ctc = 0x272c;

    public static final int oauth_title = 0x272d;

    public static final int oauth_title_ctc = 0x272e;

    public static final int obd_fgb = 0x272f;

    public static final int obd_fx = 0x2730;

    public static final int obd_id = 0x2731;

    public static final int obd_name = 0x2732;

    public static final int obd_point_layout = 0x2733;

    public static final int obstacle_create_type = 0x2734;

    public static final int obtain = 0x2735;

    public static final int occupy_number = 0x2736;

    public static final int occupy_number_text = 0x2737;

    public static final int odb_name = 0x2738;

    public static final int odf = 0x2739;

    /**
     * odm_1 is 0x273a, but odm_2 is 0x2745, because odm_10 to odm_19 (0x273b–0x2744) sort between
     * them. The numeral in these names is not the offset from odm_1: odm_9 is 0x2751, and odm_24
     * is 0x274a.
     */
    public static final int odm_1 = 0x273a;

    public static final int odm_10 = 0x273b;

    public static final int odm_11 = 0x273c;

    public static final int odm_12 = 0x273d;

    public static final int odm_13 = 0x273e;

    public static final int odm_14 = 0x273f;

    public static final int odm_15 = 0x2740;

    public static final int odm_16 = 0x2741;

    public static final int odm_17 = 0x2742;

    public static final int odm_18 = 0x2743;

    public static final int odm_19 = 0x2744;

    /**
     * odm_2 is 0x2745, eleven above odm_1 (0x273a).
     */
    public static final int odm_2 = 0x2745;

    public static final int odm_20 = 0x2746;

    public static final int odm_21 = 0x2747;

    public static final int odm_22 = 0x2748;

    public static final int odm_23 = 0x2749;

    public static final int odm_24 = 0x274a;

    public static final int odm_3 = 0x274b;

    public static final int odm_4 = 0x274c;

    public static final int odm_5 = 0x274d;

    public static final int odm_6 = 0x274e;

    public static final int odm_7 = 0x274f;

    public static final int odm_8 = 0x2750;

    public static final int odm_9 = 0x2751;

    public static final int off = 0x2752;

    public static final int oldpwd = 0x2753;

    public static final int oldpwdlayout = 0x2754;

    public static final int olt_jijia_name_id = 0x2755;

    public static final int olt_jikuang_name_id = 0x2756;

    public static final int olt_jikuang_plist_id = 0x2757;

    public static final int olt_pan_name_id = 0x2758;

    public static final int olt_pan_size = 0x2759;

    public static final int olt_point_id = 0x275a;

    /**
     * on (0x275b) is followed by onAttachStateChangeListener (0x275c) and onDateChanged (0x275d),
     * because a name that is a prefix sorts first.
     */
    public static final int on = 0x275b;

    public static final int onAttachStateChangeListener = 0x275c;

    public static final int onDateChanged = 0x275d;

    public static final int open_parenthesis = 0x275e;

    public static final int openitemleftId = 0x275f;

    public static final int openitemrightId = 0x2760;

    public static final int operation = 0x2761;

    public static final int operation_layout = 0x2762;

    public static final int operation_line = 0x2763;

    public static final int operation_time = 0x2764;

    public static final int operation_time_text = 0x2765;

    public static final int opposite_end = 0x2766;

    public static final int opposite_end_name = 0x2767;

    public static final int oprStateId_spinner = 0x2768;

    public static final int optical = 0x2769;

    public static final int optical_image = 0x276a;

    public static final int orientation = 0x276b;

    public static final int original = 0x276c;

    public static final int originalLayout = 0x276d;

    public static final int other = 0x276e;

    public static final int other_layout = 0x276f;

    public static final int other_login = 0x2770;

    public static final int other_login_ctc = 0x2771;

    public static final int other_number = 0x2772;

    public static final int other_number_text = 0x2773;

    public static final int other_point_layout = 0x2774;

    public static final int outline = 0x2775;

    public static final int output_list = 0x2776;

    public static final int outward = 0x2777;

    public static final int overshoot = 0x2778;

    public static final int packed = 0x2779;

    public static final int padding = 0x277a;

    public static final int paddingBottom = 0x277b;

    public static final int paddingLeft = 0x277c;

    public static final int paddingRight = 0x277d;

    public static final int paddingTop = 0x277e;

    public static final int pager = 0x277f;

    public static final int pair_number = 0x2780;

    public static final int parallax = 0x2781;

    public static final int parent = 0x2782;

    public static final int parentPanel = 0x2783;

    public static final int parentRelative = 0x2784;

    public static final int parent_matrix = 0x2785;

    public static final int part = 0x2786;

    public static final int password = 0x2787;

    public static final int password_toggle = 0x2788;

    public static final int path = 0x2789;

    public static final int pathRelative = 0x278a;

    public static final int pb = 0x278b;

    public static final int pbLoadMore = 0x278c;

    public static final int pbLoading = 0x278d;

    public static final int pb_loading = 0x278e;

    public static final int people = 0x278f;

    public static final int people_layout = 0x2790;

    public static final int percent = 0x2791;

    public static final int performance = 0x2792;

    public static final int phone = 0x2793;

    public static final int photo = 0x2794;

    public static final int photo_bt = 0x2795;

    public static final int photo_layout = 0x2796;

    public static final int photo_title_layout = 0x2797;

    public static final int picture = 0x2798;

    public static final int pilianggualan_btn = 0x2799;

    public static final int piliangguanlian_btn = 0x279a;

    public static final int pin = 0x279b;

    /**
     * pl_four (0x279c), pl_one (0x279d), pl_three (0x279e) and pl_two (0x279f) are in alphabetical
     * order, not counting order. pl_one is not the lowest of the four.
     */
    public static final int pl_four = 0x279c;

    public static final int pl_one = 0x279d;

    public static final int pl_three = 0x279e;

    public static final int pl_two = 0x279f;

    public static final int playView = 0x27a0;

    public static final int point = 0x27a1;

    public static final int pointView = 0x27a2;

    public static final int pointView1 = 0x27a3;

    public static final int point_bottom = 0x27a4;

    public static final int point_first = 0x27a5;

    public static final int point_second = 0x27a6;

    public static final int point_text = 0x27a7;

    public static final int point_top = 0x27a8;

    public static final int point_view = 0x27a9;

    public static final int popAlertView = 0x27aa;

    public static final int popDownView = 0x27ab;

    public static final int popLayoutId = 0x27ac;

    public static final int popUpView = 0x27ad;

    public static final int pop_layout = 0x27ae;

    public static final int popup_spinner_lv = 0x27af;

    public static final int position = 0x27b0;

    public static final int postLayout = 0x27b1;

    public static final int power = 0x27b2;

    public static final int power_image = 0x27b3;

    public static final int power_text = 0x27b4;

    public static final int precise_search_layout = 0x27b5;

    public static final int previewView = 0x27b6;

    public static final int preview_view = 0x27b7;

    public static final int progress = 0x27b8;

    public static final int progressBar = 0x27b9;

    public static final int progress_bar = 0x27ba;

    public static final int progress_circular = 0x27bb;

    public static final int progress_content = 0x27bc;

    public static final int progress_horizontal = 0x27bd;

    public static final int progress_layout = 0x27be;

    public static final int progressview = 0x27bf;

    public static final int protocol = 0x27c0;

    public static final int protocol_ctc = 0x27c1;

    public static final int pull_to_refresh_progress = 0x27c2;

    public static final int pushPrograssBar = 0x27c3;

    /**
     * The push_notification_* names take 0x27c4–0x27e2. push_root_view follows at 0x27e3.
     */
    public static final int push_notification_banner_icon = 0x27c4;

    public static final int push_notification_banner_img = 0x27c5;

    public static final int push_notification_banner_layout = 0x27c6;

    public static final int push_notification_big_icon = 0x27c7;

    public static final int push_notification_content = 0x27c8;

    public static final int push_notification_content_one_line = 0x27c9;

    public static final int push_notification_date = 0x27ca;

    public static final int push_notification_dot = 0x27cb;

    public static final int push_notification_fb_content = 0x27cc;

    /**
     * push_notification_fb_content_no_like1 to no_like4 are 0x27cd–0x27d0. Because the numerals
     * are single digits, their order matches their values here.
     */
    public static final int push_notification_fb_content_no_like1 = 0x27cd;

    public static final int push_notification_fb_content_no_like2 = 0x27ce;

    public static final int push_notification_fb_content_no_like3 = 0x27cf;

    public static final int push_notification_fb_content_no_like4 = 0x27d0;

    public static final int push_notification_for_bottom_margin = 0x27d1;

    public static final int push_notification_header_expand = 0x27d2;

    public static final int push_notification_header_neg_fb = 0x27d3;

    public static final int push_notification_layout_lefttop = 0x27d4;

    public static final int push_notification_layout_time = 0x27d5;

    public static final int push_notification_main_layout = 0x27d6;

    public static final int push_notification_null = 0x27d7;

    public static final int push_notification_small_icon = 0x27d8;

    /**
     * push_notification_style_1 (0x27d9) is followed by its own sub-names, banner_icon through
     * title (0x27da–0x27df). push_notification_style_default (0x27e0) comes after them.
     */
    public static final int push_notification_style_1 = 0x27d9;

    public static final int push_notification_style_1_banner_icon = 0x27da;

    public static final int push_notification_style_1_big_icon = 0x27db;

    public static final int push_notification_style_1_content = 0x27dc;

    public static final int push_notification_style_1_date = 0x27dd;

    public static final int push_notification_style_1_main_layout = 0x27de;

    public static final int push_notification_style_1_title = 0x27df;

    public static final int push_notification_style_default = 0x27e0;

    public static final int push_notification_sub_title = 0x27e1;

    public static final int push_notification_title = 0x27e2;

    public static final int push_root_view = 0x27e3;

    public static final int pvLayout = 0x27e4;

    /**
     * The qmui_* names take 0x27e5–0x27ec.
     */
    public static final int qmui_arch_swipe_layout_in_back = 0x27e5;

    public static final int qmui_dialog_edit_input = 0x27e6;

    public static final int qmui_dialog_edit_right_icon = 0x27e7;

    public static final int qmui_tab_segment_item_id = 0x27e8;

    public static final int qmui_topbar_item_left_back = 0x27e9;

    public static final int qmui_view_can_not_cache_tag = 0x27ea;

    public static final int qmui_view_offset_helper = 0x27eb;

    public static final int qmui_window_inset_keyboard_area_consumer = 0x27ec;

    public static final int quit = 0x27ed;

    public static final int qxgld_btn = 0x27ee;

    public static final int radio = 0x27ef;

    /**
     * radioButtonDay (0x27f0), Month, Season, Week and Year (0x27f4) are listed alphabetically,
     * not by period length.
     */
    public static final int radioButtonDay = 0x27f0;

    public static final int radioButtonMonth = 0x27f1;

    public static final int radioButtonSeason = 0x27f2;

    public static final int radioButtonWeek = 0x27f3;

    public static final int radioButtonYear = 0x27f4;

    public static final int radioGroup = 0x27f5;

    public static final int ralay_bottom = 0x27f6;

    public static final int range = 0x27f7;

    public static final int rank = 0x27f8;

    public static final int rate = 0x27f9;

    /**
     * rb_2d (0x27fa) and rb_3d (0x27fb) precede rb_auto, because digits sort below letters.
     */
    public static final int rb_2d = 0x27fa;

    public static final int rb_3d = 0x27fb;

    public static final int rb_auto = 0x27fc;

    public static final int rb_bar = 0x27fd;

    public static final int rb_doodle = 0x27fe;

    public static final int rb_end = 0x27ff;

    public static final int rb_mosaic = 0x2800;

    public static final int rb_qrcode = 0x2801;

    public static final int rb_satellite = 0x2802;

    public static final int rb_start = 0x2803;

    public static final int rectangles = 0x2804;

    public static final int recycler_view = 0x2805;

    public static final int recyclerview = 0x2806;

    public static final int reduce_pair_number = 0x2807;

    public static final int refreshLayout = 0x2808;

    public static final int refresh_layout = 0x2809;

    public static final int refreshable_list_arrow = 0x280a;

    public static final int refreshable_list_header = 0x280b;

    public static final int refreshable_list_progress = 0x280c;

    public static final int refreshable_list_text = 0x280d;

    public static final int region = 0x280e;

    public static final int region_address = 0x280f;

    public static final int region_address_image = 0x2810;

    public static final int region_date = 0x2811;

    public static final int region_date_image = 0x2812;

    public static final int region_location = 0x2813;

    public static final int region_name = 0x2814;

    public static final int region_navigation = 0x2815;

    public static final int region_sub = 0x2816;

    public static final int region_text = 0x2817;

    public static final int relation_code = 0x2818;

    public static final int relation_device_name = 0x2819;

    public static final int relation_image = 0x281a;

    public static final int relation_text = 0x281b;

    public static final int relative = 0x281c;

    public static final int relativeLayout = 0x281d;

    public static final int res_layout = 0x281e;

    public static final int res_name_textview = 0x281f;

    public static final int res_type_name = 0x2820;

    /**
     * resert (0x2821) and reset (0x2822) are two different identifiers, one apart. Picking the
     * wrong spelling reaches a different value.
     */
    public static final int resert = 0x2821;

    public static final int reset = 0x2822;

    public static final int reset_image = 0x2823;

    public static final int reset_text = 0x2824;

    public static final int resident_layout = 0x2825;

    public static final int resolved_line = 0x2826;

    public static final int resolved_text = 0x2827;

    public static final int resources = 0x2828;

    public static final int resources_a = 0x2829;

    public static final int resources_address = 0x282a;

    public static final int resources_name = 0x282b;

    public static final int resources_type = 0x282c;

    public static final int resources_z = 0x282d;

    public static final int restart_preview = 0x282e;

    public static final int result = 0x282f;

    public static final int result_list = 0x2830;

    public static final int result_value = 0x2831;

    public static final int return_scan_result = 0x2832;

    public static final int reveal = 0x2833;

    public static final int reverseSawtooth = 0x2834;

    public static final int revoke_all = 0x2835;

    public static final int rg_modes = 0x2836;

    public static final int rg_timetype = 0x2837;

    /**
     * right (0x2838), then the camel-case names rightBottom to rightTop (0x2839–0x283f), then
     * right_* (0x2840–0x284b), then rightfragment (0x284c). Capitals sort below '_', which sorts
     * below lowercase letters.
     */
    public static final int right = 0x2838;

    public static final int rightBottom = 0x2839;

    public static final int rightCenter = 0x283a;

    public static final int rightLl = 0x283b;

    public static final int rightLl2 = 0x283c;

    public static final int rightText = 0x283d;

    public static final int rightToLeft = 0x283e;

    public static final int rightTop = 0x283f;

    public static final int right_bottom = 0x2840;

    public static final int right_button = 0x2841;

    public static final int right_delete_icon = 0x2842;

    public static final int right_icon = 0x2843;

    public static final int right_layout = 0x2844;

    public static final int right_line = 0x2845;

    public static final int right_line_length = 0x2846;

    public static final int right_line_rl = 0x2847;

    public static final int right_point = 0x2848;

    public static final int right_side = 0x2849;

    public static final int right_top = 0x284a;

    public static final int right_type = 0x284b;

    public static final int rightfragment = 0x284c;

    public static final int ripple = 0x284d;

    /**
     * rl (0x284e), then rlAction to rlSoundRecording, then rl_* from 0x2859. rlauthcode (0x287d)
     * sorts after rl_ywl (0x287c), because '_' (95) < 'a' (97).
     */
    public static final int rl = 0x284e;

    public static final int rlAction = 0x284f;

    public static final int rlContent = 0x2850;

    public static final int rlEdit = 0x2851;

    public static final int rlGrid = 0x2852;

    public static final int rlMain = 0x2853;

    public static final int rlMask = 0x2854;

    public static final int rlPhoto = 0x2855;

    public static final int rlRichpushTitleBar = 0x2856;

    public static final int rlRoot = 0x2857;

    public static final int rlSoundRecording = 0x2858;

    public static final int rl_ads = 0x2859;

    public static final int rl_badge_right_top_layout = 0x285a;

    public static final int rl_bottom = 0x285b;

    public static final int rl_content = 0x285c;

    public static final int rl_feed_back_layout = 0x285d;

    public static final int rl_file_content_layout = 0x285e;

    public static final int rl_frame_selection = 0x285f;

    public static final int rl_iv_sort_ico_layout = 0x2860;

    public static final int rl_left1 = 0x2861;

    public static final int rl_left2 = 0x2862;

    public static final int rl_left3 = 0x2863;

    public static final int rl_media_controller = 0x2864;

    public static final int rl_mymessage = 0x2865;

    public static final int rl_myworkorder = 0x2866;

    public static final int rl_newpwdagain = 0x2867;

    /**
     * rl_part_four (0x2868), one, three and two (0x286b) are alphabetical, so the spelled-out
     * number does not give the order.
     */
    public static final int rl_part_four = 0x2868;

    public static final int rl_part_one = 0x2869;

    public static final int rl_part_three = 0x286a;

    public static final int rl_part_two = 0x286b;

    public static final int rl_photo_picker_preview_choose = 0x286c;

    public static final int rl_range = 0x286d;

    public static final int rl_right1 = 0x286e;

    public static final int rl_right2 = 0x286f;

    public static final int rl_right3 = 0x2870;

    public static final int rl_root_layout = 0x2871;

    public static final int rl_root_view = 0x2872;

    public static final int rl_select_list = 0x2873;

    public static final int rl_selectedfilepath = 0x2874;

    public static final int rl_time = 0x2875;

    public static final int rl_title = 0x2876;

    public static final int rl_title_layout = 0x2877;

    public static final int rl_toolbar = 0x2878;

    public static final int rl_top = 0x2879;

    public static final int rl_video = 0x287a;

    public static final int rl_wv = 0x287b;

    public static final int rl_ywl = 0x287c;

    public static final int rlauthcode = 0x287d;

    public static final int rlt_item = 0x287e;

    public static final int rlv = 0x287f;

    /**
     * root (0x2880), rootLayoutId, rootView and rootViewBg (0x2883) follow the prefix-first rule.
     */
    public static final int root = 0x2880;

    public static final int rootLayoutId = 0x2881;

    public static final int rootView = 0x2882;

    public static final int rootViewBg = 0x2883;

    public static final int round1 = 0x2884;

    public static final int round2 = 0x2885;

    public static final int round_progress_bar = 0x2886;

    public static final int rounded = 0x2887;

    public static final int route = 0x2888;

    public static final int route_double = 0x2889;

    public static final int route_image = 0x288a;

    /**
     * route_layout (0x288b, 10379) is the last identifier value.
     */
    public static final int route_layout = 0x288b;
  }

  /**
   * Dimension constants covering 5747–6063. Unlike most other nested classes, they are not listed
   * in value order. For example, test_btn_top (5980) is listed after testresuttitletextsize
   * (5996). Look values up only by name.
   */
  public static final class dimen {
        /**
         * test_dimen is 5981 and test_btn_top is 5980. "test_b" sorts below "test_d", so the
         * later-listed name has the smaller value.
         */
        public static final int test_dimen = 5981;

        public static final int testresuttitleheigth = 5994;

        public static final int testresuttitletextsize = 5996;

        public static final int test_btn_top = 5980;

        public static final int test_mtrl_calendar_day_cornerSize = 5982;

        public static final int test_navigation_bar_active_item_max_width = 5983;

        public static final int test_navigation_bar_active_item_min_width = 5984;

        public static final int test_navigation_bar_active_text_size = 5985;

        public static final int test_navigation_bar_elevation = 5986;

        public static final int test_navigation_bar_height = 5987;

        public static final int test_navigation_bar_icon_size = 5988;

        public static final int test_navigation_bar_item_max_width = 5989;

        public static final int test_navigation_bar_item_min_width = 5990;

        public static final int test_navigation_bar_label_padding = 5991;

        public static final int test_navigation_bar_shadow_height = 5992;

        public static final int test_navigation_bar_text_size = 5993;

        public static final int title_often_app_text_size = 6032;

        public static final int titleheight = 6033;

        public static final int wlantitlesize = 6051;

        public static final int wifi_configuration_item_height = 6050;

        public static final int video_test_item_height = 6047;

        public static final int video_view_height = 6048;

        public static final int titleTextSize = 6029;

        public static final int title_left_icon_marginLeft = 6030;

        public static final int title_left_icon_side = 6031;

        /**
         * testresuttitleheigth2 (5995) is one above testresuttitleheigth (5994).
         * testresuttitletextsize (5996) and testresuttitletextsizewifi (5997) follow the same
         * prefix-first rule.
         */
        public static final int testresuttitleheigth2 = 5995;

        public static final int wlantitlesize2 = 6052;

        public static final int testresuttitletextsizewifi = 5997;

        /**
         * text_size_8 is 6022, above text_size_50 (6021), because '8' sorts after '5'. The numeral
         * in these names does not order their values.
         */
        public static final int text_size_8 = 6022;

        public static final int text_size_10 = 6008;

        public static final int text_size_12 = 6009;

        public static final int text_size_13 = 6010;

        public static final int text_size_14 = 6011;

        public static final int text_size_15 = 6012;

        public static final int text_size_16 = 6013;

        public static final int text_size_17 = 6014;

        public static final int text_size_18 = 6015;

        public static final int text_size_20 = 6016;

        public static final int text_size_24 = 6017;

        public static final int text_size_28 = 6018;

        public static final int text_size_32 = 6019;

        public static final int text_size_40 = 6020;

        public static final int text_size_50 = 6021;

        /**
         * text_size_small (6024) sits between text_size_medium (6023) and text_size_small_avatar
         * (6025). text_size_xmedium (6026) and text_size_xsmall (6027) follow.
         */
        public static final int text_size_small = 6024;

        public static final int text_size_medium = 6023;

        public static final int text_size_small_avatar = 6025;

        public static final int text_size_xsmall = 6027;

        public static final int text_size_xmedium = 6026;

        /**
         * ybp_w is 6055, ybp_h is 6054 and ybp_wh is 6056. "h" < "w" < "wh" puts them in that
         * value order.
         */
        public static final int ybp_w = 6055;

        public static final int ybp_h = 6054;

        public static final int ybp_wh = 6056;

        public static final int slidingmenu_offset = 5946;

        public static final int notification_action_icon_size = 5858;

        public static final int notification_action_text_size = 5859;

        public static final int notification_big_circle_margin = 5860;

        public static final int notification_content_margin_start = 5861;

        public static final int notification_large_icon_height = 5862;

        public static final int notification_large_icon_width = 5863;

        public static final int notification_main_column_padding_top = 5864;

        public static final int notification_media_narrow_margin = 5865;

        public static final int notification_right_icon_size = 5866;

        public static final int notification_right_side_padding_top = 5867;

        public static final int notification_small_icon_background_padding = 5868;

        public static final int notification_small_icon_size_as_large = 5869;

        public static final int notification_subtext_size = 5870;

        public static final int notification_top_pad = 5871;

        public static final int notification_top_pad_large_text = 5872;

        /**
         * The qmui_* dimensions take 5887–5905 and follow px_1 (5886).
         */
        public static final int qmui_btn_border_width = 5887;

        public static final int qmui_btn_text_size = 5888;

        public static final int qmui_content_padding_horizontal = 5889;

        public static final int qmui_content_spacing_horizontal = 5890;

        public static final int qmui_dialog_radius = 5891;

        /**
         * qmui_group_list_section_header_footer_textSize (5893) and …_text_size (5894) are two
         * separate constants. The padding_vertical entry below is 5892, the lowest of the three,
         * because 'p' < 't'.
         */
        public static final int qmui_group_list_section_header_footer_textSize = 5893;

        public static final int qmui_group_list_section_header_footer_text_size = 5894;

        public static final int qmui_group_list_section_header_footer_padding_vertical = 5892;

        public static final int qmui_list_divider_height = 5895;

        public static final int qmui_list_divider_height_negative = 5896;

        public static final int qmui_list_item_height = 5897;

        public static final int qmui_list_item_height_higher = 5898;

        public static final int qmui_list_item_inset_left = 5899;

        public static final int qmui_switch_size = 5900;

        public static final int qmui_tab_segment_indicator_height = 5901;

        public static final int qmui_tab_segment_text_size = 5902;

        public static final int qmui_tab_sign_count_view_minSize = 5903;

        public static final int qmui_tab_sign_count_view_minSize_with_text = 5904;

        public static final int qmui_tips_point_size = 5905;

        /**
         * The mtrl_* dimensions take 5747–5849, the lowest values in this class.
         */
        public static final int mtrl_exposed_dropdown_menu_popup_elevation = 5747;

        public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 5748;

        public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 5749;

        public static final int mtrl_extended_fab_bottom_padding = 5750;

        public static final int mtrl_extended_fab_corner_radius = 5751;

        public static final int mtrl_extended_fab_disabled_elevation = 5752;

        public static final int mtrl_extended_fab_disabled_translation_z = 5753;

        public static final int mtrl_extended_fab_elevation = 5754;

        public static final int mtrl_extended_fab_end_padding = 5755;

        public static final int mtrl_extended_fab_end_padding_icon = 5756;

        public static final int mtrl_extended_fab_icon_size = 5757;

        public static final int mtrl_extended_fab_icon_text_spacing = 5758;

        public static final int mtrl_extended_fab_min_height = 5759;

        public static final int mtrl_extended_fab_min_width = 5760;

        public static final int mtrl_extended_fab_start_padding = 5761;

        public static final int mtrl_extended_fab_start_padding_icon = 5762;

        public static final int mtrl_extended_fab_top_padding = 5763;

        public static final int mtrl_extended_fab_translation_z_base = 5764;

        public static final int mtrl_extended_fab_translation_z_hovered_focused = 5765;

        public static final int mtrl_extended_fab_translation_z_pressed = 5766;

        public static final int mtrl_fab_elevation = 5767;

        public static final int mtrl_fab_min_touch_target = 5768;

        public static final int mtrl_fab_translation_z_hovered_focused = 5769;

        public static final int mtrl_fab_translation_z_pressed = 5770;

        /**
         * The mtrl_high_ripple_* alpha names (5771–5774) and the mtrl_low_ripple_* alpha names
         * (5776–5779) are separated by mtrl_large_touch_target (5775), because "hi" < "la" < "lo".
         */
        public static final int mtrl_high_ripple_default_alpha = 5771;

        public static final int mtrl_high_ripple_focused_alpha = 5772;

        public static final int mtrl_high_ripple_hovered_alpha = 5773;

        public static final int mtrl_high_ripple_pressed_alpha = 5774;

        public static final int mtrl_large_touch_target = 5775;

        public static final int mtrl_low_ripple_default_alpha = 5776;

        public static final int mtrl_low_ripple_focused_alpha = 5777;

        public static final int mtrl_low_ripple_hovered_alpha = 5778;

        public static final int mtrl_low_ripple_pressed_alpha = 5779;

        public static final int mtrl_min_touch_target_size = 5780;

        public static final int mtrl_navigation_bar_item_default_icon_size = 5781;

        public static final int mtrl_navigation_bar_item_default_margin = 5782;

        public static final int mtrl_navigation_elevation = 5783;

        public static final int mtrl_navigation_item_horizontal_padding = 5784;

        public static final int mtrl_navigation_item_icon_padding = 5785;

        public static final int mtrl_navigation_item_icon_size = 5786;

        public static final int mtrl_navigation_item_shape_horizontal_margin = 5787;

        public static final int mtrl_navigation_item_shape_vertical_margin = 5788;

        public static final int mtrl_navigation_rail_active_text_size = 5789;

        public static final int mtrl_navigation_rail_compact_width = 5790;

        public static final int mtrl_navigation_rail_default_width = 5791;

        public static final int mtrl_navigation_rail_elevation = 5792;

        public static final int mtrl_navigation_rail_icon_margin = 5793;

        public static final int mtrl_navigation_rail_icon_size = 5794;

        public static final int mtrl_navigation_rail_margin = 5795;

        public static final int mtrl_navigation_rail_text_bottom_margin = 5796;

        public static final int mtrl_navigation_rail_text_size = 5797;

        public static final int mtrl_progress_circular_inset = 5798;

        public static final int mtrl_progress_circular_inset_extra_small = 5799;

        public static final int mtrl_progress_circular_inset_medium = 5800;

        public static final int mtrl_progress_circular_inset_small = 5801;

        public static final int mtrl_progress_circular_radius = 5802;

        public static final int mtrl_progress_circular_size = 5803;

        public static final int mtrl_progress_circular_size_extra_small = 5804;

        public static final int mtrl_progress_circular_size_medium = 5805;

        public static final int mtrl_progress_circular_size_small = 5806;

        public static final int mtrl_progress_circular_track_thickness_extra_small = 5807;

        public static final int mtrl_progress_circular_track_thickness_medium = 5808;

        public static final int mtrl_progress_circular_track_thickness_small = 5809;

        public static final int mtrl_progress_indicator_full_rounded_corner_radius = 5810;

        public static final int mtrl_progress_track_thickness = 5811;

        public static final int mtrl_shape_corner_size_large_component = 5812;

        public static final int mtrl_shape_corner_size_medium_component = 5813;

        public static final int mtrl_shape_corner_size_small_component = 5814;

        public static final int mtrl_slider_halo_radius = 5815;

        public static final int mtrl_slider_label_padding = 5816;

        public static final int mtrl_slider_label_radius = 5817;

        public static final int mtrl_slider_label_square_side = 5818;

        public static final int mtrl_slider_thumb_elevation = 5819;

        public static final int mtrl_slider_thumb_radius = 5820;

        public static final int mtrl_slider_track_height = 5821;

        public static final int mtrl_slider_track_side_padding = 5822;

        public static final int mtrl_slider_track_top = 5823;

        public static final int mtrl_slider_widget_height = 5824;

        public static final int mtrl_snackbar_action_text_color_alpha = 5825;

        public static final int mtrl_snackbar_background_corner_radius = 5826;

        public static final int mtrl_snackbar_background_overlay_color_alpha = 5827;

        public static final int mtrl_snackbar_margin = 5828;

        public static final int mtrl_snackbar_message_margin_horizontal = 5829;

        public static final int mtrl_snackbar_padding_horizontal = 5830;

        public static final int mtrl_switch_thumb_elevation = 5831;

        public static final int mtrl_textinput_box_bottom_offset = 5832;

        public static final int mtrl_textinput_box_corner_radius_medium = 5833;

        public static final int mtrl_textinput_box_corner_radius_small = 5834;

        public static final int mtrl_textinput_box_label_cutout_padding = 5835;

        public static final int mtrl_textinput_box_padding_end = 5836;

        public static final int mtrl_textinput_box_stroke_width_default = 5837;

        public static final int mtrl_textinput_box_stroke_width_focused = 5838;

        public static final int mtrl_textinput_counter_margin_start = 5839;

        public static final int mtrl_textinput_end_icon_margin_start = 5840;

        public static final int mtrl_textinput_outline_box_expanded_padding = 5841;

        public static final int mtrl_textinput_start_icon_margin_end = 5842;

        public static final int mtrl_toolbar_default_height = 5843;

        public static final int mtrl_tooltip_arrowSize = 5844;

        public static final int mtrl_tooltip_cornerSize = 5845;

        public static final int mtrl_tooltip_minHeight = 5846;

        public static final int mtrl_tooltip_minWidth = 5847;

        public static final int mtrl_tooltip_padding = 5848;

        public static final int mtrl_transition_shared_axis_slide_distance = 5849;

        /**
         * The net_discuss_* dimensions take 5850–5857, continuing directly from
         * mtrl_transition_shared_axis_slide_distance (5849).
         */
        public static final int net_discuss_item_height = 5850;

        public static final int net_discuss_item_mode_size = 5851;

        public static final int net_discuss_item_text_size = 5852;

        public static final int net_discuss_item_time_size = 5853;

        public static final int net_discuss_item_top_size = 5854;

        public static final int net_discuss_padding_size = 5855;

        public static final int net_discuss_padding_vertical_size = 5856;

        public static final int net_discuss_text_size = 5857;

        /**
         * overlayselector_textlength (5873) follows notification_top_pad_large_text (5872).
         */
        public static final int overlayselector_textlength = 5873;

        public static final int personal_icon_size = 5874;

        public static final int personal_icon_text_size = 5875;

        public static final int personal_padding_size = 5876;

        public static final int personal_padding_vertical_size = 5877;

        public static final int personal_recycler_padding_size = 5878;

        public static final int personal_text_size = 5879;

        public static final int pop_action_sheet_text_size_message = 5880;

        public static final int pop_action_sheet_text_size_title = 5881;

        public static final int pop_item_padding = 5882;

        public static final int pop_item_text_size = 5883;

        public static final int pop_line_height = 5884;

        public static final int pop_radius = 5885;

        /**
         * px_1 (5886) sits between pop_radius (5885) and qmui_btn_border_width (5887).
         */
        public static final int px_1 = 5886;

        public static final int search_text_size = 5906;

        public static final int search_view_height = 5907;

        public static final int search_view_padding_bottom = 5908;

        public static final int search_view_padding_right = 5909;

        public static final int search_view_padding_top = 5910;

        public static final int shadow_width = 5911;

        public static final int side_letter_bar_letter_size = 5912;

        public static final int side_letter_bar_width = 5913;

        public static final int sidle_menu_item_icon_padding = 5914;

        public static final int sidle_menu_item_text_padding_bottom = 5915;

        public static final int sidle_menu_item_text_padding_left = 5916;

        public static final int sidle_menu_item_text_padding_right = 5917;

        public static final int sidle_menu_item_text_padding_top = 5918;

        public static final int sidle_menu_item_text_size = 5919;

        public static final int sidle_qr_code_image_size = 5920;

        public static final int upsdk_margin_l = 6042;

        public static final int upsdk_margin_m = 6043;

        public static final int upsdk_margin_xs = 6044;

        public static final int upsdk_master_body_2 = 6045;

        public static final int upsdk_master_subtitle = 6046;

        /**
         * y50 (6053) falls between wlantitlesize2 (6052) and ybp_h (6054).
         */
        public static final int y50 = 6053;

        public static final int voicetest_isneetchecktopactivity = 6049;

        /**
         * sp_6 to sp_9 take 5972–5975, above sp_48 (5971), because '6'–'9' sort after '4'.
         */
        public static final int sp_6 = 5972;

        public static final int sp_7 = 5973;

        public static final int sp_8 = 5974;

        public static final int sp_9 = 5975;

        /**
         * sp_10 is 5947, the lowest sp_ value, right after slidingmenu_offset (5946).
         */
        public static final int sp_10 = 5947;

        public static final int sp_11 = 5948;

        /**
         * z_album_item_height (6057) is listed among the sp_* names but belongs to the z_* values
         * at the top of the range.
         */
        public static final int z_album_item_height = 6057;

        public static final int sp_13 = 5950;

        public static final int sp_15 = 5952;

        public static final int sp_16 = 5953;

        public static final int sp_17 = 5954;

        public static final int sp_19 = 5956;

        public static final int sp_21 = 5958;

        public static final int sp_23 = 5960;

        public static final int sp_24 = 5961;

        public static final int sp_25 = 5962;

        public static final int sp_28 = 5963;

        public static final int sp_30 = 5964;

        public static final int sp_32 = 5965;

        public static final int sp_34 = 5966;

        public static final int sp_36 = 5967;

        public static final int sp_38 = 5968;

        public static final int sp_40 = 5969;

        /**
         * size_level15 is 5927. The size_level* names sort as text: size_level1 (5921),
         * size_level10 to size_level19 (5922–5931), size_level2 (5932), size_level20 to
         * size_level25 (5933–5938), then size_level3 to size_level9 (5939–5945).
         */
        public static final int size_level15 = 5927;

        public static final int subtitle_corner_radius = 5976;

        public static final int subtitle_outline_width = 5977;

        public static final int subtitle_shadow_offset = 5978;

        public static final int subtitle_shadow_radius = 5979;

        public static final int text_wrapper_right_margin = 6028;

        public static final int text_right_padding = 6006;

        public static final int text_right_translation = 6007;

        public static final int tooltip_corner_radius = 6034;

        public static final int tooltip_horizontal_padding = 6035;

        public static final int tooltip_margin = 6036;

        public static final int tooltip_precise_anchor_extra_offset = 6037;

        public static final int tooltip_precise_anchor_threshold = 6038;

        public static final int tooltip_vertical_padding = 6039;

        public static final int tooltip_y_offset_non_touch = 6040;

        public static final int tooltip_y_offset_touch = 6041;

        public static final int z_cpb_stroke_width = 6058;

        public static final int z_image_color = 6059;

        public static final int z_image_color_margin = 6060;

        public static final int z_image_mode_space = 6061;

        public static final int z_media_grid_size = 6062;

        public static final int z_media_grid_spacing = 6063;

        public static final int sp_20 = 5957;

        public static final int sp_42 = 5970;

        public static final int sp_48 = 5971;

        public static final int size_level10 = 5922;

        public static final int size_level11 = 5923;

        public static final int size_level12 = 5924;

        public static final int size_level13 = 5925;

        public static final int size_level14 = 5926;

        public static final int size_level16 = 5928;

        public static final int size_level17 = 5929;

        public static final int size_level18 = 5930;

        public static final int size_level19 = 5931;

        /**
         * size_level1 is 5921, the lowest of the group.
         */
        public static final int size_level1 = 5921;

        public static final int size_level20 = 5933;

        public static final int size_level21 = 5934;

        public static final int size_level22 = 5935;

        public static final int size_level23 = 5936;

        public static final int size_level24 = 5937;

        public static final int size_level25 = 5938;

        /**
         * size_level2 is 5932, eleven above size_level1, because the ten names size_level10 to
         * size_level19 sort between them.
         */
        public static final int size_level2 = 5932;

        public static final int size_level3 = 5939;

        public static final int size_level4 = 5940;

        public static final int size_level5 = 5941;

        public static final int size_level6 = 5942;

        public static final int size_level7 = 5943;

        public static final int size_level8 = 5944;

        public static final int size_level9 = 5945;

        public static final int sp_14 = 5951;

        public static final int sp_18 = 5955;

        public static final int sp_12 = 5949;

        public static final int sp_22 = 5959;

        /**
         * The textSize_* names (5998–6005) use a capital S, so they sort before text_right_padding
         * (6006) and text_size_* (6008 onward); 'S' (83) < '_' (95).
         */
        public static final int textSize_14 = 6000;

        public static final int textSize_16 = 6001;

        public static final int textSize_18 = 6002;

        public static final int textSize_20 = 6003;

        public static final int textSize_22 = 6004;

        public static final int textSize_24 = 6005;

        /**
         * textSize_10 (5998) is the lowest textSize_ value, though it is listed last.
         */
        public static final int textSize_10 = 5998;

        public static final int textSize_12 = 5999;
  }

  /**
   * Color constants covering 2676–3889, listed out of value order. Blue, Green, Orange and Yellow
   * (2676–2679) lead because capitals sort first, then the abc_* names (2680–2708), then
   * actionBarIconColor (2709).
   */
  public static final class color {
        /**
         * Blue (2676) and blue (2780) are different constants, since Java names are
         * case-sensitive. The same goes for Yellow (2679) and yellow (3866).
         */
        public static final int Blue = 2676;

        public static final int Green = 2677;

        public static final int Orange = 2678;

        public static final int Yellow = 2679;

        public static final int actionBarIconColor = 2709;

        public static final int actionBarIconColor_other = 2710;

        public static final int actionsheet_blue = 2711;

        public static final int actionsheet_gray = 2712;

        public static final int actionsheet_red = 2713;

        public static final int alertdialog_line = 2714;

        public static final int aliceblue = 2715;

        public static final int anydayview_curdate = 2719;

        public static final int anydayview_normal = 2720;

        public static final int appBackground = 2721;

        public static final int appsnapshot_bgcolor = 2722;

        public static final int azure = 2725;

        public static final int back_color_blue = 2726;

        public static final int back_color_red = 2727;

        public static final int backgound_theme_enable = 2728;

        /**
         * backgroudblue1 (2730) is listed before backgroud_theme_disenable, but that one has the
         * lower value, 2729, because '_' (95) < 'b' (98).
         */
        public static final int backgroudblue1 = 2730;

        public static final int backgroudblue2 = 2731;

        public static final int backgroudorang1 = 2732;

        public static final int backgroudorang2 = 2733;

        public static final int backgroud_theme_disenable = 2729;

        public static final int background_color = 2734;

        public static final int background_floating_material_dark = 2735;

        public static final int background_floating_material_light = 2736;

        public static final int background_gray = 2737;

        public static final int background_material_dark = 2738;

        public static final int background_material_light = 2739;

        public static final int beige = 2740;

        public static final int bg = 2741;

        public static final int bg2 = 2742;

        public static final int bg_gray = 2743;

        public static final int bg_gray_two = 2744;

        public static final int bg_grey = 2745;

        public static final int bg_main_textcolor = 2746;

        public static final int bg_search = 2747;

        public static final int bg_search_other = 2748;

        public static final int bga_adapter_divider = 2749;

        public static final int bga_adapter_empty_view_msg_textColor = 2750;

        public static final int bga_adapter_item_pressed = 2751;

        public static final int bga_adapter_line = 2752;

        public static final int bga_pp_activity_bg = 2753;

        public static final int bga_pp_btn_confirm_disabled = 2754;

        public static final int bga_pp_btn_confirm_enabled = 2755;

        public static final int bga_pp_btn_confirm_pressed = 2756;

        public static final int bga_pp_colorPrimary = 2757;

        public static final int bga_pp_colorPrimaryDark = 2758;

        public static final int bga_pp_common_textColor = 2759;

        public static final int bga_pp_folder_count_textColor = 2760;

        public static final int bga_pp_folder_name_textColor = 2761;

        public static final int bga_pp_loading_progress_centerColor = 2762;

        public static final int bga_pp_loading_progress_endColor = 2763;

        public static final int bga_pp_loading_progress_startColor = 2764;

        public static final int bga_pp_navigationBarColor = 2765;

        public static final int bga_pp_photo_item_bg = 2766;

        public static final int bga_pp_photo_selected_mask = 2767;

        public static final int bga_pp_preview_bottom_bg = 2768;

        public static final int bga_pp_take_photo_textColor = 2769;

        public static final int bgcolor = 2770;

        public static final int bggray = 2771;

        public static final int bisque = 2772;

        public static final int bk = 2773;

        public static final int black = 2774;

        public static final int black_222222 = 2775;

        public static final int black_eighty_percent = 2776;

        public static final int black_forty_percent = 2777;

        public static final int blackground = 2778;

        public static final int blanchedalmond = 2779;

        /**
         * blue (2780) is followed by blue1 (2781), then blue10 to blue15 (2782–2787), then blue2
         * (2788) to blue9 (2795). The numeral does not give the value order.
         */
        public static final int blue = 2780;

        public static final int blue1 = 2781;

        public static final int blue10 = 2782;

        public static final int blue11 = 2783;

        public static final int blue12 = 2784;

        public static final int blue13 = 2785;

        public static final int blue14 = 2786;

        public static final int blue15 = 2787;

        public static final int blue2 = 2788;

        public static final int blue3 = 2789;

        public static final int blue4 = 2790;

        public static final int blue5 = 2791;

        public static final int blue6 = 2792;

        public static final int blue7 = 2793;

        public static final int blue8 = 2794;

        public static final int blue9 = 2795;

        /**
         * blue_2C88FF (2796) follows blue9 (2795), because '_' sorts after digits. The text after
         * the underscore is part of the name only.
         */
        public static final int blue_2C88FF = 2796;

        public static final int blue_album_dropdown_count_text = 2797;

        /**
         * The abc_* colors (2680–2699) are listed here, after blue_album_dropdown_count_text
         * (2797), even though their values are lower. This class's listing order does not follow
         * its values.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 2680;

        public static final int abc_background_cache_hint_selector_material_light = 2681;

        public static final int abc_btn_colored_borderless_text_material = 2682;

        public static final int abc_btn_colored_text_material = 2683;

        public static final int abc_color_highlight_material = 2684;

        public static final int abc_decor_view_status_guard = 2685;

        public static final int abc_decor_view_status_guard_light = 2686;

        public static final int abc_hint_foreground_material_dark = 2687;

        public static final int abc_hint_foreground_material_light = 2688;

        public static final int abc_input_method_navigation_guard = 2689;

        /**
         * androidx_core_ripple_material_light (2716) and
         * androidx_core_secondary_text_default_material_light (2717) lie between aliceblue (2715)
         * and antiquewhite (2718).
         */
        public static final int androidx_core_ripple_material_light = 2716;

        public static final int androidx_core_secondary_text_default_material_light = 2717;

        public static final int antiquewhite = 2718;

        public static final int aqua = 2723;

        public static final int aquamarine = 2724;

        public static final int abc_primary_text_disable_only_material_dark = 2690;

        public static final int abc_primary_text_disable_only_material_light = 2691;

        public static final int abc_primary_text_material_dark = 2692;

        public static final int abc_primary_text_material_light = 2693;

        public static final int abc_search_url_text = 2694;

        public static final int abc_search_url_text_normal = 2695;

        public static final int abc_search_url_text_pressed = 2696;

        public static final int abc_search_url_text_selected = 2697;

        public static final int abc_secondary_text_material_dark = 2698;

        public static final int abc_secondary_text_material_light = 2699;

        public static final int abc_tint_btn_checkable = 2700;

        public static final int abc_tint_default = 2701;

        public static final int abc_tint_edittext = 2702;

        public static final int abc_tint_seek_thumb = 2703;

        public static final int abc_tint_spinner = 2704;

        public static final int abc_tint_switch_thumb = 2705;

        public static final int abc_tint_switch_track = 2706;

        /**
         * accent_material_dark (2707) and accent_material_light (2708) end the abc/accent run.
         * actionBarIconColor (2709), listed much earlier, continues it.
         */
        public static final int accent_material_dark = 2707;

        public static final int accent_material_light = 2708;

    /**
     * The weiwo_* colors take 3761–3854. Wherever a name has an _other form, that form is exactly
     * one higher: weiwo_black_2E2E2E is 3761 and weiwo_black_2E2E2E_other is 3762. The suffix text
     * is part of the name only.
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
    /**
     * weiwo_blue_0074FD (3771) has no _other partner, so weiwo_blue_0380fe follows at 3772 and its
     * _other form at 3773.
     */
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
     * weiwo_mine_chart_color, weiwo_mine_dept_text_color and weiwo_mine_phone_text_color
     * (3820–3822) stand alone, with no _other forms.
     */
    public static final int weiwo_mine_chart_color=3820;
    public static final int weiwo_mine_dept_text_color=3821;
    public static final int weiwo_mine_phone_text_color=3822;
    public static final int weiwo_remove_app_text_color=3823;
    public static final int weiwo_remove_app_text_color_other=3824;
    /**
     * weiwo_theme_color (3825), its _other form (3826), then weiwo_theme_color_transparent (3827)
     * and its _other form (3828). "_o" sorts below "_t".
     */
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
    public static final int weiwo_yellow_FFcb36=3853;
    public static final int weiwo_yellow_FFcb36_other=3854;
    /**
     * wheat (3855) through whitesmoke (3859) follow the weiwo_* block, because "wh" sorts after
     * "we".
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
    /**
     * yellow (3866), yellow1 (3867), yellow10 to yellow14 (3868–3872), then yellow2 (3873) to
     * yellow9 (3880), in text order as with blue.
     */
    public static final int yellow=3866;
    public static final int yellow1=3867;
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
    /**
     * The z_image_color_* names take 3881–3888. z_thumbnail_placeholder (3889) is the highest
     * color value.
     */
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

  /**
   * Boolean constants covering 2609–2675, 67 names, each one above the last in the listed order.
   * DayWidgetShowWeek (2609) and WheelView_enableDrawShadows (2610) come first because they start
   * with capitals.
   */
  public static final class bool {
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
    /**
     * auto_check_version (2619) follows the abc_* names (2611–2618), because "ab" < "au".
     */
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
    /**
     * isShowAllErrorTips (2644), is_auto_exit (2645), is_test_env (2646), then isasscessappraised
     * (2647). Capitals sort below '_', and '_' sorts below lowercase letters.
     */
    public static final int isShowAllErrorTips=2644;
    public static final int is_auto_exit=2645;
    public static final int is_test_env=2646;
    public static final int isasscessappraised=2647;
    public static final int iscovertitle=2648;
    public static final int isencryption=2649;
    public static final int isfixtoken=2650;
    public static final int logEnable=2651;
    /**
     * The mt_* names take 2652–2667. mt_common_multiDownloadApkEnable (2653) precedes
     * mt_commonbase_watermark_open (2655), because '_' (95) < 'b' (98).
     */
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
     * mtrl_btn_textappearance_all_caps (2668) follows mt_web_is_full_screen (2667), because '_' <
     * 'r'.
     */
    public static final int mtrl_btn_textappearance_all_caps=2668;
    public static final int needTimingListen=2669;
    public static final int need_network_provider_config=2670;
    public static final int useCustomSatelliteMap=2671;
    public static final int useVirtualImsi=2672;
    public static final int used_https=2673;
    public static final int videotest_fluency_withfirstbuffering=2674;
    /**
     * workmanager_test_configuration (2675) is the last boolean value. The color range begins at
     * 2676.
     */
    public static final int workmanager_test_configuration=2675;
  }

  /**
   * Attribute constants covering 244–492, 249 names, each one above the last in the listed order.
   * The capitalized names, AutoPlayTime (244) through SwipeBackLayoutStyle (281), come before
   * action (282).
   */
  public static final class attr {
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
    /**
     * attr.Paint_Color (254) is separate from styleable.CircleProgressBar_Paint_Color (15114).
     * Each nested class assigns its own numbers.
     */
    public static final int Paint_Color=254;
    public static final int Paint_Width=255;
    /**
     * The QMUI*Style names take 256–267.
     */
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
    /**
     * The RightIconLeftTitle* names take 268–275. They match the attribute part of the
     * styleable.RightIconLeftTitleView_* names, but not their 0x428B–0x4292 values.
     */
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
     * action (282) is the first lowercase name. actionBarDivider (283) matches
     * AppCompatTheme_actionBarDivider in the styleable class, whose value is 14662.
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
     * action_select_data_ids (319) follows actionViewClass (318) and precedes actions (320),
     * because 'V' (86) < '_' (95) < 's' (115).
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
    /**
     * animateCircleAngleTo (347), animateRelativeTo (348) and animate_relativeTo (349) are three
     * distinct constants. The styleable Constraint group has the same trio at 15284–15286.
     */
    public static final int animateCircleAngleTo=347;
    public static final int animateRelativeTo=348;
    public static final int animate_relativeTo=349;
    public static final int animation=350;
    public static final int animationMode=351;
    public static final int appBarLayoutStyle=352;
    public static final int applyMotionScene=353;
    public static final int arcMode=354;
    public static final int argType=355;
    public static final int arrowHeadLength=356;
    public static final int arrowShaftLength=357;
    /**
     * The ascv_* names take 358–367, from defaultSelection to values.
     */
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
    /**
     * background (382), backgroundColor (383) and the other background* names take 382–395, each
     * longer name following its shorter prefix.
     */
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
    /**
     * The badge_* names (406–417) follow badgeWithTextRadius (405), because the camel-case badge*
     * names sort below badge_ ('W' < '_').
     */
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
    /**
     * The bga_iv_* names (435–439), bga_npl_* (440–446) and bga_snpl_* (447–459) follow bgColor
     * (434) in spelling order.
     */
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
    /**
     * border_color (466) and border_width (467) come after borderWidth (465), because 'W' (87) <
     * '_' (95). borderWidth and border_width are two separate constants.
     */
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
    /**
     * btn_progress (492) is the last attribute value.
     */
    public static final int btn_progress=492;
  }
}
