/*
 * Carries the general on/off settings of an order configuration: twenty-eight fields, each a
 * ConfigPedidoGeralItemTO that pairs an active flag with a key and a display label. Items are
 * built either from a WsConfigPedidoGeral entity, mapping its numeric active indicator to a
 * boolean, or from explicit values; in both cases the label is passed through AppMessages.get
 * before being stored. The outer class only stores and returns item references through getters and
 * setters, and two differently named setters write the habilitarExibicaoProdutoSemEstoque field.
 * toString serializes the whole tree, items included, as indented JSON with nulls kept.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.geral;

import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoGeral;
import com.dorrotec.util.api.AppMessages;

public class ConfigPedidoGeralTO {

	/**
	 * Every field starts null and is filled only by its setter, so a consumer reading an unset
	 * setting gets null, not an inactive item.
	 */
	private ConfigPedidoGeralItemTO pluginFlex;
	private ConfigPedidoGeralItemTO pluginParcela;
	private ConfigPedidoGeralItemTO parcelaPorCondicaoPagamento;
	private ConfigPedidoGeralItemTO pluginComplemento;
	private ConfigPedidoGeralItemTO pluginEntrega;
	private ConfigPedidoGeralItemTO estoque;
	private ConfigPedidoGeralItemTO habilitarAssinatura;
	private ConfigPedidoGeralItemTO habilitarBotaoRelatorio;
	private ConfigPedidoGeralItemTO habilitarBotaoEnviar;
	private ConfigPedidoGeralItemTO habilitarBotaoVoltar;
	private ConfigPedidoGeralItemTO habilitarBotaoGravar;
	private ConfigPedidoGeralItemTO habilitarBotaoFinalizar;
	private ConfigPedidoGeralItemTO habilitarPesquisaClientePorFilial;
	private ConfigPedidoGeralItemTO camposAdicionaisCabecalho;
	private ConfigPedidoGeralItemTO camposAdicionaisResumo;
	private ConfigPedidoGeralItemTO camposAdicionaisEntrega;
	private ConfigPedidoGeralItemTO camposAdicionaisComplemento;
	private ConfigPedidoGeralItemTO camposAdicionaisPedidoProduto;
	private ConfigPedidoGeralItemTO habilitarValidacaoEstoque;
	private ConfigPedidoGeralItemTO habilitarGerenciamentoCota;
	private ConfigPedidoGeralItemTO utilizaReducaoTributaria;
	private ConfigPedidoGeralItemTO habilitarInclusaoProdutoDuplicado;
	private ConfigPedidoGeralItemTO chaveUnicaProdutosDuplicados;
	private ConfigPedidoGeralItemTO exibirProdutosComTipoEstoqueEmOutrosTipoEstoque;
	private ConfigPedidoGeralItemTO exibirPercentualCondicaoPagamento;
	private ConfigPedidoGeralItemTO habilitarPrecoFlexVariaComDescontos;
	private ConfigPedidoGeralItemTO habilitarExibicaoProdutoSemEstoque;
	private ConfigPedidoGeralItemTO exibirAoGravarBotaoRelatorio;
	
	/**
	 * A single setting. Because the class is static, items can be created without an outer
	 * instance. ativo is the only value that can change after construction, since chave and label
	 * have getters but no setters.
	 */
	public static class ConfigPedidoGeralItemTO {
		private boolean ativo;
		private String chave;
		private String label;
		
		/**
		 * geral is dereferenced at once, so it must not be null. ativo is true only when
		 * getIdnAtivo() equals exactly 1: an indicator of 1 gives true, while 0, 2 or -1 all give
		 * false. The stored label is the result of AppMessages.get on the entity's label, not the
		 * raw value, so getLabel returns whatever that lookup produced at construction time.
		 */
		public ConfigPedidoGeralItemTO(WsConfigPedidoGeral geral) {
			this.ativo = (geral.getIdnAtivo() == 1);
			this.chave = geral.getChave();
			this.label = AppMessages.get(geral.getLabel());
		}
		
		/**
		 * Mirrors the entity constructor for callers that already have a boolean; label goes
		 * through the same AppMessages.get call, so callers pass it in the same form the entity
		 * supplies.
		 */
		public ConfigPedidoGeralItemTO(boolean val, String chave, String label) {
			this.ativo = val;
			this.chave = chave;
			this.label = AppMessages.get(label);
		}
		
		public boolean isAtivo() {
			return ativo;
		}
		
		/**
		 * Lets a caller switch a setting on or off after construction while keeping its chave and
		 * label.
		 */
		public void setAtivo(boolean ativo) {
			this.ativo = ativo;
		}
		
		public String getChave() {
			return chave;
		}
		
		public String getLabel() {
			return label;
		}

		/**
		 * Serializes only this item's three fields as indented JSON, writing a null chave or label
		 * as null rather than omitting it.
		 */
		@Override
		public String toString() {
			return new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create().toJson(this);
		}
	}
	
	/**
	 * The accessors store and return the item reference itself. A change made with setAtivo on an
	 * item obtained here is therefore seen by everything that holds this TO.
	 */
	public ConfigPedidoGeralItemTO getPluginFlex() {
		return pluginFlex;
	}

	public void setPluginFlex(ConfigPedidoGeralItemTO pluginFlex) {
		this.pluginFlex = pluginFlex;
	}

	public ConfigPedidoGeralItemTO getPluginEntrega() {
		return pluginEntrega;
	}

	public void setPluginEntrega(ConfigPedidoGeralItemTO pluginEntrega) {
		this.pluginEntrega = pluginEntrega;
	}

	public ConfigPedidoGeralItemTO getPluginParcela() {
		return pluginParcela;
	}

	public void setPluginParcela(ConfigPedidoGeralItemTO pluginParcela) {
		this.pluginParcela = pluginParcela;
	}

	public ConfigPedidoGeralItemTO getParcelaPorCondicaoPagamento() {
		return parcelaPorCondicaoPagamento;
	}

	public void setParcelaPorCondicaoPagamento(ConfigPedidoGeralItemTO parcelaPorCondicaoPagamento) {
		this.parcelaPorCondicaoPagamento = parcelaPorCondicaoPagamento;
	}

	public ConfigPedidoGeralItemTO getPluginComplemento() {
		return pluginComplemento;
	}

	public void setPluginComplemento(ConfigPedidoGeralItemTO pluginComplemento) {
		this.pluginComplemento = pluginComplemento;
	}

	public ConfigPedidoGeralItemTO getEstoque() {
		return estoque;
	}

	public void setEstoque(ConfigPedidoGeralItemTO estoque) {
		this.estoque = estoque;
	}

	public ConfigPedidoGeralItemTO getHabilitarAssinatura() {
		return habilitarAssinatura;
	}

	public void setHabilitarAssinatura(ConfigPedidoGeralItemTO habilitarAssinatura) {
		this.habilitarAssinatura = habilitarAssinatura;
	}

	public ConfigPedidoGeralItemTO getHabilitarBotaoRelatorio() {
		return habilitarBotaoRelatorio;
	}

	public void setHabilitarBotaoRelatorio(ConfigPedidoGeralItemTO habilitarBotaoRelatorio) {
		this.habilitarBotaoRelatorio = habilitarBotaoRelatorio;
	}

	public ConfigPedidoGeralItemTO getHabilitarBotaoEnviar() {
		return habilitarBotaoEnviar;
	}

	public void setHabilitarBotaoEnviar(ConfigPedidoGeralItemTO habilitarBotaoEnviar) {
		this.habilitarBotaoEnviar = habilitarBotaoEnviar;
	}

	public ConfigPedidoGeralItemTO getHabilitarBotaoVoltar() {
		return habilitarBotaoVoltar;
	}

	public void setHabilitarBotaoVoltar(ConfigPedidoGeralItemTO habilitarBotaoVoltar) {
		this.habilitarBotaoVoltar = habilitarBotaoVoltar;
	}

	public ConfigPedidoGeralItemTO getHabilitarBotaoGravar() {
		return habilitarBotaoGravar;
	}

	public void setHabilitarBotaoGravar(ConfigPedidoGeralItemTO habilitarBotaoGravar) {
		this.habilitarBotaoGravar = habilitarBotaoGravar;
	}

	public ConfigPedidoGeralItemTO getHabilitarBotaoFinalizar() {
		return habilitarBotaoFinalizar;
	}

	public void setHabilitarBotaoFinalizar(ConfigPedidoGeralItemTO habilitarBotaoFinalizar) {
		this.habilitarBotaoFinalizar = habilitarBotaoFinalizar;
	}

	public ConfigPedidoGeralItemTO getHabilitarPesquisaClientePorFilial() {
		return habilitarPesquisaClientePorFilial;
	}

	public void setHabilitarPesquisaClientePorFilial(ConfigPedidoGeralItemTO habilitarPesquisaClientePorFilial) {
		this.habilitarPesquisaClientePorFilial = habilitarPesquisaClientePorFilial;
	}

	public ConfigPedidoGeralItemTO getCamposAdicionaisCabecalho() {
		return camposAdicionaisCabecalho;
	}

	public void setCamposAdicionaisCabecalho(ConfigPedidoGeralItemTO camposAdicionaisCabecalho) {
		this.camposAdicionaisCabecalho = camposAdicionaisCabecalho;
	}

	public ConfigPedidoGeralItemTO getCamposAdicionaisResumo() {
		return camposAdicionaisResumo;
	}

	public void setCamposAdicionaisResumo(ConfigPedidoGeralItemTO camposAdicionaisResumo) {
		this.camposAdicionaisResumo = camposAdicionaisResumo;
	}

	public ConfigPedidoGeralItemTO getCamposAdicionaisEntrega() {
		return camposAdicionaisEntrega;
	}

	public void setCamposAdicionaisEntrega(ConfigPedidoGeralItemTO camposAdicionaisEntrega) {
		this.camposAdicionaisEntrega = camposAdicionaisEntrega;
	}

	public ConfigPedidoGeralItemTO getCamposAdicionaisComplemento() {
		return camposAdicionaisComplemento;
	}

	public void setCamposAdicionaisComplemento(ConfigPedidoGeralItemTO camposAdicionaisComplemento) {
		this.camposAdicionaisComplemento = camposAdicionaisComplemento;
	}

	public ConfigPedidoGeralItemTO getCamposAdicionaisPedidoProduto() {
		return camposAdicionaisPedidoProduto;
	}

	public void setCamposAdicionaisPedidoProduto(ConfigPedidoGeralItemTO camposAdicionaisPedidoProduto) {
		this.camposAdicionaisPedidoProduto = camposAdicionaisPedidoProduto;
	}

	/**
	 * Writes the same field as setHabilitarExibicaoProdutosSemEstoque further down; whichever of
	 * the two runs last decides what getHabilitarExibicaoProdutoSemEstoque returns.
	 */
	public void setHabilitarExibicaoProdutoSemEstoque(
			ConfigPedidoGeralItemTO habilitarExibicaoProdutoSemEstoque) {
		this.habilitarExibicaoProdutoSemEstoque = habilitarExibicaoProdutoSemEstoque;
	}

	public ConfigPedidoGeralItemTO getHabilitarValidacaoEstoque() {
		return habilitarValidacaoEstoque;
	}

	public void setHabilitarValidacaoEstoque(ConfigPedidoGeralItemTO habilitarValidacaoEstoque) {
		this.habilitarValidacaoEstoque = habilitarValidacaoEstoque;
	}

	public ConfigPedidoGeralItemTO getHabilitarGerenciamentoCota() {
		return habilitarGerenciamentoCota;
	}

	public void setHabilitarGerenciamentoCota(ConfigPedidoGeralItemTO habilitarGerenciamentoCota) {
		this.habilitarGerenciamentoCota = habilitarGerenciamentoCota;
	}

	public ConfigPedidoGeralItemTO getUtilizaReducaoTributaria() {
		return utilizaReducaoTributaria;
	}

	public void setUtilizaReducaoTributaria(ConfigPedidoGeralItemTO utilizaReducaoTributaria) {
		this.utilizaReducaoTributaria = utilizaReducaoTributaria;
	}

	public ConfigPedidoGeralItemTO getHabilitarInclusaoProdutoDuplicado() {
		return habilitarInclusaoProdutoDuplicado;
	}

	public void setHabilitarInclusaoProdutoDuplicado(ConfigPedidoGeralItemTO habilitarInclusaoProdutoDuplicado) {
		this.habilitarInclusaoProdutoDuplicado = habilitarInclusaoProdutoDuplicado;
	}

	public ConfigPedidoGeralItemTO getChaveUnicaProdutosDuplicados() {
		return chaveUnicaProdutosDuplicados;
	}

	public void setChaveUnicaProdutosDuplicados(ConfigPedidoGeralItemTO chaveUnicaProdutosDuplicados) {
		this.chaveUnicaProdutosDuplicados = chaveUnicaProdutosDuplicados;
	}

	public ConfigPedidoGeralItemTO getExibirProdutosComTipoEstoqueEmOutrosTipoEstoque() {
		return exibirProdutosComTipoEstoqueEmOutrosTipoEstoque;
	}

	public void setExibirProdutosComTipoEstoqueEmOutrosTipoEstoque(
			ConfigPedidoGeralItemTO exibirProdutosComTipoEstoqueEmOutrosTipoEstoque) {
		this.exibirProdutosComTipoEstoqueEmOutrosTipoEstoque = exibirProdutosComTipoEstoqueEmOutrosTipoEstoque;
	}

	public ConfigPedidoGeralItemTO getExibirPercentualCondicaoPagamento() {
		return exibirPercentualCondicaoPagamento;
	}

	public void setExibirPercentualCondicaoPagamento(ConfigPedidoGeralItemTO exibirPercentualCondicaoPagamento) {
		this.exibirPercentualCondicaoPagamento = exibirPercentualCondicaoPagamento;
	}

	/**
	 * Gson walks the fields reflectively, so nested items are written as objects with ativo, chave
	 * and label rather than through their own toString. Because of serializeNulls, any setting
	 * that was never set appears as null. A new Gson instance is built on every call.
	 */
	@Override
	public String toString() {
		return new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create().toJson(this);
	}

	public ConfigPedidoGeralItemTO getHabilitarPrecoFlexVariaComDescontos() {
		return habilitarPrecoFlexVariaComDescontos;
	}

	public void setHabilitarPrecoFlexVariaComDescontos(ConfigPedidoGeralItemTO habilitarPrecoFlexVariaComDescontos) {
		this.habilitarPrecoFlexVariaComDescontos = habilitarPrecoFlexVariaComDescontos;
	}

	/**
	 * Second name for the setter of habilitarExibicaoProdutoSemEstoque; it has the same effect as
	 * the setter declared earlier.
	 */
	public void setHabilitarExibicaoProdutosSemEstoque(ConfigPedidoGeralItemTO habilitarExibicaoProdutoSemEstoque) {
		this.habilitarExibicaoProdutoSemEstoque = habilitarExibicaoProdutoSemEstoque;
	}

	public ConfigPedidoGeralItemTO getHabilitarExibicaoProdutoSemEstoque() {
		return habilitarExibicaoProdutoSemEstoque;
	}

	/**
	 * Last setting in the class. As with the others, a new field needs its own getter and setter
	 * here, and toString picks it up automatically because Gson reads fields rather than
	 * accessors.
	 */
	public ConfigPedidoGeralItemTO getExibirAoGravarBotaoRelatorio() {
		return exibirAoGravarBotaoRelatorio;
	}

	public void setExibirAoGravarBotaoRelatorio(ConfigPedidoGeralItemTO exibirAoGravarBotaoRelatorio) {
		this.exibirAoGravarBotaoRelatorio = exibirAoGravarBotaoRelatorio;
	}
	
}
