/*
 * The resource ids of this library package: layout and string, one nested class each.
 */
package com.xiaopo.flying;

public final class R {
  /**
   * Holds int identifiers for layout resources, one public static final constant per layout, so code
   * can refer to a layout by number through the Android resource system. The class has no state or
   * behaviour beyond these constants. Callers read a field and pass its value to an API such as
   * LayoutInflater.inflate or Activity.setContentView, which builds the matching view hierarchy.
   *
   * Every field is a compile-time int constant, so Java copies its value into each class that uses
   * it; changing a value here takes effect only after those classes are recompiled.
   */
  public static final class layout {
    /**
     * The abc_ group runs in consecutive values from 0x7f0c0011 to 0x7f0c002c, each one greater than
     * the entry before it. Values must stay distinct within the class because a lookup is keyed on
     * the number alone.
     */
    public static final int abc_action_bar_title_item = 0x7f0c0011;
    public static final int abc_action_bar_up_container = 0x7f0c0012;
    public static final int abc_action_menu_item_layout = 0x7f0c0013;
    public static final int abc_action_menu_layout = 0x7f0c0014;
    public static final int abc_action_mode_bar = 0x7f0c0015;
    public static final int abc_action_mode_close_item_material = 0x7f0c0016;
    public static final int abc_activity_chooser_view = 0x7f0c0017;
    public static final int abc_activity_chooser_view_list_item = 0x7f0c0018;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0c0019;
    public static final int abc_alert_dialog_material = 0x7f0c001a;
    public static final int abc_alert_dialog_title_material = 0x7f0c001b;
    public static final int abc_cascading_menu_item_layout = 0x7f0c001c;
    public static final int abc_dialog_title_material = 0x7f0c001d;
    public static final int abc_expanded_menu_layout = 0x7f0c001e;
    public static final int abc_list_menu_item_checkbox = 0x7f0c001f;
    public static final int abc_list_menu_item_icon = 0x7f0c0020;
    public static final int abc_list_menu_item_layout = 0x7f0c0021;
    public static final int abc_list_menu_item_radio = 0x7f0c0022;
    public static final int abc_popup_menu_header_item_layout = 0x7f0c0023;
    public static final int abc_popup_menu_item_layout = 0x7f0c0024;
    public static final int abc_screen_content_include = 0x7f0c0025;
    public static final int abc_screen_simple = 0x7f0c0026;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0027;
    public static final int abc_screen_toolbar = 0x7f0c0028;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0029;
    public static final int abc_search_view = 0x7f0c002a;
    public static final int abc_select_dialog_material = 0x7f0c002b;
    public static final int abc_tooltip = 0x7f0c002c;
    /**
     * Values jump between groups, for example from 0x7f0c002c to 0x7f0c0043 here, so no code should
     * derive one ID from another by adding an offset.
     */
    public static final int custom_dialog = 0x7f0c0043;
    public static final int notification_action = 0x7f0c014f;
    public static final int notification_action_tombstone = 0x7f0c0150;
    public static final int notification_template_custom_big = 0x7f0c0151;
    public static final int notification_template_icon_group = 0x7f0c0152;
    public static final int notification_template_part_chronometer = 0x7f0c0153;
    public static final int notification_template_part_time = 0x7f0c0154;
    public static final int select_dialog_item_material = 0x7f0c0173;
    public static final int select_dialog_multichoice_material = 0x7f0c0174;
    public static final int select_dialog_singlechoice_material = 0x7f0c0175;
    public static final int support_simple_spinner_dropdown_item = 0x7f0c0177;

    /**
     * The private constructor stops instantiation, so the class serves only as a namespace for its
     * constants.
     */
    private layout() {
    }
  }

  /**
   * Holds int identifiers for string resources, one public static final constant per string. Callers
   * pass a value to a call such as Context.getString or Resources.getString to get the text for the
   * current locale.
   *
   * As compile-time constants, these values are inlined into referring classes, so callers must be
   * recompiled to see a change.
   */
  public static final class string {
    /**
     * The abc_ entries are consecutive, from 0x7f110000 to 0x7f11001a, which makes 27 strings in one
     * unbroken run.
     */
    public static final int abc_action_bar_home_description = 0x7f110000;
    public static final int abc_action_bar_up_description = 0x7f110001;
    public static final int abc_action_menu_overflow_description = 0x7f110002;
    public static final int abc_action_mode_done = 0x7f110003;
    public static final int abc_activity_chooser_view_see_all = 0x7f110004;
    public static final int abc_activitychooserview_choose_application = 0x7f110005;
    public static final int abc_capital_off = 0x7f110006;
    public static final int abc_capital_on = 0x7f110007;
    public static final int abc_menu_alt_shortcut_label = 0x7f110008;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;
    public static final int abc_menu_delete_shortcut_label = 0x7f11000a;
    public static final int abc_menu_enter_shortcut_label = 0x7f11000b;
    public static final int abc_menu_function_shortcut_label = 0x7f11000c;
    public static final int abc_menu_meta_shortcut_label = 0x7f11000d;
    public static final int abc_menu_shift_shortcut_label = 0x7f11000e;
    public static final int abc_menu_space_shortcut_label = 0x7f11000f;
    public static final int abc_menu_sym_shortcut_label = 0x7f110010;
    public static final int abc_prepend_shortcut_label = 0x7f110011;
    public static final int abc_search_hint = 0x7f110012;
    public static final int abc_searchview_description_clear = 0x7f110013;
    public static final int abc_searchview_description_query = 0x7f110014;
    public static final int abc_searchview_description_search = 0x7f110015;
    public static final int abc_searchview_description_submit = 0x7f110016;
    public static final int abc_searchview_description_voice = 0x7f110017;
    public static final int abc_shareactionprovider_share_with = 0x7f110018;
    public static final int abc_shareactionprovider_share_with_application = 0x7f110019;
    public static final int abc_toolbar_collapse_description = 0x7f11001a;
    /**
     * The numbering jumps from 0x7f11001a to 0x7f11014e here, so IDs cannot be counted or computed
     * from each other.
     */
    public static final int search_menu_title = 0x7f11014e;
    public static final int status_bar_notification_info_overflow = 0x7f11014f;

    /**
     * The private constructor blocks instantiation; only the static fields are meant to be used.
     */
    private string() {
    }
  }
}
