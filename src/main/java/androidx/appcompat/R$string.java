/*
 * Holds integer constants that name Android string resources by identifier, so code can pass them
 * to resource lookups instead of literal text. Each field is a compile-time constant that is
 * inlined wherever it is used, so changing a value here does not update code that was already
 * compiled against the old one.
 */
package androidx.appcompat;

/**
 * Final, with a private constructor, so the class serves only as a namespace for these static
 * identifiers.
 */
public final class R$string {

    public static final int abc_action_bar_home_description = 2131951633;

    public static final int abc_action_bar_up_description = 2131951634;

    public static final int abc_action_menu_overflow_description = 2131951635;

    public static final int abc_action_mode_done = 2131951636;

    public static final int abc_activity_chooser_view_see_all = 2131951637;

    public static final int abc_activitychooserview_choose_application = 2131951638;

    public static final int abc_capital_off = 2131951639;

    public static final int abc_capital_on = 2131951640;

    /**
     * Entries from here through the prepend label share the menu shortcut naming pattern.
     */
    public static final int abc_menu_alt_shortcut_label = 2131951641;

    public static final int abc_menu_ctrl_shortcut_label = 2131951642;

    public static final int abc_menu_delete_shortcut_label = 2131951643;

    public static final int abc_menu_enter_shortcut_label = 2131951644;

    public static final int abc_menu_function_shortcut_label = 2131951645;

    public static final int abc_menu_meta_shortcut_label = 2131951646;

    public static final int abc_menu_shift_shortcut_label = 2131951647;

    public static final int abc_menu_space_shortcut_label = 2131951648;

    public static final int abc_menu_sym_shortcut_label = 2131951649;

    public static final int abc_prepend_shortcut_label = 2131951650;

    /**
     * These five searchview entries and the search hint sit together in the consecutive run.
     */
    public static final int abc_search_hint = 2131951651;

    public static final int abc_searchview_description_clear = 2131951652;

    public static final int abc_searchview_description_query = 2131951653;

    public static final int abc_searchview_description_search = 2131951654;

    public static final int abc_searchview_description_submit = 2131951655;

    public static final int abc_searchview_description_voice = 2131951656;

    public static final int abc_shareactionprovider_share_with = 2131951657;

    public static final int abc_shareactionprovider_share_with_application = 2131951658;

    public static final int abc_toolbar_collapse_description = 2131951659;

    /**
     * This identifier is far outside the consecutive run above, so code must not derive it by
     * offset from its neighbours.
     */
    public static final int search_menu_title = 2131952629;

    /**
     * Private so the class is never instantiated.
     */
    private R$string() {
    }
}
