package com.dorrotec.sim3g.modulo.produto.api;

/**
 * Constantes para parâmetros de configuração do sistema.
 */
public interface ConfigParams {
	/**
	 * Quantidade máxima geral de positivação.
	 */
	static String PRODUTO_POSITIVACAO_QTDE_MAXIMA_GERAL = "sim3g.venda.produto.positivacao.quantidadeMaximaGeral";

	/**
	 * Quantidade máxima geral de positivação por grupo de produto.
	 */
	static String PRODUTO_POSITIVACAO_QTDE_MAXIMA_GERAL_GRUPO_PRODUTO = "sim3g.venda.produto.positivacao.quantidadeMaximaGeralPorGrupoProduto";

	/**
	 * Indica se a venda do produto fica registrada no histórico de positivação do cliente ou do fabricante
	 * quando o pedido atender todas as condições de positivação.					 
	 */
	static String PRODUTO_POSITIVACAO_POR_PEDIDO = "sim3g.venda.produto.positivacao.idnPositivacaoPorPedido";

	/**
	 * Indica se a venda do produto fica registrada no histórico de positivação do cliente ou do fabricante
	 * quando a nota fiscal for emitida para um cliente.					 
	 */
	static String PRODUTO_POSITIVACAO_POR_NOTA_FISCAL = "sim3g.venda.produto.positivacao.idnPositivacaoPorNotaFiscal";

	/**
	 * Parâmetro de configuração do SIM3G.
	 * Mobile exibe estoque?
	 */
	static String SIM3G_PRODUTO_DETALHE_MOBILE_EXIBE_ESTOQUE = "sim3g.mobile.consulta.produto.exibeestoque";

	
	///////////////////////// Parâmetros obsoletos /////////////////////////
	
	/** 
	 * OBSOLETO
	 * <br>Parâmetro de configuração do SIM3G.
	 * Alterar forma de busca de estoque para filtrar apenas o usuário logado							 
	 */
	@Deprecated
	static String SIM3G_ESTOQUE_PRODUTO_BUSCA_GERAL = "sim3g.estoque.produto.busca.geral";

	/**
	 * OBSOLETO
	 * <br>Parâmetro de configuração do SIM3G.
	 * Valor do parâmetro de adição rápida.
	 */
	@Deprecated
	static String SIM3G_CATALOGO_ADICAO_RAPIDA = "sim3g.catalogo.idnpermiteadicaorapida";

	/**
	 * OBSOLETO
	 * <br>Parâmetro de configuração do SIM3G.
	 * Filtro da consulta de modelos do mix do pedido.
	 */
	@Deprecated
	static String SIM3G_PEDIDO_MIX_MODELO_FILTRO = "sim3g.pedido.mix.modelo.filtro";

	
}
