/*
 * Holds the display settings for a set of order-item fields. Each field is an item with a key, a
 * label, show/edit/required flags and a row and column; null means the field is not configured.
 * getConfigList gathers the non-null items into a TreeMap keyed by row, so rows come out in
 * ascending order and each row keeps the fixed call order used to add its items. The deprecated
 * getItens/addItem pair builds an older shape over fewer fields, mapping each row to (key, column)
 * Pair entries. Both toString methods dump the object as pretty-printed JSON through Gson.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.produto;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigTelaExibicao;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * A plain mutable holder with only the implicit default constructor, so every item field starts
 * null until its setter runs. Null is the state that getConfigList and getItens skip.
 */
public class ConfigPedidoProdutoConfiguracaoTO {

	/**
	 * Each item carries its own row and column, so the order of these declarations has no effect
	 * on layout. What decides order inside a row is the call sequence in getConfigList or
	 * getItens.
	 */
	private ConfigPedidoProdutoConfiguracaoItemTO codigo;
	private ConfigPedidoProdutoConfiguracaoItemTO ordem;
	private ConfigPedidoProdutoConfiguracaoItemTO exibirImagem;
	private ConfigPedidoProdutoConfiguracaoItemTO estoque;
	private ConfigPedidoProdutoConfiguracaoItemTO quantidade;
	private ConfigPedidoProdutoConfiguracaoItemTO pesoUnitario;
	private ConfigPedidoProdutoConfiguracaoItemTO precoTabela;
	private ConfigPedidoProdutoConfiguracaoItemTO precoVenda;
	private ConfigPedidoProdutoConfiguracaoItemTO precoOferta;
	private ConfigPedidoProdutoConfiguracaoItemTO percentualDesconto;
	private ConfigPedidoProdutoConfiguracaoItemTO valorDesconto;
	private ConfigPedidoProdutoConfiguracaoItemTO percentualComissao;
	private ConfigPedidoProdutoConfiguracaoItemTO valorComissao;
	private ConfigPedidoProdutoConfiguracaoItemTO pesoTotal;
	private ConfigPedidoProdutoConfiguracaoItemTO valorFlex;
	private ConfigPedidoProdutoConfiguracaoItemTO valorFlexUnitario;
	private ConfigPedidoProdutoConfiguracaoItemTO valorTotal;
	private ConfigPedidoProdutoConfiguracaoItemTO desempenhoVendaProduto;
	private ConfigPedidoProdutoConfiguracaoItemTO quantidadePendente;
	private ConfigPedidoProdutoConfiguracaoItemTO situacaoItem;
	private ConfigPedidoProdutoConfiguracaoItemTO filialRetira;
	private ConfigPedidoProdutoConfiguracaoItemTO unidadeMedida;
	private ConfigPedidoProdutoConfiguracaoItemTO precoVendaUnitario;
	private ConfigPedidoProdutoConfiguracaoItemTO quantidadeTotal;
	private ConfigPedidoProdutoConfiguracaoItemTO webCardCodigo;
	private ConfigPedidoProdutoConfiguracaoItemTO webCardMarca;
	private ConfigPedidoProdutoConfiguracaoItemTO webCardCampoAdicional;
	private ConfigPedidoProdutoConfiguracaoItemTO androidCardMarca;
	private ConfigPedidoProdutoConfiguracaoItemTO androidCardCampoAdicional;
	private ConfigPedidoProdutoConfiguracaoItemTO marca;
	private ConfigPedidoProdutoConfiguracaoItemTO precoVendaSSt;
	private ConfigPedidoProdutoConfiguracaoItemTO valorTotalBrutoSST;
	private ConfigPedidoProdutoConfiguracaoItemTO valorTotalLiquidoSST;
	private ConfigPedidoProdutoConfiguracaoItemTO webCardEstoque;
	private ConfigPedidoProdutoConfiguracaoItemTO observacoes;
	private ConfigPedidoProdutoConfiguracaoItemTO webCardValorTotalBrutoSST;
	private ConfigPedidoProdutoConfiguracaoItemTO webCardPrecoVendaUnitario;
	private ConfigPedidoProdutoConfiguracaoItemTO precoMercadoConsumidor;
	
	/**
	 * These three card items, like the carrinho and negociacao groups below, reach getConfigList
	 * but are not read by the deprecated getItens.
	 */
	private ConfigPedidoProdutoConfiguracaoItemTO androidCardPrecoVendaSSt;
	private ConfigPedidoProdutoConfiguracaoItemTO androidCardValorTotalBrutoSST;
	private ConfigPedidoProdutoConfiguracaoItemTO androidCardValorTotalLiquidoSST;
	
	//Campos da Negociacao/Carrinho Android
	private ConfigPedidoProdutoConfiguracaoItemTO androidCarrinhoPrecoVendaSSt;
	private ConfigPedidoProdutoConfiguracaoItemTO androidCarrinhoValorTotalBrutoSST;
	private ConfigPedidoProdutoConfiguracaoItemTO androidCarrinhoValorTotalLiquidoSST;
	
	//campos da visao de Negociacao
	private ConfigPedidoProdutoConfiguracaoItemTO androidNegociacaoPrecoVendaSSt;
	private ConfigPedidoProdutoConfiguracaoItemTO androidNegociacaoValorTotalBrutoSST;
	private ConfigPedidoProdutoConfiguracaoItemTO androidNegociacaoValorTotalLiquidoSST;
	
	/**
	 * Sixteen numbered slots. getConfigList adds all of them in numeric order, while getItens adds
	 * only slots 1 to 10, so slots 11 to 16 never appear in the older (key, column) form.
	 */
	private ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo1;
	private ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo2;
	private ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo3;
	private ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo4;
	private ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo5;
	private ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo6;
	private ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo7;
	private ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo8;
	private ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo9;
	private ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo10;
	private ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo11;
	private ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo12;
	private ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo13;
	private ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo14;
	private ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo15;
	private ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo16;
	private ConfigPedidoProdutoConfiguracaoItemTO valorTotalComImposto;
	private ConfigPedidoProdutoConfiguracaoItemTO dataPrevisaoFaturamento;
	private ConfigPedidoProdutoConfiguracaoItemTO historicoAprovacao;
	private ConfigPedidoProdutoConfiguracaoItemTO sugestao;
	
	/**
	 * embalagem and quantidadeEmbalagem are read by both list builders, while cota is added only
	 * by getConfigList.
	 */
	private ConfigPedidoProdutoConfiguracaoItemTO embalagem;
	private ConfigPedidoProdutoConfiguracaoItemTO quantidadePrevista;
	private ConfigPedidoProdutoConfiguracaoItemTO quantidadeEmbalagem;
	private ConfigPedidoProdutoConfiguracaoItemTO cota;
	
	/**
	 * The four reduction items are the last calls in both getConfigList and getItens. On any row
	 * they share with other items, they therefore follow every other item.
	 */
	private ConfigPedidoProdutoConfiguracaoItemTO valorReducaoPIS;
	private ConfigPedidoProdutoConfiguracaoItemTO valorReducaoCOFINS;
	private ConfigPedidoProdutoConfiguracaoItemTO valorReducaoICMS;
	private ConfigPedidoProdutoConfiguracaoItemTO valorReducaoSUFRAMA;
	/**
	 * tipoPedido and tipoEstoque are added near the start of getConfigList, right after estoque,
	 * and are not read by getItens.
	 */
	private ConfigPedidoProdutoConfiguracaoItemTO tipoPedido;
	private ConfigPedidoProdutoConfiguracaoItemTO tipoEstoque;
	private ConfigPedidoProdutoConfiguracaoItemTO quantidadeBonificacao;
	
	private ConfigPedidoProdutoConfiguracaoItemTO codigoFabrica;
	
	private ConfigPedidoProdutoConfiguracaoItemTO produtoSimilar;
	private ConfigPedidoProdutoConfiguracaoItemTO produtoHistorico;
	
	/**
	 * These four behave like the data fields: they reach getConfigList only when a setter has
	 * given them a non-null item, and getItens never reads them.
	 */
	private ConfigPedidoProdutoConfiguracaoItemTO galeriaImagens;
	private ConfigPedidoProdutoConfiguracaoItemTO ordenar;
	private ConfigPedidoProdutoConfiguracaoItemTO remover;
	private ConfigPedidoProdutoConfiguracaoItemTO seletor;
	
	/**
	 * Not an item: it has no row or column, so neither list builder includes it. Of the methods
	 * here, only toString outputs it, through the Gson dump.
	 */
	private EPedidoConfigTelaExibicao telaExibicao;
	
    public ConfigPedidoProdutoConfiguracaoItemTO getCodigo() {
		return codigo;
	}

	public  ConfigPedidoProdutoConfiguracaoItemTO getCodigoFabrica() {
		return codigoFabrica;
	}
	
	public ConfigPedidoProdutoConfiguracaoItemTO getOrdem() {
		return ordem;
	}
	public void setOrdem(ConfigPedidoProdutoConfiguracaoItemTO ordem) {
		this.ordem = ordem;
	}

	public void setCodigo(ConfigPedidoProdutoConfiguracaoItemTO codigo) {
		this.codigo = codigo;
	}

	public void setCodigoFabrica(ConfigPedidoProdutoConfiguracaoItemTO codigoFabrica) {
		this.codigoFabrica = codigoFabrica;
	}
	
	public ConfigPedidoProdutoConfiguracaoItemTO getExibirImagem() {
		return exibirImagem;
	}

	public void setExibirImagem(ConfigPedidoProdutoConfiguracaoItemTO exibirImagem) {
		this.exibirImagem = exibirImagem;
	}
	
	public ConfigPedidoProdutoConfiguracaoItemTO getEstoque() {
		return estoque;
	}
	
	public void setEstoque(ConfigPedidoProdutoConfiguracaoItemTO estoque) {
		this.estoque = estoque;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getWebCardValorTotalBrutoSST() {
		return webCardValorTotalBrutoSST;
	}
	
	public ConfigPedidoProdutoConfiguracaoItemTO getTipoPedido() {
		return tipoPedido;
	}
	
	public void setTipoPedido(ConfigPedidoProdutoConfiguracaoItemTO tipoPedido) {
		this.tipoPedido = tipoPedido;
	}
	
	public ConfigPedidoProdutoConfiguracaoItemTO getTipoEstoque() {
		return tipoEstoque;
	}
	
	public void setTipoEstoque(ConfigPedidoProdutoConfiguracaoItemTO tipoEstoque) {
		this.tipoEstoque = tipoEstoque;
	}
	
	public void setWebCardValorTotalBrutoSST(ConfigPedidoProdutoConfiguracaoItemTO webCardValorTotalBrutoSST) {
		this.webCardValorTotalBrutoSST = webCardValorTotalBrutoSST;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getWebCardPrecoVendaUnitario() {
		return webCardPrecoVendaUnitario;
	}

	public void setWebCardPrecoVendaUnitario(ConfigPedidoProdutoConfiguracaoItemTO webCardPrecoVendaUnitario) {
		this.webCardPrecoVendaUnitario = webCardPrecoVendaUnitario;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getQuantidade() {
		return quantidade;
	}
	
	public void setQuantidade(ConfigPedidoProdutoConfiguracaoItemTO quantidade) {
		this.quantidade = quantidade;
	}
	
	public ConfigPedidoProdutoConfiguracaoItemTO getPrecoTabela() {
		return precoTabela;
	}
	public void setPrecoTabela(ConfigPedidoProdutoConfiguracaoItemTO precoTabela) {
		this.precoTabela = precoTabela;
	}
	
	public ConfigPedidoProdutoConfiguracaoItemTO getPrecoVenda() {
		return precoVenda;
	}
	public void setPrecoVenda(ConfigPedidoProdutoConfiguracaoItemTO precoVenda) {
		this.precoVenda = precoVenda;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPrecoOferta() {
		return precoOferta;
	}

	public void setPrecoOferta(ConfigPedidoProdutoConfiguracaoItemTO precoOferta) {
		this.precoOferta = precoOferta;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPercentualDesconto() {
		return percentualDesconto;
	}

	public void setPercentualDesconto(ConfigPedidoProdutoConfiguracaoItemTO percentualDesconto) {
		this.percentualDesconto = percentualDesconto;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getValorDesconto() {
		return valorDesconto;
	}

	public void setValorDesconto(ConfigPedidoProdutoConfiguracaoItemTO valorDesconto) {
		this.valorDesconto = valorDesconto;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPercentualComissao() {
		return percentualComissao;
	}

	public void setPercentualComissao(ConfigPedidoProdutoConfiguracaoItemTO percentualComissao) {
		this.percentualComissao = percentualComissao;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getValorComissao() {
		return valorComissao;
	}

	public void setValorComissao(ConfigPedidoProdutoConfiguracaoItemTO valorComissao) {
		this.valorComissao = valorComissao;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPesoUnitario() {
		return pesoUnitario;
	}
	public void setPesoUnitario(ConfigPedidoProdutoConfiguracaoItemTO pesoUnitario) {
		this.pesoUnitario = pesoUnitario;
	}
	
	public ConfigPedidoProdutoConfiguracaoItemTO getPesoTotal() {
		return pesoTotal;
	}
	
	public void setPesoTotal(ConfigPedidoProdutoConfiguracaoItemTO pesoTotal) {
		this.pesoTotal = pesoTotal;
	}

	/**
	 * Declared mid-class but handled like the rest. getConfigList places each one right after its
	 * counterpart (pesoUnitario, then pesoTotal), while getItens omits both.
	 */
	private ConfigPedidoProdutoConfiguracaoItemTO pesoBrutoUnitario;
	private ConfigPedidoProdutoConfiguracaoItemTO pesoBrutoTotal;

	public ConfigPedidoProdutoConfiguracaoItemTO getPesoBrutoUnitario() {
		return pesoBrutoUnitario;
	}

	public void setPesoBrutoUnitario(ConfigPedidoProdutoConfiguracaoItemTO pesoBrutoUnitario) {
		this.pesoBrutoUnitario = pesoBrutoUnitario;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPesoBrutoTotal() {
		return pesoBrutoTotal;
	}

	public void setPesoBrutoTotal(ConfigPedidoProdutoConfiguracaoItemTO pesoBrutoTotal) {
		this.pesoBrutoTotal = pesoBrutoTotal;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getValorFlex() {
		return valorFlex;
	}

	public void setValorFlex(ConfigPedidoProdutoConfiguracaoItemTO valorFlex) {
		this.valorFlex = valorFlex;
	}
	
	public ConfigPedidoProdutoConfiguracaoItemTO getDataPrevisaoFaturamento() {
		return dataPrevisaoFaturamento;
	}

	public void setDataPrevisaoFaturamento(ConfigPedidoProdutoConfiguracaoItemTO dataPrevisaoFaturamento) {
		this.dataPrevisaoFaturamento = dataPrevisaoFaturamento;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getValorFlexUnitario() {
		return valorFlexUnitario;
	}

	public void setValorFlexUnitario(ConfigPedidoProdutoConfiguracaoItemTO valorFlexUnitario) {
		this.valorFlexUnitario = valorFlexUnitario;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getValorTotal() {
		return valorTotal;
	}

	public void setValorTotal(ConfigPedidoProdutoConfiguracaoItemTO valorTotal) {
		this.valorTotal = valorTotal;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getDesempenhoVendaProduto() {
		return desempenhoVendaProduto;
	}

	public void setDesempenhoVendaProduto(ConfigPedidoProdutoConfiguracaoItemTO desempenhoVendaProduto) {
		this.desempenhoVendaProduto = desempenhoVendaProduto;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getQuantidadePendente() {
		return quantidadePendente;
	}

	public void setQuantidadePendente(ConfigPedidoProdutoConfiguracaoItemTO quantidadePendente) {
		this.quantidadePendente = quantidadePendente;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getSituacaoItem() {
		return situacaoItem;
	}

	public void setSituacaoItem(ConfigPedidoProdutoConfiguracaoItemTO situacaoItem) {
		this.situacaoItem = situacaoItem;
	}

	public void setTelaExibicao(EPedidoConfigTelaExibicao telaExibicao) {
		this.telaExibicao = telaExibicao;
	}

	public EPedidoConfigTelaExibicao getTelaExibicao() {
		return telaExibicao;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getUnidadeMedida() {
		return unidadeMedida;
	}

	public void setUnidadeMedida(ConfigPedidoProdutoConfiguracaoItemTO unidadeMedida) {
		this.unidadeMedida = unidadeMedida;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPrecoVendaUnitario() {
		return precoVendaUnitario;
	}

	public void setPrecoVendaUnitario(ConfigPedidoProdutoConfiguracaoItemTO precoVendaUnitario) {
		this.precoVendaUnitario = precoVendaUnitario;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getQuantidadeTotal() {
		return quantidadeTotal;
	}

	public void setQuantidadeTotal(ConfigPedidoProdutoConfiguracaoItemTO quantidadeTotal) {
		this.quantidadeTotal = quantidadeTotal;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getEmbalagem() {
		return embalagem;
	}

	public void setEmbalagem(ConfigPedidoProdutoConfiguracaoItemTO embalagem) {
		this.embalagem = embalagem;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getQuantidadeEmbalagem() {
		return quantidadeEmbalagem;
	}

	public void setQuantidadeEmbalagem(ConfigPedidoProdutoConfiguracaoItemTO quantidadeEmbalagem) {
		this.quantidadeEmbalagem = quantidadeEmbalagem;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getQuantidadePrevista() {
		return quantidadePrevista;
	}

	public void setQuantidadePrevista(ConfigPedidoProdutoConfiguracaoItemTO quantidadePrevista) {
		this.quantidadePrevista = quantidadePrevista;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getWebCardCodigo() {
		return webCardCodigo;
	}

	public void setWebCardCodigo(ConfigPedidoProdutoConfiguracaoItemTO webCardCodigo) {
		this.webCardCodigo = webCardCodigo;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getWebCardMarca() {
		return webCardMarca;
	}

	public void setWebCardMarca(ConfigPedidoProdutoConfiguracaoItemTO webCardMarca) {
		this.webCardMarca = webCardMarca;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getWebCardCampoAdicional() {
		return webCardCampoAdicional;
	}

	public void setWebCardCampoAdicional(ConfigPedidoProdutoConfiguracaoItemTO webCardCampoAdicional) {
		this.webCardCampoAdicional = webCardCampoAdicional;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getAndroidCardMarca() {
		return androidCardMarca;
	}

	public void setAndroidCardMarca(ConfigPedidoProdutoConfiguracaoItemTO androidCardMarca) {
		this.androidCardMarca = androidCardMarca;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getAndroidCardCampoAdicional() {
		return androidCardCampoAdicional;
	}

	public void setAndroidCardCampoAdicional(ConfigPedidoProdutoConfiguracaoItemTO androidCardCampoAdicional) {
		this.androidCardCampoAdicional = androidCardCampoAdicional;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getMarca() {
		return marca;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPrecoVendaSSt() {
		return precoVendaSSt;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getValorTotalBrutoSST() {
		return valorTotalBrutoSST;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getValorTotalLiquidoSST() {
		return valorTotalLiquidoSST;
	}

	public void setMarca(ConfigPedidoProdutoConfiguracaoItemTO marca) {
		this.marca = marca;
	}

	public void setPrecoVendaSSt(ConfigPedidoProdutoConfiguracaoItemTO precoVendaSSt) {
		this.precoVendaSSt = precoVendaSSt;
	}

	public void setValorTotalBrutoSST(ConfigPedidoProdutoConfiguracaoItemTO valorTotalBrutoSST) {
		this.valorTotalBrutoSST = valorTotalBrutoSST;
	}

	public void setValorTotalLiquidoSST(ConfigPedidoProdutoConfiguracaoItemTO valorTotalLiquidoSST) {
		this.valorTotalLiquidoSST = valorTotalLiquidoSST;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getWebCardEstoque() {
		return webCardEstoque;
	}

	public void setWebCardEstoque(ConfigPedidoProdutoConfiguracaoItemTO webCardEstoque) {
		this.webCardEstoque = webCardEstoque;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getObservacoes() {
		return observacoes;
	}

	public void setObservacoes(ConfigPedidoProdutoConfiguracaoItemTO observacoes) {
		this.observacoes = observacoes;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getAndroidCardPrecoVendaSSt() {
		return androidCardPrecoVendaSSt;
	}

	public void setAndroidCardPrecoVendaSSt(ConfigPedidoProdutoConfiguracaoItemTO androidCardPrecoVendaSSt) {
		this.androidCardPrecoVendaSSt = androidCardPrecoVendaSSt;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getAndroidCardValorTotalBrutoSST() {
		return androidCardValorTotalBrutoSST;
	}
	
	public void setAndroidCardValorTotalBrutoSST(ConfigPedidoProdutoConfiguracaoItemTO androidCardValorTotalBrutoSST) {
		this.androidCardValorTotalBrutoSST = androidCardValorTotalBrutoSST;
	}
	
	public ConfigPedidoProdutoConfiguracaoItemTO getAndroidCardValorTotalLiquidoSST() {
		return androidCardValorTotalLiquidoSST;
	}

	public void setAndroidCardValorTotalLiquidoSST(ConfigPedidoProdutoConfiguracaoItemTO androidCardValorTotalLiquidoSST) {
		this.androidCardValorTotalLiquidoSST = androidCardValorTotalLiquidoSST;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getAndroidCarrinhoPrecoVendaSSt() {
		return androidCarrinhoPrecoVendaSSt;
	}
	
	public void setAndroidCarrinhoPrecoVendaSSt(ConfigPedidoProdutoConfiguracaoItemTO androidCarrinhoPrecoVendaSSt) {
		this.androidCarrinhoPrecoVendaSSt = androidCarrinhoPrecoVendaSSt;
	}
	
	public ConfigPedidoProdutoConfiguracaoItemTO getAndroidCarrinhoValorTotalBrutoSST() {
		return androidCarrinhoValorTotalBrutoSST;
	}
	
	public void setAndroidCarrinhoValorTotalBrutoSST(ConfigPedidoProdutoConfiguracaoItemTO androidCarrinhoValorTotalBrutoSST) {
		this.androidCarrinhoValorTotalBrutoSST = androidCarrinhoValorTotalBrutoSST;
	}
	
	public ConfigPedidoProdutoConfiguracaoItemTO getAndroidCarrinhoValorTotalLiquidoSST() {
		return androidCarrinhoValorTotalLiquidoSST;
	}
	
	public void setAndroidCarrinhoValorTotalLiquidoSST(ConfigPedidoProdutoConfiguracaoItemTO androidCarrinhoValorTotalLiquidoSST) {
		this.androidCarrinhoValorTotalLiquidoSST = androidCarrinhoValorTotalLiquidoSST;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getAndroidNegociacaoPrecoVendaSSt() {
		return androidNegociacaoPrecoVendaSSt;
	}
	
	public void setAndroidNegociacaoPrecoVendaSSt(ConfigPedidoProdutoConfiguracaoItemTO androidNegociacaoPrecoVendaSSt) {
		this.androidNegociacaoPrecoVendaSSt = androidNegociacaoPrecoVendaSSt;
	}
	
	public ConfigPedidoProdutoConfiguracaoItemTO getAndroidNegociacaoValorTotalBrutoSST() {
		return androidNegociacaoValorTotalBrutoSST;
	}

	public void setAndroidNegociacaoValorTotalBrutoSST(
			ConfigPedidoProdutoConfiguracaoItemTO androidNegociacaoValorTotalBrutoSST) {
		this.androidNegociacaoValorTotalBrutoSST = androidNegociacaoValorTotalBrutoSST;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getAndroidNegociacaoValorTotalLiquidoSST() {
		return androidNegociacaoValorTotalLiquidoSST;
	}

	public void setAndroidNegociacaoValorTotalLiquidoSST(
			ConfigPedidoProdutoConfiguracaoItemTO androidNegociacaoValorTotalLiquidoSST) {
		this.androidNegociacaoValorTotalLiquidoSST = androidNegociacaoValorTotalLiquidoSST;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo1() {
		return pedidoProdutoCampo1;
	}

	public void setPedidoProdutoCampo1(ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo1) {
		this.pedidoProdutoCampo1 = pedidoProdutoCampo1;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo2() {
		return pedidoProdutoCampo2;
	}

	public void setPedidoProdutoCampo2(ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo2) {
		this.pedidoProdutoCampo2 = pedidoProdutoCampo2;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo3() {
		return pedidoProdutoCampo3;
	}

	public void setPedidoProdutoCampo3(ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo3) {
		this.pedidoProdutoCampo3 = pedidoProdutoCampo3;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo4() {
		return pedidoProdutoCampo4;
	}

	public void setPedidoProdutoCampo4(ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo4) {
		this.pedidoProdutoCampo4 = pedidoProdutoCampo4;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo5() {
		return pedidoProdutoCampo5;
	}

	public void setPedidoProdutoCampo5(ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo5) {
		this.pedidoProdutoCampo5 = pedidoProdutoCampo5;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo6() {
		return pedidoProdutoCampo6;
	}

	public void setPedidoProdutoCampo6(ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo6) {
		this.pedidoProdutoCampo6 = pedidoProdutoCampo6;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo7() {
		return pedidoProdutoCampo7;
	}

	public void setPedidoProdutoCampo7(ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo7) {
		this.pedidoProdutoCampo7 = pedidoProdutoCampo7;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo8() {
		return pedidoProdutoCampo8;
	}

	public void setPedidoProdutoCampo8(ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo8) {
		this.pedidoProdutoCampo8 = pedidoProdutoCampo8;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo9() {
		return pedidoProdutoCampo9;
	}

	public void setPedidoProdutoCampo9(ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo9) {
		this.pedidoProdutoCampo9 = pedidoProdutoCampo9;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo11() {
		return pedidoProdutoCampo11;
	}

	public void setPedidoProdutoCampo11(ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo11) {
		this.pedidoProdutoCampo11 = pedidoProdutoCampo11;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo12() {
		return pedidoProdutoCampo12;
	}

	public void setPedidoProdutoCampo12(ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo12) {
		this.pedidoProdutoCampo12 = pedidoProdutoCampo12;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo13() {
		return pedidoProdutoCampo13;
	}

	public void setPedidoProdutoCampo13(ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo13) {
		this.pedidoProdutoCampo13 = pedidoProdutoCampo13;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo14() {
		return pedidoProdutoCampo14;
	}

	public void setPedidoProdutoCampo14(ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo14) {
		this.pedidoProdutoCampo14 = pedidoProdutoCampo14;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo15() {
		return pedidoProdutoCampo15;
	}

	public void setPedidoProdutoCampo15(ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo15) {
		this.pedidoProdutoCampo15 = pedidoProdutoCampo15;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo16() {
		return pedidoProdutoCampo16;
	}

	public void setPedidoProdutoCampo16(ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo16) {
		this.pedidoProdutoCampo16 = pedidoProdutoCampo16;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getValorTotalComImposto() {
		return valorTotalComImposto;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPrecoMercadoConsumidor() {
		return precoMercadoConsumidor;
	}

	public void setPrecoMercadoConsumidor(ConfigPedidoProdutoConfiguracaoItemTO precoMercadoConsumidor) {
		this.precoMercadoConsumidor = precoMercadoConsumidor;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getPedidoProdutoCampo10() {
		return pedidoProdutoCampo10;
	}

	public void setPedidoProdutoCampo10(ConfigPedidoProdutoConfiguracaoItemTO pedidoProdutoCampo10) {
		this.pedidoProdutoCampo10 = pedidoProdutoCampo10;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getQuantidadeBonificacao() {
		return quantidadeBonificacao;
	}

	public void setQuantidadeBonificacao(ConfigPedidoProdutoConfiguracaoItemTO quantidadeBonificacao) {
		this.quantidadeBonificacao = quantidadeBonificacao;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getHistoricoAprovacao() {
		return historicoAprovacao;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getCota() {
		return cota;
	}

	public void setCota(ConfigPedidoProdutoConfiguracaoItemTO cota) {
		this.cota = cota;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getSugestao() {
		return sugestao;
	}

	public void setSugestao(ConfigPedidoProdutoConfiguracaoItemTO sugestao) {
		this.sugestao = sugestao;
	}

	public void setHistoricoAprovacao(ConfigPedidoProdutoConfiguracaoItemTO historicoAprovacao) {
		this.historicoAprovacao = historicoAprovacao;
	}

	public void setValorTotalComImposto(ConfigPedidoProdutoConfiguracaoItemTO valorTotalComImpostos) {
		this.valorTotalComImposto = valorTotalComImpostos;
	}

	public void setGaleriaImagens(ConfigPedidoProdutoConfiguracaoItemTO galeriaImagens) {
		this.galeriaImagens = galeriaImagens;
	}

	public void setOrdenar(ConfigPedidoProdutoConfiguracaoItemTO ordenar) {
		this.ordenar = ordenar;
	}

	public void setRemover(ConfigPedidoProdutoConfiguracaoItemTO remover) {
		this.remover = remover;
	}

	public void setSeletor(ConfigPedidoProdutoConfiguracaoItemTO seletor) {
		this.seletor = seletor;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getProdutoSimilar() {
		return produtoSimilar;
	}

	public void setProdutoSimilar(ConfigPedidoProdutoConfiguracaoItemTO produtoSimilar) {
		this.produtoSimilar = produtoSimilar;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getProdutoHistorico() {
		return produtoHistorico;
	}

	public void setProdutoHistorico(ConfigPedidoProdutoConfiguracaoItemTO produtoHistorico) {
		this.produtoHistorico = produtoHistorico;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getGaleriaImagens() {
		return galeriaImagens;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getOrdenar() {
		return ordenar;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getRemover() {
		return remover;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getSeletor() {
		return seletor;
	}

	/**
	 * Builds row → items for every non-null item field. Example: with only quantidade at row 1
	 * column 1, codigo at row 2 column 1 and precoVenda at row 2 column 2 set, the result is
	 * {1:[quantidade], 2:[codigo, precoVenda]}. With every field null the map is empty, not null.
	 */
	public TreeMap<Integer, List<ConfigPedidoProdutoConfiguracaoItemTO>> getConfigList() {
		// A new map is built on each call, so a caller can reorder or trim its lists without
		// affecting this object's fields. TreeMap keeps the row keys ascending.
		TreeMap<Integer, List<ConfigPedidoProdutoConfiguracaoItemTO>> itens = new TreeMap<Integer, List<ConfigPedidoProdutoConfiguracaoItemTO>>();
		// The order of these calls fixes the order inside each row, because nothing sorts by
		// column. If codigo sits at row 1 column 2 and ordem at row 1 column 1, row 1 still lists
		// codigo first.
		adiconarItem(itens, codigo);
		adiconarItem(itens, ordem);
		adiconarItem(itens, exibirImagem);
		adiconarItem(itens, estoque);
		adiconarItem(itens, tipoPedido);
		adiconarItem(itens, tipoEstoque);
		adiconarItem(itens, cota);
		adiconarItem(itens, embalagem);
		adiconarItem(itens, quantidadeEmbalagem);
		adiconarItem(itens, quantidade);
		adiconarItem(itens, pesoUnitario);
		adiconarItem(itens, pesoBrutoUnitario);
		adiconarItem(itens, precoTabela);
		adiconarItem(itens, precoVenda);
		adiconarItem(itens, precoOferta);
		adiconarItem(itens, percentualDesconto);
		adiconarItem(itens, valorDesconto);
		adiconarItem(itens, percentualComissao);
		adiconarItem(itens, valorComissao);
		adiconarItem(itens, pesoTotal);
		adiconarItem(itens, pesoBrutoTotal);
		adiconarItem(itens, valorFlex);
		adiconarItem(itens, valorFlexUnitario);
		adiconarItem(itens, valorTotal);
		adiconarItem(itens, desempenhoVendaProduto);
		adiconarItem(itens, quantidadePendente);
		adiconarItem(itens, situacaoItem);
		adiconarItem(itens, filialRetira);
		adiconarItem(itens, unidadeMedida);
		adiconarItem(itens, precoVendaUnitario);
		adiconarItem(itens, quantidadeTotal);
		adiconarItem(itens, webCardCodigo);
		adiconarItem(itens, webCardMarca);
		adiconarItem(itens, webCardCampoAdicional);
		adiconarItem(itens, androidCardMarca);
		adiconarItem(itens, androidCardCampoAdicional);
		adiconarItem(itens, marca);
		adiconarItem(itens, precoVendaSSt);
		adiconarItem(itens, valorTotalBrutoSST);
		adiconarItem(itens, valorTotalLiquidoSST);
		adiconarItem(itens, webCardEstoque);
		adiconarItem(itens, observacoes);
		adiconarItem(itens, webCardValorTotalBrutoSST);
		adiconarItem(itens, webCardPrecoVendaUnitario);
		adiconarItem(itens, precoMercadoConsumidor);
		adiconarItem(itens, androidCardPrecoVendaSSt);
		adiconarItem(itens, androidCardValorTotalBrutoSST);
		adiconarItem(itens, androidCardValorTotalLiquidoSST);
		adiconarItem(itens, androidCarrinhoPrecoVendaSSt);
		adiconarItem(itens, androidCarrinhoValorTotalBrutoSST);
		adiconarItem(itens, androidCarrinhoValorTotalLiquidoSST);
		adiconarItem(itens, androidNegociacaoPrecoVendaSSt);
		adiconarItem(itens, androidNegociacaoValorTotalBrutoSST);
		adiconarItem(itens, androidNegociacaoValorTotalLiquidoSST);
		adiconarItem(itens, sugestao);
		adiconarItem(itens, dataPrevisaoFaturamento);
		adiconarItem(itens, valorTotalComImposto);
		adiconarItem(itens, historicoAprovacao);
		adiconarItem(itens, galeriaImagens);
		adiconarItem(itens, ordenar);
		adiconarItem(itens, remover);
		adiconarItem(itens, seletor);
		adiconarItem(itens, produtoSimilar);
		adiconarItem(itens, produtoHistorico);
		adiconarItem(itens, pedidoProdutoCampo1);
		adiconarItem(itens, pedidoProdutoCampo2);
		adiconarItem(itens, pedidoProdutoCampo3);
		adiconarItem(itens, pedidoProdutoCampo4);
		adiconarItem(itens, pedidoProdutoCampo5);
		adiconarItem(itens, pedidoProdutoCampo6);
		adiconarItem(itens, pedidoProdutoCampo7);
		adiconarItem(itens, pedidoProdutoCampo8);
		adiconarItem(itens, pedidoProdutoCampo9);
		adiconarItem(itens, pedidoProdutoCampo10);
		adiconarItem(itens, pedidoProdutoCampo11);
		adiconarItem(itens, pedidoProdutoCampo12);
		adiconarItem(itens, pedidoProdutoCampo13);
		adiconarItem(itens, pedidoProdutoCampo14);
		adiconarItem(itens, pedidoProdutoCampo15);
		adiconarItem(itens, pedidoProdutoCampo16);
		adiconarItem(itens, quantidadeBonificacao);
		adiconarItem(itens, valorReducaoPIS);
		adiconarItem(itens, valorReducaoCOFINS);
		adiconarItem(itens, valorReducaoICMS);
		adiconarItem(itens, valorReducaoSUFRAMA);
		return itens;
	}

    /**
     * Appends a non-null item to its row's list, creating the list the first time a row is seen. A
     * null item leaves the map unchanged.
     */
    private void adiconarItem(TreeMap<Integer, List<ConfigPedidoProdutoConfiguracaoItemTO>> itens, ConfigPedidoProdutoConfiguracaoItemTO item) {
    	if (item != null) {
    		// The row comes straight from the item and is used as the map key. Rows that never
    		// receive an item have no key at all, so iteration can jump, for example, from 1 to 4.
    		int linha = item.getLinha();
    		List<ConfigPedidoProdutoConfiguracaoItemTO> list = itens.get(linha);
    		if (list == null){
    			list = new ArrayList<ConfigPedidoProdutoConfiguracaoItemTO>();
    		}
    		int coluna = item.getColuna();
    		// Only the first entry already on the row is compared. When its column equals the new
    		// item's column, a message is printed to standard output. The item is then added with
    		// the row and column it already carries.
    		if (list.size() > 0) {
    			ConfigPedidoProdutoConfiguracaoItemTO pair = list.get(0);
    			if (pair != null && pair.getColuna() == coluna) {
    				System.out.println("Existem Registros de WsConfigPedidoProduto com linha/coluna invalidos!");
    				coluna++;
    			}
    		}
    		// The item object itself is stored, not a copy, so later changes through setId on it
    		// show up in the map as well.
    		list.add(item);
    		// Putting the list back is what registers a list created above. For an existing row,
    		// it rebinds the same list reference.
    		itens.put(linha, list);
    	}
	}

    /**
     * Older form of the layout: row → list of (chave, column) Pair entries, covering fewer fields
     * than getConfigList (no card, carrinho, negociacao or SST items, and only slots 1 to 10).
     * Label and flags are not carried in this form.
     */
    @Deprecated
	public TreeMap<Integer, List<Pair<String, Integer>>> getItens() {
		TreeMap<Integer, List<Pair<String, Integer>>> itens = new TreeMap<Integer, List<Pair<String, Integer>>>();
		addItem(itens, codigo);
		addItem(itens, ordem);
		addItem(itens, exibirImagem);
		addItem(itens, estoque);
		addItem(itens, quantidade);
		addItem(itens, pesoUnitario);
		addItem(itens, precoTabela);
		addItem(itens, precoVenda);
		addItem(itens, percentualDesconto);
		addItem(itens, valorDesconto);
		addItem(itens, percentualComissao);
		addItem(itens, valorComissao);
		addItem(itens, pesoTotal);
		addItem(itens, valorFlex);
		addItem(itens, valorFlexUnitario);
		addItem(itens, valorTotal);
		addItem(itens, desempenhoVendaProduto);
		addItem(itens, quantidadePendente);
		addItem(itens, situacaoItem);
		addItem(itens, filialRetira);
		addItem(itens, unidadeMedida);
		addItem(itens, precoVendaUnitario);
		addItem(itens, quantidadeTotal);
		addItem(itens, embalagem);
		addItem(itens, quantidadeEmbalagem);
		
		addItem(itens, pedidoProdutoCampo1);
		addItem(itens, pedidoProdutoCampo2);
		addItem(itens, pedidoProdutoCampo3);
		addItem(itens, pedidoProdutoCampo4);
		addItem(itens, pedidoProdutoCampo5);
		addItem(itens, pedidoProdutoCampo6);
		addItem(itens, pedidoProdutoCampo7);
		addItem(itens, pedidoProdutoCampo8);
		addItem(itens, pedidoProdutoCampo9);
		addItem(itens, pedidoProdutoCampo10);
		
		addItem(itens, valorReducaoPIS);
		addItem(itens, valorReducaoCOFINS);
		addItem(itens, valorReducaoICMS);
		addItem(itens, valorReducaoSUFRAMA);
		
		return itens;
	}
    
    /**
     * Same grouping as adiconarItem, except that it stores a Pair of key and column instead of the
     * item. Because of that, a shifted column actually reaches the output here.
     */
    @Deprecated
    public void addItem(TreeMap<Integer, List<Pair<String, Integer>>> itens, ConfigPedidoProdutoConfiguracaoItemTO item) {
    	if (item != null) {
    		int linha = item.getLinha();
    		List<Pair<String, Integer>> list = itens.get(linha);
    		if (list == null){
    			list = new ArrayList<Pair<String,Integer>>();
    		}
    		int coluna = item.getColuna();
    		// Example: row 3 already starts with a pair at column 1, and a new item at row 3
    		// column 1 arrives. It is stored with column 2. A third item at column 1 is also
    		// compared only against that first pair, so it is likewise stored as 2.
    		if (list.size() > 0) {
    			Pair<String, Integer> pair = list.get(0);
    			// value() returns an Integer, but comparing it with the int coluna unboxes it, so
    			// this is a numeric comparison rather than a reference check.
    			if (pair != null && pair.value() == coluna) {
    				System.out.println("Existem Registros de WsConfigPedidoProduto com linha/coluna invalidos!");
    				coluna++;
    			}
    		}
    		// Stores the key and the possibly shifted column. Callers of getItens see the adjusted
    		// column, not the one held by the item.
    		list.add(Pair.createEntry(item.getChave(), coluna));
    		itens.put(linha, list);
    	}
	}
    
	@Override
	public String toString() {
	// Gson reads fields reflectively, private ones included. serializeNulls makes unset items
	// print as null instead of being dropped, so the JSON always lists the whole field set. The
	// map-key and floating-point options have nothing to act on, since no field here is a map or a
	// floating-point type.
	final Gson gson = new GsonBuilder()
	   .enableComplexMapKeySerialization()
	   .setPrettyPrinting()
	   .serializeNulls()
	   .serializeSpecialFloatingPointValues()
	   .create();
	// Nested items are written by Gson from their own fields, not through their toString.
	return gson.toJson(this);
	}
	
	public ConfigPedidoProdutoConfiguracaoItemTO getFilialRetira() {
		return filialRetira;
	}

	public void setFilialRetira(ConfigPedidoProdutoConfiguracaoItemTO filialRetira) {
		this.filialRetira = filialRetira;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getValorReducaoPIS() {
		return valorReducaoPIS;
	}

	public void setValorReducaoPIS(ConfigPedidoProdutoConfiguracaoItemTO valorReducaoPIS) {
		this.valorReducaoPIS = valorReducaoPIS;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getValorReducaoCOFINS() {
		return valorReducaoCOFINS;
	}

	public void setValorReducaoCOFINS(ConfigPedidoProdutoConfiguracaoItemTO valorReducaoCOFINS) {
		this.valorReducaoCOFINS = valorReducaoCOFINS;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getValorReducaoICMS() {
		return valorReducaoICMS;
	}

	public void setValorReducaoICMS(ConfigPedidoProdutoConfiguracaoItemTO valorReducaoICMS) {
		this.valorReducaoICMS = valorReducaoICMS;
	}

	public ConfigPedidoProdutoConfiguracaoItemTO getValorReducaoSUFRAMA() {
		return valorReducaoSUFRAMA;
	}

	public void setValorReducaoSUFRAMA(ConfigPedidoProdutoConfiguracaoItemTO valorReducaoSUFRAMA) {
		this.valorReducaoSUFRAMA = valorReducaoSUFRAMA;
	}



	/**
	 * Settings for one field. id is the only property with a setter, so key, label, flags, row and
	 * column are fixed once the item is constructed.
	 */
	public static class ConfigPedidoProdutoConfiguracaoItemTO {
		
		/**
		 * Neither constructor assigns id, so it stays 0 until setId is called.
		 */
		private int id;
		private String chave;
		/**
		 * Filled only by the constructor that takes a WsConfigPedidoProduto record. The
		 * explicit-value constructor leaves it at 0.
		 */
		private long idWsConfigPedidoProduto;
		private String label;
		private boolean isExibir;
		private boolean isEditar;
		private boolean isObrigatorio;
		private int linha;
		private int coluna;
		/**
		 * Built from a stored record: copies the key and the record id, and passes the record's
		 * label to AppMessages.get instead of storing it as is.
		 */
		public ConfigPedidoProdutoConfiguracaoItemTO(WsConfigPedidoProduto config) {
			this.chave = config.getChave();
			this.idWsConfigPedidoProduto = config.getIdWsConfigPedidoProduto();
			this.label = AppMessages.get(config.getLabel());
			// Each indicator becomes true only when it equals exactly 1, so 0, 2 or any other
			// value gives false.
			this.isExibir = config.getIdnVisivel() == 1; 
			this.isEditar = config.getIdnEditavel() == 1;
			this.isObrigatorio = config.getIdnObrigatorio() == 1;
			// intValue narrows the long to int, so a value outside the int range wraps instead of
			// failing. Normal row and column numbers pass through unchanged.
			this.linha = Long.valueOf(config.getLinha()).intValue();
			this.coluna = Long.valueOf(config.getColuna()).intValue();
		}
		/**
		 * Built from explicit values: the label is stored exactly as given, without an AppMessages
		 * lookup. linha and coluna must be non-null, because intValue is called on them directly
		 * and a null would throw a NullPointerException.
		 */
		public ConfigPedidoProdutoConfiguracaoItemTO(String chave, String label, boolean isExibir,
				boolean isEditar, boolean isObrigatorio, Long linha, Long coluna) {
			this.chave = chave;
			this.label = label;
			this.isExibir = isExibir;
			this.isEditar = isEditar;
			this.linha = linha.intValue();
			this.coluna = coluna.intValue();
			this.isObrigatorio = isObrigatorio;
		}
		public int getId() {
			return id;
		}
		public void setId(int id) {
			this.id = id;
		}
		public String getChave() {
			return chave;
		}
		public long getIdWsConfigPedidoProduto() {
			return idWsConfigPedidoProduto;
		}
		public String getLabel() {
			return label;
		}
		public boolean isExibir() {
			return isExibir;
		}
		public boolean isEditar() {
			return isEditar;
		}
		public int getLinha() {
			return linha;
		}
		public int getColuna() {
			return coluna;
		}
		public boolean isObrigatorio() {
			return isObrigatorio;
		}
		@Override
		public String toString() {
		// Uses the same Gson settings as the outer toString. Because every field here is a
		// primitive or a String, the output is a flat JSON object with all nine fields, and a null
		// label or key prints as null.
		final Gson gson = new GsonBuilder()
		   .enableComplexMapKeySerialization()
		   .setPrettyPrinting()
		   .serializeNulls()
		   .serializeSpecialFloatingPointValues()
		   .create();
		return gson.toJson(this);
		}
		
	}
	
	/**
	 * Immutable pair. Here it holds the key and column produced by the deprecated addItem.
	 */
	@Deprecated
	public static class Pair<K,V> {

	    /**
	     * Factory equivalent to the constructor; it lets the compiler infer K and V from the
	     * arguments.
	     */
	    public static <K,V> Pair<K,V> createEntry(K key, V value) {
	        return new Pair<K, V>(key, value);
	    }

	    public Pair(K key, V value) {
	        this.key = key;
	        this.value = value;
	    }

	    private final K key;
	    private final V value;

	    public K getKey() {
	        return key;
	    }

	    /**
	     * The accessor is named value(), not getValue(). addItem relies on this name when it
	     * compares columns.
	     */
	    public V value() {
	        return value;
	    }
	}

	
	
}
