package com.dorrotec;

/**
 * Maps resource names to 32-bit Android resource IDs, one nested class per resource type. Each ID
 * packs three fields: the top byte is the package (0x7f here throughout), the next byte is the
 * type, and the low 16 bits are the entry index within that type. IDs must stay distinct within a
 * type, because a lookup by ID resolves to exactly one entry.
 */
public final class R2 {
    /**
     * Every value here carries type byte 0x0d. For example, 0x7f0d0003 splits into package 0x7f,
     * type 0x0d and entry 0x0003. Entries in this class run from 0x0000 to 0x0007.
     */
    public static final class bool {
        /**
         * The fields are ordered by name, not by ID. Reordering the lines changes nothing, because
         * each value is fixed by its literal and not by its position.
         */
        public static int abc_action_bar_embed_tabs=0x7f0d0003;
        public static int abc_action_bar_embed_tabs_pre_jb=0x7f0d0001;
        public static int abc_action_bar_expanded_action_views_exclusive=0x7f0d0004;
        /**
         * This entry has the lowest index in the class (0x0000). It differs from the color entry
         * with the same low bits only in the type byte: 0x7f0d0000 here versus 0x7f090000 for a
         * color.
         */
        public static int abc_allow_stacked_button_bar=0x7f0d0000;
        public static int abc_config_actionMenuItemAllCaps=0x7f0d0005;
        public static int abc_config_allowActionMenuItemTextWithIcon=0x7f0d0002;
        public static int abc_config_closeDialogWhenTouchOutside=0x7f0d0006;
        public static int abc_config_showMenuShortcutsWhenKeyboardPresent=0x7f0d0007;
    }
    /**
     * Every value here carries type byte 0x09. For example, 0x7f0900c0 splits into package 0x7f,
     * type 0x09 and entry 0x00c0. Entry indexes in this class fall between 0x0000 and 0x00ce.
     */
    public static final class color {
        /**
         * These fields are public static but not final, so they are not compile-time constants.
         * They cannot be used as switch case labels or annotation arguments. An assignment to one
         * changes the value every later reader sees for the rest of the process.
         */
        public static int abc_background_cache_hint_selector_material_dark=0x7f0900c0;
        public static int abc_background_cache_hint_selector_material_light=0x7f0900c1;
        public static int abc_color_highlight_material=0x7f0900c2;
        /**
         * Entry indexes are not contiguous in name order. This one (0x0015) sits between entries
         * in the 0x00c0 range. Comparing or sorting by ID does not follow the alphabetical layout
         * of the file.
         */
        public static int abc_input_method_navigation_guard=0x7f090015;
        public static int abc_primary_text_disable_only_material_dark=0x7f0900c3;
        public static int abc_primary_text_disable_only_material_light=0x7f0900c4;
        public static int abc_primary_text_material_dark=0x7f0900c5;
        public static int abc_primary_text_material_light=0x7f0900c6;
        public static int abc_search_url_text=0x7f0900c7;
        public static int abc_search_url_text_normal=0x7f090016;
        public static int abc_search_url_text_pressed=0x7f090017;
        public static int abc_search_url_text_selected=0x7f090018;
        public static int abc_secondary_text_material_dark=0x7f0900c8;
        public static int abc_secondary_text_material_light=0x7f0900c9;
        public static int accent_material_dark=0x7f090019;
        public static int accent_material_light=0x7f09001a;
        public static int background=0x7f090071;
        public static int background_floating_material_dark=0x7f09001b;
        public static int background_floating_material_light=0x7f09001c;
        public static int background_material_dark=0x7f09001d;
        public static int background_material_light=0x7f09001e;
        public static int background_tab_pressed=0x7f09006f;
        public static int black=0x7f090061;
        public static int black_semi_transparent=0x7f090070;
        public static int blue=0x7f09005b;
        public static int blue_dark=0x7f090060;
        public static int blue_light=0x7f09005e;
        public static int blue_semi_transparent=0x7f090075;
        public static int blue_semi_transparent_pressed=0x7f090076;
        public static int bright_foreground_disabled_material_dark=0x7f09001f;
        public static int bright_foreground_disabled_material_light=0x7f090020;
        public static int bright_foreground_inverse_material_dark=0x7f090021;
        public static int bright_foreground_inverse_material_light=0x7f090022;
        public static int bright_foreground_material_dark=0x7f090023;
        public static int bright_foreground_material_light=0x7f090024;
        public static int brown=0x7f090065;
        public static int bs_dark_divider_color=0x7f0900ad;
        public static int bs_divider_color=0x7f0900ac;
        public static int burgundy=0x7f090067;
        public static int button_danger_focused_material=0x7f0900be;
        public static int button_danger_material=0x7f0900bd;
        public static int button_danger_pressed_material=0x7f0900bf;
        public static int button_default_focused_material=0x7f0900af;
        public static int button_default_material=0x7f0900ae;
        public static int button_default_pressed_material=0x7f0900b0;
        public static int button_info_focused_material=0x7f0900b8;
        public static int button_info_material=0x7f0900b7;
        public static int button_info_pressed_material=0x7f0900b9;
        public static int button_material_dark=0x7f090025;
        public static int button_material_light=0x7f090026;
        public static int button_primary_focused_material=0x7f0900b2;
        public static int button_primary_material=0x7f0900b1;
        public static int button_primary_pressed_material=0x7f0900b3;
        public static int button_success_focused_material=0x7f0900b5;
        public static int button_success_material=0x7f0900b4;
        public static int button_success_pressed_material=0x7f0900b6;
        public static int button_warning_focused_material=0x7f0900bb;
        public static int button_warning_material=0x7f0900ba;
        public static int button_warning_pressed_material=0x7f0900bc;
        public static int cardview_dark_background=0x7f090011;
        public static int cardview_light_background=0x7f090012;
        public static int cardview_shadow_end_color=0x7f090013;
        public static int cardview_shadow_start_color=0x7f090014;
        /**
         * The common_google_signin_btn_text_* group is split across two index ranges. The
         * _default, _disabled, _focused and _pressed variants use 0x0000–0x0007, while the plain
         * _dark, _light and _tint names use 0x00ca–0x00cc. Code that relies on adjacent IDs for
         * one group would be wrong here.
         */
        public static int common_google_signin_btn_text_dark=0x7f0900ca;
        public static int common_google_signin_btn_text_dark_default=0x7f090000;
        public static int common_google_signin_btn_text_dark_disabled=0x7f090001;
        public static int common_google_signin_btn_text_dark_focused=0x7f090002;
        public static int common_google_signin_btn_text_dark_pressed=0x7f090003;
        public static int common_google_signin_btn_text_light=0x7f0900cb;
        public static int common_google_signin_btn_text_light_default=0x7f090004;
        public static int common_google_signin_btn_text_light_disabled=0x7f090005;
        public static int common_google_signin_btn_text_light_focused=0x7f090006;
        public static int common_google_signin_btn_text_light_pressed=0x7f090007;
        public static int common_google_signin_btn_tint=0x7f0900cc;
        /**
         * The cor_* entries keep their names as they stand. Their indexes run 0x004f–0x0052 and do
         * not follow the name order: cor_primary is lowest and cor_barras is highest.
         */
        public static int cor_barras=0x7f090052;
        public static int cor_disable=0x7f090051;
        public static int cor_primary=0x7f09004f;
        public static int cor_secondary=0x7f090050;
        public static int design_fab_shadow_end_color=0x7f090008;
        public static int design_fab_shadow_mid_color=0x7f090009;
        public static int design_fab_shadow_start_color=0x7f09000a;
        public static int design_fab_stroke_end_inner_color=0x7f09000b;
        public static int design_fab_stroke_end_outer_color=0x7f09000c;
        public static int design_fab_stroke_top_inner_color=0x7f09000d;
        public static int design_fab_stroke_top_outer_color=0x7f09000e;
        public static int design_snackbar_background_color=0x7f09000f;
        public static int design_textinput_error_color=0x7f090010;
        public static int dim_foreground_disabled_material_dark=0x7f090027;
        public static int dim_foreground_disabled_material_light=0x7f090028;
        public static int dim_foreground_material_dark=0x7f090029;
        public static int dim_foreground_material_light=0x7f09002a;
        public static int fab_material_amber_500=0x7f090093;
        public static int fab_material_amber_900=0x7f090094;
        public static int fab_material_black=0x7f09009f;
        public static int fab_material_blue_500=0x7f090083;
        public static int fab_material_blue_900=0x7f090084;
        public static int fab_material_blue_grey_500=0x7f09009d;
        public static int fab_material_blue_grey_900=0x7f09009e;
        public static int fab_material_brown_500=0x7f090099;
        public static int fab_material_brown_900=0x7f09009a;
        public static int fab_material_cyan_500=0x7f090087;
        public static int fab_material_cyan_900=0x7f090088;
        public static int fab_material_deep_orange_500=0x7f090097;
        public static int fab_material_deep_orange_900=0x7f090098;
        public static int fab_material_deep_purple_500=0x7f09007f;
        public static int fab_material_deep_purple_900=0x7f090080;
        public static int fab_material_green_500=0x7f09008b;
        public static int fab_material_green_900=0x7f09008c;
        public static int fab_material_grey_500=0x7f09009b;
        public static int fab_material_grey_900=0x7f09009c;
        public static int fab_material_indigo_500=0x7f090081;
        public static int fab_material_indigo_900=0x7f090082;
        public static int fab_material_light_blue_500=0x7f090085;
        public static int fab_material_light_blue_900=0x7f090086;
        public static int fab_material_light_green_500=0x7f09008d;
        public static int fab_material_light_green_900=0x7f09008e;
        public static int fab_material_lime_500=0x7f09008f;
        public static int fab_material_lime_900=0x7f090090;
        public static int fab_material_orange_500=0x7f090095;
        public static int fab_material_orange_900=0x7f090096;
        public static int fab_material_pink_500=0x7f09007b;
        public static int fab_material_pink_900=0x7f09007c;
        public static int fab_material_purple_500=0x7f09007d;
        public static int fab_material_purple_900=0x7f09007e;
        public static int fab_material_red_500=0x7f090079;
        public static int fab_material_red_900=0x7f09007a;
        public static int fab_material_teal_500=0x7f090089;
        public static int fab_material_teal_900=0x7f09008a;
        public static int fab_material_white=0x7f0900a0;
        public static int fab_material_yellow_500=0x7f090091;
        public static int fab_material_yellow_900=0x7f090092;
        public static int foreground_material_dark=0x7f09002b;
        public static int foreground_material_light=0x7f09002c;
        public static int fragment_list_background=0x7f09006d;
        public static int fragment_list_divider=0x7f09006c;
        public static int green=0x7f09005a;
        public static int green_forest=0x7f090069;
        public static int green_grass=0x7f09006b;
        public static int green_material=0x7f090077;
        public static int green_material_pressed=0x7f090078;
        public static int green_pastel=0x7f090068;
        public static int grey_dark=0x7f09005f;
        public static int grey_light=0x7f09005d;
        public static int half_black=0x7f090072;
        public static int highlighted_text_material_dark=0x7f09002d;
        public static int highlighted_text_material_light=0x7f09002e;
        public static int hint_foreground_material_dark=0x7f09002f;
        public static int hint_foreground_material_light=0x7f090030;
        public static int light_blue=0x7f090057;
        public static int material_blue_grey_800=0x7f090031;
        public static int material_blue_grey_900=0x7f090032;
        public static int material_blue_grey_950=0x7f090033;
        public static int material_deep_teal_200=0x7f090034;
        public static int material_deep_teal_500=0x7f090035;
        public static int material_grey_100=0x7f090036;
        public static int material_grey_300=0x7f090037;
        public static int material_grey_50=0x7f090038;
        public static int material_grey_600=0x7f090039;
        public static int material_grey_800=0x7f09003a;
        public static int material_grey_850=0x7f09003b;
        public static int material_grey_900=0x7f09003c;
        public static int orange=0x7f090063;
        public static int pink=0x7f09006a;
        public static int pink_pressed=0x7f090074;
        public static int primary_dark_material_dark=0x7f09003d;
        public static int primary_dark_material_light=0x7f09003e;
        public static int primary_material_dark=0x7f09003f;
        public static int primary_material_light=0x7f090040;
        public static int primary_text_default_material_dark=0x7f090041;
        public static int primary_text_default_material_light=0x7f090042;
        public static int primary_text_disabled_material_dark=0x7f090043;
        public static int primary_text_disabled_material_light=0x7f090044;
        public static int purple_dark=0x7f090064;
        public static int purple_light=0x7f090062;
        public static int red=0x7f090059;
        public static int ripple_material_dark=0x7f090045;
        public static int ripple_material_light=0x7f090046;
        public static int secondary_text_default_material_dark=0x7f090047;
        public static int secondary_text_default_material_light=0x7f090048;
        public static int secondary_text_disabled_material_dark=0x7f090049;
        public static int secondary_text_disabled_material_light=0x7f09004a;
        public static int shadow_end=0x7f0900a2;
        public static int shadow_start=0x7f0900a1;
        public static int switch_thumb_disabled_material_dark=0x7f09004b;
        public static int switch_thumb_disabled_material_light=0x7f09004c;
        public static int switch_thumb_material_dark=0x7f0900cd;
        public static int switch_thumb_material_light=0x7f0900ce;
        public static int switch_thumb_normal_material_dark=0x7f09004d;
        public static int switch_thumb_normal_material_light=0x7f09004e;
        /**
         * The toolbar_frag_text_* IDs are not in name order. _selected is 0x0054 and _error is
         * 0x0055, even though _error sorts first alphabetically.
         */
        public static int toolbar_frag_text=0x7f090053;
        public static int toolbar_frag_text_error=0x7f090055;
        public static int toolbar_frag_text_selected=0x7f090054;
        public static int transparent=0x7f090056;
        public static int turquoise=0x7f09005c;
        public static int white=0x7f090058;
        public static int white_actionbar=0x7f09006e;
        public static int white_pressed=0x7f090073;
        public static int yellow=0x7f090066;
        /**
         * The zxinglib_* entries occupy 0x00a3–0x00ab. Their indexes do not match their
         * alphabetical order; for example, zxinglib_status_text has the lowest index in the group.
         */
        public static int zxinglib_possible_result_points=0x7f0900a9;
        public static int zxinglib_result_image_border=0x7f0900aa;
        public static int zxinglib_result_points=0x7f0900ab;
        public static int zxinglib_result_view=0x7f0900a8;
        public static int zxinglib_status_text=0x7f0900a3;
        public static int zxinglib_transparent=0x7f0900a4;
        public static int zxinglib_viewfinder_frame=0x7f0900a5;
        public static int zxinglib_viewfinder_laser=0x7f0900a6;
        public static int zxinglib_viewfinder_mask=0x7f0900a7;
    }

}
