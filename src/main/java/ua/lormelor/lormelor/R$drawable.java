/*
 * Maps each drawable name to a fixed int identifier, one public static final int per name, with no
 * methods and no state that changes at run time. Every value has the same upper 16 bits, 0x7f08,
 * and the lower 16 bits rise by exactly one from field to field. The first field holds 0x7f08000b
 * and the last holds 0x7f080260, so the 598 fields fill that range with no gaps and no repeats.
 * Code elsewhere reads these fields by name and passes the int along wherever a drawable
 * identifier is expected.
 */
package ua.lormelor.lormelor;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated and serves only as a holder for the constants. Each field is a static final int set
 * from a literal, which makes it a constant variable in Java. The compiler copies such a value
 * into every class that reads it, so a class compiled against old values keeps them until it is
 * recompiled. Constant variables can also be used as case labels in a switch statement.
 */
public final class R$drawable {
  /**
   * The lowest value is 0x7f08000b, or 2131230731 in decimal, because 0x7f08 << 16 is 2131230720
   * and 0x0b is 11. To find the field for a value v, subtract 0x0b from the lower 16 bits of v to
   * get a zero-based position in this list. For example, 0x7f08000c minus 0x7f08000b gives 1,
   * which is the second field, abc_action_bar_item_background_material. Every value has its top
   * bit clear, so each one is a positive int.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08000b;

  public static final int abc_action_bar_item_background_material = 0x7f08000c;

  public static final int abc_btn_borderless_material = 0x7f08000d;

  public static final int abc_btn_check_material = 0x7f08000e;

  public static final int abc_btn_check_material_anim = 0x7f08000f;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080010;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080011;

  public static final int abc_btn_colored_material = 0x7f080012;

  public static final int abc_btn_default_mtrl_shape = 0x7f080013;

  public static final int abc_btn_radio_material = 0x7f080014;

  public static final int abc_btn_radio_material_anim = 0x7f080015;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080016;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080017;

  /**
   * The two switch constants are only one apart, 0x7f080018 and 0x7f080019, even though their name
   * suffixes are 00001 and 00012. The numeric parts of a name do not control its value; a value
   * comes only from the field's position in this list.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080018;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080019;

  public static final int abc_cab_background_internal_bg = 0x7f08001a;

  public static final int abc_cab_background_top_material = 0x7f08001b;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001c;

  public static final int abc_control_background_material = 0x7f08001d;

  public static final int abc_dialog_material_background = 0x7f08001e;

  public static final int abc_edit_text_material = 0x7f08001f;

  public static final int abc_ic_ab_back_material = 0x7f080020;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080021;

  public static final int abc_ic_clear_material = 0x7f080022;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080023;

  public static final int abc_ic_go_search_api_material = 0x7f080024;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080025;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_menu_overflow_material = 0x7f080027;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080028;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080029;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08002a;

  public static final int abc_ic_search_api_material = 0x7f08002b;

  public static final int abc_ic_voice_search_api_material = 0x7f08002c;

  public static final int abc_item_background_holo_dark = 0x7f08002d;

  public static final int abc_item_background_holo_light = 0x7f08002e;

  public static final int abc_list_divider_material = 0x7f08002f;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080030;

  public static final int abc_list_focused_holo = 0x7f080031;

  public static final int abc_list_longpressed_holo = 0x7f080032;

  public static final int abc_list_pressed_holo_dark = 0x7f080033;

  public static final int abc_list_pressed_holo_light = 0x7f080034;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080035;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080036;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080037;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080038;

  public static final int abc_list_selector_holo_dark = 0x7f080039;

  public static final int abc_list_selector_holo_light = 0x7f08003a;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003b;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003c;

  public static final int abc_ratingbar_indicator_material = 0x7f08003d;

  public static final int abc_ratingbar_material = 0x7f08003e;

  public static final int abc_ratingbar_small_material = 0x7f08003f;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080040;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080041;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080042;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080043;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080044;

  public static final int abc_seekbar_thumb_material = 0x7f080045;

  public static final int abc_seekbar_tick_mark_material = 0x7f080046;

  public static final int abc_seekbar_track_material = 0x7f080047;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080048;

  public static final int abc_spinner_textfield_background_material = 0x7f080049;

  public static final int abc_star_black_48dp = 0x7f08004a;

  public static final int abc_star_half_black_48dp = 0x7f08004b;

  public static final int abc_switch_thumb_material = 0x7f08004c;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;

  public static final int abc_tab_indicator_material = 0x7f08004e;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;

  public static final int abc_text_cursor_material = 0x7f080050;

  public static final int abc_text_select_handle_left_mtrl = 0x7f080051;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080052;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080053;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_search_material = 0x7f080058;

  /**
   * abc_vector_test closes the run of names that begin with abc_. That run goes from 0x7f08000b to
   * 0x7f080059, which is 0x59 − 0x0b + 1 = 79 constants. Every value in the run is still one more
   * than the one before it.
   */
  public static final int abc_vector_test = 0x7f080059;

  /**
   * From here on the names no longer share a single prefix, but the values keep rising by one.
   * archive_circle is 0x7f08005a, directly after 0x7f080059, so a prefix change does not leave a
   * gap in the numbering.
   */
  public static final int archive_circle = 0x7f08005a;

  public static final int avd_hide_password = 0x7f08005b;

  public static final int avd_show_password = 0x7f08005c;

  public static final int banner_arrow_left = 0x7f08005d;

  /**
   * The name banner_arrow_rigth is an identifier as it stands, and callers must spell it exactly
   * this way. Renaming a field here changes the name that every reference must use, while its int
   * value stays tied to its position in the list.
   */
  public static final int banner_arrow_rigth = 0x7f08005e;

  /**
   * The bg_ names run from bg_action_button at 0x7f08005f to bg_watch at 0x7f0800a0, which is 0xa0
   * − 0x5f + 1 = 66 constants. Names that share a stem, such as bg_block_channel_black, _epg and
   * _night, have neighbouring values. Code that steps from one to the next by adding one depends
   * on that adjacency staying as it is.
   */
  public static final int bg_action_button = 0x7f08005f;

  public static final int bg_ad = 0x7f080060;

  public static final int bg_apply = 0x7f080061;

  public static final int bg_black_oval = 0x7f080062;

  public static final int bg_block_channel_black = 0x7f080063;

  public static final int bg_block_channel_epg = 0x7f080064;

  public static final int bg_block_channel_night = 0x7f080065;

  public static final int bg_button = 0x7f080066;

  public static final int bg_button_add = 0x7f080067;

  public static final int bg_card_cvc = 0x7f080068;

  public static final int bg_channel_icon = 0x7f080069;

  public static final int bg_channel_icon_below = 0x7f08006a;

  public static final int bg_channel_icon_main = 0x7f08006b;

  public static final int bg_cinema_cat = 0x7f08006c;

  public static final int bg_dialog = 0x7f08006d;

  public static final int bg_do_you_like = 0x7f08006e;

  /**
   * bg_empry_avatar is used by its exact spelling, like every other field. The value 0x7f08006f is
   * the 101st constant counted from 0x7f08000b, since 0x6f − 0x0b = 100.
   */
  public static final int bg_empry_avatar = 0x7f08006f;

  public static final int bg_filters = 0x7f080070;

  public static final int bg_filters_btn = 0x7f080071;

  public static final int bg_full_epg = 0x7f080072;

  public static final int bg_gray_rect = 0x7f080073;

  public static final int bg_imdb = 0x7f080074;

  public static final int bg_in_record_lable = 0x7f080075;

  public static final int bg_like = 0x7f080076;

  public static final int bg_main_tab_left = 0x7f080077;

  public static final int bg_main_tab_rigth = 0x7f080078;

  public static final int bg_main_tabs = 0x7f080079;

  public static final int bg_module = 0x7f08007a;

  public static final int bg_navigator_selector = 0x7f08007b;

  public static final int bg_navigator_selector_dot = 0x7f08007c;

  public static final int bg_onboarding = 0x7f08007d;

  public static final int bg_onboarding_land = 0x7f08007e;

  public static final int bg_oval_primary_48 = 0x7f08007f;

  public static final int bg_person = 0x7f080080;

  public static final int bg_plan_buttons = 0x7f080081;

  public static final int bg_plan_price = 0x7f080082;

  public static final int bg_plan_price_save = 0x7f080083;

  public static final int bg_popup = 0x7f080084;

  public static final int bg_primary_oval = 0x7f080085;

  public static final int bg_primary_rect = 0x7f080086;

  public static final int bg_primary_rect_8 = 0x7f080087;

  public static final int bg_profile_head = 0x7f080088;

  public static final int bg_profile_icon = 0x7f080089;

  public static final int bg_profile_item = 0x7f08008a;

  public static final int bg_quality_on_card = 0x7f08008b;

  public static final int bg_ripple = 0x7f08008c;

  public static final int bg_ripple_borderless = 0x7f08008d;

  public static final int bg_ripple_gray = 0x7f08008e;

  public static final int bg_ripple_oval = 0x7f08008f;

  public static final int bg_search = 0x7f080090;

  public static final int bg_sort = 0x7f080091;

  public static final int bg_splash = 0x7f080092;

  public static final int bg_splash_prosto = 0x7f080093;

  public static final int bg_subsctiption = 0x7f080094;

  public static final int bg_subsctiption_offer = 0x7f080095;

  public static final int bg_to_live_stream = 0x7f080096;

  public static final int bg_toolbar_dark = 0x7f080097;

  public static final int bg_toolbar_light = 0x7f080098;

  public static final int bg_top_sales = 0x7f080099;

  public static final int bg_transparent_rect_28 = 0x7f08009a;

  public static final int bg_trial_btn_graphite = 0x7f08009b;

  public static final int bg_ua_audio = 0x7f08009c;

  public static final int bg_video_control = 0x7f08009d;

  public static final int bg_video_settings = 0x7f08009e;

  public static final int bg_video_settings_dialog = 0x7f08009f;

  public static final int bg_watch = 0x7f0800a0;

  /**
   * There are eight btn_ constants, from 0x7f0800a1 to 0x7f0800a8. In this group the static
   * checked, unchecked, off and on names alternate with the _animation names in the list order,
   * and their values follow that same order.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800a1;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800a2;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800a3;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800a4;

  public static final int btn_radio_off_mtrl = 0x7f0800a5;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800a6;

  public static final int btn_radio_on_mtrl = 0x7f0800a7;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800a8;

  /**
   * The com_facebook_ constants run from 0x7f0800a9 to 0x7f0800bf, which is 23 values. The tooltip
   * names come in two sets of four, black then blue, and each set holds background, bottomnub,
   * topnub and xout. The two sets are therefore exactly four values apart; for example, the two
   * _background entries are 0x7f0800b8 and 0x7f0800bc.
   */
  public static final int com_facebook_auth_dialog_background = 0x7f0800a9;

  public static final int com_facebook_auth_dialog_cancel_background = 0x7f0800aa;

  public static final int com_facebook_auth_dialog_header_background = 0x7f0800ab;

  public static final int com_facebook_button_background = 0x7f0800ac;

  public static final int com_facebook_button_icon = 0x7f0800ad;

  public static final int com_facebook_button_like_background = 0x7f0800ae;

  public static final int com_facebook_button_like_icon_selected = 0x7f0800af;

  public static final int com_facebook_button_send_background = 0x7f0800b0;

  public static final int com_facebook_button_send_icon_blue = 0x7f0800b1;

  public static final int com_facebook_button_send_icon_white = 0x7f0800b2;

  public static final int com_facebook_close = 0x7f0800b3;

  public static final int com_facebook_favicon_blue = 0x7f0800b4;

  public static final int com_facebook_profile_picture_blank_portrait = 0x7f0800b5;

  public static final int com_facebook_profile_picture_blank_square = 0x7f0800b6;

  public static final int com_facebook_send_button_icon = 0x7f0800b7;

  public static final int com_facebook_tooltip_black_background = 0x7f0800b8;

  public static final int com_facebook_tooltip_black_bottomnub = 0x7f0800b9;

  public static final int com_facebook_tooltip_black_topnub = 0x7f0800ba;

  public static final int com_facebook_tooltip_black_xout = 0x7f0800bb;

  public static final int com_facebook_tooltip_blue_background = 0x7f0800bc;

  public static final int com_facebook_tooltip_blue_bottomnub = 0x7f0800bd;

  public static final int com_facebook_tooltip_blue_topnub = 0x7f0800be;

  public static final int com_facebook_tooltip_blue_xout = 0x7f0800bf;

  public static final int common_full_open_on_phone = 0x7f0800c0;

  /**
   * The common_google_signin_btn_ names span 0x7f0800c1 to 0x7f0800d2, which is 18 constants. They
   * split into icon and text halves of nine each. Inside each half, the dark variants come before
   * disabled, and disabled comes before the light variants.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f0800c1;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800c2;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800c3;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800c4;

  public static final int common_google_signin_btn_icon_disabled = 0x7f0800c5;

  public static final int common_google_signin_btn_icon_light = 0x7f0800c6;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f0800c7;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f0800c8;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800c9;

  public static final int common_google_signin_btn_text_dark = 0x7f0800ca;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f0800cb;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f0800cc;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800cd;

  public static final int common_google_signin_btn_text_disabled = 0x7f0800ce;

  public static final int common_google_signin_btn_text_light = 0x7f0800cf;

  public static final int common_google_signin_btn_text_light_focused = 0x7f0800d0;

  public static final int common_google_signin_btn_text_light_normal = 0x7f0800d1;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800d2;

  /**
   * The name cursot_drawable is used exactly as written. Its value 0x7f0800d3 follows directly
   * after the last common_ entry at 0x7f0800d2.
   */
  public static final int cursot_drawable = 0x7f0800d3;

  public static final int design_fab_background = 0x7f0800d4;

  public static final int design_ic_visibility = 0x7f0800d5;

  public static final int design_ic_visibility_off = 0x7f0800d6;

  public static final int design_password_eye = 0x7f0800d7;

  public static final int design_snackbar_background = 0x7f0800d8;

  public static final int episode_placeholder = 0x7f0800d9;

  /**
   * The exo_ constants run from 0x7f0800da to 0x7f080128, which is 0x128 − 0xda + 1 = 79 values.
   * They fall into controls, ic, icon, notification and styled_controls subgroups, in that order.
   * The same action, such as play or pause, appears in several subgroups under different values,
   * so a value picked from one subgroup does not match its namesake in another.
   */
  public static final int exo_controls_fastforward = 0x7f0800da;

  public static final int exo_controls_fullscreen_enter = 0x7f0800db;

  public static final int exo_controls_fullscreen_exit = 0x7f0800dc;

  public static final int exo_controls_next = 0x7f0800dd;

  public static final int exo_controls_pause = 0x7f0800de;

  public static final int exo_controls_play = 0x7f0800df;

  public static final int exo_controls_previous = 0x7f0800e0;

  public static final int exo_controls_repeat_all = 0x7f0800e1;

  public static final int exo_controls_repeat_off = 0x7f0800e2;

  public static final int exo_controls_repeat_one = 0x7f0800e3;

  public static final int exo_controls_rewind = 0x7f0800e4;

  public static final int exo_controls_shuffle_off = 0x7f0800e5;

  public static final int exo_controls_shuffle_on = 0x7f0800e6;

  public static final int exo_controls_vr = 0x7f0800e7;

  public static final int exo_edit_mode_logo = 0x7f0800e8;

  public static final int exo_ic_audiotrack = 0x7f0800e9;

  public static final int exo_ic_check = 0x7f0800ea;

  public static final int exo_ic_chevron_left = 0x7f0800eb;

  public static final int exo_ic_chevron_right = 0x7f0800ec;

  public static final int exo_ic_default_album_image = 0x7f0800ed;

  public static final int exo_ic_forward = 0x7f0800ee;

  public static final int exo_ic_fullscreen_enter = 0x7f0800ef;

  public static final int exo_ic_fullscreen_exit = 0x7f0800f0;

  public static final int exo_ic_pause_circle_filled = 0x7f0800f1;

  public static final int exo_ic_play_circle_filled = 0x7f0800f2;

  public static final int exo_ic_rewind = 0x7f0800f3;

  public static final int exo_ic_settings = 0x7f0800f4;

  public static final int exo_ic_skip_next = 0x7f0800f5;

  public static final int exo_ic_skip_previous = 0x7f0800f6;

  public static final int exo_ic_speed = 0x7f0800f7;

  public static final int exo_ic_subtitle_off = 0x7f0800f8;

  public static final int exo_ic_subtitle_on = 0x7f0800f9;

  public static final int exo_icon_circular_play = 0x7f0800fa;

  public static final int exo_icon_fastforward = 0x7f0800fb;

  public static final int exo_icon_fullscreen_enter = 0x7f0800fc;

  public static final int exo_icon_fullscreen_exit = 0x7f0800fd;

  public static final int exo_icon_next = 0x7f0800fe;

  public static final int exo_icon_pause = 0x7f0800ff;

  /**
   * In a worked lookup, 0x7f080100 has lower bits 0x100. Subtracting 0x0b gives 0xf5, which is
   * 245, so it is the 246th constant. That constant is exo_icon_play, right after exo_icon_pause
   * at 0x7f0800ff. The step from 0xff to 0x100 carries into the next byte, which is normal because
   * the position field here is 16 bits wide.
   */
  public static final int exo_icon_play = 0x7f080100;

  public static final int exo_icon_previous = 0x7f080101;

  public static final int exo_icon_repeat_all = 0x7f080102;

  public static final int exo_icon_repeat_off = 0x7f080103;

  public static final int exo_icon_repeat_one = 0x7f080104;

  public static final int exo_icon_rewind = 0x7f080105;

  public static final int exo_icon_shuffle_off = 0x7f080106;

  public static final int exo_icon_shuffle_on = 0x7f080107;

  public static final int exo_icon_stop = 0x7f080108;

  public static final int exo_icon_vr = 0x7f080109;

  public static final int exo_notification_fastforward = 0x7f08010a;

  public static final int exo_notification_next = 0x7f08010b;

  public static final int exo_notification_pause = 0x7f08010c;

  public static final int exo_notification_play = 0x7f08010d;

  public static final int exo_notification_previous = 0x7f08010e;

  public static final int exo_notification_rewind = 0x7f08010f;

  public static final int exo_notification_small_icon = 0x7f080110;

  public static final int exo_notification_stop = 0x7f080111;

  public static final int exo_rounded_rectangle = 0x7f080112;

  public static final int exo_styled_controls_audiotrack = 0x7f080113;

  public static final int exo_styled_controls_check = 0x7f080114;

  public static final int exo_styled_controls_fastforward = 0x7f080115;

  public static final int exo_styled_controls_fullscreen_enter = 0x7f080116;

  public static final int exo_styled_controls_fullscreen_exit = 0x7f080117;

  public static final int exo_styled_controls_next = 0x7f080118;

  public static final int exo_styled_controls_overflow_hide = 0x7f080119;

  public static final int exo_styled_controls_overflow_show = 0x7f08011a;

  public static final int exo_styled_controls_pause = 0x7f08011b;

  public static final int exo_styled_controls_play = 0x7f08011c;

  public static final int exo_styled_controls_previous = 0x7f08011d;

  public static final int exo_styled_controls_repeat_all = 0x7f08011e;

  public static final int exo_styled_controls_repeat_off = 0x7f08011f;

  public static final int exo_styled_controls_repeat_one = 0x7f080120;

  public static final int exo_styled_controls_rewind = 0x7f080121;

  public static final int exo_styled_controls_settings = 0x7f080122;

  public static final int exo_styled_controls_shuffle_off = 0x7f080123;

  public static final int exo_styled_controls_shuffle_on = 0x7f080124;

  public static final int exo_styled_controls_speed = 0x7f080125;

  public static final int exo_styled_controls_subtitle_off = 0x7f080126;

  public static final int exo_styled_controls_subtitle_on = 0x7f080127;

  public static final int exo_styled_controls_vr = 0x7f080128;

  public static final int fingerprint_dialog_error = 0x7f080129;

  public static final int fingerprint_dialog_fp_icon = 0x7f08012a;

  public static final int googleg_disabled_color_18 = 0x7f08012b;

  public static final int googleg_standard_color_18 = 0x7f08012c;

  /**
   * The ic_ constants run from ic_100tb at 0x7f08012d to ic_y_logo_wt at 0x7f0801d1, which is
   * 0x1d1 − 0x12d + 1 = 165 values. This is the largest single-prefix run in the list.
   */
  public static final int ic_100tb = 0x7f08012d;

  public static final int ic_add = 0x7f08012e;

  public static final int ic_add_circle = 0x7f08012f;

  public static final int ic_arrow_back = 0x7f080130;

  public static final int ic_arrow_circle_left = 0x7f080131;

  public static final int ic_arrow_down_24dp = 0x7f080132;

  public static final int ic_article = 0x7f080133;

  public static final int ic_aspect_ratio = 0x7f080134;

  public static final int ic_baseline_mail_24 = 0x7f080135;

  public static final int ic_baseline_phone_24 = 0x7f080136;

  public static final int ic_baseline_wifi_off = 0x7f080137;

  public static final int ic_block = 0x7f080138;

  public static final int ic_bonus_report = 0x7f080139;

  public static final int ic_bookmark = 0x7f08013a;

  public static final int ic_bookmark_border = 0x7f08013b;

  public static final int ic_call_answer = 0x7f08013c;

  public static final int ic_call_answer_low = 0x7f08013d;

  public static final int ic_call_answer_video = 0x7f08013e;

  public static final int ic_call_answer_video_low = 0x7f08013f;

  public static final int ic_call_decline = 0x7f080140;

  public static final int ic_call_decline_low = 0x7f080141;

  public static final int ic_catalog = 0x7f080142;

  public static final int ic_catchup = 0x7f080143;

  public static final int ic_check = 0x7f080144;

  public static final int ic_check_circle = 0x7f080145;

  public static final int ic_check_update = 0x7f080146;

  public static final int ic_chevron_left = 0x7f080147;

  public static final int ic_chevron_right = 0x7f080148;

  public static final int ic_child_care = 0x7f080149;

  public static final int ic_child_subprofile = 0x7f08014a;

  public static final int ic_cinema = 0x7f08014b;

  public static final int ic_circle = 0x7f08014c;

  public static final int ic_clear_app_data = 0x7f08014d;

  public static final int ic_clock_black_24dp = 0x7f08014e;

  public static final int ic_close = 0x7f08014f;

  public static final int ic_close_fullscreen = 0x7f080150;

  public static final int ic_code_scanner_auto_focus_off = 0x7f080151;

  public static final int ic_code_scanner_auto_focus_on = 0x7f080152;

  public static final int ic_code_scanner_flash_off = 0x7f080153;

  public static final int ic_code_scanner_flash_on = 0x7f080154;

  public static final int ic_connection = 0x7f080155;

  public static final int ic_delete = 0x7f080156;

  public static final int ic_device_information = 0x7f080157;

  public static final int ic_devices = 0x7f080158;

  public static final int ic_download = 0x7f080159;

  /**
   * ic_download_anim is 0x7f08015a, and ic_download_anim_0 to _4 follow as 0x7f08015b to
   * 0x7f08015f. The numbered names therefore have five consecutive values. Given
   * ic_download_anim_0, the value for index i is ic_download_anim_0 + i for i from 0 to 4.
   */
  public static final int ic_download_anim = 0x7f08015a;

  public static final int ic_download_anim_0 = 0x7f08015b;

  public static final int ic_download_anim_1 = 0x7f08015c;

  public static final int ic_download_anim_2 = 0x7f08015d;

  public static final int ic_download_anim_3 = 0x7f08015e;

  public static final int ic_download_anim_4 = 0x7f08015f;

  /**
   * ic_download_compleate is used by this exact spelling. It comes right after the numbered
   * entries, at 0x7f080160.
   */
  public static final int ic_download_compleate = 0x7f080160;

  public static final int ic_drag_handle = 0x7f080161;

  public static final int ic_error = 0x7f080162;

  public static final int ic_facebook = 0x7f080163;

  public static final int ic_facebook_auth = 0x7f080164;

  public static final int ic_fast_forward = 0x7f080165;

  public static final int ic_fast_rewind = 0x7f080166;

  public static final int ic_filter = 0x7f080167;

  public static final int ic_fullscreen = 0x7f080168;

  public static final int ic_fullscreen_exit = 0x7f080169;

  public static final int ic_google_auth = 0x7f08016a;

  public static final int ic_google_plus = 0x7f08016b;

  public static final int ic_help = 0x7f08016c;

  public static final int ic_history = 0x7f08016d;

  public static final int ic_home = 0x7f08016e;

  public static final int ic_icon_login_white = 0x7f08016f;

  public static final int ic_in_reminder = 0x7f080170;

  public static final int ic_info = 0x7f080171;

  public static final int ic_is_chanel = 0x7f080172;

  public static final int ic_is_chanel_no_archive = 0x7f080173;

  public static final int ic_is_program = 0x7f080174;

  public static final int ic_keyboard_arrow_down = 0x7f080175;

  public static final int ic_keyboard_arrow_up = 0x7f080176;

  public static final int ic_keyboard_black_24dp = 0x7f080177;

  public static final int ic_launcher_foreground = 0x7f080178;

  public static final int ic_lock = 0x7f080179;

  public static final int ic_lock_outline = 0x7f08017a;

  public static final int ic_logo_big_gray = 0x7f08017b;

  public static final int ic_logo_big_white = 0x7f08017c;

  public static final int ic_logo_poweredby_dark = 0x7f08017d;

  public static final int ic_logo_poweredby_white = 0x7f08017e;

  public static final int ic_loop = 0x7f08017f;

  public static final int ic_m3_chip_check = 0x7f080180;

  public static final int ic_m3_chip_checked_circle = 0x7f080181;

  public static final int ic_m3_chip_close = 0x7f080182;

  public static final int ic_mail_login = 0x7f080183;

  public static final int ic_manage_subscriptions = 0x7f080184;

  public static final int ic_menu = 0x7f080185;

  public static final int ic_more_vert = 0x7f080186;

  public static final int ic_motion_paused = 0x7f080187;

  public static final int ic_mtrl_checked_circle = 0x7f080188;

  public static final int ic_mtrl_chip_checked_black = 0x7f080189;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08018a;

  public static final int ic_mtrl_chip_close_circle = 0x7f08018b;

  /**
   * The ic_nav_ names sit before the ic_navigation_ names. ic_nav_tv is 0x7f080191 and
   * ic_navigation_cinema_light is 0x7f080192. The _light set has five entries, running from
   * 0x7f080192 to 0x7f080196.
   */
  public static final int ic_nav_cinema = 0x7f08018c;

  public static final int ic_nav_home = 0x7f08018d;

  public static final int ic_nav_my_video = 0x7f08018e;

  public static final int ic_nav_profile = 0x7f08018f;

  public static final int ic_nav_search = 0x7f080190;

  public static final int ic_nav_tv = 0x7f080191;

  public static final int ic_navigation_cinema_light = 0x7f080192;

  public static final int ic_navigation_home_light = 0x7f080193;

  public static final int ic_navigation_profile_light = 0x7f080194;

  public static final int ic_navigation_sport_light = 0x7f080195;

  public static final int ic_navigation_tv_online_light = 0x7f080196;

  public static final int ic_network_check = 0x7f080197;

  public static final int ic_notif_icon = 0x7f080198;

  public static final int ic_open_in_full = 0x7f080199;

  public static final int ic_os_notification_fallback_white_24dp = 0x7f08019a;

  public static final int ic_paid = 0x7f08019b;

  public static final int ic_pause = 0x7f08019c;

  public static final int ic_payment = 0x7f08019d;

  public static final int ic_person = 0x7f08019e;

  public static final int ic_phone = 0x7f08019f;

  public static final int ic_play = 0x7f0801a0;

  public static final int ic_play_circle = 0x7f0801a1;

  public static final int ic_playback_speed = 0x7f0801a2;

  public static final int ic_profile = 0x7f0801a3;

  public static final int ic_profile_filled = 0x7f0801a4;

  public static final int ic_promo_double_arrow_down = 0x7f0801a5;

  public static final int ic_promo_gift = 0x7f0801a6;

  public static final int ic_promocode = 0x7f0801a7;

  public static final int ic_record = 0x7f0801a8;

  public static final int ic_refresh = 0x7f0801a9;

  public static final int ic_reminder = 0x7f0801aa;

  public static final int ic_school = 0x7f0801ab;

  public static final int ic_search = 0x7f0801ac;

  public static final int ic_search_white_24dp = 0x7f0801ad;

  public static final int ic_settings = 0x7f0801ae;

  public static final int ic_settings_2 = 0x7f0801af;

  public static final int ic_settings_backup_restore = 0x7f0801b0;

  public static final int ic_settings_outline = 0x7f0801b1;

  public static final int ic_share = 0x7f0801b2;

  public static final int ic_shop = 0x7f0801b3;

  public static final int ic_skip_next = 0x7f0801b4;

  public static final int ic_skip_previous = 0x7f0801b5;

  /**
   * The ic_soc_ constants form a block of seven values from 0x7f0801b6 to 0x7f0801bc.
   */
  public static final int ic_soc_facebook = 0x7f0801b6;

  public static final int ic_soc_instagram = 0x7f0801b7;

  public static final int ic_soc_linkedin = 0x7f0801b8;

  public static final int ic_soc_messager = 0x7f0801b9;

  public static final int ic_soc_telegram = 0x7f0801ba;

  public static final int ic_soc_twitter = 0x7f0801bb;

  public static final int ic_soc_viber = 0x7f0801bc;

  public static final int ic_sport = 0x7f0801bd;

  public static final int ic_star = 0x7f0801be;

  public static final int ic_star_border = 0x7f0801bf;

  public static final int ic_star_rate = 0x7f0801c0;

  public static final int ic_stat_onesignal_default = 0x7f0801c1;

  public static final int ic_stop = 0x7f0801c2;

  public static final int ic_subscriptions = 0x7f0801c3;

  public static final int ic_support_agent = 0x7f0801c4;

  public static final int ic_thumb_down = 0x7f0801c5;

  public static final int ic_thumb_down_outline = 0x7f0801c6;

  public static final int ic_thumb_up = 0x7f0801c7;

  public static final int ic_thumb_up_outline = 0x7f0801c8;

  public static final int ic_tv_online = 0x7f0801c9;

  public static final int ic_tv_placeholder = 0x7f0801ca;

  public static final int ic_tv_placeholder_night = 0x7f0801cb;

  public static final int ic_tv_small_placeholder = 0x7f0801cc;

  public static final int ic_voice = 0x7f0801cd;

  public static final int ic_volume_off = 0x7f0801ce;

  public static final int ic_volume_up = 0x7f0801cf;

  /**
   * ic_y_logo at 0x7f0801d0 and ic_y_logo_wt at 0x7f0801d1 end the ic_ run. The image_ names start
   * at 0x7f0801d2.
   */
  public static final int ic_y_logo = 0x7f0801d0;

  public static final int ic_y_logo_wt = 0x7f0801d1;

  public static final int image_5_devices = 0x7f0801d2;

  public static final int image_avatar = 0x7f0801d3;

  public static final int image_collection_placeholder = 0x7f0801d4;

  public static final int image_logo_placeholder = 0x7f0801d5;

  public static final int image_master_card = 0x7f0801d6;

  public static final int image_no_wifi_green = 0x7f0801d7;

  public static final int image_no_wifi_red = 0x7f0801d8;

  public static final int image_no_wifi_yellow = 0x7f0801d9;

  public static final int image_plan_channels = 0x7f0801da;

  public static final int image_plan_channels_big = 0x7f0801db;

  public static final int image_plan_movies = 0x7f0801dc;

  public static final int image_promo_diamont = 0x7f0801dd;

  public static final int image_rounded_shape = 0x7f0801de;

  public static final int image_superman = 0x7f0801df;

  public static final int image_visa = 0x7f0801e0;

  /**
   * The logo_ constants go from 0x7f0801e1 to 0x7f0801eb, which is 11 values.
   */
  public static final int logo_disney = 0x7f0801e1;

  public static final int logo_full = 0x7f0801e2;

  public static final int logo_gradient = 0x7f0801e3;

  public static final int logo_megogo_white = 0x7f0801e4;

  public static final int logo_met = 0x7f0801e5;

  public static final int logo_prosto = 0x7f0801e6;

  public static final int logo_silver_in_oval = 0x7f0801e7;

  public static final int logo_vip_play = 0x7f0801e8;

  public static final int logo_white = 0x7f0801e9;

  public static final int logo_white_red = 0x7f0801ea;

  public static final int logo_white_shadow = 0x7f0801eb;

  public static final int m3_appbar_background = 0x7f0801ec;

  public static final int m3_popupmenu_background_overlay = 0x7f0801ed;

  public static final int m3_radiobutton_ripple = 0x7f0801ee;

  public static final int m3_selection_control_ripple = 0x7f0801ef;

  public static final int m3_tabs_background = 0x7f0801f0;

  public static final int m3_tabs_line_indicator = 0x7f0801f1;

  public static final int m3_tabs_rounded_line_indicator = 0x7f0801f2;

  public static final int m3_tabs_transparent_background = 0x7f0801f3;

  public static final int material_cursor_drawable = 0x7f0801f4;

  public static final int material_ic_calendar_black_24dp = 0x7f0801f5;

  public static final int material_ic_clear_black_24dp = 0x7f0801f6;

  public static final int material_ic_edit_black_24dp = 0x7f0801f7;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0801f8;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0801f9;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0801fa;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0801fb;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0801fc;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0801fd;

  /**
   * The md_ names run from 0x7f0801fe to 0x7f08020a. md_btn_selector at 0x7f080200 is the point
   * where the lower bits carry from 0x1ff to 0x200. Its position is 0x200 − 0x0b = 501, so it is
   * the 502nd constant.
   */
  public static final int md_btn_selected = 0x7f0801fe;

  public static final int md_btn_selected_dark = 0x7f0801ff;

  public static final int md_btn_selector = 0x7f080200;

  public static final int md_btn_selector_dark = 0x7f080201;

  public static final int md_btn_selector_ripple = 0x7f080202;

  public static final int md_btn_selector_ripple_dark = 0x7f080203;

  public static final int md_btn_shape = 0x7f080204;

  public static final int md_item_selected = 0x7f080205;

  public static final int md_item_selected_dark = 0x7f080206;

  public static final int md_nav_back = 0x7f080207;

  public static final int md_selector = 0x7f080208;

  public static final int md_selector_dark = 0x7f080209;

  public static final int md_transparent = 0x7f08020a;

  /**
   * There are nine messenger_ constants, from 0x7f08020b to 0x7f080213. The four bubble names are
   * followed by the five button names.
   */
  public static final int messenger_bubble_large_blue = 0x7f08020b;

  public static final int messenger_bubble_large_white = 0x7f08020c;

  public static final int messenger_bubble_small_blue = 0x7f08020d;

  public static final int messenger_bubble_small_white = 0x7f08020e;

  public static final int messenger_button_blue_bg_round = 0x7f08020f;

  public static final int messenger_button_blue_bg_selector = 0x7f080210;

  public static final int messenger_button_send_round_shadow = 0x7f080211;

  public static final int messenger_button_white_bg_round = 0x7f080212;

  public static final int messenger_button_white_bg_selector = 0x7f080213;

  public static final int mtrl_dialog_background = 0x7f080214;

  public static final int mtrl_dropdown_arrow = 0x7f080215;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080216;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080217;

  public static final int mtrl_ic_cancel = 0x7f080218;

  public static final int mtrl_ic_error = 0x7f080219;

  public static final int mtrl_navigation_bar_item_background = 0x7f08021a;

  public static final int mtrl_popupmenu_background = 0x7f08021b;

  public static final int mtrl_popupmenu_background_overlay = 0x7f08021c;

  public static final int mtrl_tabs_default_indicator = 0x7f08021d;

  public static final int navigation_empty_icon = 0x7f08021e;

  /**
   * The notification_ constants run from 0x7f08021f to 0x7f08022a, and
   * notify_panel_notification_icon_bg follows at 0x7f08022b.
   */
  public static final int notification_action_background = 0x7f08021f;

  public static final int notification_bg = 0x7f080220;

  public static final int notification_bg_low = 0x7f080221;

  public static final int notification_bg_low_normal = 0x7f080222;

  public static final int notification_bg_low_pressed = 0x7f080223;

  public static final int notification_bg_normal = 0x7f080224;

  public static final int notification_bg_normal_pressed = 0x7f080225;

  public static final int notification_icon_background = 0x7f080226;

  public static final int notification_oversize_large_icon_bg = 0x7f080227;

  public static final int notification_template_icon_bg = 0x7f080228;

  public static final int notification_template_icon_low_bg = 0x7f080229;

  public static final int notification_tile_bg = 0x7f08022a;

  public static final int notify_panel_notification_icon_bg = 0x7f08022b;

  /**
   * The onb_ constants cover 0x7f08022c to 0x7f08023b, which is 16 values. onb_1_ has six entries,
   * 1 to 6, and onb_2_ has five, 1 to 5. onb_3_ has four numbered entries followed by onb_3_f at
   * 0x7f08023b. Because onb_2_1 directly follows onb_1_6, an offset computed from onb_1_1 moves on
   * into the next group once it passes 5.
   */
  public static final int onb_1_1 = 0x7f08022c;

  public static final int onb_1_2 = 0x7f08022d;

  public static final int onb_1_3 = 0x7f08022e;

  public static final int onb_1_4 = 0x7f08022f;

  public static final int onb_1_5 = 0x7f080230;

  public static final int onb_1_6 = 0x7f080231;

  public static final int onb_2_1 = 0x7f080232;

  public static final int onb_2_2 = 0x7f080233;

  public static final int onb_2_3 = 0x7f080234;

  public static final int onb_2_4 = 0x7f080235;

  public static final int onb_2_5 = 0x7f080236;

  public static final int onb_3_1 = 0x7f080237;

  public static final int onb_3_2 = 0x7f080238;

  public static final int onb_3_3 = 0x7f080239;

  public static final int onb_3_4 = 0x7f08023a;

  public static final int onb_3_f = 0x7f08023b;

  public static final int onb_content_bg = 0x7f08023c;

  /**
   * ong_scip_btn_bg keeps its exact spelling. It sits at 0x7f08023d, right after onb_content_bg at
   * 0x7f08023c.
   */
  public static final int ong_scip_btn_bg = 0x7f08023d;

  public static final int placeholder_square = 0x7f08023e;

  public static final int plans_bg = 0x7f08023f;

  public static final int plans_bg_night = 0x7f080240;

  public static final int plans_dots_indicator_default = 0x7f080241;

  public static final int plans_dots_indicator_selected = 0x7f080242;

  public static final int plans_dots_selector = 0x7f080243;

  public static final int player_bottom_gradient_bg = 0x7f080244;

  public static final int player_top_gradient_bg = 0x7f080245;

  public static final int preference_list_divider_material = 0x7f080246;

  public static final int radio = 0x7f080247;

  public static final int red_dot_on_air = 0x7f080248;

  public static final int ripple_navigation = 0x7f080249;

  public static final int ripple_popup_button = 0x7f08024a;

  public static final int ripple_popup_button_outline = 0x7f08024b;

  public static final int ripple_round_gray = 0x7f08024c;

  public static final int ripple_round_primary = 0x7f08024d;

  public static final int search_hint_selector = 0x7f08024e;

  public static final int tab_indicator = 0x7f08024f;

  public static final int tab_indicator_default = 0x7f080250;

  public static final int tab_indicator_selected = 0x7f080251;

  public static final int tab_selector = 0x7f080252;

  public static final int test_custom_background = 0x7f080253;

  public static final int test_level_drawable = 0x7f080254;

  public static final int tooltip_frame_dark = 0x7f080255;

  public static final int tooltip_frame_light = 0x7f080256;

  public static final int top_programs_slider_gradient_bg = 0x7f080257;

  public static final int white_circle = 0x7f080258;

  public static final int y_logo = 0x7f080259;

  /**
   * The y_ names at the end run from y_logo at 0x7f080259 to y_text_smart_tv at 0x7f080260, which
   * is eight values. They include three y_round_ entries followed by four y_text_ entries.
   */
  public static final int y_round_chi = 0x7f08025a;

  public static final int y_round_marina = 0x7f08025b;

  public static final int y_round_red = 0x7f08025c;

  public static final int y_text_18000 = 0x7f08025d;

  public static final int y_text_400 = 0x7f08025e;

  public static final int y_text_5in1 = 0x7f08025f;

  /**
   * This is the highest value in the class, 0x7f080260, or 2131231328 in decimal (2131230720 +
   * 0x260). Its position is 0x260 − 0x0b = 597, which makes it the 598th and last constant.
   */
  public static final int y_text_smart_tv = 0x7f080260;

  /**
   * The private, empty constructor stops any other class from creating an instance. All access
   * therefore goes through the static fields.
   */
  private R$drawable() {}
}
