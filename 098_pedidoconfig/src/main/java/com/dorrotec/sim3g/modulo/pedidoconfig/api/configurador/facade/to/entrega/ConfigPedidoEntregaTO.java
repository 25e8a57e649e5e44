/*
 * Holds the delivery-section settings of an order configuration as twenty-five ConfigPedidoCampoTO
 * references: fifteen named fields plus ten numbered generic ones, entregaCampo1 through
 * entregaCampo10. Each field has a plain getter and setter pair that store and return the
 * reference without checks, so a field stays null until its setter is called. toString renders the
 * whole object as indented JSON through Gson, keyed by field name, so the field names are part of
 * that text output.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.entrega;

import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;

public class ConfigPedidoEntregaTO {

	/**
	 * Named delivery fields; each holds a reference supplied by the caller and is never filled in
	 * or validated here, so readers must expect null for any field whose setter was not called.
	 */
	private ConfigPedidoCampoTO dataCarregamento;
	private ConfigPedidoCampoTO dataEntrega;
	private ConfigPedidoCampoTO dataColeta;
	private ConfigPedidoCampoTO tipoFrete;
	private ConfigPedidoCampoTO parceiroEntrega;
	private ConfigPedidoCampoTO localEntrega;
	private ConfigPedidoCampoTO transportadora;
	private ConfigPedidoCampoTO operadorLogistico;
	private ConfigPedidoCampoTO parceiroRedespacho;
	private ConfigPedidoCampoTO valorFrete;
	private ConfigPedidoCampoTO valorDespesa;
	private ConfigPedidoCampoTO valorSeguro;
	private ConfigPedidoCampoTO quantidadeProdutos;
	private ConfigPedidoCampoTO observacao;
	private ConfigPedidoCampoTO nomeTransportador;

	/**
	 * Ten numbered spare slots with the same type and accessors as the named fields; nothing in
	 * this class gives them a meaning, so their use is decided by whoever sets and reads them.
	 */
	private ConfigPedidoCampoTO entregaCampo1;
	private ConfigPedidoCampoTO entregaCampo2;
	private ConfigPedidoCampoTO entregaCampo3;
	private ConfigPedidoCampoTO entregaCampo4;
	private ConfigPedidoCampoTO entregaCampo5;
	private ConfigPedidoCampoTO entregaCampo6;
	private ConfigPedidoCampoTO entregaCampo7;
	private ConfigPedidoCampoTO entregaCampo8;
	private ConfigPedidoCampoTO entregaCampo9;
	private ConfigPedidoCampoTO entregaCampo10;

	public ConfigPedidoCampoTO getDataCarregamento() {
		return dataCarregamento;
	}

	/**
	 * Like every setter here, stores the given reference itself rather than a copy, so later
	 * changes the caller makes through that object are visible through this TO, and passing null
	 * clears the field.
	 */
	public void setDataCarregamento(ConfigPedidoCampoTO dataCarregamento) {
		this.dataCarregamento = dataCarregamento;
	}

	public ConfigPedidoCampoTO getDataEntrega() {
		return dataEntrega;
	}

	public void setDataEntrega(ConfigPedidoCampoTO dataEntrega) {
		this.dataEntrega = dataEntrega;
	}

	public ConfigPedidoCampoTO getDataColeta() {
		return dataColeta;
	}

	public void setDataColeta(ConfigPedidoCampoTO dataColeta) {
		this.dataColeta = dataColeta;
	}

	public ConfigPedidoCampoTO getTipoFrete() {
		return tipoFrete;
	}

	public void setTipoFrete(ConfigPedidoCampoTO tipoFrete) {
		this.tipoFrete = tipoFrete;
	}

	public ConfigPedidoCampoTO getParceiroEntrega() {
		return parceiroEntrega;
	}

	public void setParceiroEntrega(ConfigPedidoCampoTO parceiroEntrega) {
		this.parceiroEntrega = parceiroEntrega;
	}

	public ConfigPedidoCampoTO getLocalEntrega() {
		return localEntrega;
	}

	public void setLocalEntrega(ConfigPedidoCampoTO localEntrega) {
		this.localEntrega = localEntrega;
	}

	public ConfigPedidoCampoTO getTransportadora() {
		return transportadora;
	}

	public void setTransportadora(ConfigPedidoCampoTO transportadora) {
		this.transportadora = transportadora;
	}

	public ConfigPedidoCampoTO getOperadorLogistico() {
		return operadorLogistico;
	}

	public void setOperadorLogistico(ConfigPedidoCampoTO operadorLogistico) {
		this.operadorLogistico = operadorLogistico;
	}

	public ConfigPedidoCampoTO getParceiroRedespacho() {
		return parceiroRedespacho;
	}

	public void setParceiroRedespacho(ConfigPedidoCampoTO parceiroRedespacho) {
		this.parceiroRedespacho = parceiroRedespacho;
	}

	public ConfigPedidoCampoTO getValorFrete() {
		return valorFrete;
	}

	public void setValorFrete(ConfigPedidoCampoTO valorFrete) {
		this.valorFrete = valorFrete;
	}

	public ConfigPedidoCampoTO getValorDespesa() {
		return valorDespesa;
	}

	public void setValorDespesa(ConfigPedidoCampoTO valorDespesa) {
		this.valorDespesa = valorDespesa;
	}

	public ConfigPedidoCampoTO getValorSeguro() {
		return valorSeguro;
	}

	public void setValorSeguro(ConfigPedidoCampoTO valorSeguro) {
		this.valorSeguro = valorSeguro;
	}

	public ConfigPedidoCampoTO getQuantidadeProdutos() {
		return quantidadeProdutos;
	}

	public void setQuantidadeProdutos(ConfigPedidoCampoTO quantidadeProdutos) {
		this.quantidadeProdutos = quantidadeProdutos;
	}

	public ConfigPedidoCampoTO getObservacao() {
		return observacao;
	}

	public void setObservacao(ConfigPedidoCampoTO observacao) {
		this.observacao = observacao;
	}

	public ConfigPedidoCampoTO getNomeTransportador() {
		return nomeTransportador;
	}

	public void setNomeTransportador(ConfigPedidoCampoTO nomeTransportador) {
		this.nomeTransportador = nomeTransportador;
	}

	/**
	 * The numbered accessors below follow the same pattern: getEntregaCampoN returns exactly what
	 * setEntregaCampoN last stored, or null if it was never called.
	 */
	public ConfigPedidoCampoTO getEntregaCampo1() {
		return entregaCampo1;
	}

	public void setEntregaCampo1(ConfigPedidoCampoTO entregaCampo1) {
		this.entregaCampo1 = entregaCampo1;
	}

	public ConfigPedidoCampoTO getEntregaCampo2() {
		return entregaCampo2;
	}

	public void setEntregaCampo2(ConfigPedidoCampoTO entregaCampo2) {
		this.entregaCampo2 = entregaCampo2;
	}

	public ConfigPedidoCampoTO getEntregaCampo3() {
		return entregaCampo3;
	}

	public void setEntregaCampo3(ConfigPedidoCampoTO entregaCampo3) {
		this.entregaCampo3 = entregaCampo3;
	}

	public ConfigPedidoCampoTO getEntregaCampo4() {
		return entregaCampo4;
	}

	public void setEntregaCampo4(ConfigPedidoCampoTO entregaCampo4) {
		this.entregaCampo4 = entregaCampo4;
	}

	public ConfigPedidoCampoTO getEntregaCampo5() {
		return entregaCampo5;
	}

	public void setEntregaCampo5(ConfigPedidoCampoTO entregaCampo5) {
		this.entregaCampo5 = entregaCampo5;
	}

	public ConfigPedidoCampoTO getEntregaCampo6() {
		return entregaCampo6;
	}

	public void setEntregaCampo6(ConfigPedidoCampoTO entregaCampo6) {
		this.entregaCampo6 = entregaCampo6;
	}

	public ConfigPedidoCampoTO getEntregaCampo7() {
		return entregaCampo7;
	}

	public void setEntregaCampo7(ConfigPedidoCampoTO entregaCampo7) {
		this.entregaCampo7 = entregaCampo7;
	}

	public ConfigPedidoCampoTO getEntregaCampo8() {
		return entregaCampo8;
	}

	public void setEntregaCampo8(ConfigPedidoCampoTO entregaCampo8) {
		this.entregaCampo8 = entregaCampo8;
	}

	public ConfigPedidoCampoTO getEntregaCampo9() {
		return entregaCampo9;
	}

	public void setEntregaCampo9(ConfigPedidoCampoTO entregaCampo9) {
		this.entregaCampo9 = entregaCampo9;
	}

	public ConfigPedidoCampoTO getEntregaCampo10() {
		return entregaCampo10;
	}

	public void setEntregaCampo10(ConfigPedidoCampoTO entregaCampo10) {
		this.entregaCampo10 = entregaCampo10;
	}

	/**
	 * Builds a new Gson instance on each call and serializes this object's fields by reflection,
	 * not through the getters. serializeNulls writes an unset field as, for example, "tipoFrete":
	 * null instead of dropping it, so the output lists all twenty-five keys. setPrettyPrinting
	 * spreads the JSON over indented lines. serializeSpecialFloatingPointValues lets any NaN or
	 * infinite double reached in nested objects be written instead of making Gson throw.
	 */
	@Override
	public String toString() {
		return new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create().toJson(this);
	}

}
