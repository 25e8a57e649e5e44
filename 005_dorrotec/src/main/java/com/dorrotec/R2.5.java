package com.dorrotec;

/**
 * Holds only the nested id table, whose members are all static. Entries are read by name, e.g.
 * R2.drawable.ic_filter, without an instance.
 */
public final class R2 {

    /**
     * These fields are not final, so they are not compile-time constants. They cannot appear as
     * switch case labels or annotation element values, and each use reads the field at run time
     * instead of a copy folded in by javac. Neither final nor volatile, an assignment to one has
     * no visibility guarantee for other threads.
     */
    public static final class drawable {
        /**
         * Values run one apart in the ASCII order of the field names, from 0x7f0201f7 here to
         * 0x7f02037c on the last entry. That is 0x37c - 0x1f7 + 1 = 390 entries with no gap. A
         * name added between two existing ones has no free value unless every later entry moves up
         * by one.
         */
        public static int ic_faturado_dp48                    = 0x7f0201f7;
        public static int ic_faturado_dp72                    = 0x7f0201f8;
        public static int ic_faturado_dp96                    = 0x7f0201f9;
        public static int ic_file_document_black_24dp         = 0x7f0201fa;
        public static int ic_file_document_error_24dp         = 0x7f0201fb;
        public static int ic_file_document_grey600_24dp       = 0x7f0201fc;
        public static int ic_file_document_white_24dp         = 0x7f0201fd;
        public static int ic_file_plus_white_24dp             = 0x7f0201fe;
        /**
         * The step to the next entry carries across a byte of the low 16 bits: 0x7f0201ff + 1 =
         * 0x7f020200. The leading 0x7f02 is the same on every entry in this class, and only the
         * low 16 bits change.
         */
        public static int ic_filter                           = 0x7f0201ff;
        public static int ic_filter_grey600_18dp              = 0x7f020200;
        public static int ic_filter_list_white_24dp           = 0x7f020201;
        public static int ic_flag_amarela                     = 0x7f020202;
        public static int ic_flag_verde                       = 0x7f020203;
        public static int ic_flag_vermelho                    = 0x7f020204;
        public static int ic_flex_saldo_negativo              = 0x7f020205;
        public static int ic_flex_saldo_positivo              = 0x7f020206;
        public static int ic_floatingactionbutton_star        = 0x7f020207;
        /**
         * A digit sorts below '_', so ic_fullscreen_exit_grey600_18dp (0x7f020208) comes before
         * ic_fullscreen_exit_grey_36dp (0x7f020209).
         */
        public static int ic_fullscreen_exit_grey600_18dp     = 0x7f020208;
        public static int ic_fullscreen_exit_grey_36dp        = 0x7f020209;
        public static int ic_fullscreen_grey600_18dp          = 0x7f02020a;
        public static int ic_fullscreen_grey_36dp             = 0x7f02020b;
        public static int ic_gps                              = 0x7f02020c;
        public static int ic_grade_grey_36dp                  = 0x7f02020d;
        public static int ic_gray_imagem_placeholder_dp100    = 0x7f02020e;
        public static int ic_green_img                        = 0x7f02020f;
        public static int ic_green_img_add                    = 0x7f020210;
        public static int ic_green_lancamento                 = 0x7f020211;
        public static int ic_grid_grey600_18dp                = 0x7f020212;
        public static int ic_grid_grey600_24dp                = 0x7f020213;
        public static int ic_grid_grey600_36dp                = 0x7f020214;
        public static int ic_grid_grey600_48dp                = 0x7f020215;
        public static int ic_help_circle_grey600_24dp         = 0x7f020216;
        public static int ic_help_circle_white_24dp           = 0x7f020217;
        public static int ic_help_grey600_36dp                = 0x7f020218;
        public static int ic_history_grey_36dp                = 0x7f020219;
        public static int ic_home_black                       = 0x7f02021a;
        public static int ic_home_grey_36dp                   = 0x7f02021b;
        public static int ic_home_white                       = 0x7f02021c;
        public static int ic_icon_envelope                    = 0x7f02021d;
        public static int ic_icon_exportado                   = 0x7f02021e;
        public static int ic_icon_ponto                       = 0x7f02021f;
        public static int ic_icon_relogio                     = 0x7f020220;
        public static int ic_idioma_white                     = 0x7f020221;
        public static int ic_image                            = 0x7f020222;
        public static int ic_image_album_grey600_18dp         = 0x7f020223;
        public static int ic_image_album_grey600_24dp         = 0x7f020224;
        public static int ic_image_album_grey600_36dp         = 0x7f020225;
        public static int ic_image_album_grey600_48dp         = 0x7f020226;
        public static int ic_imagem_indisponivel              = 0x7f020227;
        public static int ic_imposto_calcular                 = 0x7f020228;
        public static int ic_info_black_24dp                  = 0x7f020229;
        public static int ic_info_error_24dp                  = 0x7f02022a;
        public static int ic_info_gray_24dp                   = 0x7f02022b;
        public static int ic_info_white_24dp                  = 0x7f02022c;
        public static int ic_informacao_black_32x32           = 0x7f02022d;
        public static int ic_information_variant_grey600_48dp = 0x7f02022e;
        public static int ic_iniciar                          = 0x7f02022f;
        public static int ic_input_calendario                 = 0x7f020230;
        public static int ic_input_monetario                  = 0x7f020231;
        public static int ic_input_percentual                 = 0x7f020232;
        public static int ic_input_quantidade                 = 0x7f020233;
        public static int ic_input_relogio                    = 0x7f020234;
        public static int ic_input_search                     = 0x7f020235;
        public static int ic_insert_element                   = 0x7f020236;
        public static int ic_invoice_24dp                     = 0x7f020237;
        public static int ic_justificar_menu_rota             = 0x7f020238;
        public static int ic_justificar_rota                  = 0x7f020239;
        public static int ic_justificativa_realizada          = 0x7f02023a;
        public static int ic_kgeography                       = 0x7f02023b;
        public static int ic_lancamento_36dp                  = 0x7f02023c;
        public static int ic_lancamento_grey_36dp             = 0x7f02023d;
        public static int ic_leaf_white_24dp                  = 0x7f02023e;
        public static int ic_list_black_24dp                  = 0x7f02023f;
        public static int ic_list_error_24dp                  = 0x7f020240;
        public static int ic_list_gray_24dp                   = 0x7f020241;
        public static int ic_list_more                        = 0x7f020242;
        public static int ic_list_more_selected               = 0x7f020243;
        public static int ic_list_white_24dp                  = 0x7f020244;
        public static int ic_local                            = 0x7f020245;
        public static int ic_local_edicao                     = 0x7f020246;
        public static int ic_local_inativo                    = 0x7f020247;
        public static int ic_local_library_black_36dp         = 0x7f020248;
        public static int ic_local_library_grey_36dp          = 0x7f020249;
        public static int ic_local_library_white_36dp         = 0x7f02024a;
        public static int ic_local_offer_black_36dp           = 0x7f02024b;
        public static int ic_local_offer_grey_36dp            = 0x7f02024c;
        public static int ic_local_offer_white_36dp           = 0x7f02024d;
        public static int ic_local_parceiro                   = 0x7f02024e;
        public static int ic_map_bandeira                     = 0x7f02024f;
        public static int ic_map_black_24dp                   = 0x7f020250;
        public static int ic_map_error_24dp                   = 0x7f020251;
        public static int ic_map_grey600_24dp                 = 0x7f020252;
        public static int ic_map_legend_grey600_36dp          = 0x7f020253;
        public static int ic_map_legend_white_24dp            = 0x7f020254;
        public static int ic_map_marker_blue                  = 0x7f020255;
        public static int ic_map_marker_disabled              = 0x7f020256;
        public static int ic_map_marker_off_white_24dp        = 0x7f020257;
        public static int ic_map_marker_radius_white_24dp     = 0x7f020258;
        public static int ic_map_marker_white_24dp            = 0x7f020259;
        public static int ic_map_navigation                   = 0x7f02025a;
        public static int ic_map_no_navigation                = 0x7f02025b;
        public static int ic_map_pin                          = 0x7f02025c;
        public static int ic_map_pin_medio                    = 0x7f02025d;
        public static int ic_map_pin_novo_amarelo             = 0x7f02025e;
        public static int ic_map_pin_novo_amarelo_chegada     = 0x7f02025f;
        public static int ic_map_pin_novo_amarelo_largada     = 0x7f020260;
        public static int ic_map_pin_novo_azul                = 0x7f020261;
        public static int ic_map_pin_novo_verde               = 0x7f020262;
        public static int ic_map_pin_novo_verde_chegada       = 0x7f020263;
        public static int ic_map_pin_novo_verde_largada       = 0x7f020264;
        public static int ic_map_pin_novo_vermelho            = 0x7f020265;
        public static int ic_map_pin_novo_vermelho_chegada    = 0x7f020266;
        public static int ic_map_pin_novo_vermelho_largada    = 0x7f020267;
        public static int ic_map_pin_pequeno                  = 0x7f020268;
        public static int ic_map_pin_verde                    = 0x7f020269;
        public static int ic_map_white_24dp                   = 0x7f02026a;
        public static int ic_mapeamento_ponto_central         = 0x7f02026b;
        public static int ic_maps_dp24                        = 0x7f02026c;
        public static int ic_mark_ruptura                     = 0x7f02026d;
        public static int ic_medium_anterior                  = 0x7f02026e;
        public static int ic_medium_list_expandable_closed    = 0x7f02026f;
        public static int ic_medium_list_expandable_opened    = 0x7f020270;
        public static int ic_medium_proximo                   = 0x7f020271;
        public static int ic_mensagem_lida                    = 0x7f020272;
        /**
         * A name that is a prefix of another sorts first: ic_menu is 0x7f020273 and
         * ic_menu_adicionar is 0x7f020274.
         */
        public static int ic_menu                             = 0x7f020273;
        public static int ic_menu_adicionar                   = 0x7f020274;
        public static int ic_menu_atendimento_finalizar       = 0x7f020275;
        public static int ic_menu_camera                      = 0x7f020276;
        public static int ic_menu_circular_acao               = 0x7f020277;
        public static int ic_menu_circular_agricola           = 0x7f020278;
        public static int ic_menu_circular_botao              = 0x7f020279;
        public static int ic_menu_circular_cadastro_cliente   = 0x7f02027a;
        public static int ic_menu_circular_concorrencia       = 0x7f02027b;
        public static int ic_menu_circular_estoque            = 0x7f02027c;
        public static int ic_menu_circular_expandido          = 0x7f02027d;
        public static int ic_menu_circular_informacao         = 0x7f02027e;
        public static int ic_menu_circular_listagem           = 0x7f02027f;
        public static int ic_menu_circular_pedido             = 0x7f020280;
        public static int ic_menu_circular_pesquisa           = 0x7f020281;
        public static int ic_menu_circular_plus               = 0x7f020282;
        public static int ic_menu_circular_retraido           = 0x7f020283;
        public static int ic_menu_circular_ruptura            = 0x7f020284;
        public static int ic_menu_circular_sugestao           = 0x7f020285;
        public static int ic_menu_circular_tag                = 0x7f020286;
        public static int ic_menu_cota                        = 0x7f020287;
        public static int ic_menu_entrega                     = 0x7f020288;
        public static int ic_menu_estoque                     = 0x7f020289;
        public static int ic_menu_flex                        = 0x7f02028a;
        public static int ic_menu_grey_36dp                   = 0x7f02028b;
        public static int ic_menu_historico_vendas_nf         = 0x7f02028c;
        public static int ic_menu_impressora                  = 0x7f02028d;
        public static int ic_menu_logo                        = 0x7f02028e;
        public static int ic_menu_mapa_exibicao               = 0x7f02028f;
        public static int ic_menu_mapa_satelite               = 0x7f020290;
        public static int ic_menu_mapa_satelite_old           = 0x7f020291;
        public static int ic_menu_mensagem_assinatura         = 0x7f020292;
        public static int ic_menu_mensagem_caixa_entrada      = 0x7f020293;
        public static int ic_menu_mensagem_caixa_entrada_white    = 0x7f020294;
        public static int ic_menu_mensagem_caixa_entrada_white_24 = 0x7f020295;
        public static int ic_menu_mensagem_caixa_saida            = 0x7f020296;
        public static int ic_menu_mensagem_caixa_saida_white      = 0x7f020297;
        public static int ic_menu_mensagem_caixa_saida_white_24   = 0x7f020298;
        public static int ic_menu_mensagem_enviar                 = 0x7f020299;
        public static int ic_menu_mensagem_nova                   = 0x7f02029a;
        public static int ic_menu_mensagem_nova_white             = 0x7f02029b;
        public static int ic_menu_mensagem_nova_white_24          = 0x7f02029c;
        public static int ic_menu_mensagem_responder              = 0x7f02029d;
        public static int ic_menu_mensagem_responder_white        = 0x7f02029e;
        public static int ic_menu_mix                             = 0x7f02029f;
        public static int ic_menu_onde_estou                      = 0x7f0202a0;
        public static int ic_menu_pacote                          = 0x7f0202a1;
        public static int ic_menu_parcela                         = 0x7f0202a2;
        public static int ic_menu_pedido_complemento              = 0x7f0202a3;
        public static int ic_menu_relatorio_dinamico              = 0x7f0202a4;
        public static int ic_menu_remover                         = 0x7f0202a5;
        public static int ic_menu_rota                            = 0x7f0202a6;
        public static int ic_menu_sair                            = 0x7f0202a7;
        public static int ic_menu_salvar                          = 0x7f0202a8;
        public static int ic_menu_search_white                    = 0x7f0202a9;
        public static int ic_menu_segmento                        = 0x7f0202aa;
        public static int ic_menu_suporte_qion                    = 0x7f0202ab;
        public static int ic_menu_suporte_qion_dp24               = 0x7f0202ac;
        public static int ic_menu_viagem_adiantamento             = 0x7f0202ad;
        public static int ic_menu_viagem_atendimento              = 0x7f0202ae;
        public static int ic_menu_viagem_despesa                  = 0x7f0202af;
        public static int ic_menu_viagem_percurso                 = 0x7f0202b0;
        public static int ic_menu_voltar                          = 0x7f0202b1;
        public static int ic_menu_white                           = 0x7f0202b2;
        public static int ic_mic                                  = 0x7f0202b3;
        public static int ic_mode_edit_grey600_18dp            = 0x7f0202b4;
        public static int ic_mono_aceitar                     = 0x7f0202b5;
        public static int ic_mono_add_contato                 = 0x7f0202b6;
        public static int ic_mono_add_local                   = 0x7f0202b7;
        public static int ic_mono_add_projeto_agricola        = 0x7f0202b8;
        public static int ic_mono_add_projeto_agricola_branco = 0x7f0202b9;
        public static int ic_mono_add_projeto_agricola_branco_24 = 0x7f0202ba;
        public static int ic_mono_addimagem_24dp              = 0x7f0202bb;
        public static int ic_mono_adicionar                   = 0x7f0202bc;
        public static int ic_mono_ajuda_dp24                  = 0x7f0202bd;
        public static int ic_mono_android                     = 0x7f0202be;
        public static int ic_mono_anexo_24dp                  = 0x7f0202bf;
        public static int ic_mono_aplicaca                    = 0x7f0202c0;
        public static int ic_mono_aplicacoes_dp24             = 0x7f0202c1;
        public static int ic_mono_aplicar                     = 0x7f0202c2;
        public static int ic_mono_apresentacao_dp24           = 0x7f0202c3;
        public static int ic_mono_aprovada_dp24               = 0x7f0202c4;
        public static int ic_mono_arealocal                   = 0x7f0202c5;
        public static int ic_mono_assinatura_24dp             = 0x7f0202c6;
        public static int ic_mono_avancar_dp24                = 0x7f0202c7;
        public static int ic_mono_blue_pessoa                 = 0x7f0202c8;
        public static int ic_mono_buscando_pontos             = 0x7f0202c9;
        public static int ic_mono_buscando_pontos_dp24        = 0x7f0202ca;
        public static int ic_mono_caixa_produto               = 0x7f0202cb;
        public static int ic_mono_calendario_relogio          = 0x7f0202cc;
        public static int ic_mono_calendario_sem_nro          = 0x7f0202cd;
        public static int ic_mono_camera                      = 0x7f0202ce;
        public static int ic_mono_caminhao_seta               = 0x7f0202cf;
        public static int ic_mono_campanha_dp24               = 0x7f0202d0;
        public static int ic_mono_cancelada_dp24              = 0x7f0202d1;
        public static int ic_mono_cancelar                    = 0x7f0202d2;
        public static int ic_mono_cartao_credito              = 0x7f0202d3;
        public static int ic_mono_carteira                    = 0x7f0202d4;
        public static int ic_mono_catalogo                    = 0x7f0202d5;
        public static int ic_mono_catalogo_branco             = 0x7f0202d6;
        public static int ic_mono_catalogo_branco_24          = 0x7f0202d7;
        public static int ic_mono_chamada                     = 0x7f0202d8;
        public static int ic_mono_cliente_dp72                = 0x7f0202d9;
        public static int ic_mono_clonar_dp24                 = 0x7f0202da;
        public static int ic_mono_colapse_dp24                = 0x7f0202db;
        public static int ic_mono_complemento_dp24            = 0x7f0202dc;
        public static int ic_mono_confirmar_dp24              = 0x7f0202dd;
        public static int ic_mono_consulta_preco              = 0x7f0202de;
        /**
         * ic_mono_consulta_preco (0x7f0202de) precedes ic_mono_consultadevenda (0x7f0202df)
         * because '_' is below 'd', although both share the prefix ic_mono_consulta.
         */
        public static int ic_mono_consultadevenda             = 0x7f0202df;
        public static int ic_mono_consultapreco               = 0x7f0202e0;
        public static int ic_mono_consultapreco_36dp          = 0x7f0202e1;
        public static int ic_mono_contato_60dp                = 0x7f0202e2;
        public static int ic_mono_contestada_dp24             = 0x7f0202e3;
        public static int ic_mono_continuar_dp24              = 0x7f0202e4;
        public static int ic_mono_convites_pendentes          = 0x7f0202e5;
        public static int ic_mono_copiar                      = 0x7f0202e6;
        public static int ic_mono_croqui_dp24                 = 0x7f0202e7;
        public static int ic_mono_dashboard_dp24              = 0x7f0202e8;
        public static int ic_mono_despertador                 = 0x7f0202e9;
        public static int ic_mono_duas_pessoas                = 0x7f0202ea;
        public static int ic_mono_editar                      = 0x7f0202eb;
        public static int ic_mono_editar_24dp                 = 0x7f0202ec;
        public static int ic_mono_envelope                    = 0x7f0202ed;
        public static int ic_mono_erp                         = 0x7f0202ee;
        public static int ic_mono_escalonado_dp24             = 0x7f0202ef;
        public static int ic_mono_estimativa                  = 0x7f0202f0;
        public static int ic_mono_estimativas_dp24            = 0x7f0202f1;
        public static int ic_mono_estimativas_dp48            = 0x7f0202f2;
        public static int ic_mono_estrela_24dp                = 0x7f0202f3;
        public static int ic_mono_exibir                      = 0x7f0202f4;
        public static int ic_mono_expand_dp24                 = 0x7f0202f5;
        public static int ic_mono_exportado                   = 0x7f0202f6;
        public static int ic_mono_exportado_verde             = 0x7f0202f7;
        public static int ic_mono_exportar                    = 0x7f0202f8;
        public static int ic_mono_fechar_dp24                 = 0x7f0202f9;
        public static int ic_mono_filtrar_dp24                = 0x7f0202fa;
        public static int ic_mono_financeiro                  = 0x7f0202fb;
        public static int ic_mono_financeiro_36dp             = 0x7f0202fc;
        public static int ic_mono_financiamento_dp24          = 0x7f0202fd;
        public static int ic_mono_folha                       = 0x7f0202fe;
        public static int ic_mono_folha_36dp                  = 0x7f0202ff;
        public static int ic_mono_gps_ativo_dp24              = 0x7f020300;
        public static int ic_mono_gps_inativo_dp24            = 0x7f020301;
        public static int ic_mono_gravar                      = 0x7f020302;
        public static int ic_mono_gravar_dp24                 = 0x7f020303;
        public static int ic_mono_help_dp24                   = 0x7f020304;
        public static int ic_mono_hide_dp24                   = 0x7f020305;
        public static int ic_mono_historico_produto           = 0x7f020306;
        public static int ic_mono_historicodevenda            = 0x7f020307;
        public static int ic_mono_historicodevenda_36dp       = 0x7f020308;
        public static int ic_mono_historicovenda              = 0x7f020309;
        public static int ic_mono_home                        = 0x7f02030a;
        public static int ic_mono_imagem                      = 0x7f02030b;
        public static int ic_mono_imagem_dp24                 = 0x7f02030c;
        public static int ic_mono_img                         = 0x7f02030d;
        public static int ic_mono_img_add                     = 0x7f02030e;
        public static int ic_mono_img_big                     = 0x7f02030f;
        public static int ic_mono_importar                    = 0x7f020310;
        public static int ic_mono_importar_dp24               = 0x7f020311;
        public static int ic_mono_imprimir                    = 0x7f020312;
        public static int ic_mono_imprimir_dp24               = 0x7f020313;
        public static int ic_mono_info                        = 0x7f020314;
        public static int ic_mono_info_24dp                   = 0x7f020315;
        public static int ic_mono_justificar_dp24             = 0x7f020316;
        public static int ic_mono_lead_dp36                   = 0x7f020317;
        public static int ic_mono_mapear                      = 0x7f020318;
        public static int ic_mono_mapear_dp24                 = 0x7f020319;
        public static int ic_mono_menu_agenda_dp36            = 0x7f02031a;
        public static int ic_mono_menu_dp24                   = 0x7f02031b;
        public static int ic_mono_menu_pesquisa_dp36          = 0x7f02031c;
        public static int ic_mono_menu_relatorio_dp36         = 0x7f02031d;
        public static int ic_mono_menu_sair_dp36              = 0x7f02031e;
        public static int ic_mono_mix_tipologia_dp24          = 0x7f02031f;
        public static int ic_mono_mix_usual_dp24              = 0x7f020320;
        public static int ic_mono_mix_valor_dp24              = 0x7f020321;
        public static int ic_mono_moedas                      = 0x7f020322;
        public static int ic_mono_monetario                   = 0x7f020323;
        /**
         * ic_mono_monetario2 (0x7f020324) sorts before ic_mono_monetario_plus (0x7f020325) because
         * '2' (0x32) is below '_' (0x5F). New names must follow the same byte order to keep the
         * values ascending.
         */
        public static int ic_mono_monetario2                  = 0x7f020324;
        public static int ic_mono_monetario_plus              = 0x7f020325;
        public static int ic_mono_monetario_plus_branco       = 0x7f020326;
        public static int ic_mono_monetario_plus_branco_24    = 0x7f020327;
        public static int ic_mono_monetario_verde             = 0x7f020328;
        public static int ic_mono_mover_para_cima_dp24        = 0x7f020329;
        public static int ic_mono_negativo                    = 0x7f02032a;
        public static int ic_mono_notafiscal                  = 0x7f02032b;
        public static int ic_mono_observacao                  = 0x7f02032c;
        public static int ic_mono_ocorrencia                  = 0x7f02032d;
        public static int ic_mono_ocorrencias_dp24            = 0x7f02032e;
        public static int ic_mono_ocorrencias_dp48            = 0x7f02032f;
        public static int ic_mono_oportunidade_dp36           = 0x7f020330;
        public static int ic_mono_pasta                       = 0x7f020331;
        public static int ic_mono_pasta_aberta_dp24           = 0x7f020332;
        public static int ic_mono_pasta_dp24                  = 0x7f020333;
        public static int ic_mono_pedido                      = 0x7f020334;
        public static int ic_mono_pedido_dp36                 = 0x7f020335;
        public static int ic_mono_pendente_dp24               = 0x7f020336;
        public static int ic_mono_pesquisa_dp24               = 0x7f020337;
        public static int ic_mono_pesquisar_dp24              = 0x7f020338;
        public static int ic_mono_pessoa                      = 0x7f020339;
        /**
         * '_' (0x5F) sorts below every lowercase letter, so ic_mono_pessoa_dark_big (0x7f02033a)
         * comes before ic_mono_pessoas (0x7f02033b).
         */
        public static int ic_mono_pessoa_dark_big             = 0x7f02033a;
        public static int ic_mono_pessoas                     = 0x7f02033b;
        public static int ic_mono_play                        = 0x7f02033c;
        public static int ic_mono_ponto                       = 0x7f02033d;
        public static int ic_mono_ponto_gps_bem_dp24          = 0x7f02033e;
        public static int ic_mono_pontocentral                = 0x7f02033f;
        public static int ic_mono_pontogps                    = 0x7f020340;
        public static int ic_mono_pontos_capturados_dp24      = 0x7f020341;
        public static int ic_mono_pontosede                   = 0x7f020342;
        public static int ic_mono_positivacao                 = 0x7f020343;
        public static int ic_mono_positivacao_b               = 0x7f020344;
        public static int ic_mono_positivo                    = 0x7f020345;
        public static int ic_mono_precos                      = 0x7f020346;
        public static int ic_mono_producao                    = 0x7f020347;
        public static int ic_mono_produto_36dp                = 0x7f020348;
        public static int ic_mono_profissional                = 0x7f020349;
        public static int ic_mono_recomendacao                = 0x7f02034a;
        public static int ic_mono_recomendacoes_dp24          = 0x7f02034b;
        public static int ic_mono_recomendar                  = 0x7f02034c;
        public static int ic_mono_recorrencia_dp24            = 0x7f02034d;
        public static int ic_mono_recusar                     = 0x7f02034e;
        /**
         * Entries are kept by exact name, including this spelling. ic_mono_reflesh (0x7f02034f)
         * and ic_mono_refresh_dp24 (0x7f020350) are two separate ids, ordered by 'l' before 'r'.
         */
        public static int ic_mono_reflesh                     = 0x7f02034f;
        public static int ic_mono_refresh_dp24                = 0x7f020350;
        public static int ic_mono_relatorio                   = 0x7f020351;
        public static int ic_mono_relatorio_dp24              = 0x7f020352;
        public static int ic_mono_remover                     = 0x7f020353;
        public static int ic_mono_remover_dp24                = 0x7f020354;
        public static int ic_mono_remover_licenca_dp36        = 0x7f020355;
        public static int ic_mono_reprovada_dp24              = 0x7f020356;
        public static int ic_mono_responder_pesquisa          = 0x7f020357;
        public static int ic_mono_resumo_dp24                 = 0x7f020358;
        public static int ic_mono_saldo                       = 0x7f020359;
        public static int ic_mono_search                      = 0x7f02035a;
        public static int ic_mono_search_add                  = 0x7f02035b;
        public static int ic_mono_sem_mapeamento_dp24         = 0x7f02035c;
        public static int ic_mono_semente_dp24                = 0x7f02035d;
        public static int ic_mono_servico                     = 0x7f02035e;
        public static int ic_mono_servicos_dp24               = 0x7f02035f;
        public static int ic_mono_servicos_dp48               = 0x7f020360;
        public static int ic_mono_share                       = 0x7f020361;
        public static int ic_mono_stop                        = 0x7f020362;
        public static int ic_mono_stop_24dp                   = 0x7f020363;
        public static int ic_mono_subtrair                    = 0x7f020364;
        public static int ic_mono_sugestao_dp24               = 0x7f020365;
        public static int ic_mono_tesoura                     = 0x7f020366;
        public static int ic_mono_tesoura_verde               = 0x7f020367;
        public static int ic_mono_torre                       = 0x7f020368;
        public static int ic_mono_torre_verde                 = 0x7f020369;
        public static int ic_mono_transferencia               = 0x7f02036a;
        public static int ic_mono_transferir                  = 0x7f02036b;
        public static int ic_mono_visao_360_dp24              = 0x7f02036c;
        public static int ic_mono_voltar                      = 0x7f02036d;
        public static int ic_mono_voltar_dp24                 = 0x7f02036e;
        public static int ic_mono_web                         = 0x7f02036f;
        public static int ic_mono_windows                     = 0x7f020370;
        public static int ic_more_vert_grey600_18dp           = 0x7f020371;
        public static int ic_more_vert_grey_18dp              = 0x7f020372;
        public static int ic_more_vert_grey_36dp              = 0x7f020373;
        public static int ic_navegargps_menu_rota             = 0x7f020374;
        public static int ic_navegargps_rota                  = 0x7f020375;
        public static int ic_negativacao                      = 0x7f020376;
        public static int ic_negativacao_medio                = 0x7f020377;
        public static int ic_negativo                         = 0x7f020378;
        public static int ic_nota_fiscal_nota_fiscal          = 0x7f020379;
        public static int ic_ocorrencia_desselecionar_todos   = 0x7f02037a;
        public static int ic_ocorrencia_selecionar_todos      = 0x7f02037b;
        /**
         * Last entry: 0x7f02037c = 2130838396. Every value in the class is a positive int, because
         * the top byte 0x7f keeps the sign bit clear. The first entry is 0x7f0201f7 = 2130838007,
         * and none of them is 0.
         */
        public static int ic_open_in_new                      = 0x7f02037c;
    }

}
