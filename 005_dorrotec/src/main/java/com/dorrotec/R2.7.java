package com.dorrotec;

/**
 * Each field holds an Android resource ID in the 0xPPTTEEEE layout: package byte, type byte, then
 * a 16-bit entry index. Every value must equal the ID of the same-named resource in the compiled
 * resources, because Android looks resources up by this number. A wrong value makes a lookup
 * return a different resource, or throw Resources.NotFoundException if no entry has that ID.
 */
public final class R2 {
	/**
	 * Drawable IDs all carry type byte 0x02. Within this class an entry index may appear only
	 * once; two names sharing an ID would resolve to the same drawable.
	 */
	public static final class drawable {
		/**
		 * Worked split: 0x7f0204fe is package 0x7f, type 0x02, entry 0x04fe, which is 1278.
		 */
		public static int ic_verde_resumo_dp24=0x7f0204fe;

		public static int ic_verde_resumo_rota_dp48=0x7f0204ff;

		public static int ic_verde_semente=0x7f020500;

		public static int ic_verde_semente_dp24=0x7f020501;

		public static int ic_verde_servico=0x7f020502;

		public static int ic_verde_servicos=0x7f020503;

		public static int ic_verde_servicos_dp24=0x7f020504;

		public static int ic_verde_servicos_dp36=0x7f020505;

		public static int ic_verde_sugestao_dp24=0x7f020506;

		public static int ic_vermelho_alert=0x7f020507;

		public static int ic_vermelho_cancelada_circulo_dp24=0x7f020508;

		public static int ic_vermelho_cancelada_dp24=0x7f020509;

		public static int ic_vermelho_reprovada_circulo_dp24=0x7f02050a;

		public static int ic_vermelho_reprovada_dp24=0x7f02050b;

		public static int ic_viagem_aprovada=0x7f02050c;

		public static int ic_viagem_pendente=0x7f02050d;

		public static int ic_viagem_reprovada=0x7f02050e;

		public static int ic_vinculartodos=0x7f02050f;

		public static int ic_visao_360=0x7f020510;

		public static int ic_visita=0x7f020511;

		public static int ic_visita_agendada=0x7f020512;

		public static int ic_visita_cancelada=0x7f020513;

		public static int ic_visita_efetuada_erro=0x7f020514;

		public static int ic_visita_efetuada_sucesso=0x7f020515;

		public static int ic_vizualizacao_edit=0x7f020516;

		public static int ic_warning_grey600_18dp=0x7f020517;

		public static int ic_warning_grey_36dp=0x7f020518;

		public static int ic_waze=0x7f020519;

		public static int ic_waze_dp24=0x7f02051a;

		public static int ic_whatsapp_36dp=0x7f02051b;

		public static int ic_x_vermelho=0x7f02051c;

		public static int ic_youtube_36dp=0x7f02051d;

		public static int ic_youtube_black_36dp=0x7f02051e;

		public static int ic_youtube_grey_36dp=0x7f02051f;

		public static int ic_youtube_white_36dp=0x7f020520;

		public static int icon=0x7f020521;

		public static int icon_gestor=0x7f020522;

		public static int icon_next_16=0x7f020523;

		public static int icon_next_16_inativo=0x7f020524;

		public static int icon_small=0x7f020525;

		public static int image_button_background=0x7f020526;

		public static int linha2=0x7f020527;

		public static int list_selector_background_pressed=0x7f020528;

		public static int locatario_cliente=0x7f020529;

		public static int locatario_terceiro=0x7f02052a;

		public static int logo_background=0x7f02052b;

		public static int logo_sim3g=0x7f02052c;

		public static int logo_sim3g_grande=0x7f02052d;

		public static int logo_sim3g_grande_old=0x7f02052e;

		public static int logo_ws_pocket_png=0x7f02052f;

		/**
		 * The fields are ordered by name, not by ID. This entry is 0x05a2, one past
		 * ws_sim_ic_sim_mobile_32x32 at 0x05a1 and the highest index here, while its neighbours by
		 * name are 0x052f and 0x0530. Code must not assume that adjacent fields hold consecutive
		 * IDs.
		 */
		public static int notification_template_icon_bg=0x7f0205a2;

		public static int observacao=0x7f020530;

		public static int ocorrencia=0x7f020531;

		public static int ocorrencia_pesquisa=0x7f020532;

		public static int pedido_selector_lancamento=0x7f020533;

		public static int pedido_selector_oferta=0x7f020534;

		public static int pedido_selector_sugestao=0x7f020535;

		public static int pedido_selector_todos=0x7f020536;

		public static int prevista_filial_pedido=0x7f020537;

		public static int prevista_outra_filial=0x7f020538;

		public static int produto_compendio=0x7f020539;

		public static int progress=0x7f02053a;

		public static int progress_spinner=0x7f02053b;

		public static int progressbar_indeterminate1=0x7f02053c;

		public static int progressbar_indeterminate2=0x7f02053d;

		public static int progressbar_indeterminate3=0x7f02053e;

		public static int quickaction_arrow_down=0x7f02053f;

		public static int quickaction_arrow_up=0x7f020540;

		public static int quickaction_background=0x7f020541;

		public static int quickaction_bottom_frame=0x7f020542;

		public static int quickaction_slider_background=0x7f020543;

		public static int quickaction_slider_btn=0x7f020544;

		public static int quickaction_slider_btn_normal=0x7f020545;

		public static int quickaction_slider_btn_on=0x7f020546;

		public static int quickaction_slider_btn_pressed=0x7f020547;

		public static int quickaction_slider_btn_selected=0x7f020548;

		public static int quickaction_slider_grip_left=0x7f020549;

		public static int quickaction_slider_grip_right=0x7f02054a;

		public static int quickaction_top_frame=0x7f02054b;

		public static int recomendacao=0x7f02054c;

		public static int sale=0x7f02054d;

		public static int selector_dropdown=0x7f02054e;

		public static int servico=0x7f02054f;

		public static int shadow_bottom=0x7f020550;

		public static int shadow_left=0x7f020551;

		public static int shadow_right=0x7f020552;

		public static int shadow_top=0x7f020553;

		public static int sim3g_agenda=0x7f020554;

		public static int sim3g_atendimento=0x7f020555;

		public static int sim3g_catalogo=0x7f020556;

		public static int sim3g_consulta=0x7f020557;

		public static int sim3g_mensagem=0x7f020558;

		public static int sim3g_pesquisa=0x7f020559;

		public static int sim3g_rota=0x7f02055a;

		public static int sim3g_sincronizacao=0x7f02055b;

		public static int sim3g_status_aviso=0x7f02055c;

		public static int sim3g_status_erro=0x7f02055d;

		public static int sim3g_status_ok=0x7f02055e;

		public static int sim3g_viagem=0x7f02055f;

		public static int sim3gm_128=0x7f020560;

		public static int sim3gm_256=0x7f020561;

		public static int sim_icone_add=0x7f020562;

		public static int sim_icone_delete=0x7f020563;

		public static int sim_icone_editar_big=0x7f020564;

		public static int sim_pocket_pedido2=0x7f020565;

		public static int sim_pocket_pontogps_area=0x7f020566;

		public static int spinner_custom=0x7f020567;

		public static int tab_indicator_ab_holo=0x7f020568;

		public static int tab_indicator_ab_holo_dark=0x7f020569;

		public static int tab_selected_example=0x7f02056a;

		public static int tab_selected_focused_example=0x7f02056b;

		public static int tab_selected_focused_holo_dark=0x7f02056c;

		public static int tab_selected_holo_dark=0x7f02056d;

		public static int tab_selected_pressed_example=0x7f02056e;

		public static int tab_selected_pressed_holo_dark=0x7f02056f;

		public static int tab_unselected_example=0x7f020570;

		public static int tab_unselected_focused_example=0x7f020571;

		public static int tab_unselected_focused_holo_dark=0x7f020572;

		public static int tab_unselected_holo_dark=0x7f020573;

		public static int tab_unselected_pressed_example=0x7f020574;

		public static int tab_unselected_pressed_holo_dark=0x7f020575;

		public static int text_button_only_border_purple=0x7f020576;

		public static int textfield_default=0x7f020577;

		public static int tracking_alteracoes=0x7f020578;

		public static int tracking_pedido_aguardando_aprovacao=0x7f020579;

		public static int tracking_pedido_aguardando_embarque=0x7f02057a;

		public static int tracking_pedido_aguardando_entrega=0x7f02057b;

		public static int tracking_pedido_aguardando_transporte=0x7f02057c;

		public static int tracking_pedido_aprovado=0x7f02057d;

		public static int tracking_pedido_entregue=0x7f02057e;

		public static int tracking_pedido_recebido=0x7f02057f;

		public static int tracking_pedido_reprovado=0x7f020580;

		public static int transparente=0x7f020581;

		public static int vector_triangle_black=0x7f020582;

		public static int ws_atendimento_menu_circular_button_selector=0x7f020583;

		public static int ws_gradiente_shape=0x7f020584;

		public static int ws_icone_acao_pesquisar=0x7f020585;

		public static int ws_icone_acao_pesquisar_extra=0x7f020586;

		public static int ws_icone_atendimento_cliente=0x7f020587;

		public static int ws_icone_atendimento_cliente_adicionar=0x7f020588;

		public static int ws_icone_atendimento_cliente_adicionar_old=0x7f020589;

		public static int ws_icone_financeiro_cifrao=0x7f02058a;

		public static int ws_icone_financeiro_moedas_empilhadas=0x7f02058b;

		public static int ws_icone_menu_atendimento_justificar=0x7f02058c;

		public static int ws_icone_menu_atendimento_pedido=0x7f02058d;

		public static int ws_icone_menu_cadastro_bens=0x7f02058e;

		public static int ws_icone_menu_cadastro_cliente=0x7f02058f;

		public static int ws_icone_menu_cadastro_contato=0x7f020590;

		public static int ws_icone_menu_cadastro_mapeamento=0x7f020591;

		public static int ws_icone_menu_pesquisa_agricola=0x7f020592;

		public static int ws_icone_menu_pesquisa_atendimento=0x7f020593;

		public static int ws_icone_menu_pesquisa_financeiro=0x7f020594;

		public static int ws_icone_menu_pesquisa_vendas=0x7f020595;

		public static int ws_icone_tab_consulta_selected=0x7f020596;

		public static int ws_icone_tab_produtos_selected=0x7f020597;

		public static int ws_icone_tab_produtos_unselected=0x7f020598;

		public static int ws_icone_tab_resumo_selected=0x7f020599;

		public static int ws_menu_circular_button_selector=0x7f02059a;

		public static int ws_menu_circular_icone_selector=0x7f02059b;

		public static int ws_sim_ic_add=0x7f02059c;

		public static int ws_sim_ic_back=0x7f02059d;

		public static int ws_sim_ic_financeiro=0x7f02059e;

		public static int ws_sim_ic_remove=0x7f02059f;

		public static int ws_sim_ic_sim_cliente_32x32=0x7f0205a0;

		public static int ws_sim_ic_sim_mobile_32x32=0x7f0205a1;
	}

	/**
	 * Dimension IDs all carry type byte 0x0b, so a value can match a drawable ID only in the entry
	 * bits, never as a whole. The listing is alphabetical, while entry indexes run from 0x0000 up
	 * to 0x0109 in a different order.
	 */
	public static final class dimen {
		/**
		 * The abc_ names start at entry 0x002e, yet several abc_ fields further down hold lower
		 * indexes, such as 0x0021, 0x0022 and 0x0026. Neither the name prefix nor the position
		 * implies an ID range.
		 */
		public static int abc_action_bar_content_inset_material=0x7f0b002e;

		public static int abc_action_bar_default_height_material=0x7f0b0022;

		public static int abc_action_bar_default_padding_end_material=0x7f0b002f;

		public static int abc_action_bar_default_padding_start_material=0x7f0b0030;

		public static int abc_action_bar_icon_vertical_padding_material=0x7f0b0032;

		public static int abc_action_bar_overflow_padding_end_material=0x7f0b0033;

		public static int abc_action_bar_overflow_padding_start_material=0x7f0b0034;

		public static int abc_action_bar_progress_bar_size=0x7f0b0023;

		public static int abc_action_bar_stacked_max_height=0x7f0b0035;

		public static int abc_action_bar_stacked_tab_max_width=0x7f0b0036;

		public static int abc_action_bar_subtitle_bottom_margin_material=0x7f0b0037;

		public static int abc_action_bar_subtitle_top_margin_material=0x7f0b0038;

		public static int abc_action_button_min_height_material=0x7f0b0039;

		public static int abc_action_button_min_width_material=0x7f0b003a;

		public static int abc_action_button_min_width_overflow_material=0x7f0b003b;

		public static int abc_alert_dialog_button_bar_height=0x7f0b0021;

		public static int abc_button_inset_horizontal_material=0x7f0b003c;

		public static int abc_button_inset_vertical_material=0x7f0b003d;

		public static int abc_button_padding_horizontal_material=0x7f0b003e;

		public static int abc_button_padding_vertical_material=0x7f0b003f;

		public static int abc_config_prefDialogWidth=0x7f0b0026;

		public static int abc_control_corner_material=0x7f0b0040;

		public static int abc_control_inset_material=0x7f0b0041;

		public static int abc_control_padding_material=0x7f0b0042;

		public static int abc_dialog_fixed_height_major=0x7f0b0027;

		public static int abc_dialog_fixed_height_minor=0x7f0b0028;

		public static int abc_dialog_fixed_width_major=0x7f0b0029;

		public static int abc_dialog_fixed_width_minor=0x7f0b002a;

		public static int abc_dialog_list_padding_vertical_material=0x7f0b0043;

		public static int abc_dialog_min_width_major=0x7f0b002b;

		public static int abc_dialog_min_width_minor=0x7f0b002c;

		public static int abc_dialog_padding_material=0x7f0b0044;

		public static int abc_dialog_padding_top_material=0x7f0b0045;

		public static int abc_disabled_alpha_material_dark=0x7f0b0046;

		public static int abc_disabled_alpha_material_light=0x7f0b0047;

		public static int abc_dropdownitem_icon_width=0x7f0b0048;

		public static int abc_dropdownitem_text_padding_left=0x7f0b0049;

		public static int abc_dropdownitem_text_padding_right=0x7f0b004a;

		public static int abc_edit_text_inset_bottom_material=0x7f0b004b;

		public static int abc_edit_text_inset_horizontal_material=0x7f0b004c;

		public static int abc_edit_text_inset_top_material=0x7f0b004d;

		public static int abc_floating_window_z=0x7f0b004e;

		public static int abc_list_item_padding_horizontal_material=0x7f0b004f;

		public static int abc_panel_menu_list_width=0x7f0b0050;

		public static int abc_search_view_preferred_width=0x7f0b0051;

		public static int abc_search_view_text_min_width=0x7f0b002d;

		public static int abc_seekbar_track_background_height_material=0x7f0b0052;

		public static int abc_seekbar_track_progress_height_material=0x7f0b0053;

		public static int abc_select_dialog_padding_start_material=0x7f0b0054;

		public static int abc_switch_padding=0x7f0b0031;

		public static int abc_text_size_body_1_material=0x7f0b0055;

		public static int abc_text_size_body_2_material=0x7f0b0056;

		public static int abc_text_size_button_material=0x7f0b0057;

		public static int abc_text_size_caption_material=0x7f0b0058;

		public static int abc_text_size_display_1_material=0x7f0b0059;

		public static int abc_text_size_display_2_material=0x7f0b005a;

		public static int abc_text_size_display_3_material=0x7f0b005b;

		public static int abc_text_size_display_4_material=0x7f0b005c;

		public static int abc_text_size_headline_material=0x7f0b005d;

		public static int abc_text_size_large_material=0x7f0b005e;

		public static int abc_text_size_medium_material=0x7f0b005f;

		public static int abc_text_size_menu_material=0x7f0b0060;

		public static int abc_text_size_small_material=0x7f0b0061;

		public static int abc_text_size_subhead_material=0x7f0b0062;

		public static int abc_text_size_subtitle_material_toolbar=0x7f0b0024;

		public static int abc_text_size_title_material=0x7f0b0063;

		public static int abc_text_size_title_material_toolbar=0x7f0b0025;

		/**
		 * Entry 0x0108, together with 0x0109 on the next field, is the highest dimension index in
		 * this class, even though the name falls early in the alphabet.
		 */
		public static int activity_horizontal_margin=0x7f0b0108;

		public static int activity_vertical_margin=0x7f0b0109;

		public static int bs_grid_bottom_padding=0x7f0b006f;

		public static int bs_grid_left_padding=0x7f0b006c;

		public static int bs_grid_right_padding=0x7f0b006e;

		public static int bs_grid_top_padding=0x7f0b006d;

		public static int button_inset_horizontal_material=0x7f0b0077;

		public static int button_inset_vertical_material=0x7f0b0078;

		public static int button_padding_horizontal_material=0x7f0b007a;

		public static int button_padding_vertical_material=0x7f0b007b;

		public static int cardview_compat_inset_shadow=0x7f0b001d;

		public static int cardview_default_elevation=0x7f0b001e;

		public static int cardview_default_radius=0x7f0b001f;

		public static int control_corner_material=0x7f0b0079;

		public static int control_inset_material=0x7f0b007c;

		public static int control_padding_material=0x7f0b007d;

		public static int dashboard_mensagem_erro=0x7f0b00fb;

		public static int default_gap=0x7f0b0020;

		public static int design_appbar_elevation=0x7f0b0008;

		public static int design_fab_border_width=0x7f0b0009;

		public static int design_fab_content_size=0x7f0b000a;

		public static int design_fab_elevation=0x7f0b000b;

		public static int design_fab_size_mini=0x7f0b000c;

		public static int design_fab_size_normal=0x7f0b000d;

		public static int design_fab_translation_z_pressed=0x7f0b000e;

		public static int design_navigation_elevation=0x7f0b000f;

		public static int design_navigation_icon_padding=0x7f0b0010;

		public static int design_navigation_icon_size=0x7f0b0011;

		public static int design_navigation_max_width=0x7f0b0012;

		public static int design_navigation_padding_bottom=0x7f0b0013;

		public static int design_navigation_padding_top_default=0x7f0b0007;

		public static int design_navigation_separator_vertical_padding=0x7f0b0014;

		/**
		 * Entry index 0x0000 is a valid ID, so a zero entry part cannot be used to mean "unset"
		 * for these fields.
		 */
		public static int design_snackbar_action_inline_max_width=0x7f0b0000;

		public static int design_snackbar_background_corner_radius=0x7f0b0001;

		public static int design_snackbar_elevation=0x7f0b0015;

		public static int design_snackbar_extra_spacing_horizontal=0x7f0b0002;

		public static int design_snackbar_max_width=0x7f0b0003;

		public static int design_snackbar_min_width=0x7f0b0004;

		public static int design_snackbar_padding_horizontal=0x7f0b0016;

		public static int design_snackbar_padding_vertical=0x7f0b0017;

		public static int design_snackbar_padding_vertical_2lines=0x7f0b0005;

		public static int design_snackbar_text_size=0x7f0b0018;

		public static int design_tab_max_width=0x7f0b0019;

		public static int design_tab_scrollable_min_width=0x7f0b0006;

		public static int design_tab_text_size=0x7f0b001a;

		public static int design_tab_text_size_2line=0x7f0b001b;

		public static int disabled_alpha_material_dark=0x7f0b0064;

		public static int disabled_alpha_material_light=0x7f0b0065;

		/**
		 * Names sort as text, not as numbers, so dp_1 is followed by dp_10 and dp_100 rather than
		 * by dp_5. The IDs follow a different order: dp_1=0x0082, dp_5=0x0083, dp_8=0x0084,
		 * dp_10=0x0085. Code that walks these fields by name will not see ascending IDs.
		 */
		public static int dp_1=0x7f0b0082;

		public static int dp_10=0x7f0b0085;

		public static int dp_100=0x7f0b00a6;

		public static int dp_11=0x7f0b0086;

		public static int dp_110=0x7f0b00a7;

		public static int dp_12=0x7f0b0087;

		public static int dp_120=0x7f0b00a8;

		public static int dp_130=0x7f0b00a9;

		public static int dp_140=0x7f0b00aa;

		public static int dp_150=0x7f0b00ab;

		public static int dp_16=0x7f0b0088;

		public static int dp_160=0x7f0b00ac;

		public static int dp_170=0x7f0b00ad;

		public static int dp_18=0x7f0b0089;

		public static int dp_180=0x7f0b00ae;

		public static int dp_190=0x7f0b00af;

		public static int dp_20=0x7f0b008a;

		public static int dp_200=0x7f0b00b0;

		public static int dp_210=0x7f0b00b1;

		public static int dp_22=0x7f0b008b;

		public static int dp_220=0x7f0b00b2;

		public static int dp_230=0x7f0b00b3;

		public static int dp_24=0x7f0b008c;

		public static int dp_240=0x7f0b00b4;

		public static int dp_250=0x7f0b00b5;

		public static int dp_26=0x7f0b008d;

		public static int dp_260=0x7f0b00b6;

		public static int dp_270=0x7f0b00b7;

		public static int dp_28=0x7f0b008e;

		public static int dp_280=0x7f0b00b8;

		public static int dp_290=0x7f0b00b9;

		public static int dp_30=0x7f0b008f;

		public static int dp_300=0x7f0b00ba;

		public static int dp_32=0x7f0b0090;

		public static int dp_36=0x7f0b0091;

		public static int dp_40=0x7f0b0092;

		public static int dp_42=0x7f0b0093;

		public static int dp_46=0x7f0b0094;

		public static int dp_48=0x7f0b0095;

		/**
		 * dp_5 appears after dp_48 by name, but its ID 0x0083 sits between dp_1 at 0x0082 and dp_8
		 * at 0x0084.
		 */
		public static int dp_5=0x7f0b0083;

		public static int dp_50=0x7f0b0096;

		public static int dp_52=0x7f0b0097;

		public static int dp_56=0x7f0b0098;

		public static int dp_60=0x7f0b0099;

		public static int dp_62=0x7f0b009a;

		public static int dp_64=0x7f0b009b;

		public static int dp_66=0x7f0b009c;

		public static int dp_70=0x7f0b009d;

		public static int dp_72=0x7f0b009e;

		public static int dp_76=0x7f0b009f;

		public static int dp_8=0x7f0b0084;

		public static int dp_80=0x7f0b00a0;

		/**
		 * dp_82 is 0x00a1 and dp_100 is 0x00a6. The IDs of the dp_ names do increase with the
		 * numeric part of the name, from 0x0082 for dp_1 to 0x00ba for dp_300, but that holds only
		 * for this run of values and is not checked anywhere.
		 */
		public static int dp_82=0x7f0b00a1;

		public static int dp_86=0x7f0b00a2;

		public static int dp_90=0x7f0b00a3;

		public static int dp_92=0x7f0b00a4;

		public static int dp_96=0x7f0b00a5;

		public static int fab_actions_spacing=0x7f0b0104;

		public static int fab_atendimento_three_margin_bottom=0x7f0b0076;

		public static int fab_atendimento_two_margin_bottom=0x7f0b0075;

		public static int fab_icon_size=0x7f0b00fe;

		public static int fab_labels_margin=0x7f0b0105;

		public static int fab_margin=0x7f0b0107;

		public static int fab_one_margin_bottom=0x7f0b0071;

		public static int fab_one_margin_right=0x7f0b0070;

		public static int fab_one_margin_top=0x7f0b0072;

		public static int fab_plus_icon_size=0x7f0b00ff;

		public static int fab_plus_icon_stroke=0x7f0b0100;

		public static int fab_shadow_offset=0x7f0b0101;

		public static int fab_shadow_radius=0x7f0b0102;

		public static int fab_size_mini=0x7f0b00fd;

		public static int fab_size_normal=0x7f0b00fc;

		public static int fab_stroke_width=0x7f0b0103;

		public static int fab_two_margin_bottom=0x7f0b0074;

		public static int fab_two_margin_right=0x7f0b0073;

		public static int fonte_grande=0x7f0b0081;

		public static int fonte_media=0x7f0b0080;

		public static int fonte_pequena=0x7f0b007f;

		public static int highlight_alpha_material_colored=0x7f0b0066;

		public static int highlight_alpha_material_dark=0x7f0b0067;

		public static int highlight_alpha_material_light=0x7f0b0068;

		public static int img_rota_local_list=0x7f0b0106;

		public static int item_touch_helper_max_drag_scroll_per_frame=0x7f0b001c;

		public static int menuChildSize=0x7f0b00f3;

		public static int menuFromDegrees=0x7f0b00f1;

		public static int menuToDegrees=0x7f0b00f2;

		public static int notification_large_icon_height=0x7f0b0069;

		public static int notification_large_icon_width=0x7f0b006a;

		public static int notification_subtext_size=0x7f0b006b;

		public static int pedido_card_table_padding=0x7f0b00fa;

		public static int pedido_img_produto=0x7f0b00f4;

		public static int pedido_input_quantidade_size=0x7f0b00f9;

		public static int pedido_txt_grande=0x7f0b00f8;

		public static int pedido_txt_medio=0x7f0b00f7;

		public static int pedido_txt_pequeno=0x7f0b00f6;

		public static int pedido_txt_tabs=0x7f0b00f5;

		/**
		 * The sp_ IDs continue straight on from the dp_ block: dp_300 is 0x00ba and sp_10 is
		 * 0x00bb. Inserting an entry into either block shifts every index after it, so all these
		 * values have to be taken together from one build of the resources, never edited one at a
		 * time.
		 */
		public static int sp_10=0x7f0b00bb;

		public static int sp_100=0x7f0b00dc;

		public static int sp_11=0x7f0b00bc;

		public static int sp_110=0x7f0b00dd;

		public static int sp_12=0x7f0b00bd;

		public static int sp_120=0x7f0b00de;

		public static int sp_130=0x7f0b00df;

		public static int sp_14=0x7f0b00be;

		public static int sp_140=0x7f0b00e0;

		public static int sp_150=0x7f0b00e1;

		public static int sp_16=0x7f0b00bf;

		public static int sp_160=0x7f0b00e2;

		public static int sp_170=0x7f0b00e3;

		public static int sp_18=0x7f0b00c0;

		public static int sp_180=0x7f0b00e4;

		public static int sp_190=0x7f0b00e5;

		public static int sp_20=0x7f0b00c1;

		public static int sp_200=0x7f0b00e6;

		public static int sp_210=0x7f0b00e7;

		public static int sp_22=0x7f0b00c2;

		public static int sp_220=0x7f0b00e8;

		public static int sp_230=0x7f0b00e9;

		public static int sp_24=0x7f0b00c3;

		public static int sp_240=0x7f0b00ea;

		public static int sp_250=0x7f0b00eb;

		public static int sp_26=0x7f0b00c4;

		public static int sp_260=0x7f0b00ec;

		public static int sp_270=0x7f0b00ed;

		public static int sp_28=0x7f0b00c5;

		public static int sp_280=0x7f0b00ee;

		public static int sp_290=0x7f0b00ef;

		public static int sp_30=0x7f0b00c6;

		public static int sp_300=0x7f0b00f0;

		public static int sp_32=0x7f0b00c7;

		public static int sp_36=0x7f0b00c8;

		public static int sp_40=0x7f0b00c9;

		public static int sp_42=0x7f0b00ca;

		public static int sp_46=0x7f0b00cb;

		public static int sp_50=0x7f0b00cc;

		public static int sp_52=0x7f0b00cd;

		public static int sp_56=0x7f0b00ce;

		public static int sp_60=0x7f0b00cf;

		public static int sp_62=0x7f0b00d0;

		public static int sp_64=0x7f0b00d1;

		public static int sp_66=0x7f0b00d2;

		public static int sp_70=0x7f0b00d3;

		public static int sp_72=0x7f0b00d4;

		public static int sp_76=0x7f0b00d5;

		public static int sp_80=0x7f0b00d6;

		public static int sp_82=0x7f0b00d7;

		public static int sp_86=0x7f0b00d8;

		public static int sp_90=0x7f0b00d9;

		public static int sp_92=0x7f0b00da;

		public static int sp_96=0x7f0b00db;

		/**
		 * Entry 0x007e sits between control_padding_material at 0x007d and fonte_pequena at
		 * 0x007f, which confirms that IDs are not assigned in the order the names are listed.
		 */
		public static int toolbar_inferior_altura=0x7f0b007e;
	}
}
