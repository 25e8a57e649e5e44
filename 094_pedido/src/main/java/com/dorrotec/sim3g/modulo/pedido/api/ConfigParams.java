/*
 * Defines the string keys of the order module's configuration parameters as constants of an
 * interface, so other classes can name a key without repeating its text. Each field is implicitly
 * public, static and final. Because each value is a compile-time constant string, the compiler
 * copies it into every class that uses it, so changing a value requires rebuilding those classes.
 * The keys come in three styles: dotted paths under sim3g., dotted paths under sim3gm., and plain
 * upper-case words.
 */
package com.dorrotec.sim3g.modulo.pedido.api;

/**
 * Declares only constants and no methods. A class can reach them with the ConfigParams. prefix, or
 * by implementing the interface, which brings every name into that class's scope.
 */
public interface ConfigParams {

	/**
	 * The key starts with sim3gm. although the constant name starts with SIM3G_, so the name does
	 * not show the prefix; the string on the right is the actual key.
	 */
	String SIM3G_PEDIDO_ALERTA_PEDIDOS_MESMO_DIA = "sim3gm.pedido.alertapedidosmesmodia";
	/**
	 * The constant name and the key text use different words, MAXIMO_ITEM_POR_PEDIDO against
	 * quantidadeMaximaItem; only the string is the key.
	 */
	String MAXIMO_ITEM_POR_PEDIDO = "sim3g.venda.pedido.quantidadeMaximaItem";
	/**
	 * The name and the key are the same upper-case word, with no dotted prefix.
	 */
	String MOSTRAR_VALOR_ESTOQUE ="MOSTRAR_VALOR_ESTOQUE";
	String SIM3G_PEDIDO_IDNPERMITE_VENDA_SEM_ATENDIMENTO ="sim3g.venda.idnpermitevendasematendimento";
	/**
	 * The key has mixed case inside it (idnPermiteVendaSemEstoque), so keep the exact spelling
	 * when you edit it.
	 */
	String SIM3G_PEDIDO_ESTOQUE_IDNPERMITEVENDASEMESTOQUE ="sim3g.pedido.estoque.idnPermiteVendaSemEstoque";
	String SIM3G_PEDIDO_CABECALHO_IDNEXIBECOMISSAO ="sim3g.pedido.cabecalho.idnexibecomissao";
	String SIM3G_PEDIDO_CABECALHO_IDNEXIBEDESCONTO ="sim3g.pedido.cabecalho.idnexibedesconto";
	String SIM3G_PEDIDO_CABECALHO_IDNEXIBEPESOTOTAL ="sim3g.pedido.cabecalho.idnexibepesototal";
	String SIM3G_PEDIDO_CABECALHO_IDNEXIBEVALORTOTALBRUTO ="sim3g.pedido.cabecalho.idnexibevalortotalbruto";
	@Deprecated
	String PERMITE_SOLICITACAO_ALTERACAO_PEDIDO ="PERMITE_SOLICITACAO_ALTERACAO_PEDIDO";
	/**
	 * These three keys share the sim3g.pedido.flex. path.
	 */
	String SIM3G_PEDIDO_FLEX_IDNUTILIZAFLEX ="sim3g.pedido.flex.idnUtilizaFlex";
	String SIM3G_PEDIDO_FLEX_IDNPERMITESALDONEGATIVO ="sim3g.pedido.flex.idnPermiteSaldoNegativo";
	String SIM3G_PEDIDO_FLEX_MODELO_FILTRO ="sim3g.pedido.flex.modelo.filtro";
	/**
	 * These two keys sit under sim3gm.rota.localAtendido and use camel case.
	 */
	String SIM3G_ROTA_LOCALATENDIDO_CORTEXTO ="sim3gm.rota.localAtendido.corTexto";
	String SIM3G_ROTA_LOCALATENDIDO_CORFUNDO ="sim3gm.rota.localAtendido.corFundo";
	@Deprecated
	String SIM3G_PEDIDO_COMPLEMENTO_DATAVENCIMENTO_MAXIMODIAS ="sim3g.pedido.complemento.datavencimento.maximodias";
	String SIM3G_PEDIDO_COMPLEMENTO_MODELO_UNIDADEEMPRESA ="sim3g.pedido.complemento.modelo.unidadeempresa";
	String SIM3G_PEDIDO_COMPLEMENTO_NUMEROPEDIDO_MAXIMOCARACTERES = "sim3g.pedido.complemento.numeropedido.maximocaracteres";
	String SIM3G_PEDIDO_COMPLEMENTO_NUMEROPEDIDOCLIENTE_MAXIMOCARACTERES = "sim3g.pedido.complemento.numeropedidocliente.maximocaracteres";
	String SIM3G_PEDIDO_COMPLEMENTO_OBSERVACAOPEDIDO_MAXIMOCARACTERES ="sim3g.pedido.complemento.observacaopedido.maximocaracteres";
	String SIM3G_PEDIDO_COMPLEMENTO_OBSERVACAONOTAFISCAL_MAXIMOCARACTERES ="sim3g.pedido.complemento.observacaonotafiscal.maximocaracteres";
	String SIM3G_PEDIDO_COMPLEMENTO_OBSERVACAOCONDICAO_MAXIMOCARACTERES ="sim3g.pedido.complemento.observacaocondicao.maximocaracteres";
	String SIM3G_PEDIDO_COMPLEMENTO_OBSERVACAOEXPEDICAO_MAXIMOCARACTERES ="sim3g.pedido.complemento.observacaoexpedicao.maximocaracteres";
	String SIM3G_PEDIDO_COMPLEMENTO_OBSERVACAOSITUACAO_MAXIMOCARACTERES ="sim3g.pedido.complemento.observacaosituacao.maximocaracteres";
	@Deprecated
	String SIM3G_PEDIDO_PEDIDOPRODUTO_OBSERVACAO_MAXIMOCARACTERES ="sim3g.pedido.pedidoproduto.observacao.maximocaracteres";
	@Deprecated
	String SIM3G_PEDIDO_PEDIDOPRODUTO_OBSERVACAOCOMERCIAL_MAXIMOCARACTERES ="sim3g.pedido.pedidoproduto.observacaocomercial.maximocaracteres";
	/**
	 * The key sits under sim3g.venda.pedido, while the constant name starts with SIM3G_PEDIDO_.
	 */
	String SIM3G_PEDIDO_IDNEXIBEMENSAGEMCONFIRMACAOPARAFINALIZAR ="sim3g.venda.pedido.idnexibemensagemconfirmacaoparafinalizar";
	String PERIODO_HISTORICO_PEDIDO ="PERIODO_HISTORICO_PEDIDO";
	String SIM3G_LIMITECREDITO_MODELO = "sim3g.limitecredito.modelo";
	@Deprecated
	String SIM3G_ROTA_INDICADOR_INTERVALOTEMPOROTINAPROCESSAMENTO = "sim3g.rota.indicador.intervalotemporotinaprocessamento";
	/**
	 * The key text goes on beyond the constant name, to visualizaconjuntosemimagemproduto.
	 */
	String SIM3G_CATALOGO_CONJUNTO_SEM_IMAGEM_PRODUTO = "sim3gm.catalogo.conjunto.visualizaconjuntosemimagemproduto";
	String SIM3G_PEDIDO_PEDIDOPRODUTO_PERCENTUAL_MAXIMO_PERMITIDO_DESCONTO = "sim3g.pedido.pedidoproduto.percentual.maximo.permitido.desconto";
	String SIM3G_PEDIDO_PERMITIR_VARIOS_TIPODESCONTO = "sim3g.pedido.permitir.varios.tipodesconto";
	String SIM3G_NOTAFISCAL_EXIBIRNOTASEMUSUARIO = "sim3g.notafiscal.exibirnotasemusuario";
	String SIM3GM_SINCRONIZACAO_NOTAFISCALQUANTIDADEPORLOCALEPARCEIRO = "sim3gm.sincronizacao.notaFiscalQuantidadePorLocalEParceiro";
	String SIM3G_PEDIDO_PARCELA_DATABASE_CALCULO_PARCELA = "sim3g.pedido.parcela.dataBaseCalculoParcela";
	String SIM3G_VENDA_PEDIDO_VALORMINIMO = "sim3g.venda.pedido.valorminimo";
	@Deprecated
	String SIM3G_VENDA_PEDIDO_PERCENTUALCRESCIMENTOESTOQUE = "sim3g.venda.pedido.percentualcrescimentoestoque";
	/**
	 * The key reads pedidoproduto and bloqueiavenda, while the constant names say PEDIDO and
	 * BLOQUEAAVENDA. When tracing uses, search for both the name and the key text.
	 */
	String SIM3G_VENDA_PEDIDO_VALOMAXIMO_BLOQUEAAVENDA = "sim3g.venda.pedidoproduto.valormaximo.bloqueiavenda";
	String SIM3G_VENDA_PEDIDO_VALORMINIMO_BLOQUEAAVENDA = "sim3g.venda.pedidoproduto.valorminimo.bloqueiavenda";
	String PEDIDO_PARCELA_TESTE_ANDROID_TEMPORARIO = "pedido.parcela.teste.android.temporario";
	String SIM3G_PEDIDO_VALORMAXOMOPEDIDO = "sim3g.pedido.valormaximopedido";
	/**
	 * An upper-case segment, PERCENTUALACRESCIMOMAX, sits inside an otherwise lowercase dotted
	 * key.
	 */
	String SIM3G_VENDA_PEDIDO_PERCENTUALACRESCIMOMAX = "sim3g.venda.pedido.PERCENTUALACRESCIMOMAX";
	String SIM3G_VENDA_PEDIDOPRODUTO_IDNPRECOPORPRODUTOGRADE = "sim3g.venda.pedidoproduto.idnprecoporprodutograde";
	@Deprecated
	String SIM3G_VENDA_PEDIDOPRODUTO_VALORMINIMO_IDNEXIBEVALORMENSAGEM = "sim3g.venda.pedidoproduto.valorminimo.idnexibevalormensagem";
	String SIM3G_VENDA_SUGESTAOVENDA_INTERVALOTEMPOROTINAPROCESSAMENTO = "sim3g.venda.sugvenda.intervalotemporotinaprocessamento";
	/**
	 * This key differs from SIM3G_PEDIDO_PEDIDOPRODUTO_PERCENTUAL_MAXIMO_PERMITIDO_DESCONTO, whose
	 * path adds pedidoproduto, so the two constants name different keys.
	 */
	@Deprecated
	String SIM3G_PEDIDO_PERCENTUAL_MAXIMO_PERMITIDO_DESCONTO = "sim3g.pedido.percentual.maximo.permitido.desconto";
	String SIM3G_ATENDIMENTO_PONTOGPSINCONSISTENTE_QUANTIDADEMAXIMARESULTADOS = "sim3g.atendimento.pontogpsinconsistente.quantidademaximaresultados";
	String SIM3G_ATENDIMENTO_PONTOGPSINCONSISTENTE_INTERVALOTEMPOROTINAPROCESSAMENTO = "sim3g.atendimento.pontogpsinconsistente.intervalotemporotinaprocessamento";
	/**
	 * Configuração que recebe a exibição do alerta
	 */
	String SIM3G_PEDIDO_ALERTA_TITULO_VENCIDO = "sim3gm.atendimento.idnExibeAlertaTituloVencido";
	/**
	 * Like the constant above it, this key sits under sim3gm.atendimento even though the constant
	 * name says PEDIDO.
	 */
	String SIM3G_PEDIDO_ALERTA_LIMITE_CREDITO = "sim3gm.atendimento.idnExibeAlertaLimiteCreditoNegativo";
	String SIM3G_PEDIDO_CONSULTA_APROVACAO_IDNCONSIDERARSITUACAOPEDIDOAPROVACAO = "sim3g.pedido.consulta.aprovacao.idnConsiderarSituacaoPedidoAprovacao";
    String SIM3G_PEDIDO_ENTREGA_MAXIMOENTREGAS = "sim3g.pedido.entrega.maximoentregas";
    String SIM3G_PEDIDO_ENTREGA_OBSERVACAOENTREGA_MAXIMOCARACTERES = "sim3g.pedido.entrega.observacaoentrega.maximocaracteres";
	String SIM3G_PEDIDO_DATAVENCIMENTO_IDNPERMITEFERIADO = "sim3g.pedido.datavencimento.idnpermiteferiado";
	/**
	 * This is a separate key from SIM3G_VENDA_PEDIDO_VALORMINIMO: the upper-case word and the
	 * dotted path are different strings.
	 */
	String VALOR_MINIMO_PEDIDO = "VALOR_MINIMO_PEDIDO";
	/**
	 * This key and PERIODO_HISTORICO_PEDIDO are two separate upper-case keys with no dotted
	 * prefix.
	 */
	String QUANTIDADE_HISTORICO_PEDIDO = "QUANTIDADE_HISTORICO_PEDIDO";
}
