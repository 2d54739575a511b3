package com.evberia.module.weiwo.module_weiwo_voice;

/**
 * Holds int ids for this module's resources, grouped by resource type. Every field is a static
 * final int set from a literal, so each is a compile-time constant. Code that reads one gets the
 * number copied into its own class file. Changing a value here therefore does not reach that code
 * until it is recompiled as well. Because they are constants, these fields can also be used as
 * annotation arguments and as switch case labels, which a non-final field cannot.
 */
public final class R2 {

    /**
     * Ids for dimension entries, running from 5747 to 6063. Their order in the file does not
     * follow the numbers. For example, test_dimen at 5981 comes before testresuttitleheigth at
     * 5994, and the smallest id, mtrl_exposed_dropdown_menu_popup_elevation at 5747, sits far down
     * the list. Look each id up by its name; never count positions or step from a neighbouring
     * value.
     */
    public static final class dimen {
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
         * testresuttitleheigth2 has its own id, 5995, which falls between testresuttitleheigth at
         * 5994 and testresuttitletextsize at 5996. Callers use this exact identifier, spelling
         * included, so it must stay as written.
         */
        public static final int testresuttitleheigth2 = 5995;

        /**
         * wlantitlesize2 at 6052 is a separate id from wlantitlesize at 6051. Nothing here links
         * their values.
         */
        public static final int wlantitlesize2 = 6052;

        /**
         * testresuttitletextsizewifi at 5997 follows testresuttitletextsize at 5996 only because
         * the names sort that way. It is a separate id.
         */
        public static final int testresuttitletextsizewifi = 5997;

        /**
         * text_size_8 is 6022, above text_size_50 at 6021, because the names sort as text. The
         * number in the name is not the id order.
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

        public static final int text_size_small = 6024;

        public static final int text_size_medium = 6023;

        public static final int text_size_small_avatar = 6025;

        public static final int text_size_xsmall = 6027;

        public static final int text_size_xmedium = 6026;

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

        public static final int qmui_btn_border_width = 5887;

        public static final int qmui_btn_text_size = 5888;

        public static final int qmui_content_padding_horizontal = 5889;

        public static final int qmui_content_spacing_horizontal = 5890;

        public static final int qmui_dialog_radius = 5891;

        /**
         * This textSize field at 5893 and the text_size field below it at 5894 are two distinct
         * ids. Code that uses one does not reach the other, so renaming or merging them changes
         * which entry a caller gets.
         */
        public static final int qmui_group_list_section_header_footer_textSize = 5893;

        public static final int qmui_group_list_section_header_footer_text_size = 5894;

        public static final int qmui_group_list_section_header_footer_padding_vertical = 5892;

        public static final int qmui_list_divider_height = 5895;

        /**
         * qmui_list_divider_height_negative at 5896 is its own id next to qmui_list_divider_height
         * at 5895. Any relation between the two values is not expressed in this class.
         */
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

        public static final int net_discuss_item_height = 5850;

        public static final int net_discuss_item_mode_size = 5851;

        public static final int net_discuss_item_text_size = 5852;

        public static final int net_discuss_item_time_size = 5853;

        public static final int net_discuss_item_top_size = 5854;

        public static final int net_discuss_padding_size = 5855;

        public static final int net_discuss_padding_vertical_size = 5856;

        public static final int net_discuss_text_size = 5857;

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

        public static final int y50 = 6053;

        public static final int voicetest_isneetchecktopactivity = 6049;

        /**
         * sp_6 is 5972, one above sp_48 at 5971, while sp_10 is 5947. The ids follow the names
         * compared as text, so "6" sorts after "48". The digits in a name give no way to work out
         * its id, and adding or removing an sp_ entry can change which number sits where.
         */
        public static final int sp_6 = 5972;

        public static final int sp_7 = 5973;

        public static final int sp_8 = 5974;

        public static final int sp_9 = 5975;

        public static final int sp_10 = 5947;

        public static final int sp_11 = 5948;

        /**
         * z_album_item_height is declared between sp_11 and sp_13, but its id, 6057, sits with the
         * other z_ entries. Meanwhile sp_12 at 5949 is declared much further down. Where a field
         * appears in this list says nothing about its number.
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
         * The same text ordering applies to the size_level entries. size_level1 is 5921 and
         * size_level10 is 5922, size_level19 is 5931, and only after that does size_level2 come at
         * 5932. size_level3 follows at 5939, after all the size_level2x entries.
         */
        public static final int size_level1 = 5921;

        public static final int size_level20 = 5933;

        public static final int size_level21 = 5934;

        public static final int size_level22 = 5935;

        public static final int size_level23 = 5936;

        public static final int size_level24 = 5937;

        public static final int size_level25 = 5938;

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
         * The textSize_ entries, 5998 to 6005, come before text_right_padding at 6006 and
         * text_size_10 at 6008. This is because an uppercase S sorts before the underscore. The
         * two spellings are separate families with separate ids, and nothing in this class ties
         * their values together.
         */
        public static final int textSize_14 = 6000;

        public static final int textSize_16 = 6001;

        public static final int textSize_18 = 6002;

        public static final int textSize_20 = 6003;

        public static final int textSize_22 = 6004;

        public static final int textSize_24 = 6005;

        public static final int textSize_10 = 5998;

        public static final int textSize_12 = 5999;
    }

    /**
     * Ids for color entries, running from 2676 to 2797. This range lies wholly below the dimension
     * ids, so within this class a color id never equals a dimension id. Declaration order again
     * differs from the numbers. For example, androidx_core_ripple_material_light at 2716 is listed
     * before abc_primary_text_disable_only_material_dark at 2690.
     */
    public static final class color {
        /**
         * Blue at 2676 and blue at 2780 are different fields because Java names are
         * case-sensitive. The capitalised names, Blue through Yellow at 2676 to 2679, get the
         * lowest ids here, ahead of the abc_ entries starting at 2680.
         */
        public static final int Blue = 2676;

        public static final int Green = 2677;

        public static final int Orange = 2678;

        public static final int Yellow = 2679;

        /**
         * actionBarIconColor at 2709 and actionBarIconColor_other at 2710 are separate ids. A
         * caller picks one by name, and changing either leaves the other unchanged.
         */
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

        public static final int backgroudblue1 = 2730;

        public static final int backgroudblue2 = 2731;

        public static final int backgroudorang1 = 2732;

        public static final int backgroudorang2 = 2733;

        /**
         * backgroud_theme_disenable at 2729 sorts before backgroudblue1 at 2730, because the
         * underscore comes before lowercase letters. That is why it has the smaller id even though
         * it is declared after backgroudorang2.
         */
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

        public static final int blue = 2780;

        /**
         * blue1 is 2781 and blue10 is 2782, while blue2 is 2788 after blue15 at 2787. The numbered
         * blue entries follow text order, not numeric order.
         */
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
         * blue_2C88FF at 2796 is an ordinary name. The hex-like suffix is part of the identifier
         * and does not determine its id.
         */
        public static final int blue_2C88FF = 2796;

        public static final int blue_album_dropdown_count_text = 2797;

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

        public static final int accent_material_dark = 2707;

        public static final int accent_material_light = 2708;
    }
}
