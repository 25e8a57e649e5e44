/*
 * Builds the product-field configuration for each order screen and acts as the single entry point
 * for product, price, commission, discount, quota, stock and packaging searches. The constructor
 * loads every EPedidoConfigProduto item into one map, hands that same map to five
 * ConfigPedidoProduto objects (one per display screen), and creates seven search logics that all
 * share the caller's header logic and BuscarConfigPedidoVO. The per-screen getters choose the
 * ConfigPedidoProduto through getConfigTela, and getConfigTO gathers all of them into one transfer
 * object. The search methods pass their arguments straight to the matching search logic, and most
 * of them time the call.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.produto;

import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigTelaExibicao;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.produto.ConfigPedidoProdutoConfiguracaoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.produto.ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigComissaoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.comissao.IPedidoConfigComissaoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.comissao.PedidoConfigComissaoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.controlecota.IPedidoConfigControleCotaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.controlecota.PedidoConfigControleCotaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.desconto.IPedidoConfigDescontoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.desconto.PedidoConfigDescontoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.IPedidoConfigBuscaProdutoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.PedidoConfigBuscaProdutoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.estoque.IPedidoConfigBuscaProdutoEstoqueLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.estoque.PedidoConfigBuscaProdutoEstoqueLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produtoembalagem.IPedidoConfigProdutoEmbalagemLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produtoembalagem.PedidoConfigProdutoEmbalagemLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tabelaprecoproduto.IPedidoConfigTabelaPrecoProdutoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tabelaprecoproduto.PedidoConfigTabelaPrecoProdutoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository.BuscarConfigPedidoVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository.BuscarWsConfigPedidoProduto;
import com.dorrotec.util.api.time.CronometroTempoUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds no mutable state after construction except what the delegated objects keep. Every screen
 * configuration and search logic is created once in the constructor and reused by every later
 * call, so two calls for the same screen read the same ConfigPedidoProduto instance.
 */
public class PedidoConfigProdutoLogic implements IPedidoConfigProdutoLogic {

	/**
	 * Configuration items keyed by the name() of an EPedidoConfigProduto constant, as the grade
	 * filial retira getters show. The empty HashMap set here is replaced in the constructor. It
	 * has package visibility, so code in the same package can read or replace it, but the
	 * ConfigPedidoProduto objects keep the map they were given at construction.
	 */
	Map<String, ConfigPedidoProdutoConfiguracaoItemTO> itens = new HashMap<>();

	/**
	 * One configuration per display screen, each built over the shared itens map. getConfigTela
	 * picks one of these five from the screen argument, and webGrid also covers any screen value
	 * it does not match.
	 */
	private ConfigPedidoProduto androidCard;
	private ConfigPedidoProduto androidCarrinho;
	private ConfigPedidoProduto androidNegociacao;
	private ConfigPedidoProduto webGrid;
	private ConfigPedidoProduto webCard;

	/**
	 * Delegates for the search methods below. All are created in the constructor from the same two
	 * arguments, so they work from the same order header and search VO.
	 */
	private IPedidoConfigBuscaProdutoLogic buscaProdutos;
	private IPedidoConfigTabelaPrecoProdutoLogic buscaPreco;
	private IPedidoConfigComissaoLogic buscaComissao;
	private IPedidoConfigDescontoLogic buscaDesconto;
	private IPedidoConfigControleCotaLogic buscaControleCota;
	private IPedidoConfigBuscaProdutoEstoqueLogic buscaEstoque;
	private IPedidoConfigProdutoEmbalagemLogic buscaProdutoEmbalagem;

	/**
	 * The order of steps matters. itens must be loaded before the five ConfigPedidoProduto objects
	 * are created, because each one receives this.itens. If the load moved below them, they would
	 * get the empty map from the field initializer and would not see the loaded items. The load
	 * asks BuscarWsConfigPedidoProduto for every constant of EPedidoConfigProduto at once, so no
	 * constant is left out of the request.
	 */
	public PedidoConfigProdutoLogic(final IPedidoConfigCabecalhoLogic cabecalhoLogic, final BuscarConfigPedidoVO buscarConfigPedidoVO) {
		// carrega os itens de configuracao de produto
		itens = new BuscarWsConfigPedidoProduto().buscarPedidoConfigProdutoItemTOList(Arrays.asList(EPedidoConfigProduto.values()));

		// inicializa as configuracoes de produtos
		this.androidCard = new ConfigPedidoProduto(EPedidoConfigTelaExibicao.ANDROID_CARD, this.itens);
		// Each screen object receives the same map reference, not a separate copy built here, so
		// any later change to that map's contents is visible to all five screens.
		this.androidCarrinho = new ConfigPedidoProduto(EPedidoConfigTelaExibicao.ANDROID_CARRINHO, this.itens);
		this.androidNegociacao = new ConfigPedidoProduto(EPedidoConfigTelaExibicao.ANDROID_NEGOCIACAO, this.itens);
		this.webGrid = new ConfigPedidoProduto(EPedidoConfigTelaExibicao.WEB_GRID, this.itens);
		this.webCard = new ConfigPedidoProduto(EPedidoConfigTelaExibicao.WEB_CARD, this.itens);

		// The seven search logics take the same cabecalhoLogic and buscarConfigPedidoVO. Whatever
		// header or filter state those objects hold applies equally to product, price, commission,
		// discount, quota, stock and packaging searches.
		this.buscaProdutos = new PedidoConfigBuscaProdutoLogic(cabecalhoLogic, buscarConfigPedidoVO);
		this.buscaPreco = new PedidoConfigTabelaPrecoProdutoLogic(cabecalhoLogic, buscarConfigPedidoVO);
		this.buscaComissao = new PedidoConfigComissaoLogic(cabecalhoLogic, buscarConfigPedidoVO);
		this.buscaDesconto = new PedidoConfigDescontoLogic(cabecalhoLogic, buscarConfigPedidoVO);
		this.buscaControleCota = new PedidoConfigControleCotaLogic(cabecalhoLogic, buscarConfigPedidoVO);
		this.buscaEstoque = new PedidoConfigBuscaProdutoEstoqueLogic(cabecalhoLogic, buscarConfigPedidoVO);
		this.buscaProdutoEmbalagem = new PedidoConfigProdutoEmbalagemLogic(cabecalhoLogic, buscarConfigPedidoVO);

	}

	/**
	 * All per-screen getters follow this pattern: resolve the ConfigPedidoProduto for the screen
	 * through getConfigTela, then return the matching item from it. A null or unmatched screen
	 * therefore reads the web grid configuration, not an error.
	 */
	public ConfigPedidoProdutoConfiguracaoItemTO getCodigo(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getCodigo();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getOrdem(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getOrdem();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getCodigoFabrica(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getCodigoFabrica();
	}

	/**
	 * Same resolution as getCodigo. The image flag for ANDROID_CARD comes from androidCard, and
	 * for WEB_GRID it comes from webGrid.
	 */
	public ConfigPedidoProdutoConfiguracaoItemTO getExibirImagem(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getExibirImagem();
	}

	/**
	 * Returns the stock display item for the resolved screen. The stock search is separate and
	 * goes through buscaEstoque further down.
	 */
	public ConfigPedidoProdutoConfiguracaoItemTO getEstoque(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getEstoque();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getHistoricoAprovacao(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getHistoricoAprovacao();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getTipoPedido(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getTipoPedido();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getTipoEstoque(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getTipoEstoque();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getEmbalagem(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getEmbalagem();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getQuantidadeEmbalagem(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getQuantidadeEmbalagem();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getUnidadeMedida(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getUnidadeMedida();
	}

	/**
	 * Quota item for the resolved screen. The quota records themselves come from
	 * buscarControleCotaProdutoList.
	 */
	public ConfigPedidoProdutoConfiguracaoItemTO getCota(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getCota();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getQuantidade(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getQuantidade();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getQuantidadePrevista(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getQuantidadePrevista();
	}

	/**
	 * The price getters (tabela, venda, oferta) and the discount getters below read display
	 * configuration only. Actual prices and discounts come from buscaPreco and buscaDesconto.
	 */
	public ConfigPedidoProdutoConfiguracaoItemTO getPrecoTabela(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getPrecoTabela();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPrecoVenda(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getPrecoVenda();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPrecoOferta(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getPrecoOferta();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPercentualDesconto(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getPercentualDesconto();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getValorDesconto(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getValorDesconto();
	}

	/**
	 * Does not depend on a screen. It reads the shared map directly with the constant's name() as
	 * the key, bypassing the ConfigPedidoProduto objects, so it works without any screen argument.
	 */
	@Override
	public ConfigPedidoProdutoConfiguracaoItemTO getFilialRetiraGradeWeb() {
		return itens.get(EPedidoConfigProduto.WEB_GRADE_FILIAL_RETIRA.name());
	}

	/**
	 * Android counterpart of getFilialRetiraGradeWeb, using the same direct map lookup by constant
	 * name. Neither grade filial retira item is copied by getConfigTO.
	 */
	@Override
	public ConfigPedidoProdutoConfiguracaoItemTO getFilialRetiraGradeAndroid() {
		return itens.get(EPedidoConfigProduto.ANDROID_GRADE_FILIAL_RETIRA.name());
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getValorComissao(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getValorComissao();
	}

	/**
	 * Delegates to getPercentualcomissao on the screen configuration, which is spelled with a
	 * lowercase c, unlike this method.
	 */
	public ConfigPedidoProdutoConfiguracaoItemTO getPercentualComissao(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getPercentualcomissao();
	}

	/**
	 * The four weight getters here resolve the screen once per call. getConfigTO calls each of
	 * them separately, so the screen is resolved four times for the weight group alone.
	 */
	public ConfigPedidoProdutoConfiguracaoItemTO getPesoUnitario(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getPesoUnitario();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPesoBrutoUnitario(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getPesoBrutoUnitario();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPesoTotal(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getPesoTotal();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPesoBrutoTotal(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getPesoBrutoTotal();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getValorFlex(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getValorFlex();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getValorFlexUnitario(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getValorFlexUnitario();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getValorTotal(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getValorTotal();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getDesempenhoVendaProduto(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getDesempenhoVendaProduto();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getQuantidadePendente(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getQuantidadePendente();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getSituacaoItem(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getSituacaoItem();
	}

	/**
	 * Screen-specific filial retira item. It differs from the two grade getters above because it
	 * goes through getConfigTela rather than reading the map directly.
	 */
	public ConfigPedidoProdutoConfiguracaoItemTO getFilialRetira(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getFilialRetira();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPrecoVendaUnitario(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getPrecoVendaUnitario();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPrecoMercadoConsumidor(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getPrecoMercadoConsumidor();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getQuantidadeTotal(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getQuantidadeTotal();
	}

	/**
	 * The WebCard getters can be called with any screen. The item returned comes from whichever
	 * ConfigPedidoProduto getConfigTela selects, not always from webCard.
	 */
	public ConfigPedidoProdutoConfiguracaoItemTO getWebCardCodigo(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getWebCardCodigo();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getWebCardMarca(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getWebCardMarca();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getWebCardEstoque(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getWebCardEstoque();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getObservacoes(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getObservacoes();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getWebCardPrecoVendaUnitario(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getWebCardPrecoVendaUnitario();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getWebCardValorTotalBrutoSST(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getWebCardValorTotalBrutoSST();
	}

	/**
	 * Returns the first additional field, getWebCardCampoAdicional1, from the resolved screen
	 * configuration.
	 */
	public ConfigPedidoProdutoConfiguracaoItemTO getWebCardCampoAdicional(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getWebCardCampoAdicional1();
	}

	/**
	 * Like the WebCard getters, the AndroidCard getters take a screen argument and read from the
	 * configuration selected for it.
	 */
	public ConfigPedidoProdutoConfiguracaoItemTO getAndroidCardMarca(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getAndroidCardMarca();
	}

	/**
	 * Returns the first additional field, getAndroidCardCampoAdicional1, from the resolved screen
	 * configuration.
	 */
	public ConfigPedidoProdutoConfiguracaoItemTO getAndroidCardCampoAdicional(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getAndroidCardCampoAdicional1();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getMarca(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getMarca();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPrecoVendaSSt(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getPrecoVendaSSt();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getValorTotalBrutoSST(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getValorTotalBrutoSST();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getValorTotalLiquidoSST(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getValorTotalLiquidoSST();
	}

	/**
	 * The AndroidCard, AndroidCarrinho and AndroidNegociacao SST getters each take a screen
	 * argument too. Passing WEB_GRID to one of them reads that item from webGrid, not from the
	 * Android object its name mentions.
	 */
	public ConfigPedidoProdutoConfiguracaoItemTO getAndroidCardPrecoVendaSSt(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getAndroidCardPrecoVendaSSt();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getAndroidCardValorTotalBrutoSST(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getAndroidCardValorTotalBrutoSST();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getAndroidCardValorTotalLiquidoSST(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getAndroidCardValorTotalLiquidoSST();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getAndroidCarrinhoPrecoVendaSSt(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getAndroidCarrinhoPrecoVendaSSt();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getAndroidCarrinhoValorTotalBrutoSST(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getAndroidCarrinhoValorTotalBrutoSST();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getAndroidCarrinhoValorTotalLiquidoSST(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getAndroidCarrinhoValorTotalLiquidoSST();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getAndroidNegociacaoPrecoVendaSSt(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getAndroidNegociacaoPrecoVendaSSt();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getAndroidNegociacaoValorTotalBrutoSST(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getAndroidNegociacaoValorTotalBrutoSST();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getAndroidNegociacaoValorTotalLiquidoSST(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getAndroidNegociacaoValorTotalLiquidoSST();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getGaleriaImagens(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getGaleriaImagens();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getOrdenar(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getOrdenar();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getRemover(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getRemover();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getSeletor(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getSeletor();
	}

	/**
	 * Generic custom fields 1 to 16 share this shape. getConfigTO fills them in two blocks, 1 to
	 * 10 and then 11 to 16 after the tax reductions, which does not affect the values because each
	 * getter is independent.
	 */
	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo1(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getPedidoProdutoCampo1();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo2(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getPedidoProdutoCampo2();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo3(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getPedidoProdutoCampo3();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo4(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getPedidoProdutoCampo4();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo5(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getPedidoProdutoCampo5();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo6(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getPedidoProdutoCampo6();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo7(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getPedidoProdutoCampo7();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo8(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getPedidoProdutoCampo8();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo9(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getPedidoProdutoCampo9();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getValorTotalComImposto(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getValorTotalComImposto();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo10(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getPedidoProdutoCampo10();
	}

	/**
	 * Tax reduction items (PIS here, and COFINS, ICMS and SUFRAMA further down) are display
	 * configuration for the resolved screen, read the same way as every other getter.
	 */
	public ConfigPedidoProdutoConfiguracaoItemTO getValorReducaoPIS(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getValorReducaoPIS();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo11(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getPedidoProdutoCampo11();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getDataPrevisaoFaturamento(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getDataPrevisaoFaturamento();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo12(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getPedidoProdutoCampo12();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getSugestao(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getSugestao();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo13(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getPedidoProdutoCampo13();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo14(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getPedidoProdutoCampo14();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo15(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getPedidoProdutoCampo15();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo16(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getPedidoProdutoCampo16();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getProdutoSimilar(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getProdutoSimilar();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getProdutoHistorico(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getProdutoHistorico();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getQuantidadeBonificacao(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getQuantidadeBonificacao();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getValorReducaoCOFINS(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getValorReducaoCOFINS();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getValorReducaoICMS(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getValorReducaoICMS();
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getValorReducaoSUFRAMA(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProduto item = getConfigTela(tela);
		return item.getValorReducaoSUFRAMA();
	}

	/**
	 * Builds a complete transfer object for one screen by calling each per-screen getter with the
	 * same screen and storing the result in the matching setter. Each getter resolves the screen
	 * again through getConfigTela. The results are the same as resolving once, because
	 * getConfigTela only compares the argument and returns a field. Every call creates a new TO,
	 * so callers can change it without affecting other calls.
	 */
	@Override
	public ConfigPedidoProdutoConfiguracaoTO getConfigTO(final EPedidoConfigTelaExibicao tela) {
		final ConfigPedidoProdutoConfiguracaoTO to = new ConfigPedidoProdutoConfiguracaoTO();

		// Stores the screen as passed, even when getConfigTela falls back to webGrid. A call with
		// WEB_GRID and a call with null both read webGrid items, but the first TO carries WEB_GRID
		// and the second carries null.
		to.setTelaExibicao(tela);

		// Identification and image settings come first. The order of setter calls has no effect on
		// the result, since each setter gets an independent value.
		to.setCodigo(getCodigo(tela));
		to.setOrdem(getOrdem(tela));
		to.setCodigoFabrica(getCodigoFabrica(tela));
		to.setExibirImagem(getExibirImagem(tela));

		// Order type item, copied from the resolved screen like the rest.
		to.setTipoPedido(getTipoPedido(tela));

		// Quota and stock items, followed by quantity.
		to.setCota(getCota(tela));
		to.setTipoEstoque(getTipoEstoque(tela));
		to.setEstoque(getEstoque(tela));
		to.setQuantidade(getQuantidade(tela));

		// Preco/Comissao.
		to.setPrecoTabela(getPrecoTabela(tela));
		to.setPrecoVenda(getPrecoVenda(tela));
		to.setPrecoOferta(getPrecoOferta(tela));
		to.setPercentualDesconto(getPercentualDesconto(tela));
		to.setValorDesconto(getValorDesconto(tela));

		// Commission is copied after price and discount. Percentual comes from
		// getPercentualComissao, which reads getPercentualcomissao.
		to.setPercentualComissao(getPercentualComissao(tela));
		to.setValorComissao(getValorComissao(tela));

		// Peso.
		to.setPesoUnitario(getPesoUnitario(tela));
		to.setPesoBrutoUnitario(getPesoBrutoUnitario(tela));
		to.setPesoTotal(getPesoTotal(tela));
		to.setPesoBrutoTotal(getPesoBrutoTotal(tela));

		// FLEX.
		to.setValorFlex(getValorFlex(tela));
		to.setValorFlexUnitario(getValorFlexUnitario(tela));

		// Total.
		to.setValorTotal(getValorTotal(tela));

		// Performance, pending quantity, item situation and the per-screen filial retira item. The
		// grade filial retira items are not part of this TO.
		to.setDesempenhoVendaProduto(getDesempenhoVendaProduto(tela));
		to.setQuantidadePendente(getQuantidadePendente(tela));
		to.setSituacaoItem(getSituacaoItem(tela));
		to.setFilialRetira(getFilialRetira(tela));

		// Unit, packaging and market price items.
		to.setQuantidadeTotal(getQuantidadeTotal(tela));
		to.setUnidadeMedida(getUnidadeMedida(tela));
		to.setPrecoVendaUnitario(getPrecoVendaUnitario(tela));
		to.setPrecoMercadoConsumidor(getPrecoMercadoConsumidor(tela));
		to.setEmbalagem(getEmbalagem(tela));
		to.setQuantidadeEmbalagem(getQuantidadeEmbalagem(tela));

		// WebCard items are copied for every screen, not only WEB_CARD, each taken from the
		// configuration getConfigTela resolved.
		to.setWebCardCodigo(getWebCardCodigo(tela));
		to.setWebCardMarca(getWebCardMarca(tela));
		to.setWebCardCampoAdicional(getWebCardCampoAdicional(tela));
		to.setWebCardValorTotalBrutoSST(getWebCardValorTotalBrutoSST(tela));
		to.setWebCardPrecoVendaUnitario(getWebCardPrecoVendaUnitario(tela));

		// AndroidCard marca and additional field, copied from the resolved configuration.
		to.setAndroidCardMarca(getAndroidCardMarca(tela));
		to.setAndroidCardCampoAdicional(getAndroidCardCampoAdicional(tela));

		// Brand and the SST price and total items, followed by the forecast quantity.
		to.setMarca(getMarca(tela));
		to.setPrecoVendaSSt(getPrecoVendaSSt(tela));
		to.setValorTotalBrutoSST(getValorTotalBrutoSST(tela));
		to.setValorTotalLiquidoSST(getValorTotalLiquidoSST(tela));
		to.setQuantidadePrevista(getQuantidadePrevista(tela));

		// Android card, carrinho and negociacao SST items are all set regardless of the screen
		// requested.
		to.setAndroidCardPrecoVendaSSt(getAndroidCardPrecoVendaSSt(tela));
		to.setAndroidCardValorTotalBrutoSST(getAndroidCardValorTotalBrutoSST(tela));
		to.setAndroidCardValorTotalLiquidoSST(getAndroidCardValorTotalLiquidoSST(tela));

		to.setAndroidCarrinhoPrecoVendaSSt(getAndroidCarrinhoPrecoVendaSSt(tela));
		to.setAndroidCarrinhoValorTotalBrutoSST(getAndroidCarrinhoValorTotalBrutoSST(tela));
		to.setAndroidCarrinhoValorTotalLiquidoSST(getAndroidCarrinhoValorTotalLiquidoSST(tela));

		to.setAndroidNegociacaoPrecoVendaSSt(getAndroidNegociacaoPrecoVendaSSt(tela));
		to.setAndroidNegociacaoValorTotalBrutoSST(getAndroidNegociacaoValorTotalBrutoSST(tela));
		to.setAndroidNegociacaoValorTotalLiquidoSST(getAndroidNegociacaoValorTotalLiquidoSST(tela));

		// Stock, notes, suggestion, billing forecast date, total with tax and approval history
		// items.
		to.setWebCardEstoque(getWebCardEstoque(tela));
		to.setObservacoes(getObservacoes(tela));
		to.setSugestao(getSugestao(tela));
		to.setDataPrevisaoFaturamento(getDataPrevisaoFaturamento(tela));
		to.setValorTotalComImposto(getValorTotalComImposto(tela));
		to.setHistoricoAprovacao(getHistoricoAprovacao(tela));

		// List interaction items: gallery, sorting, removal, selector, similar products and
		// product history.
		to.setGaleriaImagens(getGaleriaImagens(tela));
		to.setOrdenar(getOrdenar(tela));
		to.setRemover(getRemover(tela));
		to.setSeletor(getSeletor(tela));
		to.setProdutoSimilar(getProdutoSimilar(tela));
		to.setProdutoHistorico(getProdutoHistorico(tela));

		// Custom fields 1 to 10. Fields 11 to 16 follow the tax reductions below.
		to.setPedidoProdutoCampo1(getPedidoProdutoCampo1(tela));
		to.setPedidoProdutoCampo2(getPedidoProdutoCampo2(tela));
		to.setPedidoProdutoCampo3(getPedidoProdutoCampo3(tela));
		to.setPedidoProdutoCampo4(getPedidoProdutoCampo4(tela));
		to.setPedidoProdutoCampo5(getPedidoProdutoCampo5(tela));
		to.setPedidoProdutoCampo6(getPedidoProdutoCampo6(tela));
		to.setPedidoProdutoCampo7(getPedidoProdutoCampo7(tela));
		to.setPedidoProdutoCampo8(getPedidoProdutoCampo8(tela));
		to.setPedidoProdutoCampo9(getPedidoProdutoCampo9(tela));
		to.setPedidoProdutoCampo10(getPedidoProdutoCampo10(tela));

		// Tax reductions, then custom fields 11 to 16 and the bonus quantity, which is the last
		// value set before the TO is returned.
		to.setValorReducaoPIS(getValorReducaoPIS(tela));
		to.setValorReducaoCOFINS(getValorReducaoCOFINS(tela));
		to.setValorReducaoICMS(getValorReducaoICMS(tela));
		to.setValorReducaoSUFRAMA(getValorReducaoSUFRAMA(tela));
		to.setPedidoProdutoCampo11(getPedidoProdutoCampo11(tela));
		to.setPedidoProdutoCampo12(getPedidoProdutoCampo12(tela));
		to.setPedidoProdutoCampo13(getPedidoProdutoCampo13(tela));
		to.setPedidoProdutoCampo14(getPedidoProdutoCampo14(tela));
		to.setPedidoProdutoCampo15(getPedidoProdutoCampo15(tela));
		to.setPedidoProdutoCampo16(getPedidoProdutoCampo16(tela));
		to.setQuantidadeBonificacao(getQuantidadeBonificacao(tela));
		return to;
	}

	// Telas nao tratadas abaixo usam a configuracao da grade web.
	private ConfigPedidoProduto getConfigTela(final EPedidoConfigTelaExibicao tela) {
		// Starting from webGrid makes it the default. WEB_GRID, null and any constant not tested
		// below all return webGrid. For example, getConfigTela(null) skips every branch, because
		// null equals none of the constants, and returns webGrid without throwing.
		ConfigPedidoProduto item = this.webGrid;
		// Comparison uses == on enum constants. This needs no null check and matches only the
		// exact constant.
		if (tela == EPedidoConfigTelaExibicao.ANDROID_CARD) {
			item = this.androidCard;
		} else if (tela == EPedidoConfigTelaExibicao.ANDROID_CARRINHO) {
			item = this.androidCarrinho;
		} else if (tela == EPedidoConfigTelaExibicao.ANDROID_NEGOCIACAO) {
			item = this.androidNegociacao;
		} else if (tela == EPedidoConfigTelaExibicao.WEB_CARD) {
			// WEB_CARD is the last screen tested, so only four screens have their own branch, and
			// the fifth stored configuration is reached through the default.
			item = this.webCard;
		}
		return item;
	}

	/**
	 * Returns the internal search instance itself, so a caller that uses it shares its state with
	 * buscaProdutoList.
	 */
	public IPedidoConfigBuscaProdutoLogic getBuscaProdutos() {
		return buscaProdutos;
	}

	/**
	 * Times only the delegated product search. The timer starts just before buscarProdutoList and
	 * stops right after it returns. If the search throws, the stop call is never reached and the
	 * exception propagates unchanged.
	 */
	@Override
	public List<Produto> buscaProdutoList() {
		final CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		final List<Produto> buscarProdutoList = buscaProdutos.buscarProdutoList();
		c.pararEImprimirMillisegundos();
		return buscarProdutoList;
	}

	@Override
	@Deprecated
	public List<TabelaPrecoProduto> buscarTabelaPrecoProdutoList(final Set<Long> idProdutos) {
		final CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		final List<TabelaPrecoProduto> tabelaPrecoProdutoList = buscaPreco.buscarTabelaPrecoProdutoList(idProdutos);
		c.pararEImprimirMillisegundos();
		return tabelaPrecoProdutoList;
	}

	/**
	 * Product-based price table search, passed to buscaPreco with the same id set and timed the
	 * same way. The result list comes back unchanged.
	 */
	@Override
	public List<TabelaPrecoProduto> buscarTabelaPrecoProdutoPorProdutoList(final Set<Long> idProdutos) {
		final CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		final List<TabelaPrecoProduto> tabelaPrecoProdutoList = buscaPreco.buscarTabelaPrecoProdutoPorProdutoList(idProdutos);
		c.pararEImprimirMillisegundos();
		return tabelaPrecoProdutoList;
	}

	@Override
	@Deprecated
	public Map<Long, List<TabelaPrecoProduto>> buscarTabelaPrecoProdutoMap(final Set<Long> idProdutos) {
		final CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		final Map<Long, List<TabelaPrecoProduto>> tabelaPrecoProdutoMap = buscaPreco.buscarTabelaPrecoProdutoMap(idProdutos);
		c.pararEImprimirMillisegundos();
		return tabelaPrecoProdutoMap;
	}

	/**
	 * Map form of the product-based price table search, timed around the single buscaPreco call
	 * and returned unchanged.
	 */
	@Override
	public Map<Long, List<TabelaPrecoProduto>> buscarTabelaPrecoProdutoPorProdutoMap(final Set<Long> idProdutos) {
		final CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		final Map<Long, List<TabelaPrecoProduto>> tabelaPrecoProdutoMap = buscaPreco.buscarTabelaPrecoProdutoPorProdutoMap(idProdutos);
		c.pararEImprimirMillisegundos();
		return tabelaPrecoProdutoMap;
	}

	/**
	 * Returns commission transfer objects (PedidoConfigComissaoTO) grouped under Long keys by
	 * buscaComissao.buscarComissaoMap.
	 */
	@Override
	public Map<Long, List<PedidoConfigComissaoTO>> buscarComissaoProdutoMap(final Set<Long> idProdutos) {
		final CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		final Map<Long, List<PedidoConfigComissaoTO>> comissaoMap = buscaComissao.buscarComissaoMap(idProdutos);
		c.pararEImprimirMillisegundos();
		return comissaoMap;
	}

	/**
	 * Unlike buscarComissaoProdutoMap, this returns Comissao entities from
	 * buscaComissao.buscarComissaoPorProdutoMap. Both are timed.
	 */
	@Override
	public Map<Long, List<Comissao>> buscarComissaoPorProdutoMap(final Set<Long> idProdutos) {
		final CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		final Map<Long, List<Comissao>> comissaoMap = buscaComissao.buscarComissaoPorProdutoMap(idProdutos);
		c.pararEImprimirMillisegundos();
		return comissaoMap;
	}

	/**
	 * Timed discount list search for the given product ids, delegated to buscaDesconto.
	 */
	@Override
	public List<Desconto> buscarDescontoList(final Set<Long> idProdutos) {
		final CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		final List<Desconto> descontoList = buscaDesconto.buscarDescontoList(idProdutos);
		c.pararEImprimirMillisegundos();
		return descontoList;
	}

	/**
	 * Product-based discount list search, timed and delegated the same way as buscarDescontoList.
	 */
	@Override
	public List<Desconto> buscarDescontoPorProdutoList(final Set<Long> idProdutos) {
		final CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		final List<Desconto> descontoList = buscaDesconto.buscarDescontoPorProdutoList(idProdutos);
		c.pararEImprimirMillisegundos();
		return descontoList;
	}

	/**
	 * Exposes the price search logic's filter object, so callers can read or adjust the filter
	 * that buscaPreco uses, depending on what the filter permits.
	 */
	@Override
	public IConfigPedidoFiltroBuscaVO getFiltroBuscaPrecoLogic() {
		return buscaPreco.getFiltroBusca();
	}

	/**
	 * Filter object of the discount search logic, returned as the delegate provides it.
	 */
	@Override
	public IConfigPedidoFiltroBuscaVO getFiltroBuscaDescontoLogic() {
		return buscaDesconto.getFiltroBusca();
	}

	/**
	 * Map form of the product-based discount search. It is not timed, unlike the list forms above.
	 */
	@Override
	public Map<Long, List<Desconto>> buscarDescontoMapPorProdutoList(final Set<Long> idProdutos) {
		return buscaDesconto.buscarDescontoMapPorProdutoList(idProdutos);
	}

	/**
	 * Filter object of the stock search logic, returned from buscaEstoque.
	 */
	@Override
	public IConfigPedidoFiltroBuscaVO getFiltroBuscaEstoqueLogic() {
		return buscaEstoque.getFiltroBusca();
	}

	/**
	 * Packaging search by product ids, delegated without timing.
	 */
	@Override
	public List<ProdutoEmbalagem> buscarProdutoEmbalagemPorProdutoList(final Set<Long> idProdutos) {
		return buscaProdutoEmbalagem.buscarProdutoEmbalagemPorProdutoList(idProdutos);
	}

	/**
	 * Reports whether the packaging logic searches by product, based only on
	 * buscaProdutoEmbalagem.hasBuscaPorProduto.
	 */
	@Override
	public boolean isEmbalagemBuscaPorProduto() {
		return buscaProdutoEmbalagem.hasBuscaPorProduto();
	}

	/**
	 * Quota records for the given product ids, delegated to buscaControleCota without timing.
	 */
	@Override
	public List<ControleCota> buscarControleCotaProdutoList(final Set<Long> idProdutos) {
		return buscaControleCota.buscarControleCotaProdutoList(idProdutos);
	}

	/**
	 * Price table search by levels, keyed by Long and returned directly from buscaPreco without
	 * timing.
	 */
	@Override
	public Map<Long, List<TabelaPrecoProduto>> buscarTabelaPrecoProdutoNiveisMap(final Set<Long> idProdutos) {
		return buscaPreco.buscarTabelaPrecoProdutoNiveisMap(idProdutos);
	}

	/**
	 * Stock grouped under Long keys as returned by buscaEstoque.buscarEstoquePorProdutoList,
	 * delegated without timing.
	 */
	@Override
	public Map<Long, List<Estoque>> buscarEstoquePorProdutoList(final Set<Long> idProdutos) {
		return buscaEstoque.buscarEstoquePorProdutoList(idProdutos);
	}

}
