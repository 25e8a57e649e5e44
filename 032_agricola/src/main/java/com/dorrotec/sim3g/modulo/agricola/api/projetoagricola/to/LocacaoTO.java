/*
 * Holds one lease record for an area: key, area, user, date, payment value, and both an identifier
 * and a text form for the lease type and the payment type. Every field starts null, including data
 * and valorPagamento, and each setter simply stores its argument.
 */
package com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to;

import java.math.BigDecimal;
import java.util.Date;

public class LocacaoTO {
	
	private String chave;
	
	private String idArea;
	
	private String idUsuario;
	
	/**
	 * Unlike the estimate's date, this one has no default, so getData returns null until setData
	 * is called.
	 */
	private Date data;
	
	/**
	 * tipoLocacao and idTipoLocacao are set independently, as are tipoPagamento and
	 * idTipoPagamento. Nothing keeps a text form in step with its identifier, so a caller changing
	 * one must change the other.
	 */
	private String tipoLocacao;
	
	private String tipoPagamento;
	
	private BigDecimal valorPagamento;
	
	private String descricaoArea;
	
	private String idAtendimento;
	
	private String idTipoLocacao;
	
	private String idTipoPagamento;
	
	public Date getData() {
		return data;
	}
	
	public String getChave() {
		return chave;
	}
	
	public String getIdArea() {
		return idArea;
	}
	
	public String getIdUsuario() {
		return idUsuario;
	}
	
	public String getTipoLocacao() {
		return tipoLocacao;
	}
	
	public String getIdTipoLocacao() {
		return idTipoLocacao;
	}
	
	public String getTipoPagamento() {
		return tipoPagamento;
	}
	
	public String getDescricaoArea() {
		return descricaoArea;
	}
	
	public String getIdAtendimento() {
		return idAtendimento;
	}
	
	public String getIdTipoPagamento() {
		return idTipoPagamento;
	}
	
	public BigDecimal getValorPagamento() {
		return valorPagamento;
	}
	
	public void setData(Date data) {
		this.data = data;
	}
	
	public void setChave(String chave) {
		this.chave = chave;
	}
	
	public void setIdArea(String idArea) {
		this.idArea = idArea;
	}
	
	public void setIdUsuario(String idUsuario) {
		this.idUsuario = idUsuario;
	}
	
	public void setTipoLocacao(String tipoLocacao) {
		this.tipoLocacao = tipoLocacao;
	}
	
	public void setIdTipoLocacao(String idTipoLocacao) {
		this.idTipoLocacao = idTipoLocacao;
	}
	
	public void setTipoPagamento(String tipoPagamento) {
		this.tipoPagamento = tipoPagamento;
	}
	
	public void setDescricaoArea(String descricaoArea) {
		this.descricaoArea = descricaoArea;
	}
	
	public void setIdAtendimento(String idAtendimento) {
		this.idAtendimento = idAtendimento;
	}
	
	public void setIdTipoPagamento(String idTipoPagamento) {
		this.idTipoPagamento = idTipoPagamento;
	}
	
	public void setValorPagamento(BigDecimal valorPagamento) {
		this.valorPagamento = valorPagamento;
	}

}
