/*
 * Describes one delivery of an order as a serializable bean: loading and delivery dates, each
 * lookup kept as an id plus its descriptive text, freight value, quantity, observation and a
 * future-delivery marker. Accessors read and write single fields with no validation or conversion,
 * and nothing keeps an id consistent with its description.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PedidoEntregaTO implements Serializable {
	
	/**
	 * Fixed so that serialized instances stay readable while the class keeps a compatible shape;
	 * if this value changes, deserializing older streams fails with InvalidClassException.
	 */
	private static final long serialVersionUID = 4088042337730504532L;

	/**
	 * A String key with no format or uniqueness checked here.
	 */
	private String chave;
	private Date dataCarregamento;
	
	private Date dataEntrega;
	
	
	/**
	 * Each id and description pair is set separately, so a changed id keeps its old description
	 * until setDescricaoLocalEntrega is also called.
	 */
	private String idLocalEntrega;
	private String descricaoLocalEntrega;
	
	private String idTipoFrete;
	private String descricaoTipoFrete;
	
	private String idTransportadora;
	private String descricaoTransportadora;
	
	/**
	 * BigDecimal keeps decimal amounts exact, null means unset, and any scale or sign passes the
	 * setter unchanged.
	 */
	private BigDecimal valorFrete;
	
	private BigDecimal quantidade;
	
	private String idOperadorLogistico;
	private String descricaoOperadorLogistico;
	
	private String observacao;
	
	/**
	 * A primitive byte, so it defaults to 0 and cannot be null, and this class places no limit on
	 * which byte values may be stored.
	 */
	private byte entregaFutura;
	
	public String getChave() {
		return chave;
	}
	public void setChave(String chave) {
		this.chave = chave;
	}
	
	public Date getDataCarregamento() {
		return dataCarregamento;
	}
	public void setDataCarregamento(Date dataCarregamento) {
		this.dataCarregamento = dataCarregamento;
	}
	
	public Date getDataEntrega() {
		return dataEntrega;
	}
	public void setDataEntrega(Date dataEntrega) {
		this.dataEntrega = dataEntrega;
	}
	
	public String getIdLocalEntrega() {
		return idLocalEntrega;
	}
	public void setIdLocalEntrega(String idLocalEntrega) {
		this.idLocalEntrega = idLocalEntrega;
	}
	public String getDescricaoLocalEntrega() {
		return descricaoLocalEntrega;
	}
	public void setDescricaoLocalEntrega(String descricaoLocalEntrega) {
		this.descricaoLocalEntrega = descricaoLocalEntrega;
	}
	
	public String getIdTipoFrete() {
		return idTipoFrete;
	}
	public void setIdTipoFrete(String idTipoFrete) {
		this.idTipoFrete = idTipoFrete;
	}
	public String getDescricaoTipoFrete() {
		return descricaoTipoFrete;
	}
	public void setDescricaoTipoFrete(String descricaoTipoFrete) {
		this.descricaoTipoFrete = descricaoTipoFrete;
	}
	
	public String getIdTransportadora() {
		return idTransportadora;
	}
	public void setIdTransportadora(String idTransportadora) {
		this.idTransportadora = idTransportadora;
	}
	public String getDescricaoTransportadora() {
		return descricaoTransportadora;
	}
	public void setDescricaoTransportadora(String descricaoTransportadora) {
		this.descricaoTransportadora = descricaoTransportadora;
	}
	
	public BigDecimal getValorFrete() {
		return valorFrete;
	}
	public void setValorFrete(BigDecimal valorFrete) {
		this.valorFrete = valorFrete;
	}
	
	public BigDecimal getQuantidade() {
		return quantidade;
	}
	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}
	
	public String getIdOperadorLogistico() {
		return idOperadorLogistico;
	}
	public void setIdOperadorLogistico(String idOperadorLogistico) {
		this.idOperadorLogistico = idOperadorLogistico;
	}
	public String getDescricaoOperadorLogistico() {
		return descricaoOperadorLogistico;
	}
	public void setDescricaoOperadorLogistico(String descricaoOperadorLogistico) {
		this.descricaoOperadorLogistico = descricaoOperadorLogistico;
	}
	
	public String getObservacao() {
		return observacao;
	}
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	
	public byte getEntregaFutura() {
		return entregaFutura;
	}

	public void setEntregaFutura(byte entregaFutura) {
		this.entregaFutura = entregaFutura;
	}

}
