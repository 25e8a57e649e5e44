/*
 * Audited record of byte option flags, BigDecimal quantity and day figures, the date and time of
 * the last update, an ERP code and a version number under a long key, plus an unaudited list
 * field. It only stores values: the flags are independent fields and no method derives one from
 * another. getPK and setPK reach the key through the named id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class SugestaoHistorico implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive key, 0 on a new instance until set.
	 */
	private long idSugestaoHistorico;

	/**
	 * Each byte flag here starts at 0 except idnAdicionaAutomatico, which starts at 1, so a new
	 * instance begins with that one flag set differently from the rest.
	 */
	private byte idnSugerirQtdeCompra = (byte) 0;

	private byte idnQtdeMedia = (byte) 0;

	private byte idnMaiorQtde = (byte) 0;

	private byte idnMaisVendidos = (byte) 0;
	
	private byte idnMaisVezesPedidos = (byte) 0;
	
	private byte idnDataPedido = (byte) 0;
	
	private byte idnDataFaturamento = (byte) 0;

	private byte idnAtualizarHistorico = (byte) 0;
	
	/**
	 * Deprecated field, yet it is still exposed through a plain getter and setter and still
	 * audited with the rest of the entity.
	 */
	@Deprecated
	private byte idnAdicionaAutomatico = (byte) 1;

	/**
	 * These BigDecimal figures are null until set, unlike the primitive fields, which read 0.
	 */
	private BigDecimal quantidadeProdutos;

	private BigDecimal diasUltimosPedidos;
	
	private BigDecimal quantidadeUltimosPedidos;
	
	/**
	 * The date and the time of the last update are held apart, with the time as an unchecked
	 * String.
	 */
	private Date dataAtualizacao;
	
	private String horaAtualizacao;
	
	private String codigoERP;
	
	private long wsVersao;

	/**
	 * Raw List with no element type, so entries are not type-checked and callers must cast what
	 * they read.
	 */
	private List sugestaoHistUsuarioList;

	public SugestaoHistorico() {
	}

	public long getIdSugestaoHistorico() {
		return idSugestaoHistorico;
	}

	public void setIdSugestaoHistorico(long idSugestaoHistorico) {
		this.idSugestaoHistorico = idSugestaoHistorico;
	}

	public byte getIdnSugerirQtdeCompra() {
		return idnSugerirQtdeCompra;
	}

	public void setIdnSugerirQtdeCompra(byte idnSugerirQtdeCompra) {
		this.idnSugerirQtdeCompra = idnSugerirQtdeCompra;
	}

	public byte getIdnQtdeMedia() {
		return idnQtdeMedia;
	}

	public void setIdnQtdeMedia(byte idnQtdeMedia) {
		this.idnQtdeMedia = idnQtdeMedia;
	}

	public byte getIdnMaiorQtde() {
		return idnMaiorQtde;
	}

	public void setIdnMaiorQtde(byte idnMaiorQtde) {
		this.idnMaiorQtde = idnMaiorQtde;
	}

	public BigDecimal getQuantidadeProdutos() {
		return quantidadeProdutos;
	}

	public void setQuantidadeProdutos(BigDecimal quantidadeProdutos) {
		this.quantidadeProdutos = quantidadeProdutos;
	}

	public byte getIdnMaisVendidos() {
		return idnMaisVendidos;
	}

	public void setIdnMaisVendidos(byte idnMaisVendidos) {
		this.idnMaisVendidos = idnMaisVendidos;
	}

	public byte getIdnMaisVezesPedidos() {
		return idnMaisVezesPedidos;
	}

	public void setIdnMaisVezesPedidos(byte idnMaisVezesPedidos) {
		this.idnMaisVezesPedidos = idnMaisVezesPedidos;
	}

	public byte getIdnAtualizarHistorico() {
		return idnAtualizarHistorico;
	}

	public void setIdnAtualizarHistorico(byte idnAtualizarHistorico) {
		this.idnAtualizarHistorico = idnAtualizarHistorico;
	}

	public byte getIdnAdicionaAutomatico() {
		return idnAdicionaAutomatico;
	}
	
	public void setIdnAdicionaAutomatico(byte idnAdicionaAutomatico) {
		this.idnAdicionaAutomatico = idnAdicionaAutomatico;
	}

	public BigDecimal getDiasUltimosPedidos() {
		return diasUltimosPedidos;
	}
	
	public void setDiasUltimosPedidos(BigDecimal diasUltimosPedidos) {
		this.diasUltimosPedidos = diasUltimosPedidos;
	}
	
	public BigDecimal getQuantidadeUltimosPedidos() {
		return quantidadeUltimosPedidos;
	}

	public void setQuantidadeUltimosPedidos(BigDecimal quantidadeUltimosPedidos) {
		this.quantidadeUltimosPedidos = quantidadeUltimosPedidos;
	}

	public Date getDataAtualizacao() {
		return dataAtualizacao;
	}

	/**
	 * Keeps the caller's Date reference without copying it.
	 */
	public void setDataAtualizacao(Date dataAtualizacao) {
		this.dataAtualizacao = dataAtualizacao;
	}
	
	public String getHoraAtualizacao() {
		return horaAtualizacao;
	}

	public void setHoraAtualizacao(String horaAtualizacao) {
		this.horaAtualizacao = horaAtualizacao;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * Excluded from Envers auditing, so changes to the list are not recorded in revisions, while
	 * changes to the other fields are.
	 */
	@NotAudited
	public List getSugestaoHistUsuarioList() {
		return sugestaoHistUsuarioList;
	}

	/**
	 * Stores the given list itself rather than a copy, so later changes to the caller's list show
	 * through here; null is accepted.
	 */
	public void setSugestaoHistUsuarioList(List sugestaoHistUsusarioList) {
		this.sugestaoHistUsuarioList = sugestaoHistUsusarioList;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#getPK()
	 */
	public long getPK() {
		return getIdSugestaoHistorico();
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
	 */
	public void setPK(long pkValue) {
		// Delegates to setIdSugestaoHistorico, so both paths write one field.
		setIdSugestaoHistorico(pkValue);
	}

	public byte getIdnDataPedido() {
		return idnDataPedido;
	}

	public void setIdnDataPedido(byte idnDataPedido) {
		this.idnDataPedido = idnDataPedido;
	}

	public byte getIdnDataFaturamento() {
		return idnDataFaturamento;
	}

	public void setIdnDataFaturamento(byte idnDataFaturamento) {
		this.idnDataFaturamento = idnDataFaturamento;
	}
}
