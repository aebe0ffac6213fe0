/*
 * Holds int identifiers for layout resources, one public static final constant per layout, so code
 * can refer to a layout by number through the Android resource system. The class has no state or
 * behaviour beyond these constants. Callers read a field and pass its value to an API such as
 * LayoutInflater.inflate or Activity.setContentView, which builds the matching view hierarchy.
 */
package com.xiaopo.flying;

/**
 * Every field is a compile-time int constant, so Java copies its value into each class that uses
 * it; changing a value here takes effect only after those classes are recompiled.
 */
public final class R$layout {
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
  private R$layout() {
  }
}
