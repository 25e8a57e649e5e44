package com.dorrotec;

/**
 * Holds integer identifiers grouped by nested class and read as R2.drawable.name. Being final, the
 * class cannot be subclassed. No instance holds any state, since every member shown is static.
 */
public final class R2 {
    /**
     * Every value in this class shares the upper bits 0x7f02 and differs only in its low 16 bits.
     * The values run from 0x7f02037d to 0x7f0204fd, which is 385 entries with no gaps. They rise
     * by exactly one per field, in ascending order of field name. Anyone editing by hand must keep
     * these values unique. Two names with the same value could not be told apart by any code that
     * compares identifiers.
     */
    public static final class drawable {
        /**
         * The fields are public static but not final, so none of them is a compile-time constant.
         * That has two consequences. First, they cannot be used as case labels in a switch
         * statement, so code that branches on them needs if/else chains. Second, callers read the
         * current value at run time rather than a copy inlined at compile time. Any code can
         * reassign these fields, and every later reader would see the new value.
         */
        public static int ic_open_in_new_grey600_36dp=0x7f02037d;
        public static int ic_pacote=0x7f02037e;
        public static int ic_page_indicator_off=0x7f02037f;
        public static int ic_page_indicator_on=0x7f020380;
        public static int ic_parar=0x7f020381;
        public static int ic_parceiro_edicao=0x7f020382;
        public static int ic_pausar=0x7f020383;
        public static int ic_pause_grey600_48dp=0x7f020384;
        public static int ic_pause_grey_36dp=0x7f020385;
        public static int ic_pause_white_48dp=0x7f020386;
        public static int ic_pedido_adicionar=0x7f020387;
        public static int ic_pedido_clone=0x7f020388;
        public static int ic_pedido_corte=0x7f020389;
        public static int ic_pedido_divergencia=0x7f02038a;
        public static int ic_pedido_giro=0x7f02038b;
        public static int ic_pedido_inserir=0x7f02038c;
        public static int ic_pedido_item_carrinho=0x7f02038d;
        public static int ic_pedido_item_carrinho_modificado=0x7f02038e;
        public static int ic_pedido_lancamento=0x7f02038f;
        public static int ic_pedido_lancamento_marcador=0x7f020390;
        public static int ic_pedido_lancamento_mono=0x7f020391;
        public static int ic_pedido_lucratividade=0x7f020392;
        public static int ic_pedido_menu_cota=0x7f020393;
        public static int ic_pedido_menu_imagem=0x7f020394;
        public static int ic_pedido_menu_produto=0x7f020395;
        public static int ic_pedido_modificar=0x7f020396;
        public static int ic_pedido_oferta=0x7f020397;
        public static int ic_pedido_oferta_marcador=0x7f020398;
        public static int ic_pedido_oferta_mono=0x7f020399;
        public static int ic_pedido_relacionar=0x7f02039a;
        public static int ic_pedido_remover=0x7f02039b;
        public static int ic_pedido_rota=0x7f02039c;
        public static int ic_pedido_subtrair=0x7f02039d;
        public static int ic_pedido_sugestao=0x7f02039e;
        public static int ic_pedido_sugestao_historico=0x7f02039f;
        public static int ic_pedido_sugestao_historico_mono=0x7f0203a0;
        public static int ic_pedido_sugestao_marcador=0x7f0203a1;
        public static int ic_pedido_sugestao_mono=0x7f0203a2;
        public static int ic_pedido_todos=0x7f0203a3;
        public static int ic_pedido_todos_mono=0x7f0203a4;
        public static int ic_pedido_transmitido_off=0x7f0203a5;
        public static int ic_pedido_transmitido_off_medio=0x7f0203a6;
        public static int ic_pedido_transmitido_on=0x7f0203a7;
        public static int ic_pedido_transmitido_on_medio=0x7f0203a8;
        public static int ic_pencil=0x7f0203a9;
        /**
         * The size suffixes 18, 24, 36, 48, 72 and 96 all have two digits. For that reason their
         * name order matches their numeric order here, and each size is one above the previous,
         * from 0x7f0203aa to 0x7f0203af. A three-digit size such as dp120 would sort before dp18
         * and break that match.
         */
        public static int ic_pendente_dp18=0x7f0203aa;
        public static int ic_pendente_dp24=0x7f0203ab;
        public static int ic_pendente_dp36=0x7f0203ac;
        public static int ic_pendente_dp48=0x7f0203ad;
        /**
         * Both sizes here have two digits, so dp72 sorts before dp96 by name and by number alike.
         */
        public static int ic_pendente_dp72=0x7f0203ae;
        public static int ic_pendente_dp96=0x7f0203af;
        public static int ic_percurso_black_24dp=0x7f0203b0;
        public static int ic_percurso_error_24dp=0x7f0203b1;
        public static int ic_percurso_grey_24dp=0x7f0203b2;
        public static int ic_percurso_white_24dp=0x7f0203b3;
        public static int ic_perm_phone_msg=0x7f0203b4;
        public static int ic_person_grey600_36dp=0x7f0203b5;
        public static int ic_pesquisa_mercado=0x7f0203b6;
        public static int ic_pesquisar=0x7f0203b7;
        public static int ic_pesquisar_medio=0x7f0203b8;
        public static int ic_pesquisar_pequeno=0x7f0203b9;
        public static int ic_pessoa_lgray=0x7f0203ba;
        public static int ic_phone_36dp=0x7f0203bb;
        public static int ic_phone_black_24dp=0x7f0203bc;
        public static int ic_phone_grey_24dp=0x7f0203bd;
        public static int ic_phone_white_24dp=0x7f0203be;
        public static int ic_photo_album_grey_36dp=0x7f0203bf;
        public static int ic_pin_drop_grey600_48dp=0x7f0203c0;
        public static int ic_pino_local_sem_pontogps=0x7f0203c1;
        public static int ic_place_grey600_48dp=0x7f0203c2;
        public static int ic_place_grey_36dp=0x7f0203c3;
        public static int ic_play_arrow_grey600_48dp=0x7f0203c4;
        public static int ic_play_arrow_grey_36dp=0x7f0203c5;
        public static int ic_play_arrow_white_48dp=0x7f0203c6;
        public static int ic_play_circle_outline_black_36dp=0x7f0203c7;
        public static int ic_play_circle_outline_grey_36dp=0x7f0203c8;
        public static int ic_play_circle_outline_white_36dp=0x7f0203c9;
        public static int ic_plus_circle_multiple_outline_grey_24dp=0x7f0203ca;
        public static int ic_pointer=0x7f0203cb;
        public static int ic_poll_box_grey600_36dp=0x7f0203cc;
        public static int ic_poll_grey_36dp=0x7f0203cd;
        public static int ic_poll_white_24dp=0x7f0203ce;
        public static int ic_ponto_central=0x7f0203cf;
        public static int ic_positivacao=0x7f0203d0;
        public static int ic_positivacao_b=0x7f0203d1;
        public static int ic_positivacao_medio=0x7f0203d2;
        public static int ic_positivo=0x7f0203d3;
        public static int ic_preto_calendariovazio_dp24=0x7f0203d4;
        public static int ic_preto_ordenar_dp24=0x7f0203d5;
        public static int ic_printer_white_24dp=0x7f0203d6;
        public static int ic_produto=0x7f0203d7;
        public static int ic_produto_agricola_agrupar=0x7f0203d8;
        public static int ic_produto_agricola_desagrupar=0x7f0203d9;
        public static int ic_produto_agricola_desselecionar_todos=0x7f0203da;
        public static int ic_produto_agricola_selecionar_todos=0x7f0203db;
        public static int ic_produto_busca=0x7f0203dc;
        public static int ic_produto_carrinho_add=0x7f0203dd;
        public static int ic_produto_carrinho_excluir=0x7f0203de;
        public static int ic_produto_catalogo_bkg_informativo_galeria=0x7f0203df;
        public static int ic_produto_catalogo_carrinho_adicionar=0x7f0203e0;
        public static int ic_produto_catalogo_dialog_balloon_45=0x7f0203e1;
        public static int ic_produto_catalogo_dialog_balloon_65=0x7f0203e2;
        public static int ic_produto_catalogo_gerar_pedido=0x7f0203e3;
        public static int ic_produto_catalogo_icone_add=0x7f0203e4;
        public static int ic_produto_catalogo_icone_info=0x7f0203e5;
        public static int ic_produto_catalogo_icone_share=0x7f0203e6;
        public static int ic_produto_catalogo_informacao=0x7f0203e7;
        public static int ic_produto_catalogo_remover=0x7f0203e8;
        public static int ic_produto_catalogo_voltar=0x7f0203e9;
        public static int ic_produto_com_estoque_outras_filiais_verde=0x7f0203ea;
        public static int ic_produto_com_grade=0x7f0203eb;
        public static int ic_produto_com_multiplas_embalagens_verde=0x7f0203ec;
        public static int ic_produto_com_produtos_similares_verde=0x7f0203ed;
        public static int ic_produto_desselecionar_todos=0x7f0203ee;
        public static int ic_produto_estoque=0x7f0203ef;
        public static int ic_produto_imagem=0x7f0203f0;
        public static int ic_produto_imagem_medio=0x7f0203f1;
        public static int ic_produto_imagem_pequeno=0x7f0203f2;
        public static int ic_produto_lancamento=0x7f0203f3;
        public static int ic_produto_lancamento_medio=0x7f0203f4;
        public static int ic_produto_lancamento_pequeno=0x7f0203f5;
        public static int ic_produto_positivacao=0x7f0203f6;
        public static int ic_produto_preco=0x7f0203f7;
        public static int ic_produto_preco_2=0x7f0203f8;
        public static int ic_produto_presente_em_canpanha_de_brinde_verde=0x7f0203f9;
        public static int ic_produto_promocao=0x7f0203fa;
        public static int ic_produto_promocao_medio=0x7f0203fb;
        public static int ic_produto_promocao_pequeno=0x7f0203fc;
        public static int ic_produto_selecionar_todos=0x7f0203fd;
        public static int ic_produto_sem_estoque_vermelho=0x7f0203fe;
        public static int ic_produto_status_amarelo=0x7f0203ff;
        public static int ic_produto_status_aviso=0x7f020400;
        public static int ic_produto_status_negado=0x7f020401;
        public static int ic_produto_status_ok=0x7f020402;
        public static int ic_produto_status_verde=0x7f020403;
        public static int ic_produto_status_vermelho=0x7f020404;
        public static int ic_promotor_acao=0x7f020405;
        public static int ic_promotor_acao_gray=0x7f020406;
        public static int ic_promotor_adicionar=0x7f020407;
        public static int ic_promotor_clok_in=0x7f020408;
        public static int ic_promotor_comunicar_ausencia=0x7f020409;
        public static int ic_promotor_concorrencia=0x7f02040a;
        public static int ic_promotor_concorrencia_gray=0x7f02040b;
        public static int ic_promotor_cronometro=0x7f02040c;
        public static int ic_promotor_estoque=0x7f02040d;
        public static int ic_promotor_estoque_gray=0x7f02040e;
        public static int ic_promotor_fingerprint=0x7f02040f;
        public static int ic_promotor_icone_justificativa=0x7f020410;
        public static int ic_promotor_justificativa=0x7f020411;
        public static int ic_promotor_marcador=0x7f020412;
        public static int ic_promotor_marcador_background=0x7f020413;
        public static int ic_promotor_observacao=0x7f020414;
        public static int ic_promotor_observacao_gray=0x7f020415;
        /**
         * The six page identifiers are consecutive, so page n equals page 1 plus (n - 1). For
         * example, page 4 is 0x7f020416 + 3 = 0x7f020419. This holds only while no other name
         * sorts between them. A name such as ic_promotor_pagina_10 would sort after pagina_1 and
         * break the pattern.
         */
        public static int ic_promotor_pagina_1=0x7f020416;
        public static int ic_promotor_pagina_2=0x7f020417;
        public static int ic_promotor_pagina_3=0x7f020418;
        public static int ic_promotor_pagina_4=0x7f020419;
        public static int ic_promotor_pagina_5=0x7f02041a;
        public static int ic_promotor_pagina_6=0x7f02041b;
        public static int ic_promotor_pesquisa=0x7f02041c;
        public static int ic_promotor_pesquisa_gray=0x7f02041d;
        public static int ic_promotor_remover=0x7f02041e;
        public static int ic_promotor_ruptura=0x7f02041f;
        public static int ic_promotor_ruptura_gray=0x7f020420;
        public static int ic_promotor_sugestao=0x7f020421;
        public static int ic_promotor_sugestao_gray=0x7f020422;
        public static int ic_promotor_timeline_add=0x7f020423;
        public static int ic_promotor_timeline_clock=0x7f020424;
        public static int ic_promotor_timeline_clockin=0x7f020425;
        public static int ic_promotor_timeline_clockout=0x7f020426;
        public static int ic_promotor_timeline_stop=0x7f020427;
        public static int ic_quickdialog_bkg=0x7f020428;
        public static int ic_red_oferta=0x7f020429;
        public static int ic_ref_comp=0x7f02042a;
        public static int ic_ref_comp_seta=0x7f02042b;
        public static int ic_refresh_gray=0x7f02042c;
        public static int ic_refresh_grey600_24dp=0x7f02042d;
        public static int ic_refresh_grey_18dp=0x7f02042e;
        public static int ic_refresh_grey_36dp=0x7f02042f;
        public static int ic_relatorio_dinamico=0x7f020430;
        public static int ic_remove_black_36dp=0x7f020431;
        public static int ic_remove_grey600_36dp=0x7f020432;
        public static int ic_remove_white_36dp=0x7f020433;
        public static int ic_remover=0x7f020434;
        public static int ic_remover_36=0x7f020435;
        public static int ic_restore_grey_36dp=0x7f020436;
        public static int ic_resumo_black_24dp=0x7f020437;
        public static int ic_resumo_error_24dp=0x7f020438;
        public static int ic_resumo_grey_24dp=0x7f020439;
        public static int ic_resumo_white_24dp=0x7f02043a;
        public static int ic_rota=0x7f02043b;
        public static int ic_rota_cadastro_cliente_black_24dp=0x7f02043c;
        public static int ic_rota_cadastro_cliente_error_24dp=0x7f02043d;
        public static int ic_rota_cadastro_cliente_grey_24dp=0x7f02043e;
        public static int ic_rota_cadastro_cliente_white_24dp=0x7f02043f;
        public static int ic_rota_direta=0x7f020440;
        public static int ic_rota_old=0x7f020441;
        /**
         * These two page identifiers are consecutive, 0x7f020442 and 0x7f020443, by the same
         * name-order rule as the other page series.
         */
        public static int ic_rota_pagina_1=0x7f020442;
        public static int ic_rota_pagina_2=0x7f020443;
        public static int ic_rota_simulada=0x7f020444;
        public static int ic_sale_white_18dp=0x7f020445;
        public static int ic_sale_white_24dp=0x7f020446;
        public static int ic_sale_white_36dp=0x7f020447;
        public static int ic_sale_white_48dp=0x7f020448;
        public static int ic_search_black_36dp=0x7f020449;
        public static int ic_search_grey_36dp=0x7f02044a;
        public static int ic_search_white_36dp=0x7f02044b;
        public static int ic_seed_white_24dp=0x7f02044c;
        public static int ic_segmento=0x7f02044d;
        public static int ic_selecao_abaixo=0x7f02044e;
        public static int ic_selecao_acima=0x7f02044f;
        public static int ic_selecao_direita=0x7f020450;
        public static int ic_selecao_esquerda=0x7f020451;
        /**
         * Each colour has three entries in the order base, medio, pequeno. The colours themselves
         * follow name order: amarelo, cinza, verde, vermelho. The base entry of each colour is
         * therefore three above the previous one, for example 0x7f020452, 0x7f020455, 0x7f020458,
         * 0x7f02045b.
         */
        public static int ic_semaforo_amarelo=0x7f020452;
        public static int ic_semaforo_amarelo_medio=0x7f020453;
        public static int ic_semaforo_amarelo_pequeno=0x7f020454;
        public static int ic_semaforo_cinza=0x7f020455;
        public static int ic_semaforo_cinza_medio=0x7f020456;
        public static int ic_semaforo_cinza_pequeno=0x7f020457;
        public static int ic_semaforo_verde=0x7f020458;
        public static int ic_semaforo_verde_medio=0x7f020459;
        public static int ic_semaforo_verde_pequeno=0x7f02045a;
        public static int ic_semaforo_vermelho=0x7f02045b;
        public static int ic_semaforo_vermelho_medio=0x7f02045c;
        public static int ic_semaforo_vermelho_pequeno=0x7f02045d;
        public static int ic_semente=0x7f02045e;
        public static int ic_seta_verde=0x7f02045f;
        public static int ic_settings_black_36dp=0x7f020460;
        public static int ic_settings_grey_36dp=0x7f020461;
        public static int ic_settings_white_36dp=0x7f020462;
        public static int ic_share_black_36dp=0x7f020463;
        public static int ic_share_grey_36dp=0x7f020464;
        public static int ic_share_white=0x7f020465;
        public static int ic_share_white_36dp=0x7f020466;
        public static int ic_shield_check_white_24dp=0x7f020467;
        public static int ic_shopping_cart_black_36dp=0x7f020468;
        public static int ic_shopping_cart_grey_36dp=0x7f020469;
        public static int ic_shopping_cart_white_36dp=0x7f02046a;
        public static int ic_sifrao_black_24dp=0x7f02046b;
        public static int ic_sifrao_error_24dp=0x7f02046c;
        public static int ic_sifrao_gray_24dp=0x7f02046d;
        public static int ic_sifrao_white_24dp=0x7f02046e;
        /**
         * Name order is by characters, not by number, so ic_signal_100 sorts directly after
         * ic_signal_0. The values are 0 -> 0x7f02046f, 100 -> 0x7f020470, 20 -> 0x7f020471, 40 ->
         * 0x7f020472, 60 -> 0x7f020473, 80 -> 0x7f020474. Code that picks a signal level by adding
         * an offset to ic_signal_0 would get 100 where 20 was meant. Mapping each level to its
         * named field avoids this.
         */
        public static int ic_signal_0=0x7f02046f;
        public static int ic_signal_100=0x7f020470;
        public static int ic_signal_20=0x7f020471;
        public static int ic_signal_40=0x7f020472;
        public static int ic_signal_60=0x7f020473;
        public static int ic_signal_80=0x7f020474;
        public static int ic_slideshow=0x7f020475;
        public static int ic_small_anterior=0x7f020476;
        public static int ic_small_imagem=0x7f020477;
        public static int ic_small_list_expandable_closed=0x7f020478;
        public static int ic_small_list_expandable_opened=0x7f020479;
        public static int ic_small_mix=0x7f02047a;
        public static int ic_small_nao=0x7f02047b;
        public static int ic_small_pacote=0x7f02047c;
        public static int ic_small_promocional=0x7f02047d;
        public static int ic_small_proximo=0x7f02047e;
        public static int ic_small_sim=0x7f02047f;
        public static int ic_small_sync_progress_erro=0x7f020480;
        public static int ic_small_sync_progress_executando=0x7f020481;
        public static int ic_small_sync_progress_ok=0x7f020482;
        /**
         * The same six sizes as the other dp series give consecutive values, 0x7f020483 through
         * 0x7f020488, in ascending size order.
         */
        public static int ic_status_pedido_dp18=0x7f020483;
        public static int ic_status_pedido_dp24=0x7f020484;
        public static int ic_status_pedido_dp36=0x7f020485;
        public static int ic_status_pedido_dp48=0x7f020486;
        public static int ic_status_pedido_dp72=0x7f020487;
        public static int ic_status_pedido_dp96=0x7f020488;
        public static int ic_stop_grey_36dp=0x7f020489;
        public static int ic_support_ws=0x7f02048a;
        public static int ic_support_ws_24=0x7f02048b;
        public static int ic_sync_grey_18dp=0x7f02048c;
        public static int ic_sync_grey_36dp=0x7f02048d;
        /**
         * The tab identifiers form one ascending block, 0x7f02048e through 0x7f0204bc. The order
         * is set by name, not by screen position, so it is no guide to the order in which tabs
         * appear.
         */
        public static int ic_tab_atendimento_consulta=0x7f02048e;
        public static int ic_tab_atendimento_resumo=0x7f02048f;
        public static int ic_tab_busca_produto=0x7f020490;
        public static int ic_tab_carrinho=0x7f020491;
        public static int ic_tab_carrinho_right_dir=0x7f020492;
        public static int ic_tab_comp_dinanimco=0x7f020493;
        public static int ic_tab_entrega=0x7f020494;
        public static int ic_tab_financiamento=0x7f020495;
        public static int ic_tab_historico_atendimento=0x7f020496;
        public static int ic_tab_justificar=0x7f020497;
        public static int ic_tab_local=0x7f020498;
        public static int ic_tab_local_comissao=0x7f020499;
        public static int ic_tab_local_complemento=0x7f02049a;
        public static int ic_tab_local_contato=0x7f02049b;
        public static int ic_tab_local_geral=0x7f02049c;
        public static int ic_tab_local_referencia=0x7f02049d;
        public static int ic_tab_mix=0x7f02049e;
        public static int ic_tab_observacao=0x7f02049f;
        public static int ic_tab_parceiro_complemento_fisica=0x7f0204a0;
        public static int ic_tab_parceiro_complemento_juridica=0x7f0204a1;
        public static int ic_tab_parceiro_conjugue=0x7f0204a2;
        public static int ic_tab_parceiro_edicao=0x7f0204a3;
        public static int ic_tab_parceiro_geral=0x7f0204a4;
        public static int ic_tab_pedido_cabecalho=0x7f0204a5;
        public static int ic_tab_pedido_complemento=0x7f0204a6;
        public static int ic_tab_pedido_resumo=0x7f0204a7;
        public static int ic_tab_pergunta_cabecalho=0x7f0204a8;
        public static int ic_tab_pesquisa=0x7f0204a9;
        public static int ic_tab_pesquisa_pergunta=0x7f0204aa;
        public static int ic_tab_pesquisa_realizada=0x7f0204ab;
        public static int ic_tab_premiacao=0x7f0204ac;
        public static int ic_tab_produto=0x7f0204ad;
        public static int ic_tab_produto_informacao=0x7f0204ae;
        public static int ic_tab_produto_pedido=0x7f0204af;
        public static int ic_tab_segmento=0x7f0204b0;
        /**
         * This name carries extra digits but is otherwise an ordinary entry. It sorts between
         * ic_tab_segmento and ic_tab_selected_verde by character order, which is why its value is
         * 0x7f0204b1.
         */
        public static int ic_tab_selected_20110502_092133_mdpi=0x7f0204b1;
        public static int ic_tab_selected_verde=0x7f0204b2;
        public static int ic_tab_selected_vermelho=0x7f0204b3;
        public static int ic_tab_viagem=0x7f0204b4;
        public static int ic_tab_viagem_adiantamento=0x7f0204b5;
        public static int ic_tab_viagem_atendimento_realizado=0x7f0204b6;
        public static int ic_tab_viagem_atendimento_vinculado=0x7f0204b7;
        public static int ic_tab_viagem_complemento=0x7f0204b8;
        public static int ic_tab_viagem_despesa=0x7f0204b9;
        public static int ic_tab_viagem_despesa_complemento=0x7f0204ba;
        public static int ic_tab_viagem_percurso=0x7f0204bb;
        public static int ic_tab_viagem_resumo=0x7f0204bc;
        public static int ic_telefone=0x7f0204bd;
        public static int ic_thumbs_up_down_grey600_36dp=0x7f0204be;
        public static int ic_thumbs_up_down_grey600_48dp=0x7f0204bf;
        public static int ic_tick=0x7f0204c0;
        public static int ic_timer_auto_grey_36dp=0x7f0204c1;
        public static int ic_timer_auto_grey_48dp=0x7f0204c2;
        public static int ic_today_grey_24dp=0x7f0204c3;
        public static int ic_torre=0x7f0204c4;
        public static int ic_torre_verde=0x7f0204c5;
        public static int ic_tres_folhas=0x7f0204c6;
        public static int ic_triangulo_amarelo_exclamacao=0x7f0204c7;
        public static int ic_truck_check_white_24dp=0x7f0204c8;
        public static int ic_undo=0x7f0204c9;
        public static int ic_usuario_adicionar=0x7f0204ca;
        public static int ic_vector_triangle_white_24dp=0x7f0204cb;
        /**
         * All ic_verde_ names sort together after ic_vector_triangle_white_24dp, so they form one
         * unbroken ascending block that starts at 0x7f0204cc. The values are not grouped by any
         * suffix such as dp24 or dp36. Variants of one icon, such as aplicacoes, aplicacoes_dp24
         * and aplicacoes_dp36, are adjacent only because their names share a prefix.
         */
        public static int ic_verde_adicionar_todos_dp24=0x7f0204cc;
        public static int ic_verde_aperto_mao=0x7f0204cd;
        public static int ic_verde_aplicaca=0x7f0204ce;
        public static int ic_verde_aplicacoes=0x7f0204cf;
        public static int ic_verde_aplicacoes_dp24=0x7f0204d0;
        public static int ic_verde_aplicacoes_dp36=0x7f0204d1;
        public static int ic_verde_aprovada_circulo_dp24=0x7f0204d2;
        public static int ic_verde_aprovada_dp24=0x7f0204d3;
        public static int ic_verde_arealocal=0x7f0204d4;
        public static int ic_verde_campanha_dp24=0x7f0204d5;
        public static int ic_verde_cancelada_dp24=0x7f0204d6;
        public static int ic_verde_certificado_dp24=0x7f0204d7;
        public static int ic_verde_complemento_dp24=0x7f0204d8;
        public static int ic_verde_contestada_dp24=0x7f0204d9;
        public static int ic_verde_copiar_dp24=0x7f0204da;
        public static int ic_verde_croqui_dp24=0x7f0204db;
        public static int ic_verde_desmarcado_dp24=0x7f0204dc;
        public static int ic_verde_destino=0x7f0204dd;
        public static int ic_verde_editar_dp24=0x7f0204de;
        public static int ic_verde_escalonado_dp24=0x7f0204df;
        public static int ic_verde_estimativa=0x7f0204e0;
        public static int ic_verde_estimativas=0x7f0204e1;
        public static int ic_verde_estimativas_dp24=0x7f0204e2;
        public static int ic_verde_estimativas_dp36=0x7f0204e3;
        public static int ic_verde_filtrar_dp24=0x7f0204e4;
        public static int ic_verde_financiamento=0x7f0204e5;
        public static int ic_verde_financiamento_dp24=0x7f0204e6;
        public static int ic_verde_imprimir_dp24=0x7f0204e7;
        public static int ic_verde_local=0x7f0204e8;
        public static int ic_verde_local_rota=0x7f0204e9;
        public static int ic_verde_marcado_dp24=0x7f0204ea;
        public static int ic_verde_marcador_rota_dp48=0x7f0204eb;
        public static int ic_verde_mix_tipologia_dp24=0x7f0204ec;
        public static int ic_verde_mix_usual_dp24=0x7f0204ed;
        public static int ic_verde_mix_valor_dp24=0x7f0204ee;
        public static int ic_verde_nao_certificado_dp24=0x7f0204ef;
        public static int ic_verde_ocorrencia=0x7f0204f0;
        public static int ic_verde_ocorrencias=0x7f0204f1;
        public static int ic_verde_ocorrencias_dp24=0x7f0204f2;
        public static int ic_verde_ocorrencias_dp36=0x7f0204f3;
        public static int ic_verde_onde_estou_dp24=0x7f0204f4;
        public static int ic_verde_onde_estou_dp48=0x7f0204f5;
        public static int ic_verde_parar_captura_dp24=0x7f0204f6;
        public static int ic_verde_pendente_dp24=0x7f0204f7;
        public static int ic_verde_profissional=0x7f0204f8;
        public static int ic_verde_recomendacao=0x7f0204f9;
        public static int ic_verde_recomendacoes=0x7f0204fa;
        public static int ic_verde_recomendacoes_dp24=0x7f0204fb;
        public static int ic_verde_recomendacoes_dp36=0x7f0204fc;
        /**
         * This is the highest value in the class. An entry whose name sorts after this one would
         * take the next value, 0x7f0204fe.
         */
        public static int ic_verde_reprovada_dp24=0x7f0204fd;
    }
}
