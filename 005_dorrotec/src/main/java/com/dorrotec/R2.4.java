package com.dorrotec;

/**
 * Holds resource ids as plain int fields, grouped by resource type. Each value must equal the id
 * the packaged resource table gives that resource. An id that no resource in the app carries makes
 * a lookup fail or reach a different resource. The fields are static but not final, so they are
 * not compile-time constants. Code that reads them sees the current value rather than an inlined
 * copy, and they cannot serve as case labels in a switch.
 */
public final class R2 {

    /**
     * Every id here shares the type byte 0x07 in bits 16 to 23, with the entry index in the low 16
     * bits; 0x7f070003 is entry 3. Fields are listed by name, not by value, so their order in the
     * source says nothing about the order of the ids.
     */
    public static final class integer {
        public static int abc_config_activityDefaultDur = 0x7f070003;
        public static int abc_config_activityShortDur = 0x7f070004;
        public static int abc_max_action_buttons = 0x7f070002;
        public static int bs_grid_colum = 0x7f070007;
        public static int bs_initial_grid_row = 0x7f070008;
        public static int bs_initial_list_row = 0x7f070009;
        public static int cancel_button_image_alpha = 0x7f070005;
        public static int design_snackbar_text_max_lines = 0x7f070001;
        public static int google_play_services_version = 0x7f070000;
        public static int status_bar_notification_info_maxnum = 0x7f070006;
    }

    /**
     * Layout ids share the type byte 0x03 and run without gaps from entry 0x0000 to 0x0062, which
     * makes 99 entries. A new layout takes the next free index rather than a value in between.
     */
    public static final class layout {
        public static int abc_action_bar_title_item = 0x7f030000;
        public static int abc_action_bar_up_container = 0x7f030001;
        public static int abc_action_bar_view_list_nav_layout = 0x7f030002;
        public static int abc_action_menu_item_layout = 0x7f030003;
        public static int abc_action_menu_layout = 0x7f030004;
        public static int abc_action_mode_bar = 0x7f030005;
        public static int abc_action_mode_close_item_material = 0x7f030006;
        public static int abc_activity_chooser_view = 0x7f030007;
        public static int abc_activity_chooser_view_list_item = 0x7f030008;
        public static int abc_alert_dialog_button_bar_material = 0x7f030009;
        public static int abc_alert_dialog_material = 0x7f03000a;
        public static int abc_dialog_title_material = 0x7f03000b;
        public static int abc_expanded_menu_layout = 0x7f03000c;
        public static int abc_list_menu_item_checkbox = 0x7f03000d;
        public static int abc_list_menu_item_icon = 0x7f03000e;
        public static int abc_list_menu_item_layout = 0x7f03000f;
        public static int abc_list_menu_item_radio = 0x7f030010;
        public static int abc_popup_menu_item_layout = 0x7f030011;
        public static int abc_screen_content_include = 0x7f030012;
        public static int abc_screen_simple = 0x7f030013;
        public static int abc_screen_simple_overlay_action_mode = 0x7f030014;
        public static int abc_screen_toolbar = 0x7f030015;
        public static int abc_search_dropdown_item_icons_2line = 0x7f030016;
        public static int abc_search_view = 0x7f030017;
        public static int abc_select_dialog_material = 0x7f030018;
        public static int agenda_calendar_day = 0x7f030019;
        public static int agenda_calendar_list = 0x7f03001a;
        public static int agenda_calendar_week = 0x7f03001b;
        public static int agenda_calender_month = 0x7f03001c;
        public static int agenda_list = 0x7f03001d;
        public static int agenda_main = 0x7f03001e;
        public static int agenda_month_view_item = 0x7f03001f;
        public static int agenda_schedule_calendar = 0x7f030020;
        public static int agenda_schedule_item = 0x7f030021;
        public static int agenda_selector_item_listview = 0x7f030022;
        public static int agenda_week_day_item = 0x7f030023;
        public static int agenda_week_row = 0x7f030024;
        public static int agricola_resumo_tab_layout = 0x7f030025;
        public static int agricola_tab_layout = 0x7f030026;
        public static int atendimento_tab_layout = 0x7f030027;
        public static int bottom_sheet_dialog = 0x7f030028;
        public static int bs_grid_entry = 0x7f030029;
        public static int bs_list_divider = 0x7f03002a;
        public static int bs_list_entry = 0x7f03002b;
        public static int button_adicionar = 0x7f03002c;
        public static int button_cancelar = 0x7f03002d;
        public static int button_confirmar = 0x7f03002e;
        public static int button_outros = 0x7f03002f;
        public static int button_pesquisar = 0x7f030030;
        public static int buttonmaterial = 0x7f030031;
        public static int buttonmaterialdanger = 0x7f030032;
        public static int buttonmaterialdefault = 0x7f030033;
        public static int buttonmaterialinfo = 0x7f030034;
        public static int buttonmaterialsuccess = 0x7f030035;
        public static int buttonmaterialwarning = 0x7f030036;
        public static int design_layout_snackbar = 0x7f030037;
        public static int design_layout_snackbar_include = 0x7f030038;
        public static int design_layout_tab_icon = 0x7f030039;
        public static int design_layout_tab_text = 0x7f03003a;
        public static int design_menu_item_action_area = 0x7f03003b;
        public static int design_navigation_item = 0x7f03003c;
        public static int design_navigation_item_header = 0x7f03003d;
        public static int design_navigation_item_separator = 0x7f03003e;
        public static int design_navigation_item_subheader = 0x7f03003f;
        public static int design_navigation_menu = 0x7f030040;
        public static int design_navigation_menu_item = 0x7f030041;
        public static int files_selector = 0x7f030042;
        public static int floatingactionbutton_agricola_croqui = 0x7f030043;
        public static int floatingactionbutton_pesquisaprecoproduto = 0x7f030044;
        public static int floatingactionbutton_promotor = 0x7f030045;
        public static int floatingactionbutton_rotacadastro = 0x7f030046;
        public static int fragment_01 = 0x7f030047;
        public static int fragment_01_msg = 0x7f030048;
        public static int layout_dialog_title = 0x7f030049;
        public static int layout_list_item = 0x7f03004a;
        public static int layout_menulist_rowview = 0x7f03004b;
        public static int notification_media_action = 0x7f03004c;
        public static int notification_media_cancel_action = 0x7f03004d;
        public static int notification_template_big_media = 0x7f03004e;
        public static int notification_template_big_media_narrow = 0x7f03004f;
        public static int notification_template_lines = 0x7f030050;
        public static int notification_template_media = 0x7f030051;
        public static int notification_template_part_chronometer = 0x7f030052;
        public static int notification_template_part_time = 0x7f030053;
        public static int pedido_aprovacao_historico_floatingbutton = 0x7f030054;
        public static int pedido_aprovacao_tab_layout = 0x7f030055;
        public static int psts_tab = 0x7f030056;
        public static int quickaction = 0x7f030057;
        public static int quickaction_item = 0x7f030058;
        public static int quickaction_list = 0x7f030059;
        public static int rota_cadastro_simulada_activity_maps = 0x7f03005a;
        public static int rota_fragment_tabs_pager = 0x7f03005b;
        public static int rota_simulada_activity_maps = 0x7f03005c;
        public static int select_dialog_item_material = 0x7f03005d;
        public static int select_dialog_multichoice_material = 0x7f03005e;
        public static int select_dialog_singlechoice_material = 0x7f03005f;
        public static int support_simple_spinner_dropdown_item = 0x7f030060;
        public static int ws_menu_circular_botao = 0x7f030061;
        public static int ws_menu_circular_view = 0x7f030062;
    }

    /**
     * The menu type byte is 0x0e, so this id differs from every other id here even though its
     * entry index is 0, like the first entry of the other groups.
     */
    public static final class menu {
        public static int menu_listagem_clientes = 0x7f0e0000;
    }

    /**
     * Raw ids carry the type byte 0x06; this single entry sits at index 0.
     */
    public static final class raw {
        public static int zxinglib_beep = 0x7f060000;
    }

    /**
     * String ids carry the type byte 0x08 and cover every entry from 0x0000 to 0x0036 exactly
     * once, 55 in all. Alphabetical listing hides that spread: the Play services strings hold the
     * lowest indexes and the error strings the highest.
     */
    public static final class string {
        public static int abc_action_bar_home_description = 0x7f080014;
        public static int abc_action_bar_home_description_format = 0x7f080015;
        public static int abc_action_bar_home_subtitle_description_format = 0x7f080016;
        public static int abc_action_bar_up_description = 0x7f080017;
        public static int abc_action_menu_overflow_description = 0x7f080018;
        public static int abc_action_mode_done = 0x7f080019;
        public static int abc_activity_chooser_view_see_all = 0x7f08001a;
        public static int abc_activitychooserview_choose_application = 0x7f08001b;
        public static int abc_capital_off = 0x7f08001c;
        public static int abc_capital_on = 0x7f08001d;
        public static int abc_search_hint = 0x7f08001e;
        public static int abc_searchview_description_clear = 0x7f08001f;
        public static int abc_searchview_description_query = 0x7f080020;
        public static int abc_searchview_description_search = 0x7f080021;
        public static int abc_searchview_description_submit = 0x7f080022;
        public static int abc_searchview_description_voice = 0x7f080023;
        public static int abc_shareactionprovider_share_with = 0x7f080024;
        public static int abc_shareactionprovider_share_with_application = 0x7f080025;
        public static int abc_toolbar_collapse_description = 0x7f080026;
        public static int appbar_scrolling_view_behavior = 0x7f080012;
        public static int apr = 0x7f08002b;
        public static int aug = 0x7f08002f;
        public static int bs_more = 0x7f080034;
        public static int character_counter_pattern = 0x7f080013;
        public static int common_google_play_services_enable_button = 0x7f080001;
        public static int common_google_play_services_enable_text = 0x7f080002;
        public static int common_google_play_services_enable_title = 0x7f080003;
        public static int common_google_play_services_install_button = 0x7f080004;
        public static int common_google_play_services_install_text = 0x7f080005;
        public static int common_google_play_services_install_title = 0x7f080006;
        public static int common_google_play_services_notification_channel_name = 0x7f080007;
        public static int common_google_play_services_notification_ticker = 0x7f080008;
        public static int common_google_play_services_unknown_issue = 0x7f080000;
        public static int common_google_play_services_unsupported_text = 0x7f080009;
        public static int common_google_play_services_update_button = 0x7f08000a;
        public static int common_google_play_services_update_text = 0x7f08000b;
        public static int common_google_play_services_update_title = 0x7f08000c;
        public static int common_google_play_services_updating_text = 0x7f08000d;
        public static int common_google_play_services_wear_update_text = 0x7f08000e;
        public static int common_open_on_phone = 0x7f08000f;
        public static int common_signin_button_text = 0x7f080010;
        public static int common_signin_button_text_long = 0x7f080011;
        public static int dec = 0x7f080033;
        public static int erro_nao_tratado_alerta = 0x7f080035;
        public static int erro_nao_tratado_mensagem = 0x7f080036;
        public static int feb = 0x7f080029;
        /**
         * The month ids are consecutive in calendar order, from jan at 0x7f080028 to dec at
         * 0x7f080033, so jan plus 11 gives dec. This holds only while all twelve values keep their
         * current numbers.
         */
        public static int jan = 0x7f080028;
        public static int jul = 0x7f08002e;
        public static int jun = 0x7f08002d;
        public static int mar = 0x7f08002a;
        public static int may = 0x7f08002c;
        public static int nov = 0x7f080032;
        public static int oct = 0x7f080031;
        public static int sep = 0x7f080030;
        public static int status_bar_notification_info_overflow = 0x7f080027;
    }
}
