package com.evberia.module.weiwo.module_weiwo_voice;

/**
 * Holder for integer constants only, with no state or methods, and final so it cannot be
 * subclassed. Every field below is a static final int set from a literal, so javac copies the
 * number into each class that reads it. A changed value here reaches other classes only when they
 * are recompiled as well.
 */
public final class R2 {
  /**
   * Holds 548 constants from 0x2668 (9832) to 0x288b (10379) with no gaps and no repeats: 10379 -
   * 9832 + 1 = 548. Values rise by one per name in character-code order of the names. Digits come
   * before uppercase, uppercase before underscore, and underscore before lowercase. For example
   * n2TotalPower (0x26e1) comes before n_progress (0x26e2), which comes before name (0x26e5).
   */
  public static final class id {
    /**
     * This is the lowest value in the range. All of these are constant expressions, so they can
     * serve as switch case labels and annotation values. Because no two values repeat, any set of
     * them can share one switch without duplicate labels.
     */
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

    public static final int material_value_index = 0x2676;

    public static final int maxHeight = 0x2677;

    public static final int maxWidth = 0x2678;

    public static final int mc_edit = 0x2679;

    public static final int mc_spinner = 0x267a;

    public static final int mc_type = 0x267b;

    public static final int mc_type_text = 0x267c;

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

    public static final int mpvImage = 0x26ad;

    public static final int mscroll = 0x26ae;

    public static final int msg = 0x26af;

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
     * The n1 and n2 groups have nine names each: n1Aoc 0x26d0 through n1TotalPower 0x26d8, then
     * n2Aoc 0x26d9 through n2TotalPower 0x26e1. Matching n1 and n2 names are 9 apart (0x26d9 -
     * 0x26d0). That gap holds only while both groups keep the same nine suffixes.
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

    public static final int noState = 0x2709;

    public static final int no_edit_recyclerView = 0x270a;

    public static final int no_location = 0x270b;

    public static final int no_show_recyclerView = 0x270c;

    public static final int node = 0x270d;

    public static final int none = 0x270e;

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
     * The odm_ names are ordered as strings, not as numbers: odm_1 0x273a, odm_10 0x273b through
     * odm_19 0x2744, and then odm_2 0x2745. So odm_n is not odm_1 + (n - 1). Each one has to be
     * read by name rather than computed from an index.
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
     * odm_2 is 11 above odm_1 (0x2745 - 0x273a = 11) because the ten odm_1x names sort between
     * them. In the same way, odm_3 (0x274b) comes only after odm_20 through odm_24 (0x2746 to
     * 0x274a).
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

    /**
     * pbLoading (0x278d) and pb_loading (0x278e) are separate values, so one cannot stand in for
     * the other.
     */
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

    /**
     * previewView (0x27b6) and preview_view (0x27b7) are distinct ints and not interchangeable.
     */
    public static final int previewView = 0x27b6;

    public static final int preview_view = 0x27b7;

    public static final int progress = 0x27b8;

    /**
     * progressBar (0x27b9) and progress_bar (0x27ba) differ by one and are not interchangeable. A
     * check against one value never matches the other.
     */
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

    public static final int push_notification_banner_icon = 0x27c4;

    public static final int push_notification_banner_img = 0x27c5;

    public static final int push_notification_banner_layout = 0x27c6;

    public static final int push_notification_big_icon = 0x27c7;

    public static final int push_notification_content = 0x27c8;

    public static final int push_notification_content_one_line = 0x27c9;

    public static final int push_notification_date = 0x27ca;

    public static final int push_notification_dot = 0x27cb;

    public static final int push_notification_fb_content = 0x27cc;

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

    /**
     * recycler_view (0x2805) and recyclerview (0x2806) are two separate ids, whatever the
     * similarity of their names.
     */
    public static final int recycler_view = 0x2805;

    public static final int recyclerview = 0x2806;

    public static final int reduce_pair_number = 0x2807;

    /**
     * refreshLayout (0x2808) and refresh_layout (0x2809) are separate values. The camel-case form
     * sorts first because 'L' is below '_'.
     */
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
     * The camel-case names right through rightTop (0x2838 to 0x283f) come before every right_ name
     * (0x2840 onward), because uppercase letters sort below '_'. As a result rightBottom is 0x2839
     * while right_bottom is 0x2840, and rightTop is 0x283f while right_top is 0x284a.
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
     * rl comes first in its run because a prefix sorts before any longer name. rlSoundRecording
     * (0x2858) precedes rl_ads (0x2859) because 'S' is below '_'. rlauthcode and rlt_item come
     * after rl_ywl because lowercase sorts above '_'.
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
     * This is the highest value in the range, so the run of ids in this class spans 0x2668 to
     * 0x288b inclusive.
     */
    public static final int route_layout = 0x288b;
  }
}
