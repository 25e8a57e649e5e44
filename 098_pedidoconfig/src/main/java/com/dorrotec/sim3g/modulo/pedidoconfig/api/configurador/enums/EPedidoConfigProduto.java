/*
 * Defines the configurable product fields of pedidoconfig, one constant per field per layout
 * prefix (ANDROID_CARD_, ANDROID_CARRINHO_, ANDROID_NEGOCIACAO_, WEB_GRID_, WEB_CARD_), each
 * holding a default message key as its label. Constants written with their own class body report 1
 * from isCampoFixo and the rest inherit 0, so that flag is fixed per constant at compile time. The
 * static list methods return the fields of one layout in a hand-written order that does not follow
 * declaration order. get turns a stored key back into a constant by case-insensitive name match.
 * main prints Liquibase changeSet XML inserting WsConfigPedidoProduto rows for the constants whose
 * names contain PRODUTO_HISTORICO or PRODUTO_SIMILAR.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums;

import com.dorrotec.util.api.ListUtil;

import java.util.List;

/**
 * Each constant's name() is the key that get and equalsIgnoreCase match and that main writes into
 * the chave column, so renaming a constant changes the key it is found by. The label passed to the
 * constructor is a separate message key, and many constants share the same one.
 */
public enum EPedidoConfigProduto {

	/**
	 * The ANDROID_CARD_ group starts here. A constant followed by a body overriding isCampoFixo
	 * becomes an anonymous subclass of this enum, so a getClass() comparison against
	 * EPedidoConfigProduto.class is false for it; getDeclaringClass() returns the enum type for
	 * every constant.
	 */
	ANDROID_CARD_CODIGO("standard.pedidoconfig.item.codigo") { public byte isCampoFixo() {return 1;}},
	ANDROID_CARD_EXIBIR_IMAGEM("standard.pedidoconfig.item.imagem") { public byte isCampoFixo() {return 1;}},
	ANDROID_CARD_ESTOQUE("standard.pedidoconfig.item.estoque") { public byte isCampoFixo() {return 1;}},
	/**
	 * ANDROID_CARD_ORDEM and the constants after it, through CODIGO_FABRICA, have no body, so
	 * isCampoFixo returns the inherited 0 for them.
	 */
	ANDROID_CARD_ORDEM("standard.pedidoconfig.item.ordem"),
	ANDROID_CARD_QUANTIDADE("standard.pedidoconfig.item.quantidade"),
	ANDROID_CARD_PRECO_TABELA("standard.pedidoconfig.item.preco.tabela"),
	ANDROID_CARD_PRECO_VENDA("standard.pedidoconfig.item.preco.venda"),
	ANDROID_CARD_PRECO_OFERTA("standard.pedidoconfig.item.preco.oferta"),
	ANDROID_CARD_PERCENTUAL_DESCONTO("standard.pedidoconfig.item.percentual.desconto"),
	ANDROID_CARD_VALOR_DESCONTO("standard.pedidoconfig.item.valor.desconto"),
	ANDROID_CARD_PERCENTUAL_COMISSAO("standard.pedidoconfig.item.percentual.comissao"),
	ANDROID_CARD_VALOR_COMISSAO("standard.pedidoconfig.item.valor.comissao"),
	ANDROID_CARD_PESO_UNITARIO("standard.pedidoconfig.item.peso.unitario"),
	ANDROID_CARD_PESOBRUTO_TOTAL("standard.pedidoconfig.item.pesobruto.total"),
	ANDROID_CARD_PESOBRUTO_UNITARIO("standard.pedidoconfig.item.pesobruto.unitario"),
	ANDROID_CARD_PRECO_MERCADOCONSUMIDOR("standard.pedidoconfig.item.preco.mercado.consumidor"), 
	ANDROID_CARD_CODIGO_FABRICA("standard.pedidoconfig.item.codigo.fabrica"),
	/**
	 * From DESEMPENHO_VENDA_PRODUTO through QUANTIDADE_TOTAL, each card constant overrides
	 * isCampoFixo to return 1.
	 */
	ANDROID_CARD_DESEMPENHO_VENDA_PRODUTO("standard.pedidoconfig.item.desempenho.venda") { public byte isCampoFixo() {return 1;}},
	ANDROID_CARD_PESO_TOTAL("standard.pedidoconfig.item.peso.total") { public byte isCampoFixo() {return 1;}},
	ANDROID_CARD_VALOR_TOTAL("standard.pedidoconfig.item.valor.total") { public byte isCampoFixo() {return 1;}},
	ANDROID_CARD_QUANTIDADE_PENDENTE("standard.pedidoconfig.item.quantidade.pendente") { public byte isCampoFixo() {return 1;}},
	ANDROID_CARD_SITUACAO_ITEM("standard.pedidoconfig.item.situacao") { public byte isCampoFixo() {return 1;}},
	ANDROID_CARD_FLEX_VALOR_TOTAL("standard.pedidoconfig.item.valor.flex") { public byte isCampoFixo() {return 1;}},
	ANDROID_CARD_FLEX_VALOR_UNITARIO("standard.pedidoconfig.item.valor.flex.unitario") { public byte isCampoFixo() {return 1;}},
    ANDROID_CARD_UNIDADE_MEDIDA("standard.pedidoconfig.item.unidade.medida") { public byte isCampoFixo() {return 1;}},   
    ANDROID_CARD_PRECO_VENDA_UNITARIO("standard.pedidoconfig.item.preco.venda.unitario") { public byte isCampoFixo() {return 1;}},
    ANDROID_CARD_EMBALAGEM("standard.pedidoconfig.item.embalagem") { public byte isCampoFixo() {return 1;}},
    ANDROID_CARD_QUANTIDADE_EMBALAGEM("standard.pedidoconfig.item.quantidade.embalagem") { public byte isCampoFixo() {return 1;}},
    ANDROID_CARD_QUANTIDADE_TOTAL("standard.pedidoconfig.item.quantidade.total") { public byte isCampoFixo() {return 1;}},
    /**
     * The rest of the card group, from DATA_PREVISAO_FATURAMENTO to the VALOR_REDUCAO_ constants,
     * has no override and reports 0.
     */
    ANDROID_CARD_DATA_PREVISAO_FATURAMENTO("standard.pedidoconfig.item.data.previsao.faturamento"),
    ANDROID_CARD_VALOR_TOTAL_COM_IMPOSTO("standard.pedidoconfig.item.valor.total.com.imposto"),
    ANDROID_CARD_QUANTIDADE_BONIFICACAO("standard.pedidoconfig.item.quantidade.bonificacao"),
    ANDROID_CARD_TIPOPEDIDO("standard.pedidoconfig.item.tipopedido"),		
    ANDROID_CARD_TIPOESTOQUE("standard.pedidoconfig.item.tipoestoque"),
    ANDROID_CARD_PRODUTO_APROVACAO("standard.pedidoconfig.item.aprovacao"),
    ANDROID_CARD_COTA("standard.pedidoconfig.item.cota"),
    /**
     * CAMPO1 to CAMPO16 all carry the same label key, so getLabelDefault cannot tell them apart
     * and only their names distinguish them.
     */
    ANDROID_CARD_CAMPO1("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_CARD_CAMPO2("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_CARD_CAMPO3("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_CARD_CAMPO4("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_CARD_CAMPO5("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_CARD_CAMPO6("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_CARD_CAMPO7("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_CARD_CAMPO8("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_CARD_CAMPO9("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_CARD_CAMPO10("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_CARD_CAMPO11("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_CARD_CAMPO12("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_CARD_CAMPO13("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_CARD_CAMPO14("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_CARD_CAMPO15("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_CARD_CAMPO16("standard.pedidoconfig.lbl.nao.implementado"),
    /**
     * The four VALOR_REDUCAO_ constants close the card group. They recur with the same label keys
     * in the cart, negotiation and web grid groups, and none of them overrides isCampoFixo.
     */
    ANDROID_CARD_VALOR_REDUCAO_PIS("standard.pedidoconfig.item.valor.reducao.pis"),
    ANDROID_CARD_VALOR_REDUCAO_COFINS("standard.pedidoconfig.item.valor.reducao.cofins"), 
    ANDROID_CARD_VALOR_REDUCAO_ICMS("standard.pedidoconfig.item.valor.reducao.icms"),
    ANDROID_CARD_VALOR_REDUCAO_SUFRAMA("standard.pedidoconfig.item.valor.reducao.suframa"),
    
	/**
	 * The ANDROID_CARRINHO_ group repeats the card group's field names and label keys, with the
	 * same fields fixed at 1. COTA is declared here just after CODIGO_FABRICA and not near the
	 * end.
	 */
	ANDROID_CARRINHO_CODIGO("standard.pedidoconfig.item.codigo") { public byte isCampoFixo() {return 1;}},
	ANDROID_CARRINHO_EXIBIR_IMAGEM("standard.pedidoconfig.item.imagem") { public byte isCampoFixo() {return 1;}},
	ANDROID_CARRINHO_ESTOQUE("standard.pedidoconfig.item.estoque") { public byte isCampoFixo() {return 1;}},
	ANDROID_CARRINHO_ORDEM("standard.pedidoconfig.item.ordem"),
	ANDROID_CARRINHO_QUANTIDADE("standard.pedidoconfig.item.quantidade"),
	ANDROID_CARRINHO_PRECO_TABELA("standard.pedidoconfig.item.preco.tabela"),
	ANDROID_CARRINHO_PRECO_VENDA("standard.pedidoconfig.item.preco.venda"),
	ANDROID_CARRINHO_PRECO_OFERTA("standard.pedidoconfig.item.preco.oferta"),
	ANDROID_CARRINHO_PERCENTUAL_DESCONTO("standard.pedidoconfig.item.percentual.desconto"),
	ANDROID_CARRINHO_VALOR_DESCONTO("standard.pedidoconfig.item.valor.desconto"),
	ANDROID_CARRINHO_PERCENTUAL_COMISSAO("standard.pedidoconfig.item.percentual.comissao"),
	ANDROID_CARRINHO_VALOR_COMISSAO("standard.pedidoconfig.item.valor.comissao"),
	ANDROID_CARRINHO_PESO_UNITARIO("standard.pedidoconfig.item.peso.unitario"),
	ANDROID_CARRINHO_PESOBRUTO_TOTAL("standard.pedidoconfig.item.pesobruto.total"),
	ANDROID_CARRINHO_PESOBRUTO_UNITARIO("standard.pedidoconfig.item.pesobruto.unitario"),
	ANDROID_CARRINHO_PRECO_MERCADOCONSUMIDOR("standard.pedidoconfig.item.preco.mercado.consumidor"),
	ANDROID_CARRINHO_CODIGO_FABRICA("standard.pedidoconfig.item.codigo.fabrica"),
	ANDROID_CARRINHO_COTA("standard.pedidoconfig.item.cota"),
	ANDROID_CARRINHO_DESEMPENHO_VENDA_PRODUTO("standard.pedidoconfig.item.desempenho.venda") { public byte isCampoFixo() {return 1;}},
	ANDROID_CARRINHO_PESO_TOTAL("standard.pedidoconfig.item.peso.total") { public byte isCampoFixo() {return 1;}},
	ANDROID_CARRINHO_VALOR_TOTAL("standard.pedidoconfig.item.valor.total") { public byte isCampoFixo() {return 1;}},
	ANDROID_CARRINHO_QUANTIDADE_PENDENTE("standard.pedidoconfig.item.quantidade.pendente") { public byte isCampoFixo() {return 1;}},
	ANDROID_CARRINHO_SITUACAO_ITEM("standard.pedidoconfig.item.situacao") { public byte isCampoFixo() {return 1;}},
	ANDROID_CARRINHO_FLEX_VALOR_TOTAL("standard.pedidoconfig.item.valor.flex") { public byte isCampoFixo() {return 1;}},
	ANDROID_CARRINHO_FLEX_VALOR_UNITARIO("standard.pedidoconfig.item.valor.flex.unitario") { public byte isCampoFixo() {return 1;}},
    ANDROID_CARRINHO_UNIDADE_MEDIDA("standard.pedidoconfig.item.unidade.medida") { public byte isCampoFixo() {return 1;}},
    ANDROID_CARRINHO_PRECO_VENDA_UNITARIO("standard.pedidoconfig.item.preco.venda.unitario") { public byte isCampoFixo() {return 1;}},  
    ANDROID_CARRINHO_QUANTIDADE_TOTAL("standard.pedidoconfig.item.quantidade.total") { public byte isCampoFixo() {return 1;}},
    ANDROID_CARRINHO_EMBALAGEM("standard.pedidoconfig.item.embalagem") { public byte isCampoFixo() {return 1;}},
    ANDROID_CARRINHO_QUANTIDADE_EMBALAGEM("standard.pedidoconfig.item.quantidade.embalagem") { public byte isCampoFixo() {return 1;}},
    ANDROID_CARRINHO_DATA_PREVISAO_FATURAMENTO("standard.pedidoconfig.item.data.previsao.faturamento"),
    ANDROID_CARRINHO_VALOR_TOTAL_COM_IMPOSTO("standard.pedidoconfig.item.valor.total.com.imposto"),
    ANDROID_CARRINHO_QUANTIDADE_BONIFICACAO("standard.pedidoconfig.item.quantidade.bonificacao"),
    ANDROID_CARRINHO_TIPOPEDIDO("standard.pedidoconfig.item.tipopedido"),		
    ANDROID_CARRINHO_TIPOESTOQUE("standard.pedidoconfig.item.tipoestoque"),	
    ANDROID_CARRINHO_PRODUTO_APROVACAO("standard.pedidoconfig.item.aprovacao"),
    ANDROID_CARRINHO_CAMPO1("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_CARRINHO_CAMPO2("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_CARRINHO_CAMPO3("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_CARRINHO_CAMPO4("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_CARRINHO_CAMPO5("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_CARRINHO_CAMPO6("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_CARRINHO_CAMPO7("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_CARRINHO_CAMPO8("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_CARRINHO_CAMPO9("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_CARRINHO_CAMPO10("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_CARRINHO_VALOR_REDUCAO_PIS("standard.pedidoconfig.item.valor.reducao.pis"),
    ANDROID_CARRINHO_VALOR_REDUCAO_COFINS("standard.pedidoconfig.item.valor.reducao.cofins"), 
    ANDROID_CARRINHO_VALOR_REDUCAO_ICMS("standard.pedidoconfig.item.valor.reducao.icms"),
    ANDROID_CARRINHO_VALOR_REDUCAO_SUFRAMA("standard.pedidoconfig.item.valor.reducao.suframa"),
    /**
     * The cart's CAMPO11 to CAMPO16 are declared after the VALOR_REDUCAO_ constants, but
     * getAndroidCarrinhoList still returns CAMPO1 to CAMPO16 consecutively, because that list is
     * written out by hand.
     */
    ANDROID_CARRINHO_CAMPO11("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_CARRINHO_CAMPO12("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_CARRINHO_CAMPO13("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_CARRINHO_CAMPO14("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_CARRINHO_CAMPO15("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_CARRINHO_CAMPO16("standard.pedidoconfig.lbl.nao.implementado"),

	/**
	 * The ANDROID_NEGOCIACAO_ group declares VALOR_COMISSAO before PERCENTUAL_COMISSAO and
	 * PESOBRUTO_UNITARIO before PESOBRUTO_TOTAL; getAndroidNegociacaoList sets its own order
	 * regardless.
	 */
	ANDROID_NEGOCIACAO_CODIGO("standard.pedidoconfig.item.codigo") { public byte isCampoFixo() {return 1;}},
	ANDROID_NEGOCIACAO_EXIBIR_IMAGEM("standard.pedidoconfig.item.imagem") { public byte isCampoFixo() {return 1;}},
	ANDROID_NEGOCIACAO_ESTOQUE("standard.pedidoconfig.item.estoque") { public byte isCampoFixo() {return 1;}},
	ANDROID_NEGOCIACAO_ORDEM("standard.pedidoconfig.item.ordem"),
	ANDROID_NEGOCIACAO_QUANTIDADE("standard.pedidoconfig.item.quantidade"),
	ANDROID_NEGOCIACAO_PRECO_TABELA("standard.pedidoconfig.item.preco.tabela"),
	ANDROID_NEGOCIACAO_PRECO_VENDA("standard.pedidoconfig.item.preco.venda"),
	ANDROID_NEGOCIACAO_PRECO_OFERTA("standard.pedidoconfig.item.preco.oferta"),
	ANDROID_NEGOCIACAO_PERCENTUAL_DESCONTO("standard.pedidoconfig.item.percentual.desconto"),
	ANDROID_NEGOCIACAO_VALOR_DESCONTO("standard.pedidoconfig.item.valor.desconto"),
	ANDROID_NEGOCIACAO_VALOR_COMISSAO("standard.pedidoconfig.item.valor.comissao"),
	ANDROID_NEGOCIACAO_PERCENTUAL_COMISSAO("standard.pedidoconfig.item.percentual.comissao"),
	ANDROID_NEGOCIACAO_PESO_UNITARIO("standard.pedidoconfig.item.peso.unitario"),
	ANDROID_NEGOCIACAO_PESOBRUTO_UNITARIO("standard.pedidoconfig.item.pesobruto.unitario"),
	ANDROID_NEGOCIACAO_PESOBRUTO_TOTAL("standard.pedidoconfig.item.pesobruto.total"),
	ANDROID_NEGOCIACAO_COTA("standard.pedidoconfig.item.cota"),
	/**
	 * This constant has no body, so isCampoFixo returns 0 here, while
	 * ANDROID_CARD_DESEMPENHO_VENDA_PRODUTO and ANDROID_CARRINHO_DESEMPENHO_VENDA_PRODUTO return
	 * 1.
	 */
	ANDROID_NEGOCIACAO_DESEMPENHO_VENDA_PRODUTO("standard.pedidoconfig.item.desempenho.venda"),
	ANDROID_NEGOCIACAO_PRECO_MERCADOCONSUMIDOR("standard.pedidoconfig.item.preco.mercado.consumidor"),
	ANDROID_NEGOCIACAO_CODIGO_FABRICA("standard.pedidoconfig.item.codigo.fabrica"),
	ANDROID_NEGOCIACAO_PESO_TOTAL("standard.pedidoconfig.item.peso.total") { public byte isCampoFixo() {return 1;}},
	ANDROID_NEGOCIACAO_VALOR_TOTAL("standard.pedidoconfig.item.valor.total") { public byte isCampoFixo() {return 1;}},
	ANDROID_NEGOCIACAO_QUANTIDADE_PENDENTE("standard.pedidoconfig.item.quantidade.pendente") { public byte isCampoFixo() {return 1;}},
	ANDROID_NEGOCIACAO_SITUACAO_ITEM("standard.pedidoconfig.item.situacao") { public byte isCampoFixo() {return 1;}},
	ANDROID_NEGOCIACAO_FLEX_VALOR_TOTAL("standard.pedidoconfig.item.valor.flex") { public byte isCampoFixo() {return 1;}},
	ANDROID_NEGOCIACAO_FLEX_VALOR_UNITARIO("standard.pedidoconfig.item.valor.flex.unitario") { public byte isCampoFixo() {return 1;}},
	ANDROID_NEGOCIACAO_UNIDADE_MEDIDA("standard.pedidoconfig.item.unidade.medida") { public byte isCampoFixo() {return 1;}},
    ANDROID_NEGOCIACAO_PRECO_VENDA_UNITARIO("standard.pedidoconfig.item.preco.venda.unitario") { public byte isCampoFixo() {return 1;}},
    ANDROID_NEGOCIACAO_QUANTIDADE_TOTAL("standard.pedidoconfig.item.quantidade.total") { public byte isCampoFixo() {return 1;}},
    ANDROID_NEGOCIACAO_EMBALAGEM("standard.pedidoconfig.item.embalagem") { public byte isCampoFixo() {return 1;}},
    ANDROID_NEGOCIACAO_QUANTIDADE_EMBALAGEM("standard.pedidoconfig.item.quantidade.embalagem") { public byte isCampoFixo() {return 1;}},
    ANDROID_NEGOCIACAO_DATA_PREVISAO_FATURAMENTO("standard.pedidoconfig.item.data.previsao.faturamento"),
    ANDROID_NEGOCIACAO_VALOR_TOTAL_COM_IMPOSTO("standard.pedidoconfig.item.valor.total.com.imposto"),
    ANDROID_NEGOCIACAO_QUANTIDADE_BONIFICACAO("standard.pedidoconfig.item.quantidade.bonificacao"),
    ANDROID_NEGOCIACAO_TIPOPEDIDO("standard.pedidoconfig.item.tipopedido"),		
    ANDROID_NEGOCIACAO_TIPOESTOQUE("standard.pedidoconfig.item.tipoestoque"),
    ANDROID_NEGOCIACAO_PRODUTO_APROVACAO("standard.pedidoconfig.item.aprovacao"),
    ANDROID_NEGOCIACAO_CAMPO1("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_NEGOCIACAO_CAMPO2("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_NEGOCIACAO_CAMPO3("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_NEGOCIACAO_CAMPO4("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_NEGOCIACAO_CAMPO5("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_NEGOCIACAO_CAMPO6("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_NEGOCIACAO_CAMPO7("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_NEGOCIACAO_CAMPO8("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_NEGOCIACAO_CAMPO9("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_NEGOCIACAO_CAMPO10("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_NEGOCIACAO_CAMPO11("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_NEGOCIACAO_CAMPO12("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_NEGOCIACAO_CAMPO13("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_NEGOCIACAO_CAMPO14("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_NEGOCIACAO_CAMPO15("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_NEGOCIACAO_CAMPO16("standard.pedidoconfig.lbl.nao.implementado"),
    ANDROID_NEGOCIACAO_VALOR_REDUCAO_PIS("standard.pedidoconfig.item.valor.reducao.pis"),
    ANDROID_NEGOCIACAO_VALOR_REDUCAO_COFINS("standard.pedidoconfig.item.valor.reducao.cofins"), 
    ANDROID_NEGOCIACAO_VALOR_REDUCAO_ICMS("standard.pedidoconfig.item.valor.reducao.icms"),
    ANDROID_NEGOCIACAO_VALOR_REDUCAO_SUFRAMA("standard.pedidoconfig.item.valor.reducao.suframa"),
    
    /**
     * WEB_GRID_ fixes more fields than the Android groups. CODIGO_FABRICA, QUANTIDADE, the PRECO_
     * fields, both DESCONTO fields, both COMISSAO fields and PESO_UNITARIO return 1 here, although
     * their Android counterparts return 0. ORDEM, both PESOBRUTO constants and
     * PRECO_MERCADOCONSUMIDOR still return 0.
     */
    WEB_GRID_CODIGO("standard.pedidoconfig.item.codigo") { public byte isCampoFixo() {return 1;}},
    WEB_GRID_ORDEM("standard.pedidoconfig.item.ordem"),
    WEB_GRID_CODIGO_FABRICA("standard.pedidoconfig.item.codigo.fabrica") { public byte isCampoFixo() {return 1;}},
    WEB_GRID_ESTOQUE("standard.pedidoconfig.item.estoque") { public byte isCampoFixo() {return 1;}},
    WEB_GRID_QUANTIDADE("standard.pedidoconfig.item.quantidade") { public byte isCampoFixo() {return 1;}},
    WEB_GRID_PRECO_TABELA("standard.pedidoconfig.item.preco.tabela") { public byte isCampoFixo() {return 1;}},
    WEB_GRID_PRECO_VENDA("standard.pedidoconfig.item.preco.venda") { public byte isCampoFixo() {return 1;}},
    WEB_GRID_PRECO_OFERTA("standard.pedidoconfig.item.preco.oferta") { public byte isCampoFixo() {return 1;}},
    WEB_GRID_PERCENTUAL_DESCONTO("standard.pedidoconfig.item.percentual.desconto") { public byte isCampoFixo() {return 1;}},
    WEB_GRID_VALOR_DESCONTO("standard.pedidoconfig.item.valor.desconto") { public byte isCampoFixo() {return 1;}},
    WEB_GRID_PESO_UNITARIO("standard.pedidoconfig.item.peso.unitario") { public byte isCampoFixo() {return 1;}},
    WEB_GRID_PESOBRUTO_UNITARIO("standard.pedidoconfig.item.pesobruto.unitario"),
    WEB_GRID_PESOBRUTO_TOTAL("standard.pedidoconfig.item.pesobruto.total"),
    WEB_GRID_DESEMPENHO_VENDA_PRODUTO("standard.pedidoconfig.item.desempenho.venda") { public byte isCampoFixo() {return 1;}},
    WEB_GRID_PESO_TOTAL("standard.pedidoconfig.item.peso.total") { public byte isCampoFixo() {return 1;}},
    WEB_GRID_PRECO_MERCADOCONSUMIDOR("standard.pedidoconfig.item.preco.mercado.consumidor"),  
    WEB_GRID_VALOR_FLEX("standard.pedidoconfig.item.valor.flex") { public byte isCampoFixo() {return 1;}},
    WEB_GRID_VALOR_UNITARIO_FLEX("standard.pedidoconfig.item.valor.flex.unitario") { public byte isCampoFixo() {return 1;}},
    WEB_GRID_VALOR_TOTAL("standard.pedidoconfig.item.valor.total") { public byte isCampoFixo() {return 1;}},
    WEB_GRID_PERCENTUAL_COMISSAO("standard.pedidoconfig.item.percentual.comissao") { public byte isCampoFixo() {return 1;}},
    WEB_GRID_VALOR_COMISSAO("standard.pedidoconfig.item.valor.comissao") { public byte isCampoFixo() {return 1;}},
    WEB_GRID_SITUACAO_ITEM("standard.pedidoconfig.item.situacao") { public byte isCampoFixo() {return 1;}},
    WEB_GRID_QUANTIDADE_PENDENTE("standard.pedidoconfig.item.quantidade.pendente") { public byte isCampoFixo() {return 1;}},
    WEB_GRID_UNIDADE_MEDIDA("standard.pedidoconfig.item.unidade.medida") { public byte isCampoFixo() {return 1;}},
    WEB_GRID_PRECO_VENDA_UNITARIO("standard.pedidoconfig.item.preco.venda.unitario") { public byte isCampoFixo() {return 1;}},
    WEB_GRID_EMBALAGEM("standard.pedidoconfig.item.embalagem") { public byte isCampoFixo() {return 1;}},
    WEB_GRID_QUANTIDADE_EMBALAGEM("standard.pedidoconfig.item.quantidade.embalagem") { public byte isCampoFixo() {return 1;}},
    /**
     * MARCA and the three _SEMST fields are fixed only in the web grid. Their ANDROID_
     * counterparts, declared further down, carry no override.
     */
    WEB_GRID_MARCA("standard.pedidoconfig.item.marca") { public byte isCampoFixo() {return 1;}},
    WEB_GRID_PRECO_VENDA_SEMST("standard.pedidoconfig.item.precovenda.semst") { public byte isCampoFixo() {return 1;}},
    WEB_GRID_VALOR_TOTAL_BRUTO_SEMST("standard.pedidoconfig.item.valortotalbruto.semst") { public byte isCampoFixo() {return 1;}},
    WEB_GRID_VALOR_TOTAL_LIQUIDO_SEMST("standard.pedidoconfig.item.valortotalliquido.semst") { public byte isCampoFixo() {return 1;}},
    /**
     * From COTA onward, no web grid constant in this block overrides isCampoFixo, and neither do
     * the WEB_GRID_ constants appended at the end of the enum.
     */
    WEB_GRID_COTA("standard.pedidoconfig.item.cota"),
    WEB_GRID_SUGESTAO("standard.pedidoconfig.lbl.item.sugestao"),
    WEB_GRID_DATA_PREVISAO_FATURAMENTO("standard.pedidoconfig.item.data.previsao.faturamento"),
    WEB_GRID_GALERIA_IMAGENS("standard.pedidoconfig.item.galeria.imagens"),
    WEB_GRID_ORDENAR("standard.pedidoconfig.item.ordenar"),
    WEB_GRID_REMOVER("standard.pedidoconfig.item.remover"),
    WEB_GRID_SELETOR("standard.pedidoconfig.item.seletor"),
    WEB_GRID_PRODUTO_SIMILAR("standard.pedidoconfig.item.produto.similar"),
    WEB_GRID_PRODUTO_HISTORICO("standard.pedidoconfig.item.produto.historico"),
    WEB_GRID_CAMPO1("standard.pedidoconfig.lbl.nao.implementado"),
    WEB_GRID_CAMPO2("standard.pedidoconfig.lbl.nao.implementado"),
    WEB_GRID_CAMPO3("standard.pedidoconfig.lbl.nao.implementado"),
    WEB_GRID_CAMPO4("standard.pedidoconfig.lbl.nao.implementado"),
    WEB_GRID_CAMPO5("standard.pedidoconfig.lbl.nao.implementado"),
    WEB_GRID_CAMPO6("standard.pedidoconfig.lbl.nao.implementado"),
    WEB_GRID_CAMPO7("standard.pedidoconfig.lbl.nao.implementado"),
    WEB_GRID_CAMPO8("standard.pedidoconfig.lbl.nao.implementado"),
    WEB_GRID_CAMPO9("standard.pedidoconfig.lbl.nao.implementado"),
    WEB_GRID_CAMPO10("standard.pedidoconfig.lbl.nao.implementado"),
    WEB_GRID_VALOR_REDUCAO_PIS("standard.pedidoconfig.item.valor.reducao.pis"),
    WEB_GRID_VALOR_REDUCAO_COFINS("standard.pedidoconfig.item.valor.reducao.cofins"), 
    WEB_GRID_VALOR_REDUCAO_ICMS("standard.pedidoconfig.item.valor.reducao.icms"),
    WEB_GRID_VALOR_REDUCAO_SUFRAMA("standard.pedidoconfig.item.valor.reducao.suframa"),
    
    /**
     * The FILIAL_RETIRA constants of several layouts share one label key, and none of them
     * overrides isCampoFixo. ANDROID_GRADE_ and WEB_GRADE_ appear as prefixes only in this block.
     */
    ANDROID_CARD_FILIAL_RETIRA("standard.pedidoconfig.item.filial.retira"),
    ANDROID_NEGOCIACAO_FILIAL_RETIRA("standard.pedidoconfig.item.filial.retira"),
    ANDROID_GRADE_FILIAL_RETIRA("standard.pedidoconfig.item.filial.retira"),
    WEB_GRID_FILIAL_RETIRA("standard.pedidoconfig.item.filial.retira"),
    WEB_GRADE_FILIAL_RETIRA("standard.pedidoconfig.item.filial.retira"),
    
    /**
     * No WEB_CARD_ constant has a body, so every web card field reports 0. That includes
     * WEB_CARD_CODIGO, whereas CODIGO returns 1 in all four other layouts.
     */
    WEB_CARD_CODIGO("standard.pedidoconfig.item.codigo"),
    WEB_CARD_CAMPOADICIONAL("standard.pedidoconfig.item.campoadicional"),
    WEB_CARD_MARCA("standard.pedidoconfig.item.marca"),
    WEB_CARD_ESTOQUE("standard.pedidoconfig.item.estoque"),
    WEB_CARD_VALOR_TOTAL_BRUTO_SEMST("standard.pedidoconfig.item.valortotalbruto.semst"),
    /**
     * Its label key is spelled precovenda.unitario, while the other PRECO_VENDA_UNITARIO constants
     * use preco.venda.unitario, so the two keys are looked up separately.
     */
    WEB_CARD_PRECO_VENDA_UNITARIO("standard.pedidoconfig.item.precovenda.unitario"),
    WEB_CARD_OBSERVACOES("standard.pedidoconfig.item.observacoes"),
    WEB_CARD_PRECO_MERCADOCONSUMIDOR("standard.pedidoconfig.item.preco.mercado.consumidor"),
    WEB_CARD_CODIGO_FABRICA("standard.pedidoconfig.item.codigo.fabrica"),
    /**
     * More ANDROID_CARD_, ANDROID_CARRINHO_ and ANDROID_NEGOCIACAO_ constants sit here, outside
     * their groups. Position only affects ordinal() and values() order, because each list method
     * names its members explicitly.
     */
    ANDROID_CARD_CAMPOADICIONAL("standard.pedidoconfig.item.campoadicional"),
    ANDROID_CARD_MARCA("standard.pedidoconfig.item.marca"),
    ANDROID_CARD_OBSERVACOES("standard.pedidoconfig.item.observacoes"),   
    ANDROID_CARD_PRECO_VENDA_SEMST("standard.pedidoconfig.item.precovenda.semst"),
    ANDROID_CARD_VALOR_TOTAL_BRUTO_SEMST("standard.pedidoconfig.item.valortotalbruto.semst"),
    ANDROID_CARD_VALOR_TOTAL_LIQUIDO_SEMST("standard.pedidoconfig.item.valortotalliquido.semst"),
    ANDROID_CARRINHO_PRECO_VENDA_SEMST("standard.pedidoconfig.item.precovenda.semst"),
    ANDROID_CARRINHO_VALOR_TOTAL_BRUTO_SEMST("standard.pedidoconfig.item.valortotalbruto.semst"),
    ANDROID_CARRINHO_VALOR_TOTAL_LIQUIDO_SEMST("standard.pedidoconfig.item.valortotalliquido.semst"),
    ANDROID_CARRINHO_OBSERVACOES("standard.pedidoconfig.item.observacoes"),
    ANDROID_NEGOCIACAO_PRECO_VENDA_SEMST("standard.pedidoconfig.item.precovenda.semst"),
    ANDROID_NEGOCIACAO_VALOR_TOTAL_BRUTO_SEMST("standard.pedidoconfig.item.valortotalbruto.semst"),
    ANDROID_NEGOCIACAO_VALOR_TOTAL_LIQUIDO_SEMST("standard.pedidoconfig.item.valortotalliquido.semst"),
    ANDROID_NEGOCIACAO_OBSERVACOES("standard.pedidoconfig.item.observacoes"),
    WEB_GRID_QUANTIDADE_PREVISTA_ENTRADA("standard.pedidoconfig.item.quantidade.prevista.entrada"), 
    ANDROID_CARD_QUANTIDADE_PREVISTA_ENTRADA("standard.pedidoconfig.item.quantidade.prevista.entrada"), 
    ANDROID_NEGOCIACAO_QUANTIDADE_PREVISTA_ENTRADA("standard.pedidoconfig.item.quantidade.prevista.entrada"), 
    ANDROID_CARRINHO_QUANTIDADE_PREVISTA_ENTRADA("standard.pedidoconfig.item.quantidade.prevista.entrada"), 
    /**
     * WEB_GRID_CAMPO11 to CAMPO16 complete the placeholders started by CAMPO1 to CAMPO10.
     * getWebGridList returns all sixteen in numeric order.
     */
    WEB_GRID_CAMPO11("standard.pedidoconfig.lbl.nao.implementado"),
    WEB_GRID_CAMPO12("standard.pedidoconfig.lbl.nao.implementado"),
    WEB_GRID_CAMPO13("standard.pedidoconfig.lbl.nao.implementado"),
    WEB_GRID_CAMPO14("standard.pedidoconfig.lbl.nao.implementado"),
    WEB_GRID_CAMPO15("standard.pedidoconfig.lbl.nao.implementado"),
    WEB_GRID_CAMPO16("standard.pedidoconfig.lbl.nao.implementado"),
    /**
     * These are the web grid counterparts of the Android VALOR_TOTAL_COM_IMPOSTO, TIPOPEDIDO,
     * TIPOESTOQUE, QUANTIDADE_BONIFICACAO and PRODUTO_APROVACAO fields, with the same label keys.
     */
    WEB_GRID_VALOR_TOTAL_COM_IMPOSTO("standard.pedidoconfig.item.valor.total.com.imposto"),
    WEB_GRID_TIPOPEDIDO("standard.pedidoconfig.item.tipopedido"),	
    WEB_GRID_TIPOESTOQUE("standard.pedidoconfig.item.tipoestoque"),
    WEB_GRID_QUANTIDADE_BONIFICACAO("standard.pedidoconfig.item.quantidade.bonificacao"),
    WEB_GRID_PRODUTO_APROVACAO("standard.pedidoconfig.item.aprovacao"),
    /**
     * The semicolon ends the constants. values() and ordinal() follow declaration order, so
     * appending a constant just above leaves every existing ordinal unchanged, while inserting one
     * in the middle shifts all that follow.
     */
    ;


	/**
	 * Default message key set by the constructor. Nothing in this enum reassigns it after
	 * construction.
	 */
	private String label;
	
	/**
	 * Enum constructors are implicitly private, so labels can only come from the constant
	 * declarations above. The argument is stored exactly as given.
	 */
	EPedidoConfigProduto(String label){
		this.label = label;
	}
	
	/**
	 * Returns the stored key itself, not resolved display text. main writes it verbatim into the
	 * label column, and every CAMPO placeholder returns the same key.
	 */
	public String getLabelDefault() {
		return label;
	}

	/**
	 * Base implementation returning 0; only constants with a class body return 1. For example,
	 * ANDROID_CARD_CODIGO.isCampoFixo() gives 1 and ANDROID_CARD_ORDEM.isCampoFixo() gives 0. A
	 * new constant added without a body gets 0.
	 */
	public byte isCampoFixo() {
		return 0;
	}
	
	/**
	 * Compares this constant's name(), not its label, ignoring case.
	 * WEB_GRID_CODIGO.equalsIgnoreCase("web_grid_codigo") is true, and a null argument gives false
	 * because String.equalsIgnoreCase returns false for null.
	 */
	public boolean equalsIgnoreCase(String fieldName){
		return this.name().equalsIgnoreCase(fieldName);
	}

	/**
	 * Collects the ANDROID_CARD_ fields in the order written below, not in declaration order. For
	 * example, PESOBRUTO_TOTAL comes after DESEMPENHO_VENDA_PRODUTO and PESO_TOTAL here, although
	 * it is declared before them. ANDROID_CARD_FILIAL_RETIRA, declared far below, also sits among
	 * the first entries.
	 */
	public static List<EPedidoConfigProduto> getAndroidCardList() {
		// Entries before the //Extras marker come first, followed by fields declared later in the
		// enum such as CAMPOADICIONAL, MARCA and the _SEMST constants, with CAMPO1 to CAMPO16
		// last.
		List<EPedidoConfigProduto> retorno = ListUtil.newList(
				
				EPedidoConfigProduto.ANDROID_CARD_CODIGO,
				EPedidoConfigProduto.ANDROID_CARD_EXIBIR_IMAGEM,
				EPedidoConfigProduto.ANDROID_CARD_ESTOQUE,
				EPedidoConfigProduto.ANDROID_CARD_QUANTIDADE,
				EPedidoConfigProduto.ANDROID_CARD_PRECO_TABELA,
				EPedidoConfigProduto.ANDROID_CARD_PRECO_VENDA,
				EPedidoConfigProduto.ANDROID_CARD_PRECO_OFERTA,
				EPedidoConfigProduto.ANDROID_CARD_PERCENTUAL_DESCONTO,
				EPedidoConfigProduto.ANDROID_CARD_VALOR_DESCONTO,
				EPedidoConfigProduto.ANDROID_CARD_PERCENTUAL_COMISSAO,
				EPedidoConfigProduto.ANDROID_CARD_VALOR_COMISSAO,
				EPedidoConfigProduto.ANDROID_CARD_PESO_UNITARIO,
				EPedidoConfigProduto.ANDROID_CARD_PESOBRUTO_UNITARIO,
				EPedidoConfigProduto.ANDROID_CARD_DESEMPENHO_VENDA_PRODUTO,
				EPedidoConfigProduto.ANDROID_CARD_PESO_TOTAL,
				EPedidoConfigProduto.ANDROID_CARD_PESOBRUTO_TOTAL,
				EPedidoConfigProduto.ANDROID_CARD_VALOR_TOTAL,					
				EPedidoConfigProduto.ANDROID_CARD_QUANTIDADE_PENDENTE,
				EPedidoConfigProduto.ANDROID_CARD_SITUACAO_ITEM,
				EPedidoConfigProduto.ANDROID_CARD_FLEX_VALOR_TOTAL,
				EPedidoConfigProduto.ANDROID_CARD_FLEX_VALOR_UNITARIO,
				EPedidoConfigProduto.ANDROID_CARD_FILIAL_RETIRA,
				
				//Extras
				EPedidoConfigProduto.ANDROID_CARD_UNIDADE_MEDIDA,
				EPedidoConfigProduto.ANDROID_CARD_PRECO_VENDA_UNITARIO,
				EPedidoConfigProduto.ANDROID_CARD_QUANTIDADE_TOTAL,
				
				EPedidoConfigProduto.ANDROID_CARD_EMBALAGEM,
				EPedidoConfigProduto.ANDROID_CARD_QUANTIDADE_EMBALAGEM,
				
				EPedidoConfigProduto.ANDROID_CARD_CAMPOADICIONAL,
				EPedidoConfigProduto.ANDROID_CARD_MARCA,
				EPedidoConfigProduto.ANDROID_CARD_PRECO_MERCADOCONSUMIDOR,
				EPedidoConfigProduto.ANDROID_CARD_CODIGO_FABRICA,
				EPedidoConfigProduto.ANDROID_CARD_COTA,
				EPedidoConfigProduto.ANDROID_CARD_PRECO_VENDA_SEMST,
				EPedidoConfigProduto.ANDROID_CARD_VALOR_TOTAL_BRUTO_SEMST,
				EPedidoConfigProduto.ANDROID_CARD_VALOR_TOTAL_LIQUIDO_SEMST,
				
				EPedidoConfigProduto.ANDROID_CARD_CAMPO1,
				EPedidoConfigProduto.ANDROID_CARD_CAMPO2,
				EPedidoConfigProduto.ANDROID_CARD_CAMPO3,
				EPedidoConfigProduto.ANDROID_CARD_CAMPO4,
				EPedidoConfigProduto.ANDROID_CARD_CAMPO5,
				EPedidoConfigProduto.ANDROID_CARD_CAMPO6,
				EPedidoConfigProduto.ANDROID_CARD_CAMPO7,
				EPedidoConfigProduto.ANDROID_CARD_CAMPO8,
				EPedidoConfigProduto.ANDROID_CARD_CAMPO9,
				EPedidoConfigProduto.ANDROID_CARD_CAMPO10,
				EPedidoConfigProduto.ANDROID_CARD_CAMPO11, 
				EPedidoConfigProduto.ANDROID_CARD_CAMPO12,
				EPedidoConfigProduto.ANDROID_CARD_CAMPO13,
				EPedidoConfigProduto.ANDROID_CARD_CAMPO14,
				EPedidoConfigProduto.ANDROID_CARD_CAMPO15,
				EPedidoConfigProduto.ANDROID_CARD_CAMPO16);

		// The list ends with the sixteen placeholders, so inserting a new card field before them
		// keeps the placeholders at the tail.
		return retorno;
	}
	
	/**
	 * Same pattern as the card list, for the cart layout. PRECO_VENDA_UNITARIO, UNIDADE_MEDIDA and
	 * QUANTIDADE_TOTAL come before the //extras marker, and COTA opens the extras section.
	 */
	public static List<EPedidoConfigProduto> getAndroidCarrinhoList() {
		// QUANTIDADE_PENDENTE and SITUACAO_ITEM, which the card list includes, are not among these
		// entries, so this method never yields them for the cart layout.
		List<EPedidoConfigProduto> retorno = ListUtil.newList(
				
				EPedidoConfigProduto.ANDROID_CARRINHO_CODIGO,
				EPedidoConfigProduto.ANDROID_CARRINHO_EXIBIR_IMAGEM,
				EPedidoConfigProduto.ANDROID_CARRINHO_ESTOQUE,
				EPedidoConfigProduto.ANDROID_CARRINHO_QUANTIDADE,
				EPedidoConfigProduto.ANDROID_CARRINHO_PRECO_TABELA,
				EPedidoConfigProduto.ANDROID_CARRINHO_PRECO_VENDA,
				EPedidoConfigProduto.ANDROID_CARRINHO_PRECO_OFERTA,
				EPedidoConfigProduto.ANDROID_CARRINHO_PERCENTUAL_DESCONTO,
				EPedidoConfigProduto.ANDROID_CARRINHO_VALOR_DESCONTO,
				EPedidoConfigProduto.ANDROID_CARRINHO_PERCENTUAL_COMISSAO,
				EPedidoConfigProduto.ANDROID_CARRINHO_VALOR_COMISSAO,
				EPedidoConfigProduto.ANDROID_CARRINHO_PESO_UNITARIO,
				EPedidoConfigProduto.ANDROID_CARRINHO_PESOBRUTO_UNITARIO,
				EPedidoConfigProduto.ANDROID_CARRINHO_DESEMPENHO_VENDA_PRODUTO,
				EPedidoConfigProduto.ANDROID_CARRINHO_PESO_TOTAL,
				EPedidoConfigProduto.ANDROID_CARRINHO_PESOBRUTO_TOTAL,
				EPedidoConfigProduto.ANDROID_CARRINHO_VALOR_TOTAL,
				EPedidoConfigProduto.ANDROID_CARRINHO_FLEX_VALOR_TOTAL,
				EPedidoConfigProduto.ANDROID_CARRINHO_FLEX_VALOR_UNITARIO,
				EPedidoConfigProduto.ANDROID_CARRINHO_PRECO_VENDA_UNITARIO,
				EPedidoConfigProduto.ANDROID_CARRINHO_UNIDADE_MEDIDA,
				EPedidoConfigProduto.ANDROID_CARRINHO_QUANTIDADE_TOTAL,
				EPedidoConfigProduto.ANDROID_CARD_FILIAL_RETIRA,
				
				//extras
				EPedidoConfigProduto.ANDROID_CARRINHO_COTA,
				EPedidoConfigProduto.ANDROID_CARRINHO_EMBALAGEM,
				EPedidoConfigProduto.ANDROID_CARRINHO_QUANTIDADE_EMBALAGEM,
				EPedidoConfigProduto.ANDROID_CARRINHO_PRECO_VENDA_SEMST,
				EPedidoConfigProduto.ANDROID_CARRINHO_VALOR_TOTAL_BRUTO_SEMST,
				EPedidoConfigProduto.ANDROID_CARRINHO_VALOR_TOTAL_LIQUIDO_SEMST,
				EPedidoConfigProduto.ANDROID_CARRINHO_CODIGO_FABRICA,
				EPedidoConfigProduto.ANDROID_CARRINHO_PRECO_MERCADOCONSUMIDOR,
				
				EPedidoConfigProduto.ANDROID_CARRINHO_CAMPO1,
				EPedidoConfigProduto.ANDROID_CARRINHO_CAMPO2,
				EPedidoConfigProduto.ANDROID_CARRINHO_CAMPO3,
				EPedidoConfigProduto.ANDROID_CARRINHO_CAMPO4,
				EPedidoConfigProduto.ANDROID_CARRINHO_CAMPO5,
				EPedidoConfigProduto.ANDROID_CARRINHO_CAMPO6,
				EPedidoConfigProduto.ANDROID_CARRINHO_CAMPO7,
				EPedidoConfigProduto.ANDROID_CARRINHO_CAMPO8,
				EPedidoConfigProduto.ANDROID_CARRINHO_CAMPO9,
				EPedidoConfigProduto.ANDROID_CARRINHO_CAMPO10,
				EPedidoConfigProduto.ANDROID_CARRINHO_CAMPO11, 
				EPedidoConfigProduto.ANDROID_CARRINHO_CAMPO12,
				EPedidoConfigProduto.ANDROID_CARRINHO_CAMPO13,
				EPedidoConfigProduto.ANDROID_CARRINHO_CAMPO14,
				EPedidoConfigProduto.ANDROID_CARRINHO_CAMPO15,
				EPedidoConfigProduto.ANDROID_CARRINHO_CAMPO16);

		return retorno;
	}
	
	/**
	 * Same pattern for the negotiation layout. COTA is placed right after the COMISSAO pair among
	 * the first fields, whereas the card and cart lists put it with the extras.
	 */
	public static List<EPedidoConfigProduto> getAndroidNegociacaoList() {
		// As in the cart list, QUANTIDADE_PENDENTE and SITUACAO_ITEM are not included. The extras
		// start with EMBALAGEM and QUANTIDADE_EMBALAGEM, followed by the three _SEMST fields.
		List<EPedidoConfigProduto> retorno = ListUtil.newList(
				
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_CODIGO,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_EXIBIR_IMAGEM,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_ESTOQUE,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_QUANTIDADE,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_PRECO_TABELA,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_PRECO_VENDA,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_PRECO_OFERTA,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_PERCENTUAL_DESCONTO,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_VALOR_DESCONTO,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_PERCENTUAL_COMISSAO,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_VALOR_COMISSAO,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_COTA,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_PESO_UNITARIO,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_PESOBRUTO_UNITARIO,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_DESEMPENHO_VENDA_PRODUTO,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_PESO_TOTAL,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_PESOBRUTO_TOTAL,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_VALOR_TOTAL,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_FLEX_VALOR_TOTAL,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_FLEX_VALOR_UNITARIO,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_PRECO_VENDA_UNITARIO,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_QUANTIDADE_TOTAL,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_UNIDADE_MEDIDA,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_FILIAL_RETIRA,
				
				//Extras
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_EMBALAGEM,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_QUANTIDADE_EMBALAGEM,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_PRECO_VENDA_SEMST,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_VALOR_TOTAL_BRUTO_SEMST,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_VALOR_TOTAL_LIQUIDO_SEMST,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_PRECO_MERCADOCONSUMIDOR,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_CODIGO_FABRICA,
				
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_CAMPO1,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_CAMPO2,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_CAMPO3,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_CAMPO4,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_CAMPO5,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_CAMPO6,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_CAMPO7,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_CAMPO8,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_CAMPO9,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_CAMPO10,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_CAMPO11, 
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_CAMPO12,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_CAMPO13,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_CAMPO14,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_CAMPO15,
				EPedidoConfigProduto.ANDROID_NEGOCIACAO_CAMPO16);

		return retorno;
	}
	
	/**
	 * Besides WEB_GRID_ constants, this list holds WEB_GRADE_FILIAL_RETIRA and, under the //Card
	 * marker, WEB_CARD_CODIGO, CAMPOADICIONAL and MARCA, plus WEB_CARD_ESTOQUE after COTA. Enum
	 * constants are single instances, so those four are the same objects getWebCardList returns.
	 */
	public static List<EPedidoConfigProduto> getWebGridList() {
		// Unlike the Android lists, VALOR_COMISSAO comes before PERCENTUAL_COMISSAO here. The
		// SUGESTAO, GALERIA_IMAGENS, ORDENAR, REMOVER and SELETOR entries sit just before the
		// sixteen placeholders.
		List<EPedidoConfigProduto> retorno = ListUtil.newList(
				
				EPedidoConfigProduto.WEB_GRID_CODIGO,
				EPedidoConfigProduto.WEB_GRID_CODIGO_FABRICA,
				EPedidoConfigProduto.WEB_GRID_ESTOQUE,
				EPedidoConfigProduto.WEB_GRID_QUANTIDADE,
				EPedidoConfigProduto.WEB_GRID_PRECO_TABELA,
				EPedidoConfigProduto.WEB_GRID_PRECO_VENDA,
				EPedidoConfigProduto.WEB_GRID_PRECO_OFERTA,
				EPedidoConfigProduto.WEB_GRID_PERCENTUAL_DESCONTO,
				EPedidoConfigProduto.WEB_GRID_VALOR_DESCONTO,
				EPedidoConfigProduto.WEB_GRID_PESO_UNITARIO,
				EPedidoConfigProduto.WEB_GRID_PESOBRUTO_UNITARIO,
				EPedidoConfigProduto.WEB_GRID_DESEMPENHO_VENDA_PRODUTO,
				EPedidoConfigProduto.WEB_GRID_PESO_TOTAL,
				EPedidoConfigProduto.WEB_GRID_PESOBRUTO_TOTAL,
				EPedidoConfigProduto.WEB_GRID_VALOR_FLEX,
				EPedidoConfigProduto.WEB_GRID_VALOR_UNITARIO_FLEX,
				EPedidoConfigProduto.WEB_GRID_VALOR_TOTAL,
				EPedidoConfigProduto.WEB_GRID_VALOR_COMISSAO,
				EPedidoConfigProduto.WEB_GRID_PERCENTUAL_COMISSAO,
				EPedidoConfigProduto.WEB_GRID_SITUACAO_ITEM,
				EPedidoConfigProduto.WEB_GRID_QUANTIDADE_PENDENTE,
				EPedidoConfigProduto.WEB_GRID_FILIAL_RETIRA,
				
				//Extras
				EPedidoConfigProduto.WEB_GRID_PRECO_VENDA_UNITARIO,
		    	EPedidoConfigProduto.WEB_GRID_UNIDADE_MEDIDA,
		    	EPedidoConfigProduto.WEB_GRADE_FILIAL_RETIRA,
		    	EPedidoConfigProduto.WEB_GRID_EMBALAGEM,
		    	EPedidoConfigProduto.WEB_GRID_QUANTIDADE_EMBALAGEM,
		    	EPedidoConfigProduto.WEB_GRID_PRECO_MERCADOCONSUMIDOR,
		    	EPedidoConfigProduto.WEB_GRID_MARCA,
		    	EPedidoConfigProduto.WEB_GRID_PRECO_VENDA_SEMST,
		    	EPedidoConfigProduto.WEB_GRID_VALOR_TOTAL_BRUTO_SEMST,
		    	EPedidoConfigProduto.WEB_GRID_VALOR_TOTAL_LIQUIDO_SEMST,
		    	
		    	//Card
		    	EPedidoConfigProduto.WEB_CARD_CODIGO,
		    	EPedidoConfigProduto.WEB_CARD_CAMPOADICIONAL,
		    	EPedidoConfigProduto.WEB_CARD_MARCA,
		    	
		    	EPedidoConfigProduto.WEB_GRID_COTA,
		    	EPedidoConfigProduto.WEB_CARD_ESTOQUE,
		    	
		    	EPedidoConfigProduto.WEB_GRID_DATA_PREVISAO_FATURAMENTO,
		    	EPedidoConfigProduto.WEB_GRID_VALOR_TOTAL_COM_IMPOSTO,
		    	EPedidoConfigProduto.WEB_GRID_QUANTIDADE_BONIFICACAO,
		    	EPedidoConfigProduto.WEB_GRID_PRODUTO_APROVACAO,
		    	EPedidoConfigProduto.WEB_GRID_SUGESTAO,
		    	EPedidoConfigProduto.WEB_GRID_GALERIA_IMAGENS,
		    	EPedidoConfigProduto.WEB_GRID_ORDENAR,
		    	EPedidoConfigProduto.WEB_GRID_REMOVER,
		    	EPedidoConfigProduto.WEB_GRID_SELETOR,
		    	
				EPedidoConfigProduto.WEB_GRID_CAMPO1,
				EPedidoConfigProduto.WEB_GRID_CAMPO2,
				EPedidoConfigProduto.WEB_GRID_CAMPO3,
				EPedidoConfigProduto.WEB_GRID_CAMPO4,
				EPedidoConfigProduto.WEB_GRID_CAMPO5,
				EPedidoConfigProduto.WEB_GRID_CAMPO6,
				EPedidoConfigProduto.WEB_GRID_CAMPO7,
				EPedidoConfigProduto.WEB_GRID_CAMPO8,
				EPedidoConfigProduto.WEB_GRID_CAMPO9,
				EPedidoConfigProduto.WEB_GRID_CAMPO10,
				EPedidoConfigProduto.WEB_GRID_CAMPO11, 
				EPedidoConfigProduto.WEB_GRID_CAMPO12,
				EPedidoConfigProduto.WEB_GRID_CAMPO13,
				EPedidoConfigProduto.WEB_GRID_CAMPO14,
				EPedidoConfigProduto.WEB_GRID_CAMPO15,
				EPedidoConfigProduto.WEB_GRID_CAMPO16);

		return retorno;
	}
	
	/**
	 * Returns all nine WEB_CARD_ constants in an order of its own, with CODIGO_FABRICA second and
	 * VALOR_TOTAL_BRUTO_SEMST last. Every one of them reports 0 from isCampoFixo.
	 */
	public static List<EPedidoConfigProduto> getWebCardList() {
		// This list has no //Extras split and no placeholders, because no WEB_CARD_CAMPO constant
		// is declared.
		List<EPedidoConfigProduto> retorno = ListUtil.newList(
				
		    	EPedidoConfigProduto.WEB_CARD_CODIGO,
		    	EPedidoConfigProduto.WEB_CARD_CODIGO_FABRICA,
		    	EPedidoConfigProduto.WEB_CARD_CAMPOADICIONAL,
		    	EPedidoConfigProduto.WEB_CARD_MARCA,
		    	EPedidoConfigProduto.WEB_CARD_ESTOQUE,
		    	EPedidoConfigProduto.WEB_CARD_PRECO_MERCADOCONSUMIDOR,
		    	EPedidoConfigProduto.WEB_CARD_OBSERVACOES,
		    	EPedidoConfigProduto.WEB_CARD_PRECO_VENDA_UNITARIO,
				EPedidoConfigProduto.WEB_CARD_VALOR_TOTAL_BRUTO_SEMST);

		return retorno;
	}
	
	/**
	 * Linear, case-insensitive lookup by constant name. All names are distinct upper-case
	 * identifiers, so at most one constant can match. For example, get("android_card_cota")
	 * returns ANDROID_CARD_COTA, while a label key such as "standard.pedidoconfig.item.cota", an
	 * unknown name or null returns null, so callers must check the result.
	 */
	public static EPedidoConfigProduto get(String chave){
		// values() returns a fresh copy of the constant array on every call, so each lookup
		// allocates that copy and scans in declaration order until the first match.
		for (EPedidoConfigProduto enumeration : EPedidoConfigProduto.values()) {
			if(enumeration.name().equalsIgnoreCase(chave)){
				return enumeration;
			}
		}
		// Reached when no name matched, including when chave is null, since equalsIgnoreCase(null)
		// is false for every constant.
		return null;
	}
	
	/**
	 * Prints Liquibase changeSet XML to standard output for each constant whose name contains
	 * PRODUTO_HISTORICO or PRODUTO_SIMILAR. It opens no database connection itself and only builds
	 * and prints text.
	 */
	public static void main(String[] args) {
		EPedidoConfigProduto[] enums = EPedidoConfigProduto.values();
		// The scan follows declaration order, so WEB_GRID_PRODUTO_SIMILAR is printed before
		// WEB_GRID_PRODUTO_HISTORICO; these are the only two current names that pass the filter
		// below.
		for (EPedidoConfigProduto enumeration : enums) 
		{
			String name = enumeration.name();
			// Uses contains, not equals, so any constant later given either fragment anywhere in
			// its name would be printed too.
			if(name.contains("PRODUTO_HISTORICO") || name.contains("PRODUTO_SIMILAR")) {
				// XML fragment that passes the constant name, wrapped in single quotes, as the
				// value parameter of the precondition. The padding spaces at the end are copied
				// into the output unchanged.
				String param = "\n                <param name=\"value\" value=\"'"+name+"'\"/>                                                                                     ";
				// Column element that writes the name into chave, the same key that get resolves
				// back to a constant.
				String colName = "\n            <column name=\"chave\" valueComputed=\"'"+name+"'\"/>                                                                                ";
				// Column element that writes getLabelDefault() into label inside single quotes, so
				// the inserted row starts with the message key, not display text.
				String colLabel = "\n            <column name=\"label\" valueComputed=\"'"+enumeration.getLabelDefault()+"'\"/>                                                                  ";
				
				// Builds one changeSet. Its precondition hands table WsConfigPedidoProduto, column
				// chave and the value fragment to the named custom precondition class. With onFail
				// MARK_RAN, Liquibase marks the changeSet as run without executing it when that
				// check fails, and onError HALT stops on an error in the check. The insert takes
				// its key from sequence SEQPKWSCONFIGPEDIDOPRODUTO, sets linha and coluna to '0',
				// idnVisivel and idnEditavel to 1, and idnExibeRelatorio and idnObrigatorio to 0.
				String script = "\n    <changeSet author=\"systemScript\" failOnError=\"false\" id=\"7:44d66ae6b9c511636993ca6bfca849f7\" runOnChange=\"true\">                                       \n        <preConditions onError=\"HALT\" onFail=\"MARK_RAN\" onSqlOutput=\"IGNORE\">                                                                           \n            <customPrecondition className=\"com.dorrotec.sim3g.dao.hibernate.api.liquibase.custom.precondition.RegisterExistsPrecondition\">         \n                <param name=\"table\" value=\"WsConfigPedidoProduto\"/>                                                                                     \n                <param name=\"column\" value=\"chave\"/>                                                                                                    "+param+"\n            </customPrecondition>                                                                                                                       \n        </preConditions>                                                                                                                                \n        <insert tableName=\"WsConfigPedidoProduto\">                                                                                                      \n            <column name=\"idWsConfigPedidoProduto\" valueSequenceNext=\"SEQPKWSCONFIGPEDIDOPRODUTO\"/>                                                     "+colName+colLabel+"\n            <column name=\"linha\" valueComputed=\"'0'\"/>                                                                                                  \n            <column name=\"coluna\" valueComputed=\"'0'\"/>                                                                                                 \n            <column name=\"idnVisivel\" valueComputed=\"1\"/>                                                                                               \n            <column name=\"idnEditavel\" valueComputed=\"1\"/>                                                                                              \n            <column name=\"idnExibeRelatorio\" valueComputed=\"0\"/>                                                                                              \n            <column name=\"idnObrigatorio\" valueComputed=\"0\"/>                                                                                              \n        </insert>                                                                                                                                       \n        <comment></comment>                                                                                 \n    </changeSet>                                                                                                                                         ";
				
				// println ends each block with a line break, so the output is a run of changeSet
				// elements with no enclosing databaseChangeLog element around them.
				System.out.println(script);
			}
		}
	}
}
