/*
 * Holds integer identifiers as compile-time constants, one public static final int per name, with
 * values running from 0x7f0a0000 at ALT up to 0x7f0a0500 at zoom in declaration order. Nothing
 * here is computed or changed at run time; other code only reads these fields. Each field is a
 * static final int set from a literal, so javac copies the number itself into every class that
 * uses it rather than reading the field later. A class compiled against one set of values keeps
 * those numbers even after this file changes, so users have to be rebuilt together with it. The
 * class cannot be instantiated or extended, which leaves the static fields as its only use.
 */
package ua.lormelor.lormelor;

/**
 * The values rise through the declarations, so no two names here share a number, and a lookup
 * keyed by one of these ints cannot land on a different field of this class. A field's value is
 * fixed only by where it sits in the list. Inserting a name in the middle would shift every later
 * value by one, and code already compiled against the old numbers would then refer to the wrong
 * entries.
 */
public final class R$id {
  /**
   * Uppercase names come first and take the lowest values. The fourteen fields from ALT
   * (0x7f0a0000) to TOP_START (0x7f0a000d) fill that span with no gaps.
   */
  public static final int ALT = 0x7f0a0000;

  /**
   * This field is separate from bottomEnd (0x7f0a00a1) and is not interchangeable with it. Java
   * names are case-sensitive, so two names that differ only in case and underscores are two
   * unrelated constants.
   */
  public static final int BOTTOM_END = 0x7f0a0001;

  public static final int BOTTOM_START = 0x7f0a0002;

  public static final int CTRL = 0x7f0a0003;

  public static final int FUNCTION = 0x7f0a0004;

  public static final int META = 0x7f0a0005;

  public static final int NO_DEBUG = 0x7f0a0006;

  public static final int SHIFT = 0x7f0a0007;

  public static final int SHOW_ALL = 0x7f0a0008;

  public static final int SHOW_PATH = 0x7f0a0009;

  public static final int SHOW_PROGRESS = 0x7f0a000a;

  public static final int SYM = 0x7f0a000b;

  public static final int TOP_END = 0x7f0a000c;

  /**
   * TOP_START is 0x7f0a000d, while topStart further down is 0x7f0a0489. The same
   * case-and-underscore split applies to TOP_END and topEnd, and to BOTTOM_START and bottomStart.
   */
  public static final int TOP_START = 0x7f0a000d;

  /**
   * Lowercase names begin here at 0x7f0a000e, the value directly after TOP_START, and they run to
   * the end of the class.
   */
  public static final int accelerate = 0x7f0a000e;

  public static final int accessibility_action_clickable_span = 0x7f0a000f;

  /**
   * The 32 fields accessibility_custom_action_0 through _31 follow the text order of their names,
   * not the order of their numeric suffixes. _0 is 0x7f0a0010 and _1 is 0x7f0a0011, but then _10
   * is 0x7f0a0012, and _2 does not appear until 0x7f0a001c. So the id for index n is not _0 plus
   * n: for n = 2 that sum gives 0x7f0a0012, which is _10. Mapping an index to one of these ids has
   * to go through a list of the fields themselves.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0010;

  public static final int accessibility_custom_action_1 = 0x7f0a0011;

  public static final int accessibility_custom_action_10 = 0x7f0a0012;

  public static final int accessibility_custom_action_11 = 0x7f0a0013;

  public static final int accessibility_custom_action_12 = 0x7f0a0014;

  public static final int accessibility_custom_action_13 = 0x7f0a0015;

  public static final int accessibility_custom_action_14 = 0x7f0a0016;

  public static final int accessibility_custom_action_15 = 0x7f0a0017;

  public static final int accessibility_custom_action_16 = 0x7f0a0018;

  public static final int accessibility_custom_action_17 = 0x7f0a0019;

  public static final int accessibility_custom_action_18 = 0x7f0a001a;

  public static final int accessibility_custom_action_19 = 0x7f0a001b;

  /**
   * _2 (0x7f0a001c) comes only after _19 (0x7f0a001b), and _20 directly follows it at 0x7f0a001d.
   * This shows the suffixes are ordered as text.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a001c;

  public static final int accessibility_custom_action_20 = 0x7f0a001d;

  public static final int accessibility_custom_action_21 = 0x7f0a001e;

  public static final int accessibility_custom_action_22 = 0x7f0a001f;

  public static final int accessibility_custom_action_23 = 0x7f0a0020;

  public static final int accessibility_custom_action_24 = 0x7f0a0021;

  public static final int accessibility_custom_action_25 = 0x7f0a0022;

  public static final int accessibility_custom_action_26 = 0x7f0a0023;

  public static final int accessibility_custom_action_27 = 0x7f0a0024;

  public static final int accessibility_custom_action_28 = 0x7f0a0025;

  public static final int accessibility_custom_action_29 = 0x7f0a0026;

  public static final int accessibility_custom_action_3 = 0x7f0a0027;

  public static final int accessibility_custom_action_30 = 0x7f0a0028;

  public static final int accessibility_custom_action_31 = 0x7f0a0029;

  public static final int accessibility_custom_action_4 = 0x7f0a002a;

  public static final int accessibility_custom_action_5 = 0x7f0a002b;

  public static final int accessibility_custom_action_6 = 0x7f0a002c;

  public static final int accessibility_custom_action_7 = 0x7f0a002d;

  public static final int accessibility_custom_action_8 = 0x7f0a002e;

  /**
   * _9 holds the highest value of the group, 0x7f0a002f, even though 31 is the largest suffix. The
   * group spans 0x7f0a0010 to 0x7f0a002f, exactly 32 values.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a002f;

  public static final int action = 0x7f0a0030;

  public static final int action0 = 0x7f0a0031;

  /**
   * actionDown, actionDownUp and actionUp sit at 0x7f0a0032 to 0x7f0a0034. They are separate from
   * the action_ names that follow, because the underscore sorts after the capital letters.
   */
  public static final int actionDown = 0x7f0a0032;

  public static final int actionDownUp = 0x7f0a0033;

  public static final int actionUp = 0x7f0a0034;

  public static final int action_bar = 0x7f0a0035;

  public static final int action_bar_activity_content = 0x7f0a0036;

  public static final int action_bar_container = 0x7f0a0037;

  public static final int action_bar_root = 0x7f0a0038;

  public static final int action_bar_spinner = 0x7f0a0039;

  public static final int action_bar_subtitle = 0x7f0a003a;

  public static final int action_bar_title = 0x7f0a003b;

  /**
   * A name of the form action_X_to_Y holds its own id, separate from the ids named X and Y. Here
   * the value is 0x7f0a003c, while collectionFragment is 0x7f0a0111 and videoDetailFragment is
   * 0x7f0a04b9. Passing one of these where another is expected selects a different entry, and the
   * compiler will not object, because all of them are plain ints.
   */
  public static final int action_collectionFragment_to_videoDetailFragment = 0x7f0a003c;

  public static final int action_container = 0x7f0a003d;

  public static final int action_context_bar = 0x7f0a003e;

  public static final int action_divider = 0x7f0a003f;

  public static final int action_image = 0x7f0a0040;

  /**
   * The eleven action_mainFragment_to_ fields fill 0x7f0a0041 to 0x7f0a004b without gaps, from
   * channelsCategoryFragment to videoDetailFragment.
   */
  public static final int action_mainFragment_to_channelsCategoryFragment = 0x7f0a0041;

  public static final int action_mainFragment_to_collectionFragment = 0x7f0a0042;

  public static final int action_mainFragment_to_devicesFragment = 0x7f0a0043;

  public static final int action_mainFragment_to_pageCatalogFragment = 0x7f0a0044;

  public static final int action_mainFragment_to_paymentCardsFragment = 0x7f0a0045;

  public static final int action_mainFragment_to_personFragment = 0x7f0a0046;

  public static final int action_mainFragment_to_profileManageSubscriptionFragment = 0x7f0a0047;

  public static final int action_mainFragment_to_profileParentFragment = 0x7f0a0048;

  public static final int action_mainFragment_to_profileSettignsFragment = 0x7f0a0049;

  public static final int action_mainFragment_to_profileSupportFragment = 0x7f0a004a;

  public static final int action_mainFragment_to_videoDetailFragment = 0x7f0a004b;

  public static final int action_menu_divider = 0x7f0a004c;

  public static final int action_menu_presenter = 0x7f0a004d;

  public static final int action_mode_bar = 0x7f0a004e;

  public static final int action_mode_bar_stub = 0x7f0a004f;

  public static final int action_mode_close_button = 0x7f0a0050;

  /**
   * The ten action_pageProfileFragment_to_ fields occupy 0x7f0a0051 to 0x7f0a005a.
   */
  public static final int action_pageProfileFragment_to_profileAboutDeviceFragment = 0x7f0a0051;

  public static final int action_pageProfileFragment_to_profileAddDeviceFragment = 0x7f0a0052;

  public static final int action_pageProfileFragment_to_profileDetailFragment = 0x7f0a0053;

  public static final int action_pageProfileFragment_to_profileDevicesFragment = 0x7f0a0054;

  /**
   * This field (0x7f0a0055) and action_mainFragment_to_profileManageSubscriptionFragment
   * (0x7f0a0047) end in the same name but are two separate ints. The same holds for the pairs
   * ending in profileParentFragment, profileSettignsFragment and profileSupportFragment.
   */
  public static final int action_pageProfileFragment_to_profileManageSubscriptionFragment = 0x7f0a0055;

  public static final int action_pageProfileFragment_to_profileParentFragment = 0x7f0a0056;

  public static final int action_pageProfileFragment_to_profilePaymentCardsFragment = 0x7f0a0057;

  public static final int action_pageProfileFragment_to_profileSettignsFragment = 0x7f0a0058;

  public static final int action_pageProfileFragment_to_profileSubsctiptionsFragment = 0x7f0a0059;

  public static final int action_pageProfileFragment_to_profileSupportFragment = 0x7f0a005a;

  public static final int action_personFragment_to_videoDetailFragment = 0x7f0a005b;

  /**
   * The action_profileSubscriptions… and action_profileSubsctiptions… fields together take the
   * eight values 0x7f0a005c to 0x7f0a0063.
   */
  public static final int action_profileSubscriptionsChangeFragment_to_profileSubscriptionsPayFragment = 0x7f0a005c;

  public static final int action_profileSubscriptionsChangeFragment_to_profileSubscriptionsPlanFragment = 0x7f0a005d;

  public static final int action_profileSubscriptionsFragment_to_profileSubscriptionsPlanFragment = 0x7f0a005e;

  public static final int action_profileSubscriptionsPlanFragment_to_profileSubscriptionsCardsFragment = 0x7f0a005f;

  public static final int action_profileSubscriptionsPlanFragment_to_profileSubscriptionsChangeFragment = 0x7f0a0060;

  public static final int action_profileSubscriptionsPlanFragment_to_profileSubscriptionsPayFragment = 0x7f0a0061;

  /**
   * action_profileSubsctiptionsFragment_to_profileSubscriptionsChangeFragment (0x7f0a0062) and
   * action_profileSubscriptionsFragment_to_profileSubscriptionsPlanFragment (0x7f0a005e) are
   * distinct identifiers with distinct values. Each must be referenced by its exact spelling.
   */
  public static final int action_profileSubsctiptionsFragment_to_profileSubscriptionsChangeFragment = 0x7f0a0062;

  public static final int action_profileSubsctiptionsFragment_to_profileSubscriptionsPayFragment = 0x7f0a0063;

  public static final int action_search = 0x7f0a0064;

  public static final int action_text = 0x7f0a0065;

  /**
   * 0x7f0a0066 is unrelated to videoDetailFragment's value, 0x7f0a04b9. Nothing but the name
   * connects the two.
   */
  public static final int action_videoDetailFragment_self = 0x7f0a0066;

  public static final int action_videoDetailFragment_to_personFragment = 0x7f0a0067;

  public static final int actions = 0x7f0a0068;

  public static final int activity_chooser_view_content = 0x7f0a0069;

  public static final int add = 0x7f0a006a;

  public static final int add_button = 0x7f0a006b;

  public static final int add_card = 0x7f0a006c;

  public static final int add_text = 0x7f0a006d;

  public static final int adjust_height = 0x7f0a006e;

  public static final int adjust_width = 0x7f0a006f;

  public static final int after = 0x7f0a0070;

  public static final int after_price = 0x7f0a0071;

  public static final int age = 0x7f0a0072;

  public static final int alertTitle = 0x7f0a0073;

  public static final int alias_input = 0x7f0a0074;

  public static final int aligned = 0x7f0a0075;

  public static final int all = 0x7f0a0076;

  public static final int allStates = 0x7f0a0077;

  public static final int all_channels = 0x7f0a0078;

  public static final int all_channels_hint = 0x7f0a0079;

  public static final int all_downloads_button = 0x7f0a007a;

  public static final int always = 0x7f0a007b;

  public static final int androidx_compose_ui_view_composition_context = 0x7f0a007c;

  public static final int androidx_window_activity_scope = 0x7f0a007d;

  public static final int animateToEnd = 0x7f0a007e;

  public static final int animateToStart = 0x7f0a007f;

  public static final int antiClockwise = 0x7f0a0080;

  public static final int anticipate = 0x7f0a0081;

  /**
   * app_bar (0x7f0a0082) and appbar (0x7f0a0083) are adjacent but separate constants. Code using
   * one does not match the other.
   */
  public static final int app_bar = 0x7f0a0082;

  public static final int appbar = 0x7f0a0083;

  public static final int arc = 0x7f0a0084;

  public static final int arhive = 0x7f0a0085;

  public static final int asConfigured = 0x7f0a0086;

  public static final int async = 0x7f0a0087;

  public static final int audio = 0x7f0a0088;

  public static final int auto = 0x7f0a0089;

  public static final int autoComplete = 0x7f0a008a;

  public static final int autoCompleteToEnd = 0x7f0a008b;

  public static final int autoCompleteToStart = 0x7f0a008c;

  public static final int automatic = 0x7f0a008d;

  public static final int avatar = 0x7f0a008e;

  public static final int back = 0x7f0a008f;

  public static final int background = 0x7f0a0090;

  public static final int bandwidth = 0x7f0a0091;

  public static final int banners = 0x7f0a0092;

  public static final int bar = 0x7f0a0093;

  /**
   * barrier, barrier1 and barrier2 take three consecutive values, 0x7f0a0094 to 0x7f0a0096, with
   * the unsuffixed name first.
   */
  public static final int barrier = 0x7f0a0094;

  public static final int barrier1 = 0x7f0a0095;

  public static final int barrier2 = 0x7f0a0096;

  public static final int baseline = 0x7f0a0097;

  public static final int beginOnFirstDraw = 0x7f0a0098;

  public static final int beginning = 0x7f0a0099;

  public static final int below_host_fragment = 0x7f0a009a;

  public static final int benefits = 0x7f0a009b;

  public static final int bestChoice = 0x7f0a009c;

  public static final int block_icon = 0x7f0a009d;

  public static final int blocking = 0x7f0a009e;

  public static final int bookmark_icon = 0x7f0a009f;

  public static final int bottom = 0x7f0a00a0;

  public static final int bottomEnd = 0x7f0a00a1;

  public static final int bottomStart = 0x7f0a00a2;

  public static final int bottom_to_top = 0x7f0a00a3;

  public static final int bottom_view = 0x7f0a00a4;

  public static final int bounce = 0x7f0a00a5;

  public static final int bounceBoth = 0x7f0a00a6;

  public static final int bounceEnd = 0x7f0a00a7;

  public static final int bounceStart = 0x7f0a00a8;

  public static final int box_count = 0x7f0a00a9;

  public static final int brand_ui = 0x7f0a00aa;

  public static final int browser_actions_header_text = 0x7f0a00ab;

  public static final int browser_actions_menu_item_icon = 0x7f0a00ac;

  public static final int browser_actions_menu_item_text = 0x7f0a00ad;

  public static final int browser_actions_menu_items = 0x7f0a00ae;

  public static final int browser_actions_menu_view = 0x7f0a00af;

  public static final int btn_forgot = 0x7f0a00b0;

  public static final int btn_login = 0x7f0a00b1;

  public static final int btn_no = 0x7f0a00b2;

  public static final int btn_retry = 0x7f0a00b3;

  public static final int btn_use = 0x7f0a00b4;

  public static final int btn_write = 0x7f0a00b5;

  public static final int btn_yes = 0x7f0a00b6;

  public static final int button = 0x7f0a00b7;

  public static final int buttonPanel = 0x7f0a00b8;

  public static final int button_add = 0x7f0a00b9;

  public static final int button_add_empty = 0x7f0a00ba;

  public static final int button_bottom = 0x7f0a00bb;

  public static final int button_cancel = 0x7f0a00bc;

  public static final int button_change = 0x7f0a00bd;

  public static final int button_close = 0x7f0a00be;

  public static final int button_confirm_phone = 0x7f0a00bf;

  public static final int button_connect = 0x7f0a00c0;

  public static final int button_continue = 0x7f0a00c1;

  public static final int button_ok = 0x7f0a00c2;

  public static final int button_other = 0x7f0a00c3;

  public static final int button_register_new_phone = 0x7f0a00c4;

  public static final int button_resend = 0x7f0a00c5;

  public static final int button_scan = 0x7f0a00c6;

  public static final int button_top = 0x7f0a00c7;

  public static final int buttons = 0x7f0a00c8;

  public static final int buttons_container = 0x7f0a00c9;

  public static final int cache_measures = 0x7f0a00ca;

  public static final int callMeasure = 0x7f0a00cb;

  public static final int cancel_action = 0x7f0a00cc;

  public static final int cancel_button = 0x7f0a00cd;

  public static final int card = 0x7f0a00ce;

  public static final int card_alias = 0x7f0a00cf;

  public static final int card_icon = 0x7f0a00d0;

  public static final int card_mask = 0x7f0a00d1;

  public static final int card_num = 0x7f0a00d2;

  public static final int card_type = 0x7f0a00d3;

  public static final int card_valid_until = 0x7f0a00d4;

  public static final int cards_list = 0x7f0a00d5;

  public static final int carryVelocity = 0x7f0a00d6;

  public static final int cat_name = 0x7f0a00d7;

  public static final int catalog = 0x7f0a00d8;

  public static final int category_title = 0x7f0a00d9;

  public static final int center = 0x7f0a00da;

  public static final int centerCrop = 0x7f0a00db;

  public static final int centerInside = 0x7f0a00dc;

  public static final int center_horizontal = 0x7f0a00dd;

  public static final int center_vertical = 0x7f0a00de;

  public static final int chain = 0x7f0a00df;

  public static final int chain2 = 0x7f0a00e0;

  public static final int chains = 0x7f0a00e1;

  public static final int change_price = 0x7f0a00e2;

  public static final int channel_hint = 0x7f0a00e3;

  public static final int channel_icon = 0x7f0a00e4;

  public static final int channel_message = 0x7f0a00e5;

  public static final int channel_name = 0x7f0a00e6;

  public static final int channel_num = 0x7f0a00e7;

  public static final int channel_pager = 0x7f0a00e8;

  public static final int channels = 0x7f0a00e9;

  /**
   * Names ending in Fragment are mixed in with the others by spelling rather than kept together.
   * channelsCategoryFragment sits at 0x7f0a00ea, between channels and channels_count.
   */
  public static final int channelsCategoryFragment = 0x7f0a00ea;

  public static final int channels_count = 0x7f0a00eb;

  public static final int channles = 0x7f0a00ec;

  public static final int check = 0x7f0a00ed;

  public static final int checkbox = 0x7f0a00ee;

  public static final int checked = 0x7f0a00ef;

  /**
   * chip, chip1, chip2 and chip3 run 0x7f0a00f0 to 0x7f0a00f3. chip_group follows at 0x7f0a00f4,
   * because the underscore sorts after the digits.
   */
  public static final int chip = 0x7f0a00f0;

  public static final int chip1 = 0x7f0a00f1;

  public static final int chip2 = 0x7f0a00f2;

  public static final int chip3 = 0x7f0a00f3;

  public static final int chip_group = 0x7f0a00f4;

  public static final int chronometer = 0x7f0a00f5;

  /**
   * circle, circle_1 to circle_3 and circle_center take 0x7f0a00f6 to 0x7f0a00fa. The numbered
   * ones are adjacent, but nothing in this class promises that spacing if names are added.
   */
  public static final int circle = 0x7f0a00f6;

  public static final int circle_1 = 0x7f0a00f7;

  public static final int circle_2 = 0x7f0a00f8;

  public static final int circle_3 = 0x7f0a00f9;

  public static final int circle_center = 0x7f0a00fa;

  public static final int circular = 0x7f0a00fb;

  public static final int clamp = 0x7f0a00fc;

  public static final int clear = 0x7f0a00fd;

  public static final int clear_button = 0x7f0a00fe;

  public static final int clear_downloads_button = 0x7f0a00ff;

  public static final int clear_text = 0x7f0a0100;

  public static final int clip_horizontal = 0x7f0a0101;

  public static final int clip_vertical = 0x7f0a0102;

  public static final int clockwise = 0x7f0a0103;

  public static final int close = 0x7f0a0104;

  public static final int close_disabling = 0x7f0a0105;

  public static final int close_drag = 0x7f0a0106;

  public static final int close_list = 0x7f0a0107;

  public static final int close_settings = 0x7f0a0108;

  public static final int close_unsubscpibe_popup = 0x7f0a0109;

  public static final int closest = 0x7f0a010a;

  public static final int code_input = 0x7f0a010b;

  public static final int code_input_layout = 0x7f0a010c;

  public static final int coil_request_manager = 0x7f0a010d;

  public static final int collapseActionView = 0x7f0a010e;

  public static final int collapse_descr = 0x7f0a010f;

  public static final int collapsing = 0x7f0a0110;

  public static final int collectionFragment = 0x7f0a0111;

  public static final int collection_title = 0x7f0a0112;

  public static final int com_facebook_body_frame = 0x7f0a0113;

  public static final int com_facebook_button_xout = 0x7f0a0114;

  public static final int com_facebook_device_auth_instructions = 0x7f0a0115;

  public static final int com_facebook_fragment_container = 0x7f0a0116;

  public static final int com_facebook_login_fragment_progress_bar = 0x7f0a0117;

  public static final int com_facebook_smart_instructions_0 = 0x7f0a0118;

  public static final int com_facebook_smart_instructions_or = 0x7f0a0119;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0a011a;

  public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0a011b;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0a011c;

  public static final int compose_view_saveable_id_tag = 0x7f0a011d;

  public static final int compress = 0x7f0a011e;

  public static final int confirm_button = 0x7f0a011f;

  public static final int confirmation_code = 0x7f0a0120;

  public static final int connect_other_card = 0x7f0a0121;

  public static final int connecting = 0x7f0a0122;

  public static final int connection = 0x7f0a0123;

  public static final int connection_indicator = 0x7f0a0124;

  public static final int constraint = 0x7f0a0125;

  public static final int consume_window_insets_tag = 0x7f0a0126;

  public static final int container = 0x7f0a0127;

  public static final int content = 0x7f0a0128;

  public static final int contentPanel = 0x7f0a0129;

  public static final int content_container = 0x7f0a012a;

  public static final int content_list = 0x7f0a012b;

  public static final int content_logo = 0x7f0a012c;

  public static final int contiguous = 0x7f0a012d;

  public static final int continue_hint = 0x7f0a012e;

  public static final int continuousVelocity = 0x7f0a012f;

  public static final int control = 0x7f0a0130;

  public static final int controls_root = 0x7f0a0131;

  public static final int coordinator = 0x7f0a0132;

  public static final int cos = 0x7f0a0133;

  public static final int counterclockwise = 0x7f0a0134;

  public static final int cover = 0x7f0a0135;

  public static final int current = 0x7f0a0136;

  public static final int currentState = 0x7f0a0137;

  public static final int current_program = 0x7f0a0138;

  public static final int current_program_time = 0x7f0a0139;

  public static final int custom = 0x7f0a013a;

  public static final int customPanel = 0x7f0a013b;

  public static final int cut = 0x7f0a013c;

  public static final int dark = 0x7f0a013d;

  public static final int date = 0x7f0a013e;

  public static final int date_picker_actions = 0x7f0a013f;

  public static final int date_settings = 0x7f0a0140;

  public static final int decelerate = 0x7f0a0141;

  public static final int decelerateAndComplete = 0x7f0a0142;

  public static final int decor_content_parent = 0x7f0a0143;

  public static final int default_activity_button = 0x7f0a0144;

  public static final int delete = 0x7f0a0145;

  public static final int delete_button = 0x7f0a0146;

  public static final int delete_card = 0x7f0a0147;

  public static final int delete_season = 0x7f0a0148;

  public static final int delivery = 0x7f0a0149;

  public static final int deltaRelative = 0x7f0a014a;

  public static final int dependency_ordering = 0x7f0a014b;

  public static final int description = 0x7f0a014c;

  public static final int description_title = 0x7f0a014d;

  public static final int desctiption = 0x7f0a014e;

  public static final int design_bottom_sheet = 0x7f0a014f;

  public static final int design_menu_item_action_area = 0x7f0a0150;

  public static final int design_menu_item_action_area_stub = 0x7f0a0151;

  public static final int design_menu_item_text = 0x7f0a0152;

  public static final int design_navigation_view = 0x7f0a0153;

  public static final int device_model = 0x7f0a0154;

  public static final int devices = 0x7f0a0155;

  public static final int devicesFragment = 0x7f0a0156;

  public static final int devices_container = 0x7f0a0157;

  public static final int devices_error = 0x7f0a0158;

  public static final int devices_loading = 0x7f0a0159;

  public static final int dialog_button = 0x7f0a015a;

  public static final int digest = 0x7f0a015b;

  public static final int dimensions = 0x7f0a015c;

  public static final int direct = 0x7f0a015d;

  public static final int disableHome = 0x7f0a015e;

  public static final int disableIntraAutoTransition = 0x7f0a015f;

  public static final int disablePostScroll = 0x7f0a0160;

  public static final int disableScroll = 0x7f0a0161;

  public static final int disable_subscription = 0x7f0a0162;

  public static final int disabling = 0x7f0a0163;

  public static final int discount = 0x7f0a0164;

  public static final int disjoint = 0x7f0a0165;

  public static final int dislike = 0x7f0a0166;

  public static final int dislike_cnt = 0x7f0a0167;

  public static final int dislike_line = 0x7f0a0168;

  public static final int display_always = 0x7f0a0169;

  /**
   * divider1 through divider6 run 0x7f0a016a to 0x7f0a016f. No field is named plain divider, so
   * unlike barrier or chip this group starts at a suffixed name.
   */
  public static final int divider1 = 0x7f0a016a;

  public static final int divider2 = 0x7f0a016b;

  public static final int divider3 = 0x7f0a016c;

  public static final int divider4 = 0x7f0a016d;

  public static final int divider5 = 0x7f0a016e;

  public static final int divider6 = 0x7f0a016f;

  public static final int dots = 0x7f0a0170;

  public static final int download = 0x7f0a0171;

  public static final int download_progress = 0x7f0a0172;

  public static final int download_quality = 0x7f0a0173;

  public static final int download_text = 0x7f0a0174;

  public static final int download_title = 0x7f0a0175;

  public static final int downloads_button = 0x7f0a0176;

  public static final int dragAnticlockwise = 0x7f0a0177;

  public static final int dragClockwise = 0x7f0a0178;

  public static final int dragDown = 0x7f0a0179;

  public static final int dragEnd = 0x7f0a017a;

  public static final int dragLeft = 0x7f0a017b;

  public static final int dragRight = 0x7f0a017c;

  public static final int dragStart = 0x7f0a017d;

  public static final int dragUp = 0x7f0a017e;

  public static final int drag_icon = 0x7f0a017f;

  public static final int drag_layout = 0x7f0a0180;

  public static final int drawer = 0x7f0a0181;

  public static final int drawer_fragment_placeholder = 0x7f0a0182;

  public static final int drawer_layout = 0x7f0a0183;

  public static final int dropdown_editable = 0x7f0a0184;

  public static final int dropdown_menu = 0x7f0a0185;

  public static final int dropdown_noneditable = 0x7f0a0186;

  public static final int duration = 0x7f0a0187;

  public static final int dynamic = 0x7f0a0188;

  public static final int easeIn = 0x7f0a0189;

  public static final int easeInOut = 0x7f0a018a;

  public static final int easeOut = 0x7f0a018b;

  public static final int east = 0x7f0a018c;

  public static final int edit_query = 0x7f0a018d;

  public static final int edit_text_id = 0x7f0a018e;

  public static final int edittext_dropdown_editable = 0x7f0a018f;

  public static final int edittext_dropdown_noneditable = 0x7f0a0190;

  public static final int elastic = 0x7f0a0191;

  public static final int email = 0x7f0a0192;

  public static final int empty = 0x7f0a0193;

  public static final int empty_button = 0x7f0a0194;

  public static final int empty_button_second = 0x7f0a0195;

  public static final int empty_card = 0x7f0a0196;

  public static final int empty_cars = 0x7f0a0197;

  public static final int empty_container = 0x7f0a0198;

  public static final int empty_fav = 0x7f0a0199;

  public static final int empty_message = 0x7f0a019a;

  public static final int empty_title = 0x7f0a019b;

  public static final int empty_ui = 0x7f0a019c;

  public static final int end = 0x7f0a019d;

  public static final int endToStart = 0x7f0a019e;

  public static final int end_padder = 0x7f0a019f;

  public static final int enterAlways = 0x7f0a01a0;

  public static final int enterAlwaysCollapsed = 0x7f0a01a1;

  public static final int epg_not_allowed = 0x7f0a01a2;

  public static final int epg_root = 0x7f0a01a3;

  public static final int episode_title = 0x7f0a01a4;

  public static final int episodes = 0x7f0a01a5;

  public static final int error_close = 0x7f0a01a6;

  public static final int error_message = 0x7f0a01a7;

  public static final int eula_text = 0x7f0a01a8;

  public static final int exitUntilCollapsed = 0x7f0a01a9;

  /**
   * The 49 exo_ fields form one unbroken block from 0x7f0a01aa (exo_ad_overlay) to 0x7f0a01da
   * (exo_vr).
   */
  public static final int exo_ad_overlay = 0x7f0a01aa;

  public static final int exo_artwork = 0x7f0a01ab;

  public static final int exo_audio_track = 0x7f0a01ac;

  public static final int exo_basic_controls = 0x7f0a01ad;

  public static final int exo_bottom_bar = 0x7f0a01ae;

  public static final int exo_buffering = 0x7f0a01af;

  public static final int exo_center_controls = 0x7f0a01b0;

  public static final int exo_check = 0x7f0a01b1;

  public static final int exo_content_frame = 0x7f0a01b2;

  public static final int exo_controller = 0x7f0a01b3;

  public static final int exo_controller_placeholder = 0x7f0a01b4;

  public static final int exo_controls_background = 0x7f0a01b5;

  public static final int exo_duration = 0x7f0a01b6;

  public static final int exo_error_message = 0x7f0a01b7;

  public static final int exo_extra_controls = 0x7f0a01b8;

  public static final int exo_extra_controls_scroll_view = 0x7f0a01b9;

  public static final int exo_ffwd = 0x7f0a01ba;

  public static final int exo_ffwd_with_amount = 0x7f0a01bb;

  public static final int exo_fullscreen = 0x7f0a01bc;

  public static final int exo_icon = 0x7f0a01bd;

  public static final int exo_main_text = 0x7f0a01be;

  public static final int exo_minimal_controls = 0x7f0a01bf;

  public static final int exo_minimal_fullscreen = 0x7f0a01c0;

  public static final int exo_next = 0x7f0a01c1;

  public static final int exo_overflow_hide = 0x7f0a01c2;

  public static final int exo_overflow_show = 0x7f0a01c3;

  public static final int exo_overlay = 0x7f0a01c4;

  public static final int exo_pause = 0x7f0a01c5;

  public static final int exo_play = 0x7f0a01c6;

  public static final int exo_play_pause = 0x7f0a01c7;

  public static final int exo_playback_speed = 0x7f0a01c8;

  public static final int exo_position = 0x7f0a01c9;

  public static final int exo_prev = 0x7f0a01ca;

  public static final int exo_progress = 0x7f0a01cb;

  public static final int exo_progress_placeholder = 0x7f0a01cc;

  public static final int exo_repeat_toggle = 0x7f0a01cd;

  public static final int exo_rew = 0x7f0a01ce;

  public static final int exo_rew_with_amount = 0x7f0a01cf;

  public static final int exo_settings = 0x7f0a01d0;

  public static final int exo_settings_listview = 0x7f0a01d1;

  public static final int exo_shuffle = 0x7f0a01d2;

  public static final int exo_shutter = 0x7f0a01d3;

  public static final int exo_sub_text = 0x7f0a01d4;

  public static final int exo_subtitle = 0x7f0a01d5;

  public static final int exo_subtitles = 0x7f0a01d6;

  public static final int exo_text = 0x7f0a01d7;

  public static final int exo_time = 0x7f0a01d8;

  public static final int exo_track_selection_view = 0x7f0a01d9;

  public static final int exo_vr = 0x7f0a01da;

  public static final int expand_activities_button = 0x7f0a01db;

  public static final int expand_episodes = 0x7f0a01dc;

  public static final int expanded_menu = 0x7f0a01dd;

  public static final int expired = 0x7f0a01de;

  public static final int fade = 0x7f0a01df;

  public static final int favorites = 0x7f0a01e0;

  public static final int features_block = 0x7f0a01e1;

  public static final int fill = 0x7f0a01e2;

  public static final int fill_horizontal = 0x7f0a01e3;

  public static final int fill_vertical = 0x7f0a01e4;

  public static final int filled = 0x7f0a01e5;

  public static final int filmography_title = 0x7f0a01e6;

  public static final int films = 0x7f0a01e7;

  public static final int films_count = 0x7f0a01e8;

  public static final int films_hint = 0x7f0a01e9;

  public static final int fingerprint_description = 0x7f0a01ea;

  public static final int fingerprint_error = 0x7f0a01eb;

  public static final int fingerprint_icon = 0x7f0a01ec;

  public static final int fingerprint_subtitle = 0x7f0a01ed;

  public static final int first_button = 0x7f0a01ee;

  public static final int fit = 0x7f0a01ef;

  public static final int fitCenter = 0x7f0a01f0;

  public static final int fitEnd = 0x7f0a01f1;

  public static final int fitStart = 0x7f0a01f2;

  public static final int fitToContents = 0x7f0a01f3;

  public static final int fitXY = 0x7f0a01f4;

  public static final int five_devices = 0x7f0a01f5;

  public static final int fixed = 0x7f0a01f6;

  public static final int fixed_height = 0x7f0a01f7;

  public static final int fixed_width = 0x7f0a01f8;

  public static final int flip = 0x7f0a01f9;

  public static final int floating = 0x7f0a01fa;

  public static final int footer = 0x7f0a01fb;

  public static final int footer_click = 0x7f0a01fc;

  public static final int footer_special = 0x7f0a01fd;

  public static final int forever = 0x7f0a01fe;

  public static final int forward = 0x7f0a01ff;

  public static final int forward_gesture_detector = 0x7f0a0200;

  public static final int fragment_container = 0x7f0a0201;

  public static final int fragment_container_view_tag = 0x7f0a0202;

  public static final int frameLayout = 0x7f0a0203;

  public static final int free_change = 0x7f0a0204;

  public static final int free_hint = 0x7f0a0205;

  public static final int frost = 0x7f0a0206;

  public static final int full_program = 0x7f0a0207;

  public static final int fullscreen_header = 0x7f0a0208;

  public static final int fw_back = 0x7f0a0209;

  public static final int genre = 0x7f0a020a;

  public static final int ghost_view = 0x7f0a020b;

  public static final int ghost_view_holder = 0x7f0a020c;

  public static final int glide_custom_view_target_tag = 0x7f0a020d;

  public static final int gone = 0x7f0a020e;

  public static final int graph = 0x7f0a020f;

  public static final int graph_wrap = 0x7f0a0210;

  public static final int grid = 0x7f0a0211;

  public static final int group_divider = 0x7f0a0212;

  public static final int grouping = 0x7f0a0213;

  public static final int groups = 0x7f0a0214;

  public static final int guideline = 0x7f0a0215;

  public static final int guideline_button = 0x7f0a0216;

  public static final int guideline_end = 0x7f0a0217;

  public static final int guideline_left = 0x7f0a0218;

  public static final int guideline_right = 0x7f0a0219;

  public static final int guideline_start = 0x7f0a021a;

  /**
   * hd_channels, hd_channels_count and hd_channels_hint are 0x7f0a021b to 0x7f0a021d. They are
   * separate from channels and channels_count earlier in the class.
   */
  public static final int hd_channels = 0x7f0a021b;

  public static final int hd_channels_count = 0x7f0a021c;

  public static final int hd_channels_hint = 0x7f0a021d;

  public static final int head = 0x7f0a021e;

  public static final int head_icon = 0x7f0a021f;

  public static final int head_name = 0x7f0a0220;

  public static final int header_title = 0x7f0a0221;

  public static final int hide_adult = 0x7f0a0222;

  public static final int hide_ime_id = 0x7f0a0223;

  public static final int hide_in_inspector_tag = 0x7f0a0224;

  public static final int hideable = 0x7f0a0225;

  public static final int hint = 0x7f0a0226;

  public static final int home = 0x7f0a0227;

  public static final int homeAsUp = 0x7f0a0228;

  public static final int honorRequest = 0x7f0a0229;

  public static final int horizontal = 0x7f0a022a;

  public static final int horizontal_only = 0x7f0a022b;

  public static final int how_to_pay_message = 0x7f0a022c;

  public static final int how_to_pay_title = 0x7f0a022d;

  public static final int how_to_unsubscribe = 0x7f0a022e;

  public static final int how_to_unsubscribe_phone = 0x7f0a022f;

  public static final int how_to_unsubscribe_popup = 0x7f0a0230;

  public static final int ic_dislike = 0x7f0a0231;

  public static final int ic_download = 0x7f0a0232;

  public static final int ic_favorites = 0x7f0a0233;

  public static final int ic_info = 0x7f0a0234;

  public static final int ic_like = 0x7f0a0235;

  public static final int ic_settings = 0x7f0a0236;

  public static final int icon = 0x7f0a0237;

  public static final int icon_frame = 0x7f0a0238;

  public static final int icon_group = 0x7f0a0239;

  public static final int icon_kids = 0x7f0a023a;

  public static final int icon_more = 0x7f0a023b;

  public static final int icon_only = 0x7f0a023c;

  public static final int icon_play = 0x7f0a023d;

  public static final int ifRoom = 0x7f0a023e;

  public static final int ignore = 0x7f0a023f;

  public static final int ignoreRequest = 0x7f0a0240;

  public static final int image = 0x7f0a0241;

  public static final int image_bg = 0x7f0a0242;

  public static final int image_catalog_icon = 0x7f0a0243;

  public static final int image_channels = 0x7f0a0244;

  public static final int image_dot = 0x7f0a0245;

  public static final int image_expand_episodes = 0x7f0a0246;

  public static final int image_films = 0x7f0a0247;

  public static final int image_left_bottom = 0x7f0a0248;

  public static final int image_left_top = 0x7f0a0249;

  public static final int image_radio = 0x7f0a024a;

  public static final int image_red_dot = 0x7f0a024b;

  public static final int image_rigth_bottom = 0x7f0a024c;

  public static final int image_rigth_top = 0x7f0a024d;

  public static final int image_small = 0x7f0a024e;

  /**
   * imdb (0x7f0a024f) and imdp (0x7f0a0250) are two fields with adjacent values. vd_imdb at
   * 0x7f0a04b4 is a third, unrelated value.
   */
  public static final int imdb = 0x7f0a024f;

  public static final int imdp = 0x7f0a0250;

  public static final int immediateStop = 0x7f0a0251;

  public static final int in_favorites = 0x7f0a0252;

  public static final int in_record = 0x7f0a0253;

  public static final int in_reminders = 0x7f0a0254;

  public static final int included = 0x7f0a0255;

  public static final int info = 0x7f0a0256;

  public static final int info_icon = 0x7f0a0257;

  public static final int inline = 0x7f0a0258;

  public static final int input = 0x7f0a0259;

  public static final int input_code = 0x7f0a025a;

  public static final int input_code_layout = 0x7f0a025b;

  public static final int input_container = 0x7f0a025c;

  public static final int input_email = 0x7f0a025d;

  public static final int input_email_layout = 0x7f0a025e;

  public static final int input_password = 0x7f0a025f;

  public static final int input_password_confirmation = 0x7f0a0260;

  public static final int input_phone = 0x7f0a0261;

  public static final int input_phone_layuot = 0x7f0a0262;

  public static final int input_pin = 0x7f0a0263;

  public static final int input_promo = 0x7f0a0264;

  public static final int inspection_slot_table_set = 0x7f0a0265;

  public static final int invisible = 0x7f0a0266;

  public static final int inward = 0x7f0a0267;

  public static final int ipay_button = 0x7f0a0268;

  public static final int is_pooling_container_tag = 0x7f0a0269;

  public static final int italic = 0x7f0a026a;

  public static final int item_touch_helper_previous_elevation = 0x7f0a026b;

  public static final int jumpToEnd = 0x7f0a026c;

  public static final int jumpToStart = 0x7f0a026d;

  public static final int kinopoisk = 0x7f0a026e;

  public static final int kins_profile_card = 0x7f0a026f;

  public static final int labeled = 0x7f0a0270;

  public static final int language = 0x7f0a0271;

  public static final int language_en = 0x7f0a0272;

  public static final int language_ru = 0x7f0a0273;

  public static final int language_system = 0x7f0a0274;

  public static final int language_title = 0x7f0a0275;

  public static final int language_ua = 0x7f0a0276;

  public static final int large = 0x7f0a0277;

  public static final int layout = 0x7f0a0278;

  public static final int leanback_container = 0x7f0a0279;

  public static final int left = 0x7f0a027a;

  public static final int leftToRight = 0x7f0a027b;

  public static final int left_tab_selector = 0x7f0a027c;

  public static final int left_to_right = 0x7f0a027d;

  public static final int legacy = 0x7f0a027e;

  public static final int light = 0x7f0a027f;

  public static final int like = 0x7f0a0280;

  public static final int like_cnt = 0x7f0a0281;

  public static final int like_line = 0x7f0a0282;

  /**
   * line1 and line3 hold adjacent values, 0x7f0a0283 and 0x7f0a0284, and there is no line2 field.
   * The numeral in a name therefore says nothing about the spacing of values.
   */
  public static final int line1 = 0x7f0a0283;

  public static final int line3 = 0x7f0a0284;

  public static final int linear = 0x7f0a0285;

  /**
   * linearLayout (0x7f0a0286) and linear_layout (0x7f0a0287) differ only in case and underscore,
   * yet they are separate ids.
   */
  public static final int linearLayout = 0x7f0a0286;

  public static final int linear_layout = 0x7f0a0287;

  public static final int link_forgot = 0x7f0a0288;

  public static final int link_signup = 0x7f0a0289;

  public static final int list = 0x7f0a028a;

  public static final int listMode = 0x7f0a028b;

  public static final int list_categories = 0x7f0a028c;

  public static final int list_channels = 0x7f0a028d;

  public static final int list_header = 0x7f0a028e;

  public static final int list_item = 0x7f0a028f;

  public static final int list_programs = 0x7f0a0290;

  public static final int list_title = 0x7f0a0291;

  public static final int lists_parent = 0x7f0a0292;

  public static final int ll_pin = 0x7f0a0293;

  public static final int loading = 0x7f0a0294;

  public static final int locale = 0x7f0a0295;

  public static final int lock = 0x7f0a0296;

  public static final int lock_screen = 0x7f0a0297;

  public static final int locked = 0x7f0a0298;

  public static final int login_button = 0x7f0a0299;

  public static final int login_container = 0x7f0a029a;

  public static final int login_facebook = 0x7f0a029b;

  public static final int login_google = 0x7f0a029c;

  public static final int login_other = 0x7f0a029d;

  public static final int login_phone = 0x7f0a029e;

  public static final int login_profile = 0x7f0a029f;

  /**
   * login_lormelor (0x7f0a02a0) follows login_profile, and logo_lormelor (0x7f0a02a6) follows
   * logo_powered_white. Where a name falls in the value order cannot always be worked out from its
   * spelling.
   */
  public static final int login_lormelor = 0x7f0a02a0;

  public static final int logo = 0x7f0a02a1;

  public static final int logo_isp = 0x7f0a02a2;

  public static final int logo_powered_by = 0x7f0a02a3;

  public static final int logo_powered_dark = 0x7f0a02a4;

  public static final int logo_powered_white = 0x7f0a02a5;

  public static final int logo_lormelor = 0x7f0a02a6;

  public static final int logout = 0x7f0a02a7;

  public static final int ltr = 0x7f0a02a8;

  public static final int mainFragment = 0x7f0a02a9;

  public static final int main_profile_card = 0x7f0a02aa;

  public static final int main_title = 0x7f0a02ab;

  public static final int margin_view = 0x7f0a02ac;

  public static final int mark = 0x7f0a02ad;

  public static final int mask = 0x7f0a02ae;

  public static final int masked = 0x7f0a02af;

  public static final int match_constraint = 0x7f0a02b0;

  public static final int match_parent = 0x7f0a02b1;

  public static final int material_clock_display = 0x7f0a02b2;

  public static final int material_clock_face = 0x7f0a02b3;

  public static final int material_clock_hand = 0x7f0a02b4;

  public static final int material_clock_period_am_button = 0x7f0a02b5;

  public static final int material_clock_period_pm_button = 0x7f0a02b6;

  public static final int material_clock_period_toggle = 0x7f0a02b7;

  public static final int material_hour_text_input = 0x7f0a02b8;

  public static final int material_hour_tv = 0x7f0a02b9;

  public static final int material_label = 0x7f0a02ba;

  public static final int material_minute_text_input = 0x7f0a02bb;

  public static final int material_minute_tv = 0x7f0a02bc;

  public static final int material_textinput_timepicker = 0x7f0a02bd;

  public static final int material_timepicker_cancel_button = 0x7f0a02be;

  public static final int material_timepicker_container = 0x7f0a02bf;

  public static final int material_timepicker_edit_text = 0x7f0a02c0;

  public static final int material_timepicker_mode_button = 0x7f0a02c1;

  public static final int material_timepicker_ok_button = 0x7f0a02c2;

  public static final int material_timepicker_view = 0x7f0a02c3;

  public static final int material_value_index = 0x7f0a02c4;

  public static final int matrix = 0x7f0a02c5;

  /**
   * The sixteen md_ fields take 0x7f0a02c6 to 0x7f0a02d5.
   */
  public static final int md_buttonDefaultNegative = 0x7f0a02c6;

  public static final int md_buttonDefaultNeutral = 0x7f0a02c7;

  public static final int md_buttonDefaultPositive = 0x7f0a02c8;

  public static final int md_content = 0x7f0a02c9;

  public static final int md_contentListViewFrame = 0x7f0a02ca;

  public static final int md_contentRecyclerView = 0x7f0a02cb;

  public static final int md_contentScrollView = 0x7f0a02cc;

  public static final int md_control = 0x7f0a02cd;

  public static final int md_customViewFrame = 0x7f0a02ce;

  public static final int md_icon = 0x7f0a02cf;

  public static final int md_label = 0x7f0a02d0;

  public static final int md_minMax = 0x7f0a02d1;

  public static final int md_promptCheckbox = 0x7f0a02d2;

  public static final int md_root = 0x7f0a02d3;

  public static final int md_title = 0x7f0a02d4;

  public static final int md_titleFrame = 0x7f0a02d5;

  public static final int media_actions = 0x7f0a02d6;

  public static final int media_controller_compat_view_tag = 0x7f0a02d7;

  public static final int menu = 0x7f0a02d8;

  public static final int menu_download_all = 0x7f0a02d9;

  public static final int menu_download_all_episodes = 0x7f0a02da;

  public static final int menu_download_cancel = 0x7f0a02db;

  public static final int menu_download_delete = 0x7f0a02dc;

  public static final int menu_download_delete_episode = 0x7f0a02dd;

  public static final int menu_download_delete_season = 0x7f0a02de;

  public static final int menu_item_delete = 0x7f0a02df;

  public static final int message = 0x7f0a02e0;

  public static final int message_1 = 0x7f0a02e1;

  public static final int message_2 = 0x7f0a02e2;

  public static final int messenger_send_button = 0x7f0a02e3;

  public static final int meta_epg = 0x7f0a02e4;

  public static final int metadata_top = 0x7f0a02e5;

  public static final int middle = 0x7f0a02e6;

  public static final int min_price = 0x7f0a02e7;

  public static final int mini = 0x7f0a02e8;

  public static final int minimize = 0x7f0a02e9;

  public static final int mirror = 0x7f0a02ea;

  public static final int module_title = 0x7f0a02eb;

  public static final int month_grid = 0x7f0a02ec;

  public static final int month_navigation_bar = 0x7f0a02ed;

  public static final int month_navigation_fragment_toggle = 0x7f0a02ee;

  public static final int month_navigation_next = 0x7f0a02ef;

  public static final int month_navigation_previous = 0x7f0a02f0;

  public static final int month_title = 0x7f0a02f1;

  public static final int motion_base = 0x7f0a02f2;

  public static final int msg = 0x7f0a02f3;

  public static final int msg_text = 0x7f0a02f4;

  /**
   * The 23 mtrl_ fields take 0x7f0a02f5 to 0x7f0a030b.
   */
  public static final int mtrl_anchor_parent = 0x7f0a02f5;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a02f6;

  public static final int mtrl_calendar_days_of_week = 0x7f0a02f7;

  public static final int mtrl_calendar_frame = 0x7f0a02f8;

  public static final int mtrl_calendar_main_pane = 0x7f0a02f9;

  public static final int mtrl_calendar_months = 0x7f0a02fa;

  public static final int mtrl_calendar_selection_frame = 0x7f0a02fb;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a02fc;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a02fd;

  public static final int mtrl_card_checked_layer_id = 0x7f0a02fe;

  public static final int mtrl_child_content_container = 0x7f0a02ff;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a0300;

  public static final int mtrl_motion_snapshot_view = 0x7f0a0301;

  public static final int mtrl_picker_fullscreen = 0x7f0a0302;

  public static final int mtrl_picker_header = 0x7f0a0303;

  public static final int mtrl_picker_header_selection_text = 0x7f0a0304;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a0305;

  public static final int mtrl_picker_header_toggle = 0x7f0a0306;

  public static final int mtrl_picker_text_input_date = 0x7f0a0307;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a0308;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a0309;

  public static final int mtrl_picker_title_text = 0x7f0a030a;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a030b;

  public static final int multiply = 0x7f0a030c;

  public static final int myTextInputLayout = 0x7f0a030d;

  public static final int name = 0x7f0a030e;

  public static final int name_container = 0x7f0a030f;

  public static final int name_original = 0x7f0a0310;

  public static final int nav_controller_view_tag = 0x7f0a0311;

  public static final int nav_graph = 0x7f0a0312;

  public static final int nav_graph_bottom = 0x7f0a0313;

  public static final int nav_graph_kids = 0x7f0a0314;

  public static final int nav_host = 0x7f0a0315;

  public static final int nav_host_bottom = 0x7f0a0316;

  public static final int nav_host_fragment = 0x7f0a0317;

  public static final int nav_host_fragment_container = 0x7f0a0318;

  public static final int nav_plans = 0x7f0a0319;

  public static final int nav_profile = 0x7f0a031a;

  public static final int nav_video_detail = 0x7f0a031b;

  public static final int nav_view = 0x7f0a031c;

  public static final int navigation_bar_item_active_indicator_view = 0x7f0a031d;

  public static final int navigation_bar_item_icon_container = 0x7f0a031e;

  public static final int navigation_bar_item_icon_view = 0x7f0a031f;

  public static final int navigation_bar_item_labels_group = 0x7f0a0320;

  public static final int navigation_bar_item_large_label_view = 0x7f0a0321;

  public static final int navigation_bar_item_small_label_view = 0x7f0a0322;

  public static final int navigation_cinema = 0x7f0a0323;

  public static final int navigation_favorite = 0x7f0a0324;

  public static final int navigation_header_container = 0x7f0a0325;

  public static final int navigation_history = 0x7f0a0326;

  public static final int navigation_home = 0x7f0a0327;

  public static final int navigation_kids = 0x7f0a0328;

  public static final int navigation_my_video = 0x7f0a0329;

  public static final int navigation_profile = 0x7f0a032a;

  public static final int navigation_school = 0x7f0a032b;

  public static final int navigation_tv_online = 0x7f0a032c;

  public static final int navigator = 0x7f0a032d;

  public static final int never = 0x7f0a032e;

  public static final int neverCompleteToEnd = 0x7f0a032f;

  public static final int neverCompleteToStart = 0x7f0a0330;

  public static final int never_display = 0x7f0a0331;

  public static final int next_program = 0x7f0a0332;

  public static final int noScroll = 0x7f0a0333;

  public static final int noState = 0x7f0a0334;

  public static final int no_available_movies = 0x7f0a0335;

  public static final int no_connection = 0x7f0a0336;

  public static final int no_filters = 0x7f0a0337;

  public static final int no_program_hint = 0x7f0a0338;

  public static final int none = 0x7f0a0339;

  public static final int normal = 0x7f0a033a;

  public static final int north = 0x7f0a033b;

  public static final int nothing = 0x7f0a033c;

  public static final int notification_background = 0x7f0a033d;

  public static final int notification_main_column = 0x7f0a033e;

  public static final int notification_main_column_container = 0x7f0a033f;

  public static final int off = 0x7f0a0340;

  public static final int ok_button = 0x7f0a0341;

  public static final int on = 0x7f0a0342;

  public static final int onInterceptTouchReturnSwipe = 0x7f0a0343;

  public static final int one = 0x7f0a0344;

  public static final int open_filters = 0x7f0a0345;

  public static final int open_graph = 0x7f0a0346;

  public static final int open_in_full = 0x7f0a0347;

  public static final int orientaiton = 0x7f0a0348;

  public static final int os_bgimage_notif_bgimage = 0x7f0a0349;

  public static final int os_bgimage_notif_bgimage_align_layout = 0x7f0a034a;

  public static final int os_bgimage_notif_bgimage_right_aligned = 0x7f0a034b;

  public static final int os_bgimage_notif_body = 0x7f0a034c;

  public static final int os_bgimage_notif_title = 0x7f0a034d;

  public static final int os_version = 0x7f0a034e;

  public static final int other_title = 0x7f0a034f;

  public static final int outline = 0x7f0a0350;

  public static final int outward = 0x7f0a0351;

  public static final int overlay = 0x7f0a0352;

  public static final int overshoot = 0x7f0a0353;

  public static final int packed = 0x7f0a0354;

  public static final int page = 0x7f0a0355;

  public static final int pageCatalogFragment = 0x7f0a0356;

  public static final int pageProfileFragment = 0x7f0a0357;

  public static final int pager = 0x7f0a0358;

  public static final int pagin_loading = 0x7f0a0359;

  public static final int paging_error = 0x7f0a035a;

  public static final int paging_error_message = 0x7f0a035b;

  public static final int paging_refresh = 0x7f0a035c;

  public static final int panel = 0x7f0a035d;

  public static final int parallax = 0x7f0a035e;

  public static final int parent = 0x7f0a035f;

  public static final int parentPanel = 0x7f0a0360;

  public static final int parentRelative = 0x7f0a0361;

  public static final int parent_matrix = 0x7f0a0362;

  public static final int password_toggle = 0x7f0a0363;

  public static final int path = 0x7f0a0364;

  public static final int pathRelative = 0x7f0a0365;

  public static final int paymentCardsFragment = 0x7f0a0366;

  public static final int peekHeight = 0x7f0a0367;

  public static final int percent = 0x7f0a0368;

  public static final int personFragment = 0x7f0a0369;

  public static final int persons = 0x7f0a036a;

  public static final int phone = 0x7f0a036b;

  public static final int phone_confirmation_container = 0x7f0a036c;

  public static final int photo = 0x7f0a036d;

  public static final int pin = 0x7f0a036e;

  public static final int pip = 0x7f0a036f;

  public static final int placeholder = 0x7f0a0370;

  public static final int play = 0x7f0a0371;

  public static final int play_pause = 0x7f0a0372;

  public static final int playback_control = 0x7f0a0373;

  public static final int playback_icon = 0x7f0a0374;

  public static final int playback_position = 0x7f0a0375;

  public static final int playback_speed = 0x7f0a0376;

  public static final int playerErrorView = 0x7f0a0377;

  public static final int player_host_fragment = 0x7f0a0378;

  public static final int player_root = 0x7f0a0379;

  public static final int pooling_container_listener_holder_tag = 0x7f0a037a;

  public static final int popup_bottom_block = 0x7f0a037b;

  public static final int popup_top_block = 0x7f0a037c;

  public static final int portmone_button = 0x7f0a037d;

  public static final int position = 0x7f0a037e;

  public static final int postLayout = 0x7f0a037f;

  public static final int preferences_detail = 0x7f0a0380;

  public static final int preferences_header = 0x7f0a0381;

  public static final int preferences_sliding_pane_layout = 0x7f0a0382;

  public static final int price = 0x7f0a0383;

  public static final int price_currency = 0x7f0a0384;

  public static final int price_full_price = 0x7f0a0385;

  public static final int price_old_price = 0x7f0a0386;

  public static final int price_period = 0x7f0a0387;

  public static final int price_price = 0x7f0a0388;

  public static final int price_top = 0x7f0a0389;

  public static final int primary_button = 0x7f0a038a;

  public static final int primary_text = 0x7f0a038b;

  public static final int profile = 0x7f0a038c;

  /**
   * The fourteen profile…Fragment fields from profileAboutDeviceFragment to profileSupportFragment
   * fill 0x7f0a038d to 0x7f0a039a. profile_abrev follows at 0x7f0a039b.
   */
  public static final int profileAboutDeviceFragment = 0x7f0a038d;

  public static final int profileAddDeviceFragment = 0x7f0a038e;

  public static final int profileDetailFragment = 0x7f0a038f;

  public static final int profileDevicesFragment = 0x7f0a0390;

  public static final int profileManageSubscriptionFragment = 0x7f0a0391;

  public static final int profileParentFragment = 0x7f0a0392;

  public static final int profilePaymentCardsFragment = 0x7f0a0393;

  public static final int profileSettignsFragment = 0x7f0a0394;

  public static final int profileSubscriptionsCardsFragment = 0x7f0a0395;

  public static final int profileSubscriptionsChangeFragment = 0x7f0a0396;

  public static final int profileSubscriptionsFragment = 0x7f0a0397;

  public static final int profileSubscriptionsPayFragment = 0x7f0a0398;

  public static final int profileSubscriptionsPlanFragment = 0x7f0a0399;

  public static final int profileSupportFragment = 0x7f0a039a;

  public static final int profile_abrev = 0x7f0a039b;

  public static final int profile_icon = 0x7f0a039c;

  public static final int profile_image = 0x7f0a039d;

  /**
   * profile_text1 and profile_text2 are 0x7f0a039e and 0x7f0a039f. They are separate from text1
   * and text2 further down.
   */
  public static final int profile_text1 = 0x7f0a039e;

  public static final int profile_text2 = 0x7f0a039f;

  public static final int program_indicator_image = 0x7f0a03a0;

  public static final int program_info = 0x7f0a03a1;

  public static final int program_name = 0x7f0a03a2;

  public static final int program_pager = 0x7f0a03a3;

  public static final int program_time_text = 0x7f0a03a4;

  public static final int program_title_text = 0x7f0a03a5;

  public static final int programs = 0x7f0a03a6;

  public static final int progress = 0x7f0a03a7;

  public static final int progress_bar = 0x7f0a03a8;

  public static final int progress_circular = 0x7f0a03a9;

  public static final int progress_horizontal = 0x7f0a03aa;

  public static final int quality = 0x7f0a03ab;

  public static final int quality_good = 0x7f0a03ac;

  public static final int quality_hight = 0x7f0a03ad;

  public static final int quality_low = 0x7f0a03ae;

  public static final int radial = 0x7f0a03af;

  public static final int radio = 0x7f0a03b0;

  public static final int radio_group = 0x7f0a03b1;

  public static final int rate_imdp = 0x7f0a03b2;

  public static final int rate_kinopoisk = 0x7f0a03b3;

  public static final int ratio = 0x7f0a03b4;

  public static final int recommended = 0x7f0a03b5;

  public static final int recommended_title = 0x7f0a03b6;

  public static final int rectangles = 0x7f0a03b7;

  public static final int recurrent = 0x7f0a03b8;

  public static final int recycler_view = 0x7f0a03b9;

  public static final int remember_channel = 0x7f0a03ba;

  public static final int repeat = 0x7f0a03bb;

  public static final int report_drawn = 0x7f0a03bc;

  public static final int restart = 0x7f0a03bd;

  public static final int reverse = 0x7f0a03be;

  public static final int reverseSawtooth = 0x7f0a03bf;

  public static final int rewind = 0x7f0a03c0;

  public static final int rewind_gesture_detector = 0x7f0a03c1;

  public static final int right = 0x7f0a03c2;

  public static final int rightToLeft = 0x7f0a03c3;

  public static final int right_icon = 0x7f0a03c4;

  public static final int right_side = 0x7f0a03c5;

  public static final int right_tab_selector = 0x7f0a03c6;

  public static final int right_to_left = 0x7f0a03c7;

  /**
   * ring_1 through ring_4 run 0x7f0a03c8 to 0x7f0a03cb, and no plain ring field exists.
   */
  public static final int ring_1 = 0x7f0a03c8;

  public static final int ring_2 = 0x7f0a03c9;

  public static final int ring_3 = 0x7f0a03ca;

  public static final int ring_4 = 0x7f0a03cb;

  public static final int root_view = 0x7f0a03cc;

  public static final int rounded = 0x7f0a03cd;

  public static final int row = 0x7f0a03ce;

  public static final int row_index_key = 0x7f0a03cf;

  public static final int rtl = 0x7f0a03d0;

  public static final int save_non_transition_alpha = 0x7f0a03d1;

  public static final int save_overlay_view = 0x7f0a03d2;

  public static final int sawtooth = 0x7f0a03d3;

  public static final int scale = 0x7f0a03d4;

  public static final int scanner_view = 0x7f0a03d5;

  public static final int screen = 0x7f0a03d6;

  public static final int screenshot = 0x7f0a03d7;

  public static final int screenshots = 0x7f0a03d8;

  public static final int screenshots_title = 0x7f0a03d9;

  public static final int scroll = 0x7f0a03da;

  public static final int scrollIndicatorDown = 0x7f0a03db;

  public static final int scrollIndicatorUp = 0x7f0a03dc;

  /**
   * scrollView is 0x7f0a03dd and scroll_view is 0x7f0a03df, with scroll_host between them. The
   * first two are not interchangeable.
   */
  public static final int scrollView = 0x7f0a03dd;

  public static final int scroll_host = 0x7f0a03de;

  public static final int scroll_view = 0x7f0a03df;

  public static final int scrollable = 0x7f0a03e0;

  public static final int search_badge = 0x7f0a03e1;

  public static final int search_bar = 0x7f0a03e2;

  public static final int search_button = 0x7f0a03e3;

  public static final int search_close_btn = 0x7f0a03e4;

  public static final int search_edit_frame = 0x7f0a03e5;

  public static final int search_go_btn = 0x7f0a03e6;

  public static final int search_host_fragment = 0x7f0a03e7;

  public static final int search_input = 0x7f0a03e8;

  public static final int search_layout = 0x7f0a03e9;

  public static final int search_mag_icon = 0x7f0a03ea;

  public static final int search_plate = 0x7f0a03eb;

  public static final int search_src_text = 0x7f0a03ec;

  public static final int search_voice_btn = 0x7f0a03ed;

  public static final int season_title = 0x7f0a03ee;

  public static final int seasons = 0x7f0a03ef;

  public static final int seasons_tab_layout = 0x7f0a03f0;

  public static final int seasons_view_pager = 0x7f0a03f1;

  public static final int second_button = 0x7f0a03f2;

  public static final int secondary_button = 0x7f0a03f3;

  public static final int secondary_text = 0x7f0a03f4;

  public static final int seek_time = 0x7f0a03f5;

  public static final int seekbar = 0x7f0a03f6;

  public static final int seekbar_value = 0x7f0a03f7;

  public static final int select_dialog_listview = 0x7f0a03f8;

  public static final int select_subprofile = 0x7f0a03f9;

  public static final int selected = 0x7f0a03fa;

  public static final int selection_type = 0x7f0a03fb;

  public static final int settings = 0x7f0a03fc;

  public static final int settings_icon = 0x7f0a03fd;

  public static final int settings_list = 0x7f0a03fe;

  public static final int settings_title = 0x7f0a03ff;

  public static final int share = 0x7f0a0400;

  public static final int share_icon = 0x7f0a0401;

  public static final int sharedValueSet = 0x7f0a0402;

  public static final int sharedValueUnset = 0x7f0a0403;

  public static final int shimmer_layout = 0x7f0a0404;

  public static final int shortcut = 0x7f0a0405;

  public static final int showCustom = 0x7f0a0406;

  public static final int showHome = 0x7f0a0407;

  public static final int showTitle = 0x7f0a0408;

  public static final int show_epg = 0x7f0a0409;

  public static final int show_more_button = 0x7f0a040a;

  public static final int shutter = 0x7f0a040b;

  public static final int sin = 0x7f0a040c;

  public static final int skipCollapsed = 0x7f0a040d;

  public static final int skipped = 0x7f0a040e;

  public static final int slide = 0x7f0a040f;

  public static final int sliding_pane_detail_container = 0x7f0a0410;

  public static final int sliding_pane_layout = 0x7f0a0411;

  public static final int small = 0x7f0a0412;

  public static final int small_description_area = 0x7f0a0413;

  public static final int snackbar_action = 0x7f0a0414;

  public static final int snackbar_text = 0x7f0a0415;

  public static final int snap = 0x7f0a0416;

  public static final int snapMargins = 0x7f0a0417;

  public static final int south = 0x7f0a0418;

  public static final int spacer = 0x7f0a0419;

  public static final int special_effects_controller_view_tag = 0x7f0a041a;

  public static final int speed_button = 0x7f0a041b;

  public static final int spherical_gl_surface_view = 0x7f0a041c;

  public static final int spinner = 0x7f0a041d;

  public static final int splash = 0x7f0a041e;

  public static final int splash_pattern = 0x7f0a041f;

  public static final int splash_root = 0x7f0a0420;

  public static final int spline = 0x7f0a0421;

  public static final int split_action_bar = 0x7f0a0422;

  public static final int spread = 0x7f0a0423;

  public static final int spread_inside = 0x7f0a0424;

  public static final int spring = 0x7f0a0425;

  public static final int square = 0x7f0a0426;

  public static final int src_atop = 0x7f0a0427;

  public static final int src_in = 0x7f0a0428;

  public static final int src_over = 0x7f0a0429;

  public static final int standard = 0x7f0a042a;

  /**
   * star_1 to star_5 occupy 0x7f0a042b to 0x7f0a042f. They are adjacent, but any mapping from a
   * star count to an id is safer listing the fields than adding to star_1.
   */
  public static final int star_1 = 0x7f0a042b;

  public static final int star_2 = 0x7f0a042c;

  public static final int star_3 = 0x7f0a042d;

  public static final int star_4 = 0x7f0a042e;

  public static final int star_5 = 0x7f0a042f;

  public static final int start = 0x7f0a0430;

  public static final int startHorizontal = 0x7f0a0431;

  public static final int startToEnd = 0x7f0a0432;

  public static final int startVertical = 0x7f0a0433;

  public static final int staticLayout = 0x7f0a0434;

  public static final int staticPostLayout = 0x7f0a0435;

  public static final int status_bar_latest_event_content = 0x7f0a0436;

  public static final int stop = 0x7f0a0437;

  public static final int storage_info = 0x7f0a0438;

  public static final int story = 0x7f0a0439;

  public static final int story_title = 0x7f0a043a;

  public static final int stretch = 0x7f0a043b;

  public static final int submenuarrow = 0x7f0a043c;

  public static final int submit_area = 0x7f0a043d;

  public static final int subscriptions = 0x7f0a043e;

  public static final int subtitle = 0x7f0a043f;

  public static final int subtitles = 0x7f0a0440;

  public static final int summary = 0x7f0a0441;

  public static final int support = 0x7f0a0442;

  public static final int supportScrollUp = 0x7f0a0443;

  public static final int support_title = 0x7f0a0444;

  public static final int surface_view = 0x7f0a0445;

  public static final int swipe_refresh_layout = 0x7f0a0446;

  public static final int switchWidget = 0x7f0a0447;

  public static final int tabMode = 0x7f0a0448;

  public static final int tab_background = 0x7f0a0449;

  public static final int tab_layout = 0x7f0a044a;

  public static final int tabs = 0x7f0a044b;

  /**
   * The thirteen tag_ fields take 0x7f0a044c to 0x7f0a0458.
   */
  public static final int tag_accessibility_actions = 0x7f0a044c;

  public static final int tag_accessibility_clickable_spans = 0x7f0a044d;

  public static final int tag_accessibility_heading = 0x7f0a044e;

  public static final int tag_accessibility_pane_title = 0x7f0a044f;

  public static final int tag_on_apply_window_listener = 0x7f0a0450;

  public static final int tag_on_receive_content_listener = 0x7f0a0451;

  public static final int tag_on_receive_content_mime_types = 0x7f0a0452;

  public static final int tag_screen_reader_focusable = 0x7f0a0453;

  public static final int tag_state_description = 0x7f0a0454;

  public static final int tag_transition_group = 0x7f0a0455;

  public static final int tag_unhandled_key_event_manager = 0x7f0a0456;

  public static final int tag_unhandled_key_listeners = 0x7f0a0457;

  public static final int tag_window_insets_animation_callback = 0x7f0a0458;

  public static final int tap_view = 0x7f0a0459;

  public static final int tech_info_title = 0x7f0a045a;

  public static final int tel = 0x7f0a045b;

  public static final int test_checkbox_android_button_tint = 0x7f0a045c;

  public static final int test_checkbox_app_button_tint = 0x7f0a045d;

  public static final int test_radiobutton_android_button_tint = 0x7f0a045e;

  public static final int test_radiobutton_app_button_tint = 0x7f0a045f;

  /**
   * text, text1 and text2 run 0x7f0a0460 to 0x7f0a0462. textEnd follows them because a digit sorts
   * before a capital letter.
   */
  public static final int text = 0x7f0a0460;

  public static final int text1 = 0x7f0a0461;

  public static final int text2 = 0x7f0a0462;

  public static final int textEnd = 0x7f0a0463;

  public static final int textSpacerNoButtons = 0x7f0a0464;

  public static final int textSpacerNoTitle = 0x7f0a0465;

  public static final int textStart = 0x7f0a0466;

  public static final int textTop = 0x7f0a0467;

  public static final int textView2 = 0x7f0a0468;

  public static final int text_expand_episodes = 0x7f0a0469;

  public static final int text_input_end_icon = 0x7f0a046a;

  public static final int text_input_error_icon = 0x7f0a046b;

  public static final int text_input_start_icon = 0x7f0a046c;

  public static final int text_layout = 0x7f0a046d;

  public static final int textinput_counter = 0x7f0a046e;

  public static final int textinput_error = 0x7f0a046f;

  public static final int textinput_helper_text = 0x7f0a0470;

  public static final int textinput_placeholder = 0x7f0a0471;

  public static final int textinput_prefix_text = 0x7f0a0472;

  public static final int textinput_suffix_text = 0x7f0a0473;

  public static final int texture_view = 0x7f0a0474;

  public static final int theme = 0x7f0a0475;

  public static final int theme_title = 0x7f0a0476;

  public static final int themes = 0x7f0a0477;

  public static final int thumb = 0x7f0a0478;

  public static final int thumb_image = 0x7f0a0479;

  public static final int time = 0x7f0a047a;

  public static final int time_bar = 0x7f0a047b;

  public static final int time_container = 0x7f0a047c;

  public static final int title = 0x7f0a047d;

  public static final int titleDividerNoCustom = 0x7f0a047e;

  public static final int title_original = 0x7f0a047f;

  public static final int title_template = 0x7f0a0480;

  public static final int to_live_stream = 0x7f0a0481;

  public static final int toggle = 0x7f0a0482;

  public static final int toolbar = 0x7f0a0483;

  public static final int toolbar_bg = 0x7f0a0484;

  public static final int toolbar_text = 0x7f0a0485;

  public static final int top = 0x7f0a0486;

  public static final int topEnd = 0x7f0a0487;

  public static final int topPanel = 0x7f0a0488;

  public static final int topStart = 0x7f0a0489;

  public static final int top_channels = 0x7f0a048a;

  public static final int top_logo = 0x7f0a048b;

  public static final int top_sales = 0x7f0a048c;

  public static final int top_to_bottom = 0x7f0a048d;

  public static final int top_view = 0x7f0a048e;

  public static final int touch_outside = 0x7f0a048f;

  public static final int track_selection_dialog_cancel_button = 0x7f0a0490;

  public static final int track_selection_dialog_ok_button = 0x7f0a0491;

  public static final int track_selection_dialog_tab_layout = 0x7f0a0492;

  public static final int track_selection_dialog_view_pager = 0x7f0a0493;

  public static final int trailer = 0x7f0a0494;

  public static final int transitionToEnd = 0x7f0a0495;

  public static final int transitionToStart = 0x7f0a0496;

  public static final int transition_current_scene = 0x7f0a0497;

  public static final int transition_layout_save = 0x7f0a0498;

  public static final int transition_position = 0x7f0a0499;

  public static final int transition_scene_layoutid_cache = 0x7f0a049a;

  public static final int transition_transform = 0x7f0a049b;

  public static final int triangle = 0x7f0a049c;

  public static final int tv18 = 0x7f0a049d;

  public static final int tv_hint = 0x7f0a049e;

  public static final int tv_message = 0x7f0a049f;

  public static final int tv_title = 0x7f0a04a0;

  public static final int type = 0x7f0a04a1;

  public static final int ua_audio = 0x7f0a04a2;

  public static final int ui_loading = 0x7f0a04a3;

  public static final int unchecked = 0x7f0a04a4;

  public static final int uniform = 0x7f0a04a5;

  public static final int unknown = 0x7f0a04a6;

  public static final int unlabeled = 0x7f0a04a7;

  public static final int unlock_screen = 0x7f0a04a8;

  public static final int unlock_screen_container = 0x7f0a04a9;

  public static final int up = 0x7f0a04aa;

  public static final int update_button = 0x7f0a04ab;

  public static final int useLogo = 0x7f0a04ac;

  public static final int user_id = 0x7f0a04ad;

  public static final int user_name = 0x7f0a04ae;

  public static final int valid_hint = 0x7f0a04af;

  public static final int value = 0x7f0a04b0;

  /**
   * The seven vd_ fields take 0x7f0a04b1 to 0x7f0a04b7.
   */
  public static final int vd_age = 0x7f0a04b1;

  public static final int vd_description = 0x7f0a04b2;

  public static final int vd_genre = 0x7f0a04b3;

  public static final int vd_imdb = 0x7f0a04b4;

  public static final int vd_point_1 = 0x7f0a04b5;

  public static final int vd_point_2 = 0x7f0a04b6;

  public static final int vd_title = 0x7f0a04b7;

  public static final int vertical_only = 0x7f0a04b8;

  public static final int videoDetailFragment = 0x7f0a04b9;

  public static final int video_aspect = 0x7f0a04ba;

  public static final int video_decoder_gl_surface_view = 0x7f0a04bb;

  public static final int video_frame = 0x7f0a04bc;

  public static final int video_next = 0x7f0a04bd;

  public static final int video_play = 0x7f0a04be;

  public static final int video_previous = 0x7f0a04bf;

  public static final int video_quality = 0x7f0a04c0;

  public static final int video_settigs = 0x7f0a04c1;

  public static final int video_share = 0x7f0a04c2;

  public static final int video_size = 0x7f0a04c3;

  public static final int video_size_title = 0x7f0a04c4;

  public static final int video_title = 0x7f0a04c5;

  public static final int video_view = 0x7f0a04c6;

  public static final int videos = 0x7f0a04c7;

  public static final int view_gradient = 0x7f0a04c8;

  public static final int view_offset_helper = 0x7f0a04c9;

  public static final int view_pager = 0x7f0a04ca;

  public static final int view_transition = 0x7f0a04cb;

  public static final int view_tree_lifecycle_owner = 0x7f0a04cc;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a04cd;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a04ce;

  public static final int view_tree_view_model_store_owner = 0x7f0a04cf;

  public static final int visible = 0x7f0a04d0;

  public static final int visible_removing_fragment_view_tag = 0x7f0a04d1;

  public static final int watch = 0x7f0a04d2;

  public static final int web_view = 0x7f0a04d3;

  public static final int west = 0x7f0a04d4;

  /**
   * The eight wf_ fields take 0x7f0a04d5 to 0x7f0a04dc.
   */
  public static final int wf_apply = 0x7f0a04d5;

  public static final int wf_clear = 0x7f0a04d6;

  public static final int wf_filter_detail = 0x7f0a04d7;

  public static final int wf_filters = 0x7f0a04d8;

  public static final int wf_filters_title = 0x7f0a04d9;

  public static final int wf_sort = 0x7f0a04da;

  public static final int wf_sort_title = 0x7f0a04db;

  public static final int wf_title = 0x7f0a04dc;

  public static final int when_playing = 0x7f0a04dd;

  public static final int wide = 0x7f0a04de;

  public static final int wifi_download = 0x7f0a04df;

  public static final int withText = 0x7f0a04e0;

  public static final int with_isp = 0x7f0a04e1;

  public static final int withinBounds = 0x7f0a04e2;

  /**
   * The fourteen wpfb_ fields run 0x7f0a04e3 to 0x7f0a04f0. The two wpfd_ fields and the single
   * wpfg_ field follow at 0x7f0a04f1 to 0x7f0a04f3.
   */
  public static final int wpfb_arrow_left = 0x7f0a04e3;

  public static final int wpfb_arrow_rigth = 0x7f0a04e4;

  public static final int wpfb_channel_icon = 0x7f0a04e5;

  public static final int wpfb_dots = 0x7f0a04e6;

  public static final int wpfb_image_red_dot = 0x7f0a04e7;

  public static final int wpfb_name = 0x7f0a04e8;

  public static final int wpfb_pager = 0x7f0a04e9;

  public static final int wpfb_shimmer = 0x7f0a04ea;

  public static final int wpfb_time = 0x7f0a04eb;

  public static final int wpfb_time_container = 0x7f0a04ec;

  public static final int wpfb_video_desctiption = 0x7f0a04ed;

  public static final int wpfb_watch = 0x7f0a04ee;

  public static final int wpfb_watch_icon = 0x7f0a04ef;

  public static final int wpfb_watch_text = 0x7f0a04f0;

  public static final int wpfd_arrow = 0x7f0a04f1;

  public static final int wpfd_watch_text = 0x7f0a04f2;

  public static final int wpfg_shimmer_layout = 0x7f0a04f3;

  public static final int wrap = 0x7f0a04f4;

  public static final int wrap_content = 0x7f0a04f5;

  public static final int wrap_content_constrained = 0x7f0a04f6;

  public static final int wrapped_composition_tag = 0x7f0a04f7;

  public static final int x_left = 0x7f0a04f8;

  public static final int x_right = 0x7f0a04f9;

  public static final int year_country = 0x7f0a04fa;

  public static final int you_watch = 0x7f0a04fb;

  /**
   * lormelor_icon and lormelor_ui take 0x7f0a04fc and 0x7f0a04fd, after you_watch and just before
   * ytv. Like login_lormelor, they show that value order does not always match the order of the
   * spelling.
   */
  public static final int lormelor_icon = 0x7f0a04fc;

  public static final int lormelor_ui = 0x7f0a04fd;

  public static final int ytv = 0x7f0a04fe;

  public static final int zero_corner_chip = 0x7f0a04ff;

  /**
   * zoom holds the highest value in the class, 0x7f0a0500, which is 0x500 above ALT.
   */
  public static final int zoom = 0x7f0a0500;

  /**
   * The constructor is private and empty, so no instance can be created from outside. With the
   * class declared final, there is no subclass either, which leaves the static constants as the
   * class's only usable members.
   */
  private R$id() {}
}
