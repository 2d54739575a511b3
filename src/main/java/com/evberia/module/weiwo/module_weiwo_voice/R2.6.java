package com.evberia.module.weiwo.module_weiwo_voice;

/**
 * Every field here is a static final int set from a literal, so Java treats it as a constant
 * variable. The compiler copies the value into each class that reads it, so changing a number here
 * has no effect on a referencing class until that class is recompiled. Because they are constants,
 * these fields can also be used in annotation values and switch case labels, where a plain static
 * field would not compile.
 */
public final class R2 {

    /**
     * Fields are listed in plain character-code order of their names, and the values climb with
     * that order. In that order uppercase letters sort before the underscore and the underscore
     * sorts before lowercase letters. So AnimationBottomDialog comes before
     * Animation_AppCompat_Dialog, and AutoWrap_Vertical comes before BGADialog. A new name has to
     * go where that order places it, or the link between position and value breaks.
     */
    public static final class style {
        /**
         * The style values run without gaps, one per field, from 13399 here to 13704 on the last
         * entry. That is 13704 - 13399 + 1 = 306 fields. If a field is added, removed or renamed
         * and the run is kept gapless, every later value shifts by one, and classes compiled
         * against the old numbers keep the old numbers.
         */
        public static final int ActionBarBase=13399;
        public static final int ActionBarTitleTextBase=13400;
        public static final int ActionSheetDialogAnimation=13401;
        public static final int ActionSheetDialogStyle=13402;
        public static final int ActivityDialogStyle=13403;
        public static final int ActivityTranslucent=13404;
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
         * The uppercase-before-underscore rule puts BGADialog and BGAPPTheme ahead of
         * BaseAppTheme. This holds because G and P are uppercase, and uppercase sorts before the
         * lowercase a. That is why 13446 and 13447 come before 13448.
         */
        public static final int BGADialog=13446;
        public static final int BGAPPTheme=13447;
        public static final int BaseAppTheme=13448;
        /**
         * From here through 286 the entries all share the Base_ prefix. They are ordered by the
         * rest of each name, using the same character-code rules.
         */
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
        public static final int Base_Translucent=13557;
        /**
         * Names with a V and a number are ordered by character, not by number. So Base_V11 through
         * Base_V28 all come before Base_V7, at 13598, because the character 1 or 2 sorts before 7.
         */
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
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=13598;
        public static final int Base_V7_Theme_AppCompat=13599;
        public static final int Base_V7_Theme_AppCompat_Dialog=13600;
        public static final int Base_V7_Theme_AppCompat_Light=13601;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog=13602;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=13603;
        public static final int Base_V7_Widget_AppCompat_EditText=13604;
        public static final int Base_V7_Widget_AppCompat_Toolbar=13605;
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
        public static final int BottomDialogAnimation=13679;
        public static final int BottomMeanAnimationstyle=13680;
        public static final int BottomMeanDialog=13681;
        public static final int Bubble_TextAppearance_Dark=13682;
        public static final int Bubble_TextAppearance_Light=13683;
        /**
         * Button sorts before ButtonBase because a shorter name that is a prefix of a longer one
         * comes first. Both sort before Button_Compat because the letter B sorts before the
         * underscore. So the order is Button 13684, ButtonBase 13685, ButtonBase_Compat 13686 and
         * Button_Compat 13687.
         */
        public static final int Button=13684;
        public static final int ButtonBase=13685;
        public static final int ButtonBase_Compat=13686;
        public static final int Button_Compat=13687;
        public static final int CardView=13688;
        public static final int CardView_Dark=13689;
        public static final int CardView_Light=13690;
        public static final int ClusterIcon_TextAppearance=13691;
        public static final int CommonBlueDialog=13692;
        public static final int CommonDialog=13693;
        public static final int CommonLightDialog=13694;
        public static final int CommonLightTouchOutsideDialog=13695;
        public static final int CommonRedDialog=13696;
        public static final int CommonTouchOutsideDialog=13697;
        public static final int CompatibilityTabLayoutStyle=13698;
        public static final int Crop=13699;
        public static final int Crop_ActionButton=13700;
        public static final int Crop_ActionButtonText=13701;
        public static final int Crop_ActionButtonText_Cancel=13702;
        public static final int Crop_ActionButtonText_Done=13703;
        /**
         * This is the last style entry and holds the highest style value, 13704. A field added
         * after it in name order would take 13705 if the run is kept gapless.
         */
        public static final int Crop_DoneCancelBar=13704;
    }

    /**
     * Only one styleable constant is present, and its number does not follow on from the style
     * run. Nothing in this file ties it to the style sequence, so editing the style block does not
     * change this value.
     */
    public static final class styleable {
        /**
         * This value sits far above the style run, so styleable and style cannot collide on a
         * number even if both are used in one switch. Within a single switch, each case label has
         * to be unique. Two fields in this file that held the same number could not both label
         * cases of that switch.
         */
        public static final int main_tabLayout_tabLayout_unselected_textColor=17906;
    }
}
