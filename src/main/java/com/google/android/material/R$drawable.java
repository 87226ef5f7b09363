/*
 * Holds integer identifiers for drawable resources, one public static final int per drawable name,
 * so other code can pass a name's number wherever a drawable ID is expected. Most fields get their
 * value inline, so they are compile-time constants whose numbers are copied into each reading
 * class when that class is compiled. A few fields are declared blank and filled in by the static
 * block near the end, so their values are read from this class at run time, after it is
 * initialized. Nothing here changes after initialization, and the class cannot be instantiated.
 */
package com.google.android.material;

/**
 * Serves only as a namespace: it is final, it has a private constructor, and every member is a
 * static constant.
 */
public final class R$drawable {
  /**
   * A field initialized on its declaration line with a literal is a compile-time constant. Its
   * number is copied into any class that reads it, so changing the value here has no effect on
   * readers until they are recompiled too.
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
  
  /**
   * Values rise with declaration order but skip numbers. This one is 0x7f080049, and the next is
   * 0x7f08004c, so never reach one ID by adding an offset to another.
   */
  public static final int abc_spinner_textfield_background_material = 0x7f080049;
  
  public static final int abc_switch_thumb_material = 0x7f08004c;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
  
  public static final int abc_tab_indicator_material = 0x7f08004e;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
  
  public static final int abc_text_cursor_material = 0x7f080050;
  
  /**
   * Another gap: text_cursor is 0x7f080050 and this is 0x7f080054, with nothing in this class
   * between them.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;
  
  public static final int abc_textfield_search_material = 0x7f080058;
  
  public static final int abc_vector_test = 0x7f080059;
  
  /**
   * These two happen to be adjacent, 0x7f08005b and 0x7f08005c. Code should still look up each one
   * by name rather than rely on that adjacency.
   */
  public static final int avd_hide_password = 0x7f08005b;
  
  public static final int avd_show_password = 0x7f08005c;
  
  /**
   * The sequence jumps here from 0x7f08005c to 0x7f0800a1. Each value in this class is distinct,
   * so two names never resolve to the same drawable number.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800a1;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800a2;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800a3;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800a4;
  
  public static final int btn_radio_off_mtrl = 0x7f0800a5;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800a6;
  
  public static final int btn_radio_on_mtrl = 0x7f0800a7;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800a8;
  
  public static final int design_fab_background = 0x7f0800d4;
  
  public static final int design_ic_visibility = 0x7f0800d5;
  
  public static final int design_ic_visibility_off = 0x7f0800d6;
  
  /**
   * Declared without a value, so this field is not a constant expression. It cannot be a case
   * label in a switch, and each read goes to this class at run time. Its value, 0x7f0800d7, still
   * falls between the fields on either side (0x7f0800d6 and 0x7f0800d8), so the ascending order
   * holds.
   */
  public static final int design_password_eye;
  
  public static final int design_snackbar_background = 0x7f0800d8;
  
  public static final int ic_clock_black_24dp = 0x7f08014e;
  
  public static final int ic_keyboard_black_24dp = 0x7f080177;
  
  public static final int ic_m3_chip_check = 0x7f080180;
  
  public static final int ic_m3_chip_checked_circle = 0x7f080181;
  
  public static final int ic_m3_chip_close = 0x7f080182;
  
  public static final int ic_mtrl_checked_circle = 0x7f080188;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f080189;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f08018a;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f08018b;
  
  public static final int m3_appbar_background = 0x7f0801ec;
  
  public static final int m3_popupmenu_background_overlay = 0x7f0801ed;
  
  public static final int m3_radiobutton_ripple = 0x7f0801ee;
  
  public static final int m3_selection_control_ripple = 0x7f0801ef;
  
  public static final int m3_tabs_background = 0x7f0801f0;
  
  public static final int m3_tabs_line_indicator = 0x7f0801f1;
  
  public static final int m3_tabs_rounded_line_indicator = 0x7f0801f2;
  
  public static final int m3_tabs_transparent_background = 0x7f0801f3;
  
  public static final int material_cursor_drawable = 0x7f0801f4;
  
  /**
   * A blank final like design_password_eye. Its value, 0x7f0801f5, is set in the static block and
   * sits between material_cursor_drawable and material_ic_clear_black_24dp.
   */
  public static final int material_ic_calendar_black_24dp;
  
  public static final int material_ic_clear_black_24dp = 0x7f0801f6;
  
  public static final int material_ic_edit_black_24dp;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0801f8;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0801f9;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0801fa;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0801fb;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0801fc;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0801fd;
  
  public static final int mtrl_dialog_background = 0x7f080214;
  
  /**
   * This and the next three blank finals are assigned 0x7f080215, 0x7f080216, 0x7f080218 and
   * 0x7f08021a in the static block. These fill the holes left among the inline values 0x7f080214,
   * 0x7f080217, 0x7f080219 and 0x7f08021b.
   */
  public static final int mtrl_dropdown_arrow;
  
  public static final int mtrl_ic_arrow_drop_down;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f080217;
  
  public static final int mtrl_ic_cancel;
  
  public static final int mtrl_ic_error = 0x7f080219;
  
  public static final int mtrl_navigation_bar_item_background;
  
  public static final int mtrl_popupmenu_background = 0x7f08021b;
  
  public static final int mtrl_popupmenu_background_overlay = 0x7f08021c;
  
  public static final int mtrl_tabs_default_indicator = 0x7f08021d;
  
  /**
   * Assigned 0x7f08021e in the static block, between mtrl_tabs_default_indicator at 0x7f08021d and
   * notification_action_background at 0x7f08021f.
   */
  public static final int navigation_empty_icon;
  
  public static final int notification_action_background = 0x7f08021f;
  
  public static final int notification_bg = 0x7f080220;
  
  public static final int notification_bg_low = 0x7f080221;
  
  public static final int notification_bg_low_normal = 0x7f080222;
  
  public static final int notification_bg_low_pressed = 0x7f080223;
  
  public static final int notification_bg_normal = 0x7f080224;
  
  public static final int notification_bg_normal_pressed = 0x7f080225;
  
  public static final int notification_icon_background = 0x7f080226;
  
  /**
   * The jump from 0x7f080226 to 0x7f080228 is another skipped number. No field in this class holds
   * 0x7f080227.
   */
  public static final int notification_template_icon_bg = 0x7f080228;
  
  public static final int notification_template_icon_low_bg = 0x7f080229;
  
  public static final int notification_tile_bg = 0x7f08022a;
  
  public static final int notify_panel_notification_icon_bg = 0x7f08022b;
  
  /**
   * The last three fields, from 0x7f080253 up, close the ascending run that began at 0x7f08000b.
   */
  public static final int test_custom_background = 0x7f080253;
  
  public static final int tooltip_frame_dark = 0x7f080255;
  
  public static final int tooltip_frame_light = 0x7f080256;
  
  // Assigned here rather than inline, so these are not compile-time constants
  static {
    // Each blank final must be assigned exactly once, here. Dropping or repeating an assignment is
    // a compile error. Reading any of these fields from another class triggers initialization of
    // this class, which runs this block first.
    design_password_eye = 0x7f0800d7;
    material_ic_calendar_black_24dp = 0x7f0801f5;
    material_ic_edit_black_24dp = 0x7f0801f7;
    mtrl_dropdown_arrow = 0x7f080215;
    mtrl_ic_arrow_drop_down = 0x7f080216;
    mtrl_ic_cancel = 0x7f080218;
    mtrl_navigation_bar_item_background = 0x7f08021a;
    // This is the last of the eight assignments. A new blank final added above needs a matching
    // line in this block.
    navigation_empty_icon = 0x7f08021e;
  }
  
  /**
   * The private constructor blocks instantiation from outside, since the class exists only to hold
   * its static fields.
   */
  private R$drawable() {}
}
