/*
 * Loads the general order-configuration items once, when the object is built, and serves them to
 * callers. The constructor asks BuscarWsConfigPedidoGeral for a map keyed by enum constant name,
 * covering every EPedidoConfigGeral value, and copies each item it needs into its own field. For
 * the cart and the four suggestion items it reads either the Android keys or the web keys,
 * depending on what IAmbienteService reports. The getters return those fields as they are.
 * getConfigTO packs a subset of them into a ConfigPedidoGeralTO, and getConfigSugestaoTO turns the
 * cart and suggestion items into booleans through isAtivo.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.geral;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigGeral;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoSugestaoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.geral.ConfigPedidoGeralTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.geral.ConfigPedidoGeralTO.ConfigPedidoGeralItemTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository.BuscarWsConfigPedidoGeral;
import com.dorrotec.util.api.IAmbienteService;

import java.util.Arrays;
import java.util.Map;

public class PedidoConfigGeralLogic implements IPedidoConfigGeralLogic {

	/**
	 * Each field holds the item stored under one enum name. Most are final and are set only in the
	 * constructor; habilitarPrecoFlexVariaComDescontos is the only one with a setter.
	 */
	private final ConfigPedidoGeralItemTO habilitarPluginParcela;
	private final ConfigPedidoGeralItemTO habilitarParcelaPorCondicaoPagamento;
	private final ConfigPedidoGeralItemTO habilitarPluginFlex;
	private final ConfigPedidoGeralItemTO habilitarPluginEntrega;
	private final ConfigPedidoGeralItemTO habilitarEntregaPorItem;
	/**
	 * The three delivery day counts are not final but are assigned only in the constructor. They
	 * stay as ConfigPedidoGeralItemTO objects, so turning them into numbers is left to the caller.
	 */
	private ConfigPedidoGeralItemTO quantidadeDiasColeta;
	private ConfigPedidoGeralItemTO quantidadeDiasEmbarque;
	private ConfigPedidoGeralItemTO quantidadeDiasEntrega;
	private final ConfigPedidoGeralItemTO habilitarPluginComplemento;
	private final ConfigPedidoGeralItemTO habilitarDesempenhoVendaPedido;
	private final ConfigPedidoGeralItemTO habilitarDesempenhoVendaProduto;
	/**
	 * carrinho and the four suggestion fields below hold items for the current platform only. The
	 * constructor fills them from either the _AND keys or the _WEB keys, never both.
	 */
	private final ConfigPedidoGeralItemTO carrinho;
	private final ConfigPedidoGeralItemTO habilitarSugestaoHistorico;
	private final ConfigPedidoGeralItemTO habilitarSugestaoVenda;
	private final ConfigPedidoGeralItemTO habilitarSugestaoLancamento;
	private final ConfigPedidoGeralItemTO habilitarSugestaoOferta;
	private final ConfigPedidoGeralItemTO habilitarPeso;
	private final ConfigPedidoGeralItemTO habilitarEstoque;
	private final ConfigPedidoGeralItemTO habilitarExibicaoProdutoSemEstoque;
	private final ConfigPedidoGeralItemTO habilitarValidacaoEstoque;
	private final ConfigPedidoGeralItemTO habilitarExibicaoProdutoSemPreco;
	private final ConfigPedidoGeralItemTO habilitarAssinatura;
	private final ConfigPedidoGeralItemTO habilitarBotaoRelatorio;
	private final ConfigPedidoGeralItemTO habilitarBotaoEnviar;
	private final ConfigPedidoGeralItemTO habilitarBotaoVoltar;
	private final ConfigPedidoGeralItemTO habilitarBotaoGravar;
	private final ConfigPedidoGeralItemTO habilitarBotaoFinalizar;
	private final ConfigPedidoGeralItemTO habilitarPesquisaClientePorFilial;
	private final ConfigPedidoGeralItemTO habilitarCamposAdicionaisCabecalho;
	private final ConfigPedidoGeralItemTO habilitarCamposAdicionaisResumo;
	private final ConfigPedidoGeralItemTO habilitarCamposAdicionaisEntrega;
	private final ConfigPedidoGeralItemTO habilitarCamposAdicionaisComplemento;
	private final ConfigPedidoGeralItemTO habilitarCamposAdicionaisPedidoProduto;
	private final ConfigPedidoGeralItemTO habilitarComissao;
	private final ConfigPedidoGeralItemTO habilitarComissaoPorItem;
	private final ConfigPedidoGeralItemTO habilitarDescontoEscalonado;
	private final ConfigPedidoGeralItemTO ordemFormacaoPrecoVenda;
	private ConfigPedidoGeralItemTO habilitarExcederPrecoMinimo;
	private ConfigPedidoGeralItemTO habilitarExcederPrecoMaximo;
	private ConfigPedidoGeralItemTO habilitarExcederQuantidadeMinima;
	private ConfigPedidoGeralItemTO habilitarExcederQuantidadeMaxima;
	private ConfigPedidoGeralItemTO habilitarPrecoFlexVariaComDescontos;
	private final ConfigPedidoGeralItemTO habilitarGerenciamentoCota;
	/**
	 * This field is loaded on every platform, even though its key carries the Android suffix.
	 */
	private ConfigPedidoGeralItemTO habilitarImpressaoAndroid;
	private final ConfigPedidoGeralItemTO utilizaReducaoTributaria;
	/**
	 * This item is loaded on Android too, although its name refers to the web.
	 */
	private final ConfigPedidoGeralItemTO webQuantidadeLinhasCard;
	private ConfigPedidoGeralItemTO habilitarInclusaoProdutoDuplicado;
	private ConfigPedidoGeralItemTO chaveUnicaProdutosDuplicados;
	private ConfigPedidoGeralItemTO exibirProdutosComTipoEstoqueEmOutrosTipoEstoque;
	private ConfigPedidoGeralItemTO exibirPercentualCondicaoPagamento;
	private ConfigPedidoGeralItemTO exibirAoGravarBotaoRelatorio;

	/**
	 * Building this object runs the repository lookup once. The fields are then fixed for the life
	 * of the instance, except for the one field that has a setter.
	 */
	public PedidoConfigGeralLogic() {
		// The request passes every enum value, so the map can hold any key read below. Map.get
		// returns null for a name that is missing from the map, and the field then stays null. Its
		// getter passes that null on to the caller.
		Map<String, ConfigPedidoGeralItemTO> map = new BuscarWsConfigPedidoGeral().buscarConfigGeralTOMap(Arrays.asList(EPedidoConfigGeral.values()));
		habilitarPluginParcela = map.get(EPedidoConfigGeral.HABILITAR_PLUGIN_PARCELA.name());
		habilitarParcelaPorCondicaoPagamento = map.get(EPedidoConfigGeral.HABILITAR_PARCELA_POR_CONDICAO_PAGAMENTO.name());
		habilitarPluginFlex = map.get(EPedidoConfigGeral.HABILITAR_PLUGIN_FLEX.name());
		habilitarPluginEntrega = map.get(EPedidoConfigGeral.HABILITAR_PLUGIN_ENTREGA.name());
		habilitarEntregaPorItem = map.get(EPedidoConfigGeral.HABILITAR_ENTREGA_POR_ITEM.name());
		quantidadeDiasColeta = map.get(EPedidoConfigGeral.ENTREGA_QUANTIDADE_DIAS_COLETA.name());
		quantidadeDiasEmbarque = map.get(EPedidoConfigGeral.ENTREGA_QUANTIDADE_DIAS_EMBARQUE.name());
		quantidadeDiasEntrega = map.get(EPedidoConfigGeral.ENTREGA_QUANTIDADE_DIAS_ENTREGA.name());
		habilitarPluginComplemento = map.get(EPedidoConfigGeral.HABILITAR_PLUGIN_COMPLEMENTO.name());
		habilitarDesempenhoVendaPedido = map.get(EPedidoConfigGeral.HABILITAR_DESEMPENHO_VENDA_PEDIDO.name());
		habilitarDesempenhoVendaProduto = map.get(EPedidoConfigGeral.HABILITAR_DESEMPENHO_VENDA_PRODUTO.name());

		// The platform check decides which of two key sets fills the cart and suggestion fields.
		// For example, on Android getCarrinho returns the item stored under CARRINHO_AND; on the
		// web it returns the item under CARRINHO_WEB.
		IAmbienteService service = ServiceManager.get(IAmbienteService.class);
		if (service.isAndroid()) {
			carrinho = map.get(EPedidoConfigGeral.CARRINHO_AND.name());
			habilitarSugestaoHistorico = map.get(EPedidoConfigGeral.HABILITAR_SUGESTAO_HISTORICO_AND.name());
			habilitarSugestaoVenda = map.get(EPedidoConfigGeral.HABILITAR_SUGESTAO_VENDA_AND.name());
			habilitarSugestaoLancamento = map.get(EPedidoConfigGeral.HABILITAR_SUGESTAO_LANCAMENTO_AND.name());
			habilitarSugestaoOferta = map.get(EPedidoConfigGeral.HABILITAR_SUGESTAO_OFERTA_AND.name());
		} else {
			carrinho = map.get(EPedidoConfigGeral.CARRINHO_WEB.name());
			habilitarSugestaoHistorico = map.get(EPedidoConfigGeral.HABILITAR_SUGESTAO_HISTORICO_WEB.name());
			habilitarSugestaoVenda = map.get(EPedidoConfigGeral.HABILITAR_SUGESTAO_VENDA_WEB.name());
			habilitarSugestaoLancamento = map.get(EPedidoConfigGeral.HABILITAR_SUGESTAO_LANCAMENTO_WEB.name());
			habilitarSugestaoOferta = map.get(EPedidoConfigGeral.HABILITAR_SUGESTAO_OFERTA_WEB.name());
		}

		// From here on the keys do not depend on the platform. Some key names differ from their
		// field names, so a search by field name alone will not find the enum constant.
		habilitarPeso = map.get(EPedidoConfigGeral.HABILITAR_PESO.name());
		habilitarEstoque = map.get(EPedidoConfigGeral.HABILITAR_ESTOQUE.name());
		// The key uses the plural PRODUTOS, while the field uses the singular Produto.
		habilitarExibicaoProdutoSemEstoque = map.get(EPedidoConfigGeral.HABILITAR_EXIBICAO_PRODUTOS_SEM_ESTOQUE.name());
		habilitarValidacaoEstoque = map.get(EPedidoConfigGeral.HABILITAR_VALIDACAO_ESTOQUE.name());
		habilitarExibicaoProdutoSemPreco = map.get(EPedidoConfigGeral.HABILITAR_EXIBICAO_PRODUTOS_SEM_PRECO.name());
		habilitarAssinatura = map.get(EPedidoConfigGeral.HABILITAR_ASSINATURA.name());
		habilitarBotaoRelatorio = map.get(EPedidoConfigGeral.HABILITAR_BOTAO_RELATORIO.name());
		habilitarBotaoEnviar = map.get(EPedidoConfigGeral.HABILITAR_BOTAO_ENVIAR.name());
		habilitarBotaoVoltar = map.get(EPedidoConfigGeral.HABILITAR_BOTAO_VOLTAR.name());
		habilitarBotaoGravar = map.get(EPedidoConfigGeral.HABILITAR_BOTAO_GRAVAR.name());
		habilitarBotaoFinalizar = map.get(EPedidoConfigGeral.HABILITAR_BOTAO_FINALIZAR.name());
		habilitarPesquisaClientePorFilial = map.get(EPedidoConfigGeral.HABILITAR_PESQUISA_CLIENTE_POR_FILIAL.name());
		habilitarCamposAdicionaisCabecalho = map.get(EPedidoConfigGeral.HABILITAR_CAMPOS_ADICIONAIS_CABECALHO.name());
		habilitarCamposAdicionaisResumo = map.get(EPedidoConfigGeral.HABILITAR_CAMPOS_ADICIONAIS_RESUMO.name());
		habilitarCamposAdicionaisEntrega = map.get(EPedidoConfigGeral.HABILITAR_CAMPOS_ADICIONAIS_ENTREGA.name());
		habilitarCamposAdicionaisComplemento = map.get(EPedidoConfigGeral.HABILITAR_CAMPOS_ADICIONAIS_COMPLEMENTO.name());
		habilitarCamposAdicionaisPedidoProduto = map.get(EPedidoConfigGeral.HABILITAR_CAMPOS_ADICIONAIS_PEDIDOPRODUTO.name());
		habilitarComissao = map.get(EPedidoConfigGeral.HABILITAR_COMISSAO.name());
		habilitarComissaoPorItem = map.get(EPedidoConfigGeral.HABILITAR_COMISSAO_POR_ITEM.name());
		habilitarDescontoEscalonado = map.get(EPedidoConfigGeral.HABILITAR_DESCONTO_ESCALONADO.name());
		// The price-formation order item is exposed only through its getter. getConfigTO does not
		// copy it.
		ordemFormacaoPrecoVenda = map.get(EPedidoConfigGeral.ORDEM_FORMACAO_PRECOVENDA.name());
		habilitarExcederPrecoMinimo = map.get(EPedidoConfigGeral.HABILITAR_EXCEDER_PRECO_MINIMO.name());
		habilitarExcederPrecoMaximo = map.get(EPedidoConfigGeral.HABILITAR_EXCEDER_PRECO_MAXIMO.name());
		habilitarExcederQuantidadeMinima = map.get(EPedidoConfigGeral.HABILITAR_EXCEDER_QUANTIDADE_MINIMA.name());
		habilitarExcederQuantidadeMaxima = map.get(EPedidoConfigGeral.HABILITAR_EXCEDER_QUANTIDADE_MAXIMA.name());
		// The key PRECO_FLEX_VARIA_COM_DESCONTOS has no HABILITAR prefix, even though the field
		// has one.
		habilitarPrecoFlexVariaComDescontos = map.get(EPedidoConfigGeral.PRECO_FLEX_VARIA_COM_DESCONTOS.name());
		habilitarGerenciamentoCota = map.get(EPedidoConfigGeral.HABILITAR_GERENCIAMENTO_COTA.name());
		habilitarImpressaoAndroid = map.get(EPedidoConfigGeral.HABILITAR_IMPRESSAO_AND.name());
		utilizaReducaoTributaria = map.get(EPedidoConfigGeral.UTILIZA_REDUCAO_TRIBUTARIA.name());
		webQuantidadeLinhasCard = map.get(EPedidoConfigGeral.WEB_QUANTIDADE_LINHAS_CARD.name());
		habilitarInclusaoProdutoDuplicado = map.get(EPedidoConfigGeral.HABILITAR_INCLUSAO_PRODUTO_DUPLICADO.name());
		chaveUnicaProdutosDuplicados = map.get(EPedidoConfigGeral.CHAVE_UNICA_PRODUTOS_DUPLICADOS.name());
		// The key drops the word Tipo that appears in the field name, which reads
		// EXIBIR_PRODUTOS_COM_ESTOQUE_EM_OUTROS_TIPO_ESTOQUE.
		exibirProdutosComTipoEstoqueEmOutrosTipoEstoque = map.get(EPedidoConfigGeral.EXIBIR_PRODUTOS_COM_ESTOQUE_EM_OUTROS_TIPO_ESTOQUE.name());
		exibirPercentualCondicaoPagamento = map.get(EPedidoConfigGeral.EXIBIR_PERCENTUAL_CONDICAO_PAGAMENTO.name());
		exibirAoGravarBotaoRelatorio = map.get(EPedidoConfigGeral.EXIBIR_AO_GRAVAR_BOTAO_RELATORIO.name());
	}

	/**
	 * Each getter returns the same object that the field holds, with no copy and no default. A
	 * null field caused by a missing key therefore reaches the caller as null.
	 */
	@Override
	public ConfigPedidoGeralItemTO getPluginFlex() {
		return this.habilitarPluginFlex;
	}

	@Override
	public ConfigPedidoGeralItemTO getPluginEntrega() {
		return this.habilitarPluginEntrega;
	}

	@Override
	public ConfigPedidoGeralItemTO getEntregaPorItem() {
		return this.habilitarEntregaPorItem;
	}

	/**
	 * The delivery day counts for delivery, shipment and collection are available only through
	 * these getters. getConfigTO leaves all three out.
	 */
	@Override
	public ConfigPedidoGeralItemTO getQuantidadeDiasEntrega() {
		return this.quantidadeDiasEntrega;
	}

	@Override
	public ConfigPedidoGeralItemTO getQuantidadeDiasEmbarque() {
		return this.quantidadeDiasEmbarque;
	}

	@Override
	public ConfigPedidoGeralItemTO getQuantidadeDiasColeta() {
		return this.quantidadeDiasColeta;
	}

	@Override
	public ConfigPedidoGeralItemTO getPluginParcela() {
		return this.habilitarPluginParcela;
	}

	@Override
	public ConfigPedidoGeralItemTO getParcelaPorCondicaoPagamento() {
		return this.habilitarParcelaPorCondicaoPagamento;
	}

	@Override
	public ConfigPedidoGeralItemTO getPluginComplemento() {
		return this.habilitarPluginComplemento;
	}

	@Override
	public ConfigPedidoGeralItemTO getDesempenhoVendaPedido() {
		return this.habilitarDesempenhoVendaPedido;
	}

	@Override
	public ConfigPedidoGeralItemTO getDesempenhoVendaProduto() {
		return this.habilitarDesempenhoVendaProduto;
	}

	/**
	 * The result depends on the platform detected in the constructor, so the same key can give
	 * different items on Android and on the web.
	 */
	@Override
	public ConfigPedidoGeralItemTO getCarrinho() {
		return this.carrinho;
	}

	@Override
	public ConfigPedidoGeralItemTO getSugestaoHistorico() {
		return this.habilitarSugestaoHistorico;
	}

	@Override
	public ConfigPedidoGeralItemTO getSugestaoVenda() {
		return this.habilitarSugestaoVenda;
	}

	@Override
	public ConfigPedidoGeralItemTO getSugestaoLancamento() {
		return this.habilitarSugestaoLancamento;
	}

	@Override
	public ConfigPedidoGeralItemTO getSugestaoOferta() {
		return this.habilitarSugestaoOferta;
	}

	@Override
	public ConfigPedidoGeralItemTO getPeso() {
		return this.habilitarPeso;
	}

	@Override
	public ConfigPedidoGeralItemTO getEstoque() {
		return this.habilitarEstoque;
	}

	/**
	 * The getter name uses Habilita without the r, unlike the field it returns.
	 */
	@Override
	public ConfigPedidoGeralItemTO getHabilitaExibicaoProdutoSemEstoque() {
		return this.habilitarExibicaoProdutoSemEstoque;
	}

	/**
	 * The getter name uses Validar, while the field name uses Validacao. Both refer to the same
	 * stock validation item.
	 */
	@Override
	public ConfigPedidoGeralItemTO getValidarEstoque() {
		return this.habilitarValidacaoEstoque;
	}

	@Override
	public ConfigPedidoGeralItemTO getExibirSemPreco() {
		return this.habilitarExibicaoProdutoSemPreco;
	}

	@Override
	public ConfigPedidoGeralItemTO getHabilitarAssinatura() {
		return this.habilitarAssinatura;
	}

	@Override
	public ConfigPedidoGeralItemTO getHabilitarBotaoRelatorio() {
		return this.habilitarBotaoRelatorio;
	}

	@Override
	public ConfigPedidoGeralItemTO getHabilitarBotaoEnviar() {
		return this.habilitarBotaoEnviar;
	}

	@Override
	public ConfigPedidoGeralItemTO getHabilitarBotaoVoltar() {
		return this.habilitarBotaoVoltar;
	}

	@Override
	public ConfigPedidoGeralItemTO getHabilitarBotaoGravar() {
		return this.habilitarBotaoGravar;
	}

	@Override
	public ConfigPedidoGeralItemTO getHabilitarBotaoFinalizar() {
		return this.habilitarBotaoFinalizar;
	}

	@Override
	public ConfigPedidoGeralItemTO getHabilitarPesquisaClientePorFilial() {
		return this.habilitarPesquisaClientePorFilial;
	}

	@Override
	public ConfigPedidoGeralItemTO getCamposAdicionaisCabecalho() {
		return this.habilitarCamposAdicionaisCabecalho;
	}

	@Override
	public ConfigPedidoGeralItemTO getCamposAdicionaisResumo() {
		return this.habilitarCamposAdicionaisResumo;
	}

	@Override
	public ConfigPedidoGeralItemTO getCamposAdicionaisEntrega() {
		return this.habilitarCamposAdicionaisEntrega;
	}

	@Override
	public ConfigPedidoGeralItemTO getCamposAdicionaisComplemento() {
		return this.habilitarCamposAdicionaisComplemento;
	}

	@Override
	public ConfigPedidoGeralItemTO getCamposAdicionaisPedidoProduto() {
		return this.habilitarCamposAdicionaisPedidoProduto;
	}

	@Override
	public ConfigPedidoGeralItemTO getComissao() {
		return this.habilitarComissao;
	}

	@Override
	public ConfigPedidoGeralItemTO getComissaoPorItem() {
		return this.habilitarComissaoPorItem;
	}

	/**
	 * The tiered discount item, like the commission items above, is reachable only through its
	 * getter, not through getConfigTO.
	 */
	@Override
	public ConfigPedidoGeralItemTO getHabilitarDescontoEscalonado() {
		return this.habilitarDescontoEscalonado;
	}

	@Override
	public ConfigPedidoGeralItemTO getOrdemFormacaoPrecoVenda() {
		return this.ordemFormacaoPrecoVenda;
	}

	/**
	 * The four items that allow going past minimum or maximum price and quantity are served only
	 * by these getters. getConfigTO sets none of them.
	 */
	@Override
	public ConfigPedidoGeralItemTO getHabilitarExcederPrecoMinimo() {
		return this.habilitarExcederPrecoMinimo;
	}

	@Override
	public ConfigPedidoGeralItemTO getHabilitarExcederPrecoMaximo() {
		return this.habilitarExcederPrecoMaximo;
	}

	@Override
	public ConfigPedidoGeralItemTO getHabilitarExcederQuantidadeMinima() {
		return this.habilitarExcederQuantidadeMinima;
	}

	@Override
	public ConfigPedidoGeralItemTO getHabilitarExcederQuantidadeMaxima() {
		return this.habilitarExcederQuantidadeMaxima;
	}

	@Override
	public ConfigPedidoGeralItemTO getHabilitarGerenciamentoCota() {
		return this.habilitarGerenciamentoCota;
	}

	/**
	 * This returns the Android print item whatever platform the constructor detected, because the
	 * field was not inside the platform branch.
	 */
	@Override
	public ConfigPedidoGeralItemTO getHabilitarImpressaoAndroid() {
		return habilitarImpressaoAndroid;
	}

	@Override
    public ConfigPedidoGeralItemTO getUtilizaReducaoTributaria() {
        return utilizaReducaoTributaria;
    }

	/**
	 * The card line count is loaded on every platform and is not included in getConfigTO.
	 */
	@Override
	public ConfigPedidoGeralItemTO getWebQuantidadeLinhasCard() {
		return this.webQuantidadeLinhasCard;
	}

	@Override
    public ConfigPedidoGeralItemTO getHabilitarInclusaoProdutoDuplicado() {
		return this.habilitarInclusaoProdutoDuplicado;
	}

	@Override
    public ConfigPedidoGeralItemTO getChaveUnicaProdutosDuplicados() {
		return this.chaveUnicaProdutosDuplicados;
	}

	@Override
	public ConfigPedidoGeralItemTO getExibirProdutosComTipoEstoqueEmOutrosTipoEstoque() {
		return this.exibirProdutosComTipoEstoqueEmOutrosTipoEstoque;
	}

	@Override
	public ConfigPedidoGeralItemTO getExibirPercentualCondicaoPagamento() {
		return exibirPercentualCondicaoPagamento;
	}

	@Override
	public ConfigPedidoGeralItemTO getExibirAoGravarBotaoRelatorio() {
		return exibirAoGravarBotaoRelatorio;
	}

	/**
	 * A new ConfigPedidoGeralTO is built on each call, so changing the result does not change this
	 * object's fields. It holds only the items set below. Cart, suggestions, delivery day counts,
	 * weight, commission, tiered discount, price order, the exceed limits, sales performance,
	 * print and card lines are left out and must be read through their getters.
	 */
	@Override
	public ConfigPedidoGeralTO getConfigTO() {
		ConfigPedidoGeralTO to = new ConfigPedidoGeralTO();
		to.setPluginFlex(habilitarPluginFlex);
		to.setPluginEntrega(habilitarPluginEntrega);
		to.setPluginParcela(habilitarPluginParcela);
		to.setParcelaPorCondicaoPagamento(habilitarParcelaPorCondicaoPagamento);
		to.setPluginComplemento(habilitarPluginComplemento);
		to.setEstoque(habilitarEstoque);
		to.setHabilitarPesquisaClientePorFilial(habilitarPesquisaClientePorFilial);
		to.setHabilitarAssinatura(habilitarAssinatura);
		to.setHabilitarBotaoRelatorio(habilitarBotaoRelatorio);
		to.setHabilitarBotaoEnviar(habilitarBotaoEnviar);
		to.setHabilitarBotaoVoltar(habilitarBotaoVoltar);
		to.setHabilitarBotaoGravar(habilitarBotaoGravar);
		to.setHabilitarBotaoFinalizar(habilitarBotaoFinalizar);
		// This copies the current field value, so a value given earlier through
		// setHabilitarPrecoFlexVariaComDescontos is what the transfer object receives.
		to.setHabilitarPrecoFlexVariaComDescontos(habilitarPrecoFlexVariaComDescontos);
		// The same stock-less display item is passed to two setters, the singular
		// setHabilitarExibicaoProdutoSemEstoque here and the plural form two lines below. Both
		// receive the same reference.
		to.setHabilitarExibicaoProdutoSemEstoque(habilitarExibicaoProdutoSemEstoque);
		to.setHabilitarValidacaoEstoque( habilitarValidacaoEstoque);
		to.setHabilitarExibicaoProdutosSemEstoque(habilitarExibicaoProdutoSemEstoque);
		to.setCamposAdicionaisCabecalho(habilitarCamposAdicionaisCabecalho);
		to.setCamposAdicionaisResumo(habilitarCamposAdicionaisResumo);
		to.setCamposAdicionaisEntrega(habilitarCamposAdicionaisEntrega);
		to.setCamposAdicionaisComplemento(habilitarCamposAdicionaisComplemento);
		to.setCamposAdicionaisPedidoProduto(habilitarCamposAdicionaisPedidoProduto);
		to.setHabilitarGerenciamentoCota(habilitarGerenciamentoCota);
		// The items from here to the end are set one to one from their fields. Any of them may be
		// null when the repository map lacked its key.
		to.setUtilizaReducaoTributaria(utilizaReducaoTributaria);
		to.setHabilitarInclusaoProdutoDuplicado(habilitarInclusaoProdutoDuplicado);
		to.setChaveUnicaProdutosDuplicados(chaveUnicaProdutosDuplicados);
		to.setExibirProdutosComTipoEstoqueEmOutrosTipoEstoque(exibirProdutosComTipoEstoqueEmOutrosTipoEstoque);
		to.setExibirPercentualCondicaoPagamento(exibirPercentualCondicaoPagamento);
		to.setExibirAoGravarBotaoRelatorio(exibirAoGravarBotaoRelatorio);
		return to;
	}

	@Override
	public ConfigPedidoGeralItemTO getHabilitarPrecoFlexVariaComDescontos() {
		return habilitarPrecoFlexVariaComDescontos;
	}
	/**
	 * This replaces only the field held by this instance; it writes nothing back to the
	 * repository. Later calls to getHabilitarPrecoFlexVariaComDescontos and getConfigTO see the
	 * new value, which may be null.
	 */
	public void setHabilitarPrecoFlexVariaComDescontos(ConfigPedidoGeralItemTO habilitarPrecoFlexVariaComDescontos) {
		this.habilitarPrecoFlexVariaComDescontos = habilitarPrecoFlexVariaComDescontos;
	}

	/**
	 * The five items are turned into plain booleans through isAtivo, and the result is built fresh
	 * on each call. All five fields must be non-null; a missing platform key leaves a field null,
	 * and the isAtivo call on it throws NullPointerException.
	 */
	@Override
	public ConfigPedidoSugestaoTO getConfigSugestaoTO() {
		ConfigPedidoSugestaoTO campo = new ConfigPedidoSugestaoTO();
		// The flags come from the platform-specific fields. For example, on the web, if the item
		// under CARRINHO_WEB reports isAtivo true, then exibirCarrinho is true, whatever
		// CARRINHO_AND holds.
		campo.setExibirCarrinho(this.carrinho.isAtivo());
		campo.setExibirSugestaoHistorico(this.habilitarSugestaoHistorico.isAtivo());
		campo.setExibirSugestaoVenda(this.habilitarSugestaoVenda.isAtivo());
		campo.setExibirSugestaoLancamento(this.habilitarSugestaoLancamento.isAtivo());
		campo.setExibirSugestaoOferta(this.habilitarSugestaoOferta.isAtivo());
		return campo;
	}
}
