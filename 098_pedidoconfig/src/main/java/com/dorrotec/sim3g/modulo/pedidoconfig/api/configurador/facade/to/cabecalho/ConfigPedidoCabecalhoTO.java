/*
 * Holds one ConfigPedidoCampoTO per order-header field, plus a list of them in itens, as a plain
 * mutable object with a getter and setter per field. Nothing is validated or derived, and every
 * field stays null until its setter is called. Setters store the reference they receive and
 * getters hand the same reference back, so the object shares its parts with whoever built it.
 * toString is the only logic: it turns the whole object into indented JSON with Gson, including
 * the fields that were never set.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.cabecalho;

import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one is used. Gson reads these fields by
 * reflection in toString, so renaming a field changes the matching key in the JSON text.
 */
public class ConfigPedidoCabecalhoTO {

	/**
	 * The forty fields are independent of each other, since no method reads one field to decide
	 * another. A null field here means "not set", and toString prints it as a JSON null rather
	 * than leaving it out.
	 */
	private ConfigPedidoCampoTO tipologia;
	private ConfigPedidoCampoTO operacao;
	private ConfigPedidoCampoTO tipoPedido;
	private ConfigPedidoCampoTO grupoParceiro;
	private ConfigPedidoCampoTO grupoProduto;
	private ConfigPedidoCampoTO tipoProduto;
	private ConfigPedidoCampoTO segmento;
	private ConfigPedidoCampoTO tipoCobranca;
	private ConfigPedidoCampoTO tipoEstoque;
	private ConfigPedidoCampoTO tipoDesconto;
	private ConfigPedidoCampoTO dataPedido;
	private ConfigPedidoCampoTO dataPrevistaFaturamento;
	private ConfigPedidoCampoTO profissional;
	private ConfigPedidoCampoTO tabelaPreco;
	private ConfigPedidoCampoTO condicaoPagamento;
	private ConfigPedidoCampoTO cliente;
	private ConfigPedidoCampoTO controleFlex;
	private ConfigPedidoCampoTO filialVenda;
	private ConfigPedidoCampoTO local;
	private ConfigPedidoCampoTO localCobranca;
	private ConfigPedidoCampoTO cabecalhoNumeroPedidoCliente;
	private ConfigPedidoCampoTO cabecalhoNumeroPedidoErp;
	private ConfigPedidoCampoTO cabecalhoNumeroPedidoOrigem;
	private ConfigPedidoCampoTO cabecalhoNumeroPedidoUsuario;
	private ConfigPedidoCampoTO cabecalhoNumeroNotaFiscalOrigem;
	private ConfigPedidoCampoTO tipoFrete;
	private ConfigPedidoCampoTO localEntrega;
	private ConfigPedidoCampoTO dataEntrega;
	/**
	 * The ten numbered slots work like the named fields above, with their own getter and setter
	 * and no link between them. Adding an eleventh slot needs a new field and accessor pair, which
	 * toString then picks up by itself.
	 */
	private ConfigPedidoCampoTO cabecalhoCampo1;
	private ConfigPedidoCampoTO cabecalhoCampo2;
	private ConfigPedidoCampoTO cabecalhoCampo3;
	private ConfigPedidoCampoTO cabecalhoCampo4;
	private ConfigPedidoCampoTO cabecalhoCampo5;
	private ConfigPedidoCampoTO cabecalhoCampo6;
	private ConfigPedidoCampoTO cabecalhoCampo7;
	private ConfigPedidoCampoTO cabecalhoCampo8;
	private ConfigPedidoCampoTO cabecalhoCampo9;
	private ConfigPedidoCampoTO cabecalhoCampo10;
	
	/**
	 * Declared apart from the other header fields, with its accessors at the end of the class, but
	 * it behaves the same way.
	 */
	private ConfigPedidoCampoTO moeda;

	/**
	 * This is the only field that holds many entries. A null list and an empty list give different
	 * output in toString: "itens": null in the first case and "itens": [] in the second.
	 */
	private List<ConfigPedidoCampoTO> itens;

	/**
	 * The accessor pairs follow a different order from the field declarations. Each pair only
	 * reads or writes its own field, so the order carries no meaning.
	 */
	public ConfigPedidoCampoTO getProfissional() {
		return profissional;
	}

	public void setProfissional(ConfigPedidoCampoTO profissional) {
		this.profissional = profissional;
	}

	public ConfigPedidoCampoTO getCliente() {
		return cliente;
	}

	public void setCliente(ConfigPedidoCampoTO cliente) {
		this.cliente = cliente;
	}

	public ConfigPedidoCampoTO getLocal() {
		return local;
	}

	public void setLocal(ConfigPedidoCampoTO local) {
		this.local = local;
	}

	public ConfigPedidoCampoTO getControleFlex() {
		return controleFlex;
	}

	public void setControleFlex(ConfigPedidoCampoTO controleFlex) {
		this.controleFlex = controleFlex;
	}

	public ConfigPedidoCampoTO getLocalCobranca() {
		return localCobranca;
	}

	public void setLocalCobranca(ConfigPedidoCampoTO localCobranca) {
		this.localCobranca = localCobranca;
	}

	public ConfigPedidoCampoTO getFilialVenda() {
		return filialVenda;
	}

	public void setFilialVenda(ConfigPedidoCampoTO filialVenda) {
		this.filialVenda = filialVenda;
	}

	public ConfigPedidoCampoTO getSegmento() {
		return segmento;
	}

	public void setSegmento(ConfigPedidoCampoTO segmento) {
		this.segmento = segmento;
	}

	public ConfigPedidoCampoTO getTipoPedido() {
		return tipoPedido;
	}

	public void setTipoPedido(ConfigPedidoCampoTO tipoPedido) {
		this.tipoPedido = tipoPedido;
	}

	public ConfigPedidoCampoTO getTipoEstoque() {
		return tipoEstoque;
	}

	public void setTipoEstoque(ConfigPedidoCampoTO tipoEstoque) {
		this.tipoEstoque = tipoEstoque;
	}

	public ConfigPedidoCampoTO getTabelaPreco() {
		return tabelaPreco;
	}

	public void setTabelaPreco(ConfigPedidoCampoTO tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
	}

	public ConfigPedidoCampoTO getCondicaoPagamento() {
		return condicaoPagamento;
	}

	public void setCondicaoPagamento(ConfigPedidoCampoTO condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
	}

	public ConfigPedidoCampoTO getTipoCobranca() {
		return tipoCobranca;
	}

	public void setTipoCobranca(ConfigPedidoCampoTO tipoCobranca) {
		this.tipoCobranca = tipoCobranca;
	}

	public ConfigPedidoCampoTO getTipologia() {
		return tipologia;
	}

	public void setTipologia(ConfigPedidoCampoTO tipologia) {
		this.tipologia = tipologia;
	}

	public ConfigPedidoCampoTO getOperacao() {
		return operacao;
	}

	public void setOperacao(ConfigPedidoCampoTO operacao) {
		this.operacao = operacao;
	}

	public ConfigPedidoCampoTO getGrupoParceiro() {
		return grupoParceiro;
	}

	public void setGrupoParceiro(ConfigPedidoCampoTO grupoParceiro) {
		this.grupoParceiro = grupoParceiro;
	}

	public ConfigPedidoCampoTO getGrupoProduto() {
		return grupoProduto;
	}

	public void setGrupoProduto(ConfigPedidoCampoTO grupoProduto) {
		this.grupoProduto = grupoProduto;
	}

	public ConfigPedidoCampoTO getTipoProduto() {
		return tipoProduto;
	}

	public void setTipoProduto(ConfigPedidoCampoTO tipoProduto) {
		this.tipoProduto = tipoProduto;
	}

	public ConfigPedidoCampoTO getTipoDesconto() {
		return tipoDesconto;
	}

	public void setTipoDesconto(ConfigPedidoCampoTO tipoDesconto) {
		this.tipoDesconto = tipoDesconto;
	}

	public ConfigPedidoCampoTO getCabecalhoNumeroPedidoCliente() {
		return cabecalhoNumeroPedidoCliente;
	}

	public void setCabecalhoNumeroPedidoCliente(ConfigPedidoCampoTO cabecalhoNumeroPedidoCliente) {
		this.cabecalhoNumeroPedidoCliente = cabecalhoNumeroPedidoCliente;
	}

	public ConfigPedidoCampoTO getCabecalhoNumeroPedidoErp() {
		return cabecalhoNumeroPedidoErp;
	}

	public void setCabecalhoNumeroPedidoErp(ConfigPedidoCampoTO cabecalhoNumeroPedidoErp) {
		this.cabecalhoNumeroPedidoErp = cabecalhoNumeroPedidoErp;
	}

	public ConfigPedidoCampoTO getCabecalhoNumeroPedidoOrigem() {
		return cabecalhoNumeroPedidoOrigem;
	}

	public void setCabecalhoNumeroPedidoOrigem(ConfigPedidoCampoTO cabecalhoNumeroPedidoOrigem) {
		this.cabecalhoNumeroPedidoOrigem = cabecalhoNumeroPedidoOrigem;
	}

	public ConfigPedidoCampoTO getCabecalhoNumeroPedidoUsuario() {
		return cabecalhoNumeroPedidoUsuario;
	}

	public void setCabecalhoNumeroPedidoUsuario(ConfigPedidoCampoTO cabecalhoNumeroPedidoUsuario) {
		this.cabecalhoNumeroPedidoUsuario = cabecalhoNumeroPedidoUsuario;
	}

	public ConfigPedidoCampoTO getCabecalhoNumeroNotaFiscalOrigem() {
		return cabecalhoNumeroNotaFiscalOrigem;
	}

	public void setCabecalhoNumeroNotaFiscalOrigem(ConfigPedidoCampoTO cabecalhoNumeroNotaFiscalOrigem) {
		this.cabecalhoNumeroNotaFiscalOrigem = cabecalhoNumeroNotaFiscalOrigem;
	}

	public ConfigPedidoCampoTO getDataPedido() {
		return dataPedido;
	}

	public void setDataPedido(ConfigPedidoCampoTO dataPedido) {
		this.dataPedido = dataPedido;
	}

	public ConfigPedidoCampoTO getDataPrevistaFaturamento() {
		return dataPrevistaFaturamento;
	}

	public void setDataPrevistaFaturamento(ConfigPedidoCampoTO dataPrevistaFaturamento) {
		this.dataPrevistaFaturamento = dataPrevistaFaturamento;
	}

	public ConfigPedidoCampoTO getCabecalhoCampo1() {
		return cabecalhoCampo1;
	}

	public void setCabecalhoCampo1(ConfigPedidoCampoTO cabecalhoCampo1) {
		this.cabecalhoCampo1 = cabecalhoCampo1;
	}

	public ConfigPedidoCampoTO getCabecalhoCampo2() {
		return cabecalhoCampo2;
	}

	public void setCabecalhoCampo2(ConfigPedidoCampoTO cabecalhoCampo2) {
		this.cabecalhoCampo2 = cabecalhoCampo2;
	}

	public ConfigPedidoCampoTO getCabecalhoCampo3() {
		return cabecalhoCampo3;
	}

	public void setCabecalhoCampo3(ConfigPedidoCampoTO cabecalhoCampo3) {
		this.cabecalhoCampo3 = cabecalhoCampo3;
	}

	public ConfigPedidoCampoTO getCabecalhoCampo4() {
		return cabecalhoCampo4;
	}

	public void setCabecalhoCampo4(ConfigPedidoCampoTO cabecalhoCampo4) {
		this.cabecalhoCampo4 = cabecalhoCampo4;
	}

	public ConfigPedidoCampoTO getCabecalhoCampo5() {
		return cabecalhoCampo5;
	}

	public void setCabecalhoCampo5(ConfigPedidoCampoTO cabecalhoCampo5) {
		this.cabecalhoCampo5 = cabecalhoCampo5;
	}

	public ConfigPedidoCampoTO getCabecalhoCampo6() {
		return cabecalhoCampo6;
	}

	public void setCabecalhoCampo6(ConfigPedidoCampoTO cabecalhoCampo6) {
		this.cabecalhoCampo6 = cabecalhoCampo6;
	}

	public ConfigPedidoCampoTO getCabecalhoCampo7() {
		return cabecalhoCampo7;
	}

	public void setCabecalhoCampo7(ConfigPedidoCampoTO cabecalhoCampo7) {
		this.cabecalhoCampo7 = cabecalhoCampo7;
	}

	public ConfigPedidoCampoTO getCabecalhoCampo8() {
		return cabecalhoCampo8;
	}

	public void setCabecalhoCampo8(ConfigPedidoCampoTO cabecalhoCampo8) {
		this.cabecalhoCampo8 = cabecalhoCampo8;
	}

	public ConfigPedidoCampoTO getCabecalhoCampo9() {
		return cabecalhoCampo9;
	}

	public void setCabecalhoCampo9(ConfigPedidoCampoTO cabecalhoCampo9) {
		this.cabecalhoCampo9 = cabecalhoCampo9;
	}

	public ConfigPedidoCampoTO getCabecalhoCampo10() {
		return cabecalhoCampo10;
	}

	public void setCabecalhoCampo10(ConfigPedidoCampoTO cabecalhoCampo10) {
		this.cabecalhoCampo10 = cabecalhoCampo10;
	}

	public ConfigPedidoCampoTO getDataEntrega() {
		return dataEntrega;
	}

	public void setDataEntrega(ConfigPedidoCampoTO dataEntrega) {
		this.dataEntrega = dataEntrega;
	}

	public ConfigPedidoCampoTO getTipoFrete() {
		return tipoFrete;
	}

	public void setTipoFrete(ConfigPedidoCampoTO tipoFrete) {
		this.tipoFrete = tipoFrete;
	}

	public ConfigPedidoCampoTO getLocalEntrega() {
		return localEntrega;
	}

	public void setLocalEntrega(ConfigPedidoCampoTO localEntrega) {
		this.localEntrega = localEntrega;
	}

	/**
	 * Returns the stored list itself, not a copy. Adding or removing entries through the result
	 * changes this object and what toString prints next.
	 */
	public List<ConfigPedidoCampoTO> getItens() {
		return itens;
	}

	/**
	 * Keeps the caller's list by reference. Later changes made through the caller's variable show
	 * up here too, and passing null clears the field.
	 */
	public void setItens(List<ConfigPedidoCampoTO> itens) {
		this.itens = itens;
	}

	public ConfigPedidoCampoTO getMoeda() {
		return moeda;
	}

	public void setMoeda(ConfigPedidoCampoTO moeda) {
		this.moeda = moeda;
	}
	
	/**
	 * Builds a new Gson instance on every call, so there is no shared serializer state between
	 * calls, but each string is produced afresh. Example: if only cliente has been set, the output
	 * is a multi-line JSON object with a "cliente" entry and the other 39 keys set to null.
	 */
	@Override
	public String toString() {
		// serializeNulls keeps unset fields in the text, and setPrettyPrinting adds line breaks
		// and indentation. serializeSpecialFloatingPointValues writes NaN or Infinity instead of
		// throwing IllegalArgumentException when a float or double reachable from these fields
		// holds such a value. enableComplexMapKeySerialization only changes how Map values
		// reachable from these fields are written: maps whose keys are objects become arrays of
		// key/value pairs instead of keys taken from each key's string form.
		return new GsonBuilder()
				.enableComplexMapKeySerialization()
				.setPrettyPrinting()
				.serializeNulls()
				.serializeSpecialFloatingPointValues().create()
				.toJson(this);
	}

}
